/*
 * Keeps one integer colour value per followed staff member and login account in colors_table, and
 * reads those rows back as ColorEntity objects. The constructor builds one upsert adapter and
 * three reusable delete statements, all tied to the shared RoomDatabase. Each write method runs
 * its statement inside its own transaction. Reads either query once on the caller's thread or wrap
 * the query in a Flow that re-runs it whenever colors_table changes. Every read finds its three
 * columns by name and builds one ColorEntity per row.
 */
package com.pelrerel.amiondroid.sources.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrerel.amiondroid.sources.room.entity.ColorEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;


public final class ColorDao_Impl implements ColorDao {
    /**
     * Owns the connection, transactions and table-change tracking that every method here relies
     * on.
     */
    private final RoomDatabase __db;
    /**
     * Upsert statement compiled once and re-bound for each insert.
     */
    private final EntityInsertionAdapter<ColorEntity> __insertionAdapterOfColorEntity;
    /**
     * Reusable compiled delete statements; each acquire must be paired with a release so the
     * statement can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;
    private final SharedSQLiteStatement __preparedStmtOfDeleteColorForStaffIdAndAccount;
    private final SharedSQLiteStatement __preparedStmtOfDeleteColorsForAccount;

    public ColorDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfColorEntity = new EntityInsertionAdapter<ColorEntity>(__db) {
            @Override // EntityInsertionAdapter
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull ColorEntity entity) {
                // Bind positions 1 to 3 follow the column list in createQuery; swapping the first
                // two would silently store the staff id as the colour, since both are bound as
                // longs.
                statement.bindLong(1, entity.getFollowedStaffId());
                statement.bindLong(2, entity.getValue());
                statement.bindString(3, entity.getAccountUsername());
            }

            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE turns a key clash into a replacement: the existing row that conflicts
                // on a unique or primary key is deleted and the new row written, instead of the
                // insert failing.
                return "INSERT OR REPLACE INTO `colors_table` (`owner_staff_id`,`value`,`login_account_username`) VALUES (?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteColorForStaffIdAndAccount = new SharedSQLiteStatement(__db) {
            @Override // SharedSQLiteStatement
            @NonNull
            public String createQuery() {
                // Needs both parameters, so only the row for one staff member under one account
                // goes; the same staff id under other accounts is kept.
                return "DELETE FROM colors_table WHERE owner_staff_id == ? AND login_account_username == ?";
            }
        };
        this.__preparedStmtOfDeleteColorsForAccount = new SharedSQLiteStatement(__db) {
            @Override // SharedSQLiteStatement
            @NonNull
            public String createQuery() {
                // Removes every colour stored for one account and leaves other accounts' rows in
                // place.
                return "DELETE FROM colors_table WHERE login_account_username == ?";
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override // SharedSQLiteStatement
            @NonNull
            public String createQuery() {
                // No WHERE clause, so this empties the table for all accounts.
                return "DELETE FROM colors_table";
            }
        };
    }

    @Override // com.pelrerel.amiondroid.sources.room.dao.ColorDao
    public void insert(ColorEntity colorEntity) {
        // Fails fast if called from inside a coroutine transaction, because this blocking path
        // must not run there.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfColorEntity.insert(colorEntity);
            // If the adapter throws, this line is skipped and endTransaction rolls the insert
            // back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.pelrerel.amiondroid.sources.room.dao.ColorDao
    public void deleteColorForStaffIdAndAccount(long followedStaffId, String loginAccountUsername) {
        this.__db.assertNotSuspendingTransaction();
        // Parameters are bound fresh on every call, so values from an earlier call are overwritten
        // before execution.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteColorForStaffIdAndAccount.acquire();
        _stmt.bindLong(1, followedStaffId);
        _stmt.bindString(2, loginAccountUsername);
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // Sits in the outer finally so the statement is returned even when beginTransaction or
            // the delete throws.
            this.__preparedStmtOfDeleteColorForStaffIdAndAccount.release(_stmt);
        }
    }

    @Override // com.pelrerel.amiondroid.sources.room.dao.ColorDao
    public void deleteColorsForAccount(String loginAccountUsername) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteColorsForAccount.acquire();
        _stmt.bindString(1, loginAccountUsername);
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteColorsForAccount.release(_stmt);
        }
    }

    @Override // com.pelrerel.amiondroid.sources.room.dao.ColorDao
    public Flow<List<ColorEntity>> streamAllColors() {
        // This query object is reused by every re-run of call() for the life of the Flow, so it is
        // not released after a single query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM colors_table", 0);
        // The table array lists what to watch: any write to colors_table makes the Flow query
        // again and emit a new list. False means the query is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"colors_table"}, new Callable<List<ColorEntity>>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public List<ColorEntity> call() {
                Cursor cursor = DBUtil.query(ColorDao_Impl.this.__db, _statement, false);
                try {
                    int _cursorIndexOfFollowedStaffId = CursorUtil.getColumnIndexOrThrow(cursor, "owner_staff_id");
                    int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    int _cursorIndexOfAccountUsername = CursorUtil.getColumnIndexOrThrow(cursor, "login_account_username");
                    // Presized from the row count, so a table with 5 rows fills the list without
                    // resizing; an empty table yields an empty list, not null.
                    List<ColorEntity> _result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long _tmpFollowedStaffId = cursor.getLong(_cursorIndexOfFollowedStaffId);
                        int _tmpValue = cursor.getInt(_cursorIndexOfValue);
                        String _tmpAccountUsername = cursor.getString(_cursorIndexOfAccountUsername);
                        _result.add(new ColorEntity(_tmpFollowedStaffId, _tmpValue, _tmpAccountUsername));
                    }
                    return _result;
                } finally {
                    // Closed after every emission, while the query object stays alive for the next
                    // re-run.
                    cursor.close();
                }
            }

            @Override // java.lang.Object
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override // com.pelrerel.amiondroid.sources.room.dao.ColorDao
    public Flow<List<ColorEntity>> streamAllColorsByAccount(String loginAccountUsername) {
        // The username is bound once here and every later emission reuses that binding, so a
        // different account needs a new Flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM colors_table WHERE login_account_username == ?", 1);
        _statement.bindString(1, loginAccountUsername);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"colors_table"}, new Callable<List<ColorEntity>>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public List<ColorEntity> call() {
                Cursor cursor = DBUtil.query(ColorDao_Impl.this.__db, _statement, false);
                try {
                    int _cursorIndexOfFollowedStaffId = CursorUtil.getColumnIndexOrThrow(cursor, "owner_staff_id");
                    int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    int _cursorIndexOfAccountUsername = CursorUtil.getColumnIndexOrThrow(cursor, "login_account_username");
                    List<ColorEntity> _result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long _tmpFollowedStaffId = cursor.getLong(_cursorIndexOfFollowedStaffId);
                        int _tmpValue = cursor.getInt(_cursorIndexOfValue);
                        String _tmpAccountUsername = cursor.getString(_cursorIndexOfAccountUsername);
                        _result.add(new ColorEntity(_tmpFollowedStaffId, _tmpValue, _tmpAccountUsername));
                    }
                    return _result;
                } finally {
                    cursor.close();
                }
            }

            @Override // java.lang.Object
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override // com.pelrerel.amiondroid.sources.room.dao.ColorDao
    public ColorEntity getColor(long staffId, String accountUsername) {
        ColorEntity _result;
        // '? == owner_staff_id' is the same test as 'owner_staff_id == ?'; staffId goes to
        // position 1 and accountUsername to position 2.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM colors_table WHERE ? == owner_staff_id AND login_account_username == ?", 2);
        _statement.bindLong(1, staffId);
        _statement.bindString(2, accountUsername);
        // The check comes after binding but before any database access.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, _statement, false);
        try {
            int _cursorIndexOfFollowedStaffId = CursorUtil.getColumnIndexOrThrow(cursor, "owner_staff_id");
            int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int _cursorIndexOfAccountUsername = CursorUtil.getColumnIndexOrThrow(cursor, "login_account_username");
            // Only the first matching row is read; if none matches the result is null, so callers
            // must handle a missing colour.
            if (cursor.moveToFirst()) {
                long _tmpFollowedStaffId = cursor.getLong(_cursorIndexOfFollowedStaffId);
                int _tmpValue = cursor.getInt(_cursorIndexOfValue);
                String _tmpAccountUsername = cursor.getString(_cursorIndexOfAccountUsername);
                _result = new ColorEntity(_tmpFollowedStaffId, _tmpValue, _tmpAccountUsername);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            cursor.close();
            // Released only after the cursor is closed, in finally, so the query object is
            // returned on both success and error.
            _statement.release();
        }
    }

    @Override // com.pelrerel.amiondroid.sources.room.dao.ColorDao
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

    @Override // com.pelrerel.amiondroid.sources.room.dao.ColorDao
    public List<ColorEntity> getAllColors() {
        // Same mapping as streamAllColors, but run once on the calling thread and released
        // straight away.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM colors_table", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, roomSQLiteQueryAcquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "owner_staff_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "login_account_username");
            ArrayList<ColorEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments follow the constructor order used elsewhere in this class: staff id,
                // colour value, then username.
                arrayList.add(new ColorEntity(cursor.getLong(columnIndexOrThrow), cursor.getInt(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3)));
            }
            return arrayList;
        } finally {
            cursor.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    @Override // com.pelrerel.amiondroid.sources.room.dao.ColorDao
    public List<ColorEntity> getAllColorsByAccount(String loginAccountUsername) {
        // Filters on username only, so it returns that account's colours for all staff members.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM colors_table WHERE login_account_username == ?", 1);
        roomSQLiteQueryAcquire.bindString(1, loginAccountUsername);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, roomSQLiteQueryAcquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "owner_staff_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "login_account_username");
            ArrayList<ColorEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new ColorEntity(cursor.getLong(columnIndexOrThrow), cursor.getInt(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3)));
            }
            return arrayList;
        } finally {
            cursor.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Empty because every ColorEntity field is a long, int or String that SQLite stores
        // directly.
        return Collections.emptyList();
    }
}
