package com.garlenia.kmbaseui.fragment

import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import app.attrs.ColorRes
import com.garlenia.kmbaseui.BR
import com.garlenia.kmbaseui.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garlenia.kmbaselib.base.BaseApplication
import com.garlenia.kmbaselib.base.fragment.KmBaseLazyFragment
import com.garlenia.kmbaseui.databinding.FragmentGuideBinding
import com.garlenia.kmbaseui.viewmodel.GuideImageViewModel
import java.io.Serializable

/**
 * Shows one guide image; url can be any model Glide accepts, such as a resource id or a string.
 * It is kept in the arguments, so a fragment the system recreates shows the same image.
 */
class GuideFragment() : KmBaseLazyFragment<FragmentGuideBinding,GuideImageViewModel>() {
    constructor(url: Any) : this() {
        arguments = Bundle().apply { putSerializable("url", url as Serializable) }
    }

    private val url: Any get() = requireArguments().getSerializable("url")!!

    override fun initViewModel(): GuideImageViewModel? {
        return ViewModelProviders.of(this).get(GuideImageViewModel::class.java)
    }

    override fun autoSize(sizeInDp: Float) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_guide
    }

    override fun getViewModelId(): Int {
       return BR.mGuideImageViewModel
    }

    override fun initViewObservable() {
    }

    override fun initBundle() {
    }

    override fun initData() {
        // Loads with the application context, so the request is not tied to this fragment's
        // lifecycle. The same color shows while loading and on failure. Without a binding, the
        // image goes into a detached ImageView that is never shown.
        Glide.with(BaseApplication.baseApplication).load(url).
        apply(RequestOptions().placeholder(ColorRes.color_F5F5F5).error(ColorRes.color_F5F5F5)).
                into(viewDataBinding?.previewImage ?: ImageView(BaseApplication.baseApplication))
    }
}
