/*
 * A mutable holder filled by its creator. actions starts empty, and with none added, dispatch
 * reports failure.
 */
package com.vallania.sdk.base.common;

import java.util.ArrayList;
import java.util.Map;

/**
 * One click: its data, the actions to try in order and who hears the outcome.
 */
public final class ClickRequest {
    public String creativeId;
    public Map clickData;
    public UrlActionListener listener;
    public final ArrayList<UrlAction> actions = new ArrayList<>();
}
