/*
 * Holds a single image URL, read-only.
 */
package cn.solnolia.manager.mvp.model;

public class ImgModel {

	private String url;

	public String getUrl() {
		return url;
	}
}
