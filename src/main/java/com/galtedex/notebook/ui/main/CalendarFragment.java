/*
 * Calendar tab that shows only the notes whose time falls on the chosen day, starting with today.
 * All notes are read once into allList. Each date change then filters that cached list by
 * comparing yyyy-MM-dd strings made by TimeFormatUtil with dateFormat1 on both sides. allList is
 * public, and setData loads it from the database only when it is null.
 */
package com.galtedex.notebook.ui.main;

import android.os.Message;
import android.widget.CalendarView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galtedex.notebook.R;
import com.galtedex.notebook.data.db.ContentBean;
import com.galtedex.notebook.db.util.DBContentUtil;
import com.galtedex.notebook.ui.adapter.NoteBookAdapter;
import com.galtedex.notebook.ui.base.BaseFragment;
import com.galtedex.notebook.util.TimeFormatUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Calendar tab. Shows the notes of the chosen day, today at first, out of allList.
 */
public class CalendarFragment extends BaseFragment implements CalendarView.OnDateChangeListener {

    @BindView(R.id.fragment_calendar_calendarView)
    CalendarView calendarView;
    @BindView(R.id.fragment_calendar_recycler)
    RecyclerView recyclerView;

    @Override
    protected int getContentLayoutID() {
        return R.layout.fragment_calendar;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    private NoteBookAdapter noteBookAdapter;
    /**yyyy-MM-dd of the chosen day*/
    private String selectDay = TimeFormatUtil.getYmdFormat(System.currentTimeMillis(), TimeFormatUtil.dateFormat1);

    @Override
    protected void initViewUI() {
        noteBookAdapter = new NoteBookAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(noteBookAdapter);
        // Sets the widget to today to match the initial value of selectDay.
        calendarView.setDate(System.currentTimeMillis());
        calendarView.setOnDateChangeListener(this);
        // Runs after the adapter is created, so the null check in setData passes.
        setData();
    }

    @Override
    public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // month is zero-based in both CalendarView and Calendar, so it passes through unchanged;
        // the hour and minute keep the current time, which drops out once the value is formatted
        // to a day.
        calendar.set(year, month, dayOfMonth);
        selectDay = TimeFormatUtil.getYmdFormat(calendar.getTimeInMillis(), TimeFormatUtil.dateFormat1);
        setData();
    }

    public List<ContentBean> allList;
    public void setData() {
        // Null until initViewUI runs, like NoteBookFragment.
        if (noteBookAdapter == null) {
            return;
        }
        if (allList == null) {
            // Loaded lazily, once, and reused for every later date change.
            allList = DBContentUtil.getAllData();
        }
        // A new list, so allList, which the notes tab shares, stays whole.
        List<ContentBean> dayList = new ArrayList<>();
        for (ContentBean contentBean : allList) {
            // Matching rests on both sides using the same format and default time zone.
            if (selectDay.equals(TimeFormatUtil.getYmdFormat(contentBean.time, TimeFormatUtil.dateFormat1))) {
                dayList.add(contentBean);
            }
        }
        // The filter keeps the order of allList, newest first.
        noteBookAdapter.setData(dayList);
    }
}
