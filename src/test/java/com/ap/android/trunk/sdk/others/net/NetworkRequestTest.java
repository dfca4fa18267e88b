/*
 * Drives NetworkRequest.send through three cases against a LocalPages rule, which serves
 * registered paths on a local address and records each request it gets. Each case passes a
 * callback that appends the name of every call it receives to its own list. The test then waits
 * for "after" and compares the whole list. This checks the order before, result, after, and also
 * that no other call was made.
 */
package com.ap.android.trunk.sdk.others.net;

import static org.junit.Assert.assertEquals;
import static testing.StandInServer.await;

import com.ap.android.trunk.sdk.core.others.ErrorCodes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import testing.LocalPages;

/** The SDK's requests: an empty address, a server error and a JSON answer. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRequestTest {

    @Rule
    public LocalPages pages = new LocalPages();

    /**
     * Turns each callback call into one string. Success keeps the map's toString, while fail keeps
     * only the code, so the message is never compared.
     */
    private static RequestCallback recording(List<String> heard) {
        return new RequestCallback() {
            @Override public void before() { heard.add("before"); }
            @Override public void after() { heard.add("after"); }
            @Override public void cancel() { heard.add("cancel"); }
            @Override public void success(Map<String, Object> map) { heard.add("success " + map); }
            @Override public void fail(int code, String message) { heard.add("fail " + code); }
        };
    }

    @Test
    public void emptyAddressAndServerErrorFailAndAJsonObjectSucceeds() throws Exception {
        // A CopyOnWriteArrayList, because the callback may add from another thread while await
        // reads the list.
        List<String> empty = new CopyOnWriteArrayList<>();
        // A blank address with null parameters is expected to fail with the invalid-path code, and
        // no request reaches the server.
        NetworkRequest.send(" ", null, recording(empty));
        await(() -> empty.contains("after"));
        assertEquals("[before, fail " + ErrorCodes.APSDK_STATUS_CODE_INVALID_REQUEST_PATH + ", after]", empty.toString());

        List<String> missing = new CopyOnWriteArrayList<>();
        // Nothing is registered at /none, so the server answers with an error, which send is
        // expected to report as the server-error code.
        NetworkRequest.send(pages.url("/none"), null, recording(missing));
        await(() -> missing.contains("after"));
        assertEquals("[before, fail " + ErrorCodes.APSDK_STATUS_CODE_SERVER_ERROR + ", after]", missing.toString());

        pages.put("/api", "{\"ok\":{\"n\":1}}");
        List<String> answered = new CopyOnWriteArrayList<>();
        // The nested JSON answer is expected to come back as nested maps, printed as {ok={n=1}}.
        NetworkRequest.send(pages.url("/api"), Collections.singletonMap("q", "x"), recording(answered));
        await(() -> answered.contains("after"));
        assertEquals("[before, success {ok={n=1}}, after]", answered.toString());
        // The index is 1 because the /none request is entry 0 and the blank address sent nothing.
        // An entry is the path then the body, so the parameter map went out as a JSON object.
        assertEquals("/api {\"q\":\"x\"}", pages.received.get(1));
    }
}
