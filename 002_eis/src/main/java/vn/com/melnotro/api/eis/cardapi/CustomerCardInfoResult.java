/*
 * Carries a customer ID and that customer's list of card records, on top of whatever it inherits
 * from APIClientResult. equals and hashCode look only at the two fields declared here, following
 * the same null-safe pattern as CustomerCardInfo.
 */
package vn.com.melnotro.api.eis.cardapi;

import java.util.List;

import vn.com.melnotro.api.eis.beans.APIClientResult;

public class CustomerCardInfoResult extends APIClientResult {
    private String customerID;
    /**
     * The list is stored as given, not copied, so changes made through any other reference to it
     * show up here, in equality and in the hash.
     */
    private List<CustomerCardInfo> customerCardInfo;

    public String getCustomerID() {
        return customerID;
    }

    public List<CustomerCardInfo> getCustomerCardInfo() {
        return customerCardInfo;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setCustomerCardInfo(List<CustomerCardInfo> customerCardInfo) {
        this.customerCardInfo = customerCardInfo;
    }

    /**
     * Inherited state is not compared: two results with the same customerID and equal lists are
     * equal even if their APIClientResult parts differ. List equality is element by element, in
     * order, using CustomerCardInfo.equals.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CustomerCardInfoResult)) {
            return false;
        }
        final CustomerCardInfoResult other = (CustomerCardInfoResult) o;
        if (!other.canEqual((Object) this)) {
            return false;
        }
        final Object this$customerID = getCustomerID();
        final Object other$customerID = other.getCustomerID();
        if (this$customerID == null ? other$customerID != null : !this$customerID.equals(other$customerID)) {
            return false;
        }
        final Object this$customerCardInfo = getCustomerCardInfo();
        final Object other$customerCardInfo = other.getCustomerCardInfo();
        if (this$customerCardInfo == null ? other$customerCardInfo != null : !this$customerCardInfo.equals(other$customerCardInfo)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CustomerCardInfoResult;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $customerID = getCustomerID();
        result = result * PRIME + ($customerID == null ? 43 : $customerID.hashCode());
        final Object $customerCardInfo = getCustomerCardInfo();
        // With both fields null the hash is 1 * 59 + 43 = 102, then 102 * 59 + 43 = 6061.
        result = result * PRIME + ($customerCardInfo == null ? 43 : $customerCardInfo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CustomerCardInfoResult(customerID=" + getCustomerID() + ", customerCardInfo=" + getCustomerCardInfo() + ")";
    }
}
