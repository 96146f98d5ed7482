/*
 * Holds seventeen int ids for animation resources as compile-time constants. The values run
 * without gaps from 2130968576 (fade_in) to 2130968592 (zoom_exit), and they rise in the
 * alphabetical order of the names.
 */
package com.selrovik.common.activity;

public final class R$anim {
	/**
	 * This one is declared first but has the value 2130968582, which falls between push_up_in
	 * (2130968581) and slide_in_from_top (2130968583).
	 */
	public static final int slide_in_from_bottom = 2130968582;

	public static final int fade_in = 2130968576;
	public static final int fade_out = 2130968577;
	public static final int loading = 2130968578;
	public static final int push_bottom_in = 2130968579;
	public static final int push_bottom_out = 2130968580;
	public static final int push_up_in = 2130968581;
	public static final int slide_in_from_top = 2130968583;
	public static final int slide_left_in = 2130968584;
	public static final int slide_left_out = 2130968585;
	public static final int slide_out_to_bottom = 2130968586;
	public static final int slide_out_to_top = 2130968587;
	public static final int slide_right_in = 2130968588;
	public static final int slide_right_out = 2130968589;
	public static final int slide_up = 2130968590;
	public static final int zoom_enter = 2130968591;
	public static final int zoom_exit = 2130968592;
}
