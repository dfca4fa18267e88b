/*
 * A three-level serializable holder: AdEntity wraps one Ad, Ad wraps a list of Ads entries, and
 * each entry carries an integration flag, a vendor code, the vendor's placement id and a size. A
 * reader walks getAd, then getAds, then each entry. It checks for null at each level, because
 * nothing here fills defaults.
 */
package com.ng.mangazone.entity.read;

import java.io.Serializable;
import java.util.ArrayList;

/** An ad place with the ads configured for it; AdReporter turns the integrated ones into ad requests. */
public class AdEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Null until setAd is called; getAd hands it back as stored.
     */
    private Ad ad;

    public Ad getAd() {
        return ad;
    }

    public void setAd(Ad ad) {
        this.ad = ad;
    }

    public static class Ad implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Stored and returned by reference, not copied, so a change a caller makes to the list is
         * seen by every holder of this Ad. It is null when never set.
         */
        private ArrayList<Ads> ads;

        public ArrayList<Ads> getAds() {
            return ads;
        }

        public void setAds(ArrayList<Ads> ads) {
            this.ads = ads;
        }

        public static class Ads implements Serializable {
            private static final long serialVersionUID = 1L;
            /**
             * An int flag rather than a boolean, 0 when unset; the code here gives no meaning to
             * other values.
             */
            private int isIntergrated;
            private int vendor;
            private String vendorPid;
            private int width;
            private int height;

            public int getIsIntergrated() {
                return isIntergrated;
            }

            public void setIsIntergrated(int isIntergrated) {
                this.isIntergrated = isIntergrated;
            }

            public int getVendor() {
                return vendor;
            }

            public void setVendor(int vendor) {
                this.vendor = vendor;
            }

            public String getVendorPid() {
                return vendorPid;
            }

            public void setVendorPid(String vendorPid) {
                this.vendorPid = vendorPid;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }
        }
    }
}
