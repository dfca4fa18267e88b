/*
 * Reads and writes JSON strings through JsonCacheDao, keyed by slot and id, and stamps each write
 * with the current time.
 */
package app.store;

import app.storage.JsonCacheDao;

import com.ng.mangazone.utils.TimeUtils;

/**
 * JSON strings kept by slot and id (16 a comic's section list, 21 the offline novels), stored in
 * json_table through JsonCacheDao with the time they were saved.
 */
public class KeyValueStore {

    /** The stored JSON, or "" when there is none. */
    public static String read(int slot, int id) {
        return JsonCacheDao.getJsonStr(slot, id);
    }

    /** Replaces what the slot holds for this id. */
    public static void write(String json, int slot, int id) {
        // The time is stored as the decimal text of TimeUtils.now(), not as a number.
        JsonCacheDao.saveJson(json, slot, id, String.valueOf(TimeUtils.now()));
    }
}
