package com.lanranix.mbtagps.data.handler;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Constructor only; the fields are injected afterwards by TrackingHandler_MembersInjector.
 */
public final class TrackingHandler_Factory {
  public static TrackingHandler newTrackingHandler(FirebaseAnalytics firebaseAnalytics) {
    return new TrackingHandler(firebaseAnalytics);
  }
}
