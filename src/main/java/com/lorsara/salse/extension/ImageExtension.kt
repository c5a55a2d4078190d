package com.lorsara.salse.extension

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.DimenRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lorsara.salse.R

/**
 * The loading image stands in while loading, on an error and for a null url, as elsewhere in the
 * app.
 */
private fun loadingImageOptions(): RequestOptions = RequestOptions()
    .placeholder(R.drawable.image_loading)
    .error(R.drawable.image_loading)
    .fallback(R.drawable.image_loading)

/**
 * Loads url into imageView. With emptyVisibility, a null or empty url gives imageView that
 * visibility instead of loading, and any other url makes it visible first.
 */
fun Context.setGlideImageUrl(imageView: ImageView, url: String?, emptyVisibility: Int? = null) {
    if (emptyVisibility != null) {
        if (url.isNullOrEmpty()) {
            imageView.visibility = emptyVisibility
            return
        }
        imageView.visibility = View.VISIBLE
    }
    Glide.with(this).load(url).apply(loadingImageOptions()).into(imageView)
}

/**
 * Loads url into imageView, with corners rounded by radius dp when radius is above 0.
 */
fun setGlideImageUrl(context: Context, imageView: ImageView, url: String?, radius: Int = 0) {
    var options = loadingImageOptions()
    if (radius > 0) {
        options = options.transform(CenterCrop(), RoundedCorners(Math.round(context.convertDpToPx(radius.toFloat()))))
    }
    Glide.with(context).load(url).apply(options).into(imageView)
}

/**
 * Loads url center-cropped, with corners rounded by the dimension radiusRes.
 */
fun ImageView.setRoundedCornerImageUrl(url: String?, @DimenRes radiusRes: Int) {
    Glide.with(context)
        .load(url)
        .transform(CenterCrop(), RoundedCorners(resources.getDimensionPixelSize(radiusRes)))
        .into(this)
}

/**
 * A product tag's badge: corners rounded by 3dp, as on the product page's tags.
 */
fun setRoundedCornerTagUrl(imageView: ImageView, url: String?) {
    imageView.setRoundedCornerImageUrl(url, R.dimen.dp_3)
}

/**
 * Loads url as an animated GIF.
 */
fun ImageView.setGifImage(url: String?) {
    Glide.with(context).asGif().load(url).into(this)
}
