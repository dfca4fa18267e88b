/*
 * Exposes a static send entry point typed with i0_2, f0_2 and c0_2, and loads b_2 alongside itself
 * through a static read of b_2.a.
 */
package net;

import com.vallania.sdk.okhttp3.b_2;
import com.vallania.sdk.okhttp3.c0_2;
import com.vallania.sdk.okhttp3.f0_2;
import com.vallania.sdk.okhttp3.i0_2;

public final class RequestStub {

    static {
        // reads the shared instance so that its class is initialized together with this one
        b_2 shared = b_2.a;
    }

    public static c0_2 send(i0_2 request, f0_2 callback) {
        return null;
    }
}
