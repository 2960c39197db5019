/*
 * Maps the rows of an individual-customer enquiry onto the flat fields of one
 * SeabApiGetCustomerIDVResult, as a Spring component implementing IENQ_SEAB_API_CU_01_INFOR. Rows
 * are walked in order. Each row first checks its own error columns and then overwrites the same
 * result fields, so the result reflects the last row read.
 */
package vn.com.melnotro.api.eis.t24enq.strategy;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;

import melnotro.ms.client.common.APIError;

import vn.com.melnotro.api.eis.t24adapter.xml.EnquiryRecord;
import vn.com.melnotro.api.eis.t24enq.beans.SeabApiGetCustomerIDVResult;

@Component
public class CustIndividualStrategy_v00 implements IENQ_SEAB_API_CU_01_INFOR{
	
	@Override
	public SeabApiGetCustomerIDVResult seabEApiGetCustomerIDVInfo(List<EnquiryRecord> lstEnquiryRecord,
			String errorApiCode) {
		SeabApiGetCustomerIDVResult result = new SeabApiGetCustomerIDVResult();
		
		APIError apiError = result.getError();
		result.setError(apiError);
		
		// With an empty list the loop never runs, and the result comes back with no fields set and
		// the error untouched.
		for(EnquiryRecord enqRecord: lstEnquiryRecord) {
			
			String errorID = enqRecord.getColumn().get(25);
			// An error on a later row returns a result that still holds the fields copied from
			// earlier rows. The error code is errorApiCode and the description is ID#text, e.g.
			// "E05#Bad ID".
			if(!StringUtils.isBlank(errorID)) {
				String errorDesc = enqRecord.getColumn().get(26);
				apiError.setCode(errorApiCode);
				apiError.setDesc(errorID + "#"+errorDesc);
				result.setError(apiError);
				return result;
			}
			
			result.setCustomerID(enqRecord.getColumn().get(0));
			result.setCustomerType(enqRecord.getColumn().get(1));
			result.setShortName(enqRecord.getColumn().get(2));
			result.setDateOfBirth(enqRecord.getColumn().get(3));
			result.setNationality(enqRecord.getColumn().get(4));
			result.setGender(enqRecord.getColumn().get(5));
			result.setLegalDocName(enqRecord.getColumn().get(6));
			result.setLegalID(enqRecord.getColumn().get(7));
			result.setLegalIssDate(enqRecord.getColumn().get(8));
			result.setLegalIssAuth(enqRecord.getColumn().get(9));
			result.setPermanentAddress(enqRecord.getColumn().get(10));
			result.setCurrentAddress(enqRecord.getColumn().get(11));
			result.setPhone(enqRecord.getColumn().get(12));
			result.setSms(enqRecord.getColumn().get(13));
			result.setEmail(enqRecord.getColumn().get(14));
			result.setTaxID(enqRecord.getColumn().get(15));
			result.setEmployStatus(enqRecord.getColumn().get(16));
			result.setSubIndustry(enqRecord.getColumn().get(17));
			result.setOccupation(enqRecord.getColumn().get(18));
			result.setSalary(enqRecord.getColumn().get(19));
			result.setMaritalStatus(enqRecord.getColumn().get(20));
			result.setResident(enqRecord.getColumn().get(21));
			result.setCustomerSector(enqRecord.getColumn().get(22));
			result.setCustomerClass(enqRecord.getColumn().get(23));
			result.setCustomerStatus(enqRecord.getColumn().get(24));
			// Columns 27 to 30 follow the error pair at 25 and 26, so each row needs at least 31
			// columns.
			result.setProvince(enqRecord.getColumn().get(27));
			result.setSeabDistrict1(enqRecord.getColumn().get(28));
			result.setSms2(enqRecord.getColumn().get(29));
			result.setAccOfficer(enqRecord.getColumn().get(30));
			
			
			
		}
		
		return result;
	}

}
