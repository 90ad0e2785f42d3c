package app.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import app.popup.AppPopupWindow
import com.garlenia.concentration.R

/**
 * The popup shows on construction, and mContext must be an Activity. female is the starting state
 * that decides which icon is marked.
 */
class SexPopup(mContext: Context, mOnSelectItem: SexSelectListener,female:Boolean) {

    private val activity = mContext as Activity
    private val contentView = LayoutInflater.from(mContext).inflate(R.layout.popouwindows_selset_sex, null)
    private var topLayout : LinearLayout? = null
    private var popupWindow: AppPopupWindow? = null
    private var female = female

    private var ivNv: ImageView? = null
    private var ivNan: ImageView? = null
    private var layoutWoman: LinearLayout? = null
    private var layoutMan: LinearLayout? = null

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
        fun onFemaleChosen()
        fun onMaleChosen()
    }

    private fun setupViews(
        view: View?,
        listener: SexSelectListener
    ) {
        ivNv = view?.findViewById(R.id.nv)
        ivNan = view?.findViewById(R.id.nan)
        layoutWoman = view?.findViewById(R.id.imgnv)
        layoutMan = view?.findViewById(R.id.imgnan)
        // This is called after both icons are found and before any click handler exists, so the
        // opening state reflects the constructor's female.
        updateIcons()
        topLayout = view?.findViewById(R.id.ll_top)
        topLayout?.setOnClickListener { onTopAreaClick(it) }
        layoutWoman?.setOnClickListener { onFemaleClick(listener,it) }
        layoutMan?.setOnClickListener { onMaleClick(listener,it) }
    }

    private fun onTopAreaClick(view: View) {
        popupWindow?.dismiss()
    }

    private fun onFemaleClick(listener: SexSelectListener, view: View) {
        // The tapped layout's icon is marked, even when it was marked already. The popup is
        // dismissed right after.
        female = true
        updateIcons()
        // Icons are redrawn before the listener runs, and dismissal comes last.
        listener.onFemaleChosen()
        popupWindow?.dismiss()
    }

    private fun onMaleClick(listener: SexSelectListener, view: View) {
        female = false
        updateIcons()
        listener.onMaleChosen()
        popupWindow?.dismiss()
    }
    fun getPopupWindow(): AppPopupWindow? {
        return popupWindow
    }

    /**
     * Exactly one icon shows ic_round_yes: ivNv when female is true, ivNan when it is false.
     */
    fun updateIcons(){
        ivNv?.setImageResource(if (female) R.mipmap.ic_round_yes else R.mipmap.ic_round_no)
        ivNan?.setImageResource(if (female) R.mipmap.ic_round_no else R.mipmap.ic_round_yes)
    }
}
