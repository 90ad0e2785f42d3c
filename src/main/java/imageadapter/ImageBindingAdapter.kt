package imageadapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

/**
 * Image adapters that the generated bindings call.
 */
object ImageBindingAdapter {

    /**
     * Loads the url with Glide; while loading, or for a null or empty url, the head placeholder shows.
     */
    @JvmStatic
    @BindingAdapter("url")
    fun loadImage(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).placeholder(com.garlenia.concentration.R.drawable.ic_head).into(imageView)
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
