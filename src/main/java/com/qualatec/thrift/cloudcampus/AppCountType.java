/*
 * Defines the statistics counter kinds as a Thrift enum, each constant tied to a fixed integer
 * code from 1 to 34 with no gaps. getValue supplies that code when a value is written, and
 * findByValue turns a received code back into a constant, returning null when no constant has that
 * code. Building each constant also evaluates the Hack class literal, so that class must be
 * loadable when the enum initializes.
 */
package com.qualatec.thrift.cloudcampus;

import cn.jiajixin.nuwa.Hack;

/**
 * The integer codes, not declaration order, identify each constant outside this class, so
 * reordering constants keeps the encoding the same but changing a number changes what existing
 * codes mean.
 */
@SuppressWarnings("all") public enum AppCountType implements org.apache.thrift.TEnum {
  /**
   * 启动次数
   */
  APP_COUNT_ACTIVATION(1),
  /**
   * 打开次数
   */
  APP_COUNT_OPEN_APP(2),
  /**
   * 家长看通知
   */
  APP_COUNT_PUBLIC_NOTICE(3),
  /**
   * 回执通知
   */
  APP_COUNT_NOTICE_FEEDBACK(4),
  /**
   * 家长看家庭作业
   */
  APP_COUNT_PUBLIC_HOMEWORK(5),
  /**
   * 反馈家庭作业
   */
  APP_COUNT_HOMEWORK_FEEDBACK(6),
  /**
   * 家园互动人数
   */
  APP_COUNT_FEED(7),
  /**
   * 家园互动操作次数
   */
  APP_COUNT_FEED_ACTION(8),
  /**
   * 家园互动赞操作次数
   */
  APP_COUNT_FEED_LIKE(9),
  /**
   * 成长档案集操作次数
   */
  APP_COUNT_FEED_COLLECT(10),
  /**
   * 成长档案评论操作次数
   */
  APP_COUNT_FEED_COMMENT(11),
  /**
   * 学校看通知家庭人数
   */
  APP_COUNT_PUBLIC_ACTION(12),
  /**
   * 学校查看成长档案操作次数
   */
  APP_COUNT_RECORD_PERFROMANCE(13),
  /**
   * 学校查看成成绩操作次数
   */
  APP_COUNT_RECORD_SCORE(14),
  /**
   * 班级统计
   */
  APP_COUNT_PUBLIC_NOTICE_CLASS_BACK(15),
  /**
   * 学校看通知家庭人数（下count）
   */
  APP_COUNT_PUBLIC_NOTICE_SCHOOL(16),
  /**
   * 回执反馈班级统计
   */
  APP_COUNT_PUBLIC_NOTICE_SCHOOL_BACK(17),
  /**
   * 回执反馈统计
   */
  APP_COUNT_NOTICE_FEEDBACK_SCHOOL(18),
  /**
   * 作业反馈统计
   */
  APP_COUNT_PUBLIC_HOMEWORK_BACK(19),
  /**
   * 周报发布次数
   */
  APP_COUNT_PUBLIC_WEEKLY(20),
  /**
   * 周报浏览登录次数
   */
  APP_COUNT_WEEKLY_WAS_BROWSE_LOGIN(21),
  /**
   * 周报浏览离线次数
   */
  APP_COUNT_WEEKLY_WAS_BROWSE_OFFLINE(22),
  /**
   * 周报浏览用户数
   */
  APP_COUNT_WEEKLY_USER_BROWSE(23),
  /**
   * PC端登录次数
   */
  APP_COUNT_PC_LOGIN(24),
  /**
   * PC端切换身份次数
   */
  APP_COUNT_PC_SWITCH_USER(25),
  /**
   * 资讯浏览次数
   */
  APP_COUNT_NEWS_BROWSE(26),
  /**
   * 资讯评次数
   */
  APP_COUNT_NEWS_COMMNET(27),
  /**
   * 资讯点赞次数
   */
  APP_COUNT_NEWS_LIKE(28),
  /**
   * 资讯收藏次数
   */
  APP_COUNT_NEWS_COLLECT(29),
  /**
   * 资讯投票次数
   */
  APP_COUNT_NEWS_VOTE(30),
  /**
   * 资讯分享次数
   */
  APP_COUNT_NEWS_SHARE(31),
  /**
   * 资讯删除评论次数
   */
  APP_COUNT_NEWS_DEL_COMMNET(32),
  /**
   * 资讯删除点赞次数
   */
  APP_COUNT_NEWS_DEL_LIKE(33),
  /**
   * 资讯删除收藏次数
   */
  APP_COUNT_NEWS_DEL_COLLECT(34);

  /**
   * Fixed code given to each constant in its declaration and returned unchanged by getValue.
   */
  private final int value;

  /**
   * Runs once for each of the 34 constants during class initialization.
   */
  private AppCountType(int value) {
    // Assigns the code before the Hack reference, so the field is set even if that later statement
    // throws.
    this.value = value;
    // Hot-fix hook: reference the patch loader class from this class.
    Class<Hack> hackClass = Hack.class;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  public int getValue() {
    // This is the declared code, which differs from ordinal(): APP_COUNT_PC_LOGIN returns 24 while
    // its ordinal is 23.
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static AppCountType findByValue(int value) {
    // Each case mirrors one constant declaration above, so a new constant needs a matching case
    // here or its code will come back as null.
    switch (value) {
      case 1:
        return APP_COUNT_ACTIVATION;
      case 2:
        return APP_COUNT_OPEN_APP;
      case 3:
        return APP_COUNT_PUBLIC_NOTICE;
      case 4:
        return APP_COUNT_NOTICE_FEEDBACK;
      case 5:
        return APP_COUNT_PUBLIC_HOMEWORK;
      case 6:
        return APP_COUNT_HOMEWORK_FEEDBACK;
      case 7:
        return APP_COUNT_FEED;
      case 8:
        return APP_COUNT_FEED_ACTION;
      case 9:
        return APP_COUNT_FEED_LIKE;
      case 10:
        return APP_COUNT_FEED_COLLECT;
      case 11:
        return APP_COUNT_FEED_COMMENT;
      case 12:
        return APP_COUNT_PUBLIC_ACTION;
      case 13:
        return APP_COUNT_RECORD_PERFROMANCE;
      case 14:
        return APP_COUNT_RECORD_SCORE;
      case 15:
        return APP_COUNT_PUBLIC_NOTICE_CLASS_BACK;
      case 16:
        return APP_COUNT_PUBLIC_NOTICE_SCHOOL;
      case 17:
        return APP_COUNT_PUBLIC_NOTICE_SCHOOL_BACK;
      case 18:
        return APP_COUNT_NOTICE_FEEDBACK_SCHOOL;
      case 19:
        return APP_COUNT_PUBLIC_HOMEWORK_BACK;
      case 20:
        return APP_COUNT_PUBLIC_WEEKLY;
      case 21:
        return APP_COUNT_WEEKLY_WAS_BROWSE_LOGIN;
      case 22:
        return APP_COUNT_WEEKLY_WAS_BROWSE_OFFLINE;
      case 23:
        return APP_COUNT_WEEKLY_USER_BROWSE;
      case 24:
        return APP_COUNT_PC_LOGIN;
      case 25:
        return APP_COUNT_PC_SWITCH_USER;
      case 26:
        return APP_COUNT_NEWS_BROWSE;
      case 27:
        return APP_COUNT_NEWS_COMMNET;
      case 28:
        return APP_COUNT_NEWS_LIKE;
      case 29:
        return APP_COUNT_NEWS_COLLECT;
      case 30:
        return APP_COUNT_NEWS_VOTE;
      case 31:
        return APP_COUNT_NEWS_SHARE;
      case 32:
        return APP_COUNT_NEWS_DEL_COMMNET;
      case 33:
        return APP_COUNT_NEWS_DEL_LIKE;
      case 34:
        return APP_COUNT_NEWS_DEL_COLLECT;
      // Any code outside 1 to 34 ends up here, including 0 and negative numbers; findByValue(35)
      // returns null rather than throwing, so callers must check for null.
      default:
        return null;
    }
  }
}
