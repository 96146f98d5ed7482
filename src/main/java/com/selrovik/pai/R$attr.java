/*
 * Holds the integer ids of the attribute resources, all under the 0x7f01 prefix, which Android
 * uses to identify an attribute when styled attributes are read from XML or themes. The 58 fields
 * cover entry indexes 0x00 to 0x39 exactly once, but the listing follows neither index nor name
 * order, so a missing or repeated index cannot be spotted by scanning top to bottom.
 */
package com.selrovik.pai;

public final class R$attr {
	/**
	 * Ids are plain ints with no type of their own, so passing one of these where a color or
	 * dimension id is expected still compiles, and the mistake shows up only at run time.
	 */
	public static final int centered=0x7f01002c;
	public static final int clipPadding=0x7f010002;
	public static final int customTypeface=0x7f01000b;
	public static final int dividerColor=0x7f010021;
	public static final int dividerPadding=0x7f010024;
	public static final int fillColor=0x7f01002d;
	public static final int footerColor=0x7f010009;
	public static final int footerLineHeight=0x7f010008;
	public static final int footerTriangleHeight=0x7f01000a;
	public static final int hint=0x7f010035;
	public static final int indicatorColor=0x7f01001f;
	public static final int indicatorHeight=0x7f010022;
	public static final int orientation=0x7f01002e;
	public static final int radius=0x7f01002f;
	public static final int ptrAdapterViewBackground=0x7f01001c;
	public static final int ptrAnimationStyle=0x7f010018;
	public static final int ptrDrawableBottom=0x7f01001e;
	public static final int ptrDrawableEnd=0x7f010014;
	public static final int ptrDrawableStart=0x7f010013;
	public static final int ptrDrawableTop=0x7f01001d;
	public static final int ptrHeaderBackground=0x7f01000d;
	public static final int ptrHeaderSubTextColor=0x7f01000f;
	public static final int ptrHeaderTextAppearance=0x7f010016;
	public static final int ptrHeaderTextColor=0x7f01000e;
	public static final int ptrMode=0x7f010010;
	public static final int ptrRefreshableViewBackground=0x7f01000c;
	public static final int ptrRotateDrawableWhilePulling=0x7f01001b;
	public static final int ptrShowIndicator=0x7f010011;
	public static final int ptrSubHeaderTextAppearance=0x7f010017;
	public static final int snap=0x7f010030;
	public static final int strokeColor=0x7f010031;
	public static final int ptrListViewExtrasEnabled=0x7f01001a;
	public static final int strokeWidth=0x7f010032;
	public static final int ptrScrollingWhileRefreshingEnabled=0x7f010019;
	public static final int titlePadding=0x7f010001;
	public static final int ptrOverScroll=0x7f010015;
	public static final int underlineColor=0x7f010020;
	public static final int vpiTabPageIndicatorStyle=0x7f01002a;
	public static final int vpiTabTextStyle=0x7f01002b;
	public static final int vpiCirclePageIndicatorStyle=0x7f010029;
	public static final int scrollOffset=0x7f010026;
	public static final int tabBackground=0x7f010027;
	public static final int shouldExpand=0x7f010028;
	
	/**
	 * The blank-line groups change nothing; only the value decides which attribute a name refers
	 * to, e.g. textColor is entry 0x06 even though it follows shouldExpand at 0x28.
	 */
	public static final int textColor=0x7f010006;
	public static final int sidebuffer=0x7f010000;
	
	public static final int textSize=0x7f010007;

	
	public static final int selectedSize=0x7f010005;
	public static final int selectedColor=0x7f010003;
	public static final int selectedBold=0x7f010004;
	
	public static final int tabPaddingLeftRight=0x7f010025;
	public static final int underlineHeight=0x7f010023;
	
	public static final int ptrDrawable=0x7f010012;

	/**
	 * These last six fields hold the highest indexes, 0x33 to 0x39, with roundArea at 0x39 closing
	 * the range.
	 */
	public static final int roundArea=0x7f010039;
	public static final int showClearBtn=0x7f010034;
	public static final int roundHeight=0x7f010038;
	public static final int showSearchImage=0x7f010033;
	public static final int showSearchBtn=0x7f010036;
	public static final int roundWidth=0x7f010037;
}
