/*
 * Adds a wallet bean and a response code to the shared client result; Lombok supplies the
 * accessors and toString.
 */
package vn.com.melnotro.api.eis.wallet.beans;

import lombok.Data;
import lombok.ToString;
import vn.com.melnotro.api.eis.beans.APIClientResult;

/**
 * The generated toString lists only the two fields declared here, not inherited ones.
 */
@ToString
@Data
public class WalletInfoResult extends APIClientResult {
    private WalletInfoBean walletInfoBean;
    private String responseCode;
}
