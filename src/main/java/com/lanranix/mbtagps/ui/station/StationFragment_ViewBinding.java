/*
 * Binds four views of a StationFragment's layout to its fields and later clears them. The
 * constructor looks up each id under the given root view and casts it. unbind nulls the same
 * fields so the fragment stops holding the views, and it may run only once per binding.
 */
package com.lanranix.mbtagps.ui.station;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanranix.mbtagps.R;

public final class StationFragment_ViewBinding implements Unbinder {
  private StationFragment target;

  @UiThread
  public StationFragment_ViewBinding(StationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent under source or the
    // view found is not of the given class.
    target.stationName = Utils.findRequiredViewAsType(source, R.id.fragment_station_name, "field 'stationName'", TextView.class);
    target.routesLayout = Utils.findRequiredViewAsType(source, R.id.fragment_station_routes_layout, "field 'routesLayout'", LinearLayout.class);
    target.alertsLayout = Utils.findRequiredViewAsType(source, R.id.fragment_station_alerts_layout, "field 'alertsLayout'", LinearLayout.class);
    target.noAlerts = Utils.findRequiredViewAsType(source, R.id.fragment_station_no_alerts, "field 'noAlerts'", TextView.class);
  }

  @Override
  public void unbind() {
    StationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stationName = null;
    target.routesLayout = null;
    target.alertsLayout = null;
    target.noAlerts = null;
  }
}
