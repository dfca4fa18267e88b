package concurrent;

public final class PowerOfTwo {
    /**
     * Smallest power of two at least x: 17 gives 32, 16 gives 16.
     */
    public static int roundUpToPowerOfTwo(int x) {
        return 1 << (32 - Integer.numberOfLeadingZeros(x - 1));
    }
}
