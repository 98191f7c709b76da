package com.lanranix.mbtagps.data.handler;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sets TrackingHandler's fields directly, so they must stay non-private.
 */
public final class TrackingHandler_MembersInjector {
  public static void injectFirebaseAnalytics(TrackingHandler instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
