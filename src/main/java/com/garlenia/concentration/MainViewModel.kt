package com.garlenia.concentration

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel

class MainViewModel(application: Application) : KmBaseViewModel(application) {
    /**
     * The advisor id; HomeFragment forwards each value into its own kefuIdEvent.
     */
    private val kefuIdLiveData = MutableLiveData<Any>()

    fun getKefuIdLiveData(): MutableLiveData<Any> = kefuIdLiveData
}
