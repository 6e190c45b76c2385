/*
 * Shows the current user's feed messages in a pull-to-refresh XListView paged by a
 * PagingController, with the activity itself as DataSource. loadPage fetches pages from the
 * server, starting from the page context saved under myFeed unless refreshing. The other
 * DataSource methods keep the MiniFeedBean table as the local cache. initViews wires the adapter
 * and controller, shows the empty view, starts a refresh and clears the new-message count. The
 * right title button asks the server to clean all messages, and updateClearButton enables it only
 * while messages are listed.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.j256.ormlite.dao.Dao;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.data.DatabaseHelper;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.module.feed.bean.MiniFeedBean;
import com.qualatec.cloudcampus.module.push.PushCountHelper;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.ui.base.BaseActivity;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.util.ScreenUtil;
import com.qualatec.cloudcampus.util.SpanUtils;
import com.qualatec.cloudcampus.util.UserNicknameUtils;
import com.qualatec.cloudcampus.view.RichTextView;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.cloudcampus.FeedOperation;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.common.CommonPageContext;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 类的描述：我的消息列表界面
 */
public class MineMessageActivity extends TitleBarActivity implements PagingController.DataSource<MiniFeedBean> {
    /**
     * The log tag uses BaseActivity's simple name, not this class's.
     */
    static final String TAG = BaseActivity.class.getSimpleName();


    private static final int REQUEST_CODE_UNUSED = 11;

    @Bind(R.id.xlv_mine_message)
    XListView mXListView;
    @Bind(R.id.mine_message_empty_view_fl)
    FrameLayout emptyLayout;

    private PagingController pageHelper;
    /**
     * The adapter and pageHelper share this list instance, so it must be changed in place.
     */
    List<MiniFeedBean> messageList = new ArrayList<>();
    /**
     * Written by updateClearButton and mirrors whether the clear button is enabled.
     */
    private boolean hasMessages = false;
    /**
     * Built at field initialisation so it is ready when initViews attaches it.
     */
    SingleLayoutListAdapter<MiniFeedBean> adapter = new MiniFeedAdapter(this, this, R.layout.activity_mine_message_item_new, messageList);
    /**
     * Server paging cursor for non-refresh loads, restored in initData; null means the first page.
     */
    CommonPageContext pageContext = null;

    public MineMessageActivity() {
        Class localClass = Hack.class;
    }

    @Override
    public void onTitleBarCreated() {
        setTitleRes(R.string.mine_title_message);
        setRightText(R.string.mine_title_clear);
        // The clear button starts in the grey colour, and updateClearButton switches it to primary
        // once messages exist.
        setRightTextColor(getResources().getColor(R.color.clear_text_color));
        showBackButton();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_message;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

        // Restores the cursor saved under myFeed for the signed-in user.
        CommonPageContextBean bean = CommonPageContextBean.restorePageContext("myFeed", AccountManager.getInstance().getUserId());
        if (bean != null) {
            pageContext = bean.context;
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        mXListView.setAdapter(adapter);
        mXListView.setPullRefreshEnable(true);

        // Hidden first; updateEmptyView below decides the real state.
        emptyLayout.setVisibility(View.GONE);

        pageHelper = new PagingController<>(this, mXListView, adapter, messageList);

        // messageList is still empty at this point, so the empty view shows until loaded data
        // arrives.
        updateEmptyView();

        refreshList();

        // Clears the feed.newMyFeed count, the same key GrowRecordActivity reads for its unread
        // tip.
        PushCountHelper.clearCount("feed.newMyFeed");
    }

    final void updateEmptyView() {
        if (StringUtils.isEmpty(messageList)) {// show empty
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    public void refreshList() {
        if (mXListView != null) {
            // Posting queues the refresh on the UI thread after the current work, such as laying
            // out the list, finishes.
            mXListView.post(new RefreshListRunnable(this));
        }
    }

    public void updateClearButton() {
        int textColor = getResources().getColor(R.color.clear_text_color);
        // A null or empty list counts as having no messages, which disables the button and uses
        // the grey colour.
        hasMessages = !(messageList == null || messageList.size() == 0);
        setRightTextEnabled(hasMessages);
        setRightTextColor(hasMessages ? getResources().getColor(R.color.primary) : textColor);
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        long userId = AccountManager.getInstance().getUserId();
        // Sends a CleanMessages operation for the signed-in user, and DeleteMessageCallback
        // handles the response.
        RequestManager.getInstance().sendPostFeedAction(new DeleteMessageCallback(this), FeedOperation.CleanMessages, userId);
    }


    /**
     * Builds the text source nickname, then the reply word, then target nickname, with both names
     * clickable. The reply part appears only when the target has a nickname. The 13dp size covers
     * from startIndex to one before the end of the reply word. For example, if the source text is
     * 3 characters, the reply word fills 3 to 7 and the span covers 3 to 6, leaving its trailing
     * space unsized. sourceInfo must not be null.
     */
    final void bindContent(RichTextView textView, UserInfo sourceInfo, UserInfo targetInfo) {
        String nickname = UserNicknameUtils.getNickname(sourceInfo);
        String targetNickname = UserNicknameUtils.getNickname(targetInfo);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(SpanUtils.userClickText(this, nickname, sourceInfo.userId));
        if (StringUtils.isNotEmpty(targetNickname) && StringUtils.isNotEmpty(targetInfo)) {
            String reply = " 回复 ";
            int startIndex = stringBuilder.length();
            stringBuilder.append(reply);
            int endIndex = stringBuilder.length() - 1;
            stringBuilder.append(SpanUtils.userClickText(this, targetNickname, targetInfo.userId));
            stringBuilder.setSpan(new AbsoluteSizeSpan(ScreenUtil.dipToPx(13.0F)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(stringBuilder);
        SpanUtils.linkify(textView);
    }


    // ----------- DataSource interface implement ----------


    @Override
    public void loadPage(PagingController.PageCallback pageCallback, boolean refresh) {
        MineMessageLoadCallback callback = new MineMessageLoadCallback(this, pageCallback);
        CommonPageContext page = refresh ? null : pageContext;
        // A refresh sends a null context so paging restarts, and a later load sends the stored
        // cursor.
        RequestManager.getInstance().getMyFeedMessages(callback, page);
    }

    @Override
    public int getTotalCount() {
        int result = 0;
        try {
            // The row count is cast from long to int. If the query fails, the total stays 0.
            result = (int) DatabaseHelper.getHelper().getMiniFeedDao().countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public List<MiniFeedBean> getPage(long loadedCount, long pageSize) {
        List<MiniFeedBean> cache = null;
        try {
            // Returns one window of cached messages, newest first by time. The result is null if
            // the query fails.
            cache = DatabaseHelper.getHelper().getMiniFeedDao().queryBuilder().orderBy("time", false).offset(loadedCount).limit(pageSize).query();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return cache;
    }

    @Override
    public void replaceData(List<MiniFeedBean> data) {
        try {
            Dao<MiniFeedBean, Long> feedDao = DatabaseHelper.getHelper().getMiniFeedDao();
            // Deletes every cached message, then writes the new page row by row. An exception
            // stops the loop and is only printed.
            List<MiniFeedBean> pages = feedDao.queryForAll();
            feedDao.delete(pages);
            for (MiniFeedBean row : data) {
                feedDao.createOrUpdate(row);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void appendData(List<MiniFeedBean> data) {
        try {
            for (MiniFeedBean row : data) {
                // createOrUpdate updates a row whose id already exists instead of adding a
                // duplicate.
                DatabaseHelper.getHelper().getMiniFeedDao().createOrUpdate(row);

            }

        } catch (SQLException e) {
            e.printStackTrace();
        }


    }
}
