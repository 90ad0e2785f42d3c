/*
 * Shows a bottom-anchored popup with a wheel of ages 0 to 18 and reports the chosen age as a digit
 * string. The constructor wires the views first, then builds and shows the popup and keeps the
 * returned window that every dismiss goes through. Wheel movement updates selectedAge through
 * setSelectedAge. Only the confirm button passes that value to AgeSelectListener, while cancel and
 * the top area just dismiss.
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
import com.garlenia.kmbaselib.widget.WheelView

/**
 * The popup shows as soon as it is constructed. mContext must be an Activity, or the cast fails.
 * initialAge is the starting wheel index.
 */
class AgePickerPopup(mContext: Context, mOnSelectItem: AgeSelectListener,initialAge:Int) {
    private val activity = mContext as Activity
    /**
     * Inflated with no parent, and the builder below gives it full width and content height.
     */
    private val contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwind_selsect_age, null)
    private var popupWindow: AppPopupWindow? = null
    /**
     * Starts as initialAge and changes only through setSelectedAge, which both the wheel listener
     * and outside callers use. onConfirmClick reads it at the moment of the tap.
     */
    private var selectedAge = initialAge

    private var wheelView: WheelView? = null
    private var topLayout: LinearLayout? = null
    private var cancelView: TextView? = null
    private var confirmView: TextView? = null

    init {
        // Views are wired before the popup exists, so popupWindow is still null here. The handlers
        // read it only when tapped, which is after the assignment below.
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

    interface AgeSelectListener {
        fun onSelect(value:String)
    }

    private fun setupViews(
        view: View?,
        listener: AgeSelectListener
    ) {
        val ageValues =  ArrayList<String>()
        // The range is inclusive, so the list has 19 entries and each position equals the age it
        // shows.
        for (index in 0..18) {
            ageValues.add("${index}岁")
        }

        cancelView = view?.findViewById(R.id.tv_cancel1)
        confirmView = view?.findViewById(R.id.tv_sure1)
        wheelView = view?.findViewById(R.id.pickerScrollView)


        topLayout = view?.findViewById(R.id.ll_top)
        topLayout?.setOnClickListener { onTopAreaClick(it) }
        cancelView?.setOnClickListener { onCancelClick(it) }
        confirmView?.setOnClickListener { onConfirmClick(listener,it) }

        wheelView?.setOffset(3)
        wheelView?.setItems(ageValues)
        // initialAge is used directly as a list index, which here is also the age.
        wheelView?.setSeletion(selectedAge)
        wheelView?.setOnWheelViewListener(object : WheelView.OnWheelViewListener() {
            override fun onItemSelected(id: Int, item: String) {
                super.onItemSelected(id, item)
                // Subtracts the same 3 passed to setOffset above, so an id of 10 stores 7, which
                // here is also the age.
                setSelectedAge(id -3)
            }
        })
    }

    /**
     * Dismisses without calling the listener, the same as cancel does.
     */
    private fun onTopAreaClick(view: View) {
        popupWindow?.dismiss()
    }

    private fun onCancelClick(view: View) {
        popupWindow?.dismiss()
    }

    private fun onConfirmClick(listener: AgeSelectListener, view: View) {
        // This sends only the number, without the suffix. If the wheel never moved, it sends the
        // starting initialAge.
        listener.onSelect("${selectedAge}")
        popupWindow?.dismiss()
    }

    fun getPopupWindow(): AppPopupWindow? {
        return popupWindow
    }

    fun setSelectedAge(age: Int){
        selectedAge = age
    }
}
