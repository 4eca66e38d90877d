/*
 * Moves accounts between account_table and AccountEntity. Writes bind the entity's eleven fields
 * in column order and run each statement in its own transaction, so a failure rolls that one write
 * back. The read maps each cursor row back into an entity, parsing the two schedule dates through
 * Converters and turning the stored 0/1 back into a boolean. Every statement runs against the
 * RoomDatabase given to the constructor, and the shared delete statements are acquired and
 * released around each call so they can be reused.
 */
package com.pelrerel.amiondroid.sources.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrerel.amiondroid.sources.room.Converters;
import com.pelrerel.amiondroid.sources.room.entity.AccountEntity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for account_table, keyed by username. Dates go through Converters as text.
 */
public final class AccountDao_Impl implements AccountDao {
   /**
    * Database that every statement and transaction in this class runs against.
    */
   private final RoomDatabase __db;
   /**
    * Holds the upsert statement and its bind logic; an insert that collides with an existing key
    * replaces that row instead of failing.
    */
   private final EntityInsertionAdapter<AccountEntity> __insertionAdapterOfAccountEntity;
   /**
    * Reusable compiled DELETE by username; acquire() hands it out and release() returns it for the
    * next call.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteAccount;
   private final SharedSQLiteStatement __preparedStmtOfClear;

   public AccountDao_Impl(@NonNull final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfAccountEntity = new EntityInsertionAdapter<AccountEntity>(__db) {
         @Override
         @NonNull
         public String createQuery() {
            // Eleven placeholders filled by bind() below in the same order, from 1 username to 11
            // hasAcademicYear; changing one list without the other stores values in the wrong
            // columns.
            return "INSERT OR REPLACE INTO `account_table` (`username`,`name`,`departmentsCount`,`timezone`,`firstValidScheduleDate`,`lastValidScheduleDate`,`contactInfo`,`groupsCount`,`lastSyncFinishedAt`,`type`,`hasAcademicYear`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
         }

         // Binds by position; the non-null fields use bindString or bindLong directly, and the
         // nullable ones choose between bindNull and a value.
         @Override
         public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AccountEntity entity) {
            statement.bindString(1, entity.getUsername());
            statement.bindString(2, entity.getName());
            statement.bindLong(3, entity.getDepartmentsCount());
            statement.bindString(4, entity.getTimezone());
            // Converters formats the date as yyyy-MM-dd text; a null date binds SQL NULL, which
            // getAccounts later refuses to read back.
            final String _tmp = Converters.fromLocalDate(entity.getFirstValidScheduleDate());
            if (_tmp == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, _tmp);
            }
            final String _tmp_1 = Converters.fromLocalDate(entity.getLastValidScheduleDate());
            if (_tmp_1 == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, _tmp_1);
            }
            // contactInfo is optional, so a null binds SQL NULL rather than a string.
            if (entity.getContactInfo() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getContactInfo());
            }
            statement.bindLong(8, entity.getGroupsCount());
            // lastSyncFinishedAt is kept as raw text with no conversion, and may be NULL.
            if (entity.getLastSyncFinishedAt() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getLastSyncFinishedAt());
            }
            statement.bindString(10, entity.getType());
            // The boolean is stored as 1 or 0; getAccounts reads any nonzero value back as true.
            statement.bindLong(11, entity.getHasAcademicYear() ? 1L : 0L);
         }
      };
      this.__preparedStmtOfDeleteAccount = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            // With the parameter on the left this matches username = ?; a username with no row
            // deletes nothing and does not throw.
            return "DELETE from account_table WHERE ? == username";
         }
      };
      this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            return "DELETE from account_table";
         }
      };
   }

   @Override
   public void insert(final AccountEntity account) {
      // Room rejects this blocking call inside a suspending transaction, so it fails fast there
      // instead of risking a deadlock.
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         __insertionAdapterOfAccountEntity.insert(account);
         // endTransaction in the finally commits only if this line was reached; if insert throws,
         // the write is rolled back.
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void deleteAccount(final String loginUsername) {
      __db.assertNotSuspendingTransaction();
      // The username is bound before the transaction starts; the outer finally returns the
      // statement to the pool even when the delete throws.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccount.acquire();
      _stmt.bindString(1, loginUsername);
      try {
         __db.beginTransaction();
         try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
         } finally {
            __db.endTransaction();
         }
      } finally {
         __preparedStmtOfDeleteAccount.release(_stmt);
      }
   }

   @Override
   public void clear() {
      __db.assertNotSuspendingTransaction();
      // Same acquire, transaction and release order as deleteAccount, with nothing to bind.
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

   @Override
   public List<AccountEntity> getAccounts() {
      // No bind arguments; the query object comes from a pool and is returned by release() in the
      // finally block.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM account_table", 0);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         // Indexes are looked up by name once, before the loop; a column missing from the result
         // throws instead of being read from the wrong position.
         final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
         final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         final int _cursorIndexOfDepartmentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentsCount");
         final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
         final int _cursorIndexOfFirstValidScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "firstValidScheduleDate");
         final int _cursorIndexOfLastValidScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastValidScheduleDate");
         final int _cursorIndexOfContactInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "contactInfo");
         final int _cursorIndexOfGroupsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "groupsCount");
         final int _cursorIndexOfLastSyncFinishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSyncFinishedAt");
         final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         final int _cursorIndexOfHasAcademicYear = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAcademicYear");
         // Sized to the row count; an empty table gives an empty list, never null.
         final List<AccountEntity> _result = new ArrayList<AccountEntity>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            // A NULL date column would yield a null LocalDate for a non-null constructor argument,
            // so the read throws IllegalStateException and returns no list at all.
            final LocalDate _tmpFirstValidScheduleDate = Converters.toLocalDate(_cursor.isNull(_cursorIndexOfFirstValidScheduleDate) ? null : _cursor.getString(_cursorIndexOfFirstValidScheduleDate));
            if (_tmpFirstValidScheduleDate == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
            }
            final LocalDate _tmpLastValidScheduleDate = Converters.toLocalDate(_cursor.isNull(_cursorIndexOfLastValidScheduleDate) ? null : _cursor.getString(_cursorIndexOfLastValidScheduleDate));
            if (_tmpLastValidScheduleDate == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
            }
            // Arguments follow the entity constructor's order; contactInfo and lastSyncFinishedAt
            // stay null when their columns are NULL.
            _result.add(new AccountEntity(
                  _cursor.getString(_cursorIndexOfUsername),
                  _cursor.getString(_cursorIndexOfName),
                  _cursor.getInt(_cursorIndexOfDepartmentsCount),
                  _cursor.getString(_cursorIndexOfTimezone),
                  _tmpFirstValidScheduleDate,
                  _tmpLastValidScheduleDate,
                  _cursor.isNull(_cursorIndexOfContactInfo) ? null : _cursor.getString(_cursorIndexOfContactInfo),
                  _cursor.getInt(_cursorIndexOfGroupsCount),
                  _cursor.isNull(_cursorIndexOfLastSyncFinishedAt) ? null : _cursor.getString(_cursorIndexOfLastSyncFinishedAt),
                  _cursor.getString(_cursorIndexOfType),
                  _cursor.getInt(_cursorIndexOfHasAcademicYear) != 0));
         }
         return _result;
      } finally {
         // The cursor is closed before the pooled query is released, on success and on exception
         // alike.
         _cursor.close();
         _statement.release();
      }
   }

   @NonNull
   public static List<Class<?>> getRequiredConverters() {
      // Empty because Converters is called through its static methods and needs no instance.
      return Collections.emptyList();
   }
}
