/*
 * These are the binding variable ids that activities return from getViewModelId.
 */
package com.garlenia.kmbaseui;

public class BR {
  public static final int _all = 0;

  public static final int mGruidViewModel = 1;

  public static final int mGuideImageViewModel = 2;

  public static final int mLauncherViewModel = 3;
}
