/*
 * Lists fifty-eight int ids for custom view attributes, covering 2130771968 (sidebuffer) to
 * 2130772025 (roundArea) without gaps. The declarations are alphabetical, but the numbers run in
 * blocks of related names, as noted below.
 */
package com.selrovik.common.activity;

public final class R$attr {
	/**
	 * centered, fillColor, orientation, radius, snap, strokeColor and strokeWidth take 2130772012
	 * to 2130772018.
	 */
	public static final int centered = 2130772012;
	/**
	 * Values 2130771969 to 2130771979 hold titlePadding, clipPadding, the selected* and text* ids,
	 * the footer* ids and customTypeface, just above sidebuffer.
	 */
	public static final int clipPadding = 2130771970;
	public static final int customTypeface = 2130771979;
	public static final int dividerColor = 2130772001;
	public static final int dividerPadding = 2130772004;
	public static final int fillColor = 2130772013;
	public static final int footerColor = 2130771977;
	public static final int footerLineHeight = 2130771976;
	public static final int footerTriangleHeight = 2130771978;
	public static final int hint = 2130772021;
	/**
	 * indicatorColor at 2130771999 opens the block that runs to shouldExpand at 2130772008 and
	 * holds the indicator, underline, divider, tab and scroll ids.
	 */
	public static final int indicatorColor = 2130771999;
	public static final int indicatorHeight = 2130772002;
	public static final int orientation = 2130772014;
	/**
	 * All nineteen ptr-prefixed ids sit in one block, 2130771980 to 2130771998, and ptrDrawableTop
	 * and ptrDrawableBottom take its last two slots.
	 */
	public static final int ptrAdapterViewBackground = 2130771996;
	public static final int ptrAnimationStyle = 2130771992;
	public static final int ptrDrawable = 2130771986;
	public static final int ptrDrawableBottom = 2130771998;
	public static final int ptrDrawableEnd = 2130771988;
	public static final int ptrDrawableStart = 2130771987;
	public static final int ptrDrawableTop = 2130771997;
	public static final int ptrHeaderBackground = 2130771981;
	public static final int ptrHeaderSubTextColor = 2130771983;
	public static final int ptrHeaderTextAppearance = 2130771990;
	public static final int ptrHeaderTextColor = 2130771982;
	public static final int ptrListViewExtrasEnabled = 2130771994;
	public static final int ptrMode = 2130771984;
	public static final int ptrOverScroll = 2130771989;
	public static final int ptrRefreshableViewBackground = 2130771980;
	public static final int ptrRotateDrawableWhilePulling = 2130771995;
	public static final int ptrScrollingWhileRefreshingEnabled = 2130771993;
	public static final int ptrShowIndicator = 2130771985;
	public static final int ptrSubHeaderTextAppearance = 2130771991;
	public static final int radius = 2130772015;
	public static final int roundArea = 2130772025;
	public static final int roundHeight = 2130772024;
	public static final int roundWidth = 2130772023;
	public static final int scrollOffset = 2130772006;
	public static final int selectedBold = 2130771972;
	public static final int selectedColor = 2130771971;
	public static final int selectedSize = 2130771973;
	public static final int shouldExpand = 2130772008;
	/**
	 * showSearchImage, showClearBtn, hint and showSearchBtn occupy 2130772019 to 2130772022, which
	 * leaves the three round ids at the top of the range.
	 */
	public static final int showClearBtn = 2130772020;
	public static final int showSearchBtn = 2130772022;
	public static final int showSearchImage = 2130772019;
	public static final int sidebuffer = 2130771968;
	public static final int snap = 2130772016;
	public static final int strokeColor = 2130772017;
	public static final int strokeWidth = 2130772018;
	public static final int tabBackground = 2130772007;
	public static final int tabPaddingLeftRight = 2130772005;
	public static final int textColor = 2130771974;
	public static final int textSize = 2130771975;
	public static final int titlePadding = 2130771969;
	public static final int underlineColor = 2130772000;
	public static final int underlineHeight = 2130772003;
	/**
	 * The three vpi-prefixed style ids follow at 2130772009 to 2130772011.
	 */
	public static final int vpiCirclePageIndicatorStyle = 2130772009;
	public static final int vpiTabPageIndicatorStyle = 2130772010;
	public static final int vpiTabTextStyle = 2130772011;
}
