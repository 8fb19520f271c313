/*
 * Butter Knife view binding for NoteBookFragment. It assigns the recycler and empty-state fields
 * from the fragment's source view and forwards debounced clicks on the edit area to onClick.
 * unbind clears the fields and the listener, and it may be called only once.
 */
package com.galtedex.notebook.ui.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtedex.notebook.R;

public class NoteBookFragment_ViewBinding implements Unbinder {
  private NoteBookFragment target;

  private View editRelView;

  /**
   * The source is the root view given by the caller. Each lookup fails with an exception if its id
   * is missing or the view has the wrong type.
   */
  public NoteBookFragment_ViewBinding(final NoteBookFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_notebook_recycler, "field 'recyclerView'", RecyclerView.class);
    target.emptyLinear = Utils.findRequiredViewAsType(source, R.id.fragment_notebook_emptyLinear, "field 'emptyLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_notebook_editRel, "method 'onClick'");
    editRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoteBookFragment target = this.target;
    // Throws on a second call, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyLinear = null;

    editRelView.setOnClickListener(null);
    editRelView = null;
  }
}
