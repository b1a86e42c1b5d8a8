/*
 * Implements ApiDataRepoDao on the RoomDatabase it is given. insertApiData writes one ApiDataRepo
 * through a reusable insertion adapter inside a transaction. getMainApiDataAll runs the ordered
 * SELECT and maps each cursor row back to an ApiDataRepo.
 */
package com.dravovex.dbroom.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravovex.models.ApiDataRepo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for tb_api_data: it adds responses and returns the stored ones oldest first.
 */
public final class ApiDataRepoDao_Impl implements ApiDataRepoDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ApiDataRepo> __insertionAdapterOfApiDataRepo;

    public ApiDataRepoDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // The adapter prepares the INSERT from createQuery and fills in each value with bind;
        // column indexes 1 to 3 follow the column list in that query.
        this.__insertionAdapterOfApiDataRepo = new EntityInsertionAdapter<ApiDataRepo>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement statement, final ApiDataRepo value) {
                // A null tId binds NULL, which makes SQLite assign the next key.
                if (value.getTId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getTId());
                }
                // type and response are nullable columns, so a null field is stored as NULL.
                if (value.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getType());
                }
                if (value.getResponse() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getResponse());
                }
            }

            @Override
            protected String createQuery() {
                // OR ABORT means an insert that breaks a constraint, such as a tId already in the
                // table, throws and rolls back this statement.
                return "INSERT OR ABORT INTO `tb_api_data` (`tId`,`type`,`response`) VALUES (?,?,?)";
            }
        };
    }

    @Override
    public void insertApiData(final ApiDataRepo apiDataRepo) {
        // This may not be called inside a suspending transaction. The insert runs in its own
        // transaction, and an exception skips setTransactionSuccessful so endTransaction rolls it
        // back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfApiDataRepo.insert(apiDataRepo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ApiDataRepo> getMainApiDataAll() {
        final String _sql = "SELECT * FROM tb_api_data ORDER BY tId ASC";
        // The query has no arguments; the acquired statement comes from Room's shared pool and is
        // released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The rows are read straight from the cursor without being copied first, and no
        // cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name, so the column order of SELECT * does not matter; a
            // missing column throws.
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
            // An ArrayList, which the caller relies on when it casts the result.
            final List<ApiDataRepo> _result = new ArrayList<ApiDataRepo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each NULL column becomes null in the model rather than a default value.
                final Integer _tmpTId = _cursor.isNull(_cursorIndexOfTId) ? null : _cursor.getInt(_cursorIndexOfTId);
                final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                final String _tmpResponse = _cursor.isNull(_cursorIndexOfResponse) ? null : _cursor.getString(_cursorIndexOfResponse);
                _result.add(new ApiDataRepo(_tmpTId, _tmpType, _tmpResponse));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
