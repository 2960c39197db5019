/*
 * Holds one transaction's details as nineteen text fields on top of whatever APIClientResult
 * carries. Callers fill the fields through plain setters and read them through matching getters.
 * Equality, hashing and the text form all read the fields through those getters in the same
 * declared order, so two instances are equal exactly when all nineteen values match by
 * String.equals, with null matching only null. Nothing inherited from APIClientResult takes part
 * in equality. No method here checks or converts a value, so the formats of dates, amounts and
 * codes are whatever the caller stored.
 */
package vn.com.melnotro.api.eis.card.trans.beans;

import vn.com.melnotro.api.eis.beans.APIClientResult;

/**
 * Instances are mutable and unsynchronized: calling a setter after an instance has been put into a
 * hash-based collection changes its hashCode, and the entry can then no longer be found by lookup.
 */
public class TransactionInfo extends APIClientResult {

	/**
	 * Each field starts as null and stays null until its setter runs; null is accepted everywhere
	 * in this class and is printed as the word null by toString.
	 */
	private String ftId;
	private String transactionType;
	private String debitAcctNo;
	private String debitCurrency;
	private String creditAcctNo;
	private String creditCurrency;
	private String processingDate;
	private String atmTermId;
	private String traceId;
	private String channel;
	private String seabSubChannel;
	/**
	 * Amounts are kept as text, so equality is character by character: "100" and "100.00" make two
	 * instances unequal even if they denote the same sum, and any arithmetic needs parsing first.
	 */
	private String locAmtDebit;
	private String locAmtCredit;
	private String totalChargeAmount;
	
	/**
	 * These five fields take part in equals, hashCode and toString exactly like the ones above; a
	 * new field must be added to all three methods, or instances that differ only in that field
	 * would still compare equal and hash alike.
	 */
	private String transAmount;
	private String companyCode;
	private String debitCustomerID;
	private String creditCustomerID;
	private String transDesc;
	
	
	/**
	 * Getters return the stored reference unchanged; equals, hashCode and toString go through the
	 * getters rather than the fields, so a subclass that overrides a getter changes what those
	 * methods compare, hash and print.
	 */
	public String getFtId() {
		return ftId;
	}
	public String getTransactionType() {
		return transactionType;
	}
	public String getDebitAcctNo() {
		return debitAcctNo;
	}
	public String getDebitCurrency() {
		return debitCurrency;
	}
	public String getCreditAcctNo() {
		return creditAcctNo;
	}
	public String getCreditCurrency() {
		return creditCurrency;
	}
	public String getProcessingDate() {
		return processingDate;
	}
	public String getAtmTermId() {
		return atmTermId;
	}
	public String getTraceId() {
		return traceId;
	}
	public String getChannel() {
		return channel;
	}
	public String getSeabSubChannel() {
		return seabSubChannel;
	}
	public String getLocAmtDebit() {
		return locAmtDebit;
	}
	public String getLocAmtCredit() {
		return locAmtCredit;
	}
	public String getTotalChargeAmount() {
		return totalChargeAmount;
	}
	public String getTransAmount() {
		return transAmount;
	}
	public String getCompanyCode() {
		return companyCode;
	}
	public String getDebitCustomerID() {
		return debitCustomerID;
	}
	public String getCreditCustomerID() {
		return creditCustomerID;
	}
	public String getTransDesc() {
		return transDesc;
	}
	/**
	 * Setters store the argument as given, with no trimming, validation or null check, so an empty
	 * string and null remain distinct values for equality.
	 */
	public void setFtId(String ftId) {
		this.ftId = ftId;
	}
	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}
	public void setDebitAcctNo(String debitAcctNo) {
		this.debitAcctNo = debitAcctNo;
	}
	public void setDebitCurrency(String debitCurrency) {
		this.debitCurrency = debitCurrency;
	}
	public void setCreditAcctNo(String creditAcctNo) {
		this.creditAcctNo = creditAcctNo;
	}
	public void setCreditCurrency(String creditCurrency) {
		this.creditCurrency = creditCurrency;
	}
	public void setProcessingDate(String processingDate) {
		this.processingDate = processingDate;
	}
	public void setAtmTermId(String atmTermId) {
		this.atmTermId = atmTermId;
	}
	public void setTraceId(String traceId) {
		this.traceId = traceId;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public void setSeabSubChannel(String seabSubChannel) {
		this.seabSubChannel = seabSubChannel;
	}
	public void setLocAmtDebit(String locAmtDebit) {
		this.locAmtDebit = locAmtDebit;
	}
	public void setLocAmtCredit(String locAmtCredit) {
		this.locAmtCredit = locAmtCredit;
	}
	public void setTotalChargeAmount(String totalChargeAmount) {
		this.totalChargeAmount = totalChargeAmount;
	}
	public void setTransAmount(String transAmount) {
		this.transAmount = transAmount;
	}
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	public void setDebitCustomerID(String debitCustomerID) {
		this.debitCustomerID = debitCustomerID;
	}
	public void setCreditCustomerID(String creditCustomerID) {
		this.creditCustomerID = creditCustomerID;
	}
	public void setTransDesc(String transDesc) {
		this.transDesc = transDesc;
	}
	@Override
	public boolean equals(final Object o) {
		// The same-reference shortcut makes x.equals(x) true without reading any of the nineteen
		// fields.
		if (o == this) return true;
		// The instanceof test also rejects null, so equals(null) returns false instead of throwing
		// a NullPointerException.
		if (!(o instanceof TransactionInfo)) return false;
		final TransactionInfo other = (TransactionInfo) o;
		// The argument's canEqual is asked about this object: if a subclass overrides canEqual to
		// accept only its own type, then base.equals(sub) fails here just as sub.equals(base)
		// would, which keeps equals symmetric across the hierarchy.
		if (!other.canEqual((Object) this)) return false;
		final Object this$ftId = this.getFtId();
		final Object other$ftId = other.getFtId();
		// This null-safe pattern repeats for every field: when this side is null the pair matches
		// only if the other side is null too, otherwise String.equals decides. The first mismatch
		// returns false at once, so later fields are not read.
		if (this$ftId == null ? other$ftId != null : !this$ftId.equals(other$ftId)) return false;
		final Object this$transactionType = this.getTransactionType();
		final Object other$transactionType = other.getTransactionType();
		if (this$transactionType == null ? other$transactionType != null : !this$transactionType.equals(other$transactionType))
			return false;
		final Object this$debitAcctNo = this.getDebitAcctNo();
		final Object other$debitAcctNo = other.getDebitAcctNo();
		if (this$debitAcctNo == null ? other$debitAcctNo != null : !this$debitAcctNo.equals(other$debitAcctNo))
			return false;
		final Object this$debitCurrency = this.getDebitCurrency();
		final Object other$debitCurrency = other.getDebitCurrency();
		if (this$debitCurrency == null ? other$debitCurrency != null : !this$debitCurrency.equals(other$debitCurrency))
			return false;
		final Object this$creditAcctNo = this.getCreditAcctNo();
		final Object other$creditAcctNo = other.getCreditAcctNo();
		if (this$creditAcctNo == null ? other$creditAcctNo != null : !this$creditAcctNo.equals(other$creditAcctNo))
			return false;
		final Object this$creditCurrency = this.getCreditCurrency();
		final Object other$creditCurrency = other.getCreditCurrency();
		if (this$creditCurrency == null ? other$creditCurrency != null : !this$creditCurrency.equals(other$creditCurrency))
			return false;
		final Object this$processingDate = this.getProcessingDate();
		final Object other$processingDate = other.getProcessingDate();
		if (this$processingDate == null ? other$processingDate != null : !this$processingDate.equals(other$processingDate))
			return false;
		final Object this$atmTermId = this.getAtmTermId();
		final Object other$atmTermId = other.getAtmTermId();
		if (this$atmTermId == null ? other$atmTermId != null : !this$atmTermId.equals(other$atmTermId)) return false;
		final Object this$traceId = this.getTraceId();
		final Object other$traceId = other.getTraceId();
		if (this$traceId == null ? other$traceId != null : !this$traceId.equals(other$traceId)) return false;
		final Object this$channel = this.getChannel();
		final Object other$channel = other.getChannel();
		if (this$channel == null ? other$channel != null : !this$channel.equals(other$channel)) return false;
		final Object this$seabSubChannel = this.getSeabSubChannel();
		final Object other$seabSubChannel = other.getSeabSubChannel();
		if (this$seabSubChannel == null ? other$seabSubChannel != null : !this$seabSubChannel.equals(other$seabSubChannel))
			return false;
		final Object this$locAmtDebit = this.getLocAmtDebit();
		final Object other$locAmtDebit = other.getLocAmtDebit();
		if (this$locAmtDebit == null ? other$locAmtDebit != null : !this$locAmtDebit.equals(other$locAmtDebit))
			return false;
		final Object this$locAmtCredit = this.getLocAmtCredit();
		final Object other$locAmtCredit = other.getLocAmtCredit();
		if (this$locAmtCredit == null ? other$locAmtCredit != null : !this$locAmtCredit.equals(other$locAmtCredit))
			return false;
		final Object this$totalChargeAmount = this.getTotalChargeAmount();
		final Object other$totalChargeAmount = other.getTotalChargeAmount();
		if (this$totalChargeAmount == null ? other$totalChargeAmount != null : !this$totalChargeAmount.equals(other$totalChargeAmount))
			return false;
		final Object this$transAmount = this.getTransAmount();
		final Object other$transAmount = other.getTransAmount();
		if (this$transAmount == null ? other$transAmount != null : !this$transAmount.equals(other$transAmount))
			return false;
		final Object this$companyCode = this.getCompanyCode();
		final Object other$companyCode = other.getCompanyCode();
		if (this$companyCode == null ? other$companyCode != null : !this$companyCode.equals(other$companyCode))
			return false;
		final Object this$debitCustomerID = this.getDebitCustomerID();
		final Object other$debitCustomerID = other.getDebitCustomerID();
		if (this$debitCustomerID == null ? other$debitCustomerID != null : !this$debitCustomerID.equals(other$debitCustomerID))
			return false;
		final Object this$creditCustomerID = this.getCreditCustomerID();
		final Object other$creditCustomerID = other.getCreditCustomerID();
		if (this$creditCustomerID == null ? other$creditCustomerID != null : !this$creditCustomerID.equals(other$creditCustomerID))
			return false;
		final Object this$transDesc = this.getTransDesc();
		final Object other$transDesc = other.getTransDesc();
		if (this$transDesc == null ? other$transDesc != null : !this$transDesc.equals(other$transDesc)) return false;
		// Reached only when all nineteen fields matched; no superclass state is compared, so two
		// instances differing only in inherited values count as equal.
		return true;
	}

	/**
	 * Returns true for TransactionInfo and any subclass; a subclass that adds its own fields to
	 * equality should override this to test for its own type.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof TransactionInfo;
	}

	@Override
	public int hashCode() {
		// Each field in declared order folds in as result * 59 plus the field's hash, with 43
		// standing in for null. For example, with ftId and transactionType both null, result goes
		// 1 * 59 + 43 = 102, then 102 * 59 + 43 = 6061. Int overflow wraps silently, which only
		// scrambles bits. The fields hashed are exactly those compared in equals, so equal
		// instances always get equal hashes.
		final int PRIME = 59;
		int result = 1;
		final Object $ftId = this.getFtId();
		result = result * PRIME + ($ftId == null ? 43 : $ftId.hashCode());
		final Object $transactionType = this.getTransactionType();
		result = result * PRIME + ($transactionType == null ? 43 : $transactionType.hashCode());
		final Object $debitAcctNo = this.getDebitAcctNo();
		result = result * PRIME + ($debitAcctNo == null ? 43 : $debitAcctNo.hashCode());
		final Object $debitCurrency = this.getDebitCurrency();
		result = result * PRIME + ($debitCurrency == null ? 43 : $debitCurrency.hashCode());
		final Object $creditAcctNo = this.getCreditAcctNo();
		result = result * PRIME + ($creditAcctNo == null ? 43 : $creditAcctNo.hashCode());
		final Object $creditCurrency = this.getCreditCurrency();
		result = result * PRIME + ($creditCurrency == null ? 43 : $creditCurrency.hashCode());
		final Object $processingDate = this.getProcessingDate();
		result = result * PRIME + ($processingDate == null ? 43 : $processingDate.hashCode());
		final Object $atmTermId = this.getAtmTermId();
		result = result * PRIME + ($atmTermId == null ? 43 : $atmTermId.hashCode());
		final Object $traceId = this.getTraceId();
		result = result * PRIME + ($traceId == null ? 43 : $traceId.hashCode());
		final Object $channel = this.getChannel();
		result = result * PRIME + ($channel == null ? 43 : $channel.hashCode());
		final Object $seabSubChannel = this.getSeabSubChannel();
		result = result * PRIME + ($seabSubChannel == null ? 43 : $seabSubChannel.hashCode());
		final Object $locAmtDebit = this.getLocAmtDebit();
		result = result * PRIME + ($locAmtDebit == null ? 43 : $locAmtDebit.hashCode());
		final Object $locAmtCredit = this.getLocAmtCredit();
		result = result * PRIME + ($locAmtCredit == null ? 43 : $locAmtCredit.hashCode());
		final Object $totalChargeAmount = this.getTotalChargeAmount();
		result = result * PRIME + ($totalChargeAmount == null ? 43 : $totalChargeAmount.hashCode());
		final Object $transAmount = this.getTransAmount();
		result = result * PRIME + ($transAmount == null ? 43 : $transAmount.hashCode());
		final Object $companyCode = this.getCompanyCode();
		result = result * PRIME + ($companyCode == null ? 43 : $companyCode.hashCode());
		final Object $debitCustomerID = this.getDebitCustomerID();
		result = result * PRIME + ($debitCustomerID == null ? 43 : $debitCustomerID.hashCode());
		final Object $creditCustomerID = this.getCreditCustomerID();
		result = result * PRIME + ($creditCustomerID == null ? 43 : $creditCustomerID.hashCode());
		final Object $transDesc = this.getTransDesc();
		result = result * PRIME + ($transDesc == null ? 43 : $transDesc.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Builds the class name followed by name=value pairs in declared order; null fields appear
		// as the word null, and state from APIClientResult is not included.
		return "TransactionInfo(ftId=" + this.getFtId() + ", transactionType=" + this.getTransactionType() + ", debitAcctNo=" + this.getDebitAcctNo() + ", debitCurrency=" + this.getDebitCurrency() + ", creditAcctNo=" + this.getCreditAcctNo() + ", creditCurrency=" + this.getCreditCurrency() + ", processingDate=" + this.getProcessingDate() + ", atmTermId=" + this.getAtmTermId() + ", traceId=" + this.getTraceId() + ", channel=" + this.getChannel() + ", seabSubChannel=" + this.getSeabSubChannel() + ", locAmtDebit=" + this.getLocAmtDebit() + ", locAmtCredit=" + this.getLocAmtCredit() + ", totalChargeAmount=" + this.getTotalChargeAmount() + ", transAmount=" + this.getTransAmount() + ", companyCode=" + this.getCompanyCode() + ", debitCustomerID=" + this.getDebitCustomerID() + ", creditCustomerID=" + this.getCreditCustomerID() + ", transDesc=" + this.getTransDesc() + ")";
	}
	
	
}
