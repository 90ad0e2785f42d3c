/*
 * Declares the icon and description views and the view-model slot for the short evaluation
 * introduction screen. ActivityEvaluationAboutSimpleBindingImpl passes in these views and keeps
 * its other bound views private.
 */
package com.garlenia.concentration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.concentration.viewModel.EvaluationAboutSimpleViewModel;
import com.garlenia.kmbaselib.widget.StatusBarHeightView;

public abstract class ActivityEvaluationAboutSimpleBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView descText;

    /**
     * Written by the implementation's setViewModel, which then notifies BR.mEvalAboutSimpleVM.
     */
    @Bindable
    protected EvaluationAboutSimpleViewModel mViewModel;

    protected ActivityEvaluationAboutSimpleBinding(Object _bindingComponent, View _root
        , int _localFieldCount, StatusBarHeightView barEvalAboutSimple, AppCompatImageView iconImage
        , AppCompatTextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.descText = descText;
    }
}
