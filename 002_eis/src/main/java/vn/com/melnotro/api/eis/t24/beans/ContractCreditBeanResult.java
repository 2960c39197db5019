/*
 * Carries a list of ContractCredit records as an APIClientResult subtype. Equality, hashing and
 * the text form are driven by the list field declared here, and inherited fields are not read.
 */
package vn.com.melnotro.api.eis.t24.beans;

import java.util.List;

import vn.com.melnotro.api.eis.beans.APIClientResult;

public class ContractCreditBeanResult extends APIClientResult {
    /**
     * Null and an empty list stay distinct: equals treats them as different, and hashCode gives
     * 1*59+43 = 102 for null but 1*59+1 = 60 for an empty list, because an empty List hashes to 1.
     */
    private List<ContractCredit> lstContractCredit;

    public List<ContractCredit> getLstContractCredit() {
        return this.lstContractCredit;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * through the getter and in equals and hashCode.
     */
    public void setLstContractCredit(final List<ContractCredit> lstContractCredit) {
        this.lstContractCredit = lstContractCredit;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ContractCreditBeanResult)) {
            return false;
        }
        final ContractCreditBeanResult other = (ContractCreditBeanResult)o;
        if (!other.canEqual(this)) {
            return false;
        }
        // List equality compares elements pairwise in order using ContractCredit.equals, so the
        // same records in a different order are not equal.
        Object this$lstContractCredit=this.getLstContractCredit();
        Object other$lstContractCredit=other.getLstContractCredit();
        if (this$lstContractCredit == null) {
            if (other$lstContractCredit != null) {
                return false;
            }
        }
        else if (!this$lstContractCredit.equals(other$lstContractCredit)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ContractCreditBeanResult;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $lstContractCredit=this.getLstContractCredit();
        result = result * 59 + (($lstContractCredit == null) ? 43 : $lstContractCredit.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ContractCreditBeanResult(lstContractCredit=" + this.getLstContractCredit() + ")";
    }
}
