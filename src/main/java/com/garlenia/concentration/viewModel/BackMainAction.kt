/*
 * Binding action that sends the user back to the main screen through the shared activity manager.
 */
package com.garlenia.concentration.viewModel

import com.garlenia.kmbaselib.base.AppManager
import com.garlenia.kmbaselib.base.binding.commend.BindingAction

class BackMainAction : BindingAction{
    override fun call() {
        AppManager.instance.backMain()
    }
}
