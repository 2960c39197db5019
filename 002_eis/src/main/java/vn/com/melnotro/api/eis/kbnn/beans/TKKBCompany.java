/*
 * Lombok data holder of eight string fields whose generated equals and hashCode compare every
 * field value.
 */
package vn.com.melnotro.api.eis.kbnn.beans;

import lombok.Data;

@Data
public class TKKBCompany {

    private String tkkb;
    private String shkb;
    private String ccy;
    private String co_code;
    private String account_id;
    private String citad_code;
    private String name_v;
    private String name_e;
}
