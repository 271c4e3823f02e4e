package cn.callerio.news.basic.imageload

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import android.graphics.drawable.Drawable

/**
 * Loads images from URLs into views through Glide; [fade] cross-fades the image in.
 */
class ImageLoader private constructor() {

    fun load(view: ImageView?, url: String?, fade: Boolean = false) = into(view, url, 0, fade)

    fun load(context: Context, url: String?, @DrawableRes placeholder: Int, target: DrawableImageViewTarget) {
        Glide.with(context).load(url).placeholder(placeholder).into(target)
    }

    fun loadImage(view: ImageView?, url: String?, fade: Boolean = false) = into(view, url, 0, fade)

    fun loadImageDefault(view: ImageView?, url: String?, @DrawableRes placeholder: Int) = into(view, url, placeholder, false)

    fun loadPlain(view: ImageView?, url: String?, fade: Boolean) = into(view, url, 0, fade)

    fun loadWithPlaceholder(view: ImageView?, url: String?, @DrawableRes placeholder: Int, fade: Boolean) = into(view, url, placeholder, fade)

    fun loadAvatar(view: ImageView?, url: String?, @DrawableRes placeholder: Int, fade: Boolean) =
        into(view, url, placeholder, fade) { it.circleCrop() }

    /** With rounded corners of 4 dp. */
    fun loadRounded(view: ImageView?, url: String?, @DrawableRes placeholder: Int, fade: Boolean) = into(view, url, placeholder, fade) {
        it.transform(RoundedCorners((4 * view!!.resources.displayMetrics.density).toInt()))
    }

    private fun into(
        view: ImageView?, url: String?, @DrawableRes placeholder: Int, fade: Boolean,
        shape: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = { it }
    ) {
        view ?: return
        var request = shape(Glide.with(view).load(url))
        if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
        if (fade) request = request.transition(DrawableTransitionOptions.withCrossFade())
        request.into(view)
    }

    companion object {
        private val instance = ImageLoader()

        @JvmStatic
        fun getInstance(): ImageLoader = instance
    }
}
