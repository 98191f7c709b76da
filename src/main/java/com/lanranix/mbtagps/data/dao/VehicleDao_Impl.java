/*
 * Stores and reads vehicle rows in a Room database. Writes go through a reusable INSERT OR REPLACE
 * adapter inside transactions, and deletion uses a shared DELETE statement. The two list queries
 * return RxJava Flowables that re-run whenever the vehicle, routeDirection or route table changes.
 * Read queries join each vehicle to its route direction and route, so the directionName and
 * routeName on returned Vehicle objects come from those tables, not from the vehicle columns the
 * insert writes.
 */
package com.lanranix.mbtagps.data.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.lanranix.mbtagps.data.model.Vehicle;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class VehicleDao_Impl extends VehicleDao {
  /**
   * Database handle used by every method; all transactions, statements and queries run on it.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once in the constructor and reused by insertAll; holds the INSERT statement and the
   * per-Vehicle binding rules.
   */
  private final EntityInsertionAdapter __insertionAdapterOfVehicle;

  /**
   * Reusable DELETE statement; deleteAll must release each copy it acquires so the statement can
   * be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the insert adapter and the delete statement once per DAO, both tied to the given
   * database.
   */
  public VehicleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter binds twelve parameters in the same order as the column list in createQuery, so
    // adding or moving a column means changing the SQL and the index numbers in bind together.
    this.__insertionAdapterOfVehicle = new EntityInsertionAdapter<Vehicle>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row clashing on a unique or primary key is removed and replaced by
        // the new one instead of failing the batch.
        return "INSERT OR REPLACE INTO `vehicle`(`id`,`insertedAt`,`speed`,`longitude`,`latitude`,`lastUpdated`,`label`,`directionId`,`bearing`,`routeId`,`directionName`,`routeName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vehicle value) {
        // Each nullable value gets an explicit bindNull so the column stores SQL NULL; id is read
        // as a field while the rest go through getters.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }

        if (value.getInsertedAt() == null) {
          stmt.bindNull(2);
        } else {
          // insertedAt is stored as an integer column via bindLong.
          stmt.bindLong(2, value.getInsertedAt());
        }

        if (value.getSpeed() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSpeed());
        }

        // Longitude, latitude (index 5) and bearing (index 9) are bound with no null branch, so
        // those columns always receive a number.
        stmt.bindDouble(4, value.getLongitude());

        stmt.bindDouble(5, value.getLatitude());

        if (value.getLastUpdated() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastUpdated());
        }

        if (value.getLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLabel());
        }

        if (value.getDirectionId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDirectionId());
        }

        stmt.bindLong(9, value.getBearing());

        if (value.getRouteId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRouteId());
        }

        if (value.getDirectionName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDirectionName());
        }

        if (value.getRouteName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRouteName());
        }
      }
    };
    // No WHERE clause, so executing this clears every vehicle row.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM vehicle";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Vehicle> vehicles) {
    // One transaction around the whole list: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVehicle.insert(vehicles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAndInsert(final List<Vehicle> vehicles) {
    __db.beginTransaction();
    try {
      // Runs the inherited deleteAndInsert inside this transaction, so whatever writes it makes
      // commit or roll back together.
      VehicleDao_Impl.super.deleteAndInsert(vehicles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<Vehicle>> listVehiclesForRoute(String routeId) {
    // Inner JOINs drop any vehicle with no matching routeDirection row (same routeId, directionId
    // equal to direction) or no route row; insertedAt and directionId are not selected.
    final String _sql = "SELECT vehicle.id, vehicle.speed, vehicle.longitude, vehicle.latitude, vehicle.lastUpdated, vehicle.label, vehicle.bearing, vehicle.routeId, routeDirection.directionName, route.longName AS routeName FROM vehicle JOIN routeDirection ON vehicle.routeId = routeDirection.routeId AND vehicle.directionId = routeDirection.direction JOIN route ON vehicle.routeId = route.id WHERE vehicle.routeId  = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null routeId binds SQL NULL, and since vehicle.routeId = NULL is never true, the query
    // then yields an empty list.
    if (routeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeId);
    }

    // The Flowable re-runs the callable and emits a fresh list whenever Room reports a change to
    // any of these three tables, which match the tables the SQL reads.
    return RxRoom.createFlowable(__db, new String[]{"vehicle","routeDirection","route"}, new Callable<List<Vehicle>>() {
      @Override
      public List<Vehicle> call() throws Exception {
        // The cursor is closed in finally so a failure while mapping rows does not leak it.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name once per run; getColumnIndexOrThrow throws if the SELECT
          // list and these names drift apart, and routeName exists only as the alias for
          // route.longName.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("speed");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLastUpdated = _cursor.getColumnIndexOrThrow("lastUpdated");
          final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
          final int _cursorIndexOfBearing = _cursor.getColumnIndexOrThrow("bearing");
          final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
          final int _cursorIndexOfDirectionName = _cursor.getColumnIndexOrThrow("directionName");
          final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
          // Presized to the row count so the list does not grow while rows are added.
          final List<Vehicle> _result = new ArrayList<Vehicle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Vehicle _item;
            _item = new Vehicle();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.id = _tmpId;
            final String _tmpSpeed;
            _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
            _item.setSpeed(_tmpSpeed);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final String _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
            _item.setLastUpdated(_tmpLastUpdated);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            _item.setLabel(_tmpLabel);
            final int _tmpBearing;
            _tmpBearing = _cursor.getInt(_cursorIndexOfBearing);
            _item.setBearing(_tmpBearing);
            final String _tmpRouteId;
            _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
            _item.setRouteId(_tmpRouteId);
            final String _tmpDirectionName;
            _tmpDirectionName = _cursor.getString(_cursorIndexOfDirectionName);
            _item.setDirectionName(_tmpDirectionName);
            final String _tmpRouteName;
            _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            _item.setRouteName(_tmpRouteName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same query object serves every re-run, so it goes back to Room's pool only when this
      // callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<Vehicle>> listVehiclesForRoutes(List<String> routeIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds one placeholder per id: for three routeIds the SQL ends in IN (?,?,?), _argCount is
    // 3, and the ids bind to indexes 1, 2 and 3 in list order.
    _stringBuilder.append("SELECT vehicle.id, vehicle.speed, vehicle.longitude, vehicle.latitude, vehicle.lastUpdated, vehicle.label, vehicle.bearing, vehicle.routeId, routeDirection.directionName, route.longName AS routeName FROM vehicle JOIN routeDirection ON vehicle.routeId = routeDirection.routeId AND vehicle.directionId = routeDirection.direction JOIN route ON vehicle.routeId = route.id WHERE vehicle.routeId  IN (");
    final int _inputSize = routeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : routeIds) {
      // A null id binds NULL, which never matches inside IN, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Same watched tables and row mapping as listVehiclesForRoute; only the WHERE clause differs.
    return RxRoom.createFlowable(__db, new String[]{"vehicle","routeDirection","route"}, new Callable<List<Vehicle>>() {
      @Override
      public List<Vehicle> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("speed");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLastUpdated = _cursor.getColumnIndexOrThrow("lastUpdated");
          final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
          final int _cursorIndexOfBearing = _cursor.getColumnIndexOrThrow("bearing");
          final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
          final int _cursorIndexOfDirectionName = _cursor.getColumnIndexOrThrow("directionName");
          final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
          final List<Vehicle> _result = new ArrayList<Vehicle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Vehicle _item_1;
            _item_1 = new Vehicle();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item_1.id = _tmpId;
            final String _tmpSpeed;
            _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
            _item_1.setSpeed(_tmpSpeed);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item_1.setLongitude(_tmpLongitude);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item_1.setLatitude(_tmpLatitude);
            final String _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
            _item_1.setLastUpdated(_tmpLastUpdated);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            _item_1.setLabel(_tmpLabel);
            final int _tmpBearing;
            _tmpBearing = _cursor.getInt(_cursorIndexOfBearing);
            _item_1.setBearing(_tmpBearing);
            final String _tmpRouteId;
            _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
            _item_1.setRouteId(_tmpRouteId);
            final String _tmpDirectionName;
            _tmpDirectionName = _cursor.getString(_cursorIndexOfDirectionName);
            _item_1.setDirectionName(_tmpDirectionName);
            final String _tmpRouteName;
            _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            _item_1.setRouteName(_tmpRouteName);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query object to Room's pool once the callable is collected, since every re-run
      // reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
