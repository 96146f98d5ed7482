/*
 * Lists three boolean resource ids, 0x7f0b0000 to 0x7f0b0002, which are read through
 * Resources.getBoolean.
 */
package com.selrovik.pai;

public final class R$bool {
	public static final int default_circle_indicator_centered=0x7f0b0000;
	public static final int default_circle_indicator_snap=0x7f0b0001;
	public static final int default_title_indicator_selected_bold=0x7f0b0002;
}
