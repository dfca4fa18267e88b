/*
 * Abstract event value with an int type and long timestamp; of returns an EventRecordImpl.
 */
package app.event;

public abstract class EventRecord {

    public static EventRecord of(int type, long timestamp) {
        return new EventRecordImpl(type, timestamp);
    }

    public abstract int getEventType();

    public abstract long getEventTimestamp();
}
