package vn.com.melnotro.api.eis.custinfo.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class UserProfileResult extends APIClientResult {
	private String responseCode;
	private String customerID;
	private String customerType;
	private String company;
	private String name;
	private String phone;
	private String email;
	private String custFunc;
	private String trustedType;
	private String lang;
	private String startDate;
	private String endDate;
	private String pwDate;
	private String tokenID;
	private String userLock;
	private String mainAccount;
	private String packAge;
	private String mailBoxID;
	private String mailBoxPw;
}
