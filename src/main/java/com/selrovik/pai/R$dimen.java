/*
 * Assigns integer ids to dimension resources under the 0x7f06 prefix, and the 73 fields use every
 * entry index from 0x00 to 0x48 once. Each value is an id, not a size; code turns it into pixels
 * through the Resources dimension lookups, which apply the display metrics, so the same id can
 * yield different pixel counts on different devices.
 */
package com.selrovik.pai;

public final class R$dimen {
	/**
	 * The capitalised text and item size names at the top take indexes 0x20 to 0x2a, while the
	 * activity_index group after them runs from 0x33 to 0x41, so alphabetical neighbours are not
	 * index neighbours.
	 */
	public static final int BasicTextSize=0x7f060021;
	public static final int ChattingContentMinHeight=0x7f060027;
	public static final int ChattingTextSize=0x7f060026;
	public static final int ConversationItemHeight=0x7f060029;
	public static final int LargeAvatarSize=0x7f06002a;
	public static final int LargeTextSize=0x7f060020;
	public static final int LargestTextSize=0x7f060025;
	public static final int PreferenceItemHeight=0x7f060028;
	public static final int SmallTextSize=0x7f060023;
	public static final int SmallerTextSize=0x7f060024;
	public static final int TitleTextSize=0x7f060022;
	public static final int activity_index_avator_margin_bottom=0x7f06003d;
	public static final int activity_index_avator_margin_left=0x7f06003c;
	public static final int activity_index_circle_page_margin_bottom=0x7f060040;
	public static final int activity_index_circle_page_margin_right=0x7f06003f;
	public static final int activity_index_circle_page_padding=0x7f060041;
	public static final int activity_index_content_height=0x7f060033;
	/**
	 * Misspelled parts such as avator, containear and vierpager belong to the field name, so any
	 * Java reference has to use this exact spelling; correcting it here without changing every
	 * user stops those users compiling.
	 */
	public static final int activity_index_content_user_avator_containear_width_and_height=0x7f06003a;
	public static final int activity_index_content_user_avator_iv_width_and_height=0x7f06003b;
	public static final int activity_index_nav_gridview_height=0x7f060036;
	public static final int activity_index_nav_icon_margin_top=0x7f060037;
	public static final int activity_index_nav_icon_width_and_height=0x7f060039;
	public static final int activity_index_nav_title_margin_top=0x7f060038;
	public static final int activity_index_user_name_padding_left=0x7f06003e;
	public static final int activity_index_vierpager_title_height=0x7f060035;
	public static final int activity_index_viewpager_height=0x7f060034;
	/**
	 * activity_party_detail_big_image_height holds 0x48, the highest dimen index in the class.
	 */
	public static final int activity_party_detail_big_image_height=0x7f060048;
	public static final int activity_party_detail_page_margin=0x7f060047;
	public static final int activity_party_item_image_height=0x7f060044;
	public static final int activity_party_item_image_margin=0x7f060045;
	public static final int activity_party_item_image_width=0x7f060043;
	public static final int activity_party_item_margin=0x7f060042;
	public static final int activity_party_item_right_party_margin=0x7f060046;
	public static final int add_shop_btn_height=0x7f06001e;
	public static final int add_shop_btn_width=0x7f06001d;
	public static final int comment_add_text_size=0x7f060017;
	public static final int common_tab_bar_height=0x7f060032;
	public static final int common_top_title_bar_height=0x7f060031;
	public static final int default_circle_indicator_radius=0x7f06000a;
	public static final int default_circle_indicator_stroke_width=0x7f06000b;
	public static final int default_title_indicator_clip_padding=0x7f06000c;
	public static final int default_title_indicator_footer_indicator_height=0x7f06000e;
	public static final int default_title_indicator_footer_indicator_underline_padding=0x7f06000f;
	public static final int default_title_indicator_footer_line_height=0x7f06000d;
	public static final int default_title_indicator_footer_padding=0x7f060010;
	public static final int default_title_indicator_text_size=0x7f060011;
	public static final int default_title_indicator_title_padding=0x7f060012;
	public static final int default_title_indicator_top_padding=0x7f060013;
	
	
	/**
	 * The blank lines above mark no boundary in the numbering: header_footer_left_right_padding at
	 * 0x08 follows default_title_indicator_top_padding at 0x13 in name order, not in index order.
	 */
	public static final int header_footer_left_right_padding=0x7f060008;
	public static final int header_footer_top_bottom_padding=0x7f060009;
	public static final int home_food_item_width=0x7f06002f;
	public static final int index_image_height=0x7f06002d;
	public static final int index_margin=0x7f06001b;
	public static final int index_text_height=0x7f06002e;
	public static final int indicator_corner_radius=0x7f060006;
	public static final int indicator_internal_padding=0x7f060007;
	public static final int indicator_right_padding=0x7f060005;
	public static final int list_view_footer_height=0x7f060015;
	public static final int main_big_pic_height=0x7f06002c;
	public static final int padding_large=0x7f060002;
	public static final int padding_medium=0x7f060001;
	/**
	 * padding_small, padding_medium and padding_large hold 0x00, 0x01 and 0x02, the first three
	 * dimen indexes, and are listed here in reverse.
	 */
	public static final int padding_small=0x7f060000;
	public static final int pd_tab_item_num_size=0x7f06001f;
	public static final int recipe_list_image_height=0x7f060016;
	public static final int search_result_food_height=0x7f060019;
	public static final int search_result_food_spacing=0x7f06001a;
	public static final int search_result_food_width=0x7f060018;
	public static final int setting_margin=0x7f06001c;
	/**
	 * test and zero are ordinary dimension ids like the rest, at 0x04 and 0x30; their names say
	 * nothing reliable about the size the resource defines, so check the resource itself before
	 * relying on either.
	 */
	public static final int test=0x7f060004;
	public static final int title=0x7f060003;
	public static final int title_bar_height=0x7f060014;
	public static final int title_size=0x7f06002b;
	public static final int zero=0x7f060030;
}
