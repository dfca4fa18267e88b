/*
 * Formats through the double's string form, so 12.0 prints as 12 and 0.25 stays 0.25.
 */
package com.ng.mangazone.utils;

import java.math.BigDecimal;

/** Coin amounts as shown: whole amounts without decimals, others without trailing zeros. */
public class CoinFormatUtils {

    public static String format(double coins) {
        // toPlainString avoids exponent form: 100.0 strips to 1E+2 but prints as 100.
        return new BigDecimal(String.valueOf(coins)).stripTrailingZeros().toPlainString();
    }
}
