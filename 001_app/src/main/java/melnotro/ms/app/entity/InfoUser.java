/*
 * Holds user profile data on top of the fields inherited from APIClientResult: contact details,
 * company, type, trust type, the ofsUsers text, an email flag and three T24 response fields.
 * Callers fill it field by field through plain setters; nothing is validated or derived here.
 */
package melnotro.ms.app.entity;

import vn.com.melnotro.api.eis.beans.APIClientResult;

public class InfoUser extends APIClientResult {
	private String customerId;
	private String phone;
	private String email;
	private String company;
	private String type;
	private String trustType;
	/**
	 * A single String here, unlike the list of OfsUser that Enquiry holds.
	 */
	private String ofsUsers;
	/**
	 * Defaults to false; setSendEmail and isSendEmail expose it under the bean property name
	 * sendEmail, not isSendEmail.
	 */
	private boolean isSendEmail;
	private String customerName;
	private String packageUser;
	/**
	 * The three t24Response fields are stored independently; setting a code leaves description and
	 * detail as they were.
	 */
	private String t24ResponseCode;
	private String t24ResponseDesc;
	private String t24ResponseDetail;
	/**
	 * userID and customerId are separate fields with no link kept between them.
	 */
	private String userID;
	private String aliasName;

	public void setCustomerId(final String customerId) {
		this.customerId = customerId;
	}

	public void setPhone(final String phone) {
		this.phone = phone;
	}

	public void setEmail(final String email) {
		this.email = email;
	}

	public void setCompany(final String company) {
		this.company = company;
	}

	public void setType(final String type) {
		this.type = type;
	}

	public void setTrustType(final String trustType) {
		this.trustType = trustType;
	}

	public void setOfsUsers(final String ofsUsers) {
		this.ofsUsers = ofsUsers;
	}

	public void setSendEmail(final boolean isSendEmail) {
		this.isSendEmail = isSendEmail;
	}

	public void setCustomerName(final String customerName) {
		this.customerName = customerName;
	}

	public void setPackageUser(final String packageUser) {
		this.packageUser = packageUser;
	}

	public void setT24ResponseCode(final String t24ResponseCode) {
		this.t24ResponseCode = t24ResponseCode;
	}

	public void setT24ResponseDesc(final String t24ResponseDesc) {
		this.t24ResponseDesc = t24ResponseDesc;
	}

	public void setT24ResponseDetail(final String t24ResponseDetail) {
		this.t24ResponseDetail = t24ResponseDetail;
	}

	public void setUserID(final String userID) {
		this.userID = userID;
	}

	public void setAliasName(final String aliasName) {
		this.aliasName = aliasName;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getPhone() {
		return phone;
	}

	public String getEmail() {
		return email;
	}

	public String getCompany() {
		return company;
	}

	public String getType() {
		return type;
	}

	public String getTrustType() {
		return trustType;
	}

	public String getOfsUsers() {
		return ofsUsers;
	}

	public boolean isSendEmail() {
		return isSendEmail;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getPackageUser() {
		return packageUser;
	}

	public String getT24ResponseCode() {
		return t24ResponseCode;
	}

	public String getT24ResponseDesc() {
		return t24ResponseDesc;
	}

	public String getT24ResponseDetail() {
		return t24ResponseDetail;
	}

	public String getUserID() {
		return userID;
	}

	public String getAliasName() {
		return aliasName;
	}
}
