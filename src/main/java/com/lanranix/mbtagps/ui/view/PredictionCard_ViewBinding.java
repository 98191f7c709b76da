/*
 * Binds the toolbar, swipe-refresh layout and recycler of a PredictionCard to its fields and nulls
 * them on unbind. The one-argument constructor searches the card itself, while the two-argument
 * form searches under any view it is given.
 */
package com.lanranix.mbtagps.ui.view;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanranix.mbtagps.R;

public final class PredictionCard_ViewBinding implements Unbinder {
  private PredictionCard target;

  @UiThread
  public PredictionCard_ViewBinding(PredictionCard target) {
    this(target, target);
  }

  @UiThread
  public PredictionCard_ViewBinding(PredictionCard target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in the message, if its id is missing under source or
    // the view found is of another class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.view_prediction_card_toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.view_prediction_card_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.view_prediction_card_recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PredictionCard target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swipeRefresh = null;
    target.recycler = null;
  }
}
