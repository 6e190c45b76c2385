/*
 * Shows the lesson tab: an introduction with the user's name highlighted and two three-column
 * grids, one for recommended items and one for the main lesson list. initListeners builds both
 * adapters around the fragment's own lists, attaches them and starts the first load. fetchLessons
 * merges a cached LessonBean with a fresh network result, and each result reaches updateUI, which
 * refills the lists in place and notifies the adapters. EventBus registration lasts from onResume
 * to onStop, so a LessonTabEvent in that window fetches again, and updateUI posts a RedDotEvent
 * saying whether any item has a badge.
 */
package com.qualatec.cloudcampus.module.lesson;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.appframework.BaseApplication;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.DeviceUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.event.LessonTabEvent;
import com.qualatec.cloudcampus.event.RedDotEvent;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.module.lesson.bean.LessonBean;
import com.qualatec.cloudcampus.module.lesson.item.LessonItem;
import com.qualatec.cloudcampus.module.lesson.item.LessonItemFactory;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.BadgeHelper;
import com.qualatec.cloudcampus.ui.base.TitleFragment;
import com.qualatec.cloudcampus.util.ScreenUtil;
import com.qualatec.cloudcampus.util.SpanUtils;
import com.qualatec.cloudcampus.view.LineGridView;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.UserInfo;
import com.qualatec.thrift.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import de.greenrobot.event.EventBus;

public class LessonFragment extends TitleFragment {
    private static final String LOG_TAG = "Lesson";

    /**
     * Tokens in the server's introduce text; updateUI replaces them with the user's display name
     * and the tab string.
     */
    private static final String PLACEHOLDER_TAB = "[tab]";
    private static final String PLACEHOLDER_NAME = "[name]";

    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;

    @Bind(R.id.recommend_title)
    TextView tvRecommend;

    @Bind(R.id.main_lesson_title)
    TextView tvLessonTitle;

    @Bind(R.id.lesson_line_gridView)
    LineGridView mainGridView;

    @Bind(R.id.recommend_line_gridView)
    LineGridView recommendGridView;

    /**
     * Created in initListeners around the two lists below, so those lists must be cleared and
     * refilled, never reassigned, for the adapters to see new data.
     */
    private SingleLayoutListAdapter mainAdapter;
    private SingleLayoutListAdapter recommendAdapter;

    private List<LessonItem> recommendItems = new ArrayList<>();
    private List<LessonItem> lessonItems = new ArrayList<>();

    @Override
    public void registerEventBusIfNeeded() {
        // Reads a cached boolean that defaults to false when absent; true selects the group title,
        // false the lesson title.
        boolean flag = (boolean) CacheUtil.get(MainApplication.getContext(), "isCZCS", false);
        setTitle(flag ? R.string.module_Group : R.string.module_Lesson);
    }

    @Override
    public void initData(Bundle arguments) {
    }


    @Override
    public void onResume() {
        super.onResume();

        // The isRegistered check keeps a second onResume from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 收到课程更新事件后重新加载数据
     */
    public void onEventMainThread(LessonTabEvent event) {
        AppLogger.debug(LOG_TAG, "EventUpdateLesson");
        fetchLessons();
    }


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initListeners() {
        // Both grids use the same cell layout; each adapter wraps its own list, which updateUI
        // refills later.
        recommendAdapter = new LessonItemAdapter(BaseApplication.getContext(), R.layout.fragment_lesson_item, recommendItems);
        mainAdapter = new LessonItemAdapter(BaseApplication.getContext(), R.layout.fragment_lesson_item, lessonItems);

        setupGrid(recommendAdapter, recommendGridView);
        setupGrid(mainAdapter, mainGridView);

        // The first load starts only after both adapters exist, because updateUI calls
        // notifyDataSetChanged on them.
        reload();
    }

    private void setupGrid(SingleLayoutListAdapter adapter, LineGridView gridView) {
        // 设置自适应填充内容
        gridView.setColumnWidth(ScreenUtil.getColumnWidth(3));
        // Matches the 3 passed to getColumnWidth so the computed column width fits three cells per
        // row.
        gridView.setNumColumns(3);
        gridView.setAdapter(adapter);
    }

    /**
     * 重新加载  数据
     */
    @OnClick(R.id.btn_error_retry)
    public void retry(View v) {
        reload();
    }

    private void reload() {
        fetchLessons();
    }

    /**
     * 更新UI
     */
    void updateUI(LessonBean data) {
        AppLogger.debug(LOG_TAG, "updateUI");
        if(data == null)
            return;
        // Example: introduce "Hi [name], see [tab]" with nickname "Ann" and tag "T1" becomes "Hi
        // AnnT1, see " followed by the tab string, and "AnnT1" is then highlighted; an empty tag
        // adds nothing to the name.
        if (StringUtils.isNotEmpty(data.rsp.getIntroduce())) {
            final UserInfo info = AccountManager.getInstance().getUserInfo();
            String name = info.getNickName() + (StringUtils.isNotEmpty(info.getTag()) ? info.getTag() : "");
            String introduce = data.rsp.getIntroduce().replace(PLACEHOLDER_NAME, name).replace(PLACEHOLDER_TAB, getString(R.string.tab));
            tvIntroduce.setText(highlightName(introduce, name));
            // LinkMovementMethod is what lets the clickable span that highlightName puts on the
            // name react to taps.
            tvIntroduce.setMovementMethod(LinkMovementMethod.getInstance());
        }

        if (StringUtils.isNotEmpty(data.rsp.getLessonTitle())) {
            tvLessonTitle.setText(data.rsp.getLessonTitle());
        }

        // With no server recommendations, a pad shows default items and leaves the title and grid
        // visibility as they were, while a phone hides both.
        recommendItems.clear();
        if (StringUtils.isNotEmptyList(data.rsp.getRecommendList())) {
            tvRecommend.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(data.rsp.getRecommendTitle())) {
                tvRecommend.setText(data.rsp.getRecommendTitle());
            }
            recommendGridView.setVisibility(View.VISIBLE);
            recommendItems.addAll(LessonItem.fromPlugins(data.rsp.getRecommendList()));
        } else if (DeviceUtil.isPad()) {
            // 服务端未下发推荐列表时显示默认条目
            recommendItems.addAll(LessonItemFactory.createDefaultItems());
        } else {
            tvRecommend.setVisibility(View.GONE);
            recommendGridView.setVisibility(View.GONE);
        }
        // Notified in every branch, so clearing the list is shown even when the grid is hidden.
        recommendAdapter.notifyDataSetChanged();

        lessonItems.clear();
        // The main list is always rebuilt from the response, with no default-item fallback as the
        // recommend list has.
        lessonItems.addAll(LessonItem.fromPlugins(data.rsp.getLessonList()));
        mainAdapter.notifyDataSetChanged();


        // 任一条目有红点即通知显示红点
        boolean isShowRed = hasBadgeItem(recommendItems) || hasBadgeItem(lessonItems);
        // The first argument is 2 outside visitor mode and 1 in it; on a pad the default recommend
        // items take part in the badge check too.
        EventBus.getDefault().post(new RedDotEvent((!AccountManager.getInstance().isVisitorMode() ? 2 : 1), isShowRed));
    }


    /**
     * Returns at the first badged item; an empty list gives false.
     */
    private boolean hasBadgeItem(List<LessonItem> items) {
        for (LessonItem item : items) {
            if (item.badged) return true;
        }
        return false;
    }


    final void onLoadError() {
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_lesson, null);
    }

    /**
     * Cell binder for raw Plugin objects, parallel to LessonItemAdapter: icon only when a URL is
     * present, title and content text, click through PluginClickListener and badge styling through
     * PluginBadgeCallback.
     */
    class PluginAdapter extends SingleLayoutListAdapter<Plugin> {
        /**
         * Read by PluginClickListener to reach the hosting activity at click time.
         */
        final LessonFragment fragment = LessonFragment.this;

        public PluginAdapter(Context context, int layoutId, List<Plugin> data) {
            super(context, layoutId, data);
        }

        @Override
        protected void convert(final ViewHolder holder, Plugin plugin) {
            if (StringUtils.isNotEmpty(plugin.getIconUrl())) {
                ImageView icon = (ImageView) holder.getView(R.id.icon);
                // Loads the icon only when the layout actually contains an icon view.
                if (icon != null) {
                    ImageLoader.getInstance().displayImage(plugin.getIconUrl(), icon, ImageLoaderHelper.pluginOptions());
                }
            }

            holder.setText(R.id.title, plugin.title);
            holder.setText(R.id.content, plugin.content);
            holder.setOnClickListener(R.id.layout, new PluginClickListener(this, plugin));


            // updateBadge gets the plugin's count and the text area as the badge anchor; the
            // callback styles the badge after it is created.
            BadgeHelper.updateBadge(plugin.getCount(), LessonFragment.this.getActivity(), holder.getView(R.id.text_layout), new PluginBadgeCallback(this, plugin));
        }
    }

    class LessonItemAdapter extends SingleLayoutListAdapter<LessonItem> {
        final LessonFragment fragment = LessonFragment.this;

        public LessonItemAdapter(Context context, int layoutId, List<LessonItem> data) {
            super(context, layoutId, data);
        }

        @Override
        protected void convert(final ViewHolder holder, LessonItem data) {
            // The image is set on every bind, from the URL when one exists and from the item's
            // resource otherwise.
            ImageView imageView = (ImageView) holder.getView(R.id.icon);
            if (StringUtils.isNotEmpty(data.iconUrl)) {
                ImageLoader.getInstance().displayImage(data.iconUrl, imageView, ImageLoaderHelper.pluginOptions());
            } else {
                imageView.setImageResource(data.iconRes);
            }

            holder.setText(R.id.title, data.title);
            holder.setText(R.id.content, data.content);

            holder.setOnClickListener(R.id.layout, new ItemClickListener(this, data));

            // The badge is anchored to the text area and styled by ItemBadgeCallback according to
            // the item's count type.
            BadgeHelper.updateBadge(data.count, LessonFragment.this.getActivity(), holder.getView(R.id.text_layout), new ItemBadgeCallback(this, data));
        }
    }

    /**
     * 高亮显示名字
     */
    public SpannableStringBuilder highlightName(String content, String name) {
        // Styles only the first occurrence of name; if it is absent the text comes back unstyled.
        // Example: "Hello AnnT1" with name "AnnT1" gives index 6, so the spans cover 6 to 11.
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        int index = content.indexOf(name);
        if (index < 0) {
            return builder;
        }
        // Outside visitor mode the name is yellow and tappable; in it (the teachers' three-tab
        // layout) white and plain.
        if (!AccountManager.getInstance().isVisitorMode()) {
            builder.setSpan(new SpanUtils.UserClickSpan(getActivity(), AccountManager.getInstance().getUserId()), index, name.length() + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), index, name.length() + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), index, name.length() + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The 13 dp size applies in both modes, over the same range as the color span.
        builder.setSpan(new AbsoluteSizeSpan(ScreenUtil.dipToPx(13.0F)), index, name.length() + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }


    /**
     * mergeDelayError runs two sources: the cached bean, read on the io scheduler, and the network
     * response, which is moved to io, mapped to a LessonBean and saved before both are delivered
     * on the main thread. distinct drops a bean equal to one already emitted, so an unchanged
     * network result does not redraw the UI, and errors are held until both sources finish.
     */
    public void fetchLessons() {
        AppLogger.debug(LOG_TAG, "refresh");
        Observable.mergeDelayError(
                LessonBean.observe().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                RequestManager.getInstance().getLessonInfoPluginList().observeOn(Schedulers.io()).map(new ToLessonBeanFunc(this)).doOnNext(new SaveLessonAction(this)).observeOn(AndroidSchedulers.mainThread()))
                .distinct()
                .compose(this.<LessonBean>bindToLifecycle())
                .subscribe(new LessonUpdateAction(this), new LessonErrorAction(this));
    }
}
