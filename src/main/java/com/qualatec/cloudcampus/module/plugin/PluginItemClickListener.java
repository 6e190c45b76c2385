/*
 * Opens the row under a tap by asking the clicked view's adapter for the item and letting the
 * PluginItem open itself with the fragment's context.
 */
package com.qualatec.cloudcampus.module.plugin;

import android.view.View;
import android.widget.AdapterView;

import com.qualatec.cloudcampus.module.plugin.shortcut.PluginItem;

/**
 * Opens the tapped row of the home list: a plugin's page or a chat. Header rows hold no item.
 */
class PluginItemClickListener implements AdapterView.OnItemClickListener {
    final MainPluginFragment fragment;

    PluginItemClickListener(MainPluginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The parent's adapter counts header rows in position, so using it rather than
        // fragment.adapter keeps rows aligned.
        Object item = parent.getAdapter().getItem(position);
        if (item instanceof PluginItem) {
            ((PluginItem) item).open(fragment.context);
        }
    }
}
