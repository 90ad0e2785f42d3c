/*
 * Holds a name and two bound commands that open the same routed record screen with type 2. They
 * differ only in the version extra and the title prefix, and each reads the current name when it
 * fires.
 */
package com.garlenia.concentration.viewModel

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.kmbaselib.base.binding.commend.BindingAction
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel

class AttentionRecordViewModel(application: Application) : KmBaseViewModel(application) {
    /**
     * Set this before either command runs, because the title is built at click time; if it is
     * still empty, the title is just the prefix.
     */
    var name = ""


    val parentCommand = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            // Version 2 goes with the parent prefix here, and the child command sends version 1.
            ARouter.getInstance().build("/app/EvaluationRecordDecActivity").withInt("type", 2)
                .withInt("version", 2).withString("title", "家长$name").navigation()
        }

    })

    val childCommand = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            ARouter.getInstance().build("/app/EvaluationRecordDecActivity").withInt("type", 2)
                .withInt("version", 1).withString("title", "儿童$name").navigation()
        }

    })
}
