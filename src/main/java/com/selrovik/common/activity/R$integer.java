/*
 * Three compile-time int constants whose values are one apart but not in name order:
 * default_round_area holds the largest.
 */
package com.selrovik.common.activity;

public final class R$integer {
    public static final int default_circle_indicator_orientation = 2131492864;
    public static final int default_round_area = 2131492866;
    public static final int default_title_indicator_footer_indicator_style = 2131492865;
}
