package com.ap.android.trunk.sdk.others.click;

import androidx.annotation.Keep;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 防误点：广告返回时登记了防误点的 广告位+素材位，其第一次点击算作误点、不回调上层；之后的点击正常。
 * 正常点击或关闭后清除该广告位的记录；一个会话内最多吞掉 MAX_MISTAKES 次点击，resetCounter 重新计数。
 */
@Keep
public class ClickMistakeGuard {
    private static final int MAX_MISTAKES = 3;
    private static final Set<String> enabled = new HashSet<>();
    private static final Set<String> absorbedSlots = new HashSet<>();
    private static int mistakeCount;

    public static synchronized void register(String slotId, String placementId) {
        enabled.add(slotId + '|' + placementId);
    }

    public static synchronized boolean isEnabled(String slotId, String placementId) {
        return enabled.contains(slotId + '|' + placementId);
    }

    public static synchronized boolean isMistakeClick(String slotId, String placementId) {
        if (!isEnabled(slotId, placementId) || absorbedSlots.contains(slotId) || mistakeCount >= MAX_MISTAKES) {
            return false;
        }
        absorbedSlots.add(slotId);
        mistakeCount++;
        return true;
    }

    public static synchronized void clearCache(String slotId) {
        for (Iterator<String> it = enabled.iterator(); it.hasNext(); ) {
            if (it.next().startsWith(slotId + '|')) {
                it.remove();
            }
        }
        absorbedSlots.remove(slotId);
    }

    public static synchronized void resetCounter() {
        mistakeCount = 0;
    }
}
