/*
 * Holds ten string attributes of one payer and account record as a mutable bean, with getters,
 * setters and value-based equality. Every field starts as null, and each setter stores whatever it
 * is given without checks, trimming or case changes. equals, hashCode and toString all read the
 * fields through the getters in the same declared order. Two instances of this class are therefore
 * equal only when all ten values match, with null matching only null.
 */
package vn.com.melnotro.api.eis.beans;

public class PayorAccount{
	/**
	 * No format or length rule is enforced on any of these Strings, so codes, ids and status
	 * values are kept exactly as the caller sets them.
	 */
	private String payerId;
	private String accountId;
	private String companyCode;
	private String functionId;
	private String paymentMethod;
	private String supportAccount;
	private String supportCompanyCode;
	private String status;
	private String inputer;
	private String authoriser;

	
	public String getPayerId(){
		return this.payerId;
	}
	
	public String getAccountId(){
		return this.accountId;
	}
	
	public String getCompanyCode(){
		return this.companyCode;
	}
	
	public String getFunctionId(){
		return this.functionId;
	}
	
	public String getPaymentMethod(){
		return this.paymentMethod;
	}
	
	public String getSupportAccount(){
		return this.supportAccount;
	}
	
	public String getSupportCompanyCode(){
		return this.supportCompanyCode;
	}
	
	public String getStatus(){
		return this.status;
	}
	
	public String getInputer(){
		return this.inputer;
	}
	
	public String getAuthoriser(){
		return this.authoriser;
	}
	
	public void setPayerId(final String payerId){
		this.payerId = payerId;
	}
	
	public void setAccountId(final String accountId){
		this.accountId = accountId;
	}
	
	public void setCompanyCode(final String companyCode){
		this.companyCode = companyCode;
	}
	
	public void setFunctionId(final String functionId){
		this.functionId = functionId;
	}
	
	public void setPaymentMethod(final String paymentMethod){
		this.paymentMethod = paymentMethod;
	}
	
	public void setSupportAccount(final String supportAccount){
		this.supportAccount = supportAccount;
	}
	
	public void setSupportCompanyCode(final String supportCompanyCode){
		this.supportCompanyCode = supportCompanyCode;
	}
	
	public void setStatus(final String status){
		this.status = status;
	}
	
	public void setInputer(final String inputer){
		this.inputer = inputer;
	}
	
	public void setAuthoriser(final String authoriser){
		this.authoriser = authoriser;
	}

	/**
	 * Returns true at once for the same reference and false for any object that is not a
	 * PayorAccount. It then compares the ten fields in declared order and stops at the first
	 * mismatch.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof PayorAccount)) return false;
		final PayorAccount other = (PayorAccount) o;
		// Asks the other object whether it accepts this one, so a subclass that overrides canEqual
		// to refuse plain PayorAccount instances keeps equality symmetric in both directions.
		if (!other.canEqual((Object) this)) return false;
		final Object this$payerId = this.getPayerId();
		final Object other$payerId = other.getPayerId();
		// When this side is null, the pair matches only if the other side is also null; otherwise
		// String.equals decides, case-sensitively.
		if (this$payerId == null ? other$payerId != null : !this$payerId.equals(other$payerId)) return false;
		final Object this$accountId = this.getAccountId();
		final Object other$accountId = other.getAccountId();
		if (this$accountId == null ? other$accountId != null : !this$accountId.equals(other$accountId)) return false;
		final Object this$companyCode = this.getCompanyCode();
		final Object other$companyCode = other.getCompanyCode();
		if (this$companyCode == null ? other$companyCode != null : !this$companyCode.equals(other$companyCode)) return false;
		final Object this$functionId = this.getFunctionId();
		final Object other$functionId = other.getFunctionId();
		if (this$functionId == null ? other$functionId != null : !this$functionId.equals(other$functionId)) return false;
		final Object this$paymentMethod = this.getPaymentMethod();
		final Object other$paymentMethod = other.getPaymentMethod();
		if (this$paymentMethod == null ? other$paymentMethod != null : !this$paymentMethod.equals(other$paymentMethod)) return false;
		final Object this$supportAccount = this.getSupportAccount();
		final Object other$supportAccount = other.getSupportAccount();
		if (this$supportAccount == null ? other$supportAccount != null : !this$supportAccount.equals(other$supportAccount)) return false;
		final Object this$supportCompanyCode = this.getSupportCompanyCode();
		final Object other$supportCompanyCode = other.getSupportCompanyCode();
		if (this$supportCompanyCode == null ? other$supportCompanyCode != null : !this$supportCompanyCode.equals(other$supportCompanyCode)) return false;
		final Object this$status = this.getStatus();
		final Object other$status = other.getStatus();
		if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
		final Object this$inputer = this.getInputer();
		final Object other$inputer = other.getInputer();
		if (this$inputer == null ? other$inputer != null : !this$inputer.equals(other$inputer)) return false;
		final Object this$authoriser = this.getAuthoriser();
		final Object other$authoriser = other.getAuthoriser();
		if (this$authoriser == null ? other$authoriser != null : !this$authoriser.equals(other$authoriser)) return false;
		return true;
	}

	/**
	 * Base rule for the handshake in equals: any PayorAccount, including a subclass instance, is
	 * accepted unless that subclass overrides this method.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof PayorAccount;
	}

	/**
	 * Folds the fields in declared order as result = result * 59 + fieldHash, using 43 for a null
	 * field. For example, with only payerId set to a value whose hash is h, the first step gives
	 * 59 + h, and each later null field multiplies by 59 and adds 43. Int overflow wraps silently,
	 * which still gives a usable hash. Every field is mutable and included, so calling a setter on
	 * an instance held as a HashMap key or HashSet element changes the bucket it belongs in.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $payerId = this.getPayerId();
		result = result * PRIME + ($payerId == null ? 43 : $payerId.hashCode());
		final Object $accountId = this.getAccountId();
		result = result * PRIME + ($accountId == null ? 43 : $accountId.hashCode());
		final Object $companyCode = this.getCompanyCode();
		result = result * PRIME + ($companyCode == null ? 43 : $companyCode.hashCode());
		final Object $functionId = this.getFunctionId();
		result = result * PRIME + ($functionId == null ? 43 : $functionId.hashCode());
		final Object $paymentMethod = this.getPaymentMethod();
		result = result * PRIME + ($paymentMethod == null ? 43 : $paymentMethod.hashCode());
		final Object $supportAccount = this.getSupportAccount();
		result = result * PRIME + ($supportAccount == null ? 43 : $supportAccount.hashCode());
		final Object $supportCompanyCode = this.getSupportCompanyCode();
		result = result * PRIME + ($supportCompanyCode == null ? 43 : $supportCompanyCode.hashCode());
		final Object $status = this.getStatus();
		result = result * PRIME + ($status == null ? 43 : $status.hashCode());
		final Object $inputer = this.getInputer();
		result = result * PRIME + ($inputer == null ? 43 : $inputer.hashCode());
		final Object $authoriser = this.getAuthoriser();
		result = result * PRIME + ($authoriser == null ? 43 : $authoriser.hashCode());
		return result;
	}

	/**
	 * Builds a readable dump of all ten fields in declared order; string concatenation renders an
	 * unset field as the text null.
	 */
	@Override
	public String toString() {
		return "PayorAccount(payerId=" + this.getPayerId() + ", accountId=" + this.getAccountId() + ", companyCode=" + this.getCompanyCode() + ", functionId=" + this.getFunctionId() + ", paymentMethod=" + this.getPaymentMethod() + ", supportAccount=" + this.getSupportAccount() + ", supportCompanyCode=" + this.getSupportCompanyCode() + ", status=" + this.getStatus() + ", inputer=" + this.getInputer() + ", authoriser=" + this.getAuthoriser() + ")";
	}

}
