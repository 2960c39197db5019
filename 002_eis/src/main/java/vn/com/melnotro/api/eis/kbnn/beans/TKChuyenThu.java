/*
 * Lombok data holder of eight string fields; unset fields stay null, and accessors, equals,
 * hashCode and toString are generated.
 */
package vn.com.melnotro.api.eis.kbnn.beans;

import lombok.Data;

@Data
public class TKChuyenThu {

    private String tkkb;
    private String account_no;
    private String shkb;
    private String desc;
    private String coCode;
    private String ccy;
    private String citad_code;
    private String partnerId;
}
