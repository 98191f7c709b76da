/*
 * Extension functions on MapFragment that, after a delay, build and start two-step
 * MaterialShowcaseSequence tours: one on favorites and searchView, one on target and the refresh
 * menu item. Each step uses the same mask colour and shows the next one only after its dismiss
 * button is pressed.
 */
package com.lanranix.mbtagps.ui.map

import android.os.Handler
import android.support.v4.content.ContextCompat
import com.lanranix.mbtagps.R
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig

inline fun MapFragment.mainOnboarding()
{
    // Runs the tour 1000 ms after the call, on the looper of the calling thread.
    Handler().postDelayed({
        // The second argument is the sequence ID the library uses to record that this tour was
        // shown.
        val sequence = MaterialShowcaseSequence(activity, "1234")
        val config = ShowcaseConfig()
        // Each step waits 500 ms before it appears.
        config.delay = 500L
        sequence.setConfig(config)

        sequence.addSequenceItem(MaterialShowcaseView.Builder(activity!!)
                .setTarget(favorites)
                .setMaskColour(ContextCompat.getColor(activity!!, R.color.green500Alpha))
                .withRectangleShape()
                .setDismissText(getString(R.string.action_next).toUpperCase())
                .setContentText(R.string.onboarding_choose_routes)
                .build())

        sequence.addSequenceItem(MaterialShowcaseView.Builder(activity!!)
                .setTarget(searchView)
                .withRectangleShape()
                .setMaskColour(ContextCompat.getColor(activity!!, R.color.green500Alpha))
                .setDismissText(getString(R.string.action_got_it).toUpperCase())
                .setContentText(R.string.onboarding_search)
                .build())


        sequence.start()
    }, 1000L)
}


inline fun MapFragment.predictionsOnboarding()
{
    // Waits 500 ms, half as long as mainOnboarding.
    Handler().postDelayed({
        val sequence = MaterialShowcaseSequence(activity, "abc")
        val config = ShowcaseConfig()
        config.delay = 500L
        sequence.setConfig(config)

        sequence.addSequenceItem(MaterialShowcaseView.Builder(activity!!)
                .setTarget(target)
                .setShapePadding(32)
                .withCircleShape()
                .setMaskColour(ContextCompat.getColor(activity!!, R.color.green500Alpha))
                .setDismissText(getString(R.string.action_got_it).toUpperCase())
                .setContentText(R.string.onboarding_predictions)
                .build())

        sequence.addSequenceItem(MaterialShowcaseView.Builder(activity!!)
                .setTarget(activity!!.findViewById(R.id.menu_fragment_map_refresh))
                .withCircleShape()
                .setMaskColour(ContextCompat.getColor(activity!!, R.color.green500Alpha))
                .setDismissText(getString(R.string.action_got_it).toUpperCase())
                .setContentText(R.string.onboarding_refresh)
                .build())


        sequence.start()
    }, 500L)
}
