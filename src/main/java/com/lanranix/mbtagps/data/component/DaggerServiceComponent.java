/*
 * Builds the data-layer handlers behind the ServiceComponent accessors. It takes the database,
 * analytics object and context from an AppComponent and everything else from three modules. A
 * caller sets an AppComponent on the Builder, may supply modules, then calls build(), which
 * defaults missing modules and copies all four into fields. Each accessor calls a private getter
 * that creates the handler through its generated factory from newly obtained APIs and DAOs. It
 * then passes the handler to an inject method that obtains those dependencies again and sets them
 * on its fields.
 */
package com.lanranix.mbtagps.data.component;

import android.content.Context;

import com.lanranix.mbtagps.data.api.AlertApi;
import com.lanranix.mbtagps.data.api.PredictionApi;
import com.lanranix.mbtagps.data.api.RouteApi;
import com.lanranix.mbtagps.data.api.ShapeApi;
import com.lanranix.mbtagps.data.api.StopApi;
import com.lanranix.mbtagps.data.api.VehicleApi;
import com.lanranix.mbtagps.data.dao.AlertDao;
import com.lanranix.mbtagps.data.dao.MetaDao;
import com.lanranix.mbtagps.data.dao.PredictionDao;
import com.lanranix.mbtagps.data.dao.RouteDao;
import com.lanranix.mbtagps.data.dao.ShapeDao;
import com.lanranix.mbtagps.data.dao.StopDao;
import com.lanranix.mbtagps.data.dao.TripDao;
import com.lanranix.mbtagps.data.dao.VehicleDao;
import com.lanranix.mbtagps.data.handler.AlertHandler;
import com.lanranix.mbtagps.data.handler.AlertHandler_Factory;
import com.lanranix.mbtagps.data.handler.AlertHandler_MembersInjector;
import com.lanranix.mbtagps.data.handler.MetaHandler;
import com.lanranix.mbtagps.data.handler.MetaHandler_Factory;
import com.lanranix.mbtagps.data.handler.MetaHandler_MembersInjector;
import com.lanranix.mbtagps.data.handler.PredictionHandler;
import com.lanranix.mbtagps.data.handler.PredictionHandler_Factory;
import com.lanranix.mbtagps.data.handler.PredictionHandler_MembersInjector;
import com.lanranix.mbtagps.data.handler.RouteHandler;
import com.lanranix.mbtagps.data.handler.RouteHandler_Factory;
import com.lanranix.mbtagps.data.handler.RouteHandler_MembersInjector;
import com.lanranix.mbtagps.data.handler.SearchHandler;
import com.lanranix.mbtagps.data.handler.SearchHandler_Factory;
import com.lanranix.mbtagps.data.handler.SearchHandler_MembersInjector;
import com.lanranix.mbtagps.data.handler.ShapeHandler;
import com.lanranix.mbtagps.data.handler.ShapeHandler_Factory;
import com.lanranix.mbtagps.data.handler.ShapeHandler_MembersInjector;
import com.lanranix.mbtagps.data.handler.StopHandler;
import com.lanranix.mbtagps.data.handler.StopHandler_Factory;
import com.lanranix.mbtagps.data.handler.StopHandler_MembersInjector;
import com.lanranix.mbtagps.data.handler.TrackingHandler;
import com.lanranix.mbtagps.data.handler.TrackingHandler_Factory;
import com.lanranix.mbtagps.data.handler.TrackingHandler_MembersInjector;
import com.lanranix.mbtagps.data.handler.VehicleHandler;
import com.lanranix.mbtagps.data.handler.VehicleHandler_Factory;
import com.lanranix.mbtagps.data.handler.VehicleHandler_MembersInjector;
import com.lanranix.mbtagps.data.module.ApiModule;
import com.lanranix.mbtagps.data.module.ApiModule_ProvideRoutesApiFactory;
import com.lanranix.mbtagps.data.module.ApiModule_ProvideStopsApiFactory;
import com.lanranix.mbtagps.data.module.ApiModule_ProvidesAlertApiFactory;
import com.lanranix.mbtagps.data.module.ApiModule_ProvidesPredictionApiFactory;
import com.lanranix.mbtagps.data.module.ApiModule_ProvidesShapeApiFactory;
import com.lanranix.mbtagps.data.module.ApiModule_ProvidesVehicleApiFactory;
import com.lanranix.mbtagps.data.module.DaoModule;
import com.lanranix.mbtagps.data.module.DaoModule_ProvideAlertDaoFactory;
import com.lanranix.mbtagps.data.module.DaoModule_ProvideFavoriteRouteDaoFactory;
import com.lanranix.mbtagps.data.module.DaoModule_ProvidePredictionDaoFactory;
import com.lanranix.mbtagps.data.module.DaoModule_ProvideRouteDaoFactory;
import com.lanranix.mbtagps.data.module.DaoModule_ProvideShapeDaoFactory;
import com.lanranix.mbtagps.data.module.DaoModule_ProvideStopDaoFactory;
import com.lanranix.mbtagps.data.module.DaoModule_ProvideTripDaoFactory;
import com.lanranix.mbtagps.data.module.DaoModule_ProvideVehicleDaoFactory;
import com.lanranix.mbtagps.data.module.RetrofitModule;
import com.lanranix.mbtagps.data.module.RetrofitModule_ProvideGsonFactory;
import com.lanranix.mbtagps.data.module.RetrofitModule_ProvideOkHttpFactory;
import com.lanranix.mbtagps.data.module.RetrofitModule_ProvideRetrofitFactory;
import com.lanranix.mbtagps.data.module.TripHandler;
import com.lanranix.mbtagps.data.module.TripHandler_Factory;
import com.lanranix.mbtagps.data.module.TripHandler_MembersInjector;
import com.lanranix.mbtagps.data.service.AlertService;
import com.lanranix.mbtagps.data.service.MetaService;
import com.lanranix.mbtagps.data.service.PredictionService;
import com.lanranix.mbtagps.data.service.RouteService;
import com.lanranix.mbtagps.data.service.SearchService;
import com.lanranix.mbtagps.data.service.ShapeService;
import com.lanranix.mbtagps.data.service.StopService;
import com.lanranix.mbtagps.data.service.TrackingService;
import com.lanranix.mbtagps.data.service.TripService;
import com.lanranix.mbtagps.data.service.VehicleService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Maps each service to its handler. Nothing is cached here. Each accessor call builds a new
 * handler with new API objects and a new Retrofit, Gson and OkHttp stack. Only the database, and so
 * its DAOs, is shared between calls.
 */
@SuppressWarnings("unchecked")
public final class DaggerServiceComponent implements ServiceComponent {
    /**
     * Source of the database, analytics object and application context, read again on every DAO,
     * tracking or context request rather than held once.
     */
    private AppComponent appComponent;

    /**
     * Handed, together with a Retrofit, to each ApiModule factory proxy that yields an API object.
     */
    private ApiModule apiModule;

    /**
     * Handed, together with the database, to each DaoModule factory proxy that yields a DAO.
     */
    private DaoModule daoModule;

    /**
     * Supplies the Gson, OkHttp and Retrofit pieces that getRetrofit() assembles.
     */
    private RetrofitModule retrofitModule;

    /**
     * Only reachable through Builder.build(), which has already defaulted the modules and checked
     * the AppComponent, so initialize copies the fields without further checks.
     */
    private DaggerServiceComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Starting point for construction; build() on the result throws unless appComponent(...) was
     * called first.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Asks the module for a Gson and then an OkHttp client, in argument order, and assembles a
     * Retrofit from them. This component keeps no reference to the result, so each API getter
     * below triggers one full assembly.
     */
    private Retrofit getRetrofit() {
        return RetrofitModule_ProvideRetrofitFactory.proxyProvideRetrofit(retrofitModule, RetrofitModule_ProvideGsonFactory.proxyProvideGson(retrofitModule), RetrofitModule_ProvideOkHttpFactory.proxyProvideOkHttp(retrofitModule));
    }

    /**
     * Each call costs one getRetrofit() assembly; getRouteHandler reaches this twice, once for the
     * constructor and once for field injection.
     */
    private RouteApi getRouteApi() {
        return ApiModule_ProvideRoutesApiFactory.proxyProvideRoutesApi(apiModule, getRetrofit());
    }

    /**
     * The database is fetched from the AppComponent on each call, and a null result throws
     * NullPointerException with the given message before the DaoModule ever sees it. The other DAO
     * getters follow the same pattern.
     */
    private RouteDao getRouteDao() {
        return DaoModule_ProvideRouteDaoFactory.proxyProvideRouteDao(daoModule, Preconditions.checkNotNull(appComponent.database(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by both the route and stop handlers, and each use requests its own DAO from the module.
     */
    private StopDao getStopDao() {
        return DaoModule_ProvideStopDaoFactory.proxyProvideStopDao(daoModule, Preconditions.checkNotNull(appComponent.database(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Per call this yields two RouteApi requests on two separate Retrofit assemblies, plus two
     * RouteDao and two StopDao requests. One set goes to the constructor and a second set is
     * injected into the fields by injectRouteHandler.
     */
    private RouteHandler getRouteHandler() {
        return injectRouteHandler(RouteHandler_Factory.newRouteHandler(getRouteApi(), getRouteDao(), getStopDao()));
    }

    /**
     * Follows the same one-Retrofit-per-call pattern as getRouteApi and feeds StopHandler.
     */
    private StopApi getStopApi() {
        return ApiModule_ProvideStopsApiFactory.proxyProvideStopsApi(apiModule, getRetrofit());
    }

    /**
     * Requests two StopApi and two StopDao per call, half through the constructor and half through
     * injectStopHandler.
     */
    private StopHandler getStopHandler() {
        return injectStopHandler(StopHandler_Factory.newStopHandler(getStopApi(), getStopDao()));
    }

    private ShapeApi getShapeApi() {
        return ApiModule_ProvidesShapeApiFactory.proxyProvidesShapeApi(apiModule, getRetrofit());
    }

    private ShapeDao getShapeDao() {
        return DaoModule_ProvideShapeDaoFactory.proxyProvideShapeDao(daoModule, Preconditions.checkNotNull(appComponent.database(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Built with one ShapeApi and ShapeDao, then given a second pair by injectShapeHandler, so one
     * call triggers two Retrofit assemblies and two database fetches.
     */
    private ShapeHandler getShapeHandler() {
        return injectShapeHandler(ShapeHandler_Factory.newShapeHandler(getShapeApi(), getShapeDao()));
    }

    /**
     * Only MetaHandler uses this DAO.
     */
    private MetaDao getMetaDao() {
        return DaoModule_ProvideFavoriteRouteDaoFactory.proxyProvideFavoriteRouteDao(daoModule, Preconditions.checkNotNull(appComponent.database(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Needs no API, so building it calls getRetrofit() zero times and fetches the database twice.
     */
    private MetaHandler getMetaHandler() {
        return injectMetaHandler(MetaHandler_Factory.newMetaHandler(getMetaDao()));
    }

    /**
     * Built on RouteDao alone, with no API and therefore no getRetrofit() call.
     */
    private SearchHandler getSearchHandler() {
        return injectSearchHandler(SearchHandler_Factory.newSearchHandler(getRouteDao()));
    }

    private AlertApi getAlertApi() {
        return ApiModule_ProvidesAlertApiFactory.proxyProvidesAlertApi(apiModule, getRetrofit());
    }

    private AlertDao getAlertDao() {
        return DaoModule_ProvideAlertDaoFactory.proxyProvideAlertDao(daoModule, Preconditions.checkNotNull(appComponent.database(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Per call this triggers two Retrofit assemblies and two database fetches, following the
     * constructor-then-inject pattern.
     */
    private AlertHandler getAlertHandler() {
        return injectAlertHandler(AlertHandler_Factory.newAlertHandler(getAlertApi(), getAlertDao()));
    }

    /**
     * Built from the AppComponent's analytics object rather than from any module; a null from
     * firebaseAnalytics() throws before the handler exists.
     */
    private TrackingHandler getTrackingHandler() {
        return injectTrackingHandler(TrackingHandler_Factory.newTrackingHandler(Preconditions.checkNotNull(appComponent.firebaseAnalytics(), "Cannot return null from a non-@Nullable component method")));
    }

    private PredictionApi getPredictionApi() {
        return ApiModule_ProvidesPredictionApiFactory.proxyProvidesPredictionApi(apiModule, getRetrofit());
    }

    private PredictionDao getPredictionDao() {
        return DaoModule_ProvidePredictionDaoFactory.proxyProvidePredictionDao(daoModule, Preconditions.checkNotNull(appComponent.database(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Needed by both PredictionHandler and TripHandler, and each of them requests its own.
     */
    private TripDao getTripDao() {
        return DaoModule_ProvideTripDaoFactory.proxyProvideTripDao(daoModule, Preconditions.checkNotNull(appComponent.database(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Per call this triggers two getRetrofit() assemblies and four database fetches: one API and
     * two DAOs for the constructor, then the same three again for field injection.
     */
    private PredictionHandler getPredictionHandler() {
        return injectPredictionHandler(PredictionHandler_Factory.newPredictionHandler(getPredictionApi(), getPredictionDao(), getTripDao()));
    }

    private VehicleApi getVehicleApi() {
        return ApiModule_ProvidesVehicleApiFactory.proxyProvidesVehicleApi(apiModule, getRetrofit());
    }

    private VehicleDao getVehicleDao() {
        return DaoModule_ProvideVehicleDaoFactory.proxyProvideVehicleDao(daoModule, Preconditions.checkNotNull(appComponent.database(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Two VehicleApi requests, each on its own Retrofit, and two VehicleDao requests per call.
     */
    private VehicleHandler getVehicleHandler() {
        return injectVehicleHandler(VehicleHandler_Factory.newVehicleHandler(getVehicleApi(), getVehicleDao()));
    }

    /**
     * Depends on TripDao alone, so one call fetches the database twice and builds no Retrofit.
     */
    private TripHandler getTripHandler() {
        return injectTripHandler(TripHandler_Factory.newTripHandler(getTripDao()));
    }

    /**
     * Copies the builder's four references; the builder is not consulted afterwards, so later
     * Builder setter calls never reach this component.
     */
    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.apiModule = builder.apiModule;
        this.retrofitModule = builder.retrofitModule;
        this.daoModule = builder.daoModule;
    }

    /**
     * Forwards to the AppComponent on every call and throws NullPointerException if it returns
     * null, instead of storing the context.
     */
    @Override
    public Context applicationContext() {
        return Preconditions.checkNotNull(appComponent.applicationContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RouteService routeService() {
        // Two successive calls yield distinct handlers, so state set on one is not visible through
        // the other.
        return getRouteHandler();
    }

    @Override
    public StopService stopService() {
        return getStopHandler();
    }

    @Override
    public ShapeService shapeService() {
        return getShapeHandler();
    }

    /**
     * Returns the MetaHandler; the accessor name and the service type differ.
     */
    @Override
    public MetaService favoriteService() {
        return getMetaHandler();
    }

    @Override
    public SearchService searchService() {
        return getSearchHandler();
    }

    @Override
    public AlertService alertService() {
        return getAlertHandler();
    }

    /**
     * The only accessor that touches neither the API nor the DAO module; its single dependency
     * comes from the AppComponent.
     */
    @Override
    public TrackingService trackingService() {
        return getTrackingHandler();
    }

    @Override
    public PredictionService predictionService() {
        return getPredictionHandler();
    }

    @Override
    public VehicleService vehicleService() {
        return getVehicleHandler();
    }

    @Override
    public TripService tripService() {
        return getTripHandler();
    }

    /**
     * Field injection that follows construction: each setter receives the result of a new getter
     * call, not the argument already passed to the constructor.
     */
    private RouteHandler injectRouteHandler(RouteHandler instance) {
        RouteHandler_MembersInjector.injectRouteApi(instance, getRouteApi());
        RouteHandler_MembersInjector.injectRouteDao(instance, getRouteDao());
        RouteHandler_MembersInjector.injectStopDao(instance, getStopDao());
        return instance;
    }

    /**
     * Sets the API first, then the DAO, each from a fresh getter call.
     */
    private StopHandler injectStopHandler(StopHandler instance) {
        StopHandler_MembersInjector.injectStopApi(instance, getStopApi());
        StopHandler_MembersInjector.injectStopDao(instance, getStopDao());
        return instance;
    }

    private ShapeHandler injectShapeHandler(ShapeHandler instance) {
        ShapeHandler_MembersInjector.injectShapeApi(instance, getShapeApi());
        ShapeHandler_MembersInjector.injectShapeDao(instance, getShapeDao());
        return instance;
    }

    /**
     * Re-sets the single DAO from a fresh database fetch.
     */
    private MetaHandler injectMetaHandler(MetaHandler instance) {
        MetaHandler_MembersInjector.injectMetaDao(instance, getMetaDao());
        return instance;
    }

    private SearchHandler injectSearchHandler(SearchHandler instance) {
        SearchHandler_MembersInjector.injectRouteDao(instance, getRouteDao());
        return instance;
    }

    private AlertHandler injectAlertHandler(AlertHandler instance) {
        AlertHandler_MembersInjector.injectAlertApi(instance, getAlertApi());
        AlertHandler_MembersInjector.injectAlertDao(instance, getAlertDao());
        return instance;
    }

    /**
     * Re-fetches the analytics object and null-checks it again rather than reusing the
     * constructor's argument.
     */
    private TrackingHandler injectTrackingHandler(TrackingHandler instance) {
        TrackingHandler_MembersInjector.injectFirebaseAnalytics(instance, Preconditions.checkNotNull(appComponent.firebaseAnalytics(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Injection order matches the constructor's parameter order: API, then prediction DAO, then
     * trip DAO.
     */
    private PredictionHandler injectPredictionHandler(PredictionHandler instance) {
        PredictionHandler_MembersInjector.injectPredictionApi(instance, getPredictionApi());
        PredictionHandler_MembersInjector.injectPredictionDao(instance, getPredictionDao());
        PredictionHandler_MembersInjector.injectTripDao(instance, getTripDao());
        return instance;
    }

    private VehicleHandler injectVehicleHandler(VehicleHandler instance) {
        VehicleHandler_MembersInjector.injectVehicleApi(instance, getVehicleApi());
        VehicleHandler_MembersInjector.injectVehicleDao(instance, getVehicleDao());
        return instance;
    }

    private TripHandler injectTripHandler(TripHandler instance) {
        TripHandler_MembersInjector.injectTripDao(instance, getTripDao());
        return instance;
    }

    /**
     * Collects the AppComponent and optional modules. Each setter rejects null immediately and
     * returns the builder for chaining, so a null never reaches build() or the component.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private ApiModule apiModule;

        private DaoModule daoModule;

        private RetrofitModule retrofitModule;

        private Builder() {
        }

        /**
         * Because the defaults are written into the builder's own fields before the AppComponent
         * check, a failed build leaves them set and a retry after appComponent(...) reuses them.
         */
        public ServiceComponent build() {
            if (retrofitModule == null) {
                this.retrofitModule = new RetrofitModule();
            }
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            if (daoModule == null) {
                this.daoModule = new DaoModule();
            }
            // Checked after the defaults; a missing AppComponent throws IllegalStateException
            // naming the AppComponent class.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerServiceComponent(this);
        }

        /**
         * Replaces the default RetrofitModule; a null argument throws NullPointerException here
         * rather than at build time.
         */
        public Builder retrofitModule(RetrofitModule retrofitModule) {
            this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
            return this;
        }

        public Builder daoModule(DaoModule daoModule) {
            this.daoModule = Preconditions.checkNotNull(daoModule);
            return this;
        }

        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        /**
         * The one required input; without it build() fails.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
