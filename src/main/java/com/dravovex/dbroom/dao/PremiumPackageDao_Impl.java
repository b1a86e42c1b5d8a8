/*
 * Stores and reads premium package records in the book_summary_premium_packages table through
 * Room, converting each PremiumPackage to and from ten columns. The constructor builds one
 * reusable statement object per write operation on the shared RoomDatabase, and each public write
 * method wraps its statement in a single transaction. Insert, delete and update match rows on tId,
 * while the by-id delete and one of the lookups match on productId instead. Each read method runs
 * a SELECT, maps every cursor row into a new PremiumPackage in column order, and closes the cursor
 * and releases the query before returning.
 */
package com.dravovex.dbroom.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravovex.models.PremiumPackage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method works through the same RoomDatabase, so all of them share its connection and
 * transaction state. Each write method begins and ends its own transaction around one statement.
 */
public final class PremiumPackageDao_Impl implements PremiumPackageDao {
    /**
     * Database handle given to the constructor. Every adapter and statement below is bound to it,
     * and every public method calls it to check the thread state and to open transactions.
     */
    private final RoomDatabase __db;
    /**
     * Adapter that writes a whole PremiumPackage with the INSERT OR REPLACE statement defined in
     * the constructor, binding all ten properties in column order.
     */
    private final EntityInsertionAdapter<PremiumPackage> __insertionAdapterOfPremiumPackage;
    /**
     * Adapter for deleting a single entity, which binds only tId as the WHERE argument.
     */
    private final EntityDeletionOrUpdateAdapter<PremiumPackage> __deletionAdapterOfPremiumPackage;
    /**
     * Adapter for updating a single entity, which binds the ten column values followed by tId a
     * second time for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<PremiumPackage> __updateAdapterOfPremiumPackage;
    /**
     * One DELETE-by-productId statement shared between calls to deletePackageById, which must
     * acquire it before binding and release it afterward.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeletePackageById;

    /**
     * Creates the three entity adapters and the shared statement once, so each call only binds
     * values and executes. The SQL is only supplied here, through each createQuery override.
     */
    public PremiumPackageDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPremiumPackage = new EntityInsertionAdapter<PremiumPackage>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final PremiumPackage value) {
                // Each nullable property is checked before binding because the typed bind methods
                // take non-null values. A null property is stored as SQL NULL. The tId is an
                // Integer, so it is bound with bindLong, and the other nine properties are bound
                // as strings.
                if (value.getTId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getTId());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDescription());
                }
                if (value.getPrice() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPrice());
                }
                // price_amount_micros is held as a String on the entity, so it is bound as text
                // rather than as a number.
                if (value.getPrice_amount_micros() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPrice_amount_micros());
                }
                if (value.getPrice_currency_code() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPrice_currency_code());
                }
                if (value.getProductId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getProductId());
                }
                if (value.getSkuDetailsToken() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getSkuDetailsToken());
                }
                if (value.getSubscriptionPeriod() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getSubscriptionPeriod());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getTitle());
                }
                if (value.getType() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getType());
                }
            }

            @Override
            protected String createQuery() {
                // Placeholder 1 to 10 follow the order of the column list, which is the same order
                // bind uses. If the new row conflicts with an existing row on a unique or primary
                // key column, SQLite deletes the old row and writes this one, so a second insert
                // with the same key replaces the first instead of failing.
                return "INSERT OR REPLACE INTO `book_summary_premium_packages` (`tId`,`description`,`price`,`price_amount_micros`,`price_currency_code`,`productId`,`skuDetailsToken`,`subscriptionPeriod`,`title`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfPremiumPackage = new EntityDeletionOrUpdateAdapter<PremiumPackage>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final PremiumPackage value) {
                // Only the key is bound for a delete. If tId is null, the WHERE clause becomes tId
                // = NULL, which is never true in SQL, so no row is deleted.
                if (value.getTId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getTId());
                }
            }

            @Override
            protected String createQuery() {
                // Matching uses tId alone, so the delete removes the stored row with that key no
                // matter how the other fields of the passed object differ.
                return "DELETE FROM `book_summary_premium_packages` WHERE `tId` = ?";
            }
        };
        this.__updateAdapterOfPremiumPackage = new EntityDeletionOrUpdateAdapter<PremiumPackage>(__db) {
            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final PremiumPackage value) {
                // Placeholders 1 to 10 carry the SET values in column order, and placeholder 11 is
                // the WHERE key. Changing the column list in the query means changing both this
                // numbering and the insert adapter's numbering.
                if (value.getTId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getTId());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDescription());
                }
                if (value.getPrice() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPrice());
                }
                if (value.getPrice_amount_micros() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPrice_amount_micros());
                }
                if (value.getPrice_currency_code() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPrice_currency_code());
                }
                if (value.getProductId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getProductId());
                }
                if (value.getSkuDetailsToken() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getSkuDetailsToken());
                }
                if (value.getSubscriptionPeriod() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getSubscriptionPeriod());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getTitle());
                }
                if (value.getType() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getType());
                }
                // tId is bound again as the eleventh argument so the update finds the row by the
                // object's own key. Because the same value is also written to tId, the key of the
                // matched row stays the same. A null tId matches no row.
                if (value.getTId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, value.getTId());
                }
            }

            @Override
            protected String createQuery() {
                // With OR ABORT, a constraint violation stops this statement and makes it throw.
                // The caller's transaction then ends without being marked successful, and nothing
                // is written.
                return "UPDATE OR ABORT `book_summary_premium_packages` SET `tId` = ?,`description` = ?,`price` = ?,`price_amount_micros` = ?,`price_currency_code` = ?,`productId` = ?,`skuDetailsToken` = ?,`subscriptionPeriod` = ?,`title` = ?,`type` = ? WHERE `tId` = ?";
            }
        };
        this.__preparedStmtOfDeletePackageById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This statement matches on productId, not on tId, even though the method is named
                // for an id. Every row that shares the given productId is removed. In SQLite, ==
                // means the same as =.
                final String _query = "DELETE FROM book_summary_premium_packages WHERE productId == ?";
                return _query;
            }
        };
    }

    @Override
    public void insertPremPackage(final PremiumPackage pp) {
        // Room's check that throws if this blocking call is made from inside a coroutine-based
        // transaction on this thread.
        __db.assertNotSuspendingTransaction();
        // The changes are committed only if setTransactionSuccessful runs before endTransaction in
        // the finally block. If insert throws, that call is skipped, and endTransaction rolls the
        // work back.
        __db.beginTransaction();
        try {
            // Binds pp through the insertion adapter and runs the INSERT OR REPLACE once.
            __insertionAdapterOfPremiumPackage.insert(pp);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deletePremPackage(final PremiumPackage pp) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the DELETE for pp's tId. If no stored row has that key, the call removes
            // nothing and still commits without any error.
            __deletionAdapterOfPremiumPackage.handle(pp);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updatePremPackage(final PremiumPackage pp) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the UPDATE for pp's tId. If no row matches, nothing changes. If a constraint is
            // violated, the exception skips setTransactionSuccessful.
            __updateAdapterOfPremiumPackage.handle(pp);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deletePackageById(final String id) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement for this call. It must be handed back
        // through release, which the outer finally block does.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePackageById.acquire();
        int _argIndex = 1;
        // A null id binds SQL NULL. Since productId == NULL is never true, the delete then removes
        // nothing.
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        try {
            __db.beginTransaction();
            try {
                // Executes the bound DELETE. Its row count is not read, so the caller cannot tell
                // how many packages were removed.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // The release happens in the outer finally so the shared statement is handed back even
            // when executing the delete or committing it throws.
            __preparedStmtOfDeletePackageById.release(_stmt);
        }
    }

    @Override
    public List<PremiumPackage> getAllPremiumPackage() {
        final String _sql = "SELECT * FROM book_summary_premium_packages";
        // The second argument is the number of bind arguments. This query has no placeholders, so
        // it is 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query on the database and returns a cursor over every row in the table. The
        // cursor is closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column position is looked up by name once before the loop. If a named column is
            // missing from the result, the lookup throws and no list is returned.
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfPriceAmountMicros = CursorUtil.getColumnIndexOrThrow(_cursor, "price_amount_micros");
            final int _cursorIndexOfPriceCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency_code");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfSkuDetailsToken = CursorUtil.getColumnIndexOrThrow(_cursor, "skuDetailsToken");
            final int _cursorIndexOfSubscriptionPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionPeriod");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // The list is sized to the row count up front. An empty table gives an empty list, not
            // null.
            final List<PremiumPackage> _result = new ArrayList<PremiumPackage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PremiumPackage _item;
                final Integer _tmpTId;
                // Each column is tested for NULL first so that a missing value becomes null on the
                // entity rather than a default like 0. tId is read with getInt to fit the Integer
                // property.
                if (_cursor.isNull(_cursorIndexOfTId)) {
                    _tmpTId = null;
                } else {
                    _tmpTId = _cursor.getInt(_cursorIndexOfTId);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpPrice;
                if (_cursor.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                }
                final String _tmpPrice_amount_micros;
                if (_cursor.isNull(_cursorIndexOfPriceAmountMicros)) {
                    _tmpPrice_amount_micros = null;
                } else {
                    _tmpPrice_amount_micros = _cursor.getString(_cursorIndexOfPriceAmountMicros);
                }
                final String _tmpPrice_currency_code;
                if (_cursor.isNull(_cursorIndexOfPriceCurrencyCode)) {
                    _tmpPrice_currency_code = null;
                } else {
                    _tmpPrice_currency_code = _cursor.getString(_cursorIndexOfPriceCurrencyCode);
                }
                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                final String _tmpSkuDetailsToken;
                if (_cursor.isNull(_cursorIndexOfSkuDetailsToken)) {
                    _tmpSkuDetailsToken = null;
                } else {
                    _tmpSkuDetailsToken = _cursor.getString(_cursorIndexOfSkuDetailsToken);
                }
                final String _tmpSubscriptionPeriod;
                if (_cursor.isNull(_cursorIndexOfSubscriptionPeriod)) {
                    _tmpSubscriptionPeriod = null;
                } else {
                    _tmpSubscriptionPeriod = _cursor.getString(_cursorIndexOfSubscriptionPeriod);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                // The constructor arguments follow the table's column order. Changing the entity's
                // constructor means changing this argument list in all three read methods.
                _item = new PremiumPackage(_tmpTId,_tmpDescription,_tmpPrice,_tmpPrice_amount_micros,_tmpPrice_currency_code,_tmpProductId,_tmpSkuDetailsToken,_tmpSubscriptionPeriod,_tmpTitle,_tmpType);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query is released back to Room's pool whether the
            // mapping finishes or throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PremiumPackage> getPremPackageById(final String tId) {
        // The argument is a String bound with bindString, even though tId is written as a number.
        // A null argument binds NULL, matches no row, and returns an empty list.
        final String _sql = "SELECT * FROM book_summary_premium_packages WHERE tId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (tId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The column lookup and row mapping repeat getAllPremiumPackage, so a change to the
            // columns must be made in each read method.
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfPriceAmountMicros = CursorUtil.getColumnIndexOrThrow(_cursor, "price_amount_micros");
            final int _cursorIndexOfPriceCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency_code");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfSkuDetailsToken = CursorUtil.getColumnIndexOrThrow(_cursor, "skuDetailsToken");
            final int _cursorIndexOfSubscriptionPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionPeriod");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // Returns a list rather than a single object. When no row matches, the result is an
            // empty list.
            final List<PremiumPackage> _result = new ArrayList<PremiumPackage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PremiumPackage _item;
                final Integer _tmpTId;
                if (_cursor.isNull(_cursorIndexOfTId)) {
                    _tmpTId = null;
                } else {
                    _tmpTId = _cursor.getInt(_cursorIndexOfTId);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpPrice;
                if (_cursor.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                }
                final String _tmpPrice_amount_micros;
                if (_cursor.isNull(_cursorIndexOfPriceAmountMicros)) {
                    _tmpPrice_amount_micros = null;
                } else {
                    _tmpPrice_amount_micros = _cursor.getString(_cursorIndexOfPriceAmountMicros);
                }
                final String _tmpPrice_currency_code;
                if (_cursor.isNull(_cursorIndexOfPriceCurrencyCode)) {
                    _tmpPrice_currency_code = null;
                } else {
                    _tmpPrice_currency_code = _cursor.getString(_cursorIndexOfPriceCurrencyCode);
                }
                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                final String _tmpSkuDetailsToken;
                if (_cursor.isNull(_cursorIndexOfSkuDetailsToken)) {
                    _tmpSkuDetailsToken = null;
                } else {
                    _tmpSkuDetailsToken = _cursor.getString(_cursorIndexOfSkuDetailsToken);
                }
                final String _tmpSubscriptionPeriod;
                if (_cursor.isNull(_cursorIndexOfSubscriptionPeriod)) {
                    _tmpSubscriptionPeriod = null;
                } else {
                    _tmpSubscriptionPeriod = _cursor.getString(_cursorIndexOfSubscriptionPeriod);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _item = new PremiumPackage(_tmpTId,_tmpDescription,_tmpPrice,_tmpPrice_amount_micros,_tmpPrice_currency_code,_tmpProductId,_tmpSkuDetailsToken,_tmpSubscriptionPeriod,_tmpTitle,_tmpType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PremiumPackage> getPremPackageByPackageId(final String packageId) {
        // Filters on the same productId column that deletePackageById deletes by, so this returns
        // the rows such a delete would remove. For example, with two rows whose productId is "p1",
        // both are returned.
        final String _sql = "SELECT * FROM book_summary_premium_packages WHERE productId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (packageId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, packageId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfPriceAmountMicros = CursorUtil.getColumnIndexOrThrow(_cursor, "price_amount_micros");
            final int _cursorIndexOfPriceCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "price_currency_code");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfSkuDetailsToken = CursorUtil.getColumnIndexOrThrow(_cursor, "skuDetailsToken");
            final int _cursorIndexOfSubscriptionPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionPeriod");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final List<PremiumPackage> _result = new ArrayList<PremiumPackage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PremiumPackage _item;
                final Integer _tmpTId;
                if (_cursor.isNull(_cursorIndexOfTId)) {
                    _tmpTId = null;
                } else {
                    _tmpTId = _cursor.getInt(_cursorIndexOfTId);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpPrice;
                if (_cursor.isNull(_cursorIndexOfPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                }
                final String _tmpPrice_amount_micros;
                if (_cursor.isNull(_cursorIndexOfPriceAmountMicros)) {
                    _tmpPrice_amount_micros = null;
                } else {
                    _tmpPrice_amount_micros = _cursor.getString(_cursorIndexOfPriceAmountMicros);
                }
                final String _tmpPrice_currency_code;
                if (_cursor.isNull(_cursorIndexOfPriceCurrencyCode)) {
                    _tmpPrice_currency_code = null;
                } else {
                    _tmpPrice_currency_code = _cursor.getString(_cursorIndexOfPriceCurrencyCode);
                }
                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                final String _tmpSkuDetailsToken;
                if (_cursor.isNull(_cursorIndexOfSkuDetailsToken)) {
                    _tmpSkuDetailsToken = null;
                } else {
                    _tmpSkuDetailsToken = _cursor.getString(_cursorIndexOfSkuDetailsToken);
                }
                final String _tmpSubscriptionPeriod;
                if (_cursor.isNull(_cursorIndexOfSubscriptionPeriod)) {
                    _tmpSubscriptionPeriod = null;
                } else {
                    _tmpSubscriptionPeriod = _cursor.getString(_cursorIndexOfSubscriptionPeriod);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _item = new PremiumPackage(_tmpTId,_tmpDescription,_tmpPrice,_tmpPrice_amount_micros,_tmpPrice_currency_code,_tmpProductId,_tmpSkuDetailsToken,_tmpSubscriptionPeriod,_tmpTitle,_tmpType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because every column maps straight to Integer or String, so no type
     * converter classes are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
