/*
 * Presents bytes that still live in a Buffer's segment arrays as one ByteString, without copying
 * them into a single array. `segments` holds those arrays, and `directory` maps each logical
 * position to a segment and an index inside its array. Reads binary-search the first half of
 * `directory` to find the segment that holds a position. `getByte`, `rangeEquals`, equality,
 * hashing and `write` work on the segments in place. `toString`, `a()`, `c()`, `d()` and `e()`
 * first flatten into a fresh byte array and delegate to a plain ByteString.
 */
package com.vallania.sdk.okio;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class SegmentedByteString extends ByteString {
    /**
     * The data arrays of the buffer's segments, taken by reference from `segment.data` in the
     * constructor rather than copied.
     */
    public final transient byte[][] segments;
    /**
     * Has 2 × segmentCount entries. The first half holds each segment's cumulative end offset
     * (exclusive), and the second half holds where its bytes start in its array. For example,
     * segments of 3 and 5 bytes give ends [3, 8].
     */
    public final transient int[] directory;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ByteString) {
            ByteString that = (ByteString)o;
            // Equal sizes are required first; then `a` compares the contents chunk by chunk
            // without flattening this string.
            return that.size() == this.size() && this.a(that, this.size());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 means not yet computed, so a content hash that happens to be 0 is
        // recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        } else {
            result = 1;
            byte[][] segments = this.segments;
            int segmentCount = segments.length;
            int segmentOffset = 0;

            for(int s = 0; s < segmentCount; ++s) {
                byte[] segment = segments[s];
                int[] directory = this.directory;
                int segmentPos = directory[segmentCount + s];
                int nextSegmentOffset = directory[s];
                int segmentSize = nextSegmentOffset - segmentOffset;

                for(int i = segmentPos; i < segmentPos + segmentSize; ++i) {
                    // The result depends only on the bytes in order, not on how they are split
                    // across segments.
                    result = 31 * result + segment[i];
                }

                segmentOffset = nextSegmentOffset;
            }

            this.hashCode = result;
            return result;
        }
    }

    @Override
    public final boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Out-of-range offsets or counts on either side return false instead of throwing.
        if (offset >= 0 && offset <= this.size() - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount) {
            // Searching for offset + 1 among the end offsets finds the first segment ending after
            // offset. With ends [3, 8], offset 2 finds index 0, while offset 3 is not found and
            // yields insertion point 1.
            int s = Arrays.binarySearch(this.directory, 0, this.segments.length, offset + 1);

            // For a missing key binarySearch returns -(insertion point) - 1, and `s ^ -1` turns
            // that back into the insertion point.
            for(s = s < 0 ? s ^ -1 : s; byteCount > 0; ++s) {
                int segmentOffset = s == 0 ? 0 : this.directory[s - 1];
                // The sum reduces to `directory[s] - offset`, the bytes left in this segment,
                // capped by what remains to compare.
                int segmentSize = Math.min(byteCount, segmentOffset + (this.directory[s] - segmentOffset) - offset);
                // Converts the logical offset into an index in this segment's array by adding the
                // segment's start position.
                int segmentPos = offset - segmentOffset + this.directory[this.segments.length + s];
                byte[] segment = this.segments[s];
                Charset charset = Util.UTF_8;
                for (int i = 0; i < segmentSize; i++) {
                    if (segment[i + segmentPos] != other[i + otherOffset]) {
                        return false;
                    }
                }

                // Later segments are compared from their first byte, because offset now equals the
                // previous segment's end.
                offset += segmentSize;
                otherOffset += segmentSize;
                byteCount -= segmentSize;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * This method and the three below it copy all bytes into one array first, so each call costs a
     * full copy.
     */
    @Override
    public final String e() {
        return (new ByteString(this.toByteArray())).e();
    }

    @Override
    public final ByteString c() {
        return (new ByteString(this.toByteArray())).c();
    }

    @Override
    public final ByteString d() {
        return (new ByteString(this.toByteArray())).d();
    }

    @Override
    public final String a() {
        return (new ByteString(this.toByteArray())).a();
    }

    @Override
    public final byte getByte(int pos) {
        // Validates pos against the total size (the last end offset) before the segment lookup.
        Util.checkOffsetAndCount((long)this.directory[this.segments.length - 1], (long)pos, 1L);
        int s = Arrays.binarySearch(this.directory, 0, this.segments.length, pos + 1);
        s = s < 0 ? s ^ -1 : s;
        int segmentOffset = s == 0 ? 0 : this.directory[s - 1];
        int segmentPos = this.directory[this.segments.length + s];
        // Example: with ends [3, 8], pos 3 lands in segment 1 at its start position plus 0.
        return this.segments[s][pos - segmentOffset + segmentPos];
    }

    @Override
    public final int size() {
        // The last cumulative end offset equals the total byte count.
        return this.directory[this.segments.length - 1];
    }

    public final byte[] toByteArray() {
        // Copies each segment's slice, in order, into one array of the total size.
        byte[] result = new byte[this.directory[this.segments.length - 1]];
        int resultPos = 0;
        byte[][] segments = this.segments;
        int segmentCount = segments.length;
        int s = 0;

        for(int segmentOffset = 0; s < segmentCount; ++s) {
            int segmentPos = this.directory[segmentCount + s];
            int nextSegmentOffset = this.directory[s];
            byte[] segment = this.segments[s];
            int segmentSize = nextSegmentOffset - segmentOffset;
            System.arraycopy(segment, segmentPos, result, resultPos, segmentSize);
            resultPos += segmentSize;
            segmentOffset = nextSegmentOffset;
        }

        return result;
    }

    @Override
    public final void write(Buffer buffer) {
        int segmentCount = this.segments.length;
        int s = 0;
        int segmentOffset = 0;

        for(; s < segmentCount; ++s) {
            int segmentPos = this.directory[segmentCount + s];
            int nextSegmentOffset = this.directory[s];
            // Wraps the existing array in a new Segment spanning the same slice; the bytes
            // themselves are not copied.
            Segment segment = new Segment(this.segments[s], segmentPos, segmentPos + (nextSegmentOffset - segmentOffset));
            if (buffer.head == null) {
                // An empty buffer gets a one-element circular list whose node links to itself.
                segment.prev = segment.next = segment;
                buffer.head = segment;
            } else {
                // append after the current tail of the circular list
                Segment tail = buffer.head.prev;
                segment.prev = tail;
                // `tail.next` is the head, so the new segment sits between the tail and the head
                // and becomes the new tail.
                segment.next = tail.next;
                tail.next.prev = segment;
                tail.next = segment;
            }

            segmentOffset = nextSegmentOffset;
        }

        // After the loop, segmentOffset equals the total size written.
        buffer.size += (long)segmentOffset;
    }

    @Override
    public final boolean a(ByteString other, int byteCount) {
        // Compares the first byteCount bytes of this string with other from position 0; a string
        // shorter than byteCount fails at once.
        if (this.size() - byteCount < 0) {
            return false;
        } else {
            int s = Arrays.binarySearch(this.directory, 0, this.segments.length, 1);
            s = s < 0 ? s ^ -1 : s;
            int pos = 0;
            int otherOffset = 0;

            for(int count = byteCount; count > 0; ++s) {
                int segmentOffset = s == 0 ? 0 : this.directory[s - 1];
                int segmentSize = Math.min(count, segmentOffset + (this.directory[s] - segmentOffset) - pos);
                int segmentPos = pos - segmentOffset + this.directory[this.segments.length + s];
                // Each segment slice is passed as the array argument of other's `rangeEquals`, so
                // other handles its own layout.
                if (!other.rangeEquals(otherOffset, this.segments[s], segmentPos, segmentSize)) {
                    return false;
                }

                pos += segmentSize;
                otherOffset += segmentSize;
                count -= segmentSize;
            }

            return true;
        }
    }

    @Override
    public final String toString() {
        return (new ByteString(this.toByteArray())).toString();
    }

    public SegmentedByteString(Buffer buffer, int byteCount) {
        // No flat array is given to the superclass; all data is reached through `segments`.
        super((byte[])null);
        // byteCount must fit within the buffer's size.
        Util.checkOffsetAndCount(buffer.size, 0L, (long)byteCount);
        int segmentCount = 0;

        int index;
        Segment segment = buffer.head;
        // Walks segments until their sizes add up to byteCount. For segment sizes 3, 5, 4 and
        // byteCount 6, this counts 2 segments.
        for(index = 0; index < byteCount; ++segmentCount) {
            if (segment.limit == segment.pos) {
                throw new AssertionError("s.limit == s.pos");
            }
            index += segment.limit - segment.pos;
            segment = segment.next;
        }

        this.segments = new byte[segmentCount][];
        this.directory = new int[segmentCount * 2];
        index = 0;

        byte[] segmentData;
        int s = 0;
        for(segment = buffer.head; index < byteCount; segment = segment.next) {
            segmentData = segment.data;
            this.segments[s] = segmentData;
            index += segment.limit - segment.pos;
            // Clamps the last segment so the total equals byteCount. In the example above, the
            // second end becomes 6 instead of 8.
            if (index > byteCount) {
                index = byteCount;
            }

            this.directory[s] = index;
            this.directory[this.segments.length + s] = segment.pos;
            // Each segment whose array is now referenced here is flagged shared.
            segment.shared = true;
            ++s;
        }

    }
}
