/*
 * Holds one customer record returned by a customer-lookup call, as a result type that extends
 * APIClientResult and adds a flat set of text fields. It has no logic of its own: callers fill it
 * and read it back field by field.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

/**
 * Lombok generates a getter and setter for each field below, along with equals, hashCode and
 * toString. By default the generated equals and hashCode leave out fields inherited from
 * APIClientResult.
 */
@Data
public class SeabApiGetCustomerIDVResult extends APIClientResult {

    /**
     * Every value is kept as a raw String, dates and salary included, so no parsing or format
     * checking happens here.
     */
    private String customerID;
    private String customerType;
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
    private String salary;
    private String maritalStatus;
    private String resident;
    private String shortName;
    /**
     * errorId and errorDetail are plain fields like the rest, and nothing in this class ties them
     * to whether the other fields are filled.
     */
    private String errorId;
    private String errorDetail;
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
    private String seabPurPose;
    private String country;
    private String legalHolderName;
    private String legalExpDate;
    private String addrLocation;
    private String fax1;
    private String loyalty;
    private String relationCode;
    private String relCustomer;

}
