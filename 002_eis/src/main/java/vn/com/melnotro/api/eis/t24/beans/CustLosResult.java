/*
 * Wraps one CustLos, not a list, as an APIClientResult subtype. equals, hashCode and toString
 * depend only on that object.
 */
package vn.com.melnotro.api.eis.t24.beans;

import vn.com.melnotro.api.eis.beans.APIClientResult;

public class CustLosResult extends APIClientResult {

    /**
     * Null until set, and kept by reference, so later changes to the same CustLos show through
     * this result.
     */
    private CustLos custLos;

    public CustLos getCustLos() {
        return this.custLos;
    }

    public void setCustLos(final CustLos custLos) {
        this.custLos = custLos;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CustLosResult)) {
            return false;
        }
        final CustLosResult other = (CustLosResult)o;
        if (!other.canEqual((Object)this)) {
            return false;
        }
        Object this$custLos = this.getCustLos();
        Object other$custLos = other.getCustLos();
        // A non-null CustLos delegates to CustLos.equals, which compares name and segment; two
        // null values count as equal.
        if (this$custLos == null) {
            if (other$custLos != null) {
                return false;
            }
        }
        else if (!this$custLos.equals(other$custLos)) {
            return false;
        }
        return true;
    }
    
    protected boolean canEqual(final Object other) {
        return other instanceof CustLosResult;
    }
    
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $custLos = this.getCustLos();
        // A null CustLos gives 1*59+43 = 102; otherwise the result is 59 plus the hash of the
        // CustLos.
        result = result * 59 + (($custLos == null) ? 43 : $custLos.hashCode());
        return result;
    }
    
    @Override
    public String toString() {
        return "CustLosResult(custLos=" + this.getCustLos() + ")";
    }
}
