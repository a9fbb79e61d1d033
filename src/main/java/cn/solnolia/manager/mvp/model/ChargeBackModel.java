/*
 * Serializable holder for a charge-back request, filled through setters and passed whole to
 * api.chargeBack by ChargeBackPresenter. Every field starts at a non-null default, so the getters
 * return "" or a number until a setter stores something else.
 */
package cn.solnolia.manager.mvp.model;

import java.io.Serializable;

public class ChargeBackModel implements Serializable{

	private int orderId = -1;
	private String name = "";
	private String phone = "";
	/**
	 * Kept as a String here, unlike the int goldCount in UseCouponModel, so this class does no
	 * numeric parsing or checking.
	 */
	private String goldCount = "";
	private String grabTime = "";
	private String singleRemark = "";
	private String singleImage = "";
	private int backChannel = 0;

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getGoldCount() {
		return goldCount;
	}

	public void setGoldCount(String goldCount) {
		this.goldCount = goldCount;
	}

	public String getGrabTime() {
		return grabTime;
	}

	public void setGrabTime(String grabTime) {
		this.grabTime = grabTime;
	}

	public String getSingleRemark() {
		return singleRemark;
	}

	public void setSingleRemark(String singleRemark) {
		this.singleRemark = singleRemark;
	}

	/**
	 * This accessor pair for singleImage is spelled getSingLeImage/setSingLeImage, so callers must
	 * use that exact spelling.
	 */
	public String getSingLeImage() {
		return singleImage;
	}

	public void setSingLeImage(String singleImage) {
		this.singleImage = singleImage;
	}

	public int getBackChannel() {
		return backChannel;
	}

	public void setBackChannel(int backChannel) {
		this.backChannel = backChannel;
	}
}
