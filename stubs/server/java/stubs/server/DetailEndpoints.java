package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The comic detail's endpoints beyond getDetail / getSections (whose paid chapters markPaid marks): manga/mangaGrade (a user's grade of
 * a comic, kept per user; the comic's score becomes the mean of the data set's score and the
 * grades given), manga/getMangaPromotion (the comic's promotion, from data/detail.json) and
 * manga/getMangaHideDetail (why a comic is hidden).
 */
class DetailEndpoints implements MangaServer.Endpoints {

    private final MangaServer server;
    private final JSONObject data;
    /** Comic id to (user id to grade). */
    private final Map<Integer, Map<Integer, Integer>> grades = new HashMap<>();
    /** Comic id to the score the data set gives it. */
    private final Map<Integer, Double> baseScores = new HashMap<>();

    DetailEndpoints(MangaServer server) {
        this.server = server;
        try {
            Path file = MangaServer.findData().resolveSibling("detail.json");
            data = Files.isRegularFile(file) ? JSON.parseObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)) : new JSONObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Object answer(String api, JSONObject p, String token, String base) {
        switch (api) {
            case "manga/mangaGrade":
                return grade(p, token);
            case "manga/getMangaPromotion":
                return promotion(p);
            case "manga/getMangaHideDetail":
                return hideDetail(p);
            default:
                return null;
        }
    }

    /**
     * manga/getDetail and getSections as the user sees them: each chapter with a price in the pay
     * area's data is marked isMustPay 1, and so is the comic; payedList holds (chapter id to 1) the
     * ones the user bought.
     */
    static JSONObject markPaid(MangaServer server, String token, JSONObject p, JSONObject bean) {
        int mangaId = server.comic(p, "mangaId").getIntValue("id");
        MangaServer.User user = token == null ? null : server.usersByToken.get(token);
        for (MangaServer.Endpoints area : server.areas) {
            if (area instanceof PayEndpoints) {
                PayEndpoints pay = (PayEndpoints) area;
                JSONObject payed = new JSONObject();
                for (Object o : bean.getJSONArray("mangaWords")) {
                    JSONObject chapter = (JSONObject) o;
                    int id = chapter.getIntValue("sectionId");
                    if (pay.price(mangaId, id) != null) {
                        chapter.put("isMustPay", 1);
                        bean.put("isMustPay", 1);
                        if (!pay.locked(user, mangaId, id)) {
                            payed.put(String.valueOf(id), 1);
                        }
                    }
                }
                bean.put("payedList", payed);
            }
        }
        return bean;
    }

    /** MDGradeBean: "mangaGrade" 1..10 from a signed-in or anonymous user; a second grade replaces the first. */
    JSONObject grade(JSONObject p, String token) {
        MangaServer.User user = server.who(token);
        JSONObject comic = server.comic(p, "mangaId");
        int grade = MangaServer.intOf(p, "mangaGrade", -1);
        if (grade < 1 || grade > 10) {
            throw new MangaServer.Fail(MangaServer.MISSING_PARAM, "param.bad", "mangaGrade must be 1 to 10");
        }
        int id = comic.getIntValue("id");
        double baseScore = baseScores.computeIfAbsent(id, k -> comic.getDoubleValue("score"));
        Map<Integer, Integer> given = grades.computeIfAbsent(id, k -> new HashMap<>());
        given.put(user.id, grade);
        double sum = baseScore;
        for (int g : given.values()) {
            sum += g;
        }
        comic.put("score", String.format(Locale.ROOT, "%.1f", sum / (given.size() + 1)));
        return new JSONObject().fluentPut("status", 1).fluentPut("msg", "Thanks for rating!");
    }

    /** GetMangaPromotionBean; a comic without a promotion has time type 0 (none shown). */
    JSONObject promotion(JSONObject p) {
        JSONObject comic = server.comic(p, "mangaId");
        JSONObject promotions = data.getJSONObject("promotions");
        JSONObject promotion = promotions == null ? null : promotions.getJSONObject(comic.getString("id"));
        return promotion != null ? (JSONObject) promotion.clone()
                : new JSONObject().fluentPut("showPromotionTimeType", 0).fluentPut("promotionDescription", "")
                .fluentPut("promotionEndTime", "");
    }

    /** The comic's name and the reason it is hidden (empty when it is not). */
    JSONObject hideDetail(JSONObject p) {
        JSONObject comic = server.comic(p, "mangaId");
        JSONObject reasons = data.getJSONObject("hideReasons");
        String reason = reasons == null ? null : reasons.getString(comic.getString("id"));
        return new JSONObject().fluentPut("mangaId", comic.getIntValue("id")).fluentPut("mangaName", comic.getString("name"))
                .fluentPut("mangaHideReason", reason == null ? "" : reason);
    }
}
