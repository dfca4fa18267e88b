/*
 * Keeps one map per user of offline text entries keyed by long id, stored as a JSON string in
 * KeyValueStore slot 21 under the user id. Each write path reads, changes and writes back the map
 * while holding the class-wide lock, so removals and saves made through this class do not
 * overwrite each other. getOfflineBooks reads without the lock. A TypeReference lets FastJson
 * rebuild Long keys and TxtOfflineBean values.
 */
package app.store;

import com.alibaba.fastjson.TypeReference;
import com.brinotor.http.util.FastJsonTools;
import com.ng.mangazone.bean.read.TxtOfflineBean;
import com.ng.mangazone.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

public class OfflineCache {
    /**
     * Shared by the three writers; it only orders calls made through this class.
     */
    private static Object lock = new Object();
    public static void clearOfflineBooks(int userId) {
        synchronized (lock) {
            // After this write the read paths see empty JSON: getOfflineBooks returns null and
            // removeOfflineChapters changes nothing.
            KeyValueStore.write("",21,userId);
        }
    }
    public static void removeOfflineChapters(int userId, long... oids) {
        // Only an explicit null array returns at once. An empty array still reparses the stored
        // JSON and rewrites it unchanged.
        if(oids == null)
            return;
        synchronized (lock) {
            String json = KeyValueStore.read(21,userId);
            if(!StringUtils.isEmpty(json)){
                Type type = new TypeReference<HashMap<Long, TxtOfflineBean>>(){}.getType();
                HashMap<Long, TxtOfflineBean> beanMap = (HashMap<Long, TxtOfflineBean>) FastJsonTools.toObjectOfType(json,type);
                if(beanMap == null){
                    return;
                }
                for(long oid : oids) {
                    // Each oid is autoboxed to Long, so it matches the parsed keys; ids that are
                    // not present are ignored.
                    beanMap.remove(oid);
                }
                KeyValueStore.write(FastJsonTools.toJsonString(beanMap),21,userId);
            }
        }
    }
    public static HashMap<Long, TxtOfflineBean> getOfflineBooks(int userId) {
        String json = KeyValueStore.read(21,userId);
        if(StringUtils.isEmpty(json)) {
            return null;
        }
        Type type = new TypeReference<HashMap<Long, TxtOfflineBean>>(){}.getType();
        HashMap<Long, TxtOfflineBean> beanMap = (HashMap<Long, TxtOfflineBean>) FastJsonTools.toObjectOfType(json,type);
        return beanMap;
    }
    public static void saveOfflineChapters(int userId, HashMap<Long, TxtOfflineBean> map, boolean isAdd) {
        if(map == null || map.size() == 0)
            return;
        synchronized (lock) {
            HashMap<Long, TxtOfflineBean> beanMap = null;
            // Unless isAdd is set, the stored entries are merged with the new ones
            if(!isAdd){
                String json = KeyValueStore.read(21,userId);
                if(!StringUtils.isEmpty(json)) {
                    Type type = new TypeReference<HashMap<Long, TxtOfflineBean>>(){}.getType();
                    beanMap = (HashMap<Long, TxtOfflineBean>) FastJsonTools.toObjectOfType(json,type);
                }
            }
            if(beanMap == null){
                beanMap = new HashMap<Long, TxtOfflineBean>();
            }
            // Entries in map replace stored ones that have the same key. Stored {1:a, 2:b} plus
            // {2:c} gives {1:a, 2:c}, or only {2:c} when isAdd is true.
            beanMap.putAll(map);
            KeyValueStore.write(FastJsonTools.toJsonString(beanMap),21,userId);
        }
    }
}
