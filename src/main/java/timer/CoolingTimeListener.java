/*
 * Days are neither padded nor capped, so a long countdown can show "123".
 */
package timer;

/** The time left of a cooling-down, each part as text: days, then two-digit hours, minutes and seconds. */
public interface CoolingTimeListener {
    void onTick(String day, String hour, String minute, String second);

    void onFinish();
}
