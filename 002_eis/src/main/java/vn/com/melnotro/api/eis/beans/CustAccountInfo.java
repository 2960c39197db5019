/*
 * A mutable data holder for one customer account record, in which every value, including dates,
 * amounts and codes, is stored as a plain String. Callers fill it through the setters and read it
 * back through the getters, and no method converts, parses or validates anything. The Lombok
 * annotations on the class add toString, equals and hashCode, and these use the fields in place of
 * object identity. An instance therefore behaves as a value whose identity changes whenever any
 * setter is called.
 */
package vn.com.melnotro.api.eis.beans;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Lombok builds equals and hashCode from every instance field, so two instances are equal only
 * when all fields match, with null matching null. Because the setters change those fields,
 * changing an object after it is stored as a HashMap key or in a HashSet changes its hash code,
 * and later lookups no longer find it. The generated toString lists every field, and an unset
 * field appears as "null".
 */
@ToString
@EqualsAndHashCode
public class CustAccountInfo {
	/**
	 * Equality covers the whole record, not just this field. Two objects with the same accountID
	 * but any other differing field, such as availBal, compare unequal.
	 */
	private  String accountID;
	private String altAccount;
	private String customerID;
    private String accountType;
	private String shortName;
	private String shortTitle;
	/**
	 * Dates are kept as raw text with no format enforced, so whatever string is set, or null, is
	 * returned unchanged. Any parsing or date comparison has to be done by the caller.
	 */
	private String openingDate; 
	private String valueDate;
    private String currency;
	/**
	 * Amount fields are Strings and are compared as text by the generated equals. For example,
	 * "1000.50" and "1000.5" are the same number but make two otherwise identical objects unequal.
	 * Arithmetic needs the caller to parse the value first.
	 */
	private String clearedBal;
	private String interest;
	private String totalInterest;
	private String locTerm;
	private String maturityDate;
	private String interestFreq; 
    private String totalRepayAmt;
	private String availBal;
	private String availAmt;
	private String minBal;
	private String lockedAmt;
	private String customerType;
    private String company;
	private String channel;
	private String subChannel;
	private String productCode;
	private String productName;
	private String companyNameVI; 
    private String companyNameGB;
	private String category;
	private String faceValue;
    private String subsidiaryAccount;

	/**
	 * Each getter returns the stored reference directly, which is null until the matching setter
	 * has been called, because the implicit no-argument constructor assigns nothing.
	 */
	public String getAccountID(){
		return this.accountID;
	}

	public String getAltAccount(){
		return this.altAccount;
	}

	public String getCustomerID() {
        return this.customerID;
    }
	public String getAccountType() {
        return this.accountType;
    }
    public String getShortName() {
        return this.shortName;
    }
	public String getShortTitle() {
        return this.shortTitle;
    }
    public String getOpeningDate() {
        return this.openingDate;
    }
    public String getValueDate() {
        return this.valueDate;
    }
	public String getCurrency() {
        return this.currency;
    }
	public String getClearedBal() {
        return this.clearedBal;
    }
    public String getInterest() {
        return this.interest;
    }
    public String getTotalInterest() {
        return this.totalInterest;
    }
	public String getLocTerm() {
        return this.locTerm;
    }
	public String getMaturityDate() {
        return this.maturityDate;
    }
    public String getInterestFreq() {
        return this.interestFreq;
    }

	public String getTotalRepayAmt() {
        return this.totalRepayAmt;
    }
	public String getAvailBal() {
        return this.availBal;
    }
    public String getAvailAmt() {
        return this.availAmt;
    }
    public String getMinBal() {
        return this.minBal;
    }

	public String getLockedAmt() {
        return this.lockedAmt;
    }
	public String getCustomerType() {
        return this.customerType;
    }
    public String getCompany() {
        return this.company;
    }

	public String getChannel() {
        return this.channel;
    }
	public String getSubChannel() {
        return this.subChannel;
    }
    public String getProductCode() {
        return this.productCode;
    }
    public String getProductName() {
        return this.productName;
    }

	public String getCompanyNameVI() {
        return this.companyNameVI;
    }
	public String getCompanyNameGB() {
        return this.companyNameGB;
    }
    public String getCategory() {
        return this.category;
    }
	public String getFaceValue() {
        return this.faceValue;
    }

	public String getSubsidiaryAccount() {
        return this.subsidiaryAccount;
    }


	/**
	 * Each setter assigns its argument directly with no null, blank or format check, and a later
	 * call replaces the earlier value. The final modifier only stops the parameter from being
	 * reassigned inside the method.
	 */
	public void setAccountID(final String accountID){
		this.accountID = accountID;
	}

	public void setAltAccount(final String altAccount){
		this.altAccount = altAccount;
	}

	public void setCustomerID(final String customerID) {
        this.customerID = customerID;
    }
	public void setAccountType(final String accountType) {
        this.accountType = accountType;
    }
    public void setShortName(final String shortName) {
        this.shortName = shortName;
    }
	public void setShortTitle(final String shortTitle) {
        this.shortTitle = shortTitle;
    }
    public void setOpeningDate(final String openingDate) {
        this.openingDate = openingDate;
    }
    public void setValueDate(final String valueDate) {
        this.valueDate = valueDate;
    }
	public void setCurrency(final String currency) {
        this.currency = currency;
    }
	public void setClearedBal(final String clearedBal) {
        this.clearedBal = clearedBal;
    }
    public void setInterest(final String interest) {
        this.interest = interest;
    }
    public void setTotalInterest(final String totalInterest) {
        this.totalInterest = totalInterest;
    }
	public void setLocTerm(final String locTerm) {
        this.locTerm = locTerm;
    }
	public void setMaturityDate(final String maturityDate) {
        this.maturityDate = maturityDate;
    }
    public void setInterestFreq(final String interestFreq) {
        this.interestFreq = interestFreq;
    }

	public void setTotalRepayAmt(final String totalRepayAmt) {
        this.totalRepayAmt = totalRepayAmt;
    }
	public void setAvailBal(final String availBal) {
        this.availBal = availBal;
    }
    public void setAvailAmt(final String availAmt) {
        this.availAmt = availAmt;
    }
    public void setMinBal(final String minBal) {
        this.minBal = minBal;
    }

	public void setLockedAmt(final String lockedAmt) {
        this.lockedAmt = lockedAmt;
    }
	public void setCustomerType(final String customerType) {
        this.customerType = customerType;
    }
    public void setCompany(final String company) {
        this.company = company;
    }

	public void setChannel(final String channel) {
        this.channel = channel;
    }
	public void setSubChannel(final String subChannel) {
        this.subChannel = subChannel;
    }
    public void setProductCode(final String productCode) {
        this.productCode = productCode;
    }
    public void setProductName(final String productName) {
        this.productName = productName;
    }

	public void setCompanyNameVI(final String companyNameVI) {
        this.companyNameVI = companyNameVI;
    }
	public void setCompanyNameGB(final String companyNameGB) {
        this.companyNameGB = companyNameGB;
    }
    public void setCategory(final String category) {
        this.category = category;
    }
	public void setFaceValue(final String faceValue) {
        this.faceValue = faceValue;
    }

	public void setSubsidiaryAccount(final String subsidiaryAccount) {
        this.subsidiaryAccount = subsidiaryAccount;
    }
}
