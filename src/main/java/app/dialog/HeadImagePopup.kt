/*
 * Shows a bottom-anchored popup that offers gallery or camera and forwards the tap to
 * HeadImageListener. Views are wired before the popup is built and shown, and the window that
 * showAtLocation returns is kept for dismissal. Only the top area dismisses. The gallery and
 * camera handlers call the listener and leave the popup open.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import app.popup.AppPopupWindow
import com.garlenia.concentration.R

class HeadImagePopup(mContext: Context, mOnSelectItem: HeadImageListener) {
    /**
     * The cast throws if mContext is not an Activity, and the activity supplies the decorView the
     * popup is anchored to.
     */
    private val activity: Activity = mContext as Activity
    private val contentView: View = LayoutInflater.from(mContext).inflate(R.layout.popouwindows_selset_head_img, null)
    private var topLayout: LinearLayout? = null
    private var popupWindow: AppPopupWindow? = null

    private var galleryView: TextView? = null
    private var cameraView: TextView? = null

    init {
        setupViews(contentView, mOnSelectItem)

        val popup = AppPopupWindow.Builder(mContext)
            .setSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            .setView(contentView)
            .setAnimationStyle(R.style.PopupAnim)
            .enableBackgroundDark(true)
            .setBackgroundDarkAlpha(0.2f)
            .setFocusable(true)
            .setOutsideTouchable(true)
            .create()

        popupWindow = popup.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }

    interface HeadImageListener {
        fun onGalleryChosen()
        fun onCameraChosen()
    }

    private fun setupViews(
        view: View?,
        listener: HeadImageListener
    ) {
        galleryView = view?.findViewById(R.id.tvGallery)
        cameraView = view?.findViewById(R.id.tvCamera)
        topLayout = view?.findViewById(R.id.ll_top)
        topLayout?.setOnClickListener { onTopAreaClick(it) }
        galleryView?.setOnClickListener { onGalleryClick(listener,it) }
        cameraView?.setOnClickListener { onCameraClick(listener,it) }
    }

    private fun onTopAreaClick(view: View) {
        popupWindow?.dismiss()
    }

    /**
     * Neither this handler nor onCameraClick dismisses the popup, so it stays open after the
     * listener returns.
     */
    private fun onGalleryClick(listener: HeadImageListener, view: View) {
        listener.onGalleryChosen()
    }

    private fun onCameraClick(listener: HeadImageListener, view: View) {
        listener.onCameraChosen()
    }

    /**
     * Returns the window stored from showAtLocation, which is the handle for closing the popup
     * after a gallery or camera choice.
     */
    fun getPopupWindow(): AppPopupWindow? {
        return popupWindow
    }
}
