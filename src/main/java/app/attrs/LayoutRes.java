/*
 * Declares nine int constants, rising in value with gaps, that callers read by name; as
 * compile-time constants javac inlines them into each caller.
 */
package app.attrs;

public final class LayoutRes {
  public static final int activity_container = 2131427358;

  public static final int dialog_share_action = 2131427398;

  public static final int dialog_share_layout = 2131427399;

  public static final int item_banner = 2131427410;

  public static final int item_banner_launcher = 2131427411;

  public static final int layout_header_bar = 2131427418;

  public static final int ncpa_music_controller = 2131427474;

  public static final int progress_km = 2131427497;

  public static final int window_audio = 2131427551;
}
