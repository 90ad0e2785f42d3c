/*
 * Translates an analytics event id into a readable statistics label through one fixed lookup that
 * keeps no state, so it can be called from anywhere.
 */
package app.common

object EventNameMapper {
    // 友盟的事件id和统计名称的映射关系
    fun mapEventName(eventId: String): String {
        // Matching is exact and case-sensitive, and an id not in the table comes back unchanged,
        // so callers always get a label: "UM_Home_SNAP" gives "首页-SNAP", while "UM_Home_Snap"
        // returns itself.
        return when(eventId){
            "UM_Home_ZhuYiLiChild" -> "首页-注意力儿童"
            "UM_Home_ZhuYiLiFenPei" -> "首页-注意力分配"
            "UM_Home_ZhuYiGuangDu" -> "首页-注意广度"
            "UM_Home_ZhuYiLiParent" -> "首页-注意力家长"
            "UM_Mine_Set" -> "我的-设置"
            "UM_Mine_VIP" -> "我的-VIP"
            "UM_Home_Conners" -> "首页-Conners"
            "UM_Home_ZhuanZhuLi" -> "首页-5大维度综合测评"
            "UM_Set_Logout" -> "设置-退出"
            "UM_Home_Record" -> "首页-测评记录"
            "UM_Home_Report" -> "首页-测评报告"
            "UM_Home_RuiWen" -> "首页-瑞文智商综合测评"
            "UM_Home_ZuoYeXiaoLv" -> "首页-作业效率"
            "UM_Home_DuanShiJiYi" -> "首页-短时记忆"
            "UM_Mine_AboutWe" -> "我的-关于我们"
            "UM_Home_ZhuanZhuShiChang" -> "首页-专注时长"
            "UM_Home_KongJianJiYi" -> "首页-空间记忆"
            "UM_Home_SNAP" -> "首页-SNAP"
            "UM_Home_JiYiBaoChi" -> "首页-记忆保持"
            "UM_Home_XueXiLi" -> "首页-学习力综合"
            "UM_Event_Login" -> "登录"
            "UM_Home_Adviser" -> "首页-添加指导老师"
            "UM_Home_Report_Kefu" -> "首页-报告解读"
            "UM_Mine_Order" -> "我的-我的订单"
            "UM_Pay_Success" -> "支付成功"
            "UM_Event_Register" -> "注册"
            "UM_VIP_PayButton" -> "会员权益-确认支付"
            "UM_VIP_Kefu" -> "会员权益-联系客服"
            "UM_Pay_Cancel" -> "支付取消"
            "UM_Pay_Failed" -> "支付失败"
            else -> eventId
        }
    }
}
