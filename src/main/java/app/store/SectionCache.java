/*
 * Caches a comic's section lists as one JSON document in KeyValueStore slot 16, keyed by originId.
 * getCachedSections returns the parsed JSON as is. getSections also clears the newest flag on
 * sections that ClickSectionDao has recorded as clicked. findSection picks one section by id.
 * Every read parses the JSON again, so changes to a returned bean are not stored unless
 * saveSections is called.
 */
package app.store;

import app.storage.ClickSectionDao;
import com.brinotor.http.util.FastJsonTools;
import com.ng.mangazone.bean.read.GetSectionsBean;
import com.ng.mangazone.bean.read.MangaSectionBean;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.TimeUtils;

import java.util.ArrayList;

public class SectionCache {
    public static MangaSectionBean findSection(int originId, int sectionId) {
        String json = KeyValueStore.read(16,originId);
        if(StringUtils.isEmpty(json)) {
            return null;
        }
        // Lists are searched as words, then rolls, then episodes, and the first matching id wins,
        // so a duplicate id in a later list is never returned. Null is returned when no list has
        // the id.
        MangaSectionBean target = null;
        GetSectionsBean bean = FastJsonTools.toObject(json, GetSectionsBean.class);
        if(bean == null) {
            return null;
        }
        if (bean.getMangaWords() != null) {
            ArrayList<MangaSectionBean> list = bean.getMangaWords();
            for(MangaSectionBean sectionBean : list) {
                if(sectionBean.getSectionId() == sectionId) {
                    target = sectionBean;
                    break;
                }
            }
        }
        if (target == null && bean.getMangaRolls() != null) {
            ArrayList<MangaSectionBean> list = bean.getMangaRolls();
            for(MangaSectionBean sectionBean : list) {
                if(sectionBean.getSectionId() == sectionId) {
                    target = sectionBean;
                    break;
                }
            }
        }
        if (target == null && bean.getMangaEpisode() != null) {
            ArrayList<MangaSectionBean> list = bean.getMangaEpisode();
            for(MangaSectionBean sectionBean : list) {
                if(sectionBean.getSectionId() == sectionId) {
                    target = sectionBean;
                    break;
                }
            }
        }
        return target;
    }
    public static GetSectionsBean getSections(int originId) {
        String json = KeyValueStore.read(16,originId);
        if(StringUtils.isEmpty(json)) {
            return null;
        }
        GetSectionsBean bean = FastJsonTools.toObject(json, GetSectionsBean.class);
        if(bean == null) {
            return null;
        }
        ArrayList<Integer> clickedList = ClickSectionDao.getClickedSections(originId);
        // A clicked id is removed from clickedList by the first list whose newest section carries
        // it. Since the order is words, episodes, rolls, an id consumed by words is not applied to
        // the other two lists.
        clearNewestSections(clickedList, bean.getMangaWords());
        clearNewestSections(clickedList, bean.getMangaEpisode());
        clearNewestSections(clickedList, bean.getMangaRolls());
        return bean;
    }
    public static GetSectionsBean getCachedSections(int originId) {
        String json = KeyValueStore.read(16,originId);
        if(StringUtils.isEmpty(json)) {
            return null;
        }
        return FastJsonTools.toObject(json, GetSectionsBean.class);
    }
    /**
     * A null bean leaves the stored JSON untouched, whereas saveSectionsJson writes whatever text
     * it is given.
     */
    public static void saveSections(int originId, GetSectionsBean bean) {
        if(bean == null)
            return;
        String json = FastJsonTools.toJsonString(bean);
        KeyValueStore.write(json,16,originId);
    }
    public static void saveSectionsJson(int originId, String json) {
        KeyValueStore.write(json,16,originId);
    }
    // Clears the newest flag of sections already clicked and drops those ids from the clicked list
    public static void clearNewestSections(ArrayList<Integer> clickedList, ArrayList<MangaSectionBean> sectionBeans) {
        if (StringUtils.isEmptyList(sectionBeans) || StringUtils.isEmptyList(clickedList)) {
            return;
        }
        // Matched ids are collected and removed after the loop. Removing from clickedList while
        // the inner loop iterates over it would throw ConcurrentModificationException.
        ArrayList<Integer> toRemove = new ArrayList<>();
        for(MangaSectionBean bean : sectionBeans) {
            if (bean.getSectionIsNewest() == 1) {
                for(Integer sectionId : clickedList) {
                    if (sectionId == bean.getSectionId()) {
                        toRemove.add(sectionId);
                        bean.setSectionIsNewest(0);
                        break;
                    }
                }
            }
        }
        for(Integer sectionId : toRemove) {
            // remove gets an Integer, so it removes the first equal element rather than an index.
            // With clicked [5, 7] and newest section 5, the list becomes [7].
            clickedList.remove(sectionId);
        }
    }
    public static void saveLastReadSection(int originId, int sectionId) {
        // The click time is stored as the decimal text of TimeUtils.now().
        ClickSectionDao.recordClick(originId, sectionId, String.valueOf(TimeUtils.now()));
    }
}
