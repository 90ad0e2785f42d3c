/*
 * Base for item view models that keep the given KmBaseViewModel for subclasses to use.
 */
package com.garlenia.kmbaselib.base.viewmodel

open class KmItemViewModel<VIEW_MODEL : KmBaseViewModel>(viewModel: VIEW_MODEL) {

    protected var viewModel: VIEW_MODEL

    init {
        this.viewModel = viewModel
    }
}
