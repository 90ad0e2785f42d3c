package app.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.popup.AppPopupWindow
import com.garlenia.concentration.R

/**
 * The popup shows on construction, and mContext must be an Activity. male is the starting state
 * that decides which icon is marked.
 */
class SexPopup(mContext: Context, mOnSelectItem: SexSelectListener,male:Boolean) {

    private val activity = mContext as Activity
    private val contentView = LayoutInflater.from(mContext).inflate(R.layout.popouwindows_selset_sex, null)
    private var topLayout : LinearLayout? = null
    private var popupWindow: AppPopupWindow? = null
    private var male = male

    private var ivNv: ImageView? = null
    private var ivNan: ImageView? = null
    private var layoutMan: LinearLayout? = null
    private var layoutWoman: LinearLayout? = null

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

    interface SexSelectListener {
        fun onMaleChosen()
        fun onFemaleChosen()
    }

    private fun setupViews(
        view: View?,
        listener: SexSelectListener
    ) {
        view?.findViewById<TextView>(R.id.tvGallery)
        view?.findViewById<TextView>(R.id.tvCamera)
        view?.findViewById<LinearLayout>(R.id.rl_bottom)
        ivNv = view?.findViewById(R.id.nv)
        ivNan = view?.findViewById(R.id.nan)
        layoutMan = view?.findViewById(R.id.imgnv)
        layoutWoman = view?.findViewById(R.id.imgnan)
        // This is called after both icons are found and before any click handler exists, so the
        // opening state reflects the constructor's male.
        updateIcons()
        topLayout = view?.findViewById(R.id.ll_top)
        topLayout?.setOnClickListener { onTopAreaClick(it) }
        layoutMan?.setOnClickListener { onMaleClick(listener,it) }
        layoutWoman?.setOnClickListener { onFemaleClick(listener,it) }
    }

    private fun onTopAreaClick(view: View) {
        popupWindow?.dismiss()
    }

    private fun onMaleClick(listener: SexSelectListener, view: View) {
        // The tapped layout's icon is marked, even when it was marked already. The popup is
        // dismissed right after.
        male = true
        updateIcons()
        // Icons are redrawn before the listener runs, and dismissal comes last.
        listener.onMaleChosen()
        popupWindow?.dismiss()
    }

    private fun onFemaleClick(listener: SexSelectListener, view: View) {
        male = false
        updateIcons()
        listener.onFemaleChosen()
        popupWindow?.dismiss()
    }
    fun getPopupWindow(): AppPopupWindow? {
        return popupWindow
    }

    /**
     * Exactly one icon shows ic_round_yes: ivNv when male is true, ivNan when it is false.
     */
    fun updateIcons(){
        ivNv?.setImageResource(if (male) R.mipmap.ic_round_yes else R.mipmap.ic_round_no)
        ivNan?.setImageResource(if (male) R.mipmap.ic_round_no else R.mipmap.ic_round_yes)
    }
}
