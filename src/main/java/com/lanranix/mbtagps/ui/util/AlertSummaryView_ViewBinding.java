/*
 * Binds the title TextView of an AlertSummaryView and clears it on unbind, which may run only
 * once.
 */
package com.lanranix.mbtagps.ui.util;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanranix.mbtagps.R;

public final class AlertSummaryView_ViewBinding implements Unbinder {
  private AlertSummaryView target;

  /**
   * The one-argument form uses the view itself as the root, so the title id is looked up within
   * the view's own hierarchy.
   */
  @UiThread
  public AlertSummaryView_ViewBinding(AlertSummaryView target) {
    this(target, target);
  }

  @UiThread
  public AlertSummaryView_ViewBinding(AlertSummaryView target, View source) {
    this.target = target;

    // This throws if the id is missing under source or the view found is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.view_alert_summary_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    AlertSummaryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
