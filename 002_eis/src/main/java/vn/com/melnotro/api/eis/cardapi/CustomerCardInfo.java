/*
 * Holds one card record as a flat set of text fields, filled through setters and read back through
 * getters, with no conversion or checking of any value. equals, hashCode and toString each read
 * the same fields in declaration order through the getters. Two records are therefore equal
 * exactly when every field matches, and equal records get equal hash codes. canEqual lets a
 * subclass narrow equality while keeping it symmetric. Every field stays mutable, so a record's
 * hash code changes whenever a setter changes a field.
 */
package vn.com.melnotro.api.eis.cardapi;

public class CustomerCardInfo {

    /**
     * Every field starts null and stays null until its setter runs; equals, hashCode and toString
     * all accept null as an ordinary value and do not fail on it.
     */
    private String status;
    private String tokenCard;
    private String accountNo;
    private String product;
    private String cardName;
    /**
     * Issue and expiry month and year are four separate strings. Nothing here parses them, checks
     * a range or pairs a month with its year, so values such as "13" or "" are stored and compared
     * exactly as given.
     */
    private String issueMonth;
    private String issueYear;
    private String expireMonth;
    private String expireYear;
    private String cardStatus;
    private String cardStatusName;
    private String productStatus;
    private String productStatusName;
    private String altAcctId;
    private String cardType;
    /**
     * cardNo and cardNumber are independent fields with nothing linking them. Setting one leaves
     * the other unchanged, and equals compares each on its own.
     */
    private String cardNo;
    private String cardClass;
    private String cardNumber;
    private String cardProduct;
    private String cardProductDesc;
    /**
     * The _en and _vi descriptions sit beside cardProductDesc with no fallback between them, so
     * each getter returns null for its own field even when another description is set.
     */
    private String cardProductDesc_en;
    private String cardProductDesc_vi;
    private String companyId;
    private String embosingName;
    /**
     * isBlock is text, not a boolean, so equality on it is exact string comparison: "Y" and "y",
     * or "true" and "TRUE", count as different values.
     */
    private String isBlock;
    private String mainId;
    private String type;

    /**
     * Getters return the stored reference directly. equals, hashCode and toString read fields only
     * through these getters, so a subclass that overrides a getter changes all three.
     */
    public String getStatus() {
        return status;
    }

    public String getTokenCard() {
        return tokenCard;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getProduct() {
        return product;
    }

    public String getCardName() {
        return cardName;
    }

    public String getIssueMonth() {
        return issueMonth;
    }

    public String getIssueYear() {
        return issueYear;
    }

    public String getExpireMonth() {
        return expireMonth;
    }

    public String getExpireYear() {
        return expireYear;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getCardStatusName() {
        return cardStatusName;
    }

    public String getProductStatus() {
        return productStatus;
    }

    public String getProductStatusName() {
        return productStatusName;
    }

    public String getAltAcctId() {
        return altAcctId;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardClass() {
        return cardClass;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardProduct() {
        return cardProduct;
    }

    public String getCardProductDesc() {
        return cardProductDesc;
    }

    public String getCardProductDesc_en() {
        return cardProductDesc_en;
    }

    public String getCardProductDesc_vi() {
        return cardProductDesc_vi;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getEmbosingName() {
        return embosingName;
    }

    public String getIsBlock() {
        return isBlock;
    }

    public String getMainId() {
        return mainId;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters store whatever they receive, null included, with no trimming or validation. Changing
     * a field after the object has been placed in a hash-based set or map changes its hashCode,
     * and the entry may then not be found there.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setTokenCard(String tokenCard) {
        this.tokenCard = tokenCard;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setIssueMonth(String issueMonth) {
        this.issueMonth = issueMonth;
    }

    public void setIssueYear(String issueYear) {
        this.issueYear = issueYear;
    }

    public void setExpireMonth(String expireMonth) {
        this.expireMonth = expireMonth;
    }

    public void setExpireYear(String expireYear) {
        this.expireYear = expireYear;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setCardStatusName(String cardStatusName) {
        this.cardStatusName = cardStatusName;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    public void setProductStatusName(String productStatusName) {
        this.productStatusName = productStatusName;
    }

    public void setAltAcctId(String altAcctId) {
        this.altAcctId = altAcctId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardClass(String cardClass) {
        this.cardClass = cardClass;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardProduct(String cardProduct) {
        this.cardProduct = cardProduct;
    }

    public void setCardProductDesc(String cardProductDesc) {
        this.cardProductDesc = cardProductDesc;
    }

    public void setCardProductDesc_en(String cardProductDesc_en) {
        this.cardProductDesc_en = cardProductDesc_en;
    }

    public void setCardProductDesc_vi(String cardProductDesc_vi) {
        this.cardProductDesc_vi = cardProductDesc_vi;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setEmbosingName(String embosingName) {
        this.embosingName = embosingName;
    }

    public void setIsBlock(String isBlock) {
        this.isBlock = isBlock;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Two records are equal when each accepts the other's type and every field is either null on
     * both sides or equal by String.equals. The first field that differs ends the scan with false.
     */
    @Override
    public boolean equals(final Object o) {
        // Same reference returns true at once without reading any field.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here, as does any object
        // that is not a CustomerCardInfo.
        if (!(o instanceof CustomerCardInfo)) {
            return false;
        }
        final CustomerCardInfo other = (CustomerCardInfo) o;
        // Asks the other object whether it accepts this one. Suppose a subclass overrides canEqual
        // to accept only its own type. Then base.equals(sub) is false just as sub.equals(base) is,
        // which keeps equality symmetric.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        // Each field is read once per side through its getter, then compared.
        final Object this$status = getStatus();
        final Object other$status = other.getStatus();
        // This null-safe test repeats for every field. Null matches only null, so null against ""
        // gives false. Two non-null strings use case-sensitive String.equals, so status "A"
        // against "A" passes and "A" against "a" returns false.
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) {
            return false;
        }
        final Object this$tokenCard = getTokenCard();
        final Object other$tokenCard = other.getTokenCard();
        if (this$tokenCard == null ? other$tokenCard != null : !this$tokenCard.equals(other$tokenCard)) {
            return false;
        }
        final Object this$accountNo = getAccountNo();
        final Object other$accountNo = other.getAccountNo();
        if (this$accountNo == null ? other$accountNo != null : !this$accountNo.equals(other$accountNo)) {
            return false;
        }
        final Object this$product = getProduct();
        final Object other$product = other.getProduct();
        if (this$product == null ? other$product != null : !this$product.equals(other$product)) {
            return false;
        }
        final Object this$cardName = getCardName();
        final Object other$cardName = other.getCardName();
        if (this$cardName == null ? other$cardName != null : !this$cardName.equals(other$cardName)) {
            return false;
        }
        final Object this$issueMonth = getIssueMonth();
        final Object other$issueMonth = other.getIssueMonth();
        if (this$issueMonth == null ? other$issueMonth != null : !this$issueMonth.equals(other$issueMonth)) {
            return false;
        }
        final Object this$issueYear = getIssueYear();
        final Object other$issueYear = other.getIssueYear();
        if (this$issueYear == null ? other$issueYear != null : !this$issueYear.equals(other$issueYear)) {
            return false;
        }
        final Object this$expireMonth = getExpireMonth();
        final Object other$expireMonth = other.getExpireMonth();
        if (this$expireMonth == null ? other$expireMonth != null : !this$expireMonth.equals(other$expireMonth)) {
            return false;
        }
        final Object this$expireYear = getExpireYear();
        final Object other$expireYear = other.getExpireYear();
        if (this$expireYear == null ? other$expireYear != null : !this$expireYear.equals(other$expireYear)) {
            return false;
        }
        final Object this$cardStatus = getCardStatus();
        final Object other$cardStatus = other.getCardStatus();
        if (this$cardStatus == null ? other$cardStatus != null : !this$cardStatus.equals(other$cardStatus)) {
            return false;
        }
        final Object this$cardStatusName = getCardStatusName();
        final Object other$cardStatusName = other.getCardStatusName();
        if (this$cardStatusName == null ? other$cardStatusName != null : !this$cardStatusName.equals(other$cardStatusName)) {
            return false;
        }
        final Object this$productStatus = getProductStatus();
        final Object other$productStatus = other.getProductStatus();
        if (this$productStatus == null ? other$productStatus != null : !this$productStatus.equals(other$productStatus)) {
            return false;
        }
        final Object this$productStatusName = getProductStatusName();
        final Object other$productStatusName = other.getProductStatusName();
        if (this$productStatusName == null ? other$productStatusName != null : !this$productStatusName.equals(other$productStatusName)) {
            return false;
        }
        final Object this$altAcctId = getAltAcctId();
        final Object other$altAcctId = other.getAltAcctId();
        if (this$altAcctId == null ? other$altAcctId != null : !this$altAcctId.equals(other$altAcctId)) {
            return false;
        }
        final Object this$cardType = getCardType();
        final Object other$cardType = other.getCardType();
        if (this$cardType == null ? other$cardType != null : !this$cardType.equals(other$cardType)) {
            return false;
        }
        final Object this$cardNo = getCardNo();
        final Object other$cardNo = other.getCardNo();
        if (this$cardNo == null ? other$cardNo != null : !this$cardNo.equals(other$cardNo)) {
            return false;
        }
        final Object this$cardClass = getCardClass();
        final Object other$cardClass = other.getCardClass();
        if (this$cardClass == null ? other$cardClass != null : !this$cardClass.equals(other$cardClass)) {
            return false;
        }
        final Object this$cardNumber = getCardNumber();
        final Object other$cardNumber = other.getCardNumber();
        if (this$cardNumber == null ? other$cardNumber != null : !this$cardNumber.equals(other$cardNumber)) {
            return false;
        }
        final Object this$cardProduct = getCardProduct();
        final Object other$cardProduct = other.getCardProduct();
        if (this$cardProduct == null ? other$cardProduct != null : !this$cardProduct.equals(other$cardProduct)) {
            return false;
        }
        final Object this$cardProductDesc = getCardProductDesc();
        final Object other$cardProductDesc = other.getCardProductDesc();
        if (this$cardProductDesc == null ? other$cardProductDesc != null : !this$cardProductDesc.equals(other$cardProductDesc)) {
            return false;
        }
        final Object this$cardProductDesc_en = getCardProductDesc_en();
        final Object other$cardProductDesc_en = other.getCardProductDesc_en();
        if (this$cardProductDesc_en == null ? other$cardProductDesc_en != null : !this$cardProductDesc_en.equals(other$cardProductDesc_en)) {
            return false;
        }
        final Object this$cardProductDesc_vi = getCardProductDesc_vi();
        final Object other$cardProductDesc_vi = other.getCardProductDesc_vi();
        if (this$cardProductDesc_vi == null ? other$cardProductDesc_vi != null : !this$cardProductDesc_vi.equals(other$cardProductDesc_vi)) {
            return false;
        }
        final Object this$companyId = getCompanyId();
        final Object other$companyId = other.getCompanyId();
        if (this$companyId == null ? other$companyId != null : !this$companyId.equals(other$companyId)) {
            return false;
        }
        final Object this$embosingName = getEmbosingName();
        final Object other$embosingName = other.getEmbosingName();
        if (this$embosingName == null ? other$embosingName != null : !this$embosingName.equals(other$embosingName)) {
            return false;
        }
        final Object this$isBlock = getIsBlock();
        final Object other$isBlock = other.getIsBlock();
        if (this$isBlock == null ? other$isBlock != null : !this$isBlock.equals(other$isBlock)) {
            return false;
        }
        final Object this$mainId = getMainId();
        final Object other$mainId = other.getMainId();
        if (this$mainId == null ? other$mainId != null : !this$mainId.equals(other$mainId)) {
            return false;
        }
        final Object this$type = getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) {
            return false;
        }
        // Reached only when every field matched.
        return true;
    }

    /**
     * Returns true for this class and any subclass. A subclass may override it to reject plain
     * CustomerCardInfo instances, which is what the check in equals relies on.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CustomerCardInfo;
    }

    /**
     * Folds each field's hash into an int, in the same order equals checks the fields, using
     * result = result * 59 + h, where a null field contributes 43. Starting from 1, a null status
     * gives 1 * 59 + 43 = 102, and a null tokenCard next gives 102 * 59 + 43 = 6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $status = getStatus();
        // The field set matches equals exactly, so equal records always hash equally. A null field
        // and an empty string hash differently, 43 against 0, just as equals treats them as
        // different.
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $tokenCard = getTokenCard();
        result = result * PRIME + ($tokenCard == null ? 43 : $tokenCard.hashCode());
        final Object $accountNo = getAccountNo();
        result = result * PRIME + ($accountNo == null ? 43 : $accountNo.hashCode());
        final Object $product = getProduct();
        result = result * PRIME + ($product == null ? 43 : $product.hashCode());
        final Object $cardName = getCardName();
        result = result * PRIME + ($cardName == null ? 43 : $cardName.hashCode());
        final Object $issueMonth = getIssueMonth();
        result = result * PRIME + ($issueMonth == null ? 43 : $issueMonth.hashCode());
        final Object $issueYear = getIssueYear();
        result = result * PRIME + ($issueYear == null ? 43 : $issueYear.hashCode());
        final Object $expireMonth = getExpireMonth();
        result = result * PRIME + ($expireMonth == null ? 43 : $expireMonth.hashCode());
        final Object $expireYear = getExpireYear();
        result = result * PRIME + ($expireYear == null ? 43 : $expireYear.hashCode());
        final Object $cardStatus = getCardStatus();
        result = result * PRIME + ($cardStatus == null ? 43 : $cardStatus.hashCode());
        final Object $cardStatusName = getCardStatusName();
        result = result * PRIME + ($cardStatusName == null ? 43 : $cardStatusName.hashCode());
        final Object $productStatus = getProductStatus();
        result = result * PRIME + ($productStatus == null ? 43 : $productStatus.hashCode());
        final Object $productStatusName = getProductStatusName();
        result = result * PRIME + ($productStatusName == null ? 43 : $productStatusName.hashCode());
        final Object $altAcctId = getAltAcctId();
        result = result * PRIME + ($altAcctId == null ? 43 : $altAcctId.hashCode());
        final Object $cardType = getCardType();
        result = result * PRIME + ($cardType == null ? 43 : $cardType.hashCode());
        final Object $cardNo = getCardNo();
        result = result * PRIME + ($cardNo == null ? 43 : $cardNo.hashCode());
        final Object $cardClass = getCardClass();
        result = result * PRIME + ($cardClass == null ? 43 : $cardClass.hashCode());
        final Object $cardNumber = getCardNumber();
        result = result * PRIME + ($cardNumber == null ? 43 : $cardNumber.hashCode());
        final Object $cardProduct = getCardProduct();
        result = result * PRIME + ($cardProduct == null ? 43 : $cardProduct.hashCode());
        final Object $cardProductDesc = getCardProductDesc();
        result = result * PRIME + ($cardProductDesc == null ? 43 : $cardProductDesc.hashCode());
        final Object $cardProductDesc_en = getCardProductDesc_en();
        result = result * PRIME + ($cardProductDesc_en == null ? 43 : $cardProductDesc_en.hashCode());
        final Object $cardProductDesc_vi = getCardProductDesc_vi();
        result = result * PRIME + ($cardProductDesc_vi == null ? 43 : $cardProductDesc_vi.hashCode());
        final Object $companyId = getCompanyId();
        result = result * PRIME + ($companyId == null ? 43 : $companyId.hashCode());
        final Object $embosingName = getEmbosingName();
        result = result * PRIME + ($embosingName == null ? 43 : $embosingName.hashCode());
        final Object $isBlock = getIsBlock();
        result = result * PRIME + ($isBlock == null ? 43 : $isBlock.hashCode());
        final Object $mainId = getMainId();
        result = result * PRIME + ($mainId == null ? 43 : $mainId.hashCode());
        final Object $type = getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        // Multiplication wraps on int overflow as Java defines it, so the result can be negative;
        // only its consistency with equals matters.
        return result;
    }

    @Override
    public String toString() {
        // Builds the text from the getters in field order. Values are printed as stored and null
        // fields appear as the word null, so two records whose strings differ only by a null
        // versus the text "null" print the same.
        return "CustomerCardInfo(status=" + getStatus() + ", tokenCard=" + getTokenCard() + ", accountNo=" + getAccountNo() + ", product=" + getProduct() + ", cardName=" + getCardName() + ", issueMonth=" + getIssueMonth() + ", issueYear=" + getIssueYear() + ", expireMonth=" + getExpireMonth() + ", expireYear=" + getExpireYear() + ", cardStatus=" + getCardStatus() + ", cardStatusName=" + getCardStatusName() + ", productStatus=" + getProductStatus() + ", productStatusName=" + getProductStatusName() + ", altAcctId=" + getAltAcctId() + ", cardType=" + getCardType() + ", cardNo=" + getCardNo() + ", cardClass=" + getCardClass() + ", cardNumber=" + getCardNumber() + ", cardProduct=" + getCardProduct() + ", cardProductDesc=" + getCardProductDesc() + ", cardProductDesc_en=" + getCardProductDesc_en() + ", cardProductDesc_vi=" + getCardProductDesc_vi() + ", companyId=" + getCompanyId() + ", embosingName=" + getEmbosingName() + ", isBlock=" + getIsBlock() + ", mainId=" + getMainId() + ", type=" + getType() + ")";
    }
}
