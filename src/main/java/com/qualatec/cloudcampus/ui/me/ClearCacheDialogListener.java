/*
 * Acts on the clear-cache dialog choice. Index 0 shows the success dialog, wipes the image
 * loader's disk cache and refreshes the size shown by the fragment; any other index does nothing.
 */
package com.qualatec.cloudcampus.ui.me;

import cn.jiajixin.nuwa.Hack;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.appframework.util.DialogListener;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.ui.MainActivity;

/**
 * 清除缓存对话框响应监听器
 * 
 */
class ClearCacheDialogListener implements DialogListener.OnSelectListener {
	final TripUserFragment fragment;

	ClearCacheDialogListener(TripUserFragment fragment) {
		this.fragment = fragment;
		// Nuwa hotfix class reference
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void onSelect(int which) {
		switch (which) {
		// This case needs the fragment to be attached to a MainActivity, because getActivity() is
		// cast to MainActivity.
		case 0:
			((MainActivity) fragment.getActivity()).showDelayedDialog(R.string.progressbar_cleared_catch, R.drawable.g_hollow_out_success);
			// The disk cache is cleared before refreshCacheSize, so the refreshed figure reflects
			// the emptied cache.
			ImageLoader.getInstance().clearDiskCache();
			fragment.refreshCacheSize();
			break;

		default:
			break;
		}
	}
}
