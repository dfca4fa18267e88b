/*
 * One callback with no arguments, so the listener is not told which kind of load finished.
 */
package listener;

/**
 * Told when the reader's list has taken a load of pages (a full load, or a chapter added before or
 * after), once the list has settled.
 */
public interface BeginLoadListener {
    void onLoadFinished();
}
