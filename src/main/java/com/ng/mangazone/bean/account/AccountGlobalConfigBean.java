/*
 * Groups app-wide configuration into one serializable object with one holder per area: pay, ad,
 * opinion texts, manga pay, manga bookmark display, a shared GlobalConfig, ios and log settings.
 * Each holder is a plain bag of int switches and strings, reached through the outer getters, which
 * return null for any area never set. The nested holders are inner classes, not static, so each
 * instance is bound to an enclosing AccountGlobalConfigBean, and serializing a holder also writes
 * that enclosing object.
 */
package com.ng.mangazone.bean.account;

import com.ng.mangazone.bean.read.GlobalConfig;

import java.io.Serializable;

/**
 * Name: AccountGlobalConfigBean
 * Description: 全局配置bean
 */

public class AccountGlobalConfigBean implements Serializable {


    /**
     * Versions the outer class only; each nested holder declares its own serialVersionUID and is
     * checked separately when deserialized.
     */
    private static final long serialVersionUID = -571937227851657207L;

    /**
     * 支付相关
     */
    private PayConfig payConfig;


    /**
     * 广告相关
     */
    private AdConfig adConfig;


    /**
     * 意见相关
     */
    private OpinionConfig opinionConfig;


    /**
     * 自动支付相关
     */
    private MangaPayConfig mangaPayConfig;


    /**
     * 漫画相关
     */
    private MangaConfig mangaConfig;


    /**
     * 全局配置相关
     */
    private GlobalConfig globalConfig;


    /**
     * IOS相关
     */
    private IosConfig iosConfig;


    /**
     * 日志打印
     */
    private LogConfig logConfig;


    /**
     * Holds seven text entries, all null until set. As an inner class it can only be built through
     * an existing outer instance, as in config.new OpinionConfig().
     */
    public class OpinionConfig implements Serializable {
        private static final long serialVersionUID = 1604059560752854568L;
        /**
         * 关于我们
         */
        private String aboutUs;
        /**
         * 免责声明
         */
        private String disclaimer;
        /**
         * 联系我们
         */
        private String feedBack;

        /**
         * 隐私政策
         */
        private String privacyPolicy;


        /**
         * 阅读引导
         */
        private String readTips;

        /**
         * 标签提醒
         */
        private String sign;

        /**
         * 团队
         */
        private String team;

        /**
         * Returns the stored string as given; nothing here checks for null or empty text.
         */
        public String getAboutUs() {
            return aboutUs;
        }

        public String getDisclaimer() {
            return disclaimer;
        }

        public String getFeedBack() {
            return feedBack;
        }

        public String getPrivacyPolicy() {
            return privacyPolicy;
        }

        public String getReadTips() {
            return readTips;
        }

        public String getSign() {
            return sign;
        }

        public String getTeam() {
            return team;
        }

        public void setAboutUs(String aboutUs) {
            this.aboutUs = aboutUs;
        }

        public void setDisclaimer(String disclaimer) {
            this.disclaimer = disclaimer;
        }

        public void setFeedBack(String feedBack) {
            this.feedBack = feedBack;
        }

        public void setPrivacyPolicy(String privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
        }

        public void setReadTips(String readTips) {
            this.readTips = readTips;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTeam(String team) {
            this.team = team;
        }
    }

    /**
     * 漫画相关，阅读器上面显示书签等
     */
    public class MangaConfig implements Serializable {
        /**
         * Both bookmark values are plain ints with no range check, so zero or negative counts and
         * intervals are stored as given.
         */
        private static final long serialVersionUID = 7796288233808208498L;

        /**
         * 展示书签章节数量
         */
        private int showBookMarkChapterCount;
        /**
         * 展示书签时间间隔
         */
        private int showBookMarkInterval;

        /**
         * Returns 0 when the count was never set.
         */
        public int getShowBookMarkChapterCount() {
            return showBookMarkChapterCount;
        }

        public int getShowBookMarkInterval() {
            return showBookMarkInterval;
        }

        public void setShowBookMarkChapterCount(int showBookMarkChapterCount) {
            this.showBookMarkChapterCount = showBookMarkChapterCount;
        }

        public void setShowBookMarkInterval(int showBookMarkInterval) {
            this.showBookMarkInterval = showBookMarkInterval;
        }
    }


    /**
     * 自动支付相关
     */
    public class MangaPayConfig implements Serializable {
        /**
         * Both switches follow the field notes, 0 for off and 1 for on, and read 0, off, until
         * set.
         */
        private static final long serialVersionUID = 5531989121083532082L;

        /**
         * 支付管理
         * 0:关闭
         * 1:开启
         */
        private int enabelPay;
        /**
         * 自动支付确认提示
         * 0:关闭
         * 1:开启
         */
        private int enableAutoPayPrompt;

        /**
         * Returns the stored int unchanged; values other than 0 and 1 pass straight through.
         */
        public int getEnabelPay() {
            return enabelPay;
        }

        public int getEnableAutoPayPrompt() {
            return enableAutoPayPrompt;
        }

        public void setEnabelPay(int enabelPay) {
            this.enabelPay = enabelPay;
        }

        public void setEnableAutoPayPrompt(int enableAutoPayPrompt) {
            this.enableAutoPayPrompt = enableAutoPayPrompt;
        }
    }


    /**
     * IOS相关配置
     */
    public class IosConfig implements Serializable {
        /**
         * AppStoreUrl reads null and EnableLocation reads 0 until their setters run.
         */
        private static final long serialVersionUID = -1162671139620954282L;
        /**
         * App Store Url
         */
        private String AppStoreUrl;
        /**
         * 是否开启定位
         */
        private int EnableLocation;

        public String getAppStoreUrl() {
            return AppStoreUrl;
        }

        public int getEnableLocation() {
            return EnableLocation;
        }

        /**
         * The capitalized field names let these setters assign without a this qualifier.
         */
        public void setAppStoreUrl(String appStoreUrl) {
            AppStoreUrl = appStoreUrl;
        }

        public void setEnableLocation(int enableLocation) {
            EnableLocation = enableLocation;
        }
    }


    /**
     * 日志打印
     */
    public class LogConfig implements Serializable {
        /**
         * An unset LogConfig reads 0 here, which the field note lists as off.
         */
        private static final long serialVersionUID = 29599088747335366L;
        /**
         * 是否开启日志
         * 0:关闭
         * 1:开启
         */
        private int enableLog;

        /**
         * Returns the switch as stored; no mapping to a boolean is done here.
         */
        public int getEnableLog() {
            return enableLog;
        }

        public void setEnableLog(int enableLog) {
            this.enableLog = enableLog;
        }
    }

    /**
     * 广告相关
     */
    public class AdConfig implements Serializable {
        /**
         * Each ad switch uses the 0 off, 1 on convention and reads 0 until set.
         */
        private static final long serialVersionUID = 6583252170249641253L;

        /**
         * 是否开启自有广告
         * 0:关闭
         * 1:开启
         */
        private int isEnableBusinessAd;

        /**
         * 是否开启开屏广告
         * 0:关闭
         * 1:开启
         */
        private int isTimelyLoadStartAd;

        /**
         * Returned unchanged; callers decide how any value other than 0 or 1 is treated.
         */
        public int getIsEnableBusinessAd() {
            return isEnableBusinessAd;
        }

        public int getIsTimelyLoadStartAd() {
            return isTimelyLoadStartAd;
        }

        public void setIsEnableBusinessAd(int isEnableBusinessAd) {
            this.isEnableBusinessAd = isEnableBusinessAd;
        }

        public void setIsTimelyLoadStartAd(int isTimelyLoadStartAd) {
            this.isTimelyLoadStartAd = isTimelyLoadStartAd;
        }
    }

    /**
     * 支付相关
     */
    public class PayConfig implements Serializable {
        /**
         * Mixes int switches, which read 0 until set, with three googlePlugin strings that start
         * as empty strings instead of null.
         */
        private static final long serialVersionUID = 8897661424314502071L;

        /**
         * 是否开启广告换余额功能
         */
        private int enableAdVip;
        /**
         * 是否允许匿名支付
         */
        private int enableAnonymousPay;
        /**
         * 是否允许支付
         */
        private int enablePay;

        /**
         * 是否开启签到
         */
        private int enableSign;
        /**
         * 插件图片地址
         */
        private String googlePluginIcon = "";
        /**
         * 插件包名
         */
        private String googlePluginPackageName = "";
        /**
         * 谷歌action
         */
        private String googlePluginAction = "";


        /**
         * 插件是否来自商店
         */
        private int googlePluginFromStore;

        /**
         * Returns the stored int; like the other switches in this holder it is 0 until its setter
         * runs.
         */
        public int getEnableAdVip() {
            return enableAdVip;
        }

        public int getEnableAnonymousPay() {
            return enableAnonymousPay;
        }

        public int getEnablePay() {
            return enablePay;
        }

        public int getEnableSign() {
            return enableSign;
        }

        /**
         * Because the three googlePlugin strings start empty, these getters return non-null unless
         * a setter was given null.
         */
        public String getGooglePluginAction() {
            return googlePluginAction;
        }

        /**
         * Plain int as stored; this holder gives it no documented value set.
         */
        public int getGooglePluginFromStore() {
            return googlePluginFromStore;
        }

        public String getGooglePluginIcon() {
            return googlePluginIcon;
        }

        public String getGooglePluginPackageName() {
            return googlePluginPackageName;
        }

        public void setEnableAdVip(int enableAdVip) {
            this.enableAdVip = enableAdVip;
        }

        public void setEnableAnonymousPay(int enableAnonymousPay) {
            this.enableAnonymousPay = enableAnonymousPay;
        }

        public void setEnablePay(int enablePay) {
            this.enablePay = enablePay;
        }

        public void setEnableSign(int enableSign) {
            this.enableSign = enableSign;
        }

        public void setGooglePluginAction(String googlePluginAction) {
            this.googlePluginAction = googlePluginAction;
        }

        public void setGooglePluginFromStore(int googlePluginFromStore) {
            this.googlePluginFromStore = googlePluginFromStore;
        }

        public void setGooglePluginIcon(String googlePluginIcon) {
            this.googlePluginIcon = googlePluginIcon;
        }

        public void setGooglePluginPackageName(String googlePluginPackageName) {
            this.googlePluginPackageName = googlePluginPackageName;
        }
    }

    /**
     * Returns the stored holder itself, not a copy, so edits made through it are seen by every
     * later reader of this bean.
     */
    public PayConfig getPayConfig() {
        return payConfig;
    }

    /**
     * Replaces the whole pay holder; passing null makes getPayConfig return null afterward.
     */
    public void setPayConfig(PayConfig payConfig) {
        this.payConfig = payConfig;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public OpinionConfig getOpinionConfig() {
        return opinionConfig;
    }

    public void setOpinionConfig(OpinionConfig opinionConfig) {
        this.opinionConfig = opinionConfig;
    }

    public MangaPayConfig getMangaPayConfig() {
        return mangaPayConfig;
    }

    public void setMangaPayConfig(MangaPayConfig mangaPayConfig) {
        this.mangaPayConfig = mangaPayConfig;
    }

    public MangaConfig getMangaConfig() {
        return mangaConfig;
    }

    public void setMangaConfig(MangaConfig mangaConfig) {
        this.mangaConfig = mangaConfig;
    }

    /**
     * GlobalConfig comes from the read bean package and is stored and returned by reference like
     * the nested holders.
     */
    public GlobalConfig getGlobalConfig() {
        return globalConfig;
    }

    public void setGlobalConfig(GlobalConfig globalConfig) {
        this.globalConfig = globalConfig;
    }

    public IosConfig getIosConfig() {
        return iosConfig;
    }

    public void setIosConfig(IosConfig iosConfig) {
        this.iosConfig = iosConfig;
    }

    public LogConfig getLogConfig() {
        return logConfig;
    }

    /**
     * The log holder is replaced as a whole; nothing merges old and new settings.
     */
    public void setLogConfig(LogConfig logConfig) {
        this.logConfig = logConfig;
    }
}
