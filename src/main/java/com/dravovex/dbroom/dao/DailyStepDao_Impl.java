/*
 * Reads and writes tb_daily_steps rows through Room's low-level API, with every call going to one
 * RoomDatabase. The constructor builds the statement holders: an upsert adapter that pairs an
 * INSERT with an UPDATE, and a shared DELETE. Writes run inside a transaction that is begun and
 * ended on that database. Both reads go through queryList, which binds one date string, walks the
 * cursor and builds entities. The two write statements bind their values through bindAll, so the
 * column order must match across the INSERT and UPDATE strings, bindAll and the constructor call
 * in queryList.
 */
package com.dravovex.dbroom.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravovex.models.DailyStepEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for tb_daily_steps. date is the key, so each day holds at most one row.
 */
public final class DailyStepDao_Impl implements DailyStepDao {
    private final RoomDatabase __db;
    /**
     * Built once in the constructor, and every upsert call goes through this same adapter.
     */
    private final EntityUpsertionAdapter<DailyStepEntity> __upsertionAdapterOfDailyStepEntity;
    /**
     * One compiled DELETE is handed out by acquire and taken back by release, and deleteAll pairs
     * the two in a finally.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public DailyStepDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // The upsert tries a plain INSERT first. When the date already exists, the unique
        // constraint fails and the UPDATE below rewrites that row instead.
        this.__upsertionAdapterOfDailyStepEntity = new EntityUpsertionAdapter<DailyStepEntity>(new EntityInsertionAdapter<DailyStepEntity>(__db) {
            @Override
            protected String createQuery() {
                // Placeholders 1 to 7 follow this column list and match the indices that bindAll
                // uses.
                return "INSERT INTO `tb_daily_steps` (`date`,`steps`,`goal`,`goalReached`,`distanceMeters`,`calories`,`durationMillis`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final DailyStepEntity entity) {
                bindAll(statement, entity);
            }
        }, new EntityDeletionOrUpdateAdapter<DailyStepEntity>(__db) {
            @Override
            protected String createQuery() {
                // Eight placeholders: the seven SET values from bindAll, then the WHERE date. The
                // row is found by the same date it is set to, so the key never changes.
                return "UPDATE `tb_daily_steps` SET `date` = ?,`steps` = ?,`goal` = ?,`goalReached` = ?,`distanceMeters` = ?,`calories` = ?,`durationMillis` = ? WHERE `date` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final DailyStepEntity entity) {
                bindAll(statement, entity);
                // Placeholder 8 repeats the date for the WHERE clause.
                statement.bindString(8, entity.getDate());
            }
        });
        // Shared, so repeated deleteAll calls reuse one compiled statement instead of compiling
        // the SQL again.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM tb_daily_steps";
            }
        };
    }

    /**
     * Binds the seven columns in table order. Every field is non-null, and goalReached is stored as
     * 1 or 0.
     */
    private static void bindAll(final SupportSQLiteStatement statement,
            final DailyStepEntity entity) {
        statement.bindString(1, entity.getDate());
        statement.bindLong(2, entity.getSteps());
        statement.bindLong(3, entity.getGoal());
        statement.bindLong(4, entity.getGoalReached() ? 1 : 0);
        statement.bindDouble(5, entity.getDistanceMeters());
        statement.bindDouble(6, entity.getCalories());
        statement.bindLong(7, entity.getDurationMillis());
    }

    @Override
    public void upsert(final DailyStepEntity entity) {
        // Fails fast when called inside a suspending Room transaction, where this blocking call is
        // not allowed.
        __db.assertNotSuspendingTransaction();
        // The INSERT attempt and the UPDATE that may follow it run in one transaction, so they
        // commit or roll back together.
        __db.beginTransaction();
        try {
            __upsertionAdapterOfDailyStepEntity.upsert(entity);
            // Without this mark, endTransaction rolls the upsert back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the outer finally. It
        // goes back to the shared holder even if the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                // Removes every row. On an empty table it changes nothing and does not fail.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public DailyStepEntity getByDate(final String date) {
        // Because date is the key, at most one row can match, and LIMIT 1 only stops the scan
        // early.
        final List<DailyStepEntity> _rows = queryList("SELECT * FROM tb_daily_steps WHERE date = ? LIMIT 1", date);
        // null when no row has this date.
        return _rows.isEmpty() ? null : _rows.get(0);
    }

    @Override
    public List<DailyStepEntity> getSinceDate(final String fromDate) {
        // date is compared as text, so both the range and the sort follow character order. They
        // match calendar order only if every stored date has the same zero-padded layout.
        return queryList("SELECT * FROM tb_daily_steps WHERE date >= ? ORDER BY date ASC", fromDate);
    }

    /**
     * Runs a query with one date argument and maps every row. The columns are all NOT NULL, so
     * they are read without an isNull check.
     */
    private List<DailyStepEntity> queryList(final String _sql, final String dateArg) {
        // Taken from Room's shared query pool with room for one argument, and released in the
        // finally below so the pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, dateArg);
        __db.assertNotSuspendingTransaction();
        // false and null mean the result is not copied into a memory cursor and no cancellation
        // signal is used, so this method must close the cursor itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indices are looked up once by name, so the column order of SELECT * does not
            // matter. A missing column throws before any row is read.
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
            final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
            final int _cursorIndexOfGoalReached = CursorUtil.getColumnIndexOrThrow(_cursor, "goalReached");
            final int _cursorIndexOfDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceMeters");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfDurationMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMillis");
            // Sized to the row count up front.
            final List<DailyStepEntity> _result = new ArrayList<DailyStepEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new DailyStepEntity(
                        _cursor.getString(_cursorIndexOfDate),
                        _cursor.getLong(_cursorIndexOfSteps),
                        _cursor.getInt(_cursorIndexOfGoal),
                        _cursor.getInt(_cursorIndexOfGoalReached) != 0,
                        _cursor.getDouble(_cursorIndexOfDistanceMeters),
                        _cursor.getDouble(_cursorIndexOfCalories),
                        _cursor.getLong(_cursorIndexOfDurationMillis)));
            }
            return _result;
        } finally {
            // The cursor is closed and the query is returned to the pool whether mapping succeeds
            // or throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty, because every column here maps to a basic SQLite type and needs no type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
