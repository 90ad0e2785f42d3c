package imageadapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

/**
 * Image adapters that the generated bindings call.
 */
object ImageBindingAdapter {

    /**
     * Loads the url with Glide; a null url clears the image.
     */
    @JvmStatic
    @BindingAdapter("url")
    fun loadImage(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }

    /**
     * Shows the drawable resource, or placeholderRes when resId is 0.
     */
    @JvmStatic
    @JvmOverloads
    @BindingAdapter(value = ["imagerRes", "placeholderRes"], requireAll = false)
    fun setImageResource(imageView: ImageView, resId: Int, placeholderRes: Int = 0) {
        imageView.setImageResource(if (resId != 0) resId else placeholderRes)
    }
}
