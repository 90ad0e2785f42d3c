/*
 * Pairs an agreement flag with a tap command that reads the flag at click time.
 */
package com.garlenia.kmbaseui.viewmodel

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.kmbaselib.base.binding.commend.BindingAction
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel
import com.garlenia.kmbaselib.rxbus.event.SingleLiveEvent

class GruidViewModel(application: Application) : KmBaseViewModel(application) {
    /**
     * Starts with no value, which counts as not agreed.
     */
    var agreedEvent = SingleLiveEvent<Boolean>()

    val jumpCommand = BindingCommand<Boolean>(BindingAction {
        // Only a stored true takes this branch, where it is reset to false for observers; false or
        // no value opens /app/MainActivity instead.
        if (agreedEvent.value == true) {
            agreedEvent.value = false
        } else {
            ARouter.getInstance().build("/app/MainActivity").navigation()
        }
    })
}
