/*
 * Gives the screens one place to read and delete downloaded comic chapters. Every call passes
 * COMIC to OfflineSectionDao, so rows of other offline types are never read or removed. The
 * deletes remove a folder from disk first and then the row. The folder path is built from the
 * stored local URL through DownloadPaths.getCartoonDir. getSectionsEntity joins the server's
 * chapter lists with the stored download progress, matching chapters by section id.
 */
package app.store;

import app.cachedb.OfflineSectionDao;
import app.reader.DownloadPaths;

import com.blankj.utilcode.util.FileUtils;

import com.brinotor.http.util.FastJsonTools;
import com.ng.mangazone.bean.read.GetSectionsBean;
import com.ng.mangazone.bean.read.MangaDetailBean;
import com.ng.mangazone.bean.read.MangaDownloadBean;
import com.ng.mangazone.bean.read.MangaSectionBean;
import com.ng.mangazone.bean.read.OfflineDetailBean;
import com.ng.mangazone.entity.read.GetSectionsEntity;
import com.ng.mangazone.entity.read.MangaSectionEntity;
import com.ng.mangazone.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The downloaded comic chapters (offline type 0) as the screens and the reader see them, kept by
 * OfflineSectionDao.
 */
public class ChapterNavigator {

    /**
     * Every query, save and delete in this class filters by this type, so chapters stored under
     * another type stay untouched.
     */
    private static final int COMIC = 0;

    /** The folder that holds the chapter's downloaded pages. */
    public static String getChapterDir(int mangaId, int sectionId) {
        return OfflineSectionDao.getLocalUrl(mangaId, sectionId, COMIC);
    }

    /** The comic's downloaded chapters with their state and pages done, in reading order. */
    public static ArrayList<OfflineDetailBean> getOfflineDetails(int mangaId) {
        return OfflineSectionDao.getOfflineDetails(mangaId, COMIC);
    }

    /** Removes the chapter's row and its downloaded pages. */
    public static void deleteChapter(int mangaId, int sectionId) {
        // The path is read before the row is deleted, because the row is the only place the pages'
        // location is kept.
        String dir = getChapterDir(mangaId, sectionId);
        if (!StringUtils.isEmpty(dir)) {
            // The chapter folder is the comic's folder with the section id appended. When no path
            // is stored, the file step is skipped but the row is still removed.
            FileUtils.delete(DownloadPaths.getCartoonDir(dir, mangaId) + sectionId);
        }
        OfflineSectionDao.deleteSection(mangaId, sectionId, COMIC);
    }

    /** Removes every downloaded chapter of each comic, rows and pages. */
    public static void deleteChapters(ArrayList<Integer> mangaIds) {
        // A null list deletes nothing; an empty list loops zero times.
        if (mangaIds == null) {
            return;
        }
        for (int mangaId : mangaIds) {
            // Each distinct stored path gives a comic folder that is deleted whole, so all of its
            // chapters go at once before deleteCartoon drops the rows.
            for (String dir : getChapterPaths(mangaId)) {
                if (!StringUtils.isEmpty(dir)) {
                    FileUtils.delete(DownloadPaths.getCartoonDir(dir, mangaId));
                }
            }
            OfflineSectionDao.deleteCartoon(mangaId, COMIC);
        }
    }

    /** The folders of the comic's downloaded chapters, each once. */
    public static ArrayList<String> getChapterPaths(int mangaId) {
        return OfflineSectionDao.getLocalUrls(mangaId, COMIC);
    }

    /** The comic's download summary: name, cover, chapters done and in progress. */
    public static MangaDownloadBean getMangaDetail(int mangaId) {
        return OfflineSectionDao.getDownloadBean(mangaId, COMIC);
    }

    /** Refreshes the name, cover, chapter type and end flag of downloaded comics. */
    public static void saveMangas(ArrayList<MangaDetailBean> mangas) {
        OfflineSectionDao.updateMangaInfo(mangas, COMIC);
    }

    /**
     * Stores the given chapters under the comic with its name and cover as type COMIC.
     */
    public static void saveSections(int mangaId, String mangaName, String mangaPic, List<MangaSectionEntity> sections) {
        OfflineSectionDao.saveSections(mangaId, mangaName, mangaPic, sections, COMIC);
    }

    /**
     * The comic's chapter lists with each chapter's download state, count and pages done, as the
     * chapter list shows them; null when there is no list.
     */
    public static GetSectionsEntity getSectionsEntity(int mangaId, GetSectionsBean bean) {
        if (bean == null) {
            return null;
        }
        // Download rows are indexed by section id so each chapter of the three lists finds its
        // progress in one lookup; if two rows share an id, the later one wins.
        HashMap<Integer, MangaSectionEntity> downloads = new HashMap<>();
        for (MangaSectionEntity download : OfflineSectionDao.getSectionEntities(mangaId, COMIC)) {
            downloads.put(download.getSectionId(), download);
        }
        // The three lists are replaced on the bean passed in, so the caller's bean is changed as
        // well as wrapped.
        bean.setMangaWords(toEntities(bean.getMangaWords(), downloads));
        bean.setMangaRolls(toEntities(bean.getMangaRolls(), downloads));
        bean.setMangaEpisode(toEntities(bean.getMangaEpisode(), downloads));
        return new GetSectionsEntity(bean);
    }

    /**
     * Each chapter becomes a MangaSectionEntity made by a JSON round trip, so bean fields carry
     * over by name. A null list stays null rather than becoming empty, so a missing kind of list
     * stays missing.
     */
    private static ArrayList<MangaSectionBean> toEntities(ArrayList<MangaSectionBean> sections,
                                                         HashMap<Integer, MangaSectionEntity> downloads) {
        if (sections == null) {
            return null;
        }
        ArrayList<MangaSectionBean> entities = new ArrayList<>();
        for (MangaSectionBean section : sections) {
            MangaSectionEntity entity = FastJsonTools.toObject(FastJsonTools.toJsonString(section), MangaSectionEntity.class);
            MangaSectionEntity download = downloads.get(section.getSectionId());
            // A chapter with no download row keeps the default state and counts from the copy,
            // e.g. a chapter never downloaded shows the entity's defaults.
            if (download != null) {
                entity.setOfflineState(download.getOfflineState());
                entity.setCount(download.getCount());
                entity.setCurCount(download.getCurCount());
            }
            entities.add(entity);
        }
        return entities;
    }
}
