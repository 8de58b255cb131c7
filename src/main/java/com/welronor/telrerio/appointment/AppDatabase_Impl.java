/*
 * Creates, opens and validates the SQLite database behind AppDatabase and hands out its one DAO.
 * createOpenHelper wraps a RoomOpenHelper delegate whose hooks Room calls to create the Visit
 * table, drop it on destructive migration, and compare the live schema with the expected one
 * before use. onOpen stores the database and starts the invalidation tracker, which watches Visit
 * so observers see changes. visitFeedbackDao builds the DAO lazily against this instance.
 */
package com.welronor.telrerio.appointment;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * The Room implementation of AppDatabase (version 1, one table `Visit`), in the form Room's
 * generator gives it. Room.databaseBuilder finds it by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile, so that the double-checked lazy creation in visitFeedbackDao publishes a fully built
  // DAO to other threads.
  private volatile VisitFeedbackDao _visitFeedbackDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 1 is the schema version. Changing the table needs a higher version plus a migration, or a
    // builder that allows destructive migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS keeps a repeated create from failing. pk is the primary key and the only
        // NOT NULL column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Visit` (`pk` TEXT NOT NULL, `doctor_name` TEXT, `hospital` TEXT, `time` TEXT, `date` TEXT, `recommended` INTEGER, `recommendation_message` TEXT, PRIMARY KEY(`pk`))");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Visit`");
        // The list is read into a local once, so the loop works on one stable reference.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the invalidation tracker is initialised and before user
        // callbacks run, since both work on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsVisit = new HashMap<String, TableInfo.Column>(7);
        // The fourth argument is the column's position in the primary key: 1 for pk and 0 for
        // every other column.
        _columnsVisit.put("pk", new TableInfo.Column("pk", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisit.put("doctor_name", new TableInfo.Column("doctor_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisit.put("hospital", new TableInfo.Column("hospital", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisit.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisit.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisit.put("recommended", new TableInfo.Column("recommended", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVisit.put("recommendation_message", new TableInfo.Column("recommendation_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoVisit = new TableInfo("Visit", _columnsVisit, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingVisit = TableInfo.read(db, "Visit");
        // Any difference in columns, types, nullability, keys or indexes fails validation. Room
        // then refuses to open, and its message shows the expected and found shapes.
        if (!_infoVisit.equals(_existingVisit)) {
          return new RoomOpenHelper.ValidationResult(false, "Visit(com.welronor.telrerio.appointment.Visit).\n"
                  + " Expected:\n" + _infoVisit + "\n"
                  + " Found:\n" + _existingVisit);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9a3b6c1e2f4d5a7b8c9d0e1f2a3b4c5d", "4f2c8e6a1b3d5f7e9a0c2e4b6d8f0a1c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "Visit");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs SQL on the writable database, so Room forbids it on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Visit`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction ends, a full WAL checkpoint moves the deletes into the main file so
      // that VACUUM can reclaim space. VACUUM is skipped while an outer transaction is open,
      // because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VisitFeedbackDao visitFeedbackDao() {
    // Once the DAO exists, this path returns it without locking. The second null check inside the
    // lock stops two threads from both creating one.
    if (_visitFeedbackDao != null) {
      return _visitFeedbackDao;
    } else {
      synchronized (this) {
        if (_visitFeedbackDao == null) {
          _visitFeedbackDao = new VisitFeedbackDao_Impl(this);
        }
        return _visitFeedbackDao;
      }
    }
  }
}
