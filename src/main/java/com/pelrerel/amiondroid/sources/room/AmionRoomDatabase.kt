/*
 * Declares the Room database over eleven entity tables and exposes eleven abstract DAO accessors,
 * which Room implements against this database. Converters is registered for the whole database, so
 * LocalDate and OffsetDateTime fields in any listed entity are stored as text. Callers obtain a
 * DAO from the database instance and run every query through it.
 */
package com.pelrerel.amiondroid.sources.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.pelrerel.amiondroid.sources.room.dao.AccountDao
import com.pelrerel.amiondroid.sources.room.dao.AccountSelectionsDao
import com.pelrerel.amiondroid.sources.room.dao.AccountSyncDao
import com.pelrerel.amiondroid.sources.room.dao.ColorDao
import com.pelrerel.amiondroid.sources.room.dao.DepartmentDao
import com.pelrerel.amiondroid.sources.room.dao.FollowedShiftDao
import com.pelrerel.amiondroid.sources.room.dao.FollowedShiftDayDao
import com.pelrerel.amiondroid.sources.room.dao.GroupDao
import com.pelrerel.amiondroid.sources.room.dao.ShiftDao
import com.pelrerel.amiondroid.sources.room.dao.ShiftDayDao
import com.pelrerel.amiondroid.sources.room.dao.StaffDao
import com.pelrerel.amiondroid.sources.room.entity.AccountEntity
import com.pelrerel.amiondroid.sources.room.entity.AccountSelectionsEntity
import com.pelrerel.amiondroid.sources.room.entity.AccountSyncEntity
import com.pelrerel.amiondroid.sources.room.entity.ColorEntity
import com.pelrerel.amiondroid.sources.room.entity.DepartmentEntity
import com.pelrerel.amiondroid.sources.room.entity.FollowedShiftDayEntity
import com.pelrerel.amiondroid.sources.room.entity.FollowedShiftEntity
import com.pelrerel.amiondroid.sources.room.entity.GroupEntity
import com.pelrerel.amiondroid.sources.room.entity.ShiftDayEntity
import com.pelrerel.amiondroid.sources.room.entity.ShiftEntity
import com.pelrerel.amiondroid.sources.room.entity.StaffEntity

/**
 * The app's Room database, schema version 8; AmionRoomDatabase_Impl is its generated body, and
 * DatabaseMigrations brings older versions up to it.
 */
@Database(
    entities = [
        ShiftEntity::class,
        FollowedShiftEntity::class,
        ColorEntity::class,
        StaffEntity::class,
        AccountSyncEntity::class,
        AccountSelectionsEntity::class,
        ShiftDayEntity::class,
        FollowedShiftDayEntity::class,
        AccountEntity::class,
        GroupEntity::class,
        DepartmentEntity::class,
    ],
    version = 8,
    exportSchema = false,
)
/**
 * Registering at database level makes the four LocalDate and OffsetDateTime conversions available
 * to every entity and DAO listed here, not just one.
 */
@TypeConverters(Converters::class)
abstract class AmionRoomDatabase : RoomDatabase() {
    /**
     * Each accessor below returns a DAO bound to this database; AccountDao_Impl,
     * AccountSelectionsDao_Impl and AccountSyncDao_Impl implement three of these interfaces, each
     * built around the RoomDatabase passed to its constructor.
     */
    abstract fun shiftDao(): ShiftDao

    abstract fun followedShiftDao(): FollowedShiftDao

    abstract fun colorDao(): ColorDao

    abstract fun staffDao(): StaffDao

    /**
     * Implemented by AccountSyncDao_Impl, which keeps one last-synced text value per username.
     */
    abstract fun accountSyncDao(): AccountSyncDao

    /**
     * Implemented by AccountSelectionsDao_Impl; its list read returns at most the five highest
     * ids, while its stream returns every row.
     */
    abstract fun accountSelectionsDao(): AccountSelectionsDao

    abstract fun shiftDayDao(): ShiftDayDao

    abstract fun followedShiftDayDao(): FollowedShiftDayDao

    /**
     * Implemented by AccountDao_Impl, whose read throws if either schedule-date column holds NULL.
     */
    abstract fun accountDao(): AccountDao

    abstract fun groupDao(): GroupDao

    abstract fun departmentDao(): DepartmentDao
}
