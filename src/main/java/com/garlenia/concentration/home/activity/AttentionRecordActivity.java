/*
 * Reads an optional "title" string from the launching intent's extras and passes it to the
 * screen's view model. The layout id and binding-variable id are supplied for the base activity to
 * inflate and bind the view.
 */
package com.garlenia.concentration.home.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garlenia.concentration.BR;
import com.garlenia.concentration.R;
import com.garlenia.concentration.databinding.ActivityAttentionRecordBinding;
import com.garlenia.concentration.viewModel.AttentionRecordViewModel;
import com.garlenia.kmbaselib.base.activity.KmBaseActivity;

@Route(path = "/app/AttentionRecordActivity")
public final class AttentionRecordActivity extends KmBaseActivity<ActivityAttentionRecordBinding,AttentionRecordViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_attention_record;
    }

    @Override
    public int getViewModelId() {
        return BR.mAttentionRecordViewModel;
    }

    @Override
    public void initData() {
        AttentionRecordViewModel viewModel=getViewModel();
        if (viewModel!=null){
            Intent intent=getIntent();
            // The name starts as null and stays null when the intent, its extras or the "title"
            // entry is missing.
            String name=null;
            if (intent!=null){
                Bundle bundle= intent.getExtras();
                if (bundle!=null){
                    name=bundle.getString("title");
                }
            }
            // Any missing title becomes an empty string, so setName never receives null.
            if (name==null){
                name="";
            }
            viewModel.setName(name);
        }
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void autoSize(float scale) {

    }
}
