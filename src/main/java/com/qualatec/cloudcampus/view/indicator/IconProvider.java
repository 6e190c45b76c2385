/*
 * IconPageIndicator and TabPageIndicator ask for this, checking the pager adapter with instanceof.
 */
package com.qualatec.cloudcampus.view.indicator;

/**
 * A pager adapter that gives each page an icon for its indicator.
 */
public interface IconProvider {
    /** The drawable resource of the icon of page index. */
    int getIconResId(int index);

    int getCount();
}
