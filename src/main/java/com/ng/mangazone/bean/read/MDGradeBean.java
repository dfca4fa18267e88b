/*
 * Holds the server's answer to a grade request as a status code and a message string.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/** The answer to a comic's grade (manga/mangaGrade): its status and the message to show. */
public class MDGradeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * When unset this is 0, the int default, which cannot be told apart from a status of 0 that
     * the server sent.
     */
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
