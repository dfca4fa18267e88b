/*
 * Callback interface that receives the new on/off state of a toggle.
 */
package callback;

//** 选择开关listener
public interface ToggleListener {
    public void onValueChanged(boolean select);
}
