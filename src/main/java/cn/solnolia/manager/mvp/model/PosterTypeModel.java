/*
 * A poster type: a numeric id and a name, read-only.
 */
package cn.solnolia.manager.mvp.model;

public class PosterTypeModel {

	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
