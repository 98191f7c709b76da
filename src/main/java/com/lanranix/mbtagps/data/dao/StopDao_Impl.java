/*
 * Stores stops and stop-to-line links through Room and returns stops as Flowables that update when
 * their tables change. Two insertion adapters share the same RoomDatabase. Stop rows use INSERT OR
 * REPLACE, so an existing key is overwritten. StopLine rows use INSERT OR IGNORE, so a conflicting
 * link is skipped. Each write method opens its own transaction. The four query methods bind their
 * arguments up front, then hand Room a callable that maps cursor rows to Stop objects.
 * listStopsOnLine and listStopsOnLines join stopLine to stop to find the stops that serve one or
 * more lines.
 */
package com.lanranix.mbtagps.data.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.lanranix.mbtagps.data.model.Stop;
import com.lanranix.mbtagps.data.model.StopLine;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class StopDao_Impl implements StopDao {
  private final RoomDatabase db;

  /**
   * Writes Stop rows. Five parameters: id, name, latitude, longitude and parentStationId.
   */
  private final EntityInsertionAdapter insertionAdapterOfStop;

  /**
   * Writes StopLine link rows. Two parameters: the stop id and the line id.
   */
  private final EntityInsertionAdapter insertionAdapterOfStopLine;

  public StopDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfStop = new EntityInsertionAdapter<Stop>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `stop`(`id`,`name`,`latitude`,`longitude`,`parentStationId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stop value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        // id is read as a field, but the other columns go through getters, so changing how Stop
        // stores name or parentStationId also changes what is written here.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Latitude and longitude are primitive doubles and are never null, so they are bound
        // directly with no null branch.
        stmt.bindDouble(3, value.getLatitude());
        stmt.bindDouble(4, value.getLongitude());
        if (value.getParentStationId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParentStationId());
        }
      }
    };
    this.insertionAdapterOfStopLine = new EntityInsertionAdapter<StopLine>(db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, inserting a link that breaks a constraint leaves the existing row in
        // place and raises no error. This differs from the REPLACE used for stops.
        return "INSERT OR IGNORE INTO `stopLine`(`stop`,`line`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StopLine value) {
        if (value.getStop() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStop());
        }
        if (value.getLine() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLine());
        }
      }
    };
  }

  @Override
  public void insert(Stop stop) {
    // The single insert gets its own transaction too. A failed insert rolls back and the exception
    // propagates past the finally block.
    db.beginTransaction();
    try {
      insertionAdapterOfStop.insert(stop);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<Stop> stops) {
    // All stops in the list commit or roll back together, so a failure partway through leaves none
    // of this batch stored.
    db.beginTransaction();
    try {
      insertionAdapterOfStop.insert(stops);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(StopLine stopLine) {
    db.beginTransaction();
    try {
      insertionAdapterOfStopLine.insert(stopLine);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Flowable<Stop> getStop(String stopId) {
    // LIMIT 1 caps the result at one row, even if more rows have the same id.
    final String _sql = "SELECT * FROM stop WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stopId == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, stopId);
    }
    // Room runs this callable again each time the stop table changes, so a caller sees later edits
    // to this stop without subscribing again.
    return RxRoom.createFlowable(db, new String[]{"stop"}, new Callable<Stop>() {
      @Override
      protected void finalize() {
        statement.release();
      }

      @Override
      public Stop call() throws Exception {
        final Cursor _cursor = db.query(statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if the query result lacks a
          // column. This ties the mapping to the stop table's column names.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfParentStationId = _cursor.getColumnIndexOrThrow("parentStationId");
          final Stop _result;
          // moveToFirst is false when no stop has the id, and the callable then returns null
          // instead of building an empty Stop.
          if(_cursor.moveToFirst()) {
            _result = new Stop();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.id = _tmpId;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _result.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _result.setLongitude(_tmpLongitude);
            final String _tmpParentStationId;
            _tmpParentStationId = _cursor.getString(_cursorIndexOfParentStationId);
            _result.setParentStationId(_tmpParentStationId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<Stop>> listAllStops() {
    // No arguments are bound, so acquire is asked for zero slots.
    final String _sql = "SELECT * FROM stop";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(db, new String[]{"stop"}, new Callable<List<Stop>>() {
      @Override
      protected void finalize() {
        statement.release();
      }

      @Override
      public List<Stop> call() throws Exception {
        final Cursor _cursor = db.query(statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfParentStationId = _cursor.getColumnIndexOrThrow("parentStationId");
          // The list is sized from the cursor's row count. An empty table gives an empty list, not
          // null.
          final List<Stop> _result = new ArrayList<Stop>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Stop _item;
            _item = new Stop();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.id = _tmpId;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpParentStationId;
            _tmpParentStationId = _cursor.getString(_cursorIndexOfParentStationId);
            _item.setParentStationId(_tmpParentStationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<Stop>> listStopsOnLine(String lineId) {
    // SELECT * over the join returns stopLine's stop and line columns beside the stop columns. id
    // and the other mapped names appear in stop only, so the lookups below stay unambiguous.
    final String _sql = "SELECT * FROM stopLine JOIN stop ON stopLine.stop=stop.id WHERE line = ?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lineId == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, lineId);
    }
    // Both joined tables are observed, so adding a link or editing a stop each causes the query to
    // run again.
    return RxRoom.createFlowable(db, new String[]{"stopLine","stop"}, new Callable<List<Stop>>() {
      @Override
      protected void finalize() {
        statement.release();
      }

      @Override
      public List<Stop> call() throws Exception {
        final Cursor _cursor = db.query(statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfParentStationId = _cursor.getColumnIndexOrThrow("parentStationId");
          final List<Stop> _result = new ArrayList<Stop>(_cursor.getCount());
          // A stop linked to the line more than once through different rows appears once per
          // matching join row.
          while(_cursor.moveToNext()) {
            final Stop _item;
            _item = new Stop();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.id = _tmpId;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpParentStationId;
            _tmpParentStationId = _cursor.getString(_cursorIndexOfParentStationId);
            _item.setParentStationId(_tmpParentStationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<Stop>> listStopsOnLines(List<String> lineIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Placeholders follow the list size, so three line ids give "IN (?,?,?)" bound at indexes 1 to
    // 3. A null element is bound as NULL.
    _stringBuilder.append("SELECT * FROM stopLine JOIN stop ON stopLine.stop=stop.id WHERE line IN (");
    final int _inputSize = lineIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : lineIds) {
      if (_item == null) {
        statement.bindNull(_argIndex);
      } else {
        statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Observes the same two tables as listStopsOnLine. A stop that serves several of the given
    // lines appears once for each matching link row.
    return RxRoom.createFlowable(db, new String[]{"stopLine","stop"}, new Callable<List<Stop>>() {
      @Override
      protected void finalize() {
        statement.release();
      }

      @Override
      public List<Stop> call() throws Exception {
        final Cursor _cursor = db.query(statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfParentStationId = _cursor.getColumnIndexOrThrow("parentStationId");
          final List<Stop> _result = new ArrayList<Stop>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Stop _item;
            _item = new Stop();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.id = _tmpId;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpParentStationId;
            _tmpParentStationId = _cursor.getString(_cursorIndexOfParentStationId);
            _item.setParentStationId(_tmpParentStationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
