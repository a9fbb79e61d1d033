/*
 * A filter group: a key and its CheckModel options, both read-only.
 */
package cn.solnolia.manager.mvp.model;

import java.util.List;

public class GroupFilter {

	private String key;
	private List<CheckModel> value;

	public String getKey() {
		return key;
	}

	public List<CheckModel> getValue() {
		return value;
	}
}
