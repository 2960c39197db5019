/*
 * Carries a flat set of string properties for JSON exchange. Jackson fills it through the setters
 * and reads it through the getters, skips JSON properties the class does not declare, and leaves
 * out any property that is null when serializing. Every field, including amount and the date-like
 * fields, is held as a raw String, so nothing here parses, formats or range-checks a value;
 * callers must convert and validate values themselves. The class has no logic beyond plain field
 * access.
 */
package melnotro.ms.app.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Because unknown properties are ignored, a payload with extra or misspelled keys still
 * deserializes; the misspelled value is dropped and its field stays null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class Transaction {
	/**
	 * Each field starts as null and stays null until its setter runs, which, with the inclusion
	 * rule above, keeps it out of serialized output.
	 */
	private String authenType;
	private String postofficeId;
	private String name;
	private String address;
	private String district;
	private String city;
	private String poAccount;
	private String poFather;
	private String agentId;
	private String postmanId;
	private String account;
	private String accountLimit;
	private String customerId;
	private String ebankId;
	private String lastUpdate;
	private String legalDocName;
	private String legalID;
	private String legalIssAuth;
	private String legalIssDate;
	private String expireDate;
	private String postmanTel;
	private String status;
	private String agentAccount;
	private String otp;
	
	/**
	 * These fields are set and read the same way as those above; amount stays text, so a value
	 * such as "1000.50" is passed on exactly as received, with no rounding or numeric check.
	 */
	private String amount;
	private String orderCode;
	private String serviceID;
	private String transDesc;
	private String traceID;

	
	
	/**
	 * Getters return the stored reference unchanged and supply no defaults, so an unset property
	 * reads as null.
	 */
	public String getAuthenType() {
		return authenType;
	}

	public String getPostofficeId() {
		return postofficeId;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getDistrict() {
		return district;
	}

	public String getCity() {
		return city;
	}

	public String getPoAccount() {
		return poAccount;
	}

	public String getPoFather() {
		return poFather;
	}

	public String getAgentId() {
		return agentId;
	}

	public String getPostmanId() {
		return postmanId;
	}

	public String getAccount() {
		return account;
	}

	public String getAccountLimit() {
		return accountLimit;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getEbankId() {
		return ebankId;
	}

	public String getLastUpdate() {
		return lastUpdate;
	}

	public String getLegalDocName() {
		return legalDocName;
	}

	public String getLegalID() {
		return legalID;
	}

	public String getLegalIssAuth() {
		return legalIssAuth;
	}

	public String getLegalIssDate() {
		return legalIssDate;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public String getPostmanTel() {
		return postmanTel;
	}

	public String getStatus() {
		return status;
	}

	public String getAgentAccount() {
		return agentAccount;
	}

	public String getOtp() {
		return otp;
	}

	public String getAmount() {
		return amount;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public String getServiceID() {
		return serviceID;
	}

	public String getTransDesc() {
		return transDesc;
	}

	public String getTraceID() {
		return traceID;
	}

	/**
	 * Setters assign the argument as given, accepting null, empty or untrimmed strings; setting
	 * null here removes the property from serialized output.
	 */
	public void setAuthenType(final String authenType) {
		this.authenType = authenType;
	}

	public void setPostofficeId(final String postofficeId) {
		this.postofficeId = postofficeId;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setAddress(final String address) {
		this.address = address;
	}

	public void setDistrict(final String district) {
		this.district = district;
	}

	public void setCity(final String city) {
		this.city = city;
	}

	public void setPoAccount(final String poAccount) {
		this.poAccount = poAccount;
	}

	public void setPoFather(final String poFather) {
		this.poFather = poFather;
	}

	public void setAgentId(final String agentId) {
		this.agentId = agentId;
	}

	public void setPostmanId(final String postmanId) {
		this.postmanId = postmanId;
	}

	public void setAccount(final String account) {
		this.account = account;
	}

	public void setAccountLimit(final String accountLimit) {
		this.accountLimit = accountLimit;
	}

	public void setCustomerId(final String customerId) {
		this.customerId = customerId;
	}

	public void setEbankId(final String ebankId) {
		this.ebankId = ebankId;
	}

	public void setLastUpdate(final String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public void setLegalDocName(final String legalDocName) {
		this.legalDocName = legalDocName;
	}

	public void setLegalID(final String legalID) {
		this.legalID = legalID;
	}

	public void setLegalIssAuth(final String legalIssAuth) {
		this.legalIssAuth = legalIssAuth;
	}

	public void setLegalIssDate(final String legalIssDate) {
		this.legalIssDate = legalIssDate;
	}

	public void setExpireDate(final String expireDate) {
		this.expireDate = expireDate;
	}

	public void setPostmanTel(final String postmanTel) {
		this.postmanTel = postmanTel;
	}

	public void setStatus(final String status) {
		this.status = status;
	}

	public void setAgentAccount(final String agentAccount) {
		this.agentAccount = agentAccount;
	}

	public void setOtp(final String otp) {
		this.otp = otp;
	}

	public void setAmount(final String amount) {
		this.amount = amount;
	}

	public void setOrderCode(final String orderCode) {
		this.orderCode = orderCode;
	}

	public void setServiceID(final String serviceID) {
		this.serviceID = serviceID;
	}

	public void setTransDesc(final String transDesc) {
		this.transDesc = transDesc;
	}

	public void setTraceID(final String traceID) {
		this.traceID = traceID;
	}
}
