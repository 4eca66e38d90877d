/*
 * Room migration from schema 12 to 13 that rewrites NULL values in two workspec columns, setting
 * required_network_type to 0 and content_uri_triggers to an empty blob.
 */
package app.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class Migration12To13 extends Migration {

   public static final Migration12To13 MIGRATION_12_13_1 = new Migration12To13(12, 13);

   @Override
   public final void migrate(final SupportSQLiteDatabase database) {
      // Room must pass in a framework-backed database, or this cast throws ClassCastException.
      FrameworkSQLiteDatabase db = (FrameworkSQLiteDatabase) database;
      db.execSQL("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ");
      db.execSQL("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL");
   }

   public Migration12To13(int startVersion, int endVersion) {
      super(startVersion, endVersion);
   }
}
