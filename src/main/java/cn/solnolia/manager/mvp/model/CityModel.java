/*
 * Holds one city entry: its title, abbreviation, creation time, a hot flag and a checked flag used
 * for selection. The id starts at -1, hasHot at 0 and the strings at "", so no field is null until
 * a setter stores null.
 */
package cn.solnolia.manager.mvp.model;

public class CityModel {

	private int id = -1;
	private String title = "";
	private String titleAbbrevia = "";
	private String gmtCreate = "";
	private int hasHot = 0;
	/**
	 * Boxed, so setCheck(null) leaves getCheck returning null.
	 */
	private Boolean isCheck = false;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitleAbbrevia() {
		return titleAbbrevia;
	}

	public void setTitleAbbrevia(String titleAbbrevia) {
		this.titleAbbrevia = titleAbbrevia;
	}

	public String getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(String gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public int getHasHot() {
		return hasHot;
	}

	public void setHasHot(int hasHot) {
		this.hasHot = hasHot;
	}

	public Boolean getCheck() {
		return isCheck;
	}

	public void setCheck(Boolean check) {
		isCheck = check;
	}
}
