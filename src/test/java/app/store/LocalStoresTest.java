/*
 * Exercises three small stores against the database Robolectric provides: SearchHistory used as a
 * keyed record store, the legacy visitor record read through UserSession, and PayedListStore. Each
 * case uses its own types or ids, so rows left by another case do not affect it.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.storage.DataCache;
import com.ng.mangazone.bean.account.AnonyUserBean;
import com.ng.mangazone.bean.read.VisiterBean;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's small local stores in its SQLite database: keyed records and a comic's paid chapters.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {

    @Test
    public void keyedHistoryKeepsOneValuePerIdInItsTypeAndClearsByType() {
        // Type 19 gets order1 twice and order2 once, and type 20 gets its own order1, so a key is
        // unique only within its type.
        SearchHistory.saveSearchHistory("{\"sku\":\"a\"}", 19, "order1");
        SearchHistory.saveSearchHistory("{\"sku\":\"b\"}", 19, "order2");
        SearchHistory.saveSearchHistory("{\"sku\":\"c\"}", 19, "order1");
        SearchHistory.saveSearchHistory("other", 20, "order1");

        List<HashMap<String, String>> orders = SearchHistory.getSearchHistory(19);
        // Saving order1 again replaced its value, so two rows remain for type 19.
        assertEquals(2, orders.size());
        HashMap<String, String> byId = new HashMap<>();
        // Rows come back as maps with "key" and "value" entries, and their order is not relied on.
        for (HashMap<String, String> order : orders) {
            byId.put(order.get("key"), order.get("value"));
        }
        assertEquals("{\"sku\":\"c\"}", byId.get("order1"));
        assertEquals("{\"sku\":\"b\"}", byId.get("order2"));

        // Clearing type 19 leaves type 20's row in place.
        SearchHistory.clearSearchHistory(19);
        assertTrue(SearchHistory.getSearchHistory(19).isEmpty());
        assertEquals(1, SearchHistory.getSearchHistory(20).size());
    }

    @Test
    public void legacyVisitorIsStoredAsTheAnonymousUser() {
        // Clearing first means the id read below can only come from the legacy record.
        UserSession.clearAnonymousUser();
        VisiterBean visitor = new VisiterBean();
        visitor.setU(77);
        visitor.setUn("guest");
        // The visitor is written through DataCache under the legacy key, not through UserSession.
        DataCache.saveToInternal(visitor, "visitor_cache");

        // UserSession reports the legacy visitor's id 77.
        assertEquals(77, UserSession.getAnonymousUserId());
        // what the next start of the app reads, the legacy record being gone
        AnonyUserBean stored = DataCache.loadAnonyUser();
        assertNotNull(stored);
        assertEquals(77, stored.getUserId());
    }

    @Test
    public void paidChaptersAreKeptPerUserAndComic() {
        HashMap<String, Integer> reply = new HashMap<>();
        reply.put("101", 1);
        reply.put("102", 0);
        reply.put("103", 1);
        // Chapter 102 has value 0 and is missing from what is read back, while the chapters with 1
        // are kept.
        PayedListStore.savePayedList(7, 42, reply);

        HashMap<String, Integer> expected = new HashMap<>();
        expected.put("101", 1);
        expected.put("103", 1);
        assertEquals(expected, PayedListStore.getPayedList(7, 42));
        // The list is keyed by both user and comic, so another user or another comic gets an empty
        // map.
        assertTrue(PayedListStore.getPayedList(8, 42).isEmpty());
        assertTrue(PayedListStore.getPayedList(7, 43).isEmpty());

        // saving the list again adds no second row for a chapter
        PayedListStore.savePayedList(7, 42, reply);
        assertEquals(expected, PayedListStore.getPayedList(7, 42));
    }
}
