/*
 * Shows a ranking of school teachers by points, headed by the date of the ranking's previous
 * Monday. initViews creates rankDao, starts in empty mode with a progress dialog and calls
 * loadCreditRank, which merges a database read of the cached response with a network request. Each
 * CreditRankBean that arrives leaves empty mode and refills the list, so the last bean to arrive
 * is the one that stays on screen. The network mapper writes every response back through the same
 * rankDao, keyed by user id, which is the row the database source reads. Ranks 1 to 3 get a badge,
 * and the title bar and a rules link open the point card and rule pages.
 */
package com.qualatec.cloudcampus.module.garden;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.data.BaseDao;
import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.manger.ShareUpdateManager;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.CardTextView;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.CreditRankTuple;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 给园丁排名
 */
public class GardenerRankListActivity extends TitleBarActivity {
    /**
     * Package-private so DbRankOnSubscribe, RankErrorAction and the other helpers log under the
     * same tag.
     */
    static final String TAG = GardenerRankListActivity.class.getSimpleName();

    @Bind(R.id.gardener_tv_week)
    TextView tvWeek;
    @Bind(R.id.gardener_empty_view)
    View emptyView;
    @Bind(R.id.gardener_banner_text)
    View bannerText;
    @Bind(R.id.gardener_listview_rank)
    ListView mListView;

    private SingleLayoutListAdapter adapter;
    /**
     * Package-private because DbRankOnSubscribe reads through it and RankResponseMapper writes
     * through it; it is set in initViews, so neither rank source may be subscribed before that.
     */
    BaseDao rankDao;

    @Override
    public void onTitleBarCreated() {
        showBackButton();
        setTitleRes(R.string.mine_point);

        setRightText("我的花园");
        setRightTextColor(Color.WHITE);
        setTitleColor(Color.WHITE);
        setLeftIcon(R.drawable.ic_titlebar_back_white);
        findViewById(R.id.titleBar).setBackgroundColor(getResources().getColor(R.color.transparent));
        findViewById(R.id.tilebar_bottom_line).setBackgroundColor(getResources().getColor(R.color.transparent));
        findViewById(R.id.titleBar_left_btn).setBackgroundResource(R.drawable.sl_garden_title_bar_btn);
        findViewById(R.id.titleBar_right_text).setBackgroundResource(R.drawable.sl_garden_title_bar_btn);
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gardener_rank_list;
    }

    @Override
    public void initViews() {
        // Must exist before loadCreditRank below, since both rank sources use it.
        rankDao = new BaseDao(CreditRankBean.class);

        List<RankItem> rankItemList = new ArrayList<RankItem>();
        // The adapter starts with an empty list; showRank later hands it rows through setData.
        adapter = new RankListAdapter(this, R.layout.gardener_rank_listview_item, rankItemList);
        mListView.setAdapter(adapter);
        // Hides the banner and list until the first bean arrives; RankSuccessAction turns empty
        // mode off.
        setEmptyMode(true);
        showProgressDialog("正在加载中……");
        loadCreditRank();
    }

    private void loadCreditRank() {
        Observable<CreditRankBean> creditRankDB = loadFromDb();
        Observable<CreditRankBean> creditRankNetwork = loadFromNetwork();

        // Both sources run together. mergeDelayError holds back an error from one source, such as
        // a cache miss, until the other source ends, so a failed read does not stop a network
        // result. When both sources fail, the subscriber gets a CompositeException.
        Observable.mergeDelayError(creditRankDB, creditRankNetwork)
                .subscribe(new RankSuccessAction(this), new RankErrorAction(this));
    }

    /**
     * Fills the header date and the list from the bean's response.
     */
    void showRank(CreditRankBean creditRankBean) {
        tvWeek.setText(AppUserConfig.formatDate(creditRankBean.rsp.getPrevMonday()));
        List<CreditRankTuple> tuples = creditRankBean.rsp.getTopList();
        // When StringUtils reports the top list as empty, an empty list is used instead, so
        // toRankItems always has something to iterate.
        if (StringUtils.isEmpty(tuples)) {
            tuples = new ArrayList<>();
        }

        List<RankItem> rankItems = toRankItems(tuples);
        if (StringUtils.isNotEmpty(rankItems)) {
            adapter.setData(rankItems);
        } else {
            // Only the list is hidden here; setEmptyMode(false) has already run, so the banner
            // stays visible with no rows under it and the adapter keeps any earlier rows.
            mListView.setVisibility(View.GONE);
        }
    }

    /**
     * One list row; highlighted and topRank are set only for the top-three badge.
     */
    class RankItem {
        public boolean highlighted; // 是否高亮标签
        public CreditRankTuple tuple; // 实际数据
        public int topRank;  // 高亮标签上的排名
    }

    /**
     * Walks the tuples in order. expectedRank starts at 1 and advances only when a tuple's rank
     * equals it, and no badge is given after 3. Ranks 1,1,2,3,4 give badges 1, none, 2, 3, none.
     * Ranks 2,3 give no badges, because rank 1 never appears.
     */
    private List<RankItem> toRankItems(List<CreditRankTuple> tuples) {
        List<RankItem> rankItemList = new ArrayList<RankItem>();
        int expectedRank = 1;
        for (CreditRankTuple tuple : tuples) {
            RankItem rankItem = new RankItem();
            rankItem.tuple = tuple;
            // 前3名有高亮标签
            if (tuple.getRank() == expectedRank && expectedRank <= 3) {
                rankItem.highlighted = true;
                rankItem.topRank = expectedRank++;
            } else {
                rankItem.tuple = tuple;
            }
            rankItemList.add(rankItem);
        }
        return rankItemList;
    }

    public Observable<CreditRankBean> loadFromDb() {
        // The query runs on the io scheduler and the result is delivered on the main thread,
        // because showRank touches views.
        Observable<CreditRankBean> observable = Observable.create(new DbRankOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return observable;
    }


    public Observable<CreditRankBean> loadFromNetwork() {
        // The map, and so the cache write in RankResponseMapper, runs before observeOn, on the
        // thread the request emits on; only the resulting bean is moved to the main thread.
        Observable<CreditRankBean> creditRankNetWork = RequestManager.getInstance()
                .getSchoolTeacherCreditRank()
                .map(new RankResponseMapper(this))
                .observeOn(AndroidSchedulers.mainThread());

        return creditRankNetWork;
    }

    /**
     * true shows only the empty placeholder; false hides it and shows the banner and list.
     */
    void setEmptyMode(boolean emptyMode) {
        if (emptyMode) {
            emptyView.setVisibility(View.VISIBLE);
            bannerText.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            bannerText.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The right title text opens the point card page.
        Intent intent = new Intent(this, PointCardActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.gardener_tv_check_rules)
    public void checkRules() {
        // The rule URL is looked up under the config key config_garden_rank_rule_url, with the
        // literal passed as the default.
        String url = ShareUpdateManager.getInstance()
                .getConfigOrDefault(this, "config_garden_rank_rule_url", "http://h5.campus-app.example/apph5/bdgz.html");
        WebActivity.start(this, url);
    }

    @Override
    public int getTitleBackgroundColor() {
        return R.color.garden_red_bg;
    }

    /**
     * Draws one RankItem per row from the single item layout.
     */
    class RankListAdapter extends SingleLayoutListAdapter<RankItem> {

        @SuppressWarnings("unchecked")
        public RankListAdapter(Context context, int layoutResId, List<RankItem> mRankItemList) {
            super(context, layoutResId, mRankItemList);
        }

        @Override
        protected void convert(ViewHolder helper, RankItem item) {
            // 设置单双行背景差异化
            if (item.tuple.getRank() % 2 == 0) {
                helper.getView(R.id.rank_item).setBackgroundColor(getResources().getColor(R.color.mine_point_item_single_color));
            } else {
                helper.getView(R.id.rank_item).setBackgroundColor(getResources().getColor(R.color.white));
            }

            TextView rankLabel = (TextView) helper.getView(R.id.rank_item_label);
            if (item.highlighted) {
                rankLabel.setVisibility(View.VISIBLE);
                setRankLabel(item.topRank, rankLabel);
            } else {
                // 用invisible保证每个item内的头像相对左边界的距离都一样，
                rankLabel.setVisibility(View.INVISIBLE);
            }

            CardTextView cardTextView = (CardTextView) helper.getView(R.id.rank_item_card_texts);
            cardTextView.setTexts(item.tuple.getTitle());

            ImageView imageView = (ImageView) helper.getView(R.id.rank_item_avatar);
            // An empty avatar still goes through the loader with null, so it applies the options'
            // empty-uri handling and cancels any earlier load on this recycled view.
            if (StringUtils.isNotEmpty(item.tuple.getAvatar())) {
                ImageLoader.getInstance().displayImage(item.tuple.getAvatar(), imageView, ImageLoaderHelper.avatarOptions());
            } else {
                ImageLoader.getInstance().displayImage(null, imageView, ImageLoaderHelper.avatarOptions());
            }
            helper.setText(R.id.rank_item_name, item.tuple.getName());
            helper.setText(R.id.rank_item_flowers, "" + item.tuple.getPoint());
        }

        /**
         * Writes the number and picks the badge background for ranks 1 to 3. toRankItems only
         * produces topRank values from 1 to 3, so the default branch is not reached from convert.
         */
        private void setRankLabel(int rank, TextView rankLabel) {
            rankLabel.setText("" + rank);
            switch (rank) {
                case 1:
                    rankLabel.setBackgroundResource(R.drawable.ic_gardener_rank_top1);
                    return;
                case 2:
                    rankLabel.setBackgroundResource(R.drawable.ic_gardener_rank_top2);
                    return;
                case 3:
                    rankLabel.setBackgroundResource(R.drawable.ic_gardener_rank_top3);
                    return;
                default:
                    break;
            }
        }
    }
}
