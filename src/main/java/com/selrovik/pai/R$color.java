/*
 * Gives each color resource name its integer id under the 0x7f0a prefix; the 62 fields take every
 * entry index from 0x00 to 0x3d once, listed alphabetically rather than by index. The values are
 * resource ids, not ARGB colors, so they must be resolved through the Resources or Context color
 * lookups before anything is drawn with them.
 */
package com.selrovik.pai;

public final class R$color {
	/**
	 * Because each field is a static final int constant, Java copies its value into every class
	 * that uses it at compile time, so a changed value only takes effect where the using classes
	 * are compiled again.
	 */
	public static final int another_white=0x7f0a000b;
	public static final int bg=0x7f0a002c;
	public static final int black=0x7f0a0004;
	public static final int blue_btn=0x7f0a0002;
	public static final int click_color=0x7f0a0010;
	public static final int common_btn_text_color=0x7f0a003b;
	public static final int darkgrey=0x7f0a0022;
	public static final int deep_alpha_black=0x7f0a001b;
	public static final int default_circle_indicator_fill_color=0x7f0a0036;
	public static final int default_circle_indicator_stroke_color=0x7f0a0037;
	public static final int default_title_indicator_footer_color=0x7f0a0038;
	public static final int default_title_indicator_selected_color=0x7f0a0039;
	public static final int default_title_indicator_text_color=0x7f0a003a;
	public static final int divider=0x7f0a000c;
	public static final int draf_delete_textcolor=0x7f0a002b;
	/**
	 * full_transparent (0x0e) and fully_transparent (0x09) are two separate entries, so they can
	 * resolve to different colors and are not interchangeable.
	 */
	public static final int full_transparent=0x7f0a000e;
	public static final int fully_transparent=0x7f0a0009;
	public static final int gray=0x7f0a0008;
	public static final int half_transparent=0x7f0a0005;
	public static final int listViewGray=0x7f0a0003;
	public static final int main_bg_color_v3=0x7f0a001e;
	public static final int main_frame_color_v3=0x7f0a001f;
	public static final int orange=0x7f0a0007;
	public static final int orange_transparent=0x7f0a000a;
	public static final int tab_text_color=0x7f0a003c;
	public static final int text_color_gray=0x7f0a000d;
	public static final int transparent=0x7f0a0021;
	public static final int two_alpha_black=0x7f0a001a;
	/**
	 * Names such as v333333 look like a hex string, but the field still holds the id 0x7f0a0011;
	 * the color drawn is whatever the resource with that id defines.
	 */
	public static final int v333333=0x7f0a0011;
	public static final int v3_green_font_color=0x7f0a0020;
	public static final int v4d000000=0x7f0a0033;
	public static final int v666666=0x7f0a0013;
	public static final int v6a9700=0x7f0a0015;
	public static final int v80051f37=0x7f0a0034;
	public static final int v999999=0x7f0a0012;
	public static final int va6ffffff=0x7f0a0032;
	public static final int vbb000000=0x7f0a002e;
	public static final int vbbbbbb=0x7f0a0018;
	public static final int vblackhalftransparent=0x7f0a0019;
	public static final int vcdcdcd=0x7f0a0031;
	public static final int vdddddd=0x7f0a0014;
	public static final int ve5e5e5=0x7f0a001c;
	public static final int ve8e8e8=0x7f0a0030;
	public static final int vececec=0x7f0a002f;
	public static final int vf0f0f0=0x7f0a0035;
	public static final int vf29700=0x7f0a001d;
	public static final int vf2f2f2=0x7f0a0016;
	public static final int vf4f4f4=0x7f0a0017;
	public static final int vf9f9f9=0x7f0a000f;
	public static final int vfa9700=0x7f0a002d;
	public static final int vffffff=0x7f0a0000;
	public static final int vpi__background_holo_dark=0x7f0a0023;
	public static final int vpi__background_holo_light=0x7f0a0024;
	public static final int vpi__bright_foreground_disabled_holo_dark=0x7f0a0027;
	public static final int vpi__bright_foreground_disabled_holo_light=0x7f0a0028;
	public static final int vpi__bright_foreground_holo_dark=0x7f0a0025;
	public static final int vpi__bright_foreground_holo_light=0x7f0a0026;
	public static final int vpi__bright_foreground_inverse_holo_dark=0x7f0a0029;
	public static final int vpi__bright_foreground_inverse_holo_light=0x7f0a002a;
	/**
	 * vpi__dark_theme takes 0x3d, the highest color index, even though it sits among the other
	 * vpi__ entries, whose indexes run from 0x23 to 0x2a.
	 */
	public static final int vpi__dark_theme=0x7f0a003d;
	public static final int white=0x7f0a0001;
	public static final int white_transparent=0x7f0a0006;
}
