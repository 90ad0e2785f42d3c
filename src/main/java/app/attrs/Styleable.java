/*
 * Holds, for each custom view or binding target, an int array of attribute resource ids and a set
 * of int constants that give the position of each attribute inside its array. When an array is
 * passed to Context.obtainStyledAttributes, the returned TypedArray has one slot per array entry
 * in the same order, and callers read those slots through the matching constants. Each constant's
 * value is therefore the position of its attribute in the array named by its prefix, not an id of
 * its own. Nothing is computed at run time, so any edit to an array's order or length must be
 * matched by renumbering the constants that share its prefix.
 */
package app.attrs;

public final class Styleable {
  /**
   * Attributes read for adapter-backed views, read through the AdapterView_ constants 0 to 8.
   * adapter, itemView and items also appear in the ViewPager array, but at different positions
   * there, so the constants of one group cannot be used on a TypedArray obtained with the other.
   */
  public static final int[] AdapterView = new int[] {
      R.attr.adapter, R.attr.dropDownItemView, R.attr.itemIds, R.attr.itemIsEnabled, R.attr.itemView,
      R.attr.items, R.attr.onLoadMoreCommand, R.attr.onScrollChangeCommand, R.attr.onScrollStateChangedCommand
  };

  /**
   * Five entries, read through the AutoLinkStyleTextView_AutoLinkStyleTextView_ constants 0 to 4;
   * the constant names repeat the prefix because the attribute names themselves begin with it.
   */
  public static final int[] AutoLinkStyleTextView = new int[] {
      R.attr.AutoLinkStyleTextView_default_color, R.attr.AutoLinkStyleTextView_has_under_line,
      R.attr.AutoLinkStyleTextView_start_image, R.attr.AutoLinkStyleTextView_text_value,
      R.attr.AutoLinkStyleTextView_type
  };

  /**
   * Six entries, indexed 0 to 5 by the Banner_ constants, with type last at 5.
   */
  public static final int[] Banner = new int[] {
      R.attr.bannerData, R.attr.bannerHomeData, R.attr.bannerMusicStoreData, R.attr.bannerPopularData,
      R.attr.bannerTime, R.attr.type
  };

  /**
   * Three entries, read through HeaderBar_rightText (0), HeaderBar_rightTextColor (1) and
   * HeaderBar_titleText (2).
   */
  public static final int[] HeaderBar = new int[] {
      R.attr.rightText, R.attr.rightTextColor, R.attr.titleText
  };

  /**
   * The largest app-only group, at 24 entries, so the ImageView_ constants run from 0 to 23. For
   * example, reading slot ImageView_url (23) gets the value for R.attr.url, the last entry, and
   * slot ImageView_appSrcUrl (0) gets the first.
   */
  public static final int[] ImageView = new int[] {
      R.attr.appSrcUrl, R.attr.blurnum, R.attr.blursampling, R.attr.errorRes, R.attr.headImag,
      R.attr.imagerRes, R.attr.imgRound, R.attr.isblur, R.attr.isshowres, R.attr.isshowround, R.attr.leftBottom,
      R.attr.leftTop, R.attr.onFailureCommand, R.attr.onSuccessCommand, R.attr.placeholderRes, R.attr.request_height,
      R.attr.request_width, R.attr.rightBottom, R.attr.rightTop, R.attr.rounddp, R.attr.roundplaceholderRes,
      R.attr.showresid, R.attr.srcFileUrl, R.attr.url
  };

  /**
   * The six attributes here also end the View array, but shifted by two because View starts with
   * two framework attributes: onClickCommand is 2 through LinearLayout_onClickCommand and 4
   * through View_onClickCommand.
   */
  public static final int[] LinearLayout = new int[] {
      R.attr.currentView, R.attr.isThrottleFirst, R.attr.onClickCommand, R.attr.onFocusChangeCommand,
      R.attr.onLongClickCommand, R.attr.onTouchCommand
  };

  /**
   * Four entries, indexed 0 to 3 by the MyVideoView_ constants in the order listed.
   */
  public static final int[] MyVideoView = new int[] {
      R.attr.isPlayVideo, R.attr.isVideoModel, R.attr.mimg_Url, R.attr.video_URl
  };

  /**
   * Single-entry groups such as this one have one constant, always 0.
   */
  public static final int[] RatingBar = new int[] {
      R.attr.ratingChanged
  };

  /**
   * Mixes framework attributes from android.R.attr with app attributes from R.attr in one array;
   * the three framework ids come first, so the app attributes start at position 3 and end at
   * stackFromEnd, 15.
   */
  public static final int[] RecyclerView = new int[] {
      android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability,
      R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable,
      R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.itemAnimator,
      R.attr.itemBinding, R.attr.itemTouchHelperCallBack, R.attr.layoutManager, R.attr.lineManager,
      R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd
  };

  /**
   * One entry, read through ScaleHeightLayout_scaleHeight, which is 0.
   */
  public static final int[] ScaleHeightLayout = new int[] {
      R.attr.scaleHeight
  };

  /**
   * One entry, read through ScaleLayout_scale, which is 0.
   */
  public static final int[] ScaleLayout = new int[] {
      R.attr.scale
  };

  /**
   * Thirty-nine entries, the two framework clipping attributes first, then onLoadMore and
   * onRefresh, then the srl-prefixed options; the SmartRefreshLayout_ constants run from 0 to 38
   * in this order.
   */
  public static final int[] SmartRefreshLayout = new int[] {
      android.R.attr.clipChildren, android.R.attr.clipToPadding, R.attr.onLoadMore, R.attr.onRefresh,
      R.attr.srlAccentColor, R.attr.srlDisableContentWhenLoading, R.attr.srlDisableContentWhenRefresh,
      R.attr.srlDragRate, R.attr.srlEnableAutoLoadMore, R.attr.srlEnableClipFooterWhenFixedBehind,
      R.attr.srlEnableClipHeaderWhenFixedBehind, R.attr.srlEnableFooterFollowWhenLoadFinished,
      R.attr.srlEnableFooterFollowWhenNoMoreData, R.attr.srlEnableFooterTranslationContent,
      R.attr.srlEnableHeaderTranslationContent, R.attr.srlEnableLoadMore, R.attr.srlEnableLoadMoreWhenContentNotFull,
      R.attr.srlEnableNestedScrolling, R.attr.srlEnableOverScrollBounce, R.attr.srlEnableOverScrollDrag,
      R.attr.srlEnablePreviewInEditMode, R.attr.srlEnablePureScrollMode, R.attr.srlEnableRefresh,
      R.attr.srlEnableScrollContentWhenLoaded, R.attr.srlEnableScrollContentWhenRefreshed, R.attr.srlFixedFooterViewId,
      R.attr.srlFixedHeaderViewId, R.attr.srlFooterHeight, R.attr.srlFooterInsetStart, R.attr.srlFooterMaxDragRate,
      R.attr.srlFooterTranslationViewId, R.attr.srlFooterTriggerRate, R.attr.srlHeaderHeight,
      R.attr.srlHeaderInsetStart, R.attr.srlHeaderMaxDragRate, R.attr.srlHeaderTranslationViewId,
      R.attr.srlHeaderTriggerRate, R.attr.srlPrimaryColor, R.attr.srlReboundDuration
  };

  /**
   * One entry, read through StatusBarHeightView_use_type at 0.
   */
  public static final int[] StatusBarHeightView = new int[] {
      R.attr.use_type
  };

  /**
   * Two entries: the refresh command at 0 and refreshing at 1.
   */
  public static final int[] SwipeRefreshLayout = new int[] {
      R.attr.onRefreshCommand, R.attr.refreshing
  };

  /**
   * Eight entries; the four draw attributes sit together at positions 2 to 5 between the
   * text-change commands.
   */
  public static final int[] TextView = new int[] {
      R.attr.afterTextChangedCommand, R.attr.beforeTextChangedCommand, R.attr.drawBottom, R.attr.drawLeft,
      R.attr.drawRight, R.attr.drawTop, R.attr.onTextChangedCommand, R.attr.textChanged
  };

  /**
   * Ten entries, indexed 0 to 9 by the UpdateAppNumberProgressBar_ constants in the order listed.
   */
  public static final int[] UpdateAppNumberProgressBar = new int[] {
      R.attr.progress_current, R.attr.progress_max, R.attr.progress_reached_bar_height, R.attr.progress_reached_color,
      R.attr.progress_text_color, R.attr.progress_text_offset, R.attr.progress_text_size,
      R.attr.progress_text_visibility, R.attr.progress_unreached_bar_height, R.attr.progress_unreached_color
  };

  /**
   * Holds two distinct theme attributes, the framework one from android.R.attr at position 0 and
   * the app one from R.attr at position 10; they are different ids, so each is read through its
   * own constant.
   */
  public static final int[] View = new int[] {
      android.R.attr.theme, android.R.attr.focusable, R.attr.currentView, R.attr.isThrottleFirst, R.attr.onClickCommand,
      R.attr.onFocusChangeCommand, R.attr.onLongClickCommand, R.attr.onTouchCommand, R.attr.paddingEnd,
      R.attr.paddingStart, R.attr.theme
  };

  /**
   * Seven entries; adapter, itemView and items are 0, 1 and 2 here, while in AdapterView they are
   * 0, 4 and 5.
   */
  public static final int[] ViewPager = new int[] {
      R.attr.adapter, R.attr.itemView, R.attr.items, R.attr.onPageScrollStateChangedCommand,
      R.attr.onPageScrolledCommand, R.attr.onPageSelectedCommand, R.attr.pageTitles
  };

  /**
   * One entry, read through WebView_render at 0.
   */
  public static final int[] WebView = new int[] {
      R.attr.render
  };

  /**
   * Positions into AdapterView; each value equals the entry's place in that array, counted from 0.
   */
  public static final int AdapterView_adapter = 0;

  public static final int AdapterView_dropDownItemView = 1;

  public static final int AdapterView_itemIds = 2;

  public static final int AdapterView_itemIsEnabled = 3;

  public static final int AdapterView_itemView = 4;

  public static final int AdapterView_items = 5;

  public static final int AdapterView_onLoadMoreCommand = 6;

  public static final int AdapterView_onScrollChangeCommand = 7;

  public static final int AdapterView_onScrollStateChangedCommand = 8;

  /**
   * Positions into AutoLinkStyleTextView, 0 through 4.
   */
  public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_default_color = 0;

  public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_has_under_line = 1;

  public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_start_image = 2;

  public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_text_value = 3;

  public static final int AutoLinkStyleTextView_AutoLinkStyleTextView_type = 4;

  /**
   * Positions into Banner; Banner_type at 5 is the last slot of the six.
   */
  public static final int Banner_bannerData = 0;

  public static final int Banner_bannerHomeData = 1;

  public static final int Banner_bannerMusicStoreData = 2;

  public static final int Banner_bannerPopularData = 3;

  public static final int Banner_bannerTime = 4;

  public static final int Banner_type = 5;

  /**
   * Positions into HeaderBar, 0 through 2.
   */
  public static final int HeaderBar_rightText = 0;

  public static final int HeaderBar_rightTextColor = 1;

  public static final int HeaderBar_titleText = 2;

  /**
   * Positions into ImageView, one per entry and in the same alphabetical order as the array, from
   * 0 to 23.
   */
  public static final int ImageView_appSrcUrl = 0;

  public static final int ImageView_blurnum = 1;

  public static final int ImageView_blursampling = 2;

  public static final int ImageView_errorRes = 3;

  public static final int ImageView_headImag = 4;

  public static final int ImageView_imagerRes = 5;

  public static final int ImageView_imgRound = 6;

  public static final int ImageView_isblur = 7;

  public static final int ImageView_isshowres = 8;

  public static final int ImageView_isshowround = 9;

  public static final int ImageView_leftBottom = 10;

  public static final int ImageView_leftTop = 11;

  public static final int ImageView_onFailureCommand = 12;

  public static final int ImageView_onSuccessCommand = 13;

  public static final int ImageView_placeholderRes = 14;

  public static final int ImageView_request_height = 15;

  public static final int ImageView_request_width = 16;

  public static final int ImageView_rightBottom = 17;

  public static final int ImageView_rightTop = 18;

  public static final int ImageView_rounddp = 19;

  public static final int ImageView_roundplaceholderRes = 20;

  public static final int ImageView_showresid = 21;

  public static final int ImageView_srcFileUrl = 22;

  public static final int ImageView_url = 23;

  /**
   * Positions into LinearLayout, 0 through 5; they must not be used on a TypedArray obtained with
   * View even though the attribute names match.
   */
  public static final int LinearLayout_currentView = 0;

  public static final int LinearLayout_isThrottleFirst = 1;

  public static final int LinearLayout_onClickCommand = 2;

  public static final int LinearLayout_onFocusChangeCommand = 3;

  public static final int LinearLayout_onLongClickCommand = 4;

  public static final int LinearLayout_onTouchCommand = 5;

  /**
   * Positions into MyVideoView, 0 through 3.
   */
  public static final int MyVideoView_isPlayVideo = 0;

  public static final int MyVideoView_isVideoModel = 1;

  public static final int MyVideoView_mimg_Url = 2;

  public static final int MyVideoView_video_URl = 3;

  /**
   * Only position of the one-entry RatingBar array.
   */
  public static final int RatingBar_ratingChanged = 0;

  /**
   * The RecyclerView constants are declared by name rather than by value, so android_clipToPadding
   * (1) and android_descendantFocusability (2) appear before android_orientation (0); only the
   * values need to match the array.
   */
  public static final int RecyclerView_android_clipToPadding = 1;

  public static final int RecyclerView_android_descendantFocusability = 2;

  /**
   * orientation is the first entry of RecyclerView, so its slot is 0.
   */
  public static final int RecyclerView_android_orientation = 0;

  public static final int RecyclerView_fastScrollEnabled = 3;

  public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

  public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

  public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;

  public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;

  public static final int RecyclerView_itemAnimator = 8;

  public static final int RecyclerView_itemBinding = 9;

  public static final int RecyclerView_itemTouchHelperCallBack = 10;

  public static final int RecyclerView_layoutManager = 11;

  public static final int RecyclerView_lineManager = 12;

  public static final int RecyclerView_reverseLayout = 13;

  public static final int RecyclerView_spanCount = 14;

  public static final int RecyclerView_stackFromEnd = 15;

  /**
   * Sole position of ScaleHeightLayout.
   */
  public static final int ScaleHeightLayout_scaleHeight = 0;

  /**
   * Sole position of ScaleLayout.
   */
  public static final int ScaleLayout_scale = 0;

  /**
   * Positions into SmartRefreshLayout; clipToPadding is 1 here, the same value as in RecyclerView,
   * because both arrays place it second.
   */
  public static final int SmartRefreshLayout_android_clipChildren = 0;

  public static final int SmartRefreshLayout_android_clipToPadding = 1;

  public static final int SmartRefreshLayout_onLoadMore = 2;

  public static final int SmartRefreshLayout_onRefresh = 3;

  public static final int SmartRefreshLayout_srlAccentColor = 4;

  public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 5;

  public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 6;

  public static final int SmartRefreshLayout_srlDragRate = 7;

  public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 8;

  public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 9;

  public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 10;

  public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 11;

  public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 12;

  public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 13;

  public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 14;

  public static final int SmartRefreshLayout_srlEnableLoadMore = 15;

  public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 16;

  public static final int SmartRefreshLayout_srlEnableNestedScrolling = 17;

  public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 18;

  public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 19;

  public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 20;

  public static final int SmartRefreshLayout_srlEnablePureScrollMode = 21;

  public static final int SmartRefreshLayout_srlEnableRefresh = 22;

  public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 23;

  public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 24;

  public static final int SmartRefreshLayout_srlFixedFooterViewId = 25;

  public static final int SmartRefreshLayout_srlFixedHeaderViewId = 26;

  public static final int SmartRefreshLayout_srlFooterHeight = 27;

  public static final int SmartRefreshLayout_srlFooterInsetStart = 28;

  public static final int SmartRefreshLayout_srlFooterMaxDragRate = 29;

  public static final int SmartRefreshLayout_srlFooterTranslationViewId = 30;

  public static final int SmartRefreshLayout_srlFooterTriggerRate = 31;

  public static final int SmartRefreshLayout_srlHeaderHeight = 32;

  public static final int SmartRefreshLayout_srlHeaderInsetStart = 33;

  public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 34;

  public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 35;

  public static final int SmartRefreshLayout_srlHeaderTriggerRate = 36;

  public static final int SmartRefreshLayout_srlPrimaryColor = 37;

  /**
   * srlReboundDuration is the 39th and last entry of SmartRefreshLayout, so its position is 38.
   */
  public static final int SmartRefreshLayout_srlReboundDuration = 38;

  /**
   * Sole position of StatusBarHeightView.
   */
  public static final int StatusBarHeightView_use_type = 0;

  /**
   * Positions into SwipeRefreshLayout, 0 and 1.
   */
  public static final int SwipeRefreshLayout_onRefreshCommand = 0;

  public static final int SwipeRefreshLayout_refreshing = 1;

  /**
   * Positions into TextView, 0 through 7, matching the array order rather than grouping the
   * commands together.
   */
  public static final int TextView_afterTextChangedCommand = 0;

  public static final int TextView_beforeTextChangedCommand = 1;

  public static final int TextView_drawBottom = 2;

  public static final int TextView_drawLeft = 3;

  public static final int TextView_drawRight = 4;

  public static final int TextView_drawTop = 5;

  public static final int TextView_onTextChangedCommand = 6;

  public static final int TextView_textChanged = 7;

  /**
   * Positions into UpdateAppNumberProgressBar, 0 through 9.
   */
  public static final int UpdateAppNumberProgressBar_progress_current = 0;

  public static final int UpdateAppNumberProgressBar_progress_max = 1;

  public static final int UpdateAppNumberProgressBar_progress_reached_bar_height = 2;

  public static final int UpdateAppNumberProgressBar_progress_reached_color = 3;

  public static final int UpdateAppNumberProgressBar_progress_text_color = 4;

  public static final int UpdateAppNumberProgressBar_progress_text_offset = 5;

  public static final int UpdateAppNumberProgressBar_progress_text_size = 6;

  public static final int UpdateAppNumberProgressBar_progress_text_visibility = 7;

  public static final int UpdateAppNumberProgressBar_progress_unreached_bar_height = 8;

  public static final int UpdateAppNumberProgressBar_progress_unreached_color = 9;

  /**
   * View_android_focusable (1) is declared before View_android_theme (0); only the values need to
   * match the View array, where the framework theme comes first and focusable second.
   */
  public static final int View_android_focusable = 1;

  public static final int View_android_theme = 0;

  public static final int View_currentView = 2;

  public static final int View_isThrottleFirst = 3;

  public static final int View_onClickCommand = 4;

  public static final int View_onFocusChangeCommand = 5;

  public static final int View_onLongClickCommand = 6;

  public static final int View_onTouchCommand = 7;

  public static final int View_paddingEnd = 8;

  public static final int View_paddingStart = 9;

  /**
   * The app theme attribute is the last entry of View, so its position is 10, separate from
   * View_android_theme at 0.
   */
  public static final int View_theme = 10;

  /**
   * Positions into ViewPager, 0 through 6.
   */
  public static final int ViewPager_adapter = 0;

  public static final int ViewPager_itemView = 1;

  public static final int ViewPager_items = 2;

  public static final int ViewPager_onPageScrollStateChangedCommand = 3;

  public static final int ViewPager_onPageScrolledCommand = 4;

  public static final int ViewPager_onPageSelectedCommand = 5;

  public static final int ViewPager_pageTitles = 6;

  /**
   * Sole position of WebView.
   */
  public static final int WebView_render = 0;
}
