/*
 * Binds the seven fields of a GroupEntity, in column order, into the insert-or-replace statement
 * the group DAO runs.
 */
package com.pelrerel.amiondroid.sources.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrerel.amiondroid.sources.room.entity.GroupEntity;


class GroupInsertionAdapter extends EntityInsertionAdapter<GroupEntity> {
   final GroupDao_Impl dao;

   GroupInsertionAdapter(GroupDao_Impl impl, RoomDatabase database) {
      super(database);
      dao = impl;
      // Throws if database is null, after the base constructor has already run with it.
      Intrinsics.checkNotNullParameter(database, "database");
   }
   @NonNull
   public String createQuery() {
      // group_id is bound as given, with no nullif, so inserting a group whose id already exists
      // replaces that row.
      final String _query = "INSERT OR REPLACE INTO `group_table` (`group_id`,`name`,`type`,`loginUsername`,`accountUsername`,`hasShifts`,`timezone`) VALUES (?,?,?,?,?,?,?)";
      return _query;
   }

   public void bind(@NonNull final SupportSQLiteStatement statement,
         @NonNull final GroupEntity entity) {
      statement.bindLong(1, entity.getId());
      statement.bindString(2, entity.getName());
      statement.bindString(3, entity.getType());
      statement.bindString(4, entity.getLoginUsername());
      statement.bindString(5, entity.getAccountUsername());
      // Writes true as 1 and false as 0, the form getGroups reads back.
      final int _tmp = entity.getHasShifts() ? 1 : 0;
      statement.bindLong(6, (long) (_tmp));
      statement.bindString(7, entity.getTimezone());
   }
}
