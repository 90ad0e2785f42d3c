/*
 * Hosts the evaluation record screen. It supplies the layout id and binding-variable id to the
 * base activity, and when data initialisation runs it asks the view model to load its records.
 */
package com.garlenia.concentration.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garlenia.concentration.BR;
import com.garlenia.concentration.R;
import com.garlenia.concentration.databinding.AcitivityEvaluationRecordBinding;
import com.garlenia.concentration.viewModel.EvaluationRecordViewModel;
import com.garlenia.kmbaselib.base.activity.KmBaseActivity;

@Route(path = "/app/EvaluationRecordActivity")
public final class EvaluationRecordActivity extends KmBaseActivity<AcitivityEvaluationRecordBinding,EvaluationRecordViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.acitivity_evaluation_record;
    }

    @Override
    public int getViewModelId() {
        return BR.mEvaluationRecordViewModel;
    }

    @Override
    public void initData() {
        EvaluationRecordViewModel viewModel =getViewModel();
        // The load is skipped entirely when the base class has no view model to return.
        if (viewModel!=null){
            viewModel.loadData();
        }
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void autoSize(float scale) {

    }
}
