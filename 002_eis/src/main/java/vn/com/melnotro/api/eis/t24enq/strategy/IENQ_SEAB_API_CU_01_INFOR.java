/*
 * Contract for mapping individual-customer enquiry rows to a result, implemented by both
 * CustIndividualStrategy_v00 and CustIndividualStrategy_v01 as components.
 */
package vn.com.melnotro.api.eis.t24enq.strategy;

import java.util.List;

import vn.com.melnotro.api.eis.t24adapter.xml.EnquiryRecord;
import vn.com.melnotro.api.eis.t24enq.beans.SeabApiGetCustomerIDVResult;

public interface IENQ_SEAB_API_CU_01_INFOR {
	SeabApiGetCustomerIDVResult seabEApiGetCustomerIDVInfo(List<EnquiryRecord> lstEnquiryRecord, String errorApiCode);
}
