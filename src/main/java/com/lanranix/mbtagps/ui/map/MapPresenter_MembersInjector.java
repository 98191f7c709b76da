/*
 * Writes seven service fields on an existing MapPresenter: route, meta, shape, stop, search,
 * prediction and vehicle. injectMembers pulls each value from its provider, while the static
 * inject methods take the value directly. MapPresenter_Factory.get also calls those static methods
 * after constructing the presenter. Every setter assigns a package-visible field with no null
 * check, so a null from a provider is stored as is.
 */
package com.lanranix.mbtagps.ui.map;

import com.lanranix.mbtagps.data.service.MetaService;
import com.lanranix.mbtagps.data.service.PredictionService;
import com.lanranix.mbtagps.data.service.RouteService;
import com.lanranix.mbtagps.data.service.SearchService;
import com.lanranix.mbtagps.data.service.ShapeService;
import com.lanranix.mbtagps.data.service.StopService;
import com.lanranix.mbtagps.data.service.VehicleService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapPresenter_MembersInjector implements MembersInjector<MapPresenter> {
  /**
   * Each of the seven providers is queried once per injectMembers call, so repeated injection can
   * swap in new service objects.
   */
  private final Provider<RouteService> routeServiceProvider;

  private final Provider<MetaService> metaServiceProvider;

  private final Provider<ShapeService> shapeServiceProvider;

  private final Provider<StopService> stopServiceProvider;

  private final Provider<SearchService> searchServiceProvider;

  private final Provider<PredictionService> predictionServiceProvider;

  private final Provider<VehicleService> vehicleServiceProvider;

  /**
   * Providers are stored, not called, so building the injector creates no service.
   */
  public MapPresenter_MembersInjector(Provider<RouteService> routeServiceProvider,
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

  /**
   * Same argument order as the constructor; swapping two providers of different types fails to
   * compile, so order mistakes show up early.
   */
  public static MembersInjector<MapPresenter> create(
      Provider<RouteService> routeServiceProvider, Provider<MetaService> metaServiceProvider,
      Provider<ShapeService> shapeServiceProvider, Provider<StopService> stopServiceProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<PredictionService> predictionServiceProvider,
      Provider<VehicleService> vehicleServiceProvider) {  
    return new MapPresenter_MembersInjector(routeServiceProvider, metaServiceProvider, shapeServiceProvider, stopServiceProvider, searchServiceProvider, predictionServiceProvider, vehicleServiceProvider);
  }

  @Override
  public void injectMembers(MapPresenter instance) {  
    // The fields are set one after another in this fixed order; if a provider throws, the earlier
    // fields are already set and the later ones are not.
    injectRouteService(instance, routeServiceProvider.get());
    injectMetaService(instance, metaServiceProvider.get());
    injectShapeService(instance, shapeServiceProvider.get());
    injectStopService(instance, stopServiceProvider.get());
    injectSearchService(instance, searchServiceProvider.get());
    injectPredictionService(instance, predictionServiceProvider.get());
    injectVehicleService(instance, vehicleServiceProvider.get());
  }

  /**
   * Each setter below is a single field assignment. They are static so the factory can reuse them
   * without holding an injector instance.
   */
  public static void injectRouteService(MapPresenter instance, RouteService routeService) {
    instance.routeService = routeService;
  }

  /**
   * Replaces any MetaService the constructor stored.
   */
  public static void injectMetaService(MapPresenter instance, MetaService metaService) {
    instance.metaService = metaService;
  }

  /**
   * Replaces any ShapeService the constructor stored.
   */
  public static void injectShapeService(MapPresenter instance, ShapeService shapeService) {
    instance.shapeService = shapeService;
  }

  /**
   * Replaces any StopService the constructor stored.
   */
  public static void injectStopService(MapPresenter instance, StopService stopService) {
    instance.stopService = stopService;
  }

  /**
   * Replaces any SearchService the constructor stored.
   */
  public static void injectSearchService(MapPresenter instance, SearchService searchService) {
    instance.searchService = searchService;
  }

  /**
   * Replaces any PredictionService the constructor stored.
   */
  public static void injectPredictionService(MapPresenter instance,
      PredictionService predictionService) {
    instance.predictionService = predictionService;
  }

  /**
   * Last field written by injectMembers; the presenter is fully injected only after this returns.
   */
  public static void injectVehicleService(MapPresenter instance, VehicleService vehicleService) {
    instance.vehicleService = vehicleService;
  }
}
