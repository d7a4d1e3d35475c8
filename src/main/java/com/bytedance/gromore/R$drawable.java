/*
 * Maps drawable names to fixed int resource identifiers in the shape of an Android R class, so
 * other code can pass a name-checked constant to the platform's resource APIs instead of a bare
 * number. The class has no state beyond these constants and cannot be instantiated, so there is no
 * call order to respect. Each field is a static final int initialized with a literal, which makes
 * it a compile-time constant that the Java compiler copies into every class that reads it. The
 * fields run in alphabetical order and their values rise strictly with them, so no two names share
 * a number.
 */
package com.bytedance.gromore;

/**
 * Declared final with only static members, so the list cannot be extended by subclassing. A new
 * entry needs a field here whose value matches an entry in the app's resource table, because at
 * run time the platform resolves the number, not the name. Readers get a copy of the literal when
 * they are compiled, so changing a value here has no effect on classes already built against the
 * old value until they are rebuilt.
 */
public final class R$drawable {
   /**
    * The abc_ block runs from here down to abc_vector_test and spans 2131230767 to 2131230855.
    * That range holds 89 numbers, of which 84 are used. The five unused ones are 2131230771,
    * 2131230777 and 2131230787 through 2131230789. Code must not assume that the value one above a
    * constant names a drawable.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131230767;
   public static final int abc_action_bar_item_background_material = 2131230768;
   public static final int abc_btn_borderless_material = 2131230769;
   public static final int abc_btn_check_material = 2131230770;
   /**
    * The sequence skips one number here. abc_btn_check_material is 2131230770 and this field is
    * 2131230772, so 2131230771 has no name in this class. Arithmetic on neighbouring IDs would
    * land on a number this class does not define.
    */
   public static final int abc_btn_check_to_on_mtrl_000 = 2131230772;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131230773;
   public static final int abc_btn_colored_material = 2131230774;
   public static final int abc_btn_default_mtrl_shape = 2131230775;
   public static final int abc_btn_radio_material = 2131230776;
   /**
    * The same one-step skip occurs here: 2131230776 is followed by 2131230778, leaving 2131230777
    * unnamed.
    */
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131230778;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131230779;
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230780;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230781;
   public static final int abc_cab_background_internal_bg = 2131230782;
   public static final int abc_cab_background_top_material = 2131230783;
   public static final int abc_cab_background_top_mtrl_alpha = 2131230784;
   public static final int abc_control_background_material = 2131230785;
   public static final int abc_dialog_material_background = 2131230786;
   /**
    * Three numbers, 2131230787 to 2131230789, lie between the previous field and this one. The
    * order still holds even where the run is not contiguous.
    */
   public static final int abc_edit_text_material = 2131230790;
   public static final int abc_ic_ab_back_material = 2131230791;
   public static final int abc_ic_arrow_drop_right_black_24dp = 2131230792;
   public static final int abc_ic_clear_material = 2131230793;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230794;
   public static final int abc_ic_go_search_api_material = 2131230795;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230796;
   public static final int abc_ic_menu_cut_mtrl_alpha = 2131230797;
   public static final int abc_ic_menu_overflow_material = 2131230798;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230799;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230800;
   public static final int abc_ic_menu_share_mtrl_alpha = 2131230801;
   public static final int abc_ic_search_api_material = 2131230802;
   public static final int abc_ic_star_black_16dp = 2131230803;
   public static final int abc_ic_star_black_36dp = 2131230804;
   public static final int abc_ic_star_black_48dp = 2131230805;
   public static final int abc_ic_star_half_black_16dp = 2131230806;
   public static final int abc_ic_star_half_black_36dp = 2131230807;
   public static final int abc_ic_star_half_black_48dp = 2131230808;
   public static final int abc_ic_voice_search_api_material = 2131230809;
   public static final int abc_item_background_holo_dark = 2131230810;
   public static final int abc_item_background_holo_light = 2131230811;
   public static final int abc_list_divider_material = 2131230812;
   public static final int abc_list_divider_mtrl_alpha = 2131230813;
   public static final int abc_list_focused_holo = 2131230814;
   public static final int abc_list_longpressed_holo = 2131230815;
   public static final int abc_list_pressed_holo_dark = 2131230816;
   public static final int abc_list_pressed_holo_light = 2131230817;
   public static final int abc_list_selector_background_transition_holo_dark = 2131230818;
   public static final int abc_list_selector_background_transition_holo_light = 2131230819;
   public static final int abc_list_selector_disabled_holo_dark = 2131230820;
   public static final int abc_list_selector_disabled_holo_light = 2131230821;
   public static final int abc_list_selector_holo_dark = 2131230822;
   public static final int abc_list_selector_holo_light = 2131230823;
   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230824;
   public static final int abc_popup_background_mtrl_mult = 2131230825;
   public static final int abc_ratingbar_indicator_material = 2131230826;
   public static final int abc_ratingbar_material = 2131230827;
   public static final int abc_ratingbar_small_material = 2131230828;
   public static final int abc_scrubber_control_off_mtrl_alpha = 2131230829;
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230830;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230831;
   public static final int abc_scrubber_primary_mtrl_alpha = 2131230832;
   public static final int abc_scrubber_track_mtrl_alpha = 2131230833;
   public static final int abc_seekbar_thumb_material = 2131230834;
   public static final int abc_seekbar_tick_mark_material = 2131230835;
   public static final int abc_seekbar_track_material = 2131230836;
   public static final int abc_spinner_mtrl_am_alpha = 2131230837;
   public static final int abc_spinner_textfield_background_material = 2131230838;
   public static final int abc_switch_thumb_material = 2131230839;
   public static final int abc_switch_track_mtrl_alpha = 2131230840;
   public static final int abc_tab_indicator_material = 2131230841;
   public static final int abc_tab_indicator_mtrl_alpha = 2131230842;
   public static final int abc_text_cursor_material = 2131230843;
   public static final int abc_text_select_handle_left_mtrl_dark = 2131230844;
   public static final int abc_text_select_handle_left_mtrl_light = 2131230845;
   public static final int abc_text_select_handle_middle_mtrl_dark = 2131230846;
   public static final int abc_text_select_handle_middle_mtrl_light = 2131230847;
   public static final int abc_text_select_handle_right_mtrl_dark = 2131230848;
   public static final int abc_text_select_handle_right_mtrl_light = 2131230849;
   public static final int abc_textfield_activated_mtrl_alpha = 2131230850;
   public static final int abc_textfield_default_mtrl_alpha = 2131230851;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131230852;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131230853;
   public static final int abc_textfield_search_material = 2131230854;
   public static final int abc_vector_test = 2131230855;
   /**
    * The value jumps by 62 here, from 2131230855 to 2131230917, so the abc_ block and the entries
    * after it are not adjacent ranges. Among this class's constants, the check id >=
    * abc_ab_share_pack_mtrl_alpha && id <= abc_vector_test matches only the abc_ fields.
    */
   public static final int bg_round_blue = 2131230917;
   public static final int bg_round_white = 2131230920;
   /**
    * Another wide jump, from 2131230920 to 2131231263. The two live_loading entries that start
    * here hold consecutive numbers.
    */
   public static final int live_loading_anim = 2131231263;
   public static final int live_loading_background = 2131231264;
   /**
    * The notification entries fill a contiguous run of twelve numbers, 2131231340 through
    * 2131231351, one per field down to notify_panel_notification_icon_bg.
    */
   public static final int notification_action_background = 2131231340;
   public static final int notification_bg = 2131231341;
   public static final int notification_bg_low = 2131231342;
   public static final int notification_bg_low_normal = 2131231343;
   public static final int notification_bg_low_pressed = 2131231344;
   public static final int notification_bg_normal = 2131231345;
   public static final int notification_bg_normal_pressed = 2131231346;
   public static final int notification_icon_background = 2131231347;
   public static final int notification_template_icon_bg = 2131231348;
   public static final int notification_template_icon_low_bg = 2131231349;
   public static final int notification_tile_bg = 2131231350;
   public static final int notify_panel_notification_icon_bg = 2131231351;
   /**
    * After the notification run, the values resume at 2131231467. The two tooltip_frame fields sit
    * side by side.
    */
   public static final int tooltip_frame_dark = 2131231467;
   public static final int tooltip_frame_light = 2131231468;
   /**
    * From here to the end of the list, the fields fill 2131231470 through 2131231622 with a single
    * gap at 2131231511, giving 152 constants. The number 2131231469, between the previous field
    * and this one, also has no name here.
    */
   public static final int tt_ad_download_progress_bar_horizontal = 2131231470;
   public static final int tt_ad_logo = 2131231471;
   public static final int tt_ad_logo_backup = 2131231472;
   public static final int tt_ad_logo_new = 2131231473;
   public static final int tt_ad_logo_small = 2131231474;
   public static final int tt_ad_skip_btn_bg = 2131231475;
   public static final int tt_adapter_baidu_logo = 2131231476;
   public static final int tt_adapter_gdt_logo = 2131231477;
   public static final int tt_adapter_ks_logo = 2131231478;
   public static final int tt_app_detail_back_btn = 2131231479;
   public static final int tt_app_detail_black = 2131231480;
   public static final int tt_app_detail_info = 2131231481;
   public static final int tt_appdownloader_action_bg = 2131231482;
   public static final int tt_appdownloader_action_new_bg = 2131231483;
   public static final int tt_appdownloader_ad_detail_download_progress = 2131231484;
   public static final int tt_appdownloader_detail_download_success_bg = 2131231485;
   public static final int tt_appdownloader_download_progress_bar_horizontal = 2131231486;
   public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131231487;
   public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131231488;
   public static final int tt_arrow_down = 2131231489;
   public static final int tt_arrow_left = 2131231490;
   public static final int tt_arrow_right = 2131231491;
   public static final int tt_arrow_up = 2131231492;
   /**
    * Every constant here is a compile-time constant with its own value. Any set of them can
    * therefore serve as case labels in one switch statement without a duplicate-label error.
    */
   public static final int tt_back_video = 2131231493;
   public static final int tt_blue_hand = 2131231494;
   public static final int tt_browser_progress_style = 2131231495;
   public static final int tt_close_btn = 2131231496;
   public static final int tt_close_move_details_normal = 2131231497;
   public static final int tt_copy_privacy_url_btn = 2131231498;
   public static final int tt_coupon_bg = 2131231499;
   public static final int tt_dislike_icon = 2131231500;
   public static final int tt_dislike_icon2 = 2131231501;
   public static final int tt_dislike_icon_inter_night = 2131231502;
   public static final int tt_dislike_icon_night = 2131231503;
   public static final int tt_download_btn_bg = 2131231504;
   public static final int tt_download_dialog_btn_bg = 2131231505;
   public static final int tt_ecomm_page_backup_img = 2131231506;
   public static final int tt_ecomm_page_btn_bg = 2131231507;
   public static final int tt_ecomm_page_line = 2131231508;
   public static final int tt_enlarge_video = 2131231509;
   public static final int tt_forward_video = 2131231510;
   /**
    * This is where the single gap in the tt_ run falls: tt_forward_video is 2131231510 and this
    * field is 2131231512.
    */
   public static final int tt_ic_back_light = 2131231512;
   public static final int tt_ic_top_again_bg = 2131231513;
   public static final int tt_ic_top_arrow_right = 2131231514;
   public static final int tt_icon_live_video = 2131231515;
   public static final int tt_im_fs_handle = 2131231516;
   public static final int tt_im_fs_tip = 2131231517;
   public static final int tt_live_ad_loading_btn_status = 2131231518;
   public static final int tt_live_ad_status_icon = 2131231519;
   public static final int tt_live_avatar_bg = 2131231520;
   public static final int tt_live_feed_status_icon = 2131231521;
   public static final int tt_live_icon_red = 2131231522;
   public static final int tt_live_loading = 2131231523;
   public static final int tt_live_video_loading_progress = 2131231524;
   public static final int tt_lu_backup_img = 2131231525;
   public static final int tt_mute = 2131231526;
   public static final int tt_new_pause_video = 2131231527;
   public static final int tt_new_play_video = 2131231528;
   public static final int tt_normalscreen_loading = 2131231529;
   public static final int tt_open_app_detail_download_btn_bg = 2131231530;
   public static final int tt_open_app_detail_list_item = 2131231531;
   public static final int tt_play_movebar_textpage = 2131231532;
   public static final int tt_playable_btn_bk = 2131231533;
   public static final int tt_playable_game_icon = 2131231534;
   public static final int tt_ratingbar_empty_star2 = 2131231535;
   public static final int tt_ratingbar_full_star2 = 2131231536;
   public static final int tt_refreshing_video_textpage = 2131231537;
   public static final int tt_refreshing_video_textpage_normal = 2131231538;
   public static final int tt_refreshing_video_textpage_pressed = 2131231539;
   public static final int tt_retain_gift = 2131231540;
   public static final int tt_reward_again_gift = 2131231541;
   public static final int tt_reward_auth_gold_icon = 2131231542;
   public static final int tt_reward_box_time_bg = 2131231543;
   public static final int tt_reward_browse_multi_icon = 2131231544;
   public static final int tt_reward_chest_box = 2131231545;
   public static final int tt_reward_chest_btn_bg = 2131231546;
   public static final int tt_reward_chest_gift2 = 2131231547;
   public static final int tt_reward_chest_gift_open2 = 2131231548;
   public static final int tt_reward_chest_tip = 2131231549;
   public static final int tt_reward_coin = 2131231550;
   public static final int tt_reward_dislike_icon = 2131231551;
   public static final int tt_reward_full_feedback = 2131231552;
   public static final int tt_reward_full_mute = 2131231553;
   public static final int tt_reward_full_unmute = 2131231554;
   public static final int tt_right_arrow = 2131231555;
   public static final int tt_saas_close = 2131231556;
   public static final int tt_shadow_fullscreen_top = 2131231557;
   public static final int tt_shop_page_red_bag = 2131231558;
   public static final int tt_shop_page_return = 2131231559;
   public static final int tt_shrink_fullscreen = 2131231560;
   public static final int tt_shrink_video = 2131231561;
   public static final int tt_skip_btn = 2131231562;
   public static final int tt_splash_ad_backup_bg = 2131231563;
   public static final int tt_splash_ad_backup_btn_bg = 2131231564;
   public static final int tt_splash_arrow = 2131231565;
   public static final int tt_splash_card_btn_bg = 2131231566;
   public static final int tt_splash_card_close = 2131231567;
   public static final int tt_splash_card_feedback_bg = 2131231568;
   public static final int tt_splash_card_shake = 2131231569;
   public static final int tt_splash_click_bar_go = 2131231570;
   public static final int tt_splash_hand = 2131231571;
   public static final int tt_splash_hand2 = 2131231572;
   public static final int tt_splash_hand3 = 2131231573;
   public static final int tt_splash_mute = 2131231574;
   public static final int tt_splash_rock = 2131231575;
   public static final int tt_splash_shake_hand = 2131231576;
   public static final int tt_splash_slide_right_bg = 2131231577;
   public static final int tt_splash_slide_right_circle = 2131231578;
   public static final int tt_splash_slide_up_10 = 2131231579;
   public static final int tt_splash_slide_up_arrow = 2131231580;
   public static final int tt_splash_slide_up_bg = 2131231581;
   public static final int tt_splash_slide_up_circle = 2131231582;
   public static final int tt_splash_slide_up_finger = 2131231583;
   public static final int tt_splash_twist = 2131231584;
   public static final int tt_splash_unlock_btn_bg = 2131231585;
   public static final int tt_splash_unlock_icon_empty = 2131231586;
   public static final int tt_splash_unlock_image_arrow = 2131231587;
   public static final int tt_splash_unlock_image_go = 2131231588;
   public static final int tt_splash_unmute = 2131231589;
   public static final int tt_star = 2131231590;
   public static final int tt_star_empty_bg = 2131231591;
   public static final int tt_star_full_bg = 2131231592;
   public static final int tt_star_thick = 2131231593;
   public static final int tt_stop_movebar_textpage = 2131231594;
   public static final int tt_suggestion_logo = 2131231595;
   public static final int tt_tooltip_people = 2131231596;
   public static final int tt_ugen_back = 2131231597;
   public static final int tt_ugen_close = 2131231598;
   public static final int tt_ugen_logo = 2131231599;
   public static final int tt_ugen_muted = 2131231600;
   public static final int tt_ugen_rating_star = 2131231601;
   public static final int tt_ugen_unmuted = 2131231602;
   public static final int tt_unmute = 2131231603;
   public static final int tt_user = 2131231604;
   public static final int tt_video_close_drawable = 2131231605;
   public static final int tt_video_loading_progress_bar = 2131231606;
   public static final int tt_white_hand = 2131231607;
   public static final int tt_white_righterbackicon_titlebar = 2131231608;
   public static final int tt_white_slide_up = 2131231609;
   public static final int tt_wriggle_union = 2131231610;
   public static final int tt_wriggle_union_white = 2131231611;
   /**
    * The ttdownloader_ names come last alphabetically and hold the highest values. They use eleven
    * contiguous numbers, 2131231612 through 2131231622.
    */
   public static final int ttdownloader_bg_appinfo_btn = 2131231612;
   public static final int ttdownloader_bg_appinfo_dialog = 2131231613;
   public static final int ttdownloader_bg_button_blue_corner = 2131231614;
   public static final int ttdownloader_bg_kllk_btn1 = 2131231615;
   public static final int ttdownloader_bg_kllk_btn2 = 2131231616;
   public static final int ttdownloader_bg_transparent = 2131231617;
   public static final int ttdownloader_bg_white_corner = 2131231618;
   public static final int ttdownloader_dash_line = 2131231619;
   public static final int ttdownloader_icon_back_arrow = 2131231620;
   public static final int ttdownloader_icon_download = 2131231621;
   /**
    * This is the highest value in the class, 2131231622. Its difference from the lowest,
    * 2131230767, is only 855, so subtracting one constant from another never overflows an int.
    */
   public static final int ttdownloader_icon_yes = 2131231622;

   /**
    * Private and empty, so no instance can be created and all access goes through the static
    * fields, for example R$drawable.tt_close_btn.
    */
   private R$drawable() {
   }
}
