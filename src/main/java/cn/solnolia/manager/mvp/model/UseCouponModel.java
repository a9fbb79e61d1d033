/*
 * Holds a gold count, a discount amount and a coupon id as plain ints, each 0 until set because
 * none has an initializer.
 */
package cn.solnolia.manager.mvp.model;

public class UseCouponModel {

	private int goldCount;
	private int discountMoney;
	private int couponId;

	public int getGoldCount() {
		return goldCount;
	}

	public void setGoldCount(int goldCount) {
		this.goldCount = goldCount;
	}

	public int getDiscountMoney() {
		return discountMoney;
	}

	public void setDiscountMoney(int discountMoney) {
		this.discountMoney = discountMoney;
	}

	public int getCouponId() {
		return couponId;
	}

	public void setCouponId(int couponId) {
		this.couponId = couponId;
	}
}
