/*
 * A named group of cities. key names the group and list holds its CityModel entries. Both have
 * setters, so groups can be built in code.
 */
package cn.solnolia.manager.mvp.model;

import java.util.List;

public class GroupCity {

	private String key;
	private List<CityModel> list;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public List<CityModel> getList() {
		return list;
	}

	public void setList(List<CityModel> list) {
		this.list = list;
	}
}
