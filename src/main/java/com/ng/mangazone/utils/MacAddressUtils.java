/*
 * Finds the interface named wlan0 and writes its hardware address as upper-case hex pairs joined
 * by colons; for example, the bytes 0x02 and 0xAB give "02:AB". Every failure gives "", including
 * no such interface, a null address or an exception while the interfaces are listed.
 */
package com.ng.mangazone.utils;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/** The device's WiFi MAC address, read from the wlan0 interface; "" when it cannot be read. */
public class MacAddressUtils {

    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null) {
                    return "";
                }
                StringBuilder text = new StringBuilder();
                for (byte b : address) {
                    if (text.length() > 0) {
                        text.append(':');
                    }
                    // %02X prints a byte as its unsigned value, so a byte of -1 prints "FF" with
                    // no sign.
                    text.append(String.format("%02X", b));
                }
                return text.toString();
            }
        } catch (Exception ignored) {
            // no readable interface
        }
        return "";
    }
}
