/*
 * Drives MainActivity under Robolectric through the notes features: launching, tab switching, list
 * order and layout, creating, editing and deleting notes, and the calendar tab's per-day list.
 * Each test saves notes with saveNote either before launch, so the first load lists them, or after
 * it, followed by resume(controller) before the list is read. Reads go straight to the
 * NoteBookAdapter's data list or to bound item views, not to anything drawn. launch() must run
 * before find, noteList, shown or itemText, because they all read the activity field it sets.
 */
package com.galtedex.notebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.galtedex.notebook.data.db.ContentBean;
import com.galtedex.notebook.db.util.DBContentUtil;
import com.galtedex.notebook.ui.adapter.NoteBookAdapter;
import com.galtedex.notebook.ui.edit.EditContentActivity;
import com.galtedex.notebook.ui.main.MainActivity;
import com.galtedex.notebook.ui.util.SetUtil;
import com.galtedex.notebook.util.TimeFormatUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/** Jobs 1 to 6: the main screen, the note list, new, edit and delete, the calendar tab. */
public class NotesTest extends AppTestBase {

    /**
     * Kept so a test can resume the same MainActivity after it changes stored notes or settings.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * setup() runs the lifecycle through resume. Idling the main looper afterwards runs anything
     * posted during start before the first check.
     */
    private void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The generic return lets callers assign straight to a View subtype; an id whose view has
     * another type fails with ClassCastException at the assignment.
     */
    private <T extends View> T find(int id) {
        return activity.findViewById(id);
    }

    private RecyclerView noteList() {
        return find(R.id.fragment_notebook_recycler);
    }

    /**
     * Returns the adapter's own data list, which can hold items that are not laid out. The cast
     * fails if the list's adapter is not a NoteBookAdapter.
     */
    private List<ContentBean> shown(RecyclerView recyclerView) {
        return ((NoteBookAdapter) recyclerView.getAdapter()).data;
    }

    /**
     * Works only for a position with a bound view holder: findViewHolderForAdapterPosition gives
     * null for an item that is not laid out, and this line then throws NullPointerException.
     */
    private String itemText(int position, int id) {
        return ((TextView) noteList().findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void job1_startsFromLauncherOnNotesTabAndSwitchesTabs() {
        // The manifest's launcher entry must resolve to MainActivity, and the activity is started
        // with that same intent.
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        TextView title = find(R.id.activity_main_centerText);
        TextView notesTab = find(R.id.activity_main_bottomText0);
        TextView calendarTab = find(R.id.activity_main_bottomText1);
        ViewPager pager = find(R.id.activity_main_viewpage);
        assertEquals("笔记", title.getText().toString());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.GONE, find(R.id.activity_main_privacy).getVisibility());

        click(calendarTab);
        assertEquals("日历", title.getText().toString());
        assertEquals(1, pager.getCurrentItem());
        // The selected tab's text takes the first colour and the other tab the second; switching
        // back swaps them.
        assertEquals(0xff0a8df2, calendarTab.getCurrentTextColor());
        assertEquals(0xff2d2c2c, notesTab.getCurrentTextColor());

        click(notesTab);
        assertEquals("笔记", title.getText().toString());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0xff0a8df2, notesTab.getCurrentTextColor());
        assertEquals(0xff2d2c2c, calendarTab.getCurrentTextColor());
    }

    @Test
    public void job2_listsNotesNewestFirstInTheChosenStyle() {
        // true gives two columns in the staggered grid and false gives one, as the span counts
        // checked below show.
        SetUtil.setNotebookCardType(true);
        launch();
        // With no saved notes the empty placeholder is visible.
        assertEquals(View.VISIBLE, find(R.id.fragment_notebook_emptyLinear).getVisibility());

        // The note is a day old, so its expected time text comes from
        // TimeFormatUtil.getContentTime and not from the hours-and-minutes form used for today.
        long yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L;
        // "older" is saved first and one second earlier. Newest-first order puts "newer", saved
        // second, at position 0.
        saveNote("older", yesterday - 1000);
        saveNote("newer", yesterday);
        // The notes were saved after launch, so the list only shows them after this resume.
        resume(controller);
        assertEquals(View.GONE, find(R.id.fragment_notebook_emptyLinear).getVisibility());
        assertEquals("newer", itemText(0, R.id.item_notebook_contentText));
        assertEquals(TimeFormatUtil.getContentTime(yesterday), itemText(0, R.id.item_notebook_timeText));
        assertEquals("older", itemText(1, R.id.item_notebook_contentText));
        assertEquals(2, ((StaggeredGridLayoutManager) noteList().getLayoutManager()).getSpanCount());

        SetUtil.setNotebookCardType(false);
        resume(controller);
        assertEquals(1, ((StaggeredGridLayoutManager) noteList().getLayoutManager()).getSpanCount());
    }

    @Test
    public void job2_timeOfTodaysNoteFollowsTheDateAfterAnEarlierDay() {
        // Saved before launch, so the first load lists it without a resume.
        long now = System.currentTimeMillis();
        saveNote("today", now);
        // todayStr and yearStr are shared static values. With them pointing at another day, a note
        // from now is still expected to show only hours and minutes.
        TimeFormatUtil.todayStr = "2000-01-01";  // as left by a list shown on an earlier day
        TimeFormatUtil.yearStr = "2000";
        launch();
        assertEquals(new SimpleDateFormat("HH:mm").format(now), itemText(0, R.id.item_notebook_timeText));
    }

    @Test
    public void job3_newNoteIsSavedAndListed_emptyTextIsRefused() {
        launch();
        click(find(R.id.fragment_notebook_editRel));
        EditContentActivity editor = open(activity, EditContentActivity.class);
        EditText edit = editor.findViewById(R.id.activity_edit_content_edit);
        assertEquals("", edit.getText().toString());

        // Whitespace alone counts as empty: a toast appears, the editor stays open and nothing is
        // stored.
        edit.setText("  ");
        click(editor.findViewById(R.id.activity_edit_content_saveBtn));
        assertEquals("笔记内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertTrue(DBContentUtil.getAllData().isEmpty());

        // A valid save finishes the editor, and resuming the main screen shows the single stored
        // note.
        edit.setText("买牛奶");
        click(editor.findViewById(R.id.activity_edit_content_saveBtn));
        assertTrue(editor.isFinishing());
        resume(controller);
        assertEquals(1, shown(noteList()).size());
        assertEquals("买牛奶", itemText(0, R.id.item_notebook_contentText));
    }

    /**
     * performLongClick must return true, meaning the item handles the long press, and the overlay
     * holding the edit and delete buttons must then be visible.
     */
    private void longPressFirstNote() {
        assertTrue(noteList().findViewHolderForAdapterPosition(0).itemView.performLongClick());
        assertEquals(View.VISIBLE, find(R.id.activity_main_longClickRel).getVisibility());
    }

    @Test
    public void job4_editedNoteReplacesTheOld() {
        saveNote("旧的内容", System.currentTimeMillis());
        launch();
        longPressFirstNote();
        click(find(R.id.activity_main_editContentBtn));
        assertEquals(View.GONE, find(R.id.activity_main_longClickRel).getVisibility());
        EditContentActivity editor = open(activity, EditContentActivity.class);
        EditText edit = editor.findViewById(R.id.activity_edit_content_edit);
        // The editor opens filled with the note's current text.
        assertEquals("旧的内容", edit.getText().toString());
        edit.setText("新的内容");
        click(editor.findViewById(R.id.activity_edit_content_saveBtn));
        resume(controller);
        // Only one row remains after saving, so an edit replaces the note instead of adding a
        // second one.
        assertEquals(1, DBContentUtil.getAllData().size());
        assertEquals(1, shown(noteList()).size());
        assertEquals("新的内容", itemText(0, R.id.item_notebook_contentText));
    }

    /**
     * Opens the overlay, taps delete and expects the overlay to hide. It returns the most recent
     * dialog, and the cast fails if that dialog is not an AlertDialog.
     */
    private AlertDialog askDelete() {
        longPressFirstNote();
        click(find(R.id.activity_main_deleteContentBtn));
        assertEquals(View.GONE, find(R.id.activity_main_longClickRel).getVisibility());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void job5_deleteAsksFirst_overlayHidesOnTapOrKey() {
        saveNote("删掉我", System.currentTimeMillis());
        launch();
        // The negative button cancels, so the note stays listed.
        click(askDelete().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(1, shown(noteList()).size());

        longPressFirstNote();
        // Tapping the overlay itself hides it.
        click(find(R.id.activity_main_longClickRel));
        assertEquals(View.GONE, find(R.id.activity_main_longClickRel).getVisibility());
        longPressFirstNote();
        // While the overlay shows, onKeyDown must report the key as handled (true) and hide the
        // overlay.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(View.GONE, find(R.id.activity_main_longClickRel).getVisibility());

        // The positive button removes the note from both the adapter list and the database and
        // brings back the empty placeholder, with no resume in between.
        click(askDelete().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(shown(noteList()).isEmpty());
        assertTrue(DBContentUtil.getAllData().isEmpty());
        assertEquals(View.VISIBLE, find(R.id.fragment_notebook_emptyLinear).getVisibility());
    }

    @Test
    public void job6_calendarShowsTheChosenDaysNotes() {
        // Three days back at the current time of day, so the note falls on a different calendar
        // day from "today".
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        saveNote("today", System.currentTimeMillis());
        saveNote("three days ago", day.getTimeInMillis());
        launch();
        click(find(R.id.activity_main_bottomText1));
        RecyclerView dayList = find(R.id.fragment_calendar_recycler);
        CalendarView calendarView = find(R.id.fragment_calendar_calendarView);
        // The calendar starts on today, so only today's note is listed.
        assertEquals(1, shown(dayList).size());
        assertEquals("today", shown(dayList).get(0).content);

        // Relies on index 1 of the fragment manager's list being the calendar fragment, which
        // implements the listener. The test calls it directly instead of going through the
        // CalendarView.
        CalendarView.OnDateChangeListener listener = (CalendarView.OnDateChangeListener) activity.getSupportFragmentManager().getFragments().get(1);
        listener.onSelectedDayChange(calendarView, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        assertEquals(1, shown(dayList).size());
        assertEquals("three days ago", shown(dayList).get(0).content);
        // Choosing a day filters only the calendar list; the notes tab still holds both notes.
        assertEquals(2, shown(noteList()).size());

        // One day earlier than the note's day has no notes.
        listener.onSelectedDayChange(calendarView, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH) - 1);
        assertTrue(shown(dayList).isEmpty());

        // Saved after launch. Both of today's notes are expected after selecting today and
        // resuming, so the day list must be reloaded for the selected day.
        saveNote("also today", System.currentTimeMillis());
        Calendar today = Calendar.getInstance();
        listener.onSelectedDayChange(calendarView, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        resume(controller);
        assertEquals(2, shown(dayList).size());
    }
}
