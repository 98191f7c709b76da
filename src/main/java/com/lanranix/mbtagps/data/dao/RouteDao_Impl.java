/*
 * Stores and reads transit routes and their per-direction names in a Room database. Two insertion
 * adapters handle writes: routes replace conflicting rows, while route directions skip them. Each
 * write runs in its own transaction on the shared `__db`. The read methods each bind their
 * arguments once and return an RxJava Flowable that queries again when a watched table changes.
 * They all turn cursor rows into Route objects the same way: directionNames go through
 * GsonListTypeConverter and mode goes through ModeConverter.
 */
package com.lanranix.mbtagps.data.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import com.lanranix.mbtagps.data.model.Route;
import com.lanranix.mbtagps.data.model.RouteDirection;
import com.lanranix.mbtagps.data.util.room.GsonListTypeConverter;
import com.lanranix.mbtagps.data.util.room.ModeConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class RouteDao_Impl implements RouteDao {
  /**
   * Database shared by every method; writes wrap themselves in transactions on it, and reads
   * register their tables with it for change notifications.
   */
  private final RoomDatabase __db;

  /**
   * Writes Route rows with INSERT OR REPLACE, so re-inserting a route with an existing key
   * overwrites the stored one.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRoute;

  /**
   * Writes RouteDirection rows with INSERT OR IGNORE, so a row that conflicts with a stored one is
   * dropped silently.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRouteDirection;

  public RouteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoute = new EntityInsertionAdapter<Route>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order here matches the bind indexes 1 to 6 below.
        return "INSERT OR REPLACE INTO `route`(`id`,`shortName`,`longName`,`directionNames`,`mode`,`sortOrder`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Route value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.getShortName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShortName());
        }
        if (value.getLongName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLongName());
        }
        final String _tmp;
        // The direction-name list is stored as one text column through
        // GsonListTypeConverter.toStringList; a null result is stored as NULL. The read methods
        // turn it back with fromString, so the two conversions must stay in step.
        _tmp = GsonListTypeConverter.toStringList(value.getDirectionNames());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The Mode enum is stored as an integer through ModeConverter.toInt and read back with
        // fromInt. Changing one side without the other corrupts the decoded modes of stored
        // routes.
        stmt.bindLong(5, ModeConverter.toInt(value.getMode()));
        stmt.bindLong(6, value.getSortOrder());
      }
    };
    this.__insertionAdapterOfRouteDirection = new EntityInsertionAdapter<RouteDirection>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE keeps the first stored row for a conflicting key. Calling insert again with a
        // new directionName leaves the old name in place, so changing it needs a delete or update
        // first.
        return "INSERT OR IGNORE INTO `routeDirection`(`routeId`,`direction`,`directionName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteDirection value) {
        if (value.getRouteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRouteId());
        }
        // direction is bound with no null check, so getDirection must always yield a number.
        stmt.bindLong(2, value.getDirection());
        if (value.getDirectionName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDirectionName());
        }
      }
    };
  }

  @Override
  public void insert(Route item) {
    __db.beginTransaction();
    try {
      // A single insert still gets its own transaction, which commits only because
      // setTransactionSuccessful runs before endTransaction.
      __insertionAdapterOfRoute.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<Route> item) {
    __db.beginTransaction();
    try {
      // All routes in the list commit together; if any insert throws, the whole batch is rolled
      // back.
      __insertionAdapterOfRoute.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(RouteDirection routeDirection) {
    __db.beginTransaction();
    try {
      // Runs in a separate transaction from any route insert, so a caller storing a route and its
      // directions gets two independent commits.
      __insertionAdapterOfRouteDirection.insert(routeDirection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Route>> listAll() {
    // Columns are found by name below, not by position. A renamed column makes
    // getColumnIndexOrThrow throw IllegalArgumentException, while an added one is simply ignored.
    final String _sql = "SELECT * FROM route ORDER BY sortOrder ASC";
    // No placeholders, so nothing is bound before the Flowable is built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the route table is watched, so the list is emitted again after any insert into route.
    return RxRoom.createFlowable(__db, new String[]{"route"}, new Callable<List<Route>>() {
      @Override
      public List<Route> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("shortName");
          final int _cursorIndexOfLongName = _cursor.getColumnIndexOrThrow("longName");
          final int _cursorIndexOfDirectionNames = _cursor.getColumnIndexOrThrow("directionNames");
          final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
          final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
          // The list is sized to the cursor's row count before the rows are read, so it never has
          // to grow.
          final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Route _item;
            _item = new Route();
            _item.id = _cursor.getString(_cursorIndexOfId);
            final String _tmpShortName;
            _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            _item.setShortName(_tmpShortName);
            final String _tmpLongName;
            _tmpLongName = _cursor.getString(_cursorIndexOfLongName);
            _item.setLongName(_tmpLongName);
            final List<String> _tmpDirectionNames;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDirectionNames);
            // Turns the stored text back into a list with the same converter used by the insert
            // binding.
            _tmpDirectionNames = GsonListTypeConverter.fromString(_tmp);
            _item.setDirectionNames(_tmpDirectionNames);
            final Route.Mode _tmpMode;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMode);
            // Turns the stored integer back into a Route.Mode, reversing ModeConverter.toInt.
            _tmpMode = ModeConverter.fromInt(_tmp_1);
            _item.setMode(_tmpMode);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _item.setSortOrder(_tmpSortOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is reused by every run of the Flowable and is released only when this callable
        // is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<Route>> listRoutesForStop(String stopId) {
    // A route is returned once for each stopLine row that links it to the stop, so duplicate
    // stopLine rows give duplicate routes. A null stopId binds NULL and matches nothing.
    final String _sql = "SELECT * FROM stopLine JOIN route ON stopLine.line = route.id WHERE stop = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stopId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stopId);
    }
    // Both joined tables are watched, so a change to either stop links or routes sends a new list.
    return RxRoom.createFlowable(__db, new String[]{"stopLine","route"}, new Callable<List<Route>>() {
      @Override
      public List<Route> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // The joined row holds the columns of both tables; every lookup here is by name, and
          // each resolves to whichever matching column the cursor reports.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("shortName");
          final int _cursorIndexOfLongName = _cursor.getColumnIndexOrThrow("longName");
          final int _cursorIndexOfDirectionNames = _cursor.getColumnIndexOrThrow("directionNames");
          final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
          final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
          final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Route _item;
            _item = new Route();
            _item.id = _cursor.getString(_cursorIndexOfId);
            final String _tmpShortName;
            _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            _item.setShortName(_tmpShortName);
            final String _tmpLongName;
            _tmpLongName = _cursor.getString(_cursorIndexOfLongName);
            _item.setLongName(_tmpLongName);
            final List<String> _tmpDirectionNames;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDirectionNames);
            _tmpDirectionNames = GsonListTypeConverter.fromString(_tmp);
            _item.setDirectionNames(_tmpDirectionNames);
            final Route.Mode _tmpMode;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMode);
            _tmpMode = ModeConverter.fromInt(_tmp_1);
            _item.setMode(_tmpMode);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _item.setSortOrder(_tmpSortOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<Route> get(String id) {
    // LIMIT 1 means at most one row is read, even if more match.
    final String _sql = "SELECT * FROM route WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createFlowable(__db, new String[]{"route"}, new Callable<Route>() {
      @Override
      public Route call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("shortName");
          final int _cursorIndexOfLongName = _cursor.getColumnIndexOrThrow("longName");
          final int _cursorIndexOfDirectionNames = _cursor.getColumnIndexOrThrow("directionNames");
          final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
          final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
          final Route _result;
          // moveToFirst is false when no route has this id, and the callable then returns null
          // instead of a Route.
          if(_cursor.moveToFirst()) {
            _result = new Route();
            _result.id = _cursor.getString(_cursorIndexOfId);
            final String _tmpShortName;
            _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            _result.setShortName(_tmpShortName);
            final String _tmpLongName;
            _tmpLongName = _cursor.getString(_cursorIndexOfLongName);
            _result.setLongName(_tmpLongName);
            final List<String> _tmpDirectionNames;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDirectionNames);
            _tmpDirectionNames = GsonListTypeConverter.fromString(_tmp);
            _result.setDirectionNames(_tmpDirectionNames);
            final Route.Mode _tmpMode;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMode);
            _tmpMode = ModeConverter.fromInt(_tmp_1);
            _result.setMode(_tmpMode);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _result.setSortOrder(_tmpSortOrder);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<Route>> searchByName(String query) {
    // The same search text fills both placeholders, so a route matches on either name. No
    // wildcards are added here: the caller must pass, for example, "%Red%" to find names
    // containing Red, while plain "Red" matches only a whole name. SQLite's LIKE ignores ASCII
    // case.
    final String _sql = "SELECT * FROM route WHERE longName LIKE ? OR shortName LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The second placeholder gets the same null handling as the first; a null query binds NULL
    // twice and matches no route.
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The search runs again whenever the route table changes, so results follow later inserts.
    return RxRoom.createFlowable(__db, new String[]{"route"}, new Callable<List<Route>>() {
      @Override
      public List<Route> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("shortName");
          final int _cursorIndexOfLongName = _cursor.getColumnIndexOrThrow("longName");
          final int _cursorIndexOfDirectionNames = _cursor.getColumnIndexOrThrow("directionNames");
          final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
          final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
          final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Route _item;
            _item = new Route();
            _item.id = _cursor.getString(_cursorIndexOfId);
            final String _tmpShortName;
            _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            _item.setShortName(_tmpShortName);
            final String _tmpLongName;
            _tmpLongName = _cursor.getString(_cursorIndexOfLongName);
            _item.setLongName(_tmpLongName);
            final List<String> _tmpDirectionNames;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDirectionNames);
            _tmpDirectionNames = GsonListTypeConverter.fromString(_tmp);
            _item.setDirectionNames(_tmpDirectionNames);
            final Route.Mode _tmpMode;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMode);
            _tmpMode = ModeConverter.fromInt(_tmp_1);
            _item.setMode(_tmpMode);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _item.setSortOrder(_tmpSortOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, whether the mapping succeeds or throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The two-argument query stays bound for every re-run and is released only when the
        // callable is finalized.
        _statement.release();
      }
    });
  }
}
