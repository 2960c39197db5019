/*
 * Holds a verification-style reply: request id, response code, card token and description, on top
 * of APIClientResult. Setters accept any string or null. Equality, hashing and the text form all
 * depend on exactly these four fields, read through their getters.
 */
package vn.com.melnotro.api.eis.card.trans.beans;

import vn.com.melnotro.api.eis.beans.APIClientResult;

public class CardTransGetVerifyResult extends APIClientResult {
    private String requestId;
    private String responseCode;
    private String tokenCard;
    private String responseDesc;

    public String getRequestId() {
        return requestId;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getTokenCard() {
        return tokenCard;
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

    public void setTokenCard(String tokenCard) {
        this.tokenCard = tokenCard;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    /**
     * Returns false at the first mismatch, checking in this order: type, canEqual, requestId,
     * responseCode, tokenCard, responseDesc. Two null values count as equal. Inherited state is
     * ignored.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CardTransGetVerifyResult)) return false;
        final CardTransGetVerifyResult other = (CardTransGetVerifyResult) o;
        // Calling canEqual on the other object keeps equals symmetric if a subclass overrides
        // canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$requestId = this.getRequestId();
        final Object other$requestId = other.getRequestId();
        if (this$requestId == null ? other$requestId != null : !this$requestId.equals(other$requestId))
            return false;
        final Object this$responseCode = this.getResponseCode();
        final Object other$responseCode = other.getResponseCode();
        if (this$responseCode == null ? other$responseCode != null : !this$responseCode.equals(other$responseCode))
            return false;
        final Object this$tokenCard = this.getTokenCard();
        final Object other$tokenCard = other.getTokenCard();
        if (this$tokenCard == null ? other$tokenCard != null : !this$tokenCard.equals(other$tokenCard)) return false;
        final Object this$responseDesc = this.getResponseDesc();
        final Object other$responseDesc = other.getResponseDesc();
        if (this$responseDesc == null ? other$responseDesc != null : !this$responseDesc.equals(other$responseDesc))
            return false;
        return true;
    }

    /**
     * Overriding this in a subclass to return false for plain instances stops them from equalling
     * that subclass.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CardTransGetVerifyResult;
    }

    /**
     * Computes ((((1*59+h1)*59+h2)*59+h3)*59+h4), where each h is the field's hash or 43 for null.
     * With all fields null this gives 21100921. It stays consistent with equals because both use
     * the same four fields.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $requestId = this.getRequestId();
        result = result * PRIME + ($requestId == null ? 43 : $requestId.hashCode());
        final Object $responseCode = this.getResponseCode();
        result = result * PRIME + ($responseCode == null ? 43 : $responseCode.hashCode());
        final Object $tokenCard = this.getTokenCard();
        result = result * PRIME + ($tokenCard == null ? 43 : $tokenCard.hashCode());
        final Object $responseDesc = this.getResponseDesc();
        result = result * PRIME + ($responseDesc == null ? 43 : $responseDesc.hashCode());
        return result;
    }

    /**
     * Prints every field, with null for any that were never set.
     */
    public String toString() {
        return "CardTransGetVerifyResult(requestId=" + this.getRequestId() + ", responseCode=" + this.getResponseCode() + ", tokenCard=" + this.getTokenCard() + ", responseDesc=" + this.getResponseDesc() + ")";
    }
}
