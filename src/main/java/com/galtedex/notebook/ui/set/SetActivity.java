/*
 * Settings screen with a switch for the note layout style stored through SetUtil, the installed
 * version name, and an update entry. The version-check result arrives serialized in the Intent.
 * When its apkCode exceeds the installed version code, a red dot shows, and tapping the version
 * row updates the app. The update goes either through the app market page or by downloading the
 * APK with AppDownloadUtil. With no result, or no newer code, the tap does nothing.
 */
package com.galtedex.notebook.ui.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtedex.notebook.R;
import com.galtedex.notebook.data.event.EventContent;
import com.galtedex.notebook.data.network.VersionUpdateBean;
import com.galtedex.notebook.ui.base.BaseActivity;
import com.galtedex.notebook.ui.util.AppDownloadUtil;
import com.galtedex.notebook.ui.util.SetUtil;
import com.galtedex.notebook.ui.view.TitleView;
import com.galtedex.notebook.util.AppVersionUtil;
import com.galtedex.notebook.util.CommonUtil;

/**
 * 设置：笔记样式、当前版本与更新
 */
public class SetActivity extends BaseActivity {

    private static final String KEY_VERSIONUPDATEBEAN = "key_versionUpdateBean";

    @BindView(R.id.activity_set_titleView)
    TitleView titleView;
    @BindView(R.id.activity_set_cardSwitch)
    Switch cardSwitch;
    @BindView(R.id.activity_set_versionText)
    TextView versionText;
    @BindView(R.id.activity_set_redCircle)
    ImageView redCircle;

    /**null until the version request has answered*/
    private VersionUpdateBean versionUpdateBean;

    public static void jump(Activity activity, VersionUpdateBean versionUpdateBean) {
        Intent intent = new Intent(activity, SetActivity.class);
        intent.putExtra(KEY_VERSIONUPDATEBEAN, versionUpdateBean);
        activity.startActivity(intent);
    }

    @Override
    protected void initContentView() {
        initCommonWindow();
        titleView.setTitle("设置");
        titleView.setLeftButton(R.drawable.icon_back);
        // Reflects the stored style, so the switch starts in agreement with it.
        cardSwitch.setChecked(SetUtil.isNotebookCardType());
        versionText.setText("V" + AppVersionUtil.getVersionName());
        versionUpdateBean = (VersionUpdateBean) getIntent().getSerializableExtra(KEY_VERSIONUPDATEBEAN);
        if (hasNewVersion()) {
            redCircle.setVisibility(View.VISIBLE);
        }
    }

    private boolean hasNewVersion() {
        // Strictly greater: an apkCode of 12 against an installed 12 means no update, while 13
        // means one.
        return versionUpdateBean != null && versionUpdateBean.apkCode > AppVersionUtil.getVersionCode();
    }

    @OnClick({R.id.activity_set_cardSwitch, R.id.activity_set_versionRel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_set_cardSwitch:
                // true=卡片样式(两列)，false=列表样式(一列)
                SetUtil.setNotebookCardType(cardSwitch.isChecked());
                break;
            case R.id.activity_set_versionRel:
                if (!hasNewVersion()) {
                    // Leaves the method with no version action when nothing newer exists.
                    return;
                }
                // 同MainActivity的更新按钮
                if (versionUpdateBean.isMarket == 1) {
                    CommonUtil.goToMarket(this, versionUpdateBean.packageName);
                    break;
                }
                // Each qualifying tap creates its own downloader and dialog.
                AppDownloadUtil appDownloadUtil = new AppDownloadUtil();
                appDownloadUtil.initProgressDialog(this);
                appDownloadUtil.downloadApk(this, mHandler, versionUpdateBean.apkUrl);
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_set;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void subBusComme(EventContent eventContent) {

    }
}
