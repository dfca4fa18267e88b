/*
 * Echoes back a comic id and the auto-purchase status the server saved, so the caller can match
 * the reply to the comic it changed. An unset status reads as 0, which means off.
 */
package com.ng.mangazone.bean.pay;

import java.io.Serializable;

/** user/modifyMangaAutoPayed: the comic's auto-purchase state (1 on, 0 off) as saved. */
public class ModifyMangaAutoPayedBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int mangaId;
    private int status;

    public int getMangaId() {
        return mangaId;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
