/*
 * Builds an account-list result from enquiry rows, as a Spring component implementing
 * IENQ_SEAB_API_AC_01_INFOR. Columns 23 and 24 of the first row decide whether the whole response
 * is an error. If not, every row, the first included, becomes its own T24AccountInfoBean, appended
 * to the result list in row order.
 */
package vn.com.melnotro.api.eis.t24enq.strategy;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;

import melnotro.ms.client.common.APIError;

import vn.com.melnotro.api.eis.custinfo.beans.T24AccountInfoBean;
import vn.com.melnotro.api.eis.t24adapter.xml.EnquiryRecord;
import vn.com.melnotro.api.eis.t24enq.beans.SeabApiGetCustAccInfoResult;

@Component
public class SeabApiGetCustAccInfo_v01 implements IENQ_SEAB_API_AC_01_INFOR{

	@Override
	public SeabApiGetCustAccInfoResult getAccountList(List<EnquiryRecord> lstEnquiryRecord, String errorApiCode) {
		
		SeabApiGetCustAccInfoResult result = new SeabApiGetCustAccInfoResult();
		APIError apiError = result.getError();
		
		result.setError(apiError);
		
		List<T24AccountInfoBean> lstCustAccountInfo = new ArrayList<T24AccountInfoBean>();
		
		// An empty list throws IndexOutOfBoundsException here, before any error check.
		EnquiryRecord enqRc = lstEnquiryRecord.get(0);
		
		String errorID = enqRc.getColumn().get(23);
		// Only the first row is checked, and error columns on later rows are never looked at. A
		// non-blank ID gives an error-only result, e.g. "E02" and "No account" become "E02#No
		// account".
		if(!StringUtils.isBlank(errorID)) {
			String errorDesc = enqRc.getColumn().get(24);
			apiError.setCode(errorApiCode);
			apiError.setDesc(errorID + "#"+errorDesc);
			result.setError(apiError);
			return result;
		}
		
		for(EnquiryRecord enqRecord: lstEnquiryRecord) {
			
			T24AccountInfoBean custInfo = new T24AccountInfoBean();
			
			custInfo.setCustomerID(enqRecord.getColumn().get(0));
			custInfo.setAccount13(enqRecord.getColumn().get(1));
			custInfo.setAccountID(enqRecord.getColumn().get(2));
			custInfo.setShortName(enqRecord.getColumn().get(3));
			custInfo.setShortTitle(enqRecord.getColumn().get(4));
			// The column layout differs from the current-account enquiry: type is 19, product name
			// 5, product code 16, and columns 14 and 15 are not read.
			custInfo.setAccountType(enqRecord.getColumn().get(19));
			custInfo.setCurrency(enqRecord.getColumn().get(6));
			custInfo.setClearedBal(enqRecord.getColumn().get(7));
			custInfo.setAvailBal(enqRecord.getColumn().get(8));
			custInfo.setCategory(enqRecord.getColumn().get(9));
			custInfo.setCustomerType(enqRecord.getColumn().get(10));
			custInfo.setCompany(enqRecord.getColumn().get(11));
			custInfo.setTotalInterest(enqRecord.getColumn().get(12));
			custInfo.setMaturityDate(enqRecord.getColumn().get(13));
			custInfo.setProductCode(enqRecord.getColumn().get(16));
			custInfo.setProductName(enqRecord.getColumn().get(5));
			custInfo.setCompanyNameVI(enqRecord.getColumn().get(17));
			custInfo.setCompanyNameGB(enqRecord.getColumn().get(18));
			custInfo.setFaceValue(enqRecord.getColumn().get(20));
			custInfo.setOpeningDate(enqRecord.getColumn().get(21));
			custInfo.setContributionType(enqRecord.getColumn().get(22));
			// The subsidiary account sits past the error pair at 23 and 24, so each row needs at
			// least 26 columns.
			custInfo.setSubsidiaryAccount(enqRecord.getColumn().get(25));
			
			lstCustAccountInfo.add(custInfo);
		}
		
		result.setLstT24AccountInfoBean(lstCustAccountInfo);
		
		return result;
	}

}
