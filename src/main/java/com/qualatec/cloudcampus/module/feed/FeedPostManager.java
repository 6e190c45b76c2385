/*
 * Keeps the local ORMLite tables in step with the outcome of feed posts, as a singleton that
 * listens on the default EventBus. When a post succeeds, the locally stored placeholder row under
 * the task's fakeId is replaced by the server's feed. That happens in the feed and grow-record
 * tables, or in the amusement-feed table when the task carries a non-zero amusementId. When a post
 * fails or errors, fakeFeed.flagged is set on the matching placeholder rows instead. Fake-feed
 * check events delete placeholder rows, and each of these paths posts an AmusementFeedEvent after
 * writing.
 */
package com.qualatec.cloudcampus.module.feed;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.event.AmusementFeedEvent;
import com.qualatec.cloudcampus.event.FakeFeedCheckEvent;
import com.qualatec.cloudcampus.event.FeedPostResultEvent;
import com.qualatec.cloudcampus.data.DatabaseHelper;
import com.qualatec.cloudcampus.module.feed.bean.AmusementFeedBean;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.module.feed.bean.GrowRecordBean;
import com.qualatec.cloudcampus.module.feed.task.FeedTask;
import com.qualatec.thrift.cloudcampus.Feed;
import com.qualatec.thrift.cloudcampus.PostFeedRsp;

import java.sql.SQLException;

import de.greenrobot.event.EventBus;

/**
 * 发送Feed管理者，持续监听同步状态的情况
 */
@SuppressWarnings("rawtypes")
public class FeedPostManager {

    private static final String TAG = FeedPostManager.class.getSimpleName();

    /**
     * Created lazily by getInstance. The constructor registers it with EventBus, so event handling
     * starts only with the first getInstance call.
     */
    private static FeedPostManager instance = null;

    private FeedPostManager() {
        // Registration makes the onEventBackgroundThread methods receive posted events on an
        // EventBus background thread; the isRegistered check avoids registering the same object
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    public static FeedPostManager getInstance() {
        // Double-checked creation; the lock is taken on AccountManager.class, so it contends with
        // any other code that locks that class.
        if (instance == null)
            synchronized (AccountManager.class) {
                if (instance == null)
                    instance = new FeedPostManager();
            }
        return instance;
    }

    /**
     * 收到发表feed结果的通知
     */
    public void onEventBackgroundThread(FeedPostResultEvent feedResultEvent) {
        AppLogger.debug(TAG, "get postfeed result:" + feedResultEvent);
        // resultCode 1 is success, 2 a failed status and 3 an error. Both 2 and 3 lead to
        // modifyFeedRetryState, and any other code is ignored.
        if (feedResultEvent.resultCode == 1) {// 发送成功
            AppLogger.debug(TAG, "send feed success");
            PostFeedRsp postFeedRsp = feedResultEvent.postFeedRsp;
            // A success with no response or no feed writes nothing and sends no change
            // notification.
            if (postFeedRsp != null) {
                String fakeId = postFeedRsp.fakeId;
                Feed feed = postFeedRsp.feed;
                if (feed != null) {
                    // 正常feed用另外一种形式来保存、刷新和展现
                    if (feedResultEvent.task.amusementId == 0) {
                        saveFeedBean(fakeId, feed);
                        saveGrowRecord(fakeId, feed);
                    } else {// 为这次精彩活动存在这个task，所以，我们跟踪下feed对应的amusementFeed同步
                        // 保存新的amusementFeed
                        saveAmusementFeed(fakeId, feed, feedResultEvent.task.amusementId);
                    }
                    // Posted even if a save above hit an exception, since the save methods catch
                    // and print it.
                    notifyFeedChanged();
                }
            }
        } else if (feedResultEvent.resultCode == 2) {// 返回状态失败
            AppLogger.debug(TAG, "发送feed失败");
            onSendFailed(feedResultEvent.task);
        } else if (feedResultEvent.resultCode == 3) {// 发送错误
            AppLogger.debug(TAG, "发送feed错误");
            onSendError(feedResultEvent.task);
        }
    }

    public void onEventBackgroundThread(FakeFeedCheckEvent event) {// 删除某条免过滤伪装feed
        AppLogger.debug(TAG, "onEventBackgroundThread: " + event.feedId);
        try {
            // deleteAll clears every row with isFake true in all three tables; otherwise only the
            // row whose id equals event.feedId is removed from each table, where one exists.
            if (event.deleteAll) {// delete all
                DeleteBuilder deleteBuilder = DatabaseHelper.getHelper().getDao(FeedBean.class).deleteBuilder();
                deleteBuilder.where().eq("isFake", true);
                deleteBuilder.delete();
                // 删除自己发的成长记录
                DeleteBuilder deleteBuilder1 = DatabaseHelper.getHelper().getDao(GrowRecordBean.class).deleteBuilder();
                deleteBuilder1.where().eq("isFake", true);
                deleteBuilder1.delete();
                // 删除所有伪装的活动feed
                DeleteBuilder deleteBuilderAmuseFeed = DatabaseHelper.getHelper().getDao(AmusementFeedBean.class).deleteBuilder();
                deleteBuilderAmuseFeed.where().eq("isFake", true);
                deleteBuilderAmuseFeed.delete();
            } else {
                DatabaseHelper.getHelper().getDao(FeedBean.class).deleteById(event.feedId);
                DatabaseHelper.getHelper().getDao(AmusementFeedBean.class).deleteById(event.feedId);
                DatabaseHelper.getHelper().getDao(GrowRecordBean.class).deleteById(event.feedId);
            }
            // for notifying adapter
            EventBus.getDefault().post(new AmusementFeedEvent());
        } catch (SQLException e) {
            // A database error skips the notification, so views keep showing their earlier data.
            e.printStackTrace();
        }
    }

    private void notifyFeedChanged() {// 通知本地数据库改变了
        EventBus.getDefault().post(new AmusementFeedEvent());
    }

    private void saveFeedBean(String fakeId, Feed feed) {
        try {
            FeedBean feedBean = FeedBean.fromFeed(feed);
            Dao<FeedBean, String> feedBeanStringDao = DatabaseHelper.getHelper().getDao(FeedBean.class);
            // For example, if a placeholder stored as "f1" comes back from the server, the new
            // bean takes the placeholder's fakeFeed with isFake false. The "f1" row is then
            // deleted and the server version written.
            FeedBean sourceBean = feedBeanStringDao.queryForId(fakeId);
            if (sourceBean != null && sourceBean.fakeFeed != null) {
                feedBean.isFake = false;
                feedBean.fakeFeed = sourceBean.fakeFeed;
            }
            // Deleting before writing keeps the placeholder from staying beside the server row
            // when their ids differ; createOrUpdate then inserts or overwrites by the new bean's
            // id.
            int effectNum = feedBeanStringDao.delete(sourceBean);
            AppLogger.debug(TAG, "update feedBean effectNum : " + effectNum);
            feedBeanStringDao.createOrUpdate(feedBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveGrowRecord(String fakeId, Feed feed) {
        try {
            // Uses the same replacement steps as saveFeedBean, but the row is built as the current
            // user's grow record.
            GrowRecordBean growRecordBean = GrowRecordBean.fromFeedForCurrentUser(feed);
            Dao<GrowRecordBean, String> growRecordDao = DatabaseHelper.getHelper().getDao(GrowRecordBean.class);
            GrowRecordBean sourceBean = growRecordDao.queryForId(fakeId);
            if (sourceBean != null && sourceBean.fakeFeed != null) {
                growRecordBean.isFake = false;
                growRecordBean.fakeFeed = sourceBean.fakeFeed;
            }
            int effectNum = growRecordDao.delete(sourceBean);
            AppLogger.debug(TAG, "update growRecordDb effectNum : " + effectNum);
            growRecordDao.createOrUpdate(growRecordBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void saveAmusementFeed(String fakeId, Feed feed, long amusementId) {
        // Built outside the try, so an exception from fromFeed leaves this method instead of being
        // caught here.
        AmusementFeedBean amusementFeedBean = AmusementFeedBean.fromFeed(feed, amusementId);
        try {
            Dao<AmusementFeedBean, String> amusementDao = DatabaseHelper.getHelper().getDao(AmusementFeedBean.class);
            // for delete bean fakeFeed
            AmusementFeedBean sourceBean = amusementDao.queryForId(fakeId);
            if (sourceBean != null && sourceBean.fakeFeed != null) {
                amusementFeedBean.isFake = false;
                amusementFeedBean.fakeFeed = sourceBean.fakeFeed;
            }
            // delete source
            int effectNum = amusementDao.delete(sourceBean);
            AppLogger.debug(TAG, "update amusementFeedBean effectNum : " + effectNum);
            // update new amusementFeed
            amusementDao.createOrUpdate(amusementFeedBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发表状态失败
     */
    private void onSendFailed(FeedTask feedTask) {
        // A null task is ignored; apart from the log text, this behaves the same as onSendError.
        if (feedTask != null) {
            AppLogger.debug(TAG, "发送feed失败");
            modifyFeedRetryState(feedTask);
        }
    }

    /**
     * 发表错误
     */
    private void onSendError(FeedTask feedTask) {
        if (feedTask != null) {
            AppLogger.debug(TAG, "发送feed错误");
            modifyFeedRetryState(feedTask);
        }
    }

    /**
     * 更新feed数据库，设置retryPending属性为true，进行重新发送
     */
    private void modifyFeedRetryState(FeedTask task) {
        try {
            // Both lookups use task.fakeId, so only placeholder rows are marked; the grow-record
            // table is not touched here.
            Dao<FeedBean, Long> dao = DatabaseHelper.getHelper().getDao(FeedBean.class);
            FeedBean bean = dao.queryForId(task.fakeId);
            // A row is only written when flagged is not already set, so a repeated failure
            // causes no extra write.
            if (!StringUtils.isNull(bean) && !StringUtils.isNull(bean.fakeFeed) && !bean.fakeFeed.flagged) {
                AppLogger.debug(TAG, "" + TAG + " if inner");
                bean.fakeFeed.flagged = true;
                dao.createOrUpdate(bean);
            }
            // 精彩活动专区feed重新发送
            Dao<AmusementFeedBean, Long> serviceConfigItemStringDao = DatabaseHelper.getHelper()
                    .getDao(AmusementFeedBean.class);
            AmusementFeedBean amusementFeedBean = serviceConfigItemStringDao.queryForId(task.fakeId);
            // Flags the amusement placeholder the same way; the change notification below is
            // posted even when neither row changed.
            if (StringUtils.isNotNull(amusementFeedBean) && StringUtils.isNotNull(amusementFeedBean.fakeFeed)
                    && !amusementFeedBean.fakeFeed.flagged) {
                AppLogger.debug(TAG, "modifyFeedRetryState of amusement feed");
                amusementFeedBean.fakeFeed.flagged = true;
                serviceConfigItemStringDao.createOrUpdate(amusementFeedBean);
            }
            // refresh class Feed;
            notifyFeedChanged();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从本地数据库还原FeedBean的fakeFeed
     */
    public FeedBean restoreFakeFeed(FeedBean feedBean) {
        // Returns null for null input; otherwise it always returns the same object it was given,
        // sometimes with fakeFeed filled from the stored row.
        if (feedBean == null)
            return feedBean;
        try {
            Dao<FeedBean, Long> dao = DatabaseHelper.getHelper().getDao(FeedBean.class);
            if (dao != null) {
                FeedBean localBean = dao.queryForId(feedBean.feedId);
                // Copies only when the incoming bean is not fake and the stored row with that
                // feedId has fakeFeed data, so that local data survives a refresh from the server.
                if (localBean != null && !feedBean.isFake && localBean.fakeFeed != null) {
                    feedBean.fakeFeed = localBean.fakeFeed;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return feedBean;
    }
}
