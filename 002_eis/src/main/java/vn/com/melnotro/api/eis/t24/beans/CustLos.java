/*
 * Holds two text values, a customer name and a segment, with equality, hashing and a text form
 * built from both in declaration order. Equal objects therefore always share a hash. CustLosResult
 * wraps a single instance of this class.
 */
package vn.com.melnotro.api.eis.t24.beans;

public class CustLos {
    private String customerName;
    /**
     * The accessors keep the capital M, getSegMent and setSegMent, and equals, hashCode and
     * toString call them by that spelling.
     */
    private String segMent;

    public String getCustomerName() {
        return this.customerName;
    }

    public String getSegMent() {
        return this.segMent;
    }

    public void setCustomerName(final String customerName) {
        this.customerName = customerName;
    }

    public void setSegMent(final String segMent) {
        this.segMent = segMent;
    }

    /**
     * Both fields must match under the null-safe rule: two nulls match, exactly one null fails,
     * and otherwise String.equals decides.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CustLos)) {
            return false;
        }
        final CustLos other = (CustLos)o;
        // Lets a subclass that overrides canEqual refuse equality with this class from either
        // side.
        if (!other.canEqual((Object)this)) {
            return false;
        }
        Object this$customerName = this.getCustomerName();
        Object other$customerName = other.getCustomerName();
        if (this$customerName == null) {
            if (other$customerName != null) {
                return false;
            }
        }
        else if (!this$customerName.equals(other$customerName)) {
            return false;
        }
        Object this$segMent = this.getSegMent();
        Object other$segMent = other.getSegMent();
        if (this$segMent == null) {
            if (other$segMent != null) {
                return false;
            }
        }
        else if (!this$segMent.equals(other$segMent)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CustLos;
    }

    @Override
    public int hashCode() {
        // Begins at 1, multiplies by 59 and adds each field's hash, or 43 for null. With both
        // fields null this gives 1*59+43 = 102, then 102*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        Object $customerName = this.getCustomerName();
        result = result * 59 + (($customerName == null) ? 43 : $customerName.hashCode());
        Object $segMent = this.getSegMent();
        result = result * 59 + (($segMent == null) ? 43 : $segMent.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Unset fields print as the text null.
        return "CustLos(customerName=" + this.getCustomerName() + ", segMent=" + this.getSegMent() + ")";
    }
}
