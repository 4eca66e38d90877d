/*
 * Binds the eleven StaffEntity fields, in column order, to an INSERT OR REPLACE on staff_table.
 * EntityInsertionAdapter reuses the compiled statement for each entity it is given.
 */
package com.pelrerel.amiondroid.sources.room.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrerel.amiondroid.sources.room.entity.StaffEntity;

class StaffInsertionAdapter extends EntityInsertionAdapter<StaffEntity> {

    final StaffDao_Impl owner;

    public StaffInsertionAdapter(StaffDao_Impl owner, RoomDatabase database) {
        super(database);
        this.owner = owner;
    }

    @Override // androidx.room.EntityInsertionAdapter
    @NonNull
    public String createQuery() {
        // OR REPLACE deletes any existing row that conflicts on a unique or primary key before
        // inserting, so saving a staff member who already exists overwrites the stored row.
        return "INSERT OR REPLACE INTO `staff_table` (`staff_id`,`name`,`email`,`pager`,`phone`,`type`,`userUuid`,`userName`,`profileUrl`,`profilePhoto`,`canMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(@NonNull SupportSQLiteStatement statement, @NonNull StaffEntity value) {
        statement.bindLong(1, value.getStaffId());
        // The text fields go through bindString with no null branch, unlike the date in the
        // shift-day adapter, so each getter must return a non-null string.
        statement.bindString(2, value.getName());
        statement.bindString(3, value.getEmail());
        statement.bindString(4, value.getPager());
        statement.bindString(5, value.getPhone());
        statement.bindString(6, value.getType());
        statement.bindString(7, value.getUserUuid());
        statement.bindString(8, value.getUserName());
        statement.bindString(9, value.getProfileUrl());
        statement.bindString(10, value.getProfilePhoto());
        // The boolean is stored as 1 or 0, which the DAO reads back with a non-zero test.
        statement.bindLong(11, value.getCanMessage() ? 1L : 0L);
    }
}
