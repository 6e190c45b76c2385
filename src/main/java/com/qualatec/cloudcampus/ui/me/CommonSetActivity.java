/*
 * Settings screen for the image cache and app updates. initViews fills in the cache size, puts a
 * badge on the version row and subscribes VersionUpdateAction to an update check. The cache row
 * opens a list dialog whose choice goes to CacheClearListener. The version row asks for
 * confirmation only when ShareUpdateManager reports an update. The two static size helpers are
 * also used by TripUserFragment, so both screens work out the figure the same way.
 */
package com.qualatec.cloudcampus.ui.me;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.manger.ShareUpdateManager;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.BadgeView;

import java.io.File;

/**
 * 通用设置: shows the size of the image cache and clears it on request, and shows whether a newer
 * version of the app exists, offering to install it.
 */
public class CommonSetActivity extends TitleBarActivity {

    @Bind(R.id.common_set_cache_size)
    TextView mCachesize;
    @Bind(R.id.common_set_version)
    View mVersionLayout;
    @Bind(R.id.common_set_version_name)
    TextView mVersionName;

    /**
     * Set in initViews and used by onCacheCleared, so onCacheCleared must not run before
     * initViews.
     */
    ImageLoader imageLoader;
    /**
     * Created in initViews over mVersionLayout with the text "new"; nothing in this class shows or
     * hides it.
     */
    BadgeView versionBadge;

    /**
     * The size as the system writes file sizes, e.g. "1.5 MB".
     */
    static String formatCacheSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }

    /**
     * Bytes held by the image loader's disk cache.
     */
    static long diskCacheSize() {
        // Adds the length of every entry directly inside the cache directory and does not go into
        // subdirectories. For example, files of 1,000 and 2,500 bytes give 3,500.
        long size = 0;
        File[] files = ImageLoader.getInstance().getDiskCache().getDirectory().listFiles();
        // listFiles returns null when the path is not a directory or cannot be read, and the
        // result then stays 0.
        if (files != null) {
            for (File file : files) {
                size += file.length();
            }
        }
        return size;
    }

    @Override
    public void onTitleBarCreated() {
        setTitleRes(R.string.me_common_set);
        showBackButton();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_set;
    }

    @Override
    public void initViews() {
        super.initViews();
        imageLoader = ImageLoader.getInstance();
        // The size is read once, when the views are set up.
        mCachesize.setText(formatCacheSize(this, diskCacheSize()));
        versionBadge = new BadgeView(this, mVersionLayout);
        versionBadge.setText("new");
        // The result of the check goes to VersionUpdateAction, which is created with this
        // activity.
        ShareUpdateManager.getInstance().checkUpdateObservable(this, false)
                .subscribe(new VersionUpdateAction(this));
    }

    @OnClick(R.id.common_set_cache)
    public void clearCache(View view) {
        // A new listener is made on each tap. The lambda passes on only the position of the chosen
        // row and ignores its text.
        final CacheClearListener listener = new CacheClearListener(this);
        DialogUtils.showListDialog(this, R.array.me_clear_cache_options,
                (text, position) -> listener.onItemSelected(position));
    }

    @OnClick(R.id.common_set_version)
    public void installUpdate(View view) {
        // When no update is available the tap does nothing.
        if (ShareUpdateManager.getInstance().isUpdateAvailable()) {
            DialogUtils.showConfirmDialog(this, getString(R.string.me_install_update),
                    new CacheClearCallback(this));
        }
    }

    /**
     * The images shown from memory go with the cleared disk cache.
     */
    void onCacheCleared() {
        imageLoader.clearMemoryCache();
    }

    void showTip(int messageId, int iconId) {
        // Lets the listeners in this package show a tip, given a message resource and an icon
        // resource, through showDelayedDialog.
        showDelayedDialog(messageId, iconId);
    }
}
