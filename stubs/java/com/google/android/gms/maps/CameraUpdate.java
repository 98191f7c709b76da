// Stand-in for Google Maps (a renderer that needs Google Play services): see README.
package com.google.android.gms.maps;

public final class CameraUpdate {
    CameraUpdate() {
    }
}
