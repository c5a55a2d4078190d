/*
 * Wraps two launchers that the caller creates and passes in. openCamera points the camera at a
 * FileProvider URI for a fixed cache file and keeps that URI in cameraImageUri, while openGallery
 * asks the photo picker for images only. uriToFile decodes any image URI, shrinks it so neither
 * side exceeds 1200 px, and writes it as a JPEG at quality 90 to the same cache file name. The
 * camera output and the converted output share one file, so each call overwrites the previous
 * result.
 */
package com.lorsara.salse.views.review

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/**
 * 圖片選取/拍照輔助工具
 */
class ImagePickerHelper(
    private val activity: AppCompatActivity,
    private val takePictureLauncher: ActivityResultLauncher<Uri?>,
    private val pickGalleryLauncher: ActivityResultLauncher<PickVisualMediaRequest>
) {
    /**
     * uriToFile finishes decoding the whole bitmap before it opens this file for writing, so
     * passing it cameraImageUri still reads the photo before the file is truncated.
     */
    private val tempFileName = "temp_review.jpg"
    /**
     * Only openCamera sets this. The caller reads it after the capture result to know where the
     * photo was written.
     */
    var cameraImageUri: Uri? = null
        private set

    fun openCamera() {
        val tempFile = File(activity.cacheDir, tempFileName)
        // getUriForFile throws if no provider with this authority covers the cache directory.
        cameraImageUri = FileProvider.getUriForFile(
            activity,
            "${activity.packageName}.fileprovider",
            tempFile
        )
        takePictureLauncher.launch(cameraImageUri)
    }

    fun openGallery() {
        pickGalleryLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    fun uriToFile(uri: Uri): File {
        // Decode the full image from the content URI
        val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val source = ImageDecoder.createSource(activity.contentResolver, uri)
            ImageDecoder.decodeBitmap(source)
        } else {
            @Suppress("DEPRECATION")
            MediaStore.Images.Media.getBitmap(activity.contentResolver, uri)
        }

        // Scale down if larger than 1200px on longest side
        val maxDim = 1200
        val targetBitmap = if (bitmap.width > maxDim || bitmap.height > maxDim) {
            // The smaller ratio keeps the aspect and fits both sides: 3000x2000 gives min(0.4,
            // 0.6) = 0.4, which scales to 1200x800.
            val ratio = minOf(
                maxDim.toFloat() / bitmap.width,
                maxDim.toFloat() / bitmap.height
            )
            val scaledW = (bitmap.width * ratio).toInt()
            val scaledH = (bitmap.height * ratio).toInt()
            val scaled = Bitmap.createScaledBitmap(bitmap, scaledW, scaledH, true)
            scaled
        } else {
            bitmap
        }

        val file = File(activity.cacheDir, tempFileName)
        FileOutputStream(file).use { out ->
            targetBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        }

        // The original is recycled only when a scaled copy replaced it. The bitmap that was just
        // compressed is left alone.
        if (targetBitmap != bitmap) bitmap.recycle()

        return file
    }
}
