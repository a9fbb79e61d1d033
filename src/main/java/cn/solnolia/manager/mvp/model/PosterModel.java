/*
 * A poster: name, cover image and the detail images. The detail images are an ArrayList, the exact
 * type toImgEdit needs for its img extra.
 */
package cn.solnolia.manager.mvp.model;

import java.util.ArrayList;

public class PosterModel {

	private ArrayList<String> detailsImg;
	private String name;
	private String coverImg;

	public ArrayList<String> getDetailsImg() {
		return detailsImg;
	}

	public String getName() {
		return name;
	}

	public String getCoverImg() {
		return coverImg;
	}
}
