/*
 * Mine page data: name, phone, recharge and credit page URLs, gold and credit counts, and the
 * AdModel advertisements. Everything is read-only, and the counts are 0 unless set.
 */
package cn.solnolia.manager.mvp.model;

import java.util.List;

public class MinePageDataModel {

	private String realName;
	private String phone;
	private String rechargeUrl;
	private String creditUrl;
	private int goldCount;
	private int creditCount;
	private List<AdModel> advertisement;

	public String getRealName() {
		return realName;
	}

	public String getPhone() {
		return phone;
	}

	public String getRechargeUrl() {
		return rechargeUrl;
	}

	public String getCreditUrl() {
		return creditUrl;
	}

	public int getGoldCount() {
		return goldCount;
	}

	public int getCreditCount() {
		return creditCount;
	}

	public List<AdModel> getAdvertisement() {
		return advertisement;
	}
}
