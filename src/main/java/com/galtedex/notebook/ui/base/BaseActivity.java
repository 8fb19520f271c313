/*
 * Base for screens. onCreate creates a WeakHandler, sets the subclass layout, binds views with
 * ButterKnife and registers on EventBus when the subclass opts in. Only then does it call
 * initContentView, so bound views are usable there. EventContent posts arrive on the main thread
 * and go to subBusComme. onDestroy undoes the EventBus registration and the view bindings.
 */
package com.galtedex.notebook.ui.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galtedex.notebook.data.event.EventContent;
import com.galtedex.notebook.ui.util.WeakHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements WeakHandler.WeakHandlerCallBack {

    protected WeakHandler mHandler;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the layout, so initContentView can already pass mHandler on.
        mHandler = new WeakHandler(this);
        setContentView(getContentLayoutID());
        unbinder = ButterKnife.bind(this);
        // isBindEventBus must return the same value here and in onDestroy, so that register and
        // unregister stay paired.
        if (isBindEventBus()) {
            EventBus.getDefault().register(this);
        }
        initContentView();
    }

    /**白色状态栏，深色图标*/
    protected void initCommonWindow() {
        getWindow().setStatusBarColor(Color.WHITE);
        // Dark status bar icons stay readable on the white bar; this call replaces any other
        // system UI flags on the decor view.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventContent eventContent) {
        subBusComme(eventContent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isBindEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
    }

    protected abstract void initContentView();

    protected abstract int getContentLayoutID();

    protected abstract boolean isBindEventBus();

    protected abstract void subBusComme(EventContent eventContent);
}
