/*
 * Runs the reporter's screens as its own stack of pages on top of the support fragment manager. A
 * push hides the current top page and adds the new one. A pop removes the top page, shows the one
 * below and calls its onPageEnter. The list stack is the only record of order, and its last
 * element is always the visible page. Every transaction commits with state loss allowed, so pushes
 * and pops also work after the activity's state is saved, but such a change may be lost when the
 * activity is recreated.
 */
package com.bugtags.library.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bugtags.library.R;

import java.util.ArrayList;

/**
 * Base of the reporter's screens: a stack of pages (BaseFragment), of which only the top one is
 * shown. Popping a page with a result record (flags 200) hands the record to the page below in
 * onPageEnter. The activity is told when its last page is gone.
 */
public class FragmentHost extends FragmentActivity {
    /**
     * flags of a record that carries a page's result back to the page below.
     */
    public static final int FLAG_RESULT = 200;

    /**
     * Its last element is the top page. It is changed only by pushFragmentToPushStack and
     * popTopFragment, which keep it in step with the fragment transactions.
     */
    final ArrayList<FragmentRecord> stack = new ArrayList<FragmentRecord>();

    /**
     * containerId 0 means the activity's own page container.
     */
    public BaseFragment pushFragmentToPushStack(Class fragmentClass, Bundle arguments,
            Boolean addToBackStack, int containerId) {
        BaseFragment fragment;
        try {
            // newInstance needs a public no-argument constructor, and the class must extend
            // BaseFragment. A failure in either surfaces as IllegalArgumentException and nothing
            // is pushed.
            fragment = (BaseFragment) fragmentClass.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("no page " + fragmentClass, e);
        }
        int container = containerId == 0 ? R.id.btg_container : containerId;
        FragmentRecord record = FragmentRecord.create(fragment, fragmentClass, arguments, container,
                addToBackStack);
        // The page gets its record before the transaction, so the record is already applied when
        // the fragment's lifecycle starts.
        fragment.applyPage(record);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (!stack.isEmpty()) {
            FragmentRecord top = stack.get(stack.size() - 1);
            // The old top page hears about the new record before it is hidden, and both changes go
            // into the same transaction as the add.
            top.fragment.onPageExit(record);
            ft.hide(top.fragment);
        }
        ft.add(container, fragment);
        ft.commitAllowingStateLoss();
        // The record is added only after the commit call, so onPageExit above saw the old top page
        // as the top.
        stack.add(record);
        return fragment;
    }

    public void popTopFragment() {
        popTopFragment(null);
    }

    /**
     * Removes the top page; result, which may be null, is given to the page shown next.
     */
    public void popTopFragment(FragmentRecord result) {
        // A pop on an empty stack does nothing, so a repeated back press cannot throw.
        if (stack.isEmpty()) {
            return;
        }
        FragmentRecord top = stack.remove(stack.size() - 1);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.remove(top.fragment);
        // The last page is gone, so nothing is shown and no page gets result. The subclass decides
        // what happens next through onStackEmpty.
        if (stack.isEmpty()) {
            ft.commitAllowingStateLoss();
            onStackEmpty(top);
            return;
        }
        BaseFragment below = stack.get(stack.size() - 1).fragment;
        ft.show(below);
        ft.commitAllowingStateLoss();
        // onPageEnter runs after the commit call, and result may be null, as it is for a back
        // press.
        below.onPageEnter(result);
    }

    /**
     * Called when the last page has been popped.
     */
    public void onStackEmpty(FragmentRecord record) {
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so a back press only pops a page. The activity
        // finishes only if onStackEmpty does that.
        popTopFragment();
    }

    public Toast showToast(int resId) {
        Toast toast = Toast.makeText(this, resId, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    public Toast showToast(String text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }

    public void hideKeyboardForCurrentFocus() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
