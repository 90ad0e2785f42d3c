/*
 * Declares seven int constants in two consecutive runs, 2131820587 to 2131820589 and 2131820797 to
 * 2131820800, that callers read by name.
 */
package app.attrs;

public final class StringRes {
  public static final int base_str_empty = 2131820587;

  public static final int base_str_net_err = 2131820588;

  public static final int base_str_normal_msg = 2131820589;

  public static final int str_cancle = 2131820797;

  public static final int str_digits = 2131820798;

  public static final int str_download_progress = 2131820799;

  public static final int str_input_content = 2131820800;
}
