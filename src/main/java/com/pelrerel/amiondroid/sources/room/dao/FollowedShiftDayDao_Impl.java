/*
 * Reads and writes followed shift day rows through one RoomDatabase, and builds each day into a
 * nested object that holds that day's followed shifts, each paired with its owner's staff record
 * and color. Inserts and the clear run in explicit transactions, and each first asserts that the
 * calling thread is not inside a suspending transaction. streamShiftDays collects day_date strings
 * and fetches the followed shifts whose shift_date text matches them. That fetch in turn gathers
 * owner staff ids and fills in colors and staff by id before the rows are built. Maps passed
 * between the fetch helpers are filled in place.
 */
package com.pelrerel.amiondroid.sources.room.dao;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.collection.ArrayMap;
import java.util.Set;
import kotlin.Unit;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelrerel.amiondroid.sources.room.Converters;
import com.pelrerel.amiondroid.sources.room.entity.ColorEntity;
import com.pelrerel.amiondroid.sources.room.entity.FollowedShiftDayEntity;
import com.pelrerel.amiondroid.sources.room.entity.FollowedShiftDayWithShiftAndStaffAndColor;
import com.pelrerel.amiondroid.sources.room.entity.FollowedShiftEntity;
import com.pelrerel.amiondroid.sources.room.entity.FollowedShiftWithStaffAndColor;
import com.pelrerel.amiondroid.sources.room.entity.StaffEntity;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;


public final class FollowedShiftDayDao_Impl implements FollowedShiftDayDao {
   /**
    * Every query, statement and transaction in this class goes through this database; the
    * insertion adapter and both shared statements are bound to it.
    */
   private final RoomDatabase __db;
   /**
    * Builds and binds the insert-or-replace statement for day rows.
    */
   private final EntityInsertionAdapter<FollowedShiftDayEntity> __insertionAdapterOfFollowedShiftDayEntity;
   /**
    * Reusable compiled DELETE for the whole table; each use must acquire it and release it
    * afterwards so the next clear can reuse it.
    */
   private final SharedSQLiteStatement __preparedStmtOfClear;

   public FollowedShiftDayDao_Impl(@NonNull final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfFollowedShiftDayEntity = new FollowedShiftDayInsertionAdapter(this, __db);
      this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
         @NonNull
         @Override
         public String createQuery() {
            final String _query = "DELETE FROM followed_shift_day_table";
            return _query;
         }
      };
   }

   /**
    * Empty because date conversions go through static Converters calls, so no converter instance
    * has to be supplied.
    */
   @NonNull
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   /**
    * Wraps the single insert in a transaction; endTransaction without setTransactionSuccessful
    * rolls it back if the adapter throws. An existing row with the same key is replaced.
    */
   @Override
   public void insert(final FollowedShiftDayEntity followedShiftDay) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfFollowedShiftDayEntity.insert(followedShiftDay);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   /**
    * All rows go in one transaction, so if any row fails none of the list is kept; an empty list
    * commits an empty transaction.
    */
   @Override
   public void insertAll(final List<FollowedShiftDayEntity> followedShiftDays) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfFollowedShiftDayEntity.insert(followedShiftDays);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   /**
    * Removes every day row for every login user; shifts, staff and colors tables are not touched.
    */
   @Override
   public void clear() {
      this.__db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();

      try {
         this.__db.beginTransaction();

         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         // Released in the outer finally so the shared statement returns for reuse even when the
         // delete or the transaction throws.
         this.__preparedStmtOfClear.release(_stmt);
      }
   }

   /**
    * Returns a Flow that re-runs the query whenever any of the four listed tables changes, so
    * edits to colors, staff or shifts also emit a fresh list, not only edits to day rows.
    */
   @Override
   public Flow<List<FollowedShiftDayWithShiftAndStaffAndColor>> streamShiftDays(final String startDate,
         final String endDate) {
      // BETWEEN is inclusive at both ends and compares the normalized strings datetime() produces;
      // if either argument cannot be parsed, datetime returns NULL and no row matches. DISTINCT *
      // drops only rows equal in every column.
      final String _sql = "SELECT DISTINCT * FROM followed_shift_day_table WHERE ((datetime(day_date) BETWEEN datetime(?) AND datetime(?)))";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      int _argIndex = 1;
      _statement.bindString(_argIndex, startDate);
      _argIndex = 2;
      _statement.bindString(_argIndex, endDate);
      // The true argument asks the flow to run the callable in a transaction, and the callable
      // also opens its own, so the day rows and the relation queries read one consistent state.
      return CoroutinesRoom.createFlow(__db, true, new String[] {"colors_table","staff_table","followed_shifts_table",
          "followed_shift_day_table"}, new Callable<List<FollowedShiftDayWithShiftAndStaffAndColor>>() {
        @NonNull
        @Override
        public List<FollowedShiftDayWithShiftAndStaffAndColor> call() {
          __db.beginTransaction();
          try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "day_date");
              final int _cursorIndexOfLoginUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "login_username");
              // Keyed by the raw day_date text, not by day id: two day rows with the same date,
              // for example under two login users, share one list of shifts.
              final ArrayMap<String, ArrayList<FollowedShiftWithStaffAndColor>> _collectionFollowedShifts = new ArrayMap<String, ArrayList<FollowedShiftWithStaffAndColor>>(0);
              while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfDate);
                if (!_collectionFollowedShifts.containsKey(_tmpKey)) {
                  _collectionFollowedShifts.put(_tmpKey, new ArrayList<FollowedShiftWithStaffAndColor>());
                }
              }
              // Rewinds to before the first row so the assembly loop visits every row again after
              // the relation fetch.
              _cursor.moveToPosition(-1);
              // Must run before the assembly loop, since that loop only reads the lists this call
              // fills.
              __fetchRelationshipfollowedShiftsTableAscomPelrerelAmiondroidSourcesRoomEntityFollowedShiftWithStaffAndColor(_collectionFollowedShifts);
              final List<FollowedShiftDayWithShiftAndStaffAndColor> _result = new ArrayList<FollowedShiftDayWithShiftAndStaffAndColor>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final FollowedShiftDayWithShiftAndStaffAndColor _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final LocalDate _tmpDate;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getString(_cursorIndexOfDate);
                }
                final LocalDate _tmp_1 = Converters.toLocalDate(_tmp);
                // A stored date that converts to null aborts the whole emission with an
                // IllegalStateException rather than yielding a partial list.
                if (_tmp_1 == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
                } else {
                  _tmpDate = _tmp_1;
                }
                final String _tmpLoginUsername;
                _tmpLoginUsername = _cursor.getString(_cursorIndexOfLoginUsername);
                final FollowedShiftDayEntity _tmpFollowedShiftDay = new FollowedShiftDayEntity(_tmpId, _tmpDate, _tmpLoginUsername);
                // Looks up the list with the same date text used as the key in the first pass, so
                // each day gets the shifts whose shift_date text equals its day_date.
                final ArrayList<FollowedShiftWithStaffAndColor> _tmpFollowedShifts = _collectionFollowedShifts.get(_cursor.getString(_cursorIndexOfDate));
                _item = new FollowedShiftDayWithShiftAndStaffAndColor(_tmpFollowedShiftDay, _tmpFollowedShifts);
                _result.add(_item);
              }
              __db.setTransactionSuccessful();
              return _result;
            } finally {
              _cursor.close();
            }
          } finally {
            __db.endTransaction();
          }
        }

        // The statement is released only when the callable is finalized, because the flow may run
        // call() many times against the same bound query.
        @Override
        public void finalize() {
          _statement.release();
        }
      });
    }

   /**
    * Blocking one-shot read on the caller's thread, outside any transaction; unlike
    * streamShiftDays it also filters on login username. Returns distinct dates in query order, or
    * an empty list when nothing matches.
    */
   @Override
   public List<LocalDate> getCachedShiftDays(final String loginUsername, final String startDate,
         final String endDate) {
      final String _sql = "SELECT DISTINCT day_date FROM followed_shift_day_table WHERE ((datetime(day_date) BETWEEN datetime(?) AND datetime(?)) AND login_username == ?)";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
      int _argIndex = 1;
      _statement.bindString(_argIndex, startDate);
      _argIndex = 2;
      _statement.bindString(_argIndex, endDate);
      _argIndex = 3;
      _statement.bindString(_argIndex, loginUsername);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
         final List<LocalDate> _result = new ArrayList<LocalDate>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final LocalDate _item;
            final String _tmp;
            if (_cursor.isNull(0)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(0);
            }
            final LocalDate _tmp_1 = Converters.toLocalDate(_tmp);
            if (_tmp_1 == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
            } else {
               _item = _tmp_1;
            }
            _result.add(_item);
         }
         return _result;
      } finally {
         // The query is one-shot, so both the cursor and the pooled statement are released here,
         // even when a null date throws.
         _cursor.close();
         _statement.release();
      }
   }

   /**
    * Fills _map in place: keys are owner staff ids with null values on entry, and each id that has
    * a colors row gets its ColorEntity, while ids without one stay null. If an id has several
    * colors rows, the last one read wins.
    */
   private void __fetchRelationshipcolorsTableAscomPelrerelAmiondroidSourcesRoomEntityColorEntity(
         @NonNull final LongSparseArray<ColorEntity> _map) {
      if (_map.isEmpty()) {
         return;
      }
      // SQLite allows 999 bound variables by default, so larger maps are split into chunks and
      // this method runs once per chunk through fetchColorsUnit.
      if (_map.size() > 999) {
        RelationUtil.recursiveFetchLongSparseArray(_map, false, this::fetchColorsUnit);
         return;
      } else {
         final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `owner_staff_id`,`value`,`login_account_username` FROM `colors_table` WHERE `owner_staff_id` IN (");
         final int _inputSize = _map.size();
         StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
         _stringBuilder.append(")");
         final String _sql = _stringBuilder.toString();
         final int _argCount = 0 + _inputSize;
         final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
         int _argIndex = 1;
         for (int i = 0; i < _map.size(); i++) {
           _stmt.bindLong(_argIndex, _map.keyAt(i));
            _argIndex++;
         }
         final Cursor _cursor = DBUtil.query(__db, _stmt, false);
         try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "owner_staff_id");
            // If the key column is missing from the result, every value in the map stays null.
            if (_itemKeyIndex == -1) {
               return;
            }
            // Fixed positions follow the order of the SELECT list built above.
            final int _cursorIndexOfOwnerStaffId = 0;
            final int _cursorIndexOfValue = 1;
            final int _cursorIndexOfLoginAccountUsername = 2;
            while (_cursor.moveToNext()) {
               final long _tmpKey;
               _tmpKey = _cursor.getLong(_itemKeyIndex);
               if (_map.containsKey(_tmpKey)) {
                  final ColorEntity _item;
                  final long _tmpOwnerStaffId;
                  _tmpOwnerStaffId = _cursor.getLong(_cursorIndexOfOwnerStaffId);
                  final int _tmpValue;
                  _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                  final String _tmpLoginAccountUsername;
                  _tmpLoginAccountUsername = _cursor.getString(_cursorIndexOfLoginAccountUsername);
                  _item = new ColorEntity(_tmpOwnerStaffId, _tmpValue, _tmpLoginAccountUsername);
                  _map.put(_tmpKey, _item);
               }
            }
         } finally {
            _cursor.close();
         }
      }
   }

   /**
    * Fills each list in _map, keyed by date text, with the followed shifts whose shift_date text
    * equals that key; login user is not part of the match. Colors and staff for all these shifts
    * are loaded by owner staff id in two batched lookups before any shift object is built.
    */
   private void __fetchRelationshipfollowedShiftsTableAscomPelrerelAmiondroidSourcesRoomEntityFollowedShiftWithStaffAndColor(
         @NonNull final ArrayMap<String, ArrayList<FollowedShiftWithStaffAndColor>> _map) {
      final Set<String> __mapKeySet = (Set<String>) _map.keySet();
      if (__mapKeySet.isEmpty()) {
         return;
      }
      // Copies entries into a buffer and flushes it on every 999th key, then flushes the partial
      // remainder after the loop. For 2,100 keys that is three calls, with 999, 999 and 102 keys.
      // The lists are the same objects held by _map, so results land in the caller's map.
      if (_map.size() > 999) {
         // recursive call
         final ArrayMap<String, ArrayList<FollowedShiftWithStaffAndColor>> _tmpInnerMap = new ArrayMap<String, ArrayList<FollowedShiftWithStaffAndColor>>(999);
         int _tmpIndex = 0;
         int _mapIndex = 0;
         final int _limit = _map.size();
         while (_mapIndex < _limit) {
            _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
            _mapIndex++;
            _tmpIndex++;
            if (_tmpIndex == 999) {
               fetchFollowedShiftsUnit(_tmpInnerMap);
               // Safe to empty here because the call above has already finished reading this
               // buffer.
               _tmpInnerMap.clear();
               _tmpIndex = 0;
            }
         }
         if (_tmpIndex > 0) {
            fetchFollowedShiftsUnit(_tmpInnerMap);
         }
         return;
      }
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `shift_id`,`shiftName`,`loginUsername`,`departmentUsername`,`departmentName`,`groupId`,`shift_date`,`startAt`,`endAt`,`canPage`,`notes`,`owner_staff_id`,`groupName`,`timezone`,`groupType` FROM `followed_shifts_table` WHERE `shift_date` IN (");
      final int _inputSize = __mapKeySet.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final int _argCount = 0 + _inputSize;
      final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
      int _argIndex = 1;
      for (final String _item : __mapKeySet) {
        _stmt.bindString(_argIndex, _item);
         _argIndex++;
      }
      final Cursor _cursor = DBUtil.query(__db, _stmt, true);
      try {
         final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shift_date");
         if (_itemKeyIndex == -1) {
            return;
         }
         final int _cursorIndexOfShiftId = 0;
         final int _cursorIndexOfShiftName = 1;
         final int _cursorIndexOfLoginUsername_1 = 2;
         final int _cursorIndexOfDepartmentUsername = 3;
         final int _cursorIndexOfDepartmentName = 4;
         final int _cursorIndexOfGroupId = 5;
         final int _cursorIndexOfDate = 6;
         final int _cursorIndexOfStartAt = 7;
         final int _cursorIndexOfEndAt = 8;
         final int _cursorIndexOfCanPage = 9;
         final int _cursorIndexOfNotes = 10;
         final int _cursorIndexOfOwnerStaffId = 11;
         final int _cursorIndexOfGroupName = 12;
         final int _cursorIndexOfTimezone = 13;
         final int _cursorIndexOfGroupType = 14;
         // Both arrays are keyed by owner_staff_id, so shifts owned by the same staff id collapse
         // to one key and one lookup.
         final LongSparseArray<ColorEntity> _collectionColors = new LongSparseArray<ColorEntity>();
         final LongSparseArray<StaffEntity> _collectionStaff = new LongSparseArray<StaffEntity>();
         while (_cursor.moveToNext()) {
            _collectionColors.put(_cursor.getLong(_cursorIndexOfOwnerStaffId), null);
            _collectionStaff.put(_cursor.getLong(_cursorIndexOfOwnerStaffId), null);
         }
         // Rewinds so the build loop re-reads every shift row after colors and staff are loaded.
         _cursor.moveToPosition(-1);
         __fetchRelationshipcolorsTableAscomPelrerelAmiondroidSourcesRoomEntityColorEntity(_collectionColors);
         __fetchRelationshipstaffTableAscomPelrerelAmiondroidSourcesRoomEntityStaffEntity(_collectionStaff);
         while (_cursor.moveToNext()) {
            final ArrayList<FollowedShiftWithStaffAndColor> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
            // Skips rows whose shift_date text is not a key in _map.
            if (_tmpRelation != null) {
               final FollowedShiftWithStaffAndColor _item_1;
               final FollowedShiftEntity _tmpFollowedShift;
               final long _tmpShiftId;
               _tmpShiftId = _cursor.getLong(_cursorIndexOfShiftId);
               final String _tmpShiftName;
               _tmpShiftName = _cursor.getString(_cursorIndexOfShiftName);
               final String _tmpLoginUsername;
               _tmpLoginUsername = _cursor.getString(_cursorIndexOfLoginUsername_1);
               final String _tmpDepartmentUsername;
               _tmpDepartmentUsername = _cursor.getString(_cursorIndexOfDepartmentUsername);
               final String _tmpDepartmentName;
               _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
               final long _tmpGroupId;
               _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
               final LocalDate _tmpDate;
               final String _tmp;
               if (_cursor.isNull(_cursorIndexOfDate)) {
                  _tmp = null;
               } else {
                  _tmp = _cursor.getString(_cursorIndexOfDate);
               }
               final LocalDate _tmp_1 = Converters.toLocalDate(_tmp);
               // startAt and endAt below follow the same rule: a null after conversion throws
               // IllegalStateException and aborts the caller's whole query.
               if (_tmp_1 == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDate', but it was NULL.");
               } else {
                  _tmpDate = _tmp_1;
               }
               final OffsetDateTime _tmpStartAt;
               final String _tmp_2;
               if (_cursor.isNull(_cursorIndexOfStartAt)) {
                  _tmp_2 = null;
               } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfStartAt);
               }
               final OffsetDateTime _tmp_3 = Converters.toOffsetDateTime(_tmp_2);
               if (_tmp_3 == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
               } else {
                  _tmpStartAt = _tmp_3;
               }
               final OffsetDateTime _tmpEndAt;
               final String _tmp_4;
               if (_cursor.isNull(_cursorIndexOfEndAt)) {
                  _tmp_4 = null;
               } else {
                  _tmp_4 = _cursor.getString(_cursorIndexOfEndAt);
               }
               final OffsetDateTime _tmp_5 = Converters.toOffsetDateTime(_tmp_4);
               if (_tmp_5 == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
               } else {
                  _tmpEndAt = _tmp_5;
               }
               final boolean _tmpCanPage;
               final int _tmp_6;
               _tmp_6 = _cursor.getInt(_cursorIndexOfCanPage);
               // Stored as an integer; any nonzero value reads as true.
               _tmpCanPage = _tmp_6 != 0;
               final String _tmpNotes;
               _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
               final long _tmpOwnerStaffId;
               _tmpOwnerStaffId = _cursor.getLong(_cursorIndexOfOwnerStaffId);
               final String _tmpGroupName;
               _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
               final String _tmpTimezone;
               _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
               final String _tmpGroupType;
               _tmpGroupType = _cursor.getString(_cursorIndexOfGroupType);
               _tmpFollowedShift = new FollowedShiftEntity(_tmpShiftId, _tmpShiftName, _tmpLoginUsername, _tmpDepartmentUsername, _tmpDepartmentName, _tmpGroupId, _tmpDate, _tmpStartAt, _tmpEndAt, _tmpCanPage, _tmpNotes, _tmpOwnerStaffId, _tmpGroupName, _tmpTimezone, _tmpGroupType);
               // Either lookup yields null when no color or staff row exists for the owner id.
               final ColorEntity _tmpColor = _collectionColors.get(_cursor.getLong(_cursorIndexOfOwnerStaffId));
               final StaffEntity _tmpStaff = _collectionStaff.get(_cursor.getLong(_cursorIndexOfOwnerStaffId));
               _item_1 = new FollowedShiftWithStaffAndColor(_tmpFollowedShift, _tmpColor, _tmpStaff);
               _tmpRelation.add(_item_1);
            }
         }
      } finally {
         _cursor.close();
      }
   }

   /**
    * Same pattern as the colors fetch: fills staff records by staff_id in place, leaves ids
    * without a row null, and splits maps above 999 keys into chunks through fetchStaffUnit.
    */
   private void __fetchRelationshipstaffTableAscomPelrerelAmiondroidSourcesRoomEntityStaffEntity(
         @NonNull final LongSparseArray<StaffEntity> _map) {
      if (_map.isEmpty()) {
         return;
      }
      if (_map.size() > 999) {
        RelationUtil.recursiveFetchLongSparseArray(_map, false, this::fetchStaffUnit);
         return;
      } else {
         final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT `staff_id`,`name`,`email`,`pager`,`phone`,`type`,`userUuid`,`userName`,`profileUrl`,`profilePhoto`,`canMessage` FROM `staff_table` WHERE `staff_id` IN (");
         final int _inputSize = _map.size();
         StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
         _stringBuilder.append(")");
         final String _sql = _stringBuilder.toString();
         final int _argCount = 0 + _inputSize;
         final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
         int _argIndex = 1;
         for (int i = 0; i < _map.size(); i++) {
           _stmt.bindLong(_argIndex, _map.keyAt(i));
            _argIndex++;
         }
         final Cursor _cursor = DBUtil.query(__db, _stmt, false);
         try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "staff_id");
            if (_itemKeyIndex == -1) {
               return;
            }
            final int _cursorIndexOfStaffId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfEmail = 2;
            final int _cursorIndexOfPager = 3;
            final int _cursorIndexOfPhone = 4;
            final int _cursorIndexOfType = 5;
            final int _cursorIndexOfUserUuid = 6;
            final int _cursorIndexOfUserName = 7;
            final int _cursorIndexOfProfileUrl = 8;
            final int _cursorIndexOfProfilePhoto = 9;
            final int _cursorIndexOfCanMessage = 10;
            while (_cursor.moveToNext()) {
               final long _tmpKey;
               _tmpKey = _cursor.getLong(_itemKeyIndex);
               if (_map.containsKey(_tmpKey)) {
                  final StaffEntity _item;
                  final long _tmpStaffId;
                  _tmpStaffId = _cursor.getLong(_cursorIndexOfStaffId);
                  final String _tmpName;
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                  final String _tmpEmail;
                  _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                  final String _tmpPager;
                  _tmpPager = _cursor.getString(_cursorIndexOfPager);
                  final String _tmpPhone;
                  _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                  final String _tmpType;
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                  final String _tmpUserUuid;
                  _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid);
                  final String _tmpUserName;
                  _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                  final String _tmpProfileUrl;
                  _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
                  final String _tmpProfilePhoto;
                  _tmpProfilePhoto = _cursor.getString(_cursorIndexOfProfilePhoto);
                  final boolean _tmpCanMessage;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfCanMessage);
                  // Any nonzero stored value reads as true.
                  _tmpCanMessage = _tmp != 0;
                  _item = new StaffEntity(_tmpStaffId, _tmpName, _tmpEmail, _tmpPager, _tmpPhone, _tmpType, _tmpUserUuid, _tmpUserName, _tmpProfileUrl, _tmpProfilePhoto, _tmpCanMessage);
                  _map.put(_tmpKey, _item);
               }
            }
         } finally {
            _cursor.close();
         }
      }
   }

   /**
    * Static entry points that run the private fetch helpers on a given instance; the raw map types
    * are passed straight through.
    */
   public static void runFollowedShiftsFetch(FollowedShiftDayDao_Impl impl, ArrayMap map) {
      impl.__fetchRelationshipfollowedShiftsTableAscomPelrerelAmiondroidSourcesRoomEntityFollowedShiftWithStaffAndColor(map);
   }

   public static Unit runColorsFetch(FollowedShiftDayDao_Impl impl, LongSparseArray map) {
      return impl.fetchColorsUnit(map);
   }

   public static Unit runStaffFetch(FollowedShiftDayDao_Impl impl, LongSparseArray map) {
      return impl.fetchStaffUnit(map);
   }

   /**
    * Hands out the instance's database to code holding an instance.
    */
   public static RoomDatabase getDb(FollowedShiftDayDao_Impl impl) {
      return impl.__db;
   }

   /**
    * These Unit-returning wrappers give the private fetches the function shape that
    * RelationUtil.recursiveFetchLongSparseArray and the chunking loop call.
    */
   private Unit fetchColorsUnit(LongSparseArray<ColorEntity> _map) {
      __fetchRelationshipcolorsTableAscomPelrerelAmiondroidSourcesRoomEntityColorEntity(_map);
      return Unit.INSTANCE;
   }

   private Unit fetchFollowedShiftsUnit(ArrayMap<String, ArrayList<FollowedShiftWithStaffAndColor>> _map) {
      __fetchRelationshipfollowedShiftsTableAscomPelrerelAmiondroidSourcesRoomEntityFollowedShiftWithStaffAndColor(_map);
      return Unit.INSTANCE;
   }

   private Unit fetchStaffUnit(LongSparseArray<StaffEntity> _map) {
      __fetchRelationshipstaffTableAscomPelrerelAmiondroidSourcesRoomEntityStaffEntity(_map);
      return Unit.INSTANCE;
   }
}
