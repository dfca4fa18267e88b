package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The account area's endpoints, kept for as long as the server runs: profiles (nickname, head
 * image), bound emails, passwords (set, changed: the old one then fails and the account's tokens
 * end), links to Facebook / Twitter accounts and signing in through them, the merge of a guest's
 * favourites and history into an account, comments with their replies and likes, the messages
 * those make for the comment's author, and system notices (listed, read, marked read, deleted).
 * The readers of data/accounts.json and their comments are there from the start.
 * Values the app sends encrypted (CipherUtils under its parameter key) are decrypted here.
 */
class AccountEndpoints implements MangaServer.Endpoints {

    private static final String PARAM_KEY = "<PARAM_KEY>";

    private final MangaServer server;
    private final Map<Integer, Profile> profiles = new HashMap<>();
    /** "bindType:bindId" of each linked outside account, to its user. */
    private final Map<String, MangaServer.User> links = new HashMap<>();
    private final Map<Integer, Comment> comments = new LinkedHashMap<>();
    private final Map<Integer, List<Notice>> notices = new HashMap<>();
    private final Map<Integer, List<Message>> messages = new HashMap<>();
    private int lastId;

    /** What the account area keeps about one user beyond MangaServer.User. */
    static class Profile {
        String nickname;
        String headimageUrl = "";
        byte[] headimage;
        /** bindType (6 Facebook, 11 Twitter) to the linked id and name. */
        final Map<Integer, String[]> linked = new HashMap<>();
    }

    static class Comment {
        int id;
        int userId;
        int mangaId;
        int chapterId;
        /** The comment replied to; 0 for a comment on a comic. */
        int parentId;
        String content;
        String time;
        final List<Integer> likes = new ArrayList<>();
    }

    static class Notice {
        long id;
        String title;
        String content;
        String time;
        boolean read;
    }

    /** A reply to (like = false) or a like of (like = true) one of the user's comments. */
    static class Message {
        int id;
        boolean like;
        int fromUserId;
        int commentId;
        int replyId;
        String time;
        boolean read;
    }

    AccountEndpoints(MangaServer server) {
        this.server = server;
        load();
    }

    /**
     * The readers of data/accounts.json beside the catalog (email, password, nickname) and their
     * comments on comics, each with the replies and likes of other readers, posted in the file's order.
     */
    void load() {
        JSONObject data;
        try {
            Path file = MangaServer.findData().resolveSibling("accounts.json");
            data = Files.isRegularFile(file) ? JSON.parseObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)) : new JSONObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JSONObject u : all(data, "users").toJavaList(JSONObject.class)) {
            server.register(u);
            profile(server.usersByEmail.get(u.getString("email"))).nickname = u.getString("nickname");
        }
        for (JSONObject c : all(data, "comments").toJavaList(JSONObject.class)) {
            Comment comment = comments.get(postComment(server.usersByEmail.get(c.getString("email")), c).getIntValue("commentId"));
            for (JSONObject r : all(c, "replies").toJavaList(JSONObject.class)) {
                reply(server.usersByEmail.get(r.getString("email")), comment, r.getString("commentContent"));
            }
            for (String email : all(c, "likes").toJavaList(String.class)) {
                praise(server.usersByEmail.get(email), comment, true);
            }
        }
    }

    static JSONArray all(JSONObject o, String key) {
        return o.containsKey(key) ? o.getJSONArray(key) : new JSONArray();
    }

    @Override
    public Object answer(String api, JSONObject p, String token, String base) {
        switch (api) {
            case "user/checkemail":
                return new JSONObject().fluentPut("email", MangaServer.need(p, "email"))
                        .fluentPut("isRegistered", server.usersByEmail.containsKey(MangaServer.need(p, "email").trim().toLowerCase()) ? 1 : 0);
            case "user/getUserInfo":
                return userInfo(server.who(token));
            case "user/modifyUserInfo":
                return modifyUserInfo(server.who(token), p);
            case "user/saveHeadimage":
                return saveHeadimage(server.who(token), p, base);
            case "user/getaccount":
                return account(server.who(token));
            case "user/bindemail":
                return bindEmail(server.who(token), plain(p, "email").trim().toLowerCase());
            case "user/bindPassWord":
                return bindPassword(server.who(token), plain(p, "password"));
            case "user/changePwd":
                return changePassword(server.who(token), plain(p, "oldPassword"), plain(p, "newPassword"));
            case "user/bindAccount":
                return bindAccount(server.who(token), p);
            case "user/unBindAccount":
                return unbindAccount(server.who(token), Integer.parseInt(plain(p, "bindType")));
            case "user/thirdLogin":
                return thirdLogin(p);
            case "user/merge":
                return merge(server.who(token), p);
            case "public/getunreadmessage":
                return unread(server.who(token));
            case "notification/getNotifications":
                return notifications(server.who(token), p);
            case "notification/getNotification":
                return notification(server.who(token), MangaServer.number(p, "id", -1));
            case "notification/markRead":
                return markRead(server.who(token), MangaServer.number(p, "maxId", 0));
            case "notification/removeNotifications":
                return removeNotifications(server.who(token), MangaServer.list(p, "notificationIds"));
            case "public/getcommentmessage":
                return messages(server.who(token), p, false);
            case "public/getlikemessage":
                return messages(server.who(token), p, true);
            case "public/messageread":
                return messageRead(server.who(token), MangaServer.intOf(p, "commentId", 0), MangaServer.intOf(p, "likeCommentId", 0));
            case "public/getmessagecontentstatus":
                return new JSONObject().fluentPut("status", comments.containsKey(MangaServer.intOf(p, "itemId", -1)) ? 1 : 0);
            case "manga/comment":
                return postComment(server.who(token), p);
            case "manga/getMyComment":
                return myComments(server.who(token), p, base);
            case "manga/getCommentDetail":
                return commentDetail(server.who(token), comment(p), base);
            case "manga/deleteComment":
                return deleteComment(server.who(token), comment(p));
            case "manga/replyComment":
                return reply(server.who(token), comment(p), MangaServer.need(p, "commentContent"));
            case "manga/praiseComment":
                return praise(server.who(token), comment(p), true);
            case "manga/cancelCommentPraise":
                return praise(server.who(token), comment(p), false);
            default:
                return null;
        }
    }

    // ---- users

    /** The value under key, decrypted when the app sent it encrypted. */
    static String plain(JSONObject p, String key) {
        String value = MangaServer.need(p, key);
        try {
            byte[] secret = Arrays.copyOf(MessageDigest.getInstance("MD5").digest(PARAM_KEY.getBytes(StandardCharsets.UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret, "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return value;
        }
    }

    Profile profile(MangaServer.User user) {
        return profiles.computeIfAbsent(user.id, id -> {
            Profile profile = new Profile();
            profile.nickname = user.email != null ? user.email.substring(0, user.email.indexOf('@')) : "Guest " + id;
            return profile;
        });
    }

    MangaServer.User user(int id) {
        for (MangaServer.User user : server.usersByToken.values()) {
            if (user.id == id) {
                return user;
            }
        }
        for (MangaServer.User user : server.usersByEmail.values()) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static JSONObject done(String message) {
        return new JSONObject().fluentPut("status", 1).fluentPut("message", message);
    }

    JSONObject userInfo(MangaServer.User user) {
        Profile profile = profile(user);
        return new JSONObject().fluentPut("userId", user.id)
                .fluentPut("userName", user.email != null ? user.email : "guest" + user.id)
                .fluentPut("nickname", profile.nickname).fluentPut("headimageUrl", profile.headimageUrl)
                .fluentPut("email", user.email).fluentPut("adVip", new JSONObject().fluentPut("active", 0).fluentPut("expires", ""));
    }

    JSONObject modifyUserInfo(MangaServer.User user, JSONObject p) {
        String nickname = MangaServer.need(p, "nickname").trim();
        Profile profile = profile(user);
        profile.nickname = nickname;
        if (p.getString("headimageUrl") != null) {
            profile.headimageUrl = p.getString("headimageUrl");
        }
        return done("saved");
    }

    JSONObject saveHeadimage(MangaServer.User user, JSONObject p, String base) {
        Profile profile = profile(user);
        try {
            profile.headimage = Base64.getDecoder().decode(MangaServer.need(p, "headimage"));
        } catch (IllegalArgumentException e) {
            throw new MangaServer.Fail(MangaServer.MISSING_PARAM, "param.bad", "headimage is not Base64");
        }
        profile.headimageUrl = base + "img/avatar/" + user.id + ".png";
        System.out.println("  (server: user " + user.id + "'s head image saved, " + profile.headimage.length + " bytes, at " + profile.headimageUrl + ")");
        return new JSONObject().fluentPut("userId", user.id).fluentPut("headimageUrl", profile.headimageUrl)
                .fluentPut("message", "saved");
    }

    /** The head image a user saved (img/avatar/ID.png), or null. */
    byte[] avatar(int userId) {
        Profile profile = profiles.get(userId);
        return profile != null ? profile.headimage : null;
    }

    JSONObject account(MangaServer.User user) {
        Profile profile = profile(user);
        String[] fb = profile.linked.get(6);
        String[] tw = profile.linked.get(11);
        return new JSONObject().fluentPut("email", user.email).fluentPut("isHasEmail", user.email != null ? 1 : 0)
                .fluentPut("isHasPassword", user.password != null ? 1 : 0)
                .fluentPut("isBindFb", fb != null ? 1 : 0).fluentPut("fbName", fb != null ? fb[1] : "")
                .fluentPut("isBindTw", tw != null ? 1 : 0).fluentPut("twName", tw != null ? tw[1] : "");
    }

    JSONObject bindEmail(MangaServer.User user, String email) {
        if (!email.contains("@")) {
            throw new MangaServer.Fail(MangaServer.MISSING_PARAM, "user.bindemail.badEmail", "not an email address: " + email);
        }
        MangaServer.User owner = server.usersByEmail.get(email);
        if (owner != null && owner != user) {
            throw new MangaServer.Fail(MangaServer.TAKEN, "user.bindemail.emailTaken", "this email belongs to another account");
        }
        if (user.email != null) {
            server.usersByEmail.remove(user.email);
        }
        user.email = email;
        server.usersByEmail.put(email, user);
        notice(user.id, "Email bound", "Your account is now bound to " + email + ".");
        return done("email bound");
    }

    JSONObject bindPassword(MangaServer.User user, String password) {
        if (user.email == null) {
            throw new MangaServer.Fail(MangaServer.MISSING_PARAM, "user.bindPassWord.noEmail", "bind an email first");
        }
        if (user.password != null) {
            throw new MangaServer.Fail(MangaServer.TAKEN, "user.bindPassWord.hasPassword", "the account already has a password");
        }
        user.password = password;
        return done("password set");
    }

    /** Checks the old password, sets the new one and ends every session of the account. */
    JSONObject changePassword(MangaServer.User user, String oldPassword, String newPassword) {
        if (user.password == null || !user.password.equals(oldPassword)) {
            throw new MangaServer.Fail(MangaServer.WRONG_PASSWORD, "user.changePwd.wrongPassword", "the current password is wrong");
        }
        user.password = newPassword;
        server.usersByToken.values().removeIf(u -> u == user);
        notice(user.id, "Password changed", "Your password was changed.");
        return done("password changed");
    }

    JSONObject bindAccount(MangaServer.User user, JSONObject p) {
        int type = Integer.parseInt(plain(p, "bindType"));
        String id = plain(p, "bindId");
        MangaServer.User owner = links.get(type + ":" + id);
        if (owner != null && owner != user) {
            throw new MangaServer.Fail(MangaServer.TAKEN, "user.bindAccount.taken", "this account is linked to another user");
        }
        links.put(type + ":" + id, user);
        profile(user).linked.put(type, new String[]{id, p.containsKey("bindName") ? plain(p, "bindName") : ""});
        return new JSONObject().fluentPut("userId", user.id).fluentPut("bindId", id);
    }

    JSONObject unbindAccount(MangaServer.User user, int type) {
        String[] linked = profile(user).linked.remove(type);
        if (linked != null) {
            links.remove(type + ":" + linked[0]);
        }
        return new JSONObject().fluentPut("success", linked != null).fluentPut("message", linked != null ? "unlinked" : "not linked");
    }

    /** Signs in the user linked to the outside account, making one for a new link. */
    JSONObject thirdLogin(JSONObject p) {
        int type = Integer.parseInt(plain(p, "bindType"));
        String id = plain(p, "bindId");
        MangaServer.User user = links.get(type + ":" + id);
        if (user == null) {
            user = server.newUser();
            links.put(type + ":" + id, user);
            Profile profile = profile(user);
            profile.nickname = p.containsKey("bindName") ? plain(p, "bindName") : "User " + user.id;
            profile.linked.put(type, new String[]{id, profile.nickname});
        }
        return new JSONObject().fluentPut("userId", user.id).fluentPut("userName", user.email != null ? user.email : "user" + user.id)
                .fluentPut("nickName", profile(user).nickname).fluentPut("userType", 1).fluentPut("authorityType", 0)
                .fluentPut("userHeadimageUrl", profile(user).headimageUrl).fluentPut("tokenResult", server.issueToken(user));
    }

    /** Moves the guest's favourites and history (the newer of two marks wins) to the signed-in user. */
    JSONObject merge(MangaServer.User user, JSONObject p) {
        int fromId = MangaServer.intOf(p, "fromUserId", -1);
        int toId = MangaServer.intOf(p, "toUserId", -1);
        MangaServer.User from = user(fromId);
        boolean allowed = toId == user.id && from != null && from != user && from.email == null;
        if (allowed) {
            from.collects.forEach((id, mark) -> user.collects.merge(id, mark, (a, b) -> a.stamp >= b.stamp ? a : b));
            from.history.forEach((id, mark) -> user.history.merge(id, mark, (a, b) -> a.stamp >= b.stamp ? a : b));
        }
        return new JSONObject().fluentPut("fromUserId", fromId).fluentPut("toUserId", toId)
                .fluentPut("isAllowMerge", allowed ? 1 : 0).fluentPut("message", allowed ? "imported" : "nothing to import");
    }

    // ---- notices and messages

    /** A new system notice for the user; a new user first gets a welcome. */
    void notice(int userId, String title, String content) {
        Notice notice = new Notice();
        notice.id = ++lastId;
        notice.title = title;
        notice.content = content;
        notice.time = now();
        notices(userId).add(0, notice);
    }

    List<Notice> notices(int userId) {
        return notices.computeIfAbsent(userId, id -> {
            List<Notice> list = new ArrayList<>();
            Notice welcome = new Notice();
            welcome.id = ++lastId;
            welcome.title = "Welcome";
            welcome.content = "<p>Welcome to MangaZone. Your favourites and reading history follow your account.</p>";
            welcome.time = now();
            list.add(welcome);
            return list;
        });
    }

    JSONObject unread(MangaServer.User user) {
        long notifications = notices(user.id).stream().filter(n -> !n.read).count();
        List<Message> mine = messages.getOrDefault(user.id, new ArrayList<>());
        return new JSONObject().fluentPut("notifycationCount", notifications)
                .fluentPut("commentCount", mine.stream().filter(m -> !m.like && !m.read).count())
                .fluentPut("likeCommentCount", mine.stream().filter(m -> m.like && !m.read).count());
    }

    /** The notices older than maxId (0: from the newest), at most limit of them. */
    JSONObject notifications(MangaServer.User user, JSONObject p) {
        long maxId = MangaServer.number(p, "maxId", 0);
        int limit = MangaServer.intOf(p, "limit", 10);
        JSONArray list = new JSONArray();
        for (Notice notice : notices(user.id)) {
            if ((maxId <= 0 || notice.id < maxId) && list.size() < limit) {
                list.add(new JSONObject().fluentPut("id", notice.id).fluentPut("title", notice.title)
                        .fluentPut("description", notice.content.replaceAll("<[^>]*>", "")).fluentPut("createTime", notice.time)
                        .fluentPut("isRead", notice.read ? 1 : 0));
            }
        }
        return new JSONObject().fluentPut("notifications", list);
    }

    JSONObject notification(MangaServer.User user, long id) {
        for (Notice notice : notices(user.id)) {
            if (notice.id == id) {
                notice.read = true;
                return new JSONObject().fluentPut("title", notice.title).fluentPut("richContent", notice.content)
                        .fluentPut("createTime", notice.time);
            }
        }
        throw new MangaServer.Fail(MangaServer.NOT_FOUND, "notification.notFound", "no notice " + id);
    }

    /** Marks read every notice up to maxId, the newest the user has seen. */
    JSONObject markRead(MangaServer.User user, long maxId) {
        int count = 0;
        for (Notice notice : notices(user.id)) {
            if (notice.id <= maxId && !notice.read) {
                notice.read = true;
                count++;
            }
        }
        return new JSONObject().fluentPut("count", count);
    }

    JSONObject removeNotifications(MangaServer.User user, JSONArray ids) {
        if (ids == null || ids.isEmpty()) {
            throw new MangaServer.Fail(MangaServer.MISSING_PARAM, "param.missing", "notificationIds is required");
        }
        List<Long> wanted = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            wanted.add(ids.getLongValue(i));
        }
        boolean removed = false;
        for (Iterator<Notice> it = notices(user.id).iterator(); it.hasNext(); ) {
            if (wanted.contains(it.next().id)) {
                it.remove();
                removed = true;
            }
        }
        return new JSONObject().fluentPut("ok", removed);
    }

    /** Replies (or likes) of the user's comments older than startid (0: from the newest). */
    JSONObject messages(MangaServer.User user, JSONObject p, boolean like) {
        int startId = MangaServer.intOf(p, "startid", 0);
        int limit = MangaServer.intOf(p, "limit", 10);
        JSONArray list = new JSONArray();
        for (Message m : messages.getOrDefault(user.id, new ArrayList<>())) {
            if (m.like != like || (startId > 0 && m.id >= startId) || list.size() >= limit) {
                continue;
            }
            MangaServer.User from = user(m.fromUserId);
            Comment comment = comments.get(m.commentId);
            Comment reply = comments.get(m.replyId);
            JSONObject item = new JSONObject().fluentPut("id", m.id).fluentPut("commentId", m.commentId)
                    .fluentPut("userId", m.fromUserId).fluentPut("userName", from == null ? "" : profile(from).nickname)
                    .fluentPut("userHeadimageUrl", from == null ? "" : profile(from).headimageUrl)
                    .fluentPut("commentContent", comment == null ? "" : comment.content)
                    .fluentPut("time", m.time);
            if (!like) {
                item.fluentPut("replycommentId", m.replyId).fluentPut("replyContent", reply == null ? "" : reply.content);
            }
            list.add(item);
        }
        return new JSONObject().fluentPut("messages", list);
    }

    /** Marks read the reply messages up to commentId and the like messages up to likeCommentId. */
    JSONObject messageRead(MangaServer.User user, int commentId, int likeCommentId) {
        for (Message m : messages.getOrDefault(user.id, new ArrayList<>())) {
            if (m.id <= (m.like ? likeCommentId : commentId)) {
                m.read = true;
            }
        }
        return new JSONObject().fluentPut("status", 1);
    }

    void message(Comment comment, int fromUserId, int replyId, boolean like) {
        if (comment.userId == fromUserId) {
            return;
        }
        Message m = new Message();
        m.id = ++lastId;
        m.like = like;
        m.fromUserId = fromUserId;
        m.commentId = comment.id;
        m.replyId = replyId;
        m.time = now();
        messages.computeIfAbsent(comment.userId, id -> new ArrayList<>()).add(0, m);
    }

    // ---- comments

    Comment comment(JSONObject p) {
        int id = MangaServer.intOf(p, "commentId", -1);
        Comment comment = comments.get(id);
        if (comment == null) {
            throw new MangaServer.Fail(MangaServer.NOT_FOUND, "comment.notFound", "no comment " + id);
        }
        return comment;
    }

    JSONObject postComment(MangaServer.User user, JSONObject p) {
        JSONObject comic = server.comic(p, "mangaId");
        Comment comment = new Comment();
        comment.id = ++lastId;
        comment.userId = user.id;
        comment.mangaId = comic.getIntValue("id");
        comment.chapterId = MangaServer.intOf(p, "chapterId", 0);
        comment.content = MangaServer.need(p, "commentContent");
        comment.time = now();
        comments.put(comment.id, comment);
        return done("posted").fluentPut("commentId", comment.id);
    }

    JSONObject myComments(MangaServer.User user, JSONObject p, String base) {
        int start = MangaServer.intOf(p, "start", 0);
        int limit = MangaServer.intOf(p, "limit", 20);
        List<Comment> mine = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.userId == user.id && c.parentId == 0) {
                mine.add(0, c);
            }
        }
        JSONArray list = new JSONArray();
        for (int i = start; i < mine.size() && i < start + limit; i++) {
            Comment c = mine.get(i);
            JSONObject comic = server.comics.get(c.mangaId);
            list.add(commentJson(c).fluentPut("mangaInfo", comic == null ? "" : comic.getString("name")));
        }
        return new JSONObject().fluentPut("comments", list).fluentPut("endId", list.isEmpty() ? 0 : mine.get(Math.min(start + limit, mine.size()) - 1).id);
    }

    JSONObject commentJson(Comment c) {
        MangaServer.User author = user(c.userId);
        return new JSONObject().fluentPut("commentId", c.id).fluentPut("commentContent", c.content).fluentPut("commentTime", c.time)
                .fluentPut("userId", c.userId).fluentPut("userName", author == null ? "" : profile(author).nickname)
                .fluentPut("userHeadimageUrl", author == null ? "" : profile(author).headimageUrl)
                .fluentPut("commentHots", c.likes.size()).fluentPut("replyCount", replies(c).size());
    }

    List<Comment> replies(Comment parent) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) {
            if (c.parentId == parent.id) {
                list.add(c);
            }
        }
        return list;
    }

    JSONObject commentDetail(MangaServer.User user, Comment c, String base) {
        JSONArray manga = new JSONArray();
        JSONObject comic = server.comics.get(c.mangaId);
        if (comic != null) {
            JSONObject summary = server.summary(comic, base);
            manga.add(new JSONObject().fluentPut("mangaId", c.mangaId).fluentPut("mangaName", comic.getString("name"))
                    .fluentPut("mangaAuthor", comic.getString("author")).fluentPut("mangaPicUrl", summary.getString("mangaCoverimageUrl"))
                    .fluentPut("chapterId", c.chapterId).fluentPut("chapterName", c.chapterId > 0 ? MangaServer.chapterName(comic, c.chapterId) : ""));
        }
        JSONArray replies = new JSONArray();
        for (Comment r : replies(c)) {
            replies.add(commentJson(r).fluentPut("isPraise", r.likes.contains(user.id) ? 1 : 0));
        }
        return new JSONObject().fluentPut("comment", new JSONArray().fluentAdd(commentJson(c).fluentPut("isPraise", c.likes.contains(user.id) ? 1 : 0)))
                .fluentPut("manga", manga).fluentPut("replyComments", replies);
    }

    JSONObject deleteComment(MangaServer.User user, Comment c) {
        if (c.userId != user.id) {
            throw new MangaServer.Fail(MangaServer.NOT_FOUND, "comment.notYours", "only the author can delete a comment");
        }
        comments.remove(c.id);
        comments.values().removeIf(r -> r.parentId == c.id);
        return done("deleted");
    }

    JSONObject reply(MangaServer.User user, Comment parent, String content) {
        Comment reply = new Comment();
        reply.id = ++lastId;
        reply.userId = user.id;
        reply.mangaId = parent.mangaId;
        reply.chapterId = parent.chapterId;
        reply.parentId = parent.id;
        reply.content = content;
        reply.time = now();
        comments.put(reply.id, reply);
        message(parent, user.id, reply.id, false);
        return done("replied").fluentPut("commentId", reply.id);
    }

    JSONObject praise(MangaServer.User user, Comment c, boolean like) {
        if (like && !c.likes.contains(user.id)) {
            c.likes.add(user.id);
            message(c, user.id, 0, true);
        } else if (!like) {
            c.likes.remove((Integer) user.id);
        }
        return done(like ? "liked" : "unliked").fluentPut("commentHots", c.likes.size());
    }
}
