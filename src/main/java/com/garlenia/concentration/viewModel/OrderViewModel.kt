/*
 * Empty KmBaseViewModel subclass that adds no state or behavior.
 */
package com.garlenia.concentration.viewModel

import android.app.Application
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel

class OrderViewModel(application: Application) : KmBaseViewModel(application) {

}
