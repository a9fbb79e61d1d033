/*
 * A coupon with id, price, name, expiry text, purpose, flag and conditions, all read-only.
 */
package cn.solnolia.manager.mvp.model;

public class CouponModel {

	private int id;
	private int price;
	private String name;
	private String expirTime;
	private String purpose;
	private int flag;
	private int conditions;
	/**
	 * This is the only mutable field. It is false until setCheck marks this coupon as the chosen
	 * one in the list.
	 */
	private boolean check;

	public int getId() {
		return id;
	}

	public int getPrice() {
		return price;
	}

	public String getName() {
		return name;
	}

	public String getExpirTime() {
		return expirTime;
	}

	public String getPurpose() {
		return purpose;
	}

	public int getFlag() {
		return flag;
	}

	public int getConditions() {
		return conditions;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}
