/*
 * Builds the home tab from three sources: a fixed grid of four shortcuts made in initData, the
 * stored plugin list read by refreshData on the io thread, and the conversations from ChatManager.
 * All list rows live in items, the list given to the chat adapter; buildItems refills it and
 * notifies the adapter. Events decide how fresh the rows get: EventUpdatePlugin from a tab switch
 * starts a pull, while chat, count and other plugin events only rebuild from what is stored.
 * requestPluginsFromNet maps, saves and then shows the server's list.
 */
package com.qualatec.cloudcampus.module.plugin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.qualatec.appframework.util.NetworkUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.data.CampusDataStore;
import com.qualatec.cloudcampus.data.bean.HiddenChatBean;
import com.qualatec.cloudcampus.event.ChatRefreshEvent;
import com.qualatec.cloudcampus.event.ClearCountEvent;
import com.qualatec.cloudcampus.event.EventUpdatePlugin;
import com.qualatec.cloudcampus.module.behavior.BehaviorLeaderViewActivity;
import com.qualatec.cloudcampus.module.behavior.BehaviorParentReportAcitivity;
import com.qualatec.cloudcampus.module.chat.ChatManager;
import com.qualatec.cloudcampus.module.chat.ui.ChatListActivity;
import com.qualatec.cloudcampus.module.homework.HomeworkActivity;
import com.qualatec.cloudcampus.module.notice.NoticeActivity;
import com.qualatec.cloudcampus.module.plugin.shortcut.PluginItem;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.module.score.ScoreActivity;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.TitleFragment;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.cloudcampus.UserRole;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The home tab of parents and students: a row of shortcuts to homework, behaviour, scores and
 * notices above a list of the school's plugins (from GetMainPluginListReq, kept in
 * CampusDataStore) and the chats, each with its badge. The stored plugins show at once; a pull or
 * the tab being selected again asks the server for the current list.
 */
public class MainPluginFragment extends TitleFragment {
    static final String TAG = MainPluginFragment.class.getSimpleName();

    /**
     * With fewer chats than this they are listed one by one; with more, the temporary-chat entry
     * stands for all of them, as the chat list closes itself below this count.
     */
    private static final int MAX_LISTED_CHATS = 3;

    Context context;
    XListView listview;
    GridView shortcutGrid;
    View networkBar;
    ChatListActivity.ChatListAdapter adapter;
    /**
     * The same list object for the fragment's whole life: the adapter receives it in initData, and
     * buildItems only clears and refills it.
     */
    private final List<PluginItem> items = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_main_plugin, null);
        networkBar = view.findViewById(R.id.main_network_bar);
        shortcutGrid = (GridView) view.findViewById(R.id.main_shortcut_grid);
        listview = (XListView) view.findViewById(R.id.list);
        return view;
    }

    @Override
    public void registerEventBusIfNeeded() {
        setTitle(R.string.module_yxyuan);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        context = getActivity();
        List<ShortcutItem> shortcuts = new ArrayList<>();
        // Positions 0 to 3 pick the icon and title from HomepageResources, so the order here must
        // match those arrays.
        shortcuts.add(new ShortcutItem(0, HomeworkActivity.class, ReportEvent.MESSAGE_PAGE_HOMEWORK));
        // Leaders see the school's behaviour counts; parents and students their child's report.
        UserRole role = AccountManager.getInstance().getUserRole();
        // Staff and SchoolManager count as leaders; every other role gets the parent report.
        boolean leader = role == UserRole.Staff || role == UserRole.SchoolManager;
        shortcuts.add(new ShortcutItem(1, leader ? BehaviorLeaderViewActivity.class
                : BehaviorParentReportAcitivity.class, ReportEvent.MESSAGE_PAGE_DAILY));
        shortcuts.add(new ShortcutItem(2, ScoreActivity.class, ReportEvent.MESSAGE_PAGE_SCORE));
        shortcuts.add(new ShortcutItem(3, NoticeActivity.class, ReportEvent.MESSAGE_PAGE_NOTICE));
        // One column per shortcut keeps all four in a single row.
        shortcutGrid.setNumColumns(shortcuts.size());
        shortcutGrid.setAdapter(new ShortcutAdapter(this, context, R.layout.item_grid_shortcut,
                shortcuts));
        adapter = new ChatListActivity.ChatListAdapter(context, items);
        listview.setAdapter(adapter);
        // The network bar is set once here; refreshData then shows the stored rows before any
        // server answer.
        updateNetworkBar();
        refreshData();
    }

    @Override
    public void initListeners() {
        // Only the pull gesture is enabled; load-more stays off.
        listview.setPullRefreshEnable(true);
        listview.setPullLoadEnable(false);
        listview.setXListViewListener(new RefreshListener(this));
        listview.setOnItemClickListener(new PluginItemClickListener(this));
        listview.setOnItemLongClickListener(new ConversationLongClickListener(this));
        // Starts a refresh as soon as the listeners are set.
        listview.startRefresh();
    }

    public void onEventMainThread(EventUpdatePlugin event) {
        // Selecting the tab again pulls the list from the server; a push only redraws the badges.
        if (event.switchToMain) {
            listview.startRefresh();
        } else {
            refreshData();
        }
    }

    public void onEventMainThread(ChatRefreshEvent event) {
        refreshData();
    }

    /**
     * PushHandler.handle posts this after storing a push's count, so the rows are rebuilt once the
     * count is saved.
     */
    public void onEventMainThread(ClearCountEvent event) {
        refreshData();
    }

    /**
     * Rebuilds the rows from the stored plugins; the database is read on the io thread.
     */
    void refreshData() {
        // Every call subscribes anew, so each event or refresh reads the table again rather than
        // reusing an earlier result.
        Observable.create(new PluginQueryOnSubscribe())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateDatasAction(this));
    }

    void requestPluginsFromNet() {
        // PluginListMapper and PluginSaveAction come before observeOn, so they run off the main
        // thread, and saving finishes before PluginUpdateAction sees the list; only the success or
        // error action runs on the main thread.
        RequestManager.getInstance().getMainPluginList()
                .map(new PluginListMapper(this))
                .doOnNext(new PluginSaveAction(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PluginUpdateAction(this), new PluginErrorAction(this));
    }

    /**
     * Shows the fresh list. An empty answer keeps the rows built from the stored plugins.
     */
    void updatePlugins(List<MainPluginBean> plugins) {
        // Without this check an empty answer would wipe the plugin rows and leave only the chats.
        if (!plugins.isEmpty()) {
            buildItems(plugins);
        }
    }

    /**
     * The class notice row carries the group chat's count as well; the other plugins follow in
     * the server's order, then the chats.
     */
    void buildItems(List<MainPluginBean> plugins) {
        List<PluginItem> rows = new ArrayList<>();
        MainPluginBean classNotice = null;
        MainPluginBean groupChat = null;
        // A null list still yields the chat rows.
        if (plugins != null) {
            for (MainPluginBean bean : plugins) {
                // The class notice and group chat are taken out of the loop to become one merged
                // row; a group chat without a class notice gets no row at all.
                if ("main.classNotice".equals(bean.key)) {
                    classNotice = bean;
                } else if ("main.groupChat".equals(bean.key)) {
                    groupChat = bean;
                } else {
                    PluginItem item = PluginItem.create(bean);
                    // PluginItem.create returns null for some plugins; those are skipped.
                    if (item != null) {
                        rows.add(item);
                    }
                }
            }
        }
        if (classNotice != null) {
            // Example: keys [main.groupChat, a, main.classNotice, b] give the rows merged notice,
            // a, b, then the chats.
            rows.add(0, PluginItem.merge(classNotice, groupChat));
        }
        List<PluginItem> chats = ChatManager.getInstance().getConversations();
        // Example: two conversations are listed as two rows; with three or more, only the
        // hidden-chat entries whose isHiddenRot is false are added instead.
        if (chats.size() < MAX_LISTED_CHATS) {
            rows.addAll(chats);
        } else {
            for (HiddenChatBean hiddenChat : ChatManager.getInstance().getHiddenChats()) {
                if (!hiddenChat.isHiddenRot) {
                    rows.add(PluginItem.fromHiddenChat(hiddenChat));
                }
            }
        }
        // The new rows are built in a separate list first, so items is only touched once they are
        // complete.
        items.clear();
        items.addAll(rows);
        adapter.notifyDataSetChanged();
    }

    void updateNetworkBar() {
        networkBar.setVisibility(NetworkUtil.isNetworkAvailable(context) ? View.GONE : View.VISIBLE);
    }

    void startShortcutActivity(Class<?> activityClass) {
        startActivity(new Intent(context, activityClass));
    }

    /**
     * A shortcut cell: its icon and title from HomepageResources at the same position, the screen
     * it opens and the report event sent on the way.
     */
    static class ShortcutItem {
        /**
         * Drawable and string resource ids taken from HomepageResources.
         */
        final int iconRes;
        final int title;
        final Class<?> targetActivity;
        final ReportEvent pageType;

        ShortcutItem(int position, Class<?> targetActivity, ReportEvent pageType) {
            // position must be a valid index into both arrays, or the constructor throws
            // ArrayIndexOutOfBoundsException.
            this.iconRes = HomepageResources.homepageIcons[position];
            this.title = HomepageResources.homepageTitles[position];
            this.targetActivity = targetActivity;
            this.pageType = pageType;
        }
    }

    /**
     * Dims a shortcut while it is pressed. The press is not consumed, so the click still fires.
     * With no target view given, the touched view itself is dimmed.
     */
    class ShortcutTouchListener implements View.OnTouchListener {
        final View target;

        ShortcutTouchListener(View target) {
            this.target = target;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            View pressed = target != null ? target : v;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    pressed.setAlpha(0.6f);
                    break;
                case MotionEvent.ACTION_UP:
                // ACTION_CANCEL restores the alpha when the gesture is taken away, such as by a
                // scroll, so a cell does not stay dimmed.
                case MotionEvent.ACTION_CANCEL:
                    pressed.setAlpha(1f);
                    break;
                default:
                    break;
            }
            return false;
        }
    }
}
