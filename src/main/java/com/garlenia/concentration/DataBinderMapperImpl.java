/*
 * Connects Android data binding to this module's 21 layouts: it turns a layout resource id plus a
 * root view into the matching binding object, and also maps tags and variable ids back to layout
 * ids and names. getDataBinder sends a layout id through layoutCodes to a case number from 1 to
 * 21, checks the root view's tag against the string expected for that layout, and then builds the
 * binding implementation from the component and view. getLayoutId runs the other way, from tag to
 * resource id, through InnerLayoutIdLookup. convertBrIdToString reads InnerBrLookup, and
 * collectDependencies hands back mappers for library modules. All lookup tables are static and are
 * filled in static initializers.
 */
package com.garlenia.concentration;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Layouts this mapper does not know give null or 0 rather than an error. A known layout whose view
 * has a missing or wrong tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are the dense case numbers 1 to 21 used by the
   * switch in getDataBinder. A missing key reads as 0, and getDataBinder takes that to mean the
   * layout is not one of its own. The capacity of 21 equals the number of entries put below.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(21);

  static  {
    // A layout's case number here has to agree with its case in getDataBinder, and its tag there
    // has to agree with the key in InnerLayoutIdLookup. Adding a layout means editing all three
    // places together.
    layoutCodes.put(com.garlenia.concentration.R.layout.acitivity_evaluation_record, 1);
    layoutCodes.put(com.garlenia.concentration.R.layout.activity_attention_record, 2);
    layoutCodes.put(com.garlenia.concentration.R.layout.activity_edit_name, 3);
    layoutCodes.put(com.garlenia.concentration.R.layout.activity_eval_record_dec, 4);
    layoutCodes.put(com.garlenia.concentration.R.layout.activity_evaluation_about, 5);
    layoutCodes.put(com.garlenia.concentration.R.layout.activity_evaluation_about_simple, 6);
    layoutCodes.put(com.garlenia.concentration.R.layout.activity_h5, 7);
    layoutCodes.put(com.garlenia.concentration.R.layout.activity_login_phone, 8);
    layoutCodes.put(com.garlenia.concentration.R.layout.activity_main, 9);
    layoutCodes.put(com.garlenia.concentration.R.layout.activity_order, 10);
    layoutCodes.put(com.garlenia.concentration.R.layout.activity_report, 11);
    layoutCodes.put(com.garlenia.concentration.R.layout.activity_setting_layout, 12);
    layoutCodes.put(com.garlenia.concentration.R.layout.activity_vip, 13);
    layoutCodes.put(com.garlenia.concentration.R.layout.fragment_home, 14);
    layoutCodes.put(com.garlenia.concentration.R.layout.fragment_mine, 15);
    layoutCodes.put(com.garlenia.concentration.R.layout.fragment_order, 16);
    layoutCodes.put(com.garlenia.concentration.R.layout.item_evaluation_record, 17);
    layoutCodes.put(com.garlenia.concentration.R.layout.item_home_evaluaion, 18);
    layoutCodes.put(com.garlenia.concentration.R.layout.item_order_layout, 19);
    layoutCodes.put(com.garlenia.concentration.R.layout.item_report_list, 20);
    layoutCodes.put(com.garlenia.concentration.R.layout.item_report_zzl, 21);
  }

  /**
   * Each call returns a new list holding six mappers from library modules, so bindings for their
   * layouts can still be found when this mapper returns null for them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.garlenia.kmbaselib.DataBinderMapperImpl());
    result.add(new com.garlenia.kmbaseui.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves the binding for a layout inflated with a single root view, using the view's tag to
   * confirm that the view really came from that layout. For example, R.layout.activity_main maps
   * to case 9, and only a root tagged "layout/activity_main_0" gives an ActivityMainBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so an unknown layout id fails this test and
    // goes straight to the null return without reading the view's tag.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in the table. A null tag fails fast with a
      // RuntimeException rather than returning null, which keeps an untagged view from passing as
      // "not mine".
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws an IllegalArgumentException naming the
      // layout and the tag it received, so a known layout with a non-null tag never falls through
      // to null.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the string literal, so a tag of any type is safe to compare here.
          // A non-String tag, or a string differing in any character, such as a different suffix,
          // fails the match and leads to the throw below.
          if ("layout/acitivity_evaluation_record_0".equals(tag)) {
            return new com.garlenia.concentration.databinding.AcitivityEvaluationRecordBindingImpl(component, view);
          }
          // The message includes the received tag so a mismatch between the layout that was
          // inflated and the id that was passed can be seen directly.
          throw new IllegalArgumentException("The tag for acitivity_evaluation_record is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_attention_record_0".equals(tag)) {
            return new com.garlenia.concentration.databinding.ActivityAttentionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attention_record is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_edit_name_0".equals(tag)) {
            return new com.garlenia.concentration.databinding.ActivityEditNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_name is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_eval_record_dec_0".equals(tag)) {
            return new com.garlenia.concentration.databinding.ActivityEvalRecordDecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eval_record_dec is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_evaluation_about_0".equals(tag)) {
            return new com.garlenia.concentration.databinding.ActivityEvaluationAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluation_about is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_evaluation_about_simple_0".equals(tag)) {
            return new com.garlenia.concentration.databinding.ActivityEvaluationAboutSimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluation_about_simple is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_h5_0".equals(tag)) {
            return new com.garlenia.concentration.databinding.ActivityH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h5 is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_login_phone_0".equals(tag)) {
            return new com.garlenia.concentration.databinding.ActivityLoginPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_main_0".equals(tag)) {
            return new com.garlenia.concentration.databinding.ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_order_0".equals(tag)) {
            return new com.garlenia.concentration.databinding.ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_report_0".equals(tag)) {
            return new com.garlenia.concentration.databinding.ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_setting_layout_0".equals(tag)) {
            return new com.garlenia.concentration.databinding.ActivitySettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_layout is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new com.garlenia.concentration.databinding.ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new com.garlenia.concentration.databinding.FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new com.garlenia.concentration.databinding.FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new com.garlenia.concentration.databinding.FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_evaluation_record_0".equals(tag)) {
            return new com.garlenia.concentration.databinding.ItemEvaluationRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_evaluation_record is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_home_evaluaion_0".equals(tag)) {
            return new com.garlenia.concentration.databinding.ItemHomeEvaluaionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_evaluaion is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_order_layout_0".equals(tag)) {
            return new com.garlenia.concentration.databinding.ItemOrderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_layout is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_report_list_0".equals(tag)) {
            return new com.garlenia.concentration.databinding.ItemReportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_list is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_report_zzl_0".equals(tag)) {
            return new com.garlenia.concentration.databinding.ItemReportZzlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report_zzl is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutCodes. This lets callers try other mappers
    // instead of treating the result as an error.
    return null;
  }

  /**
   * For a binding made from several root views. No layout here is bound this way, so every path
   * that does not throw returns null, and only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // throwing an index exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view method, a known layout whose first view has no tag still throws. A
    // tagged one falls through to null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its R.layout id. For example,
   * "layout/fragment_home_0" gives R.layout.fragment_home. Null and unknown tags both give 0, the
   * same "not found" value that layoutCodes uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null check, so a tag that is not in the map returns 0
    // instead of throwing a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its field name. Ids outside 0 to 23 give null, because
   * SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class: the Java language initializes it on its first use, so this table is built only
   * when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      // Id 0 is "_all". The other 23 names follow in alphabetical order, so inserting a name
      // shifts the ids of every name after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "mAttentionRecordViewModel");
      sKeys.put(2, "mEditNameVM");
      sKeys.put(3, "mEvalAboutSimpleVM");
      sKeys.put(4, "mEvalAboutVM");
      sKeys.put(5, "mEvaluationRecordDecViewModel");
      sKeys.put(6, "mEvaluationRecordViewModel");
      sKeys.put(7, "mGruidViewModel");
      sKeys.put(8, "mGuideImageViewModel");
      sKeys.put(9, "mH5VModel");
      sKeys.put(10, "mHomeViewModel");
      sKeys.put(11, "mItemHomeEvaluaionViewModel");
      sKeys.put(12, "mItemOrderViewModel1");
      sKeys.put(13, "mItemRecordZZL");
      sKeys.put(14, "mLauncherViewModel");
      sKeys.put(15, "mLoginVModel");
      sKeys.put(16, "mMainViewModel");
      sKeys.put(17, "mMineViewModel");
      sKeys.put(18, "mOrderFragmentViewModel");
      sKeys.put(19, "mOrderViewModel");
      sKeys.put(20, "mReportItemVM");
      sKeys.put(21, "mReportViewModel");
      sKeys.put(22, "mSettingVM");
      sKeys.put(23, "mVIPVM");
    }
  }

  /**
   * Holder for the tag-to-layout table that only getLayoutId reads. Like InnerBrLookup, it is
   * filled on first use rather than when DataBinderMapperImpl loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Keys must be exactly the strings tested in getDataBinder, including the "_0" suffix.
      // Otherwise getLayoutId could report a layout id whose tag getDataBinder then rejects.
      sKeys.put("layout/acitivity_evaluation_record_0", com.garlenia.concentration.R.layout.acitivity_evaluation_record);
      sKeys.put("layout/activity_attention_record_0", com.garlenia.concentration.R.layout.activity_attention_record);
      sKeys.put("layout/activity_edit_name_0", com.garlenia.concentration.R.layout.activity_edit_name);
      sKeys.put("layout/activity_eval_record_dec_0", com.garlenia.concentration.R.layout.activity_eval_record_dec);
      sKeys.put("layout/activity_evaluation_about_0", com.garlenia.concentration.R.layout.activity_evaluation_about);
      sKeys.put("layout/activity_evaluation_about_simple_0", com.garlenia.concentration.R.layout.activity_evaluation_about_simple);
      sKeys.put("layout/activity_h5_0", com.garlenia.concentration.R.layout.activity_h5);
      sKeys.put("layout/activity_login_phone_0", com.garlenia.concentration.R.layout.activity_login_phone);
      sKeys.put("layout/activity_main_0", com.garlenia.concentration.R.layout.activity_main);
      sKeys.put("layout/activity_order_0", com.garlenia.concentration.R.layout.activity_order);
      sKeys.put("layout/activity_report_0", com.garlenia.concentration.R.layout.activity_report);
      sKeys.put("layout/activity_setting_layout_0", com.garlenia.concentration.R.layout.activity_setting_layout);
      sKeys.put("layout/activity_vip_0", com.garlenia.concentration.R.layout.activity_vip);
      sKeys.put("layout/fragment_home_0", com.garlenia.concentration.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.garlenia.concentration.R.layout.fragment_mine);
      sKeys.put("layout/fragment_order_0", com.garlenia.concentration.R.layout.fragment_order);
      sKeys.put("layout/item_evaluation_record_0", com.garlenia.concentration.R.layout.item_evaluation_record);
      sKeys.put("layout/item_home_evaluaion_0", com.garlenia.concentration.R.layout.item_home_evaluaion);
      sKeys.put("layout/item_order_layout_0", com.garlenia.concentration.R.layout.item_order_layout);
      sKeys.put("layout/item_report_list_0", com.garlenia.concentration.R.layout.item_report_list);
      sKeys.put("layout/item_report_zzl_0", com.garlenia.concentration.R.layout.item_report_zzl);
    }
  }
}
