/*
 * Resolves a host name to all its addresses through the platform resolver and passes any failure
 * on unchecked; null input and a NullPointerException from the platform both surface as
 * UnknownHostException.
 */
package net;

import okhttp3.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

/**
 * http的dns解析，使用系统的dns解析。
 */

public final class HostResolver {

    static {
        // reads the shared instance so that its class is initialized together with this one
        Dns resolver = Dns.SYSTEM;
    }

    /**
     * Returns a raw fixed-size List of InetAddress; callers need no throws clause, yet an
     * UnknownHostException still propagates.
     */
    public static List lookup(String hostname) {
        try {
            if (hostname == null) {
                throw new UnknownHostException("hostname == null");
            }
            try {
                return Arrays.asList(InetAddress.getAllByName(hostname));
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                // Keeps the original NullPointerException attached as the cause.
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown unchanged; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
