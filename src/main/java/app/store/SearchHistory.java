/*
 * Forwards clearing, reading and saving of search history to StrDao, with a type number for each
 * entry.
 */
package app.store;

import app.cachedb.StrDao;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchHistory {
    public static void clearSearchHistory(int type) {
        StrDao.deleteString(type);
    }
    public static ArrayList<HashMap<String, String>> getSearchHistory(int prev) {
        return StrDao.getStringMaps(prev);
    }
    public static void saveSearchHistory(String input, int type, String prev) {
        // The last argument is always the text "0", built with String.valueOf.
        StrDao.saveString(input,type,prev,String.valueOf(0));
    }
}
