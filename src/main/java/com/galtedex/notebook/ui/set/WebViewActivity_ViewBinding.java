/*
 * Binds WebViewActivity's title view and WebView to required views of those types under the root.
 * unbind clears both fields and throws if the bindings were already cleared.
 */
package com.galtedex.notebook.ui.set;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtedex.notebook.R;
import com.galtedex.notebook.ui.view.TitleView;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_web_view_titleView, "field 'titleView'", TitleView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.activity_web_view_webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first turns a repeat call into the exception above.
    this.target = null;

    target.titleView = null;
    target.webView = null;
  }
}
