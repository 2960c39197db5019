package vn.com.melnotro.api.eis.card.opcde.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Data;

/**
 * OperatorCDE return model
 *
 */

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class CardEnquiryModel {
    /**
     * OperatorCDE return CARD_TOKEN
     */
    private String tokenCard;

    /**
     * Card production status
     */
    private String productionStatus;
    /**
     * list card transaction limit
     */
    private List<LimitCards> limit;

    /**
     * Formatted card balance
     */
    private String balanceInfo;
    /**
     * Balance original
     */
    private String balanceOriginal;

    /**
     * List card
     */
    private List<CustomerCard> card;

    /**
     * List physical card type Info
     */
    private List<AllCardType> cardProductInfo;

    /**
     * OperatorCDE return lockStatus
     */
    private String lockStatus;

    /**
     * OperatorCDE return ecomStatus
     */
    private String ecomStatus;

}
