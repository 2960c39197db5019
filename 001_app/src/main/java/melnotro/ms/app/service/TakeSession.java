/*
 * Handles the "takeSession" request: the VALIDATE method requires a non-blank sessionId, and the
 * main method loads the stored session for that id, accepts it only when its status is "OK",
 * parses its stored user info as XML, and returns the session id and username.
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
import org.springframework.stereotype.Service;
import org.w3c.dom.Document;

import melnotro.ms.app.DAO.AuthenManagerDAO;
import melnotro.ms.app.entity.Enquiry;
import melnotro.ms.app.entity.InfoUser;
import melnotro.ms.app.model.SessionBean;
import melnotro.ms.app.register.SeabMethod;
import melnotro.ms.app.register.SeabService;
import melnotro.ms.app.utils.StringUtil;
import melnotro.ms.client.common.XMLUtils;
import melnotro.ms.utility.ApiErrorUtils;
import melnotro.ms.utility.LogUtils;
import melnotro.ms.utility.model.ApiBody;
import melnotro.ms.utility.model.ApiError;
import melnotro.ms.utility.model.ApiRequest;
import melnotro.ms.utility.model.ApiResponse;

/**
 * Service -takesession-- nhập sessionid để lấy tên user và ofs info
 */
@SeabService
@Service
public class TakeSession {

  private final static Logger logger = LoggerFactory.getLogger(TakeSession.class);

  @Autowired
  private ApiErrorUtils apiErrorUtils;
  @Autowired
  private LogUtils logUtils;
  final ObjectMapper mapper = new ObjectMapper();
  @Autowired
  private AuthenManagerDAO authManagerDao;

  @SeabMethod(name = "takeSession")
  public ApiResponse takeSession(ApiRequest req) throws Exception {
    logger.info("---->Begin takeSession New: {}<----", logUtils.logRequest(req));
    ApiResponse rs = new ApiResponse();
    ApiBody body = new ApiBody();
    ApiError apiError = new ApiError();
    Enquiry enquiry = (new ObjectMapper()).convertValue(getEnquiry(req), Enquiry.class);
    Map<String, Object> enquiryRes = new HashMap<String, Object>();
    SessionBean session;
    try {
      // A null session makes the getStatus call throw inside this try, so it also ends as error
      // 551 with the exception message.
      session =authManagerDao.getSessionUserBySessionId(enquiry.getSessionId());
      // Any status other than exactly "OK" gives error 601, with the stored status as its
      // parameter.
      if (!"OK".equals(session.getStatus())) {
        apiError = apiErrorUtils.getError("601", new String[]{session.getStatus()});
        rs.setError(apiError);
        return rs;
      }
    } catch (Exception e) {
      logger.error("---->Exception when getSessionUserBySessionId:{}<----", e.getMessage());
      apiError = apiErrorUtils.getError("551", new String[]{e.getMessage()});
      rs.setError(apiError);
      return rs;
    }
    // Parsing happens outside the try blocks, so malformed stored user info, or a failure while
    // reading it, leaves the method through its throws clause instead of becoming an ApiError.
    String resOfsInfo = session.getOfsUserInfo();
    Document ofsInfoDocument = XMLUtils.stringToDocument(resOfsInfo);
    InfoUser infoUser = StringUtil.getUserInfo(ofsInfoDocument);
    infoUser.getCompany();
    StringUtil.getListOfsUser(ofsInfoDocument);
    // sessionId and username are taken from the stored session, not echoed from the request.
    enquiryRes.put("sessionId",session.getSessionId());
    enquiryRes.put("responseCode", "00");
    enquiryRes.put("username", session.getUsername());
    body.put("status", "OK");
    body.put("enquiry", enquiryRes);
    rs.setBody(body);
    logger.info("---->End takeSession New: {}<----", logUtils.logRequest(req));
    return rs;
  }

  /**
   * A blank sessionId gives error 804 with that value as its parameter; otherwise the result is
   * the OK code.
   */
  @SeabMethod(name = "takeSession", type = "VALIDATE")
  public ApiError takeSessionValidate(ApiRequest req) {
    this.mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
    Enquiry enquiry = (new ObjectMapper()).convertValue(getEnquiry(req), Enquiry.class);
    if (StringUtils.isBlank(enquiry.getSessionId())) {
      return apiErrorUtils.getError("804", new String[]{enquiry.getSessionId()});
    } else {
      return new ApiError(ApiError.OK_CODE, ApiError.OK_DESC);
    }

  }

  /**
   * The cast is unchecked at compile time; an "enquiry" value that is not a Map throws
   * ClassCastException here.
   */
  private Map<String, Object> getEnquiry(ApiRequest request) {
    return (Map<String, Object>) request.getBody().get("enquiry");
  }

}
