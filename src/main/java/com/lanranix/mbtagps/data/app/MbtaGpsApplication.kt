/*
 * Application class that turns on multidex, builds the dependency graph at startup and then
 * installs a global RxJava error handler. Three Dagger components are chained. The app component
 * supplies context-bound and third-party bindings, the service component adds the API, DAO and
 * Retrofit modules on top of it, and the view component builds on the service component. Only the
 * service and view components are kept as fields.
 */
package com.lanranix.mbtagps.data.app

import android.content.Context
import android.support.multidex.MultiDex
import android.support.multidex.MultiDexApplication
import android.util.Log
import com.lanranix.mbtagps.data.component.DaggerAppComponent
import com.lanranix.mbtagps.data.component.DaggerServiceComponent
import com.lanranix.mbtagps.data.component.DaggerViewComponent
import com.lanranix.mbtagps.data.component.ServiceComponent
import com.lanranix.mbtagps.data.component.ViewComponent
import com.lanranix.mbtagps.data.module.ApiModule
import com.lanranix.mbtagps.data.module.AppModule
import com.lanranix.mbtagps.data.module.DaoModule
import com.lanranix.mbtagps.data.module.RetrofitModule
import com.lanranix.mbtagps.data.module.ThirdPartyModule
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException

class MbtaGpsApplication : MultiDexApplication() {

    lateinit var viewComponent: ViewComponent
    lateinit var serviceComponent: ServiceComponent

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installs multidex before onCreate runs, so that classes in secondary dex files can be
        // loaded.
        MultiDex.install(this)
    }

    override
    fun onCreate() {
        super.onCreate()

        val appComponent = DaggerAppComponent.builder()
                .appModule(AppModule(this))
                .thirdPartyModule(ThirdPartyModule(this))
                .build()

        // Must be built after appComponent, which it depends on; viewComponent in turn needs this
        // component.
        serviceComponent = DaggerServiceComponent.builder()
                .appComponent(appComponent)
                .apiModule(ApiModule())
                .daoModule(DaoModule())
                .retrofitModule(RetrofitModule())
                .build()

        viewComponent = DaggerViewComponent.builder()
                .serviceComponent(serviceComponent)
                .build()

        // Receives errors that RxJava cannot deliver to a subscriber. Every branch only logs, so
        // none of these errors is rethrown or crashes the app.
        RxJavaPlugins.setErrorHandler {
            Log.i("MbtaGps", "Exception cause: ${it.cause}, class: ${it.javaClass}")

            if (it is HttpException) {
                Log.i("MbtaGps", "HttpException!")
            }

            if (it is UnknownHostException) {
                Log.i("MbtaGps", "UnknownHostException!")
            }

            if (it is UndeliverableException) {
                Log.i("MbtaGps", "UndeliverableException!")
            } else if (it is IOException) {
                // IOExceptions are ignored
            }
        }
    }

}
