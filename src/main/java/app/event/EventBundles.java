/*
 * Converts event records into Android Bundles, one per record in list order, keyed "event_type"
 * and "event_timestamp". It also appends new records stamped with System.currentTimeMillis to a
 * caller-owned list.
 */
package app.event;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EventBundles {

    public static final List<Bundle> toBundles(List<EventRecord> list) {
        List<Bundle>  arrayList = new ArrayList<>();
        Iterator<EventRecord> iterator = list.iterator();
        while (iterator.hasNext()) {
            EventRecord eventRecord = iterator.next();
            Bundle bundle = new Bundle();
            bundle.putInt("event_type", eventRecord.getEventType());
            bundle.putLong("event_timestamp", eventRecord.getEventTimestamp());
            arrayList.add(bundle);
        }
        return arrayList;
    }

    /**
     * Mutates the given list in place, so it must support add.
     */
    public static final void addRecord(int eventtype, List<EventRecord> list) {
        list.add(EventRecord.of(eventtype, System.currentTimeMillis()));
    }
}
