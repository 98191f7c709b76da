/*
 * Binds each screen's presenter contract to its concrete presenter, so screens inject
 * MapContracts.Presenter and similar types without naming the implementation.
 */
package com.lanranix.mbtagps.data.module

import com.lanranix.mbtagps.ui.map.MapContracts
import com.lanranix.mbtagps.ui.map.MapPresenter
import com.lanranix.mbtagps.ui.splash.SplashContracts
import com.lanranix.mbtagps.ui.splash.SplashPresenter
import com.lanranix.mbtagps.ui.station.StationContracts
import com.lanranix.mbtagps.ui.station.StationPresenter
import dagger.Binds
import dagger.Module

/**
 * Dagger module binding presenter implementations to their contracts
 */

@Module
abstract class PresenterModule {

    /**
     * MapPresenter must be constructible by Dagger for this binding to resolve.
     */
    @Binds
    abstract fun bindMapPresenter(mapPresenter: MapPresenter):
            MapContracts.Presenter

    @Binds
    abstract fun bindStationPresenter(stationPresenter: StationPresenter):
            StationContracts.Presenter

    @Binds
    abstract fun bindSplashPresenter(splashPresenter: SplashPresenter):
            SplashContracts.Presenter

}
