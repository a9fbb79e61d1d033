/*
 * One order in a list: an int id and status, applicant data as strings (age and monthly income
 * too), a hasDisCount flag and a list of tagUrl strings. All fields are read-only.
 */
package cn.solnolia.manager.mvp.model;

import java.util.List;

public class OrderModel {

	private int id;
	private int status;
	private String realName;
	private String loanMoney;
	private String loanMoneyName;
	private String loanTimeLimit;
	private String loanTimeName;
	private String time;
	private String location;
	private String age;
	private String loanPurpose;
	private String professIdentity;
	private String monthIncome;
	private String remark;
	private boolean hasDisCount;
	private List<String> tagUrl;

	/**
	 * The id is an int, the same type IntentManager.toOrderDetails takes before turning it into a
	 * String extra.
	 */
	public int getId() {
		return id;
	}

	public int getStatus() {
		return status;
	}

	public String getRealName() {
		return realName;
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

	public String getTime() {
		return time;
	}

	public String getLocation() {
		return location;
	}

	public String getAge() {
		return age;
	}

	public String getLoanPurpose() {
		return loanPurpose;
	}

	public String getProfessIdentity() {
		return professIdentity;
	}

	public String getMonthIncome() {
		return monthIncome;
	}

	public String getRemark() {
		return remark;
	}

	public boolean isHasDisCount() {
		return hasDisCount;
	}

	public List<String> getTagUrl() {
		return tagUrl;
	}
}
