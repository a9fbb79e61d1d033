/*
 * Detail of one order: applicant name, location and creation time, loan amount and term each with
 * a ...Name string beside it, purpose, phone, remark, channel, a page URL, the gold price and a
 * status. It also carries two lists of key/value rows, baseInfo and assetInfo.
 */
package cn.solnolia.manager.mvp.model;

import java.util.List;

public class OrderDetailModel {

	private String realName;
	private String location;
	private String gmtCreate;
	private String loanMoney;
	private String loanMoneyName;
	private String loanTimeLimit;
	private String loanTimeName;
	private String loanPurpose;
	private String phone;
	private String remark;
	private String channel;
	private String pageUrl;
	/**
	 * priceGold and status are the only numeric fields. Everything else above is a string, even
	 * the loan money.
	 */
	private int priceGold;
	private int status;
	/**
	 * Both lists hold Bean rows and stay null if the reply has none.
	 */
	private List<Bean> baseInfo;
	private List<Bean> assetInfo;

	public String getRealName() {
		return realName;
	}

	public String getLocation() {
		return location;
	}

	public String getGmtCreate() {
		return gmtCreate;
	}

	public String getLoanMoney() {
		return loanMoney;
	}

	public String getLoanMoneyName() {
		return loanMoneyName;
	}

	public String getLoanTimeLimit() {
		return loanTimeLimit;
	}

	public String getLoanTimeName() {
		return loanTimeName;
	}

	public String getLoanPurpose() {
		return loanPurpose;
	}

	public String getPhone() {
		return phone;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * This is the only setter, so remark is the only field code can change after parsing.
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getChannel() {
		return channel;
	}

	public String getPageUrl() {
		return pageUrl;
	}

	public int getPriceGold() {
		return priceGold;
	}

	public int getStatus() {
		return status;
	}

	public List<Bean> getBaseInfo() {
		return baseInfo;
	}

	public List<Bean> getAssetInfo() {
		return assetInfo;
	}

	/**
	 * One key/value row of the base or asset info.
	 */
	public static class Bean {
		private String key;
		private String value;

		public String getKey() {
			return key;
		}

		public String getValue() {
			return value;
		}
	}
}
