/*
 * Static sample strings for display: an array of headline titles, a single content string, a pair
 * of status labels, and an array of timestamp strings.
 */
package elmemex.com.wp.util;

public class Common {

    public static final String[] title = {
            "习近平会见葡萄牙总理科斯塔",
            "万水千山只等闲——国务委员兼外交部长王毅谈习近平主席访问西班牙、阿根廷、巴拿马、葡萄牙并出席二十国集团领导人第十三次峰会",
            "中华人民共和国和葡萄牙共和国关于进一步加强全面战略伙伴关系的联合声明",
            "大连原常务副市长曹爱华的丈夫获刑：藏匿妻子受贿赃款",
            "马克龙宣布放弃上调燃油税工会和农民要加入抗议",
            "阿里“灭绝”式反腐：我便一掌毙了你！",
            "日媒：北海道下落不明中国人或因同事病逝而策划失踪",
            "检察日报评“乐清男孩失联”：编造虚假警情 害人害己",
            "俄又签军售卖大单，这回卖给了美国盟友，一次成交146辆T90",
            "再挑衅？美国一导弹驱逐舰航行至俄海军驻地附近",
            "外媒炒在印度洋发现中国潜艇 称在印后院秀肌肉",
            "蔡英文下乡听民意 陈水扁：谁敢讲？",
            "防护力超强！武直10直升机机外附加装甲板详解",
            "提醒！社保卡里有一部分钱年底会清零，不用可就“白白”浪费了",
            "这部动画片将带你重温改革开放中难忘的“上海时刻”",
            "美战机与加油机空中相撞均坠海 1人获救6人仍失踪",
            "乐清警方：失联男孩母亲为测试丈夫 蓄意策划虚假警情 | 乐清男孩母亲被拘",
            "我是谁？我在哪？逃犯遇50岁民警被累瘫怀疑人生",
            "手术做一半医生停下来加价一万五 患者带伤缴费",
            "80后村支书逆行火海救人：不救人才是最大遗憾",
            "小S晒素颜照拒绝整容脸：做真实自然由内而外的美",
            "尚雯婕飞机上丢失手机 温馨提醒网友保管好财物",
            "第十三届孔子学院大会闭幕 “孔子学院合作伙伴计划”",
            "中方要求美、加立即释放华为创始人任正非之女",
    };
    /**
     * Holds one element, because the three literals are joined with + into a single string.
     */
    public static final String[] content = {
            "请为下列跟帖中的“刘氏跟帖”跟帖内容点赞、评论" +
                    "请为下列跟帖中的“刘氏跟帖”跟帖内容点赞、评论" +
                    "评论请为下列跟帖中的“刘氏跟帖”跟帖内容点赞、评论",
    };

    /**
     * Two labels, so index 0 and index 1 are the only valid positions.
     */
    public static final String[] tag = {"未接收","已接收"};

    /**
     * Holds eight entries while title holds twenty-four, so index i is only valid here for i below
     * 8.
     */
    public static final String[] date = {
            "2018-12-06 08:46:16",
            "2018-12-06 08:46:28",
            "2018-12-05 21:00:00",
            "2018-12-06 09:23:50",
            "2018-12-05 23:57:27",
            "2018-12-06 08:46:28",
            "2018-12-06 08:46:28",
            "2018-12-06 08:46:28"
    };
}
