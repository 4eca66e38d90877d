/*
 * Implements the Room database behind AmionRoomDatabase for eleven tables: shifts, followed
 * shifts, colors, staff, account sync, account selections, shift days, followed shift days,
 * accounts, groups and departments. createOpenHelper wraps a RoomOpenHelper.Delegate at schema
 * version 8, and that delegate creates, drops and validates the tables when the file is opened.
 * onOpen stores the connection and starts the InvalidationTracker, which watches the same eleven
 * tables. clearAllTables empties every table in one transaction. Each DAO accessor creates its
 * implementation once, under a lock on this database. The table lists in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables have to be kept in
 * step by hand.
 */
package com.pelrerel.amiondroid.sources.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelrerel.amiondroid.sources.room.dao.AccountDao;
import com.pelrerel.amiondroid.sources.room.dao.AccountDao_Impl;
import com.pelrerel.amiondroid.sources.room.dao.AccountSelectionsDao;
import com.pelrerel.amiondroid.sources.room.dao.AccountSelectionsDao_Impl;
import com.pelrerel.amiondroid.sources.room.dao.AccountSyncDao;
import com.pelrerel.amiondroid.sources.room.dao.AccountSyncDao_Impl;
import com.pelrerel.amiondroid.sources.room.dao.ColorDao;
import com.pelrerel.amiondroid.sources.room.dao.ColorDao_Impl;
import com.pelrerel.amiondroid.sources.room.dao.DepartmentDao;
import com.pelrerel.amiondroid.sources.room.dao.DepartmentDao_Impl;
import com.pelrerel.amiondroid.sources.room.dao.FollowedShiftDao;
import com.pelrerel.amiondroid.sources.room.dao.FollowedShiftDao_Impl;
import com.pelrerel.amiondroid.sources.room.dao.FollowedShiftDayDao;
import com.pelrerel.amiondroid.sources.room.dao.FollowedShiftDayDao_Impl;
import com.pelrerel.amiondroid.sources.room.dao.GroupDao;
import com.pelrerel.amiondroid.sources.room.dao.GroupDao_Impl;
import com.pelrerel.amiondroid.sources.room.dao.ShiftDao;
import com.pelrerel.amiondroid.sources.room.dao.ShiftDao_Impl;
import com.pelrerel.amiondroid.sources.room.dao.ShiftDayDao;
import com.pelrerel.amiondroid.sources.room.dao.ShiftDayDao_Impl;
import com.pelrerel.amiondroid.sources.room.dao.StaffDao;
import com.pelrerel.amiondroid.sources.room.dao.StaffDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


/**
 * The "unchecked" suppression covers the raw HashSet objects used as foreign-key sets in
 * onValidateSchema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AmionRoomDatabase_Impl extends AmionRoomDatabase {
  // Each DAO field starts null and is set once by its accessor. The fields are volatile so the
  // unlocked null check in an accessor sees a fully built instance that another thread published.
  private volatile ShiftDao _shiftDao;

  private volatile FollowedShiftDao _followedShiftDao;

  private volatile ColorDao _colorDao;

  private volatile StaffDao _staffDao;

  private volatile AccountSyncDao _accountSyncDao;

  private volatile AccountSelectionsDao _accountSelectionsDao;

  private volatile ShiftDayDao _shiftDayDao;

  private volatile FollowedShiftDayDao _followedShiftDayDao;

  private volatile AccountDao _accountDao;

  private volatile GroupDao _groupDao;

  private volatile DepartmentDao _departmentDao;

  // Room calls this once while it builds the database. It returns the SQLite open helper that, on
  // first access, runs the delegate's create, migrate, validate and open steps.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The 8 is the schema version. RoomOpenHelper compares it with the version stored in the file
    // to choose between creating the tables, running migrations or opening directly. Any change to
    // a table below needs a new version number and a new identity hash.
    final RoomOpenHelper.Delegate openHelperDelegate = new RoomOpenHelper.Delegate(8) {
      // Runs only when the database file is new. Every statement uses IF NOT EXISTS, so running it
      // against existing tables does not fail.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The composite primary key lets one shift_id appear on many dates, while each (shift_id,
        // shift_date) pair can exist only once. Inserting a second row for the same pair violates
        // the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shifts_table` (`shift_id` INTEGER NOT NULL, `shiftName` TEXT NOT NULL, `loginUsername` TEXT NOT NULL, `departmentUsername` TEXT NOT NULL, `groupId` INTEGER NOT NULL, `timezone` TEXT NOT NULL, `shift_date` TEXT NOT NULL, `startAt` TEXT NOT NULL, `endAt` TEXT NOT NULL, `canPage` INTEGER NOT NULL, `notes` TEXT NOT NULL, `owner_staff_id` INTEGER NOT NULL, `separatorText` TEXT, `separatorColor` TEXT, `position` INTEGER NOT NULL, `departmentName` TEXT NOT NULL, `groupName` TEXT NOT NULL, `groupType` TEXT NOT NULL, PRIMARY KEY(`shift_id`, `shift_date`))");
        // This index is non-unique and starts with the two primary-key columns in the same order.
        // Its name must match the TableInfo.Index built during validation exactly, or the schema check
        // fails.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_shifts_table_shift_id_shift_date_owner_staff_id` ON `shifts_table` (`shift_id`, `shift_date`, `owner_staff_id`)");
        // Has the same columns and composite key as shifts_table, minus separatorText,
        // separatorColor and position, in a different column order.
        db.execSQL("CREATE TABLE IF NOT EXISTS `followed_shifts_table` (`shift_id` INTEGER NOT NULL, `shiftName` TEXT NOT NULL, `loginUsername` TEXT NOT NULL, `departmentUsername` TEXT NOT NULL, `departmentName` TEXT NOT NULL, `groupId` INTEGER NOT NULL, `shift_date` TEXT NOT NULL, `startAt` TEXT NOT NULL, `endAt` TEXT NOT NULL, `canPage` INTEGER NOT NULL, `notes` TEXT NOT NULL, `owner_staff_id` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `timezone` TEXT NOT NULL, `groupType` TEXT NOT NULL, PRIMARY KEY(`shift_id`, `shift_date`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_followed_shifts_table_shift_id_shift_date_owner_staff_id` ON `followed_shifts_table` (`shift_id`, `shift_date`, `owner_staff_id`)");
        // Keyed on (owner_staff_id, login_account_username), so each staff member holds at most
        // one color value per login account.
        db.execSQL("CREATE TABLE IF NOT EXISTS `colors_table` (`owner_staff_id` INTEGER NOT NULL, `value` INTEGER NOT NULL, `login_account_username` TEXT NOT NULL, PRIMARY KEY(`owner_staff_id`, `login_account_username`))");
        // staff_id alone is the key, so a staff row is shared by every account and shift that
        // refers to that id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `staff_table` (`staff_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `pager` TEXT NOT NULL, `phone` TEXT NOT NULL, `type` TEXT NOT NULL, `userUuid` TEXT NOT NULL, `userName` TEXT NOT NULL, `profileUrl` TEXT NOT NULL, `profilePhoto` TEXT NOT NULL, `canMessage` INTEGER NOT NULL, PRIMARY KEY(`staff_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `account_sync_table` (`username` TEXT NOT NULL, `lastSynchedAt` TEXT NOT NULL, PRIMARY KEY(`username`))");
        // The id is assigned by SQLite through AUTOINCREMENT. Uniqueness of the selection itself
        // comes from the index created on the next line.
        db.execSQL("CREATE TABLE IF NOT EXISTS `account_selections_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `login_username` TEXT NOT NULL, `department_username` TEXT NOT NULL, `group_id` INTEGER NOT NULL)");
        // Rejects a second row with the same login_username, department_username and group_id. Two
        // rows that differ in any one of the three are allowed.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_account_selections_table_login_username_department_username_group_id` ON `account_selections_table` (`login_username`, `department_username`, `group_id`)");
        // Apart from the autoincrement id, there is no key or unique index, so the schema allows
        // repeated day, login, department and group combinations.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shift_day_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day_date` TEXT NOT NULL, `login_username` TEXT NOT NULL, `department_username` TEXT NOT NULL, `group_id` INTEGER NOT NULL)");
        // Holds only a date and a login username per row. As with shift_day_table, nothing beyond
        // id enforces uniqueness.
        db.execSQL("CREATE TABLE IF NOT EXISTS `followed_shift_day_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day_date` TEXT NOT NULL, `login_username` TEXT NOT NULL)");
        // contactInfo and lastSyncFinishedAt are the only nullable columns. Every other column
        // must hold a value on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `account_table` (`username` TEXT NOT NULL, `name` TEXT NOT NULL, `departmentsCount` INTEGER NOT NULL, `timezone` TEXT NOT NULL, `firstValidScheduleDate` TEXT NOT NULL, `lastValidScheduleDate` TEXT NOT NULL, `contactInfo` TEXT, `groupsCount` INTEGER NOT NULL, `lastSyncFinishedAt` TEXT, `type` TEXT NOT NULL, `hasAcademicYear` INTEGER NOT NULL, PRIMARY KEY(`username`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `group_table` (`group_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `loginUsername` TEXT NOT NULL, `accountUsername` TEXT NOT NULL, `hasShifts` INTEGER NOT NULL, `timezone` TEXT NOT NULL, PRIMARY KEY(`group_id`))");
        // Has the same columns as account_table plus loginUsername, and is also keyed on username
        // alone. A department username can therefore appear only once, even across different
        // logins.
        db.execSQL("CREATE TABLE IF NOT EXISTS `department_table` (`username` TEXT NOT NULL, `loginUsername` TEXT NOT NULL, `name` TEXT NOT NULL, `departmentsCount` INTEGER NOT NULL, `timezone` TEXT NOT NULL, `firstValidScheduleDate` TEXT NOT NULL, `lastValidScheduleDate` TEXT NOT NULL, `contactInfo` TEXT, `groupsCount` INTEGER NOT NULL, `lastSyncFinishedAt` TEXT, `type` TEXT NOT NULL, `hasAcademicYear` INTEGER NOT NULL, PRIMARY KEY(`username`))");
        // Room's bookkeeping table. It is created here alongside the app tables but is not listed
        // in dropAllTables or clearAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 holds the schema identity hash. INSERT OR REPLACE overwrites the row
        // when tables are recreated, and RoomOpenHelper checks this stored value against the hash
        // passed to it on later opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bf47d297d1c8b83fe8b4baa9e4bc332b')");
      }

      // RoomOpenHelper calls this when it rebuilds the schema instead of migrating, followed by
      // createAllTables. Only the eleven app tables are dropped, and all their rows are lost.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `shifts_table`");
        db.execSQL("DROP TABLE IF EXISTS `followed_shifts_table`");
        db.execSQL("DROP TABLE IF EXISTS `colors_table`");
        db.execSQL("DROP TABLE IF EXISTS `staff_table`");
        db.execSQL("DROP TABLE IF EXISTS `account_sync_table`");
        db.execSQL("DROP TABLE IF EXISTS `account_selections_table`");
        db.execSQL("DROP TABLE IF EXISTS `shift_day_table`");
        db.execSQL("DROP TABLE IF EXISTS `followed_shift_day_table`");
        db.execSQL("DROP TABLE IF EXISTS `account_table`");
        db.execSQL("DROP TABLE IF EXISTS `group_table`");
        db.execSQL("DROP TABLE IF EXISTS `department_table`");
        // mCallbacks is read once into a local variable, so the null check and the loop use the
        // same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.getClass();
          }
        }
      }

      // Runs after createAllTables, only for a newly created database file.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.getClass();
            Intrinsics.checkNotNullParameter(db, "db");
          }
        }
      }

      // Runs every time the database is opened, after creation, migration or validation has
      // finished.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set first because the invalidation tracker setup on the next line works on
        // this connection. Callbacks only run after the tracker exists, so any writes they make
        // are tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before any migration step. It removes the triggers Room keeps for FTS tables so that
      // migrations can change tables without those triggers firing.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because nothing has to be rebuilt after a migration; this schema declares no
      // FTS tables and no views.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the eleven tables in a fixed order. For each one it builds the expected TableInfo,
      // reads the real one with TableInfo.read, and returns a failure naming the first table that
      // differs. A true result only comes back after every table has matched. RoomOpenHelper turns
      // a false result into an exception while opening.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The capacity 18 is this table's column count, the same count as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsShiftsTable = new HashMap<String, TableInfo.Column>(18);
        // The Column arguments are: name, type affinity, not-null flag, and position in the
        // primary key (0 means not in the key), followed by a null default. Here shift_id is key
        // position 1 and shift_date is position 2, which matches PRIMARY KEY(shift_id,
        // shift_date).
        _columnsShiftsTable.put("shift_id", new TableInfo.Column("shift_id", "INTEGER", true, 1, null, 1));
        _columnsShiftsTable.put("shiftName", new TableInfo.Column("shiftName", "TEXT", true, 0, null, 1));
        _columnsShiftsTable.put("loginUsername", new TableInfo.Column("loginUsername", "TEXT", true, 0, null, 1));
        _columnsShiftsTable.put("departmentUsername", new TableInfo.Column("departmentUsername", "TEXT", true, 0, null, 1));
        _columnsShiftsTable.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, 1));
        _columnsShiftsTable.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, 1));
        _columnsShiftsTable.put("shift_date", new TableInfo.Column("shift_date", "TEXT", true, 2, null, 1));
        _columnsShiftsTable.put("startAt", new TableInfo.Column("startAt", "TEXT", true, 0, null, 1));
        _columnsShiftsTable.put("endAt", new TableInfo.Column("endAt", "TEXT", true, 0, null, 1));
        _columnsShiftsTable.put("canPage", new TableInfo.Column("canPage", "INTEGER", true, 0, null, 1));
        _columnsShiftsTable.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        _columnsShiftsTable.put("owner_staff_id", new TableInfo.Column("owner_staff_id", "INTEGER", true, 0, null, 1));
        // separatorText and separatorColor pass false for not-null to match the two TEXT columns
        // declared without NOT NULL. If either flag changes without the table changing, validation
        // fails.
        _columnsShiftsTable.put("separatorText", new TableInfo.Column("separatorText", "TEXT", false, 0, null, 1));
        _columnsShiftsTable.put("separatorColor", new TableInfo.Column("separatorColor", "TEXT", false, 0, null, 1));
        _columnsShiftsTable.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsShiftsTable.put("departmentName", new TableInfo.Column("departmentName", "TEXT", true, 0, null, 1));
        _columnsShiftsTable.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, 1));
        _columnsShiftsTable.put("groupType", new TableInfo.Column("groupType", "TEXT", true, 0, null, 1));
        // An empty set means no table is expected to declare foreign keys. A foreign key added in
        // SQL alone would make TableInfo.equals return false.
        final HashSet _foreignKeysShiftsTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesShiftsTable = new HashSet<TableInfo.Index>(1);
        // false marks the index as non-unique, and each of its three columns is expected in
        // ascending order.
        _indicesShiftsTable.add(new TableInfo.Index("index_shifts_table_shift_id_shift_date_owner_staff_id", false, Arrays.asList("shift_id", "shift_date", "owner_staff_id"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoShiftsTable = new TableInfo("shifts_table", _columnsShiftsTable, _foreignKeysShiftsTable, _indicesShiftsTable);
        // Reads columns, keys and indices from the open database. A table that does not exist
        // reads back as an empty TableInfo and so never matches.
        final TableInfo _existingShiftsTable = TableInfo.read(db, "shifts_table");
        if (!_infoShiftsTable.equals(_existingShiftsTable)) {
          // The message names the table and its entity class, then prints both descriptions so the
          // differing column or index can be found by comparing them.
          return new RoomOpenHelper.ValidationResult(false, "shifts_table(com.pelrerel.amiondroid.sources.room.entity.ShiftEntity).\n"
                  + " Expected:\n" + _infoShiftsTable + "\n"
                  + " Found:\n" + _existingShiftsTable);
        }
        // Capacity 15 matches the fifteen columns of followed_shifts_table.
        final HashMap<String, TableInfo.Column> _columnsFollowedShiftsTable = new HashMap<String, TableInfo.Column>(15);
        _columnsFollowedShiftsTable.put("shift_id", new TableInfo.Column("shift_id", "INTEGER", true, 1, null, 1));
        _columnsFollowedShiftsTable.put("shiftName", new TableInfo.Column("shiftName", "TEXT", true, 0, null, 1));
        _columnsFollowedShiftsTable.put("loginUsername", new TableInfo.Column("loginUsername", "TEXT", true, 0, null, 1));
        _columnsFollowedShiftsTable.put("departmentUsername", new TableInfo.Column("departmentUsername", "TEXT", true, 0, null, 1));
        _columnsFollowedShiftsTable.put("departmentName", new TableInfo.Column("departmentName", "TEXT", true, 0, null, 1));
        _columnsFollowedShiftsTable.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, 1));
        // shift_date is key position 2 here as well, so both shift tables share the same
        // (shift_id, shift_date) key.
        _columnsFollowedShiftsTable.put("shift_date", new TableInfo.Column("shift_date", "TEXT", true, 2, null, 1));
        _columnsFollowedShiftsTable.put("startAt", new TableInfo.Column("startAt", "TEXT", true, 0, null, 1));
        _columnsFollowedShiftsTable.put("endAt", new TableInfo.Column("endAt", "TEXT", true, 0, null, 1));
        _columnsFollowedShiftsTable.put("canPage", new TableInfo.Column("canPage", "INTEGER", true, 0, null, 1));
        _columnsFollowedShiftsTable.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, 1));
        _columnsFollowedShiftsTable.put("owner_staff_id", new TableInfo.Column("owner_staff_id", "INTEGER", true, 0, null, 1));
        _columnsFollowedShiftsTable.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, 1));
        _columnsFollowedShiftsTable.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, 1));
        _columnsFollowedShiftsTable.put("groupType", new TableInfo.Column("groupType", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysFollowedShiftsTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesFollowedShiftsTable = new HashSet<TableInfo.Index>(1);
        // Mirrors the non-unique three-column index created for followed_shifts_table in
        // createAllTables.
        _indicesFollowedShiftsTable.add(new TableInfo.Index("index_followed_shifts_table_shift_id_shift_date_owner_staff_id", false, Arrays.asList("shift_id", "shift_date", "owner_staff_id"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoFollowedShiftsTable = new TableInfo("followed_shifts_table", _columnsFollowedShiftsTable, _foreignKeysFollowedShiftsTable, _indicesFollowedShiftsTable);
        final TableInfo _existingFollowedShiftsTable = TableInfo.read(db, "followed_shifts_table");
        if (!_infoFollowedShiftsTable.equals(_existingFollowedShiftsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "followed_shifts_table(com.pelrerel.amiondroid.sources.room.entity.FollowedShiftEntity).\n"
                  + " Expected:\n" + _infoFollowedShiftsTable + "\n"
                  + " Found:\n" + _existingFollowedShiftsTable);
        }
        // Three columns, with no index expected.
        final HashMap<String, TableInfo.Column> _columnsColorsTable = new HashMap<String, TableInfo.Column>(3);
        _columnsColorsTable.put("owner_staff_id", new TableInfo.Column("owner_staff_id", "INTEGER", true, 1, null, 1));
        _columnsColorsTable.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
        _columnsColorsTable.put("login_account_username", new TableInfo.Column("login_account_username", "TEXT", true, 2, null, 1));
        final HashSet _foreignKeysColorsTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesColorsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoColorsTable = new TableInfo("colors_table", _columnsColorsTable, _foreignKeysColorsTable, _indicesColorsTable);
        final TableInfo _existingColorsTable = TableInfo.read(db, "colors_table");
        if (!_infoColorsTable.equals(_existingColorsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "colors_table(com.pelrerel.amiondroid.sources.room.entity.ColorEntity).\n"
                  + " Expected:\n" + _infoColorsTable + "\n"
                  + " Found:\n" + _existingColorsTable);
        }
        // Expects all eleven staff columns to be NOT NULL, with staff_id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsStaffTable = new HashMap<String, TableInfo.Column>(11);
        _columnsStaffTable.put("staff_id", new TableInfo.Column("staff_id", "INTEGER", true, 1, null, 1));
        _columnsStaffTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsStaffTable.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsStaffTable.put("pager", new TableInfo.Column("pager", "TEXT", true, 0, null, 1));
        _columnsStaffTable.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
        _columnsStaffTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsStaffTable.put("userUuid", new TableInfo.Column("userUuid", "TEXT", true, 0, null, 1));
        _columnsStaffTable.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        _columnsStaffTable.put("profileUrl", new TableInfo.Column("profileUrl", "TEXT", true, 0, null, 1));
        _columnsStaffTable.put("profilePhoto", new TableInfo.Column("profilePhoto", "TEXT", true, 0, null, 1));
        _columnsStaffTable.put("canMessage", new TableInfo.Column("canMessage", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysStaffTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesStaffTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStaffTable = new TableInfo("staff_table", _columnsStaffTable, _foreignKeysStaffTable, _indicesStaffTable);
        final TableInfo _existingStaffTable = TableInfo.read(db, "staff_table");
        if (!_infoStaffTable.equals(_existingStaffTable)) {
          return new RoomOpenHelper.ValidationResult(false, "staff_table(com.pelrerel.amiondroid.sources.room.entity.StaffEntity).\n"
                  + " Expected:\n" + _infoStaffTable + "\n"
                  + " Found:\n" + _existingStaffTable);
        }
        // Two columns, with username as the single-column key.
        final HashMap<String, TableInfo.Column> _columnsAccountSyncTable = new HashMap<String, TableInfo.Column>(2);
        _columnsAccountSyncTable.put("username", new TableInfo.Column("username", "TEXT", true, 1, null, 1));
        _columnsAccountSyncTable.put("lastSynchedAt", new TableInfo.Column("lastSynchedAt", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysAccountSyncTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesAccountSyncTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountSyncTable = new TableInfo("account_sync_table", _columnsAccountSyncTable, _foreignKeysAccountSyncTable, _indicesAccountSyncTable);
        final TableInfo _existingAccountSyncTable = TableInfo.read(db, "account_sync_table");
        if (!_infoAccountSyncTable.equals(_existingAccountSyncTable)) {
          return new RoomOpenHelper.ValidationResult(false, "account_sync_table(com.pelrerel.amiondroid.sources.room.entity.AccountSyncEntity).\n"
                  + " Expected:\n" + _infoAccountSyncTable + "\n"
                  + " Found:\n" + _existingAccountSyncTable);
        }
        // AUTOINCREMENT is not described by TableInfo.Column; only id's key position 1 and its
        // not-null flag are compared.
        final HashMap<String, TableInfo.Column> _columnsAccountSelectionsTable = new HashMap<String, TableInfo.Column>(4);
        _columnsAccountSelectionsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAccountSelectionsTable.put("login_username", new TableInfo.Column("login_username", "TEXT", true, 0, null, 1));
        _columnsAccountSelectionsTable.put("department_username", new TableInfo.Column("department_username", "TEXT", true, 0, null, 1));
        _columnsAccountSelectionsTable.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysAccountSelectionsTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesAccountSelectionsTable = new HashSet<TableInfo.Index>(1);
        // true marks this index as unique, matching the CREATE UNIQUE INDEX statement in
        // createAllTables. If the flags differ, validation fails.
        _indicesAccountSelectionsTable.add(new TableInfo.Index("index_account_selections_table_login_username_department_username_group_id", true, Arrays.asList("login_username", "department_username", "group_id"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoAccountSelectionsTable = new TableInfo("account_selections_table", _columnsAccountSelectionsTable, _foreignKeysAccountSelectionsTable, _indicesAccountSelectionsTable);
        final TableInfo _existingAccountSelectionsTable = TableInfo.read(db, "account_selections_table");
        if (!_infoAccountSelectionsTable.equals(_existingAccountSelectionsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "account_selections_table(com.pelrerel.amiondroid.sources.room.entity.AccountSelectionsEntity).\n"
                  + " Expected:\n" + _infoAccountSelectionsTable + "\n"
                  + " Found:\n" + _existingAccountSelectionsTable);
        }
        // No indices are expected, so an index added only in SQL would make this table fail
        // validation.
        final HashMap<String, TableInfo.Column> _columnsShiftDayTable = new HashMap<String, TableInfo.Column>(5);
        _columnsShiftDayTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsShiftDayTable.put("day_date", new TableInfo.Column("day_date", "TEXT", true, 0, null, 1));
        _columnsShiftDayTable.put("login_username", new TableInfo.Column("login_username", "TEXT", true, 0, null, 1));
        _columnsShiftDayTable.put("department_username", new TableInfo.Column("department_username", "TEXT", true, 0, null, 1));
        _columnsShiftDayTable.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysShiftDayTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesShiftDayTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShiftDayTable = new TableInfo("shift_day_table", _columnsShiftDayTable, _foreignKeysShiftDayTable, _indicesShiftDayTable);
        final TableInfo _existingShiftDayTable = TableInfo.read(db, "shift_day_table");
        if (!_infoShiftDayTable.equals(_existingShiftDayTable)) {
          return new RoomOpenHelper.ValidationResult(false, "shift_day_table(com.pelrerel.amiondroid.sources.room.entity.ShiftDayEntity).\n"
                  + " Expected:\n" + _infoShiftDayTable + "\n"
                  + " Found:\n" + _existingShiftDayTable);
        }
        // Three columns, keyed on the autoincrement id.
        final HashMap<String, TableInfo.Column> _columnsFollowedShiftDayTable = new HashMap<String, TableInfo.Column>(3);
        _columnsFollowedShiftDayTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFollowedShiftDayTable.put("day_date", new TableInfo.Column("day_date", "TEXT", true, 0, null, 1));
        _columnsFollowedShiftDayTable.put("login_username", new TableInfo.Column("login_username", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysFollowedShiftDayTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesFollowedShiftDayTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFollowedShiftDayTable = new TableInfo("followed_shift_day_table", _columnsFollowedShiftDayTable, _foreignKeysFollowedShiftDayTable, _indicesFollowedShiftDayTable);
        final TableInfo _existingFollowedShiftDayTable = TableInfo.read(db, "followed_shift_day_table");
        if (!_infoFollowedShiftDayTable.equals(_existingFollowedShiftDayTable)) {
          return new RoomOpenHelper.ValidationResult(false, "followed_shift_day_table(com.pelrerel.amiondroid.sources.room.entity.FollowedShiftDayEntity).\n"
                  + " Expected:\n" + _infoFollowedShiftDayTable + "\n"
                  + " Found:\n" + _existingFollowedShiftDayTable);
        }
        // Eleven columns. contactInfo and lastSyncFinishedAt pass false for not-null, and all
        // others are required.
        final HashMap<String, TableInfo.Column> _columnsAccountTable = new HashMap<String, TableInfo.Column>(11);
        _columnsAccountTable.put("username", new TableInfo.Column("username", "TEXT", true, 1, null, 1));
        _columnsAccountTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsAccountTable.put("departmentsCount", new TableInfo.Column("departmentsCount", "INTEGER", true, 0, null, 1));
        _columnsAccountTable.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, 1));
        _columnsAccountTable.put("firstValidScheduleDate", new TableInfo.Column("firstValidScheduleDate", "TEXT", true, 0, null, 1));
        _columnsAccountTable.put("lastValidScheduleDate", new TableInfo.Column("lastValidScheduleDate", "TEXT", true, 0, null, 1));
        _columnsAccountTable.put("contactInfo", new TableInfo.Column("contactInfo", "TEXT", false, 0, null, 1));
        _columnsAccountTable.put("groupsCount", new TableInfo.Column("groupsCount", "INTEGER", true, 0, null, 1));
        _columnsAccountTable.put("lastSyncFinishedAt", new TableInfo.Column("lastSyncFinishedAt", "TEXT", false, 0, null, 1));
        _columnsAccountTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsAccountTable.put("hasAcademicYear", new TableInfo.Column("hasAcademicYear", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysAccountTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesAccountTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountTable = new TableInfo("account_table", _columnsAccountTable, _foreignKeysAccountTable, _indicesAccountTable);
        final TableInfo _existingAccountTable = TableInfo.read(db, "account_table");
        if (!_infoAccountTable.equals(_existingAccountTable)) {
          return new RoomOpenHelper.ValidationResult(false, "account_table(com.pelrerel.amiondroid.sources.room.entity.AccountEntity).\n"
                  + " Expected:\n" + _infoAccountTable + "\n"
                  + " Found:\n" + _existingAccountTable);
        }
        // Seven columns, keyed on group_id alone.
        final HashMap<String, TableInfo.Column> _columnsGroupTable = new HashMap<String, TableInfo.Column>(7);
        _columnsGroupTable.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 1, null, 1));
        _columnsGroupTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsGroupTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsGroupTable.put("loginUsername", new TableInfo.Column("loginUsername", "TEXT", true, 0, null, 1));
        _columnsGroupTable.put("accountUsername", new TableInfo.Column("accountUsername", "TEXT", true, 0, null, 1));
        _columnsGroupTable.put("hasShifts", new TableInfo.Column("hasShifts", "INTEGER", true, 0, null, 1));
        _columnsGroupTable.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysGroupTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesGroupTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupTable = new TableInfo("group_table", _columnsGroupTable, _foreignKeysGroupTable, _indicesGroupTable);
        final TableInfo _existingGroupTable = TableInfo.read(db, "group_table");
        if (!_infoGroupTable.equals(_existingGroupTable)) {
          return new RoomOpenHelper.ValidationResult(false, "group_table(com.pelrerel.amiondroid.sources.room.entity.GroupEntity).\n"
                  + " Expected:\n" + _infoGroupTable + "\n"
                  + " Found:\n" + _existingGroupTable);
        }
        // Twelve columns. It is checked the same way as account_table, with loginUsername added as
        // a required column.
        final HashMap<String, TableInfo.Column> _columnsDepartmentTable = new HashMap<String, TableInfo.Column>(12);
        _columnsDepartmentTable.put("username", new TableInfo.Column("username", "TEXT", true, 1, null, 1));
        _columnsDepartmentTable.put("loginUsername", new TableInfo.Column("loginUsername", "TEXT", true, 0, null, 1));
        _columnsDepartmentTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDepartmentTable.put("departmentsCount", new TableInfo.Column("departmentsCount", "INTEGER", true, 0, null, 1));
        _columnsDepartmentTable.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, 1));
        _columnsDepartmentTable.put("firstValidScheduleDate", new TableInfo.Column("firstValidScheduleDate", "TEXT", true, 0, null, 1));
        _columnsDepartmentTable.put("lastValidScheduleDate", new TableInfo.Column("lastValidScheduleDate", "TEXT", true, 0, null, 1));
        _columnsDepartmentTable.put("contactInfo", new TableInfo.Column("contactInfo", "TEXT", false, 0, null, 1));
        _columnsDepartmentTable.put("groupsCount", new TableInfo.Column("groupsCount", "INTEGER", true, 0, null, 1));
        _columnsDepartmentTable.put("lastSyncFinishedAt", new TableInfo.Column("lastSyncFinishedAt", "TEXT", false, 0, null, 1));
        _columnsDepartmentTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsDepartmentTable.put("hasAcademicYear", new TableInfo.Column("hasAcademicYear", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDepartmentTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesDepartmentTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepartmentTable = new TableInfo("department_table", _columnsDepartmentTable, _foreignKeysDepartmentTable, _indicesDepartmentTable);
        final TableInfo _existingDepartmentTable = TableInfo.read(db, "department_table");
        if (!_infoDepartmentTable.equals(_existingDepartmentTable)) {
          return new RoomOpenHelper.ValidationResult(false, "department_table(com.pelrerel.amiondroid.sources.room.entity.DepartmentEntity).\n"
                  + " Expected:\n" + _infoDepartmentTable + "\n"
                  + " Found:\n" + _existingDepartmentTable);
        }
        // Reached only when all eleven tables matched, so opening goes on to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    };
    // The first hash must equal the value written into room_master_table by createAllTables.
    // RoomOpenHelper compares the stored value against both hashes when it opens an existing file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, openHelperDelegate,
        "bf47d297d1c8b83fe8b4baa9e4bc332b", "a3a57253d74f83ca7f89cc7b522589c7");
    final Context _context = configuration.context;
    // Kotlin's Intrinsics check throws a NullPointerException if the configuration has no context,
    // so the failure happens here and not inside the SQLite helper.
    Intrinsics.checkNotNullParameter(_context, "context");
    // The two false flags are useNoBackupDirectory and allowDataLossOnRecovery. A null
    // configuration.name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context,
        configuration.name, _openCallback, false, false);
    // The helper comes from the factory held by the configuration. Whatever SQLite implementation
    // the builder chose is therefore used, and the file is not opened until first access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker Room uses to tell observers which tables changed after a write.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views to map to base
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to a table missing from this list would not reach observers, so the list must match
    // the tables created above.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "shifts_table","followed_shifts_table","colors_table","staff_table","account_sync_table","account_selections_table","shift_day_table","followed_shift_day_table","account_table","group_table","department_table");
  }

  // Deletes every row from the eleven tables but keeps the tables themselves.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eleven DELETE statements run in one transaction. If any of them throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `shifts_table`");
      _db.execSQL("DELETE FROM `followed_shifts_table`");
      _db.execSQL("DELETE FROM `colors_table`");
      _db.execSQL("DELETE FROM `staff_table`");
      _db.execSQL("DELETE FROM `account_sync_table`");
      _db.execSQL("DELETE FROM `account_selections_table`");
      _db.execSQL("DELETE FROM `shift_day_table`");
      _db.execSQL("DELETE FROM `followed_shift_day_table`");
      _db.execSQL("DELETE FROM `account_table`");
      _db.execSQL("DELETE FROM `group_table`");
      _db.execSQL("DELETE FROM `department_table`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs whether or not the deletes succeeded, so the transaction is always
      // closed before the checkpoint runs.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead log pages into the main file. The returned cursor is
      // closed right away because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller still holds an outer
      // transaction, the VACUUM is skipped and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation requires. Room checks
  // this map against the converters registered on the builder.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ShiftDao.class, ShiftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FollowedShiftDao.class, FollowedShiftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ColorDao.class, ColorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StaffDao.class, StaffDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountSyncDao.class, AccountSyncDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountSelectionsDao.class, AccountSelectionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShiftDayDao.class, ShiftDayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FollowedShiftDayDao.class, FollowedShiftDayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountDao.class, AccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DepartmentDao.class, DepartmentDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because no auto-migration needs a spec class.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list. Any change between schema versions must come from migrations added on
  // the builder, or from a destructive rebuild.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Returns the single ShiftDao for this database, creating it on first use. The unlocked check
  // serves every call after the first.
  @Override
  public ShiftDao shiftDao() {
    if (_shiftDao != null) {
      return _shiftDao;
    } else {
      // Locks on the database instance. The second null check stops two threads that both saw null
      // from each building their own ShiftDao_Impl.
      synchronized(this) {
        if(_shiftDao == null) {
          // The new implementation receives this database, so its queries run on the connection
          // and invalidation tracker set up above.
          _shiftDao = new ShiftDao_Impl(this);
        }
        return _shiftDao;
      }
    }
  }

  // Uses the same lock-and-recheck pattern. The lock is this database object, so all accessors
  // wait on each other only during first creation.
  @Override
  public FollowedShiftDao followedShiftDao() {
    if (_followedShiftDao != null) {
      return _followedShiftDao;
    } else {
      synchronized(this) {
        if(_followedShiftDao == null) {
          _followedShiftDao = new FollowedShiftDao_Impl(this);
        }
        return _followedShiftDao;
      }
    }
  }

  // After the first call, every later call returns the cached ColorDao_Impl without locking.
  @Override
  public ColorDao colorDao() {
    if (_colorDao != null) {
      return _colorDao;
    } else {
      synchronized(this) {
        if(_colorDao == null) {
          _colorDao = new ColorDao_Impl(this);
        }
        return _colorDao;
      }
    }
  }

  // A StaffDao_Impl is built at most once for the lifetime of this database instance.
  @Override
  public StaffDao staffDao() {
    if (_staffDao != null) {
      return _staffDao;
    } else {
      synchronized(this) {
        if(_staffDao == null) {
          _staffDao = new StaffDao_Impl(this);
        }
        return _staffDao;
      }
    }
  }

  // Returns the cached AccountSyncDao, creating it under the database lock only when the field is
  // still null.
  @Override
  public AccountSyncDao accountSyncDao() {
    if (_accountSyncDao != null) {
      return _accountSyncDao;
    } else {
      synchronized(this) {
        if(_accountSyncDao == null) {
          _accountSyncDao = new AccountSyncDao_Impl(this);
        }
        return _accountSyncDao;
      }
    }
  }

  // Returns one shared AccountSelectionsDao_Impl, so every caller works through the same object.
  @Override
  public AccountSelectionsDao accountSelectionsDao() {
    if (_accountSelectionsDao != null) {
      return _accountSelectionsDao;
    } else {
      synchronized(this) {
        if(_accountSelectionsDao == null) {
          _accountSelectionsDao = new AccountSelectionsDao_Impl(this);
        }
        return _accountSelectionsDao;
      }
    }
  }

  // The volatile read at the top returns early once another thread has published the ShiftDayDao.
  @Override
  public ShiftDayDao shiftDayDao() {
    if (_shiftDayDao != null) {
      return _shiftDayDao;
    } else {
      synchronized(this) {
        if(_shiftDayDao == null) {
          _shiftDayDao = new ShiftDayDao_Impl(this);
        }
        return _shiftDayDao;
      }
    }
  }

  // Returning from inside the synchronized block gives the caller the instance this thread either
  // found or just stored.
  @Override
  public FollowedShiftDayDao followedShiftDayDao() {
    if (_followedShiftDayDao != null) {
      return _followedShiftDayDao;
    } else {
      synchronized(this) {
        if(_followedShiftDayDao == null) {
          _followedShiftDayDao = new FollowedShiftDayDao_Impl(this);
        }
        return _followedShiftDayDao;
      }
    }
  }

  // Creates the AccountDao on first call. Later calls return the same object, even from other
  // threads.
  @Override
  public AccountDao accountDao() {
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }

  // The GroupDao is built lazily, so no DAO work happens until a caller first asks for it.
  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  // Creates the DepartmentDao at most once. Like the other ten accessors, it returns null only if
  // the constructor throws, and in that case the field stays null for a later retry.
  @Override
  public DepartmentDao departmentDao() {
    if (_departmentDao != null) {
      return _departmentDao;
    } else {
      synchronized(this) {
        if(_departmentDao == null) {
          _departmentDao = new DepartmentDao_Impl(this);
        }
        return _departmentDao;
      }
    }
  }
}
