/*
 * Holds a sponsor's web address and image address, plus a bitmap that stays null until setImg
 * supplies it, so getImg callers must handle null.
 */
package com.quabevio.campusAPP.sponsors;

import android.graphics.Bitmap;

public class Sponsor {
    private String urlWeb;
    private String urlImg;
    private Bitmap bm;

    public Sponsor(String web, String urlImg) {
        this.urlWeb = web;
        this.urlImg = urlImg;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public String getWeb() {
        return urlWeb;
    }

    public Bitmap getImg() { return this.bm; }

    public void setImg(Bitmap bm) {
        this.bm = bm;
    }
}
