/*
 * Describes a partner record as ten strings, covering identity, registration date, status,
 * customer id, payment type and status, a transaction limit, an account and a currency. Every
 * value is kept as text, so no parsing, range check or format check happens in this class. equals
 * and hashCode cover all ten fields in declaration order. toString prints all of them.
 */
package vn.com.melnotro.api.eis.card.trans.beans;

import vn.com.melnotro.api.eis.beans.APIClientResult;

public class PartnerInfo extends APIClientResult {
    private String partnerID;
    private String partnerName;
    /**
     * Kept as a string, so any date format is accepted, and two dates match only when their text
     * is identical.
     */
    private String regDate;
    private String status;
    private String custID;
    private String epayType;
    private String epayStatus;
    /**
     * Held as text rather than a number: "1000" and "1000.00" count as different values for equals
     * and hashCode. Any limit comparison must parse the value first.
     */
    private String transLimit;
    private String partnerAccount;
    private String ccy; //Curency
    
    public String getPartnerID() {
        return partnerID;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getStatus() {
        return status;
    }

    public String getCustID() {
        return custID;
    }

    public String getEpayType() {
        return epayType;
    }

    public String getEpayStatus() {
        return epayStatus;
    }

    public String getTransLimit() {
        return transLimit;
    }

    public String getPartnerAccount() {
        return partnerAccount;
    }

    public String getCcy() {
        return ccy;
    }

    
    public void setPartnerID(String partnerID) {
        this.partnerID = partnerID;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCustID(String custID) {
        this.custID = custID;
    }

    public void setEpayType(String epayType) {
        this.epayType = epayType;
    }

    public void setEpayStatus(String epayStatus) {
        this.epayStatus = epayStatus;
    }

    public void setTransLimit(String transLimit) {
        this.transLimit = transLimit;
    }

    public void setPartnerAccount(String partnerAccount) {
        this.partnerAccount = partnerAccount;
    }

    public void setCcy(String ccy) {
        this.ccy = ccy;
    }
    
    /**
     * Returns true for the same object, or for a PartnerInfo that accepts canEqual and matches on
     * all ten fields. Fields are checked in declaration order, and the first mismatch returns
     * false. A null field matches only another null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PartnerInfo)) return false;
        final PartnerInfo other = (PartnerInfo) o;
        // Letting the other object decide through canEqual keeps equality symmetric when a
        // subclass restricts it.
        if (!other.canEqual((Object) this)) return false;
        final Object this$partnerID = this.getPartnerID();
        final Object other$partnerID = other.getPartnerID();
        if (this$partnerID == null ? other$partnerID != null : !this$partnerID.equals(other$partnerID))
            return false;
        final Object this$partnerName = this.getPartnerName();
        final Object other$partnerName = other.getPartnerName();
        if (this$partnerName == null ? other$partnerName != null : !this$partnerName.equals(other$partnerName))
            return false;
        final Object this$regDate = this.getRegDate();
        final Object other$regDate = other.getRegDate();
        if (this$regDate == null ? other$regDate != null : !this$regDate.equals(other$regDate)) return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$custID = this.getCustID();
        final Object other$custID = other.getCustID();
        if (this$custID == null ? other$custID != null : !this$custID.equals(other$custID)) return false;
        final Object this$epayType = this.getEpayType();
        final Object other$epayType = other.getEpayType();
        if (this$epayType == null ? other$epayType != null : !this$epayType.equals(other$epayType)) return false;
        final Object this$epayStatus = this.getEpayStatus();
        final Object other$epayStatus = other.getEpayStatus();
        if (this$epayStatus == null ? other$epayStatus != null : !this$epayStatus.equals(other$epayStatus))
            return false;
        final Object this$transLimit = this.getTransLimit();
        final Object other$transLimit = other.getTransLimit();
        if (this$transLimit == null ? other$transLimit != null : !this$transLimit.equals(other$transLimit))
            return false;
        final Object this$partnerAccount = this.getPartnerAccount();
        final Object other$partnerAccount = other.getPartnerAccount();
        if (this$partnerAccount == null ? other$partnerAccount != null : !this$partnerAccount.equals(other$partnerAccount))
            return false;
        final Object this$ccy = this.getCcy();
        final Object other$ccy = other.getCcy();
        if (this$ccy == null ? other$ccy != null : !this$ccy.equals(other$ccy)) return false;
        return true;
    }

    /**
     * A subclass can override this to refuse equality with plain PartnerInfo objects.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PartnerInfo;
    }

    /**
     * Ten rounds of result * 59 + fieldHash, with 43 used for null. With all fields null, the
     * value after four rounds is 21100921. The later rounds pass the int range and wrap silently,
     * so a negative hash code is a normal result. Equal objects still hash the same because both
     * methods read the same ten fields.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $partnerID = this.getPartnerID();
        result = result * PRIME + ($partnerID == null ? 43 : $partnerID.hashCode());
        final Object $partnerName = this.getPartnerName();
        result = result * PRIME + ($partnerName == null ? 43 : $partnerName.hashCode());
        final Object $regDate = this.getRegDate();
        result = result * PRIME + ($regDate == null ? 43 : $regDate.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $custID = this.getCustID();
        result = result * PRIME + ($custID == null ? 43 : $custID.hashCode());
        final Object $epayType = this.getEpayType();
        result = result * PRIME + ($epayType == null ? 43 : $epayType.hashCode());
        final Object $epayStatus = this.getEpayStatus();
        result = result * PRIME + ($epayStatus == null ? 43 : $epayStatus.hashCode());
        final Object $transLimit = this.getTransLimit();
        result = result * PRIME + ($transLimit == null ? 43 : $transLimit.hashCode());
        final Object $partnerAccount = this.getPartnerAccount();
        result = result * PRIME + ($partnerAccount == null ? 43 : $partnerAccount.hashCode());
        final Object $ccy = this.getCcy();
        result = result * PRIME + ($ccy == null ? 43 : $ccy.hashCode());
        return result;
    }

    /**
     * Includes every field, the account and customer id among them, so any place that logs this
     * object writes all ten values. A null field prints as null.
     */
    public String toString() {
        return "PartnerInfo(partnerID=" + this.getPartnerID() + ", partnerName=" + this.getPartnerName() + ", regDate=" + this.getRegDate() + ", status=" + this.getStatus() + ", custID=" + this.getCustID() + ", epayType=" + this.getEpayType() + ", epayStatus=" + this.getEpayStatus() + ", transLimit=" + this.getTransLimit() + ", partnerAccount=" + this.getPartnerAccount() + ", ccy=" + this.getCcy() + ")";
    }
}
