/*
 * Holds charge results on top of APIClientResult in eight String fields: charge type, amount, code
 * and method, sbCom1, sbCom2, and an error id and detail. equals, hashCode and toString cover
 * exactly these declared fields. None of them calls the superclass version, so inherited state
 * never affects equality.
 */
package vn.com.melnotro.api.eis.t24enq;

import vn.com.melnotro.api.eis.beans.APIClientResult;

public class GetAmtV2Result extends APIClientResult {

	private String chargeType;
	/**
	 * The amount is kept as text, so equals compares strings, and "10.0" and "10" count as
	 * different amounts.
	 */
	private String chargeAmt;
	private String chargeCode;
	private String chargeMethod;
	private String sbCom1;
	private String sbCom2;
	/**
	 * errorId and errorDetail take part in equality like the charge fields, so two results
	 * differing only in error text are unequal.
	 */
	private String errorId;
	private String errorDetail;

	public String getChargeType() {
		return chargeType;
	}

	public String getChargeAmt() {
		return chargeAmt;
	}

	public String getChargeCode() {
		return chargeCode;
	}

	public String getChargeMethod() {
		return chargeMethod;
	}

	public String getSbCom1() {
		return sbCom1;
	}

	public String getSbCom2() {
		return sbCom2;
	}

	public String getErrorId() {
		return errorId;
	}

	public String getErrorDetail() {
		return errorDetail;
	}

	public void setChargeType(final String chargeType) {
		this.chargeType = chargeType;
	}

	public void setChargeAmt(final String chargeAmt) {
		this.chargeAmt = chargeAmt;
	}

	public void setChargeCode(final String chargeCode) {
		this.chargeCode = chargeCode;
	}

	public void setChargeMethod(final String chargeMethod) {
		this.chargeMethod = chargeMethod;
	}

	public void setSbCom1(final String sbCom1) {
		this.sbCom1 = sbCom1;
	}

	public void setSbCom2(final String sbCom2) {
		this.sbCom2 = sbCom2;
	}

	public void setErrorId(final String errorId) {
		this.errorId = errorId;
	}

	public void setErrorDetail(final String errorDetail) {
		this.errorDetail = errorDetail;
	}

	/**
	 * Compares the eight fields in declaration order, treating two nulls as equal and returning
	 * false at the first difference.
	 */
	@Override
	public boolean equals(final Object o) {
		// The same instance returns true before any field is read.
		if (o == this)
			return true;
		if (!(o instanceof GetAmtV2Result))
			return false;
		final GetAmtV2Result other = (GetAmtV2Result)o;
		// Lets a subclass that overrides canEqual refuse equality with a plain GetAmtV2Result, so
		// a.equals(b) and b.equals(a) agree.
		if (!other.canEqual((Object)this))
			return false;
		// Fields are read through their getters, so a subclass that overrides a getter changes
		// what is compared.
		final Object this$chargeType = this.getChargeType();
		final Object other$chargeType = other.getChargeType();
		if (this$chargeType == null ? other$chargeType != null : !this$chargeType.equals(other$chargeType))
			return false;
		final Object this$chargeAmt = this.getChargeAmt();
		final Object other$chargeAmt = other.getChargeAmt();
		if (this$chargeAmt == null ? other$chargeAmt != null : !this$chargeAmt.equals(other$chargeAmt))
			return false;
		final Object this$chargeCode = this.getChargeCode();
		final Object other$chargeCode = other.getChargeCode();
		if (this$chargeCode == null ? other$chargeCode != null : !this$chargeCode.equals(other$chargeCode))
			return false;
		final Object this$chargeMethod = this.getChargeMethod();
		final Object other$chargeMethod = other.getChargeMethod();
		if (this$chargeMethod == null ? other$chargeMethod != null : !this$chargeMethod.equals(other$chargeMethod))
			return false;
		final Object this$sbCom1 = this.getSbCom1();
		final Object other$sbCom1 = other.getSbCom1();
		if (this$sbCom1 == null ? other$sbCom1 != null : !this$sbCom1.equals(other$sbCom1))
			return false;
		final Object this$sbCom2 = this.getSbCom2();
		final Object other$sbCom2 = other.getSbCom2();
		if (this$sbCom2 == null ? other$sbCom2 != null : !this$sbCom2.equals(other$sbCom2))
			return false;
		final Object this$errorId = this.getErrorId();
		final Object other$errorId = other.getErrorId();
		if (this$errorId == null ? other$errorId != null : !this$errorId.equals(other$errorId))
			return false;
		final Object this$errorDetail = this.getErrorDetail();
		final Object other$errorDetail = other.getErrorDetail();
		if (this$errorDetail == null ? other$errorDetail != null : !this$errorDetail.equals(other$errorDetail))
			return false;
		return true;
	}

	/**
	 * A subclass that adds fields should override this to accept only its own type.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof GetAmtV2Result;
	}

	/**
	 * Folds each field in as result * 59 plus its hash, adding 43 for a null field. With all
	 * fields null, the first two steps give 1*59+43 = 102 and 102*59+43 = 6061. Overflow wraps
	 * silently in int arithmetic. Equal objects hash alike because the same eight fields feed both
	 * methods.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $chargeType = this.getChargeType();
		result = result * 59 + (($chargeType == null) ? 43 : $chargeType.hashCode());
		final Object $chargeAmt = this.getChargeAmt();
		result = result * 59 + (($chargeAmt == null) ? 43 : $chargeAmt.hashCode());
		final Object $chargeCode = this.getChargeCode();
		result = result * 59 + (($chargeCode == null) ? 43 : $chargeCode.hashCode());
		final Object $chargeMethod = this.getChargeMethod();
		result = result * 59 + (($chargeMethod == null) ? 43 : $chargeMethod.hashCode());
		final Object $sbCom1 = this.getSbCom1();
		result = result * 59 + (($sbCom1 == null) ? 43 : $sbCom1.hashCode());
		final Object $sbCom2 = this.getSbCom2();
		result = result * 59 + (($sbCom2 == null) ? 43 : $sbCom2.hashCode());
		final Object $errorId = this.getErrorId();
		result = result * 59 + (($errorId == null) ? 43 : $errorId.hashCode());
		final Object $errorDetail = this.getErrorDetail();
		result = result * 59 + (($errorDetail == null) ? 43 : $errorDetail.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Reads through the getters like equals does, and string concatenation prints null fields
		// as null.
		return "GetAmtV2Result(chargeType=" + this.getChargeType() + ", chargeAmt=" + this.getChargeAmt() + ", chargeCode=" + this.getChargeCode() + ", chargeMethod=" + this.getChargeMethod() + ", sbCom1=" + this.getSbCom1() + ", sbCom2=" + this.getSbCom2() + ", errorId=" + this.getErrorId() + ", errorDetail=" + this.getErrorDetail() + ")";
	}
}
