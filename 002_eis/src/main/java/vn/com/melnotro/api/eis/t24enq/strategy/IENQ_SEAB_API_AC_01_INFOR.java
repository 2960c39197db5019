/*
 * Contract for mapping account-list enquiry rows to a result; SeabApiGetCustAccInfo_v01 implements
 * it, using errorApiCode for reported errors.
 */
package vn.com.melnotro.api.eis.t24enq.strategy;

import java.util.List;

import vn.com.melnotro.api.eis.t24adapter.xml.EnquiryRecord;
import vn.com.melnotro.api.eis.t24enq.beans.SeabApiGetCustAccInfoResult;

public interface IENQ_SEAB_API_AC_01_INFOR {
	SeabApiGetCustAccInfoResult getAccountList(List<EnquiryRecord> lstEnquiryRecord, String errorApiCode);
}
