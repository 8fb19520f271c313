/*
 * Shows notes in a staggered grid, with two columns when SetUtil.isNotebookCardType is true and
 * one otherwise, and shows an empty-state layout when there are none. MainActivity fills allList
 * and calls setData. If that happens before initViewUI has created the adapter, setData returns,
 * and initViewUI runs it later. The edit button opens EditContentActivity with no note.
 */
package com.galtedex.notebook.ui.main;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtedex.notebook.R;
import com.galtedex.notebook.data.db.ContentBean;
import com.galtedex.notebook.db.util.DBContentUtil;
import com.galtedex.notebook.ui.adapter.NoteBookAdapter;
import com.galtedex.notebook.ui.base.BaseFragment;
import com.galtedex.notebook.ui.edit.EditContentActivity;
import com.galtedex.notebook.ui.util.SetUtil;

import java.util.List;

public class NoteBookFragment extends BaseFragment {

    @BindView(R.id.fragment_notebook_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_notebook_emptyLinear)
    LinearLayout emptyLinear;

    @Override
    protected int getContentLayoutID() {
        return R.layout.fragment_notebook;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    private NoteBookAdapter noteBookAdapter;

    @Override
    protected void initViewUI() {
        noteBookAdapter = new NoteBookAdapter(getActivity());
        recyclerView.setAdapter(noteBookAdapter);
        setData();
    }

    /**
     * Set by MainActivity before it calls setData. If it is still null, setData loads the notes
     * from the database itself.
     */
    public List<ContentBean> allList;
    public void setData(){
        // The adapter exists only after initViewUI, so an earlier call does nothing.
        if(noteBookAdapter==null){
            return;
        }
        // A new layout manager is made on each call, so a changed card setting applies on the next
        // resume. Example: card type true gives 2 columns.
        int spanCount = SetUtil.isNotebookCardType()?2:1;
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(
                        spanCount, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        if(allList==null){
            allList=DBContentUtil.getAllData();
        }

        noteBookAdapter.setData(allList);
        showEmpty();
    }


    private void showEmpty() {
        // Reads the list the adapter was just given. Size 0 shows the empty layout.
        if(noteBookAdapter.data.size()>0){
            emptyLinear.setVisibility(View.GONE);
        }else{
            emptyLinear.setVisibility(View.VISIBLE);
        }
    }

    @OnClick( {R.id.fragment_notebook_editRel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_notebook_editRel:
                // Passing null opens the editor for a new note.
                EditContentActivity.jump(getContext(),null);
                break;
        }
    }
}
