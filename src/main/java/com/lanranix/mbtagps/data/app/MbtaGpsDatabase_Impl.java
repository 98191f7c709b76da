/*
 * Defines the concrete SQLite schema for twelve tables and hands out lazily built DAO objects over
 * it. createOpenHelper wraps a RoomOpenHelper delegate whose methods create, drop, check and open
 * the tables, then builds the SQLite open helper from the factory carried by the
 * DatabaseConfiguration. The table names appear in four places: the CREATE and DROP statements,
 * the validation in validateMigration, the invalidation tracker list and the clearAllTables loop,
 * so a schema change has to touch all of them together. Each DAO getter caches one instance per
 * database object behind double-checked locking on the database itself.
 */
package com.lanranix.mbtagps.data.app;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.lanranix.mbtagps.data.dao.AlertDao;
import com.lanranix.mbtagps.data.dao.AlertDao_Impl;
import com.lanranix.mbtagps.data.dao.MetaDao;
import com.lanranix.mbtagps.data.dao.MetaDao_Impl;
import com.lanranix.mbtagps.data.dao.PredictionDao;
import com.lanranix.mbtagps.data.dao.PredictionDao_Impl;
import com.lanranix.mbtagps.data.dao.RouteDao;
import com.lanranix.mbtagps.data.dao.RouteDao_Impl;
import com.lanranix.mbtagps.data.dao.ShapeDao;
import com.lanranix.mbtagps.data.dao.ShapeDao_Impl;
import com.lanranix.mbtagps.data.dao.StopDao;
import com.lanranix.mbtagps.data.dao.StopDao_Impl;
import com.lanranix.mbtagps.data.dao.TripDao;
import com.lanranix.mbtagps.data.dao.TripDao_Impl;
import com.lanranix.mbtagps.data.dao.VehicleDao;
import com.lanranix.mbtagps.data.dao.VehicleDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class MbtaGpsDatabase_Impl extends MbtaGpsDatabase {
  /**
   * Each cached DAO is volatile so that the unlocked first read in its getter sees either null or
   * a fully constructed instance, never a half-built one; null means not yet requested.
   */
  private volatile RouteDao _routeDao;

  private volatile StopDao _stopDao;

  private volatile ShapeDao _shapeDao;

  private volatile MetaDao _metaDao;

  private volatile AlertDao _alertDao;

  private volatile PredictionDao _predictionDao;

  private volatile VehicleDao _vehicleDao;

  private volatile TripDao _tripDao;

  /**
   * Builds the open helper in two steps: a RoomOpenHelper callback that knows this schema, then a
   * SupportSQLiteOpenHelper created by the configured factory around that callback. Nothing is
   * opened here; the callback methods run later, when the database is first opened for reading or
   * writing.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 39 passed to the Delegate is the schema version that RoomOpenHelper compares against the
    // stored database version to decide between creating, migrating or only opening. The identity
    // string passed as the last argument must equal the one createAllTables writes into
    // room_master_table, because RoomOpenHelper checks the stored value against it on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(39) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `route` (`id` TEXT NOT NULL, `shortName` TEXT, `longName` TEXT, `directionNames` TEXT, `mode` INTEGER, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is (routeId, directionName), so one route may hold several rows with different
        // names, and the integer direction is a plain column outside the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `routeDirection` (`routeId` TEXT NOT NULL, `direction` INTEGER NOT NULL, `directionName` TEXT NOT NULL, PRIMARY KEY(`routeId`, `directionName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stop` (`id` TEXT NOT NULL, `name` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `parentStationId` TEXT, PRIMARY KEY(`id`))");
        // Pure link table: one row per distinct (stop, line) pair, and inserting the same pair
        // twice collides on the composite key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stopLine` (`stop` TEXT NOT NULL, `line` TEXT NOT NULL, PRIMARY KEY(`stop`, `line`))");
        // Fourteen columns; directionId, mode and sortOrder are NOT NULL, so the entity must
        // always supply them, while the times and identifiers may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `prediction` (`id` TEXT NOT NULL, `insertedAt` INTEGER, `routeId` TEXT, `routeName` TEXT, `stopId` TEXT, `track` TEXT, `arrivalTime` TEXT, `departureTime` TEXT, `directionName` TEXT, `directionId` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `tripId` TEXT, `tripHeadsign` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shape` (`id` TEXT NOT NULL, `lineId` TEXT NOT NULL, `polyline` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favoriteRoute` (`routeId` TEXT NOT NULL, PRIMARY KEY(`routeId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent` (`routeId` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`routeId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `alert` (`id` TEXT NOT NULL, `shortHeader` TEXT, `header` TEXT, `serviceEffect` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        // Every trip column is NOT NULL, unlike prediction and vehicle, where most text columns
        // accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trip` (`id` TEXT NOT NULL, `routeId` TEXT NOT NULL, `serviceId` TEXT NOT NULL, `tripId` TEXT NOT NULL, `tripHeadsign` TEXT NOT NULL, `directionId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stopAlert` (`stopId` TEXT NOT NULL, `alertId` TEXT NOT NULL, PRIMARY KEY(`stopId`, `alertId`))");
        // directionId is stored as TEXT here while prediction stores its directionId as INTEGER,
        // so the two are declared separately and must each stay in step with their own entity and
        // validation entry.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle` (`id` TEXT NOT NULL, `insertedAt` INTEGER, `speed` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `lastUpdated` TEXT, `label` TEXT, `directionId` TEXT, `bearing` INTEGER NOT NULL, `routeId` TEXT, `directionName` TEXT, `routeName` TEXT, PRIMARY KEY(`id`))");
        // room_master_table has a fixed id of 42 as its primary key, so INSERT OR REPLACE always
        // overwrites the same single row instead of adding a second identity entry.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8cc4935303a95d29ffc840ab09ddbe56\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `route`");
        _db.execSQL("DROP TABLE IF EXISTS `routeDirection`");
        _db.execSQL("DROP TABLE IF EXISTS `stop`");
        _db.execSQL("DROP TABLE IF EXISTS `stopLine`");
        _db.execSQL("DROP TABLE IF EXISTS `prediction`");
        _db.execSQL("DROP TABLE IF EXISTS `shape`");
        _db.execSQL("DROP TABLE IF EXISTS `favoriteRoute`");
        _db.execSQL("DROP TABLE IF EXISTS `recent`");
        _db.execSQL("DROP TABLE IF EXISTS `alert`");
        _db.execSQL("DROP TABLE IF EXISTS `trip`");
        _db.execSQL("DROP TABLE IF EXISTS `stopAlert`");
        _db.execSQL("DROP TABLE IF EXISTS `vehicle`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is prepared and before any user callback
        // runs, so code inside those callbacks can already query through this database object.
        mDatabase = _db;
        // Prepares the InvalidationTracker on this connection so that changes to the tables it
        // watches can be reported to observers; it must run on every open, since a new connection
        // starts without that setup.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRoute = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, SQL type affinity, not-null flag and primary key position; 1
        // marks id as the only key column, and 0 marks a column outside the key.
        _columnsRoute.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsRoute.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0));
        _columnsRoute.put("longName", new TableInfo.Column("longName", "TEXT", false, 0));
        _columnsRoute.put("directionNames", new TableInfo.Column("directionNames", "TEXT", false, 0));
        _columnsRoute.put("mode", new TableInfo.Column("mode", "INTEGER", false, 0));
        // sortOrder is flagged not-null here to match its NOT NULL in the route CREATE statement;
        // changing one without the other makes the comparison fail on upgraded databases.
        _columnsRoute.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0));
        // Empty sets mean no foreign keys or indices are expected, matching CREATE statements that
        // declare none; adding an index to a table needs an entry here as well.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoute = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoute = new TableInfo("route", _columnsRoute, _foreignKeysRoute, _indicesRoute);
        // Reads the live table's definition from the open database, so the comparison reflects
        // what earlier migrations actually left on disk, not what the CREATE statement would
        // produce.
        final TableInfo _existingRoute = TableInfo.read(_db, "route");
        // Any difference in name, column set, types, nullability or key positions makes equals
        // false; for example, leaving route.sortOrder nullable after a migration throws here.
        if (! _infoRoute.equals(_existingRoute)) {
          throw new IllegalStateException("Migration didn't properly handle route(com.lanranix.mbtagps.data.model.Route).\n"
                  + " Expected:\n" + _infoRoute + "\n"
                  + " Found:\n" + _existingRoute);
        }
        final HashMap<String, TableInfo.Column> _columnsRouteDirection = new HashMap<String, TableInfo.Column>(3);
        // Key positions 1 on routeId and 2 on directionName give the composite key order (routeId,
        // directionName); swapping the numbers would no longer match the CREATE statement.
        _columnsRouteDirection.put("routeId", new TableInfo.Column("routeId", "TEXT", true, 1));
        _columnsRouteDirection.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0));
        _columnsRouteDirection.put("directionName", new TableInfo.Column("directionName", "TEXT", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRouteDirection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRouteDirection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRouteDirection = new TableInfo("routeDirection", _columnsRouteDirection, _foreignKeysRouteDirection, _indicesRouteDirection);
        final TableInfo _existingRouteDirection = TableInfo.read(_db, "routeDirection");
        if (! _infoRouteDirection.equals(_existingRouteDirection)) {
          throw new IllegalStateException("Migration didn't properly handle routeDirection(com.lanranix.mbtagps.data.model.RouteDirection).\n"
                  + " Expected:\n" + _infoRouteDirection + "\n"
                  + " Found:\n" + _existingRouteDirection);
        }
        final HashMap<String, TableInfo.Column> _columnsStop = new HashMap<String, TableInfo.Column>(5);
        _columnsStop.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsStop.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsStop.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsStop.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsStop.put("parentStationId", new TableInfo.Column("parentStationId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStop = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStop = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStop = new TableInfo("stop", _columnsStop, _foreignKeysStop, _indicesStop);
        final TableInfo _existingStop = TableInfo.read(_db, "stop");
        if (! _infoStop.equals(_existingStop)) {
          throw new IllegalStateException("Migration didn't properly handle stop(com.lanranix.mbtagps.data.model.Stop).\n"
                  + " Expected:\n" + _infoStop + "\n"
                  + " Found:\n" + _existingStop);
        }
        final HashMap<String, TableInfo.Column> _columnsStopLine = new HashMap<String, TableInfo.Column>(2);
        // Both columns carry key positions, 1 and 2, matching the two-column primary key of
        // stopLine.
        _columnsStopLine.put("stop", new TableInfo.Column("stop", "TEXT", true, 1));
        _columnsStopLine.put("line", new TableInfo.Column("line", "TEXT", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStopLine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStopLine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStopLine = new TableInfo("stopLine", _columnsStopLine, _foreignKeysStopLine, _indicesStopLine);
        final TableInfo _existingStopLine = TableInfo.read(_db, "stopLine");
        if (! _infoStopLine.equals(_existingStopLine)) {
          throw new IllegalStateException("Migration didn't properly handle stopLine(com.lanranix.mbtagps.data.model.StopLine).\n"
                  + " Expected:\n" + _infoStopLine + "\n"
                  + " Found:\n" + _existingStopLine);
        }
        // The capacity of 14 equals the number of prediction columns put below, so the map holds
        // them without growing.
        final HashMap<String, TableInfo.Column> _columnsPrediction = new HashMap<String, TableInfo.Column>(14);
        _columnsPrediction.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsPrediction.put("insertedAt", new TableInfo.Column("insertedAt", "INTEGER", false, 0));
        _columnsPrediction.put("routeId", new TableInfo.Column("routeId", "TEXT", false, 0));
        _columnsPrediction.put("routeName", new TableInfo.Column("routeName", "TEXT", false, 0));
        _columnsPrediction.put("stopId", new TableInfo.Column("stopId", "TEXT", false, 0));
        _columnsPrediction.put("track", new TableInfo.Column("track", "TEXT", false, 0));
        _columnsPrediction.put("arrivalTime", new TableInfo.Column("arrivalTime", "TEXT", false, 0));
        _columnsPrediction.put("departureTime", new TableInfo.Column("departureTime", "TEXT", false, 0));
        _columnsPrediction.put("directionName", new TableInfo.Column("directionName", "TEXT", false, 0));
        _columnsPrediction.put("directionId", new TableInfo.Column("directionId", "INTEGER", true, 0));
        _columnsPrediction.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0));
        _columnsPrediction.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0));
        _columnsPrediction.put("tripId", new TableInfo.Column("tripId", "TEXT", false, 0));
        _columnsPrediction.put("tripHeadsign", new TableInfo.Column("tripHeadsign", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrediction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrediction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrediction = new TableInfo("prediction", _columnsPrediction, _foreignKeysPrediction, _indicesPrediction);
        final TableInfo _existingPrediction = TableInfo.read(_db, "prediction");
        if (! _infoPrediction.equals(_existingPrediction)) {
          throw new IllegalStateException("Migration didn't properly handle prediction(com.lanranix.mbtagps.data.model.Prediction).\n"
                  + " Expected:\n" + _infoPrediction + "\n"
                  + " Found:\n" + _existingPrediction);
        }
        final HashMap<String, TableInfo.Column> _columnsShape = new HashMap<String, TableInfo.Column>(3);
        _columnsShape.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsShape.put("lineId", new TableInfo.Column("lineId", "TEXT", true, 0));
        _columnsShape.put("polyline", new TableInfo.Column("polyline", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShape = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShape = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShape = new TableInfo("shape", _columnsShape, _foreignKeysShape, _indicesShape);
        final TableInfo _existingShape = TableInfo.read(_db, "shape");
        if (! _infoShape.equals(_existingShape)) {
          throw new IllegalStateException("Migration didn't properly handle shape(com.lanranix.mbtagps.data.model.Shape).\n"
                  + " Expected:\n" + _infoShape + "\n"
                  + " Found:\n" + _existingShape);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteRoute = new HashMap<String, TableInfo.Column>(1);
        // A one-column table whose single column is also its whole key, so each routeId can be
        // stored at most once.
        _columnsFavoriteRoute.put("routeId", new TableInfo.Column("routeId", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteRoute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteRoute = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteRoute = new TableInfo("favoriteRoute", _columnsFavoriteRoute, _foreignKeysFavoriteRoute, _indicesFavoriteRoute);
        final TableInfo _existingFavoriteRoute = TableInfo.read(_db, "favoriteRoute");
        if (! _infoFavoriteRoute.equals(_existingFavoriteRoute)) {
          throw new IllegalStateException("Migration didn't properly handle favoriteRoute(com.lanranix.mbtagps.data.model.FavoriteRoute).\n"
                  + " Expected:\n" + _infoFavoriteRoute + "\n"
                  + " Found:\n" + _existingFavoriteRoute);
        }
        final HashMap<String, TableInfo.Column> _columnsRecent = new HashMap<String, TableInfo.Column>(2);
        _columnsRecent.put("routeId", new TableInfo.Column("routeId", "TEXT", true, 1));
        // time is not-null, but it is not part of the key, so a route appears once in recent, and
        // saving it again needs a replacing insert to update its time.
        _columnsRecent.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecent = new TableInfo("recent", _columnsRecent, _foreignKeysRecent, _indicesRecent);
        final TableInfo _existingRecent = TableInfo.read(_db, "recent");
        if (! _infoRecent.equals(_existingRecent)) {
          throw new IllegalStateException("Migration didn't properly handle recent(com.lanranix.mbtagps.data.model.RecentRoute).\n"
                  + " Expected:\n" + _infoRecent + "\n"
                  + " Found:\n" + _existingRecent);
        }
        final HashMap<String, TableInfo.Column> _columnsAlert = new HashMap<String, TableInfo.Column>(5);
        _columnsAlert.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsAlert.put("shortHeader", new TableInfo.Column("shortHeader", "TEXT", false, 0));
        _columnsAlert.put("header", new TableInfo.Column("header", "TEXT", false, 0));
        _columnsAlert.put("serviceEffect", new TableInfo.Column("serviceEffect", "TEXT", false, 0));
        _columnsAlert.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlert = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlert = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlert = new TableInfo("alert", _columnsAlert, _foreignKeysAlert, _indicesAlert);
        final TableInfo _existingAlert = TableInfo.read(_db, "alert");
        if (! _infoAlert.equals(_existingAlert)) {
          throw new IllegalStateException("Migration didn't properly handle alert(com.lanranix.mbtagps.data.model.Alert).\n"
                  + " Expected:\n" + _infoAlert + "\n"
                  + " Found:\n" + _existingAlert);
        }
        final HashMap<String, TableInfo.Column> _columnsTrip = new HashMap<String, TableInfo.Column>(6);
        // Only id is the key; tripId is a separate required column, so two rows may share a tripId
        // as long as their ids differ.
        _columnsTrip.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsTrip.put("routeId", new TableInfo.Column("routeId", "TEXT", true, 0));
        _columnsTrip.put("serviceId", new TableInfo.Column("serviceId", "TEXT", true, 0));
        _columnsTrip.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 0));
        _columnsTrip.put("tripHeadsign", new TableInfo.Column("tripHeadsign", "TEXT", true, 0));
        _columnsTrip.put("directionId", new TableInfo.Column("directionId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrip = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrip = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrip = new TableInfo("trip", _columnsTrip, _foreignKeysTrip, _indicesTrip);
        final TableInfo _existingTrip = TableInfo.read(_db, "trip");
        if (! _infoTrip.equals(_existingTrip)) {
          throw new IllegalStateException("Migration didn't properly handle trip(com.lanranix.mbtagps.data.model.Trip).\n"
                  + " Expected:\n" + _infoTrip + "\n"
                  + " Found:\n" + _existingTrip);
        }
        final HashMap<String, TableInfo.Column> _columnsStopAlert = new HashMap<String, TableInfo.Column>(2);
        // The key is (stopId, alertId), so a stop links to many alerts and an alert to many stops,
        // but each pair only once.
        _columnsStopAlert.put("stopId", new TableInfo.Column("stopId", "TEXT", true, 1));
        _columnsStopAlert.put("alertId", new TableInfo.Column("alertId", "TEXT", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStopAlert = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStopAlert = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStopAlert = new TableInfo("stopAlert", _columnsStopAlert, _foreignKeysStopAlert, _indicesStopAlert);
        final TableInfo _existingStopAlert = TableInfo.read(_db, "stopAlert");
        if (! _infoStopAlert.equals(_existingStopAlert)) {
          throw new IllegalStateException("Migration didn't properly handle stopAlert(com.lanranix.mbtagps.data.model.StopAlert).\n"
                  + " Expected:\n" + _infoStopAlert + "\n"
                  + " Found:\n" + _existingStopAlert);
        }
        final HashMap<String, TableInfo.Column> _columnsVehicle = new HashMap<String, TableInfo.Column>(12);
        _columnsVehicle.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsVehicle.put("insertedAt", new TableInfo.Column("insertedAt", "INTEGER", false, 0));
        _columnsVehicle.put("speed", new TableInfo.Column("speed", "TEXT", false, 0));
        _columnsVehicle.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsVehicle.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsVehicle.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", false, 0));
        _columnsVehicle.put("label", new TableInfo.Column("label", "TEXT", false, 0));
        // directionId is declared TEXT and nullable here, matching the vehicle CREATE statement
        // and not the prediction table.
        _columnsVehicle.put("directionId", new TableInfo.Column("directionId", "TEXT", false, 0));
        _columnsVehicle.put("bearing", new TableInfo.Column("bearing", "INTEGER", true, 0));
        _columnsVehicle.put("routeId", new TableInfo.Column("routeId", "TEXT", false, 0));
        _columnsVehicle.put("directionName", new TableInfo.Column("directionName", "TEXT", false, 0));
        _columnsVehicle.put("routeName", new TableInfo.Column("routeName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicle = new TableInfo("vehicle", _columnsVehicle, _foreignKeysVehicle, _indicesVehicle);
        final TableInfo _existingVehicle = TableInfo.read(_db, "vehicle");
        if (! _infoVehicle.equals(_existingVehicle)) {
          throw new IllegalStateException("Migration didn't properly handle vehicle(com.lanranix.mbtagps.data.model.Vehicle).\n"
                  + " Expected:\n" + _infoVehicle + "\n"
                  + " Found:\n" + _existingVehicle);
        }
      }
    }, "8cc4935303a95d29ffc840ab09ddbe56");
    // The file name comes from the database configuration and the callback is the RoomOpenHelper
    // above, so opening the helper is what triggers create, migrate, validate and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The concrete open helper comes from whatever factory the configuration carries, so this
    // class never picks the SQLite implementation itself.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "route","routeDirection","stop","stopLine","prediction","shape","favoriteRoute","recent","alert","trip","stopAlert","vehicle");
  }

  /**
   * Deletes the rows of all twelve tables in one transaction; the tables themselves stay.
   */
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread through the base class check, because deleting every row
    // of twelve tables is blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction wraps all twelve deletes, so either every table is emptied or, if a delete
      // throws, endTransaction rolls all of them back.
      super.beginTransaction();
      // No table declares a foreign key, so the order of the deletes cannot trip a constraint; an
      // empty table simply deletes nothing.
      for (String _table : new String[]{"route","routeDirection","stop","stopLine","prediction","shape","favoriteRoute","recent","alert","trip","stopAlert","vehicle"}) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws; without setTransactionSuccessful having been reached, this
      // ends the transaction as a rollback.
      super.endTransaction();
    }
  }

  @Override
  public RouteDao routeDao() {
    // Fast path with no lock: once the volatile field is set it is never cleared, so a non-null
    // read can be returned directly.
    if (_routeDao != null) {
      return _routeDao;
    } else {
      // The lock is the database object itself, shared by all eight getters, so two threads racing
      // on first access to any DAO take turns here.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // unlocked read and entering this block; without it two instances could be created.
        if(_routeDao == null) {
          _routeDao = new RouteDao_Impl(this);
        }
        return _routeDao;
      }
    }
  }

  @Override
  public StopDao stopDao() {
    if (_stopDao != null) {
      return _stopDao;
    } else {
      synchronized(this) {
        if(_stopDao == null) {
          _stopDao = new StopDao_Impl(this);
        }
        return _stopDao;
      }
    }
  }

  @Override
  public ShapeDao shapeDao() {
    if (_shapeDao != null) {
      return _shapeDao;
    } else {
      synchronized(this) {
        if(_shapeDao == null) {
          _shapeDao = new ShapeDao_Impl(this);
        }
        return _shapeDao;
      }
    }
  }

  @Override
  public MetaDao metaDao() {
    if (_metaDao != null) {
      return _metaDao;
    } else {
      synchronized(this) {
        if(_metaDao == null) {
          _metaDao = new MetaDao_Impl(this);
        }
        return _metaDao;
      }
    }
  }

  @Override
  public AlertDao alertDao() {
    if (_alertDao != null) {
      return _alertDao;
    } else {
      synchronized(this) {
        if(_alertDao == null) {
          _alertDao = new AlertDao_Impl(this);
        }
        return _alertDao;
      }
    }
  }

  @Override
  public PredictionDao predictionDao() {
    if (_predictionDao != null) {
      return _predictionDao;
    } else {
      synchronized(this) {
        if(_predictionDao == null) {
          _predictionDao = new PredictionDao_Impl(this);
        }
        return _predictionDao;
      }
    }
  }

  @Override
  public VehicleDao vehicleDao() {
    if (_vehicleDao != null) {
      return _vehicleDao;
    } else {
      synchronized(this) {
        if(_vehicleDao == null) {
          _vehicleDao = new VehicleDao_Impl(this);
        }
        return _vehicleDao;
      }
    }
  }

  @Override
  public TripDao tripDao() {
    if (_tripDao != null) {
      return _tripDao;
    } else {
      synchronized(this) {
        if(_tripDao == null) {
          _tripDao = new TripDao_Impl(this);
        }
        return _tripDao;
      }
    }
  }
}
