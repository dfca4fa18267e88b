/*
 * Gathers a request's values in three places: query pairs, extra pairs and an ordered body map.
 * They are rendered on demand as a URL query, a JSON or form body, or an HttpEntity. Nothing is
 * cached, and every getter rebuilds its output from the current state, so a value put after one
 * call shows up in the next. The body map replaces a repeated key, while both pair lists keep
 * duplicates and send them twice.
 */
package params;

import com.alibaba.fastjson.JSON;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicNameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The parameters of one request. Query values go on the URL; body values are sent as JSON (body
 * type 2) or as a form, and on a GET they join the query string. The common and signed values
 * that the callback adds (addParam, putSignParam) always go on the URL.
 */
public class RequestParams {

    private static final String CHARSET = "UTF-8";

    /**
     * Pairs for the URL, in insertion order; a key added twice is encoded twice.
     */
    private final List<NameValuePair> queryList = new ArrayList<>();
    /**
     * Filled by addParam and putSignParam. getSignParams and getExtraList hand out this same list,
     * so a change made through either alters what is encoded afterwards.
     */
    private final List<NameValuePair> extraList = new ArrayList<>();
    /**
     * LinkedHashMap keeps insertion order, which sets the order of form pairs; putting a key again
     * keeps its first position but replaces the value.
     */
    private final Map<String, Object> body = new LinkedHashMap<>();
    /**
     * When set, this text is sent as the JSON body whatever the map holds; the form body ignores
     * it.
     */
    private String encryptedBody;
    private String path;
    private int type;

    public static String getCharset() {
        return CHARSET;
    }

    public void putQuery(String key, String value) {
        queryList.add(new BasicNameValuePair(key, value));
    }

    /**
     * Same as putQuery: the value goes on the URL, not in the body.
     */
    public void putParam(String key, String value) {
        putQuery(key, value);
    }

    /**
     * Extra pairs are always encoded last, in both getUrlParams and getQueryString.
     */
    public void addParam(String key, String value) {
        extraList.add(new BasicNameValuePair(key, value));
    }

    public void putSignParam(String key, String value) {
        addParam(key, value);
    }

    public List<NameValuePair> getSignParams() {
        return extraList;
    }

    /**
     * Every put variant from here down writes the same body map; they differ only in the type they
     * accept, and text() decides how each value is rendered as a pair.
     */
    public void put(String key, Object value) {
        body.put(key, value);
    }

    public void putBody(String key, Object value) {
        body.put(key, value);
    }

    public void putBodyInt(String key, int value) {
        body.put(key, value);
    }

    public void putBodyIntegerArray(String key, Integer[] value) {
        body.put(key, value);
    }

    public void putBodyLongArray(String key, long[] value) {
        body.put(key, value);
    }

    public void putBodyList(String key, List<?> value) {
        body.put(key, value);
    }

    public void putRaw(String key, Object value) {
        body.put(key, value);
    }

    public void putString(String key, String value) {
        body.put(key, value);
    }

    public void putFile(String key, File file) throws FileNotFoundException {
        // FileInputStream throws before anything is put when the file cannot be opened, so a
        // missing file leaves the body unchanged.
        putStream(key, new FileInputStream(file), file.getName());
    }

    /** The stream's bytes become the value; a JSON body carries them as Base64. */
    public void putStream(String key, InputStream stream, String fileName) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[4096];
            // Reads to the end of the stream in 4096-byte chunks, so the whole content is held in
            // memory.
            for (int n; (n = stream.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            stream.close();
        } catch (IOException e) {
            // On a read error the method returns without putting the key, so the body simply lacks
            // that value.
            return;
        }
        body.put(key, out.toByteArray());
    }

    public void setEncryptedBody(String encryptedBody) {
        this.encryptedBody = encryptedBody;
    }

    /** The HTTP method of the request: 0 GET, 1 POST. */
    public void setMethod(int method) {
        this.type = method;
    }

    public int getType() {
        return type;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public List<NameValuePair> getParamList() {
        // Query pairs come first, then one pair per body entry turned to text by text().
        // getFormBody relies on this order. It returns a new list, so callers may add to it
        // without touching the stored lists.
        List<NameValuePair> list = new ArrayList<>(queryList);
        for (Map.Entry<String, Object> e : body.entrySet()) {
            list.add(new BasicNameValuePair(e.getKey(), text(e.getValue())));
        }
        return list;
    }

    public List<NameValuePair> getExtraList() {
        return extraList;
    }

    /** The URL part of a request with a body: the query and the common values. */
    public String getUrlParams() {
        // The body is left out here. Example: query a=1, body b=2 and extra c=3 give "a=1&c=3",
        // with b going in the request's entity.
        List<NameValuePair> list = new ArrayList<>(queryList);
        list.addAll(extraList);
        return encode(list);
    }

    /** Everything as one query string, for a GET. */
    public String getQueryString() {
        // The order is query, body, then extra, so the same values as above give "a=1&b=2&c=3".
        List<NameValuePair> list = getParamList();
        list.addAll(extraList);
        return encode(list);
    }

    public String getJsonString() {
        return JSON.toJSONString(body);
    }

    public byte[] getJsonBody() {
        // The encrypted text wins even when the map is empty, so once set it is always what the
        // JSON body sends.
        if (encryptedBody != null) {
            return encryptedBody.getBytes(StandardCharsets.UTF_8);
        }
        // With no values and no encrypted text the result is null rather than "{}", and
        // getJsonEntity turns that into no entity.
        return body.isEmpty() ? null : getJsonString().getBytes(StandardCharsets.UTF_8);
    }

    /** A url-encoded form of the body values. */
    public byte[] getFormBody() {
        if (body.isEmpty()) {
            return null;
        }
        List<NameValuePair> list = getParamList();
        // getParamList puts the query pairs first, so skipping queryList.size() entries leaves
        // exactly the body pairs. Example: two query pairs and body {b=2} make a list of 3, and
        // subList(2, 3) encodes to "b=2".
        return encode(list.subList(queryList.size(), list.size())).getBytes(StandardCharsets.UTF_8);
    }

    public HttpEntity getJsonEntity() {
        byte[] bytes = getJsonBody();
        return bytes == null ? null : new ByteArrayEntity(bytes);
    }

    public HttpEntity getFormEntity() {
        byte[] bytes = getFormBody();
        return bytes == null ? null : new ByteArrayEntity(bytes);
    }

    private static String text(Object value) {
        // A null stays null, which encode writes as an empty value.
        if (value == null || value instanceof String) {
            return (String) value;
        }
        if (value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        // Anything other than text, numbers or booleans becomes JSON text, so an Integer[] of 1
        // and 2 is sent as "[1,2]".
        return JSON.toJSONString(value);
    }

    private static String encode(List<NameValuePair> list) {
        StringBuilder sb = new StringBuilder();
        try {
            for (NameValuePair p : list) {
                // The separator goes before every pair but the first, so an empty list encodes to
                // "".
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // URLEncoder percent-encodes names and values as UTF-8 and writes a space as "+".
                // A null value yields "name=" with nothing after it.
                sb.append(URLEncoder.encode(p.getName(), CHARSET)).append('=')
                        .append(p.getValue() == null ? "" : URLEncoder.encode(p.getValue(), CHARSET));
            }
        } catch (UnsupportedEncodingException e) {
            // The Java platform must always support UTF-8, so this only turns the checked
            // exception into an unchecked one.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
