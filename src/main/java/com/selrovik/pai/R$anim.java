/*
 * Maps each animation resource name to its integer id; every value shares the 0x7f04 prefix, and
 * the low 16 bits run from 0x0000 to 0x0010 with no gap or repeat, one per field, in the order the
 * fields are listed.
 */
package com.selrovik.pai;

public final class R$anim {
	public static final int fade_in=0x7f040000;
	public static final int fade_out=0x7f040001;
	public static final int loading=0x7f040002;
	public static final int push_bottom_in=0x7f040003;
	public static final int push_bottom_out=0x7f040004;
	public static final int push_up_in=0x7f040005;
	public static final int slide_in_from_bottom=0x7f040006;
	public static final int slide_in_from_top=0x7f040007;
	public static final int slide_left_in=0x7f040008;
	public static final int slide_left_out=0x7f040009;
	public static final int slide_out_to_bottom=0x7f04000a;
	public static final int slide_out_to_top=0x7f04000b;
	public static final int slide_right_in=0x7f04000c;
	public static final int slide_right_out=0x7f04000d;
	public static final int slide_up=0x7f04000e;
	public static final int zoom_enter=0x7f04000f;
	public static final int zoom_exit=0x7f040010;
}
