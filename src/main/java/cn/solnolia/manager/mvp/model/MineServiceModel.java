/*
 * One service entry: title, titleName, image and URL, plus status and authStatus ints like those
 * of BaseUserModel. All fields are read-only.
 */
package cn.solnolia.manager.mvp.model;

public class MineServiceModel {

	private String title;
	private String titleName;
	private String image;
	private String url;
	private int status;
	private int authStatus;

	public String getTitle() {
		return title;
	}

	public String getTitleName() {
		return titleName;
	}

	public String getImage() {
		return image;
	}

	public String getUrl() {
		return url;
	}

	public int getStatus() {
		return status;
	}

	public int getAuthStatus() {
		return authStatus;
	}
}
