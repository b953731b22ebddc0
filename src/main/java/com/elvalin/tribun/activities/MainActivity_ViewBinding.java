/*
 * Looks up the drawer and the pager by id in the given root and stores them in MainActivity's
 * fields. unbind clears both and forgets the target, and it throws if called twice. There are no
 * click listeners to detach.
 */
package com.elvalin.tribun.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvalin.tribun.R;

/**
 * Binds MainActivity's drawer and pager.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form binds against the window's decor view, which needs the content view to
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.viewPager = null;
  }
}
