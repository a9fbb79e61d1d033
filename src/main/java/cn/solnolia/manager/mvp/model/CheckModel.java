/*
 * Pairs a string with a boxed checked flag that starts false; after setCheck(null), getCheck
 * returns null.
 */
package cn.solnolia.manager.mvp.model;

public class CheckModel {
	private String str = "";
	private Boolean isCheck = false;

	public String getStr() {
		return str;
	}

	public void setStr(String str) {
		this.str = str;
	}

	public Boolean getCheck() {
		return isCheck;
	}

	public void setCheck(Boolean check) {
		isCheck = check;
	}


}
