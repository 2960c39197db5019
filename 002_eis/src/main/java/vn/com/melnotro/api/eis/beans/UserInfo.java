/*
 * Flat holder of a user's profile, added as plain strings to APIClientResult: login and OFS names,
 * customer and company IDs, contact details, legal document data, several dates, currency and
 * account fields, and lock and password state.
 */
package vn.com.melnotro.api.eis.beans;

import lombok.Getter;
import lombok.Setter;

/**
 * Only getters and setters are generated here, so equals, hashCode and toString are not generated
 * for these fields.
 */
@Getter
@Setter
public class UserInfo extends APIClientResult {
	private String ofsUsername;
	private String companyId;
	private String customerId;
	private String defAcc;
	private String handy;
	private String email;
	private String lang;
	private String group;
	private String birthday;
	private String today;
	private String customerName;
	private String pakage;
	private String pwdState;
	private String date;
	private String startDate;
	private String endDate;
	private String tag;
	private String tokenId;
	private String userLock;
	private String username;
	private String userFunction;
	private String legalId;
	private String legalDocName;
	private String legalIssAuth;
	private String legalIssDate;
	private String sms;
	private String town;
	private String country;
	private String nationality;
	private String legalExpDate;
	private String taxId;
	private String companyName;
	private String currency;
	private String mainCurrAcc;
	private String wkbl;
	private String onclearbl;
	private String errorCode;
	private String addr;
	private String street;
	private String individualAcc;
}
