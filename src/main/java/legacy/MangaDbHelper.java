/*
 * Opens manga.db at version 1 through a process-wide singleton. onCreate runs only when the file
 * does not exist yet and creates the three tables, and IF NOT EXISTS keeps a repeat run harmless.
 * The table names are public, so other code can query them by constant.
 */
package legacy;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of the app's earlier version, which MainActivity migrates on the first run: its
 * download history, read history and read progress tables. On a fresh install it is created
 * empty, so the migration finds nothing to move.
 */
public class MangaDbHelper extends SQLiteOpenHelper {

    public static final String TABLE_DOWNLOAD_HISTORY = "download_history";
    public static final String TABLE_READ_HISTORY = "read_history";
    public static final String TABLE_READ_PROGRESS = "read_progress";

    private static final String DATABASE_NAME = "manga.db";
    /**
     * onUpgrade is empty, so raising this number would leave the existing tables unchanged.
     */
    private static final int DATABASE_VERSION = 1;

    private static MangaDbHelper instance;

    private MangaDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * synchronized so two threads cannot create two helpers. The application context is kept, so
     * the static field never holds an Activity.
     */
    public static synchronized MangaDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MangaDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables have no keys or constraints. Every column is TEXT except manga_id,
        // lastreaddate and page, which are INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_DOWNLOAD_HISTORY + " (manga_id INTEGER, manga_name TEXT,"
                + " status TEXT, manga_cover TEXT, chapterid TEXT, update_time TEXT, url_total TEXT,"
                + " url_current TEXT, urls TEXT, no TEXT, prev_chapter_id TEXT, next_chapter_id TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_READ_HISTORY + " (id TEXT, name TEXT, code TEXT,"
                + " author TEXT, cover TEXT, chapterid TEXT, lastreaddate INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_READ_PROGRESS + " (chapterid TEXT, source_name TEXT,"
                + " source_code TEXT, source_domain TEXT, source_weblink TEXT, page INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
