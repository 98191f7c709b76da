/*
 * Pairs the splash view, which shows loading text and learns when loading finishes, with a
 * presenter that is started through onLaunch.
 */
package com.lanranix.mbtagps.ui.splash

import com.lanranix.mbtagps.ui.base.MbtaGpsPresenter
import com.lanranix.mbtagps.ui.base.MbtaGpsView

interface SplashContracts {

    interface View : MbtaGpsView {

        fun displayLoadingMessage(message: String)
        fun onReady()
    }

    interface Presenter : MbtaGpsPresenter<View> {
        fun onLaunch()
    }

}
