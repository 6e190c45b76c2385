/*
 * Supplies fixed icon and title resources for lesson and home entries, plus three placeholder
 * lesson items. iconFor maps an entry name to an icon. createDefaultItems builds one item per slot
 * of the parallel iconIds and titleIds arrays, each with a placeholder text and a plugin carrying
 * only a jump URL.
 */
package com.qualatec.cloudcampus.module.lesson.item;

import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.R;
import com.qualatec.thrift.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;

public class LessonItemFactory {

    private static final String TAG = LessonItemFactory.class.getSimpleName();

    /**
     * iconIds and titleIds are parallel: index i of each describes the same default item. The loop
     * in createDefaultItems reads indexes 0 to 2 of both, so the arrays must keep that length and
     * order.
     */
    public static int[] iconIds = {R.drawable.homework_homepage, R.drawable.exam_homepage, R.drawable.ic_curriculum};
    public static int[] titleIds = {R.string.huoyan_homework_check, R.string.study_analysis, R.string.problem_answer};

    /**
     * Unrecognised names fall back to the curriculum icon. For example, "main.homeworkCount" gives
     * iconIds[0] and "main.classNotice" gives the notice icon. name must be non-null because
     * equals is called on it.
     */
    public static int iconFor(String name) {
        int iconId = R.drawable.ic_curriculum;
        if(name.equals("main.homework") || name.equals("main.homeworkCount")){
            iconId = iconIds[0];
        }else if(name.equals("main.behavior") || name.equals("main.behaviorCount")){
            iconId = iconIds[1];
        }else if(name.equals("main.score")){
            iconId = iconIds[2];
        }else if(name.equals("main.classNotice")){
            iconId = R.drawable.notice_homepage;
        }
        return iconId;
    }

    public static List<LessonItem> createDefaultItems(){
        List<LessonItem> items = new ArrayList<>();
        for(int i = 0; i < 3; i++){
            LessonItem item = new LearnAnalysisLessonItem();
            if(i ==0){
                item = new HomeworkCheckLessonItem();
            }
            else if(i == 1){
                item = new LearnAnalysisLessonItem();
            } else if(i == 2){
                item = new UrlLessonItem();
            }
            item.iconRes = iconIds[i];
            item.title = MainApplication.getContext().getString(titleIds[i]);
            item.content = "敬请期待……";

            Plugin plugin = new Plugin();
            plugin.jumpUrl = "www.baidu.com";
            item.plugin = plugin;
            items.add(item);
        }
        return items;
    }
}
