/*
 * Shows one order line item so the user can create, edit, view or delete a product review for it.
 * onCreate reads the order detail and an optional existing review from the intent extras, then
 * derives two flags: hadReview, which picks update or create and shows the delete button, and
 * isEdit, which picks editable or read-only widgets. Review photos live in a fixed list of slots
 * that is shared with ReviewImageAdapter. Tapping a slot records its position, asks for a camera
 * or gallery source and uploads the chosen file. The upload result is then written back into that
 * same slot. Send and delete go through ApiHelper callbacks that stop the loading indicator and
 * usually finish the screen.
 */
package com.lorsara.salse.views.review

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.lorsara.salse.R
import com.lorsara.salse.ViewBindingPropertyDelegate
import com.lorsara.salse.api.InitialKey
import com.lorsara.salse.databinding.ActivityProductReviewBinding
import com.lorsara.salse.extension.objToJson
import com.lorsara.salse.extension.setGlideImageUrl
import com.lorsara.salse.model.mart.MartImages
import com.lorsara.salse.model.order.OrderListDetail
import com.lorsara.salse.network.helper.ApiHelper
import com.lorsara.salse.network.response.ReviewData
import com.lorsara.salse.network.response.ReviewImageData
import com.lorsara.salse.utilities.SharedPreferencesUtil
import com.lorsara.salse.views.component.BaseActivity
import com.lorsara.salse.views.product.activity.ProductImageGalleryActivity
import timber.log.Timber
import java.io.File

class ProductReviewActivity : BaseActivity() {

    private val binding: ActivityProductReviewBinding by ViewBindingPropertyDelegate(
        this,
        ActivityProductReviewBinding::inflate
    )

    /**
     * Assigned only when intent extras exist, so it must not be read on the no-extras path.
     */
    private lateinit var spUtil: SharedPreferencesUtil

    private lateinit var orderListDetail: OrderListDetail
    private var reviewData: ReviewData? = null

    /**
     * True only when the passed review carries an orderDetailId; an existing review is updated and
     * can be deleted, a missing one is created.
     */
    private var hadReview: Boolean = false
    /**
     * True unless the review says isEditable == false explicitly, so a missing review (null !=
     * false) also opens in edit mode, e.g. no "review" extra gives isEdit true and hadReview
     * false, a fresh create.
     */
    private var isEdit: Boolean = false

    /**
     * Handed to ReviewImageAdapter as its data, so it is changed in place and the adapter is
     * notified rather than replaced.
     */
    private val reviewImageList = mutableListOf<ReviewImageData>()
    /**
     * One shared placeholder with null id and url fills every empty slot; its null imageId is what
     * drops it from the ids sent to the server.
     */
    private val nullReviewImageData = ReviewImageData(null, null)

    /**
     * Assigned in setupReviewImages; stays null if setup never ran, which updateReviewImage
     * tolerates through the safe call.
     */
    private var reviewImageAdapter: ReviewImageAdapter? = null

    /**
     * 點選 RecyclerView 內的照片時，會記錄下指定的 position
     */
    private var clickedImagePosition: Int = 0


    /**
     * Image Picker Helper
     */

    private lateinit var imagePickerHelper: ImagePickerHelper


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(
            R.string.leave_review,
            toolbar = binding.toolbar
        )

        // The "Detail" extra must be present whenever any extras exist; with no extras at all the
        // screen only shows a connection error and closes.
        intent.extras?.apply {
            orderListDetail = getSerializable("Detail") as OrderListDetail
            reviewData = getParcelable("review")
            hadReview = reviewData?.orderDetailId != null
            isEdit = reviewData?.isEditable != false
            spUtil = SharedPreferencesUtil(this@ProductReviewActivity)

            Timber.d(
                "OrderListDetail -> ${objToJson(orderListDetail)}" +
                        " \n\n reviewData -> $reviewData" +
                        " \n\n isEdit: $isEdit" +
                        " \n\n hadReview: $hadReview"
            )

            setupReviewView()

        } ?: run {
            toast(R.string.abnormal_connect)
            finish()
        }
    }


    private fun setupReviewView() {
        binding.apply {

            reviewData?.let {
                // A review without a star rating starts at zero stars.
                scaleRatingBar.rating = it.starRating?.toFloat() ?: 0f
                if (isEdit) {
                    etContent.setText(it.feedback.orEmpty())
                    etContent.visibility = View.VISIBLE
                    tvReminder.visibility = View.VISIBLE
                } else {
                    tvContent.visibility = View.VISIBLE
                    tvContent.text = it.feedback.orEmpty()
                    // Read-only mode freezes the rating bar and shows the feedback as plain text
                    // instead of in the edit box.
                    scaleRatingBar.setIsIndicator(true)
                    tvNotice1.visibility = View.GONE
                    tvNotice2.visibility = View.GONE
                    tvNotice3.visibility = View.GONE
                }

                // The reply block appears only for a non-null, non-empty reply; otherwise it keeps
                // its layout visibility.
                it.replyContent?.takeIf { it.isNotEmpty() }?.let {
                    llReply.visibility = View.VISIBLE
                    tvReplyContent.text = reviewData?.replyContent
                }
            }


            tvNumber.text = orderListDetail.id
            tvName.text = orderListDetail.productName

            // A null or empty spec hides the whole spec group instead of showing a blank label.
            orderListDetail.spec
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    tvSpec.text = orderListDetail.spec
                }
                ?: run {
                    reviewSpecGroup.visibility = View.GONE
                }

            this@ProductReviewActivity.setGlideImageUrl(
                ivProduct,
                orderListDetail.masterImage
            )

            // 使用者選擇的評分
            scaleRatingBar.setOnRatingChangeListener { _, rating, fromUser ->
                if (fromUser)
                    Timber.d("RatingBar -> 使用者選擇了 $rating 顆星")
            }


            // 送出評價
            if (isEdit) {
                tvSend.visibility = View.VISIBLE
                tvSend.setOnClickListener {
                    sendReview()
                }
            } else {
                tvSend.visibility = View.GONE
            }


            // 刪除評價
            if (hadReview) {
                tvDel.visibility = View.VISIBLE
                tvDel.setOnClickListener {
                    AlertDialog.Builder(this@ProductReviewActivity)
                        .setTitle("刪除評價")
                        .setMessage("確定要刪除此評價嗎？")
                        .setPositiveButton("確認") { dialog, _ ->
                            deleteReview()
                            dialog.dismiss()
                        }
                        .setNegativeButton("取消") { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                }
            } else {
                tvDel.visibility = View.GONE
            }


            // 選擇評價照片
            imagePickerHelper = ImagePickerHelper(
                activity = this@ProductReviewActivity,
                takePictureLauncher = takePictureLauncher,
                pickGalleryLauncher = pickGalleryLauncher,
            )


            // 設置添加的評價照片
            setupReviewImages()

        }
    }


    private fun showReviewState(view: View) {
        val msg =
            "hadReview: $hadReview" +
                    "\nisEdit: $isEdit"
        toast(msg)
    }


    /**
     * 設置 Review 的圖片列表，最多 5 張
     */
    fun setReviewImageList(images: List<ReviewImageData>?) {
        reviewImageList.clear()

        images?.let {
            reviewImageList.addAll(it.take(5))
        }

        if (isEdit) {
            // 不足 5 張時以空項目補齊
            while (reviewImageList.size < 5) {
                reviewImageList.add(nullReviewImageData)
            }
        }

    }


    /**
     * 設置 可添加 Review 的照片
     */
    private fun setupReviewImages() {

        setReviewImageList(reviewData?.images)

        // The adapter gets the same isEdit flag, so slot rendering and click handling agree on the
        // mode.
        reviewImageAdapter = ReviewImageAdapter(
            mData = reviewImageList,
            isEdit = isEdit
        ).apply {
            // A slot with both id and url opens the full-screen gallery in read-only mode; any
            // other tap remembers the slot and opens the source picker, so the later upload knows
            // where to land.
            onItemClick = { reviewImage, position ->

                val imageId = reviewImage.imageId
                val imageUrl = reviewImage.imageUrl

                if (!imageId.isNullOrEmpty() && !imageUrl.isNullOrEmpty() && !this@ProductReviewActivity.isEdit) {
                    // 有照片且不能編輯時顯示圖片預覽
                    ProductImageGalleryActivity.start(
                        context = this@ProductReviewActivity,
                        imgUrls = ArrayList(
                            reviewImageList.filter { it.imageUrl != null }
                                .map { MartImages(null, it.imageUrl, 1, null) }
                        ),
                        position = position
                    )
                } else {
                    clickedImagePosition = position
                    showImagePickerDialog()
                }
            }

            // Clearing a slot swaps the placeholder back in at that position, keeping the list at
            // its fixed length.
            onCancelClick = { _, position ->
                updateReviewImage(nullReviewImageData, position)
            }
        }


        binding.rvReview.apply {
            // Three columns, so five slots lay out as a row of three and a row of two.
            layoutManager = GridLayoutManager(this@ProductReviewActivity, 3)
            adapter = reviewImageAdapter
        }
    }


    /**
     * 更新 Review 的圖片
     */
    fun updateReviewImage(newData: ReviewImageData, position: Int = clickedImagePosition) {
        if (position in reviewImageList.indices) {
            reviewImageList[position] = newData
            reviewImageAdapter?.notifyDataSetChanged()
        } else {
            Timber.d("Position $position is out of bounds")
        }
    }


    private fun deleteReview() {
        startLoading()

        // The order line id serves as the review key for delete and update.
        ApiHelper.instances.deleteReview(
            hostUrl = InitialKey.DeleteReview.getUrl(this),
            orderDetailId = orderListDetail.id.toString(),
            onSuccess = {
                stopLoading()
                toast(R.string.review_del_ok)
                finish()
            },
            onFailure = {
                stopLoading()
                toast(it ?: R.string.abnormal_connect)
            }
        )
    }

    private fun sendReview() {
        // 檢查是否有選擇評分
        if (binding.scaleRatingBar.rating.toInt() == 0) {
            toast(R.string.review_rating_notice)
            return
        }

        // hadReview decides between the update and create endpoints.
        if (hadReview) {
            updateReview()
        } else {
            createReview()
        }
    }

    private fun createReview() {
        startLoading()

        // Only real photo ids are sent; placeholder slots have null ids and are dropped by
        // mapNotNull, and empty ids are filtered out afterwards.
        ApiHelper.instances.createReview(
            hostUrl = InitialKey.CreateReview.getUrl(this),
            orderListDetail = orderListDetail,
            memberId = spUtil.getMemberProfile("memberNo"),
            memberName = spUtil.getMemberProfile(spUtil.KEY_MEMBER_NAME),
            starRating = binding.scaleRatingBar.rating.toInt(),
            feedback = binding.etContent.text.toString(),
            images = reviewImageList.mapNotNull { it.imageId }.filter { it.isNotEmpty() },
            onSuccess = {
                stopLoading()
                hadReview = true
                toast(R.string.review_create_ok)
                finish()
            },
            onFailure = {
                stopLoading()
                toast(it ?: R.string.abnormal_connect)
            }
        )
    }

    private fun updateReview() {
        startLoading()

        ApiHelper.instances.updateReview(
            hostUrl = InitialKey.UpdateReview.getUrl(this),
            orderDetailId = orderListDetail.id.toString(),
            starRating = binding.scaleRatingBar.rating.toInt(),
            feedback = binding.etContent.text.toString(),
            images = reviewImageList.mapNotNull { it.imageId }.filter { it.isNotEmpty() },
            onSuccess = {
                stopLoading()
                toast(R.string.review_update_ok)
                finish()
            },
            onFailure = {
                stopLoading()
                toast(it ?: R.string.abnormal_connect)
            }
        )
    }


    /**
     * On a successful capture the photo is read from the uri the helper prepared before launching
     * the camera; a failed or cancelled capture does nothing.
     */
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            imagePickerHelper.cameraImageUri?.let {
                onImagePicked(imagePickerHelper.uriToFile(it))
            }
        }
    }


    /**
     * A cancelled gallery pick returns a null uri and is ignored.
     */
    private val pickGalleryLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        uri?.let {
            onImagePicked(imagePickerHelper.uriToFile(it))
        }
    }


    private fun onImagePicked(file: File) {
        Timber.d("onImagePicked | file path: ${file.path}")
        uploadReviewImage(file)
    }


    /**
     * The server's returned image data replaces the slot at clickedImagePosition, so the slot
     * tapped before picking receives the upload.
     */
    private fun uploadReviewImage(file: File) {
        startLoading()

        ApiHelper.instances.uploadReviewImage(
            hostUrl = InitialKey.UploadReviewImage.getUrl(this),
            file = file,
            orderDetailId = orderListDetail.id.toString(),
            onSuccess = {
                stopLoading()
                Timber.d("onSuccess: $it")
                // 要更新的對象為點擊的 position
                updateReviewImage(newData = it)
            },
            onFailure = {
                stopLoading()
                Timber.d("onFailure: $it")
                toast(it ?: R.string.abnormal_connect)
            })
    }


    // '選擇照片來源'對話框
    private fun showImagePickerDialog() {
        // Option order matters: index 0 is the camera path and index 1 is the gallery path in the
        // handler below.
        val options = arrayOf("拍照", "相簿")
        AlertDialog.Builder(this).setTitle("選擇圖片來源").setItems(options) { _, which ->
            when (which) {
                0 -> checkCameraPermissionAndOpenCamera()
                1 -> imagePickerHelper.openGallery()
            }
        }.show()
    }

    /**
     * Registered as a property so it exists before the activity starts; a granted permission goes
     * straight to the camera.
     */
    private val requestCameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                imagePickerHelper.openCamera()
            } else {
                toast("需要相機權限才能拍照")
            }
        }

    private fun checkCameraPermissionAndOpenCamera() {
        val permission = Manifest.permission.CAMERA
        // Skips the permission prompt when the camera permission is already granted.
        if (ContextCompat.checkSelfPermission(
                this,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            imagePickerHelper.openCamera()
        } else {
            requestCameraPermissionLauncher.launch(permission)
        }
    }


}
