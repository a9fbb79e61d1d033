/*
 * An icon entry with an image, a title and a URL, all read-only.
 */
package cn.solnolia.manager.mvp.model;

public class DiscoverIconModel {

	private String img;
	private String title;
	private String url;

	public String getImg() {
		return img;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
