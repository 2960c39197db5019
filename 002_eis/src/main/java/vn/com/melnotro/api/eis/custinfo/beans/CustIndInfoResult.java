package vn.com.melnotro.api.eis.custinfo.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class CustIndInfoResult extends APIClientResult {
	private String responseCode;
	private String customerType;
	private String customerID;
	private String shortName;
	private String dateOfBirth;
	private String nationality;
	private String gender;
	private String legalDocName;
	private String legalID;
	private String legalIssAuth;
	private String legalIssDate;
	private String permanentAddress;
	private String currentAddress;
	private String phone;
	private String sms;
	private String email;
	private String taxID;
	private String employmentStatus;
	private String subIndustry;
	private String occupation;
	private String salary;
	private String maritalStatus;
	private String resident;
}
