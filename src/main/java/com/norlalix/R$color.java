package com.norlalix;

/**
 * Color resource IDs, type 0x07, with entries from 0x00 to 0x4c. These values are IDs, not ARGB
 * colors, so pass them to getColor before drawing. Using an ID directly as a color gives an
 * unrelated color and raises no error.
 */
public final class R$color {
	/**
	 * default color of text url in search results
	 */
	public static final int abc_search_url_text_holo = 0x7f07004c;
	/**
	 * default color of text url in search results
	 */
	public static final int abc_search_url_text_normal = 0x7f070000;
	/**
	 * default color of text url in search results
	 */
	public static final int abc_search_url_text_pressed = 0x7f070002;
	/**
	 * default color of text url in search results
	 */
	public static final int abc_search_url_text_selected = 0x7f070001;
	/**
	 * norlalix actionbar textcolor
	 */
	public static final int actionbar_title = 0x7f07001b;
	public static final int base_bg = 0x7f070020;
	public static final int base_color = 0x7f07001f;
	public static final int base_normal = 0x7f070021;
	/**
	 * black = 0x7f07000c is only an ID. Read as ARGB, it has alpha 0x7f and is a half-transparent
	 * color, not black.
	 */
	public static final int black = 0x7f07000c;

	public static final int blue = 0x7f070012;
	public static final int detail_comment = 0x7f070033;
	public static final int detail_line = 0x7f070032;
	public static final int detail_name = 0x7f07002f;
	public static final int detail_subtitle = 0x7f070030;
	public static final int detial_text = 0x7f070031;
	public static final int follow_back = 0x7f070043;
	public static final int follow_hint = 0x7f070041;
	public static final int follow_name = 0x7f070045;
	public static final int follow_title = 0x7f070044;
	public static final int follow_title_82 = 0x7f070042;
	public static final int follow_title_back = 0x7f070046;
	public static final int gold = 0x7f07000f;
	public static final int gray = 0x7f07000d;
	public static final int grayslate = 0x7f070018;
	public static final int graywhite = 0x7f070017;
	public static final int green = 0x7f070011;

	public static final int home_header_leftline_bg = 0x7f070009;
	public static final int home_header_line_bg = 0x7f070008;
	public static final int home_header_rightline_bg = 0x7f07000a;
	public static final int lemonyellow = 0x7f070016;
	public static final int lightblue = 0x7f070019;
	public static final int login_123 = 0x7f07001c;
	public static final int login_77 = 0x7f07001d;
	public static final int msg_msg = 0x7f07002d;
	public static final int msg_name = 0x7f07002c;
	public static final int msg_time = 0x7f07002e;
	public static final int myzone_tab_normal = 0x7f070024;
	public static final int myzone_tab_selected = 0x7f070025;
	public static final int orange = 0x7f070015;
	public static final int pink = 0x7f070014;
	public static final int popwindow_bg_white = 0x7f07004a;
	public static final int popwindowbg = 0x7f07004b;
	public static final int privateletter_back = 0x7f07003f;
	public static final int privateletter_text = 0x7f070040;
	public static final int purple = 0x7f070013;
	public static final int red = 0x7f07000e;
	public static final int reg_protol = 0x7f07001e;
	public static final int setting_content = 0x7f070048;
	public static final int setting_subtext = 0x7f070035;
	public static final int setting_text = 0x7f070034;
	public static final int setting_title = 0x7f070047;
	public static final int show_love_text = 0x7f070004;
	/**
	 * item name
	 */
	public static final int show_name_text = 0x7f070006;
	/**
	 * item time
	 */
	public static final int show_time_text = 0x7f070007;
	/**
	 * norlalix main tab main listview item text color
	 */
	public static final int show_title_text = 0x7f070005;
	public static final int slidemenu_icon_1 = 0x7f070038;
	public static final int slidemenu_icon_2 = 0x7f070039;
	public static final int slidemenu_icon_3 = 0x7f07003a;
	public static final int slidemenu_icon_4 = 0x7f07003b;
	public static final int slidemenu_icon_5 = 0x7f07003c;
	public static final int slidemenu_icon_6 = 0x7f07003d;
	public static final int slidemenu_icon_7 = 0x7f07003e;
	public static final int slidemenu_line = 0x7f070022;
	public static final int slidemenu_subtitle = 0x7f070023;
	/**
	 * main tab text color
	 */
	public static final int norlalix_tabhost = 0x7f070003;
	public static final int toolbar_bg = 0x7f070036;
	public static final int toolbar_window = 0x7f070037;
	/**
	 * This is an ID like the others, and its value is nonzero. A fully transparent ARGB color int
	 * is 0, so this value must not be used as one.
	 */
	public static final int transparent = 0x7f07001a;
	public static final int update_head = 0x7f070049;
	/**
	 * Read this with getColor; the constant itself is not 0xFFFFFFFF.
	 */
	public static final int white = 0x7f07000b;
	public static final int yellow = 0x7f070010;
	public static final int zone_data = 0x7f07002a;
	/**
	 * my zone item txt color
	 */
	public static final int zone_data_txt = 0x7f07002b;
	/**
	 * my zone item file type bg color
	 */
	public static final int zone_filetype_bg = 0x7f070028;
	public static final int zone_name_bg = 0x7f070026;
	public static final int zone_subtitle = 0x7f070027;
	public static final int zone_v_line = 0x7f070029;
}
