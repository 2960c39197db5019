package vn.com.melnotro.api.eis.t24enquiryClient;
import org.springframework.stereotype.Component;

import melnotro.ms.client.common.APIClient;

/**
 * Spring creates and manages this bean. With the default singleton scope, one instance is shared
 * by every caller, so a setter call after startup changes the values all of them see.
 */
@Component
public class T24EnquiryClient extends APIClient {
	
	/**
	 * Each value is a plain String stored exactly as passed to its setter. None is final, all
	 * start as null, and nothing in this class checks, trims or rewrites them.
	 */
	private String seabEApiGetCityInfoBody;
	private String seabEApiGetTypeInfoBody;
	private String seabEApiGetSupplierServiceInfoBody;
	private String seabApiGetTraceInfoBody;
	
	private String seabEApiGetAzProductInfoBody;
	private String seabEApiGetAzProductInterestInfoBody;
	private String seabEApiGetCurrencyRateInfoBody;
	
	private String seabEApiGetLoanProductBody;
	private String seabEApiGetContractsBody;
	private String seabEApiGetContractsBalanceBody;
	
	private String seabEApiGetCustSearchBody;
	private String seabEApiGetCustCheckAMLBody;
	
	/**
	 * Unlike its neighbours, this value has no Body suffix, yet it is handled the same way: stored
	 * by its setter and compared in equals.
	 */
	private String getDistrictDucnm;
	private String seabGetFeeWay4Body;
	
	private String enqSeabApiQueryMDBody;
	private String enqSeabApiQueryLCBody;
	private String seabGetBankInfoByCardBody;
	private String enqSeabApiQuerySCBody;

/**
 * These setters store the argument without validation. Null is accepted and overwrites any earlier
 * value, and each later call replaces the previous one. Strings are immutable, so a caller cannot
 * change a stored value after passing it in.
 */
public void setSeabEApiGetCityInfoBody(final String seabEApiGetCityInfoBody) {
	this.seabEApiGetCityInfoBody = seabEApiGetCityInfoBody;
}

	public void setSeabEApiGetTypeInfoBody(final String seabEApiGetTypeInfoBody) {
	this.seabEApiGetTypeInfoBody = seabEApiGetTypeInfoBody;
}

	public void setSeabEApiGetSupplierServiceInfoBody(final String seabEApiGetSupplierServiceInfoBody) {
	this.seabEApiGetSupplierServiceInfoBody = seabEApiGetSupplierServiceInfoBody;
}

	public void setSeabApiGetTraceInfoBody(final String seabApiGetTraceInfoBody) {
	this.seabApiGetTraceInfoBody = seabApiGetTraceInfoBody;
}

	public void setSeabEApiGetAzProductInfoBody(final String seabEApiGetAzProductInfoBody) {
	this.seabEApiGetAzProductInfoBody = seabEApiGetAzProductInfoBody;
}

	public void setSeabEApiGetAzProductInterestInfoBody(final String seabEApiGetAzProductInterestInfoBody) {
	this.seabEApiGetAzProductInterestInfoBody = seabEApiGetAzProductInterestInfoBody;
}

	public void setSeabEApiGetCurrencyRateInfoBody(final String seabEApiGetCurrencyRateInfoBody) {
	this.seabEApiGetCurrencyRateInfoBody = seabEApiGetCurrencyRateInfoBody;
}

	public void setSeabEApiGetLoanProductBody(final String seabEApiGetLoanProductBody) {
	this.seabEApiGetLoanProductBody = seabEApiGetLoanProductBody;
}

	public void setSeabEApiGetContractsBody(final String seabEApiGetContractsBody) {
	this.seabEApiGetContractsBody = seabEApiGetContractsBody;
}

	public void setSeabEApiGetContractsBalanceBody(final String seabEApiGetContractsBalanceBody) {
	this.seabEApiGetContractsBalanceBody = seabEApiGetContractsBalanceBody;
}

	public void setSeabEApiGetCustSearchBody(final String seabEApiGetCustSearchBody) {
	this.seabEApiGetCustSearchBody = seabEApiGetCustSearchBody;
}

	public void setSeabEApiGetCustCheckAMLBody(final String seabEApiGetCustCheckAMLBody) {
	this.seabEApiGetCustCheckAMLBody = seabEApiGetCustCheckAMLBody;
}

	public void setGetDistrictDucnm(final String getDistrictDucnm) {
	this.getDistrictDucnm = getDistrictDucnm;
}

	public void setSeabGetFeeWay4Body(final String seabGetFeeWay4Body) {
	this.seabGetFeeWay4Body = seabGetFeeWay4Body;
}

	public void setEnqSeabApiQueryMDBody(final String enqSeabApiQueryMDBody) {
	this.enqSeabApiQueryMDBody = enqSeabApiQueryMDBody;
}

	public void setEnqSeabApiQueryLCBody(final String enqSeabApiQueryLCBody) {
	this.enqSeabApiQueryLCBody = enqSeabApiQueryLCBody;
}

	public void setSeabGetBankInfoByCardBody(final String seabGetBankInfoByCardBody) {
	this.seabGetBankInfoByCardBody = seabGetBankInfoByCardBody;
}

	public void setEnqSeabApiQuerySCBody(final String enqSeabApiQuerySCBody) {
	this.enqSeabApiQuerySCBody = enqSeabApiQuerySCBody;
}

	/**
	 * Equality is by value: two distinct client instances are equal when every compared value
	 * matches, inherited ones included.
	 */
	@Override
	public boolean equals(final Object o) {
		// The same instance is always equal to itself, which skips all the comparisons below.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here without a separate null
		// check.
		if (!(o instanceof T24EnquiryClient)) return false;
		final T24EnquiryClient other = (T24EnquiryClient) o;
		// The reverse canEqual call keeps equals symmetric. If a subclass overrides canEqual to
		// reject plain T24EnquiryClient instances, then a.equals(b) and b.equals(a) both return
		// false, not just one of them.
		if (!other.canEqual((Object) this)) return false;
		// Every value is read through its getter rather than the field. Values held by APIClient
		// therefore take part too, and an overriding getter changes what is compared. The logger
		// is compared as well, so two clients holding distinct logger objects are unequal unless
		// that logger's own equals says otherwise.
		final Object this$logger = this.getLogger();
		final Object other$logger = other.getLogger();
		// This null-safe pattern repeats for every value below. Two nulls match, null against
		// non-null fails, and otherwise equals decides. For String that means an exact,
		// case-sensitive match. The first mismatch returns false, so the order of the checks
		// affects only the cost, never the result.
		if (this$logger == null ? other$logger != null : !this$logger.equals(other$logger)) return false;
		final Object this$getLoginListBody = this.getGetLoginListBody();
		final Object other$getLoginListBody = other.getGetLoginListBody();
		if (this$getLoginListBody == null ? other$getLoginListBody != null : !this$getLoginListBody.equals(other$getLoginListBody)) return false;
		final Object this$seabApiGetCustAccBody = this.getSeabApiGetCustAccBody();
		final Object other$seabApiGetCustAccBody = other.getSeabApiGetCustAccBody();
		if (this$seabApiGetCustAccBody == null ? other$seabApiGetCustAccBody != null : !this$seabApiGetCustAccBody.equals(other$seabApiGetCustAccBody)) return false;
		final Object this$seabApiAuthenChangePassBody = this.getSeabApiAuthenChangePassBody();
		final Object other$seabApiAuthenChangePassBody = other.getSeabApiAuthenChangePassBody();
		if (this$seabApiAuthenChangePassBody == null ? other$seabApiAuthenChangePassBody != null : !this$seabApiAuthenChangePassBody.equals(other$seabApiAuthenChangePassBody)) return false;
		final Object this$seabApiAuthenInforCustomerBody = this.getSeabApiAuthenInforCustomerBody();
		final Object other$seabApiAuthenInforCustomerBody = other.getSeabApiAuthenInforCustomerBody();
		if (this$seabApiAuthenInforCustomerBody == null ? other$seabApiAuthenInforCustomerBody != null : !this$seabApiAuthenInforCustomerBody.equals(other$seabApiAuthenInforCustomerBody)) return false;
		final Object this$seabApiAuthenBlockUserBody = this.getSeabApiAuthenBlockUserBody();
		final Object other$seabApiAuthenBlockUserBody = other.getSeabApiAuthenBlockUserBody();
		if (this$seabApiAuthenBlockUserBody == null ? other$seabApiAuthenBlockUserBody != null : !this$seabApiAuthenBlockUserBody.equals(other$seabApiAuthenBlockUserBody)) return false;
		final Object this$seabEApiGetBankIdBody = this.getSeabEApiGetBankIdBody();
		final Object other$seabEApiGetBankIdBody = other.getSeabEApiGetBankIdBody();
		if (this$seabEApiGetBankIdBody == null ? other$seabEApiGetBankIdBody != null : !this$seabEApiGetBankIdBody.equals(other$seabEApiGetBankIdBody)) return false;
		final Object this$seabEApiGetCLRBankInfoBody = this.getSeabEApiGetCLRBankInfoBody();
		final Object other$seabEApiGetCLRBankInfoBody = other.getSeabEApiGetCLRBankInfoBody();
		if (this$seabEApiGetCLRBankInfoBody == null ? other$seabEApiGetCLRBankInfoBody != null : !this$seabEApiGetCLRBankInfoBody.equals(other$seabEApiGetCLRBankInfoBody)) return false;
		final Object this$seabEApiGetFTInLiveBody = this.getSeabEApiGetFTInLiveBody();
		final Object other$seabEApiGetFTInLiveBody = other.getSeabEApiGetFTInLiveBody();
		if (this$seabEApiGetFTInLiveBody == null ? other$seabEApiGetFTInLiveBody != null : !this$seabEApiGetFTInLiveBody.equals(other$seabEApiGetFTInLiveBody)) return false;
		final Object this$seabGetUserInfoBody = this.getSeabGetUserInfoBody();
		final Object other$seabGetUserInfoBody = other.getSeabGetUserInfoBody();
		if (this$seabGetUserInfoBody == null ? other$seabGetUserInfoBody != null : !this$seabGetUserInfoBody.equals(other$seabGetUserInfoBody)) return false;
		final Object this$seabApiGetCustAccountInfoBody = this.getSeabApiGetCustAccountInfoBody();
		final Object other$seabApiGetCustAccountInfoBody = other.getSeabApiGetCustAccountInfoBody();
		if (this$seabApiGetCustAccountInfoBody == null ? other$seabApiGetCustAccountInfoBody != null : !this$seabApiGetCustAccountInfoBody.equals(other$seabApiGetCustAccountInfoBody)) return false;
		final Object this$seabEApiGetCustomerInfoBody = this.getSeabEApiGetCustomerInfoBody();
		final Object other$seabEApiGetCustomerInfoBody = other.getSeabEApiGetCustomerInfoBody();
		if (this$seabEApiGetCustomerInfoBody == null ? other$seabEApiGetCustomerInfoBody != null : !this$seabEApiGetCustomerInfoBody.equals(other$seabEApiGetCustomerInfoBody)) return false;
		final Object this$seabApiGetCustomerIDVBody = this.getSeabApiGetCustomerIDVBody();
		final Object other$seabApiGetCustomerIDVBody = other.getSeabApiGetCustomerIDVBody();
		if (this$seabApiGetCustomerIDVBody == null ? other$seabApiGetCustomerIDVBody != null : !this$seabApiGetCustomerIDVBody.equals(other$seabApiGetCustomerIDVBody)) return false;
		final Object this$seabApiGetCustomerCORPBody = this.getSeabApiGetCustomerCORPBody();
		final Object other$seabApiGetCustomerCORPBody = other.getSeabApiGetCustomerCORPBody();
		if (this$seabApiGetCustomerCORPBody == null ? other$seabApiGetCustomerCORPBody != null : !this$seabApiGetCustomerCORPBody.equals(other$seabApiGetCustomerCORPBody)) return false;
		final Object this$seabApiGetCustAccInfoBody = this.getSeabApiGetCustAccInfoBody();
		final Object other$seabApiGetCustAccInfoBody = other.getSeabApiGetCustAccInfoBody();
		if (this$seabApiGetCustAccInfoBody == null ? other$seabApiGetCustAccInfoBody != null : !this$seabApiGetCustAccInfoBody.equals(other$seabApiGetCustAccInfoBody)) return false;
		final Object this$seabEApiGetCustUserInfoBody = this.getSeabEApiGetCustUserInfoBody();
		final Object other$seabEApiGetCustUserInfoBody = other.getSeabEApiGetCustUserInfoBody();
		if (this$seabEApiGetCustUserInfoBody == null ? other$seabEApiGetCustUserInfoBody != null : !this$seabEApiGetCustUserInfoBody.equals(other$seabEApiGetCustUserInfoBody)) return false;
		final Object this$seabEApiGetSupplierInfoBody = this.getSeabEApiGetSupplierInfoBody();
		final Object other$seabEApiGetSupplierInfoBody = other.getSeabEApiGetSupplierInfoBody();
		if (this$seabEApiGetSupplierInfoBody == null ? other$seabEApiGetSupplierInfoBody != null : !this$seabEApiGetSupplierInfoBody.equals(other$seabEApiGetSupplierInfoBody)) return false;
		final Object this$seabEApiGetServiceInfoBody = this.getSeabEApiGetServiceInfoBody();
		final Object other$seabEApiGetServiceInfoBody = other.getSeabEApiGetServiceInfoBody();
		if (this$seabEApiGetServiceInfoBody == null ? other$seabEApiGetServiceInfoBody != null : !this$seabEApiGetServiceInfoBody.equals(other$seabEApiGetServiceInfoBody)) return false;
		final Object this$seabEApiGetBanksInfoBody = this.getSeabEApiGetBanksInfoBody();
		final Object other$seabEApiGetBanksInfoBody = other.getSeabEApiGetBanksInfoBody();
		if (this$seabEApiGetBanksInfoBody == null ? other$seabEApiGetBanksInfoBody != null : !this$seabEApiGetBanksInfoBody.equals(other$seabEApiGetBanksInfoBody)) return false;
		final Object this$seabEApiGetBranchesInfoBody = this.getSeabEApiGetBranchesInfoBody();
		final Object other$seabEApiGetBranchesInfoBody = other.getSeabEApiGetBranchesInfoBody();
		if (this$seabEApiGetBranchesInfoBody == null ? other$seabEApiGetBranchesInfoBody != null : !this$seabEApiGetBranchesInfoBody.equals(other$seabEApiGetBranchesInfoBody)) return false;
		final Object this$seabEApiGetPartnerInfoBody = this.getSeabEApiGetPartnerInfoBody();
		final Object other$seabEApiGetPartnerInfoBody = other.getSeabEApiGetPartnerInfoBody();
		if (this$seabEApiGetPartnerInfoBody == null ? other$seabEApiGetPartnerInfoBody != null : !this$seabEApiGetPartnerInfoBody.equals(other$seabEApiGetPartnerInfoBody)) return false;
		final Object this$seabEApiGetDistrictsInfoBody = this.getSeabEApiGetDistrictsInfoBody();
		final Object other$seabEApiGetDistrictsInfoBody = other.getSeabEApiGetDistrictsInfoBody();
		if (this$seabEApiGetDistrictsInfoBody == null ? other$seabEApiGetDistrictsInfoBody != null : !this$seabEApiGetDistrictsInfoBody.equals(other$seabEApiGetDistrictsInfoBody)) return false;
		// From here the checks cover the values held in this class. A value added to this class
		// needs its own check here, or two clients that differ only in that value compare equal.
		final Object this$seabEApiGetCityInfoBody = this.getSeabEApiGetCityInfoBody();
		final Object other$seabEApiGetCityInfoBody = other.getSeabEApiGetCityInfoBody();
		if (this$seabEApiGetCityInfoBody == null ? other$seabEApiGetCityInfoBody != null : !this$seabEApiGetCityInfoBody.equals(other$seabEApiGetCityInfoBody)) return false;
		final Object this$seabEApiGetTypeInfoBody = this.getSeabEApiGetTypeInfoBody();
		final Object other$seabEApiGetTypeInfoBody = other.getSeabEApiGetTypeInfoBody();
		if (this$seabEApiGetTypeInfoBody == null ? other$seabEApiGetTypeInfoBody != null : !this$seabEApiGetTypeInfoBody.equals(other$seabEApiGetTypeInfoBody)) return false;
		final Object this$seabEApiGetSupplierServiceInfoBody = this.getSeabEApiGetSupplierServiceInfoBody();
		final Object other$seabEApiGetSupplierServiceInfoBody = other.getSeabEApiGetSupplierServiceInfoBody();
		if (this$seabEApiGetSupplierServiceInfoBody == null ? other$seabEApiGetSupplierServiceInfoBody != null : !this$seabEApiGetSupplierServiceInfoBody.equals(other$seabEApiGetSupplierServiceInfoBody)) return false;
		final Object this$seabApiGetTraceInfoBody = this.getSeabApiGetTraceInfoBody();
		final Object other$seabApiGetTraceInfoBody = other.getSeabApiGetTraceInfoBody();
		if (this$seabApiGetTraceInfoBody == null ? other$seabApiGetTraceInfoBody != null : !this$seabApiGetTraceInfoBody.equals(other$seabApiGetTraceInfoBody)) return false;
		final Object this$seabEApiGetAzProductInfoBody = this.getSeabEApiGetAzProductInfoBody();
		final Object other$seabEApiGetAzProductInfoBody = other.getSeabEApiGetAzProductInfoBody();
		if (this$seabEApiGetAzProductInfoBody == null ? other$seabEApiGetAzProductInfoBody != null : !this$seabEApiGetAzProductInfoBody.equals(other$seabEApiGetAzProductInfoBody)) return false;
		final Object this$seabEApiGetAzProductInterestInfoBody = this.getSeabEApiGetAzProductInterestInfoBody();
		final Object other$seabEApiGetAzProductInterestInfoBody = other.getSeabEApiGetAzProductInterestInfoBody();
		if (this$seabEApiGetAzProductInterestInfoBody == null ? other$seabEApiGetAzProductInterestInfoBody != null : !this$seabEApiGetAzProductInterestInfoBody.equals(other$seabEApiGetAzProductInterestInfoBody)) return false;
		final Object this$seabEApiGetCurrencyRateInfoBody = this.getSeabEApiGetCurrencyRateInfoBody();
		final Object other$seabEApiGetCurrencyRateInfoBody = other.getSeabEApiGetCurrencyRateInfoBody();
		if (this$seabEApiGetCurrencyRateInfoBody == null ? other$seabEApiGetCurrencyRateInfoBody != null : !this$seabEApiGetCurrencyRateInfoBody.equals(other$seabEApiGetCurrencyRateInfoBody)) return false;
		final Object this$seabEApiGetLoanProductBody = this.getSeabEApiGetLoanProductBody();
		final Object other$seabEApiGetLoanProductBody = other.getSeabEApiGetLoanProductBody();
		if (this$seabEApiGetLoanProductBody == null ? other$seabEApiGetLoanProductBody != null : !this$seabEApiGetLoanProductBody.equals(other$seabEApiGetLoanProductBody)) return false;
		final Object this$seabEApiGetContractsBody = this.getSeabEApiGetContractsBody();
		final Object other$seabEApiGetContractsBody = other.getSeabEApiGetContractsBody();
		if (this$seabEApiGetContractsBody == null ? other$seabEApiGetContractsBody != null : !this$seabEApiGetContractsBody.equals(other$seabEApiGetContractsBody)) return false;
		final Object this$seabEApiGetContractsBalanceBody = this.getSeabEApiGetContractsBalanceBody();
		final Object other$seabEApiGetContractsBalanceBody = other.getSeabEApiGetContractsBalanceBody();
		if (this$seabEApiGetContractsBalanceBody == null ? other$seabEApiGetContractsBalanceBody != null : !this$seabEApiGetContractsBalanceBody.equals(other$seabEApiGetContractsBalanceBody)) return false;
		final Object this$seabEApiGetCustSearchBody = this.getSeabEApiGetCustSearchBody();
		final Object other$seabEApiGetCustSearchBody = other.getSeabEApiGetCustSearchBody();
		if (this$seabEApiGetCustSearchBody == null ? other$seabEApiGetCustSearchBody != null : !this$seabEApiGetCustSearchBody.equals(other$seabEApiGetCustSearchBody)) return false;
		final Object this$seabEApiGetCustCheckAMLBody = this.getSeabEApiGetCustCheckAMLBody();
		final Object other$seabEApiGetCustCheckAMLBody = other.getSeabEApiGetCustCheckAMLBody();
		if (this$seabEApiGetCustCheckAMLBody == null ? other$seabEApiGetCustCheckAMLBody != null : !this$seabEApiGetCustCheckAMLBody.equals(other$seabEApiGetCustCheckAMLBody)) return false;
		final Object this$getDistrictDucnm = this.getGetDistrictDucnm();
		final Object other$getDistrictDucnm = other.getGetDistrictDucnm();
		if (this$getDistrictDucnm == null ? other$getDistrictDucnm != null : !this$getDistrictDucnm.equals(other$getDistrictDucnm)) return false;
		final Object this$seabGetFeeWay4Body = this.getSeabGetFeeWay4Body();
		final Object other$seabGetFeeWay4Body = other.getSeabGetFeeWay4Body();
		if (this$seabGetFeeWay4Body == null ? other$seabGetFeeWay4Body != null : !this$seabGetFeeWay4Body.equals(other$seabGetFeeWay4Body)) return false;
		final Object this$enqSeabApiQueryMDBody = this.getEnqSeabApiQueryMDBody();
		final Object other$enqSeabApiQueryMDBody = other.getEnqSeabApiQueryMDBody();
		if (this$enqSeabApiQueryMDBody == null ? other$enqSeabApiQueryMDBody != null : !this$enqSeabApiQueryMDBody.equals(other$enqSeabApiQueryMDBody)) return false;
		final Object this$enqSeabApiQueryLCBody = this.getEnqSeabApiQueryLCBody();
		final Object other$enqSeabApiQueryLCBody = other.getEnqSeabApiQueryLCBody();
		if (this$enqSeabApiQueryLCBody == null ? other$enqSeabApiQueryLCBody != null : !this$enqSeabApiQueryLCBody.equals(other$enqSeabApiQueryLCBody)) return false;
		final Object this$seabGetBankInfoByCardBody = this.getSeabGetBankInfoByCardBody();
		final Object other$seabGetBankInfoByCardBody = other.getSeabGetBankInfoByCardBody();
		if (this$seabGetBankInfoByCardBody == null ? other$seabGetBankInfoByCardBody != null : !this$seabGetBankInfoByCardBody.equals(other$seabGetBankInfoByCardBody)) return false;
		final Object this$enqSeabApiQuerySCBody = this.getEnqSeabApiQuerySCBody();
		final Object other$enqSeabApiQuerySCBody = other.getEnqSeabApiQuerySCBody();
		if (this$enqSeabApiQuerySCBody == null ? other$enqSeabApiQuerySCBody != null : !this$enqSeabApiQuerySCBody.equals(other$enqSeabApiQuerySCBody)) return false;
		// Reached only when every value matched, including the case where both sides left all of
		// them unset as null.
		return true;
	}

	/**
	 * Accepts any T24EnquiryClient, subclasses included. A subclass that adds state of its own to
	 * the comparison should override this to accept only its own type, or equals stops being
	 * symmetric.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof T24EnquiryClient;
	}
}
