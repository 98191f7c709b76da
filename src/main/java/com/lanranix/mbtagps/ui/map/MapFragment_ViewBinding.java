/*
 * Binds MapFragment's view fields to views found by id under a root view, and clears them again on
 * unbind. The constructor must run on the UI thread, after the layout holding every listed id has
 * been inflated. unbind can be called only once, because the second call finds target already null
 * and throws.
 */
package com.lanranix.mbtagps.ui.map;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanranix.mbtagps.R;
import com.lanranix.mbtagps.ui.view.PredictionCard;
import com.google.android.gms.ads.AdView;

public final class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  /**
   * A missing id, or a view of the wrong class, makes the lookup throw an exception that names the
   * field, so each of these views is required in the layout.
   */
  @UiThread
  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    // Only this view is left as a plain View; the rest are cast to the class given in each call.
    target.target = Utils.findRequiredView(source, R.id.fragment_map_target, "field 'target'");
    target.adView = Utils.findRequiredViewAsType(source, R.id.fragment_map_ad, "field 'adView'", AdView.class);
    target.favorites = Utils.findRequiredViewAsType(source, R.id.fragment_map_bottom_sheet_routes, "field 'favorites'", TextView.class);
    target.allRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_map_bottom_sheet_lines_recycler, "field 'allRecycler'", RecyclerView.class);
    target.bottomSheetRoute = Utils.findRequiredViewAsType(source, R.id.fragment_map_bottom_sheet, "field 'bottomSheetRoute'", LinearLayout.class);
    target.clearSelection = Utils.findRequiredViewAsType(source, R.id.fragment_map_bottom_clear_selection, "field 'clearSelection'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.fragment_map_search, "field 'searchView'", SearchView.class);
    target.predictionCard = Utils.findRequiredViewAsType(source, R.id.fragment_map_prediction_card, "field 'predictionCard'", PredictionCard.class);
  }

  @Override
  public void unbind() {
    // Copying target and clearing this.target before the fields are cleared is what makes a second
    // unbind throw instead of silently running again.
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected while the fragment object lives on.
    target.target = null;
    target.adView = null;
    target.favorites = null;
    target.allRecycler = null;
    target.bottomSheetRoute = null;
    target.clearSelection = null;
    target.searchView = null;
    target.predictionCard = null;
  }
}
