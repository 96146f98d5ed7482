/*
 * Maps each named string resource of an Android app to the integer ID that Android resource
 * lookups such as getString expect. The class has no methods and no mutable state: every field is
 * a public static final int, so callers read the IDs directly and pass them on. All fields except
 * app_name are compile-time constants, so the Java compiler copies their values into the calling
 * code. app_name is a blank final assigned in the static initializer, so it is read from this
 * class at runtime and its first use triggers class initialization.
 */
package com.selrovik.common.activity;

/**
 * A final class holding only static fields: it cannot be subclassed, and any instance would carry
 * no data, so callers use the fields through the class name alone. Each field name is what code
 * writes, and each value is what the resource system resolves to text. The value must match the
 * entry with that name in the compiled resources, or lookups return the wrong string or fail.
 */
public final class R$string {
    /**
     * The CommentAdd_ entries do not form a contiguous block of IDs. They run from 2131165326
     * (title) to 2131165342 (commentting), with Comment_look_label (2131165338) inside that range.
     * Code must therefore name each field rather than compute one ID from another by offset.
     */
    public static final int CommentAdd_atmosphere_label = 2131165331;
    public static final int CommentAdd_average = 2131165335;
    public static final int CommentAdd_comment_hintText_label = 2131165339;
    public static final int CommentAdd_comment_label = 2131165337;
    public static final int CommentAdd_commentting_label = 2131165342;
    public static final int CommentAdd_environment_label = 2131165330;
    public static final int CommentAdd_feature_label = 2131165333;
    public static final int CommentAdd_foodcomment_hintText_label = 2131165340;
    /**
     * The field order in this class does not follow the numeric order. CommentAdd_prompt_label is
     * 2131165327, just after title_label at 2131165326, yet it is declared in the middle of the
     * group. Reordering or adding declarations changes no value.
     */
    public static final int CommentAdd_prompt_label = 2131165327;
    public static final int CommentAdd_selectAverage_label = 2131165336;
    public static final int CommentAdd_selectEnvironment_label = 2131165332;
    public static final int CommentAdd_selectFeature_label = 2131165334;
    public static final int CommentAdd_selectService_label = 2131165329;
    public static final int CommentAdd_service_label = 2131165328;
    public static final int CommentAdd_synShare_label = 2131165341;
    public static final int CommentAdd_title_label = 2131165326;
    public static final int Comment_look_label = 2131165338;
    /**
     * The DeliComment_ IDs fall between 2131165313 (finish) and 2131165319 (allShare).
     * sharing_label (2131165320) and replying_label (2131165321) follow straight after them but
     * are separate names.
     */
    public static final int DeliComment_allShare_label = 2131165319;
    public static final int DeliComment_commit_label = 2131165314;
    public static final int DeliComment_deliCom_label = 2131165315;
    public static final int DeliComment_finish_label = 2131165313;
    public static final int DeliComment_hintText_label = 2131165316;
    public static final int DeliComment_reply_label = 2131165317;
    public static final int DeliComment_share_label = 2131165318;
    /**
     * The EateryInfo_ IDs run from 2131165349 (title) to 2131165360 (map_error). The similarly
     * named eateryInfo_correct_label (2131165362) and eateryInfo_no_recipe_label (2131165361)
     * start with a lowercase e. Java field names are case-sensitive, so these are different
     * fields.
     */
    public static final int EateryInfo_addr_label = 2131165354;
    public static final int EateryInfo_average_label = 2131165351;
    public static final int EateryInfo_com_label = 2131165358;
    public static final int EateryInfo_deliList_label = 2131165357;
    public static final int EateryInfo_environ_label = 2131165353;
    public static final int EateryInfo_feature_label = 2131165356;
    public static final int EateryInfo_iwillcom_label = 2131165350;
    /**
     * EateryInfo_map_error_label (2131165360) and map_error_label (2131165402) are distinct IDs.
     * Code that shows a map error gets whichever text belongs to the field it names, and editing
     * one entry leaves the other unchanged.
     */
    public static final int EateryInfo_map_error_label = 2131165360;
    public static final int EateryInfo_phone_label = 2131165355;
    public static final int EateryInfo_service_label = 2131165352;
    public static final int EateryInfo_temporary_nodata_label = 2131165359;
    public static final int EateryInfo_title_label = 2131165349;
    /**
     * The Fans_ and Follow_ titles sit in a short run from 2131165372 to 2131165377. In
     * declaration order the Fans_ fields come first with the higher values 375 to 377, while
     * Follow_ takes 372 to 374.
     */
    public static final int Fans_doutitle_label = 2131165377;
    public static final int Fans_mytitle_label = 2131165375;
    public static final int Fans_tatitle_label = 2131165376;
    public static final int Follow_deliColle_label = 2131165374;
    public static final int Follow_douzi_label = 2131165373;
    public static final int Follow_title_label = 2131165372;
    /**
     * The about_ entries are scattered. Most lie between 2131165404 and 2131165415, but
     * about_new_version is 2131165296, and about_soft_copyright_label and about_version_code_label
     * are 2131165682 and 2131165683. A range check over the 404 to 415 block would miss these
     * three.
     */
    public static final int about_copy_right_label = 2131165407;
    public static final int about_selrovik_label = 2131165408;
    public static final int about_selrovik_www = 2131165409;
    public static final int about_new_version = 2131165296;
    public static final int about_qq_num = 2131165413;
    public static final int about_qq_qun_label = 2131165412;
    public static final int about_recipe_app_info_label = 2131165414;
    public static final int about_recipe_name_label = 2131165415;
    public static final int about_server_hot_line_label = 2131165410;
    public static final int about_server_tel = 2131165411;
    public static final int about_soft_copyright_label = 2131165682;
    public static final int about_text = 2131165404;
    public static final int about_title_label = 2131165405;
    public static final int about_version_code_label = 2131165683;
    public static final int about_version_label = 2131165406;
    /**
     * The ac_addshop_ IDs occupy 2131165808 to 2131165831. add_shop_ (2131165499 to 2131165526)
     * and add_shop_label (2131165243) are different names with their own IDs.
     */
    public static final int ac_addshop_addr = 2131165810;
    public static final int ac_addshop_addr_example = 2131165811;
    public static final int ac_addshop_area = 2131165808;
    public static final int ac_addshop_choose_area = 2131165809;
    public static final int ac_addshop_choose_tag = 2131165828;
    public static final int ac_addshop_ext_info = 2131165831;
    public static final int ac_addshop_main_info = 2131165830;
    public static final int ac_addshop_other_contact = 2131165813;
    public static final int ac_addshop_other_contact_example = 2131165814;
    public static final int ac_addshop_other_tag = 2131165829;
    public static final int ac_addshop_phone = 2131165812;
    public static final int ac_addshop_price = 2131165815;
    /**
     * The five rate entries are consecutive, 2131165821 to 2131165825. Nothing here ties them
     * together, so code should index them through an array of these fields and not by adding a
     * number to ac_addshop_rate1.
     */
    public static final int ac_addshop_rate1 = 2131165821;
    public static final int ac_addshop_rate2 = 2131165822;
    public static final int ac_addshop_rate3 = 2131165823;
    public static final int ac_addshop_rate4 = 2131165824;
    public static final int ac_addshop_rate5 = 2131165825;
    public static final int ac_addshop_service = 2131165826;
    public static final int ac_addshop_tag = 2131165827;
    /**
     * ac_addshop_tips is 2131165816 and tips1 to tips4 follow at 2131165817 to 2131165820, so
     * tips1 is one above the unnumbered tips entry. The same rule about naming each field rather
     * than offsetting applies.
     */
    public static final int ac_addshop_tips = 2131165816;
    public static final int ac_addshop_tips1 = 2131165817;
    public static final int ac_addshop_tips2 = 2131165818;
    public static final int ac_addshop_tips3 = 2131165819;
    public static final int ac_addshop_tips4 = 2131165820;
    /**
     * In this coupon-and-party group, title is 2131165805, btn_party 2131165806 and btn_coupon
     * 2131165807. The declaration order (coupon before party) is the reverse of the numeric order.
     */
    public static final int ac_coupon_and_party_btn_coupon = 2131165807;
    public static final int ac_coupon_and_party_btn_party = 2131165806;
    public static final int ac_coupon_and_party_title = 2131165805;
    /**
     * The ac_party_apply_ values run 2131165836 (username) to 2131165840 (tip2). Right after them,
     * ac_party_detail_userlist is 2131165841 and ac_search_result_coupon is 2131165842.
     */
    public static final int ac_party_apply_phone = 2131165837;
    public static final int ac_party_apply_qq = 2131165838;
    public static final int ac_party_apply_tip1 = 2131165839;
    public static final int ac_party_apply_tip2 = 2131165840;
    public static final int ac_party_apply_username = 2131165836;
    public static final int ac_party_detail_userlist = 2131165841;
    public static final int ac_search_result_coupon = 2131165842;
    /**
     * The ac_update_shopinfo_ entries take 2131165832 to 2131165835, with tip at the lowest value
     * even though close is declared first.
     */
    public static final int ac_update_shopinfo_close = 2131165833;
    public static final int ac_update_shopinfo_tip = 2131165832;
    public static final int ac_update_shopinfo_update = 2131165834;
    public static final int ac_update_shopinfo_update_title = 2131165835;
    public static final int account_invalid = 2131165250;
    public static final int add_follow_selrovik_tip_label = 2131165260;
    public static final int add_follow_label = 2131165261;
    public static final int add_follow_title_label = 2131165258;
    public static final int add_follow_user_success = 2131165789;
    public static final int add_follow_weibo_friend_tip_label = 2131165259;
    public static final int add_huanjing_fail = 2131165769;
    public static final int add_huanjing_ing = 2131165763;
    /**
     * The add_shop_ form entries cover 2131165499 (title) to 2131165522 with back_label between
     * them. The *_notnull_label fields (2131165513 to 2131165517) are separate entries from the
     * matching *_label and *_tips_label fields, so a validation message and its field caption can
     * be changed independently.
     */
    public static final int add_shop = 2131165526;
    public static final int add_shop_addr_label = 2131165505;
    public static final int add_shop_addr_notnull_label = 2131165516;
    public static final int add_shop_addr_tips_label = 2131165509;
    public static final int add_shop_area_change_label = 2131165519;
    public static final int add_shop_area_label = 2131165504;
    public static final int add_shop_area_notnull_label = 2131165515;
    public static final int add_shop_area_tips_label = 2131165508;
    public static final int add_shop_average_label = 2131165506;
    public static final int add_shop_average_tips_label = 2131165507;
    public static final int add_shop_cate_change_label = 2131165518;
    /**
     * add_shop_huanjing (2131165761) and add_shop_huanjing_1 (2131165762) are adjacent, and
     * add_huanjing_ing (2131165763) follows. add_huanjing_fail is much later at 2131165769.
     */
    public static final int add_shop_huanjing = 2131165761;
    public static final int add_shop_huanjing_1 = 2131165762;
    public static final int add_shop_ing_label = 2131165521;
    public static final int add_shop_label = 2131165243;
    public static final int add_shop_map_tips_label = 2131165512;
    public static final int add_shop_name_hint = 2131165501;
    public static final int add_shop_name_label = 2131165500;
    public static final int add_shop_name_notnull_label = 2131165513;
    public static final int add_shop_phone_no_label = 2131165510;
    public static final int add_shop_phone_no_tips_label = 2131165511;
    public static final int add_shop_phone_notnull_label = 2131165517;
    public static final int add_shop_success_label = 2131165520;
    public static final int add_shop_title_label = 2131165499;
    public static final int add_shop_type_label = 2131165502;
    public static final int add_shop_type_notnull_label = 2131165514;
    public static final int add_shop_type_tips_label = 2131165503;
    public static final int address_label = 2131165369;
    public static final int again_share_label = 2131165598;
    public static final int album_count_label = 2131165560;
    public static final int aleady_follow_label = 2131165264;
    public static final int all_cate_label = 2131165551;
    public static final int all_food_type = 2131165527;
    public static final int all_send_latter = 2131165756;
    public static final int all_shop_area_label = 2131165550;
    public static final int app_comment = 2131165773;
    public static final int aready_followed_label = 2131165387;
    public static final int avatar_uploading = 2131165575;
    /**
     * back (2131165187) and back_label (2131165522) are two resource entries with two IDs. Code
     * that passes one gets that entry's text only, so the two can differ without any code change.
     */
    public static final int back = 2131165187;
    public static final int back_label = 2131165522;
    public static final int bind_reg_follow_pai_friend_info_label = 2131165265;
    public static final int camera360 = 2131165845;
    public static final int camera_photo_to_upload_avator = 2131165576;
    /**
     * cancel (2131165186), cancel_label (2131165529) and the more specific cancel_* fields each
     * resolve independently. Picking the wrong one still compiles, because every field is just an
     * int.
     */
    public static final int cancel = 2131165186;
    public static final int cancel_comment_label = 2131165615;
    public static final int cancel_follow_label = 2131165262;
    public static final int cancel_follow_success_label = 2131165263;
    public static final int cancel_label = 2131165529;
    public static final int cancel_reply_label = 2131165257;
    public static final int cancel_share_label = 2131165616;
    /**
     * cannot_get_location (2131165534) and cannot_getlocation_label (2131165536) are separate
     * entries, with location_proceeding_label (2131165535) between them. Only the spelling of the
     * name selects which text appears.
     */
    public static final int cannot_get_location = 2131165534;
    public static final int cannot_getlocation_label = 2131165536;
    public static final int change_cate_name_notnull_label = 2131165495;
    public static final int change_cate_search_box_hint_label = 2131165493;
    public static final int change_cate_shop_not_cate_label = 2131165497;
    public static final int change_cate_title_label = 2131165492;
    /**
     * The change_city_ entries mostly sit at 2131165419 to 2131165423. change_city_gps_label is
     * 2131165242, change_city_hint_label 2131165665 and change_city_label 2131165701, so these IDs
     * are far apart despite the shared prefix.
     */
    public static final int change_city_alert_label = 2131165423;
    public static final int change_city_gps_label = 2131165242;
    public static final int change_city_gps_location_label = 2131165420;
    public static final int change_city_hint_label = 2131165665;
    public static final int change_city_hot_city_label = 2131165421;
    public static final int change_city_label = 2131165701;
    public static final int change_city_tip_label = 2131165422;
    public static final int change_city_title_label = 2131165419;
    public static final int change_shop_add_newshop_label = 2131165487;
    public static final int change_shop_been_shop_label = 2131165484;
    public static final int change_shop_near_shop_label = 2131165485;
    public static final int change_shop_search_tips_label = 2131165483;
    public static final int change_shop_title_label = 2131165482;
    public static final int check_in_result = 2131165434;
    public static final int check_update = 2131165772;
    public static final int check_user_first = 2131165790;
    public static final int checkin_tag = 2131165746;
    public static final int city_not_pai_app_tips_label = 2131165658;
    public static final int clean_message_success = 2131165656;
    public static final int clear_message = 2131165584;
    public static final int collect_successfully = 2131165613;
    public static final int collected_max_label = 2131165610;
    /**
     * comment_ entries are spread across the table, from comment_title_label 2131165604 down to
     * comment_successfully_label 2131165543. Each must be looked up by its own field.
     */
    public static final int comment_answer = 2131165753;
    public static final int comment_fail_label = 2131165545;
    public static final int comment_label = 2131165548;
    public static final int comment_length_tip_label = 2131165676;
    public static final int comment_successfully_label = 2131165543;
    public static final int comment_title_label = 2131165604;
    public static final int content_not_null_label = 2131165532;
    public static final int correctShopInfo_addr_changed_label = 2131165365;
    public static final int correctShopInfo_cate_comment_label = 2131165368;
    public static final int correctShopInfo_cate_label = 2131165367;
    public static final int correctShopInfo_label = 2131165363;
    public static final int correctShopInfo_other_label = 2131165366;
    public static final int correctShopInfo_phone_changed_label = 2131165364;
    public static final int crrect_location_tag = 2131165743;
    public static final int current_location_label = 2131165293;
    public static final int current_location_tag = 2131165742;
    public static final int data_processing = 2131165241;
    public static final int database_init_over_label = 2131165552;
    public static final int default_city_label = 2131165700;
    public static final int default_lastloc_label = 2131165702;
    public static final int default_peiking_label = 2131165699;
    public static final int delete_label = 2131165594;
    public static final int delete_photo_label = 2131165403;
    public static final int deliciousColle_loading_label = 2131165299;
    public static final int deliciousColle_no_gather_label = 2131165300;
    public static final int deliciousDetail_FollowerCnt_label = 2131165298;
    public static final int deliciousDetail_FoodCount_label = 2131165297;
    public static final int delicious_food_label = 2131165384;
    public static final int delicious_no_data_label = 2131165668;
    public static final int dialog_title = 2131165625;
    public static final int done_label = 2131165249;
    public static final int dou_nest_tab_label = 2131165286;
    public static final int douzi_home_label = 2131165573;
    public static final int douzi_no_share_list = 2131165578;
    public static final int download_success = 2131165633;
    public static final int download_success_label = 2131165624;
    public static final int draft_box_label = 2131165386;
    public static final int draft_delete_all = 2131165592;
    public static final int draft_edit = 2131165591;
    public static final int dynamic_tab_label = 2131165282;
    public static final int eateryInfo_correct_label = 2131165362;
    public static final int eateryInfo_no_recipe_label = 2131165361;
    public static final int effect_save_failure_label = 2131165600;
    public static final int embelish_pic_bright_label = 2131165679;
    public static final int embelish_pic_contrast_label = 2131165680;
    public static final int embelish_pic_gamma_label = 2131165681;
    public static final int embelish_pic_src_label = 2131165678;
    /**
     * The four errcode_ entries are consecutive: success 2131165690, cancel 2131165691, deny
     * 2131165692 and unknown 2131165693. Mapping an outside result code to one of them needs an
     * explicit choice per case. The fields are compile-time constants, so they can serve as case
     * labels in a switch on the resource ID.
     */
    public static final int errcode_cancel = 2131165691;
    public static final int errcode_deny = 2131165692;
    public static final int errcode_success = 2131165690;
    public static final int errcode_unknown = 2131165693;
    public static final int fans_count_label = 2131165557;
    public static final int fans_follow_latter = 2131165757;
    public static final int fans_label = 2131165382;
    public static final int favorite_label = 2131165385;
    public static final int fd_feed_follow_label = 2131165294;
    public static final int fd_follow_label = 2131165290;
    public static final int fd_hot_label = 2131165291;
    public static final int fd_login_label = 2131165295;
    public static final int fd_new_label = 2131165292;
    public static final int feed_back_uploading = 2131165451;
    public static final int feedback = 2131165776;
    public static final int feedback_content_edit_hint_label = 2131165453;
    public static final int feedback_phone_edit_hint_label = 2131165454;
    public static final int feedback_title_label = 2131165452;
    public static final int first_page = 2131165588;
    public static final int follow_count_label = 2131165556;
    public static final int follow_fail_label = 2131165554;
    public static final int follow_latter = 2131165758;
    public static final int follow_successfully_label = 2131165555;
    public static final int follow_user = 2131165781;
    public static final int follow_user_no_share = 2131165783;
    public static final int food_feed_label = 2131165866;
    public static final int food_no_feed_label = 2131165867;
    public static final int food_share_comment = 2131165794;
    public static final int food_share_comment_hint = 2131165798;
    public static final int food_share_kouwei = 2131165793;
    public static final int food_share_name = 2131165792;
    public static final int food_share_name_hint = 2131165796;
    public static final int food_share_price = 2131165795;
    public static final int food_share_price_hint = 2131165797;
    public static final int food_share_shop = 2131165791;
    public static final int for_follow = 2131165754;
    public static final int get_picture_failure_label = 2131165659;
    public static final int go_finish = 2131165580;
    public static final int go_perfect_label = 2131165607;
    public static final int guess_you_interesting = 2131165567;
    public static final int guide = 2131165774;
    public static final int haopai_tips_label = 2131165530;
    public static final int have_collected_label = 2131165609;
    public static final int have_commentted_label = 2131165608;
    public static final int help_label = 2131165860;
    public static final int home_check_userinfo = 2131165869;
    public static final int home_nocolle_data = 2131165749;
    public static final int home_noshare_data = 2131165747;
    public static final int home_upload_avatar = 2131165868;
    public static final int home_user_feed_item_title = 2131165804;
    public static final int home_user_wealth_label = 2131165431;
    public static final int homefollow_douzifollow_tag = 2131165737;
    public static final int homefollow_myfollow_tag = 2131165738;
    public static final int homefollow_tafollow_tag = 2131165739;
    public static final int homefollow_wanteat_tag = 2131165740;
    public static final int homepage_tab_label = 2131165287;
    public static final int ifchangecity_label = 2131165698;
    public static final int image_filter_delete_commit_label = 2131165843;
    public static final int image_size_too_big = 2131165635;
    public static final int imperfect_pai_going_perfect_label = 2131165595;
    public static final int imperfect_pai_saving_draftbox_label = 2131165596;
    public static final int imperfect_pai_title_label = 2131165593;
    public static final int implerfect_pai_share_success_lable = 2131165599;
    /**
     * The index_ login screen entries mostly lie in 2131165223 to 2131165240, while index_area,
     * index_nearby and later index_ fields sit around 2131165777 to 2131165851. Membership in the
     * login group therefore cannot be tested by a numeric range.
     */
    public static final int index_access_label = 2131165228;
    public static final int index_area = 2131165778;
    public static final int index_bangdan = 2131165850;
    public static final int index_bottom_copyright_label = 2131165240;
    public static final int index_coupon = 2131165779;
    public static final int index_forgot_pw_btn_label = 2131165227;
    public static final int index_login_btn_label = 2131165232;
    public static final int index_login_name_pwd_null_label = 2131165236;
    public static final int index_login_qunachi_btn_label = 2131165226;
    public static final int index_logining_tilte_label = 2131165237;
    public static final int index_logining_walt_label = 2131165238;
    public static final int index_name_hint_label = 2131165229;
    public static final int index_nearby = 2131165777;
    public static final int index_nearby_v3 = 2131165846;
    public static final int index_not_data_return_label = 2131165239;
    public static final int index_passwd_hint_label = 2131165231;
    public static final int index_passwd_label = 2131165230;
    public static final int index_prompt_label = 2131165225;
    public static final int index_qq_login_label = 2131165235;
    public static final int index_register_btn_label = 2131165233;
    public static final int index_shop_everyday = 2131165851;
    public static final int index_sina_login_label = 2131165234;
    public static final int index_tandian = 2131165847;
    public static final int index_use_qq_login_label = 2131165224;
    public static final int index_use_sina_login_label = 2131165223;
    public static final int index_user = 2131165849;
    public static final int info_label = 2131165380;
    public static final int inform = 2131165751;
    public static final int invite_follow_addr_book_label = 2131165462;
    public static final int invite_follow_addr_book_tips_label = 2131165463;
    public static final int invite_follow_friend_label = 2131165466;
    public static final int invite_follow_selrovik_label = 2131165467;
    public static final int invite_follow_title_label = 2131165460;
    public static final int invite_follow_weibo_label = 2131165464;
    public static final int invite_follow_weibo_tips_label = 2131165465;
    public static final int invite_friend_search_hint_label = 2131165459;
    public static final int invite_friend_title_label = 2131165458;
    public static final int invite_message_label = 2131165468;
    public static final int invite_sms_message = 2131165572;
    public static final int invite_weibo_user_msg = 2131165470;
    public static final int invite_weibo_user_success = 2131165471;
    public static final int invite_weixin = 2131165281;
    public static final int invited_ok_label = 2131165461;
    public static final int just_now_label = 2131165660;
    public static final int lastest_share = 2131165782;
    public static final int latter_empty = 2131165767;
    public static final int like_count_label = 2131165559;
    public static final int loading_more = 2131165196;
    public static final int local_requesting_label = 2131165602;
    public static final int location_faild_tip = 2131165768;
    public static final int location_failure_label = 2131165533;
    public static final int location_note_tag = 2131165745;
    public static final int location_proceeding_label = 2131165535;
    public static final int location_tag = 2131165744;
    public static final int map_error_label = 2131165402;
    public static final int message = 2131165581;
    public static final int message_comment = 2131165644;
    public static final int message_comment_reply = 2131165645;
    public static final int message_follow = 2131165646;
    public static final int message_label = 2131165383;
    public static final int message_tab_label = 2131165289;
    public static final int message_top_user = 2131165655;
    public static final int more = 2131165524;
    public static final int more_clear_cache_dialog_msg_label = 2131165449;
    public static final int more_clear_finish_label = 2131165445;
    public static final int more_clear_label = 2131165444;
    public static final int more_exit_app_dialog_msg_label = 2131165447;
    public static final int more_exit_login_dialog_msg_label = 2131165446;
    public static final int more_exit_login_label = 2131165438;
    public static final int more_exit_publish_msg_label = 2131165448;
    public static final int more_invite_and_follow_label = 2131165440;
    public static final int more_item_label = 2131165523;
    public static final int more_message_remem_label = 2131165439;
    public static final int more_my_grade_label = 2131165442;
    public static final int more_not_login_label = 2131165443;
    public static final int more_syn_qq_qzone_label = 2131165437;
    public static final int more_syn_qq_weibo_label = 2131165436;
    public static final int more_syn_sina_weibo_label = 2131165435;
    public static final int more_version_number_label = 2131165441;
    public static final int msg_sending = 2131165677;
    public static final int my_home_label = 2131165381;
    public static final int my_noshare_cate = 2131165748;
    public static final int my_send_private_latter = 2131165766;
    public static final int near_shop_label = 2131165486;
    public static final int net_enable_tips_label = 2131165636;
    /**
     * network_error (2131165302), network_error2 (2131165303) and network_error_v3 (2131165201)
     * are three separate entries. A caller receives only the message of the field it references,
     * so switching between them is a code change, not a resource change.
     */
    public static final int network_error = 2131165302;
    public static final int network_error2 = 2131165303;
    public static final int network_error_v3 = 2131165201;
    public static final int new_version_label = 2131165622;
    public static final int next_label = 2131165549;
    public static final int nickname_invalid = 2131165253;
    public static final int nickname_too_long = 2131165252;
    public static final int nickname_too_short = 2131165251;
    public static final int no_comment_data = 2131165571;
    public static final int no_douzi_fans = 2131165570;
    public static final int no_draft_list = 2131165566;
    public static final int no_fangke = 2131165775;
    public static final int no_fans = 2131165569;
    public static final int no_favorite_list = 2131165565;
    public static final int no_follow_douzi = 2131165590;
    public static final int no_follow_gather = 2131165589;
    public static final int no_food_in_shop = 2131165494;
    public static final int no_item_label = 2131165553;
    public static final int no_message = 2131165642;
    public static final int no_name = 2131165629;
    public static final int no_near_shop = 2131165771;
    public static final int no_personal_message = 2131165643;
    public static final int no_sdcard_label = 2131165619;
    public static final int no_sdcard_update = 2131165630;
    public static final int no_share_from_follow_user = 2131165803;
    public static final int no_share_in_city = 2131165802;
    public static final int no_share_list = 2131165707;
    public static final int not_followed_label = 2131165388;
    public static final int off_label = 2131165597;
    /**
     * ok (2131165185) and ok_label (2131165528) are distinct. ok is one above app_name
     * (2131165184), and cancel and back follow at 2131165186 and 2131165187.
     */
    public static final int ok = 2131165185;
    public static final int ok_label = 2131165528;
    public static final int operation_failly = 2131165614;
    public static final int operation_successfully = 2131165612;
    public static final int other_area = 2131165418;
    public static final int other_login_label = 2131165666;
    public static final int pai_cate_change_picture_label = 2131165472;
    public static final int pai_cate_comment_bad_label = 2131165491;
    public static final int pai_cate_comment_content_hint_label = 2131165488;
    public static final int pai_cate_comment_flavor_label = 2131165489;
    public static final int pai_cate_comment_label = 2131165603;
    public static final int pai_cate_comment_ordinary_label = 2131165490;
    public static final int pai_catte_comment_publish_label = 2131165498;
    public static final int pai_change_local_upload_label = 2131165475;
    public static final int pai_comment_successfully_label = 2131165544;
    public static final int pai_multi_change_pic_tips_label = 2131165606;
    public static final int pai_picture_multi_upload_label = 2131165474;
    public static final int pai_picture_single_upload_label = 2131165473;
    public static final int pai_recipe_tab_label = 2131165284;
    public static final int pai_rotate_pic_label = 2131165476;
    public static final int pai_update_failure_tips_label = 2131165637;
    public static final int pai_update_publish_failure_label = 2131165640;
    public static final int pai_update_publish_process_label = 2131165641;
    public static final int pai_update_publish_success_label = 2131165639;
    public static final int pai_update_start_publish_label = 2131165638;
    public static final int param_error_label = 2131165496;
    public static final int party_apply_success = 2131165417;
    public static final int party_reply = 2131165379;
    public static final int party_reply_ok = 2131165378;
    public static final int party_time = 2131165205;
    public static final int pd_colle_label = 2131165307;
    public static final int pd_comment_label = 2131165308;
    public static final int pd_deli_label = 2131165304;
    public static final int pd_eatery_label = 2131165301;
    public static final int pd_howDeli_label = 2131165309;
    public static final int pd_like_label = 2131165306;
    public static final int pd_share_label = 2131165310;
    public static final int pd_want_label = 2131165305;
    public static final int personalMessage = 2131165583;
    public static final int photo_book = 2131165801;
    public static final int photo_filter_error = 2131165844;
    public static final int pic_file_delete = 2131165585;
    public static final int pick_no_result = 2131165206;
    public static final int pick_tab_label = 2131165288;
    public static final int picture_handle_exit_tips_label = 2131165601;
    public static final int picture_handler_highlight_label = 2131165478;
    public static final int picture_handler_noalter_label = 2131165477;
    public static final int picture_handler_oldRemeber_label = 2131165481;
    public static final int picture_handler_sharpen_label = 2131165480;
    public static final int picture_handler_sunshine_label = 2131165479;
    public static final int picture_upload_suc_label = 2131165657;
    public static final int please_select_atmosphere = 2131165344;
    public static final int please_select_feature = 2131165343;
    public static final int point = 2131165564;
    public static final int post_data = 2131165764;
    public static final int private_latter_show = 2131165765;
    public static final int publish = 2131165579;
    public static final int publish_shop_error = 2131165197;
    /**
     * pull_to_refresh_ uses pull, release, refreshing at 2131165189, 2131165190, 2131165191, and
     * the from_bottom variants at 2131165192, 2131165193, 2131165194. In each trio the release
     * value is one below refreshing, which is the reverse of the declaration order.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131165192;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131165194;
    public static final int pull_to_refresh_from_bottom_release_label = 2131165193;
    public static final int pull_to_refresh_pull_label = 2131165189;
    public static final int pull_to_refresh_refreshing_label = 2131165191;
    public static final int pull_to_refresh_release_label = 2131165190;
    /**
     * pulldown_ and pullup_ are separate families from pull_to_refresh_. pulldown_ holds pull
     * 2131165670, refreshing 2131165671 and release 2131165672, and pullup_ holds 2131165673 to
     * 2131165675 in the same pattern. Here refreshing sits below release, unlike the
     * pull_to_refresh_ trios.
     */
    public static final int pulldown_to_refresh_pull_label = 2131165670;
    public static final int pulldown_to_refresh_refreshing_label = 2131165671;
    public static final int pulldown_to_refresh_release_label = 2131165672;
    public static final int pullup_to_refresh_pull_label = 2131165673;
    public static final int pullup_to_refresh_refreshing_label = 2131165674;
    public static final int pullup_to_refresh_release_label = 2131165675;
    public static final int push_msg_check_time = 2131165694;
    public static final int push_msg_dialog_title = 2131165632;
    /**
     * The push interval entries are declared 10m, 30m, 5m but numbered 5m at 2131165695, 10m at
     * 2131165696 and 30m at 2131165697. push_msg_check_time (2131165694) sits just before them.
     * The number in each name is part of the name only, and no code here turns it into a duration.
     */
    public static final int push_time_10m = 2131165696;
    public static final int push_time_30m = 2131165697;
    public static final int push_time_5m = 2131165695;
    public static final int qq_download_qq_label = 2131165688;
    public static final int qq_weibo = 2131165203;
    public static final int qq_weibo_label = 2131165538;
    public static final int qqzoneutil_share_fail_label = 2131165199;
    public static final int qqzoneutil_share_successful_label = 2131165198;
    public static final int qzone_label = 2131165539;
    public static final int qzone_share_label = 2131165204;
    public static final int read_file_data_label = 2131165531;
    public static final int reading_config = 2131165759;
    public static final int recipe_list_tab_label = 2131165285;
    public static final int recipe_passed = 2131165647;
    public static final int refresh_tag = 2131165736;
    public static final int reg_has_account = 2131165348;
    /**
     * The register_ entries fill 2131165266 to 2131165280, counting registering at 2131165280. The
     * *_null_label, *_if_label and *_hint_label fields are distinct, so a form can show a
     * different message for an empty field, an invalid value and a hint.
     */
    public static final int register_account_invalid_label = 2131165276;
    public static final int register_conform_hint_label = 2131165269;
    public static final int register_conform_null_label = 2131165273;
    public static final int register_nick_hint_label = 2131165268;
    public static final int register_nick_if_label = 2131165277;
    public static final int register_nick_label = 2131165266;
    public static final int register_nick_null_label = 2131165271;
    public static final int register_passwd_discord_label = 2131165279;
    public static final int register_passwd_null_label = 2131165272;
    public static final int register_password_if_label = 2131165278;
    public static final int register_username_if_mail_label = 2131165275;
    public static final int register_username_if_phone_label = 2131165274;
    public static final int register_username_null_label = 2131165270;
    public static final int register_verify_pwd_label = 2131165267;
    public static final int registering = 2131165280;
    public static final int reply_fail_label = 2131165547;
    public static final int reply_successfully_label = 2131165546;
    public static final int replying_label = 2131165321;
    public static final int restaurant_debug_passed = 2131165651;
    public static final int restaurant_debug_rejected = 2131165652;
    public static final int restaurant_passed_must = 2131165649;
    public static final int restaurant_passed_ok = 2131165648;
    public static final int restaurant_photo_passed = 2131165653;
    public static final int restaurant_photo_rejected = 2131165654;
    public static final int restaurant_rejected = 2131165650;
    public static final int routine_collect_tag = 2131165712;
    public static final int routine_collected_tag = 2131165711;
    public static final int routine_cookstyle_tag = 2131165710;
    public static final int routine_creater_tag = 2131165703;
    public static final int routine_hot_tag = 2131165709;
    public static final int routine_no_data = 2131165706;
    public static final int routine_tag = 2131165704;
    public static final int routine_title = 2131165705;
    public static final int save_draft_box_tips_label = 2131165667;
    public static final int say_something = 2131165416;
    public static final int scan_the_route_fail_label = 2131165563;
    public static final int scan_the_route_label = 2131165561;
    public static final int scan_the_route_successfully_label = 2131165562;
    public static final int sdcard_nostorage = 2131165398;
    public static final int sdcard_null_label = 2131165540;
    public static final int sdcard_photo_to_upload_avator = 2131165577;
    public static final int search = 2131165586;
    public static final int search_all_store_area_label = 2131165396;
    public static final int search_azonic_class_label = 2131165397;
    public static final int search_body_null_tips_label = 2131165664;
    public static final int search_food_name_hint_label = 2131165392;
    public static final int search_foot_class_label = 2131165395;
    public static final int search_hot_store_area_label = 2131165394;
    public static final int search_input_box_hint_label = 2131165390;
    public static final int search_near_label = 2131165393;
    public static final int search_near_title_label = 2131165401;
    public static final int search_recipe_tab_label = 2131165283;
    public static final int search_result_item_percapita_label = 2131165399;
    public static final int search_result_near_500m_label = 2131165661;
    public static final int search_result_near_dist_label = 2131165663;
    public static final int search_result_near_prior_label = 2131165662;
    public static final int search_result_not_data_label = 2131165669;
    public static final int search_result_shop_class_label = 2131165400;
    public static final int search_shop_name_hint_label = 2131165391;
    public static final int search_title_label = 2131165389;
    public static final int select_share_option_first = 2131165587;
    public static final int seng_tag = 2131165741;
    public static final int setting = 2131165188;
    public static final int setting_meg_label = 2131165323;
    /**
     * Several share_ entries come in pairs, where the _tencentweibo form is one below the plain
     * _label form. For example, share_pai_label_tencentweibo is 2131165208 and share_pai_label is
     * 2131165209, and share_party_label_tencentweibo is 2131165221 against share_party_label at
     * 2131165222. Code choosing text per destination must pick the matching field explicitly.
     */
    public static final int share_chifun_label = 2131165217;
    public static final int share_count_label = 2131165558;
    public static final int share_dahuameishi_label = 2131165216;
    public static final int share_dahuameishi_label_tencentweibo = 2131165215;
    public static final int share_default = 2131165788;
    public static final int share_dizhujiedu_label = 2131165220;
    public static final int share_dizhujiedu_label_tencentweibo = 2131165219;
    public static final int share_feature_weibo = 2131165787;
    public static final int share_food = 2131165800;
    public static final int share_food_comment = 2131165752;
    public static final int share_hint = 2131165311;
    public static final int share_pai_label = 2131165209;
    public static final int share_pai_label_tencentweibo = 2131165208;
    public static final int share_party_label = 2131165222;
    public static final int share_party_label_tencentweibo = 2131165221;
    public static final int share_shiguanglvxing_label = 2131165218;
    public static final int share_shop_label_tencentweibo = 2131165207;
    /**
     * share_shop_weibo, share_top_weibo, share_special_weibo and share_feature_weibo fill
     * 2131165784 to 2131165787, with share_default at 2131165788. They are unrelated in value to
     * the share_*_label_tencentweibo fields above.
     */
    public static final int share_shop_weibo = 2131165784;
    public static final int share_special_label = 2131165214;
    public static final int share_special_label_tencentweibo = 2131165213;
    public static final int share_special_weibo = 2131165786;
    public static final int share_top_label = 2131165211;
    public static final int share_top_label_tencentweibo = 2131165210;
    public static final int share_top_weibo = 2131165785;
    public static final int share_topic_label = 2131165212;
    public static final int shared_fail_label = 2131165542;
    public static final int shared_successfully_label = 2131165541;
    public static final int sharing_label = 2131165320;
    public static final int shop_close_label = 2131165432;
    public static final int shop_huanjing_img_type = 2131165770;
    public static final int shop_needtocheck_label = 2131165433;
    public static final int shopinfo_comment_tag = 2131165721;
    public static final int shopinfo_cookstyle_label = 2131165719;
    public static final int shopinfo_deli_tag = 2131165728;
    public static final int shopinfo_des_tag = 2131165730;
    public static final int shopinfo_desc_tag = 2131165731;
    public static final int shopinfo_hasbeen_tag = 2131165723;
    public static final int shopinfo_imagehint_tag = 2131165734;
    public static final int shopinfo_imagesbelong_tag = 2131165732;
    public static final int shopinfo_morecomment_tag = 2131165722;
    public static final int shopinfo_moredeli_tag = 2131165729;
    public static final int shopinfo_musteat_tag = 2131165720;
    public static final int shopinfo_paiupload_tag = 2131165724;
    public static final int shopinfo_pickphotos_tag = 2131165725;
    public static final int shopinfo_sharedeli_tag = 2131165726;
    public static final int shopinfo_storefront_tag = 2131165733;
    public static final int shopinfo_surround_image_tag = 2131165735;
    public static final int shopinfo_surround_tag = 2131165727;
    public static final int shopinfo_view_map_label = 2131165718;
    public static final int sina_weibo_label = 2131165537;
    public static final int soft_push_introduction = 2131165457;
    public static final int soft_push_name = 2131165456;
    public static final int soft_push_title_label = 2131165455;
    public static final int sorry = 2131165631;
    public static final int sorry_label = 2131165628;
    public static final int sr_allarea_tag = 2131165717;
    public static final int sr_average_tag = 2131165715;
    public static final int sr_listmodel_tag = 2131165714;
    public static final int sr_mapmodel_tag = 2131165713;
    public static final int sr_musteat_tag = 2131165716;
    public static final int start = 2131165195;
    public static final int start_download_label = 2131165626;
    public static final int submit_config = 2131165760;
    public static final int submit_label = 2131165525;
    public static final int suggest = 2131165371;
    public static final int suggestion_gather_label = 2131165568;
    public static final int tag_no_data = 2131165708;
    public static final int tags_label = 2131165370;
    public static final int take_photo_to_upload = 2131165574;
    public static final int taste_change_tips_label = 2131165605;
    public static final int tencent_weibo_share_title = 2131165324;
    public static final int thanks_comment_label = 2131165611;
    public static final int tongzhi = 2131165582;
    public static final int topic_best_label = 2131165858;
    public static final int topic_bottom_go_on = 2131165863;
    public static final int topic_label = 2131165857;
    public static final int topic_lable = 2131165848;
    public static final int try_again = 2131165780;
    public static final int unbind_loading = 2131165200;
    public static final int unbind_success = 2131165202;
    public static final int up_level = 2131165750;
    public static final int update_image_size_tips_label = 2131165634;
    public static final int update_now_label = 2131165623;
    public static final int update_pai_downing_label = 2131165617;
    public static final int update_pai_noupdate_label = 2131165621;
    public static final int update_pai_tipsd_label = 2131165618;
    public static final int update_pai_update_label = 2131165620;
    public static final int upload = 2131165799;
    public static final int uploading_label = 2131165322;
    public static final int user_create_album = 2131165864;
    public static final int user_follow_album = 2131165865;
    public static final int user_info_city = 2131165424;
    public static final int user_info_doubi = 2131165427;
    public static final int user_info_gender = 2131165425;
    public static final int user_info_intro = 2131165428;
    public static final int user_info_intro_hint = 2131165871;
    public static final int user_info_intro_title = 2131165870;
    public static final int user_info_level = 2131165426;
    public static final int user_info_mine_default = 2131165429;
    public static final int user_info_vipdesc = 2131165430;
    public static final int user_search = 2131165469;
    public static final int userwant_empty_label = 2131165312;
    /**
     * The v3_ entries are split between 2131165852 to 2131165856 and a separate pair at 2131165346
     * (v3_topic_goto_shop) and 2131165347 (v3_vip_user_notify). The prefix says nothing about
     * numeric position.
     */
    public static final int v3_pai_like_label = 2131165855;
    public static final int v3_pai_unlike_label = 2131165856;
    public static final int v3_save_draft_label = 2131165854;
    public static final int v3_shop_comment_no_data = 2131165853;
    public static final int v3_shopinfo_recommend = 2131165852;
    public static final int v3_topic_goto_shop = 2131165346;
    public static final int v3_vip_user_notify = 2131165347;
    public static final int vesion_update_label = 2131165627;
    public static final int vipuser_info_douwo_label = 2131165862;
    public static final int vipuser_info_shoplist_label = 2131165861;
    public static final int vipuser_label = 2131165859;
    /**
     * The weibo_ login and binding entries sit between 2131165244 and 2131165256, while
     * weibo_bind_status_checking is 2131165450 and weibo_share_title is 2131165325. The weixin_
     * entries form their own run, 2131165684 to 2131165689.
     */
    public static final int weibo_bind_failure_label = 2131165255;
    public static final int weibo_bind_status_checking = 2131165450;
    public static final int weibo_bind_success_label = 2131165254;
    public static final int weibo_login_failure_label = 2131165248;
    public static final int weibo_login_qq_label = 2131165245;
    public static final int weibo_login_request_data_label = 2131165244;
    public static final int weibo_login_sina_label = 2131165246;
    public static final int weibo_login_success_label = 2131165247;
    public static final int weibo_share_title = 2131165325;
    public static final int weibo_unbind_tips_label = 2131165256;
    public static final int weixin_download_title_label = 2131165686;
    public static final int weixin_download_weixin_label = 2131165687;
    public static final int weixin_invite_friends_label = 2131165685;
    public static final int weixin_letsgo_label = 2131165689;
    public static final int weixin_share_deli_label = 2131165684;
    public static final int who_private_latter = 2131165755;
    public static final int words_count_limit = 2131165345;
    /**
     * The only field without an inline value, which makes it a blank final that Java requires to
     * be assigned exactly once during class initialization. Because it is not a constant variable,
     * other classes do not inline it: each read loads it from this class, and the first such read
     * runs the static initializer. It also cannot be used as a switch case label, unlike the other
     * fields.
     */
    public static final int app_name;

    static {
        // The smallest value in the class, 2131165184, one below ok at 2131165185. The assignment
        // runs once when the class initializes, and before it the field holds the int default of
        // zero. A read can only see that zero during initialization itself, since the initializer
        // has no other statement that could observe it.
        app_name = 2131165184;
    }
}
