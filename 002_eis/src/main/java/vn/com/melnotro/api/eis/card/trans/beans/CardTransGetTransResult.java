/*
 * Represents a transaction-style reply as request id, response code, description and bank
 * transaction id, extending APIClientResult. The fields are filled through setters without checks.
 * equals and hashCode visit responseDesc before bankTxnID, which matches the declaration order
 * here.
 */
package vn.com.melnotro.api.eis.card.trans.beans;

import vn.com.melnotro.api.eis.beans.APIClientResult;

public class CardTransGetTransResult extends APIClientResult {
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
     * Equal means the same object, or another CardTransGetTransResult that accepts the comparison
     * via canEqual and whose four fields each match. A null field matches only null. Nothing from
     * APIClientResult is compared.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CardTransGetTransResult)) return false;
        final CardTransGetTransResult other = (CardTransGetTransResult) o;
        // Asking the argument's canEqual lets a subclass opt out of equality with this base type
        // while keeping a.equals(b) and b.equals(a) in agreement.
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
     * Subclasses override this to limit which types they consider comparable.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CardTransGetTransResult;
    }

    /**
     * Uses 43 for a null field and multiplies by 59 before each field is added. Example:
     * responseCode "0" (hash 48) with every other field null gives 102, 6066, 357937 and then
     * 21118326. Because position matters, moving responseDesc after bankTxnID would change every
     * hash.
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
     * Null fields appear as the word null in the output.
     */
    public String toString() {
        return "CardTransGetTransResult(requestId=" + this.getRequestId() + ", responseCode=" + this.getResponseCode() + ", responseDesc=" + this.getResponseDesc() + ", bankTxnID=" + this.getBankTxnID() + ")";
    }
}
