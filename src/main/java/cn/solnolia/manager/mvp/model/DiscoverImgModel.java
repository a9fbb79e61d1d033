/*
 * A card title and content plus a list of PosterModel. EditNameActivity builds one with only a
 * title and content for event 1005 and leaves list null.
 */
package cn.solnolia.manager.mvp.model;

import java.util.List;

public class DiscoverImgModel {

	private String title;
	private String content;
	private List<PosterModel> list;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public List<PosterModel> getList() {
		return list;
	}
}
