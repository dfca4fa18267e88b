/*
 * Forwards adding, listing and clearing of string records to SearchRecordDao, passing limit
 * through to the read.
 */
package app.store;

import app.cachedb.SearchRecordDao;

import java.util.ArrayList;

public class TaskQueue {
    public static void clearTasks() {
        SearchRecordDao.clearSearchRecords();
    }
    public static ArrayList<String> getTaskIds(int limit) {
        return SearchRecordDao.getSearchRecords(limit);
    }
    public static void addTask(String result) {
        SearchRecordDao.addSearchRecord(result);
    }
}
