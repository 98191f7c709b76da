/*
 * Injects presenters into the splash activity, map fragment and station fragment, building each
 * presenter from services drawn from a ServiceComponent. The Builder needs that ServiceComponent
 * before build() succeeds, and it is stored once and then queried on every presenter build. Each
 * inject(...) call creates a presenter through its generated factory using one round of service
 * calls, sets the same services again on its fields through a members injector, and then assigns
 * the presenter to the view. Every service value is null-checked, so a ServiceComponent returning
 * null throws NullPointerException during injection.
 */
package com.lanranix.mbtagps.data.component;

import com.lanranix.mbtagps.ui.main.MainActivity;
import com.lanranix.mbtagps.ui.map.MapFragment;
import com.lanranix.mbtagps.ui.map.MapFragment_MembersInjector;
import com.lanranix.mbtagps.ui.map.MapPresenter;
import com.lanranix.mbtagps.ui.map.MapPresenter_Factory;
import com.lanranix.mbtagps.ui.map.MapPresenter_MembersInjector;
import com.lanranix.mbtagps.ui.splash.SplashActivity;
import com.lanranix.mbtagps.ui.splash.SplashActivity_MembersInjector;
import com.lanranix.mbtagps.ui.splash.SplashPresenter;
import com.lanranix.mbtagps.ui.splash.SplashPresenter_Factory;
import com.lanranix.mbtagps.ui.splash.SplashPresenter_MembersInjector;
import com.lanranix.mbtagps.ui.station.StationFragment;
import com.lanranix.mbtagps.ui.station.StationFragment_MembersInjector;
import com.lanranix.mbtagps.ui.station.StationPresenter;
import com.lanranix.mbtagps.ui.station.StationPresenter_Factory;
import com.lanranix.mbtagps.ui.station.StationPresenter_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Keeps no presenter between calls: each inject call produces a new presenter.
 */
@SuppressWarnings("unchecked")
public final class DaggerViewComponent implements ViewComponent {
    /**
     * The only dependency; every presenter getter and injector queries it again rather than
     * keeping the services it returns.
     */
    private ServiceComponent serviceComponent;

    private DaggerViewComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Needs the context and TripService; the constructor gets one pair, and injectSplashPresenter
     * asks the ServiceComponent for a second pair.
     */
    private SplashPresenter getSplashPresenter() {
        return injectSplashPresenter(SplashPresenter_Factory.newSplashPresenter(Preconditions.checkNotNull(serviceComponent.applicationContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(serviceComponent.tripService(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Seven services are passed to the constructor, then seven more are requested by
     * injectMapPresenter, so one MapFragment injection makes fourteen ServiceComponent calls.
     */
    private MapPresenter getMapPresenter() {
        return injectMapPresenter(MapPresenter_Factory.newMapPresenter(Preconditions.checkNotNull(serviceComponent.routeService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(serviceComponent.favoriteService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(serviceComponent.shapeService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(serviceComponent.stopService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(serviceComponent.searchService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(serviceComponent.predictionService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(serviceComponent.vehicleService(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Three services go to the constructor and three more are fetched at field injection, making
     * six ServiceComponent calls per StationFragment injection.
     */
    private StationPresenter getStationPresenter() {
        return injectStationPresenter(StationPresenter_Factory.newStationPresenter(Preconditions.checkNotNull(serviceComponent.stopService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(serviceComponent.routeService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(serviceComponent.alertService(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Copies the only builder field; later builder changes do not reach this component.
     */
    private void initialize(final Builder builder) {
        this.serviceComponent = builder.serviceComponent;
    }

    @Override
    public void inject(MainActivity activity) {
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(MapFragment mapFragment) {
        injectMapFragment(mapFragment);
    }

    @Override
    public void inject(StationFragment stationFragment) {
        injectStationFragment(stationFragment);
    }

    /**
     * Sets the context and TripService fields from new ServiceComponent calls made after
     * construction, not from the constructor's arguments.
     */
    private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
        SplashPresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNull(serviceComponent.applicationContext(), "Cannot return null from a non-@Nullable component method"));
        SplashPresenter_MembersInjector.injectTripService(instance, Preconditions.checkNotNull(serviceComponent.tripService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Builds a new presenter and stores it in the activity; injecting the same activity twice
     * replaces the first presenter with a second one.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
        SplashActivity_MembersInjector.injectPresenter(instance, getSplashPresenter());
        return instance;
    }

    /**
     * Fields are set in the constructor's parameter order. A null service aborts partway through,
     * leaving the earlier fields set on a presenter that never reaches the fragment.
     */
    private MapPresenter injectMapPresenter(MapPresenter instance) {
        MapPresenter_MembersInjector.injectRouteService(instance, Preconditions.checkNotNull(serviceComponent.routeService(), "Cannot return null from a non-@Nullable component method"));
        MapPresenter_MembersInjector.injectMetaService(instance, Preconditions.checkNotNull(serviceComponent.favoriteService(), "Cannot return null from a non-@Nullable component method"));
        MapPresenter_MembersInjector.injectShapeService(instance, Preconditions.checkNotNull(serviceComponent.shapeService(), "Cannot return null from a non-@Nullable component method"));
        MapPresenter_MembersInjector.injectStopService(instance, Preconditions.checkNotNull(serviceComponent.stopService(), "Cannot return null from a non-@Nullable component method"));
        MapPresenter_MembersInjector.injectSearchService(instance, Preconditions.checkNotNull(serviceComponent.searchService(), "Cannot return null from a non-@Nullable component method"));
        MapPresenter_MembersInjector.injectPredictionService(instance, Preconditions.checkNotNull(serviceComponent.predictionService(), "Cannot return null from a non-@Nullable component method"));
        MapPresenter_MembersInjector.injectVehicleService(instance, Preconditions.checkNotNull(serviceComponent.vehicleService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The presenter is fully built and field-injected before the fragment receives it.
     */
    private MapFragment injectMapFragment(MapFragment instance) {
        MapFragment_MembersInjector.injectPresenter(instance, getMapPresenter());
        return instance;
    }

    /**
     * Sets the stop, route and alert services in order from fresh ServiceComponent calls.
     */
    private StationPresenter injectStationPresenter(StationPresenter instance) {
        StationPresenter_MembersInjector.injectStopService(instance, Preconditions.checkNotNull(serviceComponent.stopService(), "Cannot return null from a non-@Nullable component method"));
        StationPresenter_MembersInjector.injectRouteService(instance, Preconditions.checkNotNull(serviceComponent.routeService(), "Cannot return null from a non-@Nullable component method"));
        StationPresenter_MembersInjector.injectAlertService(instance, Preconditions.checkNotNull(serviceComponent.alertService(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Like the other view injectors, it assigns only the presenter to the view.
     */
    private StationFragment injectStationFragment(StationFragment instance) {
        StationFragment_MembersInjector.injectPresenter(instance, getStationPresenter());
        return instance;
    }

    /**
     * Holds the ServiceComponent until build(); its setter rejects null at once.
     */
    public static final class Builder {
        private ServiceComponent serviceComponent;

        private Builder() {
        }

        public ViewComponent build() {
            // Without a ServiceComponent, build() throws IllegalStateException naming that
            // interface.
            if (serviceComponent == null) {
                throw new IllegalStateException(ServiceComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerViewComponent(this);
        }

        public Builder serviceComponent(ServiceComponent serviceComponent) {
            this.serviceComponent = Preconditions.checkNotNull(serviceComponent);
            return this;
        }
    }
}
