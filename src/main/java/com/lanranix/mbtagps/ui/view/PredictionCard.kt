/*
 * A dismissible card that lists predictions for one stop and hands pull-to-refresh off to an
 * outside listener. Setup inflates the layout, binds the recycler, swipe layout and toolbar, then
 * attaches an adapter and click and refresh handlers. After a refresh starts, the caller must call
 * setPredictions with new data or onRefreshError on failure, or the spinner keeps going. The
 * toolbar's close icon empties the list and hides the card.
 */
package com.lanranix.mbtagps.ui.view

import android.content.Context
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.lanranix.mbtagps.R
import com.lanranix.mbtagps.data.model.Prediction
import com.lanranix.mbtagps.ui.map.PredictionAdapter

class PredictionCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.view_prediction_card_recycler)
    lateinit var recycler: RecyclerView
    @BindView(R.id.view_prediction_card_swipe_refresh)
    lateinit var swipeRefresh: SwipeRefreshLayout
    @BindView(R.id.view_prediction_card_toolbar)
    lateinit var toolbar: Toolbar

    interface RefreshListener {
        fun onRefresh()
    }

    private lateinit var predictionAdapter: PredictionAdapter
    private var refreshListener: RefreshListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_predication_card, this).apply {
            // Binding has to run before the lateinit views below are used, or reading them throws
            // UninitializedPropertyAccessException.
            ButterKnife.bind(this@PredictionCard, this)
        }
        predictionAdapter = PredictionAdapter(context)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = predictionAdapter

        toolbar.navigationIcon = AppCompatResources.getDrawable(context, R.drawable.ic_close_black_24dp)
        toolbar.setNavigationOnClickListener {
            predictionAdapter.clear()
            // GONE hides the card without removing it, so the same instance can be shown again
            // later.
            visibility = View.GONE
        }

        // Only show the refresh indicator when someone is listening for refreshes
        swipeRefresh.setOnRefreshListener {
            refreshListener?.let {
                it.onRefresh()
                swipeRefresh.isRefreshing = true
            }
        }
    }

    fun setRefreshListener(listener: RefreshListener) {
        // Only one listener is held, so a new call replaces the earlier one.
        refreshListener = listener
    }

    fun setStopName(name: String) {
        toolbar.title = name
    }

    fun setPredictions(predictions: List<Prediction>) {
        // Stops the spinner before swapping the list, whether or not a refresh was in progress.
        swipeRefresh.isRefreshing = false
        predictionAdapter.swapPredictions(predictions)
    }

    fun onRefreshError() {
        swipeRefresh.isRefreshing = false
    }
}
