/*
 * Holds one process-wide database for the model layer. init opens a helper under the given name
 * and version and wraps it in SqlBrite, and the other static methods forward to that wrapper, so
 * init must run before any of them. Tables are not created when the database opens: ensureTable
 * checks sqlite_master for a class's table and runs the built CREATE statement when it is missing,
 * remembering tables it has found. Rx queries go through SqlBrite, so they run again when their
 * table is written through it.
 */
package com.telnonia.sport.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.squareup.sqlbrite.SqlBrite;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class Db {

    /**
     * Null until init runs, and the other methods use it without a check.
     */
    private static SqlBrite sqlBrite;
    private static DbOpenHelper openHelper;

    /**
     * Clears the table cache first because a different name or version may open a database that
     * lacks tables cached earlier; the application context keeps the static helper from holding an
     * activity.
     */
    public static void init(Context context, String name, int version) {
        tableCache.clear();
        context = context.getApplicationContext();
        openHelper = new DbOpenHelper(context, name, version);
        sqlBrite = SqlBrite.create(openHelper);
    }

    /**
     * Closes the transaction opened by beginTransaction; the changes commit only if
     * setTransactionSuccessful ran in between, otherwise they roll back.
     */
    public static void endTransaction() {
        sqlBrite.endTransaction();
    }

    public static void setTransactionSuccessful() {
        sqlBrite.setTransactionSuccessful();
    }

    /**
     * Returns true from the cache without a query; otherwise it counts sqlite_master rows of type
     * table with the mapped name. Only a positive count is cached, so a missing table is queried
     * again next time, and a failed query or an empty cursor gives false.
     */
    private static boolean tableExists(Class<?> clazz) {
        if (tableCache.contains(clazz)) {
            return true;
        }
        Cursor cursor = null;
        try {
            cursor = query("SELECT COUNT(*) AS c FROM sqlite_master WHERE type ='table' AND name ='"
                    + ModelMapper.getTableName(clazz) + "' ");
            if (cursor != null && cursor.moveToNext()) {
                if (cursor.getInt(0) > 0) {
                    tableCache.add(clazz);
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return false;
    }

    /**
     * Static fields initialize in textual order when the class loads, so this list exists before
     * any static method can run, including tableExists above.
     */
    private static List<Class<?>> tableCache = new ArrayList<>();

    public static void beginTransaction() {
        sqlBrite.beginTransaction();
    }

    public static int delete(String table, String whereClause, String whereArg) {
        return sqlBrite.delete(table, whereClause, whereArg);
    }

    /**
     * The single where argument is wrapped in a one-element array, so whereClause must hold
     * exactly one ? placeholder; delete passes its argument the same way through varargs.
     */
    public static int update(String table, ContentValues values, String whereClause, String whereArg) {
        return sqlBrite.update(table, values, whereClause, new String[]{whereArg});
    }

    public static long insert(String table, ContentValues values) {
        return sqlBrite.insert(table, values);
    }

    /**
     * Each emission runs the query again and passes on a new Cursor.
     */
    public static Observable<Cursor> createQueryRx(String table, String query, String... args) {
        return sqlBrite.createQuery(table, query, args).map(new Func1<SqlBrite.Query, Cursor>() {
            @Override
            public Cursor call(SqlBrite.Query query) {
                return query.run();
            }
        });
    }

    public static Cursor query(String query, String... args) {
        return sqlBrite.query(query, args);
    }

    /**
     * Runs on the helper's writable database directly rather than through sqlBrite, so statements
     * such as table creation do not notify Rx queries.
     */
    public static void execSQL(String sql) {
        ((SQLiteOpenHelper) openHelper).getWritableDatabase().execSQL(sql);
    }

    public static void ensureTable(Class<?> clazz) {
        if (!Db.tableExists(clazz)) {
            Db.execSQL(SqlBuilder.buildCreateTable(clazz));
        }
    }

    /**
     * onCreate and onUpgrade do nothing, so opening a new or newer-version database creates or
     * migrates no tables; tables come from ensureTable instead.
     */
    public static class DbOpenHelper extends SQLiteOpenHelper {

        public DbOpenHelper(Context context, String name, int version) {
            this(context, name, null, version);
        }

        public DbOpenHelper(Context context, String name,
                            SQLiteDatabase.CursorFactory cursorFactory, int version) {
            this(context, name, cursorFactory, version, new DefaultDatabaseErrorHandler());
        }

        public DbOpenHelper(Context context, String name,
                            SQLiteDatabase.CursorFactory cursorFactory, int version, DatabaseErrorHandler errorHandler) {
            super(context, name, cursorFactory, version, errorHandler);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {

        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        }
    }

}
