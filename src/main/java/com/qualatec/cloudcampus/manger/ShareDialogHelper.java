/*
 * Builds and shows a share sheet anchored at the bottom of the screen. ShareBuilder collects the
 * title, target URL, content and image URL plus grid items that start with four fixed platforms,
 * and build copies those items into a new helper. show opens a ShareDialog whose grid uses the
 * helper as its click listener. A click pushes the share data into ShareUpdateManager, shares to a
 * platform for positions 0 to 3, informs the caller's listener and dismisses the dialog.
 */
package com.qualatec.cloudcampus.manger;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.util.ScreenUtil;
import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.ArrayList;
import java.util.List;

public class ShareDialogHelper implements AdapterView.OnItemClickListener {


    private ShareDialog dialog;
    private Context context;

    static class ShareItem {
        @DrawableRes
        int iconRes;
        String label;
        int position;

        ShareItem(@DrawableRes int iconRes, String label) {
            this.iconRes = iconRes;
            this.label = label;
            this.position = position++;
        }
    }

    /**
     * Copied from the builder in the constructor, so items added to the builder afterwards do not
     * appear in a helper that is already built.
     */
    private List<ShareItem> items = new ArrayList<>();

    private ShareBuilder builder;

    public static ShareBuilder builder() {
        return new ShareBuilder();
    }

    private ShareDialogHelper(ShareBuilder builder, List<ShareItem> items) {
        this.items.addAll(items);
        this.builder = builder;
    }

    /**
     * Must run before any grid click, since onItemClick reads the context, dialog and listener set
     * here. Each call creates a new dialog.
     */
    public void show(Context context, OnShareItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        this.context = context;
        dialog = new ShareDialog(context);
        dialog.show();

    }

    /**
     * Falls back to the position as text when it lies outside the list; for example, position 7
     * with 4 items gives "7".
     */
    public String getItemName(int position) {
        String result = String.valueOf(position);
        if (!StringUtils.isEmpty(items) && position >= 0 && position < items.size()) {
            result = items.get(position).label;
        }

        return result;
    }

    class ShareDialog extends AlertDialog {
        protected ShareDialog(Context context) {
            super(context);
        }

        protected ShareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
        }

        protected ShareDialog(Context context, @StyleRes int themeResId) {
            super(context, themeResId);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.share_layout);
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Anchors the dialog at the bottom and stretches it to the full screen width. The
            // transparent window background removes the default dialog frame so that only the
            // layout shows.
            dialogWindow.setGravity(Gravity.BOTTOM);
            Rect rect = new Rect();
            View view = dialogWindow.getDecorView();
            view.getWindowVisibleDisplayFrame(rect);
            lp.width = ScreenUtil.getScreenWidth();
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setAttributes(lp);

            GridView gridView = (GridView) findViewById(R.id.share_grid_view);
            // The grid shows the helper's copied items, and the helper itself handles the clicks,
            // which ties every click to the builder's share data.
            ShareItemAdapter shareItemAdapter = new ShareItemAdapter(this, getContext(), R.layout.item_share_layout, items);
            gridView.setAdapter(shareItemAdapter);
            gridView.setOnItemClickListener(ShareDialogHelper.this);
        }
    }

    public static class ShareBuilder {
        String title;
        String targetUrl;
        String content;
        String imageUrl;

        @DrawableRes int iconRes;
        int maxItems = 10;
        /**
         * The instance initializer adds the four default platforms before any addItem call. Custom
         * items therefore land at position 4 and beyond, where onItemClick shares nothing and only
         * forwards the click to the caller's listener.
         */
        List<ShareItem> shareItems = new ArrayList<>();
        {
            shareItems.add(new ShareItem(R.drawable.umeng_socialize_wechat, "微信好友"));
            shareItems.add(new ShareItem(R.drawable.umeng_socialize_wxcircle, "微信朋友圈"));
            shareItems.add(new ShareItem(R.drawable.umeng_socialize_qq_on, "QQ好友"));
            shareItems.add(new ShareItem(R.drawable.umeng_socialize_qzone_on, "QQ空间"));
        }


        public ShareBuilder setTitle(String title){
            this.title = title;
            return this;
        }


        public ShareBuilder setContent(String content) {
            this.content = content;
            return this;
        }
        public ShareBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ShareBuilder setIconRes(@DrawableRes int iconRes) {
            this.iconRes = iconRes;
            return this;
        }


        public ShareBuilder setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
            return this;
        }

        public ShareBuilder addItem(@DrawableRes int iconRes, String label) {
            shareItems.add(new ShareItem(iconRes, label));
            return this;
        }

        public ShareDialogHelper build() {
            return new ShareDialogHelper(this, this.shareItems);
        }
    }


    /**
     * Both callbacks are empty, so the start and completion of a share are not acted on here.
     */
    public class ShareListener implements SocializeListeners.SnsPostListener {

        @Override
        public void onStart() {

        }

        @Override
        public void onComplete(SharePlatform platform, int eCode,
                               SocializeEntity entity) {

        }
    }

    public interface OnShareItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    private OnShareItemClickListener itemClickListener;

    /**
     * When the context is not an Activity, the click is ignored entirely: nothing is shared, the
     * caller's listener is not called and the dialog stays open.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (context instanceof Activity) {
            ShareListener listener = new ShareListener();
            ShareUpdateManager manager = ShareUpdateManager.getInstance();
            // The builder's fields are written into the shared ShareUpdateManager instance just
            // before shareTo, overwriting whatever an earlier share left there.
            manager.setShareTitle(builder.title);
            manager.setShareTargetUrl(builder.targetUrl);
            manager.setShareContent(builder.content);
            manager.setShareImageUrl(builder.imageUrl);
            // Positions 0 to 3 match the four default items in the order they were added: WeChat
            // friend, WeChat Moments, QQ friend and Qzone.
            switch (position) {
                case 0:
                    manager.shareTo((Activity) context, SharePlatform.WEIXIN, listener);
                    break;
                case 1:
                    manager.shareTo((Activity) context, SharePlatform.WEIXIN_CIRCLE, listener);
                    break;
                case 2:
                    manager.shareTo((Activity) context, SharePlatform.QQ, listener);
                    break;
                case 3:
                    manager.shareTo((Activity) context, SharePlatform.QZONE, listener);
                    break;
                default:
                    break;
            }

            if(null != itemClickListener) {
                itemClickListener.onItemClick(parent, view, position, id);
            }

            dialog.dismiss();
        }

    }
}
