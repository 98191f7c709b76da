// Stand-in for Google Maps' model (see README). Snippet, anchor and icon only matter to a
// renderer, so they are accepted and not kept.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    String title;
    LatLng position;
    float rotation;

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
