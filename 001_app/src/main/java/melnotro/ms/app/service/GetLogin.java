/*
 * Handles a login request in a fixed order: it checks a lock flag for the username through
 * AuthenManagerDAO, calls AuthCallDirectClient.getLogin, and on success stores a SessionBean with
 * doCreateSession and returns user and session fields in the body's "enquiry" map. When the login
 * call fails and its t24ResponseCode equals errCodesNeedCheck, it records a LoginFail through
 * doLockUser; if that reports a lock, it calls getBlockUser with the system OFS credentials. Other
 * login failures send an alert mail instead. Each failure path sets an ApiError on the response
 * and returns it without a body. The VALIDATE-typed method, registered under the same name
 * "getLogin", checks the required enquiry fields and the loginTime format.
 */
package melnotro.ms.app.service;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.micrometer.core.instrument.util.StringUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import melnotro.ms.app.DAO.AuthenManagerDAO;
import melnotro.ms.app.entity.Enquiry;
import melnotro.ms.app.entity.InfoUser;
import melnotro.ms.app.model.CommonResult;
import melnotro.ms.app.model.LoginFail;
import melnotro.ms.app.model.SessionBean;
import melnotro.ms.app.register.SeabMethod;
import melnotro.ms.app.register.SeabService;
import melnotro.ms.app.utils.AuthenApiUtils;
import melnotro.ms.app.utils.DateTimeUtils;
import melnotro.ms.app.utils.EncryptStringUtils;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.email.MailApiClient;
import melnotro.ms.utility.ApiErrorUtils;
import melnotro.ms.utility.LogUtils;
import melnotro.ms.utility.model.ApiBody;
import melnotro.ms.utility.model.ApiError;
import melnotro.ms.utility.model.ApiRequest;
import melnotro.ms.utility.model.ApiResponse;

@SeabService
@Service
public class GetLogin {

    private static final Logger logger = LoggerFactory.getLogger(GetLogin.class);
    /**
     * Pattern for loginTime in getLoginValidate: a four-digit year, then day before month, then
     * hour, minute and second, 14 digits in all.
     */
    private static final String FORMAT_DATE = "yyyyddMMHHmmss";

    @Autowired
    private ApiErrorUtils apiErrorUtils;

    @Autowired
    private LogUtils logUtils;

    final ObjectMapper mapper = new ObjectMapper();

    @Autowired
    private AuthenManagerDAO authManagerDao;

    @Autowired
    private MailApiClient mail;

    @Autowired
    private AuthCallDirectClient authCallDerect;

    /**
     * Compared by exact string equality with the t24ResponseCode of a failed login; a match
     * selects the lock-tracking branch instead of the alert-mail branch.
     */
    @Value("${sbapi.errCodesNeedCheck}")
    private String errCodesNeedCheck;

    /**
     * These system OFS credentials, not the user's own, are the first two parameters of the
     * getBlockUser call.
     */
    @Value("${sbapi.t24SystemOfsUser}")
    private String t24SystemOfsUser;

    @Value("${sbapi.t24SystemOfsPass}")
    private String t24SystemOfsPass;

    /**
     * Key handed to EncryptStringUtils.encrypt when the login password is stored in the session.
     */
    @Value("${sbapi.privateKey}")
    private String privateKey;

    /**
     * Number of minutes passed to DateTimeUtils.getExpandTime to set the session end time.
     */
    @Value("${sbapi.expandSessionMinutes}")
    private int expandSessionMinutes;

    /**
     * Returns an ApiResponse that carries either an error or a body, never both. The enquiry is
     * converted before any try block, so an exception thrown by that conversion leaves the method
     * instead of becoming an error code.
     */
    @SeabMethod(name = "getLogin")
    public ApiResponse getLogin(ApiRequest req) throws Exception {
        logger.info("---->Begin getLogin New: {}<----", logUtils.logRequest(req));

        ApiResponse rs = new ApiResponse();
        ApiBody body = new ApiBody();
        ApiError apiError = new ApiError();

        // get thong tin body:
        Enquiry enquiry = new ObjectMapper().convertValue(getEnquiry(req), Enquiry.class);
        // Filled only on the success path and placed under "enquiry" in the response body.
        Map<String, Object> enquiryRes = new HashMap<>();

        //==========================================================================================================
        //===================buoc 1: kiem tra xem user co bi lock login hay khong
        //==========================================================================================================
        try {
            // Any exception thrown here, including one caused by a null enquiry, ends the request
            // with error 150 before the login call is made.
            boolean isLockingUser = authManagerDao.doCheckLockingUser(enquiry.getUsername());
            if (isLockingUser) {
                // A locked user gets error 104 with the username as its message argument, and the
                // login call is never made.
                apiError = apiErrorUtils.getError("104", new String[]{enquiry.getUsername()});
                rs.setError(apiError);
                return rs;
            }
        } catch (Exception e) {
            apiError = apiErrorUtils.getError("150");
            rs.setError(apiError);
            return rs;
        }

        //==========================================================================================================
        //=============thuc hien login den srv
        //==========================================================================================================
        InfoUser resultLogin = null;
        try {

            // getLogin receives these values by position: the username and password fill slots 0–1
            // and again 2–3, followed by channel, context and location from the header. Reordering
            // the array changes which value lands in each slot.
            String[] paramInput = new String[]{enquiry.getUsername(),
                enquiry.getPassword(), enquiry.getUsername(), enquiry.getPassword(),
                req.getHeader().getChannel(), req.getHeader().getContext(), req.getHeader().getLocation()
            };

            // The request id is passed so the call can be tied to this request. Code 503 is also
            // the error reported below when this call returns a non-OK code.
            resultLogin = authCallDerect.getLogin(paramInput, "503", req.get_reqId());

            //kiem tra ket qua tra ve
            if (!APIError.OK_CODE.equals(resultLogin.getError().getCode())) {
                // The client's code and description are joined with "#" as the message argument;
                // for example, code "E1" with description "timeout" gives "E1#timeout".
                apiError = apiErrorUtils.getError("503", new String[]{resultLogin.getError().getCode() + "#" + resultLogin.getError().getDesc()});

                String t24ResponseCode = resultLogin.getT24ResponseCode();
                // A null t24ResponseCode makes equals return false, so that case goes to the
                // alert-mail branch.
                if (errCodesNeedCheck.equals(t24ResponseCode)) {
                    String t24ResponseDesc = resultLogin.getT24ResponseDesc();
                    String t24ResponseDetail = resultLogin.getT24ResponseDetail();

                    LoginFail loginFail = new LoginFail();
                    
                    String username = "";
                    String signOnName = "";
                    // A detail of "u1#s1" gives username "u1" and signOnName "s1". A detail
                    // without "#" becomes the username unchanged, and signOnName falls back to the
                    // requested username.
                    if (!StringUtils.isBlank(t24ResponseDetail) && t24ResponseDetail.contains("#")) {
                        username = t24ResponseDetail.split("#")[0];
                        signOnName = t24ResponseDetail.split("#")[1];
                    } else {
                        username = t24ResponseDetail;
                        signOnName = enquiry.getUsername();
                    }

                    loginFail.setUsername(username);
                    loginFail.setLocation(req.getHeader().getLocation());
                    loginFail.setLoginFailTime(new Date());
                    // Stored as "503#<t24ResponseCode>#<t24ResponseDesc>".
                    loginFail.setErrorDetail("503#" + t24ResponseCode + "#" + t24ResponseDesc);

                    // The boolean from doLockUser decides whether the block call runs. If
                    // doLockUser throws, the request returns error 152 and the block call is
                    // skipped.
                    boolean isLockUser = false;
                    try {
                        isLockUser = authManagerDao.doLockUser(loginFail, signOnName);
                    } catch (Exception e) {
                        logger.error("--->Exception Do lock user error: {}<---", e);
                        apiError = apiErrorUtils.getError("152");
                        rs.setError(apiError);
                        return rs;
                    }

                    //XU LY THONG BAO EMAIL neu can,
                    if (isLockUser) {

                        try {
                            // The block targets the username parsed from the detail and
                            // authenticates with the system OFS user, followed by the header's
                            // channel, context and location.
                            String[] paramLockLogin = new String[]{
                                t24SystemOfsUser,
                                t24SystemOfsPass,
                                username,
                                req.getHeader().getChannel(),
                                req.getHeader().getContext(),
                                req.getHeader().getLocation()
                            };

                            CommonResult blockUserResult = authCallDerect.getBlockUser(paramLockLogin, "412", req.get_reqId());

                            // A non-OK block result replaces the 503 error with 412, so the caller
                            // sees the block failure. An OK result leaves the original 503 error
                            // in place.
                            if (!APIError.OK_CODE.equals(blockUserResult.getError().getCode())) {
                                apiError = apiErrorUtils.getError("412", new String[]{blockUserResult.getError().getCode() + "#" + blockUserResult.getError().getDesc()});

                                // Mail is sent only when the client marks the result with
                                // isSendEmail.
                                if (blockUserResult.isSendEmail()) {
                                    mail.sendAlert("Loi khi thuc hien Lockuser", new StringBuffer()
                                            .append("<br/><b> Loi khi thuc hien Lockuser. Hay kiem tra loi.</b>")
                                            .append("<br/> ReqID: " + req.get_reqId())
                                            .append("<br/> User: " + t24ResponseDetail)
                                            .append("<br/> Loi chi tiet: " + blockUserResult.getError().getCode() + "#" + blockUserResult.getError().getDesc())
                                            .toString());
                                }
                            }

                        } catch (Exception e) {
                            // An exception thrown by the block call or by the alert mail returns
                            // error 411 instead of the login error.
                            logger.error("---->Exceptio isLockUser:{}<---", e);
                            apiError = apiErrorUtils.getError("411");
                            rs.setError(apiError);
                            return rs;
                        }
                    }
                } else {
                    //gui email
                    String errDesc = resultLogin.getError().getDesc();
                    // With a non-blank t24ResponseCode, mail is sent unless the code is "05". With
                    // a blank code, a description containing "ENQUIRY.SELECT" gets the
                    // adapter-timeout mail, and any other description gets the generic mail.
                    if (!StringUtils.isBlank(t24ResponseCode)) {
                        if (!t24ResponseCode.equals("05")) {
                            mail.sendAlert("Loi khi thuc hien Login", new StringBuffer()
                                    .append("<br/><b> Loi khi thuc hien Login. Hay kiem tra loi.</b>")
                                    .append("<br/> ReqID: " + req.get_reqId())
                                    .append("<br/> User: " + enquiry.getUsername())
                                    .append("<br/> Loi chi tiet: " + resultLogin.getError().getCode() + "#" + errDesc)
                                    .toString());
                        }
                    } else {
                        if (!StringUtils.isBlank(errDesc) && errDesc.contains("ENQUIRY.SELECT")) {
                            mail.sendAlert("Loi khi thuc hien Login-Timeout adapter", new StringBuffer()
                                    .append("<br/><b> Loi khi thuc hien Login. Hay kiem tra loi.</b>")
                                    .append("<br/> ReqID: " + req.get_reqId())
                                    .append("<br/> User: " + enquiry.getUsername())
                                    .append("<br/> Loi time-out adapter")
                                    .toString());
                        } else {
                            mail.sendAlert("Loi khi thuc hien Login", new StringBuffer()
                                    .append("<br/><b> Loi khi thuc hien Login. Hay kiem tra loi.</b>")
                                    .append("<br/> ReqID: " + req.get_reqId())
                                    .append("<br/> User: " + enquiry.getUsername())
                                    .append("<br/> Loi chi tiet: " + resultLogin.getError().getCode() + "#" + errDesc)
                                    .toString());
                        }
                    }
                    // The logged code is the 503 error built above, paired with the client's
                    // description.
                    logger.error("--->LOGIN USER ERROR: {}<----", apiError.getCode() + "#" + errDesc);
                }
                // Both failure branches end here, so a failed login returns 503, or 412 when the
                // block call itself failed.
                rs.setError(apiError);
                return rs;
            }

            //==========================================================================================================
            //===================lay thong tin danh sach ofsUser tren RQ
            //==========================================================================================================
            String ofsUserList = resultLogin.getOfsUsers();

            //==========================================================================================================
            //===================buoc 2: tao session
            //==========================================================================================================
            String sessionId = AuthenApiUtils.createSessionID(resultLogin.getUserID());

            SessionBean session = new SessionBean();
            session.setUsername(resultLogin.getUserID());
            // The password is stored encrypted with privateKey, not as sent.
            session.setPassword(EncryptStringUtils.encrypt(enquiry.getPassword(), privateKey));
            session.setLocation(req.getHeader().getLocation());
            session.setSessionId(sessionId);
            session.setChannel(req.getHeader().getChannel());
            session.setSubChannel(req.getHeader().getSubChannel());
            session.setContext(req.getHeader().getContext());

            //Tinh toan thoi gian het han session
            session.setEndTime(DateTimeUtils.getExpandTime(Calendar.MINUTE, expandSessionMinutes));
            // The user ID from the login result, not the typed username, becomes the session
            // username and the response "username".
            session.setStatus("OK");
            session.setPhone(resultLogin.getPhone());
            session.setEmail(resultLogin.getEmail());
            session.setTrustType(resultLogin.getType());
            // Holds the OFS user list from getOfsUsers unchanged.
            session.setOfsUserInfo(ofsUserList);

            try {
                // The session is persisted before the response is built. On failure the caller
                // gets error 151 and receives no sessionId.
                authManagerDao.doCreateSession(session);
            } catch (Exception e) {
                logger.error("---->Exception: {}<----", e);
                apiError = apiErrorUtils.getError("151");
                rs.setError(apiError);
                return rs;
            }

            //==========================================================================================================
            //===================tra ve ket qua
            //==========================================================================================================
            enquiryRes.put("responseCode", "00");
            // Only the login result fields and the new sessionId go back; the session end time and
            // the OFS users are not returned.
            enquiryRes.put("companyCode", resultLogin.getCompany());
            enquiryRes.put("customerID", resultLogin.getCustomerId());
            enquiryRes.put("phone", resultLogin.getPhone());
            enquiryRes.put("customerName", resultLogin.getCustomerName());
            enquiryRes.put("packageUser", resultLogin.getPackageUser());
            enquiryRes.put("username", resultLogin.getUserID());
            enquiryRes.put("aliasName", resultLogin.getAliasName());
            enquiryRes.put("sessionId", sessionId);

            body.put("status", "OK");
            body.put("enquiry", enquiryRes);
            rs.setBody(body);

            logger.info("---->End getLogin New: {}<----", logUtils.logResponse(rs));
            return rs;
        } catch (Exception e) {
            logger.error("--->Exception:{}<---", e.getMessage());
            // Any other exception in the login or session steps maps to error 503, and only its
            // message is logged.
            apiError = apiErrorUtils.getError("503");
            rs.setError(apiError);
            return rs;
        }
    }

    /**
     * Fields are checked in the order username, password, loginTime, transId, and the first blank
     * one returns error 804 with that blank value as its argument.
     */
    @SeabMethod(name = "getLogin", type = "VALIDATE")
    public ApiError getLoginValidate(ApiRequest req) {
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        Enquiry enquiry = new ObjectMapper().convertValue(getEnquiry(req), Enquiry.class);

        //username
        if (StringUtils.isBlank(enquiry.getUsername())) {
            return apiErrorUtils.getError("804", new String[]{enquiry.getUsername()});
        }
        //password
        if (StringUtils.isBlank(enquiry.getPassword())) {
            return apiErrorUtils.getError("804", new String[]{enquiry.getPassword()});
        }
        //login time
        if (StringUtils.isBlank(enquiry.getLoginTime())) {
            return apiErrorUtils.getError("804", new String[]{enquiry.getLoginTime()});
        }
        //transId
        if (StringUtils.isBlank(enquiry.getTransId())) {
            return apiErrorUtils.getError("804", new String[]{enquiry.getTransId()});
        }
        //validate dinh dang thoi gian

        Date loginDate = null;
        DateFormat sdf = new SimpleDateFormat(FORMAT_DATE);
        // Strict parsing rejects out-of-range fields, such as a month of 13, instead of rolling
        // them into the next year.
        sdf.setLenient(false);
        try {
            loginDate = sdf.parse(enquiry.getLoginTime());
        } catch (Exception e) {
            // An unparsable loginTime returns error 802 with the raw value.
            return apiErrorUtils.getError("802", new String[]{enquiry.getLoginTime()});
        }

        return new ApiError(ApiError.OK_CODE, ApiError.OK_DESC);
    }

    /**
     * Both methods read their input from the "enquiry" entry of the request body, using an
     * unchecked cast to a map.
     */
    private Map<String, Object> getEnquiry(ApiRequest request) {
        return (Map<String, Object>) request.getBody().get("enquiry");
    }
}
