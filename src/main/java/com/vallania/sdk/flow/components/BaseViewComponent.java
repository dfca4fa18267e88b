/*
 * Default back-key handling for view components is not to consume it, so subclasses override this
 * to claim the key.
 */
package com.vallania.sdk.flow.components;

/**
 * A component that draws into AdActivity; the activity hands it the back key.
 */
public abstract class BaseViewComponent extends BaseComponent {

    /**
     * @return true when the back key is consumed
     */
    public boolean handleBackPressed() {
        return false;
    }
}
