/*
 * Turns single taps on RecyclerView rows into item clicks with the row's adapter position. The
 * gesture detector returns true only when a single tap lifts, so the listener fires on that event
 * and the row is marked pressed. Interception always returns false, so the RecyclerView and its
 * rows still handle every touch.
 */
package com.lanranix.mbtagps.ui.util

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class RecyclerItemClickListener(context: Context,
                                private val listener: OnItemClickListener?) : RecyclerView.OnItemTouchListener {

    private val gestureDetector: GestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }
    })

    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        val childView = view.findChildViewUnder(e.x, e.y)
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            childView.isPressed = true
            // The position can be RecyclerView.NO_POSITION when the child has no known adapter
            // position.
            listener.onItemClick(childView, view.getChildAdapterPosition(childView))
        }
        return false
    }

    /**
     * Left empty because interception never returns true, so RecyclerView does not pass touches
     * here.
     */
    override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
