/*
 * Company authentication data: city, company type and name, address, logo, means, contracts and a
 * video URL, all strings. Every field has a getter and a setter, so a form can fill the object one
 * step at a time and read it back before sending. Unset fields stay null.
 */
package cn.solnolia.manager.mvp.model;

public class CompanyAuthModel {

	private String city;
	private String companyType;
	private String companyName;
	private String address;
	private String logo;
	private String means;
	private String contracts;
	private String videoUrl;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCompanyType() {
		return companyType;
	}

	public void setCompanyType(String companyType) {
		this.companyType = companyType;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getMeans() {
		return means;
	}

	public void setMeans(String means) {
		this.means = means;
	}

	public String getContracts() {
		return contracts;
	}

	public void setContracts(String contracts) {
		this.contracts = contracts;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
}
