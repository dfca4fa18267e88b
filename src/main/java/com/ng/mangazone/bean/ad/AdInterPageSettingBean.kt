/*
 * Serializable settings with a private integer open flag, read through isOpen(), and two page
 * counts.
 */
package com.ng.mangazone.bean.ad

import java.io.Serializable

class AdInterPageSettingBean(
    private var isOpen: Int = 0,
    var chapterPages: Int = 0,
    var perPages: Int = 0,
) : Serializable {
    fun isOpen(): Int {
        return isOpen
    }

    fun setIsOpen(isOpen: Int) {
        this.isOpen = isOpen
    }

    /**
     * Makes the same write as setIsOpen.
     */
    fun setOpen(open: Int) {
        isOpen = open
    }

}
