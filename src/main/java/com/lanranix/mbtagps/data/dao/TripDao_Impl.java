/*
 * Stores trips through Room and checks whether the trip table has any row. insertAll writes a
 * batch with INSERT OR REPLACE inside one transaction and returns the row ids the adapter reports.
 * checkForTrips wraps a single LIMIT 1 query in a Maybe. That query runs on subscription and does
 * not watch the table. Row values are read into locals and passed to Trip's six-argument
 * constructor, because the insertion side uses getters only.
 */
package com.lanranix.mbtagps.data.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.lanranix.mbtagps.data.model.Trip;

import io.reactivex.Maybe;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class TripDao_Impl implements TripDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapterOfTrip;

  public TripDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfTrip = new EntityInsertionAdapter<Trip>(db) {
      @Override
      public String createQuery() {
        // Parameter order here must match the order of the getters in bind, and the Trip
        // constructor call in checkForTrips uses the same order.
        return "INSERT OR REPLACE INTO `trip`(`id`,`routeId`,`serviceId`,`tripId`,`tripHeadsign`,`directionId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Trip value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getRouteId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRouteId());
        }
        if (value.getServiceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getServiceId());
        }
        if (value.getTripId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTripId());
        }
        if (value.getTripHeadsign() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTripHeadsign());
        }
        // directionId is written as a long from a primitive value, so it is never null.
        // checkForTrips reads it back with getInt.
        stmt.bindLong(6, value.getDirectionId());
      }
    };
  }

  @Override
  public Long[] insertAll(List<Trip> trips) {
    db.beginTransaction();
    try {
      // The result holds one boxed row id per trip, in list order, and is returned only after
      // setTransactionSuccessful. If any insert throws, the whole batch rolls back and no array is
      // returned.
      Long[] _result = insertionAdapterOfTrip.insertAndReturnIdsArrayBox(trips);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Maybe<Trip> checkForTrips() {
    // Reads at most one trip. Only whether a row exists matters here, not which row it is.
    final String _sql = "SELECT * FROM trip LIMIT 1";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable completes empty when call returns null. An empty trip table therefore
    // gives an empty Maybe, not an error.
    return Maybe.fromCallable(new Callable<Trip>() {
      @Override
      public Trip call() throws Exception {
        final Cursor _cursor = db.query(statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
          final int _cursorIndexOfServiceId = _cursor.getColumnIndexOrThrow("serviceId");
          final int _cursorIndexOfTripId = _cursor.getColumnIndexOrThrow("tripId");
          final int _cursorIndexOfTripHeadsign = _cursor.getColumnIndexOrThrow("tripHeadsign");
          final int _cursorIndexOfDirectionId = _cursor.getColumnIndexOrThrow("directionId");
          final Trip _result;
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpRouteId;
            _tmpRouteId = _cursor.getString(_cursorIndexOfRouteId);
            final String _tmpServiceId;
            _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
            final String _tmpTripId;
            _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
            final String _tmpTripHeadsign;
            _tmpTripHeadsign = _cursor.getString(_cursorIndexOfTripHeadsign);
            final int _tmpDirectionId;
            _tmpDirectionId = _cursor.getInt(_cursorIndexOfDirectionId);
            // All columns are read before the object is built, because Trip takes its values
            // through its constructor here rather than through setters.
            _result = new Trip(_tmpId,_tmpRouteId,_tmpServiceId,_tmpTripId,_tmpTripHeadsign,_tmpDirectionId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released right after the query, in the same finally block as the
          // cursor, instead of being left to a finalize hook.
          statement.release();
        }
      }
    });
  }
}
