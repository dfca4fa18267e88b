/*
 * A stand-in for the ad server of the bundled ad SDK com.vallania.sdk, which is not to be had. It
 * answers the SDK's app-setting, ad-type-setting, ad-unit-setting and ad requests on 127.0.0.1 in
 * the JSON shapes the SDK's response classes parse (AppSettingResponse, AdTypeSettingResponse,
 * AdUnitSettingResponse, AdResponse), with one plain reward video ad whose media, end-card image,
 * icon and end-card page it serves itself. Point the SDK at it with the system property
 * vallania.sdk.host = "http://127.0.0.1:" + port (see CommonConstants).
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Requests are handled one at a time on the server's own thread; the counters and the recorded
 * bodies are read by tests through synchronized accessors.
 */
public class VallaniaAdServer {

    /** The ad server's error codes (the SDK's CampaignErrorCodes). */
    static final int NO_FILL = 1, INVALID_REQUEST = 2;
    /** Seconds of the served media. */
    static final int MEDIA_SECONDS = 2;

    private HttpServer server;
    private int port;
    private final Map<String, Integer> counts = new HashMap<>();
    private final Map<String, List<JSONObject>> bodies = new HashMap<>();
    private final List<JSONObject> events = new ArrayList<>();
    private boolean fill = true;
    private int lastAdId;
    private byte[] media, image, icon;

    /** Binds 127.0.0.1 on a free port and returns it. */
    public int start() throws IOException {
        media = silentWav(MEDIA_SECONDS);
        image = png(320, 480, new Color(0x2E7D32));
        icon = png(64, 64, new Color(0xF9A825));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        port = server.getAddress().getPort();
        return port;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int port() {
        return port;
    }

    /** The address to give the SDK as vallania.sdk.host. */
    public String host() {
        return "http://127.0.0.1:" + port;
    }

    /** Whether ad requests get an ad (true) or the no-fill error. */
    public synchronized void setFill(boolean fill) {
        this.fill = fill;
    }

    /** How many requests the path (e.g. "/v1/ad", "/media/video.wav") has had. */
    public synchronized int count(String path) {
        return counts.getOrDefault(path, 0);
    }

    /** The JSON bodies posted to the path, oldest first. */
    public synchronized List<JSONObject> bodies(String path) {
        return new ArrayList<>(bodies.getOrDefault(path, new ArrayList<>()));
    }

    /** The tracking events posted to /v1/collect. */
    public synchronized List<JSONObject> events() {
        return new ArrayList<>(events);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            JSONObject body = readBody(ex);
            synchronized (this) {
                counts.merge(path, 1, Integer::sum);
                if (body != null) {
                    bodies.computeIfAbsent(path, k -> new ArrayList<>()).add(body);
                }
            }
            switch (path) {
                case "/v1/setting/app":
                    sendJson(ex, appSetting());
                    break;
                case "/v1/setting/adtype":
                    sendJson(ex, adTypeSetting());
                    break;
                case "/v1/setting/adunit":
                    sendJson(ex, adUnitSetting(body));
                    break;
                case "/v1/ad":
                    sendJson(ex, ad(body));
                    break;
                case "/v1/collect":
                    collect(body);
                    sendJson(ex, new JSONObject().fluentPut("code", 0));
                    break;
                case "/media/video.wav":
                    send(ex, 200, "audio/wav", media);
                    break;
                case "/media/endcard.png":
                    send(ex, 200, "image/png", image);
                    break;
                case "/media/icon.png":
                    send(ex, 200, "image/png", icon);
                    break;
                case "/endcard.html":
                    send(ex, 200, "text/html; charset=utf-8", endCardPage().getBytes(StandardCharsets.UTF_8));
                    break;
                case "/landing":
                    send(ex, 200, "text/html; charset=utf-8",
                            "<html><body><h1>Stand-in landing page</h1></body></html>".getBytes(StandardCharsets.UTF_8));
                    break;
                default:
                    send(ex, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** AppSettingResponse: the keys are its field names. */
    JSONObject appSetting() {
        return new JSONObject()
                .fluentPut("blackDevice", 0)
                .fluentPut("updateIntervalHours", 6)
                .fluentPut("trackSampleRate", 1.0)
                .fluentPut("noFillMaxCount", 0)
                .fluentPut("checkReadyWithIO", true)
                .fluentPut("autoLoadTrigger", new JSONArray())
                .fluentPut("webViewHosts", new JSONArray().fluentAdd("127.0.0.1"))
                .fluentPut("adFlowVersion", "")
                .fluentPut("adFlowConfig", "")
                .fluentPut("adFlow", new JSONObject().fluentPut("browserSetting", new JSONObject().fluentPut("inApp", false)));
    }

    /** AdTypeSettingResponse: the reward setting of the rewarded video type. */
    JSONObject adTypeSetting() {
        return new JSONObject().fluentPut("reward_setting", new JSONObject()
                .fluentPut("reward_set_time", 10800)
                .fluentPut("unit_set_time", 3600)
                .fluentPut("countdown_text", "Skip in")
                .fluentPut("nav_button_text", "Install"));
    }

    /** AdUnitSettingResponse of the requested unit (pid). */
    JSONObject adUnitSetting(JSONObject body) {
        String pid = body == null ? "" : String.valueOf(body.get("pid"));
        return new JSONObject()
                .fluentPut("unit_id", pid)
                .fluentPut("close_confirm", 0)
                .fluentPut("reward_id", "coins")
                .fluentPut("reward_name", "Coins")
                .fluentPut("reward_amount", 10);
    }

    /** {"code": 0, "msg": "", "ad": AdResponse} for a unit (pid), else an error code. */
    synchronized JSONObject ad(JSONObject body) {
        String pid = body == null ? null : body.getString("pid");
        if (pid == null || pid.isEmpty()) {
            return new JSONObject().fluentPut("code", INVALID_REQUEST).fluentPut("msg", "pid is missing");
        }
        if (!fill) {
            return new JSONObject().fluentPut("code", NO_FILL).fluentPut("msg", "no fill");
        }
        int id = ++lastAdId;
        String base = host();
        JSONObject ad = new JSONObject()
                .fluentPut("id", "ad-" + id)
                .fluentPut("request_id", String.valueOf(body.get("sdk_request_id")))
                .fluentPut("ad_type", "reward")
                .fluentPut("ad_unit_id", pid)
                .fluentPut("ad_group_id", "group-1")
                .fluentPut("crid", "creative-1")
                .fluentPut("dsp", "stand-in")
                .fluentPut("price", 0.0)
                .fluentPut("expire", 3600)
                .fluentPut("ort", 1)
                .fluentPut("media_file", base + "/media/video.wav")
                .fluentPut("video_duration", MEDIA_SECONDS)
                .fluentPut("countdown", 1)
                .fluentPut("reward_time", MEDIA_SECONDS)
                .fluentPut("template_url", Base64.getEncoder().encodeToString(endCardPage().getBytes(StandardCharsets.UTF_8)))
                .fluentPut("mraid", false)
                .fluentPut("final_url", base + "/landing")
                .fluentPut("landing_page_url", base + "/landing")
                .fluentPut("impurls", new JSONArray())
                .fluentPut("json_body", new JSONObject()
                        .fluentPut("title", "Stand-in Ad")
                        .fluentPut("description", "A plain reward video from the stand-in ad server")
                        .fluentPut("cta_text", "Open")
                        .fluentPut("icon_url", base + "/media/icon.png")
                        .fluentPut("image_url", base + "/media/endcard.png"))
                .fluentPut("video", new JSONObject()
                        .fluentPut("click_through_url", base + "/landing"));
        return new JSONObject().fluentPut("code", 0).fluentPut("msg", "").fluentPut("ad", ad);
    }

    synchronized void collect(JSONObject body) {
        if (body != null) {
            events.add(body);
        }
    }

    String endCardPage() {
        return "<html><body style=\"margin:0;background:#2E7D32\">"
                + "<img src=\"" + host() + "/media/endcard.png\" style=\"width:100%\"/>"
                + "<a href=\"" + host() + "/landing\">Open</a></body></html>";
    }

    private static JSONObject readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            byte[] bytes = in.readAllBytes();
            if (bytes.length == 0) {
                return null;
            }
            Object parsed = JSON.parse(new String(bytes, StandardCharsets.UTF_8));
            return parsed instanceof JSONObject ? (JSONObject) parsed : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void sendJson(HttpExchange ex, JSONObject json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    /** A PCM WAV file of silence, 8 kHz mono 8-bit: the ad's media, playable to its end. */
    static byte[] silentWav(int seconds) {
        int rate = 8000, samples = rate * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) {
            b.put((byte) 0x80);
        }
        return b.array();
    }

    /** A solid-colour PNG. */
    static byte[] png(int width, int height, Color color) throws IOException {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        VallaniaAdServer server = new VallaniaAdServer();
        server.start();
        System.out.println("Vallania ad server stand-in on " + server.host()
                + " (run the SDK with -Dvallania.sdk.host=" + server.host() + ")");
    }
}
