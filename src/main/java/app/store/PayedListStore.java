/*
 * Converts between the paid-section ids stored by PaySectionDao and the map form of the chapter
 * list reply, whose keys are section ids written as strings.
 */
package app.store;

import app.storage.PaySectionDao;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The chapters of a comic that a user has paid for, as the chapter list's server reply gives them
 * (section id to 1 when paid), kept by PaySectionDao.
 */
public class PayedListStore {

    /** Section id to 1 for each paid chapter; empty when there are none or the query fails. */
    public static HashMap<String, Integer> getPayedList(int userId, int mangaId) {
        // A map is always returned, never null, so callers can look up ids without a null check.
        HashMap<String, Integer> payedList = new HashMap<>();
        ArrayList<Integer> sectionIds = PaySectionDao.getPaidSections(userId, mangaId);
        if (sectionIds != null) {
            for (Integer sectionId : sectionIds) {
                // Ids become strings to match the reply's keys, and duplicates collapse: [12, 12,
                // 30] gives {"12": 1, "30": 1}.
                payedList.put(String.valueOf(sectionId), 1);
            }
        }
        return payedList;
    }

    public static void savePayedList(int userId, int mangaId, HashMap<String, Integer> payedList) {
        PaySectionDao.savePaidSections(userId, mangaId, payedList);
    }
}
