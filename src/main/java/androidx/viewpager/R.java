package androidx.viewpager;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int alpha = 2130968626;

    public static int font = 2130969212;

    public static int fontProviderAuthority = 2130969214;

    public static int fontProviderCerts = 2130969215;

    public static int fontProviderFetchStrategy = 2130969217;

    public static int fontProviderFetchTimeout = 2130969218;

    public static int fontProviderPackage = 2130969219;

    public static int fontProviderQuery = 2130969220;

    public static int fontStyle = 2130969222;

    public static int fontVariationSettings = 2130969223;

    public static int fontWeight = 2130969224;

    public static int ttcIndex = 2130970298;
  }

  public static final class color {
    private color() {}

    public static int notification_action_color_filter = 2131100747;

    public static int notification_icon_bg_color = 2131100748;

    public static int ripple_material_light = 2131100803;

    public static int secondary_text_default_material_light = 2131100809;
  }

  public static final class dimen {
    private dimen() {}

    public static int compat_button_inset_horizontal_material = 2131165323;

    public static int compat_button_inset_vertical_material = 2131165324;

    public static int compat_button_padding_horizontal_material = 2131165325;

    public static int compat_button_padding_vertical_material = 2131165326;

    public static int compat_control_corner_material = 2131165327;

    public static int compat_notification_large_icon_max_height = 2131165328;

    public static int compat_notification_large_icon_max_width = 2131165329;

    public static int notification_action_icon_size = 2131166081;

    public static int notification_action_text_size = 2131166082;

    public static int notification_big_circle_margin = 2131166083;

    public static int notification_content_margin_start = 2131166084;

    public static int notification_large_icon_height = 2131166085;

    public static int notification_large_icon_width = 2131166086;

    public static int notification_main_column_padding_top = 2131166087;

    public static int notification_media_narrow_margin = 2131166088;

    public static int notification_right_icon_size = 2131166089;

    public static int notification_right_side_padding_top = 2131166090;

    public static int notification_small_icon_background_padding = 2131166091;

    public static int notification_small_icon_size_as_large = 2131166092;

    public static int notification_subtext_size = 2131166093;

    public static int notification_top_pad = 2131166095;

    public static int notification_top_pad_large_text = 2131166096;
  }

  public static final class drawable {
    private drawable() {}

    public static int notification_action_background = 2131232287;

    public static int notification_bg = 2131232288;

    public static int notification_bg_low = 2131232289;

    public static int notification_bg_low_normal = 2131232290;

    public static int notification_bg_low_pressed = 2131232291;

    public static int notification_bg_normal = 2131232292;

    public static int notification_bg_normal_pressed = 2131232293;

    public static int notification_icon_background = 2131232294;

    public static int notification_template_icon_bg = 2131232296;

    public static int notification_template_icon_low_bg = 2131232297;

    public static int notification_tile_bg = 2131232298;

    public static int notify_panel_notification_icon_bg = 2131232299;
  }

  public static final class id {
    private id() {}

    public static int action_container = 2131361871;

    public static int action_divider = 2131361873;

    public static int action_image = 2131361874;

    public static int action_text = 2131361881;

    public static int actions = 2131361883;

    public static int async = 2131361919;

    public static int blocking = 2131361939;

    public static int chronometer = 2131362056;

    public static int forever = 2131362381;

    public static int icon = 2131362432;

    public static int icon_group = 2131362433;

    public static int info = 2131362541;

    public static int italic = 2131362548;

    public static int line1 = 2131362798;

    public static int line3 = 2131362799;

    public static int normal = 2131363128;

    public static int notification_background = 2131363130;

    public static int notification_main_column = 2131363131;

    public static int notification_main_column_container = 2131363132;

    public static int right_icon = 2131363297;

    public static int right_side = 2131363298;

    public static int tag_transition_group = 2131363666;

    public static int tag_unhandled_key_event_manager = 2131363667;

    public static int tag_unhandled_key_listeners = 2131363668;

    public static int text = 2131363670;

    public static int text2 = 2131363671;

    public static int time = 2131363777;

    public static int title = 2131363778;
  }

  public static final class integer {
    private integer() {}

    public static int status_bar_notification_info_maxnum = 2131427406;
  }

  public static final class layout {
    private layout() {}

    public static int notification_action = 2131558829;

    public static int notification_action_tombstone = 2131558830;

    public static int notification_template_custom_big = 2131558837;

    public static int notification_template_icon_group = 2131558838;

    public static int notification_template_part_chronometer = 2131558842;

    public static int notification_template_part_time = 2131558843;
  }

  public static final class string {
    private string() {}

    public static int status_bar_notification_info_overflow = 2131952347;
  }

  public static final class style {
    private style() {}

    public static int TextAppearance_Compat_Notification = 2132017665;

    public static int TextAppearance_Compat_Notification_Info = 2132017666;

    public static int TextAppearance_Compat_Notification_Line2 = 2132017668;

    public static int TextAppearance_Compat_Notification_Time = 2132017671;

    public static int TextAppearance_Compat_Notification_Title = 2132017673;

    public static int Widget_Compat_NotificationActionContainer = 2132018052;

    public static int Widget_Compat_NotificationActionText = 2132018053;
  }

  public static final class styleable {
    private styleable() {}

    public static int ColorStateListItem_alpha = 3;

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_color = 0;

    public static int ColorStateListItem_android_lStar = 2;

    public static int ColorStateListItem_lStar = 4;

    public static int FontFamilyFont_android_font = 0;

    public static int FontFamilyFont_android_fontStyle = 2;

    public static int FontFamilyFont_android_fontVariationSettings = 4;

    public static int FontFamilyFont_android_fontWeight = 1;

    public static int FontFamilyFont_android_ttcIndex = 3;

    public static int FontFamilyFont_font = 5;

    public static int FontFamilyFont_fontStyle = 6;

    public static int FontFamilyFont_fontVariationSettings = 7;

    public static int FontFamilyFont_fontWeight = 8;

    public static int FontFamilyFont_ttcIndex = 9;

    public static int FontFamily_fontProviderAuthority = 0;

    public static int FontFamily_fontProviderCerts = 1;

    public static int FontFamily_fontProviderFallbackQuery = 2;

    public static int FontFamily_fontProviderFetchStrategy = 3;

    public static int FontFamily_fontProviderFetchTimeout = 4;

    public static int FontFamily_fontProviderPackage = 5;

    public static int FontFamily_fontProviderQuery = 6;

    public static int FontFamily_fontProviderSystemFontFamily = 7;

    public static int GradientColorItem_android_color = 0;

    public static int GradientColorItem_android_offset = 1;

    public static int GradientColor_android_centerColor = 7;

    public static int GradientColor_android_centerX = 3;

    public static int GradientColor_android_centerY = 4;

    public static int GradientColor_android_endColor = 1;

    public static int GradientColor_android_endX = 10;

    public static int GradientColor_android_endY = 11;

    public static int GradientColor_android_gradientRadius = 5;

    public static int GradientColor_android_startColor = 0;

    public static int GradientColor_android_startX = 8;

    public static int GradientColor_android_startY = 9;

    public static int GradientColor_android_tileMode = 6;

    public static int GradientColor_android_type = 2;

    public static int[] ColorStateListItem = new int[] { 16843173, 16843551, 16844359, 2130968626, 2130969421 };

    public static int[] FontFamily = new int[] { 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221 };

    public static int[] FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969212, 2130969222, 2130969223, 2130969224, 2130970298 };

    public static int[] GradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

    public static int[] GradientColorItem = new int[] { 16843173, 16844052 };
  }
}
