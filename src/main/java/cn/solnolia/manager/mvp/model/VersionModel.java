/*
 * Version reply: an int update flag plus a title, content and a URL, all read-only.
 */
package cn.solnolia.manager.mvp.model;

public class VersionModel {

	private int update;
	private String title;
	private String content;
	private String url;

	public int getUpdate() {
		return update;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getUrl() {
		return url;
	}
}
