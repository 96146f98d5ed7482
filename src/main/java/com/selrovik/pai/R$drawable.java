/*
 * Maps each drawable resource name to a fixed int id, held as public static final fields with no
 * methods and no mutable state. Every value follows the Android resource-id layout 0xPPTTEEEE:
 * package byte 0x7f, type byte 0x02 shared by every field, and a 16-bit entry index. The entry
 * indexes start at 0x0000 and rise by exactly one per field in declaration order. That order
 * follows the character codes of the names. Callers read a field and pass the int on, and nothing
 * here has to be called first or in any order.
 */
package com.selrovik.pai;

/**
 * Final, so no subclass can add to it. Each field is a static final int with a constant
 * initializer, so Java copies the value into every class that reads it at compile time. A changed
 * number here therefore reaches those readers only when they are compiled again, and until then a
 * stale copy points at a different entry.
 */
public final class R$drawable {
	/**
	 * Entry 0x0000. Because the step is one, a field's entry index equals its zero-based position
	 * in the list: activity_coupon_and_party_tab_right_btn, the fifth field, is 0x7f020004.
	 * Inserting a field anywhere means every later value must move up by one to keep the sequence
	 * unbroken.
	 */
	public static final int ac_coupon_detail_right_btn=0x7f020000;
	public static final int activity_coupon_and_party_tab_left_btn=0x7f020001;
	public static final int activity_coupon_and_party_tab_left_btn_press=0x7f020002;
	public static final int activity_coupon_and_party_tab_left_btn_unpress=0x7f020003;
	public static final int activity_coupon_and_party_tab_right_btn=0x7f020004;
	public static final int activity_coupon_and_party_tab_right_btn_press=0x7f020005;
	public static final int activity_coupon_and_party_tab_right_btn_unpress=0x7f020006;
	/**
	 * Names that share a prefix land on neighbouring ids: add_shop_btn, add_shop_btn_bg and
	 * add_shop_btn_gray take entries 7, 8 and 9. The shorter name comes first because a name that
	 * is a prefix of another sorts ahead of it.
	 */
	public static final int add_shop_btn=0x7f020007;
	public static final int add_shop_btn_bg=0x7f020008;
	public static final int add_shop_btn_gray=0x7f020009;
	public static final int arrow_right_gray=0x7f02000a;
	public static final int arrow_right_green=0x7f02000b;
	public static final int arrow_right_orange=0x7f02000c;
	public static final int background_small=0x7f02000d;
	public static final int background_tab=0x7f02000e;
	public static final int bg_window=0x7f02000f;
	/**
	 * The entry crosses a hex digit here without a gap: bg_window is 0x0f = 15 and bind_check_bg
	 * is 0x10 = 16, so the values stay consecutive when read in decimal. bg_window sorts first
	 * because 'g' is below 'i'.
	 */
	public static final int bind_check_bg=0x7f020010;
	public static final int bitmap_turn=0x7f020011;
	public static final int btn_blank_brown=0x7f020012;
	public static final int btn_blank_white=0x7f020013;
	public static final int btn_orange_bg=0x7f020014;
	public static final int btn_orange_bg_zero=0x7f020015;
	/**
	 * btn_style_one and the four btn_style_one_ fields after it hold entries 0x16 to 0x1a, that is
	 * 22 to 26. They are plain separate ints and any link between them lives only in their names,
	 * so each one has to be named directly rather than derived from another by arithmetic.
	 */
	public static final int btn_style_one=0x7f020016;
	public static final int btn_style_one_disabled=0x7f020017;
	public static final int btn_style_one_focused=0x7f020018;
	public static final int btn_style_one_normal=0x7f020019;
	public static final int btn_style_one_pressed=0x7f02001a;
	public static final int button_pop_cancel=0x7f02001b;
	public static final int button_pop_cancel_on=0x7f02001c;
	public static final int camera=0x7f02001d;
	public static final int camera360logo=0x7f02001e;
	public static final int cate_default_icon=0x7f02001f;
	public static final int check_bg=0x7f020020;
	public static final int check_msgnotify_bg=0x7f020021;
	public static final int check_status=0x7f020022;
	public static final int checkin_btn_bg=0x7f020023;
	public static final int checkin_btn_press=0x7f020024;
	public static final int checkin_btn_unpress=0x7f020025;
	public static final int city_btn_bg=0x7f020026;
	public static final int city_btn_press=0x7f020027;
	public static final int city_btn_unpress=0x7f020028;
	/**
	 * clear_btn and clear_btn_on take 0x29 and 0x2a, that is 41 and 42. As everywhere in this
	 * class, a value says nothing about the drawable beyond its place in the sorted list.
	 */
	public static final int clear_btn=0x7f020029;
	public static final int clear_btn_on=0x7f02002a;
	public static final int common_btn_bg=0x7f02002b;
	public static final int common_dialog_down_bg=0x7f02002c;
	public static final int common_dialog_up_bg=0x7f02002d;
	public static final int defalt_place_holder=0x7f02002e;
	public static final int default_ptr_flip=0x7f02002f;
	public static final int default_ptr_rotate=0x7f020030;
	public static final int dongtai_small=0x7f020031;
	public static final int dotted_line=0x7f020032;
	public static final int draft_draw=0x7f020033;
	public static final int draft_empty=0x7f020034;
	public static final int draft_select=0x7f020035;
	public static final int draft_select_choose=0x7f020036;
	public static final int edit_search_bg=0x7f020037;
	public static final int email=0x7f020038;
	public static final int feed=0x7f020039;
	/**
	 * feed_top_bg at 0x3a precedes feed_top_pressed, feed_top_selected and feed_top_unselected at
	 * 0x3b to 0x3d, because 'b' sorts before 'p', 's' and 'u'.
	 */
	public static final int feed_top_bg=0x7f02003a;
	public static final int feed_top_pressed=0x7f02003b;
	public static final int feed_top_selected=0x7f02003c;
	public static final int feed_top_unselected=0x7f02003d;
	public static final int food_share_rb_bg=0x7f02003e;
	public static final int full_transparent_selector=0x7f02003f;
	public static final int go_btn=0x7f020040;
	public static final int good_gray=0x7f020041;
	public static final int good_orange=0x7f020042;
	public static final int gouxuan=0x7f020043;
	public static final int green_btn_bg=0x7f020044;
	public static final int home_btn_bg=0x7f020045;
	public static final int home_btn_press=0x7f020046;
	public static final int home_btn_unpress=0x7f020047;
	public static final int home_msg=0x7f020048;
	public static final int home_no_feed=0x7f020049;
	public static final int home_setting_bg_selector=0x7f02004a;
	public static final int home_tab_bg=0x7f02004b;
	public static final int home_tab_item_bg=0x7f02004c;
	public static final int home_top_bg=0x7f02004d;
	public static final int home_up_arrow=0x7f02004e;
	public static final int huatong=0x7f02004f;
	public static final int huatong_on=0x7f020050;
	/**
	 * ic_launcher is 0x7f020051. Its low bits are 0x51 = 5 × 16 + 1 = 81, which is its zero-based
	 * position in the list, the same rule that holds for every field.
	 */
	public static final int ic_launcher=0x7f020051;
	public static final int icon=0x7f020052;
	/**
	 * Sorting is by character code, not by word: icon_2 at 0x53 comes before icon_address at 0x54
	 * because '2' (0x32) is below 'a' (0x61).
	 */
	public static final int icon_2=0x7f020053;
	public static final int icon_address=0x7f020054;
	public static final int icon_address_pressed=0x7f020055;
	public static final int icon_coupon=0x7f020056;
	public static final int icon_coupon_star=0x7f020057;
	public static final int icon_coupon_star_orange=0x7f020058;
	public static final int icon_dist=0x7f020059;
	public static final int icon_price=0x7f02005a;
	public static final int icon_qq=0x7f02005b;
	public static final int icon_qq_weibo=0x7f02005c;
	public static final int icon_qq_weibo_off=0x7f02005d;
	public static final int icon_qzone=0x7f02005e;
	public static final int icon_sina=0x7f02005f;
	public static final int icon_sina_off=0x7f020060;
	public static final int icon_smail_face=0x7f020061;
	public static final int icon_tag_checked=0x7f020062;
	/**
	 * iconmarker, 0x63, follows the whole icon_ run that ends at icon_tag_checked, 0x62, because
	 * '_' (0x5F) is below 'm' (0x6D). Every icon_ name therefore sorts ahead of any icon name
	 * continued by a lowercase letter.
	 */
	public static final int iconmarker=0x7f020063;
	public static final int image_rotate_btn_bg=0x7f020064;
	public static final int image_rotate_btn_press=0x7f020065;
	public static final int image_rotate_btn_unpress=0x7f020066;
	public static final int index_area=0x7f020067;
	public static final int index_nearby=0x7f020068;
	public static final int index_shop_bg=0x7f020069;
	public static final int index_sub_title_bg=0x7f02006a;
	public static final int indicator_arrow=0x7f02006b;
	public static final int indicator_bg_bottom=0x7f02006c;
	public static final int indicator_bg_top=0x7f02006d;
	public static final int item_bg_bottom=0x7f02006e;
	public static final int item_bg_bottom_pressed=0x7f02006f;
	public static final int item_bg_bottom_unpressed=0x7f020070;
	public static final int item_bg_top=0x7f020071;
	public static final int item_bg_top_pressed=0x7f020072;
	public static final int item_bg_top_unpressed=0x7f020073;
	public static final int listview_item_bg=0x7f020074;
	public static final int loading_drawable=0x7f020075;
	public static final int main_bg=0x7f020076;
	public static final int main_takephoto=0x7f020077;
	public static final int main_takephoto_pressed=0x7f020078;
	public static final int map_overlay_bg=0x7f020079;
	public static final int mark_body=0x7f02007a;
	public static final int mark_body_zero=0x7f02007b;
	public static final int middle_cate_default_icon=0x7f02007c;
	public static final int mima=0x7f02007d;
	public static final int more_tab_item_bg=0x7f02007e;
	public static final int msg_tab_item_bg=0x7f02007f;
	public static final int must_update=0x7f020080;
	public static final int noavatar=0x7f020081;
	public static final int number=0x7f020082;
	public static final int orange_press=0x7f020083;
	public static final int orange_unpress=0x7f020084;
	public static final int pai_detail_left=0x7f020085;
	public static final int pai_detail_right=0x7f020086;
	public static final int pai_tab_item_bg=0x7f020087;
	public static final int phone=0x7f020088;
	public static final int photo_filter_delete=0x7f020089;
	public static final int photo_filter_delete_selected=0x7f02008a;
	public static final int photo_filter_delete_selector=0x7f02008b;
	public static final int photo_filter_rotate90=0x7f02008c;
	public static final int photo_filter_rotate90_selected=0x7f02008d;
	/**
	 * photo_filter_rote90_selector, 0x8e, sorts after photo_filter_rotate90_selected, 0x8d,
	 * because the two names first differ at 'a' versus 'e'. Ids follow exact spelling, letter by
	 * letter.
	 */
	public static final int photo_filter_rote90_selector=0x7f02008e;
	public static final int pick_all=0x7f02008f;
	public static final int pick_all_selected=0x7f020090;
	public static final int pick_dhms=0x7f020091;
	public static final int pick_dhms_selected=0x7f020092;
	public static final int pick_down=0x7f020093;
	/**
	 * pick_eat_line (0x94) and pick_eat_line_selected (0x95) come before pick_eatfun (0x96)
	 * because '_' (0x5F) is below 'f' (0x66). The pick_eat names are ordered by the character that
	 * follows pick_eat.
	 */
	public static final int pick_eat_line=0x7f020094;
	public static final int pick_eat_line_selected=0x7f020095;
	public static final int pick_eatfun=0x7f020096;
	public static final int pick_eatfun_selected=0x7f020097;
	public static final int pick_item_time=0x7f020098;
	public static final int pick_left_selected=0x7f020099;
	public static final int pick_local=0x7f02009a;
	public static final int pick_local_icon=0x7f02009b;
	public static final int pick_local_selected=0x7f02009c;
	public static final int pick_tab_item_bg=0x7f02009d;
	public static final int pick_tandian=0x7f02009e;
	public static final int pick_tandian_selected=0x7f02009f;
	public static final int pick_type_dhms=0x7f0200a0;
	public static final int pick_type_eat=0x7f0200a1;
	public static final int pick_type_line=0x7f0200a2;
	public static final int pick_type_local=0x7f0200a3;
	public static final int pick_type_tandian=0x7f0200a4;
	public static final int pick_up=0x7f0200a5;
	public static final int pin=0x7f0200a6;
	public static final int pop=0x7f0200a7;
	public static final int pop_cancel_btn_bg=0x7f0200a8;
	/**
	 * progress1 to progress4 hold 0xa9 to 0xac, that is 169 to 172. With single digits, character
	 * order matches numeric order, so here progressN is progress1 + (N - 1). This stops holding
	 * once a number reaches two digits, as the loading frames below show.
	 */
	public static final int progress1=0x7f0200a9;
	public static final int progress2=0x7f0200aa;
	public static final int progress3=0x7f0200ab;
	public static final int progress4=0x7f0200ac;
	public static final int publish_image_edit=0x7f0200ad;
	public static final int publish_share_bg_selector=0x7f0200ae;
	public static final int publish_share_image_select=0x7f0200af;
	public static final int publish_share_image_select_selected=0x7f0200b0;
	public static final int recipe_list_item_arrow_icon=0x7f0200b1;
	public static final int rect_pressed_bg=0x7f0200b2;
	public static final int round_white_bg=0x7f0200b3;
	public static final int routine_adapterview_tag=0x7f0200b4;
	public static final int routine_vip=0x7f0200b5;
	public static final int save_draft_btn_bg=0x7f0200b6;
	public static final int search_btn=0x7f0200b7;
	public static final int search_btn_bg=0x7f0200b8;
	public static final int search_btn_gray=0x7f0200b9;
	public static final int search_logo=0x7f0200ba;
	public static final int search_tab_item_bg=0x7f0200bb;
	public static final int shijian_small=0x7f0200bc;
	public static final int shopinfo_comment_bg=0x7f0200bd;
	public static final int shopinfo_comment_off=0x7f0200be;
	public static final int shopinfo_comment_on=0x7f0200bf;
	public static final int shopinfo_correct_bg=0x7f0200c0;
	public static final int shopinfo_correct_off=0x7f0200c1;
	public static final int shopinfo_correct_on=0x7f0200c2;
	public static final int si_address_btn_bg=0x7f0200c3;
	public static final int solid_border=0x7f0200c4;
	public static final int sr_map_leftarrow_btn_bg=0x7f0200c5;
	public static final int sr_map_myloc_btn_bg=0x7f0200c6;
	public static final int sr_map_rightarrow_btn_bg=0x7f0200c7;
	/**
	 * tab_comment_bg, tab_info_bg and tab_like_bg sit at 0xc8 to 0xca and are separate from the
	 * v3_tab_ fields further down. No two fields in the class hold the same int, since each value
	 * is exactly one above the one before it.
	 */
	public static final int tab_comment_bg=0x7f0200c8;
	public static final int tab_info_bg=0x7f0200c9;
	public static final int tab_like_bg=0x7f0200ca;
	public static final int tab_msg=0x7f0200cb;
	public static final int tab_msg_s=0x7f0200cc;
	public static final int tag_background_2=0x7f0200cd;
	public static final int tag_background_3=0x7f0200ce;
	public static final int textfield=0x7f0200cf;
	public static final int textfield_bg=0x7f0200d0;
	public static final int time=0x7f0200d1;
	public static final int toolbar_bg=0x7f0200d2;
	public static final int top_btn=0x7f0200d3;
	public static final int trans=0x7f0200d4;
	public static final int user=0x7f0200d5;
	/**
	 * v3_about_header, 0xd6 = 214, opens the run of v3_ names that ends at v3_vipuser_v, 0x195 =
	 * 405, so 192 fields share that prefix. The run sits after user (0xd5) because 'u' is below
	 * 'v'. It sits before v_360_danqing because '3' (0x33) is below '_' (0x5F).
	 */
	public static final int v3_about_header=0x7f0200d6;
	public static final int v3_about_new_version=0x7f0200d7;
	public static final int v3_add_shop_selected=0x7f0200d8;
	public static final int v3_add_shop_unselected=0x7f0200d9;
	public static final int v3_back=0x7f0200da;
	public static final int v3_back_on=0x7f0200db;
	public static final int v3_back_selector=0x7f0200dc;
	public static final int v3_big_defult=0x7f0200dd;
	public static final int v3_bind_check=0x7f0200de;
	public static final int v3_bind_not_check=0x7f0200df;
	public static final int v3_btn_gray=0x7f0200e0;
	public static final int v3_btn_orange_s=0x7f0200e1;
	public static final int v3_chat_left=0x7f0200e2;
	public static final int v3_chat_reply_bg=0x7f0200e3;
	public static final int v3_chat_right=0x7f0200e4;
	public static final int v3_check_in_aleady=0x7f0200e5;
	public static final int v3_choose_shop_error=0x7f0200e6;
	public static final int v3_comment_ask=0x7f0200e7;
	public static final int v3_common_address_black=0x7f0200e8;
	public static final int v3_common_blue_flag=0x7f0200e9;
	public static final int v3_common_btn_bg=0x7f0200ea;
	public static final int v3_common_btn_bg_on=0x7f0200eb;
	public static final int v3_common_cancel=0x7f0200ec;
	public static final int v3_common_circle_bg=0x7f0200ed;
	public static final int v3_common_click_bg=0x7f0200ee;
	public static final int v3_common_commit_big_light=0x7f0200ef;
	public static final int v3_common_commit_big_off=0x7f0200f0;
	public static final int v3_common_down_arrow=0x7f0200f1;
	public static final int v3_common_edit_icon=0x7f0200f2;
	public static final int v3_common_map_black_left=0x7f0200f3;
	public static final int v3_common_map_black_right=0x7f0200f4;
	public static final int v3_common_map_orag_left=0x7f0200f5;
	public static final int v3_common_map_orag_left_off=0x7f0200f6;
	public static final int v3_common_map_orag_right=0x7f0200f7;
	public static final int v3_common_map_orag_right_off=0x7f0200f8;
	public static final int v3_common_map_refresh=0x7f0200f9;
	public static final int v3_common_map_refresh_off=0x7f0200fa;
	public static final int v3_common_noresult=0x7f0200fb;
	public static final int v3_common_org_bg_seletor=0x7f0200fc;
	public static final int v3_common_phone_black=0x7f0200fd;
	public static final int v3_common_qq=0x7f0200fe;
	public static final int v3_common_right_arrow=0x7f0200ff;
	/**
	 * v3_common_share_icon is the first value with entry 0x100 = 256, where the index simply grows
	 * into a third hex digit. The largest entry used, 0x1a4, stays far below the 16-bit maximum
	 * 0xffff.
	 */
	public static final int v3_common_share_icon=0x7f020100;
	public static final int v3_common_sina_open=0x7f020101;
	public static final int v3_common_white_bg=0x7f020102;
	public static final int v3_common_white_bg_on=0x7f020103;
	public static final int v3_common_white_btn_selector=0x7f020104;
	public static final int v3_dayshop_back=0x7f020105;
	public static final int v3_dayshop_food_btn=0x7f020106;
	public static final int v3_dayshop_food_flag=0x7f020107;
	public static final int v3_dialog_grey_bg=0x7f020108;
	public static final int v3_dialog_white_bg=0x7f020109;
	public static final int v3_dlg_share_friend=0x7f02010a;
	public static final int v3_dlg_share_qq=0x7f02010b;
	public static final int v3_dlg_share_qq_gray=0x7f02010c;
	public static final int v3_dlg_share_qzone=0x7f02010d;
	public static final int v3_dlg_share_qzone_gray=0x7f02010e;
	public static final int v3_dlg_share_sina=0x7f02010f;
	public static final int v3_dlg_share_sina_gray=0x7f020110;
	public static final int v3_dlg_share_weixin=0x7f020111;
	public static final int v3_dlg_share_wx_f=0x7f020112;
	public static final int v3_edit=0x7f020113;
	public static final int v3_everyday_default=0x7f020114;
	public static final int v3_f4f4f4_bg_selector=0x7f020115;
	public static final int v3_filter_item_selected=0x7f020116;
	public static final int v3_follow=0x7f020117;
	public static final int v3_follow_cancel=0x7f020118;
	public static final int v3_food_default=0x7f020119;
	public static final int v3_food_item_bg=0x7f02011a;
	public static final int v3_food_like=0x7f02011b;
	public static final int v3_grid_item_bg=0x7f02011c;
	public static final int v3_grid_viewer=0x7f02011d;
	public static final int v3_home_album_default=0x7f02011e;
	public static final int v3_home_chat=0x7f02011f;
	public static final int v3_home_chat_press=0x7f020120;
	public static final int v3_home_chat_selector=0x7f020121;
	public static final int v3_home_checkin_default=0x7f020122;
	public static final int v3_home_follow=0x7f020123;
	public static final int v3_home_follow_press=0x7f020124;
	public static final int v3_home_follow_selector=0x7f020125;
	public static final int v3_home_followed=0x7f020126;
	public static final int v3_home_followed_press=0x7f020127;
	public static final int v3_home_followed_selector=0x7f020128;
	public static final int v3_home_head_bg=0x7f020129;
	public static final int v3_home_user_food_arrow=0x7f02012a;
	public static final int v3_home_user_food_timeline=0x7f02012b;
	/**
	 * v3_index_bandan is 0x12c = 1 × 256 + 2 × 16 + 12 = 300, which is again its zero-based
	 * position: 300 fields after the first.
	 */
	public static final int v3_index_bandan=0x7f02012c;
	public static final int v3_index_bg_1=0x7f02012d;
	public static final int v3_index_bg_2=0x7f02012e;
	public static final int v3_index_checkin=0x7f02012f;
	public static final int v3_index_checkin_edit=0x7f020130;
	public static final int v3_index_checkin_on=0x7f020131;
	public static final int v3_index_checkin_selector=0x7f020132;
	public static final int v3_index_citytop_item_tags=0x7f020133;
	public static final int v3_index_nearby=0x7f020134;
	public static final int v3_index_shop_bg_selector=0x7f020135;
	public static final int v3_index_tandian=0x7f020136;
	public static final int v3_index_user=0x7f020137;
	public static final int v3_input=0x7f020138;
	public static final int v3_item_array_right=0x7f020139;
	public static final int v3_list_item_default=0x7f02013a;
	public static final int v3_list_viewer=0x7f02013b;
	/**
	 * Frame numbers sort as text. v3_loading_frame1 is 0x13c = 316, frame10 to frame16 follow at
	 * 0x13d to 0x143, and frame2 is 0x144 = 324. So frameN cannot be computed as frame1 + (N - 1),
	 * since frame2 is frame1 + 8. Code that wants the frames in numeric order must list the
	 * sixteen fields by name.
	 */
	public static final int v3_loading_frame1=0x7f02013c;
	public static final int v3_loading_frame10=0x7f02013d;
	public static final int v3_loading_frame11=0x7f02013e;
	public static final int v3_loading_frame12=0x7f02013f;
	public static final int v3_loading_frame13=0x7f020140;
	public static final int v3_loading_frame14=0x7f020141;
	public static final int v3_loading_frame15=0x7f020142;
	public static final int v3_loading_frame16=0x7f020143;
	/**
	 * frame2 to frame9 occupy 0x144 to 0x14b, so frameN = frame2 + (N - 2) holds only for N from 2
	 * to 9.
	 */
	public static final int v3_loading_frame2=0x7f020144;
	public static final int v3_loading_frame3=0x7f020145;
	public static final int v3_loading_frame4=0x7f020146;
	public static final int v3_loading_frame5=0x7f020147;
	public static final int v3_loading_frame6=0x7f020148;
	public static final int v3_loading_frame7=0x7f020149;
	public static final int v3_loading_frame8=0x7f02014a;
	public static final int v3_loading_frame9=0x7f02014b;
	public static final int v3_map_icon=0x7f02014c;
	public static final int v3_map_leftarrow_off=0x7f02014d;
	public static final int v3_map_leftarrow_on=0x7f02014e;
	public static final int v3_map_request_location=0x7f02014f;
	public static final int v3_map_rightarrow_off=0x7f020150;
	public static final int v3_map_rightarrow_on=0x7f020151;
	public static final int v3_message_num=0x7f020152;
	public static final int v3_muti_album_selected=0x7f020153;
	public static final int v3_nearby_select_item_selected=0x7f020154;
	public static final int v3_neayby_coupon=0x7f020155;
	public static final int v3_no_data_default=0x7f020156;
	public static final int v3_nodatashopfood=0x7f020157;
	public static final int v3_pai_detail_like_aleady=0x7f020158;
	public static final int v3_pai_detail_like_default=0x7f020159;
	public static final int v3_pai_detail_map=0x7f02015a;
	public static final int v3_pub_share_add=0x7f02015b;
	public static final int v3_radio_check=0x7f02015c;
	public static final int v3_radio_not_check=0x7f02015d;
	public static final int v3_search=0x7f02015e;
	public static final int v3_search_frame=0x7f02015f;
	public static final int v3_search_result_foodlist=0x7f020160;
	public static final int v3_select_muti_photo_default=0x7f020161;
	public static final int v3_setting_icon=0x7f020162;
	public static final int v3_setting_icon_off=0x7f020163;
	public static final int v3_share_phone=0x7f020164;
	public static final int v3_share_qq=0x7f020165;
	public static final int v3_share_sina=0x7f020166;
	public static final int v3_share_weixin=0x7f020167;
	public static final int v3_shop_cover_bg=0x7f020168;
	public static final int v3_shop_food_feel_icon=0x7f020169;
	public static final int v3_shop_food_top=0x7f02016a;
	public static final int v3_shop_nearby=0x7f02016b;
	public static final int v3_shop_topic_circle_icon=0x7f02016c;
	public static final int v3_shop_upload=0x7f02016d;
	public static final int v3_shopinfo_addr=0x7f02016e;
	public static final int v3_shopinfo_coupon=0x7f02016f;
	public static final int v3_shopinfo_phone=0x7f020170;
	public static final int v3_shopinfo_tips=0x7f020171;
	/**
	 * v3_tab_bg_press is 0x172 = 370. Most of the v3_tab_ names after it come as a base name plus
	 * a _gray or _s form, and each form has its own id that has to be named directly.
	 */
	public static final int v3_tab_bg_press=0x7f020172;
	public static final int v3_tab_cmt=0x7f020173;
	public static final int v3_tab_cmt_s=0x7f020174;
	public static final int v3_tab_douwo=0x7f020175;
	public static final int v3_tab_douwo_gray=0x7f020176;
	public static final int v3_tab_index=0x7f020177;
	public static final int v3_tab_index_gray=0x7f020178;
	public static final int v3_tab_info=0x7f020179;
	public static final int v3_tab_info_s=0x7f02017a;
	public static final int v3_tab_like=0x7f02017b;
	public static final int v3_tab_like_s=0x7f02017c;
	public static final int v3_tab_message=0x7f02017d;
	public static final int v3_tab_message_gray=0x7f02017e;
	public static final int v3_tab_off=0x7f02017f;
	public static final int v3_tab_on=0x7f020180;
	public static final int v3_tab_pick=0x7f020181;
	public static final int v3_tab_pick_gray=0x7f020182;
	public static final int v3_topic_goto_shop=0x7f020183;
	public static final int v3_topic_goto_shop_on=0x7f020184;
	public static final int v3_topic_goto_shop_selector=0x7f020185;
	public static final int v3_topic_viewcount=0x7f020186;
	public static final int v3_topinfolist_item_order=0x7f020187;
	public static final int v3_topinfolist_item_phone=0x7f020188;
	public static final int v3_topinfolist_item_recommend_bg=0x7f020189;
	public static final int v3_user_default=0x7f02018a;
	public static final int v3_user_info_edit=0x7f02018b;
	public static final int v3_vip=0x7f02018c;
	public static final int v3_vip_2=0x7f02018d;
	public static final int v3_vipuser_help=0x7f02018e;
	public static final int v3_vipuser_info_desc_bg=0x7f02018f;
	public static final int v3_vipuser_info_follow=0x7f020190;
	public static final int v3_vipuser_info_help=0x7f020191;
	public static final int v3_vipuser_info_help_bg=0x7f020192;
	public static final int v3_vipuser_info_tag_blue_bg=0x7f020193;
	public static final int v3_vipuser_info_tag_red_bg=0x7f020194;
	public static final int v3_vipuser_v=0x7f020195;
	/**
	 * v_360_danqing, 0x196 = 406, begins the eleven v_360_ fields that end at v_360_yejian, 0x1a0
	 * = 416. They follow every v3_ name because '_' (0x5F) is above '3' (0x33).
	 */
	public static final int v_360_danqing=0x7f020196;
	public static final int v_360_danya=0x7f020197;
	public static final int v_360_fengye=0x7f020198;
	public static final int v_360_init=0x7f020199;
	public static final int v_360_pingheng=0x7f02019a;
	public static final int v_360_qianglie=0x7f02019b;
	public static final int v_360_qingxin=0x7f02019c;
	public static final int v_360_shinei=0x7f02019d;
	public static final int v_360_wennuan=0x7f02019e;
	public static final int v_360_xuanli=0x7f02019f;
	public static final int v_360_yejian=0x7f0201a0;
	/**
	 * vip_default, 0x1a1, comes after v_360_yejian because '_' (0x5F) is below 'i' (0x69). It
	 * comes before voice_search_btn_bg because 'i' is below 'o'.
	 */
	public static final int vip_default=0x7f0201a1;
	public static final int voice_search_btn_bg=0x7f0201a2;
	public static final int vpi_tab_indicator=0x7f0201a3;
	/**
	 * Last field: entry 0x1a4 = 420. Entries run from 0 to 420 with no gap or repeat, so the class
	 * holds 421 drawable ids, and a field added after this one would take 0x7f0201a5.
	 */
	public static final int welcome_img=0x7f0201a4;
}
