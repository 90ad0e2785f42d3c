/*
 * Holds the state of a membership purchase screen: the selected plan, three price labels and
 * one-shot events for the view. The three select commands write the plan codes 10, 20 and 30 into
 * selectedPlan, the same codes used to read the price labels from the catalog at construction. The
 * pay and agreement commands only post true to their events, leaving the observing view to act.
 * The back commands close this screen or return to the main one.
 */
package com.garlenia.concentration.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.concentration.TestTypeCatalog
import com.garlenia.kmbaselib.base.binding.commend.BindingAction
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel

class VIPVM(application: Application)  : KmBaseViewModel(application) {

    val selectedPlan = MutableLiveData<Int>()

    val title = MutableLiveData<String>()

    val content = MutableLiveData<String>()

    /**
     * Kept private and reachable from outside only through titleText.
     */
    private val headImageUrl = MutableLiveData<String>()

    /**
     * This returns the same LiveData object as headImageUrl, so observing or posting through
     * titleText affects headImageUrl.
     */
    val titleText: MutableLiveData<String>
        get() = headImageUrl

    private val isLoading = MutableLiveData<Boolean>(false)

    /**
     * Returns the same object as isLoading under another name, so it starts as false.
     */
    val loading: MutableLiveData<Boolean>
        get() = isLoading

    val showPayEvent = MutableLiveData<Boolean>()

    val callKefuEvent = MutableLiveData<Boolean>()

    /**
     * Price labels are read once at construction, so they do not change when selectedPlan changes.
     */
    val priceOne = MutableLiveData<String>(
        TestTypeCatalog.getAgeScore(10))

    val priceTwo = MutableLiveData<String>(
        TestTypeCatalog.getAgeScore(20))

    val priceThree = MutableLiveData<String>(
        TestTypeCatalog.getAgeScore(30))

    val finishCommand: BindingCommand<Boolean> = BindingCommand(
        object : BindingAction {
            override fun call() {
                finish()
            }
        })

    val selectFirstCommand: BindingCommand<Boolean> = BindingCommand(
        object : BindingAction {
            override fun call() {
                // Posting only on change avoids re-notifying observers when the same option is
                // tapped again; a null value means no plan is chosen yet.
                if (selectedPlan.value == null || selectedPlan.value != 10) {
                    selectedPlan.postValue(10)
                }
            }
        })

    val selectSecondCommand: BindingCommand<Boolean> = BindingCommand(
        object : BindingAction {
            override fun call() {
                if (selectedPlan.value == null || selectedPlan.value != 20) {
                    selectedPlan.postValue(20)
                }
            }
        })

    val selectThirdCommand: BindingCommand<Boolean> = BindingCommand(
        object : BindingAction {
            override fun call() {
                if (selectedPlan.value == null || selectedPlan.value != 30) {
                    selectedPlan.postValue(30)
                }
            }
        })

    val agreementCommand: BindingCommand<Boolean> = BindingCommand(
        object : BindingAction {
            override fun call() {
                // Only posts true to callKefuEvent; what opens is up to the observing view.
                callKefuEvent.postValue(true)
            }
        })

    val showPayCommand: BindingCommand<Boolean> = BindingCommand(
        object : BindingAction {
            override fun call() {
                // Only posts the event; the payment flow itself is left to the view.
                showPayEvent.postValue(true)
            }
        })

    /**
     * Reuses BackMainAction, so this command finishes every activity whose class name lacks
     * MainActivity.
     */
    val backMainCommand: BindingCommand<Boolean> = BindingCommand(BackMainAction())

}
