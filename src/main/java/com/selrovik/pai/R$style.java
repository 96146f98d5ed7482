/*
 * Assigns an int id to each style and theme resource, for use wherever Android expects a style
 * reference, such as Context.setTheme or a Dialog theme argument. The 59 fields sit in name order,
 * but their values are a shuffled run of the contiguous block 2131230720 to 2131230778, with each
 * of those 59 numbers used exactly once. So neither neighbours in the list nor neighbouring values
 * imply related styles.
 */
package com.selrovik.pai;

/**
 * As with the layout table, every field is a compile-time constant that Java inlines into its
 * readers, and the class holds no state.
 */
public final class R$style
{
    /**
     * AnimBottom is offset 15 (2131230735 minus 2131230720), far from AnimationActivity at offset
     * 44, although the two names sort together; value order does not follow name order here.
     */
    public static final int AnimBottom = 2131230735;
    public static final int AnimationActivity = 2131230764;
    public static final int CheckBox = 2131230773;
    public static final int CheckBox_MsgNotifyTime = 2131230775;
    public static final int CommonBackBtnStyle = 2131230726;
    public static final int CommonBackBtnStyleV3 = 2131230741;
    public static final int CommonBtnStyle = 2131230740;
    public static final int CommonLLStyle = 2131230757;
    public static final int CommonLabelStyle = 2131230759;
    public static final int CommonNoBgEtStyle = 2131230758;
    public static final int CommonRightBigBtnStyle = 2131230739;
    public static final int CommonRightBtnStyle = 2131230727;
    public static final int CommonTitleStyle = 2131230724;
    public static final int CommonTitleTextStyle = 2131230725;
    public static final int CommonTitleTextStyleV3 = 2131230738;
    public static final int Common_click_StyleV3 = 2131230737;
    public static final int Common_click_bgStyleV3 = 2131230734;
    public static final int CutLine = 2131230777;
    public static final int CutLine_deep = 2131230778;
    public static final int DataSheetAnimation = 2131230767;
    public static final int DialogStyle = 2131230770;
    public static final int FoodShareRatingBarStyle = 2131230772;
    public static final int FormTextViewStyle = 2131230730;
    public static final int HomeBtnStyle = 2131230752;
    public static final int HomeTagTextViewStyle = 2131230751;
    /**
     * The four Layout*Style entries hold the lowest values, offsets 0 to 3, in the order FF, FW,
     * WF, WW.
     */
    public static final int LayoutFFStyle = 2131230720;
    public static final int LayoutFWStyle = 2131230721;
    public static final int LayoutWFStyle = 2131230722;
    public static final int LayoutWWStyle = 2131230723;
    public static final int LineStyle = 2131230743;
    public static final int MMLineActionButton = 2131230766;
    public static final int MoreLine = 2131230776;
    public static final int MoreSettingItemLeftTvStyle = 2131230754;
    public static final int MoreSettingItemRightArrow = 2131230755;
    public static final int MoreSettingItemRightTvStyle = 2131230756;
    public static final int MoreSettingItemStyle = 2131230753;
    public static final int MyDialog = 2131230771;
    public static final int NotBorderEditTextStyle = 2131230729;
    public static final int PaiDialog = 2131230728;
    public static final int PaiMultiBackOkStyle = 2131230763;
    public static final int PaiMultiItemLayoutStyle = 2131230762;
    public static final int PopupDialog = 2131230736;
    public static final int RadioButton = 2131230774;
    public static final int SearchBarOuterStyle = 2131230760;
    public static final int SuggestListStyle = 2131230761;
    public static final int TextAppearance_TabPageIndicator = 2131230750;
    public static final int ThemeActivity = 2131230765;
    public static final int Theme_PageIndicatorDefaults = 2131230745;
    public static final int TitleBarStyleV3 = 2131230733;
    public static final int V3_Title_Style = 2131230731;
    public static final int VLineStyle = 2131230744;
    public static final int WelcomeStyle = 2131230742;
    /**
     * Widget and the three Widget_ entries take consecutive values 2131230746 to 2131230749, and
     * each is a separate style.
     */
    public static final int Widget = 2131230746;
    public static final int Widget_CirclePageIndicator = 2131230747;
    public static final int Widget_TabPageIndicator = 2131230748;
    public static final int Widget_TabPageIndicator_Text = 2131230749;
    public static final int chat_content_date_style = 2131230769;
    public static final int chat_text_date_style = 2131230768;
    /**
     * transparentFrameWindowStyle, offset 12, is the last name in order because lowercase letters
     * sort after uppercase ones, as with chat_content_date_style and chat_text_date_style just
     * above it.
     */
    public static final int transparentFrameWindowStyle = 2131230732;
}
