/*
 * Holds LiveData for pay results, a URL and a result string, each exposed as a mutable instance
 * through a getter so callers can both post and observe.
 */
package com.garlenia.concentration.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel

class H5VModel(application: Application) : KmBaseViewModel(application) {

    private val payResultLiveData = MutableLiveData<String>()
    /**
     * A var, but the getter returns whichever instance it currently holds.
     */
    private var urlLiveData = MutableLiveData<String>()
    private val resultLiveData = MutableLiveData<String>()

    // Not read anywhere in this class
    private val extraLiveData = MutableLiveData<String>()

    fun getPayResultLiveData(): MutableLiveData<String> {
        return payResultLiveData
    }

    fun getResultLiveData(): MutableLiveData<String> {
        return resultLiveData
    }

    fun getUrlLiveData(): MutableLiveData<String> {
        return urlLiveData
    }

}
