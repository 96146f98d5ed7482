/*
 * Pairs each custom view attribute set with the index constants used to read it back. Each int[]
 * lists the attribute ids a view passes to obtainStyledAttributes, and each Name_attr int is that
 * attribute's position in the array, passed to TypedArray getters. Across the eight arrays the 58
 * ids are disjoint and together fill 2130771968 to 2130772025, and within each array they ascend.
 */
package com.selrovik.pai;

public final class R$styleable
{
    /**
     * Seven attribute ids at indices 0 to 6, so CirclePageIndicator_radius = 3 reads slot 3, id
     * 2130772015.
     */
    public static final int[] CirclePageIndicator = { 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018 };
    public static final int CirclePageIndicator_centered = 0;
    public static final int CirclePageIndicator_fillColor = 1;
    public static final int CirclePageIndicator_orientation = 2;
    public static final int CirclePageIndicator_radius = 3;
    public static final int CirclePageIndicator_snap = 4;
    public static final int CirclePageIndicator_strokeColor = 5;
    public static final int CirclePageIndicator_strokeWidth = 6;
    /**
     * Index order follows the ascending ids, not the names: ClearBtnEditText_hint = 2 selects
     * 2130772021, while showSearchImage = 0 selects 2130772019. Reordering an array without
     * renumbering its index constants would make every getter read a different attribute.
     */
    public static final int[] ClearBtnEditText = { 2130772019, 2130772020, 2130772021, 2130772022 };
    public static final int ClearBtnEditText_hint = 2;
    public static final int ClearBtnEditText_showClearBtn = 1;
    public static final int ClearBtnEditText_showSearchBtn = 3;
    public static final int ClearBtnEditText_showSearchImage = 0;
    /**
     * Ten ids at indices 0 to 9, and the constants below use each index once; indicatorColor = 0
     * maps to 2130771999, the first entry.
     */
    public static final int[] PagerSlidingTabStrip = { 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008 };
    public static final int PagerSlidingTabStrip_dividerColor = 2;
    public static final int PagerSlidingTabStrip_dividerPadding = 5;
    public static final int PagerSlidingTabStrip_indicatorColor = 0;
    public static final int PagerSlidingTabStrip_indicatorHeight = 3;
    public static final int PagerSlidingTabStrip_scrollOffset = 7;
    public static final int PagerSlidingTabStrip_shouldExpand = 9;
    public static final int PagerSlidingTabStrip_tabBackground = 8;
    public static final int PagerSlidingTabStrip_tabPaddingLeftRight = 6;
    public static final int PagerSlidingTabStrip_underlineColor = 1;
    public static final int PagerSlidingTabStrip_underlineHeight = 4;
    /**
     * This is the largest set: 19 ids from 2130771980 to 2130771998, indexed 0 to 18 with each
     * index used once. ptrMode = 4 reads 2130771984, and a TypedArray getter returns its supplied
     * default when a layout leaves that attribute unset.
     */
    public static final int[] PullToRefresh = { 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998 };
    public static final int PullToRefresh_ptrAdapterViewBackground = 16;
    public static final int PullToRefresh_ptrAnimationStyle = 12;
    public static final int PullToRefresh_ptrDrawable = 6;
    public static final int PullToRefresh_ptrDrawableBottom = 18;
    public static final int PullToRefresh_ptrDrawableEnd = 8;
    public static final int PullToRefresh_ptrDrawableStart = 7;
    public static final int PullToRefresh_ptrDrawableTop = 17;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
    public static final int PullToRefresh_ptrHeaderTextColor = 2;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
    public static final int PullToRefresh_ptrMode = 4;
    public static final int PullToRefresh_ptrOverScroll = 9;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
    public static final int PullToRefresh_ptrShowIndicator = 5;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    /**
     * Three ids whose indices run in reverse name order: roundWidth = 0 is 2130772023 and
     * roundArea = 2 is 2130772025.
     */
    public static final int[] RoundAngleImageView = { 2130772023, 2130772024, 2130772025 };
    public static final int RoundAngleImageView_roundArea = 2;
    public static final int RoundAngleImageView_roundHeight = 1;
    public static final int RoundAngleImageView_roundWidth = 0;
    /**
     * Eleven ids, 2130771969 to 2130771979; titlePadding = 0 takes the first and customTypeface =
     * 10 the last.
     */
    public static final int[] TitleFlowIndicator = { 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979 };
    public static final int TitleFlowIndicator_clipPadding = 1;
    public static final int TitleFlowIndicator_customTypeface = 10;
    public static final int TitleFlowIndicator_footerColor = 8;
    public static final int TitleFlowIndicator_footerLineHeight = 7;
    public static final int TitleFlowIndicator_footerTriangleHeight = 9;
    public static final int TitleFlowIndicator_selectedBold = 3;
    public static final int TitleFlowIndicator_selectedColor = 2;
    public static final int TitleFlowIndicator_selectedSize = 4;
    public static final int TitleFlowIndicator_textColor = 5;
    public static final int TitleFlowIndicator_textSize = 6;
    public static final int TitleFlowIndicator_titlePadding = 0;
    /**
     * A one-element array, so ViewFlow_sidebuffer is 0, the only valid index; its id 2130771968 is
     * the lowest in the file.
     */
    public static final int[] ViewFlow = { 2130771968 };
    public static final int ViewFlow_sidebuffer = 0;
    /**
     * Three ids, 2130772009 to 2130772011, placed between the PagerSlidingTabStrip and
     * CirclePageIndicator ranges.
     */
    public static final int[] ViewPagerIndicator = { 2130772009, 2130772010, 2130772011 };
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 1;
    public static final int ViewPagerIndicator_vpiTabTextStyle = 2;
}
