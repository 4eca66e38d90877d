/*
 * Records a last-synced text value for each username. Single and batch upserts, a delete by
 * username and a full clear each run in their own transaction, committing only if the statement
 * returns normally. The two reads map the username and lastSynchedAt columns into
 * AccountSyncEntity, one returning the row for a username or null, the other returning every row.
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

import com.pelrerel.amiondroid.sources.room.entity.AccountSyncEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for account_sync_table, one row per username. Every write runs in its own transaction.
 */
public final class AccountSyncDao_Impl implements AccountSyncDao {
   /**
    * Database that every statement and transaction in this class runs against.
    */
   private final RoomDatabase __db;
   /**
    * Bind logic for the upsert, used for single rows and for lists.
    */
   private final EntityInsertionAdapter<AccountSyncEntity> __insertionAdapterOfAccountSyncEntity;
   private final SharedSQLiteStatement __preparedStmtOfDeleteAccount;
   private final SharedSQLiteStatement __preparedStmtOfClear;

   public AccountSyncDao_Impl(@NonNull final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfAccountSyncEntity = new EntityInsertionAdapter<AccountSyncEntity>(__db) {
         @Override
         @NonNull
         public String createQuery() {
            // Both columns are bound as non-null strings; inserting again for an existing username
            // replaces its stored value.
            return "INSERT OR REPLACE INTO `account_sync_table` (`username`,`lastSynchedAt`) VALUES (?,?)";
         }

         @Override
         public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AccountSyncEntity entity) {
            // Username first, then lastSynchedAt, matching the placeholder order.
            statement.bindString(1, entity.getUsername());
            statement.bindString(2, entity.getLastSynchedAt());
         }
      };
      this.__preparedStmtOfDeleteAccount = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            return "DELETE FROM account_sync_table WHERE ? == username";
         }
      };
      this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            return "DELETE FROM account_sync_table";
         }
      };
   }

   @Override
   public void insert(final AccountSyncEntity account) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         // The transaction is committed only if the insert returns; an exception rolls it back in
         // the finally.
         __insertionAdapterOfAccountSyncEntity.insert(account);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void insertAll(final List<AccountSyncEntity> accounts) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         // The whole list shares one transaction: if any row throws, none of the rows is kept, and
         // an empty list commits nothing.
         __insertionAdapterOfAccountSyncEntity.insert(accounts);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void deleteAccount(final String username) {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccount.acquire();
      // Bound once per call; the statement goes back to the pool in the outer finally even if the
      // delete throws.
      _stmt.bindString(1, username);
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
      // Same acquire, transaction and release order as deleteAccount, with no argument to bind.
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
   public AccountSyncEntity getAccount(final String username) {
      // One bind argument; the parameter-first comparison matches username = ?.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM account_sync_table WHERE ? == username", 1);
      _statement.bindString(1, username);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
         final int _cursorIndexOfLastSynchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynchedAt");
         // Only the first matching row is read; if there is no row, null is returned, so callers
         // must handle a missing account.
         if (_cursor.moveToFirst()) {
            return new AccountSyncEntity(_cursor.getString(_cursorIndexOfUsername), _cursor.getString(_cursorIndexOfLastSynchedAt));
         }
         return null;
      } finally {
         _cursor.close();
         // Runs on both return paths and on exceptions, closing the cursor and then returning the
         // pooled query.
         _statement.release();
      }
   }

   @Override
   public List<AccountSyncEntity> getAllAccounts() {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM account_sync_table", 0);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
         final int _cursorIndexOfLastSynchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSynchedAt");
         // Sized to the row count; an empty table yields an empty list.
         final List<AccountSyncEntity> _result = new ArrayList<AccountSyncEntity>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            _result.add(new AccountSyncEntity(_cursor.getString(_cursorIndexOfUsername), _cursor.getString(_cursorIndexOfLastSynchedAt)));
         }
         return _result;
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @NonNull
   public static List<Class<?>> getRequiredConverters() {
      // Empty because both columns are plain strings and need no conversion.
      return Collections.emptyList();
   }
}
