/*
 * Plain Lombok data holder for one account's bank, currency, cut-off time and transfer settings.
 */
package vn.com.melnotro.api.eis.resman.beans;

import lombok.Data;

@Data
public class AccountNotro {

	private String bankID;
	private String currency;
	private String cutOfTime;
	private String notroAccount;
	private String msgClassify;
	private String inOut;
	private String allowTranferType;

}
