/*
 * Stores followed shifts in followed_shifts_table and reads them back, pairing each shift row with
 * the color row and staff row that share its owner_staff_id. insertAll upserts a batch inside one
 * transaction, and clear empties the table. Reads select shifts whose start or end falls inside a
 * date-time window, filtered by group id or by login username. They return either a single list or
 * a Flow that re-runs whenever the shift, staff or color tables change. Each read runs in one
 * transaction: it scans the cursor once to collect staff ids, loads the related colors and staff
 * with IN queries, rewinds, and then builds the result objects.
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
import com.pelrerel.amiondroid.sources.room.entity.ColorEntity;
import com.pelrerel.amiondroid.sources.room.entity.FollowedShiftEntity;
import com.pelrerel.amiondroid.sources.room.entity.FollowedShiftWithStaffAndColor;
import com.pelrerel.amiondroid.sources.room.entity.StaffEntity;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;


/**
 * Holds one database handle plus two statements that are built once in the constructor and reused
 * by every call. No other state is kept between calls.
 */
public final class FollowedShiftDao_Impl implements FollowedShiftDao {
    /**
     * Every query and transaction in this class runs against this database. The insertion adapter
     * and the delete statement are built on it as well.
     */
    private final RoomDatabase __db;
    /**
     * Binds one FollowedShiftEntity into the upsert statement. insertAll hands it the whole list.
     */
    private final EntityInsertionAdapter<FollowedShiftEntity> __insertionAdapterOfFollowedShiftEntity;
    /**
     * Shared delete statement used by clear. It must be acquired before each use and released
     * afterwards so it can be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public FollowedShiftDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFollowedShiftEntity = new EntityInsertionAdapter<FollowedShiftEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE means a new row that conflicts with an existing key replaces the old
                // row instead of failing, so re-inserting the same shift acts as an update. The
                // fifteen placeholders are filled by position in bind below.
                return "INSERT OR REPLACE INTO `followed_shifts_table` (`shift_id`,`shiftName`,`loginUsername`,`departmentUsername`,`departmentName`,`groupId`,`shift_date`,`startAt`,`endAt`,`canPage`,`notes`,`owner_staff_id`,`groupName`,`timezone`,`groupType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull FollowedShiftEntity value) {
                stmt.bindLong(1, value.getShiftId());
                stmt.bindString(2, value.getShiftName());
                stmt.bindString(3, value.getLoginUsername());
                stmt.bindString(4, value.getDepartmentUsername());
                stmt.bindString(5, value.getDepartmentName());
                stmt.bindLong(6, value.getGroupId());
                // The date and the two timestamps are turned into text by Converters. A null from
                // the converter is written as SQL NULL instead of being passed to bindString.
                String _tmp = Converters.fromLocalDate(value.getDate());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                String _tmp_1 = Converters.fromOffsetDateTime(value.getStartAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
                String _tmp_2 = Converters.fromOffsetDateTime(value.getEndAt());
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_2);
                }
                // Booleans are stored as 1 or 0. The readers below treat any nonzero value as
                // true.
                final int _tmp_3 = value.getCanPage() ? 1 : 0;
                stmt.bindLong(10, _tmp_3);
                stmt.bindString(11, value.getNotes());
                // getStaffId fills owner_staff_id. The relation loaders later use this key to find
                // the shift's color and staff rows.
                stmt.bindLong(12, value.getStaffId());
                stmt.bindString(13, value.getGroupName());
                stmt.bindString(14, value.getTimezone());
                stmt.bindString(15, value.getGroupType());
            }
        };
        // Deletes every shift row, since there is no WHERE clause. Rows in colors_table and
        // staff_table are not touched by this statement.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM followed_shifts_table";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final List<FollowedShiftEntity> shifts) {
        // Fails fast when this blocking call is made inside a suspending transaction, before any
        // database work starts.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Loops over the list, binding each entity through bind above and executing the same
            // compiled statement for each one.
            this.__insertionAdapterOfFollowedShiftEntity.insert(shifts);
            // Marks the transaction for commit only after every insert has succeeded. An exception
            // thrown earlier skips this line and the batch is rolled back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the outer finally. This
        // returns it to the shared slot even if the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
        try {
            this.__db.beginTransaction();
            try {
                // The delete runs inside its own transaction, so it is either fully applied or
                // rolled back.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public Flow<List<FollowedShiftWithStaffAndColor>> streamShifts(final long groupId, final String fromDate,
            final String toDate) {
        // Both columns and arguments are wrapped in SQLite's datetime(), so normalized date-time
        // values are compared rather than raw text. A string that datetime() cannot parse gives
        // NULL, and that side of the OR fails. BETWEEN includes both ends. Example: with a window
        // of 10:00 to 12:00, a shift with startAt 09:00 and endAt 10:00 still matches through the
        // endAt test.
        final String _sql = "SELECT DISTINCT * FROM followed_shifts_table WHERE ((datetime(startAt) BETWEEN datetime(?) AND datetime(?)) OR (datetime(endAt) BETWEEN datetime(?) AND datetime(?))) AND groupId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // Each window bound appears twice in the SQL, once for startAt and once for endAt. So
        // fromDate goes to slots 1 and 3, toDate to slots 2 and 4, and groupId to slot 5.
        _statement.bindString(_argIndex, fromDate);
        _argIndex = 2;
        _statement.bindString(_argIndex, toDate);
        _argIndex = 3;
        _statement.bindString(_argIndex, fromDate);
        _argIndex = 4;
        _statement.bindString(_argIndex, toDate);
        _argIndex = 5;
        _statement.bindLong(_argIndex, groupId);
        // The statement is bound once here and reused for every re-run of call. That is why it is
        // released in finalize rather than after each query.
        return CoroutinesRoom.createFlow(this.__db, true, new String[] { "colors_table", "staff_table", "followed_shifts_table" },
                new Callable<List<FollowedShiftWithStaffAndColor>>() {
            @Override
            @NonNull
            public List<FollowedShiftWithStaffAndColor> call() {
                // One transaction spans the shift query and both relation queries. The shifts and
                // their staff and color rows therefore come from the same state of the database.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        // Column indexes are looked up by name once per run. getColumnIndexOrThrow
                        // throws if a column is missing from the result.
                        final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_id");
                        final int _cursorIndexOfShiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftName");
                        final int _cursorIndexOfLoginUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUsername");
                        final int _cursorIndexOfDepartmentUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentUsername");
                        final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentName");
                        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_date");
                        final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
                        final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
                        final int _cursorIndexOfCanPage = CursorUtil.getColumnIndexOrThrow(_cursor, "canPage");
                        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                        final int _cursorIndexOfStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_staff_id");
                        final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
                        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
                        final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
                        // Both maps are keyed by owner_staff_id. Their values start as null and
                        // are filled in by the relation loaders.
                        final LongSparseArray colors = new LongSparseArray();
                        final LongSparseArray staff = new LongSparseArray();
                        // This first pass only collects keys, and duplicate staff ids collapse.
                        // Example: rows with staff ids 7, 7 and 9 give two keys, so each later IN
                        // list holds two placeholders.
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfStaffId);
                            colors.put(_tmpKey, null);
                            staff.put(_tmpKey, null);
                        }
                        // Rewinds to before the first row so that the next moveToNext lands on row
                        // 0 for the second pass.
                        _cursor.moveToPosition(-1);
                        // Both fetches must run before the second pass, which reads the loaded
                        // values out of the maps.
                        runColorFetch(colors);
                        runStaffFetch(staff);
                        // The list is pre-sized to the row count, and results keep cursor order.
                        final List<FollowedShiftWithStaffAndColor> _result = new ArrayList<FollowedShiftWithStaffAndColor>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final FollowedShiftWithStaffAndColor _item;
                            final FollowedShiftEntity _tmpFollowedShift;
                            final long _tmpShiftId;
                            _tmpShiftId = _cursor.getLong(_cursorIndexOfShiftId);
                            final String _tmpShiftName;
                            _tmpShiftName = _cursor.getString(_cursorIndexOfShiftName);
                            final String _tmpLoginUsername;
                            _tmpLoginUsername = _cursor.getString(_cursorIndexOfLoginUsername);
                            final String _tmpDepartmentUsername;
                            _tmpDepartmentUsername = _cursor.getString(_cursorIndexOfDepartmentUsername);
                            final String _tmpDepartmentName;
                            _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
                            final long _tmpGroupId;
                            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                            final LocalDate _tmpDate;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfDate)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfDate);
                            }
                            // A NULL shift_date, or text the converter maps to null, aborts the
                            // whole run with IllegalStateException. The transaction then ends
                            // without commit, and in the Flow the error goes to the collector.
                            _tmpDate = Converters.toLocalDate(_tmp);
                            if (_tmpDate == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                            }
                            final OffsetDateTime _tmpStartAt;
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfStartAt)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfStartAt);
                            }
                            _tmpStartAt = Converters.toOffsetDateTime(_tmp_1);
                            if (_tmpStartAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                            }
                            final OffsetDateTime _tmpEndAt;
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfEndAt)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfEndAt);
                            }
                            _tmpEndAt = Converters.toOffsetDateTime(_tmp_2);
                            if (_tmpEndAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                            }
                            final boolean _tmpCanPage;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfCanPage);
                            // Any nonzero stored value reads as true, matching the 1 or 0 written
                            // by bind.
                            _tmpCanPage = _tmp_3 != 0;
                            final String _tmpNotes;
                            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                            final long _tmpStaffId;
                            _tmpStaffId = _cursor.getLong(_cursorIndexOfStaffId);
                            final String _tmpGroupName;
                            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                            final String _tmpTimezone;
                            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                            final String _tmpGroupType;
                            _tmpGroupType = _cursor.getString(_cursorIndexOfGroupType);
                            // Arguments follow the FollowedShiftEntity constructor order. In the
                            // entity, owner_staff_id arrives as the staff id and shift_date as the
                            // date.
                            _tmpFollowedShift = new FollowedShiftEntity(_tmpShiftId, _tmpShiftName, _tmpLoginUsername, _tmpDepartmentUsername, _tmpDepartmentName, _tmpGroupId, _tmpDate, _tmpStartAt, _tmpEndAt, _tmpCanPage, _tmpNotes, _tmpStaffId, _tmpGroupName, _tmpTimezone, _tmpGroupType);
                            final ColorEntity _tmpColorsItem;
                            final long _tmpKey_1;
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfStaffId);
                            // Null when no color row had this staff id. The shift is still
                            // returned, with a null color.
                            _tmpColorsItem = (ColorEntity) colors.get(_tmpKey_1);
                            final StaffEntity _tmpStaffItem;
                            final long _tmpKey_2;
                            _tmpKey_2 = _cursor.getLong(_cursorIndexOfStaffId);
                            // Null when staff_table has no row with this id. The item is still
                            // built.
                            _tmpStaffItem = (StaffEntity) staff.get(_tmpKey_2);
                            // Color and staff are both looked up by the shift's owner_staff_id.
                            // Every shift owned by the same staff member therefore gets the same
                            // color.
                            _item = new FollowedShiftWithStaffAndColor(_tmpFollowedShift, _tmpColorsItem, _tmpStaffItem);
                            _result.add(_item);
                        }
                        // Marked successful only after every row has been built. An exception
                        // during the loop leaves the transaction uncommitted.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // Releases the bound statement back to RoomSQLiteQuery's pool once the callable is
            // garbage-collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<List<FollowedShiftWithStaffAndColor>> streamShifts(final String loginUsername,
            final String fromDate, final String toDate) {
        final String _sql = "SELECT DISTINCT * FROM followed_shifts_table WHERE ((datetime(startAt) BETWEEN datetime(?) AND datetime(?)) OR (datetime(endAt) BETWEEN datetime(?) AND datetime(?))) AND loginUsername == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        _statement.bindString(_argIndex, fromDate);
        _argIndex = 2;
        _statement.bindString(_argIndex, toDate);
        _argIndex = 3;
        _statement.bindString(_argIndex, fromDate);
        _argIndex = 4;
        _statement.bindString(_argIndex, toDate);
        _argIndex = 5;
        _statement.bindString(_argIndex, loginUsername);
        // Observes the same three tables as the group-id stream, so edits to staff or colors also
        // re-emit this list.
        return CoroutinesRoom.createFlow(this.__db, true, new String[] { "colors_table", "staff_table", "followed_shifts_table" },
                new Callable<List<FollowedShiftWithStaffAndColor>>() {
            @Override
            @NonNull
            public List<FollowedShiftWithStaffAndColor> call() {
                // As in the other stream, the key scan, the relation loads and the row building
                // all share one transaction.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_id");
                        final int _cursorIndexOfShiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftName");
                        final int _cursorIndexOfLoginUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUsername");
                        final int _cursorIndexOfDepartmentUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentUsername");
                        final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentName");
                        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_date");
                        final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
                        final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
                        final int _cursorIndexOfCanPage = CursorUtil.getColumnIndexOrThrow(_cursor, "canPage");
                        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                        final int _cursorIndexOfStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_staff_id");
                        final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
                        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
                        final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
                        final LongSparseArray colors = new LongSparseArray();
                        final LongSparseArray staff = new LongSparseArray();
                        while (_cursor.moveToNext()) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfStaffId);
                            colors.put(_tmpKey, null);
                            staff.put(_tmpKey, null);
                        }
                        // Without this rewind, the cursor would still sit past the last row after
                        // the key scan. The building loop would then never run and the list would
                        // come back empty.
                        _cursor.moveToPosition(-1);
                        runColorFetch(colors);
                        runStaffFetch(staff);
                        final List<FollowedShiftWithStaffAndColor> _result = new ArrayList<FollowedShiftWithStaffAndColor>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final FollowedShiftWithStaffAndColor _item;
                            final FollowedShiftEntity _tmpFollowedShift;
                            final long _tmpShiftId;
                            _tmpShiftId = _cursor.getLong(_cursorIndexOfShiftId);
                            final String _tmpShiftName;
                            _tmpShiftName = _cursor.getString(_cursorIndexOfShiftName);
                            final String _tmpLoginUsername;
                            _tmpLoginUsername = _cursor.getString(_cursorIndexOfLoginUsername);
                            final String _tmpDepartmentUsername;
                            _tmpDepartmentUsername = _cursor.getString(_cursorIndexOfDepartmentUsername);
                            final String _tmpDepartmentName;
                            _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
                            final long _tmpGroupId;
                            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                            final LocalDate _tmpDate;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfDate)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfDate);
                            }
                            _tmpDate = Converters.toLocalDate(_tmp);
                            if (_tmpDate == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                            }
                            final OffsetDateTime _tmpStartAt;
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfStartAt)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfStartAt);
                            }
                            _tmpStartAt = Converters.toOffsetDateTime(_tmp_1);
                            if (_tmpStartAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                            }
                            final OffsetDateTime _tmpEndAt;
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfEndAt)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfEndAt);
                            }
                            _tmpEndAt = Converters.toOffsetDateTime(_tmp_2);
                            if (_tmpEndAt == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                            }
                            final boolean _tmpCanPage;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfCanPage);
                            _tmpCanPage = _tmp_3 != 0;
                            final String _tmpNotes;
                            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                            final long _tmpStaffId;
                            _tmpStaffId = _cursor.getLong(_cursorIndexOfStaffId);
                            final String _tmpGroupName;
                            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                            final String _tmpTimezone;
                            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                            final String _tmpGroupType;
                            _tmpGroupType = _cursor.getString(_cursorIndexOfGroupType);
                            _tmpFollowedShift = new FollowedShiftEntity(_tmpShiftId, _tmpShiftName, _tmpLoginUsername, _tmpDepartmentUsername, _tmpDepartmentName, _tmpGroupId, _tmpDate, _tmpStartAt, _tmpEndAt, _tmpCanPage, _tmpNotes, _tmpStaffId, _tmpGroupName, _tmpTimezone, _tmpGroupType);
                            final ColorEntity _tmpColorsItem;
                            final long _tmpKey_1;
                            _tmpKey_1 = _cursor.getLong(_cursorIndexOfStaffId);
                            _tmpColorsItem = (ColorEntity) colors.get(_tmpKey_1);
                            final StaffEntity _tmpStaffItem;
                            final long _tmpKey_2;
                            _tmpKey_2 = _cursor.getLong(_cursorIndexOfStaffId);
                            _tmpStaffItem = (StaffEntity) staff.get(_tmpKey_2);
                            _item = new FollowedShiftWithStaffAndColor(_tmpFollowedShift, _tmpColorsItem, _tmpStaffItem);
                            _result.add(_item);
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<FollowedShiftWithStaffAndColor> getShifts(final long groupId, final String fromDate,
            final String toDate) {
        final String _sql = "SELECT DISTINCT * FROM followed_shifts_table WHERE ((datetime(startAt) BETWEEN datetime(?) AND datetime(?)) OR (datetime(endAt) BETWEEN datetime(?) AND datetime(?))) AND groupId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        _statement.bindString(_argIndex, fromDate);
        _argIndex = 2;
        _statement.bindString(_argIndex, toDate);
        _argIndex = 3;
        _statement.bindString(_argIndex, fromDate);
        _argIndex = 4;
        _statement.bindString(_argIndex, toDate);
        _argIndex = 5;
        _statement.bindLong(_argIndex, groupId);
        // Rejects a blocking call made inside a suspending transaction before the transaction
        // opens.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(this.__db, _statement, true);
            try {
                final int _cursorIndexOfShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_id");
                final int _cursorIndexOfShiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftName");
                final int _cursorIndexOfLoginUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUsername");
                final int _cursorIndexOfDepartmentUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentUsername");
                final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentName");
                final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
                final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_date");
                final int _cursorIndexOfStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startAt");
                final int _cursorIndexOfEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endAt");
                final int _cursorIndexOfCanPage = CursorUtil.getColumnIndexOrThrow(_cursor, "canPage");
                final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
                final int _cursorIndexOfStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_staff_id");
                final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
                final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
                final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
                // Uses the same two-pass scheme as the streams: collect the staff ids, load the
                // relations, rewind, then build the items.
                final LongSparseArray colors = new LongSparseArray();
                final LongSparseArray staff = new LongSparseArray();
                while (_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfStaffId);
                    colors.put(_tmpKey, null);
                    staff.put(_tmpKey, null);
                }
                _cursor.moveToPosition(-1);
                runColorFetch(colors);
                runStaffFetch(staff);
                final List<FollowedShiftWithStaffAndColor> _result = new ArrayList<FollowedShiftWithStaffAndColor>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final FollowedShiftWithStaffAndColor _item;
                    final FollowedShiftEntity _tmpFollowedShift;
                    final long _tmpShiftId;
                    _tmpShiftId = _cursor.getLong(_cursorIndexOfShiftId);
                    final String _tmpShiftName;
                    _tmpShiftName = _cursor.getString(_cursorIndexOfShiftName);
                    final String _tmpLoginUsername;
                    _tmpLoginUsername = _cursor.getString(_cursorIndexOfLoginUsername);
                    final String _tmpDepartmentUsername;
                    _tmpDepartmentUsername = _cursor.getString(_cursorIndexOfDepartmentUsername);
                    final String _tmpDepartmentName;
                    _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
                    final long _tmpGroupId;
                    _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
                    final LocalDate _tmpDate;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfDate)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfDate);
                    }
                    _tmpDate = Converters.toLocalDate(_tmp);
                    if (_tmpDate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                    }
                    final OffsetDateTime _tmpStartAt;
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfStartAt)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfStartAt);
                    }
                    _tmpStartAt = Converters.toOffsetDateTime(_tmp_1);
                    if (_tmpStartAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                    }
                    final OffsetDateTime _tmpEndAt;
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfEndAt)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfEndAt);
                    }
                    _tmpEndAt = Converters.toOffsetDateTime(_tmp_2);
                    if (_tmpEndAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                    }
                    final boolean _tmpCanPage;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfCanPage);
                    _tmpCanPage = _tmp_3 != 0;
                    final String _tmpNotes;
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                    final long _tmpStaffId;
                    _tmpStaffId = _cursor.getLong(_cursorIndexOfStaffId);
                    final String _tmpGroupName;
                    _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                    final String _tmpTimezone;
                    _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                    final String _tmpGroupType;
                    _tmpGroupType = _cursor.getString(_cursorIndexOfGroupType);
                    _tmpFollowedShift = new FollowedShiftEntity(_tmpShiftId, _tmpShiftName, _tmpLoginUsername, _tmpDepartmentUsername, _tmpDepartmentName, _tmpGroupId, _tmpDate, _tmpStartAt, _tmpEndAt, _tmpCanPage, _tmpNotes, _tmpStaffId, _tmpGroupName, _tmpTimezone, _tmpGroupType);
                    final ColorEntity _tmpColorsItem;
                    final long _tmpKey_1;
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfStaffId);
                    _tmpColorsItem = (ColorEntity) colors.get(_tmpKey_1);
                    final StaffEntity _tmpStaffItem;
                    final long _tmpKey_2;
                    _tmpKey_2 = _cursor.getLong(_cursorIndexOfStaffId);
                    _tmpStaffItem = (StaffEntity) staff.get(_tmpKey_2);
                    _item = new FollowedShiftWithStaffAndColor(_tmpFollowedShift, _tmpColorsItem, _tmpStaffItem);
                    _result.add(_item);
                }
                this.__db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // Released here together with the cursor because, unlike in the Flow forms, this
                // statement is used only once.
                _statement.release();
            }
        } finally {
            // If any row throws, endTransaction runs without the success flag and the exception
            // reaches the caller.
            this.__db.endTransaction();
        }
    }

    /**
     * Returns Unit so the method reference fits the callback shape that
     * RelationUtil.recursiveFetchLongSparseArray takes. The batching step calls back into this
     * method for each smaller piece of a large map.
     */
    private Unit runColorFetch(LongSparseArray _map) {
        this.loadColorRelations(_map);
        return Unit.INSTANCE;
    }

    private Unit runStaffFetch(LongSparseArray _map) {
        this.loadStaffRelations(_map);
        return Unit.INSTANCE;
    }

    /**
     * Fills each key of _map with the color row whose owner_staff_id equals it, reading all keys
     * in one IN query. Keys with no color row keep their null value. If several color rows share
     * one staff id, the one read last wins, since each put overwrites the previous value.
     */
    private void loadColorRelations(@NonNull final LongSparseArray _map) {
        // Returns early when there are no keys, so no query runs.
        if (_map.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in batches
        if (_map.size() > 999) {
            // 999 is SQLite's traditional limit on bound parameters per statement. Larger maps are
            // handed to RelationUtil, which calls runColorFetch on smaller pieces of the map.
            RelationUtil.recursiveFetchLongSparseArray(_map, false, this::runColorFetch);
            return;
        }
        // Selects the three ColorEntity columns in a fixed order. The fixed indexes below rely on
        // this order.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `owner_staff_id`,`value`,`login_account_username` FROM `colors_table` WHERE `owner_staff_id` IN (");
        final int _inputSize = _map.size();
        // Adds one placeholder per key, separated by commas. Three keys give (?,?,?) once the
        // closing parenthesis is appended.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds each key to the next placeholder, starting at slot 1, so the argument count
        // matches the placeholder count.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            // This column is looked up by name, unlike the fixed indexes below. If it is absent,
            // the method returns and every key keeps its null value.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "owner_staff_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These fixed positions follow the SELECT list built above rather than name lookups.
            final int _cursorIndexOfOwnerStaffId = 0;
            final int _cursorIndexOfValue = 1;
            final int _cursorIndexOfLoginAccountUsername = 2;
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Only keys already in _map are written, so the map never gains keys the caller
                // did not collect.
                if (_map.containsKey(_tmpKey)) {
                    final ColorEntity _item_1;
                    final long _tmpOwnerStaffId;
                    _tmpOwnerStaffId = _cursor.getLong(_cursorIndexOfOwnerStaffId);
                    final int _tmpValue;
                    _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                    final String _tmpLoginAccountUsername;
                    _tmpLoginAccountUsername = _cursor.getString(_cursorIndexOfLoginAccountUsername);
                    _item_1 = new ColorEntity(_tmpOwnerStaffId, _tmpValue, _tmpLoginAccountUsername);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Uses the same scheme as loadColorRelations, over staff_table keyed by staff_id. It runs one
     * IN query per call, leaves null for ids with no staff row, and lets a later row overwrite an
     * earlier one for the same id.
     */
    private void loadStaffRelations(@NonNull final LongSparseArray _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in batches
        if (_map.size() > 999) {
            // Applies the same 999-key split as for colors, re-entering through runStaffFetch for
            // each piece.
            RelationUtil.recursiveFetchLongSparseArray(_map, false, this::runStaffFetch);
            return;
        }
        // Selects eleven columns in the StaffEntity constructor order. The fixed indexes 0 to 10
        // below depend on this order.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `staff_id`,`name`,`email`,`pager`,`phone`,`type`,`userUuid`,`userName`,`profileUrl`,`profilePhoto`,`canMessage` FROM `staff_table` WHERE `staff_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            // A missing staff_id column ends the load early, leaving every staff value null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "staff_id");
            if (_itemKeyIndex == -1) {
                return;
            }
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
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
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
                    // canMessage, like canPage, reads any nonzero value as true.
                    _tmpCanMessage = _tmp != 0;
                    _item_1 = new StaffEntity(_tmpStaffId, _tmpName, _tmpEmail, _tmpPager, _tmpPhone, _tmpType, _tmpUserUuid, _tmpUserName, _tmpProfileUrl, _tmpProfilePhoto, _tmpCanMessage);
                    // Replaces the null placeholder stored during the first cursor pass with the
                    // loaded staff row.
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
