// Stand-in for Google Maps (a renderer that needs Google Play services): see README. The options
// are accepted and have no effect, since nothing is drawn.
package com.google.android.gms.maps;

public final class GoogleMapOptions {
    public GoogleMapOptions compassEnabled(boolean enabled) {
        return this;
    }

    public GoogleMapOptions mapToolbarEnabled(boolean enabled) {
        return this;
    }
}
