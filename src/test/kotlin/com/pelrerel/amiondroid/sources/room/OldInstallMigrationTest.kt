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
    fun `an old install's saved selections come through the opened database`() = runBlocking(Dispatchers.IO) {
        val context = RuntimeEnvironment.getApplication()
        // A version-8 file, taken back to the version-7 shape that MIGRATION_7_8 starts from.
        Room.databaseBuilder(context, AmionRoomDatabase::class.java, "Amion_database").build()
            .apply { openHelper.writableDatabase; close() }
        SQLiteDatabase.openDatabase(context.getDatabasePath("Amion_database").path, null, SQLiteDatabase.OPEN_READWRITE).apply {
            // These tables are not part of the version-7 shape; the rename below restores that
            // shape's table name.
            listOf("account_table", "department_table", "group_table", "account_selections_table").forEach { execSQL("DROP TABLE $it") }
            execSQL("ALTER TABLE account_sync_table RENAME TO accounts_table")
            execSQL("CREATE TABLE account_selections_table (accountUsername TEXT NOT NULL PRIMARY KEY, departmentUsername TEXT, groupId INTEGER)")
            execSQL("CREATE TABLE recent_schedules_table (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, login_username TEXT NOT NULL)")
            // Two rows, one with a null department, so the test shows that nulls survive the
            // migration.
            execSQL("INSERT INTO account_selections_table VALUES (?, ?, ?)", arrayOf<Any?>("general", "surgery", 10L))
            execSQL("INSERT INTO account_selections_table VALUES (?, ?, ?)", arrayOf<Any?>("clinic", null, 11L))
            // Marking the file as version 7 makes Room run the migrations from 7 when the app
            // opens it.
            version = 7
            close()
        }

        // RoomSource comes from the app's own Koin graph, so it opens "Amion_database" with the
        // app's migrations.
        val selections = GlobalContext.get().get<RoomSource>().getConfigurationSelections()

        assertEquals(
            setOf(AccountSelectionDataModel("general", "surgery", 10), AccountSelectionDataModel("clinic", null, 11)),
            selections?.toSet(),
        )
    }
}
