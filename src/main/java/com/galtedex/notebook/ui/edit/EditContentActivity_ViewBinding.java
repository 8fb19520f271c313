/*
 * Connects EditContentActivity's fields and save handler to views under the given root. The title
 * view and edit text are looked up as required views of the right type. The save button's clicks
 * pass through a debouncing listener to onClick. unbind nulls those fields and removes the
 * listener, and a second unbind throws IllegalStateException.
 */
package com.galtedex.notebook.ui.edit;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtedex.notebook.R;
import com.galtedex.notebook.ui.view.TitleView;

public class EditContentActivity_ViewBinding implements Unbinder {
  private EditContentActivity target;

  /**
   * Kept so unbind can detach the click listener from the save button.
   */
  private View saveBtnView;

  public EditContentActivity_ViewBinding(final EditContentActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_edit_content_titleView, "field 'titleView'", TitleView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.activity_edit_content_edit, "field 'contentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_edit_content_saveBtn, "method 'onClick'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.contentEdit = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
