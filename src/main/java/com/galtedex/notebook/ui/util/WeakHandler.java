/*
 * A Handler that forwards each message to a callback held only through a WeakReference, so pending
 * messages do not keep the callback object reachable. Once the callback has been garbage
 * collected, messages are dropped without notice.
 */
package com.galtedex.notebook.ui.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

    private WeakReference<WeakHandlerCallBack> weakHandlerCallBack;

    public WeakHandler(WeakHandlerCallBack weakHandlerCallBack){
        this.weakHandlerCallBack = new WeakReference<>(weakHandlerCallBack);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(weakHandlerCallBack!=null&&weakHandlerCallBack.get()!=null){
            weakHandlerCallBack.get().handleMessage(msg);
        }
    }

    public interface WeakHandlerCallBack{
        void handleMessage(Message msg);
    }
}
