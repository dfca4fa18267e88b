/*
 * getInstance builds the single manager on first use, from the settings given to init or else from
 * DatabaseSettings.load(), so init takes effect only when it runs first. Every open raises the
 * user count, every close lowers it, and the helper closes when the count reaches zero.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ng.mangazone.activity.MyApplication;

/**
 * Shares one connection to the app's database between every DAO. getDatabase/openDatabase and
 * release/closeDatabase count the users, and the connection closes when the last one is done, so
 * a DAO that releases while another (or an outer transaction) still uses it does not close it.
 */
public class DatabaseManager {

    private static DatabaseSettings settings;
    private static DatabaseManager instance;

    private final SQLiteOpenHelper helper;
    private int users;

    private DatabaseManager(Context context, final DatabaseSettings settings) {
        helper = new SQLiteOpenHelper(context, settings.name, null, settings.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String table : settings.tables) {
                    db.execSQL(table);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // The statements all use IF NOT EXISTS, so this adds any table the older file
                // lacks and leaves existing tables as they are.
                onCreate(db);
            }
        };
    }

    public static synchronized void init(DatabaseSettings databaseSettings) {
        settings = databaseSettings;
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager(MyApplication.getInstance(),
                    settings != null ? settings : DatabaseSettings.load());
        }
        return instance;
    }

    public static DatabaseManager getHelper() {
        return getInstance();
    }

    public synchronized SQLiteDatabase openDatabase() {
        users++;
        // If the helper closed when the count reached zero, this call opens the file again for the
        // next user.
        return helper.getWritableDatabase();
    }

    public SQLiteDatabase getDatabase() {
        return openDatabase();
    }

    public synchronized void closeDatabase() {
        // With two DAOs open the count is 2: the first close leaves 1 and the file open, and the
        // second close reaches 0 and closes it. A close at 0 changes nothing.
        if (users > 0 && --users == 0) {
            helper.close();
        }
    }

    public void release() {
        closeDatabase();
    }
}
