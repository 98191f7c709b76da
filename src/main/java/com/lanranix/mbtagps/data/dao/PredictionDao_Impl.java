/*
 * Stores, clears and reads transit arrival predictions in the `prediction` table of a Room
 * database. Writes go through one insertion adapter that replaces any conflicting row, and every
 * write method opens its own transaction on the shared `__db` and ends it in a finally block. The
 * single read path joins predictions with route, direction and trip rows for one stop. It returns
 * an RxJava Flowable that runs the query again whenever any of those four tables changes.
 */
package com.lanranix.mbtagps.data.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.lanranix.mbtagps.data.model.Prediction;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class PredictionDao_Impl extends PredictionDao {
  /**
   * Database that every method runs against; each write opens and ends its own transaction here,
   * and each read query is registered with it for change notifications.
   */
  private final RoomDatabase __db;

  /**
   * Binds a Prediction into the INSERT OR REPLACE statement built below, so inserting a row whose
   * key clashes with a stored one overwrites it instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPrediction;

  /**
   * Reusable DELETE statement; each use must acquire it and release it again, as deleteAll does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PredictionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrediction = new EntityInsertionAdapter<Prediction>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the 1-based placeholder indexes used in bind, so adding or
        // moving a column means renumbering every bind call.
        return "INSERT OR REPLACE INTO `prediction`(`id`,`insertedAt`,`routeId`,`routeName`,`stopId`,`track`,`arrivalTime`,`departureTime`,`directionName`,`directionId`,`mode`,`sortOrder`,`tripId`,`tripHeadsign`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Prediction value) {
        // Each nullable field is bound as NULL when absent, otherwise as its value; for example a
        // Prediction with no track stores NULL at placeholder 6.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.getInsertedAt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getInsertedAt());
        }
        if (value.getRouteId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRouteId());
        }
        if (value.getRouteName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRouteName());
        }
        if (value.getStopId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStopId());
        }
        if (value.getTrack() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTrack());
        }
        if (value.getArrivalTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getArrivalTime());
        }
        if (value.getDepartureTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDepartureTime());
        }
        if (value.getDirectionName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDirectionName());
        }
        // directionId, mode and sortOrder are bound with no null check, so their getters must
        // always yield a number.
        stmt.bindLong(10, value.getDirectionId());
        stmt.bindLong(11, value.getMode());
        stmt.bindLong(12, value.getSortOrder());
        if (value.getTripId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTripId());
        }
        if (value.getTripHeadsign() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTripHeadsign());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM prediction";
        return _query;
      }
    };
  }

  @Override
  public void insert(Prediction item) {
    // Even a single insert runs in its own transaction; setTransactionSuccessful must come before
    // endTransaction, or the row is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrediction.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<Prediction> item) {
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any row leaves none of them
      // stored; an empty list commits nothing.
      __insertionAdapterOfPrediction.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAndInsert(List<Prediction> predictions) {
    __db.beginTransaction();
    try {
      // Runs the parent's deleteAndInsert inside one transaction, so whatever statements it issues
      // are committed together or rolled back together.
      super.deleteAndInsert(predictions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction begins and released in the finally block
    // after endTransaction, so it is handed back even if the delete throws.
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
  public Flowable<List<Prediction>> listPredictionsForStop(String stopId) {
    // Inner joins drop any prediction that lacks a matching routeDirection, route or trip row.
    // Rows are sorted by route sortOrder, then by directionId. Both prediction.routeName and
    // route.longName are returned under the name routeName.
    final String _sql = "SELECT "
            + " prediction.id, prediction.routeId, prediction.routeName, "
            + "prediction.stopId, prediction.arrivalTime, prediction.departureTime, "
            + "prediction.directionId, routeDirection.directionName, route.sortOrder, "
            + "route.longName AS routeName, route.shortName, route.mode, trip.tripHeadsign "
            + "FROM prediction "
            + "JOIN routeDirection ON prediction.routeId = routeDirection.routeId "
            + " AND prediction.directionId = routeDirection.direction "
            + "JOIN route ON prediction.routeId = route.id "
            + "JOIN trip ON prediction.tripId = trip.id "
            + "WHERE stopId = ? "
            + " ORDER BY route.sortOrder ASC, prediction.directionId ASC";
    // One placeholder. A null stopId binds NULL, and `stopId = NULL` matches no row in SQL, so the
    // result is an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stopId);
    }
    // The Flowable runs the callable again each time any of the four listed tables changes,
    // emitting a fresh list each time.
    return RxRoom.createFlowable(__db, new String[]{"prediction","routeDirection","route","trip"}, new Callable<List<Prediction>>() {
      @Override
      public List<Prediction> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
          final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
          final int _cursorIndexOfStopId = _cursor.getColumnIndexOrThrow("stopId");
          final int _cursorIndexOfArrivalTime = _cursor.getColumnIndexOrThrow("arrivalTime");
          final int _cursorIndexOfDepartureTime = _cursor.getColumnIndexOrThrow("departureTime");
          final int _cursorIndexOfDirectionId = _cursor.getColumnIndexOrThrow("directionId");
          final int _cursorIndexOfDirectionName = _cursor.getColumnIndexOrThrow("directionName");
          final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
          // Looks up the same name as the routeName lookup above, so both indexes point at one and
          // the same column of the cursor.
          final int _cursorIndexOfLongRouteName = _cursor.getColumnIndexOrThrow("routeName");
          final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
          final int _cursorIndexOfTripHeadsign = _cursor.getColumnIndexOrThrow("tripHeadsign");
          // Columns this query does not select, such as insertedAt, track and tripId, keep
          // whatever value new Prediction() gives them.
          final List<Prediction> _result = new ArrayList<Prediction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Prediction _item;
            _item = new Prediction();
            _item.id = _cursor.getString(_cursorIndexOfId);
            final String _tmpRouteId;
            _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
            _item.setRouteId(_tmpRouteId);
            final String _tmpRouteName;
            _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            _item.setRouteName(_tmpRouteName);
            final String _tmpStopId;
            _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
            _item.setStopId(_tmpStopId);
            final String _tmpArrivalTime;
            _tmpArrivalTime = _cursor.getString(_cursorIndexOfArrivalTime);
            _item.setArrivalTime(_tmpArrivalTime);
            final String _tmpDepartureTime;
            _tmpDepartureTime = _cursor.getString(_cursorIndexOfDepartureTime);
            _item.setDepartureTime(_tmpDepartureTime);
            final int _tmpDirectionId;
            _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
            _item.setDirectionId(_tmpDirectionId);
            final String _tmpDirectionName;
            _tmpDirectionName = _cursor.getString(_cursorIndexOfDirectionName);
            _item.setDirectionName(_tmpDirectionName);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _item.setSortOrder(_tmpSortOrder);
            final String _tmpLongRouteName;
            _tmpLongRouteName = _cursor.getString(_cursorIndexOfLongRouteName);
            // This second setRouteName replaces the value set a few lines earlier; the stored name
            // is whichever routeName column the cursor resolved.
            _item.setRouteName(_tmpLongRouteName);
            final int _tmpMode;
            _tmpMode = _cursor.getInt(_cursorIndexOfMode);
            _item.setMode(_tmpMode);
            final String _tmpTripHeadsign;
            _tmpTripHeadsign = _cursor.getString(_cursorIndexOfTripHeadsign);
            _item.setTripHeadsign(_tmpTripHeadsign);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even if reading a column throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is reused on every run of the Flowable, so it is released only when this
        // callable is finalized.
        _statement.release();
      }
    });
  }
}
