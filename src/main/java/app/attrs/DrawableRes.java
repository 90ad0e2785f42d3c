/*
 * Declares six int constants, rising in value, that callers read by name and javac inlines.
 */
package app.attrs;

public final class DrawableRes{
  public static final int ic_base_back_black = 2131558404;

  public static final int ic_base_empty_view = 2131558405;

  public static final int ic_big_puas = 2131558406;

  public static final int ic_head = 2131558414;

  public static final int ic_suox = 2131558430;

  public static final int message_btn_setting = 2131558516;
}
