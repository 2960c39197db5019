/*
 * Sends document-style SOAP requests through Apache Axis for two operations, signing and verifying
 * data, and returns one response element as an indented XML string. getSignData and getVerifyData
 * fix the parameter names, SOAP action, operation and response tag, then call process. process
 * builds the body with makeRequest and invokes a fresh Call against endpoint with timeout. It then
 * takes the first response body element, strips the namespace from the matched element with
 * renameNamespaceRecursive, and serializes the result.
 */
package vn.com.melnotro.api.eis.apiClient;

import java.io.StringWriter;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.rpc.ServiceException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.constants.Style;
import org.apache.axis.message.SOAPBodyElement;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import lombok.Data;
import melnotro.ms.client.common.SeabLogger;

@Data
public class CyberGateApiClient {
    private static SeabLogger logger = SeabLogger.getLogger(CyberGateApiClient.class);

    private  String endpoint;

    /**
     * Held in milliseconds and passed to the Axis call as it is.
     */
    private int timeout; // milliseconds

    private static final String RESPONSE_PARAM_SIGN_DATA = "ns:CyberGate_ws_SignDataResponse";
    private static final String OPERATION_SIGN_DATA = "CyberGate_ws_SignData";
    private static final String SOAP_ACTION_SIGN_DATA = "urn:CyberGate_ws_SignData";

    private static final String RESPONSE_PARAM_VERIFY_DATA = "ns:CyberGate_ws_verifydataResponse";
    private static final String OPERATION_VERIFY_DATA = "CyberGate_ws_verifydata";
    private static final String SOAP_ACTION_VERIFY_DATA = "urn:CyberGate_ws_verifydata";


    private static final String SERVICE_NAME = "api";
    private static final String NAMESPACE = "http://api.com";

    /**
     * The timeout argument is in seconds and is converted, so 30 becomes 30000. The Lombok setter
     * stores its value unchanged, already in milliseconds.
     */
    public CyberGateApiClient(String endpoint, int timeout) {
        this.endpoint = endpoint;
        this.timeout = timeout * 1000;
    }

    /**
     * Leaves endpoint null and timeout 0 until the setters are called.
     */
    public CyberGateApiClient(){}

    /**
     * A new Service and Call are built for each request, so calls share no Axis state.
     */
    private Call createAxisCall(String soapAction, String operation) throws ServiceException {
        Service service = new Service();
        Call call = (Call)service.createCall();
        call.setTargetEndpointAddress(endpoint);
        call.setUseSOAPAction(true);
        call.setSOAPActionURI(soapAction);
        call.setOperationStyle(Style.DOCUMENT);
        call.setOperation(new QName(NAMESPACE, SERVICE_NAME), operation);
        call.setTimeout(timeout);

        return call;
    }


    // Hàm chính để gọi Cyber Gate
    public String process(String[] request,String soapAction, String operation,String[] reqParam, String resParam, String reqId) throws RemoteException, Exception {

        Call call = createAxisCall(soapAction, operation);

        // Exactly one body element is sent; the reply is cast to a Vector and only its first
        // element is used.
        Object responseElements = call.invoke(new SOAPBodyElement[] { makeRequest(request,operation,reqParam) });
        SOAPBodyElement result = (SOAPBodyElement)((Vector) responseElements).get(0);
        
        // The raw reply is logged with the request id before it is parsed.
        logger.info("result-cybergate:"+reqId+"#"+result.getAsString(), new String[] { "input" });

        Document doc = result.getAsDocument();

        /// Tạo thẻ độc lập khi xử lý xong.
        NodeList nodeList = doc.getElementsByTagName(resParam);


        TransformerFactory transfac = TransformerFactory.newInstance();
        Transformer trans = transfac.newTransformer();
        trans.setOutputProperty( OutputKeys.METHOD, "xml" );
        trans.setOutputProperty( OutputKeys.INDENT, "yes" );

        StringWriter sw = new StringWriter();
        StreamResult streamResult = new StreamResult(sw);

        Node node = nodeList.item(0);
        // The namespace is stripped before serializing, so the returned XML carries no namespace
        // declarations.
        renameNamespaceRecursive(node, "");
        DOMSource source = new DOMSource(node);
        trans.transform(source, streamResult );

        String xmlString = sw.toString();

        return xmlString;
    }

    // Phần tạo Body - Request
    private static SOAPBodyElement makeRequest(String[] req,String operation, String[] lstParms) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(false);
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document doc = builder.newDocument();

        Element root = doc.createElementNS(NAMESPACE, operation);
        // Names and values are paired by index, so req needs at least as many entries as lstParms
        // and extra entries are ignored. For signing, req[0] to req[3] become alg, apikey, Pass
        // and input.
        for (int i = 0; i< lstParms.length; i++)
        {
            Element paramElement = doc.createElementNS(NAMESPACE, lstParms[i]);
            paramElement.setTextContent(req[i]);
            root.appendChild(paramElement);
        }

        return new SOAPBodyElement(root);
    }


    /**
     * The caller must order lstRequest as alg, apikey, Pass, input.
     */
    public String getSignData(String[] lstRequest, String reqId) throws RemoteException, Exception {

        String[] lstPram = new String[] { "alg","apikey","Pass","input"};
        return process(lstRequest,
                SOAP_ACTION_SIGN_DATA,
                OPERATION_SIGN_DATA,
                lstPram,
                RESPONSE_PARAM_SIGN_DATA, reqId);
    }


    public String getVerifyData(String[] lstRequest, String reqId) throws RemoteException, Exception {

        // The caller must order lstRequest as alg, data, base64Cert, signature.
        String[] lstPram = new String[] { "alg","data","base64Cert","signature"};
        return process(lstRequest,
                SOAP_ACTION_VERIFY_DATA,
                OPERATION_VERIFY_DATA,
                lstPram,
                RESPONSE_PARAM_VERIFY_DATA, reqId);
    }


    /**
     * Walks the subtree depth-first and moves every element into the given namespace while keeping
     * its node name. Text and other non-element nodes are visited but left unchanged.
     */
    public static void renameNamespaceRecursive(Node node, String namespace) {
        Document document = node.getOwnerDocument();

        if (node.getNodeType() == Node.ELEMENT_NODE) {
            document.renameNode(node, namespace, node.getNodeName());
        }

        NodeList list = node.getChildNodes();
        for (int i = 0; i < list.getLength(); i++) {
            renameNamespaceRecursive(list.item(i), namespace);
        }
    }
}
