/*
 * Produces SQL text for models: a select by primary key, and a CREATE TABLE statement whose table
 * name, columns, types and constraints all come from ModelMapper.
 */
package com.telnonia.sport.db;

import java.lang.reflect.Field;
import java.util.List;

public class SqlBuilder {

    /**
     * columns is either * or a comma-separated list. For example, " id,name " with table run and
     * key id gives "select id, name from run where id = ?", and the caller binds the key value to
     * the placeholder.
     */
    public static String buildSelectQuery(String table, String primaryKeyName, String columns) {
        StringBuilder sb = new StringBuilder("select ");
        if (columns.trim().equals("*")) {
            sb.append(columns);
        } else {
            String[] columnNames = columns.split(",");
            for (int i = 0; i < columnNames.length; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(columnNames[i].trim());
            }
        }
        sb.append(" from ").append(table.trim()).append(" where ").append(primaryKeyName).append(" = ?");
        return sb.toString();
    }

    /**
     * An int id marked PRIMARY_KEY followed by a String name yields "( id INTEGER PRIMARY KEY
     * ,name  )" after the table name.
     */
    public static String buildCreateTable(Class<?> cls) {
        StringBuffer sql = new StringBuffer();
        sql.append("CREATE TABLE IF NOT EXISTS");
        sql.append(" ");
        sql.append(ModelMapper.getTableName(cls));
        sql.append(" ");
        sql.append("( ");
        List<Field> fieldList = ModelMapper.getPersistentFields(cls);
        for (Field field : fieldList) {
            sql.append(ModelMapper.getColumnName(field));
            sql.append(" ");
            sql.append(ModelMapper.getColumnType(field));
            sql.append(ModelMapper.getColumnConstraints(field));
            sql.append(",");
        }
        // Removes only the comma after the last column; a class with no persistent fields leaves
        // an empty column list.
        if (sql.lastIndexOf(",") == sql.length() - 1) {
            sql.deleteCharAt(sql.length() - 1);
        }
        sql.append(" ");
        sql.append(")");
        return sql.toString();
    }

}
