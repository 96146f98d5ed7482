/*
 * Holds seventy-three int ids for dimension resources, filling 2131099648 (padding_small) through
 * 2131099720 (activity_party_detail_big_image_height) with no gaps. The declarations follow
 * character order, so capitalised names such as BasicTextSize come before lowercase ones, while
 * the numbers group related sizes together.
 */
package com.selrovik.common.activity;

public final class R$dimen {
	/**
	 * The text size ids run 2131099680 to 2131099686 in the order LargeTextSize, BasicTextSize,
	 * TitleTextSize, SmallTextSize, SmallerTextSize, LargestTextSize, ChattingTextSize.
	 */
	public static final int BasicTextSize = 2131099681;
	/**
	 * ChattingContentMinHeight (2131099687), PreferenceItemHeight, ConversationItemHeight and
	 * LargeAvatarSize continue that run up to 2131099690.
	 */
	public static final int ChattingContentMinHeight = 2131099687;
	public static final int ChattingTextSize = 2131099686;
	public static final int ConversationItemHeight = 2131099689;
	public static final int LargeAvatarSize = 2131099690;
	public static final int LargeTextSize = 2131099680;
	public static final int LargestTextSize = 2131099685;
	public static final int PreferenceItemHeight = 2131099688;
	public static final int SmallTextSize = 2131099683;
	public static final int SmallerTextSize = 2131099684;
	public static final int TitleTextSize = 2131099682;
	/**
	 * The fifteen activity_index_* ids form one block, 2131099699 to 2131099713, and the seven
	 * party ids that follow take 2131099714 to 2131099720.
	 */
	public static final int activity_index_avator_margin_bottom = 2131099709;
	public static final int activity_index_avator_margin_left = 2131099708;
	public static final int activity_index_circle_page_margin_bottom = 2131099712;
	public static final int activity_index_circle_page_margin_right = 2131099711;
	public static final int activity_index_circle_page_padding = 2131099713;
	public static final int activity_index_content_height = 2131099699;
	public static final int activity_index_content_user_avator_containear_width_and_height = 2131099706;
	public static final int activity_index_content_user_avator_iv_width_and_height = 2131099707;
	public static final int activity_index_nav_gridview_height = 2131099702;
	public static final int activity_index_nav_icon_margin_top = 2131099703;
	public static final int activity_index_nav_icon_width_and_height = 2131099705;
	public static final int activity_index_nav_title_margin_top = 2131099704;
	public static final int activity_index_user_name_padding_left = 2131099710;
	public static final int activity_index_vierpager_title_height = 2131099701;
	public static final int activity_index_viewpager_height = 2131099700;
	public static final int activity_party_detail_big_image_height = 2131099720;
	public static final int activity_party_detail_page_margin = 2131099719;
	public static final int activity_party_item_image_height = 2131099716;
	public static final int activity_party_item_image_margin = 2131099717;
	public static final int activity_party_item_image_width = 2131099715;
	public static final int activity_party_item_margin = 2131099714;
	public static final int activity_party_item_right_party_margin = 2131099718;
	/**
	 * add_shop_btn_width (2131099677) and add_shop_btn_height (2131099678) come after index_margin
	 * (2131099675) and setting_margin (2131099676) and before pd_tab_item_num_size (2131099679).
	 */
	public static final int add_shop_btn_height = 2131099678;
	public static final int add_shop_btn_width = 2131099677;
	public static final int comment_add_text_size = 2131099671;
	/**
	 * common_top_title_bar_height (2131099697) and common_tab_bar_height (2131099698) sit just
	 * below the activity_index block, with zero (2131099696) right before them.
	 */
	public static final int common_tab_bar_height = 2131099698;
	public static final int common_top_title_bar_height = 2131099697;
	/**
	 * The ten default circle and title indicator ids are consecutive, 2131099658 to 2131099667,
	 * with default_title_indicator_footer_line_height (2131099661) placed before the footer
	 * indicator height (2131099662).
	 */
	public static final int default_circle_indicator_radius = 2131099658;
	public static final int default_circle_indicator_stroke_width = 2131099659;
	public static final int default_title_indicator_clip_padding = 2131099660;
	public static final int default_title_indicator_footer_indicator_height = 2131099662;
	public static final int default_title_indicator_footer_indicator_underline_padding = 2131099663;
	public static final int default_title_indicator_footer_line_height = 2131099661;
	public static final int default_title_indicator_footer_padding = 2131099664;
	public static final int default_title_indicator_text_size = 2131099665;
	public static final int default_title_indicator_title_padding = 2131099666;
	public static final int default_title_indicator_top_padding = 2131099667;
	public static final int header_footer_left_right_padding = 2131099656;
	public static final int header_footer_top_bottom_padding = 2131099657;
	public static final int home_food_item_width = 2131099695;
	public static final int index_image_height = 2131099693;
	public static final int index_margin = 2131099675;
	public static final int index_text_height = 2131099694;
	/**
	 * indicator_right_padding, indicator_corner_radius and indicator_internal_padding hold
	 * 2131099653 to 2131099655, and the two header_footer paddings follow at 2131099656 and
	 * 2131099657.
	 */
	public static final int indicator_corner_radius = 2131099654;
	public static final int indicator_internal_padding = 2131099655;
	public static final int indicator_right_padding = 2131099653;
	public static final int list_view_footer_height = 2131099669;
	public static final int main_big_pic_height = 2131099692;
	/**
	 * padding_small, padding_medium and padding_large are the three lowest ids, 2131099648 to
	 * 2131099650, rising from small to large.
	 */
	public static final int padding_large = 2131099650;
	public static final int padding_medium = 2131099649;
	public static final int padding_small = 2131099648;
	public static final int pd_tab_item_num_size = 2131099679;
	public static final int recipe_list_image_height = 2131099670;
	public static final int search_result_food_height = 2131099673;
	public static final int search_result_food_spacing = 2131099674;
	public static final int search_result_food_width = 2131099672;
	public static final int setting_margin = 2131099676;
	public static final int test = 2131099652;
	/**
	 * title (2131099651) and test (2131099652) come right after the paddings, well apart from
	 * title_bar_height (2131099668) and title_size (2131099691).
	 */
	public static final int title = 2131099651;
	public static final int title_bar_height = 2131099668;
	public static final int title_size = 2131099691;
	public static final int zero = 2131099696;
}
