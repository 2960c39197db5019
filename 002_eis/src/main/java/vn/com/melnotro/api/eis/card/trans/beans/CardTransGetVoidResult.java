/*
 * Models a void-style reply as request id, response code, description and bank transaction id,
 * extending APIClientResult. Accessors neither validate nor convert values. equals and hashCode
 * both walk the four fields in declaration order, which keeps them consistent with each other.
 */
package vn.com.melnotro.api.eis.card.trans.beans;

import vn.com.melnotro.api.eis.beans.APIClientResult;

public class CardTransGetVoidResult extends APIClientResult {
    private String requestId;
    private String responseCode;
    private String responseDesc;
    private String bankTxnID;

    public String getRequestId() {
        return requestId;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public String getBankTxnID() {
        return bankTxnID;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    public void setBankTxnID(String bankTxnID) {
        this.bankTxnID = bankTxnID;
    }

    /**
     * True for the same instance, or for another CardTransGetVoidResult that passes canEqual with
     * all four fields equal, where null equals only null. Fields of APIClientResult do not affect
     * the result.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CardTransGetVoidResult)) return false;
        final CardTransGetVoidResult other = (CardTransGetVoidResult) o;
        // The check runs on the other object so that a subclass overriding canEqual gets the same
        // answer whichever side equals is called on.
        if (!other.canEqual((Object) this)) return false;
        final Object this$requestId = this.getRequestId();
        final Object other$requestId = other.getRequestId();
        if (this$requestId == null ? other$requestId != null : !this$requestId.equals(other$requestId))
            return false;
        final Object this$responseCode = this.getResponseCode();
        final Object other$responseCode = other.getResponseCode();
        if (this$responseCode == null ? other$responseCode != null : !this$responseCode.equals(other$responseCode))
            return false;
        final Object this$responseDesc = this.getResponseDesc();
        final Object other$responseDesc = other.getResponseDesc();
        if (this$responseDesc == null ? other$responseDesc != null : !this$responseDesc.equals(other$responseDesc))
            return false;
        final Object this$bankTxnID = this.getBankTxnID();
        final Object other$bankTxnID = other.getBankTxnID();
        if (this$bankTxnID == null ? other$bankTxnID != null : !this$bankTxnID.equals(other$bankTxnID)) return false;
        return true;
    }

    /**
     * Returning true for any CardTransGetVoidResult, subclasses included, makes instances of the
     * base type and of a subclass comparable unless the subclass overrides this.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CardTransGetVoidResult;
    }

    /**
     * Each step is result * 59 + hash, with 43 standing in for null. A single non-null bankTxnID
     * changes only the last term, while a change to requestId is multiplied through three more
     * rounds.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $requestId = this.getRequestId();
        result = result * PRIME + ($requestId == null ? 43 : $requestId.hashCode());
        final Object $responseCode = this.getResponseCode();
        result = result * PRIME + ($responseCode == null ? 43 : $responseCode.hashCode());
        final Object $responseDesc = this.getResponseDesc();
        result = result * PRIME + ($responseDesc == null ? 43 : $responseDesc.hashCode());
        final Object $bankTxnID = this.getBankTxnID();
        result = result * PRIME + ($bankTxnID == null ? 43 : $bankTxnID.hashCode());
        return result;
    }

    /**
     * Null values print as null.
     */
    public String toString() {
        return "CardTransGetVoidResult(requestId=" + this.getRequestId() + ", responseCode=" + this.getResponseCode() + ", responseDesc=" + this.getResponseDesc() + ", bankTxnID=" + this.getBankTxnID() + ")";
    }
}
