/*
 * Reads the saved detail bean of a comic and reduces its must-pay flag to 1 or 0.
 */
package com.ng.mangazone.utils;

import com.ng.mangazone.bean.read.GetDetailBean;

import java.io.Serializable;

import app.store.AppConfig2;

/**
 * Pay facts about a comic that the screens hand on to the reader.
 */
public class PayUtils {

    /**
     * 1 when the comic has chapters that must be paid for, as its detail (saved by the detail
     * screen under "detailactivity_mangadetail" + id) says; 0 when it has none or is not known.
     */
    public static int isMustPay(int mangaId) {
        Serializable saved = AppConfig2.getSerializable("detailactivity_mangadetail" + mangaId);
        // instanceof is false for null, so a comic with no saved detail gives 0; a flag of, say, 2
        // also gives 0.
        return saved instanceof GetDetailBean && ((GetDetailBean) saved).getIsMustPay() == 1 ? 1 : 0;
    }
}
