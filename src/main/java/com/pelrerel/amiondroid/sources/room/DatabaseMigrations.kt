/*
 * Defines the Room schema migrations for a local SQLite database that holds shifts, staff,
 * followed shifts, colors, accounts and schedule selections. Most steps drop the affected tables
 * and recreate them with new columns, so the cached rows in those tables are discarded rather than
 * carried over. Only two places copy data. migrateColors moves colors_table rows into a layout
 * with a composite key, and MIGRATION_7_8 reads account_selections_table into memory, recreates
 * that table and reinserts the usable rows. Within each step the statements must run in the listed
 * order, because every DROP comes before the CREATE that reuses its name.
 */
package com.pelrerel.amiondroid.sources.room

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pelrerel.amiondroid.domain.features.account.entities.AccountSelectionDataModel

@Suppress("ClassName")
class DatabaseMigrations {
    companion object {
        /**
         * Takes a version 1 database straight to version 3, so Room can use this single step
         * instead of chaining two. Its body matches MIGRATION_2_3, and both end at the same
         * schema.
         */
        val MIGRATION_1_3 = object : Migration(1, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                with(db) {
                    // DROP TABLE without IF EXISTS throws when the table is absent, so the source
                    // database must contain all three tables. Their rows are lost, and buildTables
                    // recreates the tables empty.
                    execSQL("DROP TABLE 'staff_table'")
                    execSQL("DROP TABLE 'followed_shifts_table'")
                    execSQL("DROP TABLE 'shifts_table'")
                    // buildTables uses CREATE TABLE IF NOT EXISTS. As a result, shift_day_table,
                    // followed_shift_day_table and recent_schedules_table, which are not dropped
                    // here, keep their existing layout and rows if they are already present.
                    buildTables(this)
                    // Runs after the rebuild and copies colors_table into its new keyed layout
                    // instead of dropping it, so stored colors survive this step.
                    migrateColors(this)
                }
            }
        }
        /**
         * Runs the same statements as MIGRATION_1_3, for databases that are already at version 2.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                with(db) {
                    execSQL("DROP TABLE 'staff_table'")
                    execSQL("DROP TABLE 'followed_shifts_table'")
                    execSQL("DROP TABLE 'shifts_table'")
                    buildTables(this)
                    migrateColors(this)
                }
            }
        }

        /**
         * Drops all five shift and staff tables, including the two day tables that the 1-to-3 and
         * 2-to-3 steps left in place. buildTables then recreates every one of them from its own
         * definitions, and colors_table is left untouched.
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                with(db) {
                    execSQL("DROP TABLE 'staff_table'")
                    execSQL("DROP TABLE 'followed_shifts_table'")
                    execSQL("DROP TABLE 'shifts_table'")
                    execSQL("DROP TABLE 'shift_day_table'")
                    execSQL("DROP TABLE 'followed_shift_day_table'")
                    buildTables(this)
                }
            }
        }

        /**
         * Only followed_shift_day_table changes here. The buildTables version keyed on day_date is
         * replaced by one with an AUTOINCREMENT id and a login_username column, and its old rows
         * are discarded.
         */
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                with(db) {
                    execSQL("DROP TABLE 'followed_shift_day_table'")
                    execSQL("CREATE TABLE IF NOT EXISTS `followed_shift_day_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day_date` TEXT NOT NULL, `login_username` TEXT NOT NULL)")
                }
            }
        }

        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(db: SupportSQLiteDatabase) {
                with(db) {
                    execSQL("DROP TABLE 'staff_table'")
                    execSQL("DROP TABLE 'shifts_table'")
                    execSQL("DROP TABLE 'shift_day_table'")
                    execSQL("DROP TABLE 'followed_shifts_table'")
                    execSQL("DROP TABLE 'followed_shift_day_table'")
                    // This index uses IF NOT EXISTS, so nothing happens when buildTables already
                    // created it. SQLite treats NULLs as distinct in a unique index, so two rows
                    // ("a", NULL, NULL) do not conflict.
                    execSQL("CREATE UNIQUE INDEX IF NOT EXISTS 'index_recent_schedules_table_login_username_department_username_group_id' ON 'recent_schedules_table' ('login_username', 'department_username', 'group_id')")

                    // staff_table comes back with a canMessage column that the buildTables version
                    // lacks. The staff rows dropped above are not restored.
                    execSQL("CREATE TABLE IF NOT EXISTS `staff_table` (`staff_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `pager` TEXT NOT NULL, `phone` TEXT NOT NULL, `type` TEXT NOT NULL, `userUuid` TEXT NOT NULL, `userName` TEXT NOT NULL, `profileUrl` TEXT NOT NULL, `profilePhoto` TEXT NOT NULL, `canMessage` INTEGER NOT NULL, PRIMARY KEY(`staff_id`))")
                    execSQL("CREATE TABLE IF NOT EXISTS 'shift_day_table' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'day_date' TEXT NOT NULL, 'login_username' TEXT NOT NULL, 'department_username' TEXT NOT NULL,'group_id' INTEGER NOT NULL)")
                    // shifts_table was dropped just above, and SQLite rejects an index on a missing
                    // table, so the table is created before its index.
                    execSQL("CREATE TABLE IF NOT EXISTS `shifts_table` (`shift_id` INTEGER NOT NULL, `shiftName` TEXT NOT NULL, `loginUsername` TEXT NOT NULL, `departmentUsername` TEXT NOT NULL, `groupId` INTEGER NOT NULL, `timezone` TEXT NOT NULL, `shift_date` TEXT NOT NULL, `startAt` TEXT NOT NULL, `endAt` TEXT NOT NULL, `canPage` INTEGER NOT NULL, `notes` TEXT NOT NULL, `owner_staff_id` INTEGER NOT NULL, `separatorText` TEXT, `separatorColor` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`shift_id`, `shift_date`))")
                    execSQL("CREATE INDEX IF NOT EXISTS `index_shifts_table_shift_id_shift_date_owner_staff_id` ON `shifts_table` (`shift_id`, `shift_date`, `owner_staff_id`)")
                    // Uses the same definition as MIGRATION_4_5, because the table was dropped
                    // again above.
                    execSQL("CREATE TABLE IF NOT EXISTS `followed_shift_day_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day_date` TEXT NOT NULL, `login_username` TEXT NOT NULL)")
                    execSQL("CREATE TABLE IF NOT EXISTS 'followed_shifts_table' ('shift_id' INTEGER NOT NULL, 'shiftName' TEXT NOT NULL, 'loginUsername' TEXT NOT NULL, 'departmentUsername' TEXT NOT NULL, 'departmentName' TEXT NOT NULL, 'groupId' INTEGER NOT NULL, 'shift_date' TEXT NOT NULL, 'startAt' TEXT NOT NULL, 'endAt' TEXT NOT NULL, 'canPage' INTEGER NOT NULL, 'notes' TEXT NOT NULL, 'owner_staff_id' INTEGER NOT NULL, 'groupName' TEXT NOT NULL, 'timezone' TEXT NOT NULL, 'groupType' TEXT NOT NULL, PRIMARY KEY('shift_id', 'shift_date'))")
                    execSQL("CREATE INDEX IF NOT EXISTS `index_followed_shifts_table_shift_id_shift_date_owner_staff_id` ON `followed_shifts_table` (`shift_id`, `shift_date`, `owner_staff_id`)")
                }
            }
        }

        /**
         * Rebuilds recent_schedules_table with department_username and group_id now NOT NULL. It
         * also rebuilds shifts_table with departmentName, groupName and groupType columns. The
         * rows of all three dropped tables are lost.
         */
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                with(db) {
                    execSQL("DROP TABLE 'shifts_table'")
                    execSQL("DROP TABLE 'shift_day_table'")
                    execSQL("DROP TABLE 'recent_schedules_table'")

                    // Dropping a table also removes its indexes, so the unique index is created
                    // again after the table. With both columns NOT NULL, every row now takes part
                    // in the uniqueness check.
                    execSQL("CREATE TABLE IF NOT EXISTS 'recent_schedules_table' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'login_username' TEXT NOT NULL, 'login_name' TEXT NOT NULL, 'department_username' TEXT NOT NULL, 'department_name' TEXT, 'group_id' INTEGER NOT NULL, 'group_name' TEXT)")
                    execSQL("CREATE UNIQUE INDEX IF NOT EXISTS 'index_recent_schedules_table_login_username_department_username_group_id' ON 'recent_schedules_table' ('login_username', 'department_username', 'group_id')")

                    execSQL("CREATE TABLE IF NOT EXISTS `shifts_table` (`shift_id` INTEGER NOT NULL, `shiftName` TEXT NOT NULL, `loginUsername` TEXT NOT NULL, `departmentUsername` TEXT NOT NULL, `groupId` INTEGER NOT NULL, `timezone` TEXT NOT NULL, `shift_date` TEXT NOT NULL, `startAt` TEXT NOT NULL, `endAt` TEXT NOT NULL, `canPage` INTEGER NOT NULL, `notes` TEXT NOT NULL, `owner_staff_id` INTEGER NOT NULL, `separatorText` TEXT, `separatorColor` TEXT, `position` INTEGER NOT NULL, `departmentName` TEXT NOT NULL, `groupName` TEXT NOT NULL, `groupType` TEXT NOT NULL, PRIMARY KEY(`shift_id`, `shift_date`))")
                    execSQL("CREATE INDEX IF NOT EXISTS `index_shifts_table_shift_id_shift_date_owner_staff_id` ON `shifts_table` (`shift_id`, `shift_date`, `owner_staff_id`)")
                    // shift_day_table is recreated with the same columns it had, so this drop and
                    // create only empties it.
                    execSQL("CREATE TABLE IF NOT EXISTS 'shift_day_table' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'day_date' TEXT NOT NULL, 'login_username' TEXT NOT NULL, 'department_username' TEXT NOT NULL,'group_id' INTEGER NOT NULL)")
                }
            }
        }

    /**
     * Splits account data into account_table, department_table and group_table. It also moves
     * account selections into a new table that is unique per login, department and group.
     */
    val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                with(db) {
                    // Renaming keeps the rows of accounts_table under the new name. The table must
                    // exist, or ALTER TABLE throws.
                    execSQL("ALTER TABLE accounts_table RENAME TO account_sync_table")
                    execSQL("CREATE TABLE IF NOT EXISTS 'account_table' ('username' TEXT NOT NULL, 'name' TEXT NOT NULL, 'departmentsCount' INTEGER NOT NULL, 'timezone' TEXT NOT NULL, 'firstValidScheduleDate' TEXT NOT NULL, 'lastValidScheduleDate' TEXT NOT NULL, 'contactInfo' TEXT, 'groupsCount' INTEGER NOT NULL, 'lastSyncFinishedAt' TEXT, 'type' TEXT NOT NULL, 'hasAcademicYear' INTEGER NOT NULL, PRIMARY KEY('username'))")
                    execSQL("CREATE TABLE IF NOT EXISTS `department_table` (`username` TEXT NOT NULL, `loginUsername` TEXT NOT NULL, " +
                            "`name` TEXT NOT NULL, `departmentsCount` INTEGER NOT NULL, `timezone` TEXT NOT NULL, `firstValidScheduleDate` TEXT NOT NULL, " +
                            "`lastValidScheduleDate` TEXT NOT NULL, `contactInfo` TEXT, `groupsCount` INTEGER NOT NULL, `lastSyncFinishedAt` TEXT, " +
                            "`type` TEXT NOT NULL, `hasAcademicYear` INTEGER NOT NULL, PRIMARY KEY(`username`))")
                    execSQL("CREATE TABLE IF NOT EXISTS 'group_table' ('group_id' INTEGER NOT NULL, 'name' TEXT NOT NULL, 'type' TEXT NOT NULL, " +
                            "'loginUsername' TEXT NOT NULL, 'accountUsername' TEXT NOT NULL, 'hasShifts' INTEGER NOT NULL, 'timezone' TEXT NOT NULL, PRIMARY KEY('group_id'))")

                    // The whole old table is read into memory before any DROP below. Dropping
                    // account_selections_table first would lose the rows that are reinserted
                    // later.
                    val cursor = this.query("SELECT * FROM `account_selections_table`")
                    val accountSelections = mutableListOf<AccountSelectionDataModel>().apply {
                        if (cursor.moveToFirst()) {
                            val accountUsernameIndex = cursor.getColumnIndex("accountUsername")
                            val departmentUsernameIndex = cursor.getColumnIndex("departmentUsername")
                            val groupIdIndex = cursor.getColumnIndex("groupId")
                            do {
                                val accountUsername = cursor.getString(accountUsernameIndex)
                                val departmentUsername = if (cursor.isNull(departmentUsernameIndex)) null else cursor.getString(departmentUsernameIndex)
                                val groupId = if (cursor.isNull(groupIdIndex)) null else cursor.getLong(groupIdIndex)
                                // Rows with an empty account name or a NULL groupId are skipped,
                                // because the new group_id column is NOT NULL. For example, ("",
                                // "d", 3) and ("a", "d", NULL) are both left out.
                                if (accountUsername.isNotEmpty() && groupId != null) {
                                    // The new department_username column is NOT NULL, so a missing
                                    // department becomes "". An old row ("a", NULL, 5) is stored
                                    // as ("a", "", 5).
                                    add(AccountSelectionDataModel(accountUsername, departmentUsername ?: "", groupId))
                                }
                            } while (cursor.moveToNext())
                        }
                    }
                    // Keys use the new snake_case column names, since the inserts target the
                    // recreated table and not the one that was read.
                    val contentValues = accountSelections.map {
                        ContentValues().apply {
                            put("login_username", it.accountUsername)
                            put("department_username", it.departmentUsername)
                            put("group_id", it.groupId.toInt())
                        }
                    }

                    execSQL("DROP TABLE account_selections_table")
                    execSQL("DROP TABLE recent_schedules_table")
                    execSQL("CREATE TABLE IF NOT EXISTS `account_selections_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `login_username` TEXT NOT NULL, `department_username` TEXT NOT NULL, `group_id` INTEGER NOT NULL)")
                    // The unique index exists before the inserts, so duplicate triples are caught
                    // during the copy.
                    execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_account_selections_table_login_username_department_username_group_id` ON `account_selections_table` (`login_username`, `department_username`, `group_id`)")

                    contentValues.forEach {
                        // CONFLICT_IGNORE skips a row that breaks the unique index instead of
                        // aborting. Old rows ("a", NULL, 5) and ("a", "", 5) both map to ("a", "",
                        // 5), so only one is kept. The id column is left out, so AUTOINCREMENT
                        // assigns it.
                        insert("account_selections_table", SQLiteDatabase.CONFLICT_IGNORE, it)
                    }

                    // The followed tables come back empty, with the same definitions used in
                    // MIGRATION_5_6.
                    execSQL("DROP TABLE 'followed_shifts_table'")
                    execSQL("DROP TABLE 'followed_shift_day_table'")
                    execSQL("CREATE TABLE IF NOT EXISTS `followed_shift_day_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day_date` TEXT NOT NULL, `login_username` TEXT NOT NULL)")
                    execSQL("CREATE TABLE IF NOT EXISTS 'followed_shifts_table' ('shift_id' INTEGER NOT NULL, 'shiftName' TEXT NOT NULL, 'loginUsername' TEXT NOT NULL, 'departmentUsername' TEXT NOT NULL, 'departmentName' TEXT NOT NULL, 'groupId' INTEGER NOT NULL, 'shift_date' TEXT NOT NULL, 'startAt' TEXT NOT NULL, 'endAt' TEXT NOT NULL, 'canPage' INTEGER NOT NULL, 'notes' TEXT NOT NULL, 'owner_staff_id' INTEGER NOT NULL, 'groupName' TEXT NOT NULL, 'timezone' TEXT NOT NULL, 'groupType' TEXT NOT NULL, PRIMARY KEY('shift_id', 'shift_date'))")
                    execSQL("CREATE INDEX IF NOT EXISTS `index_followed_shifts_table_shift_id_shift_date_owner_staff_id` ON `followed_shifts_table` (`shift_id`, `shift_date`, `owner_staff_id`)")
                }
            }
        }

        /**
         * Creates the shift, staff, day and recent-schedule tables in the layout used by the
         * 1-to-3, 2-to-3 and 3-to-4 steps. Each CREATE uses IF NOT EXISTS, so an existing table is
         * left as it is, and each index is created right after its table.
         */
        private fun buildTables(database: SupportSQLiteDatabase) {
            with(database) {
                execSQL("CREATE TABLE IF NOT EXISTS 'shifts_table' ('shift_id' INTEGER NOT NULL, 'shiftName' TEXT NOT NULL, 'loginUsername' TEXT NOT NULL, 'departmentUsername' TEXT NOT NULL, 'groupId' INTEGER NOT NULL, 'timezone' TEXT NOT NULL, 'shift_date' TEXT NOT NULL, 'startAt' TEXT NOT NULL, 'endAt' TEXT NOT NULL, 'canPage' INTEGER NOT NULL, 'notes' TEXT NOT NULL, 'owner_staff_id' INTEGER NOT NULL, `separatorText` TEXT, `separatorColor` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY('shift_id', 'shift_date'))")
                execSQL("CREATE INDEX IF NOT EXISTS 'index_shifts_table_shift_id_shift_date_owner_staff_id' ON 'shifts_table' ('shift_id', 'shift_date', 'owner_staff_id')")

                execSQL("CREATE TABLE IF NOT EXISTS 'followed_shifts_table' ('shift_id' INTEGER NOT NULL, 'shiftName' TEXT NOT NULL, 'loginUsername' TEXT NOT NULL, 'departmentUsername' TEXT NOT NULL, 'departmentName' TEXT NOT NULL, 'groupId' INTEGER NOT NULL, 'shift_date' TEXT NOT NULL, 'startAt' TEXT NOT NULL, 'endAt' TEXT NOT NULL, 'canPage' INTEGER NOT NULL, 'notes' TEXT NOT NULL, 'owner_staff_id' INTEGER NOT NULL, 'groupName' TEXT NOT NULL, 'timezone' TEXT NOT NULL, 'groupType' TEXT NOT NULL, PRIMARY KEY('shift_id', 'shift_date'))")
                execSQL("CREATE INDEX IF NOT EXISTS 'index_followed_shifts_table_shift_id_shift_date_owner_staff_id' ON 'followed_shifts_table' ('shift_id', 'shift_date', 'owner_staff_id')")

                execSQL("CREATE TABLE IF NOT EXISTS 'staff_table' ('staff_id' INTEGER NOT NULL, 'name' TEXT NOT NULL, 'email' TEXT NOT NULL, 'pager' TEXT NOT NULL, 'phone' TEXT NOT NULL, 'type' TEXT NOT NULL, 'userUuid' TEXT NOT NULL, 'userName' TEXT NOT NULL, 'profileUrl' TEXT NOT NULL, 'profilePhoto' TEXT NOT NULL, PRIMARY KEY('staff_id'))")
                execSQL("CREATE TABLE IF NOT EXISTS 'shift_day_table' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'day_date' TEXT NOT NULL, 'login_username' TEXT NOT NULL, 'department_username' TEXT NOT NULL,'group_id' INTEGER NOT NULL)")
                // Holds only dates keyed on day_date, so storing the same day twice is a primary
                // key conflict. MIGRATION_4_5 later replaces this layout.
                execSQL("CREATE TABLE IF NOT EXISTS 'followed_shift_day_table' ('day_date' TEXT NOT NULL, PRIMARY KEY('day_date'))")
                // department_username and group_id are nullable here, so an entry may leave both
                // NULL.
                execSQL("CREATE TABLE IF NOT EXISTS 'recent_schedules_table' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'login_username' TEXT NOT NULL, 'login_name' TEXT NOT NULL, 'department_username' TEXT, 'department_name' TEXT, 'group_id' INTEGER, 'group_name' TEXT)")
                execSQL("CREATE UNIQUE INDEX IF NOT EXISTS 'index_recent_schedules_table_login_username_department_username_group_id' ON 'recent_schedules_table' ('login_username', 'department_username', 'group_id')")
            }
        }

        /**
         * Rebuilds colors_table by create, copy, drop and rename, because SQLite's ALTER TABLE
         * cannot change a table's primary key in place.
         */
        private fun migrateColors(database: SupportSQLiteDatabase) = with(database) {
            // keys as composite primary key
            execSQL("CREATE TABLE IF NOT EXISTS `new_colors_table` (`owner_staff_id` INTEGER NOT NULL, `value` INTEGER NOT NULL, `login_account_username` TEXT NOT NULL, PRIMARY KEY(`owner_staff_id`, `login_account_username`))")
            // Copies every row, mapping followedStaffId to owner_staff_id and accountUsername to
            // login_account_username. A plain INSERT aborts on a key clash, so two old rows with
            // the same staff id and account make this step throw.
            execSQL("INSERT INTO new_colors_table(owner_staff_id, value, login_account_username) SELECT followedStaffId, value, accountUsername FROM colors_table")

            // The old table is dropped only after the copy, and then the new table takes its name.
            // Later steps and queries therefore see colors_table with the new layout.
            execSQL("DROP TABLE 'colors_table'")
            execSQL("ALTER TABLE 'new_colors_table' RENAME TO 'colors_table'")
        }
    }
}
