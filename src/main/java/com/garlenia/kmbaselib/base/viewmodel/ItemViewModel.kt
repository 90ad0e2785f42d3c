/*
 * Item view model holding a reference to a parent BaseViewModel.
 */
package com.garlenia.kmbaselib.base.viewmodel

open class ItemViewModel<VIEW_MODEL : BaseViewModel<out BaseModel>>(private var viewModel: BaseViewModel<out BaseModel>)
