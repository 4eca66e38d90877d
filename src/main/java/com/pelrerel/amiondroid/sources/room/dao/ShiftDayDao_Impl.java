/*
 * Stores and queries shift days in Room's shift_day_table. Inserts go through
 * ShiftDayInsertionAdapter, and three reusable DELETE statements remove rows by login username, by
 * department username, or all rows. Two reads return the day dates of one group within a date
 * range. Each write runs in its own transaction, so a statement that throws leaves the table
 * unchanged. The range query appears twice: streamShiftDays wraps it in a Flow that re-runs on
 * table changes, and getCachedShiftDays runs it once on the calling thread.
 */
package com.pelrerel.amiondroid.sources.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrerel.amiondroid.sources.room.Converters;
import com.pelrerel.amiondroid.sources.room.entity.ShiftDayEntity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;


public final class ShiftDayDao_Impl implements ShiftDayDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ShiftDayEntity> insertionAdapterOfShiftDayEntity;

  private final SharedSQLiteStatement preparedStmtOfDeleteAllForLoginUsername;

  private final SharedSQLiteStatement preparedStmtOfDeleteAllForDepartmentUsername;

  private final SharedSQLiteStatement preparedStmtOfClear;

  public ShiftDayDao_Impl(@NonNull RoomDatabase database) {
    this.database = database;
    this.insertionAdapterOfShiftDayEntity = new ShiftDayInsertionAdapter(this, database);
    // Each SharedSQLiteStatement compiles its DELETE once and hands the same statement out again
    // on a later acquire when it is not in use, so every acquire must be paired with a release, as
    // the delete methods do in finally.
    this.preparedStmtOfDeleteAllForLoginUsername = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM shift_day_table WHERE login_username == ?";
        return _query;
      }
    };
    this.preparedStmtOfDeleteAllForDepartmentUsername = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM shift_day_table WHERE department_username == ?";
        return _query;
      }
    };
    this.preparedStmtOfClear = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM shift_day_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ShiftDayEntity shiftDay) {
    // This is Room's guard against calling this blocking method while a coroutine-based
    // transaction is open. If insert throws, setTransactionSuccessful is skipped and
    // endTransaction rolls the insert back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The adapter uses INSERT OR ABORT, so a row that breaks a constraint throws instead of
      // being skipped or replaced.
      insertionAdapterOfShiftDayEntity.insert(shiftDay);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAllForLoginUsername(final String user) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAllForLoginUsername.acquire();
    int _argIndex = 1;
    // The username fills the single placeholder. Every row whose login_username equals it is
    // deleted, and nothing changes if no row matches.
    _stmt.bindString(_argIndex, user);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      // Release runs even if the delete throws, so the shared statement can be handed out again.
      preparedStmtOfDeleteAllForLoginUsername.release(_stmt);
    }
  }

  @Override
  public void deleteAllForDepartmentUsername(final String department) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAllForDepartmentUsername.acquire();
    int _argIndex = 1;
    // This follows the same pattern as deleteAllForLoginUsername, but matches on
    // department_username.
    _stmt.bindString(_argIndex, department);
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      preparedStmtOfDeleteAllForDepartmentUsername.release(_stmt);
    }
  }

  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfClear.acquire();
    try {
      database.beginTransaction();
      try {
        // Removes every row in one statement and leaves the table itself in place.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<LocalDate>> streamShiftDays(final long groupId, final String fromDate,
      final String toDate) {
    // datetime() normalises both the stored day and the bounds before comparing, and BETWEEN
    // includes both ends, so a day equal to fromDate or toDate is returned. A value that datetime
    // cannot parse gives NULL, so the comparison fails and the row is dropped.
    final String _sql = "SELECT day_date FROM shift_day_table WHERE ((datetime(day_date) BETWEEN datetime(?) AND datetime(?)) AND group_id == ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, fromDate);
    _argIndex = 2;
    _statement.bindString(_argIndex, toDate);
    _argIndex = 3;
    // Placeholders are bound in query order: fromDate at 1, toDate at 2 and groupId at 3.
    _statement.bindLong(_argIndex, groupId);
    // The Flow re-runs call() each time Room reports shift_day_table as changed and emits a fresh
    // list. The false argument means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(database, false, new String[]{"shift_day_table"}, new Callable<List<LocalDate>>() {
      @Override
      @NonNull
      public List<LocalDate> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          // getCount presizes the list to the number of matched rows.
          final List<LocalDate> _result = new ArrayList<LocalDate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LocalDate _item;
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            // A NULL day_date, or any string the converter maps to null, throws rather than
            // putting a null into the list.
            _item = Converters.toLocalDate(_tmp);
            if (_item == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
            } else {
              _result.add(_item);
            }
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is released only when this callable is finalized, because the Flow may
        // run it again after each emission.
        _statement.release();
      }
    });
  }

  @Override
  public List<LocalDate> getCachedShiftDays(final long groupId, final String fromDate,
      final String toDate) {
    final String _sql = "SELECT day_date FROM shift_day_table WHERE ((datetime(day_date) BETWEEN datetime(?) AND datetime(?)) AND group_id == ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, fromDate);
    _argIndex = 2;
    _statement.bindString(_argIndex, toDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, groupId);
    // Runs the same range query once, blocking the caller, and returns a snapshot that does not
    // track later changes.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final List<LocalDate> _result = new ArrayList<LocalDate>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalDate _item;
        final String _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        _item = Converters.toLocalDate(_tmp);
        if (_item == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
        } else {
          _result.add(_item);
        }
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Flow version, the query is released right after its single read, even if
      // mapping a row throws.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
      }
}
