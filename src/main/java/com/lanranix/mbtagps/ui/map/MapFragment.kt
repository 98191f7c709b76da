/*
 * Shows a Google Map of the user's chosen transit routes, with a bottom sheet listing every route,
 * a search box that filters that list, and a card of predictions for a tapped stop. In
 * onCreateView the views are bound, the presenter is attached, and setup asks the presenter for
 * all routes. The answer flows back through displayAllRoutes, then listCurrentRoutes, then
 * onCurrentRoutesLoaded, which asks for vehicles and shapes that are drawn as markers and
 * polylines. The map arrives later through onMapReady, so the reloadOnMapReady flag carries a
 * pending reload across that gap. The selectionEnabled flag allows only one route toggle at a time
 * until the presenter answers.
 */
package com.lanranix.mbtagps.ui.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.v4.content.ContextCompat
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.lanranix.mbtagps.R
import com.lanranix.mbtagps.data.model.Prediction
import com.lanranix.mbtagps.data.model.Route
import com.lanranix.mbtagps.data.model.Shape
import com.lanranix.mbtagps.data.model.Stop
import com.lanranix.mbtagps.data.model.Tracker
import com.lanranix.mbtagps.data.model.Vehicle
import com.lanranix.mbtagps.data.util.DensityUtils
import com.lanranix.mbtagps.data.util.analytics.EVENT_ADDED_LINE_TO_MAP
import com.lanranix.mbtagps.data.util.analytics.EVENT_CLICKED_SEARCH_FROM_MAP
import com.lanranix.mbtagps.data.util.analytics.EVENT_CLICKED_STOP_FROM_MAP
import com.lanranix.mbtagps.data.util.analytics.EVENT_CLICKED_VEHICLE_ON_MAP
import com.lanranix.mbtagps.data.util.analytics.EVENT_DISPLAYED_ROUTES_ON_MAP
import com.lanranix.mbtagps.data.util.analytics.EVENT_REMOVED_LINE_FROM_MAP
import com.lanranix.mbtagps.data.util.analytics.EVENT_SLID_DOWN_BOTTOM_SHEET
import com.lanranix.mbtagps.data.util.analytics.EVENT_SLID_UP_BOTTOM_SHEET
import com.lanranix.mbtagps.ui.base.BaseFragment
import com.lanranix.mbtagps.ui.common.RouteAdapter
import com.lanranix.mbtagps.ui.util.RecyclerItemClickListener
import com.lanranix.mbtagps.ui.view.PredictionCard
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

import javax.inject.Inject

class MapFragment : BaseFragment(), MapContracts.View, OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
  PredictionCard.RefreshListener {

  private companion object {
    /**
     * Marker kinds, stored inside each marker's MarkerData tag and switched on in onMarkerClick.
     */
    const val TYPE_STATION = 0
    const val TYPE_VEHICLE = 1

    /**
     * Request code sent by checkPermissions and matched in onRequestPermissionsResult.
     */
    const val REQUEST_LOCATION = 6
  }

  /**
   * Attached as the tag of every marker this fragment adds; onMarkerClick casts the tag back, so
   * any marker added without one would make that cast throw.
   */
  data class MarkerData(val type: Int,
                        val objectId: String)

  @BindView(R.id.fragment_map_ad) lateinit var adView: AdView
  @BindView(R.id.fragment_map_search) lateinit var searchView: SearchView
  @BindView(R.id.fragment_map_target) lateinit var target: View
  @BindView(R.id.fragment_map_prediction_card) lateinit var predictionCard: PredictionCard
  @BindView(R.id.fragment_map_bottom_sheet) lateinit var bottomSheetRoute: LinearLayout
  @BindView(R.id.fragment_map_bottom_sheet_lines_recycler) lateinit var allRecycler: RecyclerView
  @BindView(R.id.fragment_map_bottom_clear_selection) lateinit var clearSelection: TextView
  @BindView(R.id.fragment_map_bottom_sheet_routes) lateinit var favorites: TextView

  @Inject lateinit var presenter: MapContracts.Presenter

  private var refreshItem: MenuItem? = null
  private lateinit var routeBottomSheetBehavior: BottomSheetBehavior<LinearLayout>
  private lateinit var allAdapter: RouteAdapter
  private lateinit var googleMap: GoogleMap

  private var searchDisposable: Disposable? = null
  private val searchSubject: PublishSubject<String> = PublishSubject.create<String>()

  /**
   * These three lists hold what is drawn now, so the next display call can remove the old items
   * before adding new ones; without that, each reload would stack copies on the map.
   */
  private var lineShapes = ArrayList<Polyline>()
  private var stopMarkers = ArrayList<Marker>()
  private var vehicleMarkers = ArrayList<Marker>()

  /**
   * True when the chosen routes loaded before the map was ready, so onMapReady loads their items.
   */
  private var reloadOnMapReady = false

  /**
   * Set false after a tap in the route list and set back to true by onFavoriteAdded,
   * onFavoriteRemoved, onAllFavoritesRemoved or onError, so a second tap is ignored while a toggle
   * is pending.
   */
  var selectionEnabled = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection must come before onCreateView, which uses the presenter straight away.
    viewComponent.inject(this)
    setHasOptionsMenu(true)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.fragment_map, container, false)
    ButterKnife.bind(this, view)

    // Attached before the setup calls, because setupRecycler and setupSearch call the presenter.
    presenter.onViewAttached(this)
    predictionCard.setRefreshListener(this)

    setupAd()
    setupBottomSheets()
    // setupRecycler creates allAdapter before it asks for routes, so displayAllRoutes has an
    // adapter to fill.
    setupRecycler()
    setupSearch()

    // Starts loading the map asynchronously; googleMap stays uninitialized until onMapReady runs.
    displayMap()
    mainOnboarding()

    return view
  }

  override fun onDestroyView() {
    // Ends the query stream bound to this SearchView, so it does not outlive the view.
    searchDisposable?.dispose()
    super.onDestroyView()
  }

  override fun onDestroy() {
    presenter.onViewDestroyed()
    super.onDestroy()
  }

  override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_fragment_map, menu)
    // The menu may be null, in which case refreshItem stays null.
    refreshItem = menu?.findItem(R.id.menu_fragment_map_refresh)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.menu_fragment_map_refresh -> {
        // Only vehicle positions are reloaded; shapes and stops stay as drawn.
        reloadVehicles()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  @SuppressLint("MissingPermission")
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                          grantResults: IntArray) {
    // Turns on the my-location layer only when the single requested fine-location permission came
    // back granted.
    if (requestCode == REQUEST_LOCATION && permissions.size == 1
      && permissions[0] == Manifest.permission.ACCESS_FINE_LOCATION
      && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      googleMap.isMyLocationEnabled = true
    }
  }

  override fun displayAllRoutes(routes: List<Route>) {
    allAdapter.swapItems(routes)
    // Asks for the chosen routes after swapping in the full list, so their selected marks apply to
    // the new items.
    presenter.listCurrentRoutes()
  }

  override fun onCurrentRoutesLoaded(routes: List<Route>) {
    allAdapter.setFavorites(routes)
    // The ids are collected only to test whether any route is selected.
    val routeIds: MutableList<String> = ArrayList()
    routes.mapTo(routeIds) {
      it.id
    }
    // Reloads vehicles and shapes when any route is selected. Otherwise the label is reset and
    // every marker and polyline is cleared from the map. Before the map is ready, nothing is drawn
    // yet and onMapReady does the reload.
    if (!::googleMap.isInitialized) {
      reloadOnMapReady = !routeIds.isEmpty()
    } else if (!routeIds.isEmpty()) {
      reloadMapItems()
    } else {
      setRouteText("")
      googleMap.clear()
      stopMarkers.clear()
    }
  }

  override fun onFavoriteAdded(route: Route) {
    // The clear-selection button appears once a route is added and is hidden again in
    // onAllFavoritesRemoved.
    clearSelection.visibility = View.VISIBLE
    selectionEnabled = true
    trackAction(Tracker(action = EVENT_ADDED_LINE_TO_MAP, label = route.id))
  }

  override fun onFavoriteRemoved(route: Route) {
    selectionEnabled = true
    trackAction(Tracker(action = EVENT_REMOVED_LINE_FROM_MAP, label = route.id))
  }

  override fun onAllFavoritesRemoved() {
    clearSelection.visibility = View.GONE
    selectionEnabled = true
    setRouteText("")
  }

  override fun displayShapes(shapes: MapPresenter.ShapesStops) {
    // Destructures ShapesStops in component order: route names, shapes, stops.
    val (routeNames, shapeList, stops) = shapes
    // For example, names ["1", "39"] give "1, 39"; an empty list gives "", which setRouteText
    // turns into the placeholder.
    val text = TextUtils.join(", ", routeNames)
    setRouteText(text)
    trackAction(Tracker(action = EVENT_DISPLAYED_ROUTES_ON_MAP, label = text))
    displayShapes(shapeList)
    displayStops(stops)

  }

  private fun displayShapes(shapes: List<Shape>) {
    for (oldShape in lineShapes) {
      oldShape.remove()
    }
    lineShapes.clear()

    shapes.forEach {
      // PolyUtil.decode turns the encoded polyline string into the LatLng points of one line.
      val p = googleMap.addPolyline(PolylineOptions()
        .addAll(PolyUtil.decode(it.polyline)))
      lineShapes.add(p)
    }
  }

  private fun displayStops(stops: List<Stop>) {
    for (oldStop in stopMarkers) {
      oldStop.remove()
    }
    stopMarkers.clear()

    stops.forEach { stop ->
      val m = googleMap.addMarker(MarkerOptions().snippet(stop.id)
        .title(stop.name)
        .anchor(.5f, .5f)
        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.stop))
        .position(LatLng(stop.latitude, stop.longitude)))
      m.tag = MarkerData(TYPE_STATION, stop.id)
      stopMarkers.add(m)
    }
  }

  override fun displayVehicles(vehicles: List<Vehicle>) {
    for (oldVehicle in vehicleMarkers) {
      oldVehicle.remove()
    }
    vehicleMarkers.clear()

    // Each arrow is rotated by the vehicle's bearing, so it points in the vehicle's direction of
    // travel.
    vehicles.forEach { vehicle ->
      val marker = googleMap.addMarker(MarkerOptions()
        .position(LatLng(vehicle.latitude, vehicle.longitude))
        .rotation(vehicle.bearing.toFloat())
        .anchor(.5f, .5f)
        .title(buildVehicleTitle(vehicle))
        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.arrow)))
      marker.tag = MarkerData(TYPE_VEHICLE, vehicle.id)
      vehicleMarkers.add(marker)
    }
  }

  override fun displayRouteSearchResults(results: List<Route>) {
    // Only the list contents change; the adapter's selected routes are left as set.
    allAdapter.swapItems(results)
  }

  override fun displayPredictionsForStop(stopName: String, predictions: List<Prediction>) {
    predictionCard.setStopName(stopName)
    predictionCard.setPredictions(predictions)
    // Once shown, the card's refresh calls onRefresh, which re-queries the same stop.
    predictionCard.visibility = View.VISIBLE
  }

  override fun onError(t: Throwable) {
    super.onError(t)
    selectionEnabled = true
  }

  override fun onRefresh() {
    // The presenter reuses the stop last stored by setCurrentStop in onMarkerClick.
    presenter.listPredictionsForStop()
  }

  private fun setupAd() {
    val adRequest = AdRequest.Builder().build()
    adView.loadAd(adRequest)
  }

  private fun setupBottomSheets() {
    // Sets the close icon at the start side with its own bounds, then reads it back to tint it
    // red. setCompoundDrawables below keeps the bounds set by this first call.
    clearSelection.setCompoundDrawablesWithIntrinsicBounds(
      AppCompatResources.getDrawable(context!!, R.drawable.ic_close_black_24dp),
      null,
      null,
      null)
    clearSelection.setOnClickListener {
      presenter.removeAllCurrentRoutes()
    }
    val drawable = clearSelection.compoundDrawables[0]
    drawable.setColorFilter(ContextCompat.getColor(context!!, android.R.color.holo_red_dark),
      PorterDuff.Mode.SRC_IN)
    clearSelection.setCompoundDrawables(drawable,
      null,
      null,
      null)

    favorites.setOnClickListener {
      // A collapsed sheet expands; any other state, including expanded or settling, collapses.
      routeBottomSheetBehavior.state = when (routeBottomSheetBehavior.state) {
        BottomSheetBehavior.STATE_COLLAPSED -> BottomSheetBehavior.STATE_EXPANDED
        else -> BottomSheetBehavior.STATE_COLLAPSED
      }
    }

    // BottomSheetBehavior.from throws unless the view's layout params carry a bottom-sheet
    // behavior inside a CoordinatorLayout.
    routeBottomSheetBehavior = BottomSheetBehavior.from(bottomSheetRoute)
    routeBottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      override fun onSlide(bottomSheet: View, slideOffset: Float) {

      }

      override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
          BottomSheetBehavior.STATE_EXPANDED -> {
            trackAction(Tracker(action = EVENT_SLID_UP_BOTTOM_SHEET))
          }
          BottomSheetBehavior.STATE_COLLAPSED -> {
            // Prediction onboarding is shown only when stops are on the map to tap.
            if (stopMarkers.isNotEmpty()) {
              predictionsOnboarding()
            }
            trackAction(Tracker(action = EVENT_SLID_DOWN_BOTTOM_SHEET))
            // Lowering the sheet also hides the keyboard and closes the search box, so no search
            // stays half open behind the map.
            baseActivity().setKeyboardVisible(false)
            searchView.isIconified = true
            searchView.clearFocus()
          }
          else -> {
          }
        }
      }
    })
  }

  private fun setupRecycler() {
    allAdapter = RouteAdapter(context!!)

    allRecycler.layoutManager = LinearLayoutManager(context)
    allRecycler.adapter = allAdapter
    allRecycler.addOnItemTouchListener(RecyclerItemClickListener(context!!,
      object : RecyclerItemClickListener.OnItemClickListener {
        override fun onItemClick(view: View, position: Int) {
          // Taps are ignored while a previous toggle awaits its presenter callback.
          if (selectionEnabled) {
            val route = allAdapter[position]
            // A tap toggles the route: a selected route is removed, an unselected one is added.
            if (allAdapter.isFavorite(route)) {
              presenter.removeRouteFromCurrentRoutes(route)
            } else {
              presenter.addRouteToCurrentRoutes(route)
            }
            selectionEnabled = false
          }
        }
      }))
    allRecycler.isNestedScrollingEnabled = false
    // Starts the chain that ends in displayAllRoutes and then onCurrentRoutesLoaded.
    presenter.listAllRoutes()
  }

  private fun setupSearch() {
    // The presenter gets the subject before any query is pushed; a PublishSubject does not replay,
    // so anything sent earlier would be lost.
    presenter.searchForRoutes(searchSubject)
    searchDisposable = RxSearchView.queryTextChanges(searchView)
      .startWith("")
      .map { it.toString() }
      .doOnNext({ searchSubject.onNext(it) })
      .subscribe()
    // Both a tap on the search icon and a tap on the view itself expand the sheet, so results are
    // visible while typing.
    searchView.setOnSearchClickListener {
      trackAction(Tracker(action = EVENT_CLICKED_SEARCH_FROM_MAP))
      routeBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
    searchView.setOnClickListener {
      searchView.isIconified = false
      trackAction(Tracker(action = EVENT_CLICKED_SEARCH_FROM_MAP))
      routeBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
  }

  private fun setRouteText(text: String) {
    // An empty text shows the "select a route" placeholder in the unselected color; any other text
    // is shown in white.
    if (TextUtils.isEmpty(text)) {
      favorites.text = getString(R.string.fragment_map_select_a_route)
      favorites.setTextColor(ContextCompat.getColor(context!!, R.color.colorTextUnselected))
    } else {
      favorites.text = text
      favorites.setTextColor(ContextCompat.getColor(context!!, android.R.color.white))

    }
  }

  private fun buildVehicleTitle(vehicle: Vehicle): String {
    // For example, routeName "1", directionName "Inbound" and label "0123" give "1 - Inbound,
    // vehicle 0123".
    return vehicle.routeName + " - " + vehicle.directionName + ", vehicle " + vehicle.label
  }

  private fun reloadMapItems() {
    // Reloads both layers; reloadVehicles below refreshes only the vehicles.
    presenter.listVehiclesForCurrentRoutes()
    presenter.listShapesForCurrentRoutes()
  }

  private fun reloadVehicles() {
    presenter.listVehiclesForCurrentRoutes()
  }

  private fun displayMap() {
    // The map is a child fragment placed in R.id.container, so it shares this fragment's
    // lifecycle; onMapReady is the callback.
    val mapFragment = SupportMapFragment.newInstance(
      GoogleMapOptions().compassEnabled(true).mapToolbarEnabled(true))
    mapFragment.getMapAsync(this)
    childFragmentManager.beginTransaction()
      .add(R.id.container, mapFragment)
      .commit()
  }

  override fun onMapReady(map: GoogleMap) {
    // Assigned first, so later calls see googleMap initialized.
    googleMap = map

    // dpToPx converts 58dp and 76dp into pixels for this screen's density; the padding insets the
    // map's controls and center from the top and bottom edges.
    val top = DensityUtils.dpToPx(context!!, 58)
    val bottom = DensityUtils.dpToPx(context!!, 76)
    googleMap.setPadding(0, top, 0, bottom)
    // Needs googleMap set, because a granted permission turns on its my-location layer here or in
    // onRequestPermissionsResult.
    checkPermissions()
    googleMap.setOnMarkerClickListener(this)
    // Starts the camera at a fixed point at zoom 12.
    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(42.35595, -71.063669), 12f))
    // Runs the reload that onCurrentRoutesLoaded deferred because the map was not ready yet.
    if (reloadOnMapReady) {
      reloadMapItems()
    }
    initialShowcase()
  }

  private fun checkPermissions() {
    if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION)
      == PackageManager.PERMISSION_GRANTED) {
      googleMap.isMyLocationEnabled = true
    } else {
      requestPermissions(
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
        REQUEST_LOCATION)
    }
  }

  override fun onMarkerClick(marker: Marker): Boolean {
    val data = marker.tag as MarkerData
    when (data.type) {
      TYPE_STATION -> {
        trackAction(Tracker(action = EVENT_CLICKED_STOP_FROM_MAP, label = data.objectId))
        val stopName = marker.title
        // The stop is stored before predictions are listed, since listPredictionsForStop reads the
        // current stop.
        presenter.setCurrentStop(stopName, data.objectId)
        presenter.listPredictionsForStop()
        // Returning true consumes the click, so the map's default info window and camera move are
        // skipped; vehicles return false and keep that default, which shows their title.
        return true
      }
      TYPE_VEHICLE -> {
        trackAction(Tracker(action = EVENT_CLICKED_VEHICLE_ON_MAP, label = data.objectId))
        return false
      }
    }
    return false
  }

  private fun initialShowcase() {
  }
}
