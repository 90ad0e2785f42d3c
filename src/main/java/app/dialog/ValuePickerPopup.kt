package app.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import app.imageutil.AppConfig
import app.popup.AppPopupWindow
import com.garlenia.concentration.R
import com.garlenia.kmbaselib.widget.WheelView

/**
 * Uses the same layout and wheel setup as AgePickerPopup. The popup shows on construction, and
 * mContext must be an Activity. initialIndex is the starting list index.
 */
class ValuePickerPopup(mContext: Context, mOnSelectItem: ValueSelectListener,initialIndex:Int) {
    private val activity = mContext as Activity
    private val contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwind_selsect_age, null)
    private var popupWindow: AppPopupWindow? = null
    private var selectedValue = initialIndex

    private var wheelView: WheelView? = null
    private var topLayout: LinearLayout? = null
    private var cancelView: TextView? = null
    private var confirmView: TextView? = null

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

    interface ValueSelectListener {
        fun onSelect(value:String)
    }

    private fun setupViews(
        view: View?,
        listener: ValueSelectListener
    ) {
        val eduNames = ArrayList<String>()
        // The list has 14 entries, but position 0 holds getEduName(1). The reported value is the
        // zero-based position, one less than the getEduName argument: the row built from
        // getEduName(3) reports 2.
        for (index in 1..14) {
            eduNames.add("${AppConfig.getEduName(index)}")
            // refresh() runs once after every getEduName call, 14 times in all.
            AppConfig.refresh()
        }

        cancelView = view?.findViewById(R.id.tv_cancel1)
        confirmView = view?.findViewById(R.id.tv_sure1)
        wheelView = view?.findViewById(R.id.pickerScrollView)
        topLayout = view?.findViewById(R.id.ll_top)
        topLayout?.setOnClickListener { onTopAreaClick(it) }
        cancelView?.setOnClickListener { onCancelClick(it) }
        confirmView?.setOnClickListener { onConfirmClick(listener,it) }

        wheelView?.setOffset(3)
        wheelView?.setItems(eduNames)
        wheelView?.setSeletion(selectedValue)
        wheelView?.setOnWheelViewListener(object : WheelView.OnWheelViewListener() {
            override fun onItemSelected(id: Int, item: String) {
                super.onItemSelected(id, item)
                // Subtracting 3 mirrors setOffset(3), so keep both in step.
                setSelectedValue(id - 3)
            }
        })
    }

    private fun onTopAreaClick(view: View) {
        popupWindow?.dismiss()
    }

    private fun onCancelClick(view: View) {
        popupWindow?.dismiss()
    }

    private fun onConfirmClick(listener: ValueSelectListener, view: View) {
        // This sends the position, not the displayed text. If the wheel was never moved, it sends
        // the starting initialIndex.
        listener.onSelect("${selectedValue}")
        popupWindow?.dismiss()
    }
    fun getPopupWindow(): AppPopupWindow? {
        return popupWindow
    }

    fun setSelectedValue(value: Int){
        selectedValue = value
    }
}
