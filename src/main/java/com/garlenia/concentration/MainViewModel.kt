package com.garlenia.concentration

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel

class MainViewModel(application: Application) : KmBaseViewModel(application) {
    /**
     * The advisor id; HomeFragment forwards each value into its own message event.
     */
    private val liveData = MutableLiveData<Any>()

    fun getLiveData(): MutableLiveData<Any> = liveData
}
