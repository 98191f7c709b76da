/*
 * Writes and reads rows of the shape table through Room. insertAll writes a batch of Shape objects
 * in one transaction. listShapesForLine builds an IN query sized to its id list and returns a
 * Flowable. The insertion adapter maps each Shape's id, lineId and polyline to the three
 * parameters of an INSERT OR REPLACE, so a row whose key already exists is overwritten. The query
 * callable runs again whenever Room reports a change to the shape table, and turns each cursor row
 * back into a new Shape.
 */
package com.lanranix.mbtagps.data.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.lanranix.mbtagps.data.model.Shape;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class ShapeDao_Impl implements ShapeDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapterOfShape;

  public ShapeDao_Impl(RoomDatabase db) {
    this.db = db;
    // Built once per DAO and reused by every insert. Bind positions 1 to 3 must follow the column
    // order in createQuery, and a null field is bound as SQL NULL because bindString is never
    // given a null.
    this.insertionAdapterOfShape = new EntityInsertionAdapter<Shape>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `shape`(`id`,`lineId`,`polyline`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Shape value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.lineId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.lineId);
        }
        if (value.polyline == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.polyline);
        }
      }
    };
  }

  @Override
  public void insertAll(List<Shape> shapes) {
    // The whole batch commits together. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row written in this call.
    db.beginTransaction();
    try {
      insertionAdapterOfShape.insert(shapes);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Shape>> listShapesForLine(List<String> lineIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The placeholder count comes from the list, so ids ["a","b"] give "IN (?,?)" with "a" at
    // index 1 and "b" at index 2. An empty list adds no placeholders and binds nothing.
    _stringBuilder.append("SELECT * FROM shape WHERE lineId IN (");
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
    // The statement is bound once, here, and each run of call reuses it. finalize releases it only
    // when the callable itself is garbage collected.
    return RxRoom.createFlowable(db, new String[]{"shape"}, new Callable<List<Shape>>() {
      @Override
      protected void finalize() {
        statement.release();
      }

      @Override
      public List<Shape> call() throws Exception {
        final Cursor _cursor = db.query(statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLineId = _cursor.getColumnIndexOrThrow("lineId");
          final int _cursorIndexOfPolyline = _cursor.getColumnIndexOrThrow("polyline");
          final List<Shape> _result = new ArrayList<Shape>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Shape _item;
            _item = new Shape();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.id = _tmpId;
            final String _tmpLineId;
            _tmpLineId = _cursor.getString(_cursorIndexOfLineId);
            _item.lineId = _tmpLineId;
            final String _tmpPolyline;
            _tmpPolyline = _cursor.getString(_cursorIndexOfPolyline);
            _item.polyline = _tmpPolyline;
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
