/*
 * Mutable bean holding one user's electronic-banking profile as returned with an API client
 * result, with every value kept as a String. Lombok's @Data generates the getters, setters,
 * toString, equals and hashCode.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
@EqualsAndHashCode(callSuper = false)
public class GetUserEbankInfor extends APIClientResult {
    private String errId;

    private String errDetail;

    private String customerId;

    private String nationalId;

    /**
     * Dates stay raw strings, with no parsing or format check here, so callers must parse them.
     */
    private String nationalIssueDate;

    private String nationalIssuePlace;

    private String handyNumber;

    private String emailAddress;

    private String serviceId;

    private String authenticationType;

    private String serviceStatus;

    private String startDate;

    private String endDate;

    private String sector;

    private String street;

    private String servicePackage;

    /**
     * The limit is also kept as text, so any numeric check is left to the caller.
     */
    private String transLimit;

    private String mainCurrAcc;

    private String userFunction;

    private String promotionId;

    private String campaignId;

    private String channel;

    private String seabSalesType;

    private String seabSaleId;

    private String seabBrokerType;

    private String seabbrokerId;

    private String transSeanetPro;

    private String transSeanetBase;

    private String signOnName;

    private String status;

    private String coCode;

    private String inputter;

    private String authoriser;

    private String userEbank;

    private String customerType;

    private String userStatus;
}
