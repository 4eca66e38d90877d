/*
 * Turns one ShiftDayEntity into the five parameters of an INSERT OR ABORT on shift_day_table.
 * EntityInsertionAdapter compiles createQuery once and calls bind for each entity before executing
 * the statement.
 */
package com.pelrerel.amiondroid.sources.room.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrerel.amiondroid.sources.room.Converters;
import com.pelrerel.amiondroid.sources.room.entity.ShiftDayEntity;

class ShiftDayInsertionAdapter extends EntityInsertionAdapter<ShiftDayEntity> {

    final ShiftDayDao_Impl owner;

    public ShiftDayInsertionAdapter(ShiftDayDao_Impl owner, RoomDatabase database) {
        super(database);
        this.owner = owner;
    }

    @Override // androidx.room.EntityInsertionAdapter
    @NonNull
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite choose the key when id is an
        // integer primary key. Any other id is stored as given.
        return "INSERT OR ABORT INTO `shift_day_table` (`id`,`day_date`,`login_username`,`department_username`,`group_id`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(@NonNull SupportSQLiteStatement statement, @NonNull ShiftDayEntity value) {
        statement.bindLong(1, value.getId());
        Converters converters = Converters.INSTANCE;
        // A date that the converter maps to null is stored as SQL NULL instead of being passed to
        // bindString.
        String fromLocalDate = Converters.fromLocalDate(value.getDate());
        if (fromLocalDate == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, fromLocalDate);
        }
        statement.bindString(3, value.getLoginUsername());
        statement.bindString(4, value.getDepartmentUsername());
        statement.bindLong(5, value.getGroupId());
    }
}
