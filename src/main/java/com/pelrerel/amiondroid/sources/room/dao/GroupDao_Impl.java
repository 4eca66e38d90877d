/*
 * Stores groups per login user. Inserts replace rows by key, deletes remove one user's groups or
 * all groups, and getGroups reads one user's groups back as GroupEntity objects. All of it goes
 * through one RoomDatabase: writes run in explicit transactions, and the two deletes use reusable
 * shared statements that are acquired, bound and released around each call.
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

import com.pelrerel.amiondroid.sources.room.entity.GroupEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public final class GroupDao_Impl implements GroupDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<GroupEntity> __insertionAdapterOfGroupEntity;
   private final SharedSQLiteStatement __preparedStmtOfDeleteGroup;
   private final SharedSQLiteStatement __preparedStmtOfClear;

   public GroupDao_Impl(@NonNull final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfGroupEntity = new GroupInsertionAdapter(this, __db);
      this.__preparedStmtOfDeleteGroup = new SharedSQLiteStatement(__db) {
         @NonNull
         @Override
         public String createQuery() {
            // The placeholder is bound per call in deleteGroup before the statement runs.
            final String _query = "DELETE from group_table WHERE ? == loginUsername";
            return _query;
         }
      };
      this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
         @NonNull
         @Override
         public String createQuery() {
            final String _query = "DELETE from group_table";
            return _query;
         }
      };
   }

   @NonNull
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   /**
    * Single insert inside a transaction, rolled back if the adapter throws; an existing row with
    * the same group_id is replaced.
    */
   @Override
   public void insert(final GroupEntity group) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfGroupEntity.insert(group);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   /**
    * Removes every group of this login user; other users' groups stay.
    */
   @Override
   public void deleteGroup(final String loginUsername) {
      this.__db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteGroup.acquire();
      int _argIndex = 1;
      // Bound after acquire and before execution; the outer finally releases the statement even on
      // failure, so later calls can reuse it.
      _stmt.bindString(_argIndex, loginUsername);

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
        this.__preparedStmtOfDeleteGroup.release(_stmt);
      }
   }

   /**
    * Deletes all groups for all users.
    */
   @Override
   public void clear() {
      this.__db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();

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
    * One-shot blocking read on the caller's thread, outside any transaction; returns an empty list
    * when the user has no groups.
    */
   @Override
   public List<GroupEntity> getGroups(final String loginUsername) {
      final String _sql = "SELECT * FROM group_table WHERE ? == loginUsername";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindString(_argIndex, loginUsername);
      this.__db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
         // Columns are looked up by name, so a missing column throws here before any row is read.
         final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
         final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         final int _cursorIndexOfLoginUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUsername");
         final int _cursorIndexOfAccountUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "accountUsername");
         final int _cursorIndexOfHasShifts = CursorUtil.getColumnIndexOrThrow(_cursor, "hasShifts");
         final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
         final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final GroupEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpLoginUsername;
            _tmpLoginUsername = _cursor.getString(_cursorIndexOfLoginUsername);
            final String _tmpAccountUsername;
            _tmpAccountUsername = _cursor.getString(_cursorIndexOfAccountUsername);
            final boolean _tmpHasShifts;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasShifts);
            // Nonzero reads as true, matching the 1 or 0 the insertion adapter writes.
            _tmpHasShifts = _tmp != 0;
            final String _tmpTimezone;
            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            _item = new GroupEntity(_tmpId, _tmpName, _tmpType, _tmpLoginUsername, _tmpAccountUsername, _tmpHasShifts, _tmpTimezone);
            _result.add(_item);
         }
         return _result;
      } finally {
         // Cursor and pooled query are both released here because the query is used once.
         _cursor.close();
         _statement.release();
      }
   }
}
