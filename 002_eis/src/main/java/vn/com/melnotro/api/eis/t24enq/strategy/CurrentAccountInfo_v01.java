/*
 * Turns the rows of a current-account enquiry into a SeabApiGetCustAccInfoResult, as a Spring
 * component implementing IENQ_SEAB_API_AC_02_INFOR. Only the first row is read. Its error columns
 * decide between returning an error-only result and copying its columns into one
 * T24AccountInfoBean, which becomes the single entry of the result's list.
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
public class CurrentAccountInfo_v01 implements IENQ_SEAB_API_AC_02_INFOR{
	
	
	@Override
	public SeabApiGetCustAccInfoResult getCurrentAccountInfo(List<EnquiryRecord> lstEnquiryRecord,String errorApiCode) {
		
		SeabApiGetCustAccInfoResult result = new SeabApiGetCustAccInfoResult();
		// The error object is taken from the fresh result and filled in place, so the error branch
		// changes the object the result already holds.
		APIError apiError = result.getError();
		
		result.setError(apiError);
		
		// An empty list makes get(0) throw IndexOutOfBoundsException, and any rows after the first
		// are ignored.
		EnquiryRecord enqRecord = lstEnquiryRecord.get(0);
		
		String errorID = enqRecord.getColumn().get(20);
		// isBlank treats null, empty and whitespace-only as no error. Otherwise the description
		// becomes ID#text, e.g. column 20 "E01" and column 21 "Not found" give "E01#Not found",
		// and no account fields are set.
		if(!StringUtils.isBlank(errorID)) {
			String errorDesc = enqRecord.getColumn().get(21);
			apiError.setCode(errorApiCode);
			apiError.setDesc(errorID + "#"+errorDesc);
			result.setError(apiError);
			return result;
		}
		
		List<T24AccountInfoBean> lstCustAccountInfo = new ArrayList<T24AccountInfoBean>();
		T24AccountInfoBean custInfo = new T24AccountInfoBean();
		
		// Columns map by position, not in order: account type comes from 19 and product name from
		// 5, and 20 and 21 are skipped as the error pair, so a row needs at least 26 columns.
		custInfo.setCustomerID(enqRecord.getColumn().get(0));
		custInfo.setAccount13(enqRecord.getColumn().get(1));
		custInfo.setAccountID(enqRecord.getColumn().get(2));
		custInfo.setShortName(enqRecord.getColumn().get(3));
		custInfo.setShortTitle(enqRecord.getColumn().get(4));
		custInfo.setAccountType(enqRecord.getColumn().get(19));
		custInfo.setCurrency(enqRecord.getColumn().get(6));
		custInfo.setClearedBal(enqRecord.getColumn().get(7));
		custInfo.setAvailBal(enqRecord.getColumn().get(8));
		custInfo.setAvailAmt(enqRecord.getColumn().get(9));
		custInfo.setMinBal(enqRecord.getColumn().get(10));
		custInfo.setLockedAmt(enqRecord.getColumn().get(11));
		custInfo.setInterest(enqRecord.getColumn().get(12));
		custInfo.setTotalInterest(enqRecord.getColumn().get(13));
		custInfo.setCategory(enqRecord.getColumn().get(14));
		custInfo.setProductCode(enqRecord.getColumn().get(15));
		custInfo.setProductName(enqRecord.getColumn().get(5));
		custInfo.setCompany(enqRecord.getColumn().get(16));
		custInfo.setCompanyNameVI(enqRecord.getColumn().get(17));
		custInfo.setCompanyNameGB(enqRecord.getColumn().get(18));
		custInfo.setOverDueDate(enqRecord.getColumn().get(22));
		custInfo.setBlock(enqRecord.getColumn().get(23));
		custInfo.setApprovedLimit(enqRecord.getColumn().get(24));
		custInfo.setRemainLimit(enqRecord.getColumn().get(25));
		
		
		lstCustAccountInfo.add(custInfo);
		
		result.setLstT24AccountInfoBean(lstCustAccountInfo);
		
		return result;
	}

}
