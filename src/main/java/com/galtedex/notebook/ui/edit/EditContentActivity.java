/*
 * Screen that creates a note or edits one passed in through the Intent. jump puts the note, or
 * null, in as an extra, and initContentView reads it back to choose the title and prefill the
 * text, then opens the keyboard. Saving rejects blank text and stamps the current time. It then
 * either inserts a new row or updates the existing one by id, and closes the screen.
 */
package com.galtedex.notebook.ui.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtedex.notebook.R;
import com.galtedex.notebook.data.db.ContentBean;
import com.galtedex.notebook.data.event.EventContent;
import com.galtedex.notebook.db.util.DBContentUtil;
import com.galtedex.notebook.ui.base.BaseActivity;
import com.galtedex.notebook.ui.view.TitleView;
import com.galtedex.notebook.util.SoftKeyBoardUtil;
import com.galtedex.notebook.util.ToastUtil;

/**
 * 新建或编辑一条笔记
 */
public class EditContentActivity extends BaseActivity {

    private static final String KEY_CONTENTBEAN = "key_contentBean";

    @BindView(R.id.activity_edit_content_titleView)
    TitleView titleView;
    @BindView(R.id.activity_edit_content_edit)
    EditText contentEdit;

    /**null时新建笔记*/
    private ContentBean contentBean;

    /**
     * @param contentBean null=新建笔记，否则编辑该笔记
     */
    public static void jump(Context context, ContentBean contentBean) {
        Intent intent = new Intent(context, EditContentActivity.class);
        intent.putExtra(KEY_CONTENTBEAN, contentBean);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView() {
        initCommonWindow();
        contentBean = (ContentBean) getIntent().getSerializableExtra(KEY_CONTENTBEAN);
        titleView.setTitle(contentBean == null ? "新建笔记" : "编辑笔记");
        titleView.setLeftButton(R.drawable.icon_back);
        if (contentBean != null) {
            contentEdit.setText(contentBean.content);
            // Places the cursor after the last character.
            contentEdit.setSelection(contentEdit.length());
        }
        SoftKeyBoardUtil.showSoftInput(contentEdit);
    }

    @OnClick(R.id.activity_edit_content_saveBtn)
    public void onClick(View view) {
        String content = contentEdit.getText().toString();
        // Whitespace-only text counts as empty, but non-blank text is saved untrimmed.
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtil.showToast("笔记内容不能为空");
            return;
        }
        SoftKeyBoardUtil.hideSoftKeyBoard(this);
        // Reuses the edited note so that its id drives the where clause of the update.
        ContentBean bean = contentBean == null ? new ContentBean() : contentBean;
        bean.content = content;
        // Saving resets time to now, so an edited note moves to the top of the time-desc list and
        // to today's date in the calendar tab.
        bean.time = System.currentTimeMillis();
        if (contentBean == null) {
            // The database write runs on the main thread before finish.
            DBContentUtil.insertItem(bean);
        } else {
            DBContentUtil.updateItem(bean);
        }
        finish();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    protected int getContentLayoutID() {
        return R.layout.activity_edit_content;
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void subBusComme(EventContent eventContent) {

    }
}
