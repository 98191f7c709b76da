/*
 * Links a prediction row holder's route name and arrivals TextViews to the views with the matching
 * ids in the row, and clears both references again when unbind is called.
 */
package com.lanranix.mbtagps.ui.map;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanranix.mbtagps.R;

public final class PredictionAdapter$ViewHolder_ViewBinding implements Unbinder {

  private PredictionAdapter.ViewHolder target;

  @UiThread
  public PredictionAdapter$ViewHolder_ViewBinding(PredictionAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id makes this lookup throw at once, and the quoted field name appears in that
    // error.
    target.routeName = Utils.findRequiredViewAsType(source, R.id.adapter_prediction_route_name, "field 'routeName'", TextView.class);
    target.arrivals = Utils.findRequiredViewAsType(source, R.id.adapter_prediction_arrivals, "field 'arrivals'", TextView.class);
  }

  @Override
  public void unbind() {
    PredictionAdapter.ViewHolder target = this.target;
    // A second unbind call ends up here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.routeName = null;
    target.arrivals = null;
  }
}
