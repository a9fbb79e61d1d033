/*
 * Carries push settings: an area type, a switch value, a time type, and two string lists of money
 * types and order types.
 */
package cn.solnolia.manager.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class PushConfigModel {

	private int areaType = 1;
	private int pushSwitch = 0;
	private int timeType = 1;
	/**
	 * The setters store the list they are given and the getters return that same live list without
	 * copying, so editing a returned list changes this model.
	 */
	private List<String> moneyTypeList = new ArrayList<>();
	private List<String> orderTypeList = new ArrayList<>();

	public int getAreaType() {
		return areaType;
	}

	public void setAreaType(int areaType) {
		this.areaType = areaType;
	}

	public int getPushSwitch() {
		return pushSwitch;
	}

	public void setPushSwitch(int pushSwitch) {
		this.pushSwitch = pushSwitch;
	}

	public int getTimeType() {
		return timeType;
	}

	public void setTimeType(int timeType) {
		this.timeType = timeType;
	}

	public List<String> getMoneyTypeList() {
		return moneyTypeList;
	}

	public void setMoneyTypeList(List<String> moneyTypeList) {
		this.moneyTypeList = moneyTypeList;
	}

	public List<String> getOrderTypeList() {
		return orderTypeList;
	}

	public void setOrderTypeList(List<String> orderTypeList) {
		this.orderTypeList = orderTypeList;
	}

	@Override
	public String toString() {
		// With the defaults this builds PushConfigModel{areaType=1, pushSwitch=0, timeType=1,
		// moneyTypeList=[], orderTypeList=[]}.
		return "PushConfigModel{" +
				"areaType=" + areaType +
				", pushSwitch=" + pushSwitch +
				", timeType=" + timeType +
				", moneyTypeList=" + moneyTypeList +
				", orderTypeList=" + orderTypeList +
				'}';
	}
}
