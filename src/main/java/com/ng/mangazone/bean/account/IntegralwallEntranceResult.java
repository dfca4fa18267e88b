/*
 * Wraps a single IntegralwallEntranceInfo; the getter returns null until the setter runs, and
 * neither class implements Serializable.
 */
package com.ng.mangazone.bean.account;

public class IntegralwallEntranceResult {

    private IntegralwallEntranceInfo integralwallEntranceInfo;

    public IntegralwallEntranceInfo getIntegralwallEntranceInfo() {
        return integralwallEntranceInfo;
    }

    public void setIntegralwallEntranceInfo(IntegralwallEntranceInfo integralwallEntranceInfo) {
        this.integralwallEntranceInfo = integralwallEntranceInfo;
    }

}
