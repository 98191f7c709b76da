/*
 * Outermost Dagger graph that injects PresenterModule presenters and ServiceComponent services
 * into two activities and two fragments.
 */
package com.lanranix.mbtagps.data.component

import com.lanranix.mbtagps.data.module.PresenterModule
import com.lanranix.mbtagps.ui.main.MainActivity
import com.lanranix.mbtagps.ui.map.MapFragment
import com.lanranix.mbtagps.ui.splash.SplashActivity
import com.lanranix.mbtagps.ui.station.StationFragment
import dagger.Component

@Component(dependencies = [ServiceComponent::class], modules = [PresenterModule::class])
interface ViewComponent {
    /**
     * Members injection follows the static type, so each screen must be passed as its own class.
     */
    fun inject(mainActivity: MainActivity)
    fun inject(mapFragment: MapFragment)
    fun inject(splashActivity: SplashActivity)
    fun inject(stationFragment: StationFragment)
}
