/*
 * Fetches a user's beneficiary list through the inherited preCall and turns the XML reply into a
 * GetBenListResult. The outer reply carries a compressed body string that is unzipped, wrapped in
 * a body root and parsed a second time. Status is read from that inner document, while the error
 * code comes from the outer one. Only benInfo entries whose benStatus is OPEN become BenInfo
 * objects. Every failure path, an empty list included, fills the result's APIError with the
 * caller-supplied code, and any description gets the API name appended before return.
 */
package vn.com.melnotro.api.eis.apiClient;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.ApiClientResult;
import melnotro.ms.client.common.Header;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.StringEncoder;
import melnotro.ms.client.common.XMLUtils;

import vn.com.melnotro.api.eis.beans.BenInfo;
import vn.com.melnotro.api.eis.beans.GetBenListResult;

@Data
@Component
public class BENClient extends APIClient {
    private SeabLogger logger;

    private String getBenListBody;

    public BENClient() {
        logger = SeabLogger.getLogger(BENClient.class);
    }

    public GetBenListResult getBenList(Header apiHeader_, String[] bodyParams, String errorApiCode) {

        // Prefix for every log line of this call, built as apiName#userID:, so apiHeader_ must not
        // be null.
        final String LOCATION = getApiName() + "#" + apiHeader_.getUserID() + ":";
        logger.debug(LOCATION + "BEGIN");

        GetBenListResult getBenListResult = new GetBenListResult();
        // Works on the result's own APIError instance, which is set back on the result at the end
        // and stays unfilled on success.
        APIError apiError = getBenListResult.getError();

        try {
            ApiClientResult result = preCall("NET", apiHeader_, bodyParams, getBenListBody);
            // Anything but a SUCCESS status with a non-null payload goes to the else branch, which
            // logs and reports status#exception.
            if ("SUCCESS".equals(result.getStatus()) && result.getResult() != null) {
                Document doc = XMLUtils.stringToDocument(result.getResult());
                String resultBody = XMLUtils.getStringValueByXpath(doc, "/seabRes/body/text()"); // get body node.
                // After unZip the content is wrapped in a body element so it has a single root and
                // the /body/... XPaths below can address it.
                resultBody = "<body>" + StringEncoder.unZip(resultBody) + "</body>";
                Document bodyDoc = XMLUtils.stringToDocument(resultBody);   // parse body.

                String status = XMLUtils.getStringValueByXpath(bodyDoc, "/body/status/text()"); // get status.
                String errorCode = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/code/text()"); // get error code.


                // Success needs both an OK status in the body and an empty error code in the outer
                // reply; e.g. status OK with code E01 still takes the error branch.
                if ("OK".equals(status) && StringUtils.isEmpty(errorCode)) {
                    List<BenInfo> list = new ArrayList<>();
                    // getElementsByTagName matches benInfo elements at any depth of the body
                    // document.
                    NodeList entries = bodyDoc.getElementsByTagName("benInfo"); // get tag benInfo set.

                    if (entries != null) {
                        int num = entries.getLength();
                        if (num > 0) {
                            for (int i = 0; i < num; i++) {
                                Node node = entries.item(i);

                                if (node.getNodeType() == Node.ELEMENT_NODE) {
                                    Element elem = (Element) node;
                                    BenInfo benInfo = new BenInfo();
                                    // Each field is read in its own try: a missing tag makes
                                    // item(0) return null and the call throw, which leaves only
                                    // that field unset instead of dropping the entry.
                                    try {
                                        benInfo.setBenStatus(elem.getElementsByTagName("benStatus").item(0).getTextContent());
                                    } catch (Exception e) {
                                    }

                                    // only open beneficiaries are returned
                                    if (benInfo.getBenStatus() != null && "OPEN".equals(benInfo.getBenStatus())) {
                                        try {
                                            benInfo.setBenID(elem.getElementsByTagName("benID").item(0).getTextContent());
                                        } catch (Exception e) {
                                        }

                                        try {
                                            benInfo.setBenType(elem.getElementsByTagName("benType").item(0).getTextContent());
                                        } catch (Exception e) {
                                        }

                                        try {
                                            benInfo.setBenName(elem.getElementsByTagName("benName").item(0).getTextContent());
                                        } catch (Exception e) {
                                        }

                                        try {
                                            benInfo.setBenDetail(elem.getElementsByTagName("benDetail").item(0).getTextContent());
                                        } catch (Exception e) {
                                        }

                                        try {
                                            // The accountNumber tag is stored as benCode13 and the
                                            // benCode tag as benCode14.
                                            benInfo.setBenCode13(elem.getElementsByTagName("accountNumber").item(0).getTextContent());
                                        } catch (Exception e) {
                                        }

                                        try {
                                            benInfo.setBenCode14(elem.getElementsByTagName("benCode").item(0).getTextContent());
                                        } catch (Exception e) {
                                        }

                                        try {
                                            benInfo.setBankCode(elem.getElementsByTagName("bankCode").item(0).getTextContent());
                                        } catch (Exception e) {
                                        }

                                        try {
                                            benInfo.setBranchCode(elem.getElementsByTagName("branchCode").item(0).getTextContent());
                                        } catch (Exception e) {
                                        }

                                        try {
                                            benInfo.setServiceID(elem.getElementsByTagName("serviceID").item(0).getTextContent());
                                        } catch (Exception e) {
                                        }

                                        try {
                                            benInfo.setServiceProvider(elem.getElementsByTagName("serviceProvider").item(0).getTextContent());
                                        } catch (Exception e) {
                                        }


                                        list.add(benInfo);
                                    }
                                }
                            }
                        }
                    }

                    // An OK reply with no OPEN entries counts as an error, reported with
                    // errorApiCode.
                    if (list != null && list.size() > 0) {
                        getBenListResult.setListBenInfo(list);
                    } else {
                        apiError.setCode(errorApiCode);
                        apiError.setDesc("Not exist any BEN account");
                    }
                } else {
                    // The remote code and description are joined with #, e.g. E01 and Invalid user
                    // give E01#Invalid user.
                    String errorDesc = XMLUtils.getStringValueByXpath(doc, "/seabRes/error/desc/text()");

                    apiError.setCode(errorApiCode);
                    apiError.setDesc(errorCode + "#" + errorDesc);
                }
            } else {
                logger.error(LOCATION + result.getStatus() + "#" + result.getException());
                apiError.setCode(errorApiCode);
                apiError.setDesc(result.getStatus() + "#" + result.getException());
            }
        } catch (Exception e) {
            logger.error("--->Fail to getBenList: {}<---", new String[]{LOCATION + "#" + e.toString()});
            // Any call or parse failure, including a body that fails to unzip, lands here with the
            // exception text as description.
            apiError.setCode(errorApiCode);
            apiError.setDesc(e.toString());
        }

        // Only descriptions set by an error branch are suffixed; e.g. E01#Invalid user becomes
        // E01#Invalid user#<api name>.
        if (apiError.getDesc() != null) {
            apiError.setDesc(apiError.getDesc() + "#" + getApiName());
        }
        getBenListResult.setError(apiError);

        logger.debug(LOCATION + "END");
        return getBenListResult;
    }
}
