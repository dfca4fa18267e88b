/*
 * Holds a price as two strings, value and unit, with no numeric parsing. Any arithmetic or
 * currency formatting needs the caller to convert value first. OwntradeBean carries one as its
 * amountBean.
 */
package com.ng.mangazone.bean.pay;

import java.io.Serializable;

/** An order's price, as the order's amount JSON holds it. */
public class AmountBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String value;
    private String unit;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

}
