/*
 * Maps individual-customer enquiry rows onto one SeabApiGetCustomerIDVResult, as
 * CustIndividualStrategy_v00 does. It also reads columns 31 to 58 for title, birthplace, purpose,
 * passport, employer, industry, ownership, security question, legal holder, address, loyalty,
 * relation and additional code and value fields. Each row checks its error pair at 25 and 26
 * before copying. Later rows overwrite earlier ones.
 */
package vn.com.melnotro.api.eis.t24enq.strategy;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;

import melnotro.ms.client.common.APIError;

import vn.com.melnotro.api.eis.t24adapter.xml.EnquiryRecord;
import vn.com.melnotro.api.eis.t24enq.beans.SeabApiGetCustomerIDVResult;

@Component
public class CustIndividualStrategy_v01 implements IENQ_SEAB_API_CU_01_INFOR{
	
	@Override
	public SeabApiGetCustomerIDVResult seabEApiGetCustomerIDVInfo(List<EnquiryRecord> lstEnquiryRecord,
			String errorApiCode) {
		SeabApiGetCustomerIDVResult result = new SeabApiGetCustomerIDVResult();
		
		APIError apiError = result.getError();
		result.setError(apiError);
		
		// An empty list skips the loop and returns a result with nothing set. An error on a later
		// row returns fields from earlier rows together with the error.
		for(EnquiryRecord enqRecord: lstEnquiryRecord) {
			
			String errorID = enqRecord.getColumn().get(25);
			// A null, empty or whitespace-only ID means no error. Otherwise the description is
			// built as ID#text, e.g. "E05" and "Not found" give "E05#Not found".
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
			// The account officer comes from column 30, ahead of columns 27 to 29 in call order
			// but not in position.
			result.setAccOfficer(enqRecord.getColumn().get(30));
			result.setProvince(enqRecord.getColumn().get(27));
			result.setSeabDistrict1(enqRecord.getColumn().get(28));
			result.setSms2(enqRecord.getColumn().get(29));
			
			
			// Columns from 31 onward are read only by this class, not by
			// CustIndividualStrategy_v00.
			result.setTitle(enqRecord.getColumn().get(31));
			
			result.setSeabPob(enqRecord.getColumn().get(32));
			result.setSeabPurpose(enqRecord.getColumn().get(33));
			result.setSeabRegStatus(enqRecord.getColumn().get(34));
			result.setPassPlaceIss(enqRecord.getColumn().get(35));
			result.setPassExpDate(enqRecord.getColumn().get(36));
			result.setPassIssDate(enqRecord.getColumn().get(37));
			result.setEmployersName(enqRecord.getColumn().get(38));
			result.setEmployersAdd(enqRecord.getColumn().get(39));
			
			
			
			// Industry group is column 40 and industry is column 41, so these two setters run in
			// swapped column order; industry class follows at 42.
			result.setIndustry(enqRecord.getColumn().get(41));
			result.setIndustryGroup(enqRecord.getColumn().get(40));
			result.setIndustryClass(enqRecord.getColumn().get(42));
			
			
			
			
			result.setSeabOwnerBen(enqRecord.getColumn().get(43));
			result.setSeabOwnCust(enqRecord.getColumn().get(44));
			result.setNoOfDependents(enqRecord.getColumn().get(45));
			result.setQuestion(enqRecord.getColumn().get(46));
			result.setAnswer(enqRecord.getColumn().get(47));
			result.setCountry(enqRecord.getColumn().get(48));
			result.setLegalHolderName(enqRecord.getColumn().get(49));
			result.setLegalExpDate(enqRecord.getColumn().get(50));
			result.setAddress(enqRecord.getColumn().get(51));
			result.setAddrLocation(enqRecord.getColumn().get(52));
			result.setFax1(enqRecord.getColumn().get(53));
			result.setLoyalty(enqRecord.getColumn().get(54));
			
			// The relation and additional code and value columns run up to 58, so each row must
			// supply at least 59 columns.
			result.setRelationCode(enqRecord.getColumn().get(55));
			result.setRelCustomer(enqRecord.getColumn().get(56));
			result.setAddtionCode(enqRecord.getColumn().get(57));
			result.setAddtionValue(enqRecord.getColumn().get(58));
			
			
		}
		
		return result;
	}

}
