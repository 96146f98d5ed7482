/*
 * Pairs int arrays of attribute identifiers with index constants into them: a constant named
 * Prefix_attr is the position of that attribute in the array named Prefix. For example,
 * CirclePageIndicator_radius is 3, and CirclePageIndicator[3] is 2130772015. Every index set runs
 * from zero to one less than its array's length with no gaps, so each index is in bounds for its
 * own array but not necessarily for another's.
 */
package com.selrovik.common.activity;

public final class R$styleable
{

        /**
         * The CirclePageIndicator indexes 0 to 6 follow name order and match the array's seven
         * entries. centered, at 0, reads 2130772012.
         */
        public static final int CirclePageIndicator_centered = 0;
        public static final int CirclePageIndicator_fillColor = 1;
        public static final int CirclePageIndicator_orientation = 2;
        public static final int CirclePageIndicator_radius = 3;
        public static final int CirclePageIndicator_snap = 4;
        public static final int CirclePageIndicator_strokeColor = 5;
        public static final int CirclePageIndicator_strokeWidth = 6;
        /**
         * The ClearBtnEditText indexes are not in name order. showSearchImage is 0, reading
         * 2130772019, while hint is 2, reading 2130772021, so each lookup must use its named
         * constant and not a position guessed from the listing.
         */
        public static final int ClearBtnEditText_hint = 2;
        public static final int ClearBtnEditText_showClearBtn = 1;
        public static final int ClearBtnEditText_showSearchBtn = 3;
        public static final int ClearBtnEditText_showSearchImage = 0;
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
         * The PullToRefresh indexes cover 0 to 18 exactly once each, in scattered order.
         * ptrRefreshableViewBackground is 0 (2130771980) and ptrDrawableBottom is 18 (2130771998).
         */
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
        public static final int RoundAngleImageView_roundArea = 2;
        public static final int RoundAngleImageView_roundHeight = 1;
        public static final int RoundAngleImageView_roundWidth = 0;
        /**
         * The TitleFlowIndicator indexes span 0 to 10 for an eleven-entry array. customTypeface,
         * at 10, reads the last entry, 2130771979.
         */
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
         * ViewFlow has one attribute, so its only valid index is 0, which reads 2130771968.
         */
        public static final int ViewFlow_sidebuffer = 0;
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 1;
        public static final int ViewPagerIndicator_vpiTabTextStyle = 2;
        /**
         * Each array lists its values in ascending order. Across all eight arrays, the values form
         * one run from 2130771968 (ViewFlow[0]) to 2130772025 (RoundAngleImageView[2]) with no
         * overlap. Unlike the int indexes, the arrays are objects built when the class
         * initialises, not values copied into callers.
         */
        public static final int CirclePageIndicator[] = {
        2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018
    };
        public static final int ClearBtnEditText[] = {
        2130772019, 2130772020, 2130772021, 2130772022
    };
        public static final int PagerSlidingTabStrip[] = {
        2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 
        2130772007, 2130772008
    };
        /**
         * At 19 entries, this is the longest array; its values run from 2130771980 to 2130771998.
         */
        public static final int PullToRefresh[] = {
        2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 
        2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 
        2130771996, 2130771997, 2130771998
    };
        public static final int RoundAngleImageView[] = {
        2130772023, 2130772024, 2130772025
    };
        public static final int TitleFlowIndicator[] = {
        2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 
        2130771977, 2130771978, 2130771979
    };
        public static final int ViewFlow[] = {
        2130771968
    };
        public static final int ViewPagerIndicator[] = {
        2130772009, 2130772010, 2130772011
    };

}
