/*
 * Stores the user's favorite and recently used routes and reads them back joined with full route
 * rows. The constructor builds one SQL adapter or shared statement per write operation against the
 * shared database. Each public write method wraps its call in a transaction that commits only on
 * normal return. Favorites can be added with replace or ignore semantics, removed one at a time,
 * or removed all at once. The two list methods return Flowables that rebuild Route objects from
 * the join, converting the stored direction names and mode, and re-query whenever a joined table
 * changes.
 */
package com.lanranix.mbtagps.data.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.lanranix.mbtagps.data.model.FavoriteRoute;
import com.lanranix.mbtagps.data.model.RecentRoute;
import com.lanranix.mbtagps.data.model.Route;
import com.lanranix.mbtagps.data.util.room.GsonListTypeConverter;
import com.lanranix.mbtagps.data.util.room.ModeConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class MetaDao_Impl implements MetaDao {
  private final RoomDatabase __db;

  /**
   * Replace variant used by insert: a conflicting favorite row is deleted and written again.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFavoriteRoute;

  /**
   * Ignore variant used by addFavorite: a conflicting favorite is skipped and the stored row is
   * left as it is. Both adapters bind the same single column.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFavoriteRoute_1;

  /**
   * Replace semantics mean a conflicting recent entry is overwritten, so its new time is the value
   * listRecents sorts on.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRecentRoute;

  /**
   * Deletes by routeId only; no other field of the passed object decides which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFavoriteRoute;

  /**
   * Compiled once and reused across removeAll calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public MetaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteRoute = new EntityInsertionAdapter<FavoriteRoute>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `favoriteRoute`(`routeId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteRoute value) {
        if (value.getRouteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRouteId());
        }
      }
    };
    this.__insertionAdapterOfFavoriteRoute_1 = new EntityInsertionAdapter<FavoriteRoute>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `favoriteRoute`(`routeId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteRoute value) {
        if (value.getRouteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRouteId());
        }
      }
    };
    this.__insertionAdapterOfRecentRoute = new EntityInsertionAdapter<RecentRoute>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `recent`(`routeId`,`time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentRoute value) {
        if (value.getRouteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRouteId());
        }
        // The time is bound as a long in whatever unit getTime returns; listRecents relies only on
        // its ordering, largest first.
        stmt.bindLong(2, value.getTime());
      }
    };
    this.__deletionAdapterOfFavoriteRoute = new EntityDeletionOrUpdateAdapter<FavoriteRoute>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `favoriteRoute` WHERE `routeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteRoute value) {
        // A null routeId binds NULL, which matches no row, so the delete then removes nothing.
        if (value.getRouteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRouteId());
        }
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favoriteRoute";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FavoriteRoute item) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteRoute.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addFavorite(final FavoriteRoute route) {
    __db.beginTransaction();
    try {
      // If the route is already a favorite and the insert conflicts, nothing changes and no error
      // reaches the caller.
      __insertionAdapterOfFavoriteRoute_1.insert(route);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addRecent(final RecentRoute recentRoute) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentRoute.insert(recentRoute);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeFavorite(final FavoriteRoute route) {
    __db.beginTransaction();
    try {
      // handle runs the delete for this one object; a route that isn't a favorite just deletes
      // zero rows.
      __deletionAdapterOfFavoriteRoute.handle(route);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAll() {
    // The statement is acquired before the transaction and released in the finally after
    // endTransaction, so it returns to the shared slot even when the delete throws. The deleted
    // row count is discarded.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<Route>> listFavorites() {
    // There is no ORDER BY, so rows come back in whatever order SQLite produces for the join. A
    // favorite whose route row is missing drops out of the inner join.
    final String _sql = "SELECT * FROM favoriteRoute JOIN route ON favoriteRoute.routeId = route.id";
    // Zero arguments, because the query has no placeholders.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both table names are watched, so a change to either the favorites or the route table
    // re-emits the list.
    return RxRoom.createFlowable(__db, new String[]{"favoriteRoute","route"}, new Callable<List<Route>>() {
      @Override
      public List<Route> call() throws Exception {
        final Cursor _cursor = __db.query(statement);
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
            // Direction names are kept in one text column, and GsonListTypeConverter turns that
            // string back into the list.
            final List<String> _tmpDirectionNames;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDirectionNames);
            _tmpDirectionNames = GsonListTypeConverter.fromString(_tmp);
            _item.setDirectionNames(_tmpDirectionNames);
            // Mode is stored as an integer and mapped back to the enum by ModeConverter.fromInt.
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

      // Releases the pooled query only once the callable is collected, since the statement must
      // stay valid for every re-run.
      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }

  @Override
  public Flowable<List<Route>> listRecents() {
    // Newest first, at most five: with recent times 10, 50, 30, 20, 40 and 60, the list holds the
    // routes at 60, 50, 40, 30 and 20, and the one at 10 is left out. Recents without a matching
    // route row are dropped by the join before the limit applies.
    final String _sql = "SELECT * FROM recent JOIN route ON recent.routeId = route.id ORDER BY time DESC LIMIT 5";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches both tables, so adding a recent or changing a route re-runs the query.
    return RxRoom.createFlowable(__db, new String[]{"recent","route"}, new Callable<List<Route>>() {
      @Override
      public List<Route> call() throws Exception {
        final Cursor _cursor = __db.query(statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("shortName");
          final int _cursorIndexOfLongName = _cursor.getColumnIndexOrThrow("longName");
          final int _cursorIndexOfDirectionNames = _cursor.getColumnIndexOrThrow("directionNames");
          final int _cursorIndexOfMode = _cursor.getColumnIndexOrThrow("mode");
          final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
          final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
          // Rows become Route objects the same way as in listFavorites; the recent table's routeId
          // and time columns are not read.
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

      // Same release of the pooled query as in listFavorites.
      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }
}
