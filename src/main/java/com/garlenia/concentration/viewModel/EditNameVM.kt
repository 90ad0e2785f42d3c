/*
 * Holds the edited name as observable state. The submit command stores each string it receives in
 * name, and the dialog command signals observers through saveEvent.
 */
package com.garlenia.concentration.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.garlenia.kmbaselib.base.binding.commend.BindingAction
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand
import com.garlenia.kmbaselib.base.binding.commend.BindingConsumer
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel

class EditNameVM (application: Application) : KmBaseViewModel(application) {
    val initialName = MutableLiveData<String>()
    val name = MutableLiveData<String>()
    val saveEvent = MutableLiveData<String>()

    val showDialogCommand = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            // LiveData notifies active observers on every assignment, even when the value is the
            // same, so repeated taps send "1" again; the assignment must run on the main thread.
            saveEvent.value = "1"
        }
    })

    val submitCommand = BindingCommand<String>(object : BindingConsumer<String> {
        override fun call(s: String) {
            name.value = s
        }
    })
}
