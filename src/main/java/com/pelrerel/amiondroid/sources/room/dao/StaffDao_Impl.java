/*
 * Reads and writes staff_table through Room. insertAll hands a whole list to StaffInsertionAdapter
 * in one transaction, and clear deletes every row through a reused statement. getStaff and
 * getAllStaff run blocking SELECTs that map each row back into a StaffEntity. Both reads locate
 * columns by name and build the entity field by field in the same order. canMessage is stored as
 * an integer and read back as a boolean.
 */
package com.pelrerel.amiondroid.sources.room.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrerel.amiondroid.sources.room.entity.StaffEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class StaffDao_Impl implements StaffDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<StaffEntity> insertionAdapterOfStaffEntity;

  private final SharedSQLiteStatement preparedStmtOfClear;

  public StaffDao_Impl(@NonNull RoomDatabase database) {
    this.database = database;
    this.insertionAdapterOfStaffEntity = new StaffInsertionAdapter(this, database);
    // The statement is compiled once and reused across clear calls, so each acquire must be paired
    // with a release in finally.
    this.preparedStmtOfClear = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM staff_table";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<StaffEntity> staffList) {
    // This is Room's guard against blocking calls inside a coroutine-based transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any row throws, nothing from the list
      // is kept. Each row uses INSERT OR REPLACE: a row that collides with an existing one on a
      // unique key replaces it, and a later duplicate in the list replaces an earlier one. An
      // empty list commits with no change.
      insertionAdapterOfStaffEntity.insert(staffList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void clear() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = preparedStmtOfClear.acquire();
    try {
      database.beginTransaction();
      try {
        // Deletes all staff rows, and the row count it returns is ignored.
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
  public StaffEntity getStaff(final long id) {
    // Matches on SQLite's rowid, not on a named column. rowid is selected as well, but no field
    // reads it.
    final String _sql = "SELECT *,rowid FROM staff_table WHERE ? == rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      // Columns are looked up by name, so the mapping does not depend on column order.
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
      // result.
      final int _cursorIndexOfStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "staff_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPager = CursorUtil.getColumnIndexOrThrow(_cursor, "pager");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUuid");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
      final int _cursorIndexOfProfilePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePhoto");
      final int _cursorIndexOfCanMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "canMessage");
      final StaffEntity _result;
      // Only the first matching row is read, and with no match the method returns null instead of
      // throwing.
      if (_cursor.moveToFirst()) {
        final long _tmpStaffId;
        _tmpStaffId = _cursor.getLong(_cursorIndexOfStaffId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpPager;
        _tmpPager = _cursor.getString(_cursorIndexOfPager);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpUserUuid;
        _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpProfileUrl;
        _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
        final String _tmpProfilePhoto;
        _tmpProfilePhoto = _cursor.getString(_cursorIndexOfProfilePhoto);
        final boolean _tmpCanMessage;
        final int _tmp;
        // Any non-zero integer reads as true and 0 reads as false, matching the 1 or 0 that the
        // insertion adapter writes.
        _tmp = _cursor.getInt(_cursorIndexOfCanMessage);
        _tmpCanMessage = _tmp != 0;
        _result = new StaffEntity(_tmpStaffId,_tmpName,_tmpEmail,_tmpPager,_tmpPhone,_tmpType,_tmpUserUuid,_tmpUserName,_tmpProfileUrl,_tmpProfilePhoto,_tmpCanMessage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StaffEntity> getAllStaff() {
    final String _sql = "SELECT *,rowid FROM staff_table";
    // The query has no placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "staff_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPager = CursorUtil.getColumnIndexOrThrow(_cursor, "pager");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUuid");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
      final int _cursorIndexOfProfilePhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePhoto");
      final int _cursorIndexOfCanMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "canMessage");
      // The list is sized by getCount, and an empty table yields an empty list, not null.
      final List<StaffEntity> _result = new ArrayList<StaffEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StaffEntity _item;
        final long _tmpStaffId;
        _tmpStaffId = _cursor.getLong(_cursorIndexOfStaffId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpPager;
        _tmpPager = _cursor.getString(_cursorIndexOfPager);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpUserUuid;
        _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final String _tmpProfileUrl;
        _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
        final String _tmpProfilePhoto;
        _tmpProfilePhoto = _cursor.getString(_cursorIndexOfProfilePhoto);
        final boolean _tmpCanMessage;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanMessage);
        _tmpCanMessage = _tmp != 0;
        _item = new StaffEntity(_tmpStaffId,_tmpName,_tmpEmail,_tmpPager,_tmpPhone,_tmpType,_tmpUserUuid,_tmpUserName,_tmpProfileUrl,_tmpProfilePhoto,_tmpCanMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the pooled query are freed even if building an entity throws.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
      }
}
