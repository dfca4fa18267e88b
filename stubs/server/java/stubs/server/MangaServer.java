/*
 * A stand-in for the app's server, which is not to be had. It serves the endpoints that the app
 * calls (see ApiRequests) from a small data set of its own, stubs/server/data/catalog.json, on
 * 127.0.0.1: comics, chapters and page images (plain solid-colour PNGs made at request time), the
 * account tab's web pages (its pages/ folder),
 * search, paging and sorting, users with tokens, and favourites and reading history per user.
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Answers every call with the app's envelope: {"response": bean} on success and
 * {"errorResponse": {code, subCode, message}} on failure, both with HTTP 200. Requests are handled
 * one at a time on the server's own thread, so the state needs no locks.
 */
public class MangaServer {

    private static final String DATA = "stubs/server/data/catalog.json";
    /** Leading host paths that ApiClient puts before an endpoint's name. */
    private static final String PREFIX = "^/(v1|v2|notification/v1|wallet/v1|vip/v1|sign/v1)/";
    static final int MISSING_PARAM = 40001, NOT_FOUND = 40002, TAKEN = 40003,
            WRONG_PASSWORD = 40005, NO_TOKEN = 40009, BAD_TOKEN = 40010;

    private HttpServer server;
    JSONObject catalog;
    final Map<Integer, JSONObject> comics = new LinkedHashMap<>();
    final Map<Integer, JSONObject> homeSections = new LinkedHashMap<>();
    final Map<String, Integer> keywordCounts = new HashMap<>();
    final Map<String, User> usersByToken = new HashMap<>();
    final Map<String, User> usersByEmail = new HashMap<>();
    final Map<String, User> usersByDeviceKey = new HashMap<>();
    final Map<String, User> devices = new HashMap<>();
    /** The endpoints of each area beyond the ones answered here; each answers null for a name not its own. */
    final List<Endpoints> areas = new ArrayList<>();
    /**
     * The app upgrade the stand-in offers through public/getUpgradeInfo (GetUpgradeInfoBean), or null
     * for none; set by offerUpgrade, or at start by the system property stubs.server.upgrade (a
     * dialog type: 0 the new app's download, 1 or 2 the app to move to), forced when
     * stubs.server.upgrade.forced is true.
     */
    JSONObject upgrade;
    private int lastUserId = 1000;
    private long lastStamp;

    /** A registered or anonymous user with the favourites and reading history saved for it. */
    static class User {
        int id;
        String email;
        String password;
        final Map<Integer, Mark> collects = new HashMap<>();
        final Map<Integer, Mark> history = new HashMap<>();
    }

    /** One saved favourite or history entry; a removal stays as a mark so that sync hands it on. */
    static class Mark {
        int mangaId;
        int sectionId;
        int page;
        int appPage;
        long stamp;
        boolean removed;
    }

    /** One area's endpoints (account, pay, downloads, ...), kept in a file of its own beside this one. */
    interface Endpoints {
        /** The bean for the endpoint "api", or null when it is not this area's. */
        Object answer(String api, JSONObject p, String token, String base);
    }

    /** An answer in the errorResponse envelope. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final String subCode;

        Fail(int code, String subCode, String message) {
            super(message);
            this.code = code;
            this.subCode = subCode;
        }
    }

    /** Loads the data set, binds 127.0.0.1 on the given port (0: any free one) and returns the port. */
    public int start(int port) throws IOException {
        catalog = JSON.parseObject(new String(Files.readAllBytes(findData()), StandardCharsets.UTF_8));
        for (Object o : catalog.getJSONArray("comics")) {
            comics.put(((JSONObject) o).getIntValue("id"), (JSONObject) o);
        }
        for (Object o : catalog.getJSONArray("homeSections")) {
            homeSections.put(((JSONObject) o).getIntValue("id"), (JSONObject) o);
        }
        for (Map.Entry<String, Object> e : catalog.getJSONObject("hotKeywords").entrySet()) {
            keywordCounts.put(e.getKey(), ((Number) e.getValue()).intValue());
        }
        if (System.getProperty("stubs.server.upgrade") != null) {
            offerUpgrade(Integer.parseInt(System.getProperty("stubs.server.upgrade")),
                    Boolean.getBoolean("stubs.server.upgrade.forced"));
        }
        // each area's endpoints, one line each
        areas.add(new AdEndpoints(this));
        areas.add(new PayEndpoints(this));
        areas.add(new DetailEndpoints(this));
        areas.add(new DownloadEndpoints(this));
        areas.add(new ReaderEndpoints(this));
        areas.add(new AccountEndpoints(this));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** Offers a new version through public/getUpgradeInfo with the given dialog type, forced or not. */
    public void offerUpgrade(int dialogType, boolean forced) {
        upgrade = new JSONObject().fluentPut("isShow", 1).fluentPut("dialogType", dialogType)
                .fluentPut("upgradeType", forced ? 1 : 0).fluentPut("version", "9.0.0")
                .fluentPut("messageTitle", "A new version is out").fluentPut("messageContent", "Faster reading and fixes.")
                .fluentPut("downloadUrl", "download/mangazone-9.0.0.apk").fluentPut("packageName", "com.webtoon.mangazone.next")
                .fluentPut("routeUrl", "").fluentPut("routeParams", "");
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new MangaServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on http://127.0.0.1:" + port + "/");
    }

    /** The system property stubs.server.catalog, else DATA in the working directory or above it. */
    static Path findData() throws IOException {
        String given = System.getProperty("stubs.server.catalog");
        if (given != null) {
            return Paths.get(given);
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            if (Files.isRegularFile(dir.resolve(DATA))) {
                return dir.resolve(DATA);
            }
        }
        throw new FileNotFoundException(DATA);
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort()) + "/";
            if (path.startsWith("/img/")) {
                byte[] png = image(path);
                send(ex, png != null ? 200 : 404, "image/png", png != null ? png : new byte[0]);
                return;
            }
            if (path.matches("/pages/[a-z-]+\\.html")) {
                Path page = findData().resolveSibling(path.substring(1));
                boolean found = Files.isRegularFile(page);
                send(ex, found ? 200 : 404, "text/html; charset=utf-8", found ? Files.readAllBytes(page) : new byte[0]);
                return;
            }
            if (upgrade != null && path.equals("/" + upgrade.getString("downloadUrl"))) {
                send(ex, 200, "application/vnd.android.package-archive", DownloadEndpoints.updatePackage(upgrade));
                return;
            }
            String api = path.replaceFirst(PREFIX, "");
            JSONObject reply = new JSONObject();
            int status = 200;
            try {
                Object bean = answer(api, params(ex), token(ex), base);
                if (bean == null) {
                    status = 404;
                    throw new Fail(NOT_FOUND, "api.unknown", "no such endpoint: " + api);
                }
                reply.put("response", bean);
            } catch (Fail f) {
                reply.put("errorResponse", new JSONObject().fluentPut("code", f.code)
                        .fluentPut("subCode", f.subCode).fluentPut("message", f.getMessage()));
            } catch (RuntimeException e) {
                status = 500;
                reply.put("errorResponse", new JSONObject().fluentPut("code", 50000)
                        .fluentPut("subCode", "server.error").fluentPut("message", String.valueOf(e)));
            }
            send(ex, status, "application/json; charset=utf-8", JSON.toJSONString(reply,
                    SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    Object answer(String api, JSONObject p, String token, String base) {
        switch (api) {
            case "public/getGlobalConfig":
                return globalConfig(base);
            case "public/getStartUpMessage":
                return catalog.getJSONObject("startUp");
            case "public/getUpgradeInfo":
                return upgrade == null ? new JSONObject().fluentPut("isShow", 0)
                        : ((JSONObject) upgrade.clone()).fluentPut("downloadUrl", base + upgrade.getString("downloadUrl"));
            case "public/rgt":
                return registerDevice(p, token);
            case "user/createAnonyUser2":
                return anonymousUser(p);
            case "user/register":
                return register(p);
            case "user/login":
                return login(p);
            case "user/logout":
                who(token);
                usersByToken.remove(token);
                return new JSONObject().fluentPut("message", "signed out");
            case "user/saveCollect":
                return save(who(token), p, true);
            case "user/getCollect":
                return changes(who(token), p, true, base);
            case "user/saveReadhistory":
                return save(who(token), p, false);
            case "user/getReadhistory":
                return changes(who(token), p, false, base);
            case "public/getHome":
                return home(base);
            case "manga/getCategory":
                return category(p, base);
            case "manga/getDetail":
                return DetailEndpoints.markPaid(this, token, p, detail(comic(p, "mangaId"), usersByToken.get(token), base));
            case "manga/getSections":
                return DetailEndpoints.markPaid(this, token, p, sections(comic(p, "mangaId"), base));
            case "manga/getRead":
                return PayEndpoints.lock(this, token, read(p, base));
            case "manga/getSectionMangaList":
                return sectionList(p, base);
            case "manga/getRank":
                return rank(p, base);
            case "search/getHotKey":
                return hotKeys();
            case "search/getKeywordMatch":
                return keywordMatch(p);
            case "search/getSearchManga":
                return searchManga(p, base);
            default:
                for (Endpoints area : areas) {
                    Object bean = area.answer(api, p, token, base);
                    if (bean != null) {
                        return bean;
                    }
                }
                return null;
        }
    }

    // ---- users

    User who(String token) {
        if (token == null) {
            throw new Fail(NO_TOKEN, "token.missing", "this needs a signed-in or anonymous user");
        }
        User user = usersByToken.get(token);
        if (user == null) {
            throw new Fail(BAD_TOKEN, "token.invalid", "unknown or signed-out token");
        }
        return user;
    }

    /** The token from the Authorization header, sent as "scheme parameter" (UserSession.formatToken). */
    static String token(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String token = header == null ? "" : header.trim().replaceFirst("(?i)^bearer\\b", "").trim();
        return token.isEmpty() ? null : token;
    }

    User newUser() {
        User user = new User();
        user.id = ++lastUserId;
        return user;
    }

    /** A new token for the user, as the TokenResultBean that the app turns into its Authorization header. */
    JSONObject issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, user);
        return new JSONObject().fluentPut("scheme", "Bearer").fluentPut("parameter", token);
    }

    /** AnonyUserBean; the same device key (any of the "keys" sent) finds the same anonymous user again. */
    JSONObject anonymousUser(JSONObject p) {
        List<String> keys = new ArrayList<>();
        JSONArray sent = list(p, "keys");
        for (int i = 0; sent != null && i < sent.size(); i++) {
            JSONObject key = sent.getJSONObject(i);
            keys.add(key.getString("keyType") + ":" + key.getString("key"));
        }
        User user = keys.stream().map(usersByDeviceKey::get).filter(u -> u != null).findFirst().orElseGet(this::newUser);
        keys.forEach(k -> usersByDeviceKey.put(k, user));
        return new JSONObject().fluentPut("userId", user.id).fluentPut("userName", "guest" + user.id)
                .fluentPut("nickname", "Guest " + user.id).fluentPut("regUid", 0)
                .fluentPut("tokenResult", issueToken(user));
    }

    /** GetRgtBean: records the device (its encrypted field "r") against the caller, if any. */
    JSONObject registerDevice(JSONObject p, String token) {
        User user = token == null ? null : usersByToken.get(token);
        devices.put(need(p, "r"), user);
        return new JSONObject().fluentPut("code", 0).fluentPut("tokenResult", user == null ? null : issueToken(user));
    }

    JSONObject register(JSONObject p) {
        String email = need(p, "email").trim().toLowerCase();
        String password = need(p, "password");
        if (!email.contains("@")) {
            throw new Fail(MISSING_PARAM, "user.register.badEmail", "not an email address: " + email);
        }
        if (usersByEmail.containsKey(email)) {
            throw new Fail(TAKEN, "user.register.emailTaken", "this email is already registered");
        }
        User user = newUser();
        user.email = email;
        user.password = password;
        usersByEmail.put(email, user);
        return userBean(user);
    }

    JSONObject login(JSONObject p) {
        User user = usersByEmail.get(need(p, "email").trim().toLowerCase());
        if (user == null || !user.password.equals(need(p, "password"))) {
            throw new Fail(WRONG_PASSWORD, "user.login.wrongPassword", "wrong email or password");
        }
        return userBean(user);
    }

    /** UserBean of a registered user, with a new token. */
    JSONObject userBean(User user) {
        return new JSONObject().fluentPut("userId", user.id).fluentPut("userName", user.email)
                .fluentPut("nickName", user.email.substring(0, user.email.indexOf('@')))
                .fluentPut("userType", 1).fluentPut("authorityType", 0).fluentPut("userHeadimageUrl", "")
                .fluentPut("tokenResult", issueToken(user));
    }

    // ---- favourites and reading history

    /**
     * saveCollect / saveReadhistory: each entry of changedCollectInfo / changedReadhistoryInfo holds
     * mangaId and updateType (1 removes), flat or inside mangaCollectInfo / mangaReadhistory; a
     * history entry also names its chapter and page (mangasectionId or sectionId, ...Page, ...Apppage).
     * Answers SaveCollectParentBean / SaveReadhistoryParentBean with the saved entries and their stamps.
     */
    JSONObject save(User user, JSONObject p, boolean collect) {
        String listKey = collect ? "changedCollectInfo" : "changedReadhistoryInfo";
        JSONArray entries = list(p, listKey);
        if (entries == null) {
            throw new Fail(MISSING_PARAM, "param.missing", listKey + " is required");
        }
        List<Mark> marks = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            JSONObject in = entry.getJSONObject(collect ? "mangaCollectInfo" : "mangaReadhistory");
            in = in != null ? in : entry;
            Mark mark = new Mark();
            mark.mangaId = intOf(in, "mangaId", -1);
            JSONObject comic = comics.get(mark.mangaId);
            if (comic == null) {
                throw new Fail(NOT_FOUND, "manga.notFound", "no comic " + mark.mangaId);
            }
            mark.removed = intOf(entry, "updateType", 0) == 1;
            if (!collect && !mark.removed) {
                mark.sectionId = intOf(in, in.containsKey("mangasectionId") ? "mangasectionId" : "sectionId", -1);
                chapterIndex(comic, mark.sectionId);
                mark.page = intOf(in, in.containsKey("mangasectionPage") ? "mangasectionPage" : "sectionPage", 0);
                mark.appPage = intOf(in, in.containsKey("mangasectionApppage") ? "mangasectionApppage" : "sectionApppage", 0);
            }
            marks.add(mark);
        }
        JSONArray saved = new JSONArray();
        for (Mark mark : marks) {
            mark.stamp = stamp();
            (collect ? user.collects : user.history).put(mark.mangaId, mark);
            JSONObject echo = new JSONObject().fluentPut(collect ? "collectType" : "readhistoryType", 0)
                    .fluentPut("mangaId", mark.mangaId).fluentPut("updateType", mark.removed ? 1 : 0)
                    .fluentPut("lastUpdateTimestamp", String.valueOf(mark.stamp));
            if (!collect) {
                echo.fluentPut("mangasectionId", mark.sectionId).fluentPut("mangasectionPage", mark.page)
                        .fluentPut("mangasectionApppage", mark.appPage);
            }
            saved.add(echo);
        }
        return new JSONObject().fluentPut(listKey, saved).fluentPut("message", "saved");
    }

    /**
     * getCollect / getReadhistory: the user's entries changed after "version" (the version of an
     * earlier answer; none: all), oldest first, at most "quantity" of them. Answers GetCollectBean /
     * GetReadhistoryBean; isAll is 1 when nothing is left for a next call with the new version.
     */
    JSONObject changes(User user, JSONObject p, boolean collect, String base) {
        long since = number(p, "version", 0);
        int quantity = intOf(p, "quantity", Integer.MAX_VALUE);
        List<Mark> newer = (collect ? user.collects : user.history).values().stream()
                .filter(m -> m.stamp > since).sorted(Comparator.comparingLong(m -> m.stamp))
                .collect(Collectors.toList());
        List<Mark> page = newer.subList(0, Math.min(Math.max(quantity, 0), newer.size()));
        String type = collect ? "collectType" : "readhistoryType";
        JSONArray changed = new JSONArray();
        JSONArray removed = new JSONArray();
        for (Mark mark : page) {
            String stamp = String.valueOf(mark.stamp);
            if (mark.removed) {
                removed.add(new JSONObject().fluentPut(type, 0).fluentPut("mangaId", mark.mangaId)
                        .fluentPut("lastUpdateTimestamp", stamp));
                continue;
            }
            JSONObject comic = comics.get(mark.mangaId);
            JSONObject info = summary(comic, base).fluentPut("lastUpdateTimestamp", stamp).fluentPut("sortTimestamp", stamp);
            if (!collect) {
                JSONObject chapter = comic.getJSONArray("chapters").getJSONObject(chapterIndex(comic, mark.sectionId));
                info.fluentPut("sectionId", mark.sectionId).fluentPut("sectionName", chapterName(comic, mark.sectionId))
                        .fluentPut("sectionTitle", chapter.getString("title")).fluentPut("sectionPage", mark.page)
                        .fluentPut("sectionApppage", mark.appPage);
            }
            changed.add(new JSONObject().fluentPut(type, 0).fluentPut(collect ? "mangaCollectInfo" : "mangaReadhistory", info));
        }
        String kind = collect ? "Collect" : "Readhistory";
        return new JSONObject().fluentPut("version", String.valueOf(page.isEmpty() ? since : page.get(page.size() - 1).stamp))
                .fluentPut("isAll", page.size() == newer.size() ? 1 : 0).fluentPut("collectorId", user.id)
                .fluentPut("changed" + kind + "Info", changed).fluentPut("removed" + kind + "Info", removed);
    }

    long stamp() {
        lastStamp = Math.max(lastStamp + 1, System.currentTimeMillis());
        return lastStamp;
    }

    // ---- comics

    JSONObject comic(JSONObject p, String key) {
        need(p, key);
        int id = intOf(p, key, -1);
        JSONObject comic = comics.get(id);
        if (comic == null) {
            throw new Fail(NOT_FOUND, "manga.notFound", "no comic " + id);
        }
        return comic;
    }

    static int chapterIndex(JSONObject comic, int sectionId) {
        JSONArray chapters = comic.getJSONArray("chapters");
        for (int i = 0; i < chapters.size(); i++) {
            if (chapters.getJSONObject(i).getIntValue("id") == sectionId) {
                return i;
            }
        }
        throw new Fail(NOT_FOUND, "section.notFound", "comic " + comic.getIntValue("id") + " has no chapter " + sectionId);
    }

    static String chapterName(JSONObject comic, int sectionId) {
        return "Chapter " + (chapterIndex(comic, sectionId) + 1);
    }

    static JSONObject lastChapter(JSONObject comic) {
        JSONArray chapters = comic.getJSONArray("chapters");
        return chapters.getJSONObject(chapters.size() - 1);
    }

    String categoryNames(JSONObject comic) {
        List<String> names = new ArrayList<>();
        for (Object o : catalog.getJSONArray("categories")) {
            if (comic.getJSONArray("categories").contains(((JSONObject) o).getIntValue("id"))) {
                names.add(((JSONObject) o).getString("name"));
            }
        }
        return String.join(" ", names);
    }

    /** The fields that the list beans (and CollectInfoBean, ReadhistoryInfoBean) read about one comic. */
    JSONObject summary(JSONObject comic, String base) {
        boolean over = "completed".equals(comic.getString("status"));
        JSONObject last = lastChapter(comic);
        String lastName = chapterName(comic, last.getIntValue("id"));
        return new JSONObject().fluentPut("mangaId", comic.getIntValue("id")).fluentPut("mangaName", comic.getString("name"))
                .fluentPut("mangaAuthor", comic.getString("author"))
                .fluentPut("mangaCoverimageUrl", base + "img/cover/" + comic.getIntValue("id") + ".png")
                .fluentPut("mangaContent", comic.getString("description"))
                .fluentPut("mangaIsOver", over ? 1 : 0).fluentPut("mangaIsSerialize", over ? 0 : 1)
                .fluentPut("mangaHot", comic.getIntValue("hot")).fluentPut("mangaHots", comic.getIntValue("hot"))
                .fluentPut("mangaGrade", comic.getString("score"))
                .fluentPut("mangaTheme", categoryNames(comic)).fluentPut("mangaTags", categoryNames(comic))
                .fluentPut("mangaNewsectionId", last.getIntValue("id")).fluentPut("mangaNewsectionName", lastName)
                .fluentPut("mangaNewsectionTitle", last.getString("title")).fluentPut("mangaNewestContent", lastName)
                .fluentPut("mangaNewestTime", comic.getString("updated")).fluentPut("mangaLastUpdatetime", comic.getString("updated"))
                .fluentPut("mangaIsNewest", 0).fluentPut("sectionIsNewest", 0).fluentPut("mangaSectionType", 0)
                .fluentPut("mangaHideReason", "").fluentPut("mangaIsVulgar", comic.getIntValue("vulgar"))
                .fluentPutAll(vulgarNotice(comic, base));
    }

    /** What the 18+ gate shows for a comic marked vulgar: its title, reason and (here) the cover. */
    static JSONObject vulgarNotice(JSONObject comic, String base) {
        return comic.getIntValue("vulgar") != 1 ? new JSONObject()
                : new JSONObject().fluentPut("mangaVulgarTitle", comic.getString("vulgarTitle"))
                .fluentPut("mangaVulgarDescription", comic.getString("vulgarDescription"))
                .fluentPut("mangaVulgarImage", base + "img/cover/" + comic.getIntValue("id") + ".png");
    }

    /** MangaSectionBean list: the chapters in reading order. */
    JSONArray chapterBeans(JSONObject comic, String base) {
        JSONArray beans = new JSONArray();
        JSONArray chapters = comic.getJSONArray("chapters");
        for (int i = 0; i < chapters.size(); i++) {
            JSONObject chapter = chapters.getJSONObject(i);
            int id = chapter.getIntValue("id");
            beans.add(new JSONObject().fluentPut("sectionId", id).fluentPut("sectionName", chapterName(comic, id))
                    .fluentPut("sectionTitle", chapter.getString("title")).fluentPut("sectionSort", i + 1)
                    .fluentPut("sectionShortName", String.valueOf(i + 1))
                    .fluentPut("sectionType", 0).fluentPut("sectionIsNewest", i == chapters.size() - 1 ? 1 : 0)
                    .fluentPut("imageUrl", base + pagePath(comic, id, 1)).fluentPut("authority", 0)
                    .fluentPut("isMustPay", PayEndpoints.paid(this, comic.getIntValue("id"), id) ? 1 : 0).fluentPut("mangaIsVip", 0).fluentPut("isNoAllowDownload", 0));
        }
        return beans;
    }

    static String pagePath(JSONObject comic, int sectionId, int page) {
        return "img/" + comic.getIntValue("id") + "/" + sectionId + "/" + page + ".png";
    }

    /** The global config, its opinion config's pages (the data folder's pages/) as addresses on this host. */
    JSONObject globalConfig(String base) {
        JSONObject pages = new JSONObject();
        for (Map.Entry<String, Object> e : catalog.getJSONObject("globalConfig").getJSONObject("opinionConfig").entrySet()) {
            String path = (String) e.getValue();
            pages.put(e.getKey(), path.isEmpty() ? "" : base + path);
        }
        return new JSONObject(new LinkedHashMap<>(catalog.getJSONObject("globalConfig"))).fluentPut("opinionConfig", pages);
    }

    /** GetDetailBean; with a known token, readSection* say where that user stopped reading. */
    JSONObject detail(JSONObject comic, User user, String base) {
        JSONObject bean = summary(comic, base).fluentPut("mangaIntro", comic.getString("description"))
                .fluentPut("mangaWords", chapterBeans(comic, base)).fluentPut("mangaRolls", new JSONArray())
                .fluentPut("mangaEpisode", new JSONArray()).fluentPut("mangaDetailVersion", comic.getString("updated"))
                .fluentPut("mangaReads", String.valueOf(comic.getIntValue("hot")))
                .fluentPut("authority", 1).fluentPut("isMustPay", 0).fluentPut("mangaIsVip", 0);
        Mark read = user == null ? null : user.history.get(comic.getIntValue("id"));
        if (read != null && !read.removed) {
            bean.fluentPut("readSectionId", read.sectionId).fluentPut("readSectionPage", read.page)
                    .fluentPut("readSectionApppage", read.appPage);
        }
        return bean;
    }

    /** GetSectionsBean. */
    JSONObject sections(JSONObject comic, String base) {
        JSONObject summary = summary(comic, base);
        return new JSONObject().fluentPut("mangaWords", chapterBeans(comic, base)).fluentPut("mangaRolls", new JSONArray())
                .fluentPut("mangaEpisode", new JSONArray()).fluentPut("mangaNewestContent", summary.get("mangaNewestContent"))
                .fluentPut("mangaNewestTime", comic.getString("updated")).fluentPut("mangaGrade", comic.getString("score"))
                .fluentPut("mangaReads", String.valueOf(comic.getIntValue("hot"))).fluentPut("mangaIsOver", summary.get("mangaIsOver"))
                .fluentPut("mangaDetailVersion", comic.getString("updated")).fluentPut("authority", 1)
                .fluentPut("isMustPay", 0).fluentPut("hasPayed", 0).fluentPut("mangaIsVip", 0);
    }

    /** ReadChapterBean: a page's URL is hostList[0] + mangaSectionImages[i] + query (ImageUrlUtils). */
    JSONObject read(JSONObject p, String base) {
        JSONObject comic = comic(p, "mangaId");
        need(p, "mangaSectionId");
        int sectionId = intOf(p, "mangaSectionId", -1);
        int index = chapterIndex(comic, sectionId);
        JSONArray chapters = comic.getJSONArray("chapters");
        JSONObject chapter = chapters.getJSONObject(index);
        JSONArray images = new JSONArray();
        for (int page = 1; page <= chapter.getIntValue("pages"); page++) {
            images.add(pagePath(comic, sectionId, page));
        }
        int previous = index > 0 ? chapters.getJSONObject(index - 1).getIntValue("id") : 0;
        int next = index < chapters.size() - 1 ? chapters.getJSONObject(index + 1).getIntValue("id") : 0;
        return new JSONObject().fluentPut("mangaId", comic.getIntValue("id")).fluentPut("mangaName", comic.getString("name"))
                .fluentPut("mangaSectionId", sectionId).fluentPut("mangaSectionName", chapterName(comic, sectionId))
                .fluentPut("mangaSectionTitle", chapter.getString("title")).fluentPut("previousId", previous)
                .fluentPut("nextId", next).fluentPut("realPreChapter", previous).fluentPut("realNextChapter", next)
                .fluentPut("hostList", new JSONArray().fluentAdd(base)).fluentPut("mangaSectionImages", images)
                .fluentPut("query", "").fluentPut("authority", 1).fluentPut("hasPayed", 0).fluentPut("isMustPay", 0)
                .fluentPut("sectionType", 1).fluentPut("version", comic.getString("updated"))
                .fluentPut("mangaIsVulgar", comic.getIntValue("vulgar")).fluentPutAll(vulgarNotice(comic, base));
    }

    // ---- lists

    /** 0 latest update first, 1 most read first, 2 by name, 3 best score first. */
    static Comparator<JSONObject> order(int sort) {
        switch (sort) {
            case 0:
                return Comparator.comparing((JSONObject c) -> c.getString("updated")).reversed();
            case 1:
                return Comparator.comparingInt((JSONObject c) -> c.getIntValue("hot")).reversed();
            case 2:
                return Comparator.comparing((JSONObject c) -> c.getString("name").toLowerCase());
            case 3:
                return Comparator.comparingDouble((JSONObject c) -> c.getDoubleValue("score")).reversed();
            default:
                throw new Fail(MISSING_PARAM, "param.bad", "unknown sort order " + sort);
        }
    }

    List<JSONObject> select(Predicate<JSONObject> filter, int sort) {
        return comics.values().stream().filter(filter).sorted(order(sort)).collect(Collectors.toList());
    }

    /** One page ("start", "limit") of the comics found, with the total, under listKey. */
    JSONObject page(List<JSONObject> found, JSONObject p, String listKey, String base) {
        int start = intOf(p, "start", 0);
        int limit = intOf(p, "limit", 20);
        if (start < 0 || limit < 0) {
            throw new Fail(MISSING_PARAM, "param.bad", "start and limit must not be negative");
        }
        JSONArray items = new JSONArray();
        for (int i = start; i < found.size() && i < start + limit; i++) {
            items.add(summary(found.get(i), base));
        }
        return new JSONObject().fluentPut("total", found.size()).fluentPut("limit", limit).fluentPut(listKey, items);
    }

    /** A home section's comics: its optional categoryId and status (serialising/completed). */
    static Predicate<JSONObject> inSection(JSONObject section) {
        return c -> (!section.containsKey("categoryId") || c.getJSONArray("categories").contains(section.getIntValue("categoryId")))
                && (!section.containsKey("status") || section.getString("status").equals(c.getString("status")));
    }

    /** ForUBean: banners of the three best-rated comics, one manga section (type 1) per home section, a rank and a topic section. */
    JSONObject home(String base) {
        JSONArray banners = new JSONArray();
        for (JSONObject comic : select(c -> true, 3).stream().limit(3).collect(Collectors.toList())) {
            banners.add(new JSONObject().fluentPut("id", comic.getIntValue("id")).fluentPut("title", comic.getString("name"))
                    .fluentPut("imgUrl", base + "img/cover/" + comic.getIntValue("id") + ".png")
                    .fluentPut("showDurationMillisecond", 3000));
        }
        JSONArray sections = new JSONArray();
        for (JSONObject section : homeSections.values()) {
            List<JSONObject> found = select(inSection(section), section.getIntValue("sort"));
            JSONArray items = new JSONArray();
            found.stream().limit(6).forEach(c -> items.add(summary(c, base)));
            sections.add(new JSONObject().fluentPut("id", section.getIntValue("id")).fluentPut("type", 1)
                    .fluentPut("mangaSection", new JSONObject().fluentPut("title", section.getString("title"))
                            .fluentPut("moreTitle", "More").fluentPut("showMore", found.size() > 6 ? 1 : 0)
                            .fluentPut("showType", 0).fluentPut("mangaType", 0).fluentPut("items", items)));
        }
        // a rank section (type 2): the most read comics; a topic section (type 3): a card a home section
        JSONArray ranked = new JSONArray();
        List<JSONObject> top = select(c -> true, 1);
        for (int i = 0; i < top.size() && i < 6; i++) {
            JSONObject c = summary(top.get(i), base);
            ranked.add(new JSONObject().fluentPut("mangaId", c.get("mangaId")).fluentPut("mangaName", c.get("mangaName"))
                    .fluentPut("mangaAuthor", c.get("mangaAuthor")).fluentPut("mangaCoverimageUrl", c.get("mangaCoverimageUrl"))
                    .fluentPut("rank", i + 1));
        }
        sections.add(new JSONObject().fluentPut("id", 100).fluentPut("type", 2).fluentPut("rankSection", new JSONObject()
                .fluentPut("title", "Top ranking").fluentPut("moreTitle", "More").fluentPut("showMore", top.size() > 6 ? 1 : 0)
                .fluentPut("items", ranked)));
        JSONArray topics = new JSONArray();
        for (JSONObject section : homeSections.values()) {
            List<JSONObject> found = select(inSection(section), section.getIntValue("sort"));
            topics.add(new JSONObject().fluentPut("id", section.getIntValue("id")).fluentPut("title", section.getString("title"))
                    .fluentPut("imageUrl", found.isEmpty() ? "" : base + "img/cover/" + found.get(0).getIntValue("id") + ".png"));
        }
        sections.add(new JSONObject().fluentPut("id", 101).fluentPut("type", 3).fluentPut("topicSection", new JSONObject()
                .fluentPut("title", "Topics").fluentPut("items", topics)));
        return new JSONObject().fluentPut("layoutType", 0).fluentPut("banners", banners).fluentPut("sections", sections);
    }

    /** MangaSectionListBean: a home section's comics by "sectionId", "sorttype" 0 update, 1 rank, 2 name. */
    JSONObject sectionList(JSONObject p, String base) {
        need(p, "sectionId");
        int id = intOf(p, "sectionId", -1);
        JSONObject section = homeSections.get(id);
        if (section == null) {
            throw new Fail(NOT_FOUND, "section.notFound", "no home section " + id);
        }
        return page(select(inSection(section), intOf(p, "sorttype", 0)), p, "mangas", base);
    }

    /** RankSectionListBean: "sortType" 0 most read, 1 best score, 2 latest update. */
    JSONObject rank(JSONObject p, String base) {
        int type = intOf(p, "sortType", 0);
        if (type < 0 || type > 2) {
            throw new Fail(MISSING_PARAM, "param.bad", "unknown rank type " + type);
        }
        return page(select(c -> true, new int[]{1, 3, 0}[type]), p, "mangas", base);
    }

    /**
     * AllGetCategoryBean: the categories, the status filters as tags (0 all, 1 serialising, 2
     * completed) and one page of the comics of "categoryId" (0: all) and "status", by "sort".
     */
    JSONObject category(JSONObject p, String base) {
        int categoryId = intOf(p, "categoryId", 0);
        int status = intOf(p, "status", 0);
        JSONArray categories = new JSONArray();
        boolean known = categoryId == 0;
        for (Object o : catalog.getJSONArray("categories")) {
            JSONObject c = (JSONObject) o;
            known |= c.getIntValue("id") == categoryId;
            categories.add(new JSONObject().fluentPut("categoryId", c.getIntValue("id")).fluentPut("categoryName", c.getString("name")));
        }
        if (!known || status < 0 || status > 2) {
            throw new Fail(NOT_FOUND, "category.notFound", "no category " + categoryId + " with status " + status);
        }
        String[] statuses = {"All", "Serialising", "Completed"};
        JSONArray tags = new JSONArray();
        for (int i = 0; i < statuses.length; i++) {
            tags.add(new JSONObject().fluentPut("tagId", i).fluentPut("tagName", statuses[i]));
        }
        List<JSONObject> found = select(c -> (categoryId == 0 || c.getJSONArray("categories").contains(categoryId))
                && (status == 0 || c.getString("status").equals(status == 1 ? "serialising" : "completed")), intOf(p, "sort", 0));
        return page(found, p, "mangas", base).fluentPut("categorys", categories).fluentPut("tags", tags)
                .fluentPut("version", catalog.getJSONObject("startUp").getString("version"));
    }

    // ---- search

    /** SearchHotKeyBean: the keywords searched most (with the data set's counts to begin with). */
    JSONObject hotKeys() {
        List<String> keys = keywordCounts.entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
                .limit(10).map(Map.Entry::getKey).collect(Collectors.toList());
        return new JSONObject().fluentPut("version", Integer.toHexString(keys.hashCode())).fluentPut("hotKeys", keys);
    }

    static boolean has(String text, String word) {
        return text.toLowerCase().contains(word);
    }

    /** SearchKeywordBean: comics whose name or author holds the keyword, the match marked in mangaNameHtml. */
    JSONObject keywordMatch(JSONObject p) {
        String word = need(p, "keywords").trim().toLowerCase();
        JSONArray items = new JSONArray();
        for (JSONObject c : select(c -> has(c.getString("name"), word) || has(c.getString("author"), word), 1)) {
            String name = c.getString("name");
            int at = name.toLowerCase().indexOf(word);
            String html = at < 0 ? name : name.substring(0, at) + "<font color='#FF6A00'>"
                    + name.substring(at, at + word.length()) + "</font>" + name.substring(at + word.length());
            items.add(new JSONObject().fluentPut("mangaId", c.getIntValue("id")).fluentPut("mangaName", name)
                    .fluentPut("mangaNameHtml", html).fluentPut("mangaAuthor", c.getString("author"))
                    .fluentPut("mangaIsOver", "completed".equals(c.getString("status")) ? 1 : 0).fluentPut("mangaSectionType", 0));
        }
        return new JSONObject().fluentPut("items", items.size() > 10 ? new JSONArray(items.subList(0, 10)) : items);
    }

    /** SearchMangaBean: one page of the comics matching the keyword by name, author, category or description. */
    JSONObject searchManga(JSONObject p, String base) {
        String word = need(p, "keywords").trim().toLowerCase();
        List<JSONObject> found = select(c -> has(c.getString("name"), word) || has(c.getString("author"), word)
                || has(categoryNames(c), word) || has(c.getString("description"), word), 1);
        found.sort(Comparator.comparing((JSONObject c) -> !has(c.getString("name"), word)));
        if (!found.isEmpty()) {
            keywordCounts.merge(word, 1, Integer::sum);
        }
        JSONObject page = page(found, p, "result", base);
        return new JSONObject().fluentPut("total", page.get("total")).fluentPut("result", page.get("result"));
    }

    // ---- images

    /** /img/cover/ID.png, or /img/MANGA/CHAPTER/PAGE.png: a plain PNG of the comic's colour, lighter page by page. */
    private byte[] image(String path) throws IOException {
        String[] parts = path.substring("/img/".length()).replace(".png", "").split("/");
        try {
            if (parts[0].equals("avatar") && parts.length == 2) {
                return ((AccountEndpoints) areas.stream().filter(a -> a instanceof AccountEndpoints).findFirst().get()).avatar(Integer.parseInt(parts[1]));
            }
            JSONObject comic = comics.get(Integer.parseInt(parts[parts.length == 2 ? 1 : 0]));
            if (comic == null || !(parts.length == 2 && parts[0].equals("cover") || parts.length == 3)) {
                return null;
            }
            Color color = Color.decode(comic.getString("coverColor"));
            int width = 90;
            int height = 120;
            if (parts.length == 3) {
                int pages = comic.getJSONArray("chapters").getJSONObject(chapterIndex(comic, Integer.parseInt(parts[1])))
                        .getIntValue("pages");
                int page = Integer.parseInt(parts[2]);
                if (page < 1 || page > pages) {
                    return null;
                }
                float share = (float) page / (pages + 1);
                color = new Color((int) (color.getRed() + (255 - color.getRed()) * share),
                        (int) (color.getGreen() + (255 - color.getGreen()) * share),
                        (int) (color.getBlue() + (255 - color.getBlue()) * share));
                width = 120;
                height = 180;
            }
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(color);
            g.fillRect(0, 0, width, height);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (NumberFormatException | Fail e) {
            return null;
        }
    }

    // ---- request parts

    /** The query parameters, then the body's (a JSON object or a form). */
    static JSONObject params(HttpExchange ex) throws IOException {
        JSONObject p = new JSONObject();
        decodeForm(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            p.putAll(JSON.parseObject(body));
        } else {
            decodeForm(body, p);
        }
        return p;
    }

    static void decodeForm(String form, JSONObject into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static String need(JSONObject p, String key) {
        String value = p.getString(key);
        if (value == null || value.trim().isEmpty()) {
            throw new Fail(MISSING_PARAM, "param.missing", key + " is required");
        }
        return value;
    }

    /** The whole number under key; fallback when it is missing or empty, an error when it is not a number. */
    static long number(JSONObject p, String key, long fallback) {
        String value = p.getString(key);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new Fail(MISSING_PARAM, "param.bad", key + " is not a whole number: " + value);
        }
    }

    static int intOf(JSONObject p, String key, int fallback) {
        long value = number(p, key, fallback);
        if (value != (int) value) {
            throw new Fail(MISSING_PARAM, "param.bad", key + " is out of range: " + value);
        }
        return (int) value;
    }

    /** A list sent as a JSON array, or as the text of one. */
    static JSONArray list(JSONObject p, String key) {
        Object value = p.get(key);
        if (value instanceof String && ((String) value).trim().startsWith("[")) {
            return JSON.parseArray((String) value);
        }
        return value instanceof JSONArray ? (JSONArray) value : null;
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }
}
