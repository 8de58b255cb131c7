/*
 * Room-based implementation of VisitFeedbackDao over the seven-column `Visit` table. The
 * constructor prepares one helper per kind of statement: an insert and an update that bind every
 * column, a delete that binds only pk, and a shared statement that deletes every row. Each write
 * runs in its own transaction, which commits only if setTransactionSuccessful is reached, so an
 * exception from a statement rolls it back. getLastVisit reads a single row straight from a cursor
 * and maps it back into a Visit.
 */
package com.welronor.telrerio.appointment;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class VisitFeedbackDao_Impl implements VisitFeedbackDao {
  /**
   * Shared by all helpers and methods; every operation first asserts it is not inside a suspending
   * transaction before using it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Visit> __insertionAdapterOfVisit;

  private final EntityDeletionOrUpdateAdapter<Visit> __deletionAdapterOfVisit;

  private final EntityDeletionOrUpdateAdapter<Visit> __updateAdapterOfVisit;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VisitFeedbackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVisit = new EntityInsertionAdapter<Visit>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and throw, which then leaves
        // the surrounding transaction in insertAll uncommitted.
        return "INSERT OR ABORT INTO `Visit` (`pk`,`doctor_name`,`hospital`,`time`,`date`,`recommended`,`recommendation_message`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Visit value) {
        // Placeholders are 1-based and follow the column list above; each null getter result binds
        // NULL instead of a string.
        if (value.getPk() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPk());
        }
        if (value.getDoctor_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDoctor_name());
        }
        if (value.getHospital() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHospital());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        if (value.getDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate());
        }
        // The Boolean recommended field is stored as an integer: true becomes 1, false becomes 0
        // and null stays NULL, so all three states survive a round trip.
        final Integer _tmp;
        if (value.getRecommended() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRecommended() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getRecommendationMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRecommendationMessage());
        }
      }
    };
    this.__deletionAdapterOfVisit = new EntityDeletionOrUpdateAdapter<Visit>(__db) {
      @Override
      public String createQuery() {
        // Only pk identifies the row; the other fields of the passed Visit are ignored.
        return "DELETE FROM `Visit` WHERE `pk` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Visit value) {
        if (value.getPk() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPk());
        }
      }
    };
    this.__updateAdapterOfVisit = new EntityDeletionOrUpdateAdapter<Visit>(__db) {
      @Override
      public String createQuery() {
        // pk appears twice: placeholder 1 sets it and placeholder 8 finds the row, both from the
        // same Visit, so an update never moves a row to a new key.
        return "UPDATE OR ABORT `Visit` SET `pk` = ?,`doctor_name` = ?,`hospital` = ?,`time` = ?,`date` = ?,`recommended` = ?,`recommendation_message` = ? WHERE `pk` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Visit value) {
        if (value.getPk() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPk());
        }
        if (value.getDoctor_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDoctor_name());
        }
        if (value.getHospital() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHospital());
        }
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        if (value.getDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate());
        }
        final Integer _tmp;
        if (value.getRecommended() == null) {
          _tmp = null;
        } else {
          _tmp = value.getRecommended() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getRecommendationMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRecommendationMessage());
        }
        if (value.getPk() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPk());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Lower-case visit still names the same table, because SQLite matches table names without
        // regard to case.
        final String _query = "DELETE FROM visit";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(Visit... visits) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given visits are inserted in one transaction, so if one insert throws, none of them
      // are kept.
      __insertionAdapterOfVisit.insert(visits);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Visit visit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVisit.handle(visit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Visit visit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVisit.handle(visit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Visit getLastVisit() {
    // Ascending order with LIMIT 1 returns the row with the smallest pk in the column's sort
    // order; after storeNewVisit the table holds at most one row, so the order only matters if
    // several were inserted.
    final String _sql = "SELECT * FROM visit ORDER BY pk LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name and throw if a column is absent, so renaming a table
      // column without updating these lookups fails when the query runs.
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "doctor_name");
      final int _cursorIndexOfHospital = CursorUtil.getColumnIndexOrThrow(_cursor, "hospital");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended");
      final int _cursorIndexOfRecommendationMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendation_message");
      final Visit _result;
      // An empty table yields null rather than an exception, so callers must check the result.
      if(_cursor.moveToFirst()) {
        _result = new Visit();
        _result.setPk(_cursor.getString(_cursorIndexOfPk));
        _result.setDoctor_name(_cursor.getString(_cursorIndexOfDoctorName));
        _result.setHospital(_cursor.getString(_cursorIndexOfHospital));
        _result.setTime(_cursor.getString(_cursorIndexOfTime));
        _result.setDate(_cursor.getString(_cursorIndexOfDate));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfRecommended)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfRecommended);
        }
        // Reverses the 1/0/NULL mapping used when binding: any non-zero value reads back as true.
        _result.setRecommended(_tmp == null ? null : _tmp != 0);
        _result.setRecommendationMessage(_cursor.getString(_cursorIndexOfRecommendationMessage));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released in finally, even when mapping a column
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
