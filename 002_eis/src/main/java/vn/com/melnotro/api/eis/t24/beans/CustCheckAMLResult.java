/*
 * Carries a list of CustCheckAML records as an APIClientResult subtype. equals, hashCode and
 * toString depend only on that list field, and inherited fields are not read.
 */
package vn.com.melnotro.api.eis.t24.beans;

import java.util.List;

import vn.com.melnotro.api.eis.beans.APIClientResult;

public class CustCheckAMLResult extends APIClientResult {

    /**
     * Stored by reference as passed to the setter; null and an empty list are distinct values for
     * equals and hashCode.
     */
    private List<CustCheckAML> custCheckAML;
    
    public List<CustCheckAML> getCustCheckAML() {
        return this.custCheckAML;
    }

    public void setCustCheckAML(final List<CustCheckAML> custCheckAML) {
        this.custCheckAML = custCheckAML;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CustCheckAMLResult)) {
            return false;
        }
        final CustCheckAMLResult other = (CustCheckAMLResult)o;
        if (!other.canEqual((Object)this)) {
            return false;
        }
        // When both sides hold lists, List.equals compares elements pairwise in order using
        // CustCheckAML.equals, so reordered records are not equal.
        Object this$custCheckAML = this.getCustCheckAML();
        Object other$custCheckAML = other.getCustCheckAML();
        if (this$custCheckAML == null) {
            if (other$custCheckAML != null) {
                return false;
            }
        }
        else if (!this$custCheckAML.equals(other$custCheckAML)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CustCheckAMLResult;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $custCheckAML = this.getCustCheckAML();
        // A null list gives 1*59+43 = 102, and an empty list gives 1*59+1 = 60.
        result = result * 59 + (($custCheckAML == null) ? 43 : $custCheckAML.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CustCheckAMLResult(custCheckAML=" + this.getCustCheckAML() + ")";
    }
}
