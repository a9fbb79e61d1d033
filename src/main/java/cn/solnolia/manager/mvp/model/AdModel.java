/*
 * An advertisement of the mine page: an image and a page URL, both read-only.
 */
package cn.solnolia.manager.mvp.model;

public class AdModel {

	private String image;
	private String pageUrl;

	public String getImage() {
		return image;
	}

	public String getPageUrl() {
		return pageUrl;
	}
}
