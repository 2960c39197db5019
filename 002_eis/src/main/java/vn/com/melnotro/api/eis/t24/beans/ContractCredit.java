/*
 * Holds one credit-contract record as fifteen text fields, filled and read through plain
 * accessors. It also gives value-based equality, hashing and a readable text form built from those
 * same fields. Every value is kept as a String, including amounts, dates, term and currency, so
 * nothing here parses or validates them and comparison is by exact text. equals and hashCode both
 * read the fields through their getters in declaration order, which keeps them consistent: two
 * records that compare equal always produce the same hash. ContractCreditBeanResult carries lists
 * of these records.
 */
package vn.com.melnotro.api.eis.t24.beans;

/**
 * Only the default constructor exists, so every field starts null until its setter runs, and null
 * is accepted throughout equals, hashCode and toString; a record can be filled field by field in
 * any order.
 */
public class ContractCredit {
    private String customerID;
    private String customerName;
    private String customerClass;
    private String className;
    private String contractRef;
    private String refDefine;
    private String productName;
    /**
     * Date held as text in whatever form the setter received; no format is checked, so two
     * spellings of the same day compare as different values.
     */
    private String valueDate;
    private String maturityDate;
    private String term;
    /**
     * Amount held as text, so equality is an exact string match: "1000" and "1000.00" are treated
     * as different amounts, and nothing here stops a non-numeric value.
     */
    private String approvedAmt;
    private String ccy;
    private String revalAmt;
    private String principalBal;
    private String creditStatus;

    public String getCustomerID() {
        return this.customerID;
    }

    public String getCustomerName() {
        return this.customerName;
    }

    public String getCustomerClass() {
        return this.customerClass;
    }

    public String getClassName() {
        return this.className;
    }

    public String getContractRef() {
        return this.contractRef;
    }

    public String getRefDefine() {
        return this.refDefine;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getValueDate() {
        return this.valueDate;
    }

    public String getMaturityDate() {
        return this.maturityDate;
    }

    public String getTerm() {
        return this.term;
    }

    public String getApprovedAmt() {
        return this.approvedAmt;
    }

    public String getCcy() {
        return this.ccy;
    }

    public String getRevalAmt() {
        return this.revalAmt;
    }

    public String getPrincipalBal() {
        return this.principalBal;
    }

    public String getCreditStatus() {
        return this.creditStatus;
    }

    /**
     * Setters store the given reference with no null, blank or format check, so validation, if
     * any, has to happen before these are called.
     */
    public void setCustomerID(final String customerID) {
        this.customerID = customerID;
    }

    public void setCustomerName(final String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerClass(final String customerClass) {
        this.customerClass = customerClass;
    }

    public void setClassName(final String className) {
        this.className = className;
    }

    public void setContractRef(final String contractRef) {
        this.contractRef = contractRef;
    }

    public void setRefDefine(final String refDefine) {
        this.refDefine = refDefine;
    }

    public void setProductName(final String productName) {
        this.productName = productName;
    }

    public void setValueDate(final String valueDate) {
        this.valueDate = valueDate;
    }

    public void setMaturityDate(final String maturityDate) {
        this.maturityDate = maturityDate;
    }

    public void setTerm(final String term) {
        this.term = term;
    }

    public void setApprovedAmt(final String approvedAmt) {
        this.approvedAmt = approvedAmt;
    }

    public void setCcy(final String ccy) {
        this.ccy = ccy;
    }

    public void setRevalAmt(final String revalAmt) {
        this.revalAmt = revalAmt;
    }

    public void setPrincipalBal(final String principalBal) {
        this.principalBal = principalBal;
    }

    public void setCreditStatus(final String creditStatus) {
        this.creditStatus = creditStatus;
    }

    @Override
    public boolean equals(final Object o) {
        // The same reference returns true at once, before any field is read.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(o instanceof ContractCredit)) {
            return false;
        }
        final ContractCredit other = (ContractCredit)o;
        // Asks the argument whether it accepts this object as a peer, so a subclass that overrides
        // canEqual can refuse equality with plain ContractCredit instances from either side, which
        // keeps equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        // Each field uses the same null-safe test: two nulls match, exactly one null fails, and
        // otherwise String.equals decides; the first mismatch in declaration order returns false
        // and later fields are not read.
        Object this$customerID=this.getCustomerID();
        Object other$customerID=other.getCustomerID();
        if (this$customerID == null) {
            if (other$customerID != null) {
                return false;
            }
        }
        else if (!this$customerID.equals(other$customerID)) {
            return false;
        }
        Object this$customerName=this.getCustomerName();
        Object other$customerName=other.getCustomerName();
        if (this$customerName == null) {
            if (other$customerName != null) {
                return false;
            }
        }
        else if (!this$customerName.equals(other$customerName)) {
            return false;
        }
        Object this$customerClass=this.getCustomerClass();
        Object other$customerClass=other.getCustomerClass();
        if (this$customerClass == null) {
            if (other$customerClass != null) {
                return false;
            }
        }
        else if (!this$customerClass.equals(other$customerClass)) {
            return false;
        }
        Object this$className=this.getClassName();
        Object other$className=other.getClassName();
        if (this$className == null) {
            if (other$className != null) {
                return false;
            }
        }
        else if (!this$className.equals(other$className)) {
            return false;
        }
        Object this$contractRef=this.getContractRef();
        Object other$contractRef=other.getContractRef();
        if (this$contractRef == null) {
            if (other$contractRef != null) {
                return false;
            }
        }
        else if (!this$contractRef.equals(other$contractRef)) {
            return false;
        }
        Object this$refDefine=this.getRefDefine();
        Object other$refDefine=other.getRefDefine();
        if (this$refDefine == null) {
            if (other$refDefine != null) {
                return false;
            }
        }
        else if (!this$refDefine.equals(other$refDefine)) {
            return false;
        }
        Object this$productName=this.getProductName();
        Object other$productName=other.getProductName();
        if (this$productName == null) {
            if (other$productName != null) {
                return false;
            }
        }
        else if (!this$productName.equals(other$productName)) {
            return false;
        }
        Object this$valueDate=this.getValueDate();
        Object other$valueDate=other.getValueDate();
        if (this$valueDate == null) {
            if (other$valueDate != null) {
                return false;
            }
        }
        else if (!this$valueDate.equals(other$valueDate)) {
            return false;
        }
        Object this$maturityDate=this.getMaturityDate();
        Object other$maturityDate=other.getMaturityDate();
        if (this$maturityDate == null) {
            if (other$maturityDate != null) {
                return false;
            }
        }
        else if (!this$maturityDate.equals(other$maturityDate)) {
            return false;
        }
        Object this$term=this.getTerm();
        Object other$term=other.getTerm();
        if (this$term == null) {
            if (other$term != null) {
                return false;
            }
        }
        else if (!this$term.equals(other$term)) {
            return false;
        }
        // Amounts are compared as text here too, so the same amount written with different
        // decimals or grouping makes the records unequal.
        Object this$approvedAmt=this.getApprovedAmt();
        Object other$approvedAmt=other.getApprovedAmt();
        if (this$approvedAmt == null) {
            if (other$approvedAmt != null) {
                return false;
            }
        }
        else if (!this$approvedAmt.equals(other$approvedAmt)) {
            return false;
        }
        Object this$ccy=this.getCcy();
        Object other$ccy=other.getCcy();
        if (this$ccy == null) {
            if (other$ccy != null) {
                return false;
            }
        }
        else if (!this$ccy.equals(other$ccy)) {
            return false;
        }
        Object this$revalAmt=this.getRevalAmt();
        Object other$revalAmt=other.getRevalAmt();
        if (this$revalAmt == null) {
            if (other$revalAmt != null) {
                return false;
            }
        }
        else if (!this$revalAmt.equals(other$revalAmt)) {
            return false;
        }
        Object this$principalBal=this.getPrincipalBal();
        Object other$principalBal=other.getPrincipalBal();
        if (this$principalBal == null) {
            if (other$principalBal != null) {
                return false;
            }
        }
        else if (!this$principalBal.equals(other$principalBal)) {
            return false;
        }
        Object this$creditStatus=this.getCreditStatus();
        Object other$creditStatus=other.getCreditStatus();
        if (this$creditStatus == null) {
            if (other$creditStatus != null) {
                return false;
            }
        }
        else if (!this$creditStatus.equals(other$creditStatus)) {
            return false;
        }
        // Reached only when all fifteen fields have matched.
        return true;
    }

    /**
     * Called on the argument of equals, not on this; it accepts this class and any subclass that
     * does not override it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ContractCredit;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 59 and adds that
        // field's hash, or 43 when the field is null; int overflow wraps silently, which only
        // spreads the bits. With all fields null the first two steps give 1*59+43 = 102, then
        // 102*59+43 = 6061, and so on through all fifteen.
        final int PRIME = 59;
        int result = 1;
        Object $customerID=this.getCustomerID();
        // The order of fields matters: swapping the values held in two fields usually changes the
        // result, even though the same strings are present.
        result = result * 59 + (($customerID == null) ? 43 : $customerID.hashCode());
        Object $customerName=this.getCustomerName();
        result = result * 59 + (($customerName == null) ? 43 : $customerName.hashCode());
        Object $customerClass=this.getCustomerClass();
        result = result * 59 + (($customerClass == null) ? 43 : $customerClass.hashCode());
        Object $className=this.getClassName();
        result = result * 59 + (($className == null) ? 43 : $className.hashCode());
        Object $contractRef=this.getContractRef();
        result = result * 59 + (($contractRef == null) ? 43 : $contractRef.hashCode());
        Object $refDefine=this.getRefDefine();
        result = result * 59 + (($refDefine == null) ? 43 : $refDefine.hashCode());
        Object $productName=this.getProductName();
        result = result * 59 + (($productName == null) ? 43 : $productName.hashCode());
        Object $valueDate=this.getValueDate();
        result = result * 59 + (($valueDate == null) ? 43 : $valueDate.hashCode());
        Object $maturityDate=this.getMaturityDate();
        result = result * 59 + (($maturityDate == null) ? 43 : $maturityDate.hashCode());
        Object $term=this.getTerm();
        result = result * 59 + (($term == null) ? 43 : $term.hashCode());
        Object $approvedAmt=this.getApprovedAmt();
        result = result * 59 + (($approvedAmt == null) ? 43 : $approvedAmt.hashCode());
        Object $ccy=this.getCcy();
        result = result * 59 + (($ccy == null) ? 43 : $ccy.hashCode());
        Object $revalAmt=this.getRevalAmt();
        result = result * 59 + (($revalAmt == null) ? 43 : $revalAmt.hashCode());
        Object $principalBal=this.getPrincipalBal();
        result = result * 59 + (($principalBal == null) ? 43 : $principalBal.hashCode());
        Object $creditStatus=this.getCreditStatus();
        result = result * 59 + (($creditStatus == null) ? 43 : $creditStatus.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Concatenation prints each unset field as the text null. The output carries names,
        // references and amounts in full, so it exposes the whole record wherever this text is
        // written.
        return "ContractCredit(customerID=" + this.getCustomerID() + ", customerName=" + this.getCustomerName() + ", customerClass=" + this.getCustomerClass() + ", className=" + this.getClassName() + ", contractRef=" + this.getContractRef() + ", refDefine=" + this.getRefDefine() + ", productName=" + this.getProductName() + ", valueDate=" + this.getValueDate() + ", maturityDate=" + this.getMaturityDate() + ", term=" + this.getTerm() + ", approvedAmt=" + this.getApprovedAmt() + ", ccy=" + this.getCcy() + ", revalAmt=" + this.getRevalAmt() + ", principalBal=" + this.getPrincipalBal() + ", creditStatus=" + this.getCreditStatus() + ")";
    }
}
