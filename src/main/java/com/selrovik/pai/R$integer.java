/*
 * Holds three integer resource ids with type byte 0x0c; their entries 0 to 2 do not follow
 * declaration order.
 */
package com.selrovik.pai;

public final class R$integer {
	public static final int default_circle_indicator_orientation=0x7f0c0000;
	public static final int default_round_area=0x7f0c0002;
	public static final int default_title_indicator_footer_indicator_style=0x7f0c0001;
}
