/*
 * Holds only string constants, sorted by name. Each value is its constant's name in lower case, so
 * no two share a value.
 */
package com.selrovik.pai.stat;

/**
 * Page names that StatisticsUtil reports events under.
 */
public class StatPage {
	/**
	 * Each value is the page part of a StatisticsUtil event: onEvent("home", "E1") sends "E1-home"
	 * under the method "pageevent".
	 */
	public static final String CONTACTS = "contacts";
	public static final String DAILY = "daily";
	public static final String DIARY_DETAIL = "diary_detail";
	public static final String DISCOVERY = "discovery";
	public static final String FEATURE_LIST = "feature_list";
	public static final String FEATURE_TOPIC_LIST = "feature_topic_list";
	public static final String FREE_EAT = "free_eat";
	public static final String HOME = "home";
	public static final String INDEX_PAGE = "index_page";
	public static final String MY_USER_INFO = "my_user_info";
	public static final String PAI_DETAIL = "pai_detail";
	public static final String PUBLISH_LIFE_DIARY = "publish_life_diary";
	public static final String PUBLISH_PAI = "publish_pai";
	public static final String RECOMMEND = "recommend";
	public static final String REG_PHONE = "reg_phone";
	public static final String SHOP_MARK_COMMENT = "shop_mark_comment";
	public static final String SHOP_TOPIC_LIST = "shop_topic_list";
	public static final String TIMELINE_CATEGORY = "timeline_category";
	public static final String TIMELINE_HOT = "timeline_hot";
	public static final String TIMELINE_MAIN = "timeline_main";
	public static final String USER_HOME = "user_home";
	public static final String VIP_COMMEND = "vip_commend";
	public static final String VIP_WHO_RECOMMEND_SHOP = "vip_who_recommend_shop";
}
