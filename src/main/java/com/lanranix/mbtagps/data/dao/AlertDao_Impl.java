/*
 * Reads and writes transit alerts and their links to stops in a Room-backed SQLite database. The
 * constructor builds two insertion adapters once, and each write method wraps its adapter call in
 * its own transaction. The read path joins the link table to the alert table and exposes the rows
 * as a Flowable that re-queries whenever either table changes. Alert rows replace a conflicting
 * row, whereas a conflicting stop-to-alert link is dropped and the stored one kept.
 */
package com.lanranix.mbtagps.data.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import com.lanranix.mbtagps.data.model.Alert;
import com.lanranix.mbtagps.data.model.StopAlert;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class AlertDao_Impl implements AlertDao {
  private final RoomDatabase __db;

  /**
   * Replace semantics: writing an alert that conflicts with a stored row overwrites that row's
   * text fields instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAlert;

  /**
   * Ignore semantics: a conflicting link is skipped silently and the stored row stays as it is.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStopAlert;

  public AlertDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlert = new EntityInsertionAdapter<Alert>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `alert`(`id`,`shortHeader`,`header`,`serviceEffect`,`description`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Alert value) {
        // Each placeholder is bound by its position in the column list of the query above; a null
        // field becomes SQL NULL rather than a bound string.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.getShortHeader() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShortHeader());
        }
        if (value.getHeader() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHeader());
        }
        if (value.getServiceEffect() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getServiceEffect());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
      }
    };
    this.__insertionAdapterOfStopAlert = new EntityInsertionAdapter<StopAlert>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `stopAlert`(`stopId`,`alertId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StopAlert value) {
        if (value.getStopId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStopId());
        }
        if (value.getAlertId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlertId());
        }
      }
    };
  }

  @Override
  public void insert(final Alert item) {
    // The commit happens only if the insert returns normally; an exception skips
    // setTransactionSuccessful, and endTransaction then rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlert.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Alert> alerts) {
    // All alerts in the list are written in one transaction, so a failure on any of them rolls
    // back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlert.insert(alerts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final StopAlert stopAlert) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfStopAlert.insert(stopAlert);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Alert>> getAlertsForStop(final String stopId) {
    // Only the alert columns are read back below; the stopAlert columns in each joined row are
    // ignored.
    final String _sql = "SELECT * FROM stopAlert JOIN alert ON stopAlert.alertId = alert.id WHERE stopId = ?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null stopId is bound as NULL, and since stopId = NULL is never true in SQL, the query then
    // yields an empty list.
    if (stopId == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, stopId);
    }
    // The table names tell Room which invalidations re-run the callable; each run builds a fresh
    // list from a new cursor.
    return RxRoom.createFlowable(__db, new String[]{"stopAlert","alert"}, new Callable<List<Alert>>() {
      @Override
      public List<Alert> call() throws Exception {
        final Cursor _cursor = __db.query(statement);
        try {
          // Column indexes are looked up once per run; a missing column throws instead of reading
          // the wrong field.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfShortHeader = _cursor.getColumnIndexOrThrow("shortHeader");
          final int _cursorIndexOfHeader = _cursor.getColumnIndexOrThrow("header");
          final int _cursorIndexOfServiceEffect = _cursor.getColumnIndexOrThrow("serviceEffect");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final List<Alert> _result = new ArrayList<Alert>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Alert _item;
            _item = new Alert();
            _item.id = _cursor.getString(_cursorIndexOfId);
            final String _tmpShortHeader;
            _tmpShortHeader = _cursor.getString(_cursorIndexOfShortHeader);
            _item.setShortHeader(_tmpShortHeader);
            final String _tmpHeader;
            _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
            _item.setHeader(_tmpHeader);
            final String _tmpServiceEffect;
            _tmpServiceEffect = _cursor.getString(_cursorIndexOfServiceEffect);
            _item.setServiceEffect(_tmpServiceEffect);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query object goes back to Room's pool only when this callable is
      // garbage-collected, because every re-run of the Flowable reuses the same bound statement.
      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }
}
