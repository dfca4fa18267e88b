/*
 * Builds a new map on every call with the given sizes, the fixed os "android", fields from Build
 * and the network operator's name.
 */
package carrier;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.ng.mangazone.activity.MyApplication;

import java.util.HashMap;
import java.util.Map;

/** The device description that an ad request carries: screen, ad slot, system and carrier. */
public class CarrierUtil {

    /**
     * Sizes are stored exactly as given, with no unit conversion.
     */
    public static Map<String, Object> buildDeviceInfo(int screenWidth, int screenHeight, int adWidth, int adHeight) {
        Map<String, Object> info = new HashMap<>();
        info.put("screenWidth", screenWidth);
        info.put("screenHeight", screenHeight);
        info.put("adWidth", adWidth);
        info.put("adHeight", adHeight);
        info.put("os", "android");
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("model", Build.MODEL);
        info.put("brand", Build.BRAND);
        // getSystemService can return null, for example when no telephony service is available. In
        // that case carrier is an empty string instead of the call failing.
        TelephonyManager telephony = (TelephonyManager) MyApplication.getInstance()
                .getSystemService(Context.TELEPHONY_SERVICE);
        info.put("carrier", telephony == null ? "" : telephony.getNetworkOperatorName());
        return info;
    }
}
