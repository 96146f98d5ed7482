/*
 * Holds sixty-two int ids for color resources, contiguous from 2131361792 (vffffff) to 2131361853
 * (vpi__dark_theme). The names are declared alphabetically with no link to value order, and
 * several similar names are separate ids, so a color must be referenced by its exact constant.
 */
package com.selrovik.common.activity;

public final class R$color {
	public static final int another_white = 2131361803;
	public static final int bg = 2131361836;
	public static final int black = 2131361796;
	public static final int blue_btn = 2131361794;
	public static final int click_color = 2131361808;
	public static final int common_btn_text_color = 2131361851;
	public static final int darkgrey = 2131361826;
	/**
	 * two_alpha_black (2131361818) comes before deep_alpha_black (2131361819) in value, which is
	 * the reverse of their declaration order.
	 */
	public static final int deep_alpha_black = 2131361819;
	/**
	 * The five default_*_indicator colors take 2131361846 to 2131361850, directly before
	 * common_btn_text_color (2131361851) and tab_text_color (2131361852).
	 */
	public static final int default_circle_indicator_fill_color = 2131361846;
	public static final int default_circle_indicator_stroke_color = 2131361847;
	public static final int default_title_indicator_footer_color = 2131361848;
	public static final int default_title_indicator_selected_color = 2131361849;
	public static final int default_title_indicator_text_color = 2131361850;
	public static final int divider = 2131361804;
	public static final int draf_delete_textcolor = 2131361835;
	/**
	 * full_transparent (2131361806) and fully_transparent (2131361801) are two distinct ids, so
	 * using one in place of the other points at a different resource.
	 */
	public static final int full_transparent = 2131361806;
	public static final int fully_transparent = 2131361801;
	public static final int gray = 2131361800;
	public static final int half_transparent = 2131361797;
	public static final int listViewGray = 2131361795;
	public static final int main_bg_color_v3 = 2131361822;
	public static final int main_frame_color_v3 = 2131361823;
	public static final int orange = 2131361799;
	public static final int orange_transparent = 2131361802;
	public static final int tab_text_color = 2131361852;
	public static final int text_color_gray = 2131361805;
	public static final int transparent = 2131361825;
	public static final int two_alpha_black = 2131361818;
	public static final int v333333 = 2131361809;
	public static final int v3_green_font_color = 2131361824;
	public static final int v4d000000 = 2131361843;
	public static final int v666666 = 2131361811;
	public static final int v6a9700 = 2131361813;
	public static final int v80051f37 = 2131361844;
	public static final int v999999 = 2131361810;
	public static final int va6ffffff = 2131361842;
	public static final int vbb000000 = 2131361838;
	public static final int vbbbbbb = 2131361816;
	public static final int vblackhalftransparent = 2131361817;
	public static final int vcdcdcd = 2131361841;
	public static final int vdddddd = 2131361812;
	public static final int ve5e5e5 = 2131361820;
	public static final int ve8e8e8 = 2131361840;
	public static final int vececec = 2131361839;
	public static final int vf0f0f0 = 2131361845;
	public static final int vf29700 = 2131361821;
	public static final int vf2f2f2 = 2131361814;
	public static final int vf4f4f4 = 2131361815;
	public static final int vf9f9f9 = 2131361807;
	public static final int vfa9700 = 2131361837;
	/**
	 * vffffff is the lowest id, 2131361792, and white is the next one, 2131361793; they are
	 * separate resources even though their values sit side by side.
	 */
	public static final int vffffff = 2131361792;
	/**
	 * The eight vpi__ holo ids occupy 2131361827 to 2131361834 in a single run, while
	 * vpi__dark_theme sits apart at 2131361853, the highest value here.
	 */
	public static final int vpi__background_holo_dark = 2131361827;
	public static final int vpi__background_holo_light = 2131361828;
	public static final int vpi__bright_foreground_disabled_holo_dark = 2131361831;
	public static final int vpi__bright_foreground_disabled_holo_light = 2131361832;
	public static final int vpi__bright_foreground_holo_dark = 2131361829;
	public static final int vpi__bright_foreground_holo_light = 2131361830;
	public static final int vpi__bright_foreground_inverse_holo_dark = 2131361833;
	public static final int vpi__bright_foreground_inverse_holo_light = 2131361834;
	public static final int vpi__dark_theme = 2131361853;
	public static final int white = 2131361793;
	public static final int white_transparent = 2131361798;
}
