/*
 * Stores distinct non-null objects in a power-of-two array with linear probing: hash spreads
 * hashCode, the mask picks a home slot, and collisions step forward one slot, wrapping at the end.
 * add doubles the table once size reaches threshold, and remove closes the gap by shifting later
 * chain entries back, so searches can stop at the first empty slot with no tombstones. Nothing is
 * synchronized; rehash replaces table, mask and threshold together.
 */
package concurrent;

/**
 * An open-addressing hash set for non-null objects, using {@code equals} for membership
 * and specialized for removing based on content.
 * @param <T> the element type
 */
public final class ObjectHashSet<T> {
    /** The hash table keys. */
    T[] table;
    /** The number of elements. */
    int size;
    /** The resize threshold. */
    int threshold;
    /** The load factor. */
    final float loadFactor;
    /** The mask for fast index lookup. */
    int mask;
    /**
     * Constructs an empty set with the default initial capacity (16) and the load factor (0.75).
     */
    public ObjectHashSet() {
        // Gives 16 slots with threshold 12, so the twelfth add doubles the table to 32 slots with
        // threshold 24.
        this(16, 0.75f);
    }

    /**
     * Scatters a hash code by multiplying with the golden ratio constant and folding in the high bits.
     */
    static int hash(int x) {
        final int h = x * 0x9e3779b9;
        // XOR with the upper half moves high-bit differences into the low bits the mask keeps.
        return h ^ (h >>> 16);
    }

    /**
     * Add a non-null value to the set and return true if a new element was actually added.
     * @param value the object to add
     * @return true if a new element was actually added
     */
    public boolean add(T value) {
        T[] a = table;
        int m = mask;

        // A null value fails here on hashCode, before the table is touched.
        int pos = hash(value.hashCode()) & m;
        T curr = a[pos];
        if (curr != null) {
            if (curr.equals(value)) {
                return false;
            }
            // Ends because the threshold keeps a free slot, which holds only while loadFactor is
            // below 1.
            for (;;) {
                pos = (pos + 1) & m;
                curr = a[pos];
                if (curr == null) {
                    break;
                }
                if (curr.equals(value)) {
                    return false;
                }
            }
        }

        a[pos] = value;

        if (++size >= threshold) {
            rehash();
        }

        return true;
    }

    /**
     * Returns the table array as is.
     * @return the table array as is.
     */
    public Object[] toArray() {
        // The live backing table is returned, with null slots and elements in probe order, not an
        // array sized to size.
        return table;
    }

    /**
     * Rehashes the elements of the set into a bigger table.
     */
    @SuppressWarnings("unchecked")
    void rehash() {
        T[] a = table;
        int i = a.length;
        int newCap = i << 1;
        int m = newCap - 1;

        T[] b = (T[]) new Object[newCap];

        // Moves exactly size elements, scanning the old table from its top slot downward and
        // skipping empty ones.
        for (int j = size; j-- != 0; ) {
            while (a[--i] == null) ;

            // Old positions do not carry over, since the wider mask gives each element a new home
            // slot.
            int pos = hash(a[i].hashCode()) & m;
            if (b[pos] != null) {
                for (;;) {
                    pos = (pos + 1) & m;
                    if (b[pos] == null) {
                        break;
                    }
                }
            }

            b[pos] = a[i];
        }

        this.mask = m;
        // E.g. 32 × 0.75 = 24.
        this.threshold = (int) (newCap * loadFactor);
        this.table = b;
    }

    /**
     * Removes the element equal to the given value from the set.
     * @param value The Object to remove.
     * @return true if an element was removed, false otherwise.
     */
    public boolean remove(T value) {
        T[] a = table;
        int m = mask;
        int pos = hash(value.hashCode()) & m;
        T curr = a[pos];
        // An empty home slot proves absence, which relies on backshift never leaving holes inside
        // a chain.
        if (curr == null) {
            return false;
        }
        if (curr.equals(value)) {
            return backshift(pos, a, m);
        }
        for (;;) {
            pos = (pos + 1) & m;
            curr = a[pos];
            if (curr == null) {
                return false;
            }
            if (curr.equals(value)) {
                return backshift(pos, a, m);
            }
        }
    }

    /**
     * Clears the slot at startPos and shifts following entries of the probe chain back into it.
     */
    boolean backshift(int startPos, T[] a, int m) {
        int pos = startPos;
        // Decremented up front because the caller has already found the element at startPos.
        this.size--;

        for (;;) {
            pos = (pos + 1) & m;
            T current = a[pos];
            if (current == null) {
                a[startPos] = null;
                return true;
            }
            int slot = hash(current.hashCode()) & m;
            // Moves the entry into the hole unless its home slot lies cyclically after startPos
            // and at or before pos, where moving it would put it ahead of its home. With mask 15
            // and a hole at 5: an entry at 6 whose home is 5 moves to 5 and the hole becomes 6; an
            // entry at 7 whose home is 7 stays.
            if (startPos <= pos ? startPos >= slot || slot > pos : startPos >= slot && slot > pos) {
                a[startPos] = current;
                startPos = pos;
            }
        }
    }

    /**
     * Constructs an empty set with a capacity rounded up to a power of two and the given load factor.
     */
    @SuppressWarnings("unchecked")
    public ObjectHashSet(int capacity, float loadFactor) {
        this.loadFactor = loadFactor;
        // Capacity 17 becomes 32 and 16 stays 16; the mask c - 1 then has all low bits set.
        int c = PowerOfTwo.roundUpToPowerOfTwo(capacity);
        this.mask = c - 1;
        this.threshold = (int) (loadFactor * c);
        this.table = (T[]) new Object[c];
    }
}
