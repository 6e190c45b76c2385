/*
 * Per-user record kept inside AccountInfoBean's serialized list. It holds the user's profile plus
 * a cached class list, report config and exam config, each paired with its own update time.
 */
package com.qualatec.cloudcampus.account.bean;

import com.qualatec.thrift.cloudcampus.GetClassListRsp;
import com.qualatec.thrift.cloudcampus.GetExamConfigRsp;
import com.qualatec.thrift.cloudcampus.GetPerformanceReportConfigRsp;
import com.qualatec.thrift.cloudcampus.UserInfo;

import java.io.Serializable;

/**
 * 用户账号信息
 */
public class UserAccountInfo implements Serializable{

    /**
     * Fixed version for Java serialization; rows already stored only read back while this value
     * and the field layout stay compatible.
     */
    private static final long serialVersionUID = 1L;

    public UserInfo userInfo;//用户个人信息

    public GetClassListRsp classInfos;//拥有的班级
    public long classInfosTime;//拥有的班级更新时间

    public GetPerformanceReportConfigRsp reportConfig;//报表数据配置
    public long reportConfigTime;//报表数据配置更新时间

    public GetExamConfigRsp examConfigs;//考试相关配置
    public long examConfigsTime;//考试相关配置更新时间


    /**
     * Sets only the profile; the three cached responses stay null and their times stay 0 until
     * they are assigned.
     */
    public static UserAccountInfo fromUserInfo(UserInfo userInfo) {
        UserAccountInfo userAccountInfo = new UserAccountInfo();
        userAccountInfo.userInfo = userInfo;
        return userAccountInfo;
    }

    @Override
    public String toString() {
        return "[" +
                "userInfo:" + userInfo +
                " classInfos:" + classInfos +
                " reportConfig:" + reportConfig +
                " examConfigs:" + examConfigs +
                ']';
    }
}
