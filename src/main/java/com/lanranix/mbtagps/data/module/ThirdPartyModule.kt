/*
 * Starts crash reporting and supplies the analytics instance to the graph, using the Context
 * passed in at construction.
 */
package com.lanranix.mbtagps.data.module

import android.content.Context
import com.crashlytics.android.Crashlytics
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import io.fabric.sdk.android.Fabric

/**
 * Dagger module creating third party services
 */

@Module
class ThirdPartyModule(private val context: Context) {

    /**
     * Runs as soon as the module is constructed, before any provider is called.
     */
    init {
        Fabric.with(context, Crashlytics())
    }

    @Provides
    fun provideFirebaseAnalytics(): FirebaseAnalytics {
        // Called each time FirebaseAnalytics is injected.
        return FirebaseAnalytics.getInstance(context)
    }
}
