/*
 * Hosts a StationFragment for one stop, passing on the stop id it receives as an intent extra.
 */
package com.lanranix.mbtagps.ui.station

import android.os.Bundle
import com.lanranix.mbtagps.R
import com.lanranix.mbtagps.ui.base.BaseActivity

class StationActivity : BaseActivity() {

    companion object {
        private const val TAG = "StaionActivity"
        /**
         * Callers put the stop id under this key, and the fragment then keeps it under its own
         * separate argument key.
         */
        const val EXTRA_STOP_ID = "$TAG.extra_stop_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment)

        val stopId = intent.getStringExtra(EXTRA_STOP_ID)
        insertFragment(StationFragment.newInstance(stopId))
    }
}
