/*
 * Connects SetActivity's four view fields and its click handler to views under the root. The
 * switch is found once, cast to Switch for its field, and also given the debouncing click
 * listener. The version row gets a listener only. Both listeners call the same onClick, which
 * tells them apart by view id. unbind nulls every field, detaches both listeners, and throws if
 * called again.
 */
package com.galtedex.notebook.ui.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtedex.notebook.R;
import com.galtedex.notebook.ui.view.TitleView;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View cardSwitchView;
  private View versionRelView;

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_set_titleView, "field 'titleView'", TitleView.class);
    target.versionText = Utils.findRequiredViewAsType(source, R.id.activity_set_versionText, "field 'versionText'", TextView.class);
    target.redCircle = Utils.findRequiredViewAsType(source, R.id.activity_set_redCircle, "field 'redCircle'", ImageView.class);
    // One view serves as both field and click source, so its id must match the case in onClick.
    view = Utils.findRequiredView(source, R.id.activity_set_cardSwitch, "field 'cardSwitch' and method 'onClick'");
    // castView fails if the view at this id is not a Switch.
    target.cardSwitch = Utils.castView(view, R.id.activity_set_cardSwitch, "field 'cardSwitch'", Switch.class);
    cardSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_set_versionRel, "method 'onClick'");
    versionRelView = view;
    // The debouncing listener ignores further clicks until the main looper runs the reset it
    // posted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.cardSwitch = null;
    target.versionText = null;
    target.redCircle = null;

    cardSwitchView.setOnClickListener(null);
    cardSwitchView = null;
    versionRelView.setOnClickListener(null);
    versionRelView = null;
  }
}
