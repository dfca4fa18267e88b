/*
 * Mutable carrier: name and callback can be reassigned, while the params map is fixed and only its
 * contents change.
 */
package com.vallania.sdk.flow.model;

import java.util.HashMap;

/**
 * An intermediate event a component reports to the flow while it runs. The flow matches name
 * against the "IntermediateState" entries of params.get("config").
 */
public class ComponentEvent {
    public String name;
    public final HashMap<String, Object> params = new HashMap<>();
    /**
     * Answered with the result of the API the event ran; may be null.
     */
    public ClickCallback callback;
}
