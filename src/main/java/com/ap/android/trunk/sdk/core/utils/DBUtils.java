package com.ap.android.trunk.sdk.core.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库写入的小工具。
 */
public class DBUtils {

    /**
     * 插入一行（主键冲突时替换），返回行号，失败返回 -1。
     */
    public static long doInsert(Context context, SQLiteOpenHelper helper, String table, ContentValues values) {
        try {
            return helper.getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            LogUtils.w("DBUtils", "insert into " + table + " failed", e);
            return -1;
        }
    }

    /**
     * 按位置把列名与值配成 ContentValues。
     */
    public static ContentValues buildContentValues(String[] keys, Object[] values) {
        ContentValues cv = new ContentValues();
        int n = Math.min(keys.length, values.length);
        for (int i = 0; i < n; i++) {
            Object v = values[i];
            if (v == null) {
                cv.putNull(keys[i]);
            } else if (v instanceof Integer) {
                cv.put(keys[i], (Integer) v);
            } else if (v instanceof Long) {
                cv.put(keys[i], (Long) v);
            } else if (v instanceof Boolean) {
                cv.put(keys[i], (Boolean) v);
            } else if (v instanceof Double || v instanceof Float) {
                cv.put(keys[i], ((Number) v).doubleValue());
            } else {
                cv.put(keys[i], v.toString());
            }
        }
        return cv;
    }
}
