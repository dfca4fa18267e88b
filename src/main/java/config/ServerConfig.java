/*
 * Holds the app's service base addresses as mutable statics, filled when the class initializes and
 * again whenever reloadAll runs. For ads, log and manga a non-empty set_ override key wins, then
 * the plain key if not blank, then a built-in default; notice, pay and sub-account read one key
 * with a default. The api address uses its default when MyApplication.getInstance() is null.
 * Readers see whatever the last load assigned.
 */
package config;

import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.utils.StringUtils;

import app.store.AppConfig2;

public class ServerConfig {

    public final static char[] KEY_CHARS = {'0', '0', '0', '0', '0', '0', '0', '0'};

    public static String apiBaseUrl;
    public static String mangaBaseUrl;
        public static String adsBaseUrl;
    public static String logBaseUrl;
    public static String fallbackBaseUrl;
    public static String noticeUrl;
    public static String subAccountBaseUrl;
    public static String payBaseUrl;
    /**
     * Public and non-final, so these fallbacks can be replaced before a reload picks them up.
     */
    public static String NOTICE_BASE_URL = "http://notice.reader-app.example/";
    public static String SUB_ACCOUNT_BASE_URL = "http://subaccount.reader-app.example/";
    public static String PAY_BASE_URL = "http://pay.reader-app.example/";

    static {
        // Runs on first use of the class, so the fields are filled before any outside read.
        loadApiBaseUrl();
        loadMangaBaseUrl();
        loadAdsBaseUrl();
        loadLogBaseUrl();
        loadNoticeUrl();
        loadSubAccountBaseUrl();
        loadPayBaseUrl();
    }

    public static void loadAdsBaseUrl() {
        if (StringUtils.isEmpty(AppConfig2.getString("set_ads_baseurl_config"))) {
            // E.g. override empty and ads_baseurl_config set: the latter is used; both unset: the
            // built-in default.
            adsBaseUrl = StringUtils.isBlank(AppConfig2.getString("ads_baseurl_config")) ? "http://ads.reader-app.example/" : AppConfig2.getString("ads_baseurl_config");
        } else {
            adsBaseUrl = AppConfig2.getString("set_ads_baseurl_config");
        }
    }

    /**
     * Fields do not refresh on their own; call this after AppConfig2 values change to rerun every
     * loader in the startup order.
     */
    public static void reloadAll() {
        loadApiBaseUrl();
        loadMangaBaseUrl();
        loadAdsBaseUrl();
        loadLogBaseUrl();
        loadNoticeUrl();
        loadSubAccountBaseUrl();
        loadPayBaseUrl();
    }

    public static void loadApiBaseUrl() {
        MyApplication application = MyApplication.getInstance();
        if (application != null) {
            // A blank config value still yields the default, even with the application present.
            apiBaseUrl = !StringUtils.isBlank(AppConfig2.getString("base_url_config")) ? AppConfig2.getString("base_url_config") : "http://comicapi.reader-app.example/";
        } else {
            apiBaseUrl = "http://comicapi.reader-app.example/";
        }
    }

    public static void loadLogBaseUrl() {
        if (StringUtils.isEmpty(AppConfig2.getString("set_log_baseurl_config"))) {
            logBaseUrl = StringUtils.isBlank(AppConfig2.getString("log_baseurl_config")) ? "http://logcenter.reader-app.example/" : AppConfig2.getString("log_baseurl_config");
        } else {
            logBaseUrl = AppConfig2.getString("set_log_baseurl_config");
        }
    }


    public static void loadMangaBaseUrl() {
        if (StringUtils.isEmpty(AppConfig2.getString("set_manga_baseurl_config"))) {
            mangaBaseUrl = StringUtils.isBlank(AppConfig2.getString("manga_baseurl_config")) ? "http://comicapi.reader-app.example/" : AppConfig2.getString("manga_baseurl_config");
        } else {
            mangaBaseUrl = AppConfig2.getString("set_manga_baseurl_config");
        }
    }


    public static void loadNoticeUrl() {
        if (StringUtils.isEmpty(AppConfig2.getString("notice_url"))) {
            // The same key is read in both branches; NOTICE_BASE_URL is its only fallback.
            noticeUrl = StringUtils.isBlank(AppConfig2.getString("notice_url")) ? NOTICE_BASE_URL : AppConfig2.getString("notice_url");
        } else {
            noticeUrl = AppConfig2.getString("notice_url");
        }
    }

    public static void loadPayBaseUrl() {
        if (StringUtils.isEmpty(AppConfig2.getString("pay_baseurl_config"))) {
            payBaseUrl = StringUtils.isBlank(AppConfig2.getString("pay_baseurl_config")) ? PAY_BASE_URL : AppConfig2.getString("pay_baseurl_config");
        } else {
            payBaseUrl = AppConfig2.getString("pay_baseurl_config");
        }
    }

    public static void loadSubAccountBaseUrl() {
        if (StringUtils.isEmpty(AppConfig2.getString("sub_account_baseurl_config"))) {
            subAccountBaseUrl = StringUtils.isBlank(AppConfig2.getString("sub_account_baseurl_config")) ? SUB_ACCOUNT_BASE_URL : AppConfig2.getString("sub_account_baseurl_config");
        } else {
            subAccountBaseUrl = AppConfig2.getString("sub_account_baseurl_config");
        }
    }

}
