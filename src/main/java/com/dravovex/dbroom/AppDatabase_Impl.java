/*
 * Implements the AppDatabase schema for Room. createOpenHelper wires a RoomOpenHelper delegate
 * that creates the five tables and the identity row in a new file, drops them on a destructive
 * migration, and checks each table against its expected TableInfo. CREATE_TABLES, TABLE_NAMES and
 * the expected tables in onValidateSchema describe the same schema and have to stay in step. The
 * invalidation tracker and clearAllTables both work from TABLE_NAMES. Each DAO accessor builds its
 * _Impl on the first call and returns that same instance afterwards.
 */
package com.dravovex.dbroom;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dravovex.dbroom.dao.ApiDataRepoDao;
import com.dravovex.dbroom.dao.ApiDataRepoDao_Impl;
import com.dravovex.dbroom.dao.DailyStepDao;
import com.dravovex.dbroom.dao.DailyStepDao_Impl;
import com.dravovex.dbroom.dao.PremiumPackageDao;
import com.dravovex.dbroom.dao.PremiumPackageDao_Impl;
import com.dravovex.dbroom.dao.WalkStepsDao;
import com.dravovex.dbroom.dao.WalkStepsDao_Impl;
import com.dravovex.dbroom.dao.WorkoutRepoDao;
import com.dravovex.dbroom.dao.WorkoutRepoDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase (schema version 1). Room.databaseBuilder finds this class by
 * name. The CREATE statements, the TableInfo checks and the DAO _Impl classes describe the same
 * tables and must change together; IDENTITY_HASH is the MD5 of the CREATE statements in order.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * This value is written into room_master_table when the tables are created. When the file is
     * opened, RoomOpenHelper checks it against the stored value, and a file whose stored value
     * differs fails to open rather than being used with a mismatched schema.
     */
    private static final String IDENTITY_HASH = "03e6ea55b2b6516d3b33d7680c59e353";

    /**
     * createAllTables runs these in this order. Their column names, types, NOT NULL flags and
     * primary keys must match the entries in onValidateSchema, which compares the file's tables
     * against those entries.
     */
    private static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `tb_daily_steps` (`date` TEXT NOT NULL, `steps` INTEGER NOT NULL, `goal` INTEGER NOT NULL, `goalReached` INTEGER NOT NULL, `distanceMeters` REAL NOT NULL, `calories` REAL NOT NULL, `durationMillis` INTEGER NOT NULL, PRIMARY KEY(`date`))",
            "CREATE TABLE IF NOT EXISTS `tb_workout_report` (`tId` INTEGER PRIMARY KEY AUTOINCREMENT, `day` TEXT, `distance` TEXT, `caloriesBurned` TEXT, `duration` TEXT, `code` TEXT, `timestamp` TEXT, `planName` TEXT)",
            "CREATE TABLE IF NOT EXISTS `tb_api_data` (`tId` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `response` TEXT)",
            "CREATE TABLE IF NOT EXISTS `book_summary_premium_packages` (`tId` INTEGER PRIMARY KEY AUTOINCREMENT, `description` TEXT, `price` TEXT, `price_amount_micros` TEXT, `price_currency_code` TEXT, `productId` TEXT, `skuDetailsToken` TEXT, `subscriptionPeriod` TEXT, `title` TEXT, `type` TEXT)",
            "CREATE TABLE IF NOT EXISTS `tb_steps_counter` (`timeStamp` INTEGER NOT NULL, `steps` INTEGER NOT NULL, `duration` INTEGER, PRIMARY KEY(`timeStamp`))"
    };

    /**
     * Lists every table from CREATE_TABLES. The list is used to drop the tables, to delete their
     * rows in clearAllTables, and as the set of tables the invalidation tracker observes, so a
     * table left out here is skipped by all three.
     */
    private static final String[] TABLE_NAMES = {"tb_daily_steps", "tb_workout_report",
            "tb_api_data", "book_summary_premium_packages", "tb_steps_counter"};

    /**
     * Each DAO is created lazily by its accessor; volatile makes a DAO published by one thread
     * visible to the unlocked read in another.
     */
    private volatile DailyStepDao _dailyStepDao;
    private volatile WorkoutRepoDao _workoutRepoDao;
    private volatile ApiDataRepoDao _apiDataRepoDao;
    private volatile PremiumPackageDao _premiumPackageDao;
    private volatile WalkStepsDao _walkStepsDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The 1 here is the schema version that RoomOpenHelper compares with the file's version to
        // choose between creating, migrating or just opening.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // IF NOT EXISTS lets the statements run without failing on a file where some of
                // the tables already exist.
                for (String _sql : CREATE_TABLES) {
                    db.execSQL(_sql);
                }
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity value, and INSERT OR REPLACE keeps it a single row
                // when the tables are created again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Every listed table is dropped first, so the onDestructiveMigration callbacks run
                // after the data is gone.
                for (String _table : TABLE_NAMES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
                }
                // mCallbacks is null when the builder was given no callbacks.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // The opened database is stored and the invalidation tracker is set up before the
                // builder's callbacks see onOpen, so any work those callbacks start finds both
                // ready.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback _callback : mCallbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Room removes its full-text-search sync triggers before migrations run; this
                // schema declares no such tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            /**
             * Compares each table found in the file with the one the entities describe. The first
             * difference makes the open fail with both descriptions in the message.
             */
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // The last argument of column is the position in the primary key: 1 for the key
                // column and 0 for the rest. notNull is true only where the CREATE statement says
                // NOT NULL, so the AUTOINCREMENT tId keys are false.
                final TableInfo[] _expected = {
                        table("tb_daily_steps",
                                column("date", "TEXT", true, 1),
                                column("steps", "INTEGER", true, 0),
                                column("goal", "INTEGER", true, 0),
                                column("goalReached", "INTEGER", true, 0),
                                column("distanceMeters", "REAL", true, 0),
                                column("calories", "REAL", true, 0),
                                column("durationMillis", "INTEGER", true, 0)),
                        table("tb_workout_report",
                                column("tId", "INTEGER", false, 1),
                                column("day", "TEXT", false, 0),
                                column("distance", "TEXT", false, 0),
                                column("caloriesBurned", "TEXT", false, 0),
                                column("duration", "TEXT", false, 0),
                                column("code", "TEXT", false, 0),
                                column("timestamp", "TEXT", false, 0),
                                column("planName", "TEXT", false, 0)),
                        table("tb_api_data",
                                column("tId", "INTEGER", false, 1),
                                column("type", "TEXT", false, 0),
                                column("response", "TEXT", false, 0)),
                        table("book_summary_premium_packages",
                                column("tId", "INTEGER", false, 1),
                                column("description", "TEXT", false, 0),
                                column("price", "TEXT", false, 0),
                                column("price_amount_micros", "TEXT", false, 0),
                                column("price_currency_code", "TEXT", false, 0),
                                column("productId", "TEXT", false, 0),
                                column("skuDetailsToken", "TEXT", false, 0),
                                column("subscriptionPeriod", "TEXT", false, 0),
                                column("title", "TEXT", false, 0),
                                column("type", "TEXT", false, 0)),
                        table("tb_steps_counter",
                                column("timeStamp", "INTEGER", true, 1),
                                column("steps", "INTEGER", true, 0),
                                column("duration", "INTEGER", false, 0))
                };
                for (TableInfo _info : _expected) {
                    // TableInfo.read describes the table as the file has it; a missing table comes
                    // back with no columns and so never equals the expected one.
                    final TableInfo _existing = TableInfo.read(db, _info.name);
                    if (!_info.equals(_existing)) {
                        return new RoomOpenHelper.ValidationResult(false, _info.name + "\n Expected:\n" + _info + "\n Found:\n" + _existing);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH);
        // The helper is named config.name, which is AppDatabase.DATABASE_NAME from the builder,
        // and it uses the RoomOpenHelper above as its callback. The factory comes from the builder
        // configuration.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    private static TableInfo.Column column(final String name, final String type,
            final boolean notNull, final int primaryKeyPosition) {
        // No default value is expected, and CREATED_FROM_ENTITY marks the column as one described
        // by the entity rather than read from the file.
        return new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY);
    }

    /**
     * A table with the given columns and no foreign keys or indices.
     */
    private static TableInfo table(final String name, final TableInfo.Column... columns) {
        // Columns are keyed by name, so two columns with the same name would leave only the last
        // one.
        final Map<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(columns.length);
        for (TableInfo.Column _column : columns) {
            _columns.put(_column.name, _column);
        }
        // The foreign key and index sets are empty, so an index or foreign key found on the file's
        // table counts as a difference.
        return new TableInfo(name, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so the tracker only watches the names in
        // TABLE_NAMES.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLE_NAMES);
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread unless the builder allowed main-thread queries, since
        // the deletes and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All tables are emptied in one transaction, so a failing DELETE leaves every table as
            // it was.
            super.beginTransaction();
            for (String _table : TABLE_NAMES) {
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the changes into the main
            // file and VACUUM then shrinks it. VACUUM is skipped while an outer transaction is
            // still open, because SQLite refuses to run it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converters its _Impl reports it needs, so Room can check
        // that every required converter was given to the builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DailyStepDao.class, DailyStepDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(WorkoutRepoDao.class, WorkoutRepoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ApiDataRepoDao.class, ApiDataRepoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(PremiumPackageDao.class, PremiumPackageDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(WalkStepsDao.class, WalkStepsDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // There are no auto-migration specs and no auto-migrations; version 1 has nothing to
        // migrate from.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public DailyStepDao dailyStepDao() {
        // Uses double-checked creation. The unlocked read returns an existing DAO cheaply, and the
        // re-check inside the lock stops two threads that both saw null from each building one.
        // Later calls get the same instance.
        if (_dailyStepDao != null) {
            return _dailyStepDao;
        }
        synchronized (this) {
            if (_dailyStepDao == null) {
                _dailyStepDao = new DailyStepDao_Impl(this);
            }
            return _dailyStepDao;
        }
    }

    /**
     * workoutRepoDao, apiDataRepoDao, premiumPackageDao and walkStepsDao below follow the same
     * pattern, each locking on this database.
     */
    @Override
    public WorkoutRepoDao workoutRepoDao() {
        if (_workoutRepoDao != null) {
            return _workoutRepoDao;
        }
        synchronized (this) {
            if (_workoutRepoDao == null) {
                _workoutRepoDao = new WorkoutRepoDao_Impl(this);
            }
            return _workoutRepoDao;
        }
    }

    @Override
    public ApiDataRepoDao apiDataRepoDao() {
        if (_apiDataRepoDao != null) {
            return _apiDataRepoDao;
        }
        synchronized (this) {
            if (_apiDataRepoDao == null) {
                _apiDataRepoDao = new ApiDataRepoDao_Impl(this);
            }
            return _apiDataRepoDao;
        }
    }

    @Override
    public PremiumPackageDao premiumPackageDao() {
        if (_premiumPackageDao != null) {
            return _premiumPackageDao;
        }
        synchronized (this) {
            if (_premiumPackageDao == null) {
                _premiumPackageDao = new PremiumPackageDao_Impl(this);
            }
            return _premiumPackageDao;
        }
    }

    @Override
    public WalkStepsDao walkStepsDao() {
        if (_walkStepsDao != null) {
            return _walkStepsDao;
        }
        synchronized (this) {
            if (_walkStepsDao == null) {
                _walkStepsDao = new WalkStepsDao_Impl(this);
            }
            return _walkStepsDao;
        }
    }
}
