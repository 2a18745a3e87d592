/*
 * Room-backed storage of event records in the `event` table, each an integer id plus a nullable
 * JSON string. The constructor builds an insertion adapter and a deletion adapter over the shared
 * database. addEvent and deleteEvent wrap their adapter call in a transaction, and queryAllCache
 * maps up to 30 rows back into EventCache objects.
 */
package com.tb.coral.tba.store;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl implements EventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventCache> __insertionAdapterOfEventCache;

  private final EntityDeletionOrUpdateAdapter<EventCache> __deletionAdapterOfEventCache;

  public EventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventCache = new EntityInsertionAdapter<EventCache>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity with id 0 gets a key chosen by
        // SQLite when id is an integer primary key, while id 7 is stored as 7. OR ABORT makes a
        // clash with an existing id throw instead of replacing the row.
        return "INSERT OR ABORT INTO `event` (`id`,`json`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventCache value) {
        stmt.bindLong(1, value.getId());
        // A null JSON is bound as SQL NULL rather than passed to bindString.
        if (value.getJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJson());
        }
      }
    };
    this.__deletionAdapterOfEventCache = new EntityDeletionOrUpdateAdapter<EventCache>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `event` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventCache value) {
        // Deletion matches on id alone, so the entity's JSON is ignored.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void addEvent(final EventCache... adEventCache) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back every
    // row from this call, so a batch is stored all or nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventCache.insert(adEventCache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEvent(final List<EventCache> eventCaches) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per element inside the single transaction; an empty list commits with
      // no changes.
      __deletionAdapterOfEventCache.handleMultiple(eventCaches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EventCache> queryAllCache() {
    // With no ORDER BY, the choice of the 30 rows is left to SQLite; an empty table yields an
    // empty list.
    final String _sql = "SELECT * FROM event limit 30";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Lookup by column name throws if the result lacks either column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final List<EventCache> _result = new ArrayList<EventCache>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EventCache _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        _item = new EventCache(_tmpId,_tmpJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
