package com.selrovik.pai.helper;

import com.selrovik.pai.netdata.IndustryCategory;

import java.util.ArrayList;

/**
 * The industries a user can pick, by category. A category's id is 100 times its position (from 1),
 * an industry's id is its category's id plus its position (from 1).
 */
public class IndustryProvider {
	private static final String[][] INDUSTRIES = {
			{"互联网", "软件开发", "产品设计", "运营", "游戏"},
			{"金融", "银行", "证券", "保险", "投资"},
			{"教育", "教师", "培训", "学生"},
			{"医疗", "医生", "护士", "医药"},
			{"餐饮", "厨师", "餐厅经营", "美食编辑"},
			{"传媒", "记者", "广告", "出版", "影视"},
			{"制造", "工程师", "生产管理", "质量管理"},
			{"服务", "零售", "酒店", "旅游", "物流"},
			{"公共事业", "公务员", "社会组织"},
			{"其他", "自由职业", "其他"}};
	private static IndustryProvider instance;
	private final ArrayList<IndustryCategory> industries = new ArrayList<IndustryCategory>();

	public static synchronized IndustryProvider getInstance() {
		if (instance == null) {
			instance = new IndustryProvider();
		}
		return instance;
	}

	private IndustryProvider() {
		for (int i = 0; i < INDUSTRIES.length; i++) {
			IndustryCategory category = new IndustryCategory(100 * (i + 1), INDUSTRIES[i][0]);
			for (int j = 1; j < INDUSTRIES[i].length; j++) {
				category.getChildren().add(new IndustryCategory(category.getId() + j, INDUSTRIES[i][j]));
			}
			industries.add(category);
		}
	}

	public ArrayList<IndustryCategory> getIndustries() {
		return industries;
	}
}
