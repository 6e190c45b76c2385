/*
 * Pull-to-refresh handler for the fragment's list: a refresh updates the network bar, then
 * requests the plugin list from the network. Load-more is empty, so paging does nothing.
 */
package com.qualatec.cloudcampus.module.plugin;

import com.qualatec.cloudcampus.view.listview.XListView;

class RefreshListener implements XListView.RefreshListener {
    final MainPluginFragment fragment;

    RefreshListener(MainPluginFragment mainPluginFragment) {
        this.fragment = mainPluginFragment;
    }

    @Override
    public void onRefresh() {
        fragment.updateNetworkBar();
        fragment.requestPluginsFromNet();
    }

    @Override
    public void onLoadMore() {
    }
}
