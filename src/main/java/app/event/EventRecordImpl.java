/*
 * Package-private implementation behind EventRecord.of, holding both values in final fields set
 * once by the constructor. Equality is by value: any EventRecord, even another subclass, equals
 * this one when type and timestamp both match. hashCode mixes the type with a fixed multiplier and
 * folds the 64-bit timestamp into 32 bits by XORing its high and low halves, so equal records hash
 * alike.
 */
package app.event;

final class EventRecordImpl extends EventRecord {

    private final int eventType;
    private final long eventTimestamp;

    EventRecordImpl(int eventType, long eventTimestamp) {
        this.eventType = eventType;
        this.eventTimestamp = eventTimestamp;
    }

    @Override
    public final int getEventType() {
        return this.eventType;
    }

    @Override
    public final long getEventTimestamp() {
        return this.eventTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventRecord) {
            EventRecord eventRecord = (EventRecord) obj;
            if (this.eventType == eventRecord.getEventType() && this.eventTimestamp == eventRecord.getEventTimestamp()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long timestamp = this.eventTimestamp;
        return ((this.eventType ^ 1000003) * 1000003) ^ ((int) (timestamp ^ (timestamp >>> 32)));
    }

    @Override
    public final String toString() {
        return "EventRecord{eventType=" + this.eventType + ", eventTimestamp=" + this.eventTimestamp + "}";
    }
}
