/*
 * Builds popups anchored to a view and returns them, so callers can keep and dismiss them. Both
 * list variants put a ListView in a focusable PopupWindow through showListPopup. The adapter
 * variant binds rows with the caller's OnAdapterItemListener through PopupItemAdapter, and the
 * string variant uses the platform single-choice row and checks the current choice. Every row tap
 * closes the popup before it reaches the caller. showDatePicker reads and writes in the shared
 * DATE_PATTERN, so a date it has written is read back as the start date the next time it opens.
 */
package com.qualatec.cloudcampus.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qualatec.cloudcampus.view.adapter.ViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Drop-down lists under a title view, and the date picker. Both lists open through
 * showListPopup, which closes the popup after a pick.
 */
public class PopupHelper {

    /** Binds each row of an adapter popup and receives the picked row. */
    public interface OnAdapterItemListener<T> extends AdapterView.OnItemClickListener {
        /**
         * PopupItemAdapter calls this for each row; the same object also gets onItemClick after
         * the popup has closed.
         */
        void onBindItem(ViewHolder holder, T item);
    }

    /** Receives the picked row of a text popup. */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(View itemView, int position);
    }

    /** Receives the picked date as yyyy-MM-dd. */
    public interface PickCallback {
        void onDatePick(String dateString);
    }

    /**
     * Used both to parse the date already shown and to format the picked one, so the text written
     * is text that can be read back.
     */
    static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * Shows items in rows of layoutId under anchor; listener binds each row and gets the pick.
     */
    public static <T> PopupWindow showAdapterPopup(View anchor, List<T> items, int layoutId,
            OnAdapterItemListener<T> listener) {
        // The listener goes in twice: to the adapter for row binding and to showListPopup as the
        // row click listener.
        return showListPopup(anchor, new PopupItemAdapter<T>(anchor.getContext(), layoutId, items,
                listener), listener);
    }

    /** Shows items as plain text rows under anchor, with row selectedIndex checked. */
    public static PopupWindow showStringListPopup(View anchor, List<String> items,
            int selectedIndex, final OnMenuItemClickListener listener) {
        // The inner listener adapts the platform click to OnMenuItemClickListener and drops parent
        // and id.
        PopupWindow popup = showListPopup(anchor, new ArrayAdapter<String>(anchor.getContext(),
                android.R.layout.simple_list_item_single_choice, items),
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
                        listener.onMenuItemClick(view, position);
                    }
                });
        // The cast holds because showListPopup always makes a ListView the content view.
        ListView listView = (ListView) popup.getContentView();
        // Single-choice mode is what lets setItemChecked draw the check in
        // simple_list_item_single_choice rows.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setItemChecked(selectedIndex, true);
        return popup;
    }

    static PopupWindow showListPopup(View anchor, ListAdapter adapter,
            final AdapterView.OnItemClickListener listener) {
        Context context = anchor.getContext();
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        // The last argument makes the popup focusable, so it takes touches and keys while open;
        // the width fills the window and the height wraps the rows.
        final PopupWindow popup = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // On older Android versions a PopupWindow closes on an outside touch only when it has a
        // background drawable, so one is always set.
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before the callback, so a callback that opens another popup or leaves
                // the screen finds this one already closed.
                popup.dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        });
        // Shown below the anchor, lined up with its left edge.
        popup.showAsDropDown(anchor);
        return popup;
    }

    /**
     * Opens a date picker at the date dateView shows (today when it shows none), and writes the
     * picked date into dateView before calling callback.
     */
    public static DatePickerDialog showDatePicker(final TextView dateView,
            final PickCallback callback) {
        // Locale.US keeps the digits and separators fixed, whatever the device locale.
        final SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.US);
        Calendar shown = Calendar.getInstance();
        try {
            // Empty or other text throws ParseException and leaves shown at now; parsing is
            // lenient by default, so a text such as 2015-13-01 rolls over into the next year
            // instead of failing.
            shown.setTime(format.parse(dateView.getText().toString()));
        } catch (ParseException e) {
            // No date shown yet: start at today.
        }
        // Calendar.MONTH is zero-based, which is the form the dialog expects, so no shift is
        // needed.
        DatePickerDialog dialog = new DatePickerDialog(dateView.getContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(android.widget.DatePicker view, int year, int month,
                            int day) {
                        Calendar picked = Calendar.getInstance();
                        // The month from the dialog is also zero-based, as Calendar expects; month
                        // 0 day 5 of 2016 formats as 2016-01-05. Hours and minutes stay at now,
                        // which the pattern leaves out.
                        picked.set(year, month, day);
                        String dateString = format.format(picked.getTime());
                        // The view is updated before the callback, so the callback can read the
                        // new text from dateView.
                        dateView.setText(dateString);
                        callback.onDatePick(dateString);
                    }
                }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH),
                shown.get(Calendar.DAY_OF_MONTH));
        dialog.show();
        return dialog;
    }
}
