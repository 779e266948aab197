/*
 * Maps model objects to and from SQLite rows by reflection. getCreateTableStatement turns a
 * class's declared fields into a CREATE TABLE statement with _id as the primary key.
 * getContentValues reads each field through its getter into ContentValues, and getFromContentValue
 * does the reverse for the cursor's current row through setters. Strings, Booleans and boxed
 * numbers are stored as they are, while any other field type is stored as Gson JSON text and
 * parsed back with the field's type. For this to work, column names, field names and accessor
 * names must all agree.
 */
package com.app.cricketapp.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import android.util.Log;

import com.app.cricketapp.db.annotation.NotRequiredForDB;
import com.app.cricketapp.db.annotation.Unique;
import com.app.cricketapp.db.dbhelper.DBClass;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DBUtil {

    private static final String LOG_TAG = DBUtil.class.getSimpleName();
    private static final String SET_STRING = "set";
    private static final String GET_STRING = "get";

    /**
     * Looks up the column type by the simple name of the field's type; any other name, including
     * Long, Float or int, becomes TEXT in getCreateTableStatement.
     */
    final static HashMap<String, String> varTypeMapping = new HashMap<String, String>();

    static {
        varTypeMapping.put("Boolean", "INTEGER");
        varTypeMapping.put("String", "TEXT");
        varTypeMapping.put("Integer", "INTEGER");
        varTypeMapping.put("Double", "REAL");
    }

    /**
     * Every element must be a DBClass for the cast to succeed, and the output keeps the list
     * order.
     */
    public static <T> ContentValues[] getContentValuesList(List<T> dbClassList) {
        ContentValues[] contentValuesList = new ContentValues[dbClassList.size()];
        for (int i = 0; i < dbClassList.size(); i++) {
            ContentValues contentValues = getContentValues((DBClass) dbClassList.get(i));
            contentValuesList[i] = contentValues;
        }
        return contentValuesList;
    }


    public static ContentValues getContentValues(String key, String value) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(key, value);
        return contentValues;
    }

    public static ContentValues getContentValues(DBClass obj) {
        ContentValues contentValues = new ContentValues();
        Class c = obj.getClass();
        // Reads only the fields declared on the class itself, not inherited ones.
        Field[] list = c.getDeclaredFields();
        Method read;
        try {
            for (Field f : list) {
                if (f.isAnnotationPresent(NotRequiredForDB.class)) {
                    continue;
                }
                if (Modifier.isTransient(f.getModifiers())) {
                    continue;
                }
                String name = f.getName();
                // A field named teamName needs a public getTeamName(); a missing getter aborts the
                // whole conversion.
                String callName = GET_STRING + Character.toUpperCase(name.charAt(0)) + name.substring(1);
                read =
                        c.getMethod(callName);
                Object temp = read.invoke(obj);

                // Null values are left out of the ContentValues, so an update keeps the column's
                // old value.
                if (temp != null) {
                    if (TextUtils.equals(f.getType().getSimpleName(), "String")) {
                        contentValues.put(String.valueOf(f.getName()), (String) temp);
                    } else if (TextUtils.equals(f.getType().getSimpleName(), "Integer")) {
                        contentValues.put(String.valueOf(f.getName()), (Integer) temp);
                    } else if (TextUtils.equals(f.getType().getSimpleName(), "Long")) {
                        contentValues.put(String.valueOf(f.getName()), (Long) temp);
                    } else if (TextUtils.equals(f.getType().getSimpleName(), "Float")) {
                        contentValues.put(String.valueOf(f.getName()), (Float) temp);
                    } else if (TextUtils.equals(f.getType().getSimpleName(), "Double")) {
                        contentValues.put(String.valueOf(f.getName()), (Double) temp);
                    } else if (TextUtils.equals(f.getType().getSimpleName(), "Boolean")) {
                        // The Boolean is stored by SQLite as 1 or 0, which getFromContentValue
                        // reads back.
                        contentValues.put(String.valueOf(f.getName()), (Boolean) temp);
                    } else {
                        // Lists and nested objects become JSON text, which matches the default
                        // TEXT column.
                        String str = AppUtil.getJson(temp);
                        contentValues.put(String.valueOf(f.getName()), str);
                    }

                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "exception creating content value " + e.getCause());
            // Reflection failures are rethrown unchecked, so the caller stops instead of writing a
            // partial row.
            throw new RuntimeException(e);
        }


        return contentValues;
    }


    /**
     * get class from content from database content value
     *
     * @param contentValues
     * @param prototype
     * @param <T>
     * @return
     */
    public static <T> T getFromContentValue(Cursor contentValues, Class<T> prototype) {
        Method set;
        Object temp;
        ContentValues contentValuesnew = new ContentValues();
        // Copies the cursor's current row, so the caller must position the cursor first.
        DatabaseUtils.cursorRowToContentValues(contentValues, contentValuesnew);

        try {
            // Requires a public no-argument constructor.
            T obj = prototype.getConstructor().newInstance();
            for (String key : contentValuesnew.keySet()) {
                String str = SET_STRING + Character.toUpperCase(key.charAt(0)) + key.substring(1);

                // getField finds only public fields, so each column needs a public field and a
                // setter that takes the field's type; column _id needs public _id and set_id,
                // because upper-casing '_' leaves it unchanged.
                set = prototype.getMethod(str, prototype.getField(key).getType());
                if (TextUtils.equals(prototype.getField(key).getType().getSimpleName(), "Integer")) {
                    temp = contentValuesnew.getAsInteger(key);
                    set.invoke(obj, temp);
                } else if (TextUtils.equals(prototype.getField(key).getType().getSimpleName(), "Float")) {
                    temp = contentValuesnew.getAsFloat(key);
                    set.invoke(obj, temp);
                } else if (TextUtils.equals(prototype.getField(key).getType().getSimpleName(), "String")) {
                    temp = contentValuesnew.getAsString(key);
                    set.invoke(obj, temp);
                } else if (TextUtils.equals(prototype.getField(key).getType().getSimpleName(), "Long")) {
                    temp = contentValuesnew.getAsLong(key);
                    set.invoke(obj, temp);
                } else if (TextUtils.equals(prototype.getField(key).getType().getSimpleName(), "Double")) {
                    temp = contentValuesnew.getAsDouble(key);
                    set.invoke(obj, temp);
                } else if (TextUtils.equals(prototype.getField(key).getType().getSimpleName(), "Boolean")) {
                    // Booleans come back as integers: 1 is true, and any other value or null is
                    // false.
                    Integer val = contentValuesnew.getAsInteger(key);
                    if (val == null) {
                        set.invoke(obj, false);
                    } else {
                        boolean bool = val.equals(1);
                        set.invoke(obj, bool);
                    }

                } else {
                    String json = (String) contentValuesnew.get(key);
                    // List fields use the generic type, so Gson rebuilds the declared element
                    // class rather than generic maps.
                    if (TextUtils.equals(prototype.getField(key).getType().getSimpleName(), "List")) {
                        Type listType = prototype.getField(key).getGenericType();
                        temp = new Gson().fromJson(json, listType);
                        set.invoke(obj, temp);
                    } else {
                        // Other types, such as nested objects, are parsed with the raw field type.
                        Object emumobj = AppUtil.parseJson((String) contentValuesnew.get(key), prototype.getField(key).getType());
                        set.invoke(obj, emumobj);
                    }

                }

            }
            return obj;
        } catch (Exception e) {
            Log.e(LOG_TAG, "exception when creating object from content" + e.getCause());
            throw new RuntimeException(e);
        }
    }


    /**
     * create string to create table in the database
     *
     * @param cls
     * @return
     */
    public static String getCreateTableStatement(Class<?> cls) {
        // The class's simple name becomes the table name, which matches the provider's Uri paths.
        String className = cls.getSimpleName();
        Field[] list = cls.getDeclaredFields();
        String key = "";
        List<TableFieldItem> tableFieldItems = new ArrayList<>();
        for (Field f : list) {
            TableFieldItem tableFieldItem = new TableFieldItem();
            tableFieldItem.fieldName = f.getName();
            tableFieldItem.isPrimitive = f.getType().isPrimitive();
            tableFieldItem.variableType = varTypeMapping.get(f.getType().getSimpleName()) != null ?
                    varTypeMapping.get(f.getType().getSimpleName()) : "TEXT";
            tableFieldItem.isUnique = (f.getAnnotation(Unique.class) != null);
            tableFieldItem.isTransient = (Modifier.isTransient(f.getModifiers()));
            tableFieldItems.add(tableFieldItem);
            // The _id field's type name goes into the key column: an Integer _id gives "_id
            // Integer PRIMARY KEY", and with no _id field the type is left empty.
            if (TextUtils.equals(f.getName(), "_id")) {
                key = f.getType().getSimpleName();
            }

        }
        String create_ = "Create table " + className + " (_id ";
        create_ = create_ + key + " PRIMARY KEY ";
        create_ = create_ + " , ";
        int numOfFields = tableFieldItems.size();
        // A class whose only field is _id loses the trailing comma.
        if (numOfFields == 1) {
            create_ = create_.replace(" ,", "");
        }
        String statement = addFieldsInTable(create_, tableFieldItems);
        // Removes the ", " left when the last field was skipped, for example a transient last
        // field; cutting two characters keeps the space before the closing bracket.
        if (statement.endsWith(" , ")) {
            String finalstring = statement.substring(0, statement.length() - 2);
            finalstring = finalstring + " ) ;";
            Log.i(LOG_TAG,"check create table statement "+ finalstring);
            return finalstring;
        }
        Log.i(LOG_TAG,"check create table statement "+ statement + " ) ;");
        return statement + " ) ;";
    }

    private static String addFieldsInTable(String statement, List<TableFieldItem> tableFieldItems) {
        for (int i = 0; i < tableFieldItems.size(); i++) {
            TableFieldItem item = tableFieldItems.get(i);
            // Transient fields get no column, and _id is already declared.
            if (item.isTransient || TextUtils.equals(item.fieldName, "_id")) {
                continue;
            }
            // The comma depends only on the index: with 4 fields, indices 0 to 2 get " , " and
            // index 3 gets spaces, even when a field before it was skipped.
            statement = statement + " " + item.fieldName + " " + item.variableType + " " + (item.isUnique ? "UNIQUE" : "") + (i > tableFieldItems.size() - 2 ? "  " : " , ");
        }

        return statement;
    }

    /**
     * Describes one column for each declared field; all of them are collected before any text is
     * written.
     */
    private static class TableFieldItem {
        String fieldName;
        String variableType;
        boolean isUnique;
        boolean isPrimitive;
        boolean isTransient;


    }

    /***
     * generic method to get list from the cursor
     * @param cursor
     * @param modelClass - return type list
     */
    public static <T> List<T> getListFromCursor(Cursor cursor, Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        // An empty cursor gives an empty list, and the cursor is not moved.
        if (cursor.getCount() == 0) {
            return list;
        }
        cursor.moveToFirst();
        // Reads from the first row through the last; the cursor is left on the last row and is not
        // closed.
        while (true) {
            list.add(getFromContentValue(cursor, modelClass));
            if (cursor.isLast()) {
                break;
            }
            cursor.moveToNext();

        }
        return list;
    }


}
