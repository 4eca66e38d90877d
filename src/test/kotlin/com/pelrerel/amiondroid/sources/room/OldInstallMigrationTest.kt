package com.pelrerel.amiondroid.sources.room

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.pelrerel.amiondroid.domain.features.account.entities.AccountSelectionDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * An old install's selections, as the program's start migrates them: the database the app opens
 * (SourcesModule's, with DatabaseMigrations) finds a version-7 file and carries its selections over.
 */
@RunWith(RobolectricTestRunner::class)
class OldInstallMigrationTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun `an old install's saved selections come through the opened database`() = assertSelectionsSurviveUpgradeFrom(7)
}

/**
 * A version-5 install goes through every step from 5 up, and its selections still come through.
 */
@RunWith(RobolectricTestRunner::class)
class OldInstallFromVersion5MigrationTest {
    @After fun tearDown() { stopKoin() }

    @Test
    fun `a version-5 install upgrades and its saved selections come through`() = assertSelectionsSurviveUpgradeFrom(5)
}

private fun assertSelectionsSurviveUpgradeFrom(oldVersion: Int) = runBlocking(Dispatchers.IO) {
    val context = RuntimeEnvironment.getApplication()
    // A current file, taken back to the old shape the migrations from oldVersion start from.
    Room.databaseBuilder(context, AmionRoomDatabase::class.java, "Amion_database").build()
        .apply { openHelper.writableDatabase; close() }
    SQLiteDatabase.openDatabase(context.getDatabasePath("Amion_database").path, null, SQLiteDatabase.OPEN_READWRITE).apply {
        listOf("account_table", "department_table", "group_table", "account_selections_table").forEach { execSQL("DROP TABLE $it") }
        execSQL("ALTER TABLE account_sync_table RENAME TO accounts_table")
        execSQL("CREATE TABLE account_selections_table (accountUsername TEXT NOT NULL PRIMARY KEY, departmentUsername TEXT, groupId INTEGER)")
        execSQL("CREATE TABLE recent_schedules_table (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, login_username TEXT NOT NULL, department_username TEXT, group_id INTEGER)")
        execSQL("INSERT INTO account_selections_table VALUES (?, ?, ?)", arrayOf<Any?>("general", "surgery", 10L))
        execSQL("INSERT INTO account_selections_table VALUES (?, ?, ?)", arrayOf<Any?>("clinic", null, 11L))
        version = oldVersion
        close()
    }

    val selections = GlobalContext.get().get<RoomSource>().getConfigurationSelections()

    assertEquals(
        setOf(AccountSelectionDataModel("general", "surgery", 10), AccountSelectionDataModel("clinic", null, 11)),
        selections?.toSet(),
    )
}
