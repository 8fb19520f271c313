/*
 * A ViewPager whose drag paging can be turned on and off with setEnableScroll. While paging is
 * disabled, both touch overrides return false before ViewPager sees the event. As a result, the
 * pager neither intercepts gestures from its children nor pages on a drag.
 */
package com.galtedex.notebook.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class XViewPager extends ViewPager {

    /**
     * The default is true, so paging works until setEnableScroll(false) is called.
     */
    private boolean isEnableScroll = true;


    public XViewPager(Context context) {
        super(context);
    }

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableScroll(boolean isEnableScroll){
        this.isEnableScroll = isEnableScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(!isEnableScroll){
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(!isEnableScroll){
            // Returning false here declines the gesture, which then goes to views behind the
            // pager.
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
