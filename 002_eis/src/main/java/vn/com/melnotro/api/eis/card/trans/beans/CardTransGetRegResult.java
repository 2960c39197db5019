/*
 * Carries a registration-style reply as four strings (request id, response code, card token and
 * description) on top of APIClientResult. It has plain accessors with no validation. Value
 * equality and hashing cover exactly these four fields, in the same order in both methods.
 */
package vn.com.melnotro.api.eis.card.trans.beans;

import vn.com.melnotro.api.eis.beans.APIClientResult;

public class CardTransGetRegResult extends APIClientResult {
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
     * Checks identity first, then type and canEqual. It then compares requestId, responseCode,
     * tokenCard and responseDesc in that order and returns false at the first difference. A null
     * field matches only another null.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CardTransGetRegResult)) return false;
        final CardTransGetRegResult other = (CardTransGetRegResult) o;
        // Delegating to the other side's canEqual keeps the relation symmetric when a subclass
        // narrows which objects it will equal.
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
        if (this$responseDesc == null ? other$responseDesc != null : !this$responseDesc.equals(other$responseDesc)) return false;
        return true;
    }

    /**
     * A subclass can override this to return false for plain CardTransGetRegResult objects, so
     * that instances of the two types never compare equal.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CardTransGetRegResult;
    }

    /**
     * Example: with requestId "a" (hash 97) and the other three fields null, result goes 156,
     * 9247, 545616 and ends at 32191387. Changing any field, tokenCard included, changes the hash,
     * so a mutated object may no longer be found in a hash-based collection it was added to.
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
     * Lists the fields in declaration order. A null field shows as null.
     */
    public String toString() {
        return "CardTransGetRegResult(requestId=" + this.getRequestId() + ", responseCode=" + this.getResponseCode() + ", tokenCard=" + this.getTokenCard() + ", responseDesc=" + this.getResponseDesc() + ")";
    }    
}
