/*
 * Fills a route row's holder with its visibility icon and its name and mode labels when the
 * binding is built, and sets all three back to null on unbind. The binding keeps the holder until
 * then, and a second unbind throws.
 */
package com.lanranix.mbtagps.ui.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanranix.mbtagps.R;

public final class RouteAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the check in unbind relies on this to refuse a second call.
   */
  private RouteAdapter.ViewHolder target;

  /**
   * Each lookup throws if the row layout lacks the id or the view has another class, and names
   * the field in the message.
   */
  @UiThread
  public RouteAdapter$ViewHolder_ViewBinding(RouteAdapter.ViewHolder target, View source) {
    this.target = target;

    target.visibility = Utils.findRequiredViewAsType(source, R.id.adapter_route_visibility, "field 'visibility'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.adapter_route_name, "field 'name'", TextView.class);
    target.mode = Utils.findRequiredViewAsType(source, R.id.adapter_route_mode, "field 'mode'", TextView.class);
  }

  @Override
  public void unbind() {
    RouteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the holder's view fields are null, so any code reading them must run only while
    // the row is bound.
    target.visibility = null;
    target.name = null;
    target.mode = null;
  }
}
