/*
 * Stores and reads step-count records in the tb_steps_counter table through Room, with each
 * WalkSteps object mapped to the timeStamp, steps and duration columns. The constructor builds an
 * insert, a delete and an update adapter once on the shared RoomDatabase, and each write method
 * runs one adapter call inside its own transaction. Rows are matched by timeStamp for delete and
 * update. The two read methods map cursor rows back into new WalkSteps objects and then close
 * their cursor and query.
 */
package com.dravovex.dbroom.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravovex.models.WalkSteps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WalkStepsDao_Impl implements WalkStepsDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<WalkSteps> __insertionAdapterOfWalkSteps;
    private final EntityDeletionOrUpdateAdapter<WalkSteps> __deletionAdapterOfWalkSteps;
    private final EntityDeletionOrUpdateAdapter<WalkSteps> __updateAdapterOfWalkSteps;

    public WalkStepsDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWalkSteps = new EntityInsertionAdapter<WalkSteps>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final WalkSteps value) {
                // timeStamp and steps are primitive values, so they are bound without a null
                // check. Only duration can be null.
                statement.bindLong(1, value.getTimeStamp());
                statement.bindLong(2, value.getSteps());
                if (value.getDuration() == null) {
                    statement.bindNull(3);
                } else {
                    // A null duration is stored as SQL NULL, and the read methods turn it back
                    // into null.
                    statement.bindLong(3, value.getDuration());
                }
            }

            @Override
            protected String createQuery() {
                // timeStamp is the column that the delete and update use to match rows. A new row
                // that clashes with a unique or primary key column replaces the stored one. For
                // example, inserting timeStamp 1000 twice leaves only the second row's steps.
                return "INSERT OR REPLACE INTO `tb_steps_counter` (`timeStamp`,`steps`,`duration`) VALUES (?,?,?)";
            }
        };
        this.__deletionAdapterOfWalkSteps = new EntityDeletionOrUpdateAdapter<WalkSteps>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final WalkSteps value) {
                // Only timeStamp is bound, so the delete removes the stored row with that value
                // whatever the object's steps or duration.
                statement.bindLong(1, value.getTimeStamp());
            }

            @Override
            protected String createQuery() {
                return "DELETE FROM `tb_steps_counter` WHERE `timeStamp` = ?";
            }
        };
        this.__updateAdapterOfWalkSteps = new EntityDeletionOrUpdateAdapter<WalkSteps>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final WalkSteps value) {
                statement.bindLong(1, value.getTimeStamp());
                statement.bindLong(2, value.getSteps());
                if (value.getDuration() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getDuration());
                }
                // The fourth placeholder is the WHERE key, bound to the same timeStamp as the
                // first. The row is therefore matched on its own timestamp and keeps it.
                statement.bindLong(4, value.getTimeStamp());
            }

            @Override
            protected String createQuery() {
                // If the update breaks a constraint, OR ABORT makes it throw, updateWalkSteps
                // skips setTransactionSuccessful, and endTransaction rolls the change back.
                return "UPDATE OR ABORT `tb_steps_counter` SET `timeStamp` = ?,`steps` = ?,`duration` = ? WHERE `timeStamp` = ?";
            }
        };
    }

    @Override
    public void insertWalkSteps(final WalkSteps model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfWalkSteps.insert(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteWalkSteps(final WalkSteps model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If no stored row has the model's timeStamp, nothing is deleted and the transaction
            // still commits.
            __deletionAdapterOfWalkSteps.handle(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateWalkSteps(final WalkSteps model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfWalkSteps.handle(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<WalkSteps> getWalkStepsAll() {
        final String _sql = "SELECT * FROM tb_steps_counter";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final List<WalkSteps> _result = new ArrayList<WalkSteps>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WalkSteps _item;
                final long _tmpTimeStamp;
                // timeStamp and steps are read directly with no NULL test, matching their
                // primitive types on WalkSteps. duration is checked for NULL so it can come back
                // as null.
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                final int _tmpSteps;
                _tmpSteps = _cursor.getInt(_cursorIndexOfSteps);
                final Long _tmpDuration;
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                    _tmpDuration = null;
                } else {
                    _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                }
                _item = new WalkSteps(_tmpTimeStamp,_tmpSteps,_tmpDuration);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<WalkSteps> getWalkStepsAllByDate(final long date) {
        // This is an exact equality on timeStamp, not a range covering a whole day. For example,
        // date 1000 returns only rows stored with timeStamp 1000, and rows at 1001 are left out.
        final String _sql = "SELECT * FROM tb_steps_counter WHERE timeStamp=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, date);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final List<WalkSteps> _result = new ArrayList<WalkSteps>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WalkSteps _item;
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                final int _tmpSteps;
                _tmpSteps = _cursor.getInt(_cursorIndexOfSteps);
                final Long _tmpDuration;
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                    _tmpDuration = null;
                } else {
                    _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                }
                _item = new WalkSteps(_tmpTimeStamp,_tmpSteps,_tmpDuration);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because long, int and Long columns need no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
