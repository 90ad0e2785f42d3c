/*
 * An item view model that carries an arbitrary type tag, which is set by multiItemType.
 */
package com.garlenia.kmbaselib.base.viewmodel

import androidx.annotation.NonNull

class MultiItemViewModel<VIEW_MODEL : BaseViewModel<BaseModel>>(viewModel: VIEW_MODEL) :
    ItemViewModel<VIEW_MODEL>(viewModel) {

    private lateinit var multiType: Any

    /**
     * Throws UninitializedPropertyAccessException if multiItemType has not been called yet.
     */
    fun getItemType(): Any {
        return multiType
    }

    fun multiItemType(@NonNull multiType: Any) {
        this.multiType = multiType
    }

}
