/*
 * Result bean extending APIClientResult that carries one record's fields, all as strings. Lombok
 * @Data generates getters, setters, equals, hashCode and toString, so a new field needs only a
 * declaration.
 */
package vn.com.melnotro.api.eis.beans;

import lombok.Data;

/**
 * Comfirm EBank information
 */
@Data
public class EBankResult extends APIClientResult {
	private String responseCode;
	private String ebankID;
	private String customerId;
	/**
	 * Date fields are kept as raw strings, so no format is checked or parsed here.
	 */
	private String nationalIssueDate;
	private String nationalIssuePlace;
	private String handyNumber;
	private String email;
	private String sector;
	private String address;
	private String startDate;
	private String endDate;
	private String serviceId;
	private String authenticationType;
	private String servicePackage;
	private String serviceStatus;
	private String userFunction;
	/**
	 * The limit is a string as well, so callers must parse it before any arithmetic.
	 */
	private String transLimit;
	private String mainCurrAcc;
	private String promotionId;	
	private String campaignId;
	private String salesType;	
	private String salesId;
	private String brokerType;
	private String transSeanetBase;
	private String transSeanetPro;
	private String coCode;
 
}
