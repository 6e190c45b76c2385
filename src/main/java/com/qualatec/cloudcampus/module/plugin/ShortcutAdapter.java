/*
 * Grid adapter for the fragment's shortcut items. Each cell is sized to the grid, filled with the
 * item's title string and icon, animated into place, and wired to a ShortcutClickListener that
 * launches the item's activity. The fragment supplies the grid, the resources and the touch
 * listener.
 */
package com.qualatec.cloudcampus.module.plugin;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.view.animation.OvershootInterpolator;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.util.ScreenUtil;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;

import java.util.List;

class ShortcutAdapter extends SingleLayoutListAdapter<MainPluginFragment.ShortcutItem> {
    final MainPluginFragment fragment;

    ShortcutAdapter(MainPluginFragment mainPluginFragment, Context context, int itemVeiwlayout,
            List<MainPluginFragment.ShortcutItem> shortcutItems) {
        super(context, itemVeiwlayout, shortcutItems);
        this.fragment = mainPluginFragment;
    }

    @Override
    protected void convert(ViewHolder helper, MainPluginFragment.ShortcutItem item) {
        // Every cell takes the full current height of shortcutGrid, so that height is 0 until the
        // grid has been laid out.
        helper.getConvertView().getLayoutParams().height = fragment.shortcutGrid.getHeight();
        helper.setText(R.id.tv_shortcut_placeholder1, fragment.getResources().getString(item.title));
        helper.setImageResource(R.id.imgView_shortcut_placeholder1, item.iconRes);

        // 按位置依次下落并回弹的入场动画
        if (Build.VERSION.SDK_INT > 11) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(helper.getConvertView(),
                    "translationY",
                    -ScreenUtil.dipToPx(100.f), 0).setDuration((helper.getPosition() + 1) * 200);
            anim.setInterpolator(new OvershootInterpolator());
            anim.start();
        }
        // onclick实现
        ShortcutClickListener listener = new ShortcutClickListener(this, item);
        helper.setTag(R.id.imgView_shortcut_placeholder1,
                listener);
        helper.setOnClickListener(R.id.imgView_shortcut_placeholder1, listener);
        helper.getView(R.id.imgView_shortcut_placeholder1).setOnTouchListener(fragment.new ShortcutTouchListener(null));
    }
}
