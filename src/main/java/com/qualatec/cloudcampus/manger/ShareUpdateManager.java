/*
 * Gathers the app's use of Umeng services in one lazily created singleton: app updates, user
 * feedback, social sharing and online configuration. Updates run either reactively through
 * checkUpdateObservable, whose UpdateCheckOnSubscribe, UpdateCheckAction and
 * UpdateResponseListener write hasNewVersion, updateInfo and updateResult back into this object,
 * or directly through checkUpdate, which asks before using mobile data and downloads as soon as
 * Umeng finds a version. Feedback goes through one default conversation created in the
 * constructor, with an unread flag kept in CacheUtil. Sharing needs the share fields set first,
 * since share and shareTo rebuild handlers and content from them on each call.
 */
package com.qualatec.cloudcampus.manger;

import android.app.Activity;
import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.appframework.util.NetworkUtil;
import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ShareUpdateManager {
    static final String tag = ShareUpdateManager.class.getSimpleName();

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ShareUpdateManager instance = null;

    private ShareUpdateManager() {
        com.umeng.update.UmengUpdateAgent.setUpdateCheckConfig(true);
        // The conversation is built from the application context, so it outlives any single
        // activity and every feedback method here uses this one object.
        feedbackAgent = new com.umeng.fb.FeedbackAgent(MainApplication.getApplication()).getDefaultConversation();
        Class<Hack> hackClass = Hack.class;
    }
    private com.umeng.fb.model.Conversation feedbackAgent;

    public static ShareUpdateManager getInstance() {
        if (instance == null) {
            synchronized (ShareUpdateManager.class) {
                if (instance == null) {
                    instance = new ShareUpdateManager();
                }

            }
        }
        return instance;
    }

    /**
     * Non-static inner class, so instances are made as manager.new UpdateResult(...), as
     * UpdateResponseListener does.
     */
    public class UpdateResult {
        public boolean needUpdate;
        public String updateTitle;
        public String updateContent;

        public UpdateResult(boolean needUpdate, String updateTitle, String updateContent) {
            this.needUpdate = needUpdate;
            this.updateTitle = updateTitle;
            this.updateContent = updateContent;
            Class<Hack> hackClass = Hack.class;
        }
    }

    /**
     * Set to true by UpdateResponseListener and back to false by emitNoUpdate; it gates
     * installUpdate and the cached answer in doSubscribe.
     */
    boolean hasNewVersion = false;
    /**
     * Left in place when emitNoUpdate runs, so it may hold an old result; readers check
     * hasNewVersion first.
     */
    UpdateResult updateResult = null;

    com.umeng.update.UpdateResponse updateInfo = null;

    public void installUpdate() {
        // Downloads from the cached UpdateResponse; without a prior successful check this does
        // nothing.
        if (hasNewVersion) {
            com.umeng.update.UmengUpdateAgent.startDownload(MainApplication.getApplication(), updateInfo);
        }
    }

    public boolean isUpdateAvailable() {
        return hasNewVersion;
    }

    public Observable<ShareUpdateManager.UpdateResult> checkUpdateObservable(final Context context, final boolean isForce) {
        // Each subscription runs a new check; the stream emits an UpdateResult, or null when there
        // is no update or the request fails, and then completes.
        return Observable.create(new UpdateCheckOnSubscribe(this, isForce, context));
    }

    public void checkUpdate(final Context context) {
        // On Wi-Fi the update starts at once; otherwise WifiDialogCallback starts it only when the
        // user confirms the dialog.
        if (NetworkUtil.isWifiConnected(context)) {
            startUpdate(context);
        } else {
            DialogUtils.showConfirmDialog(context, "版本更新", "当前没有wifi连接，" +
                    "是否使用移动数据流量下载新版本？", new WifiDialogCallback(this,context));
        }
    }

    void startUpdate(final Context context) {
        // Both update flows call setDefault and then set their own listener on the same static
        // agent; here the listeners are registered before update(context) so its answer reaches
        // UpdateDownloadListener, which downloads without a popup.
        com.umeng.update.UmengUpdateAgent.setDefault();
        com.umeng.update.UmengUpdateAgent.setUpdateAutoPopup(false);
        com.umeng.update.UmengUpdateAgent.setUpdateOnlyWifi(false);
        com.umeng.update.UmengUpdateAgent.setUpdateListener(new UpdateDownloadListener(this,context));
        com.umeng.update.UmengUpdateAgent.setDownloadListener(new UpdateProgressListener(this,context));
        //友盟进行更新
        com.umeng.update.UmengUpdateAgent.update(context);
    }

    public void fetchFeedbackReplies(final Context context) {
        // Results go to FeedbackListener, which only raises the unread flag; the replies
        // themselves can be read through getFeedbackReplies.
        feedbackAgent.sync(new FeedbackListener(this,context));
    }

    public void submitFeedback(String content, com.umeng.fb.SyncListener listener) {
        // The reply is added to the shared conversation before sync runs, so it is already there
        // when syncing; the unread flag is set on this path only if the caller's listener does so.
        feedbackAgent.addUserReply(content);
        feedbackAgent.sync(listener);
    }

    /**
     * Entries whose content contains "学校合作注册" are always dropped, even developer replies.
     * Developer replies are kept. Other entries are kept only if the content contains the user id as
     * text, so user 12
     * also matches text holding 123. With no user, only developer replies remain.
     */
    public List<com.umeng.fb.model.Reply> getFeedbackReplies() {
        List<com.umeng.fb.model.Reply> replies = new ArrayList<>();
        UserInfo user = AccountManager.getInstance().getUserInfo();
        for (com.umeng.fb.model.Reply comment : feedbackAgent.getReplyList()) {
            if (comment.content.contains("学校合作注册")) {
                continue;
            }
            if ("dev_reply".equals(comment.type)) {
                replies.add(comment);
            }else if (user != null && comment.content.contains(user.getUserId() + "")) {
                replies.add(comment);
            }
        }
        return replies;
    }

    /**
     * Must match the literal "hasFeedback" that FeedbackListener writes directly rather than
     * through this constant.
     */
    private static final String feedbackFlagKey = "hasFeedback";

    /**
     * 返回true表示还有未读的意见反馈
     */
    public boolean hasFeedbackFlag(Context context) {
        // Reads what FeedbackListener stored; it stays true until clearFeedbackFlag removes the
        // key.
        return CacheUtil.getBoolean(context,ShareUpdateManager.feedbackFlagKey);
    }

    /**
     * 清除意见反馈的未读标志
     */
    public void clearFeedbackFlag(Context context) {
        CacheUtil.remove(context,ShareUpdateManager.feedbackFlagKey);
    }

    // ----------------  Share ------------------------
    public static final String shareServiceName = "com.umeng.share";

    public static final String shareTitleKey = "share_title";
    public static final String shareContentKey = "share_content";
    public static final String shareTargetUrlKey = "share_target_url";
    public static final String shareImageUrlKey = "share_image_url";

    public static final String aboutUrlKey = "url_about";
    public static final String scoreDetailUrlKey = "url_score_detail";
    public static final String creditRuleUrlKey = "url_credit_rule";
    public static final String gardenRankRuleUrlKey = "config_garden_rank_rule_url";
    public static final String curriculumPluginUrlKey = "config_curriculum_plugin_url";

    /**
     * Replaced on every initShare call, so share and shareTo run initShare before touching it.
     */
    private UMSocialService socialService;

    public void share(Activity activity) {
        initShare(activity);

        // setPlatforms chooses the four targets offered and setPlatformOrder fixes their order in
        // the panel opened below.
        socialService.getConfig().setPlatforms(com.umeng.socialize.bean.SharePlatform.WEIXIN,
                com.umeng.socialize.bean.SharePlatform.WEIXIN_CIRCLE,
                com.umeng.socialize.bean.SharePlatform.QQ, com.umeng.socialize.bean.SharePlatform.QZONE);
        socialService.getConfig().setPlatformOrder(
                com.umeng.socialize.bean.SharePlatform.WEIXIN,
                com.umeng.socialize.bean.SharePlatform.WEIXIN_CIRCLE,
                com.umeng.socialize.bean.SharePlatform.QQ,
                com.umeng.socialize.bean.SharePlatform.QZONE
        );

        socialService.openShare(activity, false);
    }

    public void initShare(Activity activity) {
        // Each call fetches the service under the fixed name, re-adds the QQ, QZone and WeChat
        // handlers, then re-applies the current share fields.
        socialService = com.umeng.socialize.controller.UMServiceFactory.getUMSocialService(shareServiceName);
        initPlatformConfig(activity);
        applyShareData(activity, socialService);
    }

    private void initPlatformConfig(Activity activity) {
        initQqConfig(activity);
        initWxConfig(activity);
    }

    private void initQqConfig(Activity activity) {
        String appId = activity.getResources().getString(R.string.qq_share_id);
        String appKey = activity.getResources().getString(R.string.qq_share_key);
        // 添加QQ支持
        com.umeng.socialize.sso.UMQQSsoHandler qqHandler = new com.umeng.socialize.sso.UMQQSsoHandler(activity, appId, appKey);
        qqHandler.addToSocialSDK();
        // 添加QZone平台
        com.umeng.socialize.sso.QZoneSsoHandler qZoneSsoHandler = new com.umeng.socialize.sso.QZoneSsoHandler(activity, appId, appKey);
        qZoneSsoHandler.addToSocialSDK();
    }

    /**
     * Both handlers use the same id and secret. Only the second one sets setToCircle(true).
     */
    private void initWxConfig(Activity activity) {
        String appId = activity.getResources().getString(R.string.wx_share_id);
        String appSecret = activity.getResources().getString(R.string.wx_share_secret);
        com.umeng.socialize.weixin.controller.UMWXHandler wxHandler = new com.umeng.socialize.weixin.controller.UMWXHandler(activity, appId, appSecret);
        wxHandler.addToSocialSDK();
        // 添加微信朋友圈
        com.umeng.socialize.weixin.controller.UMWXHandler wxCircleHandler = new com.umeng.socialize.weixin.controller.UMWXHandler(activity, appId, appSecret);
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();
    }

    private String shareTitle;
    private String shareContent;
    private String shareTargetUrl;
    private String shareImageUrl;

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareTargetUrl(String shareTargetUrl) {
        this.shareTargetUrl = shareTargetUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    /**
     * Reads the four share fields as they are at this moment; null fields are passed on as null.
     * An empty image URL falls back to the bundled app_share_logo, and the same image object is
     * attached to all four platform contents.
     */
    private void applyShareData(Activity activity, UMSocialService socialService) {
        UMediaObject image = null;
        if (StringUtils.isEmpty(shareImageUrl)) {
            image = new com.umeng.socialize.media.ImageMedia(activity,R.drawable.app_share_logo);
        } else {
            image = new com.umeng.socialize.media.ImageMedia(activity,shareImageUrl);
        }
        //微信
        com.umeng.socialize.weixin.media.WeiXinShareContent wxContent = new com.umeng.socialize.weixin.media.WeiXinShareContent();
        wxContent.setTitle(shareTitle);
        wxContent.setShareContent(shareContent);
        wxContent.setTargetUrl(shareTargetUrl);
        wxContent.setShareMedia(image);
        socialService.setShareMedia(wxContent);
        //朋友圈内容设置
        com.umeng.socialize.weixin.media.CircleShareContent circleContent = new com.umeng.socialize.weixin.media.CircleShareContent();
        circleContent.setTitle(shareTitle);
        circleContent.setShareContent(shareContent);
        circleContent.setTargetUrl(shareTargetUrl);
        circleContent.setShareMedia(image);
        socialService.setShareMedia(circleContent);
        //qq
        com.umeng.socialize.media.QQShareContent qqContent = new com.umeng.socialize.media.QQShareContent();
        qqContent.setTitle(shareTitle);
        qqContent.setShareContent(shareContent);
        qqContent.setTargetUrl(shareTargetUrl);
        qqContent.setShareMedia(image);
        socialService.setShareMedia(qqContent);
        //qq空间
        com.umeng.socialize.media.QZoneShareMedia qzoneContent = new com.umeng.socialize.media.QZoneShareMedia();
        qzoneContent.setTitle(shareTitle);
        qzoneContent.setShareContent(shareContent);
        qzoneContent.setTargetUrl(shareTargetUrl);
        qzoneContent.setShareMedia(image);
        socialService.setShareMedia(qzoneContent);
    }

    public String getOnlineConfig(Context context, String key) {
        return com.umeng.analytics.MobclickAgent.getConfigParams(context, key);
    }

    public String getConfigOrDefault(Context context, String key, String defaultValue) {
        // Goes through getInstance rather than this; with one instance the answer is the same.
        // Example: an online value StringUtils.isNotEmpty rejects, such as an empty string, yields
        // defaultValue, while "x" is returned as is.
        String value = ShareUpdateManager.getInstance().getOnlineConfig(context, key);
        if (StringUtils.isNotEmpty(value)) {
            return value;
        } else {
            return defaultValue;
        }
    }

    public void shareTo(Activity context, com.umeng.socialize.bean.SharePlatform platform, SocializeListeners.SnsPostListener listener) {
        // initShare runs first so the service and content are fresh; the platform list is then
        // narrowed to the one target and the share is posted straight to it, with the result going
        // to listener.
        initShare(context);
        socialService.getConfig().setPlatforms(new com.umeng.socialize.bean.SharePlatform[]{platform});
        socialService.postShare(context, platform,listener);
    }
}
