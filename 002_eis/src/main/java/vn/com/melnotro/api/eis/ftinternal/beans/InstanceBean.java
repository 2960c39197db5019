/*
 * @Data pair of an instance ID and its status.
 */
package vn.com.melnotro.api.eis.ftinternal.beans;

import lombok.Data;

@Data
public class InstanceBean {

    private String instancesID;

    private String status;
}
