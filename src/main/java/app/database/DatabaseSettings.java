/*
 * Holds the create statement for every table and hands these, with the file name and version, to
 * DatabaseManager, which reads the package-private fields directly. SQLiteOpenHelper runs the
 * statements on a new file, and again through onUpgrade when version rises above the version
 * stored in the file. An edited or added statement therefore reaches existing installs only when
 * version is raised.
 */
package app.database;

/**
 * The app's database: its file name, version and the tables the DAOs read and write. The comic
 * and novel tables of favourites and of reading history keep their columns in the same order,
 * since the DAOs read them together through UNION queries under the novel table's names.
 */
public class DatabaseSettings {

    /**
     * Each comic and novel pair has the same column count, 18 for favourites and 25 for history.
     * collecttype has the same name in both favourites tables, and clip_page and historytype have
     * the same names in both history tables. A column added to one table needs the same position
     * in its partner, because a UNION needs equal column counts and a shifted column would put its
     * values under the wrong name.
     */
    private static final String[] TABLES = {
            "CREATE TABLE IF NOT EXISTS collect_table (userid INTEGER, mangaid INTEGER, manganame TEXT,"
                    + " mangapic TEXT, section TEXT, sectiontitle TEXT, isSerialize INTEGER, isnewest INTEGER,"
                    + " chaptertype INTEGER, sync_time INTEGER, update_time INTEGER, mangahidereason TEXT,"
                    + " iscollect INTEGER, iscache INTEGER, isshowmoment INTEGER, sortTimestamp INTEGER,"
                    + " isover INTEGER, collecttype INTEGER)",
            "CREATE TABLE IF NOT EXISTS txtcollect_table (txtuserid INTEGER, txtbookid INTEGER, txtbookname TEXT,"
                    + " txtbookpic TEXT, txtsection TEXT, txtsectiontitle TEXT, txtisSerialize INTEGER,"
                    + " txtisnewest INTEGER, txtchaptertype INTEGER, txtsync_time INTEGER, txtupdate_time INTEGER,"
                    + " txtbookhidereason TEXT, txtiscollect INTEGER, txtiscache INTEGER, txtisshowmoment INTEGER,"
                    + " txtsortTimestamp INTEGER, txtisover INTEGER, collecttype INTEGER)",
            "CREATE TABLE IF NOT EXISTS history_table (userid INTEGER, mangaid INTEGER, manganame TEXT,"
                    + " mangacover TEXT, mangaauthor TEXT, sectionname TEXT, sectiontitle TEXT, readsection TEXT,"
                    + " readsectionid INTEGER, readsectiontitle TEXT, readsectionpage INTEGER,"
                    + " readsectionapppage INTEGER, readsectionlocation INTEGER, isnewest INTEGER,"
                    + " isserialize INTEGER, mangaLastUpdateTime INTEGER, chapterType INTEGER,"
                    + " mangaHideReason TEXT, synctime INTEGER, clip_page INTEGER, isadd INTEGER, iscache INTEGER,"
                    + " isshowmoment INTEGER, isover INTEGER, historytype INTEGER)",
            "CREATE TABLE IF NOT EXISTS txthistory_table (txtuserid INTEGER, txtbookid INTEGER, txtbookname TEXT,"
                    + " txtbookcover TEXT, txtbookauthor TEXT, txtsectionname TEXT, txtsectiontitle TEXT,"
                    + " txtreadsection TEXT, txtreadsectionid INTEGER, txtreadsectiontitle TEXT,"
                    + " txtreadsectionpage INTEGER, txtreadsectionapppage INTEGER, txtreadsectionlocation INTEGER,"
                    + " txtisnewest INTEGER, txtisserialize INTEGER, txtbookLastUpdateTime INTEGER,"
                    + " txtchapterType INTEGER, txtbookHideReason TEXT, txtsynctime INTEGER, clip_page INTEGER,"
                    + " txtisadd INTEGER, txtiscache INTEGER, txtisshowmoment INTEGER, txtisover INTEGER,"
                    + " historytype INTEGER)",
            "CREATE TABLE IF NOT EXISTS offline_cartoon_table (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " cartoonid INTEGER, cartoonname TEXT, cartoonpic TEXT, sectionid INTEGER, sectionname TEXT,"
                    + " sectionnametitle TEXT, chaptertype INTEGER, offlinestate INTEGER, curcount INTEGER,"
                    + " count INTEGER, localurl TEXT, offlinetype INTEGER, sectionsort INTEGER, isover INTEGER)",
            "CREATE TABLE IF NOT EXISTS cache_table (userid INTEGER, jsontype INTEGER, jsonid INTEGER, jsonvalue TEXT)",
            "CREATE TABLE IF NOT EXISTS search_record_table (_id INTEGER PRIMARY KEY AUTOINCREMENT, searchrecord TEXT)",
            "CREATE TABLE IF NOT EXISTS str_table (_id INTEGER PRIMARY KEY AUTOINCREMENT, key INTEGER, value TEXT,"
                    + " strid TEXT, time TEXT)",
            "CREATE TABLE IF NOT EXISTS section_read_count_table (userid INTEGER, mangaid INTEGER, sectionid INTEGER)",
            "CREATE TABLE IF NOT EXISTS x18_cookie_table (userid INTEGER, cartoonid INTEGER, time INTEGER, vulgar INTEGER)",
            "CREATE TABLE IF NOT EXISTS click_section_table (mangaid INTEGER, sectionid INTEGER, sectionclicktime INTEGER)",
            "CREATE TABLE IF NOT EXISTS json_table (jsonkey INTEGER, jsonid INTEGER, jsonvalue TEXT, jsonsavetime TEXT)",
            "CREATE TABLE IF NOT EXISTS pay_section_table (userid INTEGER, mangaid INTEGER, sectionid INTEGER)",
    };

    /**
     * The file name given to SQLiteOpenHelper, which keeps it in the app's databases folder.
     */
    final String name;
    /**
     * SQLiteOpenHelper compares this with the version stored in the file: a higher value calls
     * onUpgrade, and a lower one makes the default onDowngrade throw, since DatabaseManager does
     * not override it.
     */
    final int version;
    /**
     * onCreate runs these in array order. Only offline_cartoon_table, search_record_table and
     * str_table have a row id key, so the other tables accept identical rows.
     */
    final String[] tables;

    private DatabaseSettings(String name, int version, String[] tables) {
        this.name = name;
        this.version = version;
        this.tables = tables;
    }

    /**
     * Builds a new settings object on each call; every such object uses version 1 and shares the
     * same TABLES array.
     */
    public static DatabaseSettings load() {
        return new DatabaseSettings("mangazone.db", 1, TABLES);
    }
}
