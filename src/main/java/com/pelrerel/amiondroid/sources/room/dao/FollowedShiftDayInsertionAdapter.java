/*
 * Turns a FollowedShiftDayEntity into bound arguments for the insert-or-replace statement the day
 * DAO runs, converting the date to text through Converters.
 */
package com.pelrerel.amiondroid.sources.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrerel.amiondroid.sources.room.Converters;
import com.pelrerel.amiondroid.sources.room.entity.FollowedShiftDayEntity;


class FollowedShiftDayInsertionAdapter extends EntityInsertionAdapter<FollowedShiftDayEntity> {
   final FollowedShiftDayDao_Impl dao;

   FollowedShiftDayInsertionAdapter(FollowedShiftDayDao_Impl impl, RoomDatabase database) {
      super(database);
      dao = impl;
      // Throws if database is null; this check runs after super, so the base constructor has
      // already received the value.
      Intrinsics.checkNotNullParameter(database, "database");
   }
   @NonNull
   public String createQuery() {
      // nullif turns a bound id of 0 into NULL, so an entity with id 0 leaves the key to SQLite;
      // any other id replaces an existing row with that key.
      final String _query = "INSERT OR REPLACE INTO `followed_shift_day_table` (`id`,`day_date`,`login_username`) VALUES (nullif(?, 0),?,?)";
      return _query;
   }

   public void bind(@NonNull final SupportSQLiteStatement statement,
         @NonNull final FollowedShiftDayEntity entity) {
      statement.bindLong(1, entity.getId());
      final String _tmp = Converters.fromLocalDate(entity.getDate());
      // A date that converts to null is written as SQL NULL instead of being passed to bindString.
      if (_tmp == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, _tmp);
      }
      statement.bindString(3, entity.getLoginUsername());
   }
}
