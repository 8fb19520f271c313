/*
 * Shows one of two bundled HTML pages from assets in a WebView. jump stores the type, and
 * initContentView reads it with 0 as the default. Type 0, or a missing extra, shows the privacy
 * policy; every other value shows the user agreement.
 */
package com.galtedex.notebook.ui.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.webkit.WebView;

import butterknife.BindView;

import com.galtedex.notebook.R;
import com.galtedex.notebook.data.event.EventContent;
import com.galtedex.notebook.ui.base.BaseActivity;
import com.galtedex.notebook.ui.view.TitleView;

/**
 * 隐私政策、用户协议页面，取自assets
 */
public class WebViewActivity extends BaseActivity {

    private static final String KEY_TYPE = "key_type";

    @BindView(R.id.activity_web_view_titleView)
    TitleView titleView;
    @BindView(R.id.activity_web_view_webView)
    WebView webView;

    /**
     * @param type 0=隐私政策，1=用户协议
     */
    public static void jump(Activity activity, int type) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(KEY_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected void initContentView() {
        initCommonWindow();
        titleView.setLeftButton(R.drawable.icon_back);
        // Any nonzero type, for example 2, is not rejected and opens the user agreement.
        if (getIntent().getIntExtra(KEY_TYPE, 0) == 0) {
            titleView.setTitle("隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        } else {
            titleView.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void subBusComme(EventContent eventContent) {

    }
}
