/*
 * User returned inside LoginModel: id, phone, status, authStatus and remark. It has no setters or
 * constructor, so its fields can be filled only by reflection.
 */
package cn.solnolia.manager.mvp.model;

public class BaseUserModel {

	private String id;
	private String phone;
	private int status;
	private int authStatus;
	private String remark;

	public String getId() {
		return id;
	}

	public String getPhone() {
		return phone;
	}

	public int getStatus() {
		return status;
	}

	public int getAuthStatus() {
		return authStatus;
	}

	public String getRemark() {
		return remark;
	}
}
