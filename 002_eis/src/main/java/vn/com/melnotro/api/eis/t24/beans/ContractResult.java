/*
 * Carries a list of Contract records as an APIClientResult subtype. equals, hashCode and toString
 * are built from that list field alone, and inherited fields are not read.
 */
package vn.com.melnotro.api.eis.t24.beans;

import java.util.List;

import vn.com.melnotro.api.eis.beans.APIClientResult;

public class ContractResult extends APIClientResult {

    /**
     * May be null or empty, and the two compare as different; the setter keeps the caller's
     * reference as is.
     */
    private List<Contract> lstContract;

    public List<Contract> getLstContract() {
        return this.lstContract;
    }
    
    public void setLstContract(final List<Contract> lstContract) {
        this.lstContract = lstContract;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ContractResult)) {
            return false;
        }
        final ContractResult other = (ContractResult)o;
        // Lets a subclass that overrides canEqual refuse equality in both directions.
        if (!other.canEqual((Object)this)) {
            return false;
        }
        Object this$lstContract = this.getLstContract();
        Object other$lstContract = other.getLstContract();
        if (this$lstContract == null) {
            if (other$lstContract != null) {
                return false;
            }
        }
        else if (!this$lstContract.equals(other$lstContract)) {
            return false;
        }
        return true;
    }
    
    protected boolean canEqual(final Object other) {
        return other instanceof ContractResult;
    }
    
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $lstContract = this.getLstContract();
        // A null list gives 1*59+43 = 102, and an empty list gives 1*59+1 = 60.
        result = result * PRIME + (($lstContract == null) ? 43 : $lstContract.hashCode());
        return result;
    }
    
    @Override
    public String toString() {
        return "ContractResult(lstContract=" + this.getLstContract() + ")";
    }
}
