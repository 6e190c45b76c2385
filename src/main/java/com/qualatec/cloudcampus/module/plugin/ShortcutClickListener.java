/*
 * Click handler for one shortcut cell: it sends the item's report event when the item has a
 * pageType, then asks the fragment, reached through the adapter, to start the item's target
 * activity.
 */
package com.qualatec.cloudcampus.module.plugin;

import android.view.View;

class ShortcutClickListener implements View.OnClickListener {
    final ShortcutAdapter adapter;
    final MainPluginFragment.ShortcutItem item;

    ShortcutClickListener(ShortcutAdapter shortcutAdapter, MainPluginFragment.ShortcutItem shortcutItem) {
        this.adapter = shortcutAdapter;
        this.item = shortcutItem;
    }

    @Override
    public void onClick(View v) {
        Class<?> activityClz = item.targetActivity;
        if (item.pageType != null) {
            item.pageType.sendEvent();
        }
        adapter.fragment.startShortcutActivity(activityClz);
    }
}
