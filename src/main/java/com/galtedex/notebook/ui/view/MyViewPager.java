/*
 * A ViewPager whose drag paging can be switched off at runtime through setEnableScroll. While
 * paging is disabled, both touch overrides return false without calling ViewPager. As a result,
 * the pager neither intercepts gestures from its children nor pages on a drag.
 */
package com.galtedex.notebook.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {

    /**
     * The default is true, so the view behaves like a plain ViewPager until setEnableScroll(false)
     * is called.
     */
    private boolean mIsEnableScroll = true;


    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableScroll(boolean enableScroll){
        mIsEnableScroll = enableScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(!mIsEnableScroll){
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!mIsEnableScroll){
            // Returning false here declines the gesture, which then goes to views behind the
            // pager.
            return false;
        }
        return super.onTouchEvent(event);
    }
}
