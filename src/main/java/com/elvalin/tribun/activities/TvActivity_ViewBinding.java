/*
 * Binds a TvActivity's date text, schedule list and back button from a view hierarchy, and wires
 * the back button to the activity's onClick through a debouncing listener. The constructor fills
 * the activity's fields, and unbind clears them along with the listener. unbind may run only once.
 */
package com.elvalin.tribun.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvalin.tribun.R;

public class TvActivity_ViewBinding implements Unbinder {
  private TvActivity target;

  private View ivBackView;

  @UiThread
  public TvActivity_ViewBinding(TvActivity target) {
    // With no source view given, lookups run over the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TvActivity_ViewBinding(final TvActivity target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.lvSchedule = Utils.findRequiredViewAsType(source, R.id.lv_schedule, "field 'lvSchedule'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The button is kept so unbind can detach its click listener later.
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
    TvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw at the check above.
    this.target = null;

    target.tvDate = null;
    target.lvSchedule = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
