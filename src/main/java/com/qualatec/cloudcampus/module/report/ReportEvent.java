/*
 * Catalogues the app's analytics events, with each enum constant carrying the string ID it is
 * reported under. Callers pick a constant and call sendEvent, or call sendEventWithType to attach
 * one "type" attribute. Both methods pass the ID to MobclickAgent with the application context, so
 * they need no Activity. Most IDs follow a pattern of a five-digit group, an underscore and a
 * two-digit suffix; later constants use descriptive snake_case IDs instead.
 */
package com.qualatec.cloudcampus.module.report;

import com.qualatec.appframework.BaseApplication;
import com.qualatec.appframework.log.AppLogger;

import java.util.HashMap;

/**
 * The constant name and the reported ID differ. valueOf and name() work on names such as
 * FORGET_PASSWD, while toString and the analytics calls use IDs such as 10000_01. Each ID should
 * stay unique, because events that share an ID are counted together.
 */
public enum ReportEvent {
    //忘记密码
    FORGET_PASSWD("10000_01"),
    //修改密码
    MODIFY_PASSWD_OK("10100_01"),
    /**
     * Shares the 10100 group with MODIFY_PASSWD_OK, and only the _02 suffix tells the two apart in
     * reports.
     */
    MODIFY_PASSWD_INGORE("10100_02"),

    //设置头像
    SET_PICTURE("10101_01"),
    SET_PICTURE_INGORE("10101_02"),

    //消息页面
    //添加
    MESSAGE_PAGE_ADD("20000_01"),
    //作业
    MESSAGE_PAGE_HOMEWORK("20000_02"),
    //通知
    MESSAGE_PAGE_NOTICE("20000_03"),
    //成长记录
    MESSAGE_PAGE_DAILY("20000_04"),
    //成绩
    MESSAGE_PAGE_SCORE("20000_05"),
    //讨论组
    MESSAGE_PAGE_GROUP_CHAT("20000_06"),

    //发作业
    MESSAGE_PAGE_PUBLIC_HOMEWORK("20100_01"),
    //发通知
    MESSAGE_PAGE_PUBLIC_NOTICE("20100_02"),
    //记录成长记录
    MESSAGE_PAGE_RECORD_DAILY("20100_03"),

    //作业(家长下载)
    PREVIEW_WORK_FOR_PARENT_DOWN("20200_02"),

    //老师发布作业
    PREVIEW_WORK_FOR_TEACHER_PUBLISH_HOMEWORK("20300_01"),
    //老师发布作业反馈
    PREVIEW_WORK_FOR_TEACHER_GET_FEEDBACK("20300_03"),

    //成长记录统计-老师
    PREVIEW_DAYLIY_INFO_FOR_TEACHER("20600_01"),
    //预览成绩详情
    PREVIEW_SCORE_DETAIL("20800_01"),
    PREVIEW_NOTICE_TEACHER("21000_01"),
    //发文
    INTO_PUBLISH_FEED("30000_01"),
    AMUSEMENT_DETAIL("30201_01"),
    //我的
    //个人信息
    MINE_PAGE_ITEM_INFO("40000_01"),
    /**
     * This constant and the next four fill suffixes _02 to _06 of the 40000 group. The group
     * continues further down with _07 to _10 on the MINE_PAGE_ constants, so the next free suffix
     * in it is _11.
     */
    MINE_PAGE_ITEM_RECORD_ALBUN("40000_02"),
    MINE_PAGE_ITEM_COMMONSET("40000_03"),
    MINE_PAGE_ITEM_FEEDBACK("40000_04"),
    MINE_PAGE_ITEM_ABOUT_US("40000_05"),
    MINE_PAGE_ITEM_ADDRESS("40000_06"),
    //成长记录
    RECORD_GROW_ALBUM_LIST("40200_01"),

    //点击修改密码
    COMMON_SETTING_CHANGE_PASSWD("40300_01"),
    //点击清理缓存
    COMMON_SETTING_CLEAR_CACHE("40300_02"),
    //点击检查新版本
    COMMON_SETTING_CHECK_NEW_VERSION("40300_03"),

    /**
     * 预览作业
     */
    //点击返回
    PREVIEW_WORK_FOR_BACK("20301_01"),
    //预览日志页面
    PREVIEW_DAILY_PAGE("20500_01"),
    //预览成绩报告
    PREVIEW_SCORE_REPORT("20801_01"),
    PREVIEW_NOTICE_PARENT("20900_01"),

    //点击发圈
    AMUSEMENT_LIST("30200_01"),
    //关于页面
    ABOUT_YXY("40500_01"),

    //详情页面点击发消息
    DETAIL_PAGE_SEND_MESSAGE("50000_01"),
    //详情页面点击拨打电话
    DETAIL_PAGE_CALL_PHONE("50000_02"),

    /**
     * 讨论组
     */
    //点击创建讨论组
    GROUP_PAGE_START_GROUP_INFO("60000_01"),
    //登陆上报事件
    LOGIN_REPORT("login_time"),

    LESSON_TEACHER_SOLVE_PERPLEX("70000_01"),
    /**
     * 我的
     */
    //进入发圈
    MINE_PAGE_AMUSEMENT_WALL("40000_07"),
    //进入花园
    MINE_PAGE_FLOWER_GARDEN("40000_08"),
    //切换账号
    MINE_PAGE_SWITCH_USER("40000_09"),
    //邀请
    MINE_PAGE_INVITE("40000_10"),

    /**
     * 成长日志
     */
    //进入相册直接摄像
    GROW_RECORD_PAGE_CAMERA("40200_02"),

    //老师点击作业的未读名单
    HOMEWORK_UNREADER_NOTICE("20300_04"),
    //老师点击通知的未读名单
    NOTICE_UNREADER_NOTICE("20400_01"),

    //进入班级发圈的活动广告区
    CLASS_AMUSEMENT_BANNER("30000_04"),
    //进入头像设置页面点击修改头像
    USER_DETAIL_CHANGE_AVATAR("40100_01"),
    //进入头像设置页面点击手机号码
    USER_DETAIL_PHONU_NUMBER("40100_02"),
    //进入头像设置页面点击班级信息
    USER_DETAIL_CLASS_INFO("40100_03"),
    //头像设置页面点击退出当前用户
    USER_DETAIL_QUITE("40100_04"),
    //发圈列表的某个条目被点击
    CLASS_AMUSEMENT_LIST_ITEM("40700_01"),
    //消息列表的头像被点击
    CHAT_PAGE_AVATAR("20000_08"),
    //发圈列表的头像被点
    CLASS_FEED_AVATAR("30000_05"),
    //地址录条目的头像被点击
    ADDRESS_ITEM_AVATAR("80000_01"),
    //通知页面的反馈按钮
    NOTICE_FEED_BACK("20400_02"),
    //通知页面的确认按钮
    NOTICE_FEED_SURE("20400_03"),
    //插件被点击
    MAIN_PLUGIN_ITEM("h5plugin"),

    //首页新闻入口点击
    NEWS_HOME_ENTRANCE("feed_newsEnter"),
    //首页发现入口点击
    AMUSEMENT_ENTRANCE("feed_amusementEnter"),

    //轻互动埋点
    //发现列表-发现条数点击的总次数
    AMUSEMENT_LIST_COUNT_CLICKED("amusement_list_count_clicked"),
    //发现详情-首页静态页点击各个板块
    AMUSEMENT_DETAIL_STATIC_PAGE_ITEM_CLICKED("amusement_detail_static_page_item_clicked"),
    //发现详情-首页点击最新
    AMUSEMENT_DETAIL_PAGE_NEWBTN_CLICKED("amusement_detail_page_newBtn_clicked"),
    //发现详情-首页点击最热
    AMUSEMENT_DETAIL_PAGE_HOTBTN_CLICKED("amusement_detail_page_hotBtn_clicked"),
    //发现详情-首页范围
    AMUSEMENT_DETAIL_PAGE_RANGEBTN_CLICKED("amusement_detail_page_rangeBtn_clicked"),
    //发现详情-首页分享
    AMUSEMENT_DETAIL_PAGE_SHAREBTN_CLICKED("amusement_detail_page_shareBtn_clicked"),
    //发现详情-分享渠道点击
    AMUSEMENT_DETAIL_PAGE_SHARE_ITEM_CLICKED("amusement_detail_page_share_item_clicked"),
    //新闻-首页收藏按钮
    NEWS_PAGE_COLLECTION_BTN_CLICKED("news_page_collection_btn_clicked"),
    //新闻-首页文章点击
    NEWS_PAGE_ARTICLE_CLICKED("news_page_article_clicked"),
    //新闻-首页提问
    NEWS_PAGE_ASKBTN_CLICKED("news_page_askBtn_clicked"),
    //新闻-首页收藏页点击文章
    NEWS_COLLECTION_PAGE_ARTICLE_CLICKED("news_collection_page_article_clicked"),
    //新闻-首页收藏页点击取消收藏按钮
    NEWS_COLLECTION_PAGE_CALCEL_CLICKED("news_collection_page_calcel_clicked"),
    //新闻-首页详情页点击收藏按钮
    NEWS_DETAIL_PAGE_COLLECTIONBTN_CLICKED("news_detail_page_collectionBtn_clicked"),
    //新闻-首页详情页点击分享按钮
    NEWS_DETAIL_PAGE_SHAREBTN_CLICKED("news_detail_page_shareBtn_clicked"),
    //新闻-首页详情页分享渠道点击
    NEWS_DETAIL_PAGE_SHARE_ITEM_CLICKED("news_detail_page_share_item_clicked"),
    //新闻-首页详情页点击查看全部评论按钮
    NEWS_DETAIL_PAGE_ALLCOMMENTBTN_CLICKED("news_detail_page_allCommentBtn_clicked"),
    //新闻-全部评论页点击最新tab按钮
    NEWS_ALL_COMMENT_PAGE_NEWBTN_CLICKED("news_all_comment_page_newBtn_clicked"),
    //新闻-全部评论页点击最热tab按钮
    NEWS_ALL_COMMENT_PAGE_HOTBTN_CLICKED("news_all_comment_page_hotBtn_clicked"),
    //新闻-查看提问页点击发送提问
    NEWS_ASK_PAGE_CONFIRMBTN_CLICKED("news_ask_page_confirmBtn_clicked");
    /**
     * Set once by the constructor and never changed; it is the only state each constant holds.
     */
    private String eventId;
    ReportEvent(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Returning the ID rather than the name means that concatenating or logging a constant gives,
     * for example, 20800_01 for PREVIEW_SCORE_DETAIL.
     */
    @Override
    public String toString() {
        return eventId;
    }

    /**
     * Logs the ID at debug level under the UMengEvent tag. It then records one occurrence of the
     * event through MobclickAgent, using the application context from BaseApplication.
     */
    public void sendEvent() {
        AppLogger.debug("UMengEvent", "umeng onEvent " + eventId);
        com.umeng.analytics.MobclickAgent.onEvent(BaseApplication.getContext(), eventId);
    }

    /**
     * Records the event with a one-entry attribute map whose key is "type" and whose value is the
     * caller's string; for example, passing "album" sends {type=album}. Unlike sendEvent, it
     * writes no debug log.
     */
    public void sendEventWithType(String type) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        com.umeng.analytics.MobclickAgent.onEvent(BaseApplication.getContext(), eventId, map);
    }
}
