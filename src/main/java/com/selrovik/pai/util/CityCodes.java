/*
 * Builds an in-memory table from Chinese place names to numeric codes and answers two kinds of
 * query against it. The constructor fills a HashMap with one ResultEntry per name. getCityCode
 * does an exact key lookup and returns that entry's code. findCities scans every entry for a
 * prefix match and returns code and name pairs. The map is only written in the constructor and
 * only read afterwards, so the two query methods can be called in any order once an instance
 * exists. They fail differently: an unknown name makes getCityCode throw, while findCities returns
 * an empty list.
 */
package com.selrovik.pai.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * 所有城市码表
 *
 */
public class CityCodes {
	/**
	 * Raw-typed map whose keys are Chinese names as String and whose values are ResultEntry
	 * objects. Because it is raw, every read has to cast, and a value of any other type would only
	 * fail at the cast inside a query method, not when it is put. It is private and no method
	 * outside the constructor writes to it, so the table stays fixed for the life of the instance.
	 */
	private HashMap cityMap = new HashMap();

	/**
	 * Fills the table with 371 entries. Nothing here is static, so every new CityCodes rebuilds
	 * the whole map. HashMap.put replaces the value for an equal key, so adding a name that is
	 * already present would silently drop the earlier entry and its code instead of adding a
	 * second one. The key is the only lookup handle: the two extra strings passed to each
	 * ResultEntry are carried as data and are never used as map keys.
	 */
	public CityCodes() {
		// The short letter strings are not unique across entries. For example, "shs" is given to
		// both 上海市 (code 1) and 绥化市 (16), and "sys" goes to 松原市 (24), 沈阳市 (30), 三亚市 (92), 十堰市
		// (185) and 邵阳市 (242). Code that groups or looks up entries by these strings therefore
		// gets several places per string.
		cityMap.put("上海市", new ResultEntry(this, 1, "shs", "shanghaishi"));
		cityMap.put("北京市", new ResultEntry(this, 2, "bjs", "beijingshi"));
		cityMap.put("天津市", new ResultEntry(this, 3, "tjs", "tianjinshi"));
		cityMap.put("重庆市", new ResultEntry(this, 4, "cqs", "chongqingshi"));
		cityMap.put("嘉峪关市", new ResultEntry(this, 5, "jygs", "jiayuguanshi"));
		cityMap.put("金昌市", new ResultEntry(this, 6, "jcs", "jinchangshi"));
		cityMap.put("白银市", new ResultEntry(this, 7, "bys", "baiyinshi"));
		cityMap.put("兰州市", new ResultEntry(this, 8, "lzs", "lanzhoushi"));
		cityMap.put("酒泉市", new ResultEntry(this, 9, "jqs", "jiuquanshi"));
		cityMap.put("大兴安岭地区", new ResultEntry(this, 10, "dxaldq", "daxinganlingdiqu"));
		cityMap.put("黑河市", new ResultEntry(this, 11, "hhs", "heiheshi"));
		// The longer spelled-out strings also repeat across different keys. "yichunshi" appears
		// here for 伊春市 (12) and again for 宜春市 (247); the same happens with "taizhoushi" for 台州市
		// and 泰州市, "fuzhoushi" for 抚州市 and 福州市, "suzhoushi" for 苏州市 and 宿州市, and "yulinshi" for
		// 榆林市 and 玉林市. Only the Chinese key tells such places apart.
		cityMap.put("伊春市", new ResultEntry(this, 12, "ycs", "yichunshi"));
		cityMap.put("齐齐哈尔市", new ResultEntry(this, 13, "qqhes", "qiqihaershi"));
		cityMap.put("佳木斯市", new ResultEntry(this, 14, "jmss", "jiamusishi"));
		cityMap.put("鹤岗市", new ResultEntry(this, 15, "hgs", "hegangshi"));
		cityMap.put("绥化市", new ResultEntry(this, 16, "shs", "suihuashi"));
		cityMap.put("双鸭山市", new ResultEntry(this, 17, "syss", "shuangyashanshi"));
		cityMap.put("鸡西市", new ResultEntry(this, 18, "jxs", "jixishi"));
		cityMap.put("七台河市", new ResultEntry(this, 19, "qths", "qitaiheshi"));
		cityMap.put("哈尔滨市", new ResultEntry(this, 20, "hebs", "haerbinshi"));
		cityMap.put("牡丹江市", new ResultEntry(this, 21, "mdjs", "mudanjiangshi"));
		cityMap.put("大庆市", new ResultEntry(this, 22, "dqs", "daqingshi"));
		cityMap.put("白城市", new ResultEntry(this, 23, "bcs", "baichengshi"));
		cityMap.put("松原市", new ResultEntry(this, 24, "sys", "songyuanshi"));
		cityMap.put("长春市", new ResultEntry(this, 25, "ccs", "changchunshi"));
		cityMap.put("延边朝鲜族自治州", new ResultEntry(this, 26, "ybcxzzzz", "yanbianchaoxianzuzizhizhou"));
		cityMap.put("吉林市", new ResultEntry(this, 27, "jls", "jilinshi"));
		cityMap.put("四平市", new ResultEntry(this, 28, "sps", "sipingshi"));
		cityMap.put("白山市", new ResultEntry(this, 29, "bss", "baishanshi"));
		cityMap.put("沈阳市", new ResultEntry(this, 30, "sys", "shenyangshi"));
		cityMap.put("阜新市", new ResultEntry(this, 31, "fxs", "fuxinshi"));
		cityMap.put("铁岭市", new ResultEntry(this, 32, "tls", "tielingshi"));
		cityMap.put("呼伦贝尔市", new ResultEntry(this, 33, "hlbes", "hulunbeiershi"));
		cityMap.put("兴安盟", new ResultEntry(this, 34, "xam", "xinganmeng"));
		cityMap.put("锡林郭勒盟", new ResultEntry(this, 35, "xlglm", "xilinguolemeng"));
		cityMap.put("通辽市", new ResultEntry(this, 36, "tls", "tongliaoshi"));
		cityMap.put("海西蒙古族藏族自治州", new ResultEntry(this, 37, "hxmgzczzzz", "haiximengguzucangzuzizhizhou"));
		cityMap.put("西宁市", new ResultEntry(this, 38, "xns", "xiningshi"));
		cityMap.put("海北藏族自治州", new ResultEntry(this, 39, "hbczzzz", "haibeicangzuzizhizhou"));
		cityMap.put("海南藏族自治州", new ResultEntry(this, 40, "hnczzzz", "hainancangzuzizhizhou"));
		cityMap.put("海东地区", new ResultEntry(this, 41, "hddq", "haidongdiqu"));
		cityMap.put("黄南藏族自治州", new ResultEntry(this, 42, "hnczzzz", "huangnancangzuzizhizhou"));
		cityMap.put("玉树藏族自治州", new ResultEntry(this, 43, "ysczzzz", "yushucangzuzizhizhou"));
		cityMap.put("果洛藏族自治州", new ResultEntry(this, 44, "glczzzz", "guoluocangzuzizhizhou"));
		cityMap.put("甘孜藏族自治州", new ResultEntry(this, 45, "gzczzzz", "ganzicangzuzizhizhou"));
		cityMap.put("德阳市", new ResultEntry(this, 46, "dys", "deyangshi"));
		cityMap.put("成都市", new ResultEntry(this, 47, "cds", "chengdushi"));
		cityMap.put("雅安市", new ResultEntry(this, 48, "yas", "yaanshi"));
		cityMap.put("眉山市", new ResultEntry(this, 49, "mss", "meishanshi"));
		cityMap.put("自贡市", new ResultEntry(this, 50, "zgs", "zigongshi"));
		cityMap.put("乐山市", new ResultEntry(this, 51, "lss", "leshanshi"));
		cityMap.put("凉山彝族自治州", new ResultEntry(this, 52, "lsyzzzz", "liangshanyizuzizhizhou"));
		cityMap.put("攀枝花市", new ResultEntry(this, 53, "pzhs", "panzhihuashi"));
		cityMap.put("和田地区", new ResultEntry(this, 54, "htdq", "hetiandiqu"));
		cityMap.put("喀什地区", new ResultEntry(this, 55, "ksdq", "kashidiqu"));
		cityMap.put("克孜勒苏柯尔克孜自治州", new ResultEntry(this, 56, "kzlskekzzzz", "kezilesukeerkezizizhizhou"));
		cityMap.put("阿克苏地区", new ResultEntry(this, 57, "aksdq", "akesudiqu"));
		cityMap.put("巴音郭楞蒙古自治州", new ResultEntry(this, 58, "byglmgzzz", "bayinguolengmengguzizhizhou"));
		cityMap.put("博尔塔拉蒙古自治州", new ResultEntry(this, 59, "betlmgzzz", "boertalamengguzizhizhou"));
		cityMap.put("吐鲁番地区", new ResultEntry(this, 60, "tlfdq", "tulufandiqu"));
		cityMap.put("伊犁哈萨克自治州", new ResultEntry(this, 61, "ylhskzzz", "yilihasakezizhizhou"));
		cityMap.put("哈密地区", new ResultEntry(this, 62, "hmdq", "hamidiqu"));
		cityMap.put("乌鲁木齐市", new ResultEntry(this, 63, "wlmqs", "wulumuqishi"));
		cityMap.put("昌吉回族自治州", new ResultEntry(this, 64, "cjhzzzz", "changjihuizuzizhizhou"));
		cityMap.put("塔城地区", new ResultEntry(this, 65, "tcdq", "tachengdiqu"));
		cityMap.put("克拉玛依市", new ResultEntry(this, 66, "klmys", "kelamayishi"));
		cityMap.put("阿勒泰地区", new ResultEntry(this, 67, "altdq", "aletaidiqu"));
		cityMap.put("山南地区", new ResultEntry(this, 68, "sndq", "shannandiqu"));
		cityMap.put("林芝地区", new ResultEntry(this, 69, "lzdq", "linzhidiqu"));
		cityMap.put("昌都地区", new ResultEntry(this, 70, "cddq", "changdudiqu"));
		cityMap.put("拉萨市", new ResultEntry(this, 71, "lss", "lasashi"));
		cityMap.put("那曲地区", new ResultEntry(this, 72, "nqdq", "naqudiqu"));
		cityMap.put("日喀则地区", new ResultEntry(this, 73, "rkzdq", "rikazediqu"));
		cityMap.put("阿里地区", new ResultEntry(this, 74, "aldq", "alidiqu"));
		cityMap.put("昆明市", new ResultEntry(this, 75, "kms", "kunmingshi"));
		cityMap.put("楚雄彝族自治州", new ResultEntry(this, 76, "cxyzzzz", "chuxiongyizuzizhizhou"));
		cityMap.put("玉溪市", new ResultEntry(this, 77, "yxs", "yuxishi"));
		cityMap.put("红河哈尼族彝族自治州", new ResultEntry(this, 78, "hhhnzyzzzz", "honghehanizuyizuzizhizhou"));
		cityMap.put("普洱市", new ResultEntry(this, 79, "pes", "puershi"));
		cityMap.put("西双版纳傣族自治州", new ResultEntry(this, 80, "xsbndzzzz", "xishuangbannadaizuzizhizhou"));
		cityMap.put("临沧市", new ResultEntry(this, 81, "lcs", "lincangshi"));
		cityMap.put("大理白族自治州", new ResultEntry(this, 82, "dlbzzzz", "dalibaizuzizhizhou"));
		cityMap.put("保山市", new ResultEntry(this, 83, "bss", "baoshanshi"));
		cityMap.put("怒江傈僳族自治州", new ResultEntry(this, 84, "njlszzzz", "nujianglisuzuzizhizhou"));
		cityMap.put("丽江市", new ResultEntry(this, 85, "ljs", "lijiangshi"));
		cityMap.put("迪庆藏族自治州", new ResultEntry(this, 86, "dqczzzz", "diqingcangzuzizhizhou"));
		cityMap.put("德宏傣族景颇族自治州", new ResultEntry(this, 87, "dhdzjpzzzz", "dehongdaizujingpozuzizhizhou"));
		cityMap.put("张掖市", new ResultEntry(this, 88, "zys", "zhangyeshi"));
		cityMap.put("武威市", new ResultEntry(this, 89, "wws", "wuweishi"));
		cityMap.put("东莞市", new ResultEntry(this, 90, "dgs", "dongguanshi"));
		cityMap.put("东沙群岛", new ResultEntry(this, 91, "dsqd", "dongshaqundao"));
		cityMap.put("三亚市", new ResultEntry(this, 92, "sys", "sanyashi"));
		cityMap.put("鄂州市", new ResultEntry(this, 93, "ezs", "ezhoushi"));
		cityMap.put("乌海市", new ResultEntry(this, 94, "whs", "wuhaishi"));
		cityMap.put("莱芜市", new ResultEntry(this, 95, "lws", "laiwushi"));
		cityMap.put("海口市", new ResultEntry(this, 96, "hks", "haikoushi"));
		cityMap.put("蚌埠市", new ResultEntry(this, 97, "bbs", "bangbushi"));
		cityMap.put("合肥市", new ResultEntry(this, 98, "hfs", "hefeishi"));
		cityMap.put("阜阳市", new ResultEntry(this, 99, "fys", "fuyangshi"));
		cityMap.put("芜湖市", new ResultEntry(this, 100, "whs", "wuhushi"));
		cityMap.put("安庆市", new ResultEntry(this, 101, "aqs", "anqingshi"));
		cityMap.put("南平市", new ResultEntry(this, 102, "nps", "nanpingshi"));
		cityMap.put("泉州市", new ResultEntry(this, 103, "qzs", "quanzhoushi"));
		cityMap.put("庆阳市", new ResultEntry(this, 104, "qys", "qingyangshi"));
		cityMap.put("定西市", new ResultEntry(this, 105, "dxs", "dingxishi"));
		cityMap.put("韶关市", new ResultEntry(this, 106, "sgs", "shaoguanshi"));
		cityMap.put("佛山市", new ResultEntry(this, 107, "fss", "foshanshi"));
		cityMap.put("茂名市", new ResultEntry(this, 108, "mms", "maomingshi"));
		cityMap.put("珠海市", new ResultEntry(this, 109, "zhs", "zhuhaishi"));
		cityMap.put("梅州市", new ResultEntry(this, 110, "mzs", "meizhoushi"));
		cityMap.put("桂林市", new ResultEntry(this, 111, "gls", "guilinshi"));
		cityMap.put("河池市", new ResultEntry(this, 112, "hcs", "hechishi"));
		cityMap.put("崇左市", new ResultEntry(this, 113, "czs", "chongzuoshi"));
		cityMap.put("钦州市", new ResultEntry(this, 114, "qzs", "qinzhoushi"));
		cityMap.put("贵阳市", new ResultEntry(this, 115, "gys", "guiyangshi"));
		cityMap.put("六盘水市", new ResultEntry(this, 116, "lpss", "liupanshuishi"));
		cityMap.put("秦皇岛市", new ResultEntry(this, 117, "qhds", "qinhuangdaoshi"));
		cityMap.put("沧州市", new ResultEntry(this, 118, "czs", "cangzhoushi"));
		cityMap.put("石家庄市", new ResultEntry(this, 119, "sjzs", "shijiazhuangshi"));
		cityMap.put("邯郸市", new ResultEntry(this, 120, "hds", "handanshi"));
		cityMap.put("新乡市", new ResultEntry(this, 121, "xxs", "xinxiangshi"));
		cityMap.put("洛阳市", new ResultEntry(this, 122, "lys", "luoyangshi"));
		cityMap.put("商丘市", new ResultEntry(this, 123, "sqs", "shangqiushi"));
		cityMap.put("许昌市", new ResultEntry(this, 124, "xcs", "xuchangshi"));
		cityMap.put("襄阳市", new ResultEntry(this, 125, "xys", "xiangyangshi"));
		cityMap.put("荆州市", new ResultEntry(this, 126, "jzs", "jingzhoushi"));
		cityMap.put("长沙市", new ResultEntry(this, 127, "css", "changshashi"));
		cityMap.put("衡阳市", new ResultEntry(this, 128, "hys", "hengyangshi"));
		cityMap.put("镇江市", new ResultEntry(this, 129, "zjs", "zhenjiangshi"));
		cityMap.put("南通市", new ResultEntry(this, 130, "nts", "nantongshi"));
		cityMap.put("淮安市", new ResultEntry(this, 131, "has", "huaianshi"));
		cityMap.put("南昌市", new ResultEntry(this, 132, "ncs", "nanchangshi"));
		cityMap.put("新余市", new ResultEntry(this, 133, "xys", "xinyushi"));
		cityMap.put("通化市", new ResultEntry(this, 134, "ths", "tonghuashi"));
		cityMap.put("锦州市", new ResultEntry(this, 135, "jzs", "jinzhoushi"));
		cityMap.put("大连市", new ResultEntry(this, 136, "dls", "dalianshi"));
		cityMap.put("乌兰察布市", new ResultEntry(this, 137, "wlcbs", "wulanchabushi"));
		cityMap.put("巴彦淖尔市", new ResultEntry(this, 138, "bynes", "bayanneershi"));
		cityMap.put("渭南市", new ResultEntry(this, 139, "wns", "weinanshi"));
		cityMap.put("宝鸡市", new ResultEntry(this, 140, "bjs", "baojishi"));
		cityMap.put("枣庄市", new ResultEntry(this, 141, "zzs", "zaozhuangshi"));
		cityMap.put("日照市", new ResultEntry(this, 142, "rzs", "rizhaoshi"));
		cityMap.put("东营市", new ResultEntry(this, 143, "dys", "dongyingshi"));
		cityMap.put("威海市", new ResultEntry(this, 144, "whs", "weihaishi"));
		cityMap.put("太原市", new ResultEntry(this, 145, "tys", "taiyuanshi"));
		cityMap.put("文山壮族苗族自治州", new ResultEntry(this, 146, "wszzmzzzz", "wenshanzhuangzumiaozuzizhizhou"));
		cityMap.put("温州市", new ResultEntry(this, 147, "wzs", "wenzhoushi"));
		cityMap.put("杭州市", new ResultEntry(this, 148, "hzs", "hangzhoushi"));
		cityMap.put("宁波市", new ResultEntry(this, 149, "nbs", "ningboshi"));
		cityMap.put("中卫市", new ResultEntry(this, 150, "zws", "zhongweishi"));
		cityMap.put("临夏回族自治州", new ResultEntry(this, 151, "lxhzzzz", "linxiahuizuzizhizhou"));
		cityMap.put("辽源市", new ResultEntry(this, 152, "lys", "liaoyuanshi"));
		cityMap.put("抚顺市", new ResultEntry(this, 153, "fss", "fushunshi"));
		cityMap.put("阿坝藏族羌族自治州", new ResultEntry(this, 154, "abczqzzzz", "abacangzuqiangzuzizhizhou"));
		cityMap.put("宜宾市", new ResultEntry(this, 155, "ybs", "yibinshi"));
		cityMap.put("中山市", new ResultEntry(this, 156, "zss", "zhongshanshi"));
		cityMap.put("亳州市", new ResultEntry(this, 157, "bzs", "bozhoushi"));
		cityMap.put("滁州市", new ResultEntry(this, 158, "czs", "chuzhoushi"));
		cityMap.put("宣城市", new ResultEntry(this, 159, "xcs", "xuanchengshi"));
		cityMap.put("廊坊市", new ResultEntry(this, 160, "lfs", "langfangshi"));
		cityMap.put("宁德市", new ResultEntry(this, 161, "nds", "ningdeshi"));
		cityMap.put("龙岩市", new ResultEntry(this, 162, "lys", "longyanshi"));
		cityMap.put("厦门市", new ResultEntry(this, 163, "xms", "xiamenshi"));
		cityMap.put("莆田市", new ResultEntry(this, 164, "pts", "putianshi"));
		cityMap.put("天水市", new ResultEntry(this, 165, "tss", "tianshuishi"));
		cityMap.put("清远市", new ResultEntry(this, 166, "qys", "qingyuanshi"));
		cityMap.put("湛江市", new ResultEntry(this, 167, "zjs", "zhanjiangshi"));
		cityMap.put("阳江市", new ResultEntry(this, 168, "yjs", "yangjiangshi"));
		cityMap.put("河源市", new ResultEntry(this, 169, "hys", "heyuanshi"));
		cityMap.put("潮州市", new ResultEntry(this, 170, "czs", "chaozhoushi"));
		cityMap.put("来宾市", new ResultEntry(this, 171, "lbs", "laibinshi"));
		cityMap.put("百色市", new ResultEntry(this, 172, "bss", "baiseshi"));
		cityMap.put("防城港市", new ResultEntry(this, 173, "fcgs", "fangchenggangshi"));
		cityMap.put("铜仁地区", new ResultEntry(this, 174, "trdq", "tongrendiqu"));
		cityMap.put("毕节地区", new ResultEntry(this, 175, "bjdq", "bijiediqu"));
		cityMap.put("承德市", new ResultEntry(this, 176, "cds", "chengdeshi"));
		cityMap.put("衡水市", new ResultEntry(this, 177, "hss", "hengshuishi"));
		cityMap.put("濮阳市", new ResultEntry(this, 178, "pys", "puyangshi"));
		cityMap.put("开封市", new ResultEntry(this, 179, "kfs", "kaifengshi"));
		cityMap.put("焦作市", new ResultEntry(this, 180, "jzs", "jiaozuoshi"));
		cityMap.put("三门峡市", new ResultEntry(this, 181, "smxs", "sanmenxiashi"));
		cityMap.put("平顶山市", new ResultEntry(this, 182, "pdss", "pingdingshanshi"));
		cityMap.put("信阳市", new ResultEntry(this, 183, "xys", "xinyangshi"));
		cityMap.put("鹤壁市", new ResultEntry(this, 184, "hbs", "hebishi"));
		cityMap.put("十堰市", new ResultEntry(this, 185, "sys", "shiyanshi"));
		cityMap.put("荆门市", new ResultEntry(this, 186, "jms", "jingmenshi"));
		cityMap.put("武汉市", new ResultEntry(this, 187, "whs", "wuhanshi"));
		cityMap.put("常德市", new ResultEntry(this, 188, "cds", "changdeshi"));
		cityMap.put("岳阳市", new ResultEntry(this, 189, "yys", "yueyangshi"));
		cityMap.put("娄底市", new ResultEntry(this, 190, "lds", "loudishi"));
		cityMap.put("株洲市", new ResultEntry(this, 191, "zzs", "zhuzhoushi"));
		cityMap.put("盐城市", new ResultEntry(this, 192, "ycs", "yanchengshi"));
		cityMap.put("苏州市", new ResultEntry(this, 193, "szs", "suzhoushi"));
		cityMap.put("景德镇市", new ResultEntry(this, 194, "jdzs", "jingdezhenshi"));
		cityMap.put("抚州市", new ResultEntry(this, 195, "fzs", "fuzhoushi"));
		cityMap.put("本溪市", new ResultEntry(this, 196, "bxs", "benxishi"));
		cityMap.put("盘锦市", new ResultEntry(this, 197, "pjs", "panjinshi"));
		cityMap.put("包头市", new ResultEntry(this, 198, "bts", "baotoushi"));
		cityMap.put("阿拉善盟", new ResultEntry(this, 199, "alsm", "alashanmeng"));
		cityMap.put("榆林市", new ResultEntry(this, 200, "yls", "yulinshi"));
		cityMap.put("铜川市", new ResultEntry(this, 201, "tcs", "tongchuanshi"));
		cityMap.put("西安市", new ResultEntry(this, 202, "xas", "xianshi"));
		cityMap.put("临沂市", new ResultEntry(this, 203, "lys", "linyishi"));
		cityMap.put("滨州市", new ResultEntry(this, 204, "bzs", "binzhoushi"));
		cityMap.put("青岛市", new ResultEntry(this, 205, "qds", "qingdaoshi"));
		cityMap.put("朔州市", new ResultEntry(this, 206, "szs", "shuozhoushi"));
		cityMap.put("晋中市", new ResultEntry(this, 207, "jzs", "jinzhongshi"));
		cityMap.put("巴中市", new ResultEntry(this, 208, "bzs", "bazhongshi"));
		cityMap.put("绵阳市", new ResultEntry(this, 209, "mys", "mianyangshi"));
		cityMap.put("广安市", new ResultEntry(this, 210, "gas", "guanganshi"));
		cityMap.put("资阳市", new ResultEntry(this, 211, "zys", "ziyangshi"));
		cityMap.put("衢州市", new ResultEntry(this, 212, "qzs", "quzhoushi"));
		cityMap.put("台州市", new ResultEntry(this, 213, "tzs", "taizhoushi"));
		cityMap.put("舟山市", new ResultEntry(this, 214, "zss", "zhoushanshi"));
		cityMap.put("固原市", new ResultEntry(this, 215, "gys", "guyuanshi"));
		cityMap.put("甘南藏族自治州", new ResultEntry(this, 216, "gnczzzz", "gannancangzuzizhizhou"));
		cityMap.put("内江市", new ResultEntry(this, 217, "njs", "neijiangshi"));
		cityMap.put("曲靖市", new ResultEntry(this, 218, "qjs", "qujingshi"));
		cityMap.put("淮南市", new ResultEntry(this, 219, "hns", "huainanshi"));
		// Code 219 on the line above is followed directly by 221 here, and no entry in the table
		// is given 220. From this entry on, each code is one more than the entry's position in the
		// order of puts, so the 371 entries span codes 1 to 372. A caller mapping codes back to
		// names should not assume a dense range.
		cityMap.put("黄山市", new ResultEntry(this, 221, "hss", "huangshanshi"));
		cityMap.put("淮北市", new ResultEntry(this, 222, "hbs", "huaibeishi"));
		cityMap.put("三明市", new ResultEntry(this, 223, "sms", "sanmingshi"));
		cityMap.put("漳州市", new ResultEntry(this, 224, "zzs", "zhangzhoushi"));
		cityMap.put("陇南市", new ResultEntry(this, 225, "lns", "longnanshi"));
		cityMap.put("广州市", new ResultEntry(this, 226, "gzs", "guangzhoushi"));
		cityMap.put("云浮市", new ResultEntry(this, 227, "yfs", "yunfushi"));
		cityMap.put("揭阳市", new ResultEntry(this, 228, "jys", "jieyangshi"));
		cityMap.put("贺州市", new ResultEntry(this, 229, "hzs", "hezhoushi"));
		cityMap.put("南宁市", new ResultEntry(this, 230, "nns", "nanningshi"));
		cityMap.put("遵义市", new ResultEntry(this, 231, "zys", "zunyishi"));
		cityMap.put("安顺市", new ResultEntry(this, 232, "ass", "anshunshi"));
		cityMap.put("张家口市", new ResultEntry(this, 233, "zjks", "zhangjiakoushi"));
		cityMap.put("唐山市", new ResultEntry(this, 234, "tss", "tangshanshi"));
		cityMap.put("邢台市", new ResultEntry(this, 235, "xts", "xingtaishi"));
		cityMap.put("安阳市", new ResultEntry(this, 236, "ays", "anyangshi"));
		cityMap.put("郑州市", new ResultEntry(this, 237, "zzs", "zhengzhoushi"));
		cityMap.put("驻马店市", new ResultEntry(this, 238, "zmds", "zhumadianshi"));
		cityMap.put("宜昌市", new ResultEntry(this, 239, "ycs", "yichangshi"));
		cityMap.put("黄冈市", new ResultEntry(this, 240, "hgs", "huanggangshi"));
		cityMap.put("益阳市", new ResultEntry(this, 241, "yys", "yiyangshi"));
		cityMap.put("邵阳市", new ResultEntry(this, 242, "sys", "shaoyangshi"));
		cityMap.put("湘西土家族苗族自治州", new ResultEntry(this, 243, "xxtjzmzzzz", "xiangxitujiazumiaozuzizhizhou"));
		cityMap.put("郴州市", new ResultEntry(this, 244, "czs", "chenzhoushi"));
		cityMap.put("泰州市", new ResultEntry(this, 245, "tzs", "taizhoushi"));
		cityMap.put("宿迁市", new ResultEntry(this, 246, "sqs", "suqianshi"));
		cityMap.put("宜春市", new ResultEntry(this, 247, "ycs", "yichunshi"));
		cityMap.put("鹰潭市", new ResultEntry(this, 248, "yts", "yingtanshi"));
		cityMap.put("朝阳市", new ResultEntry(this, 249, "cys", "chaoyangshi"));
		cityMap.put("营口市", new ResultEntry(this, 250, "yks", "yingkoushi"));
		cityMap.put("丹东市", new ResultEntry(this, 251, "dds", "dandongshi"));
		cityMap.put("鄂尔多斯市", new ResultEntry(this, 252, "eedss", "eerduosishi"));
		cityMap.put("延安市", new ResultEntry(this, 253, "yas", "yananshi"));
		cityMap.put("商洛市", new ResultEntry(this, 254, "sls", "shangluoshi"));
		cityMap.put("济宁市", new ResultEntry(this, 255, "jns", "jiningshi"));
		cityMap.put("潍坊市", new ResultEntry(this, 256, "wfs", "weifangshi"));
		cityMap.put("济南市", new ResultEntry(this, 257, "jns", "jinanshi"));
		cityMap.put("晋城市", new ResultEntry(this, 258, "jcs", "jinchengshi"));
		cityMap.put("南充市", new ResultEntry(this, 259, "ncs", "nanchongshi"));
		cityMap.put("丽水市", new ResultEntry(this, 260, "lss", "lishuishi"));
		cityMap.put("绍兴市", new ResultEntry(this, 261, "sxs", "shaoxingshi"));
		cityMap.put("湖州市", new ResultEntry(this, 262, "hzs", "huzhoushi"));
		cityMap.put("北海市", new ResultEntry(this, 263, "bhs", "beihaishi"));
		cityMap.put("赤峰市", new ResultEntry(this, 264, "cfs", "chifengshi"));
		cityMap.put("六安市", new ResultEntry(this, 265, "las", "liuanshi"));
		cityMap.put("池州市", new ResultEntry(this, 266, "czs", "chizhoushi"));
		cityMap.put("福州市", new ResultEntry(this, 267, "fzs", "fuzhoushi"));
		cityMap.put("惠州市", new ResultEntry(this, 268, "hzs", "huizhoushi"));
		cityMap.put("江门市", new ResultEntry(this, 269, "jms", "jiangmenshi"));
		cityMap.put("汕头市", new ResultEntry(this, 270, "sts", "shantoushi"));
		cityMap.put("梧州市", new ResultEntry(this, 271, "wzs", "wuzhoushi"));
		cityMap.put("柳州市", new ResultEntry(this, 272, "lzs", "liuzhoushi"));
		cityMap.put("黔南布依族苗族自治州", new ResultEntry(this, 273, "qnbyzmzzzz", "qiannanbuyizumiaozuzizhizhou"));
		cityMap.put("保定市", new ResultEntry(this, 274, "bds", "baodingshi"));
		cityMap.put("周口市", new ResultEntry(this, 275, "zks", "zhoukoushi"));
		cityMap.put("南阳市", new ResultEntry(this, 276, "nys", "nanyangshi"));
		cityMap.put("孝感市", new ResultEntry(this, 277, "xgs", "xiaoganshi"));
		cityMap.put("黄石市", new ResultEntry(this, 278, "hss", "huangshishi"));
		cityMap.put("张家界市", new ResultEntry(this, 279, "zjjs", "zhangjiajieshi"));
		cityMap.put("湘潭市", new ResultEntry(this, 280, "xts", "xiangtanshi"));
		cityMap.put("永州市", new ResultEntry(this, 281, "yzs", "yongzhoushi"));
		cityMap.put("南京市", new ResultEntry(this, 282, "njs", "nanjingshi"));
		cityMap.put("徐州市", new ResultEntry(this, 283, "xzs", "xuzhoushi"));
		cityMap.put("无锡市", new ResultEntry(this, 284, "wxs", "wuxishi"));
		cityMap.put("吉安市", new ResultEntry(this, 285, "jas", "jianshi"));
		cityMap.put("葫芦岛市", new ResultEntry(this, 286, "hlds", "huludaoshi"));
		cityMap.put("鞍山市", new ResultEntry(this, 287, "ass", "anshanshi"));
		cityMap.put("呼和浩特市", new ResultEntry(this, 288, "hhhts", "huhehaoteshi"));
		cityMap.put("吴忠市", new ResultEntry(this, 289, "wzs", "wuzhongshi"));
		cityMap.put("咸阳市", new ResultEntry(this, 290, "xys", "xianyangshi"));
		cityMap.put("安康市", new ResultEntry(this, 291, "aks", "ankangshi"));
		cityMap.put("泰安市", new ResultEntry(this, 292, "tas", "taianshi"));
		cityMap.put("烟台市", new ResultEntry(this, 293, "yts", "yantaishi"));
		cityMap.put("吕梁市", new ResultEntry(this, 294, "lls", "lvliangshi"));
		cityMap.put("运城市", new ResultEntry(this, 295, "ycs", "yunchengshi"));
		cityMap.put("广元市", new ResultEntry(this, 296, "gys", "guangyuanshi"));
		cityMap.put("遂宁市", new ResultEntry(this, 297, "sns", "suiningshi"));
		cityMap.put("泸州市", new ResultEntry(this, 298, "lzs", "luzhoushi"));
		cityMap.put("金华市", new ResultEntry(this, 299, "jhs", "jinhuashi"));
		cityMap.put("嘉兴市", new ResultEntry(this, 300, "jxs", "jiaxingshi"));
		cityMap.put("石嘴山市", new ResultEntry(this, 301, "szss", "shizuishanshi"));
		cityMap.put("昭通市", new ResultEntry(this, 302, "zts", "zhaotongshi"));
		cityMap.put("铜陵市", new ResultEntry(this, 303, "tls", "tonglingshi"));
		cityMap.put("肇庆市", new ResultEntry(this, 304, "zqs", "zhaoqingshi"));
		cityMap.put("汕尾市", new ResultEntry(this, 305, "sws", "shanweishi"));
		cityMap.put("深圳市", new ResultEntry(this, 306, "szs", "shenzhenshi"));
		cityMap.put("贵港市", new ResultEntry(this, 307, "ggs", "guigangshi"));
		cityMap.put("黔东南苗族侗族自治州", new ResultEntry(this, 308, "qdnmzdzzzz", "qiandongnanmiaozudongzuzizhizhou"));
		cityMap.put("黔西南布依族苗族自治州", new ResultEntry(this, 309, "qxnbyzmzzzz", "qianxinanbuyizumiaozuzizhizhou"));
		cityMap.put("漯河市", new ResultEntry(this, 310, "lhs", "luoheshi"));
		cityMap.put("扬州市", new ResultEntry(this, 311, "yzs", "yangzhoushi"));
		cityMap.put("连云港市", new ResultEntry(this, 312, "lygs", "lianyungangshi"));
		cityMap.put("常州市", new ResultEntry(this, 313, "czs", "changzhoushi"));
		cityMap.put("九江市", new ResultEntry(this, 314, "jjs", "jiujiangshi"));
		cityMap.put("萍乡市", new ResultEntry(this, 315, "pxs", "pingxiangshi"));
		cityMap.put("辽阳市", new ResultEntry(this, 316, "lys", "liaoyangshi"));
		cityMap.put("汉中市", new ResultEntry(this, 317, "hzs", "hanzhongshi"));
		cityMap.put("菏泽市", new ResultEntry(this, 318, "hzs", "hezeshi"));
		cityMap.put("淄博市", new ResultEntry(this, 319, "zbs", "ziboshi"));
		cityMap.put("大同市", new ResultEntry(this, 320, "dts", "datongshi"));
		cityMap.put("长治市", new ResultEntry(this, 321, "czs", "changzhishi"));
		cityMap.put("阳泉市", new ResultEntry(this, 322, "yqs", "yangquanshi"));
		cityMap.put("马鞍山市", new ResultEntry(this, 323, "mass", "maanshanshi"));
		cityMap.put("平凉市", new ResultEntry(this, 324, "pls", "pingliangshi"));
		cityMap.put("银川市", new ResultEntry(this, 325, "ycs", "yinchuanshi"));
		cityMap.put("玉林市", new ResultEntry(this, 326, "yls", "yulinshi"));
		cityMap.put("咸宁市", new ResultEntry(this, 327, "xns", "xianningshi"));
		cityMap.put("怀化市", new ResultEntry(this, 328, "hhs", "huaihuashi"));
		cityMap.put("上饶市", new ResultEntry(this, 329, "srs", "shangraoshi"));
		cityMap.put("赣州市", new ResultEntry(this, 330, "gzs", "ganzhoushi"));
		cityMap.put("聊城市", new ResultEntry(this, 331, "lcs", "liaochengshi"));
		cityMap.put("忻州市", new ResultEntry(this, 332, "xzs", "xinzhoushi"));
		cityMap.put("临汾市", new ResultEntry(this, 333, "lfs", "linfenshi"));
		cityMap.put("达州市", new ResultEntry(this, 334, "dzs", "dazhoushi"));
		cityMap.put("宿州市", new ResultEntry(this, 335, "szs", "suzhoushi"));
		cityMap.put("随州市", new ResultEntry(this, 336, "szs", "suizhoushi"));
		cityMap.put("德州市", new ResultEntry(this, 337, "dzs", "dezhoushi"));
		cityMap.put("恩施土家族苗族自治州", new ResultEntry(this, 338, "estjzmzzzz", "enshitujiazumiaozuzizhizhou"));
		cityMap.put("阿拉尔市", new ResultEntry(this, 339, "ales", "alaershi"));
		cityMap.put("石河子市", new ResultEntry(this, 340, "shzs", "shihezishi"));
		cityMap.put("五家渠市", new ResultEntry(this, 341, "wjqs", "wujiaqushi"));
		cityMap.put("图木舒克市", new ResultEntry(this, 342, "tmsks", "tumushukeshi"));
		// Not every key names a city. Counties (县), island groups (群岛), prefectures (地区, 盟, 自治州)
		// and autonomous counties are stored the same way and take codes from the same sequence,
		// so a code alone does not say what kind of place it is.
		cityMap.put("定安县", new ResultEntry(this, 343, "dax", "dinganxian"));
		cityMap.put("儋州市", new ResultEntry(this, 344, "dzs", "danzhoushi"));
		cityMap.put("万宁市", new ResultEntry(this, 345, "wns", "wanningshi"));
		cityMap.put("保亭黎族苗族自治县", new ResultEntry(this, 346, "btlzmzzzx", "baotinglizumiaozuzizhixian"));
		cityMap.put("西沙群岛", new ResultEntry(this, 347, "xsqd", "xishaqundao"));
		cityMap.put("济源市", new ResultEntry(this, 348, "jys", "jiyuanshi"));
		cityMap.put("潜江市", new ResultEntry(this, 349, "qjs", "qianjiangshi"));
		cityMap.put("中沙群岛", new ResultEntry(this, 350, "zsqd", "zhongshaqundao"));
		cityMap.put("南沙群岛", new ResultEntry(this, 351, "nsqd", "nanshaqundao"));
		cityMap.put("屯昌县", new ResultEntry(this, 352, "tcx", "tunchangxian"));
		cityMap.put("昌江黎族自治县", new ResultEntry(this, 353, "cjlzzzx", "changjianglizuzizhixian"));
		cityMap.put("陵水黎族自治县", new ResultEntry(this, 354, "lslzzzx", "lingshuilizuzizhixian"));
		cityMap.put("五指山市", new ResultEntry(this, 355, "wzss", "wuzhishanshi"));
		cityMap.put("仙桃市", new ResultEntry(this, 356, "xts", "xiantaoshi"));
		cityMap.put("琼中黎族苗族自治县", new ResultEntry(this, 357, "qzlzmzzzx", "qiongzhonglizumiaozuzizhixian"));
		cityMap.put("乐东黎族自治县", new ResultEntry(this, 358, "ldlzzzx", "ledonglizuzizhixian"));
		cityMap.put("临高县", new ResultEntry(this, 359, "lgx", "lingaoxian"));
		cityMap.put("琼海市", new ResultEntry(this, 360, "qhs", "qionghaishi"));
		cityMap.put("白沙黎族自治县", new ResultEntry(this, 361, "bslzzzx", "baishalizuzizhixian"));
		cityMap.put("东方市", new ResultEntry(this, 362, "dfs", "dongfangshi"));
		cityMap.put("天门市", new ResultEntry(this, 363, "tms", "tianmenshi"));
		cityMap.put("神农架林区", new ResultEntry(this, 364, "snjlq", "shennongjialinqu"));
		cityMap.put("澄迈县", new ResultEntry(this, 365, "cmx", "chengmaixian"));
		cityMap.put("文昌市", new ResultEntry(this, 366, "wcs", "wenchangshi"));
		// Both special administrative regions are keyed by their full official names.
		// getCityCode("香港") therefore throws, while findCities("香港") still returns {368,
		// "香港特别行政区"}, because that is a prefix of the key.
		cityMap.put("澳门特别行政区", new ResultEntry(this, 367, "amtbxzq", "aomentebiexingzhengqu"));
		cityMap.put("香港特别行政区", new ResultEntry(this, 368, "xgtbxzq", "xianggangtebiexingzhengqu"));
		// This catch-all name is an ordinary exact key with code 369. getCityCode never falls back
		// to it: an unknown name throws instead of returning 369, and a caller that wants that
		// fallback has to request "其他地区" explicitly.
		cityMap.put("其他地区", new ResultEntry(this, 369, "qtdq", "qitadiqu"));
		// Unlike most keys, this one has no administrative suffix, so exact lookups must use "台湾"
		// exactly as written. A prefix search for "台" returns two pairs, 台州市 (213) and 台湾 (370),
		// in whatever order the map iterates.
		cityMap.put("台湾", new ResultEntry(this, 370, "tw", "taiwan"));
		// The last two entries, 三沙市 (371) and 北屯市 (372), follow the same one-name-one-code pattern
		// as the rest. A new place added after them would need a code that no other entry uses,
		// because the code is what callers receive.
		cityMap.put("三沙市", new ResultEntry(this, 371, "sss", "sanshashi"));
		cityMap.put("北屯市", new ResultEntry(this, 372, "bts", "beitunshi"));

	}

	/**
	 * Returns the code stored for an exact, full key, with no trimming, case folding or suffix
	 * handling. For example, "上海市" gives 1, but "上海" or " 上海市" (with a leading space) both end in
	 * the exception below. Use findCities first when only part of a name is known.
	 */
	public int getCityCode(String cityName) throws Exception {
		// The try wraps only the map lookup and field read, so every failure here comes from a
		// missing entry or a null name. HashMap accepts null as a key, but no null key is ever
		// put, so get(null) also returns null and lands in the catch.
		try {
			// For an unknown or null name, HashMap.get returns null and reading code throws
			// NullPointerException. The catch below turns that into the "not found" exception.
			return ((ResultEntry) cityMap.get(cityName)).code;
		} catch (Exception err) {
			// Replaces whatever was thrown, in practice the NullPointerException from a missing
			// key, with a new checked Exception that carries only this message and no cause.
			// Callers cannot tell failures apart by type; they only know the name was not
			// resolved, and they must catch or declare Exception.
			throw new Exception("没有找到对应的城市异常");
		}
	}

	/**
	 * 寻找名称或拼音以此开头的城市
	 *
	 * @return 每项为 {城市码, 城市名}
	 */
	public ArrayList findCities(String cityName) {
		// Only the query is lowercased; the Chinese keys have no case, so for Chinese input this
		// step changes nothing. toLowerCase uses the default locale. A null query throws
		// NullPointerException here, before any entry is looked at. An empty query is a prefix of
		// every key, so all 371 entries match and the list holds 371 pairs.
		cityName = cityName.toLowerCase();
		// A new list is built on each call and filled with Object arrays of two elements. When
		// nothing matches, it is returned empty rather than null, so callers can iterate it
		// without a null check.
		ArrayList resultList = new ArrayList();
		// Walks the keys in HashMap iteration order, which follows neither the order of the puts
		// nor the codes, so results are not sorted by code or name. Callers that show the list in
		// a fixed order must sort it themselves. The unchecked cast to Set<String> holds because
		// every key put in the constructor is a String literal.
		for (String key : (Set<String>) cityMap.keySet()) {
			// Fetches the value for this key so that its name field can be tested alongside the
			// key in the condition below.
			ResultEntry entry = (ResultEntry) cityMap.get(key);
			// An entry matches when the query is a prefix of the Chinese key or a prefix of
			// entry.name; each side amounts to a prefix test, because a string that starts with
			// the query also contains it. Text in the middle of a name does not match. For
			// example, "海" finds 海口市 and the four keys starting with 海 (海西, 海北, 海南 and 海东
			// entries), but not 上海市. Since the whole condition is one test per entry, an entry
			// matching on both sides is still added only once.
			if ((key.contains(cityName) && key.startsWith(cityName))
					|| (entry.name.startsWith(cityName) && entry.name
							.contains(cityName))) {
				// code is autoboxed to Integer when stored in the Object array. The second
				// element is the Chinese key, not entry.name, so a match found through entry.name
				// still reports the Chinese name.
				resultList.add(new Object[] {
						((ResultEntry) cityMap.get(key)).code, key });
			}
		}
		// Returns the collected pairs. Each element must be cast to Object[], with the code in
		// slot 0 as an Integer and the Chinese key in slot 1 as a String.
		return resultList;
	}

}
