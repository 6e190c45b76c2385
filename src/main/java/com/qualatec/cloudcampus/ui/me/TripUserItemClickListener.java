/*
 * Holds the user fragment as the share dialog's item listener; onItemClick takes no action for any
 * position.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;
import android.widget.AdapterView;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.manger.ShareDialogHelper;

class TripUserItemClickListener implements ShareDialogHelper.OnShareItemClickListener{
    final TripUserFragment fragment;

    TripUserItemClickListener(TripUserFragment fragment) {
        this.fragment = fragment;
        // Nuwa hotfix class reference
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }

}
