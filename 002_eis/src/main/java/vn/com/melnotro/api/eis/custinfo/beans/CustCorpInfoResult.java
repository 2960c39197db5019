package vn.com.melnotro.api.eis.custinfo.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class CustCorpInfoResult extends APIClientResult {
	private String responseCode;
	private String customerType;
	private String customerID;
	private String shortName;
	private String name1;
	private String name2;
	private String address;
	private String phone;
	private String fax;
	private String email;
	private String legalID;
	private String legalIssDate;
	private String legalIssAuth;
	private String taxID;
	private String subIndustry;
	private String segment;
	private String totalAsset;
	private String noOfEmpoyees;
	private String turnover;
	private String equity;
}
