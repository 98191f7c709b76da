/*
 * Root Dagger graph built from AppModule and ThirdPartyModule; its three provision methods are all
 * that dependent components can reach from it.
 */
package com.lanranix.mbtagps.data.component

import android.content.Context
import com.lanranix.mbtagps.data.app.MbtaGpsDatabase
import com.lanranix.mbtagps.data.module.AppModule
import com.lanranix.mbtagps.data.module.ThirdPartyModule
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Component

/**
 * Has no dependencies, so it must be built before any ServiceComponent that takes it.
 */
@Component(modules = [
    AppModule::class,
    ThirdPartyModule::class
])
interface AppComponent {
    fun applicationContext(): Context
    fun database(): MbtaGpsDatabase
    fun firebaseAnalytics(): FirebaseAnalytics
}
