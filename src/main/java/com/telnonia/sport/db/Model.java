/*
 * Base class for persisted models. Each subclass maps to one table through ModelMapper, and every
 * read or write calls Db.ensureTable first, so the table is created on first use. The find methods
 * turn rows into model objects, the query methods return raw column values, and each Rx variant
 * wraps Db.createQueryRx so it emits again when the table changes. Primary-key operations look up
 * the key column and build a "column=?" clause with the key value converted to a string.
 */
package com.telnonia.sport.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.telnonia.sport.chart.StringUtils2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public abstract class Model<M extends Model> implements Serializable {
    private static final long serialVersionUID = -990334519496260591L;
    /**
     * Runtime class of this instance, used for every table and key lookup; it is transient, so
     * readObject must restore it after deserialization.
     */
    transient Class<? extends Model> modelClass;

    @SuppressWarnings("unchecked")
    public Model() {
        modelClass = (Class<? extends Model>) this.getClass();
    }

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        modelClass = (Class<? extends Model>) this.getClass();
    }

    @SuppressWarnings("unchecked")
    private <M> List<M> cursor2List(Cursor cursor) {
        List<M> result = new ArrayList<>();
        int columns = cursor.getColumnCount();
        if (columns > 1) {
            while (cursor.moveToNext()) {
                Object[] objects = new Object[columns];
                for (int i = 0; i < columns; i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER:
                            objects[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            objects[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_STRING:
                            objects[i] = cursor.getString(i);
                            break;
                    }
                }
                // The unchecked cast lets the Object[] sit in a list of the caller's type;
                // queryColumn checks for it later.
                result.add((M) objects);
            }
        } else if (columns == 1) {
            while (cursor.moveToNext()) {
                Object value = null;
                switch (cursor.getType(0)) {
                    case Cursor.FIELD_TYPE_INTEGER:
                        value = cursor.getLong(0);
                        break;
                    case Cursor.FIELD_TYPE_FLOAT:
                        value = cursor.getDouble(0);
                        break;
                    case Cursor.FIELD_TYPE_STRING:
                        value = cursor.getString(0);
                        break;
                }
                result.add((M) value);
            }
        }
        cursor.close();
        return result;
    }
    public String Table(){
        return ModelMapper.getTableName(this.getClass());

    }

    /**
     * Uses this instance's primary key value; a null key makes deleteById throw
     * IllegalArgumentException.
     */
    public int delete() {
        return deleteById(ModelMapper.getPrimaryKeyValue(this));
    }

    @SuppressWarnings("unchecked")
    public int deleteById(Object id) {
        if (id == null) {
            throw new IllegalArgumentException("id can not be null");
        }
        Db.ensureTable(modelClass);

        String pkColumn = ModelMapper.getPrimaryKeyColumn(modelClass);
        if (StringUtils2.isEmpty(pkColumn)) {
            throw new DbException(String.format("%s don't have primary key!", modelClass));
        }
        String tableName = ModelMapper.getTableName(modelClass);
        return Db.delete(tableName, pkColumn + "=?", String.valueOf(id));
    }

    @SuppressWarnings("unchecked")
    public List<M> find(String sql, String... args) {
        Db.ensureTable(modelClass);
        Cursor cursor = Db.query(sql, args);
        return ModelMapper.fromCursor(cursor, modelClass);
    }

    public M findById(Object id) {
        return findById(id, "*");
    }

    @SuppressWarnings("unchecked")
    public M findById(Object id, String columns) {
        String pkColumn = ModelMapper.getPrimaryKeyColumn(modelClass);
        if (StringUtils2.isEmpty(pkColumn)) {
            throw new DbException(String.format("%s don't have primary key!", modelClass));
        }

        String tableName = ModelMapper.getTableName(modelClass);
        String sql = SqlBuilder.buildSelectQuery(tableName, pkColumn, columns);

        return findFirst(sql, String.valueOf(id));
    }

    public Observable<M> findByIdRx(Object id) {
        return findByIdRx(id, "*");
    }

    @SuppressWarnings("unchecked")
    public Observable<M> findByIdRx(Object id, String columns) {
        String pkColumn = ModelMapper.getPrimaryKeyColumn(modelClass);
        if (StringUtils2.isEmpty(pkColumn)) {
            throw new DbException(String.format("%s don't have primary key!", modelClass));
        }

        String tableName = ModelMapper.getTableName(modelClass);
        String sql = SqlBuilder.buildSelectQuery(tableName, pkColumn, columns);

        return findFirstRx(sql, String.valueOf(id));
    }

    public M findFirst(String sql, String... args) {
        // Returns null when no row matches and ignores any rows after the first.
        List<M> result = find(sql, args);
        return result.size() > 0 ? result.get(0) : null;
    }

    public Observable<M> findFirstRx(String sql, String... args) {
        return findRx(sql, args).map(new Func1<List<M>, M>() {
            @Override
            public M call(List<M> ms) {
                // Emits null for an empty result, and again after each change to the table.
                return ms.size() > 0 ? ms.get(0) : null;
            }
        });
    }

    @SuppressWarnings("unchecked")
    public Observable<List<M>> findRx(String sql, String... args) {
        Db.ensureTable(modelClass);
        String table = ModelMapper.getTableName(modelClass);
        return Db.createQueryRx(table, sql, args).map(new Func1<Cursor, List<M>>() {
            @Override
            public List<M> call(Cursor cursor) {
                return ModelMapper.fromCursor(cursor, modelClass);
            }
        });
    }

    <M> List<M> query(String sql, String... args) {
        Db.ensureTable(modelClass);
        ModelMapper.getTableName(modelClass);
        Cursor cursor = Db.query(sql, args);
        return cursor2List(cursor);
    }

    /**
     * Returns the first row's only column, or null when there are no rows; a query with more than
     * one column throws DbException. Example: SELECT COUNT(*) on a table of 5 rows gives 5L.
     */
    public <M> M queryColumn(String sql, String... args) {
        List<M> result = query(sql, args);
        if (result.size() > 0) {
            M m = result.get(0);
            if (m instanceof Object[]) {
                throw new DbException("Only ONE COLUMN can be queried.");
            }
            return m;
        }
        return null;
    }

    public <M> Observable<M> queryColumnRx(String sql, String... args) {
        return this.<M>queryRx(sql, args).map(new Func1<List<M>, M>() {
            @Override
            public M call(List<M> ms) {
                if (ms.size() > 0) {
                    M m = ms.get(0);
                    if (m instanceof Object[])
                        throw new DbException("Only ONE COLUMN can be queried.");
                    return m;
                }
                return null;
            }
        });
    }

    /**
     * Suits integer single-value queries such as COUNT(*), since cursor2List hands integer columns
     * back as Long.
     */
    public Long queryLong(String sql, String... args) {
        return this.queryColumn(sql, args);
    }

    public Observable<Long> queryLongRx(String sql, String... args) {
        return queryColumnRx(sql, args);
    }

    <M> Observable<List<M>> queryRx(String sql, String... args) {
        Db.ensureTable(modelClass);
        String table = ModelMapper.getTableName(modelClass);
        return Db.createQueryRx(table, sql, args).map(new Func1<Cursor, List<M>>() {
            @Override
            public List<M> call(Cursor cursor) {
                return cursor2List(cursor);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public long save() {
        Db.ensureTable(modelClass);
        String tableName = ModelMapper.getTableName(modelClass);
        return Db.insert(tableName, ModelMapper.toContentValues(this));
    }

    /**
     * Writes all mapped fields over the row whose key matches this instance's key value, and
     * returns the number of rows changed.
     */
    public int update() {
        Db.ensureTable(modelClass);
        String tableName = ModelMapper.getTableName(modelClass);
        ContentValues values = ModelMapper.toContentValues(this);
        String whereClause = ModelMapper.getPrimaryKeyColumn(modelClass) + "=?";
        Object value = ModelMapper.getPrimaryKeyValue(this);
        return Db.update(tableName, values, whereClause, String.valueOf(value));
    }
}
