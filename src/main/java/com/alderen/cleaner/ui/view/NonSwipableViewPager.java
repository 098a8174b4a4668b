/*
 * Shows pages that the user cannot swipe between. Both touch hooks report every event as
 * unhandled, so the pager never starts a drag, and pages change only through setCurrentItem calls
 * in code.
 */
package com.alderen.cleaner.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A ViewPager that ignores all touch input; pages change only from code. */
public class NonSwipableViewPager extends ViewPager {
    public NonSwipableViewPager(Context context) {
        super(context);
    }

    public NonSwipableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private boolean touchBlocked = false;
    private boolean smoothScroll = true;


    /**
     * Routes the one-argument form through smoothScroll, which starts true, so page changes made
     * from code animate; final stops subclasses from replacing this.
     */
    @Override public final void setCurrentItem(int i) {super.setCurrentItem(i, this.smoothScroll);}

    /**
     * Returning false from both hooks means the pager never takes touches from its children, so
     * views inside a page still receive them.
     */
    @Override public boolean onInterceptTouchEvent(MotionEvent motionEvent) {return false;}
    @Override public boolean onTouchEvent(MotionEvent motionEvent) {return false;}
}
