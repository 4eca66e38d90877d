/*
 * Stores and reads shift rows in shifts_table through Room, pairing each read shift with its
 * staff_table row. Writes go through an insert-or-replace adapter and three reusable DELETE
 * statements, each run inside its own transaction on the shared RoomDatabase. The three reads
 * share one pattern. They run a shift query and walk the cursor once to gather owner_staff_id
 * keys. They then load the matching staff rows with a batched IN query (chunked when large),
 * rewind, and build ShiftAndStaff values in row order. Each read runs in a transaction so the
 * staff lookup sees the same database state as the shift rows, and streamShifts repeats that work
 * whenever either table changes.
 */
package com.pelrerel.amiondroid.sources.room.dao;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import kotlin.Unit;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrerel.amiondroid.sources.room.Converters;
import com.pelrerel.amiondroid.sources.room.entity.ShiftAndStaff;
import com.pelrerel.amiondroid.sources.room.entity.ShiftEntity;
import com.pelrerel.amiondroid.sources.room.entity.StaffEntity;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;


@SuppressWarnings({"unchecked", "deprecation"})
public final class ShiftDao_Impl implements ShiftDao {
  // Every statement, query and transaction in this class runs against this one database object.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertAll call; it compiles the INSERT once
  // and binds each entity in turn.
  private final EntityInsertionAdapter<ShiftEntity> __insertionAdapterOfShiftEntity;

  // Each delete has one reusable compiled statement; acquire hands it out and release must follow,
  // or the next call cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForLoginUsername;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllForDepartmentUsername;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Only creates the statement holders; each supplies its SQL through createQuery. The column
  // order written there fixes the placeholder indexes that bind must follow.
  public ShiftDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShiftEntity = new EntityInsertionAdapter<ShiftEntity>(__db) {
      @Override
      public @NonNull String createQuery() {
        // OR REPLACE means a row that conflicts on the table's primary key or a unique constraint
        // is deleted and this one written, so inserting an already stored shift updates it instead
        // of failing.
        return "INSERT OR REPLACE INTO `shifts_table` (`shift_id`,`shiftName`,`loginUsername`,`departmentUsername`,`groupId`,`timezone`,`shift_date`,`startAt`,`endAt`,`canPage`,`notes`,`owner_staff_id`,`separatorText`,`separatorColor`,`position`,`departmentName`,`groupName`,`groupType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShiftEntity entity) {
        // Indexes 1 to 18 follow the column list in createQuery one for one; reordering either
        // side without the other writes values into the wrong columns.
        statement.bindLong(1, entity.getShiftId());
        // String columns bound without a null check must be non-null, because the Android SQLite
        // binding rejects a null string with IllegalArgumentException.
        statement.bindString(2, entity.getShiftName());
        statement.bindString(3, entity.getLoginUsername());
        statement.bindString(4, entity.getDepartmentUsername());
        statement.bindLong(5, entity.getGroupId());
        statement.bindString(6, entity.getTimezone());
        // Dates and times are stored as the strings Converters produces; a null from the converter
        // becomes SQL NULL instead of reaching bindString.
        final String _tmp = Converters.fromLocalDate(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        final String _tmp_1 = Converters.fromOffsetDateTime(entity.getStartAt());
        if (_tmp_1 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_1);
        }
        final String _tmp_2 = Converters.fromOffsetDateTime(entity.getEndAt());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_2);
        }
        // SQLite has no boolean type, so canPage is stored as 1 or 0; the reads turn any non-zero
        // value back into true.
        final int _tmp_3 = entity.getCanPage() ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        statement.bindString(11, entity.getNotes());
        statement.bindLong(12, entity.getStaffId());
        // Separator text and colour may be null on the entity and are stored as NULL in that case,
        // the same way as the converted dates.
        if (entity.getSeparatorText() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSeparatorText());
        }
        if (entity.getSeparatorColor() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSeparatorColor());
        }
        statement.bindLong(15, entity.getPosition());
        statement.bindString(16, entity.getDepartmentName());
        statement.bindString(17, entity.getGroupName());
        statement.bindString(18, entity.getGroupType());
      }
    };
    this.__preparedStmtOfDeleteAllForLoginUsername = new SharedSQLiteStatement(__db) {
      @Override
      public @NonNull String createQuery() {
        // Removes every row for that login, across all groups and dates.
        final String _query = "DELETE FROM shifts_table WHERE loginUsername == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllForDepartmentUsername = new SharedSQLiteStatement(__db) {
      @Override
      public @NonNull String createQuery() {
        // Removes every row sharing that department, whichever login stored it.
        final String _query = "DELETE FROM shifts_table WHERE departmentUsername == ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public @NonNull String createQuery() {
        // No WHERE clause: empties the whole table for every login and department.
        final String _query = "DELETE FROM shifts_table";
        return _query;
      }
    };
  }

  // Writes the whole list in one transaction. If any bind or insert throws, endTransaction runs
  // without setTransactionSuccessful and none of the list is kept. An empty list commits an empty
  // transaction.
  @Override
  public void insertAll(final List<ShiftEntity> shifts) {
    // Fails fast when called from a coroutine context that inherited a suspending transaction but
    // is not on its thread, instead of running outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShiftEntity.insert(shifts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllForLoginUsername(final String loginUsername) {
    __db.assertNotSuspendingTransaction();
    // Bound after acquire and before the transaction; release sits in the outer finally so the
    // statement is returned even if the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForLoginUsername.acquire();
    // The argument must be non-null, since bindString rejects null.
    _stmt.bindString(1, loginUsername);
    try {
      __db.beginTransaction();
      try {
        // The count of removed rows that executeUpdateDelete returns is dropped; deleting nothing
        // is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllForLoginUsername.release(_stmt);
    }
  }

  @Override
  public void deleteAllForDepartmentUsername(final String departmentUsername) {
    // Same acquire, bind, transaction and release order as deleteAllForLoginUsername, keyed on
    // departmentUsername instead.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllForDepartmentUsername.acquire();
    _stmt.bindString(1, departmentUsername);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllForDepartmentUsername.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // Nothing to bind: the statement has no placeholders.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Blocks the calling thread and returns one group's shifts whose start or end lies inside the
  // window, each paired with its staff row.
  @Override
  public List<ShiftAndStaff> getShifts(final long groupId, final String startTime,
      final String endTime) {
    // Both bounds are inclusive and every side goes through datetime(), which turns a trailing
    // offset into UTC before comparing. A stored startAt of 09:00+02:00 therefore compares as
    // 07:00. A bound string datetime() cannot parse becomes NULL, and then no row matches.
    // DISTINCT only drops rows that are identical in every column.
    final String _sql = "SELECT DISTINCT * FROM shifts_table WHERE ((datetime(startAt) BETWEEN datetime(?) AND datetime(?)) OR (datetime(endAt) BETWEEN datetime(?) AND datetime(?))) AND groupId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // Placeholders 1 and 2 bound the startAt test and 3 and 4 the endAt test, so each bound is
    // bound twice; 5 is the group.
    _statement.bindString(1, startTime);
    _statement.bindString(2, endTime);
    _statement.bindString(3, startTime);
    _statement.bindString(4, endTime);
    _statement.bindLong(5, groupId);
    __db.assertNotSuspendingTransaction();
    // The transaction keeps the shift query and the staff lookup on one consistent state;
    // endTransaction in the outer finally runs only after the cursor is closed.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        // Column positions are looked up by name once; a missing column throws
        // IllegalArgumentException before any row is read.
        final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_id");
        final int _cursorIndexOfShiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftName");
        final int _cursorIndexOfLoginUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUsername");
        final int _cursorIndexOfDepartmentUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentUsername");
        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_date");
        final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
        final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
        final int _cursorIndexOfCanPage = CursorUtil.getColumnIndexOrThrow(_cursor, "canPage");
        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
        final int _cursorIndexOfStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_staff_id");
        final int _cursorIndexOfSeparatorText = CursorUtil.getColumnIndexOrThrow(_cursor, "separatorText");
        final int _cursorIndexOfSeparatorColor = CursorUtil.getColumnIndexOrThrow(_cursor, "separatorColor");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
        final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentName");
        final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
        final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
        // First pass stores each owner_staff_id as a key with a null value, so twenty shifts owned
        // by three people give three keys and one staff lookup.
        final LongSparseArray<StaffEntity> _collectionStaff = new LongSparseArray<StaffEntity>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfStaffId);
          _collectionStaff.put(_tmpKey, null);
        }
        // Rewinds to before the first row; without it the second loop's first moveToNext would
        // return false and the result would be empty.
        _cursor.moveToPosition(-1);
        // Replaces the null values with the StaffEntity rows that exist; keys with no staff row
        // stay null.
        __fetchRelationshipstaffTableAscomExampleRoomStaffEntity(_collectionStaff);
        // Sized from the row count, since each cursor row yields one result element.
        final List<ShiftAndStaff> _result = new ArrayList<ShiftAndStaff>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ShiftEntity _item_1;
          final long _tmpShiftId;
          _tmpShiftId = _cursor.getLong(_cursorIndexOfShiftId);
          final String _tmpShiftName;
          _tmpShiftName = _cursor.getString(_cursorIndexOfShiftName);
          final String _tmpLoginUsername;
          _tmpLoginUsername = _cursor.getString(_cursorIndexOfLoginUsername);
          final String _tmpDepartmentUsername;
          _tmpDepartmentUsername = _cursor.getString(_cursorIndexOfDepartmentUsername);
          final long _tmpGroupId;
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
          final String _tmpTimezone;
          _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
          final LocalDate _tmpDate;
          final String _tmp;
          // A NULL shift_date, or one Converters.toLocalDate returns null for, aborts the whole
          // read with IllegalStateException; the transaction then ends unsuccessfully and nothing
          // is returned.
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfDate);
          }
          final LocalDate _tmp_1 = Converters.toLocalDate(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
          } else {
            _tmpDate = _tmp_1;
          }
          final OffsetDateTime _tmpStartAt;
          final String _tmp_2;
          // startAt and endAt follow the same rule: one unconvertible row makes the call throw
          // rather than skip that row.
          if (_cursor.isNull(_cursorIndexOfStartAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfStartAt);
          }
          final OffsetDateTime _tmp_3 = Converters.toOffsetDateTime(_tmp_2);
          if (_tmp_3 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
          } else {
            _tmpStartAt = _tmp_3;
          }
          final OffsetDateTime _tmpEndAt;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfEndAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfEndAt);
          }
          final OffsetDateTime _tmp_5 = Converters.toOffsetDateTime(_tmp_4);
          if (_tmp_5 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
          } else {
            _tmpEndAt = _tmp_5;
          }
          final boolean _tmpCanPage;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfCanPage);
          // Any non-zero stored value reads as true.
          _tmpCanPage = _tmp_6 != 0;
          final String _tmpNotes;
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          final long _tmpStaffId;
          _tmpStaffId = _cursor.getLong(_cursorIndexOfStaffId);
          final String _tmpSeparatorText;
          if (_cursor.isNull(_cursorIndexOfSeparatorText)) {
            _tmpSeparatorText = null;
          } else {
            _tmpSeparatorText = _cursor.getString(_cursorIndexOfSeparatorText);
          }
          final String _tmpSeparatorColor;
          if (_cursor.isNull(_cursorIndexOfSeparatorColor)) {
            _tmpSeparatorColor = null;
          } else {
            _tmpSeparatorColor = _cursor.getString(_cursorIndexOfSeparatorColor);
          }
          final long _tmpPosition;
          _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
          final String _tmpDepartmentName;
          _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
          final String _tmpGroupName;
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
          final String _tmpGroupType;
          _tmpGroupType = _cursor.getString(_cursorIndexOfGroupType);
          _item_1 = new ShiftEntity(_tmpShiftId,_tmpShiftName,_tmpLoginUsername,_tmpDepartmentUsername,_tmpGroupId,_tmpTimezone,_tmpDate,_tmpStartAt,_tmpEndAt,_tmpCanPage,_tmpNotes,_tmpStaffId,_tmpSeparatorText,_tmpSeparatorColor,_tmpPosition,_tmpDepartmentName,_tmpGroupName,_tmpGroupType);
          final StaffEntity _item_2;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfStaffId);
          // Gets the StaffEntity the fetch placed for this owner, or null if staff_table had no
          // such row; the pair is still added, so callers must handle a null staff.
          _item_2 = _collectionStaff.get(_tmpKey_1);
          _result.add(new ShiftAndStaff(_item_1,_item_2));
        }
        // Nothing was written, so marking success only lets endTransaction commit instead of
        // rolling back; it is reached only after every row converted.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Cursor and query object are released whether the loop finished or threw; the query
        // object goes back to Room's pool and must not be touched afterwards.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Same read as getShifts, but selecting one group's shifts by shift_date rather than by time
  // window.
  @Override
  public List<ShiftAndStaff> getShiftsForDate(final long groupId, final String date) {
    // datetime() normalises both sides to the form YYYY-MM-DD HH:MM:SS, so a date-only value
    // equals the same date at 00:00:00. If either side cannot be parsed it yields NULL and the row
    // does not match.
    final String _sql = "SELECT DISTINCT * FROM shifts_table WHERE datetime(shift_date) == datetime(?) AND groupId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // date is placeholder 1 and groupId placeholder 2, in the order they appear in the SQL.
    _statement.bindString(1, date);
    _statement.bindLong(2, groupId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same two-pass walk as getShifts: collect owner keys, fetch staff, rewind, build the pairs.
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_id");
        final int _cursorIndexOfShiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftName");
        final int _cursorIndexOfLoginUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUsername");
        final int _cursorIndexOfDepartmentUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentUsername");
        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_date");
        final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
        final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
        final int _cursorIndexOfCanPage = CursorUtil.getColumnIndexOrThrow(_cursor, "canPage");
        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
        final int _cursorIndexOfStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_staff_id");
        final int _cursorIndexOfSeparatorText = CursorUtil.getColumnIndexOrThrow(_cursor, "separatorText");
        final int _cursorIndexOfSeparatorColor = CursorUtil.getColumnIndexOrThrow(_cursor, "separatorColor");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
        final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentName");
        final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
        final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
        // Duplicate owners collapse to one key, so each person is loaded once however many shifts
        // they own that day.
        final LongSparseArray<StaffEntity> _collectionStaff = new LongSparseArray<StaffEntity>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfStaffId);
          _collectionStaff.put(_tmpKey, null);
        }
        // Without this rewind the building loop below would see no rows.
        _cursor.moveToPosition(-1);
        __fetchRelationshipstaffTableAscomExampleRoomStaffEntity(_collectionStaff);
        final List<ShiftAndStaff> _result = new ArrayList<ShiftAndStaff>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ShiftEntity _item_1;
          final long _tmpShiftId;
          _tmpShiftId = _cursor.getLong(_cursorIndexOfShiftId);
          final String _tmpShiftName;
          _tmpShiftName = _cursor.getString(_cursorIndexOfShiftName);
          final String _tmpLoginUsername;
          _tmpLoginUsername = _cursor.getString(_cursorIndexOfLoginUsername);
          final String _tmpDepartmentUsername;
          _tmpDepartmentUsername = _cursor.getString(_cursorIndexOfDepartmentUsername);
          final long _tmpGroupId;
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
          final String _tmpTimezone;
          _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
          final LocalDate _tmpDate;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfDate);
          }
          // A missing or unconvertible date or time throws IllegalStateException here too, so one
          // bad row fails the whole day's read.
          final LocalDate _tmp_1 = Converters.toLocalDate(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
          } else {
            _tmpDate = _tmp_1;
          }
          final OffsetDateTime _tmpStartAt;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfStartAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfStartAt);
          }
          final OffsetDateTime _tmp_3 = Converters.toOffsetDateTime(_tmp_2);
          if (_tmp_3 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
          } else {
            _tmpStartAt = _tmp_3;
          }
          final OffsetDateTime _tmpEndAt;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfEndAt)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfEndAt);
          }
          final OffsetDateTime _tmp_5 = Converters.toOffsetDateTime(_tmp_4);
          if (_tmp_5 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
          } else {
            _tmpEndAt = _tmp_5;
          }
          final boolean _tmpCanPage;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfCanPage);
          _tmpCanPage = _tmp_6 != 0;
          final String _tmpNotes;
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          final long _tmpStaffId;
          _tmpStaffId = _cursor.getLong(_cursorIndexOfStaffId);
          final String _tmpSeparatorText;
          if (_cursor.isNull(_cursorIndexOfSeparatorText)) {
            _tmpSeparatorText = null;
          } else {
            _tmpSeparatorText = _cursor.getString(_cursorIndexOfSeparatorText);
          }
          final String _tmpSeparatorColor;
          if (_cursor.isNull(_cursorIndexOfSeparatorColor)) {
            _tmpSeparatorColor = null;
          } else {
            _tmpSeparatorColor = _cursor.getString(_cursorIndexOfSeparatorColor);
          }
          final long _tmpPosition;
          _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
          final String _tmpDepartmentName;
          _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
          final String _tmpGroupName;
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
          final String _tmpGroupType;
          _tmpGroupType = _cursor.getString(_cursorIndexOfGroupType);
          _item_1 = new ShiftEntity(_tmpShiftId,_tmpShiftName,_tmpLoginUsername,_tmpDepartmentUsername,_tmpGroupId,_tmpTimezone,_tmpDate,_tmpStartAt,_tmpEndAt,_tmpCanPage,_tmpNotes,_tmpStaffId,_tmpSeparatorText,_tmpSeparatorColor,_tmpPosition,_tmpDepartmentName,_tmpGroupName,_tmpGroupType);
          final StaffEntity _item_2;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfStaffId);
          // Null when the owner has no staff_table row.
          _item_2 = _collectionStaff.get(_tmpKey_1);
          _result.add(new ShiftAndStaff(_item_1,_item_2));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Same window query as getShifts, returned as a Flow: nothing runs until it is collected, and
  // then the callable reruns whenever Room reports a change to staff_table or shifts_table.
  @Override
  public Flow<List<ShiftAndStaff>> streamShifts(final long groupId, final String startTime,
      final String endTime) {
    final String _sql = "SELECT DISTINCT * FROM shifts_table WHERE ((datetime(startAt) BETWEEN datetime(?) AND datetime(?)) OR (datetime(endAt) BETWEEN datetime(?) AND datetime(?))) AND groupId == ?";
    // Bound once at call time, so every emission of the flow uses the same window and group;
    // another window needs another call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    _statement.bindString(1, startTime);
    _statement.bindString(2, endTime);
    _statement.bindString(3, startTime);
    _statement.bindString(4, endTime);
    _statement.bindLong(5, groupId);
    // staff_table is observed as well because an edit to a staff row changes the paired
    // StaffEntity even when no shift changed; the true argument asks Room to run the callable in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"staff_table","shifts_table"}, new Callable<List<ShiftAndStaff>>() {
      @Override
      public @NonNull List<ShiftAndStaff> call() {
        // Opens its own transaction on each rerun so the staff lookup matches the shift rows of
        // this emission.
        __db.beginTransaction();
        try {
          // Every rerun queries with the same statement object, which is why only the cursor is
          // closed below.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_id");
            final int _cursorIndexOfShiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftName");
            final int _cursorIndexOfLoginUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUsername");
            final int _cursorIndexOfDepartmentUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentUsername");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_date");
            final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
            final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
            final int _cursorIndexOfCanPage = CursorUtil.getColumnIndexOrThrow(_cursor, "canPage");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            final int _cursorIndexOfStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_staff_id");
            final int _cursorIndexOfSeparatorText = CursorUtil.getColumnIndexOrThrow(_cursor, "separatorText");
            final int _cursorIndexOfSeparatorColor = CursorUtil.getColumnIndexOrThrow(_cursor, "separatorColor");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentName");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
            final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
            // Rebuilt on each emission, so staff rows changed since the last run are picked up.
            final LongSparseArray<StaffEntity> _collectionStaff = new LongSparseArray<StaffEntity>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfStaffId);
              _collectionStaff.put(_tmpKey, null);
            }
            // Rewinds before the building loop, as in getShifts.
            _cursor.moveToPosition(-1);
            __fetchRelationshipstaffTableAscomExampleRoomStaffEntity(_collectionStaff);
            final List<ShiftAndStaff> _result = new ArrayList<ShiftAndStaff>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ShiftEntity _item_1;
              final long _tmpShiftId;
              _tmpShiftId = _cursor.getLong(_cursorIndexOfShiftId);
              final String _tmpShiftName;
              _tmpShiftName = _cursor.getString(_cursorIndexOfShiftName);
              final String _tmpLoginUsername;
              _tmpLoginUsername = _cursor.getString(_cursorIndexOfLoginUsername);
              final String _tmpDepartmentUsername;
              _tmpDepartmentUsername = _cursor.getString(_cursorIndexOfDepartmentUsername);
              final long _tmpGroupId;
              _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
              final String _tmpTimezone;
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
              final LocalDate _tmpDate;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDate);
              }
              final LocalDate _tmp_1 = Converters.toLocalDate(_tmp);
              // A row that fails conversion throws out of call, which ends the flow with that
              // exception for its collector.
              if (_tmp_1 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
              } else {
                _tmpDate = _tmp_1;
              }
              final OffsetDateTime _tmpStartAt;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfStartAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfStartAt);
              }
              final OffsetDateTime _tmp_3 = Converters.toOffsetDateTime(_tmp_2);
              if (_tmp_3 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
              } else {
                _tmpStartAt = _tmp_3;
              }
              final OffsetDateTime _tmpEndAt;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfEndAt)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfEndAt);
              }
              final OffsetDateTime _tmp_5 = Converters.toOffsetDateTime(_tmp_4);
              if (_tmp_5 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
              } else {
                _tmpEndAt = _tmp_5;
              }
              final boolean _tmpCanPage;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfCanPage);
              _tmpCanPage = _tmp_6 != 0;
              final String _tmpNotes;
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
              final long _tmpStaffId;
              _tmpStaffId = _cursor.getLong(_cursorIndexOfStaffId);
              final String _tmpSeparatorText;
              if (_cursor.isNull(_cursorIndexOfSeparatorText)) {
                _tmpSeparatorText = null;
              } else {
                _tmpSeparatorText = _cursor.getString(_cursorIndexOfSeparatorText);
              }
              final String _tmpSeparatorColor;
              if (_cursor.isNull(_cursorIndexOfSeparatorColor)) {
                _tmpSeparatorColor = null;
              } else {
                _tmpSeparatorColor = _cursor.getString(_cursorIndexOfSeparatorColor);
              }
              final long _tmpPosition;
              _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
              final String _tmpDepartmentName;
              _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
              final String _tmpGroupName;
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
              final String _tmpGroupType;
              _tmpGroupType = _cursor.getString(_cursorIndexOfGroupType);
              _item_1 = new ShiftEntity(_tmpShiftId,_tmpShiftName,_tmpLoginUsername,_tmpDepartmentUsername,_tmpGroupId,_tmpTimezone,_tmpDate,_tmpStartAt,_tmpEndAt,_tmpCanPage,_tmpNotes,_tmpStaffId,_tmpSeparatorText,_tmpSeparatorColor,_tmpPosition,_tmpDepartmentName,_tmpGroupName,_tmpGroupType);
              final StaffEntity _item_2;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfStaffId);
              // Null when the owner has no staff_table row.
              _item_2 = _collectionStaff.get(_tmpKey_1);
              _result.add(new ShiftAndStaff(_item_1,_item_2));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The statement stays alive here because the flow may run it again.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The statement goes back to Room's pool only when this callable is finalised by the garbage
      // collector, since the flow may rerun the query until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Fills, in place, each key of _map that has a staff_table row with its StaffEntity; keys
  // without a row keep their null value, and no key is added or removed.
  private void __fetchRelationshipstaffTableAscomExampleRoomStaffEntity(
      @NonNull final LongSparseArray<StaffEntity> _map) {
    // An empty map would build IN () with no values, so it returns without querying.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for a single query: load them chunk by chunk.
    if (_map.size() > 999) {
      // 999 matches SQLite's long-standing default cap on bound parameters per statement.
      // RelationUtil splits the keys into smaller maps, each call below fills one through the
      // single-query path, and the results are copied back into _map.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (chunk) -> {
        __fetchRelationshipstaffTableAscomExampleRoomStaffEntity(chunk);
        return Unit.INSTANCE;
      });
      return;
    }
    // The column order in this SELECT fixes the hard-coded indexes 0 to 10 below; changing one
    // means changing the other.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `staff_id`,`name`,`email`,`pager`,`phone`,`type`,`userUuid`,`userName`,`profileUrl`,`profilePhoto`,`canMessage` FROM `staff_table` WHERE `staff_id` IN (");
    final int _inputSize = _map.size();
    // Writes one comma-separated placeholder per key: three keys give IN (?,?,?) and three bound
    // arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQL placeholders count from 1 while keyAt counts from 0, hence the separate counter.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Opens no transaction itself; each read in this class holds one before calling here.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // A result without a staff_id column leaves every value null rather than throwing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "staff_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions hold only because the SELECT lists the columns explicitly in this
      // order.
      final int _cursorIndexOfStaffId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfEmail = 2;
      final int _cursorIndexOfPager = 3;
      final int _cursorIndexOfPhone = 4;
      final int _cursorIndexOfType = 5;
      final int _cursorIndexOfUserUuid = 6;
      final int _cursorIndexOfUserName = 7;
      final int _cursorIndexOfProfileUrl = 8;
      final int _cursorIndexOfProfilePhoto = 9;
      final int _cursorIndexOfCanMessage = 10;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The IN filter already limits rows to requested keys; the check also keeps the map's key
        // set from growing.
        if (_map.containsKey(_tmpKey)) {
          final StaffEntity _item_1;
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
          // Same 0/1 storage as canPage: any non-zero value reads as true.
          _tmpCanMessage = _tmp != 0;
          _item_1 = new StaffEntity(_tmpStaffId,_tmpName,_tmpEmail,_tmpPager,_tmpPhone,_tmpType,_tmpUserUuid,_tmpUserName,_tmpProfileUrl,_tmpProfilePhoto,_tmpCanMessage);
          // Overwrites the null placeholder for this key; a staff_id repeated in the result would
          // leave the last row's entity.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Empty because Converters is called through static methods here, so the database needs no
  // converter instances registered for this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
