/*
 * Prepares the timetable behind the splash screen. It shows a loading message, asks whether any
 * trip is stored, and only when none is, reads the bundled trips file and inserts every row in one
 * batch. The check and the import run on the io scheduler, and the outcome reaches the view on the
 * main thread as onReady or onError. The subscription is handed to addDisposable.
 */
package com.lanranix.mbtagps.ui.splash

import android.content.Context
import com.lanranix.mbtagps.R
import com.lanranix.mbtagps.data.model.Trip
import com.lanranix.mbtagps.data.service.TripService
import com.lanranix.mbtagps.ui.base.BasePresenter
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.jvm.JvmField

class SplashPresenter @Inject constructor(
        @field:Inject @JvmField var context: Context,
        @field:Inject @JvmField var tripService: TripService
) : BasePresenter<SplashContracts.View>(), SplashContracts.Presenter {

    private companion object {
        /**
         * The GTFS trips file in the app's assets.
         */
        const val TRIPS_FILE = "trips.txt"
    }

    /**
     * Stores the shipped trips the first time, when no trip is stored yet, then reports ready.
     */
    override fun onLaunch() {
        view.displayLoadingMessage(context.getString(R.string.splash_loading))
        // isEmpty turns the check into a single boolean that is true when checkForTrips completes
        // without emitting, so any stored trip skips the import.
        addDisposable(tripService.checkForTrips()
                .isEmpty
                .flatMapCompletable { noTrips -> if (noTrips) storeTrips() else Completable.complete() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.onReady() }, { view.onError(it) }))
    }

    /**
     * Each row after the header is route_id,service_id,trip_id,trip_headsign,direction_id.
     */
    private fun storeTrips(): Completable {
        return Generator.generate(context.assets, TRIPS_FILE)
                .skip(1)
                .map { line ->
                    val row = line.split(",")
                    // The trip_id fills both the first and the fourth argument. For example, the
                    // row 1,BUS-Weekday,1-I-1,Nubian Station,1 becomes Trip("1-I-1", "1",
                    // "BUS-Weekday", "1-I-1", "Nubian Station", 1); a non-numeric last column
                    // makes toInt throw, which fails the whole import through onError.
                    Trip(row[2], row[0], row[1], row[2], row[3], row[4].toInt())
                }
                .toList()
                .doOnSuccess { tripService.insertAll(it) }
                .ignoreElement()
    }
}
