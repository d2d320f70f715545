/*
 * Holds one speaker's name, English and Spanish descriptions, an int carnetFile and an optional
 * picture URL, plus a Bitmap that stays null until setImg is called. The four-argument constructor
 * leaves the picture URL null, and the text fields and carnetFile are set only by the
 * constructors, with no setters to change them afterwards.
 */
package com.quabevio.campusAPP.speakers;

import android.graphics.Bitmap;

public class Speaker {
	private String name;
	private String urlImg;
	private int carnetFile;
	private String description_en;
	private String description_es;
	private Bitmap bm;
	
	public Speaker(String name, String description_en, String description_es, int carnetFile) {
		this.carnetFile = carnetFile;
		this.name = name;
		this.description_en = description_en;
		this.description_es = description_es;
	}

	public Speaker(String name, String description_en, String description_es, int carnetFile, String urlImg) {
		this.carnetFile = carnetFile;
		this.name = name;
		this.description_en = description_en;
		this.description_es = description_es;
		this.urlImg = urlImg;
	}

	public String getUrlImg() {
		return urlImg;
	}
	
	public int getCarnetFile() {
		return carnetFile;
	}
	
	public String getName() {
		return name;
	}
	
	public String getDescriptionEN() {
		return description_en;
	}
	
	public String getDescriptionES() {
		return description_es;
	}
	
	public void setImg(Bitmap bm) {
		this.bm = bm;
	}
	
	public Bitmap getImg() {
		return bm;
	}
}
