/*
 * Handles the option picked in a cache dialog. Position 0 clears the image loader's disk cache and
 * resets the shown size to zero, and any other position does nothing.
 */
package com.qualatec.cloudcampus.ui.me;

import com.qualatec.appframework.util.OptionDialog;
import com.qualatec.cloudcampus.R;

class CacheClearListener implements OptionDialog.OnItemSelectedListener {

    final CommonSetActivity activity;

    CacheClearListener(CommonSetActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        switch (position) {
            case 0: {
                // The success tip appears before the clear runs, and the size label is then set
                // from a literal 0 instead of being measured again.
                activity.showTip(R.string.progressbar_cleared_catch, R.drawable.g_hollow_out_success);
                activity.imageLoader.clearDiskCache();
                activity.onCacheCleared();
                activity.mCachesize.setText(CommonSetActivity.formatCacheSize(activity, 0l));
            }
            default:
                break;
        }
    }

}
