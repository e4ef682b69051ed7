package com.rennevio;

public final class R {

    public static final class string {
        public static int tv_time_before_topic = 2131953830;
        public static int tv_time_before_topic_seconds = 2131953831;
        public static int tv_time_date = 2131953832;
        public static int tv_time_is_too_short = 2131953833;
        public static int tv_time_is_up_about_mock = 2131953834;
        public static int tv_time_is_up_next = 2131953835;
        public static int tv_time_passed_ = 2131953836;
        public static int tv_time_passed_home_work = 2131953837;
        public static int tv_time_passed_mock = 2131953838;
        public static int tv_time_recording = 2131953839;
        public static int tv_time_used = 2131953840;
        public static int tv_time_zone = 2131953841;
        public static int tv_time_zone_null = 2131953842;
        public static int tv_timing_closure = 2131953843;
        public static int tv_title_anaysis = 2131953844;
        public static int tv_title_answer = 2131953845;
        public static int tv_title_comment = 2131953846;
        public static int tv_title_source = 2131953847;
        public static int tv_to_next_moment = 2131953848;
        public static int tv_today_have_no_data = 2131953849;
        public static int tv_today_per_prac = 2131953850;
        public static int tv_today_per_prac_count = 2131953851;
        public static int tv_today_per_prac_count_dark = 2131953852;
        public static int tv_today_per_prac_count_green = 2131953853;
        public static int tv_today_practice_time = 2131953854;
        public static int tv_today_record = 2131953855;
        public static int tv_tool_sass_teacher = 2131953857;
        public static int tv_tool_stream_prac = 2131953858;
        public static int tv_topic = 2131953859;
        public static int tv_topic_finished = 2131953860;
        public static int tv_topic_list = 2131953861;
        public static int tv_total = 2131953862;
        public static int tv_total_30 = 2131953863;
        public static int tv_total_ra = 2131953864;
        public static int tv_total_score = 2131953865;
        public static int tv_total_score_introduce = 2131953866;
        public static int tv_total_score_msg = 2131953867;
        public static int tv_totale_time_used = 2131953868;
        public static int tv_trans_for_vip = 2131953869;
        public static int tv_translate = 2131953870;
        public static int tv_translate_of_word = 2131953871;
        public static int tv_try_it_again = 2131953872;
        public static int tv_tuij_class = 2131953873;
        public static int tv_tutorial = 2131953874;
        public static int tv_type_machine = 2131953875;
        public static int tv_type_of_test = 2131953876;
        public static int tv_type_of_test_may = 2131953877;
        public static int tv_type_practice = 2131953878;
        public static int tv_uk = 2131953879;
        public static int tv_uk_prouns = 2131953880;
        public static int tv_unregister_account = 2131953881;
        public static int tv_unverified = 2131953882;
        public static int tv_unverified_phone = 2131953883;
        public static int tv_up_to_vip_to_use_this = 2131953884;
        public static int tv_updata_now = 2131953885;
        public static int tv_updata_time = 2131953886;
        public static int tv_update = 2131953887;
        public static int tv_update_jj = 2131953888;
        public static int tv_update_now = 2131953889;
        public static int tv_upgrade_to_vip = 2131953890;
        public static int tv_upgrade_vip_to_course = 2131953891;
        public static int tv_upgrade_vip_to_course_msg = 2131953892;
        public static int tv_us = 2131953893;
        public static int tv_us_prouns = 2131953894;
        public static int tv_use_now = 2131953895;
        public static int tv_use_now_new = 2131953896;
        public static int tv_use_to_scores = 2131953897;
        public static int tv_useful = 2131953898;
        public static int tv_useless = 2131953899;
        public static int tv_user_agreement_title = 2131953900;
        public static int tv_user_info = 2131953901;
        public static int tv_user_uuid = 2131953902;
        public static int tv_userinfo_weigui = 2131953903;
        public static int tv_verfity_email = 2131953904;
        public static int tv_verified = 2131953905;
        public static int tv_verifit_phone_t = 2131953906;
        public static int tv_verifity = 2131953907;
        public static int tv_verifity_to_like = 2131953908;
        public static int tv_verify_account = 2131953909;
        public static int tv_verify_account_to_score = 2131953910;
        public static int tv_verify_account_to_use = 2131953911;
        public static int tv_verify_email_failed = 2131953912;
        public static int tv_verify_now = 2131953913;
        public static int tv_veritfy_success = 2131953914;
        public static int tv_version_now = 2131953915;
        public static int tv_vertify_email_first = 2131953916;
        public static int tv_vertify_email_info = 2131953917;
        public static int tv_vertify_phone_first = 2131953918;
        public static int tv_vip = 2131953919;
        public static int tv_vip_big = 2131953920;
        public static int tv_vip_can_use_all_ = 2131953921;
        public static int tv_vip_center = 2131953922;
        public static int tv_vip_class = 2131953923;
        public static int tv_vip_course_t = 2131953924;
        public static int tv_vip_for_free = 2131953925;
        public static int tv_vip_for_free_new = 2131953926;
        public static int tv_vip_get_failed = 2131953927;
        public static int tv_vip_left_days = 2131953928;
        public static int tv_vip_mock_desc = 2131953929;
        public static int tv_vip_mock_title = 2131953930;
        public static int tv_vip_msg = 2131953931;
        public static int tv_vip_not_open = 2131953932;
        public static int tv_vip_of_apeuni = 2131953933;
        public static int tv_vip_plans = 2131953934;
        public static int tv_vip_privilege = 2131953935;
        public static int tv_vip_problem = 2131953936;
        public static int tv_vip_rand = 2131953937;
        public static int tv_vip_time_out = 2131953938;
        public static int tv_vocab = 2131953939;
        public static int tv_vocabulary_score = 2131953940;
        public static int tv_voice = 2131953941;
        public static int tv_voice_detail = 2131953942;
        public static int tv_waiting_ai_scores = 2131953943;
        public static int tv_waiting_fo_pay = 2131953944;
        public static int tv_waming = 2131953945;
        public static int tv_way_of_use = 2131953946;
        public static int tv_wd = 2131953947;
        public static int tv_web_plugin_more = 2131953948;
        public static int tv_web_plugin_msg_1 = 2131953949;
        public static int tv_web_plugin_title = 2131953950;
        public static int tv_web_plutin_msg_2 = 2131953951;
        public static int tv_web_plutin_msg_3 = 2131953952;
        public static int tv_wechat_num_have_copyed = 2131953953;
        public static int tv_word_added = 2131953954;
        public static int tv_word_check_null = 2131953955;
        public static int tv_word_get = 2131953956;
        public static int tv_word_have_add_to_book = 2131953957;
        public static int tv_word_have_remove_book = 2131953958;
        public static int tv_word_not_get = 2131953959;
        public static int tv_word_score_failed = 2131953960;
        public static int tv_word_type_listening = 2131953961;
        public static int tv_word_type_no_null = 2131953962;
        public static int tv_word_type_recite = 2131953963;
        public static int tv_write = 2131953964;
        public static int tv_write_ai_vip = 2131953965;
        public static int tv_write_ai_vip_btn = 2131953966;
        public static int tv_write_ai_vip_top = 2131953967;
        public static int tv_write_detail = 2131953968;
        public static int tv_write_score = 2131953969;
        public static int tv_write_title = 2131953970;
        public static int tv_write_way_detail = 2131953971;
        public static int tv_writing = 2131953972;
        public static int tv_writing_coupon = 2131953973;
        public static int tv_writing_no_null = 2131953974;
        public static int tv_wx_pay = 2131953975;
        public static int tv_yesday_practice_times = 2131953976;
        public static int tv_yestoday_per_prac = 2131953977;
        public static int tv_you_can_wait_30_to_60_second = 2131953978;
        public static int tv_you_course_have_days = 2131953979;
        public static int tv_you_course_have_time_out = 2131953980;
        public static int tv_you_get_it = 2131953981;
        public static int tv_you_get_vip = 2131953982;
        public static int tv_you_have_added_this_word = 2131953983;
        public static int tv_you_have_canceled = 2131953984;
        public static int tv_you_have_finished = 2131953985;
        public static int tv_you_have_got_freevip_many_days = 2131953986;
        public static int tv_you_have_listen_write_all = 2131953987;
        public static int tv_you_have_no_answer = 2131953988;
        public static int tv_you_have_no_course = 2131953989;
        public static int tv_you_have_no_courses = 2131953990;
        public static int tv_you_have_no_free_speaking = 2131953991;
        public static int tv_you_have_no_free_writing = 2131953992;
        public static int tv_you_have_no_logined_account = 2131953993;
        public static int tv_you_have_not_buy_course = 2131953994;
        public static int tv_you_have_order_not_pay = 2131953995;
        public static int tv_you_have_practiced = 2131953996;
        public static int tv_you_review_times = 2131953997;
        public static int tv_you_video_price = 2131953998;
        public static int tv_you_vip_have_days = 2131953999;
        public static int tv_you_vip_times = 2131954000;
        public static int tv_your_account_have_deleted = 2131954001;
        public static int tv_your_community = 2131954002;
        public static int tv_your_course_have_time_out = 2131954003;
        public static int tv_your_email_have_changed_please_login_again = 2131954004;
        public static int tv_your_got_score = 2131954005;
        public static int tv_your_memory_will_help_others = 2131954006;
        public static int tv_your_mock_score = 2131954007;
        public static int tv_your_voice = 2131954008;
        public static int tv_yours = 2131954009;
        public static int tv_zfb_pay = 2131954010;
        public static int umeng_socialize_sharetodouban = 2131954021;
        public static int umeng_socialize_sharetolinkin = 2131954022;
        public static int umeng_socialize_sharetorenren = 2131954023;
        public static int umeng_socialize_sharetosina = 2131954024;
        public static int umeng_socialize_sharetotencent = 2131954025;
        public static int umeng_socialize_sharetotwitter = 2131954026;

        private string() {
        }
    }

    public static final class style {
        public static int AnimationActivity = 2132017163;
        public static int AppTheme = 2132017164;
        public static int AppTheme_Toolbar = 2132017165;
        public static int AppTheme_learn = 2132017166;
        public static int Dialog = 2132017451;
        public static int LockScreenTheme = 2132017485;
        public static int MyDialogStyle = 2132017506;
        public static int TextViewStyle = 2132017751;
        public static int TextViewStyleNew = 2132017752;
        public static int Theme_UMDefault = 2132017862;
        public static int edit_text_input = 2132018366;
        public static int progressbar = 2132018369;
        public static int progressbar_mock = 2132018370;
        public static int progressbar_web = 2132018371;
        public static int style_pupwindow = 2132018372;
        public static int umeng_socialize_popup_dialog = 2132018379;
        public static int word_listen = 2132018383;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ArcSeekBar = {2130968638, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643,
                2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651,
                2130968652, 2130968653, 2130968654};
        public static int ArcSeekBar_arc_border_color;
        public static int ArcSeekBar_arc_border_width = 1;
        public static int ArcSeekBar_arc_colors = 2;
        public static int ArcSeekBar_arc_max = 3;
        public static int ArcSeekBar_arc_min = 4;
        public static int ArcSeekBar_arc_open_angle = 5;
        public static int ArcSeekBar_arc_progress = 6;
        public static int ArcSeekBar_arc_rotate_angle = 7;
        public static int ArcSeekBar_arc_shadow_color = 8;
        public static int ArcSeekBar_arc_shadow_radius = 9;
        public static int ArcSeekBar_arc_thumb_color = 10;
        public static int ArcSeekBar_arc_thumb_mode = 11;
        public static int ArcSeekBar_arc_thumb_radius = 12;
        public static int ArcSeekBar_arc_thumb_shadow_color = 13;
        public static int ArcSeekBar_arc_thumb_shadow_radius = 14;
        public static int ArcSeekBar_arc_thumb_width = 15;
        public static int ArcSeekBar_arc_width = 16;
        public static int[] ColorStrikeThroughTextView = {2130969087, 2130970051, 2130970052};
        public static int ColorStrikeThroughTextView_drawStrikeThrough;
        public static int ColorStrikeThroughTextView_strikeThroughColor = 1;
        public static int ColorStrikeThroughTextView_strikeThroughWidth = 2;
        public static int[] CustomCircleProgressBar = {2130969064, 2130969122, 2130969342, 2130969612, 2130969722,
                2130969723, 2130969777, 2130969780, 2130969781, 2130969782, 2130969783, 2130970037};
        public static int CustomCircleProgressBar_direction;
        public static int CustomCircleProgressBar_end_color = 1;
        public static int CustomCircleProgressBar_inside_color = 2;
        public static int CustomCircleProgressBar_max_progress = 3;
        public static int CustomCircleProgressBar_outside_color = 4;
        public static int CustomCircleProgressBar_outside_radius = 5;
        public static int CustomCircleProgressBar_progress = 6;
        public static int CustomCircleProgressBar_progress_insde_width = 7;
        public static int CustomCircleProgressBar_progress_text_color = 8;
        public static int CustomCircleProgressBar_progress_text_size = 9;
        public static int CustomCircleProgressBar_progress_width = 10;
        public static int CustomCircleProgressBar_start_color = 11;
        public static int[] IndicatorSeekBar = {2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353,
                2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361,
                2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369,
                2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377,
                2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385};
        public static int IndicatorSeekBar_isb_clear_default_padding;
        public static int IndicatorSeekBar_isb_indicator_color = 1;
        public static int IndicatorSeekBar_isb_indicator_content_layout = 2;
        public static int IndicatorSeekBar_isb_indicator_text_color = 3;
        public static int IndicatorSeekBar_isb_indicator_text_size = 4;
        public static int IndicatorSeekBar_isb_indicator_top_content_layout = 5;
        public static int IndicatorSeekBar_isb_max = 6;
        public static int IndicatorSeekBar_isb_min = 7;
        public static int IndicatorSeekBar_isb_only_thumb_draggable = 8;
        public static int IndicatorSeekBar_isb_progress = 9;
        public static int IndicatorSeekBar_isb_progress_value_float = 10;
        public static int IndicatorSeekBar_isb_r2l = 11;
        public static int IndicatorSeekBar_isb_seek_smoothly = 12;
        public static int IndicatorSeekBar_isb_show_indicator = 13;
        public static int IndicatorSeekBar_isb_show_thumb_text = 14;
        public static int IndicatorSeekBar_isb_show_tick_marks_type = 15;
        public static int IndicatorSeekBar_isb_show_tick_texts = 16;
        public static int IndicatorSeekBar_isb_thumb_adjust_auto = 17;
        public static int IndicatorSeekBar_isb_thumb_color = 18;
        public static int IndicatorSeekBar_isb_thumb_drawable = 19;
        public static int IndicatorSeekBar_isb_thumb_size = 20;
        public static int IndicatorSeekBar_isb_thumb_text_color = 21;
        public static int IndicatorSeekBar_isb_tick_marks_color = 22;
        public static int IndicatorSeekBar_isb_tick_marks_drawable = 23;
        public static int IndicatorSeekBar_isb_tick_marks_ends_hide = 24;
        public static int IndicatorSeekBar_isb_tick_marks_size = 25;
        public static int IndicatorSeekBar_isb_tick_marks_swept_hide = 26;
        public static int IndicatorSeekBar_isb_tick_texts_array = 27;
        public static int IndicatorSeekBar_isb_tick_texts_color = 28;
        public static int IndicatorSeekBar_isb_tick_texts_size = 29;
        public static int IndicatorSeekBar_isb_tick_texts_typeface = 30;
        public static int IndicatorSeekBar_isb_ticks_count = 31;
        public static int IndicatorSeekBar_isb_track_background_color = 32;
        public static int IndicatorSeekBar_isb_track_background_size = 33;
        public static int IndicatorSeekBar_isb_track_progress_color = 34;
        public static int IndicatorSeekBar_isb_track_progress_size = 35;
        public static int IndicatorSeekBar_isb_track_rounded_corners = 36;
        public static int IndicatorSeekBar_isb_user_seekable = 37;
        public static int[] SemiCircleView = {2130969884, 2130969885, 2130969886, 2130969887};
        public static int SemiCircleView_se_animationTime;
        public static int SemiCircleView_se_backgroungColor = 1;
        public static int SemiCircleView_se_deepColor = 2;
        public static int SemiCircleView_se_distanceRatio = 3;
        public static int[] SuperCircleView = {2130968891, 2130969347, 2130969611, 2130969640, 2130969817, 2130969818,
                2130969819, 2130969893, 2130969894};
        public static int SuperCircleView_circle_color;
        public static int SuperCircleView_is_show_select = 1;
        public static int SuperCircleView_max_circle_color = 2;
        public static int SuperCircleView_min_circle_radio = 3;
        public static int SuperCircleView_ring_color_select = 4;
        public static int SuperCircleView_ring_normal_color = 5;
        public static int SuperCircleView_ring_width = 6;
        public static int SuperCircleView_selec_angle = 7;
        public static int SuperCircleView_select = 8;
        public static int[] pickerview = {2130970343, 2130970344, 2130970345, 2130970346, 2130970347, 2130970348,
                2130970349};
        public static int pickerview_wheelview_dividerColor;
        public static int pickerview_wheelview_dividerWidth = 1;
        public static int pickerview_wheelview_gravity = 2;
        public static int pickerview_wheelview_lineSpacingMultiplier = 3;
        public static int pickerview_wheelview_textColorCenter = 4;
        public static int pickerview_wheelview_textColorOut = 5;
        public static int pickerview_wheelview_textSize = 6;

        private styleable() {
        }
    }

    public static final class xml {
        public static int file_paths = 2132148224;

        private xml() {
        }
    }
}
