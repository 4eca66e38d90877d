/*
 * Shares an encrypted key-value store with other apps through ContentProvider query and update.
 * onCreate opens the encrypted preferences, and both query and update then use that one instance.
 * Query turns stored entries into ID, NAME and VALUE rows, and update writes one entry and then
 * notifies observers. Insert and delete always throw.
 */
package com.pelrerel.auth.platform.crossapplogin

import android.content.ContentProvider
import android.content.ContentValues
import android.content.SharedPreferences
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import org.koin.core.component.KoinComponent

@Suppress("DEPRECATION")
public class CrossAppDataContentProvider : ContentProvider(), KoinComponent {
  /**
   * Set only in onCreate when a context exists; otherwise query and update fail on this unset
   * lateinit field.
   */
  private lateinit var encryptedSharedPreferences: SharedPreferences

  override fun onCreate(): Boolean {
    context?.let {
      val masterKey =
        MasterKey.Builder(it)
          .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
          .build()

      // Key names use AES256_SIV, which is deterministic, so lookups by name still work; values
      // use AES256_GCM.
      encryptedSharedPreferences = EncryptedSharedPreferences.create(
        it,
        "com_pelrerel_auth_cross_app_data_preferences",
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
      )
    }

    return true
  }

  override fun query(
    uri: Uri,
    projection: Array<out String>?,
    selection: String?,
    selectionArgs: Array<out String>?,
    sortOrder: String?
  ): Cursor {
    val cursor = MatrixCursor(projection)
    val keyValuePairs = encryptedSharedPreferences.all

    // With no selection, every entry becomes one row. Columns are filled in projection order, so
    // projection [NAME, VALUE] and key token give the row (token, its stored value); ID is the
    // key's hashCode.
    if (selection.isNullOrEmpty()) {
      for (key in keyValuePairs.keys) {
        cursor.newRow().apply {
          projection?.forEach {
            when (it) {
              "ID" -> add(key.hashCode())
              "NAME" -> add(key)
              "VALUE" -> add(keyValuePairs[key])
            }
          }
        }
      }
    } else {
      // Only the exact text NAME = ? is recognized, and any other selection yields an empty
      // cursor.
      when (selection) {
        "NAME = ?" -> {
          val key = selectionArgs?.get(0) ?: ""
          if (keyValuePairs.contains(key)) {
            cursor.newRow().apply {
              projection?.forEach {
                when (it) {
                  "ID" -> add(key.hashCode())
                  "NAME" -> add(key)
                  "VALUE" -> add(keyValuePairs[key])
                }
              }
            }
          }
        }
      }
    }

    return cursor
  }

  override fun insert(uri: Uri, contentValues: ContentValues?): Uri {
    throw UnsupportedOperationException("This ContentProvider does not support adding Preferences")
  }

  override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
    throw UnsupportedOperationException("This ContentProvider does not support removing Preferences")
  }

  /**
   * Ignores uri and selection. Any Number is stored as a Float, so an Int 5 reads back as 5.0. A
   * null value or any other type returns 0, and nothing is written or notified.
   */
  override fun update(uri: Uri, contentValues: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
    var result = 0

    val key = contentValues?.getAsString("NAME")
    val value = contentValues?.get("VALUE")

    val editor = encryptedSharedPreferences.edit()
    when (value) {
      is String -> editor.putString(key, value)
      is Boolean -> editor.putBoolean(key, value)
      is Number -> editor.putFloat(key, value.toFloat())
      else -> return 0
    }

    // commit is synchronous, so 1 means the write was stored; observers are notified whether or
    // not it succeeded.
    result = if (editor.commit()) 1 else 0
    context?.let { context ->
      context.contentResolver.notifyChange(
        Uri.parse(context.packageName),
        null
      )
    }

    return result
  }

  override fun getType(uri: Uri): String? {
    return null
  }
}
