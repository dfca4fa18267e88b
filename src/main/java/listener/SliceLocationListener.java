/*
 * The list is raw, so a listener casts each element to int[] itself.
 */
package listener;

import java.util.ArrayList;

/**
 * Hands on the cut lines found in a long reader image: each entry an int[]{x, y, width, height}.
 */
public interface SliceLocationListener {
    void onLocations(ArrayList locations);
}
