// Stands in for the app's backend server: the records it keeps in memory and its fixed catalog
// (test types, prices, VIP levels, grades), from which BackendServer computes every answer.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Model {
    private Model() {
    }

    static final class User {
        int id;
        String mobile;
        String nickname;
        String childName = "";
        String avatar = "";
        int sex;
        String age;
        String edu = "";
        String kefuId = "0";
        String createdAt;
        String updatedAt;
        boolean everLoggedIn;
    }

    static final class Session {
        int userId;
        long expiresAt;
    }

    /** One evaluation as the web test pages write it; a finished one (state 2) is a report. */
    static final class Evaluation {
        int id;
        int userId;
        int typeId;
        int version;
        int state;
        int finishNum;
        int unfinishNum;
        int viewable;
        int unlock;
        String createdAt;
        String finishAt;
    }

    static final class Order {
        int id;
        int userId;
        String sn;
        String typeId;
        String version;
        String level;
        String name;
        String amount;
        String payType = "";
        int payState;
        String orderType;
        String createdAt;
        String payAt = "";
        String prepayId = "";
    }

    static final class Advisor {
        String id;
        String wx;
        String name;
        String desc;
        List<String> tags = new ArrayList<>();
    }

    /** An upload the sts call allowed: the session token the COS stand-in must send for the key. */
    static final class Grant {
        int userId;
        String token;
        long expiresAt;
    }

    // ---- catalog ----
    static final int STATE_OPEN = 1;
    static final int STATE_FINISHED = 2;
    static final int ITEMS_PER_EVALUATION = 20;

    static final Map<Integer, String> TYPES = new LinkedHashMap<>();
    static {
        TYPES.put(1, "SNAP-IV表单测评");
        TYPES.put(2, "注意力测评");
        TYPES.put(3, "Conners行为测评");
        TYPES.put(5, "学习力测评");
        TYPES.put(7, "瑞文智商测评");
        TYPES.put(8, "作业效率");
        TYPES.put(9, "空间记忆");
        TYPES.put(10, "注意广度");
        TYPES.put(11, "短时记忆");
        TYPES.put(12, "记忆保持");
        TYPES.put(13, "专注时长");
        TYPES.put(14, "注意力分配测评");
        TYPES.put(15, "五大维度综合测评");
    }

    /** Grades, edu "1" first. */
    static final String[] EDU = {"学龄前", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级",
        "初一", "初二", "初三", "高一", "高二", "高三", "其他"};

    static String typeName(int typeId) {
        return TYPES.getOrDefault(typeId, "");
    }

    /** Only type 2 has two forms: version 2 is the parent's, any other the child's. */
    static String versionName(int typeId, int version) {
        return typeId != 2 ? "" : version == 2 ? "家长版" : "儿童版";
    }

    static String typePrice(String typeId) {
        switch (typeId) {
            case "1": case "2": case "3": return "19.90";
            case "7": case "15": return "39.90";
            default: return "9.90";
        }
    }

    static boolean isVipLevel(String level) {
        return "10".equals(level) || "20".equals(level) || "30".equals(level);
    }

    static String vipName(int level) {
        return level == 30 ? "钻石会员" : level == 20 ? "铂金会员" : "黄金会员";
    }

    static String vipPrice(int level) {
        return level == 30 ? "399.00" : level == 20 ? "199.00" : "99.00";
    }

    /** Free evaluations of each type that a VIP level includes; level 30 is unlimited, so not counted. */
    static int vipAllowance(int level) {
        return level == 20 ? 3 : level == 10 ? 1 : 0;
    }

    static String eduName(String edu) {
        try {
            int i = Integer.parseInt(edu);
            return i >= 1 && i <= EDU.length ? EDU[i - 1] : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    static String sexName(int sex) {
        return sex == 1 ? "男" : sex == 2 ? "女" : "未知";
    }
}
