/*
 * Holds one customer record as plain String fields on top of APIClientResult, with Lombok
 * generating accessors, toString, equals and hashCode. Since every field is text, values pass
 * through unparsed and any conversion is left to the reader.
 */
package vn.com.melnotro.api.eis.t24enq.beans;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
@EqualsAndHashCode(callSuper = false)
public class SeabApiGetCustomerIDVResult extends APIClientResult {
    private String customerID;
    private String customerType;
    /**
     * Dates are kept as text in whatever format was supplied; nothing here parses or validates
     * them.
     */
    private String dateOfBirth;
    private String nationality;
    private String gender;
    private String legalDocName;
    private String legalID;
    private String legalIssDate;
    private String legalIssAuth;
    private String permanentAddress;
    private String currentAddress;
    private String phone;
    private String address;
    private String sms;
    private String email;
    private String taxID;
    private String employStatus;
    private String subIndustry;
    /**
     * Salary is also text, so numeric checks need conversion by the caller.
     */
    private String salary;
    private String maritalStatus;
    private String resident;
    private String shortName;
    /**
     * errorId and errorDetail let error information travel in the same object as the customer
     * fields.
     */
    private String errorId;
    private String  errorDetail;
    private String occupation;
    private String customerSector;
    private String customerClass;
    private String customerStatus;
    private String accOfficer;
    private String province;
    private String seabDistrict1;
    private String sms2;
    private String title;
    private String seabPob;
    private String seabPurpose;
    private String seabRegStatus;
    private String passPlaceIss;
    private String passExpDate;
    private String passIssDate;
    private String employersName;
    private String employersAdd;
    private String industryGroup;
    private String industry;
    private String industryClass;
    private String seabOwnerBen;
    private String seabOwnCust;
    private String noOfDependents;
    private String question;
    private String answer;
    private String country;
    private String legalHolderName;
    private String legalExpDate;
    private String addrLocation;
    private String fax1;
    private String loyalty;
    private String relationCode;
    private String relCustomer;
    private String addtionCode;
    private String addtionValue;
}
