/*
 * Gives 813 fixed integers names by declaring them as public static final int fields on one final
 * class, with no methods, no instance state and no logic. Other code reads a field such as btn_ok
 * to get its number; nothing is computed here, so there is no call order and no shared mutable
 * state. Every initializer is an int literal, so every field is a constant variable under Java
 * rules: it can be a switch case label, and a class that reads it carries the literal value
 * itself. Changing a number here therefore only reaches those classes once they are recompiled
 * too.
 */
package com.selrovik.common.activity;

/**
 * Declared final with no constructor, so it cannot be subclassed but still gets the implicit
 * public no-argument constructor; an instance would have nothing to hold, because every member is
 * static. The dollar sign is a legal identifier character, so this is a top-level class whose
 * binary name is R$id. A member class named id inside a class R in this same package would have
 * that binary name too, so the two cannot both exist.
 */
public final class R$id
{
  /**
   * Field order does not follow value order. The about_ fields nearby hold 2131034132, 2131034134,
   * 2131034135 and 2131034136, while 2131034133 belongs to tel much further down the list. A
   * field's position therefore says nothing about its number, and a neighbour must be found by
   * name, not by adding one.
   */
  public static final int about_selrovik_website_btn = 2131034132;
  public static final int about_qq = 2131034136;
  /**
   * Shares the about_ prefix with the fields around it but holds 2131034782, far from their
   * 2131034132 to 2131034136. A common prefix does not put values near each other.
   */
  public static final int about_recipe_name_iv = 2131034782;
  public static final int about_server = 2131034135;
  public static final int about_server_hot_line_btn = 2131034134;
  public static final int activity_content_layout = 2131034320;
  public static final int actv_keyword = 2131034235;
  /**
   * The plain and _not_operation forms are separate constants with no fixed gap. actv_keyword is
   * 2131034235 against 2131034227, a gap of 8, and btn_city and search_box_ll also differ from
   * their partners by 8. index_nearby (2131034236) differs from index_nearby_not_operation
   * (2131034229) by 7, so no offset turns one form into the other.
   */
  public static final int actv_keyword_not_operation = 2131034227;
  public static final int ad_info = 2131034476;
  public static final int ad_logo = 2131034473;
  public static final int ad_name = 2131034475;
  public static final int adapterview_gitem = 2131034520;
  public static final int adapterview_layout = 2131034528;
  public static final int adapterview_rd_addr_tv = 2131034511;
  public static final int adapterview_rd_cookstyle_tv = 2131034510;
  public static final int adapterview_rd_down_layout = 2131034509;
  public static final int adapterview_rd_phonenum_tv = 2131034512;
  public static final int adapterview_routine_cover_iv = 2131034513;
  public static final int adapterview_routine_des_tv = 2131034515;
  public static final int adapterview_routine_name_tv = 2131034514;
  public static final int adapterview_routine_tag_tv = 2131034516;
  public static final int add_comment_layout = 2131034354;
  public static final int addpic = 2131034594;
  public static final int addr = 2131034596;
  public static final int address_map_bus_btn = 2131034833;
  public static final int address_map_car_btn = 2131034835;
  public static final int address_map_walk_btn = 2131034837;
  public static final int album_arrow_iv = 2131034750;
  public static final int album_item_followcnt = 2131034627;
  public static final int album_item_sharelist = 2131034628;
  public static final int album_item_title = 2131034626;
  public static final int album_layout = 2131034746;
  public static final int album_tv = 2131034747;
  public static final int all = 2131034127;
  public static final int all_layout = 2131034317;
  public static final int all_send_latter_iv = 2131034287;
  public static final int app_common_title = 2131034139;
  public static final int app_download = 2131034474;
  public static final int avatar = 2131034170;
  public static final int avatar_big_img = 2131034461;
  public static final int avatar_big_img_layout = 2131034460;
  public static final int avatar_iv = 2131034504;
  /**
   * back (2131034151), back_btn (2131034212) and btn_back (2131034148) are three different
   * constants with three different values. Swapping one for another still compiles but produces
   * another number.
   */
  public static final int back = 2131034151;
  public static final int back_btn = 2131034212;
  public static final int big_image_iv = 2131034915;
  public static final int bmapView = 2131034838;
  public static final int body = 2131034156;
  public static final int both = 2131034115;
  public static final int bottom_goto_comment = 2131034466;
  public static final int bottom_goto_shop = 2131034465;
  public static final int bottom_layout = 2131034463;
  public static final int btn = 2131034310;
  public static final int btn_apply = 2131034362;
  public static final int btn_back = 2131034148;
  public static final int btn_camera = 2131034767;
  public static final int btn_cancel = 2131034769;
  public static final int btn_city = 2131034233;
  public static final int btn_city_not_operation = 2131034225;
  public static final int btn_clear_phone = 2131034701;
  public static final int btn_clear_shopname = 2131034696;
  public static final int btn_coupon = 2131034180;
  public static final int btn_delete = 2131034206;
  public static final int btn_download = 2131034191;
  public static final int btn_good = 2131034425;
  public static final int btn_location = 2131034699;
  public static final int btn_map = 2131034892;
  public static final int btn_next = 2131034208;
  public static final int btn_normal = 2131034426;
  public static final int btn_ok = 2131034771;
  public static final int btn_party = 2131034177;
  public static final int btn_pre = 2131034205;
  public static final int btn_right = 2131034150;
  public static final int btn_rotate = 2131034423;
  public static final int btn_rote = 2131034207;
  public static final int btn_sdcard = 2131034768;
  public static final int btn_search = 2131034889;
  public static final int btn_send = 2131034305;
  public static final int btn_verygood = 2131034424;
  /**
   * bus_indicator, address_map_bus_btn, car_indicator, address_map_car_btn, walk_indicator and
   * address_map_walk_btn take 2131034832 through 2131034837 in that order, each indicator one
   * below its button, and bmapView follows at 2131034838. The list order does not show this.
   */
  public static final int bus_indicator = 2131034832;
  public static final int cancel = 2131034562;
  public static final int cancel_btn = 2131034560;
  public static final int car_content_et = 2131034325;
  public static final int car_indicator = 2131034834;
  public static final int car_scroll = 2131034324;
  /**
   * The fourteen numbered cb_ fields form one unbroken run: cb_tips_1 to cb_tips_4 are 2131034679
   * to 2131034682, cb_taste_1 to cb_taste_5 are 2131034683 to 2131034687, and cb_service_1 to
   * cb_service_5 are 2131034688 to 2131034692. For example, cb_taste_3 is 2131034685, six above
   * cb_tips_1, even though the service fields appear first in the list.
   */
  public static final int cb_service_1 = 2131034688;
  public static final int cb_service_2 = 2131034689;
  public static final int cb_service_3 = 2131034690;
  public static final int cb_service_4 = 2131034691;
  public static final int cb_service_5 = 2131034692;
  public static final int cb_taste_1 = 2131034683;
  public static final int cb_taste_2 = 2131034684;
  public static final int cb_taste_3 = 2131034685;
  public static final int cb_taste_4 = 2131034686;
  public static final int cb_taste_5 = 2131034687;
  public static final int cb_tips_1 = 2131034679;
  public static final int cb_tips_2 = 2131034680;
  public static final int cb_tips_3 = 2131034681;
  public static final int cb_tips_4 = 2131034682;
  public static final int cbet_keyword = 2131034144;
  public static final int change_city_colale_array_iv = 2131034143;
  public static final int change_city_locale_text = 2131034142;
  public static final int cities = 2131034400;
  public static final int city = 2131034541;
  public static final int click2reload = 2131034733;
  public static final int clickreload_layout = 2131034732;
  public static final int collect = 2131034603;
  public static final int collect_bottom_all_ll = 2131034166;
  public static final int comment = 2131034709;
  public static final int commentTV = 2131034573;
  public static final int comment_add_layout = 2131034414;
  public static final int comment_add_tv = 2131034469;
  public static final int comment_layout = 2131034468;
  public static final int comment_look_tv = 2131034470;
  public static final int common_btn_refresh = 2131034552;
  public static final int common_dialog_edit_black = 2131034543;
  /**
   * The seven common_dialog_edit_ fields hold consecutive values from 2131034542
   * (common_dialog_edit_layout) to 2131034548 (common_dialog_edit_content). Their numeric order
   * puts black, cancel, title, commit, commit_img and content in that sequence, not the list
   * order, and city sits just below at 2131034541.
   */
  public static final int common_dialog_edit_cancel = 2131034544;
  public static final int common_dialog_edit_commit = 2131034546;
  public static final int common_dialog_edit_commit_img = 2131034547;
  public static final int common_dialog_edit_content = 2131034548;
  public static final int common_dialog_edit_layout = 2131034542;
  public static final int common_dialog_edit_title = 2131034545;
  public static final int common_pb = 2131034550;
  public static final int common_rl_ev = 2131034549;
  public static final int common_tv_tip = 2131034551;
  public static final int content = 2131034258;
  public static final int content_img = 2131034802;
  public static final int content_layout = 2131034375;
  /**
   * btn_party 2131034177, party_tv 2131034178, party_indicator 2131034179, btn_coupon 2131034180,
   * coupon_tv 2131034181 and coupon_inticator 2131034182 form a consecutive run. The spelling
   * coupon_inticator must be used exactly as written.
   */
  public static final int coupon_inticator = 2131034182;
  public static final int coupon_tv = 2131034181;
  public static final int cover = 2131034499;
  /**
   * cover0 to cover3 take the consecutive values 2131034878 to 2131034881. The bare field cover is
   * 2131034499 and is not part of that run, so a loop over the numbered covers must not start from
   * cover.
   */
  public static final int cover0 = 2131034878;
  public static final int cover1 = 2131034879;
  public static final int cover2 = 2131034880;
  public static final int cover3 = 2131034881;
  /**
   * The five dayshop_ fields without food in the name take 2131034196 to 2131034200, with
   * dayshop_main lowest. The six dayshop_food_ fields form a separate run, 2131034477 to
   * 2131034482, that starts at dayshop_food_img. Only dayshop_food itself (2131034198) lies in the
   * first run.
   */
  public static final int dayshop_cover = 2131034197;
  public static final int dayshop_food = 2131034198;
  public static final int dayshop_food_back = 2131034478;
  public static final int dayshop_food_desc = 2131034482;
  public static final int dayshop_food_flag = 2131034479;
  public static final int dayshop_food_img = 2131034477;
  public static final int dayshop_food_name = 2131034480;
  public static final int dayshop_food_price = 2131034481;
  public static final int dayshop_main = 2131034196;
  public static final int dayshop_shopname = 2131034199;
  public static final int dayshop_tags = 2131034200;
  /**
   * Four name pairs sit next to each other in value, with the second of each pair one higher: def
   * and def_indicator are 2131034157 and 2131034158, hotest and hot_indicator 2131034159 and
   * 2131034160, lastest and last_indicator 2131034161 and 2131034162, and view_switcher and
   * view_indicator 2131034163 and 2131034164.
   */
  public static final int def = 2131034157;
  public static final int def_indicator = 2131034158;
  public static final int delete = 2131034561;
  public static final int delete_dialog_title = 2131034770;
  public static final int deli_layout = 2131034502;
  public static final int deli_rb = 2131034487;
  public static final int delicious_image = 2131034569;
  public static final int delicious_list_item_right_img = 2131034558;
  public static final int delilevel_tv = 2131034501;
  public static final int des_tv = 2131034916;
  public static final int destv = 2131034598;
  public static final int did_empty_view = 2131034720;
  /**
   * disabled, pullFromStart, pullFromEnd, both, manualOnly, pullDownFromTop and pullUpFromBottom
   * take the seven consecutive values 2131034112 to 2131034118, in that order, though the list
   * scatters them. rotate and flip continue the run at 2131034119 and 2131034120.
   */
  public static final int disabled = 2131034112;
  public static final int distance = 2131034316;
  public static final int distance_layout = 2131034315;
  public static final int done = 2131034257;
  public static final int douzhi_title = 2131034741;
  public static final int douzi_avatar_img = 2131034565;
  public static final int douzi_header_btn_dong = 2131034764;
  public static final int douzi_header_btn_guding = 2131034211;
  public static final int douzi_username_tv = 2131034567;
  public static final int douzi_vip_img = 2131034566;
  public static final int draf_alldelete_tv = 2131034215;
  public static final int draf_delete_layout = 2131034214;
  public static final int draf_delete_tv = 2131034216;
  public static final int draft = 2131034604;
  public static final int draft_delete_click = 2131034568;
  public static final int draft_modified_image = 2131034577;
  public static final int draft_publish_state_text = 2131034576;
  public static final int draft_publishing_layout = 2131034578;
  public static final int draft_publishing_pb = 2131034579;
  public static final int draft_publishing_state_text = 2131034580;
  public static final int draft_state_layout = 2131034575;
  public static final int draft_time_text = 2131034581;
  public static final int eam_back_btn = 2131034410;
  public static final int eam_mEatery_TV = 2131034411;
  public static final int eam_mapsView = 2131034413;
  public static final int eam_scanRoute_btn = 2131034412;
  public static final int eam_titleBar_rlLayout = 2131034409;
  public static final int eicomitem_time_TV = 2131034864;
  public static final int eicomitem_userCom_TV = 2131034865;
  public static final int eicomitem_userName_TV = 2131034863;
  public static final int eicomitem_user_image = 2131034862;
  public static final int email_btn = 2131034271;
  public static final int email_inticator = 2131034270;
  public static final int et_addr = 2131034698;
  public static final int et_comment = 2131034427;
  public static final int et_name = 2131034356;
  public static final int et_other_contact = 2131034703;
  public static final int et_other_tags = 2131034694;
  public static final int et_phone = 2131034357;
  public static final int et_price = 2131034705;
  public static final int et_qq = 2131034358;
  public static final int et_sendmessage = 2131034306;
  public static final int et_shopname = 2131034695;
  public static final int everyday_layout = 2131034241;
  public static final int fans = 2131034602;
  public static final int fans_follow_latter_iv = 2131034285;
  public static final int feed_item_avatar = 2131034629;
  public static final int feed_item_city_time = 2131034632;
  public static final int feed_item_desc = 2131034630;
  public static final int feed_item_sharelist = 2131034631;
  public static final int feedback = 2131034298;
  public static final int feedback_content_edit = 2131034202;
  public static final int feel_level_tv = 2131034570;
  public static final int ff = 2131034321;
  public static final int filter_item_img = 2131034784;
  public static final int filter_item_selected = 2131034783;
  public static final int filter_item_tv = 2131034785;
  public static final int filter_list_gallery = 2131034204;
  public static final int fl = 2131034184;
  public static final int flip = 2131034120;
  public static final int follow = 2131034706;
  public static final int followCnt = 2131034877;
  public static final int follow_all_item = 2131034286;
  public static final int follow_fans_item = 2131034284;
  public static final int follow_iv = 2131034707;
  public static final int follow_latter_item = 2131034282;
  public static final int follow_latter_iv = 2131034283;
  public static final int following = 2131034601;
  public static final int food_content_tv = 2131034486;
  public static final int food_content_tv_2 = 2131034488;
  public static final int food_img = 2131034485;
  public static final int food_item_head_layout = 2131034498;
  public static final int food_like_cnt = 2131034874;
  public static final int food_share_comment_et = 2131034384;
  public static final int food_share_foodname_et = 2131034382;
  public static final int food_share_price_et = 2131034383;
  public static final int food_share_rb = 2131034380;
  public static final int food_share_shopname_et = 2131034381;
  public static final int food_src = 2131034873;
  public static final int forget_pwd_btn = 2131034263;
  public static final int fs_back_btn = 2131034583;
  public static final int fs_deli_btn = 2131034586;
  public static final int fs_douzi_btn = 2131034585;
  public static final int fs_mFollow_TV = 2131034584;
  public static final int fs_titleBar_rlLayout = 2131034582;
  public static final int fs_viewpager = 2131034587;
  public static final int getCodeBtn = 2131034828;
  public static final int getpoint = 2131034599;
  public static final int gridview = 2131034121;
  public static final int guide = 2131034299;
  public static final int guide_image = 2131034588;
  public static final int gv_share = 2131034536;
  public static final int gv_sns = 2131034914;
  public static final int gv_tags = 2131034146;
  public static final int gv_user = 2131034369;
  public static final int hasbeen_gridview = 2131034606;
  public static final int home_arrow_layout = 2131034608;
  public static final int home_center_layout = 2131034592;
  public static final int home_check_in_img = 2131034611;
  public static final int home_food_item_sharelist = 2131034591;
  public static final int home_food_item_time = 2131034590;
  public static final int home_food_item_timeline = 2131034589;
  /**
   * The twelve home_head_ fields lie between home_head_layout at 2131034609 and home_head_show_img
   * at 2131034622. Two fields with another prefix sit inside that span: home_setting_img at
   * 2131034610 and home_check_in_img at 2131034611. A range test on these numbers would therefore
   * also match those two.
   */
  public static final int home_head_album_tv = 2131034620;
  public static final int home_head_avatar_img = 2131034612;
  public static final int home_head_draftbox_tv = 2131034621;
  public static final int home_head_fanscount_tv = 2131034618;
  public static final int home_head_followcount_tv = 2131034617;
  public static final int home_head_foodshare_tv = 2131034619;
  public static final int home_head_gender_tv = 2131034615;
  public static final int home_head_layout = 2131034609;
  public static final int home_head_show_img = 2131034622;
  public static final int home_head_username_tv = 2131034613;
  public static final int home_head_vip_img = 2131034614;
  public static final int home_head_wealth_tv = 2131034616;
  public static final int home_message_img = 2131034763;
  public static final int home_mid_layout = 2131034600;
  public static final int home_msg_btn = 2131034217;
  public static final int home_notmy_title = 2131034209;
  public static final int home_nouser_avater = 2131034624;
  public static final int home_nouser_layout = 2131034219;
  public static final int home_nouser_login = 2131034625;
  public static final int home_nouser_setting_img = 2131034623;
  public static final int home_setting_img = 2131034610;
  public static final int home_top_layout = 2131034593;
  public static final int home_user_food_like_inticator = 2131034638;
  public static final int home_user_food_like_layout = 2131034636;
  public static final int home_user_food_like_tv = 2131034637;
  public static final int home_user_food_line = 2131034183;
  public static final int home_user_food_share_indicator = 2131034635;
  public static final int home_user_food_share_layout = 2131034633;
  public static final int home_user_food_share_tv = 2131034634;
  public static final int home_user_layout = 2131034218;
  public static final int horizontal = 2131034125;
  public static final int hot_indicator = 2131034160;
  public static final int hot_recipe_content_layout = 2131034168;
  public static final int hotest = 2131034159;
  public static final int image = 2131034221;
  public static final int img = 2131034876;
  public static final int img_back = 2131034888;
  public static final int img_seach_icon = 2131034890;
  public static final int index_bandan = 2131034239;
  public static final int index_check_in = 2131034247;
  public static final int index_check_in_content = 2131034248;
  public static final int index_check_status = 2131034249;
  public static final int index_eat_layout = 2131034244;
  public static final int index_eat_listview = 2131034246;
  public static final int index_eat_tv = 2131034245;
  public static final int index_mainLayout = 2131034250;
  public static final int index_main_data_layout = 2131034240;
  public static final int index_map_not_operation = 2131034228;
  public static final int index_nearby = 2131034236;
  public static final int index_nearby_not_operation = 2131034229;
  public static final int index_not_operation_city_layout = 2131034223;
  public static final int index_operation_city_layout = 2131034231;
  public static final int index_scrollview = 2131034232;
  public static final int index_shop_everyday_im = 2131034242;
  public static final int index_shop_everyday_tv = 2131034243;
  public static final int index_tab_item_img = 2131034712;
  public static final int index_tab_item_text = 2131034713;
  public static final int index_tandian = 2131034237;
  public static final int index_title_layout = 2131034224;
  public static final int index_user = 2131034238;
  public static final int info = 2131034172;
  public static final int info_TV = 2131034711;
  public static final int invite_friend_children_list_item_avatar = 2131034714;
  public static final int invite_friend_children_list_item_btn = 2131034716;
  public static final int invite_friend_children_list_item_username = 2131034715;
  public static final int invite_friend_parent_index_label = 2131034717;
  public static final int isvip = 2131034595;
  public static final int item_btn = 2131034847;
  public static final int iv_checkbox = 2131034523;
  public static final int iv_coupon = 2131034195;
  public static final int iv_follow = 2131034430;
  public static final int iv_follow_arrow = 2131034431;
  public static final int iv_icon = 2131034503;
  public static final int iv_image = 2131034360;
  public static final int iv_lastest = 2131034433;
  public static final int iv_lastest_arrow = 2131034434;
  public static final int iv_photo = 2131034203;
  public static final int iv_share = 2131034524;
  public static final int iv_shop_cover = 2131034669;
  public static final int iv_shop_recommend = 2131034671;
  public static final int iv_site_icon = 2131034527;
  public static final int iv_userhead = 2131034538;
  public static final int keyword_clear_btn = 2131034394;
  public static final int keyword_et = 2131034393;
  public static final int last_indicator = 2131034162;
  public static final int lastest = 2131034161;
  public static final int layer = 2131034165;
  public static final int layout_no_operation_layout = 2131034251;
  public static final int left = 2131034489;
  public static final int leftBottom = 2131034129;
  public static final int leftTop = 2131034128;
  public static final int leftTv = 2131034152;
  /**
   * Java names are case-sensitive, so like_TV (2131034708) and like_tv (2131034745) are two
   * separate constants with different values. Both compile wherever an int is expected, so a
   * reference with the wrong case yields the other number without any error.
   */
  public static final int like_TV = 2131034708;
  public static final int like_arrow_iv = 2131034749;
  public static final int like_ll = 2131034744;
  public static final int like_tv = 2131034745;
  public static final int line = 2131034265;
  public static final int linearlayout_lv = 2131034718;
  public static final int linearlayout_lv_empty_view = 2131034719;
  public static final int list_item_left_name = 2131034723;
  public static final int list_item_right_img = 2131034724;
  public static final int list_top = 2131034167;
  public static final int listview_footer_pb = 2131034721;
  public static final int listview_footer_tv = 2131034722;
  public static final int ll_comment_container = 2131034663;
  public static final int ll_content = 2131034359;
  public static final int ll_filter = 2131034314;
  public static final int ll_line = 2131034866;
  public static final int ll_share_list = 2131034675;
  public static final int ll_shop = 2131034192;
  public static final int ll_title = 2131034535;
  public static final int ll_vistor = 2131034677;
  public static final int load_failed = 2131034729;
  public static final int loading = 2131034173;
  public static final int loading_animate = 2131034727;
  public static final int loading_animate_drawable = 2131034728;
  public static final int loading_failed_image = 2131034730;
  public static final int loading_failed_text = 2131034731;
  public static final int loading_frame = 2131034726;
  public static final int local = 2131034141;
  public static final int login_btn = 2131034262;
  public static final int login_name = 2131034259;
  public static final int login_pwd = 2131034260;
  public static final int login_qq_layout = 2131034266;
  public static final int login_reg_btn = 2131034261;
  public static final int login_sina_layout = 2131034264;
  public static final int logout = 2131034302;
  public static final int lv = 2131034725;
  public static final int lv_comment = 2131034665;
  public static final int lv_empty_view = 2131034418;
  public static final int mFrameLayout = 2131034307;
  public static final int main = 2131034155;
  public static final int main_layout = 2131034220;
  public static final int manualOnly = 2131034116;
  public static final int map_view = 2131034759;
  public static final int more_about_btn = 2131034294;
  public static final int more_about_text = 2131034295;
  public static final int more_change_city_btn = 2131034292;
  public static final int more_change_city_text = 2131034293;
  public static final int more_clear_btn = 2131034300;
  public static final int more_clear_text = 2131034301;
  public static final int more_item_progress = 2131034737;
  public static final int more_item_text = 2131034738;
  public static final int moreline = 2131034861;
  public static final int msg_inticator = 2131034268;
  public static final int msg_notify_check = 2131034289;
  public static final int msg_notify_layout = 2131034288;
  public static final int msg_notify_time_layout = 2131034290;
  public static final int msg_notify_time_tv = 2131034291;
  public static final int msg_top_ll = 2131034505;
  public static final int msg_tv = 2131034508;
  public static final int muti_album_img = 2131034856;
  public static final int muti_album_tv = 2131034857;
  public static final int name = 2131034493;
  public static final int navi_imageview = 2131034751;
  public static final int nearby_map_layout = 2131034322;
  public static final int nearby_select_layout = 2131034323;
  public static final int nearby_title = 2131034313;
  public static final int next = 2131034840;
  public static final int nextDeli_ib = 2131034776;
  public static final int nickName = 2131034829;
  public static final int nick_et = 2131034140;
  public static final int noti_text = 2131034735;
  public static final int noti_time = 2131034736;
  public static final int number_btn = 2131034269;
  public static final int number_indicator = 2131034267;
  public static final int opContent_item_img = 2131034765;
  public static final int opContent_item_tv = 2131034766;
  public static final int order = 2131034319;
  public static final int order_layout = 2131034318;
  public static final int pager = 2131034154;
  public static final int pager_swtich = 2131034176;
  /**
   * Most pai_ fields fall between pai_head_img at 2131034326 and pai_error_layout at 2131034355.
   * That span also holds pd_titleBar_rlLayout (2131034353) and add_comment_layout (2131034354).
   * pai_update_nati_iv and pai_update_nati_tv lie outside it, at 2131034772 and 2131034773.
   */
  public static final int pai_address_img = 2131034335;
  public static final int pai_address_layout = 2131034334;
  public static final int pai_address_shopaddress_tv = 2131034338;
  public static final int pai_address_shopname_tv = 2131034337;
  public static final int pai_content_tv = 2131034333;
  public static final int pai_deli_level_rb = 2131034331;
  public static final int pai_error_layout = 2131034355;
  public static final int pai_head_img = 2131034326;
  public static final int pai_head_like = 2131034327;
  public static final int pai_like_layout = 2131034342;
  public static final int pai_like_listview = 2131034344;
  public static final int pai_like_num_tv = 2131034343;
  public static final int pai_map = 2131034336;
  public static final int pai_phone_img = 2131034340;
  public static final int pai_phone_layout = 2131034339;
  public static final int pai_phone_num = 2131034341;
  public static final int pai_price_tv = 2131034332;
  public static final int pai_same_share_comment = 2131034349;
  public static final int pai_same_share_cover = 2131034350;
  public static final int pai_same_share_feeltype = 2131034351;
  public static final int pai_same_share_layout = 2131034345;
  public static final int pai_same_share_more = 2131034352;
  public static final int pai_same_share_pubtime = 2131034348;
  public static final int pai_same_share_user_headimg = 2131034346;
  public static final int pai_same_share_username = 2131034347;
  public static final int pai_update_nati_iv = 2131034772;
  public static final int pai_update_nati_tv = 2131034773;
  public static final int pai_user_head_img = 2131034328;
  public static final int pai_user_name_tv = 2131034329;
  public static final int pai_user_time_tv = 2131034330;
  public static final int party_indicator = 2131034179;
  public static final int party_tv = 2131034178;
  public static final int password = 2131034830;
  public static final int pd_bottom_deli_TV = 2131034656;
  public static final int pd_titleBar_rlLayout = 2131034353;
  public static final int pdvd_deli_image = 2131034774;
  public static final int pdvd_praise_rb = 2131034777;
  public static final int pdvd_pubUserCom_TV = 2131034778;
  public static final int pdvd_shop_layout = 2131034779;
  public static final int pdvd_shopaddr_tv = 2131034781;
  public static final int pdvd_shopname_tv = 2131034780;
  public static final int phoneNumber = 2131034823;
  public static final int phoneValidator = 2131034827;
  public static final int pick_content_comment_add_tv = 2131034788;
  public static final int pick_content_comment_layout = 2131034787;
  public static final int pick_content_commnet_look_tv = 2131034789;
  public static final int pick_content_slidingtab = 2131034376;
  public static final int pick_content_viewpager = 2131034377;
  public static final int pick_content_webview_layout = 2131034786;
  public static final int pick_item_avatar = 2131034801;
  public static final int pick_item_cityname = 2131034800;
  public static final int pick_item_icon = 2131034791;
  public static final int pick_item_img = 2131034794;
  public static final int pick_item_left_selected = 2131034790;
  public static final int pick_item_right_selected = 2131034793;
  public static final int pick_item_tandian_layout = 2131034796;
  public static final int pick_item_tandian_title = 2131034797;
  public static final int pick_item_time = 2131034799;
  public static final int pick_item_tv = 2131034792;
  public static final int pick_item_type = 2131034795;
  public static final int pick_item_username = 2131034798;
  public static final int pick_title_click_layout = 2131034371;
  public static final int pick_title_select_img = 2131034372;
  public static final int point = 2131034597;
  public static final int pop_aver_tv = 2131034806;
  public static final int pop_musteat_layout = 2131034807;
  public static final int pop_musteat_tv = 2131034808;
  public static final int pop_shopname_tv = 2131034805;
  public static final int popinfo = 2131034553;
  public static final int pre = 2131034839;
  public static final int priorDeli_ib = 2131034775;
  public static final int progressbar = 2131034467;
  public static final int ptlv = 2131034816;
  public static final int publish_content_layout = 2131034379;
  public static final int publish_gallery = 2131034378;
  public static final int publish_share_item_icon = 2131034810;
  public static final int publish_share_item_image = 2131034809;
  public static final int publish_share_item_tv = 2131034811;
  public static final int pullDownFromTop = 2131034117;
  public static final int pullFromEnd = 2131034114;
  public static final int pullFromStart = 2131034113;
  public static final int pullUpFromBottom = 2131034118;
  /**
   * pull_lv is 2131034210, while pull_lv_empty_view is 2131034812. The matching name does not put
   * the two near each other in value.
   */
  public static final int pull_lv = 2131034210;
  public static final int pull_lv_empty_view = 2131034812;
  public static final int pull_to_refresh_image = 2131034815;
  public static final int pull_to_refresh_progress = 2131034814;
  /**
   * pull_lv_empty_view, pull_to_refresh_text, pull_to_refresh_progress, pull_to_refresh_image and
   * ptlv take 2131034812 through 2131034816 in that order, which is not their list order.
   */
  public static final int pull_to_refresh_text = 2131034813;
  public static final int qq_friend = 2131034564;
  public static final int qweibo_share_btn = 2131034386;
  public static final int recipe_list_item_image = 2131034555;
  public static final int recipe_list_item_title = 2131034556;
  public static final int recipe_top_image = 2131034858;
  public static final int refresh_grid_view = 2131034875;
  public static final int refresh_view = 2131034308;
  /**
   * reg_btn, at 2131034537, stands apart from the run 2131034817 to 2131034831, which starts at
   * reg_email and ends at reg_phone_done_btn. That run also holds fields without the reg_ prefix,
   * such as phoneNumber (2131034823), getCodeBtn (2131034828) and password (2131034830). The
   * register_ fields are another group again, at 2131034388 to 2131034392.
   */
  public static final int reg_btn = 2131034537;
  public static final int reg_by_email_done_btn = 2131034820;
  public static final int reg_by_email_goto_login = 2131034821;
  public static final int reg_email = 2131034817;
  public static final int reg_phone_done_btn = 2131034831;
  public static final int reg_phone_first_step_layout = 2131034822;
  public static final int reg_phone_next_button = 2131034824;
  public static final int reg_phone_send_step_layout = 2131034826;
  public static final int reg_phont_goto_login_tv = 2131034825;
  public static final int reg_pwd = 2131034819;
  public static final int reg_username = 2131034818;
  public static final int register_commit_btn = 2131034392;
  public static final int register_conform_et = 2131034391;
  public static final int register_nick_et = 2131034389;
  public static final int register_password_et = 2131034390;
  public static final int register_username_et = 2131034388;
  public static final int rightTop = 2131034130;
  public static final int rightTv = 2131034153;
  /**
   * Spelled with a lower-case b, unlike leftBottom, and only this exact spelling resolves.
   * leftTop, leftBottom, rightTop and rightbottom hold 2131034128 to 2131034131 in that order.
   */
  public static final int rightbottom = 2131034131;
  public static final int rl_bottom = 2131034304;
  public static final int rl_check_new_layout = 2131034297;
  public static final int rl_check_update = 2131034296;
  public static final int rl_follow = 2131034429;
  public static final int rl_lastest = 2131034432;
  public static final int rl_mask = 2131034428;
  public static final int rl_title = 2131034530;
  public static final int rotate = 2131034119;
  public static final int sa_back_btn = 2131034395;
  public static final int sa_circle_empty_view = 2131034399;
  public static final int sa_circle_framelayout = 2131034397;
  public static final int sa_circle_lv = 2131034398;
  public static final int sa_titile_tv = 2131034396;
  public static final int save_draft_btn = 2131034387;
  public static final int scrollview = 2131034123;
  public static final int search_bar_clear_btn = 2131034844;
  public static final int search_bar_inlayout = 2131034841;
  public static final int search_bar_keyword_ev = 2131034843;
  public static final int search_bar_search_logo_iv = 2131034842;
  public static final int search_bar_voice_btn = 2131034845;
  public static final int search_box_ll = 2131034234;
  public static final int search_box_ll_not_operation = 2131034226;
  public static final int search_btn = 2131034846;
  public static final int search_frame = 2131034252;
  public static final int search_friend_layout = 2131034273;
  public static final int search_result_container = 2131034867;
  public static final int search_result_food_item_img = 2131034848;
  public static final int search_result_item_shopbar_layout = 2131034849;
  public static final int search_result_list_gridview = 2131034854;
  public static final int search_result_list_hs = 2131034853;
  public static final int search_result_list_item_percapita = 2131034851;
  public static final int search_result_list_shop_dist_text = 2131034852;
  public static final int search_result_list_shopname_text = 2131034850;
  public static final int search_reuslt_dialog_listview = 2131034855;
  public static final int search_tv = 2131034891;
  public static final int selectMutiAlbum_listview = 2131034401;
  public static final int selectMutiPhoto_done_button = 2131034406;
  public static final int selectMutiPhoto_gridview = 2131034404;
  public static final int selectMutiPhoto_horizontal_scroll_view = 2131034407;
  public static final int selectMutiPhoto_selected_gridview = 2131034408;
  public static final int selectMutiPhoto_selected_layout = 2131034405;
  public static final int select_left = 2131034311;
  public static final int select_muti_gallery_item_image = 2131034402;
  public static final int select_muti_gallery_item_selected_image = 2131034403;
  public static final int select_right = 2131034312;
  public static final int selected = 2131034495;
  public static final int selected_content_tv = 2131034761;
  public static final int selected_left = 2131034760;
  public static final int selected_right = 2131034762;
  public static final int setting_syn_layout = 2131034274;
  public static final int setting_user_layout = 2131034281;
  public static final int share_arrow_iv = 2131034748;
  public static final int share_btn = 2131034415;
  public static final int share_gv = 2131034559;
  public static final int share_icon_iv = 2131034483;
  public static final int share_ll = 2131034742;
  public static final int share_name_tv = 2131034484;
  /**
   * The four share_ fields named after a target hold share_sina 2131034253, share_qq 2131034254,
   * share_phone 2131034255 and share_weixin 2131034256, which is not the order they are listed in.
   * The bare field weixin is 2131034563, a separate constant.
   */
  public static final int share_phone = 2131034255;
  public static final int share_qq = 2131034254;
  public static final int share_sina = 2131034253;
  public static final int share_tv = 2131034743;
  public static final int share_weixin = 2131034256;
  public static final int shared_cate_tv = 2131034607;
  public static final int shop_and_comment_layout = 2131034464;
  public static final int shop_bottom = 2131034421;
  public static final int shop_close = 2131034422;
  public static final int shop_envi_ll = 2131034145;
  public static final int shop_food_pager = 2131034201;
  public static final int shop_list_view = 2131034868;
  public static final int shop_name = 2131034529;
  public static final int shop_topic_layout = 2131034666;
  public static final int shopimages_framelayout = 2131034416;
  public static final int shopimages_viewpager = 2131034417;
  public static final int shopinfo = 2131034710;
  public static final int shopinfo_add_ib = 2131034670;
  /**
   * The shopinfo_ fields run from shopinfo_addr_layout at 2131034639 to shopinfo_hasbeen_lv at
   * 2131034678, with other names such as shop_topic_layout (2131034666) mixed in. The field
   * shopinfo, with no underscore, is a separate constant at 2131034710.
   */
  public static final int shopinfo_addr_layout = 2131034639;
  public static final int shopinfo_addr_tv = 2131034641;
  public static final int shopinfo_average_TV = 2131034673;
  public static final int shopinfo_bottom_all_ll = 2131034651;
  public static final int shopinfo_bottom_comment_TV = 2131034659;
  public static final int shopinfo_bottom_comment_ib = 2131034658;
  public static final int shopinfo_bottom_comment_ll = 2131034657;
  public static final int shopinfo_bottom_correct_TV = 2131034654;
  public static final int shopinfo_bottom_correct_ib = 2131034653;
  public static final int shopinfo_bottom_correct_ll = 2131034652;
  public static final int shopinfo_bottom_pubdili_ll = 2131034655;
  public static final int shopinfo_bottom_yuefan_ib = 2131034661;
  public static final int shopinfo_bottom_yuefan_ll = 2131034660;
  public static final int shopinfo_cookstyle_TV = 2131034674;
  public static final int shopinfo_coupon_ib = 2131034649;
  public static final int shopinfo_coupon_layout = 2131034648;
  public static final int shopinfo_coupon_tv = 2131034650;
  public static final int shopinfo_food_tv = 2131034668;
  public static final int shopinfo_hasbeen_lv = 2131034678;
  public static final int shopinfo_map_ib = 2131034640;
  public static final int shopinfo_phone_ib = 2131034643;
  public static final int shopinfo_phone_layout = 2131034642;
  public static final int shopinfo_phone_tv = 2131034644;
  public static final int shopinfo_shopname_tv = 2131034672;
  public static final int shopinfo_tips_ib = 2131034646;
  public static final int shopinfo_tips_layout = 2131034645;
  public static final int shopinfo_tips_tv = 2131034647;
  public static final int shopinfo_yuefan_TV = 2131034662;
  public static final int shoplist_content = 2131034870;
  public static final int shoplist_item_img = 2131034869;
  public static final int shoplist_time = 2131034871;
  public static final int sina_check = 2131034277;
  public static final int sina_ico = 2131034276;
  public static final int sina_item = 2131034275;
  public static final int sina_share_btn = 2131034385;
  public static final int spinner_tv = 2131034886;
  public static final int sr_map_layout = 2131034752;
  public static final int sr_map_requestlocation_img = 2131034754;
  public static final int sr_maplayout_index_tv = 2131034757;
  public static final int sr_maplayout_leftarrow_iv = 2131034758;
  public static final int sr_maplayout_mylocation_iv = 2131034755;
  public static final int sr_maplayout_rightarrow_iv = 2131034756;
  public static final int sr_mapview = 2131034753;
  public static final int state_layout = 2131034574;
  public static final int stuff = 2131034557;
  public static final int sv_container = 2131034137;
  public static final int sv_content = 2131034186;
  public static final int tag = 2131034883;
  public static final int tag_gridview = 2131034884;
  public static final int tag_item = 2131034882;
  public static final int tag_src = 2131034885;
  public static final int tag_tv = 2131034917;
  public static final int tags = 2131034222;
  public static final int tel = 2131034133;
  public static final int tencent_check = 2131034280;
  public static final int tencent_ico = 2131034279;
  public static final int tencent_item = 2131034278;
  public static final int test = 2131034887;
  public static final int text = 2131034734;
  /**
   * textViewOne, textViewTwo and textViewThree are consecutive at 2131034517 to 2131034519, but
   * textViewFour is 2131034526, seven above textViewThree. The number in a name does not guarantee
   * a value one step from its predecessor.
   */
  public static final int textViewFour = 2131034526;
  public static final int textViewOne = 2131034517;
  public static final int textViewThree = 2131034519;
  public static final int textViewTwo = 2131034518;
  public static final int textcache = 2131034554;
  public static final int textview = 2131034872;
  public static final int time_check = 2131034739;
  public static final int time_label = 2131034496;
  public static final int time_tv = 2131034507;
  public static final int tipText = 2131034138;
  public static final int titile_layout = 2131034303;
  public static final int title = 2131034169;
  public static final int title_click_layout = 2131034373;
  public static final int title_click_listview = 2131034374;
  public static final int title_foodname = 2131034571;
  public static final int title_layout = 2131034370;
  public static final int title_shopname = 2131034572;
  public static final int title_tv = 2131034213;
  public static final int titles = 2131034309;
  public static final int top_avatar = 2131034907;
  public static final int top_image = 2131034500;
  public static final int top_title = 2131034419;
  public static final int top_title_layout = 2131034147;
  public static final int top_viewcount = 2131034908;
  /**
   * The eight topic_ fields from topic_item_img to topic_item_des take 2131034893 to 2131034900.
   * The topinfo_ fields continue at 2131034901 to 2131034906, then top_avatar and top_viewcount at
   * 2131034907 and 2131034908. topic_item_layout, topic_item_tv and topic_more_img lie elsewhere,
   * at 2131034859, 2131034860 and 2131034667.
   */
  public static final int topic_avatar = 2131034896;
  public static final int topic_createtiem = 2131034898;
  public static final int topic_item_des = 2131034900;
  public static final int topic_item_img = 2131034893;
  public static final int topic_item_layout = 2131034859;
  public static final int topic_item_tv = 2131034860;
  public static final int topic_more_img = 2131034667;
  public static final int topic_title = 2131034894;
  public static final int topic_userinfo_layout = 2131034895;
  public static final int topic_username = 2131034897;
  public static final int topic_viewcount = 2131034899;
  public static final int topinfo_address = 2131034904;
  public static final int topinfo_avatar = 2131034901;
  public static final int topinfo_order = 2131034902;
  public static final int topinfo_phone = 2131034905;
  public static final int topinfo_recommend = 2131034906;
  public static final int topinfo_shopname = 2131034903;
  public static final int tv_add = 2131034175;
  public static final int tv_addr = 2131034531;
  public static final int tv_area = 2131034492;
  public static final int tv_area_label = 2131034697;
  public static final int tv_chatcontent = 2131034539;
  public static final int tv_close = 2131034174;
  public static final int tv_comment = 2131034664;
  public static final int tv_contact_label = 2131034702;
  public static final int tv_content = 2131034190;
  public static final int tv_content_title = 2131034188;
  public static final int tv_coupon = 2131034420;
  public static final int tv_desc = 2131034366;
  public static final int tv_detail = 2131034367;
  public static final int tv_dist = 2131034533;
  public static final int tv_food_list = 2131034534;
  public static final int tv_location = 2131034230;
  public static final int tv_mark = 2131034187;
  public static final int tv_name = 2131034522;
  public static final int tv_num = 2131034365;
  public static final int tv_partytitle = 2131034361;
  public static final int tv_phone_label = 2131034700;
  public static final int tv_price = 2131034532;
  public static final int tv_price_label = 2131034704;
  public static final int tv_sendtime = 2131034540;
  public static final int tv_share = 2131034676;
  public static final int tv_shopaddr = 2131034194;
  public static final int tv_shopname = 2131034193;
  public static final int tv_status = 2131034497;
  public static final int tv_tags = 2131034693;
  public static final int tv_text = 2131034521;
  public static final int tv_time = 2131034363;
  public static final int tv_time_1 = 2131034491;
  public static final int tv_time_num_layout = 2131034364;
  public static final int tv_timeleft = 2131034189;
  public static final int tv_title = 2131034149;
  public static final int tv_type = 2131034490;
  public static final int tv_userlist = 2131034368;
  public static final int tv_vistor = 2131034605;
  public static final int uci_answer_IV = 2131034910;
  public static final int uci_uComTime_TV = 2131034912;
  public static final int uci_userCom_TV = 2131034913;
  public static final int uci_userName_TV = 2131034911;
  public static final int uci_user_image = 2131034909;
  public static final int update_btn = 2131034447;
  public static final int update_now = 2131034740;
  public static final int update_pb = 2131034448;
  public static final int update_tv = 2131034446;
  public static final int user_info_avatar = 2131034435;
  public static final int user_info_city_tv = 2131034438;
  public static final int user_info_doubi_tv = 2131034440;
  public static final int user_info_edit_img = 2131034443;
  public static final int user_info_gender_tv = 2131034437;
  public static final int user_info_intro_layout = 2131034441;
  public static final int user_info_intro_tv = 2131034442;
  /**
   * user_info_layout is 2131034272, while every other user_info_ field falls between 2131034435
   * (user_info_avatar) and 2131034445 (user_info_vipdesc_tv). The shared prefix does not make it
   * part of that run.
   */
  public static final int user_info_layout = 2131034272;
  public static final int user_info_level_tv = 2131034439;
  public static final int user_info_username = 2131034436;
  public static final int user_info_vipdesc_layout = 2131034444;
  public static final int user_info_vipdesc_tv = 2131034445;
  public static final int user_iv = 2131034525;
  public static final int username = 2131034171;
  public static final int username_tv = 2131034506;
  public static final int vertical = 2131034126;
  public static final int view_indicator = 2131034164;
  public static final int view_switcher = 2131034163;
  public static final int viewpager = 2131034124;
  public static final int vip_img = 2131034494;
  public static final int vip_user_avatar = 2131034919;
  public static final int vip_user_avatar_layout = 2131034918;
  public static final int vip_user_notify_tv = 2131034462;
  public static final int vip_user_vip = 2131034922;
  public static final int vipuser_desc = 2131034923;
  /**
   * vipuser_ and vip_user_ are different prefixes whose fields interleave in value.
   * vip_user_avatar_layout is 2131034918, vip_user_avatar 2131034919, vipuser_help 2131034920,
   * vipuser_userName 2131034921, vip_user_vip 2131034922, vipuser_desc 2131034923 and
   * vipuser_tags_layout 2131034924. The vipuser_info_ fields form their own run, 2131034449 to
   * 2131034459.
   */
  public static final int vipuser_fans = 2131034451;
  public static final int vipuser_help = 2131034920;
  public static final int vipuser_info_avatar = 2131034449;
  public static final int vipuser_info_desc = 2131034456;
  public static final int vipuser_info_follow = 2131034454;
  public static final int vipuser_info_follow_img = 2131034453;
  public static final int vipuser_info_follow_layout = 2131034452;
  public static final int vipuser_info_help_layout = 2131034455;
  public static final int vipuser_info_shoplist_layout = 2131034459;
  public static final int vipuser_info_tags = 2131034458;
  public static final int vipuser_info_tags_layout = 2131034457;
  public static final int vipuser_info_vip = 2131034450;
  public static final int vipuser_tags_layout = 2131034924;
  public static final int vipuser_userName = 2131034921;
  public static final int vp_circle = 2131034804;
  public static final int vp_content = 2131034185;
  public static final int vp_top = 2131034803;
  public static final int walk_indicator = 2131034836;
  public static final int web = 2131034471;
  public static final int webview = 2131034122;
  public static final int welcome_img = 2131034472;
  /**
   * cancel_btn 2131034560, delete 2131034561, cancel 2131034562, weixin 2131034563 and qq_friend
   * 2131034564 are consecutive. cancel and cancel_btn are still distinct from btn_cancel, which is
   * 2131034769, so all three cancel names give different numbers.
   */
  public static final int weixin = 2131034563;
}
