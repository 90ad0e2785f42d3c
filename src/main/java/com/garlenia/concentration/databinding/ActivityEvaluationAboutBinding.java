/*
 * Declares the typed view references and the view-model slot for the evaluation introduction
 * screen. ActivityEvaluationAboutBindingImpl supplies the views from its slot array and fills
 * mViewModel through its setViewModel.
 */
package com.garlenia.concentration.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.concentration.viewModel.EvaluationAboutViewModel;
import com.garlenia.kmbaselib.widget.StatusBarHeightView;

public abstract class ActivityEvaluationAboutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LinearLayout evalHintLayout;

    @NonNull
    public final LinearLayout evalHintTitleLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView closeButton;

    @NonNull
    public final AppCompatTextView descText;

    @NonNull
    public final AppCompatTextView startText;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Written by the implementation's setViewModel, which then calls notifyPropertyChanged for
     * BR.mEvalAboutVM.
     */
    @Bindable
    protected EvaluationAboutViewModel mViewModel;

    /**
     * Copies the views it receives into the public fields. The llEvalHint and llEvalHintTitle
     * arguments are stored as evalHintLayout and evalHintTitleLayout. _localFieldCount tells the
     * base class how many observed fields the subclass registers.
     */
    protected ActivityEvaluationAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StatusBarHeightView barEvalAbout, AppCompatImageView backImage, AppCompatImageView iconImage
        , AppCompatImageView ivEvalKefuImage, LinearLayout llEvalHint, LinearLayout llEvalHintTitle
        , AppCompatTextView titleText, AppCompatTextView closeButton, AppCompatTextView descText
        , AppCompatTextView startText, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.iconImage = iconImage;
        this.evalHintLayout = llEvalHint;
        this.evalHintTitleLayout = llEvalHintTitle;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.descText = descText;
        this.startText = startText;
        this.footerText = footerText;
    }
}
