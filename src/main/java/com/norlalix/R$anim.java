package com.norlalix;

/**
 * Animation resource IDs under the app package 0x7f, type 0x04. For example, abc_fade_in =
 * 0x7f040000 splits into package 0x7f, type 0x04 and entry 0. Each value must match the compiled
 * resource table, so a hand-edited value makes the lookup fail or find another resource.
 */
public final class R$anim {
	public static final int abc_fade_in = 0x7f040000;
	public static final int abc_fade_out = 0x7f040001;
	public static final int abc_slide_in_bottom = 0x7f040002;
	public static final int abc_slide_in_top = 0x7f040003;
	public static final int abc_slide_out_bottom = 0x7f040004;
	public static final int abc_slide_out_top = 0x7f040005;
	public static final int push_bottom_in = 0x7f040006;
	public static final int push_bottom_out = 0x7f040007;
	public static final int shake_umeng_socialize_cycle_5 = 0x7f040008;
	public static final int shake_umeng_socialize_dlg_alpha = 0x7f040009;
	public static final int shake_umeng_socialize_dlg_scale = 0x7f04000a;
	public static final int shake_umeng_socialize_edit_anim = 0x7f04000b;
	public static final int shake_umeng_socialize_imageview_rotate = 0x7f04000c;
	public static final int shake_umeng_socialize_scrshot_dlg = 0x7f04000d;
	public static final int toolbar_in = 0x7f04000e;
	public static final int toolbar_out = 0x7f04000f;
	public static final int umeng_socialize_fade_in = 0x7f040010;
	public static final int umeng_socialize_fade_out = 0x7f040011;
	public static final int umeng_socialize_shareboard_animation_in = 0x7f040012;
	public static final int umeng_socialize_shareboard_animation_out = 0x7f040013;
	public static final int umeng_socialize_slide_in_from_bottom = 0x7f040014;
	public static final int umeng_socialize_slide_out_from_bottom = 0x7f040015;
}
