/*
 * ViewPager that passes touch events to its paging logic only while scrollable is true; otherwise
 * it neither intercepts nor consumes them, so swipes do not change pages.
 */
package com.garlenia.kmbaselib.widget;

import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class NoScrollViewPager extends ViewPager {

    private boolean scrollable = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable ? super.onTouchEvent(ev) : false;
    }

    protected NoScrollViewPager() {
        super(null);
    }
}
