/*
 * Opens the map screen: once the base activity is created, it injects its own dependencies, sets
 * its layout and inserts a new MapFragment.
 */
package com.lanranix.mbtagps.ui.main

import android.os.Bundle
import com.lanranix.mbtagps.R
import com.lanranix.mbtagps.ui.base.BaseActivity
import com.lanranix.mbtagps.ui.map.MapFragment

class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewComponent.inject(this)

        setContentView(R.layout.activity_fragment)

        insertFragment(MapFragment())
    }
}
