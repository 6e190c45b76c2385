/*
 * Shows the signed-in student's or parent's exam results as a paged list. Data comes from the
 * server through loadPage and ExamSumCallback into PagingController, which caches pages in the
 * local ExamBean table via replaceData or appendData. The controller reads them back through
 * getTotalCount and getPage. Each row shows an exam's name, time and a grid of scores whose labels
 * come from actionNames, a map built from the exam configs and rebuilt when configs reload.
 */
package com.qualatec.cloudcampus.module.score;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.qualatec.appframework.BaseApplication;
import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.config.type.ExamConfigManager;
import com.qualatec.cloudcampus.data.BaseDao;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.module.push.PushCountHelper;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.LineGridView;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.cloudcampus.ExamConfig;
import com.qualatec.thrift.cloudcampus.UpdateType;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.cloudcampus.UserRole;
import com.qualatec.thrift.common.CommonPageContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreActivity extends TitleBarActivity   implements PagingController.DataSource<ExamBean> {

    static final String TAG = ScoreActivity.class.getSimpleName();

    @Bind(R.id.list_score)
    XListView mListView;

    //if there is no data ,into this view
    @Bind(R.id.ll_behavior_isEmpty)
    View mContainer;

    /**
     * Server paging cursor. loadPage sets it from the saved "exam" context, and ExamSumCallback
     * replaces it after each successful response.
     */
    CommonPageContext pageContext;

    @Override
    public void onTitleBarCreated() {
        this.showBackButton();
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        UserRole currentRole = AccountManager.getInstance().getRole();
        if (currentRole != null) {
            if (currentRole.equals(UserRole.Student)) {
                setTitleText(userInfo.nickName +"的考试成绩");
            }
            else if (currentRole.equals(UserRole.Parent)) {
                setTitleText(userInfo.familyName+"的考试成绩");
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        examList = new ArrayList<>();
        examStore = new BaseDao<ExamBean, Long>(ExamBean.class);
        actionNames = new HashMap<Long, String>();
        reloadActionNames();
    }


    private PagingController<ExamBean> listHelper;
    private BaseDao<ExamBean,Long> examStore;
    private List<ExamBean> examList;
    Map<Long,String> actionNames;

    private void reloadActionNames()  {
        List<ExamConfig> configs = ExamConfigManager.getInstance().getExamConfigs();
        cacheActionNames(configs);
    }


    @Override
    public void onConfigLoaded() {
        super.onConfigLoaded();
        reloadActionNames();
        listHelper.stopRefreshing();
    }

    /**
     * Adds or overwrites one entry per config, mapping actionId to value. Entries are never
     * removed, and a null list leaves the map unchanged.
     */
    private   void cacheActionNames(List<ExamConfig> configs) {
        if (configs != null) {
            for (ExamConfig config : configs) {
                actionNames.put(config.actionId,config.value);
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        ExamListAdapter adapter = new ExamListAdapter(BaseApplication.getContext(), R.layout.item_list_score,examList);
        // The adapter and the controller are given the same examList instance.
        listHelper = new PagingController<>(this,mListView,adapter,examList);
        mListView.setAdapter(adapter);
        listHelper.stopRefreshing();
        // 红点提示
        if (PushCountHelper.hasNewCount("main.score")) {
            PushCountHelper.clearCount("main.score");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_score;
    }



    @Override
    public int getTotalCount() {
        return examStore.count();
    }

    @Override
    public List<ExamBean> getPage(long start, long limit) {
        return examStore.queryAll();
    }

    @Override
    public void loadPage(PagingController.PageCallback<ExamBean> listener, boolean cleanFlag) {
        CommonPageContextBean pageTopContextBean = CommonPageContextBean.restorePageContext("exam", AccountManager.getInstance().getUserId());
        if (pageTopContextBean != null) {
            pageContext = pageTopContextBean.context;
        }
        RequestManager.getInstance().requestExamSum(new ExamSumCallback(this, listener),cleanFlag?null:pageContext);
    }

    @Override
    public void replaceData(List<ExamBean> data) {
        examStore.deleteAll();
        examStore.createOrUpdateAll(data);
    }

    @Override
    public void appendData(List<ExamBean> data) {
        examStore.createOrUpdateAll(data);
    }


    /**
     * Declared as an inner class so that each row can reach the activity's actionNames and start
     * activities from it.
     */
    class ExamListAdapter extends SingleLayoutListAdapter<ExamBean> {

        // the enclosing activity, used by the item click listener and the grid adapter
        final ScoreActivity activity = ScoreActivity.this;

        public ExamListAdapter(Context context, int layoutRes, List<ExamBean> mData) {
            super(context, layoutRes, mData);
        }

        @Override
        protected void convert(ViewHolder holder, ExamBean item) {
            holder.setText(R.id.tv_score_describe,item.examInfo.examName);
            holder.setText(R.id.tv_score_time, AppUserConfig.formatTime(item.examInfo.getCreateTime()));
            // The check button is shown and wired only when isShow is set. Because convert also
            // runs on reused rows, the else branch must hide the button again.
            if (item.examInfo.isShow) {
                holder.setVisible(R.id.tv_score_grid_check,true);
                holder.setOnClickListener(R.id.tv_score_grid_check,new ExamItemClickListener(this,item));
            }else {
                holder.setVisible(R.id.tv_score_grid_check, false);
            }

            LineGridView gridView = (LineGridView) holder.getView(R.id.gridView_score);

            int size = item.examInfo.infolist.size();
            int maxColumns = 4;
            // The column count equals the number of scores, up to four: 3 scores give 3 columns in
            // one row, and 7 scores give 4 columns over two rows.
            gridView.setNumColumns(item.examInfo.infolist.size() <=maxColumns ? size : maxColumns);

            //设置每一行的item
            ScoreGridAdapter adapter = new ScoreGridAdapter(ExamListAdapter.this, ScoreActivity.this, R.layout.item_grid_score,item.examInfo.infolist);
            gridView.setAdapter(adapter);
        }
    }


    @Override
    public List<UpdateType> getRequiredConfigs() {
        List<UpdateType> updateTypes =  new ArrayList<>();
        updateTypes.add(UpdateType.UpdateScore);
        return updateTypes;
    }

    /**
     * Called by ExamSumCallback when a non-empty page arrives; nothing in this class shows the
     * empty view again.
     */
    public void hideEmptyContainer() {
        mContainer.setVisibility(View.GONE);
    }
}
