/*
 * Hosts two fragments in a pager: a note list and a calendar. Two bottom tabs switch between them,
 * and the selected tab index drives the title text and the tab styling. Each time the activity
 * resumes, it loads every stored note once through DBContentUtil and gives the same list to both
 * fragments before they redraw. At creation it also asks for version data over HTTP, which can
 * show a red dot or an update panel. In Chinese-language locales it shows a privacy panel until
 * the user accepts it once. showLongClickRel stores a note and shows an overlay; its edit and
 * delete buttons act on that note, and onClick and onKeyDown dismiss it.
 */
package com.galtedex.notebook.ui.main;

import android.graphics.Typeface;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtedex.notebook.R;
import com.galtedex.notebook.constant.Constant;
import com.galtedex.notebook.data.db.ContentBean;
import com.galtedex.notebook.data.event.EventContent;
import com.galtedex.notebook.data.network.VersionUpdateBean;
import com.galtedex.notebook.db.util.DBContentUtil;
import com.galtedex.notebook.http.HttpUtil;
import com.galtedex.notebook.ui.adapter.MyFragmentsAdapter;
import com.galtedex.notebook.ui.base.BaseActivity;
import com.galtedex.notebook.ui.base.BaseFragment;
import com.galtedex.notebook.ui.edit.EditContentActivity;
import com.galtedex.notebook.ui.set.SetActivity;
import com.galtedex.notebook.ui.set.WebViewActivity;
import com.galtedex.notebook.ui.util.AppDownloadUtil;
import com.galtedex.notebook.ui.util.DialogUtil;
import com.galtedex.notebook.ui.view.XViewPager;
import com.galtedex.notebook.util.CommonUtil;
import com.galtedex.notebook.util.CountryUtil;
import com.galtedex.notebook.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * SPUtil key for privacy acceptance. initPrivacy treats any non-empty value stored under it as
     * accepted, and the sure button writes one.
     */
    private static final String KEY_INITPRIVACY="key_initPrivacy";

    @BindView(R.id.activity_main_versionUpdateRel)
    RelativeLayout versionUpdateRel;
    @BindView(R.id.activity_main_setRedCircle)
    ImageView setRedCircle;
    @BindView(R.id.activity_main_privacy)
    RelativeLayout privacyRel;
    @BindView(R.id.activity_main_viewpage)
    XViewPager mXViewPager;
    @BindView(R.id.activity_main_centerText)
    TextView centerText;
    @BindView(R.id.activity_main_bottomText0)
    TextView bottomText0;
    @BindView(R.id.activity_main_bottomText1)
    TextView bottomText1;
    /**
     * Filled in initView in the same order as mFragments, so entry i is the tab for page i;
     * selectBottomItem relies on this.
     */
    private TextView[] bottomTexts;

    private List<BaseFragment> mFragments;
    private NoteBookFragment noteBookFragment;
    private CalendarFragment calendarFragment;

    /**
     * Title put in centerText for each tab index; it needs one entry per fragment.
     */
    private String[] titleTextValues = {"笔记", "日历"};
    /**
     * Index 0 colours the unselected tabs and index 1 colours the selected tab.
     */
    private int[] bottomTextColors = {0xff2d2c2c, 0xff0a8df2};
    /**
     * Index of the shown page: 0 is the note list and 1 is the calendar, matching the order they
     * are added to mFragments.
     */
    private int mCurrentTab = 0;
    private AppDownloadUtil appDownloadUtil;



    @Override
    protected void initContentView() {
        initCommonWindow();
        initView();
        // Views are built first because the version callback and initPrivacy both change bound
        // views.
        requestVersionData();
        initPrivacy();
    }


    private void initView() {
        bottomTexts=new TextView[]{bottomText0,bottomText1};
        mFragments = new ArrayList<>();
        noteBookFragment = new NoteBookFragment();
        calendarFragment = new CalendarFragment();
        mFragments.add(noteBookFragment);
        mFragments.add(calendarFragment);

        appDownloadUtil = new AppDownloadUtil();


        mXViewPager.setEnableScroll(false);
        // The off-screen limit equals the page count, so ViewPager keeps both fragments alive and
        // setData can update both on every resume.
        mXViewPager.setOffscreenPageLimit(mFragments.size());
        mXViewPager.setAdapter(new MyFragmentsAdapter(getSupportFragmentManager(), mFragments));
        mXViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // ViewPager does not raise this callback again when asked to select the index it
                // already shows, so routing through setCurrentItem does not recurse.
                setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so notes changed in another screen appear when the user
        // returns.
        setData();
    }

    private void setData() {
        // One database read; both fragments then hold the same list object.
        List<ContentBean> allList = DBContentUtil.getAllData();
        noteBookFragment.allList=allList;
        calendarFragment.allList=allList;
        // If a fragment's views are not ready yet, the note fragment returns early and loads the
        // list itself later in initViewUI.
        noteBookFragment.setData();
        calendarFragment.setData();
    }


    /**
     * The parameter shadows the field and is copied into it first. For example, setCurrentItem(1)
     * shows titleTextValues[1], jumps to page 1 without animation and restyles the tabs. Valid
     * values are 0 and 1.
     */
    public void setCurrentItem(int mCurrentTab) {
        this.mCurrentTab = mCurrentTab;
        centerText.setText(titleTextValues[mCurrentTab]);
        mXViewPager.setCurrentItem(this.mCurrentTab, false);
        selectBottomItem();
    }

    /**
     * Styles every tab index below mFragments.size(): the selected one gets colour index 1 in
     * bold, the rest get colour index 0 in normal weight.
     */
    private void selectBottomItem() {
        for (int i = 0; i < mFragments.size(); i++) {
            if (mCurrentTab == i) {
                bottomTexts[i].setTextColor(bottomTextColors[1]);
                bottomTexts[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                bottomTexts[i].setTextColor(bottomTextColors[0]);
                bottomTexts[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }


    /**
     * The panel is shown only when CountryUtil reports a Chinese language and nothing is stored
     * under KEY_INITPRIVACY. Otherwise its visibility stays as the layout sets it.
     */
    private void initPrivacy() {
        if(!CountryUtil.isChinaLanguage()){
            return;
        }
        String isPrivacy= SPUtil.instance().getStringValue(KEY_INITPRIVACY);
        if(!TextUtils.isEmpty(isPrivacy)){
            return;
        }
        privacyRel.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void subBusComme(EventContent eventContent) {

    }


    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_main;
    }


    @OnClick({R.id.activity_main_bottomText0, R.id.activity_main_bottomText1,
            R.id.view_privacy_yonghuxieyiText, R.id.view_privacy_yinsizhenceText, R.id.view_privacy_cancleBtn, R.id.view_privacy_sureBtn,
            R.id.activity_main_setRel, R.id.activity_main_versionUpdateBtn,
            R.id.activity_main_deleteContentBtn, R.id.activity_main_editContentBtn, R.id.activity_main_longClickRel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_main_bottomText0:
                setCurrentItem(0);
                break;
            case R.id.activity_main_bottomText1:
                setCurrentItem(1);
                break;
            case R.id.view_privacy_yonghuxieyiText:
                WebViewActivity.jump(this, 1);
                break;
            case R.id.view_privacy_yinsizhenceText:
                WebViewActivity.jump(this, 0);
                break;
            // Cancel hides the panel and opens a confirmation dialog. Confirming closes the
            // activity; declining shows the panel again. Nothing is saved, so the panel returns on
            // the next start.
            case R.id.view_privacy_cancleBtn:
                privacyRel.setVisibility(View.GONE);
                DialogUtil.showPrivacyDialog(this, new DialogUtil.ClickListener() {
                    @Override
                    public void onClick(boolean isSure) {
                        if(!isSure){
                            privacyRel.setVisibility(View.VISIBLE);
                        }else{
                            finish();
                        }
                    }
                });
                break;
            case R.id.view_privacy_sureBtn:
                privacyRel.setVisibility(View.GONE);
                // Only the value's non-emptiness is ever checked, not its content.
                SPUtil.instance().setStringValue(KEY_INITPRIVACY,"key_initprivacy");
                break;

            case R.id.activity_main_setRel:
                // versionUpdateBean can still be null here if the request has not finished or has
                // failed.
                SetActivity.jump(this,versionUpdateBean);
                break;

            case R.id.activity_main_versionUpdateBtn:
                // Does nothing until the version request has stored a result.
                if(versionUpdateBean==null){
                    return;
                }

                // When isMarket is 1, it opens the store page for packageName. Any other value
                // downloads apkUrl with a progress dialog, and AppDownloadUtil is given mHandler.
                if(versionUpdateBean.isMarket==1){
                    CommonUtil.goToMarket(MainActivity.this,versionUpdateBean.packageName);
                    break;
                }

                appDownloadUtil.initProgressDialog(MainActivity.this);
                appDownloadUtil.downloadApk(this,mHandler,versionUpdateBean.apkUrl);
                break;
                
            // Acts on currentContentBean from showLongClickRel. After a confirmed delete, setData
            // reloads the list so both fragments drop the note.
            case R.id.activity_main_deleteContentBtn:
                longClickRel.setVisibility(View.GONE);
                DialogUtil.showDeleteDialog(this, new DialogUtil.ClickListener() {
                    @Override
                    public void onClick(boolean isSure) {
                        if(isSure){
                            DBContentUtil.deleteItem(currentContentBean);
                            setData();
                        }
                    }
                });
                break;
                
            case R.id.activity_main_editContentBtn:
                longClickRel.setVisibility(View.GONE);
                // Passes the selected note. NoteBookFragment passes null instead, from its
                // new-note button.
                EditContentActivity.jump(MainActivity.this,currentContentBean);
                break;
                
            // Tapping the overlay background just hides it.
            case R.id.activity_main_longClickRel:
                longClickRel.setVisibility(View.GONE);
                break;
        }
    }


    @BindView(R.id.activity_main_longClickRel)
    RelativeLayout longClickRel;
    private ContentBean currentContentBean;
    /**
     * Remembers the note the edit and delete buttons will act on, then shows the overlay.
     */
    public void showLongClickRel(ContentBean contentBean) {
        currentContentBean=contentBean;
        longClickRel.setVisibility(View.VISIBLE);
    }

    /**
     * While the overlay is visible, the down event of any key, Back included, only hides it and
     * returns true, so the activity stays open. Otherwise the default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(event.getAction()==KeyEvent.ACTION_DOWN){
            if(longClickRel.getVisibility()==View.VISIBLE){
                longClickRel.setVisibility(View.GONE);
            }else{
                return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Null until the HTTP callback stores a result; the settings screen and the update button read
     * it.
     */
    private VersionUpdateBean versionUpdateBean;
    private void requestVersionData() {
        String loadUrl = System.getProperty("notebook.versionUrl", "https://updates.example/version/bijibenversion.txt");
        HttpUtil.getRequestData(loadUrl, null, VersionUpdateBean.class,new HttpUtil.HttpListener() {
            @Override
            public void onComplete(Object result, int responseCode, String msg) {
                // The result is stored even when isUpload is not 0, so settings and the update
                // button still get it; only isUpload 0 goes on. Example: isUpload 0, apkCode 2,
                // prompting 1, force 0 shows the red circle and leaves the update panel hidden.
                versionUpdateBean = (VersionUpdateBean) result;
                if (versionUpdateBean == null || versionUpdateBean.isUpload != 0) {
                    return;
                }
                // Always stores 0, because only that value gets past the check above.
                Constant.isUpload = versionUpdateBean.isUpload;
                if (versionUpdateBean.apkCode > 1) {
                    // Posting to mHandler runs the view changes on that handler's thread,
                    // whichever thread called onComplete.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("ceshi", "onComplete: mHandler "+Thread.currentThread().getName() );
                            if(versionUpdateBean!=null && versionUpdateBean.prompting==1){
                                setRedCircle.setVisibility(View.VISIBLE);
                                if(versionUpdateBean.force==1){
                                    versionUpdateRel.setVisibility(View.VISIBLE);
                                }
                            }else{
                                setRedCircle.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }

            // Failures are ignored, so versionUpdateBean keeps its earlier value and no red circle
            // is shown.
            @Override
            public void onInternError(int responseCode, String msg) {

            }
        });
    }

}
