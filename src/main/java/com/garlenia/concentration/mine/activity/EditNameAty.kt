/*
 * Screen that edits one named value. It reads the current value and its label from the launching
 * intent's extras "NAME" and "TITLE", stores them in EditNameVM's name and initialName, and builds
 * the input hint from the label. When the view model's saveEvent fires, it posts an EditNameEvent
 * on the default EventBus, so listeners of that event receive the result.
 */
package com.garlenia.concentration.mine.activity

import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.garlenia.concentration.BR
import com.garlenia.concentration.R
import com.garlenia.concentration.databinding.ActivityEditNameBinding
import com.garlenia.concentration.viewModel.EditNameVM
import com.garlenia.kmbaselib.base.activity.KmBaseActivity
import event.EditNameEvent
import filter.InputFilters
import org.greenrobot.eventbus.EventBus

@Route(path = "/app/EditNameAty")
class EditNameAty : KmBaseActivity<ActivityEditNameBinding,EditNameVM>() {
    private val layoutId = R.layout.activity_edit_name

    /**
     * 初始化ViewModel的id
     */
    private val viewModelId = BR.mEditNameVM

    override fun getLayoutId(): Int = layoutId

    override fun getViewModelId(): Int = viewModelId

    override fun initData() {
        // A missing extra, or a null intent or extras, sets name to null rather than leaving it
        // unchanged.
        viewModel?.name?.value = intent?.extras?.getString("NAME")
        viewModel?.initialName?.value = intent?.extras?.getString("TITLE")
        // Reads initialName after it is set on the line above. With no TITLE extra the hint reads
        // 请输入null, because a Kotlin string template prints null as text.
        viewDataBinding?.nameEdit?.hint = "请输入${viewModel?.initialName?.value}"
        viewDataBinding?.nameEdit?.filters = InputFilters.create(20)
    }

    override fun initViewObservable() {
        viewModel?.saveEvent?.observe(this, Observer {
            // Sends current name and title, with empty strings for null, then closes; the value
            // emitted by saveEvent is never read.
            EventBus.getDefault().post(EditNameEvent(viewModel?.name?.value ?: "",viewModel?.initialName?.value ?: ""))
            finish()
        })
    }

    override fun autoSize(sizeInDp: Float) = Unit
}
