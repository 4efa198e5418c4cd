/*
 * Maps plain model objects to and from Android SQLite data by reflection over their instance
 * fields. getPersistentFields decides which fields count, and the naming helpers turn those fields
 * into table names, column names, SQL types, constraints and the primary-key column.
 * toContentValues turns an object into a row for writing, and fromCursor turns query rows back
 * into objects, using findField to match each result column to a field. Both directions support
 * the same set of field types, with booleans held as integers and dates as epoch milliseconds.
 */
package com.telnonia.sport.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.telnonia.sport.chart.StringUtils2;
import com.telnonia.sport.db.annotation.Column;
import com.telnonia.sport.db.annotation.Constraints;
import com.telnonia.sport.db.annotation.Ignore;
import com.telnonia.sport.db.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ModelMapper {

    /**
     * Builds one new instance per row with the no-argument constructor and fills only fields whose
     * Java name or Column name matches a result column; other columns are skipped. Reading starts
     * at the cursor's current position. The cursor is closed when the method ends, whether it
     * succeeds or throws, so the caller must not use it afterwards. Any reflection failure or
     * DbException is rethrown wrapped in a RuntimeException.
     */
    public static <M> List<M> fromCursor(Cursor cursor, Class<? extends Model> cls) {
        List<M> entities = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                Model entity = (Model) cls.newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    Field field = findField(cls, cursor.getColumnName(i));
                    if (field == null) {
                        continue;
                    }
                    field.setAccessible(true);

                    Class<?> type = field.getType();
                    if (type == String.class) {
                        field.set(entity, cursor.getString(i));
                    } else if (type == int.class || type == Integer.class) {
                        field.set(entity, cursor.getInt(i));
                    } else if (type == float.class || type == Float.class) {
                        field.set(entity, cursor.getFloat(i));
                    } else if (type == double.class || type == Double.class) {
                        field.set(entity, cursor.getDouble(i));
                    } else if (type == long.class || type == Long.class) {
                        field.set(entity, cursor.getLong(i));
                    } else if (type == boolean.class || type == Boolean.class) {
                        // Booleans are stored as integers, so only 1 gives true; 0, 2 or any other
                        // value gives false.
                        field.set(entity, (1 == cursor.getInt(i)));
                    } else if (type == java.util.Date.class) {
                        // The column is read as epoch milliseconds, matching what toContentValues
                        // writes, so 1000 becomes a Date one second after the epoch.
                        field.set(entity, new Date(cursor.getLong(i)));
                    } else {
                        throw new DbException("Unsupported field type, you can add in Model.build()");
                    }
                }
                entities.add((M) entity);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return entities;
    }

    /**
     * Fields holding null are left out, so the column is absent from the values rather than set to
     * NULL. Primitive fields are boxed to non-null values and so are always written. Fields of
     * types outside the listed ones are skipped without error.
     */
    public static ContentValues toContentValues(Object entity) {
        ContentValues values = new ContentValues();
        try {

            for (Field field : getPersistentFields(entity.getClass())) {
                field.setAccessible(true);
                if(field.get(entity) == null) {
                    continue;
                }

                String columnName = getColumnName(field);
                Class<?> type = field.getType();
                if (type == String.class) {
                    values.put(columnName, field.get(entity).toString());
                } else if (type == int.class || type == Integer.class) {
                    values.put(columnName, (Integer) field.get(entity));
                } else if (type == float.class || type == Float.class) {
                    values.put(columnName, (Float) field.get(entity));
                } else if (type == double.class || type == Double.class) {
                    values.put(columnName, (Double) field.get(entity));
                } else if (type == long.class || type == Long.class) {
                    values.put(columnName, (Long) field.get(entity));
                } else if (type == boolean.class || type == Boolean.class) {
                    values.put(columnName, (Boolean) field.get(entity));
                } else if (type == java.util.Date.class) {
                    values.put(columnName, ((java.util.Date) field.get(entity)).getTime());
                }


            }
            return values;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A non-empty Table name wins; otherwise the class name is used with dots replaced by
     * underscores, so com.a.Run becomes com_a_Run. A positive version is then appended. A Table
     * with name run and the default version 1 gives run_1, while a class with no Table annotation
     * gets no suffix.
     */
    public static String getTableName(Class<?> cls) {
        String tableName;
        Table table = cls.getAnnotation(Table.class);
        if (table != null && !StringUtils2.isEmpty(table.name())) {
            tableName = table.name();
        } else {
            tableName = cls.getName().replace('.', '_');
        }
        tableName = table!=null && table.version() > 0 ? tableName+"_"+table.version() : tableName;
        return tableName;
    }

    public static boolean isIgnored(Field field) {
        return field.getAnnotation(Ignore.class) != null;
    }

    /**
     * Each constraint is written in its SQL form and padded with spaces, e.g. {PRIMARY_KEY,
     * NOT_NULL} gives " PRIMARY KEY  NOT NULL "; no annotation gives "".
     */
    public static String getColumnConstraints(Field field) {
        StringBuffer sb = new StringBuffer();
        Constraints constraints = field.getAnnotation(Constraints.class);
        if (constraints != null) {
            for (Constraints.Constraint constraint : constraints.value()) {
                sb.append(" ").append(constraint == Constraints.Constraint.AUTO_INCREMENT ? "AUTOINCREMENT" : constraint.name().replace('_', ' ')).append(" ");
            }
        }
        return sb.toString();
    }

    /**
     * Returns the column name of the first persistent field marked PRIMARY_KEY, in
     * getPersistentFields order, or null when no field has it. The name follows the same rule as
     * getColumnName.
     */
    public static String getPrimaryKeyColumn(Class<?> cls) {
        String primaryKeyName = null;
        for (Field field : getPersistentFields(cls)) {
            Constraints constraints = field.getAnnotation(Constraints.class);
            if (constraints != null) {
                for (Constraints.Constraint constraint : constraints.value()) {
                    if (constraint == Constraints.Constraint.PRIMARY_KEY) {
                        Column column = field.getAnnotation(Column.class);
                        if (column != null && !StringUtils2.isEmpty(column.name())) {
                            primaryKeyName = column.name();
                        } else {
                            primaryKeyName = field.getName();
                        }
                        return primaryKeyName;
                    }
                }
            }
        }
        return primaryKeyName;
    }

    /**
     * 获取 model 主键值
     */
    public static Object getPrimaryKeyValue(Object entity) {
        for (Field field : getPersistentFields(entity.getClass())) {
            Constraints constraints = field.getAnnotation(Constraints.class);
            if (constraints != null) {
                for (Constraints.Constraint constraint : constraints.value()) {
                    if (constraint == Constraints.Constraint.PRIMARY_KEY) {
                        field.setAccessible(true);
                        try {
                            return field.get(entity);
                        } catch (IllegalAccessException e) {
                            e.getLocalizedMessage();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * A non-empty Column type is used as written. Otherwise whole numbers map to INTEGER, decimals
     * to REAL, and booleans and dates to NUMERIC. String fields and all other types get an empty
     * string, so their column is declared without a type.
     */
    public static String getColumnType(Field field) {
        Column column = field.getAnnotation(Column.class);
        if (column != null && !StringUtils2.isEmpty(column.type())) {
            return column.type();
        } else {
            Class<?> type = field.getType();
            String sqlType = "";
            if (type == int.class || type == Integer.class
                    || type == long.class || type == Long.class) {
                sqlType = "INTEGER";
            } else if (type == float.class || type == Float.class
                    || type == double.class || type == Double.class) {
                sqlType = "REAL";
            } else if (type == boolean.class || type == Boolean.class
                    || type == Date.class) {
                sqlType = "NUMERIC";
            }

            return sqlType;
        }
    }

    /**
     * A non-empty Column name wins over the Java field name. Table creation, writing and
     * primary-key lookup all name columns by this rule.
     */
    public static String getColumnName(Field field) {
        String columnName;
        Column column = field.getAnnotation(Column.class);
        if (column != null && !StringUtils2.isEmpty(column.name())) {
            columnName = column.name();
        } else {
            columnName = field.getName();
        }
        return columnName;
    }

    /**
     * Walks from the given class up through each superclass to Object, collecting the subclass's
     * declared fields before those of its parents. Static, transient and Ignore-annotated fields
     * are left out. The result decides which columns are created, written and read.
     */
    public static List<Field> getPersistentFields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();

        Class<?> current = cls;
        while (current != Object.class) {
            for (Field field : current.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers()) && !isIgnored(field)) {
                    fields.add(field);
                }
            }
            current = current.getSuperclass();
        }

        return fields;
    }

    /**
     * find a field by its column name or field name.
     */
    public static Field findField(Class<?> cls, String name) {
        if (StringUtils2.isEmpty(name)) {
            return null;
        }
        List<Field> fields = getPersistentFields(cls);
        for (Field field : fields) {
            if (name.equals(field.getName())) {
                return field;
            }
            Column column = field.getAnnotation(Column.class);
            if (column != null && name.equals(column.name())) {
                return field;
            }
        }
        return null;
    }

}
