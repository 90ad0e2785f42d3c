/*
 * Declares the web page screen's back icon, progress bar, container layout and WebView along with
 * the H5VModel slot. The constructor stores its rlH5Layout argument as containerLayout.
 */
package com.garlenia.concentration.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.concentration.viewModel.H5VModel;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityH5Binding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final WebView webView;

    @Bindable
    protected H5VModel mViewModel;

    protected ActivityH5Binding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView backImage, ProgressBar progressBar, RelativeLayout rlH5Layout
        , WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.progressBar = progressBar;
        this.containerLayout = rlH5Layout;
        this.webView = webView;
    }
}
