/*
 * Binds Route items into rows showing a name, a mode label and a marker that is visible only for
 * routes whose id is in a favorites set. setFavorites replaces that set and redraws every row, and
 * isFavorite reads the same set, so the markers and callers agree.
 */
package com.lanranix.mbtagps.ui.common

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.lanranix.mbtagps.R
import com.lanranix.mbtagps.data.model.Route
import com.lanranix.mbtagps.ui.base.BaseAdapter

class RouteAdapter(private val context: Context) : BaseAdapter<Route, RouteAdapter.ViewHolder>()
{

    /**
     * Holds route ids rather than Route objects, so membership depends only on id.
     */
    private var favorites = HashSet<String>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        val route = items[position]

        // INVISIBLE rather than GONE keeps the marker's space, so names stay aligned either way.
        holder.visibility.visibility = if (favorites.contains(route.id)) View.VISIBLE else View.INVISIBLE
        // TextUtils.isEmpty is true for null or "", so a route with longName "" shows its
        // shortName.
        holder.name.text = if (TextUtils.isEmpty(route.longName)) route.shortName else route.longName
        holder.mode.text = route.mode?.mode
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ViewHolder
    {
        val v = LayoutInflater.from(context)
                .inflate(R.layout.adapter_route, parent, false)
        return ViewHolder(v)
    }

    fun setFavorites(routes: List<Route>)
    {
        favorites.clear()
        for (route in routes)
        {
            favorites.add(route.id)
        }
        // The whole list is redrawn because any row's marker may have changed.
        notifyDataSetChanged()
    }

    fun isFavorite(route: Route): Boolean
    {
        return favorites.contains(route.id)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
    {
        @BindView(R.id.adapter_route_visibility) lateinit var visibility: ImageView
        @BindView(R.id.adapter_route_name) lateinit var name: TextView
        @BindView(R.id.adapter_route_mode) lateinit var mode: TextView

        init
        {
            ButterKnife.bind(this, view)
        }
    }

}
