package com.ap.android.trunk.sdk.others.download;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ap.android.trunk.sdk.core.APCore;

import java.util.ArrayList;
import java.util.List;

// The APKs the SDK downloaded, kept until the package is installed.
public class DownloadDatabase extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "ap_download";
    private static final String DB_NAME = "ap_download.db";
    private static final String[] COLUMNS = {"file_path", "package_name", "notification_id", "extra_info", "source", "origin", "download_url", "ad_data"};
    private static DownloadDatabase instance;

    private DownloadDatabase(Context context) {
        super(context, DB_NAME, null, 1);
    }

    // null while the SDK has no context yet
    public static synchronized DownloadDatabase getInstance() {
        if (instance == null && APCore.getContext() != null) {
            instance = new DownloadDatabase(APCore.getContext().getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + String.join(" TEXT, ", COLUMNS) + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public List<DownloadItem> findByPackageName(String packageName) {
        return query("package_name = ?", packageName);
    }

    public List<DownloadItem> queryAllItems() {
        return query(null);
    }

    public void deleteItem(DownloadItem item) {
        getWritableDatabase().delete(TABLE_NAME, "file_path = ? AND package_name = ?",
                new String[]{String.valueOf(item.filePath), String.valueOf(item.packageName)});
    }

    private List<DownloadItem> query(String selection, String... args) {
        List<DownloadItem> items = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE_NAME, COLUMNS, selection, selection == null ? null : args, null, null, "_id DESC")) {
            while (cursor.moveToNext()) {
                DownloadItem item = new DownloadItem();
                item.filePath = cursor.getString(0);
                item.packageName = cursor.getString(1);
                item.notificationId = cursor.getString(2);
                item.extraInfo = cursor.getString(3);
                item.source = item.placementId = cursor.getString(4);
                item.origin = item.adId = cursor.getString(5);
                item.downloadUrl = cursor.getString(6);
                item.adData = cursor.getString(7);
                items.add(item);
            }
        }
        return items;
    }
}
