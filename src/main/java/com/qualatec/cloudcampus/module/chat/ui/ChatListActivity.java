/*
 * Shows the conversation list and rebuilds it from ChatManager whenever a ChatRefreshEvent or a
 * matching ClearCountEvent arrives. The activity's pluginItems is the same list object the adapter
 * reads, so refreshList refills it in place and then notifies the adapter. On entry, and again on
 * the back key or the title-bar back button, it hides all chats through HiddenChatManager. Leaving
 * also starts MainActivity. When fewer than three conversations remain after a refresh, the screen
 * closes itself.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.event.ChatRefreshEvent;
import com.qualatec.cloudcampus.event.ClearCountEvent;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.manger.NoticeCache;
import com.qualatec.cloudcampus.module.chat.ChatManager;
import com.qualatec.cloudcampus.module.chat.HiddenChatManager;
import com.qualatec.cloudcampus.module.plugin.MainPluginFragment;
import com.qualatec.cloudcampus.module.plugin.shortcut.PluginItem;
import com.qualatec.cloudcampus.module.plugin.shortcut.SingleChatItem;
import com.qualatec.cloudcampus.ui.MainActivity;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.util.SpanUtils;
import com.qualatec.cloudcampus.view.CircleUrlImageView;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.plugin.CountType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表
 */
public class ChatListActivity extends TitleBarActivity {

    private static final String logTag = MainPluginFragment.class.getSimpleName();

    @Bind(R.id.list)
    XListView listview;

    /**
     * Created only when getConversations returns non-null; refreshList does nothing while this is
     * null.
     */
    private ChatListAdapter adapter;


    /**
     * Replaced in initData by the list from ChatManager and then handed to the adapter, so both
     * share one list object.
     */
    private List<PluginItem> pluginItems = new ArrayList<>();

    @Override
    public void onTitleBarCreated() {
        setTitleRes(R.string.all_chat);
        showBackButton();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    SingleChatItem pluginManager = null;

    @Override
    public void initData(Bundle savedInstanceState) {
		pluginItems = ChatManager.getInstance().getConversations();
		if (pluginItems != null) {
			adapter = new ChatListAdapter(this, pluginItems);
			listview.setAdapter(adapter);
        }

        // Clears hidden chats and posts a ChatRefreshEvent, which this activity's own handler
        // turns into a refreshList call.
        hideAllChatsAndRefresh();
    }


    /**
     * Opts into EventBus delivery, which both onEventMainThread handlers depend on.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        // Pull-to-refresh and load-more are both off, so the list changes only through
        // refreshList.
        listview.setPullLoadEnable(false);
        listview.setPullRefreshEnable(false);
        listview.setOnItemClickListener(new ChatListItemClickListener(this));
        listview.setOnItemLongClickListener(new ChatListItemLongClickListener(this));
    }


    private void hideAllChatsAndRefresh() {
        //进入当前页面，清除一次隐藏
        clearChatCache();
        EventBus.getDefault().post(new ChatRefreshEvent());
    }

    public void onEventMainThread(ClearCountEvent event) {
        // Only the "main.groupChat" key triggers a refresh; null events and other keys are
        // ignored.
        if (event != null && "main.groupChat".equals(event.key)) {
            refreshList();
        }
    }

    /**
     * Refills the shared list in place so the adapter sees the new data without being rebuilt. For
     * example, if ChatManager now returns 2 conversations, 2 < 3 and the activity finishes, while
     * 5 conversations just redraw the list.
     */
    final void refreshList() {
        if (pluginItems != null && adapter != null) {
            pluginItems.clear();
            pluginItems.addAll(ChatManager.getInstance().getConversations());
            if (pluginItems.size() < 3) {
                finish();
            } else {
               adapter.notifyDataSetChanged();
            }
        }
    }

    public void onEventMainThread(ChatRefreshEvent event) {
        refreshList();
    }

    @Override
    public void onLeftClick(View v) {
        // Hides chats and starts MainActivity before the base class handles the click.
        hideAllChatsAndOpenMain();
        super.onLeftClick(v);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key hides chats and opens MainActivity; every key, back included, then
        // goes on to the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideAllChatsAndOpenMain();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 清除隐藏后返回主页
     */
    private void hideAllChatsAndOpenMain() {
		clearChatCache();
        // Only starts MainActivity; this screen closes through the caller's base handling.
        startActivity(new Intent(this, MainActivity.class));

    }

    private void clearChatCache() {
        HiddenChatManager.getInstance().hideAll();
    }


    /**
     * Keeps the list it is given by reference, so changes made to that list show up after
     * notifyDataSetChanged.
     */
    public static class ChatListAdapter extends BaseAdapter {
        private Context context;
        List<PluginItem> items;

        public ChatListAdapter(Context context, List<PluginItem> list) {
            this.context = context;
            items = list;

        }

        /**
         * Swaps the backing reference; later changes to the previous list no longer reach this
         * adapter.
         */
        public void setItems(List<PluginItem> data) {
            items = data;
        }

        /**
         * Empties the backing list itself, which is also the activity's list when the two are
         * shared.
         */
        public void clearItems() {
            items.clear();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so an id belongs to a row slot and not to a conversation
            // across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChatListViewHolder holder;
            // Only new rows are inflated and get their child views cached in a holder; recycled
            // rows reuse the holder from their tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.fragment_message_item, null);
                holder = new ChatListViewHolder();
                holder.avatarView = (CircleUrlImageView) convertView.findViewById(R.id.homepage_lvitem_icon);
                holder.redDotView = (TextView) convertView.findViewById(R.id.homepage_redot);
                holder.titleView = (TextView) convertView.findViewById(R.id.homepage_topleft_textview);
                holder.timeView = (TextView) convertView.findViewById(R.id.homepage_righttextview_time);
                holder.noticeView = (TextView) convertView.findViewById(R.id.homepage_bottomtextview_notice);
                convertView.setTag(holder);
            } else {
                holder = (ChatListViewHolder) convertView.getTag();
            }

            PluginItem entity = (PluginItem) getItem(position);
            // Null entries skip all binding, and the view is returned as it is.
            if (!StringUtils.isNull(entity)) {

                //显示Icon
                if (StringUtils.isNotEmpty(entity.iconUrl)) {
                    ImageLoader.getInstance().displayImage(entity.iconUrl, holder.avatarView, ImageLoaderHelper.avatarOptions());
                } else {
                    holder.avatarView.setImageResource(entity.iconRes);
                }
                //显示title
                holder.titleView.setText(entity.title);

                // reset draft
                String draft = NoticeCache.getInstance().getContent(entity.key);
                // A non-empty draft cached under this conversation key replaces the last message
                // text and is shown after a colored "[草稿]" prefix.
                if (StringUtils.isNotEmpty(draft)) {
                    holder.noticeView.setText(SpanUtils.colorText("[草稿]").append(draft));
                } else {
                    holder.noticeView.setText(entity.content);
                }

                // show time
                AppLogger.debug(logTag, entity.title + " time:" + AppUserConfig.formatTime(entity.time));
                // Zero or negative times show an empty label instead of a formatted time.
                if (entity.time > 0) {
                    holder.timeView.setText(AppUserConfig.formatTime(entity.time));
                } else {
                    holder.timeView.setText("");
                }

                // Each count branch sets visibility itself, because a recycled row may still show
                // the previous row's badge.
                if (entity.countType == CountType.CountType_Dot.getValue()) {
	                // The literal string "null" hides the dot; any other value, empty included,
	                // shows a blank dot.
	                if ("null".equals(entity.countValue)) {
		                holder.redDotView.setVisibility(View.INVISIBLE);
	                } else {
		                holder.redDotView.setText("");
		                holder.redDotView.setVisibility(View.VISIBLE);
	                }
                } else if (entity.countType == CountType.CountType_Num.getValue()) {
                    // A value that fails to parse leaves num at 0 and hides the badge. For
                    // example, "7" shows "7", "150" shows "99+", and "abc" or "0" hides it.
                    if (!TextUtils.isEmpty(entity.countValue)) {
                        int num = 0;
                        try {
                            num = Integer.parseInt(entity.countValue);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (num > 0) {
                            if (num > 99) {
                                holder.redDotView.setText("99+");
                            } else {
                                holder.redDotView.setText(String.valueOf(num));
                            }
                            holder.redDotView.setVisibility(View.VISIBLE);
                        } else {
                            holder.redDotView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        holder.redDotView.setVisibility(View.INVISIBLE);
                    }
                } else if (entity.countType == CountType.CountType_Text.getValue()) {
                    // Text counts are shown exactly as given.
                    if (!TextUtils.isEmpty(entity.countValue)) {
                        holder.redDotView.setText(entity.countValue);
                        holder.redDotView.setVisibility(View.VISIBLE);
                    } else {
                        holder.redDotView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.redDotView.setVisibility(View.INVISIBLE);
                }

            }


            return convertView;
        }
    }

    /**
     * Holds a row's child views in its tag so getView can skip findViewById on recycled rows.
     */
    static class ChatListViewHolder {
        public CircleUrlImageView avatarView;
        public TextView redDotView;
        public TextView titleView;
        public TextView timeView;
        public TextView noticeView;
    }

}
