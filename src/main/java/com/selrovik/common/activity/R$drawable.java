/*
 * Gives each drawable name a fixed int value through public static final fields, which other code
 * reads by name. The class holds no methods and no instance state. Every field is initialised with
 * a literal, so each is a compile-time constant: Java copies the number into every class that uses
 * it, and a changed value only reaches those classes once they are recompiled. The values form one
 * unbroken run, one apart, in the character-code order of the field names, so a field's value
 * follows from its position in that order.
 */
package com.selrovik.common.activity;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries nothing; read the fields through the class name.
 * Because the fields are constant variables, they can also serve as case labels in a switch, since
 * their values are known when the code is compiled.
 */
public final class R$drawable {
    /**
     * Sets the base of the run. Each later field is exactly one higher than the field before it.
     * For example, arrow_right_gray is the eleventh field, so its value is 2130837504 + 10 =
     * 2130837514, which matches its declaration below. No two fields in this class share a value,
     * so a value read back maps to exactly one name here.
     */
    public static final int ac_coupon_detail_right_btn = 2130837504;
    /**
     * Names that share a stem end up next to each other because of the ordering. The bare stem
     * comes first because a shorter prefix sorts before any longer name. The _press form then
     * comes before the _unpress form because 'p' sorts before 'u'. The same pattern repeats for
     * the right-hand tab and for the checkin, city, home and image_rotate groups.
     */
    public static final int activity_coupon_and_party_tab_left_btn = 2130837505;
    public static final int activity_coupon_and_party_tab_left_btn_press = 2130837506;
    public static final int activity_coupon_and_party_tab_left_btn_unpress = 2130837507;
    public static final int activity_coupon_and_party_tab_right_btn = 2130837508;
    public static final int activity_coupon_and_party_tab_right_btn_press = 2130837509;
    public static final int activity_coupon_and_party_tab_right_btn_unpress = 2130837510;
    /**
     * add_shop_btn, add_shop_btn_bg and add_shop_btn_gray take three values in a row, 2130837511
     * to 2130837513. The bare name sorts first, and "bg" comes before "gray" because 'b' sorts
     * before 'g'. Inserting a new name between them in sorted order would push every later value
     * up by one.
     */
    public static final int add_shop_btn = 2130837511;
    public static final int add_shop_btn_bg = 2130837512;
    public static final int add_shop_btn_gray = 2130837513;
    public static final int arrow_right_gray = 2130837514;
    public static final int arrow_right_green = 2130837515;
    public static final int arrow_right_orange = 2130837516;
    public static final int background_small = 2130837517;
    public static final int background_tab = 2130837518;
    public static final int bg_window = 2130837519;
    public static final int bind_check_bg = 2130837520;
    public static final int bitmap_turn = 2130837521;
    public static final int btn_blank_brown = 2130837522;
    public static final int btn_blank_white = 2130837523;
    public static final int btn_orange_bg = 2130837524;
    public static final int btn_orange_bg_zero = 2130837525;
    /**
     * The five btn_style_one entries take 2130837526 through 2130837530. The suffixes follow
     * alphabetically: disabled, focused, normal, pressed. Because each entry sits exactly one
     * above the previous, code that compares two of these values compares their sorted position,
     * not any meaning of the names.
     */
    public static final int btn_style_one = 2130837526;
    public static final int btn_style_one_disabled = 2130837527;
    public static final int btn_style_one_focused = 2130837528;
    public static final int btn_style_one_normal = 2130837529;
    public static final int btn_style_one_pressed = 2130837530;
    public static final int button_pop_cancel = 2130837531;
    public static final int button_pop_cancel_on = 2130837532;
    public static final int camera = 2130837533;
    public static final int camera360logo = 2130837534;
    public static final int cate_default_icon = 2130837535;
    public static final int check_bg = 2130837536;
    public static final int check_msgnotify_bg = 2130837537;
    public static final int check_status = 2130837538;
    public static final int checkin_btn_bg = 2130837539;
    public static final int checkin_btn_press = 2130837540;
    public static final int checkin_btn_unpress = 2130837541;
    public static final int city_btn_bg = 2130837542;
    public static final int city_btn_press = 2130837543;
    public static final int city_btn_unpress = 2130837544;
    public static final int clear_btn = 2130837545;
    public static final int clear_btn_on = 2130837546;
    public static final int common_btn_bg = 2130837547;
    public static final int common_dialog_down_bg = 2130837548;
    public static final int common_dialog_up_bg = 2130837549;
    /**
     * Any reference must spell the name exactly as it is declared here. The compiler only matches
     * identifiers character for character, so a differently spelled reference fails to compile
     * rather than falling back to a nearby entry.
     */
    public static final int defalt_place_holder = 2130837550;
    public static final int default_ptr_flip = 2130837551;
    public static final int default_ptr_rotate = 2130837552;
    public static final int dongtai_small = 2130837553;
    public static final int dotted_line = 2130837554;
    public static final int draft_draw = 2130837555;
    public static final int draft_empty = 2130837556;
    public static final int draft_select = 2130837557;
    public static final int draft_select_choose = 2130837558;
    public static final int edit_search_bg = 2130837559;
    public static final int email = 2130837560;
    public static final int feed = 2130837561;
    public static final int feed_top_bg = 2130837562;
    public static final int feed_top_pressed = 2130837563;
    public static final int feed_top_selected = 2130837564;
    public static final int feed_top_unselected = 2130837565;
    public static final int food_share_rb_bg = 2130837566;
    public static final int full_transparent_selector = 2130837567;
    public static final int go_btn = 2130837568;
    public static final int good_gray = 2130837569;
    public static final int good_orange = 2130837570;
    public static final int gouxuan = 2130837571;
    public static final int green_btn_bg = 2130837572;
    public static final int home_btn_bg = 2130837573;
    public static final int home_btn_press = 2130837574;
    public static final int home_btn_unpress = 2130837575;
    public static final int home_msg = 2130837576;
    public static final int home_no_feed = 2130837577;
    public static final int home_setting_bg_selector = 2130837578;
    public static final int home_tab_bg = 2130837579;
    public static final int home_tab_item_bg = 2130837580;
    public static final int home_top_bg = 2130837581;
    public static final int home_up_arrow = 2130837582;
    public static final int huatong = 2130837583;
    public static final int huatong_on = 2130837584;
    /**
     * The ordering shows that underscore (code 95) sorts after digits but before lowercase
     * letters. ic_launcher precedes icon because '_' is lower than 'o'. icon precedes icon_2
     * because it is a prefix of it. icon_2 precedes icon_address because '2' (code 50) is lower
     * than 'a' (code 97).
     */
    public static final int ic_launcher = 2130837585;
    public static final int icon = 2130837586;
    public static final int icon_2 = 2130837587;
    public static final int icon_address = 2130837588;
    public static final int icon_address_pressed = 2130837589;
    public static final int icon_coupon = 2130837590;
    public static final int icon_coupon_star = 2130837591;
    public static final int icon_coupon_star_orange = 2130837592;
    public static final int icon_dist = 2130837593;
    public static final int icon_price = 2130837594;
    public static final int icon_qq = 2130837595;
    public static final int icon_qq_weibo = 2130837596;
    public static final int icon_qq_weibo_off = 2130837597;
    public static final int icon_qzone = 2130837598;
    public static final int icon_sina = 2130837599;
    public static final int icon_sina_off = 2130837600;
    public static final int icon_smail_face = 2130837601;
    public static final int icon_tag_checked = 2130837602;
    /**
     * iconmarker follows every icon_ entry because, at the fifth character, '_' (95) sorts before
     * 'm' (109). As a result, all names starting with "icon_" form one contiguous run from
     * 2130837588 to 2130837602 ahead of it.
     */
    public static final int iconmarker = 2130837603;
    public static final int image_rotate_btn_bg = 2130837604;
    public static final int image_rotate_btn_press = 2130837605;
    public static final int image_rotate_btn_unpress = 2130837606;
    public static final int index_area = 2130837607;
    public static final int index_nearby = 2130837608;
    public static final int index_shop_bg = 2130837609;
    public static final int index_sub_title_bg = 2130837610;
    public static final int indicator_arrow = 2130837611;
    public static final int indicator_bg_bottom = 2130837612;
    public static final int indicator_bg_top = 2130837613;
    public static final int item_bg_bottom = 2130837614;
    public static final int item_bg_bottom_pressed = 2130837615;
    public static final int item_bg_bottom_unpressed = 2130837616;
    public static final int item_bg_top = 2130837617;
    public static final int item_bg_top_pressed = 2130837618;
    public static final int item_bg_top_unpressed = 2130837619;
    public static final int listview_item_bg = 2130837620;
    public static final int loading_drawable = 2130837621;
    public static final int main_bg = 2130837622;
    public static final int main_takephoto = 2130837623;
    public static final int main_takephoto_pressed = 2130837624;
    public static final int map_overlay_bg = 2130837625;
    public static final int mark_body = 2130837626;
    public static final int mark_body_zero = 2130837627;
    public static final int middle_cate_default_icon = 2130837628;
    public static final int mima = 2130837629;
    public static final int more_tab_item_bg = 2130837630;
    public static final int msg_tab_item_bg = 2130837631;
    public static final int must_update = 2130837632;
    public static final int noavatar = 2130837633;
    public static final int number = 2130837634;
    public static final int orange_press = 2130837635;
    public static final int orange_unpress = 2130837636;
    public static final int pai_detail_left = 2130837637;
    public static final int pai_detail_right = 2130837638;
    public static final int pai_tab_item_bg = 2130837639;
    public static final int phone = 2130837640;
    public static final int photo_filter_delete = 2130837641;
    public static final int photo_filter_delete_selected = 2130837642;
    /**
     * Each "selected" variant sits one value above its plain form: photo_filter_delete is
     * 2130837641 and photo_filter_delete_selected is 2130837642. photo_filter_rote90_selector
     * comes after the rotate90 pair because "rota" sorts before "rote".
     */
    public static final int photo_filter_delete_selector = 2130837643;
    public static final int photo_filter_rotate90 = 2130837644;
    public static final int photo_filter_rotate90_selected = 2130837645;
    public static final int photo_filter_rote90_selector = 2130837646;
    public static final int pick_all = 2130837647;
    public static final int pick_all_selected = 2130837648;
    public static final int pick_dhms = 2130837649;
    public static final int pick_dhms_selected = 2130837650;
    public static final int pick_down = 2130837651;
    public static final int pick_eat_line = 2130837652;
    public static final int pick_eat_line_selected = 2130837653;
    public static final int pick_eatfun = 2130837654;
    public static final int pick_eatfun_selected = 2130837655;
    public static final int pick_item_time = 2130837656;
    public static final int pick_left_selected = 2130837657;
    public static final int pick_local = 2130837658;
    public static final int pick_local_icon = 2130837659;
    public static final int pick_local_selected = 2130837660;
    public static final int pick_tab_item_bg = 2130837661;
    public static final int pick_tandian = 2130837662;
    public static final int pick_tandian_selected = 2130837663;
    public static final int pick_type_dhms = 2130837664;
    public static final int pick_type_eat = 2130837665;
    public static final int pick_type_line = 2130837666;
    public static final int pick_type_local = 2130837667;
    public static final int pick_type_tandian = 2130837668;
    public static final int pick_up = 2130837669;
    public static final int pin = 2130837670;
    public static final int pop = 2130837671;
    public static final int pop_cancel_btn_bg = 2130837672;
    /**
     * The four progress entries hold 2130837673 through 2130837676. Here the single trailing digit
     * keeps numeric and lexicographic order the same. That stops holding once a name has two
     * digits, as the loading frames further down show.
     */
    public static final int progress1 = 2130837673;
    public static final int progress2 = 2130837674;
    public static final int progress3 = 2130837675;
    public static final int progress4 = 2130837676;
    public static final int publish_image_edit = 2130837677;
    public static final int publish_share_bg_selector = 2130837678;
    public static final int publish_share_image_select = 2130837679;
    public static final int publish_share_image_select_selected = 2130837680;
    public static final int recipe_list_item_arrow_icon = 2130837681;
    public static final int rect_pressed_bg = 2130837682;
    public static final int round_white_bg = 2130837683;
    public static final int routine_adapterview_tag = 2130837684;
    public static final int routine_vip = 2130837685;
    public static final int save_draft_btn_bg = 2130837686;
    public static final int search_btn = 2130837687;
    public static final int search_btn_bg = 2130837688;
    public static final int search_btn_gray = 2130837689;
    public static final int search_logo = 2130837690;
    public static final int search_tab_item_bg = 2130837691;
    public static final int shijian_small = 2130837692;
    public static final int shopinfo_comment_bg = 2130837693;
    public static final int shopinfo_comment_off = 2130837694;
    public static final int shopinfo_comment_on = 2130837695;
    public static final int shopinfo_correct_bg = 2130837696;
    public static final int shopinfo_correct_off = 2130837697;
    public static final int shopinfo_correct_on = 2130837698;
    public static final int si_address_btn_bg = 2130837699;
    public static final int solid_border = 2130837700;
    public static final int sr_map_leftarrow_btn_bg = 2130837701;
    public static final int sr_map_myloc_btn_bg = 2130837702;
    public static final int sr_map_rightarrow_btn_bg = 2130837703;
    /**
     * The short tab_ names sort after sr_map_ and before tag_background_. Within them, tab_msg
     * precedes tab_msg_s because it is a prefix of it, so a plain name and its _s form differ by
     * exactly one, here 2130837707 and 2130837708.
     */
    public static final int tab_comment_bg = 2130837704;
    public static final int tab_info_bg = 2130837705;
    public static final int tab_like_bg = 2130837706;
    public static final int tab_msg = 2130837707;
    public static final int tab_msg_s = 2130837708;
    public static final int tag_background_2 = 2130837709;
    public static final int tag_background_3 = 2130837710;
    public static final int textfield = 2130837711;
    public static final int textfield_bg = 2130837712;
    public static final int time = 2130837713;
    public static final int toolbar_bg = 2130837714;
    public static final int top_btn = 2130837715;
    public static final int trans = 2130837716;
    public static final int user = 2130837717;
    /**
     * Here begins the block of names with the "v3_" prefix. It runs through v3_vipuser_v at
     * 2130837909, so 192 fields share this prefix. All of them come after "user" because 'v' sorts
     * after 'u'.
     */
    public static final int v3_about_header = 2130837718;
    public static final int v3_about_new_version = 2130837719;
    public static final int v3_add_shop_selected = 2130837720;
    public static final int v3_add_shop_unselected = 2130837721;
    public static final int v3_back = 2130837722;
    public static final int v3_back_on = 2130837723;
    public static final int v3_back_selector = 2130837724;
    public static final int v3_big_defult = 2130837725;
    public static final int v3_bind_check = 2130837726;
    public static final int v3_bind_not_check = 2130837727;
    public static final int v3_btn_gray = 2130837728;
    public static final int v3_btn_orange_s = 2130837729;
    public static final int v3_chat_left = 2130837730;
    public static final int v3_chat_reply_bg = 2130837731;
    public static final int v3_chat_right = 2130837732;
    public static final int v3_check_in_aleady = 2130837733;
    public static final int v3_choose_shop_error = 2130837734;
    public static final int v3_comment_ask = 2130837735;
    public static final int v3_common_address_black = 2130837736;
    public static final int v3_common_blue_flag = 2130837737;
    public static final int v3_common_btn_bg = 2130837738;
    public static final int v3_common_btn_bg_on = 2130837739;
    public static final int v3_common_cancel = 2130837740;
    public static final int v3_common_circle_bg = 2130837741;
    public static final int v3_common_click_bg = 2130837742;
    public static final int v3_common_commit_big_light = 2130837743;
    public static final int v3_common_commit_big_off = 2130837744;
    public static final int v3_common_down_arrow = 2130837745;
    public static final int v3_common_edit_icon = 2130837746;
    /**
     * The map arrow names come in pairs, each plain name followed by its _off form. For example,
     * v3_common_map_orag_left is 2130837749 and v3_common_map_orag_left_off is 2130837750.
     * v3_common_map_refresh and its _off form follow the same pattern at 2130837753 and
     * 2130837754.
     */
    public static final int v3_common_map_black_left = 2130837747;
    public static final int v3_common_map_black_right = 2130837748;
    public static final int v3_common_map_orag_left = 2130837749;
    public static final int v3_common_map_orag_left_off = 2130837750;
    public static final int v3_common_map_orag_right = 2130837751;
    public static final int v3_common_map_orag_right_off = 2130837752;
    public static final int v3_common_map_refresh = 2130837753;
    public static final int v3_common_map_refresh_off = 2130837754;
    public static final int v3_common_noresult = 2130837755;
    public static final int v3_common_org_bg_seletor = 2130837756;
    public static final int v3_common_phone_black = 2130837757;
    public static final int v3_common_qq = 2130837758;
    public static final int v3_common_right_arrow = 2130837759;
    public static final int v3_common_share_icon = 2130837760;
    public static final int v3_common_sina_open = 2130837761;
    public static final int v3_common_white_bg = 2130837762;
    public static final int v3_common_white_bg_on = 2130837763;
    public static final int v3_common_white_btn_selector = 2130837764;
    public static final int v3_dayshop_back = 2130837765;
    public static final int v3_dayshop_food_btn = 2130837766;
    public static final int v3_dayshop_food_flag = 2130837767;
    public static final int v3_dialog_grey_bg = 2130837768;
    public static final int v3_dialog_white_bg = 2130837769;
    /**
     * For qq, qzone and sina, the coloured share entry is followed directly by its _gray
     * counterpart, e.g. 2130837771 and 2130837772 for qq. v3_dlg_share_weixin and
     * v3_dlg_share_wx_f have no _gray form, so adding one would renumber every later field.
     */
    public static final int v3_dlg_share_friend = 2130837770;
    public static final int v3_dlg_share_qq = 2130837771;
    public static final int v3_dlg_share_qq_gray = 2130837772;
    public static final int v3_dlg_share_qzone = 2130837773;
    public static final int v3_dlg_share_qzone_gray = 2130837774;
    public static final int v3_dlg_share_sina = 2130837775;
    public static final int v3_dlg_share_sina_gray = 2130837776;
    public static final int v3_dlg_share_weixin = 2130837777;
    public static final int v3_dlg_share_wx_f = 2130837778;
    public static final int v3_edit = 2130837779;
    public static final int v3_everyday_default = 2130837780;
    public static final int v3_f4f4f4_bg_selector = 2130837781;
    public static final int v3_filter_item_selected = 2130837782;
    public static final int v3_follow = 2130837783;
    public static final int v3_follow_cancel = 2130837784;
    public static final int v3_food_default = 2130837785;
    public static final int v3_food_item_bg = 2130837786;
    public static final int v3_food_like = 2130837787;
    public static final int v3_grid_item_bg = 2130837788;
    public static final int v3_grid_viewer = 2130837789;
    public static final int v3_home_album_default = 2130837790;
    public static final int v3_home_chat = 2130837791;
    public static final int v3_home_chat_press = 2130837792;
    /**
     * Each home button here appears as a base, a _press form and a _selector form, in that order,
     * taking three values in a row. For the chat group these are 2130837791, 2130837792 and
     * 2130837793. The follow and followed groups repeat this at 2130837795 to 2130837800.
     */
    public static final int v3_home_chat_selector = 2130837793;
    public static final int v3_home_checkin_default = 2130837794;
    public static final int v3_home_follow = 2130837795;
    public static final int v3_home_follow_press = 2130837796;
    public static final int v3_home_follow_selector = 2130837797;
    public static final int v3_home_followed = 2130837798;
    public static final int v3_home_followed_press = 2130837799;
    public static final int v3_home_followed_selector = 2130837800;
    public static final int v3_home_head_bg = 2130837801;
    public static final int v3_home_user_food_arrow = 2130837802;
    public static final int v3_home_user_food_timeline = 2130837803;
    public static final int v3_index_bandan = 2130837804;
    public static final int v3_index_bg_1 = 2130837805;
    public static final int v3_index_bg_2 = 2130837806;
    public static final int v3_index_checkin = 2130837807;
    public static final int v3_index_checkin_edit = 2130837808;
    public static final int v3_index_checkin_on = 2130837809;
    public static final int v3_index_checkin_selector = 2130837810;
    public static final int v3_index_citytop_item_tags = 2130837811;
    public static final int v3_index_nearby = 2130837812;
    public static final int v3_index_shop_bg_selector = 2130837813;
    public static final int v3_index_tandian = 2130837814;
    public static final int v3_index_user = 2130837815;
    public static final int v3_input = 2130837816;
    public static final int v3_item_array_right = 2130837817;
    public static final int v3_list_item_default = 2130837818;
    public static final int v3_list_viewer = 2130837819;
    /**
     * The sixteen loading frames take 2130837820 through 2130837835 in lexicographic order, not
     * numeric order. frame1 is followed by frame10 through frame16, and only then by frame2
     * through frame9. So frame2 (2130837828) holds a higher value than frame16 (2130837827).
     * Anything that walks these fields or values in order would get the frames as 1, 10–16, 2–9,
     * so look them up by name when their order matters.
     */
    public static final int v3_loading_frame1 = 2130837820;
    public static final int v3_loading_frame10 = 2130837821;
    public static final int v3_loading_frame11 = 2130837822;
    public static final int v3_loading_frame12 = 2130837823;
    public static final int v3_loading_frame13 = 2130837824;
    public static final int v3_loading_frame14 = 2130837825;
    public static final int v3_loading_frame15 = 2130837826;
    public static final int v3_loading_frame16 = 2130837827;
    public static final int v3_loading_frame2 = 2130837828;
    public static final int v3_loading_frame3 = 2130837829;
    public static final int v3_loading_frame4 = 2130837830;
    public static final int v3_loading_frame5 = 2130837831;
    public static final int v3_loading_frame6 = 2130837832;
    public static final int v3_loading_frame7 = 2130837833;
    public static final int v3_loading_frame8 = 2130837834;
    public static final int v3_loading_frame9 = 2130837835;
    public static final int v3_map_icon = 2130837836;
    public static final int v3_map_leftarrow_off = 2130837837;
    public static final int v3_map_leftarrow_on = 2130837838;
    public static final int v3_map_request_location = 2130837839;
    public static final int v3_map_rightarrow_off = 2130837840;
    public static final int v3_map_rightarrow_on = 2130837841;
    public static final int v3_message_num = 2130837842;
    public static final int v3_muti_album_selected = 2130837843;
    public static final int v3_nearby_select_item_selected = 2130837844;
    public static final int v3_neayby_coupon = 2130837845;
    public static final int v3_no_data_default = 2130837846;
    public static final int v3_nodatashopfood = 2130837847;
    public static final int v3_pai_detail_like_aleady = 2130837848;
    public static final int v3_pai_detail_like_default = 2130837849;
    public static final int v3_pai_detail_map = 2130837850;
    public static final int v3_pub_share_add = 2130837851;
    public static final int v3_radio_check = 2130837852;
    public static final int v3_radio_not_check = 2130837853;
    public static final int v3_search = 2130837854;
    public static final int v3_search_frame = 2130837855;
    public static final int v3_search_result_foodlist = 2130837856;
    public static final int v3_select_muti_photo_default = 2130837857;
    public static final int v3_setting_icon = 2130837858;
    public static final int v3_setting_icon_off = 2130837859;
    public static final int v3_share_phone = 2130837860;
    public static final int v3_share_qq = 2130837861;
    public static final int v3_share_sina = 2130837862;
    public static final int v3_share_weixin = 2130837863;
    public static final int v3_shop_cover_bg = 2130837864;
    public static final int v3_shop_food_feel_icon = 2130837865;
    public static final int v3_shop_food_top = 2130837866;
    public static final int v3_shop_nearby = 2130837867;
    public static final int v3_shop_topic_circle_icon = 2130837868;
    public static final int v3_shop_upload = 2130837869;
    public static final int v3_shopinfo_addr = 2130837870;
    public static final int v3_shopinfo_coupon = 2130837871;
    public static final int v3_shopinfo_phone = 2130837872;
    public static final int v3_shopinfo_tips = 2130837873;
    /**
     * In the v3_tab_ group, each plain name precedes its _s or _gray form, e.g. v3_tab_cmt at
     * 2130837875 and v3_tab_cmt_s at 2130837876. v3_tab_off precedes v3_tab_on because "of" sorts
     * before "on".
     */
    public static final int v3_tab_bg_press = 2130837874;
    public static final int v3_tab_cmt = 2130837875;
    public static final int v3_tab_cmt_s = 2130837876;
    public static final int v3_tab_douwo = 2130837877;
    public static final int v3_tab_douwo_gray = 2130837878;
    public static final int v3_tab_index = 2130837879;
    public static final int v3_tab_index_gray = 2130837880;
    public static final int v3_tab_info = 2130837881;
    public static final int v3_tab_info_s = 2130837882;
    public static final int v3_tab_like = 2130837883;
    public static final int v3_tab_like_s = 2130837884;
    public static final int v3_tab_message = 2130837885;
    public static final int v3_tab_message_gray = 2130837886;
    public static final int v3_tab_off = 2130837887;
    public static final int v3_tab_on = 2130837888;
    public static final int v3_tab_pick = 2130837889;
    public static final int v3_tab_pick_gray = 2130837890;
    public static final int v3_topic_goto_shop = 2130837891;
    public static final int v3_topic_goto_shop_on = 2130837892;
    public static final int v3_topic_goto_shop_selector = 2130837893;
    public static final int v3_topic_viewcount = 2130837894;
    public static final int v3_topinfolist_item_order = 2130837895;
    public static final int v3_topinfolist_item_phone = 2130837896;
    public static final int v3_topinfolist_item_recommend_bg = 2130837897;
    public static final int v3_user_default = 2130837898;
    public static final int v3_user_info_edit = 2130837899;
    public static final int v3_vip = 2130837900;
    public static final int v3_vip_2 = 2130837901;
    public static final int v3_vipuser_help = 2130837902;
    public static final int v3_vipuser_info_desc_bg = 2130837903;
    public static final int v3_vipuser_info_follow = 2130837904;
    public static final int v3_vipuser_info_help = 2130837905;
    public static final int v3_vipuser_info_help_bg = 2130837906;
    public static final int v3_vipuser_info_tag_blue_bg = 2130837907;
    public static final int v3_vipuser_info_tag_red_bg = 2130837908;
    public static final int v3_vipuser_v = 2130837909;
    /**
     * The v_360_ entries come after the whole v3_ block even though both start with 'v'. At the
     * second character, the digit '3' (code 51) sorts before '_' (code 95). Within the group, the
     * eleven names run alphabetically from 2130837910 to 2130837920.
     */
    public static final int v_360_danqing = 2130837910;
    public static final int v_360_danya = 2130837911;
    public static final int v_360_fengye = 2130837912;
    public static final int v_360_init = 2130837913;
    public static final int v_360_pingheng = 2130837914;
    public static final int v_360_qianglie = 2130837915;
    public static final int v_360_qingxin = 2130837916;
    public static final int v_360_shinei = 2130837917;
    public static final int v_360_wennuan = 2130837918;
    public static final int v_360_xuanli = 2130837919;
    public static final int v_360_yejian = 2130837920;
    public static final int vip_default = 2130837921;
    public static final int voice_search_btn_bg = 2130837922;
    public static final int vpi_tab_indicator = 2130837923;
    /**
     * The last value, 2130837924, equals the base 2130837504 plus 420, which confirms there are
     * 421 fields with no gaps in the run. All values stay well under Integer.MAX_VALUE,
     * 2147483647, so they remain positive ints.
     */
    public static final int welcome_img = 2130837924;
}
