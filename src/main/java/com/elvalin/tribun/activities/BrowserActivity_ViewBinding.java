/*
 * Wires BrowserActivity's header, web view, progress bar and logo fields to their layout views,
 * and routes back-icon clicks to the activity's no-argument onClick. The back view has no field,
 * so only its View is kept. unbind later nulls the four fields and detaches that listener.
 */
package com.elvalin.tribun.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvalin.tribun.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class BrowserActivity_ViewBinding implements Unbinder {
  private BrowserActivity target;

  private View ivBackView;

  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserActivity_ViewBinding(final BrowserActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.wvBrowser = Utils.findRequiredViewAsType(source, R.id.wv_browser, "field 'wvBrowser'", WebView.class);
    target.spbLoading = Utils.findRequiredViewAsType(source, R.id.spb_loading, "field 'spbLoading'", SmoothProgressBar.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // This id is bound only for its click, so the view is kept locally and never assigned to an
    // activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.wvBrowser = null;
    target.spbLoading = null;
    target.ivLogo = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
