/*
 * Decides whether a count key has something new and classifies keys by substring, so one key can
 * match several kinds, for example a key containing both main and feed. Main keys take their count
 * from the plugin stored in CampusDataStore, and other keys from the CountBean flag. clearCount
 * asks the server to clear and leaves local cleanup to ClearCountCallback.
 */
package com.qualatec.cloudcampus.module.push;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.data.CampusDataStore;
import com.qualatec.cloudcampus.module.plugin.MainPluginBean;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.plugin.Count;
import com.qualatec.thrift.plugin.CountType;

public class PushCountHelper {


    static final String TAG = PushCountHelper.class.getSimpleName();

    public static boolean hasNewCount(String pluginKey) {
        if (isMainKey(pluginKey)) {
            MainPluginBean pluginBean = CampusDataStore.getInstance().findPlugin(pluginKey);
            // A main key with no stored plugin counts as nothing new.
            return pluginBean != null && hasValidCount(pluginBean.plugin.getCount());
        }

        return CountBean.isNewMsg(pluginKey);
    }

    public static void clearCount(String countKey) {
        // Local state changes only after the server confirms; nothing is cleared here.
        RequestManager.getInstance().clearCount(new ClearCountCallback(countKey), countKey);
    }

    public static boolean isFeedKey(String key) {
        return StringUtils.isNotEmpty(key) && key.contains("feed");
    }

    public static boolean isFeedEntry(String key) {
        return StringUtils.isNotEmpty(key) && key.contains("feed");
    }

    public static boolean isConfigKey(String key) {
        return StringUtils.isNotEmpty(key) && key.contains("config");
    }

    public static boolean isMainKey(String key) {
        return StringUtils.isNotEmpty(key) && key.contains("main");
    }

    public static boolean isLessonKey(String key) {
        return StringUtils.isNotEmpty(key) && key.contains("lesson");
    }

    public static boolean isProfileKey(String key) {
        return StringUtils.isNotEmpty(key) && key.contains("profile");
    }

    public static boolean isNewsEnterKey(String key) {
        return StringUtils.isNotEmpty(key) && key.contains("news.enter");
    }

    public static boolean isAmusementEnterKey(String key) {
        return StringUtils.isNotEmpty(key) && key.contains("amusement.enter");
    }

    public static boolean isAppUpdateKey(String key) {
        return StringUtils.isNotEmpty(key) && key.contains("app.update");
    }

    public static boolean hasValidCount(Count count) {
        return !isEmptyCount(count);
    }

    public static boolean isEmptyCount(Count count) {
        // && binds tighter than ||, so a count is empty when it is null, typed Null, has an empty
        // value, or is numeric with value "0"; a numeric "3" or a non-numeric "0" is valid.
        return count == null || count.getType() == CountType.CountType_Null || StringUtils.isEmpty(count.getValue())
                || count.getType() == CountType.CountType_Num && "0".equals(count.getValue());
    }
}
