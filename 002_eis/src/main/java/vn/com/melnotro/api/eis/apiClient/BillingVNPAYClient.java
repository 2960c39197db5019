/*
 * Sends an XML request string as a document-style SOAP call through Apache Axis and parses the XML
 * string that comes back. getBilling drives the flow through processVNPAY, which uses
 * createAxisCall and makeRequest. The wrapped reply text is then read with XPath into a
 * BillingVNPAYModel. The endpoint and timeout come from the inherited APIClient configuration.
 * Failures are reported on the model as code "777", not thrown.
 */
package vn.com.melnotro.api.eis.apiClient;

import java.rmi.RemoteException;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.constants.Style;
import org.apache.axis.message.SOAPBodyElement;
import org.springframework.stereotype.Component;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import melnotro.ms.client.common.APIClient;
import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.SeabLogger;
import melnotro.ms.client.common.XMLUtils;

import vn.com.melnotro.api.eis.vnpay.beans.BillingVNPAYModel;

@Component
public class BillingVNPAYClient extends APIClient {
    private static SeabLogger logger = SeabLogger.getLogger(BillingVNPAYClient.class);
    /**
     * Local name of the request wrapper element; makeRequest also derives the inner element name
     * from it by prefixing "s".
     */
    private static final String REQUEST_PARAM = "RequestTransaction";
    private static final String RESPONSE_PARAM = "RequestTransactionResponse";
    private static final String OPERATION = "RequestTransaction";
    private static final String SERVICE_NAME = "VnpaySrv";
    /**
     * Namespace shared by the operation QName and both request elements; the SOAPAction URI in
     * createAxisCall repeats it with the operation name appended.
     */
    private static final String NAME_SPACE = "http://tempuri.org/";

    /**
     * Returns a model in every case: either the fields read from the reply, or an error with code
     * "777" when the SOAP call gave nothing or parsing threw.
     */
    public BillingVNPAYModel getBilling(String request) throws Exception {
        BillingVNPAYModel model = new BillingVNPAYModel();
        // err starts at OK_CODE; it is attached to the model only on the two paths that change its
        // code to "777".
        APIError err = new APIError();
        err.setCode(APIError.OK_CODE);
        try {
            String process = processVNPAY(request);
            // processVNPAY swallows its own exceptions and returns null, so this branch is where
            // SOAP-level failures surface to the caller.
            if (process == null || process.isEmpty()){
                err.setCode("777");
                err.setDesc("[processVNPAY] Exception");
                model.setError(err);
                return model;
            }
            // The text carried inside the response element is itself an XML document, parsed here;
            // each field below is read by absolute XPath under /REQUEST/REQUESTDATA/ISOMSG.
            Document doc = XMLUtils.stringToDocument(process);
            String MTI = XMLUtils.getStringValueByXpath(doc, "/REQUEST/REQUESTDATA/ISOMSG/MTI/text()");
            String BITMAP = XMLUtils.getStringValueByXpath(doc, "/REQUEST/REQUESTDATA/ISOMSG/BITMAP/text()");
            String BM3 = XMLUtils.getStringValueByXpath(doc, "/REQUEST/REQUESTDATA/ISOMSG/BM3/text()");
            String BM7 = XMLUtils.getStringValueByXpath(doc, "/REQUEST/REQUESTDATA/ISOMSG/BM7/text()");
            String BM11 = XMLUtils.getStringValueByXpath(doc, "/REQUEST/REQUESTDATA/ISOMSG/BM11/text()");
            String BM12 = XMLUtils.getStringValueByXpath(doc, "/REQUEST/REQUESTDATA/ISOMSG/BM12/text()");
            String BM13 = XMLUtils.getStringValueByXpath(doc, "/REQUEST/REQUESTDATA/ISOMSG/BM13/text()");
            String BM32 = XMLUtils.getStringValueByXpath(doc, "/REQUEST/REQUESTDATA/ISOMSG/BM32/text()");
            String BM38 = XMLUtils.getStringValueByXpath(doc, "/REQUEST/REQUESTDATA/ISOMSG/BM38/text()");
            String BM39 = XMLUtils.getStringValueByXpath(doc, "/REQUEST/REQUESTDATA/ISOMSG/BM39/text()");
            String BM41 = XMLUtils.getStringValueByXpath(doc, "/REQUEST/REQUESTDATA/ISOMSG/BM41/text()");
            String BM48 = XMLUtils.getStringValueByXpath(doc, "/REQUEST/REQUESTDATA/ISOMSG/BM48/text()");
            // The signature sits beside REQUESTDATA rather than inside ISOMSG, and is stored as
            // read.
            String sign = XMLUtils.getStringValueByXpath(doc, "/REQUEST/REQUESTSIGN/text()");
            model.setMTI(MTI);
            model.setBITMAP(BITMAP);
            model.setBM3(BM3);
            model.setBM7(BM7);
            model.setBM11(BM11);
            model.setBM12(BM12);
            model.setBM13(BM13);
            model.setBM32(BM32);
            model.setBM38(BM38);
            model.setBM39(BM39);
            model.setBM41(BM41);
            model.setBM48(BM48);
            // The full reply text is kept as well, alongside the extracted fields.
            model.setRaw_data(process);
            model.setSignature(sign);
            return model;
        } catch (Exception e) {
            err.setCode("777");
            err.setDesc(e.getMessage());
            model.setError(err);
            return model;
        }
    }
    /**
     * Returns the text content of the first RequestTransactionResponse element in the first body
     * element of the reply, or null on any failure, including a missing element (item(0) yields
     * null).
     */
    private String processVNPAY(String request) throws RemoteException, Exception {
        try {
            Call call = createAxisCall();
            Object responseElements = call.invoke(new SOAPBodyElement[]{makeRequest(request)});
            // The result is cast to a Vector and its first element is taken; an empty Vector or a
            // different type throws and is caught below.
            SOAPBodyElement result = (SOAPBodyElement) ((Vector) responseElements).get(0);
            Document doc = result.getAsDocument();
            NodeList nodeList = doc.getElementsByTagName(RESPONSE_PARAM);
            String out = nodeList.item(0).getTextContent();
            return out;
        } catch (Exception e){
            logger.error("[processVNPAY] Exception"+ e);
        }
        return null;
    }

    /**
     * Builds a new Axis Call per request, so the URL and timeout are read fresh each time.
     */
    private Call createAxisCall() throws ServiceException {
        Service service = new Service();
        Call call = (Call) service.createCall();
        call.setSOAPActionURI("http://tempuri.org/RequestTransaction");
        call.setTargetEndpointAddress(getApiURL());
        call.setOperationStyle(Style.DOCUMENT);
        call.setOperation(new QName(NAME_SPACE, SERVICE_NAME),OPERATION);
        // Axis takes milliseconds; for example, an API timeout of 45 seconds becomes 45000.
        call.setTimeout(1000 * getApiTimeout());
        return call;
    }

    /**
     * Produces a body shaped as RequestTransaction containing sRequestTransaction, both in the
     * tempuri namespace, with the caller's XML as the inner element's text.
     */
    private static SOAPBodyElement makeRequest(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document doc = builder.newDocument();
        Element root = doc.createElementNS(NAME_SPACE,REQUEST_PARAM);
        Element s1 = doc.createElementNS(NAME_SPACE,"s"+REQUEST_PARAM);
        // Setting the XML as text content makes it character data, so its markup is escaped when
        // serialized rather than nested as elements; the reply is read back the same way with
        // getTextContent.
        s1.setTextContent(xml);
        root.appendChild(s1);
        return new SOAPBodyElement(root);
    }
}
