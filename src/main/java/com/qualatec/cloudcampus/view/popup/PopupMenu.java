/*
 * Builds a full-screen overlay that holds a title and a list of strings, shown inside a
 * PopupWindow below an anchor view. Construction inflates the layout and wires the list to a
 * PopupMenuAdapter and an ItemClickListener. Callers then fill the list with setItems, create the
 * window with showWithTitle or setPopupWindow, and finally call show, which needs the window to
 * exist. The listener, the window and the selected position are package-private so that the click
 * listeners and the adapter can read them.
 */
package com.qualatec.cloudcampus.view.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;

import java.util.ArrayList;
import java.util.List;

public class PopupMenu extends RelativeLayout {

    private List<String> items;

    private static final int BACKGROUND_COLOR=0xFFF0F0F0;

    private View anchorView;
    private TextView titleView;
    private ListView listView;
    private SingleLayoutListAdapter<String> adapter;
    private LinearLayout menuLayout;
    PopupWindow popupWindow;
    OnItemSelectedListener listener;
    /**
     * Index of the item drawn in the primary color; only setItems sets it.
     */
    int selectedPosition;

    public PopupMenu(Context context) {
        super(context);
        init();
    }

    public PopupMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setBackgroundColor(BACKGROUND_COLOR);
        // Taps that no child view handles reach this view and dismiss the window.
        setOnClickListener(new DismissOnClickListener(this));
        View.inflate(getContext(), R.layout.popup_menu, this);
        titleView = (TextView) findViewById(R.id.popup_menu_title);
        menuLayout=(LinearLayout)this.findViewById(R.id.layout_popup_menu);
        listView = (ListView) findViewById(R.id.popup_menu_listview);
        listView.setOnItemClickListener(new ItemClickListener(this));
        adapter = new PopupMenuAdapter(this,getContext(),R.layout.pop_menu_item, new ArrayList<String>());
        listView.setAdapter(adapter);
    }

    public void setItems(List<String> items, int defaultSelection) {
        this.selectedPosition = defaultSelection;
        adapter.setData(items);
        // Measures the first row without constraints to get the height of one row, so the list
        // must hold at least one item. Example: rows 48 px high with 8 items give a list area of 5
        // × 48 = 240 px.
        View temp = adapter.getView(0, null, listView);
        temp.measure(0, 0);
        int height = temp.getMeasuredHeight();
        // Show at most five rows
        height = (items.size() < 5 ? items.size() : 5) * height;
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        this.menuLayout.setLayoutParams(param);
    }

    public void showWithTitle(View root, String title) {
        // Creates a new window on each call, with this view as its content; the window stays
        // hidden until show is called.
        popupWindow = new PopupWindow();
        this.anchorView = root;
        titleView.setText(title);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.PopWindow_anim_alph);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(this);
        popupWindow.update();
    }

    public void setPopupWindow(View v){
        // Same setup as showWithTitle, but it leaves the title unchanged and uses a different
        // animation style.
        popupWindow = new PopupWindow();
        this.anchorView = v;
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.PopupMenu_anim_alph);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(this);
        popupWindow.update();
    }

    public void show(){
        // Needs showWithTitle or setPopupWindow to have run first, because popupWindow starts out
        // null. The following animation runs on the menu layout only, not on the whole overlay.
        popupWindow.showAsDropDown(anchorView);
        menuLayout.startAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.input_to_down));
    }

    public void setOnItemClickListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view, int index);
    }
}
