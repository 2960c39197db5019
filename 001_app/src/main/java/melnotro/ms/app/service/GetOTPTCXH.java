/*
 * Issues an OTP by SMS. The method builds an OtpBean from the enquiry, looks up the subscriber by
 * account number or customer ID through AuthCallDirectClient.getUserInfo, and stores the OTP with
 * AuthenManagerDAO.createOTP. It then renders the SMS text with SmsUtils.getContentOtp and sends
 * it to the phone from the lookup through SMSClient. Each step's failure sets an ApiError and
 * returns; lookup and SMS failures may also send an alert mail, and an SMS failure updates the
 * stored OTP status. The VALIDATE method, named "getOTPTCXH" like the handler, checks the required
 * fields and that smsParams has content.
 */
package melnotro.ms.app.service;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import melnotro.ms.app.DAO.AuthenManagerDAO;
import melnotro.ms.app.entity.Enquiry;
import melnotro.ms.app.entity.InfoUser;
import melnotro.ms.app.model.OtpBean;
import melnotro.ms.app.model.SmsParams;
import melnotro.ms.app.register.SeabMethod;
import melnotro.ms.app.register.SeabService;
import melnotro.ms.app.utils.SmsUtils;
import melnotro.ms.app.utils.StringUtil;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.email.MailApiClient;
import melnotro.ms.utility.ApiErrorUtils;
import melnotro.ms.utility.LogUtils;
import melnotro.ms.utility.model.ApiBody;
import melnotro.ms.utility.model.ApiError;
import melnotro.ms.utility.model.ApiRequest;
import melnotro.ms.utility.model.ApiResponse;

import vn.com.melnotro.api.eis.apiClient.SMSClient;
import vn.com.melnotro.api.eis.beans.SendSMSResult;

@SeabService
@Service
public class GetOTPTCXH {

    private static final Logger logger = LoggerFactory.getLogger(GetOTPTCXH.class);

    @Autowired
    private ApiErrorUtils apiErrorUtils;

    @Autowired
    private LogUtils logUtils;

    final ObjectMapper mapper = new ObjectMapper();

    @Autowired
    private AuthCallDirectClient authCallDirect;

    @Autowired
    private AuthenManagerDAO authManagerDao;

    @Autowired
    private MailApiClient mail;

    @Autowired
    private SMSClient smsClient;

    /**
     * The system OFS credentials fill the first two parameters of the subscriber lookup.
     */
    @Value("${sbapi.t24SystemOfsUser}")
    private String t24SystemOfsUser;

    @Value("${sbapi.t24SystemOfsPass}")
    private String t24SystemOfsPass;

    /**
     * The SMS API name and key are merged into the incoming header by StringUtil.buildHeader for
     * the sendSms call.
     */
    @Value("${sbapi.smsApi.smsApiName}")
    private String smsApiName;

    @Value("${sbapi.smsApi.smsApiKey}")
    private String smsApiKey;

    /**
     * The lookup, sendSms and updateOtpStatus calls sit outside any try block, so exceptions from
     * them propagate as declared rather than becoming error codes.
     */
    @SeabMethod(name = "getOTPTCXH")
    public ApiResponse getOTPTCXH(ApiRequest req) throws Exception {
        logger.info("---->Begin getOTPTCXH New: {}<----", logUtils.logRequest(req));

        ApiResponse rs = new ApiResponse();
        ApiBody body = new ApiBody();
        ApiError apiError = new ApiError();

        // get thong tin body:
        Enquiry enquiry = new ObjectMapper().convertValue(getEnquiry(req), Enquiry.class);
        Map<String, Object> enquiryRes = new HashMap<>();

        // Request fields are copied into the OTP record, which starts with status "OK".
        OtpBean newOtpBean = new OtpBean();
        newOtpBean.setUsername(enquiry.getUsername());
        newOtpBean.setTransId(enquiry.getTransId());
        newOtpBean.setTrustType(enquiry.getTrustType());
        newOtpBean.setStatus("OK");
        newOtpBean.setTransType(enquiry.getTransType());
        newOtpBean.setLocation(req.getHeader().getLocation());

        // A transType of "ACCOUNT" keys the record by accountNo; any other value, including null,
        // keys it by customerID.
        if ("ACCOUNT".equals(enquiry.getTransType())) {
            newOtpBean.setTransTypeValue(enquiry.getAccountNo());
        } else {
            newOtpBean.setTransTypeValue(enquiry.getCustomerID());
        }

        newOtpBean.setTransTime(enquiry.getTransTime());
        newOtpBean.setTransInfo(enquiry.getTransInfo());

        //==========================================================================================================
        //===============lay thong tin thue bao
        //==========================================================================================================
        String userInfor = null;
        String userType = enquiry.getTransType();
        // For a non-ACCOUNT request the lookup type becomes "CUSTOMER.ID". For example, customerID
        // "123" sends [ofsUser, ofsPass, "123", "CUSTOMER.ID"].
        if ("ACCOUNT".equals(enquiry.getTransType())) {
            userInfor = enquiry.getAccountNo();
        } else {
            userInfor = enquiry.getCustomerID();
            userType = "CUSTOMER.ID";
        }

        String[] paramInput = new String[]{t24SystemOfsUser, t24SystemOfsPass, userInfor, userType};

        // Unlike the login calls, no request id is passed. Code 402 is also the error returned
        // when the lookup fails.
        InfoUser resultInfo = authCallDirect.getUserInfo(paramInput, "402");
        if (!APIError.OK_CODE.equals(resultInfo.getError().getCode())) {
            // Mail goes out only when the client flags isSendEmail, but the 402 error with
            // "code#desc" is returned either way.
            if (resultInfo.isSendEmail()) {
                mail.sendAlert("Loi khi thuc hien lay thong tin user", new StringBuffer()
                        .append("<br/><b> Loi khi thuc hien lay thong tin user. Hay kiem tra loi.</b>")
                        .append("<br/> ReqID: " + req.get_reqId())
                        .append("<br/> UserInfor: " + userInfor)
                        .append("<br/> Loi chi tiet: " + resultInfo.getError().getCode() + "#" + resultInfo.getError().getDesc())
                        .toString());
            }
            apiError = apiErrorUtils.getError("402", new String[]{resultInfo.getError().getCode() + "#" + resultInfo.getError().getDesc()});
            rs.setError(apiError);
            return rs;
        }

        //==========================================================================================================
        //=============buoc 2: tao ban ghi otp trong database
        //==========================================================================================================
        OtpBean otpBean = null;
        try {
            // Later steps use the bean returned by createOTP, not newOtpBean. A null result passes
            // both status checks and the method continues with otpBean null.
            otpBean = authManagerDao.createOTP(newOtpBean);

            if (otpBean != null) {
                // Status "TOKEN" returns error 606 with no arguments.
                if ("TOKEN".equals(otpBean.getStatus())) {
                    apiError = apiErrorUtils.getError("606");
                    rs.setError(apiError);
                    return rs;
                }

                // Status "DUP_TRANS_ID" returns error 401 with that status as its argument.
                if ("DUP_TRANS_ID".equals(otpBean.getStatus())) {
                    apiError = apiErrorUtils.getError("401", new String[]{otpBean.getStatus()});
                    rs.setError(apiError);
                    return rs;
                }
            }

        } catch (Exception e) {
            logger.error("--->Exception when createOTP: {}<---", e);
            // The exception message becomes the argument of error 400.
            apiError = apiErrorUtils.getError("400", new String[]{e.getMessage()});
            rs.setError(apiError);
            return rs;
        }

        //==========================================================================================================
        //==============buoc 3: thuc hien gui sms
        //==========================================================================================================
        String smsParams = enquiry.getSmsParams().getContent();

        String smsContent = "";

        try {
            // Renders the SMS text from the request's template content and the stored OTP record;
            // a failure here also returns error 400.
            smsContent = SmsUtils.getContentOtp(smsParams, otpBean);
        } catch (Exception e) {
            logger.error("--->Exception when getContentOtp: {}<---", e);
            apiError = apiErrorUtils.getError("400", new String[]{e.getMessage()});
            rs.setError(apiError);
            return rs;
        }

        Header header = StringUtil.buildHeader(req.getHeader(), smsApiName, smsApiKey);
        // The recipient phone comes from the lookup result, not from the request. Code 404 is also
        // the error returned when the send fails.
        SendSMSResult sendSmsResult = smsClient.sendSms(header, new String[]{resultInfo.getPhone(), smsContent}, "404");

        APIError smsError = sendSmsResult.getError();
        if (!APIError.OK_CODE.equals(sendSmsResult.getError().getCode())) {
            // Unlike the lookup failure, an SMS failure always sends the alert mail.
            mail.sendAlert("Loi khi gui SMS", new StringBuffer().append("<br/><b> Loi thuc hien gui SMS.</b>")
                    .append("<br/> ReqId: " + req.get_reqId())
                    .append("<br/> Loi chi tiet: " + smsError.getCode() + "#" + smsError.getDesc())
                    .toString());

            otpBean.setStatus("GET_INFO_CORE_ERR");
            otpBean.setStatus("SEND_NOT_OK");
            // The status written is "SEND_NOT_OK", the last value set; this update is not guarded,
            // so its exception would propagate.
            authManagerDao.updateOtpStatus(otpBean);
            apiError = apiErrorUtils.getError("404", new String[]{smsError.getCode() + "#" + smsError.getDesc()});
            rs.setError(apiError);
            return rs;
        }

        //==========================================================================================================
        //==============buoc 4: tra ve ket qua
        //==========================================================================================================
        enquiryRes.put("responseCode", "00");

        // A successful response carries only responseCode "00"; the OTP itself is not returned.
        body.put("status", "OK");
        body.put("enquiry", enquiryRes);
        rs.setBody(body);

        logger.info("---->End getOTPTCXH New: {}<----", logUtils.logResponse(rs));

        return rs;
    }

    /**
     * Fields are checked in the order transType, trustType, accountNo or customerID, transId,
     * transInfo, transTime, and smsParams. Each blank field returns 804 with that value as its
     * argument.
     */
    @SeabMethod(name = "getOTPTCXH", type = "VALIDATE")
    public ApiError getOTPTCXHValidate(ApiRequest req) {
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

        //=============lay ra doi tuong nhu body
        Enquiry enquiry = new ObjectMapper().convertValue(getEnquiry(req), Enquiry.class);

        //==========transType
        if (StringUtils.isBlank(enquiry.getTransType())) {
            return apiErrorUtils.getError("804", new String[]{enquiry.getTransType()});
        }

        //==========trustType
        if (StringUtils.isBlank(enquiry.getTrustType())) {
            return apiErrorUtils.getError("804", new String[]{enquiry.getTrustType()});
        }

        //==========accountNo
        if ("ACCOUNT".equals(enquiry.getTransType())) {
            if (StringUtils.isBlank(enquiry.getAccountNo())) {
                return apiErrorUtils.getError("804", new String[]{enquiry.getAccountNo()});
            }
        } else {
            if (StringUtils.isBlank(enquiry.getCustomerID())) {
                return apiErrorUtils.getError("804", new String[]{enquiry.getCustomerID()});
            }
        }

        //==========transId
        if (StringUtils.isBlank(enquiry.getTransId())) {
            return apiErrorUtils.getError("804", new String[]{enquiry.getTransId()});
        }

        //==========transInfo
        if (StringUtils.isBlank(enquiry.getTransInfo())) {
            return apiErrorUtils.getError("804", new String[]{enquiry.getTransInfo()});
        }

        //==========TransTime
        if (StringUtils.isBlank(enquiry.getTransTime())) {
            return apiErrorUtils.getError("804", new String[]{enquiry.getTransTime()});
        }

        //==========smsParams
        SmsParams smsParam = enquiry.getSmsParams();
        // Missing smsParams or empty content returns error 106 with no argument. Because isEmpty
        // is used here, whitespace-only content passes this check.
        if (smsParam == null || StringUtils.isEmpty(smsParam.getContent())) {
            return apiErrorUtils.getError("106");
        }

        return new ApiError(ApiError.OK_CODE, ApiError.OK_DESC);
    }

    private Map<String, Object> getEnquiry(ApiRequest request) {
        return (Map<String, Object>) request.getBody().get("enquiry");
    }
}
