/*
 * Turns a flat list of predictions into one row per route and direction for a RecyclerView.
 * swapPredictions groups departures by route name and direction name and writes each one as a time
 * and a trip headsign. It keeps up to five per group, orders the groups and passes them to
 * swapItems. onBindViewHolder shows each group's route and direction as a title, with its
 * departures one per line.
 */
package com.lanranix.mbtagps.ui.map

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.lanranix.mbtagps.R
import com.lanranix.mbtagps.data.model.Prediction
import com.lanranix.mbtagps.ui.base.BaseAdapter

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import org.joda.time.DateTime

class PredictionAdapter(var context: Context) : BaseAdapter<PredictionAdapter.PredictionModel, PredictionAdapter.ViewHolder>() {

    /**
     * h:mm is a 12-hour clock with no AM/PM marker, so a 13:05 departure shows as 1:05.
     */
    private val timeFormat = SimpleDateFormat("h:mm", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.adapter_prediction, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val route = items[position]
        holder.routeName.text = context.getString(R.string.adapter_prediction_route_direction,
            route.routeName, route.directionName)
        holder.arrivals.text = TextUtils.join("\n", route.predictions)
    }

    fun swapPredictions(items: List<Prediction>) {
        val predictionModels = mutableListOf<PredictionModel>()
        val models = HashMap<Pair<String, String>, PredictionModel>()

        // Group predictions by route and direction, keeping at most five departures each
        items.forEach { prediction ->
            val key = Pair(prediction.routeName!!, prediction.directionName!!)

            // Predictions without a departure time are skipped, so a route and direction that has
            // none gets no row at all.
            if (prediction.departureTime != null) {
                // The time string is parsed as ISO 8601 and formatted in the device's default time
                // zone.
                val time = timeFormat.format(DateTime.parse(prediction.departureTime!!).toDate())

                if (models.containsKey(key)) {
                    models[key]!!.let {
                        // Input order decides which departures are kept: the first five seen for a
                        // key stay, and a sixth or later is dropped.
                        if (it.predictions.size < 5) {
                            it.predictions.add("$time - ${prediction.tripHeadsign}")
                        }
                    }
                } else {
                    models[key] = PredictionModel(prediction.routeId!!,
                        prediction.routeName!!,
                        prediction.directionName!!,
                        prediction.mode,
                        prediction.sortOrder,
                        arrayListOf("$time - ${prediction.tripHeadsign}"))
                }
            }
        }

        predictionModels.addAll(models.values)
        // HashMap order is arbitrary, and sortedWith is stable. This sort by mode therefore
        // decides the order of groups that tie on both sortOrder and directionName.
        if (predictionModels.size > 1) predictionModels.sortBy { it.mode }

        swapItems(
                predictionModels.sortedWith(compareBy({ it.sortOrder },
                        { it.directionName
                        }))
        )
    }

    /**
     * ButterKnife binds the views in init, so both lateinit fields are set before onBindViewHolder
     * reads them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.adapter_prediction_route_name)
        lateinit var routeName: TextView

        @BindView(R.id.adapter_prediction_arrivals)
        lateinit var arrivals: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Equality and hashing look only at the route and direction names. Models that share those
     * names compare equal even if their routeId or departures differ.
     */
    data class PredictionModel(val routeId: String, val routeName: String,
                               val directionName: String, val mode: Int,
                               val sortOrder: Int,
                               val predictions: ArrayList<String> = ArrayList()) {
        override fun hashCode(): Int {
            return (routeName.hashCode() + directionName.hashCode())
        }

        override fun equals(other: Any?): Boolean {
            return this.hashCode() == other?.hashCode()
        }

        operator fun plus(other: PredictionModel) {}

    }
}
