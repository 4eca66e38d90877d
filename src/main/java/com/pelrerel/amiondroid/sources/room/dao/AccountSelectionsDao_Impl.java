/*
 * Keeps recent selections, each tying a login username to a department username and a group id.
 * Writes go through shared statements, each in its own transaction. Both reads turn rows into
 * entities through readAll: getAccountSelections returns a bounded list once, while
 * streamAccountSelections returns a Flow that reruns an unlimited query whenever the table
 * changes.
 */
package com.pelrerel.amiondroid.sources.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrerel.amiondroid.sources.room.entity.AccountSelectionsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * DAO for account_selections_table. Inserts replace a row that collides on the unique
 * (login, department, group) index; the stream re-emits the whole table on every change.
 */
public final class AccountSelectionsDao_Impl implements AccountSelectionsDao {
   /**
    * Database that every statement, transaction and stream in this class uses.
    */
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<AccountSelectionsEntity> __insertionAdapterOfAccountSelectionsEntity;
   private final SharedSQLiteStatement __preparedStmtOfDeleteAccountSelections;
   private final SharedSQLiteStatement __preparedStmtOfClear;

   public AccountSelectionsDao_Impl(@NonNull final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfAccountSelectionsEntity = new EntityInsertionAdapter<AccountSelectionsEntity>(__db) {
         @Override
         @NonNull
         public String createQuery() {
            // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the id itself; a nonzero
            // id is written exactly as given.
            return "INSERT OR REPLACE INTO `account_selections_table` (`id`,`login_username`,`department_username`,`group_id`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final AccountSelectionsEntity entity) {
            // Positions match the column list: id, login username, department username, group id.
            statement.bindLong(1, entity.getId());
            statement.bindString(2, entity.getLoginUsername());
            statement.bindString(3, entity.getDepartmentUsername());
            statement.bindLong(4, entity.getGroupId());
         }
      };
      this.__preparedStmtOfDeleteAccountSelections = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            // Removes every selection for one login; rows of other logins are kept.
            return "DELETE from account_selections_table WHERE ? == login_username";
         }
      };
      this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            return "DELETE from account_selections_table";
         }
      };
   }

   @Override
   public void insert(final AccountSelectionsEntity accountSelections) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         // A row that collides with the unique login, department and group index replaces the old
         // one rather than adding a duplicate.
         __insertionAdapterOfAccountSelectionsEntity.insert(accountSelections);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void deleteAccountSelections(final String loginUsername) {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccountSelections.acquire();
      _stmt.bindString(1, loginUsername);
      // The statement is released in the outer finally, after the transaction has been committed
      // or rolled back.
      try {
         __db.beginTransaction();
         try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
         } finally {
            __db.endTransaction();
         }
      } finally {
         __preparedStmtOfDeleteAccountSelections.release(_stmt);
      }
   }

   @Override
   public void clear() {
      __db.assertNotSuspendingTransaction();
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
   public List<AccountSelectionsEntity> getAccountSelections() {
      // Highest ids first, at most five rows; with ids 1 to 8 present it returns 8, 7, 6, 5 and 4
      // in that order.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM account_selections_table ORDER BY id DESC LIMIT 5", 0);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         return readAll(_cursor);
      } finally {
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public Flow<List<AccountSelectionsEntity>> streamAccountSelections() {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM account_selections_table", 0);
      // Room reruns the Callable each time account_selections_table is invalidated and emits the
      // new list; false means the query runs outside a transaction.
      return CoroutinesRoom.createFlow(__db, false, new String[] {"account_selections_table"}, new Callable<List<AccountSelectionsEntity>>() {
         @Override
         @NonNull
         public List<AccountSelectionsEntity> call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               return readAll(_cursor);
            } finally {
               // Only the cursor is closed after each run; the query object stays open because
               // later reruns use it again.
               _cursor.close();
            }
         }

         @Override
         protected void finalize() {
            // The pooled query is released only when the Callable itself is finalized, since every
            // emission of the Flow reuses it.
            _statement.release();
         }
      });
   }

   /**
    * Shared by both reads; indexes are resolved by name, so the mapping does not depend on the
    * order of the selected columns.
    */
   private static List<AccountSelectionsEntity> readAll(final Cursor _cursor) {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLoginUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "login_username");
      final int _cursorIndexOfDepartmentUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "department_username");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final List<AccountSelectionsEntity> _result = new ArrayList<AccountSelectionsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
         // id is read as Int and group_id as Long to fit the entity constructor.
         _result.add(new AccountSelectionsEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfLoginUsername),
               _cursor.getString(_cursorIndexOfDepartmentUsername), _cursor.getLong(_cursorIndexOfGroupId)));
      }
      return _result;
   }

   @NonNull
   public static List<Class<?>> getRequiredConverters() {
      // No type converters are needed; all four columns are plain integers or strings.
      return Collections.emptyList();
   }
}
