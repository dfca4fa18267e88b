/*
 * A read-only view that forwards each getter to the wrapped sections reply, so it holds no copies
 * and sees any later change made to that reply.
 */
package com.ng.mangazone.entity.read;

import com.ng.mangazone.bean.read.GetSectionsBean;
import com.ng.mangazone.bean.read.MangaSectionBean;
import com.ng.mangazone.bean.read.PayMangaSectionBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/** A manga's chapter lists as the chapter screens read them, over the server's sections reply. */
public class GetSectionsEntity implements Serializable {

    private final GetSectionsBean sections;

    public GetSectionsEntity(GetSectionsBean sections) {
        // A null reply is replaced by an empty GetSectionsBean, so sections is never null and the
        // getters never throw for that reason. What they return then is whatever a new bean holds.
        this.sections = sections == null ? new GetSectionsBean() : sections;
    }

    public ArrayList<MangaSectionBean> getMangaWords() {
        return sections.getMangaWords();
    }

    public ArrayList<MangaSectionBean> getMangaRolls() {
        return sections.getMangaRolls();
    }

    public ArrayList<MangaSectionBean> getMangaEpisode() {
        return sections.getMangaEpisode();
    }

    public HashMap<String, Integer> getPayedList() {
        return sections.getPayedList();
    }

    public HashMap<Integer, PayMangaSectionBean> getPayMangaSections() {
        return sections.getPayMangaSections();
    }
}
