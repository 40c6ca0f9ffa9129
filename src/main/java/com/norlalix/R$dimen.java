package com.norlalix;

/**
 * Dimension resource IDs, type 0x08. The values are IDs, not pixels. getDimension or
 * getDimensionPixelSize converts each one to pixels for the current display density.
 */
public final class R$dimen {
	/**
	 * The abc_ dimensions take the lowest entries, 0x00 through 0x10. activity_horizontal_margin
	 * follows them at 0x11.
	 */
	public static final int abc_action_bar_default_height = 0x7f080002;
	/**
	 * Padding above and below icons on stacked tabs
	 */
	public static final int abc_action_bar_icon_vertical_padding = 0x7f080003;
	public static final int abc_action_bar_progress_bar_size = 0x7f08000a;
	public static final int abc_action_bar_stacked_max_height = 0x7f080009;
	/**
	 * Maximum width for a stacked action
	 */
	public static final int abc_action_bar_stacked_tab_max_width = 0x7f080001;
	/**
	 * Bottom margin for action bar subtitles
	 */
	public static final int abc_action_bar_subtitle_bottom_margin = 0x7f080007;
	/**
	 * Text size for action bar subtitles
	 */
	public static final int abc_action_bar_subtitle_text_size = 0x7f080005;
	/**
	 * Top margin for action bar subtitles
	 */
	public static final int abc_action_bar_subtitle_top_margin = 0x7f080006;
	/**
	 * Text size for action bar titles
	 */
	public static final int abc_action_bar_title_text_size = 0x7f080004;
	/**
	 * Min width for an action button
	 */
	public static final int abc_action_button_min_width = 0x7f080008;
	public static final int abc_config_prefDialogWidth = 0x7f080000;
	public static final int abc_dropdownitem_icon_width = 0x7f080010;
	public static final int abc_dropdownitem_text_padding_left = 0x7f08000e;
	public static final int abc_dropdownitem_text_padding_right = 0x7f08000f;
	public static final int abc_panel_menu_list_width = 0x7f08000b;
	public static final int abc_search_view_preferred_width = 0x7f08000d;
	public static final int abc_search_view_text_min_width = 0x7f08000c;
	/**
	 * Default screen margins, per the Android Design guidelines.
	 */
	public static final int activity_horizontal_margin = 0x7f080011;
	public static final int activity_vertical_margin = 0x7f080012;

	public static final int corner_radius = 0x7f08004c;

	public static final int inputbar = 0x7f08004f;

	public static final int item_image = 0x7f08004e;
	public static final int navigation_drawer_width = 0x7f080013;
	public static final int setting_head_margin = 0x7f080054;
	public static final int setting_icon_marginleft = 0x7f080057;
	public static final int setting_icon_marginright = 0x7f080058;
	public static final int setting_info_sub_margin = 0x7f080055;
	public static final int setting_item_margin_1 = 0x7f080051;
	public static final int setting_item_margin_2 = 0x7f080052;
	public static final int setting_item_margin_3 = 0x7f080053;
	public static final int setting_jiantou_margin = 0x7f080056;
	public static final int slidemenu_item_paddingleft = 0x7f08004d;
	/**
	 * space
	 */
	public static final int space_1 = 0x7f08004b;
	/**
	 * The number in a space_ name does not follow its ID. space_1 is entry 0x4b while space_30 is
	 * 0x2e, so one ID can never be computed from another.
	 */
	public static final int space_10 = 0x7f080042;
	public static final int space_11 = 0x7f080041;
	public static final int space_12 = 0x7f080040;
	public static final int space_13 = 0x7f08003f;
	public static final int space_14 = 0x7f08003e;
	public static final int space_15 = 0x7f08003d;
	public static final int space_16 = 0x7f08003c;
	public static final int space_17 = 0x7f08003b;
	public static final int space_18 = 0x7f08003a;
	public static final int space_19 = 0x7f080039;
	public static final int space_2 = 0x7f08004a;
	public static final int space_20 = 0x7f080038;
	public static final int space_21 = 0x7f080037;
	public static final int space_22 = 0x7f080036;
	public static final int space_23 = 0x7f080035;
	public static final int space_24 = 0x7f080034;
	public static final int space_25 = 0x7f080033;
	public static final int space_26 = 0x7f080032;
	public static final int space_27 = 0x7f080031;
	public static final int space_28 = 0x7f080030;
	public static final int space_29 = 0x7f08002f;
	public static final int space_3 = 0x7f080049;
	public static final int space_30 = 0x7f08002e;
	public static final int space_4 = 0x7f080048;
	public static final int space_5 = 0x7f080047;
	public static final int space_6 = 0x7f080046;
	public static final int space_7 = 0x7f080045;
	public static final int space_8 = 0x7f080044;
	public static final int space_9 = 0x7f080043;
	/**
	 * font size dimen
	 */
	public static final int text_size_10 = 0x7f08002a;
	/**
	 * The text_size_ IDs also count down as the name number rises. text_size_32 is entry 0x14 and
	 * text_size_7 is 0x2d.
	 */
	public static final int text_size_11 = 0x7f080029;
	public static final int text_size_12 = 0x7f080028;
	public static final int text_size_13 = 0x7f080027;
	public static final int text_size_14 = 0x7f080026;
	public static final int text_size_15 = 0x7f080025;
	public static final int text_size_16 = 0x7f080024;
	public static final int text_size_17 = 0x7f080023;
	public static final int text_size_18 = 0x7f080022;
	public static final int text_size_19 = 0x7f080021;
	public static final int text_size_20 = 0x7f080020;
	public static final int text_size_21 = 0x7f08001f;
	public static final int text_size_22 = 0x7f08001e;
	public static final int text_size_23 = 0x7f08001d;
	public static final int text_size_24 = 0x7f08001c;
	public static final int text_size_25 = 0x7f08001b;
	public static final int text_size_26 = 0x7f08001a;
	public static final int text_size_27 = 0x7f080019;
	public static final int text_size_28 = 0x7f080018;
	public static final int text_size_29 = 0x7f080017;
	public static final int text_size_30 = 0x7f080016;
	public static final int text_size_31 = 0x7f080015;
	public static final int text_size_32 = 0x7f080014;
	public static final int text_size_7 = 0x7f08002d;
	public static final int text_size_8 = 0x7f08002c;
	public static final int text_size_9 = 0x7f08002b;
	/**
	 * dynamic font size
	 */
	public static final int tsdp_10 = 0x7f080062;
	public static final int tsdp_11 = 0x7f080061;
	public static final int tsdp_12 = 0x7f080060;
	public static final int tsdp_13 = 0x7f08005f;
	public static final int tsdp_14 = 0x7f08005e;
	/**
	 * tsdp_15 is entry 0x5c, lower than tsdp_16 at 0x5d, while the other tsdp_ IDs descend as the
	 * number rises. Each ID must be looked up by its name.
	 */
	public static final int tsdp_15 = 0x7f08005c;
	public static final int tsdp_16 = 0x7f08005d;
	public static final int tsdp_17 = 0x7f08005b;
	public static final int tsdp_18 = 0x7f08005a;
	public static final int tsdp_21 = 0x7f080059;
	public static final int ui_padding = 0x7f080050;
}
