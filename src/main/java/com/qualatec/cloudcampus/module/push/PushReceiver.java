/*
 * Receives XG push messages and turns their custom content into a Thrift Count handed to a
 * PushHandler. onTextMessage passes the message parts to handleMessage, which parses the custom
 * JSON and picks the Base64 payload under Msg or else Notice. For Notice only, it asks
 * isAppBackground whether the notice should go to the status bar. showPush then decodes the
 * payload and dispatches it to the handler chosen for that Count, and the other receiver callbacks
 * do nothing.
 */
package com.qualatec.cloudcampus.module.push;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.util.Base64;

import com.google.common.base.Optional;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.module.push.handler.PushHandler;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.thrift.plugin.Count;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.util.List;

import org.apache.thrift.TBase;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * @desc 腾讯推送的监听器，收到消息会通过onTextMessage接口回调
 */
public class PushReceiver extends XGPushBaseReceiver {
    public static final String TAG = PushReceiver.class.getSimpleName();
    private static final String MSG_KEY = "Msg";// 红点
    private static final String NOTICE_KEY = "Notice";// 通知

    public PushReceiver() {
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult xgPushRegisterResult) {
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String s) {
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String s) {
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {
    }

    /**
     * 推送消息回调
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        AppLogger.debug(TAG, "onTextMessage XGPushTextMessage:" + message);
        // A null context or message is dropped silently.
        if (context != null && message != null) {
            String title = message.getTitle();
            String content = message.getContent();
            String customContent = message.getCustomContent();
            handleMessage(context, title, content, customContent);
        }
    }

    /**
     * format customContent: [{"Msg" : "${base64}", "Notice" : "${base64}"}]
     * <br\>Msg类型为红点通知，Notice为消息通知
     */
    private void handleMessage(Context context, String title, String content, String customContent) {
        if (StringUtils.isNotEmpty(customContent)) {
            try {
                // Stays empty when neither key holds a value, and showPush then does nothing.
                String msgBase64 = "";
                boolean showDrop2Bar = false;

                JSONObject obj = parseCustomContent(customContent);
                if (obj != null) {
                    // Msg wins when both keys hold values; isNull is also true for an explicit
                    // JSON null, so {"Msg":null,"Notice":"..."} takes the Notice branch.
                    if (!obj.isNull(MSG_KEY)) {
                        msgBase64 = obj.getString(MSG_KEY);
                    } else if (!obj.isNull(NOTICE_KEY)) {
                        msgBase64 = obj.getString(NOTICE_KEY);
                        // Msg payloads always pass false, so they never ask for a status-bar
                        // notice.
                        showDrop2Bar = isAppBackground(context);// 只有Notice下才判断app是否在前台
                    }
                }
                showPush(context, title, content, msgBase64, showDrop2Bar);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            AppLogger.error(TAG, "wrong info for push customContent");
        }
    }

    private JSONObject parseCustomContent(String customContent) {
        JSONObject obj = null;
        try {
            // 自定义的数据格式customContent，目前是[{"Msg" : "${base64}", "Notice" : "${base64}"}]
            Object json = new JSONTokener(customContent).nextValue();
            // A bare object is used as is and an array yields its first element, so [{"Msg":...}]
            // and {"Msg":...} are handled alike.
            if (json instanceof JSONObject) {
                obj = (JSONObject) json;
            } else if (json instanceof JSONArray) {
                JSONArray jsonArray = (JSONArray) json;
                // An empty array, any other JSON value, or a parse error (including a first array
                // element that is not an object) leaves null.
                if (jsonArray.length() > 0) {
                    obj = jsonArray.getJSONObject(0);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    private void showPush(Context context, String title, String content, String msgBase64, boolean showDrop2Bar) {
        if (StringUtils.isNotEmpty(msgBase64)) {
            // The payload is a Base64 string of a Thrift-encoded Count; a null decode result is
            // skipped.
            byte[] rawPush = Base64.decode(msgBase64, Base64.DEFAULT);
            TBase pushBase = ThriftCodec.decode(rawPush, Count.class);
            if (pushBase != null) {
                Count pushObj = (Count) pushBase;
                // A Count with no matching handler is ignored without a log line.
                Optional<PushHandler> handleOpt = PushHandler.getHandler(pushObj);
                if (handleOpt.isPresent()) {
                    AppLogger.debug(TAG, "receiver push title:" + title + ",content:" + content + ",showNotice:" + showDrop2Bar + ",push:" + pushObj);
                    handleOpt.get().handle(context, title, content, showDrop2Bar, pushObj);
                }
            }
        }
    }

    /**
     * app是否在后台
     */
    private boolean isAppBackground(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the top task is checked: if its top activity belongs to another package, the
            // app is in the background.
            List<ActivityManager.RunningTaskInfo> runningTaskInfoList = am.getRunningTasks(1);
            if (!runningTaskInfoList.isEmpty()) {
                ComponentName name = runningTaskInfoList.get(0).topActivity;
                if (!name.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
            // Since Android 5 the task list holds only this app's own tasks, so with this app's
            // task on top the importance of its process decides.
            List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
            // No matching process entry, or any exception, falls through to false, so the app is
            // treated as foreground and showDrop2Bar stays false.
            if (processInfoList != null) {
                for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                    if (context.getPackageName().equals(info.processName)) {
                        // Any importance other than foreground, such as visible or service, counts
                        // as background.
                        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
