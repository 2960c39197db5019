/*
 * Carries an account ID, a start and end date, an average amount and error fields, all as strings;
 * Lombok generates accessors, toString, equals and hashCode.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
@EqualsAndHashCode(callSuper = false)
public class SeabApiGetCalcAvgBalResult extends APIClientResult {

    private String accountID;        
    private String startDate;        
    private String endDate;        
    private String avgAmount;        
    private String errorCode;    
    private String errorDetail;
}
