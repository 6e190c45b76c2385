/*
 * Shows one user's growth records: a header with a cover, an avatar and a camera button sits above
 * a pull-to-refresh XListView that a PagingController pages through. The activity is the
 * controller's DataSource. loadPage asks the server for records, using the saved page context
 * unless refreshing, while getTotalCount, getPage, replaceData and appendData read and write the
 * cached GrowRecordBean rows. When the viewer owns the records, the activity also shows a messages
 * button with an unread tip and the camera button. loadLocalFakeFeeds returns locally stored fake
 * posts only in that case. The list refreshes on start, on any AmusementFeedEvent, and when the
 * request below returns result code 10.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.j256.ormlite.dao.Dao;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.qualatec.appframework.util.DateUtils;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.data.CampusDataStore;
import com.qualatec.cloudcampus.data.DatabaseHelper;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.event.AmusementFeedEvent;
import com.qualatec.cloudcampus.module.feed.bean.FakeFeed;
import com.qualatec.cloudcampus.module.feed.bean.GrowRecordBean;
import com.qualatec.cloudcampus.module.push.CountBean;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.CircleUrlImageView;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.cloudcampus.Feed;
import com.qualatec.thrift.common.CommonPageContext;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * @classNameInChinese : 成长记录
 */
public class GrowRecordActivity extends TitleBarActivity implements PagingController.DataSource<GrowRecordBean> {

    String TAG = GrowRecordActivity.class.getSimpleName();

    /**
     * Request code matched in onActivityResult, where only a result code of 10 for it starts a
     * list refresh.
     */
    private static final int REQUEST_CODE = 100;
    private static final int REQUEST_CODE_UNUSED = 11;

    @Bind(R.id.list)
    XListView mListView;
    private ImageView coverBgView;
    private TextView coverTextView;
    private View cameraView;
    /**
     * The adapter and the PagingController are given this same list instance, so it must be
     * changed in place and never reassigned.
     */
    private List<GrowRecordBean> feedList = new ArrayList<>();
    private BaseAdapter adapter;
    /**
     * Server paging cursor sent with non-refresh loads; null asks for the first page. onCreate
     * restores it from the context saved for this user.
     */
    CommonPageContext pageContext = null;
    /**
     * Owner of the records being shown; 0 means the UserId extra was missing.
     */
    long userId = 0;

    private String userAvatar = "";//用户头像地址
    private String userNickName = "";//用户昵称
    private String userTag = "";// 用户标签


    public GrowRecordActivity() {
        // The adapter is built before onCreate, so initHeaderView can attach it to the list. It is
        // handed this activity twice, once as context and once as owner.
        adapter = new GrowRecordAdapter(this, this, R.layout.activity_grow_record_list_item, feedList);
        Class localClass = Hack.class;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // getLongExtra returns 0 when the extra is absent. That value is boxed into a Long and
        // unboxed again for the comparisons below.
        Long userid = intent.getLongExtra("UserId", 0);
        // A missing user id shows an error toast and finishes the activity.
        if (userid == 0) {
            //参数错误
            ToastUtil.show(R.string.error_app);
            finish();
        }
        userId = userid;

        userAvatar = intent.getStringExtra("UserAvator");
        userNickName = intent.getStringExtra("UserNikeName");
        userTag = intent.getStringExtra("UserTag");

        // Restores the paging cursor saved under the growRecord key for this user, so loading more
        // pages can continue from the stored position.
        CommonPageContextBean bean = CommonPageContextBean.restorePageContext("growRecord", userid);
        if (bean != null) {
            pageContext = bean.context;
        }

        //头部信息的显示
        initHeaderView();

        // The owner check must follow initHeaderView, because cameraView is only assigned there.
        if (userid == AccountManager.getInstance().getUserId()) {
            setRightText("消息");
            showRightTip(CountBean.isNewMsg("feed.newMyFeed"));
            cameraView.setVisibility(View.VISIBLE);
        }
        // The refresh starts only after the adapter and paging controller are attached in
        // initHeaderView.
        startListRefresh();


    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * greenrobot EventBus delivers to this method on the main thread, because isEventBusEnabled
     * returns true. Every non-null AmusementFeedEvent reloads the list from the top.
     */
    public void onEventMainThread(AmusementFeedEvent event) {
        if (event != null) {
            mListView.startRefresh();
        }
    }


    /**
     * Requires mListView to be bound already. The title is changed only when a nickname was passed
     * in.
     */
    public void initHeaderView() {
        if (StringUtils.isNotEmpty((Object) userNickName)) {
            setTitleText(String.format(getString(R.string.activity_group_record_title), userNickName));
        }

        View headerView = getLayoutInflater().inflate(R.layout.activity_grow_record_header, null);
        coverBgView = (ImageView) headerView.findViewById(R.id.grow_record_cover_bg);
        coverTextView = (TextView) headerView.findViewById(R.id.grow_record_cover_text);
        cameraView = headerView.findViewById(R.id.grow_record_cover_camera);
        CircleUrlImageView coverIconView = (CircleUrlImageView) headerView.findViewById(R.id.grow_record_cover_icon);

        View progressView = getLayoutInflater().inflate(R.layout.activity_grow_record_footer, null);


        // The header and footer are added before setAdapter is called.
        mListView.addHeaderView(headerView);
        mListView.addFooterView(progressView);
        mListView.setAdapter(adapter);
        mListView.setPullRefreshEnable(true);
        // The controller is not kept in a field. It receives this activity as its DataSource, plus
        // the list view, and shares the adapter and feedList.
        new PagingController<>(this, mListView, adapter, feedList);

        cameraView.setOnClickListener(new PublishClickListener(this));
        coverIconView.setUrl(userAvatar);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading the unread flag on resume lets the tip update after returning from the
        // message screen.
        if (userId == AccountManager.getInstance().getUserId()) {
            showRightTip(CountBean.isNewMsg("feed.newMyFeed"));
        }

    }


    /**
     * Fills photos with one entry for each photo of the server feed. At each index it prefers the
     * local file from fakeFeed when that file still exists, wrapped with the file scheme, and
     * otherwise uses the server URL. For example, with 3 server photos and 2 fake paths of which
     * only the first exists, the result is the wrapped first path followed by server photos 1 and
     * 2. A null feed adds nothing.
     */
    void collectPhotos(GrowRecordBean bean, List<String> photos) {
        Feed feed = bean.feed;
        FakeFeed fakeFeed = bean.fakeFeed;
        for (int i = 0; feed != null && i < feed.photoList.size(); i++) {
            if (fakeFeed != null && StringUtils.isNotEmpty(fakeFeed.images) && i < fakeFeed.images.size() && new File(fakeFeed.images.get(i)).exists()) {
                photos.add(ImageDownloader.Scheme.FILE.wrap(fakeFeed.images.get(i)));
            } else {
                photos.add(feed.getPhotoList().get(i));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Both the request code and result code 10 must match before the list refreshes.
        if (REQUEST_CODE == requestCode && 10 == resultCode) {
            mListView.startRefresh();
        }
    }

    public void startListRefresh() {
        // The list view may not be bound yet, so the refresh is skipped rather than dereferencing
        // null.
        if (mListView != null) {
            mListView.startRefresh();
        }
    }

    @Override
    public void onTitleBarCreated() {
        showBackButton();
    }


    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        Intent intent = new Intent(this, MineMessageActivity.class);
        startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_grow_record;
    }

    @Override
    public void loadPage(PagingController.PageCallback<GrowRecordBean> pageCallback, boolean refresh) {
        FavoriteListCallback callback = new FavoriteListCallback(this, pageCallback);
        // A refresh sends a null context so the server starts from the first page, and loading
        // more sends the stored cursor.
        CommonPageContext page = refresh ? null : pageContext;
        RequestManager.getInstance().getGrowRecords(callback, page, userId);
    }

    /**
     * For a real, non-fake item, copies the fakeFeed from the cached row with the same feedId, so
     * locally held images survive a server reload. Fake items, items whose cached row has no
     * fakeFeed, and null items come back unchanged. Errors are printed and the item is still
     * returned.
     */
    public GrowRecordBean restoreFakeFeed(GrowRecordBean item) {
        try {
            Dao<GrowRecordBean, Long> feedDao = DatabaseHelper.getHelper().getDao(GrowRecordBean.class);
            if (feedDao != null && item != null) {
                GrowRecordBean bean = feedDao.queryForId(item.feedId);
                if (bean != null && !item.isFake && bean.fakeFeed != null) {
                    item.fakeFeed = bean.fakeFeed;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Returns rows flagged isFake, newest first by time, only when the viewer is the owner. Other
     * viewers and query failures get an empty list.
     */
    final List<GrowRecordBean> loadLocalFakeFeeds() {
        List<GrowRecordBean> result = new ArrayList<>();
        if (AccountManager.getInstance().getUserId() == userId) {
            try {
                result = DatabaseHelper.getHelper().getGrowRecordDao().queryBuilder().orderBy("time", false).where().eq("isFake", true).query();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Colours the number of days since time in the cover text, and does nothing when that count is
     * 0 or less. Users who are neither parent nor teacher get the leader wording. The span runs
     * from just after the first 了 to the first 天, so in a text like …了12天 only 12 is coloured. If
     * 了 is absent the span starts at index 0.
     */
    void showRecordCount(long time) {
        int days = DateUtils.daysSince(time);
        if (days > 0) {
            AccountManager accountManager = AccountManager.getInstance();
            String originText = String.format(!accountManager.isParent() && !accountManager.isTeacher()
                    ? getString(R.string.activity_group_record_count_leader) : getString(R.string.activity_group_record_count), days);
            int fromIndex = originText.indexOf("了") + 1;
            int toIndex = originText.indexOf("天");
            SpannableString sString = new SpannableString(originText);
            sString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffce0c")), fromIndex, toIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            coverTextView.setText(sString);
        }
    }

    // ================ DataSource ==================

    @Override
    public int getTotalCount() {
        // Counts every cached GrowRecordBean row, whatever its user, while getPage filters by
        // userId.
        return CampusDataStore.getInstance().countTable(GrowRecordBean.class);
    }

    @Override
    public List<GrowRecordBean> getPage(long loadedCount, long pageSize) {
        List<GrowRecordBean> cache = null;
        try {
            // Returns one window of this user's cached rows with no explicit ordering. The result
            // is null if the query fails.
            cache = DatabaseHelper.getHelper().getGrowRecordDao().queryBuilder().offset(loadedCount).limit(pageSize).where().eq("userId", userId).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return cache;
    }

    @Override
    public void replaceData(List<GrowRecordBean> data) {
        try {
            Dao<GrowRecordBean, Long> feedDao = DatabaseHelper.getHelper().getGrowRecordDao();
            // This user's cached rows are deleted before the new page is appended. If the query or
            // delete throws, appendData is not reached.
            List<GrowRecordBean> pgDatas = feedDao.queryForEq("userId", userId);
            feedDao.delete(pgDatas);
            appendData(data);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void appendData(List<GrowRecordBean> data) {
        try {
            // Saves the rows through SaveRecordsTask inside a single ORMLite callBatchTasks call
            // on the feed DAO. Any exception is only printed.
            DatabaseHelper.getHelper().getFeedDao().callBatchTasks(new SaveRecordsTask(this, data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
