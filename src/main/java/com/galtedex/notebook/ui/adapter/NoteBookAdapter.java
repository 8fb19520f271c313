/*
 * RecyclerView adapter that lists notes. Each row shows the content and the time formatted by
 * TimeFormatUtil, and a long press passes that row's note to the hosting MainActivity. setData
 * swaps the whole list and redraws every row; CalendarFragment feeds it a per-day list.
 */
package com.galtedex.notebook.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedex.notebook.R;
import com.galtedex.notebook.data.db.ContentBean;
import com.galtedex.notebook.ui.main.MainActivity;
import com.galtedex.notebook.util.TimeFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class NoteBookAdapter extends RecyclerView.Adapter<NoteBookAdapter.ViewHolder> {

    private Activity activity;
    /**
     * Starts empty so getItemCount works before setData; setData stores the caller's list itself.
     */
    public List<ContentBean> data = new ArrayList<>();

    public NoteBookAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<ContentBean> data) {
        this.data = data;
        // Rebinds every row, since no diff is computed.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_notebook, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ContentBean contentBean = data.get(position);
        holder.contentText.setText(contentBean.content);
        holder.timeText.setText(TimeFormatUtil.getContentTime(contentBean.time));
        // 长按弹出编辑、删除
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((MainActivity) activity).showLongClickRel(contentBean);
                // Returning true consumes the press, so no click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds both text views so binding a row does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView contentText;
        TextView timeText;

        ViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.item_notebook_contentText);
            timeText = itemView.findViewById(R.id.item_notebook_timeText);
        }
    }
}
