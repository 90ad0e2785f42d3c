/*
 * Integer ids that data binding uses to name bindable variables. A screen passes one of them to
 * choose which variable receives its view model, as MainActivity does with mMainViewModel. The ids
 * run consecutively from 1 in alphabetical order of the names.
 */
package com.garlenia.concentration;

public class BR {
  /**
   * Zero is data binding's id meaning every property changed.
   */
  public static final int _all = 0;

  public static final int mAttentionRecordViewModel = 1;

  public static final int mEditNameVM = 2;

  public static final int mEvalAboutSimpleVM = 3;

  public static final int mEvalAboutVM = 4;

  public static final int mEvaluationRecordDecViewModel = 5;

  public static final int mEvaluationRecordViewModel = 6;

  public static final int mGruidViewModel = 7;

  public static final int mGuideImageViewModel = 8;

  public static final int mH5VModel = 9;

  public static final int mHomeViewModel = 10;

  public static final int mItemHomeEvaluaionViewModel = 11;

  public static final int mItemOrderViewModel1 = 12;

  public static final int mItemRecordZZL = 13;

  public static final int mLauncherViewModel = 14;

  public static final int mLoginVModel = 15;

  /**
   * MainActivity returns this id from getViewModelId.
   */
  public static final int mMainViewModel = 16;

  public static final int mMineViewModel = 17;

  public static final int mOrderFragmentViewModel = 18;

  public static final int mOrderViewModel = 19;

  public static final int mReportItemVM = 20;

  public static final int mReportViewModel = 21;

  public static final int mSettingVM = 22;

  public static final int mVIPVM = 23;
}
