/*
 * Gives subclass fragments the host BaseActivity's view component and tracking service, an error
 * snackbar, and a network connectivity watch. The watch subscribes in onResume and is disposed in
 * onPause. Its results reach onNetworkStateChanged on the main thread only while the fragment is
 * resumed, and its errors go to onError.
 */
package com.lanranix.mbtagps.ui.base

import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.util.Log
import com.lanranix.mbtagps.data.model.Tracker
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

abstract class BaseFragment : Fragment(),
    MbtaGpsView {

    private var networkDisposable: Disposable? = null

    val viewComponent by lazy {
        baseActivity().viewComponent
    }

    private val trackingService by lazy { baseActivity().serviceComponent.trackingService() }

    override fun onResume() {
        super.onResume()
        activity?.also {
            networkDisposable = ReactiveNetwork.observeInternetConnectivity()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onNetworkStateChanged(it) }, { onError(it) })
        }
    }

    override fun onPause() {
        networkDisposable?.dispose()
        super.onPause()
    }

    protected fun baseActivity(): BaseActivity {
        // The cast throws if the host activity is not a BaseActivity.
        return activity as BaseActivity
    }

    override fun onError(t: Throwable) {
        t.printStackTrace()
        Snackbar.make(
            view!!,
            t.message ?: "An error occurred",
            Snackbar.LENGTH_LONG
        ).show()
    }

    fun trackAction(tracker: Tracker) {
        trackingService.trackAction(tracker)
    }

    open fun onNetworkStateChanged(isConnected: Boolean) {
        Log.i("NetworkState", if (isConnected) "Connected!" else "No internet...")
    }

}
