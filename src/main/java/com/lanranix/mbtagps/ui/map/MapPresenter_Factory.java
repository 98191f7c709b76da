/*
 * Builds a MapPresenter from seven service providers. get passes one instance of each service to
 * the constructor, then writes each service field again through MapPresenter_MembersInjector's
 * static setters. Every provider is therefore queried twice per presenter, in the same route,
 * meta, shape, stop, search, prediction, vehicle order both times. When a provider is not scoped,
 * the object a field finally holds can differ from the one the constructor received.
 */
package com.lanranix.mbtagps.ui.map;

import com.lanranix.mbtagps.data.service.MetaService;
import com.lanranix.mbtagps.data.service.PredictionService;
import com.lanranix.mbtagps.data.service.RouteService;
import com.lanranix.mbtagps.data.service.SearchService;
import com.lanranix.mbtagps.data.service.ShapeService;
import com.lanranix.mbtagps.data.service.StopService;
import com.lanranix.mbtagps.data.service.VehicleService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  /**
   * Each provider is read anew on every get, so a presenter sees one service per type only if the
   * matching provider hands back a shared instance.
   */
  private final Provider<RouteService> routeServiceProvider;

  private final Provider<MetaService> metaServiceProvider;

  private final Provider<ShapeService> shapeServiceProvider;

  private final Provider<StopService> stopServiceProvider;

  private final Provider<SearchService> searchServiceProvider;

  private final Provider<PredictionService> predictionServiceProvider;

  private final Provider<VehicleService> vehicleServiceProvider;

  /**
   * Keeps only the providers; no service is created until get runs.
   */
  public MapPresenter_Factory(Provider<RouteService> routeServiceProvider,
      Provider<MetaService> metaServiceProvider, Provider<ShapeService> shapeServiceProvider,
      Provider<StopService> stopServiceProvider, Provider<SearchService> searchServiceProvider,
      Provider<PredictionService> predictionServiceProvider,
      Provider<VehicleService> vehicleServiceProvider) {  
    this.routeServiceProvider = routeServiceProvider;
    this.metaServiceProvider = metaServiceProvider;
    this.shapeServiceProvider = shapeServiceProvider;
    this.stopServiceProvider = stopServiceProvider;
    this.searchServiceProvider = searchServiceProvider;
    this.predictionServiceProvider = predictionServiceProvider;
    this.vehicleServiceProvider = vehicleServiceProvider;
  }

  @Override
  public MapPresenter get() {  
    // All seven services are fetched here, in argument order, before any field is set.
    MapPresenter instance = newMapPresenter(routeServiceProvider.get(), metaServiceProvider.get(), shapeServiceProvider.get(), stopServiceProvider.get(), searchServiceProvider.get(), predictionServiceProvider.get(), vehicleServiceProvider.get());
    // The field writes below replace whatever the constructor stored, using a second value from
    // each provider.
    MapPresenter_MembersInjector.injectRouteService(instance, routeServiceProvider.get());
    MapPresenter_MembersInjector.injectMetaService(instance, metaServiceProvider.get());
    MapPresenter_MembersInjector.injectShapeService(instance, shapeServiceProvider.get());
    MapPresenter_MembersInjector.injectStopService(instance, stopServiceProvider.get());
    MapPresenter_MembersInjector.injectSearchService(instance, searchServiceProvider.get());
    MapPresenter_MembersInjector.injectPredictionService(instance, predictionServiceProvider.get());
    MapPresenter_MembersInjector.injectVehicleService(instance, vehicleServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point equal to the constructor, so callers can build the factory without naming
   * it with new.
   */
  public static MapPresenter_Factory create(Provider<RouteService> routeServiceProvider,
      Provider<MetaService> metaServiceProvider, Provider<ShapeService> shapeServiceProvider,
      Provider<StopService> stopServiceProvider, Provider<SearchService> searchServiceProvider,
      Provider<PredictionService> predictionServiceProvider,
      Provider<VehicleService> vehicleServiceProvider) {  
    return new MapPresenter_Factory(routeServiceProvider, metaServiceProvider, shapeServiceProvider, stopServiceProvider, searchServiceProvider, predictionServiceProvider, vehicleServiceProvider);
  }

  /**
   * Bypasses the providers and the field writes, so a presenter made here holds only what its
   * constructor keeps.
   */
  public static MapPresenter newMapPresenter(RouteService routeService,
      MetaService metaService, ShapeService shapeService, StopService stopService,
      SearchService searchService, PredictionService predictionService,
      VehicleService vehicleService) {  
    // Argument order must match MapPresenter's constructor exactly, since several parameters
    // differ only by service type.
    return new MapPresenter(routeService, metaService, shapeService, stopService, searchService, predictionService, vehicleService);
  }
}
