/*
 * Login reply: the token and the BaseUserModel it belongs to.
 */
package cn.solnolia.manager.mvp.model;

public class LoginModel {

	private String token;
	private BaseUserModel user;

	public String getToken() {
		return token;
	}

	public BaseUserModel getUser() {
		return user;
	}
}
