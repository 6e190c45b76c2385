/*
 * Base class for the tiles in the lesson section: each subclass decides what opening the tile
 * does, and the shared fields hold what is drawn. fromPlugins turns server plugins into items. It
 * picks a subclass from the plugin key, then copies the plugin's key, icon URL, title, content and
 * count. It marks the item badged when PushCountHelper accepts that count as valid.
 */
package com.qualatec.cloudcampus.module.lesson.item;

import android.content.Context;

import com.qualatec.appframework.log.AppLogger;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.module.push.PushCountHelper;
import com.qualatec.thrift.plugin.Count;
import com.qualatec.thrift.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:     课程栏目条目
 */
public abstract class LessonItem {

    public String key;
    public int iconRes;
    public String iconUrl;
    public String title;
    public String content;
    public Count count;
    public boolean badged;
    public Plugin plugin;

    public abstract void open(Context context);

    /**
     * Builds one item per usable plugin in the same order as the given list; plugins that give no
     * item are skipped. An empty list gives an empty list.
     */
    public static List<LessonItem> fromPlugins(List<Plugin> pluginList){
        List<LessonItem> itemList = new ArrayList<>();
        for(Plugin plugin : pluginList){
            LessonItem item = fromPlugin(plugin);
            if(item != null){
                itemList.add(item);
            }
        }
        return itemList;
    }

    /**
     * Returns null when createItem yields no item, and fromPlugins drops that null. The count is
     * copied only when the plugin has one set; otherwise count stays null.
     */
    private static LessonItem fromPlugin(Plugin plugin){
        LessonItem item = createItem(plugin);
        if(item == null){
            return null;
        }
        item.key = plugin.getKey();
        item.iconUrl = plugin.getIconUrl();
        item.title = plugin.getTitle();
        item.content = plugin.getContent();
        if(plugin.isSetCount()){
            item.count = plugin.getCount();
        }
        item.plugin = plugin;
        // badged becomes true only when a count is present and valid; UrlLessonItem reads it on
        // open to decide whether to clear the pushed count.
        if(item.plugin.isSetCount()){
            if(PushCountHelper.hasValidCount(item.plugin.getCount())){
                item.badged = true;
            }
        }
        return item;
    }

    private static LessonItem createItem(Plugin plugin){
        LessonItem item = null;
        if(plugin != null){
            // A null plugin yields no item. The two known keys map to fixed screens. Any other key
            // becomes a web item only when it has a non-empty jump URL; otherwise it is logged and
            // null is returned.
            switch (plugin.getKey()){
                case "lesson.zyjc":
                    item = new HomeworkCheckLessonItem();
                    break;
                case "lesson.xqfx":
                    item = new LearnAnalysisLessonItem();
                    break;
                default:
                    if(StringUtils.isNotEmpty(plugin.getJumpUrl())){
                        item = new UrlLessonItem();
                    }else{
                        AppLogger.error("lesson item error" + plugin);
                    }
                    break;
            }
        }
        return item;
    }

}
