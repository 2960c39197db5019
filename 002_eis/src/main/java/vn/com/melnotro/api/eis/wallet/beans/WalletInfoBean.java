/*
 * Plain data holder for wallet identifiers, a token key, and an error code with its description;
 * Lombok makes every field private and generates the accessors.
 */
package vn.com.melnotro.api.eis.wallet.beans;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@FieldDefaults(level = AccessLevel.PRIVATE)
@Data
public class WalletInfoBean {
    String providerID;
    String walletID;
    String serviceID;
    String customerID;
    String accountID;
    String tokenKey;
    /**
     * Error fields share the bean with the identifiers, so one object can carry identifiers, an
     * error, or both.
     */
    String errorCode;
    String errorDesc;
}
