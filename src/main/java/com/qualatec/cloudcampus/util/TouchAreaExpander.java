/*
 * Enlarges a view's touchable area by giving its parent a TouchDelegate over the view's hit
 * rectangle grown by the given pixels on each side. It is a Runnable so it can run after layout,
 * when getHitRect reports real bounds.
 */
package com.qualatec.cloudcampus.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * 触摸区域扩展
 */
final class TouchAreaExpander implements Runnable
{
    final int bottom;
    final int left;
    final int right;
    final int top;
    final View view;

    /**
     * 构造函数
     *
     * @param view    需要扩展触摸区域的控件
     * @param top     上方向扩展的像素
     * @param bottom  下方向扩展的像素
     * @param left    左边向扩展的像素
     * @param right   右边向扩展的像素
     */
    TouchAreaExpander(View view, int top, int bottom, int left, int right)
    {
        this.view = view;
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    @Override
    public void run()
    {
        Rect bounds = new Rect();
        view.setEnabled(true);
        view.getHitRect(bounds);

        bounds.top -= top;
        bounds.bottom += bottom;
        bounds.left -= left;
        bounds.right += right;

        TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
        // The delegate replaces any earlier one on that parent, and a non-View parent is left
        // untouched.
        if (View.class.isInstance(view.getParent()))
        {
            ((View) view.getParent()).setTouchDelegate(touchDelegate);
        }
    }
}
