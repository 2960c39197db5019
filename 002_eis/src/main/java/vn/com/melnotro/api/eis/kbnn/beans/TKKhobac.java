/*
 * Lombok data holder for three strings: tkkb, shkb and name_v.
 */
package vn.com.melnotro.api.eis.kbnn.beans;

import lombok.Data;

@Data
public class TKKhobac {

    private String tkkb;
    private String shkb;
    private String name_v;
}
