/*
 * Holds integer identifiers for drawable resources as public static int fields on a class that
 * cannot be instantiated, so callers pass a name such as R$drawable.ic_float_add to Android APIs
 * that take a drawable id rather than writing the number. Almost every field is a constant
 * expression set where it is declared, which Java inlines into each referencing class at compile
 * time. Two fields, ic_arrow_right and ic_hint_icon, are instead assigned in the static
 * initializer at the end, so they are read at run time. Across all fields, values rise strictly in
 * declaration order, and that order follows the alphabetical order of the names.
 */
package com.pl.getaway.base;

/**
 * The class is final and its only constructor is private, so it works purely as a namespace of id
 * values. Nothing can subclass or instantiate it, and every member is reached statically.
 */
public final class R$drawable {
  /**
   * Each field of this form is a compile-time constant, so any class that reads it gets the
   * literal copied into its own bytecode. Changing a value here has no effect on callers that are
   * already compiled until they are rebuilt against this class.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002f;

  public static final int abc_action_bar_item_background_material = 0x7f080030;

  public static final int abc_btn_borderless_material = 0x7f080031;

  public static final int abc_btn_check_material = 0x7f080032;

  public static final int abc_btn_check_material_anim = 0x7f080033;

  /**
   * The _000 and _015 variants sit on consecutive ids, 0x7f080034 and 0x7f080035. A caller that
   * needs both must reference each name, because nothing in the values ties one to the other.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080034;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080035;

  public static final int abc_btn_colored_material = 0x7f080036;

  public static final int abc_btn_default_mtrl_shape = 0x7f080037;

  public static final int abc_btn_radio_material = 0x7f080038;

  public static final int abc_btn_radio_material_anim = 0x7f080039;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08003a;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08003b;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08003c;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08003d;

  public static final int abc_cab_background_internal_bg = 0x7f08003e;

  public static final int abc_cab_background_top_material = 0x7f08003f;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080040;

  public static final int abc_control_background_material = 0x7f080041;

  public static final int abc_dialog_material_background = 0x7f080042;

  public static final int abc_dialog_material_background_roundedbig = 0x7f080043;

  public static final int abc_dialog_material_background_roundedbig_revealinner = 0x7f080044;

  public static final int abc_dialog_material_background_roundedbig_reveaoutter = 0x7f080045;

  public static final int abc_edit_text_material = 0x7f080046;

  public static final int abc_ic_ab_back_material = 0x7f080047;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080048;

  public static final int abc_ic_clear_material = 0x7f080049;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08004a;

  public static final int abc_ic_go_search_api_material = 0x7f08004b;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004c;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08004d;

  public static final int abc_ic_menu_overflow_material = 0x7f08004e;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08004f;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080050;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080051;

  public static final int abc_ic_search_api_material = 0x7f080052;

  public static final int abc_ic_star_black_16dp = 0x7f080053;

  public static final int abc_ic_star_black_36dp = 0x7f080054;

  public static final int abc_ic_star_black_48dp = 0x7f080055;

  public static final int abc_ic_star_half_black_16dp = 0x7f080056;

  public static final int abc_ic_star_half_black_36dp = 0x7f080057;

  public static final int abc_ic_star_half_black_48dp = 0x7f080058;

  public static final int abc_ic_voice_search_api_material = 0x7f080059;

  public static final int abc_item_background_holo_dark = 0x7f08005a;

  public static final int abc_item_background_holo_light = 0x7f08005b;

  public static final int abc_list_divider_material = 0x7f08005c;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08005d;

  public static final int abc_list_focused_holo = 0x7f08005e;

  public static final int abc_list_longpressed_holo = 0x7f08005f;

  public static final int abc_list_pressed_holo_dark = 0x7f080060;

  public static final int abc_list_pressed_holo_light = 0x7f080061;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080062;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080063;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080064;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080065;

  public static final int abc_list_selector_holo_dark = 0x7f080066;

  public static final int abc_list_selector_holo_light = 0x7f080067;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080068;

  public static final int abc_popup_background_mtrl_mult = 0x7f080069;

  public static final int abc_ratingbar_indicator_material = 0x7f08006a;

  public static final int abc_ratingbar_material = 0x7f08006b;

  public static final int abc_ratingbar_small_material = 0x7f08006c;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08006d;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08006e;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08006f;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080070;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080071;

  public static final int abc_seekbar_thumb_material = 0x7f080072;

  public static final int abc_seekbar_tick_mark_material = 0x7f080073;

  public static final int abc_seekbar_track_material = 0x7f080074;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080075;

  public static final int abc_spinner_textfield_background_material = 0x7f080076;

  public static final int abc_switch_thumb_material = 0x7f080077;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080078;

  public static final int abc_tab_indicator_material = 0x7f080079;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08007a;

  public static final int abc_text_cursor_material = 0x7f08007b;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08007c;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f08007d;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08007e;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f08007f;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080080;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080081;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080082;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080083;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080084;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080085;

  public static final int abc_textfield_search_material = 0x7f080086;

  public static final int abc_vector_test = 0x7f080087;

  /**
   * The ids are not contiguous. abc_vector_test is 0x7f080087, while this next field is
   * 0x7f08009b, a step of 20, so no id should be computed by adding an offset to another.
   */
  public static final int arraw_back_black = 0x7f08009b;

  public static final int avd_hide_password = 0x7f08009e;

  public static final int avd_show_password = 0x7f08009f;

  /**
   * The four btn_checkbox_ fields take the consecutive ids 0x7f0800e8 through 0x7f0800eb in name
   * order. The two btn_radio_ pairs after them start at 0x7f0800ee, leaving a gap of two values.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800e8;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800e9;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800ea;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800eb;

  public static final int btn_radio_off_mtrl = 0x7f0800ee;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800ef;

  public static final int btn_radio_on_mtrl = 0x7f0800f0;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800f1;

  public static final int card_list_divider = 0x7f080117;

  public static final int design_bottom_navigation_item_background = 0x7f080170;

  public static final int design_fab_background = 0x7f080171;

  public static final int design_ic_visibility = 0x7f080172;

  public static final int design_ic_visibility_off = 0x7f080173;

  public static final int design_password_eye = 0x7f080174;

  public static final int design_snackbar_background = 0x7f080175;

  public static final int dot_red_circle_solid = 0x7f080178;

  /**
   * This is a blank final with no initializer; the static block at the end assigns it 0x7f08019e.
   * Because it is not a constant expression, it cannot be used as a switch case label or an
   * annotation element value. Callers load the field at run time instead of inlining it.
   */
  public static final int ic_arrow_right;

  public static final int ic_back_toolbar = 0x7f0801a1;

  public static final int ic_calendar_black_24dp = 0x7f0801a6;

  public static final int ic_clear_black_24dp = 0x7f0801ab;

  public static final int ic_edit_black_24dp = 0x7f0801c7;

  public static final int ic_float_add = 0x7f0801cd;

  /**
   * Like ic_arrow_right, this field gets its value, 0x7f0801d4, only in the static initializer.
   * The same switch-label and annotation limits apply to it.
   */
  public static final int ic_hint_icon;

  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f0801d5;

  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f0801d6;

  public static final int ic_menu_arrow_down_black_24dp = 0x7f0801d7;

  public static final int ic_menu_arrow_up_black_24dp = 0x7f0801d8;

  public static final int ic_mtrl_checked_circle = 0x7f0801db;

  public static final int ic_mtrl_chip_checked_black = 0x7f0801dc;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0801dd;

  public static final int ic_mtrl_chip_close_circle = 0x7f0801de;

  public static final int ic_selection_add = 0x7f0801fb;

  /**
   * mcv_action_next and mcv_action_previous hold adjacent ids, 0x7f080228 and 0x7f080229. Their
   * adjacency follows name order and tells nothing else about the two drawables.
   */
  public static final int mcv_action_next = 0x7f080228;

  public static final int mcv_action_previous = 0x7f080229;

  public static final int member_logo_large = 0x7f08022b;

  /**
   * The mtrl_ fields run without gaps from 0x7f080246 to 0x7f08024e, nine ids for nine fields.
   */
  public static final int mtrl_dialog_background = 0x7f080246;

  public static final int mtrl_dropdown_arrow = 0x7f080247;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080248;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080249;

  public static final int mtrl_ic_cancel = 0x7f08024a;

  public static final int mtrl_ic_error = 0x7f08024b;

  public static final int mtrl_popupmenu_background = 0x7f08024c;

  public static final int mtrl_popupmenu_background_dark = 0x7f08024d;

  public static final int mtrl_tabs_default_indicator = 0x7f08024e;

  public static final int navigation_empty_icon = 0x7f080250;

  public static final int new_ui_go_icon = 0x7f080252;

  /**
   * The notification_ and notify_ fields form one unbroken run of twelve ids, from 0x7f08026c
   * through 0x7f080277, in alphabetical order of their names.
   */
  public static final int notification_action_background = 0x7f08026c;

  public static final int notification_bg = 0x7f08026d;

  public static final int notification_bg_low = 0x7f08026e;

  public static final int notification_bg_low_normal = 0x7f08026f;

  public static final int notification_bg_low_pressed = 0x7f080270;

  public static final int notification_bg_normal = 0x7f080271;

  public static final int notification_bg_normal_pressed = 0x7f080272;

  public static final int notification_icon_background = 0x7f080273;

  public static final int notification_template_icon_bg = 0x7f080274;

  public static final int notification_template_icon_low_bg = 0x7f080275;

  public static final int notification_tile_bg = 0x7f080276;

  public static final int notify_panel_notification_icon_bg = 0x7f080277;

  public static final int test_custom_background = 0x7f0802d1;

  /**
   * The tf_rect_ family occupies the consecutive range 0x7f0802d2 to 0x7f0802e0, which is fifteen
   * ids for fifteen fields. Variants that differ only by a suffix, such as _shape or _new_ui, are
   * separate resources with their own ids, so each must be referenced by its exact name.
   */
  public static final int tf_rect_light = 0x7f0802d2;

  public static final int tf_rect_mask = 0x7f0802d3;

  public static final int tf_rect_rounded_dark_dark_shape = 0x7f0802d4;

  public static final int tf_rect_rounded_dark_shape = 0x7f0802d5;

  public static final int tf_rect_rounded_light = 0x7f0802d6;

  public static final int tf_rect_rounded_light_new_ui = 0x7f0802d7;

  public static final int tf_rect_rounded_light_shape = 0x7f0802d8;

  public static final int tf_rect_rounded_light_shape_new_ui = 0x7f0802d9;

  public static final int tf_rect_rounded_mask = 0x7f0802da;

  public static final int tf_rect_rounded_padding_dark = 0x7f0802db;

  public static final int tf_rect_rounded_padding_light = 0x7f0802dc;

  public static final int tf_rect_rounded_padding_light_shape = 0x7f0802dd;

  public static final int tf_rect_rounded_padding_mask = 0x7f0802de;

  public static final int tf_rect_rounded_white = 0x7f0802df;

  public static final int tf_rect_rounded_white_shape = 0x7f0802e0;

  /**
   * The two tooltip_frame_ fields follow tf_rect_rounded_white_shape at 0x7f0802e0 after a jump to
   * 0x7f0802eb. The last of them, 0x7f0802ec, is the largest value in the class.
   */
  public static final int tooltip_frame_dark = 0x7f0802eb;

  public static final int tooltip_frame_light = 0x7f0802ec;

  static {
    // Both values assigned in this block still fit the ascending order. 0x7f08019e falls between
    // dot_red_circle_solid at 0x7f080178 and ic_back_toolbar at 0x7f0801a1. The block runs once,
    // during class initialization, before any code can read either field.
    ic_arrow_right = 0x7f08019e;
    // 0x7f0801d4 sits just below ic_keyboard_arrow_left_black_24dp at 0x7f0801d5 and above
    // ic_float_add at 0x7f0801cd. This matches the alphabetical position of the name.
    ic_hint_icon = 0x7f0801d4;
  }

  /**
   * The constructor is private and empty, so no instance can be created from outside the class.
   * Every member is static, so an instance would carry no state anyway.
   */
  private R$drawable() {
  }
}
