/*
 * Carries a card enquiry response as String fields added to APIClientResult, with Lombok
 * generating accessors, toString, equals and hashCode.
 */
package vn.com.melnotro.api.eis.cardenquiry.beans;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;

/**
 * Because callSuper is false, equals and hashCode compare only the fields declared here and ignore
 * inherited state.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CardEnquiryResult extends APIClientResult {

    private String status;

    private String tokenCard;

    private String customerID;

    private String accountNo;

    private String product;

    private String cardName;

    private String issueMonth;

    private String issueYear;

    private String expireMonth;

    private String expireYear;

    private String cardStatus;

    private String cardStatusName;

    private String productStatus;

    private String productStatusName;

    private String altAcctId;

    private String errorCodeNapas;

    private String cardType;

    private String cardNo;
}
