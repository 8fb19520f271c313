/*
 * Butter Knife view binding for MainActivity. The constructor finds each annotated view under the
 * source view and assigns eight view fields on the activity. It also attaches debouncing listeners
 * to eleven views, which forward clicks to target.onClick, and keeps those views. unbind then
 * clears the fields and listeners, and it may run only once.
 */
package com.galtedex.notebook.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtedex.notebook.R;
import com.galtedex.notebook.ui.view.XViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View bottomText0View;
  private View bottomText1View;
  private View longClickRelView;
  private View setRelView;
  private View versionUpdateBtnView;
  private View yonghuxieyiTextView;
  private View yinsizhenceTextView;
  private View cancleBtnView;
  private View sureBtnView;
  private View editContentBtnView;
  private View deleteContentBtnView;

  /**
   * Uses the window's decor view as the root, so ids are found anywhere in the activity window,
   * privacy panel views included.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing or the view has a different
    // type.
    target.versionUpdateRel = Utils.findRequiredViewAsType(source, R.id.activity_main_versionUpdateRel, "field 'versionUpdateRel'", RelativeLayout.class);
    target.setRedCircle = Utils.findRequiredViewAsType(source, R.id.activity_main_setRedCircle, "field 'setRedCircle'", ImageView.class);
    target.privacyRel = Utils.findRequiredViewAsType(source, R.id.activity_main_privacy, "field 'privacyRel'", RelativeLayout.class);
    target.mXViewPager = Utils.findRequiredViewAsType(source, R.id.activity_main_viewpage, "field 'mXViewPager'", XViewPager.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.activity_main_centerText, "field 'centerText'", TextView.class);
    // Bound both as a field and as a click source: it is looked up once, then cast for the field.
    view = Utils.findRequiredView(source, R.id.activity_main_bottomText0, "field 'bottomText0' and method 'onClick'");
    target.bottomText0 = Utils.castView(view, R.id.activity_main_bottomText0, "field 'bottomText0'", TextView.class);
    bottomText0View = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_bottomText1, "field 'bottomText1' and method 'onClick'");
    target.bottomText1 = Utils.castView(view, R.id.activity_main_bottomText1, "field 'bottomText1'", TextView.class);
    bottomText1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_longClickRel, "field 'longClickRel' and method 'onClick'");
    target.longClickRel = Utils.castView(view, R.id.activity_main_longClickRel, "field 'longClickRel'", RelativeLayout.class);
    longClickRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view triggers onClick only and has no matching field, so it is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.activity_main_setRel, "method 'onClick'");
    setRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_versionUpdateBtn, "method 'onClick'");
    versionUpdateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The privacy panel views live under the same root, so they are found here as well.
    view = Utils.findRequiredView(source, R.id.view_privacy_yonghuxieyiText, "method 'onClick'");
    yonghuxieyiTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_privacy_yinsizhenceText, "method 'onClick'");
    yinsizhenceTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_privacy_cancleBtn, "method 'onClick'");
    cancleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_privacy_sureBtn, "method 'onClick'");
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_editContentBtn, "method 'onClick'");
    editContentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_deleteContentBtn, "method 'onClick'");
    deleteContentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer holds the bound views.
    target.versionUpdateRel = null;
    target.setRedCircle = null;
    target.privacyRel = null;
    target.mXViewPager = null;
    target.centerText = null;
    target.bottomText0 = null;
    target.bottomText1 = null;
    target.longClickRel = null;

    // Removing each listener drops the views' references to the listeners, which hold target.
    bottomText0View.setOnClickListener(null);
    bottomText0View = null;
    bottomText1View.setOnClickListener(null);
    bottomText1View = null;
    longClickRelView.setOnClickListener(null);
    longClickRelView = null;
    setRelView.setOnClickListener(null);
    setRelView = null;
    versionUpdateBtnView.setOnClickListener(null);
    versionUpdateBtnView = null;
    yonghuxieyiTextView.setOnClickListener(null);
    yonghuxieyiTextView = null;
    yinsizhenceTextView.setOnClickListener(null);
    yinsizhenceTextView = null;
    cancleBtnView.setOnClickListener(null);
    cancleBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
    editContentBtnView.setOnClickListener(null);
    editContentBtnView = null;
    deleteContentBtnView.setOnClickListener(null);
    deleteContentBtnView = null;
  }
}
