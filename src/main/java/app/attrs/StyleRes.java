/*
 * Declares twelve int constants read directly by callers and inlined by javac.
 */
package app.attrs;

public final class StyleRes {
  public static final int BaseAppTheme = 2131886352;

  public static final int BaseAppTheme2 = 2131886353;

  public static final int DialogTheme = 2131886357;

  public static final int DialogWindowStyle = 2131886358;

  public static final int KmfullScreen = 2131886360;

  /**
   * MDialog and mDialog differ only in case yet hold 2131886361 and 2131887163, so the case a
   * caller types decides the value.
   */
  public static final int MDialog = 2131886361;

  public static final int MyEditText = 2131886381;

  public static final int PopupAnim = 2131886403;

  public static final int ProgressKm = 2131886404;

  public static final int ViewLineStyle = 2131886812;

  public static final int XSpinnerStyle = 2131887161;

  public static final int mDialog = 2131887163;
}
