package cn.solnolia.manager.mvp.model;

public class VipModel {

	/**
	 * Null when the user is not a member.
	 */
	private UserInfo userInfo;
	private String pageUrl;

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public String getPageUrl() {
		return pageUrl;
	}

	public static class UserInfo {
		/**
		 * 0 = active member.
		 */
		private int state;
		private String memberLevel;

		public int getState() {
			return state;
		}

		public String getMemberLevel() {
			return memberLevel;
		}
	}
}
