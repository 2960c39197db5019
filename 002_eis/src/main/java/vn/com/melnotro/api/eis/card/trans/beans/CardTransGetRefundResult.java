/*
 * Holds a refund-style reply as four text values (request id, response code, bank transaction id
 * and description) on top of whatever APIClientResult carries. Each setter stores its argument as
 * given, null included, with no checks. equals and hashCode both read the same four fields through
 * the getters, so two objects that are equal always get the same hash code. toString prints the
 * same four values.
 */
package vn.com.melnotro.api.eis.card.trans.beans;

import vn.com.melnotro.api.eis.beans.APIClientResult;

public class CardTransGetRefundResult extends APIClientResult {
    private String requestId;
    private String responseCode;
    private String bankTxnID;
    private String responseDesc;

    public String getRequestId() {
        return requestId;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getBankTxnID() {
        return bankTxnID;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setBankTxnID(String bankTxnID) {
        this.bankTxnID = bankTxnID;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    /**
     * Returns true when o is this object, or when o is a CardTransGetRefundResult that also passes
     * canEqual and all four fields match, with two nulls counting as a match. Fields inherited
     * from APIClientResult are not compared.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CardTransGetRefundResult)) return false;
        final CardTransGetRefundResult other = (CardTransGetRefundResult) o;
        // The other object's canEqual is asked, not this one's. If a subclass overrides canEqual
        // to reject plain instances of this class, equals then gives the same answer in both
        // directions.
        if (!other.canEqual((Object) this)) return false;
        final Object this$requestId = this.getRequestId();
        final Object other$requestId = other.getRequestId();
        if (this$requestId == null ? other$requestId != null : !this$requestId.equals(other$requestId))
            return false;
        final Object this$responseCode = this.getResponseCode();
        final Object other$responseCode = other.getResponseCode();
        if (this$responseCode == null ? other$responseCode != null : !this$responseCode.equals(other$responseCode))
            return false;
        final Object this$bankTxnID = this.getBankTxnID();
        final Object other$bankTxnID = other.getBankTxnID();
        if (this$bankTxnID == null ? other$bankTxnID != null : !this$bankTxnID.equals(other$bankTxnID)) return false;
        final Object this$responseDesc = this.getResponseDesc();
        final Object other$responseDesc = other.getResponseDesc();
        if (this$responseDesc == null ? other$responseDesc != null : !this$responseDesc.equals(other$responseDesc))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CardTransGetRefundResult;
    }

    /**
     * Folds each field into result as result * 59 + fieldHash, using 43 for a null field. With all
     * four fields null the running value is 102, 6061, 357642 and then 21100921. Each field is
     * weighted by its position, so swapping two values changes the hash.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $requestId = this.getRequestId();
        result = result * PRIME + ($requestId == null ? 43 : $requestId.hashCode());
        final Object $responseCode = this.getResponseCode();
        result = result * PRIME + ($responseCode == null ? 43 : $responseCode.hashCode());
        final Object $bankTxnID = this.getBankTxnID();
        result = result * PRIME + ($bankTxnID == null ? 43 : $bankTxnID.hashCode());
        final Object $responseDesc = this.getResponseDesc();
        result = result * PRIME + ($responseDesc == null ? 43 : $responseDesc.hashCode());
        return result;
    }

    /**
     * A null field prints as the text null, so an unset field and a field holding the word null
     * look the same here.
     */
    public String toString() {
        return "CardTransGetRefundResult(requestId=" + this.getRequestId() + ", responseCode=" + this.getResponseCode() + ", bankTxnID=" + this.getBankTxnID() + ", responseDesc=" + this.getResponseDesc() + ")";
    }
}
