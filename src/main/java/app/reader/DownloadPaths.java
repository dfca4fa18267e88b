/*
 * Builds the paths of chapter files on disk and checks whether a chapter can be read from them. A
 * chapter's files sit under baseDir/cartoonId/sectionId/, or under baseDir/cartoonId/ when
 * sectionId is -1. getBaseDir supplies the base with a trailing separator. File names tell apart
 * configs, download configs, download caches and page files. isChapterAvailable tries these files
 * in turn and parses them through AppConfig2, while record and image-cache paths come from
 * DataCache and the AppConfig directories.
 */
package app.reader;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.bean.read.CartoonDownloadBean;
import com.ng.mangazone.bean.read.ReadChapterBean;
import com.ng.mangazone.config.AppConfig;
import com.ng.mangazone.utils.FileUtils2;
import com.ng.mangazone.utils.ToastUtils;

import app.storage.DataCache;
import app.store.AppConfig2;
import app.store.ChapterNavigator;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

import java.io.File;

public class DownloadPaths {

    public static String cacheFileName(int cartoonId) {

        // Unlike the config names, this one has no leading dot: 7 gives "7.down_cache".
        return String.valueOf(cartoonId) + ".down_cache";
    }

    public static boolean isSectionExpired(int cartoonId, int sectionId) {

        // A section counts as expired unless FileUtils2 reports the file at recordDir plus its
        // DataCache key as recent within 86400000. That window is 144 times the 600000 window that
        // isShortExpired uses.
        return !FileUtils2.isFileRecent(AppConfig.recordDir + getRecordKey(cartoonId, sectionId), 86400000);
    }

    public static void saveChapterRecord(ReadChapterBean readChapterBean, int cartoonId, int sectionId) {

        DataCache.saveChapter(readChapterBean, cartoonId, sectionId);
    }

    public static boolean isShortExpired(String path) {

        return !FileUtils2.isFileRecent(path, 600000);
    }

    public static boolean fileExists(String path) {

        return FileUtils2.isRegularFile(path);
    }

    public static String ensureTrailingSeparator(String pathPrefix) {

        // null becomes "" so the result can still be concatenated. "/a/b" gains a separator, while
        // "/a/b/" is returned unchanged.
        if (pathPrefix == null) {
            return "";
        }

        if (pathPrefix.endsWith(File.separator)) {
            return pathPrefix;
        }

        return pathPrefix + File.separator;
    }

    public static CartoonDownloadBean loadDownloadBean(String downPath) {

        return AppConfig2.getCartoonDownload(downPath);
    }

    public static String getBaseDir(int cartoonId, int sectionId) {

        return ensureTrailingSeparator(ChapterNavigator.getChapterDir(cartoonId, sectionId));
    }

    public static String getConfigPathByName(String prefix, String id) {

        return prefix + getConfigName(id);
    }

    public static String getAltConfigPath(String prefix, String id) {

        return prefix + getDownConfigNameByStr(id);
    }

    public static String getConfigFilePath(int cartoonId, int sectionId) {

        return buildConfigPath(getBaseDir(cartoonId, sectionId), cartoonId, sectionId);
    }

    public static String buildConfigPath(String baseDir, int cartoonId, int sectionId) {

        // A sectionId of -1 selects the cartoon-level file, which is named after the cartoon. With
        // baseDir "/d/" and cartoon 7 this gives "/d/7/.7.down_mhr_config", while section 3 gives
        // "/d/7/3/.3.down_mhr_config".
        if (sectionId == -1) {
            return baseDir + cartoonId + File.separator + getConfigFileName(cartoonId);
        }

        return baseDir + cartoonId + File.separator + sectionId + File.separator + getConfigFileName(sectionId);
    }

    public static String buildDownConfigPath(String baseDir, int cartoonId, int sectionId) {

        // Same layout as buildConfigPath, but the suffix is mhr_down_config, the config suffix's
        // words reversed. Cartoon 7, section 3 under "/d/" gives "/d/7/3/.3.mhr_down_config".
        if (sectionId == -1) {
            return baseDir + cartoonId + File.separator + getDownConfigName(cartoonId);
        }

        return baseDir + cartoonId + File.separator + sectionId + File.separator + getDownConfigName(sectionId);
    }

    public static String getCartoonDir(String dirPrefix, int cartoonId) {

        // Uses "/" literally rather than File.separator, and always adds one after the prefix:
        // "/d" and 7 give "/d/7/".
        return dirPrefix + "/" + cartoonId + "/";
    }

    public static String getChapterFileName(int cartoonId, int sectionId, int pageIndex) {

        // The relative form of buildChapterFilePath's result: cartoon 7, section 3, page 0 give
        // "7/3/.0.mhr" with Android's "/" separator.
        return cartoonId + File.separator + sectionId + File.separator + "." + pageIndex + ".mhr";
    }

    public static String getChapterFilePath(int cartoonId, int sectionId, int pageIndex) {

        return buildChapterFilePath(getBaseDir(cartoonId, sectionId), cartoonId, sectionId, pageIndex);
    }

    public static String buildChapterFilePath(String baseDir, int cartoonId, int sectionId, int pageIndex) {

        // Pages always sit at section level; unlike the config builders, this one has no -1 case.
        return baseDir + cartoonId + File.separator + sectionId + File.separator + "." + pageIndex + ".mhr";
    }

    public static String buildCacheFilePath(String baseDir, int cartoonId, int sectionId) {

        if (sectionId == -1) {
            return baseDir + cartoonId + File.separator + cacheFileName(cartoonId);
        }

        return baseDir + cartoonId + File.separator + sectionId + File.separator + cacheFileName(sectionId);
    }

    public static ReadChapterBean loadChapterBean(String path) {

        return AppConfig2.getChapter(path);
    }

    public static ReadChapterBean loadReadBean(String path) {

        return AppConfig2.getChapterSerial(path);
    }

    public static ReadChapterBean loadRecordedChapter(int cartoonId, int sectionId) {

        return DataCache.loadChapter(cartoonId, sectionId);
    }

    public static String getRecordKey(int cartoonId, int sectionId) {

        return DataCache.chapterPath(cartoonId, sectionId);
    }

    public static String getMhrPath(int cartoonId, String name) {

        String separator = File.separator;
        // Separators are stripped so that name cannot add a directory level: cartoon 7 and "a/b"
        // give mhrDir + "/7-ab.mhr".
        String fileName = name.replace(separator, "");
        return AppConfig.mhrDir + separator + cartoonId + "-" + fileName + ".mhr";
    }

    public static boolean chapterFileExists(int cartoonId, int sectionId, int pageIndex) {

        return new File(getChapterFilePath(cartoonId, sectionId, pageIndex)).exists();
    }

    public static boolean isChapterAvailable(int cartoonId, int sectionId) {

        ReadChapterBean chapterBean;
        ReadChapterBean readChapterBean;
        String baseDir = getBaseDir(cartoonId, sectionId);
        // Tried in order: download config, config, download cache
        String downConfigPath = buildDownConfigPath(baseDir, cartoonId, sectionId);
        if (fileExists(downConfigPath)) {
            chapterBean = loadReadBean(downConfigPath);
        }
        else {
            chapterBean = null;
        }
        // A parsed download config ends the search. The config is read only when that file is
        // missing or loadReadBean returned null.
        if (chapterBean == null) {
            String configPath = buildConfigPath(baseDir, cartoonId, sectionId);
            if (fileExists(configPath)) {
                chapterBean = loadChapterBean(configPath);
            }
        }

        // The cache file is tried only when both configs failed, and its CartoonDownloadBean is
        // converted so that both branches yield a ReadChapterBean.
        if (chapterBean == null) {
            String cachePath = buildCacheFilePath(baseDir, cartoonId, sectionId);
            if (fileExists(cachePath)) {
                CartoonDownloadBean downloadBean = loadDownloadBean(cachePath);
                if (downloadBean != null) {
                    readChapterBean = downloadBean.toReadChapterBean();
                }
                else {
                    readChapterBean = null;
                }
            }
            else {
                readChapterBean = null;
            }
        }
        else {
            readChapterBean = null;
        }

        // Only a total miss while AppConfig.downloadMode is -1 shows a toast and returns false.
        // With any other mode the result is true even when no file loaded, and the loaded beans
        // are never returned.
        if (chapterBean == null && readChapterBean == null
            && AppConfig.downloadMode == -1) {
            ToastUtils.show(MyApplication.getInstance().getString(R.string.str_s_manga_no));

            return false;
        }

        return true;
    }

    public static String getConfigFileName(int cartoonId) {

        return "." + cartoonId + ".down_mhr_config";
    }

    public static String getConfigName(String id) {

        return "." + id + ".down_mhr_config";
    }

    public static String getDownConfigName(int chapterId) {

        return "." + chapterId + ".mhr_down_config";
    }

    public static String getDownConfigNameByStr(String id) {

        return "." + id + ".mhr_down_config";
    }

    /** The section info the download service saved with the chapter (AppConfig2.saveChapter). */
    public static String getSectionInfoPath(int cartoonId, int sectionId) {

        // This is the same path that isChapterAvailable tries first.
        return buildDownConfigPath(getBaseDir(cartoonId, sectionId), cartoonId, sectionId);
    }

    /** The section info as the reader's record keeps it, tried when the download's own is missing. */
    public static String getBackupSectionInfoPath(int cartoonId, int sectionId) {

        return buildConfigPath(getBaseDir(cartoonId, sectionId), cartoonId, sectionId);
    }

    /** A section info file in either of its two formats; null when neither reads. */
    public static ReadChapterBean readSection(String path) {

        ReadChapterBean bean = loadReadBean(path);
        // The getChapterSerial reader is tried first, so a file that both readers accept is parsed
        // the serial way.
        return bean != null ? bean : loadChapterBean(path);
    }

    /** Where the reader's cache keeps a page it has shown, named as CacheFileResolver names it. */
    public static String getCachedImagePath(int sectionId, String imagePath) {

        // The file name comes from Universal Image Loader's HashCodeFileNameGenerator applied to
        // imagePath, so the same image path always maps to the same file in the section's folder.
        return AppConfig.cacheDir + File.separator + sectionId + File.separator
                + new HashCodeFileNameGenerator().generate(imagePath);
    }
}
