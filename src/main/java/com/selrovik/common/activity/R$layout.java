/*
 * Holds named int identifiers for layouts, 245 in all. Each is a static final int with a literal
 * value, so the compiler copies the number into every class that refers to it, and changing a
 * value here reaches only code that is recompiled. The values run without gaps from 2130903040 to
 * 2130903284, one step per name, with the names in alphabetical order, so no two names share a
 * value.
 */
package com.selrovik.common.activity;

/**
 * Declared final, so it cannot be subclassed. It holds no instance state, and every member is
 * reached through the class name.
 */
public final class R$layout
{

        /**
         * This is the lowest value in the class, and each constant below is exactly one above the
         * one before it: activity_add_shop is 2130903040 + 1 = 2130903041, and so on down the
         * list.
         */
        public static final int activity_about = 2130903040;
        public static final int activity_add_shop = 2130903041;
        public static final int activity_app_recom = 2130903042;
        /**
         * activity_bind_reg (2130903043) and bind_reg further down (2130903141) are separate
         * constants with separate values, so code that passes one never gets the other.
         */
        public static final int activity_bind_reg = 2130903043;
        public static final int activity_change_city = 2130903044;
        public static final int activity_choose_food = 2130903045;
        public static final int activity_choose_shop = 2130903046;
        public static final int activity_choose_shop_tags = 2130903047;
        /**
         * activity_choose_shopv2 is 2130903048, two above activity_choose_shop (2130903046). The
         * v2 suffix sorts after "_tags", which is why activity_choose_shop_tags sits between them.
         */
        public static final int activity_choose_shopv2 = 2130903048;
        public static final int activity_colle_msg_layout = 2130903049;
        public static final int activity_collect = 2130903050;
        public static final int activity_collect_detail_layout = 2130903051;
        public static final int activity_collect_info = 2130903052;
        public static final int activity_correct_shop_info = 2130903053;
        public static final int activity_coupon_and_party = 2130903054;
        public static final int activity_coupon_detail = 2130903055;
        public static final int activity_coupon_pic = 2130903056;
        public static final int activity_dayshop = 2130903057;
        public static final int activity_dayshop_food = 2130903058;
        public static final int activity_feedback = 2130903059;
        public static final int activity_food_photo_filter_v3 = 2130903060;
        public static final int activity_food_share = 2130903061;
        public static final int activity_home_notmy_v3 = 2130903062;
        public static final int activity_homedongtai_layout = 2130903063;
        public static final int activity_homefans = 2130903064;
        /**
         * activity_homev2 and activity_homev3 differ by one (2130903065 and 2130903066). Picking
         * one in calling code is a choice between two separate values; nothing in this class links
         * a name to its suffixed variant beyond the spelling.
         */
        public static final int activity_homev2 = 2130903065;
        public static final int activity_homev3 = 2130903066;
        public static final int activity_index_citytop_item = 2130903067;
        public static final int activity_index_no_operation = 2130903068;
        public static final int activity_index_operation = 2130903069;
        /**
         * These are constant expressions, so they can appear as case labels in a switch. That
         * works only while no two constants here share a value, which the gapless run guarantees.
         */
        public static final int activity_index_v3 = 2130903070;
        public static final int activity_invite_follow = 2130903071;
        public static final int activity_invite_weibo_user = 2130903072;
        public static final int activity_login = 2130903073;
        public static final int activity_message = 2130903074;
        public static final int activity_message_setting = 2130903075;
        public static final int activity_more = 2130903076;
        public static final int activity_msgchat = 2130903077;
        public static final int activity_navigation = 2130903078;
        public static final int activity_nearby_select = 2130903079;
        public static final int activity_nearby_v3 = 2130903080;
        public static final int activity_pai_comment_and_reply = 2130903081;
        public static final int activity_pai_detail_head_v3 = 2130903082;
        public static final int activity_pai_detail_v3 = 2130903083;
        public static final int activity_party_apply = 2130903084;
        public static final int activity_party_detail = 2130903085;
        public static final int activity_pick = 2130903086;
        public static final int activity_pickcontent = 2130903087;
        public static final int activity_publish_share = 2130903088;
        public static final int activity_publisher_muti_share = 2130903089;
        public static final int activity_register = 2130903090;
        public static final int activity_search_keyword = 2130903091;
        public static final int activity_search_result = 2130903092;
        public static final int activity_searcharea = 2130903093;
        public static final int activity_select_city = 2130903094;
        public static final int activity_select_muti_album = 2130903095;
        public static final int activity_select_muti_gallery_item = 2130903096;
        public static final int activity_select_muti_photo = 2130903097;
        public static final int activity_shop_addr_map = 2130903098;
        public static final int activity_shop_comment_list = 2130903099;
        public static final int activity_shop_coupon_list = 2130903100;
        public static final int activity_shop_food = 2130903101;
        public static final int activity_shop_images = 2130903102;
        public static final int activity_shopinfo = 2130903103;
        /**
         * activity_shopinfo (2130903103) and activity_shopinfo_v3 (2130903104) are adjacent only
         * because of sort order. Computing one from the other by adding one would depend on that
         * placement and not on any rule in this class.
         */
        public static final int activity_shopinfo_v3 = 2130903104;
        public static final int activity_topiclist = 2130903105;
        public static final int activity_uploadshopimage = 2130903106;
        public static final int activity_user_draft = 2130903107;
        public static final int activity_user_feed = 2130903108;
        public static final int activity_user_follow = 2130903109;
        public static final int activity_user_info_layout = 2130903110;
        public static final int activity_version_update = 2130903111;
        public static final int activity_vipuser_info = 2130903112;
        public static final int activity_vipuser_list = 2130903113;
        public static final int activity_webview = 2130903114;
        /**
         * activity_weibo_oauth (2130903115) and oauth_webview (2130903211) are different values,
         * so a caller must use the exact name it means; similar wording gives no shared number.
         */
        public static final int activity_weibo_oauth = 2130903115;
        /**
         * This is the last activity_ name, at 2130903116. With activity_about at 2130903040, that
         * gives 2130903116 − 2130903040 + 1 = 77 activity_ constants.
         */
        public static final int activity_welcome = 2130903116;
        /**
         * The adapter_ names follow straight on at 2130903117 with no gap, so prefix groups do not
         * begin at round numbers or reserved blocks.
         */
        public static final int adapter_ad_list_item = 2130903117;
        public static final int adapter_dayshop_foodlist_item = 2130903118;
        public static final int adapter_share_list_item = 2130903119;
        public static final int adapter_shop_foodlist_item = 2130903120;
        /**
         * adapterview_ sorts after adapter_ because '_' comes before 'v'. Its run covers
         * 2130903121 to 2130903140, twenty values.
         */
        public static final int adapterview_coupon_list_item = 2130903121;
        public static final int adapterview_douzi_item = 2130903122;
        public static final int adapterview_eatparty_list_item = 2130903123;
        public static final int adapterview_food_item = 2130903124;
        public static final int adapterview_index_nav_item = 2130903125;
        public static final int adapterview_personalmsg_item = 2130903126;
        public static final int adapterview_routine_detail_item = 2130903127;
        public static final int adapterview_routine_item = 2130903128;
        public static final int adapterview_routine_row_item = 2130903129;
        public static final int adapterview_sc_group_item = 2130903130;
        public static final int adapterview_shop_coupon_list_item = 2130903131;
        public static final int adapterview_shop_tag_item = 2130903132;
        public static final int adapterview_shopinfo_share_item = 2130903133;
        public static final int adapterview_shopinfo_user_item = 2130903134;
        public static final int adapterview_shopmusteat_item = 2130903135;
        public static final int adapterview_sns_site_item = 2130903136;
        public static final int adapterview_special_shop_grid = 2130903137;
        /**
         * adapterview_sr_2g_item and its _v3 variant sit before adapterview_sr_item because '2'
         * sorts before 'i'. Their values are 2130903138, 2130903139 and 2130903140.
         */
        public static final int adapterview_sr_2g_item = 2130903138;
        public static final int adapterview_sr_2g_item_v3 = 2130903139;
        public static final int adapterview_sr_item = 2130903140;
        public static final int bind_reg = 2130903141;
        /**
         * The _left and _right chatting entries are consecutive (2130903142 and 2130903143). Code
         * that picks by side must name the constant, since the one-step gap comes only from
         * alphabetical placement.
         */
        public static final int chatting_item_msg_text_left = 2130903142;
        public static final int chatting_item_msg_text_right = 2130903143;
        public static final int choose_shop_error = 2130903144;
        public static final int choose_shop_list_item_label = 2130903145;
        public static final int choose_shop_title = 2130903146;
        public static final int city_list_item = 2130903147;
        public static final int clear_edit_tpl = 2130903148;
        public static final int common_dialog_edit_v3 = 2130903149;
        /**
         * common_empty_view (2130903150) and list_empty_view (2130903190) are unrelated values
         * despite the shared "empty_view" ending.
         */
        public static final int common_empty_view = 2130903150;
        public static final int common_listview = 2130903151;
        public static final int common_root = 2130903152;
        public static final int custom_text_view = 2130903153;
        public static final int delicious_list_item = 2130903154;
        public static final int dialog_share = 2130903155;
        public static final int dlg_confirm_delete = 2130903156;
        public static final int dlg_share_weixin = 2130903157;
        /**
         * douzi_item_v3 (2130903158) has no numeric tie to adapterview_douzi_item (2130903122);
         * each name stands only for its own value.
         */
        public static final int douzi_item_v3 = 2130903158;
        public static final int draft_item = 2130903159;
        public static final int empty_food_view = 2130903160;
        public static final int follow_suggestion = 2130903161;
        public static final int follow_top_user = 2130903162;
        public static final int food_same_share_item = 2130903163;
        public static final int guide_image_item = 2130903164;
        public static final int home_food_item = 2130903165;
        public static final int home_food_item_v3 = 2130903166;
        public static final int home_food_pull_listview_tpl = 2130903167;
        public static final int home_header = 2130903168;
        public static final int home_header_v3 = 2130903169;
        public static final int home_nouser_layout = 2130903170;
        public static final int home_user_album_item = 2130903171;
        public static final int home_user_feed_item = 2130903172;
        public static final int home_user_food = 2130903173;
        /**
         * The seven include_ac_shop_info_ names run from 2130903174 to 2130903180. The three
         * include_activity_add_shop_ names follow, up to 2130903183.
         */
        public static final int include_ac_shop_info_addr = 2130903174;
        public static final int include_ac_shop_info_bottom = 2130903175;
        public static final int include_ac_shop_info_comment = 2130903176;
        public static final int include_ac_shop_info_head = 2130903177;
        public static final int include_ac_shop_info_name = 2130903178;
        public static final int include_ac_shop_info_share = 2130903179;
        public static final int include_ac_shop_info_vistor = 2130903180;
        public static final int include_activity_add_shop_comment = 2130903181;
        public static final int include_activity_add_shop_info = 2130903182;
        public static final int include_activity_add_shop_other_info = 2130903183;
        public static final int include_collect_detail_bottom = 2130903184;
        public static final int index_tab = 2130903185;
        public static final int index_tab_item = 2130903186;
        public static final int invite_friend_children_list_item = 2130903187;
        public static final int invite_friend_parent_list_item = 2130903188;
        public static final int linearlayout_tpl = 2130903189;
        public static final int list_empty_view = 2130903190;
        public static final int list_item_tmp = 2130903191;
        public static final int listview_footer = 2130903192;
        public static final int listview_item = 2130903193;
        public static final int listview_tpl = 2130903194;
        public static final int listview_tpl_change_city = 2130903195;
        public static final int listview_tpl_v3 = 2130903196;
        public static final int loading_frame = 2130903197;
        /**
         * main is 2130903198. Short names carry no special value and sort among the others like
         * any name.
         */
        public static final int main = 2130903198;
        public static final int message_item = 2130903199;
        public static final int more_item_layout = 2130903200;
        public static final int msg_notify_time_item = 2130903201;
        public static final int must_update = 2130903202;
        public static final int myhome_deep = 2130903203;
        public static final int myhome_header_btn_v3 = 2130903204;
        public static final int navi_item = 2130903205;
        public static final int nearby_map_layout = 2130903206;
        public static final int nearby_map_v3 = 2130903207;
        public static final int nearby_map_v310_layout = 2130903208;
        public static final int nearby_select_adapter_item = 2130903209;
        public static final int notmyhome_header_v3 = 2130903210;
        public static final int oauth_webview = 2130903211;
        public static final int opcontent_item_layout = 2130903212;
        public static final int pai_cate = 2130903213;
        public static final int pai_common_delete_dialog = 2130903214;
        public static final int pai_update_navi = 2130903215;
        public static final int pd_viewpager_head = 2130903216;
        public static final int photo_filter_item_layout = 2130903217;
        public static final int pick_content_web_layout = 2130903218;
        public static final int pick_item_adapter = 2130903219;
        public static final int pick_item_layout = 2130903220;
        public static final int pick_top_item = 2130903221;
        public static final int pick_top_share_layout = 2130903222;
        public static final int popview = 2130903223;
        public static final int publish_share_item = 2130903224;
        /**
         * Four pull_listview_tpl variants occupy 2130903225 to 2130903228: the plain name first,
         * then _home_v3, _v3 and _v330 in alphabetical order.
         */
        public static final int pull_listview_tpl = 2130903225;
        public static final int pull_listview_tpl_home_v3 = 2130903226;
        public static final int pull_listview_tpl_v3 = 2130903227;
        public static final int pull_listview_tpl_v330 = 2130903228;
        /**
         * pull_to_refresh_header is 2130903229, with its _horizontal and _vertical variants at
         * 2130903230 and 2130903231. The pulltorefresh_ names come after them because '_' sorts
         * before 't'.
         */
        public static final int pull_to_refresh_header = 2130903229;
        public static final int pull_to_refresh_header_horizontal = 2130903230;
        public static final int pull_to_refresh_header_vertical = 2130903231;
        public static final int pulltorefresh_listview_tpl_v3 = 2130903232;
        public static final int pulltorefresh_listview_tpl_v3_noloading = 2130903233;
        public static final int refresh_gridview_tpl = 2130903234;
        public static final int refresh_gridview_tpl_v3 = 2130903235;
        public static final int refresh_tpl = 2130903236;
        public static final int refresh_tpl_v2 = 2130903237;
        /**
         * reg_by_email, reg_by_phone and reg_layout_v3 take 2130903238, 2130903239 and 2130903240.
         * Each is a distinct int, so swapping one for another still compiles but selects a
         * different layout.
         */
        public static final int reg_by_email = 2130903238;
        public static final int reg_by_phone = 2130903239;
        public static final int reg_layout_v3 = 2130903240;
        public static final int routeplan = 2130903241;
        public static final int search_bar = 2130903242;
        public static final int search_condition_dialog = 2130903243;
        public static final int search_condition_dialog_v3 = 2130903244;
        public static final int search_condition_item = 2130903245;
        public static final int search_condition_item_v3 = 2130903246;
        public static final int search_result_food_item = 2130903247;
        public static final int search_result_list_item = 2130903248;
        public static final int search_spinner_dialog = 2130903249;
        public static final int select_muti_album_item = 2130903250;
        public static final int shop_history_item = 2130903251;
        public static final int shop_recipe_item = 2130903252;
        public static final int shop_topic_item_layout_v3 = 2130903253;
        public static final int shopimage_header = 2130903254;
        public static final int shopinfo_com_item = 2130903255;
        /**
         * shoplist_item, shoplist_layout and shoplistitem_layout are three distinct values,
         * 2130903256 to 2130903258. Any of them type-checks as an int, so a wrong pick among these
         * close spellings is easy to miss.
         */
        public static final int shoplist_item = 2130903256;
        public static final int shoplist_layout = 2130903257;
        public static final int shoplistitem_layout = 2130903258;
        public static final int single_selecttion_item = 2130903259;
        public static final int special_food_grid_layout = 2130903260;
        public static final int special_food_griditem = 2130903261;
        public static final int special_framelayout = 2130903262;
        public static final int special_grid_item = 2130903263;
        public static final int special_list_item = 2130903264;
        public static final int special_tag_gridview = 2130903265;
        public static final int special_tag_item = 2130903266;
        public static final int spinner_hover = 2130903267;
        public static final int tab_page_indicator = 2130903268;
        public static final int test_viewpager_adapter = 2130903269;
        public static final int top_title_tpl = 2130903270;
        public static final int top_title_tpl_normal = 2130903271;
        public static final int top_title_tpl_v3 = 2130903272;
        public static final int topiclist_item = 2130903273;
        public static final int topinfolist_item = 2130903274;
        public static final int toplist_item = 2130903275;
        public static final int user_comment_item = 2130903276;
        public static final int user_search = 2130903277;
        public static final int v3_common_add_comment = 2130903278;
        public static final int v3_tab_bg_selector = 2130903279;
        public static final int view_share_dialog = 2130903280;
        public static final int viewpager_listview = 2130903281;
        public static final int viewpager_shopimages_item = 2130903282;
        public static final int vipuser_info_tags_item = 2130903283;
        /**
         * This is the highest value: 2130903284 = 2130903040 + 244, giving 245 constants in all,
         * still below Integer.MAX_VALUE (2147483647). A new constant that reused an existing value
         * would make two names select the same thing, and any switch listing both as case labels
         * would stop compiling.
         */
        public static final int vipuser_list_item = 2130903284;

}
