/*
 * Carries the parameters of one request or response as a single flat object that Jackson maps to
 * and from JSON. Unknown incoming properties are skipped instead of failing the read, and null
 * properties are left out when writing, so a serialized response carries only the fields some
 * caller set. Almost every property is a String, times and codes included, so no format or range
 * is checked here; smsParams nests a SmsParams object, and ofsUser holds a list that Jackson
 * neither reads nor writes.
 */
package melnotro.ms.app.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import melnotro.ms.app.model.OfsUser;
import melnotro.ms.app.model.SmsParams;

/**
 * Class contain Params for request & response
 * Mapping parameter and transfer it to Object language
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Enquiry {
	/**
	 * Every field starts null and stays out of the JSON output until something sets it.
	 */
	private String authenType;
	private String requestType;
	private String username;
	/**
	 * Password fields carry no ignore annotation, so any non-null value set on them is written out
	 * when the object is serialized.
	 */
	private String password;
	private String confirmCode;
	/**
	 * transId and transactionId are separate properties with separate JSON keys; setting one
	 * leaves the other unchanged.
	 */
	private String transId;
	/**
	 * loginTime, regTime and transTime are kept as text exactly as received; no parsing or date
	 * check is done here.
	 */
	private String loginTime;
	private String customerName;
	private String aliasName;
	private String oldPassword;
	private String newPassword;
	private String renewPassword;
	/**
	 * lockUser and lockLogin are free text; no set of allowed values is enforced here.
	 */
	private String lockUser;
	private String lockLogin;
	private String regTime;
	private String resetCode;
	private String location;
	private String ipAddress;
	private String responseCode;
	private String sessionId;
	/**
	 * blockContextId, unlockContextId and contextId are three independent values; nothing here
	 * keeps them in step.
	 */
	private String blockContextId;
	private String unlockContextId;
	private String contextId;
	private String validateCode;
	private String transType;
	private String transInfo;
	private String transTime;
	private String language;
	private String trustType;
	/**
	 * Bean property named hashCode; its getter getHashCode does not override Object.hashCode,
	 * which stays as inherited.
	 */
	private String hashCode;
	private String phone;
	/**
	 * Nested object written through its own mapping; when null the whole key is omitted.
	 */
	private SmsParams smsParams;
	private String ofsUsername;
	private String ofsPassword;
	/**
	 * Kept out of JSON output; with the ignore on the setter as well, this list can only be filled
	 * by calling setOfsUser from code.
	 */
	@JsonIgnore
	private List<OfsUser> ofsUser;
	private String accountNo;
	private String cardNo;
	private String customerID;
	private String packageUser;
	private String signOnName;
	private String transactionId;
	private String approvalMethod;
	/**
	 * Jackson binds these private fields through the public getters and setters, so a new property
	 * needs both accessors to appear in JSON.
	 */
	private String companyCode;

	/**
	 * Jackson writes each property through its getter; a null return, under the NON_NULL setting,
	 * drops that key from the output.
	 */
	public String getAuthenType() {
		return authenType;
	}

	public String getRequestType() {
		return requestType;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getConfirmCode() {
		return confirmCode;
	}

	public String getTransId() {
		return transId;
	}

	public String getLoginTime() {
		return loginTime;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getAliasName() {
		return aliasName;
	}

	public String getOldPassword() {
		return oldPassword;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public String getRenewPassword() {
		return renewPassword;
	}

	public String getLockUser() {
		return lockUser;
	}

	public String getLockLogin() {
		return lockLogin;
	}

	public String getRegTime() {
		return regTime;
	}

	public String getResetCode() {
		return resetCode;
	}

	public String getLocation() {
		return location;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getBlockContextId() {
		return blockContextId;
	}

	public String getUnlockContextId() {
		return unlockContextId;
	}

	public String getContextId() {
		return contextId;
	}

	public String getValidateCode() {
		return validateCode;
	}

	public String getTransType() {
		return transType;
	}

	public String getTransInfo() {
		return transInfo;
	}

	public String getTransTime() {
		return transTime;
	}

	public String getLanguage() {
		return language;
	}

	public String getTrustType() {
		return trustType;
	}

	public String getHashCode() {
		return hashCode;
	}

	public String getPhone() {
		return phone;
	}

	public SmsParams getSmsParams() {
		return smsParams;
	}

	public String getOfsUsername() {
		return ofsUsername;
	}

	public String getOfsPassword() {
		return ofsPassword;
	}

	public List<OfsUser> getOfsUser() {
		// Returns the held list itself, so a caller's changes to it show up in this object.
		return ofsUser;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public String getCardNo() {
		return cardNo;
	}

	public String getCustomerID() {
		return customerID;
	}

	public String getPackageUser() {
		return packageUser;
	}

	public String getSignOnName() {
		return signOnName;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getApprovalMethod() {
		return approvalMethod;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	//////////////////////////
	// Set data for params. //
	//////////////////////////
	public void setAuthenType(final String authenType) {
		// Setters are how Jackson fills the object from incoming JSON; each stores the value as
		// given, null included, with no trimming or checks.
		this.authenType = authenType;
	}

	public void setRequestType(final String requestType) {
		this.requestType = requestType;
	}

	public void setUsername(final String username) {
		this.username = username;
	}

	public void setPassword(final String password) {
		this.password = password;
	}

	public void setConfirmCode(final String confirmCode) {
		this.confirmCode = confirmCode;
	}

	public void setTransId(final String transId) {
		this.transId = transId;
	}

	public void setLoginTime(final String loginTime) {
		this.loginTime = loginTime;
	}

	public void setCustomerName(final String customerName) {
		this.customerName = customerName;
	}

	public void setAliasName(final String aliasName) {
		this.aliasName = aliasName;
	}

	public void setOldPassword(final String oldPassword) {
		this.oldPassword = oldPassword;
	}

	public void setNewPassword(final String newPassword) {
		this.newPassword = newPassword;
	}

	public void setRenewPassword(final String renewPassword) {
		this.renewPassword = renewPassword;
	}

	public void setLockUser(final String lockUser) {
		this.lockUser = lockUser;
	}

	public void setLockLogin(final String lockLogin) {
		this.lockLogin = lockLogin;
	}

	public void setRegTime(final String regTime) {
		this.regTime = regTime;
	}

	public void setResetCode(final String resetCode) {
		this.resetCode = resetCode;
	}

	public void setLocation(final String location) {
		this.location = location;
	}

	public void setIpAddress(final String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public void setResponseCode(final String responseCode) {
		this.responseCode = responseCode;
	}

	public void setSessionId(final String sessionId) {
		this.sessionId = sessionId;
	}

	public void setBlockContextId(final String blockContextId) {
		this.blockContextId = blockContextId;
	}

	public void setUnlockContextId(final String unlockContextId) {
		this.unlockContextId = unlockContextId;
	}

	public void setContextId(final String contextId) {
		this.contextId = contextId;
	}

	public void setValidateCode(final String validateCode) {
		this.validateCode = validateCode;
	}

	public void setTransType(final String transType) {
		this.transType = transType;
	}

	public void setTransInfo(final String transInfo) {
		this.transInfo = transInfo;
	}

	public void setTransTime(final String transTime) {
		this.transTime = transTime;
	}

	public void setLanguage(final String language) {
		this.language = language;
	}

	public void setTrustType(final String trustType) {
		this.trustType = trustType;
	}

	public void setHashCode(final String hashCode) {
		this.hashCode = hashCode;
	}

	public void setPhone(final String phone) {
		this.phone = phone;
	}

	public void setSmsParams(final SmsParams smsParams) {
		this.smsParams = smsParams;
	}

	public void setOfsUsername(final String ofsUsername) {
		this.ofsUsername = ofsUsername;
	}

	public void setOfsPassword(final String ofsPassword) {
		this.ofsPassword = ofsPassword;
	}

	@JsonIgnore
	public void setOfsUser(final List<OfsUser> ofsUser) {
		this.ofsUser = ofsUser;
	}

	public void setAccountNo(final String accountNo) {
		this.accountNo = accountNo;
	}

	public void setCardNo(final String cardNo) {
		this.cardNo = cardNo;
	}

	public void setCustomerID(final String customerID) {
		this.customerID = customerID;
	}

	public void setPackageUser(final String packageUser) {
		this.packageUser = packageUser;
	}

	public void setSignOnName(final String signOnName) {
		this.signOnName = signOnName;
	}

	public void setTransactionId(final String transactionId) {
		this.transactionId = transactionId;
	}

	public void setApprovalMethod(final String approvalMethod) {
		this.approvalMethod = approvalMethod;
	}

	public void setCompanyCode(final String companyCode) {
		this.companyCode = companyCode;
	}
}
