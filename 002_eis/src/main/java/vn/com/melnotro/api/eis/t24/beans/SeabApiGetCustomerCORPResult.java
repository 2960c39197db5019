/*
 * Holds one corporate customer record as 52 string properties on top of the APIClientResult base.
 * The record is filled through setters and read through getters. Equality, hashing and the text
 * form are all built from the getters in one fixed field order, so two instances match only when
 * all 52 values match exactly, with null equal only to null. No value is parsed or checked:
 * numbers, dates and codes stay as the text handed to the setters. Every field is mutable and
 * every field feeds hashCode, so an instance should not be changed while it sits in a hash-based
 * collection.
 */
package vn.com.melnotro.api.eis.t24.beans;

import vn.com.melnotro.api.eis.beans.APIClientResult;

/**
 * Extends APIClientResult, so an instance can be passed wherever that base type is expected.
 * Whatever state the base holds is inherited, but equals, hashCode and toString below read only
 * the fields declared here and never call the super versions. The annotation only silences an IDE
 * spell-check inspection on the abbreviated names and has no effect at run time.
 */
@SuppressWarnings("SpellCheckingInspection")
public class SeabApiGetCustomerCORPResult extends APIClientResult {
    //CUSTOMER
    private String customerID;
    private String customerType;
    /**
     * name2 is declared before name1, and that declaration order is reused by equals, hashCode and
     * toString. So name2 is compared, hashed and printed before name1. Moving field declarations
     * alone changes nothing at run time. Reordering the steps inside hashCode, however, changes
     * every hash value produced.
     */
    private String name2;
    private String name1;
    private String shortName;
    private String address;
    private String phone;
    private String fax;
    private String email;
    /**
     * The identity-document values are kept as raw text with no format check. A date such as
     * legalIssDate is compared character by character in equals, so two different spellings of the
     * same day count as different values and make the records unequal.
     */
    private String legalID;
    private String legalIssDate;
    private String legalIssAuth;
    private String taxID;
    private String subIndustry;
    private String segment;
    /**
     * Figures that look numeric (totalAsset, noOfEmploy, turnover, equity) are held as String and
     * never parsed. Equality is textual, so "1000" and "1000.00" differ. Any arithmetic needs the
     * caller to parse the text first and to handle a null or non-numeric value itself.
     */
    private String totalAsset;
    private String noOfEmploy;
    private String turnover;
    private String equity;
    /**
     * errorId and errorDetail sit beside the customer data and, like every other field, take part
     * in equals and hashCode. Two results carrying identical customer fields but different error
     * text are therefore unequal and normally hash differently.
     */
    private String errorId;
    private String errorDetail;
    /**
     * Sector, class and status are free text here; no set of allowed codes is enforced. Any
     * string, including an empty one, is stored and later compared exactly as given.
     */
    private String customerSector;
    private String customerClass;
    private String customerStatus;
    private String birthIncorpDate;
    private String seabRegStatus;
    private String establishLocation;
    private String operationCountry;
    private String affiliatedBusiness;
    /**
     * question and answer are ordinary fields with no special handling. They are compared in
     * equals, hashed in hashCode and printed verbatim by toString, like every other value in this
     * class.
     */
    private String question;
    private String answer;
    private String priority;
    private String sms1;
    private String street;
    private String seabDistrict1;
    private String province;
    private String residence;
    private String industry;
    /**
     * Each of the three role groups (genDirector, chfAcctn and authorizedRep/authRep) is a name
     * plus an ID, the ID's date and the ID's place, held as four independent strings. Nothing
     * links them, so setting an ID without its date or place is allowed, and the other members of
     * the group simply stay null.
     */
    private String genDirector;
    private String genDirectorId;
    private String genDirectorIdDate;
    private String genDirectorIdPlace;
    private String chfAcctnName;
    private String chfAcctnId;
    private String chfAcctnIdDate;
    private String chfAcctnIdPlace;
    private String authorizedRep;
    private String authRepId;
    private String authRepIdDate;
    private String authRepIdPlace;
    /**
     * legalDocName and legalExpDate are the last two fields. They are the last comparisons in
     * equals, the last terms folded into hashCode and the last entries in toString. A field added
     * after them must be added at the end of all three methods to keep them consistent.
     */
    private String legalDocName;
    private String legalExpDate;

    /**
     * Each getter returns the stored reference unchanged, or null if the setter was never called.
     * equals, hashCode and toString read values through these getters rather than the fields. A
     * subclass that overrides a getter therefore changes all three of those results as well.
     */
    public String getCustomerID() {
        return this.customerID;
    }

    public String getCustomerType() {
        return this.customerType;
    }

    public String getName2() {
        return this.name2;
    }

    public String getName1() {
        return this.name1;
    }

    public String getShortName() {
        return this.shortName;
    }

    public String getAddress() {
        return this.address;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getFax() {
        return this.fax;
    }

    public String getEmail() {
        return this.email;
    }

    /**
     * String is immutable, so the reference handed back here cannot be used to alter this record.
     * The only way to change a stored value is through its setter.
     */
    public String getLegalID() {
        return this.legalID;
    }

    public String getLegalIssDate() {
        return this.legalIssDate;
    }

    public String getLegalIssAuth() {
        return this.legalIssAuth;
    }

    public String getTaxID() {
        return this.taxID;
    }

    public String getSubIndustry() {
        return this.subIndustry;
    }

    public String getSegment() {
        return this.segment;
    }

    public String getTotalAsset() {
        return this.totalAsset;
    }

    public String getNoOfEmploy() {
        return this.noOfEmploy;
    }

    public String getTurnover() {
        return this.turnover;
    }

    public String getEquity() {
        return this.equity;
    }

    /**
     * Nothing in this class clears or checks the customer fields when errorId is present. A record
     * can hold both error information and customer data, and the caller decides how to treat that
     * combination.
     */
    public String getErrorId() {
        return this.errorId;
    }

    public String getErrorDetail() {
        return this.errorDetail;
    }

    public String getCustomerSector() {
        return this.customerSector;
    }

    public String getCustomerClass() {
        return this.customerClass;
    }

    public String getCustomerStatus() {
        return this.customerStatus;
    }

    public String getBirthIncorpDate() {
        return this.birthIncorpDate;
    }

    public String getSeabRegStatus() {
        return this.seabRegStatus;
    }

    public String getEstablishLocation() {
        return this.establishLocation;
    }

    public String getOperationCountry() {
        return this.operationCountry;
    }

    public String getAffiliatedBusiness() {
        return this.affiliatedBusiness;
    }

    public String getQuestion() {
        return this.question;
    }

    public String getAnswer() {
        return this.answer;
    }

    public String getPriority() {
        return this.priority;
    }

    /**
     * Getters perform no trimming or defaulting. An empty string given to a setter comes back as
     * an empty string, distinct from null in every comparison below.
     */
    public String getSms1() {
        return this.sms1;
    }

    public String getStreet() {
        return this.street;
    }

    public String getSeabDistrict1() {
        return this.seabDistrict1;
    }

    public String getProvince() {
        return this.province;
    }

    public String getResidence() {
        return this.residence;
    }

    public String getIndustry() {
        return this.industry;
    }

    public String getGenDirector() {
        return this.genDirector;
    }

    public String getGenDirectorId() {
        return this.genDirectorId;
    }

    public String getGenDirectorIdDate() {
        return this.genDirectorIdDate;
    }

    public String getGenDirectorIdPlace() {
        return this.genDirectorIdPlace;
    }

    public String getChfAcctnName() {
        return this.chfAcctnName;
    }

    public String getChfAcctnId() {
        return this.chfAcctnId;
    }

    public String getChfAcctnIdDate() {
        return this.chfAcctnIdDate;
    }

    public String getChfAcctnIdPlace() {
        return this.chfAcctnIdPlace;
    }

    public String getAuthorizedRep() {
        return this.authorizedRep;
    }

    public String getAuthRepId() {
        return this.authRepId;
    }

    public String getAuthRepIdDate() {
        return this.authRepIdDate;
    }

    public String getAuthRepIdPlace() {
        return this.authRepIdPlace;
    }

    public String getLegalDocName() {
        return this.legalDocName;
    }

    public String getLegalExpDate() {
        return this.legalExpDate;
    }

    /**
     * Setters accept any value, including null and empty strings, without validation and return
     * nothing. Because hashCode covers every field, calling any setter on an instance already used
     * as a HashMap key or stored in a HashSet leaves it filed under its old hash, where lookups
     * will no longer find it.
     */
    public void setCustomerID(final String customerID) {
        this.customerID = customerID;
    }

    public void setCustomerType(final String customerType) {
        this.customerType = customerType;
    }

    public void setName2(final String name2) {
        this.name2 = name2;
    }

    public void setName1(final String name1) {
        this.name1 = name1;
    }

    public void setShortName(final String shortName) {
        this.shortName = shortName;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public void setFax(final String fax) {
        this.fax = fax;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setLegalID(final String legalID) {
        this.legalID = legalID;
    }

    public void setLegalIssDate(final String legalIssDate) {
        this.legalIssDate = legalIssDate;
    }

    public void setLegalIssAuth(final String legalIssAuth) {
        this.legalIssAuth = legalIssAuth;
    }

    public void setTaxID(final String taxID) {
        this.taxID = taxID;
    }

    public void setSubIndustry(final String subIndustry) {
        this.subIndustry = subIndustry;
    }

    public void setSegment(final String segment) {
        this.segment = segment;
    }

    public void setTotalAsset(final String totalAsset) {
        this.totalAsset = totalAsset;
    }

    public void setNoOfEmploy(final String noOfEmploy) {
        this.noOfEmploy = noOfEmploy;
    }

    public void setTurnover(final String turnover) {
        this.turnover = turnover;
    }

    public void setEquity(final String equity) {
        this.equity = equity;
    }

    /**
     * Setting or clearing errorId changes both equality and the hash code, just like changing a
     * customer field. Error information is therefore part of the record's identity, not extra
     * metadata beside it.
     */
    public void setErrorId(final String errorId) {
        this.errorId = errorId;
    }

    public void setErrorDetail(final String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public void setCustomerSector(final String customerSector) {
        this.customerSector = customerSector;
    }

    public void setCustomerClass(final String customerClass) {
        this.customerClass = customerClass;
    }

    public void setCustomerStatus(final String customerStatus) {
        this.customerStatus = customerStatus;
    }

    public void setBirthIncorpDate(final String birthIncorpDate) {
        this.birthIncorpDate = birthIncorpDate;
    }

    public void setSeabRegStatus(final String seabRegStatus) {
        this.seabRegStatus = seabRegStatus;
    }

    public void setEstablishLocation(final String establishLocation) {
        this.establishLocation = establishLocation;
    }

    public void setOperationCountry(final String operationCountry) {
        this.operationCountry = operationCountry;
    }

    public void setAffiliatedBusiness(final String affiliatedBusiness) {
        this.affiliatedBusiness = affiliatedBusiness;
    }

    public void setQuestion(final String question) {
        this.question = question;
    }

    public void setAnswer(final String answer) {
        this.answer = answer;
    }

    public void setPriority(final String priority) {
        this.priority = priority;
    }

    public void setSms1(final String sms1) {
        this.sms1 = sms1;
    }

    public void setStreet(final String street) {
        this.street = street;
    }

    /**
     * Like every setter, this overwrites any earlier value outright. Calling it twice keeps only
     * the second value, and no history or merge is kept.
     */
    public void setSeabDistrict1(final String seabDistrict1) {
        this.seabDistrict1 = seabDistrict1;
    }

    public void setProvince(final String province) {
        this.province = province;
    }

    public void setResidence(final String residence) {
        this.residence = residence;
    }

    public void setIndustry(final String industry) {
        this.industry = industry;
    }

    public void setGenDirector(final String genDirector) {
        this.genDirector = genDirector;
    }

    public void setGenDirectorId(final String genDirectorId) {
        this.genDirectorId = genDirectorId;
    }

    public void setGenDirectorIdDate(final String genDirectorIdDate) {
        this.genDirectorIdDate = genDirectorIdDate;
    }

    public void setGenDirectorIdPlace(final String genDirectorIdPlace) {
        this.genDirectorIdPlace = genDirectorIdPlace;
    }

    public void setChfAcctnName(final String chfAcctnName) {
        this.chfAcctnName = chfAcctnName;
    }

    public void setChfAcctnId(final String chfAcctnId) {
        this.chfAcctnId = chfAcctnId;
    }

    public void setChfAcctnIdDate(final String chfAcctnIdDate) {
        this.chfAcctnIdDate = chfAcctnIdDate;
    }

    public void setChfAcctnIdPlace(final String chfAcctnIdPlace) {
        this.chfAcctnIdPlace = chfAcctnIdPlace;
    }

    public void setAuthorizedRep(final String authorizedRep) {
        this.authorizedRep = authorizedRep;
    }

    public void setAuthRepId(final String authRepId) {
        this.authRepId = authRepId;
    }

    public void setAuthRepIdDate(final String authRepIdDate) {
        this.authRepIdDate = authRepIdDate;
    }

    public void setAuthRepIdPlace(final String authRepIdPlace) {
        this.authRepIdPlace = authRepIdPlace;
    }

    public void setLegalDocName(final String legalDocName) {
        this.legalDocName = legalDocName;
    }

    public void setLegalExpDate(final String legalExpDate) {
        this.legalExpDate = legalExpDate;
    }

    /**
     * Implements value equality over all 52 fields, using the canEqual pattern so equality stays
     * symmetric when subclasses exist. It returns false at the first mismatch, so the order of the
     * checks affects only speed, never the result. Only fields declared in this class are
     * compared; there is no super.equals call.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity shortcut: an object always equals itself, and this skips the 52 comparisons
        // when both references are the same.
        if (o == this) return true;
        // instanceof is false for null, so a null argument returns false here instead of throwing.
        // An object of an unrelated type also returns false.
        if (!(o instanceof SeabApiGetCustomerCORPResult)) return false;
        final SeabApiGetCustomerCORPResult other = (SeabApiGetCustomerCORPResult) o;
        // Asks the other object whether it accepts this one. If a subclass overrides canEqual to
        // demand its own type, then both directions fail: base.equals(sub) is rejected here and
        // sub.equals(base) fails the subclass check. Without this step a.equals(b) and b.equals(a)
        // could disagree.
        if (!other.canEqual((Object) this)) return false;
        // Every field uses the same null-safe test. If this value is null, the fields match only
        // when the other is also null. Otherwise String.equals decides. Example: this customerID
        // "A1" and other "A1" pass; this null and other "A1" hits the null branch, finds other !=
        // null true, and returns false.
        final Object this$customerID = this.getCustomerID();
        final Object other$customerID = other.getCustomerID();
        // null and the empty string are treated as different values here. A record whose
        // customerID was set to "" does not equal one whose customerID was never set.
        if (this$customerID == null ? other$customerID != null : !this$customerID.equals(other$customerID))
            return false;
        final Object this$customerType = this.getCustomerType();
        final Object other$customerType = other.getCustomerType();
        if (this$customerType == null ? other$customerType != null : !this$customerType.equals(other$customerType))
            return false;
        final Object this$name2 = this.getName2();
        final Object other$name2 = other.getName2();
        if (this$name2 == null ? other$name2 != null : !this$name2.equals(other$name2)) return false;
        final Object this$name1 = this.getName1();
        final Object other$name1 = other.getName1();
        if (this$name1 == null ? other$name1 != null : !this$name1.equals(other$name1)) return false;
        final Object this$shortName = this.getShortName();
        final Object other$shortName = other.getShortName();
        if (this$shortName == null ? other$shortName != null : !this$shortName.equals(other$shortName)) return false;
        final Object this$address = this.getAddress();
        final Object other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address)) return false;
        final Object this$phone = this.getPhone();
        final Object other$phone = other.getPhone();
        if (this$phone == null ? other$phone != null : !this$phone.equals(other$phone)) return false;
        final Object this$fax = this.getFax();
        final Object other$fax = other.getFax();
        if (this$fax == null ? other$fax != null : !this$fax.equals(other$fax)) return false;
        final Object this$email = this.getEmail();
        final Object other$email = other.getEmail();
        if (this$email == null ? other$email != null : !this$email.equals(other$email)) return false;
        final Object this$legalID = this.getLegalID();
        final Object other$legalID = other.getLegalID();
        if (this$legalID == null ? other$legalID != null : !this$legalID.equals(other$legalID)) return false;
        final Object this$legalIssDate = this.getLegalIssDate();
        final Object other$legalIssDate = other.getLegalIssDate();
        if (this$legalIssDate == null ? other$legalIssDate != null : !this$legalIssDate.equals(other$legalIssDate))
            return false;
        final Object this$legalIssAuth = this.getLegalIssAuth();
        final Object other$legalIssAuth = other.getLegalIssAuth();
        if (this$legalIssAuth == null ? other$legalIssAuth != null : !this$legalIssAuth.equals(other$legalIssAuth))
            return false;
        final Object this$taxID = this.getTaxID();
        final Object other$taxID = other.getTaxID();
        if (this$taxID == null ? other$taxID != null : !this$taxID.equals(other$taxID)) return false;
        final Object this$subIndustry = this.getSubIndustry();
        final Object other$subIndustry = other.getSubIndustry();
        if (this$subIndustry == null ? other$subIndustry != null : !this$subIndustry.equals(other$subIndustry))
            return false;
        final Object this$segment = this.getSegment();
        final Object other$segment = other.getSegment();
        if (this$segment == null ? other$segment != null : !this$segment.equals(other$segment)) return false;
        final Object this$totalAsset = this.getTotalAsset();
        final Object other$totalAsset = other.getTotalAsset();
        if (this$totalAsset == null ? other$totalAsset != null : !this$totalAsset.equals(other$totalAsset))
            return false;
        final Object this$noOfEmploy = this.getNoOfEmploy();
        final Object other$noOfEmploy = other.getNoOfEmploy();
        if (this$noOfEmploy == null ? other$noOfEmploy != null : !this$noOfEmploy.equals(other$noOfEmploy))
            return false;
        final Object this$turnover = this.getTurnover();
        final Object other$turnover = other.getTurnover();
        if (this$turnover == null ? other$turnover != null : !this$turnover.equals(other$turnover)) return false;
        final Object this$equity = this.getEquity();
        final Object other$equity = other.getEquity();
        if (this$equity == null ? other$equity != null : !this$equity.equals(other$equity)) return false;
        // The error fields are compared with the same rule as the data fields. A successful lookup
        // and a failed one with otherwise identical fields are therefore not equal.
        final Object this$errorId = this.getErrorId();
        final Object other$errorId = other.getErrorId();
        if (this$errorId == null ? other$errorId != null : !this$errorId.equals(other$errorId)) return false;
        final Object this$errorDetail = this.getErrorDetail();
        final Object other$errorDetail = other.getErrorDetail();
        if (this$errorDetail == null ? other$errorDetail != null : !this$errorDetail.equals(other$errorDetail))
            return false;
        final Object this$customerSector = this.getCustomerSector();
        final Object other$customerSector = other.getCustomerSector();
        if (this$customerSector == null ? other$customerSector != null : !this$customerSector.equals(other$customerSector))
            return false;
        final Object this$customerClass = this.getCustomerClass();
        final Object other$customerClass = other.getCustomerClass();
        if (this$customerClass == null ? other$customerClass != null : !this$customerClass.equals(other$customerClass))
            return false;
        final Object this$customerStatus = this.getCustomerStatus();
        final Object other$customerStatus = other.getCustomerStatus();
        if (this$customerStatus == null ? other$customerStatus != null : !this$customerStatus.equals(other$customerStatus))
            return false;
        final Object this$birthIncorpDate = this.getBirthIncorpDate();
        final Object other$birthIncorpDate = other.getBirthIncorpDate();
        if (this$birthIncorpDate == null ? other$birthIncorpDate != null : !this$birthIncorpDate.equals(other$birthIncorpDate))
            return false;
        final Object this$seabRegStatus = this.getSeabRegStatus();
        final Object other$seabRegStatus = other.getSeabRegStatus();
        if (this$seabRegStatus == null ? other$seabRegStatus != null : !this$seabRegStatus.equals(other$seabRegStatus))
            return false;
        final Object this$establishLocation = this.getEstablishLocation();
        final Object other$establishLocation = other.getEstablishLocation();
        if (this$establishLocation == null ? other$establishLocation != null : !this$establishLocation.equals(other$establishLocation))
            return false;
        final Object this$operationCountry = this.getOperationCountry();
        final Object other$operationCountry = other.getOperationCountry();
        if (this$operationCountry == null ? other$operationCountry != null : !this$operationCountry.equals(other$operationCountry))
            return false;
        final Object this$affiliatedBusiness = this.getAffiliatedBusiness();
        final Object other$affiliatedBusiness = other.getAffiliatedBusiness();
        if (this$affiliatedBusiness == null ? other$affiliatedBusiness != null : !this$affiliatedBusiness.equals(other$affiliatedBusiness))
            return false;
        final Object this$question = this.getQuestion();
        final Object other$question = other.getQuestion();
        if (this$question == null ? other$question != null : !this$question.equals(other$question)) return false;
        final Object this$answer = this.getAnswer();
        final Object other$answer = other.getAnswer();
        if (this$answer == null ? other$answer != null : !this$answer.equals(other$answer)) return false;
        final Object this$priority = this.getPriority();
        final Object other$priority = other.getPriority();
        if (this$priority == null ? other$priority != null : !this$priority.equals(other$priority)) return false;
        final Object this$sms1 = this.getSms1();
        final Object other$sms1 = other.getSms1();
        if (this$sms1 == null ? other$sms1 != null : !this$sms1.equals(other$sms1)) return false;
        final Object this$street = this.getStreet();
        final Object other$street = other.getStreet();
        if (this$street == null ? other$street != null : !this$street.equals(other$street)) return false;
        // The comparison is case-sensitive and whitespace-sensitive, since it relies on
        // String.equals. For example, "District 1" and "district 1 " do not match and end the
        // comparison with false.
        final Object this$seabDistrict1 = this.getSeabDistrict1();
        final Object other$seabDistrict1 = other.getSeabDistrict1();
        if (this$seabDistrict1 == null ? other$seabDistrict1 != null : !this$seabDistrict1.equals(other$seabDistrict1))
            return false;
        final Object this$province = this.getProvince();
        final Object other$province = other.getProvince();
        if (this$province == null ? other$province != null : !this$province.equals(other$province)) return false;
        final Object this$residence = this.getResidence();
        final Object other$residence = other.getResidence();
        if (this$residence == null ? other$residence != null : !this$residence.equals(other$residence)) return false;
        final Object this$industry = this.getIndustry();
        final Object other$industry = other.getIndustry();
        if (this$industry == null ? other$industry != null : !this$industry.equals(other$industry)) return false;
        final Object this$genDirector = this.getGenDirector();
        final Object other$genDirector = other.getGenDirector();
        if (this$genDirector == null ? other$genDirector != null : !this$genDirector.equals(other$genDirector))
            return false;
        final Object this$genDirectorId = this.getGenDirectorId();
        final Object other$genDirectorId = other.getGenDirectorId();
        if (this$genDirectorId == null ? other$genDirectorId != null : !this$genDirectorId.equals(other$genDirectorId))
            return false;
        final Object this$genDirectorIdDate = this.getGenDirectorIdDate();
        final Object other$genDirectorIdDate = other.getGenDirectorIdDate();
        if (this$genDirectorIdDate == null ? other$genDirectorIdDate != null : !this$genDirectorIdDate.equals(other$genDirectorIdDate))
            return false;
        final Object this$genDirectorIdPlace = this.getGenDirectorIdPlace();
        final Object other$genDirectorIdPlace = other.getGenDirectorIdPlace();
        if (this$genDirectorIdPlace == null ? other$genDirectorIdPlace != null : !this$genDirectorIdPlace.equals(other$genDirectorIdPlace))
            return false;
        final Object this$chfAcctnName = this.getChfAcctnName();
        final Object other$chfAcctnName = other.getChfAcctnName();
        if (this$chfAcctnName == null ? other$chfAcctnName != null : !this$chfAcctnName.equals(other$chfAcctnName))
            return false;
        final Object this$chfAcctnId = this.getChfAcctnId();
        final Object other$chfAcctnId = other.getChfAcctnId();
        if (this$chfAcctnId == null ? other$chfAcctnId != null : !this$chfAcctnId.equals(other$chfAcctnId))
            return false;
        final Object this$chfAcctnIdDate = this.getChfAcctnIdDate();
        final Object other$chfAcctnIdDate = other.getChfAcctnIdDate();
        if (this$chfAcctnIdDate == null ? other$chfAcctnIdDate != null : !this$chfAcctnIdDate.equals(other$chfAcctnIdDate))
            return false;
        final Object this$chfAcctnIdPlace = this.getChfAcctnIdPlace();
        final Object other$chfAcctnIdPlace = other.getChfAcctnIdPlace();
        if (this$chfAcctnIdPlace == null ? other$chfAcctnIdPlace != null : !this$chfAcctnIdPlace.equals(other$chfAcctnIdPlace))
            return false;
        final Object this$authorizedRep = this.getAuthorizedRep();
        final Object other$authorizedRep = other.getAuthorizedRep();
        if (this$authorizedRep == null ? other$authorizedRep != null : !this$authorizedRep.equals(other$authorizedRep))
            return false;
        final Object this$authRepId = this.getAuthRepId();
        final Object other$authRepId = other.getAuthRepId();
        if (this$authRepId == null ? other$authRepId != null : !this$authRepId.equals(other$authRepId)) return false;
        final Object this$authRepIdDate = this.getAuthRepIdDate();
        final Object other$authRepIdDate = other.getAuthRepIdDate();
        if (this$authRepIdDate == null ? other$authRepIdDate != null : !this$authRepIdDate.equals(other$authRepIdDate))
            return false;
        final Object this$authRepIdPlace = this.getAuthRepIdPlace();
        final Object other$authRepIdPlace = other.getAuthRepIdPlace();
        if (this$authRepIdPlace == null ? other$authRepIdPlace != null : !this$authRepIdPlace.equals(other$authRepIdPlace))
            return false;
        final Object this$legalDocName = this.getLegalDocName();
        final Object other$legalDocName = other.getLegalDocName();
        if (this$legalDocName == null ? other$legalDocName != null : !this$legalDocName.equals(other$legalDocName))
            return false;
        final Object this$legalExpDate = this.getLegalExpDate();
        final Object other$legalExpDate = other.getLegalExpDate();
        if (this$legalExpDate == null ? other$legalExpDate != null : !this$legalExpDate.equals(other$legalExpDate))
            return false;
        // Reached only when all 52 field pairs have matched, with each pair either both null or
        // equal strings.
        return true;
    }

    /**
     * Returns true for any instance of this class or a subclass. A subclass adding its own fields
     * is expected to override this so that base instances are not treated as equal to it. equals
     * calls it on the other object, never on this one.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SeabApiGetCustomerCORPResult;
    }

    /**
     * Folds the same 52 fields, in the same order as equals, into one int. Records that are equal
     * therefore always produce equal hash codes. Each step multiplies the running value by PRIME
     * and adds the field's String hash, or 43 when the field is null.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Worked example with every field null: start at 1, after customerID 1*59+43 = 102, after
        // customerType 102*59+43 = 6061, and so on through all 52 fields. The int arithmetic wraps
        // silently on overflow without an exception, so the final value may be negative. Only
        // consistency with equals matters, not the sign.
        int result = 1;
        final Object $customerID = this.getCustomerID();
        // Because each term is multiplied again at every later step, the position of a field
        // changes its weight. Swapping two steps here leaves equals unchanged but changes the hash
        // of almost every record.
        result = result * PRIME + ($customerID == null ? 43 : $customerID.hashCode());
        final Object $customerType = this.getCustomerType();
        result = result * PRIME + ($customerType == null ? 43 : $customerType.hashCode());
        final Object $name2 = this.getName2();
        result = result * PRIME + ($name2 == null ? 43 : $name2.hashCode());
        final Object $name1 = this.getName1();
        result = result * PRIME + ($name1 == null ? 43 : $name1.hashCode());
        final Object $shortName = this.getShortName();
        result = result * PRIME + ($shortName == null ? 43 : $shortName.hashCode());
        final Object $address = this.getAddress();
        result = result * PRIME + ($address == null ? 43 : $address.hashCode());
        final Object $phone = this.getPhone();
        result = result * PRIME + ($phone == null ? 43 : $phone.hashCode());
        final Object $fax = this.getFax();
        result = result * PRIME + ($fax == null ? 43 : $fax.hashCode());
        final Object $email = this.getEmail();
        result = result * PRIME + ($email == null ? 43 : $email.hashCode());
        final Object $legalID = this.getLegalID();
        result = result * PRIME + ($legalID == null ? 43 : $legalID.hashCode());
        final Object $legalIssDate = this.getLegalIssDate();
        result = result * PRIME + ($legalIssDate == null ? 43 : $legalIssDate.hashCode());
        final Object $legalIssAuth = this.getLegalIssAuth();
        result = result * PRIME + ($legalIssAuth == null ? 43 : $legalIssAuth.hashCode());
        final Object $taxID = this.getTaxID();
        result = result * PRIME + ($taxID == null ? 43 : $taxID.hashCode());
        final Object $subIndustry = this.getSubIndustry();
        result = result * PRIME + ($subIndustry == null ? 43 : $subIndustry.hashCode());
        final Object $segment = this.getSegment();
        result = result * PRIME + ($segment == null ? 43 : $segment.hashCode());
        final Object $totalAsset = this.getTotalAsset();
        result = result * PRIME + ($totalAsset == null ? 43 : $totalAsset.hashCode());
        final Object $noOfEmploy = this.getNoOfEmploy();
        result = result * PRIME + ($noOfEmploy == null ? 43 : $noOfEmploy.hashCode());
        final Object $turnover = this.getTurnover();
        result = result * PRIME + ($turnover == null ? 43 : $turnover.hashCode());
        final Object $equity = this.getEquity();
        result = result * PRIME + ($equity == null ? 43 : $equity.hashCode());
        // The error fields are mixed into the hash like the data fields, consistent with equals
        // comparing them.
        final Object $errorId = this.getErrorId();
        result = result * PRIME + ($errorId == null ? 43 : $errorId.hashCode());
        final Object $errorDetail = this.getErrorDetail();
        result = result * PRIME + ($errorDetail == null ? 43 : $errorDetail.hashCode());
        final Object $customerSector = this.getCustomerSector();
        result = result * PRIME + ($customerSector == null ? 43 : $customerSector.hashCode());
        final Object $customerClass = this.getCustomerClass();
        result = result * PRIME + ($customerClass == null ? 43 : $customerClass.hashCode());
        final Object $customerStatus = this.getCustomerStatus();
        result = result * PRIME + ($customerStatus == null ? 43 : $customerStatus.hashCode());
        final Object $birthIncorpDate = this.getBirthIncorpDate();
        result = result * PRIME + ($birthIncorpDate == null ? 43 : $birthIncorpDate.hashCode());
        final Object $seabRegStatus = this.getSeabRegStatus();
        result = result * PRIME + ($seabRegStatus == null ? 43 : $seabRegStatus.hashCode());
        final Object $establishLocation = this.getEstablishLocation();
        result = result * PRIME + ($establishLocation == null ? 43 : $establishLocation.hashCode());
        final Object $operationCountry = this.getOperationCountry();
        result = result * PRIME + ($operationCountry == null ? 43 : $operationCountry.hashCode());
        final Object $affiliatedBusiness = this.getAffiliatedBusiness();
        result = result * PRIME + ($affiliatedBusiness == null ? 43 : $affiliatedBusiness.hashCode());
        final Object $question = this.getQuestion();
        result = result * PRIME + ($question == null ? 43 : $question.hashCode());
        final Object $answer = this.getAnswer();
        result = result * PRIME + ($answer == null ? 43 : $answer.hashCode());
        final Object $priority = this.getPriority();
        result = result * PRIME + ($priority == null ? 43 : $priority.hashCode());
        final Object $sms1 = this.getSms1();
        result = result * PRIME + ($sms1 == null ? 43 : $sms1.hashCode());
        final Object $street = this.getStreet();
        result = result * PRIME + ($street == null ? 43 : $street.hashCode());
        final Object $seabDistrict1 = this.getSeabDistrict1();
        result = result * PRIME + ($seabDistrict1 == null ? 43 : $seabDistrict1.hashCode());
        final Object $province = this.getProvince();
        result = result * PRIME + ($province == null ? 43 : $province.hashCode());
        final Object $residence = this.getResidence();
        result = result * PRIME + ($residence == null ? 43 : $residence.hashCode());
        final Object $industry = this.getIndustry();
        result = result * PRIME + ($industry == null ? 43 : $industry.hashCode());
        final Object $genDirector = this.getGenDirector();
        result = result * PRIME + ($genDirector == null ? 43 : $genDirector.hashCode());
        final Object $genDirectorId = this.getGenDirectorId();
        result = result * PRIME + ($genDirectorId == null ? 43 : $genDirectorId.hashCode());
        final Object $genDirectorIdDate = this.getGenDirectorIdDate();
        result = result * PRIME + ($genDirectorIdDate == null ? 43 : $genDirectorIdDate.hashCode());
        final Object $genDirectorIdPlace = this.getGenDirectorIdPlace();
        result = result * PRIME + ($genDirectorIdPlace == null ? 43 : $genDirectorIdPlace.hashCode());
        final Object $chfAcctnName = this.getChfAcctnName();
        result = result * PRIME + ($chfAcctnName == null ? 43 : $chfAcctnName.hashCode());
        final Object $chfAcctnId = this.getChfAcctnId();
        result = result * PRIME + ($chfAcctnId == null ? 43 : $chfAcctnId.hashCode());
        final Object $chfAcctnIdDate = this.getChfAcctnIdDate();
        result = result * PRIME + ($chfAcctnIdDate == null ? 43 : $chfAcctnIdDate.hashCode());
        final Object $chfAcctnIdPlace = this.getChfAcctnIdPlace();
        result = result * PRIME + ($chfAcctnIdPlace == null ? 43 : $chfAcctnIdPlace.hashCode());
        final Object $authorizedRep = this.getAuthorizedRep();
        result = result * PRIME + ($authorizedRep == null ? 43 : $authorizedRep.hashCode());
        final Object $authRepId = this.getAuthRepId();
        result = result * PRIME + ($authRepId == null ? 43 : $authRepId.hashCode());
        final Object $authRepIdDate = this.getAuthRepIdDate();
        result = result * PRIME + ($authRepIdDate == null ? 43 : $authRepIdDate.hashCode());
        final Object $authRepIdPlace = this.getAuthRepIdPlace();
        result = result * PRIME + ($authRepIdPlace == null ? 43 : $authRepIdPlace.hashCode());
        final Object $legalDocName = this.getLegalDocName();
        result = result * PRIME + ($legalDocName == null ? 43 : $legalDocName.hashCode());
        final Object $legalExpDate = this.getLegalExpDate();
        result = result * PRIME + ($legalExpDate == null ? 43 : $legalExpDate.hashCode());
        // The result depends only on the current field values. It changes whenever any setter
        // stores a different value, which is why a stored key must not be mutated.
        return result;
    }

    /**
     * Builds a single-line text of the form SeabApiGetCustomerCORPResult(customerID=...,
     * customerType=..., ...) listing all 52 fields in declaration order. Each value is read
     * through its getter. A null field prints as the word null and an empty string prints as
     * nothing after the equals sign. State held in APIClientResult is not included.
     */
    @Override
    public String toString() {
        // String concatenation turns null into "null" rather than throwing, so this works on a
        // freshly created, empty instance. Values are printed exactly as stored, including IDs,
        // phone, email, question and answer, so any log that prints this object contains all of
        // them.
        return "SeabApiGetCustomerCORPResult(customerID=" + this.getCustomerID() + ", customerType=" + this.getCustomerType() + ", name2=" + this.getName2() + ", name1=" + this.getName1() + ", shortName=" + this.getShortName() + ", address=" + this.getAddress() + ", phone=" + this.getPhone() + ", fax=" + this.getFax() + ", email=" + this.getEmail() + ", legalID=" + this.getLegalID() + ", legalIssDate=" + this.getLegalIssDate() + ", legalIssAuth=" + this.getLegalIssAuth() + ", taxID=" + this.getTaxID() + ", subIndustry=" + this.getSubIndustry() + ", segment=" + this.getSegment() + ", totalAsset=" + this.getTotalAsset() + ", noOfEmploy=" + this.getNoOfEmploy() + ", turnover=" + this.getTurnover() + ", equity=" + this.getEquity() + ", errorId=" + this.getErrorId() + ", errorDetail=" + this.getErrorDetail() + ", customerSector=" + this.getCustomerSector() + ", customerClass=" + this.getCustomerClass() + ", customerStatus=" + this.getCustomerStatus() + ", birthIncorpDate=" + this.getBirthIncorpDate() + ", seabRegStatus=" + this.getSeabRegStatus() + ", establishLocation=" + this.getEstablishLocation() + ", operationCountry=" + this.getOperationCountry() + ", affiliatedBusiness=" + this.getAffiliatedBusiness() + ", question=" + this.getQuestion() + ", answer=" + this.getAnswer() + ", priority=" + this.getPriority() + ", sms1=" + this.getSms1() + ", street=" + this.getStreet() + ", seabDistrict1=" + this.getSeabDistrict1() + ", province=" + this.getProvince() + ", residence=" + this.getResidence() + ", industry=" + this.getIndustry() + ", genDirector=" + this.getGenDirector() + ", genDirectorId=" + this.getGenDirectorId() + ", genDirectorIdDate=" + this.getGenDirectorIdDate() + ", genDirectorIdPlace=" + this.getGenDirectorIdPlace() + ", chfAcctnName=" + this.getChfAcctnName() + ", chfAcctnId=" + this.getChfAcctnId() + ", chfAcctnIdDate=" + this.getChfAcctnIdDate() + ", chfAcctnIdPlace=" + this.getChfAcctnIdPlace() + ", authorizedRep=" + this.getAuthorizedRep() + ", authRepId=" + this.getAuthRepId() + ", authRepIdDate=" + this.getAuthRepIdDate() + ", authRepIdPlace=" + this.getAuthRepIdPlace() + ", legalDocName=" + this.getLegalDocName() + ", legalExpDate=" + this.getLegalExpDate() + ")";
    }


}
