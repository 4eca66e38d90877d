/*
 * Stores department records for each login account in department_table and reads them back as
 * AccountEntity objects. Inserts go through a compiled upsert; the two deletes reuse shared
 * statements, and each write runs inside its own transaction. The single read queries once on the
 * caller's thread and builds one AccountEntity per matching row. LocalDate values pass through
 * Converters in both directions, nullable text is bound as SQL NULL, and the boolean flag is
 * stored as 1 or 0.
 */
package com.pelrerel.amiondroid.sources.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrerel.amiondroid.sources.room.Converters;
import com.pelrerel.amiondroid.sources.room.entity.AccountEntity;
import com.pelrerel.amiondroid.sources.room.entity.DepartmentEntity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class DepartmentDao_Impl implements DepartmentDao {
    private final RoomDatabase __db;
    /**
     * Reused for every insert; its bind positions must match the 12 columns named in createQuery.
     */
    private final EntityInsertionAdapter<DepartmentEntity> __insertionAdapterOfDepartmentEntity;
    private final SharedSQLiteStatement __preparedStmtOfClear;
    private final SharedSQLiteStatement __preparedStmtOfDeleteDepartments;

    public DepartmentDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDepartmentEntity = new EntityInsertionAdapter<DepartmentEntity>(__db) {
            @Override // EntityInsertionAdapter
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull DepartmentEntity entity) {
                // Positions 1 to 5 and 11 are bound with bindString or bindLong and no null check,
                // unlike the optional fields.
                statement.bindString(1, entity.getUsername());
                statement.bindString(2, entity.getLoginUsername());
                statement.bindString(3, entity.getName());
                statement.bindLong(4, entity.getDepartmentsCount());
                statement.bindString(5, entity.getTimezone());
                // The date is first turned into text by Converters; a null result is stored as SQL
                // NULL instead of being passed to bindString.
                String fromLocalDate = Converters.fromLocalDate(entity.getFirstValidScheduleDate());
                if (fromLocalDate == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, fromLocalDate);
                }
                String fromLocalDate2 = Converters.fromLocalDate(entity.getLastValidScheduleDate());
                if (fromLocalDate2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, fromLocalDate2);
                }
                // contactInfo and lastSyncFinishedAt are optional, so each is checked and written
                // as NULL when absent.
                if (entity.getContactInfo() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getContactInfo());
                }
                statement.bindLong(9, entity.getGroupsCount());
                if (entity.getLastSyncFinishedAt() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getLastSyncFinishedAt());
                }
                statement.bindString(11, entity.getType());
                // Stored as an integer: true becomes 1 and false becomes 0.
                statement.bindLong(12, entity.getHasAcademicYear() ? 1L : 0L);
            }

            @Override
            @NonNull
            public String createQuery() {
                // A row that clashes on a unique or primary key replaces the stored one, so
                // inserting the same department again overwrites it.
                return "INSERT OR REPLACE INTO `department_table` (`username`,`loginUsername`,`name`,`departmentsCount`,`timezone`,`firstValidScheduleDate`,`lastValidScheduleDate`,`contactInfo`,`groupsCount`,`lastSyncFinishedAt`,`type`,`hasAcademicYear`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteDepartments = new SharedSQLiteStatement(__db) {
            @Override // SharedSQLiteStatement
            @NonNull
            public String createQuery() {
                // Deletes every department row stored under one login username; the '? ==' order
                // is only a style of comparison.
                return "DELETE from department_table WHERE ? == loginUsername";
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override // SharedSQLiteStatement
            @NonNull
            public String createQuery() {
                // No filter, so rows for every login account are removed.
                return "DELETE from department_table";
            }
        };
    }

    @Override // com.pelrerel.amiondroid.sources.room.dao.DepartmentDao
    public void insert(DepartmentEntity department) {
        // Blocking write: it refuses to run inside a coroutine transaction and rolls back if the
        // insert throws.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDepartmentEntity.insert(department);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.pelrerel.amiondroid.sources.room.dao.DepartmentDao
    public void deleteDepartments(String loginUsername) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteDepartments.acquire();
        _stmt.bindString(1, loginUsername);
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // Returned in the outer finally, so an exception during the delete still frees the
            // shared statement.
            this.__preparedStmtOfDeleteDepartments.release(_stmt);
        }
    }

    @Override // com.pelrerel.amiondroid.sources.room.dao.DepartmentDao
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfClear.release(_stmt);
        }
    }

    /**
     * Matches the argument against the loginUsername column, so it must hold that value; the name
     * accountUuid does not change what is compared.
     */
    @Override // com.pelrerel.amiondroid.sources.room.dao.DepartmentDao
    public List<AccountEntity> getDepartments(String accountUuid) {
        String _tmp;
        // Presized list and finally block follow the same pattern as the other reads: cursor
        // closed, then query released.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM department_table WHERE ? == loginUsername", 1);
        roomSQLiteQueryAcquire.bindString(1, accountUuid);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, roomSQLiteQueryAcquire, false);
        try {
            // Eleven columns are looked up by name; loginUsername is not one of them, as it only
            // serves as the filter.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "departmentsCount");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "firstValidScheduleDate");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "lastValidScheduleDate");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "contactInfo");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "groupsCount");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "lastSyncFinishedAt");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "hasAcademicYear");
            ArrayList<AccountEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.getString(columnIndexOrThrow);
                String string2 = cursor.getString(columnIndexOrThrow2);
                int i = cursor.getInt(columnIndexOrThrow3);
                String string3 = cursor.getString(columnIndexOrThrow4);
                // A NULL column is read as null first, because Converters.toLocalDate receives the
                // raw text or null.
                if (cursor.isNull(columnIndexOrThrow5)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(columnIndexOrThrow5);
                }
                LocalDate localDate = Converters.toLocalDate(_tmp);
                // A missing or unconvertible first date aborts the whole read with
                // IllegalStateException, even though the insert side can write NULL there.
                if (localDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                }
                // Same rule for the last valid date: NULL here also fails the read.
                LocalDate localDate2 = Converters.toLocalDate(cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6));
                if (localDate2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                }
                String string4 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                int i2 = cursor.getInt(columnIndexOrThrow8);
                String string5 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                String string6 = cursor.getString(columnIndexOrThrow10);
                // Any nonzero stored value reads as true, so 1 and 2 both give true, and only 0
                // gives false.
                boolean z = cursor.getInt(columnIndexOrThrow11) != 0;
                // Argument order: username, name, departmentsCount, timezone, both dates,
                // contactInfo, groupsCount, lastSyncFinishedAt, type, then the flag.
                AccountEntity accountEntity = new AccountEntity(string, string2, i, string3, localDate, localDate2, string4, i2, string5, string6, z);
                arrayList.add(accountEntity);
            }
            return arrayList;
        } finally {
            cursor.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Empty list: the LocalDate conversions are called directly through the static Converters
        // methods.
        return Collections.emptyList();
    }
}
