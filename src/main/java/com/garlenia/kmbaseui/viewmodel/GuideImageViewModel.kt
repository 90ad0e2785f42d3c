/*
 * Adds nothing to KmBaseViewModel; GuideFragment uses it as its binding's view model.
 */
package com.garlenia.kmbaseui.viewmodel

import android.app.Application
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel

class GuideImageViewModel(application: Application) : KmBaseViewModel(application)
