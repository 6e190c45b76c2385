/*
 * Maps home-page plugin keys to drawable resources; homepageIcons and homepageTitles line up by
 * index, so index 3 gives both the notice icon and the notice title.
 */
package com.qualatec.cloudcampus.module.plugin;

import com.qualatec.cloudcampus.R;

/**
 * 文件名：HomepageResources
 * 描    述：记录首页资源图标
 */
public class HomepageResources {

    private static final String TAG = HomepageResources.class.getSimpleName();

    public static int[] homepageIcons = new int[] {
            R.drawable.homework_homepage,
            R.drawable.performance_homepage,
            R.drawable.exam_homepage,
            R.drawable.notice_homepage,
            R.drawable.ic_curriculum
            };

    public static int[] homepageTitles = new int[] {
            R.string.homepage_homework,//作业
            R.string.homepage_usualperform,//表现
            R.string.homepage_examReport,//成绩
            R.string.homepage_schoolenotice,//通知公告
            R.string.curriculum //课程表
        };

    /**
     * Each item key and its count variant share one icon: the homework pair gives index 0 and the
     * behavior pair index 1. Any other key, such as "main.addressbook", falls back to
     * ic_curriculum, and pluginKey must be non-null because equals is called on it.
     */
    public static int getHomepageIcon(String pluginKey) {
        if (pluginKey.equals("main.homework")
                || pluginKey.equals("main.homeworkCount")) {
            return homepageIcons[0];
        } else if (pluginKey.equals("main.behavior")
                || pluginKey.equals("main.behaviorCount")) {
            return homepageIcons[1];
        } else if (pluginKey.equals("main.score")) {
            return homepageIcons[2];
        } else if (pluginKey.equals("main.classNotice")) {
            return homepageIcons[3];
        } else {
            return R.drawable.ic_curriculum;
        }
    }
}
