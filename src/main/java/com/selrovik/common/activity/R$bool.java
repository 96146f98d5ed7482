/*
 * Three bool resource ids run consecutively from 2131427328 to 2131427330, one for each default
 * indicator flag.
 */
package com.selrovik.common.activity;

public final class R$bool {
	public static final int default_circle_indicator_centered = 2131427328;
	public static final int default_circle_indicator_snap = 2131427329;
	public static final int default_title_indicator_selected_bold = 2131427330;
}
