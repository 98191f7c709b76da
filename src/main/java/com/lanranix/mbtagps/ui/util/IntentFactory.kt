/*
 * Holds the activity classes and launch intents for the splash and main screens, and the intent
 * builders reuse the class getters so each target is named in one place.
 */
package com.lanranix.mbtagps.ui.util

import android.content.Context
import android.content.Intent
import android.support.annotation.CheckResult
import com.lanranix.mbtagps.ui.main.MainActivity
import com.lanranix.mbtagps.ui.splash.SplashActivity

object IntentFactory {

    @CheckResult
    fun splashActivity(): Class<SplashActivity> {
        return SplashActivity::class.java
    }

    @CheckResult
    fun mainActivity(): Class<MainActivity> {
        return MainActivity::class.java
    }

    @CheckResult
    fun getSplashIntent(context: Context): Intent {
        return Intent(context, splashActivity())
    }

    @CheckResult
    fun rootActivity(context: Context): Intent {
        return Intent(context, mainActivity())
    }
}
