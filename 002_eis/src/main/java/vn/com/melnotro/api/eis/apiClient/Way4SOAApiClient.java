/*
 * Sends document-style SOAP requests over Apache Axis and returns one named element of the reply
 * as indented XML text with no namespace. Each public operation method fixes an ordered list of
 * request element names, a SOAP action, an operation name and a reply element name, then hands
 * them to process. process builds the call, wraps the caller's values in a body through
 * makeRequest, invokes the service, picks out the reply element and serializes it after
 * renameNamespaceRecursive. Endpoint, user info and timeout are instance state read on every
 * request, and a fresh Axis Service and Call are made for each one.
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
import org.apache.axis.message.SOAPHeaderElement;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import melnotro.ms.client.common.SeabLogger;

public class Way4SOAApiClient {
    private static SeabLogger logger = SeabLogger.getLogger(Way4SOAApiClient.class);
    private String endpoint;
    /**
     * Sent as the text of a UserInfo header element in the service namespace on every request.
     */
    private String userInfo;
    /**
     * Milliseconds, handed unchanged to the Axis call. The constructor converts from seconds, but
     * setTimeout stores its argument as given.
     */
    private int timeout;
    private static final String REQUEST_PARAM_GET_CARD_NUMBER= "CardNumber";
    private static final String RESPONSE_PARAM_GET_CARD_NUMBER = "GetCardByNumberResult";
    private static final String OPERATION_GET_CARD_NUMBER = "GetCardByNumber";
    private static final String SOAP_ACTION_GET_CARD_NUMBER = "http://www.openwaygroup.com/wsint/OWWSInt/GetCardByNumber";

    /**
     * Request element names are paired with the caller's values by array position, not by name.
     * The purchase block below repeats the same first four strings, so both acquiring requests
     * start with the same four elements.
     */
    private static final String REQUEST_PARAM_ACQ_BALANCE_STAN= "STAN";
    private static final String REQUEST_PARAM_BALANCE_TYPE = "BalanceTypes";
    private static final String REQUEST_PARAM_ACQ_BALANCE_CONTRACT_METHODD = "ContractSearchMethod";
    private static final String REQUEST_PARAM_ACQ_BALANCE_CARD = "ContractIdentifier";
    private static final String REQUEST_PARAM_ACQ_BALANCE_CONTRACT_NUMBER = "SourceContractNumber";
    private static final String RESPONSE_PARAM_GET_ACQ_BALANCE = "AcqBalanceInquiryResult";
    private static final String OPERATION_GET_ACQ_BALANCE = "AcqBalanceInquiry";
    private static final String SOAP_ACTION_GET_ACQ_BALANCE = "http://www.openwaygroup.com/wsint/OWWSInt/AcqBalanceInquiry";

    private static final String REQUEST_PARAM_ACQ_PUR_CHASE = "STAN";
    private static final String REQUEST_PARAM_ACQ_PUR_CHASE_CONTRACT_METHODD = "ContractSearchMethod";
    private static final String REQUEST_PARAM_ACQ_PUR_CHASE_CARD = "ContractIdentifier";
    private static final String REQUEST_PARAM_ACQ_PUR_CHASE_CONTRACT_NUMBER = "SourceContractNumber";
    private static final String REQUEST_PARAM_ACQ_PUR_CHASE_AMOUNT = "Amount";
    private static final String REQUEST_PARAM_ACQ_PUR_CHASE_CCY = "Currency";
    private static final String REQUEST_PARAM_ACQ_PUR_CHASE_TRANS_ATTRIBU = "TransactionAttributes";
    private static final String RESPONSE_PARAM_GET_ACQ_PUR_CHASE = "AcqPurchaseResult";
    private static final String OPERATION_GET_ACQ_PUR_CHASE = "AcqPurchase";
    private static final String SOAP_ACTION_GET_ACQ_PUR_CHASE = "http://www.openwaygroup.com/wsint/OWWSInt/AcqPurchase";

    private static final String SERVICE_NAME = "OWWSInt";
    private static final String NAMESPACE = "http://www.openwaygroup.com/wsint";
    /**
     * Builds a new Service and Call for a single request: document style with the SOAP action
     * header sent, the operation named inside the service namespace, a UserInfo header carrying
     * userInfo, and the timeout. Nothing is cached, so values changed through the setters take
     * effect on the next request.
     */
    private Call createAxisCall(String soapAction, String operation) throws ServiceException {
        Service service = new Service();
        Call call = (Call) service.createCall();
        call.setTargetEndpointAddress(this.endpoint);
        call.setUseSOAPAction(true);
        call.setSOAPActionURI(soapAction);
        call.setOperationStyle(Style.DOCUMENT);

        call.setOperation(new QName(NAMESPACE, SERVICE_NAME), operation);
        SOAPHeaderElement soapElent = new SOAPHeaderElement(NAMESPACE, "UserInfo");
        soapElent.setValue(this.userInfo);
        call.addHeader(soapElent);

        call.setTimeout(timeout);
        return call;
    }
    /**
     * Runs one request from start to finish and throws any Axis, parsing or transform failure to
     * the caller. The reply is cast to a Vector whose first entry is the body element. From it,
     * the first element named resParam anywhere in the document is taken, stripped of its
     * namespace and serialized with indentation. reqId only tags the debug log line.
     */
    public String process(String[] request,String soapAction,String operation,String[] reqParam,String resParam,String reqId) throws RemoteException, Exception{
        Call call = this.createAxisCall(soapAction, operation);
        Object responseElements = call.invoke( new SOAPBodyElement[] { makeRequest(request, operation,reqParam) } );
        // Only the first body element of the reply is read; any further ones are ignored.
        SOAPBodyElement result = (SOAPBodyElement)((Vector)responseElements).get(0);
        logger.debug("result-way4soa:"+ reqId+"#"+result.getAsString(), new String[] { REQUEST_PARAM_GET_CARD_NUMBER });
        Document doc =  result.getAsDocument();
        // getElementsByTagName compares against the element's qualified tag name, so resParam must
        // match it as it appears, prefix included.
        NodeList nodeList = doc.getElementsByTagName(resParam);
        //Dump the XML
        TransformerFactory transfac = TransformerFactory.newInstance();
        Transformer trans = transfac.newTransformer();
        trans.setOutputProperty(OutputKeys.METHOD,"xml" );
        trans.setOutputProperty(OutputKeys.INDENT, "yes");
        StringWriter sw = new StringWriter();
        StreamResult streamResult = new StreamResult( sw );
        Node node=nodeList.item(0);
        //remove name space
        renameNamespaceRecursive(node, "");
        // This is the same node renamed in place above, so the transform sees the stripped names.
        DOMSource source = new DOMSource(nodeList.item(0));

        trans.transform(source, streamResult);
        String xmlString = sw.toString();
        return xmlString;
    }

    /**
     * Pairs lstParms[i] with req[i] by position and builds an operation element with one child per
     * name, all in the service namespace. req needs at least lstParms.length entries or an
     * ArrayIndexOutOfBoundsException is thrown; extra entries are ignored. For getCardInfo with
     * req {"X"}, the body is a GetCardByNumber element holding one CardNumber element whose text
     * is X.
     */
    private static SOAPBodyElement makeRequest(String[] req,String operation,String[] lstParms) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(false);

        DocumentBuilder builder = factory.newDocumentBuilder();
        Document doc = builder.newDocument();
        Element root = doc.createElementNS(NAMESPACE, operation);
        for(int i=0;i<lstParms.length;i++){
            Element paramElement = doc.createElementNS(NAMESPACE, lstParms[i]);
            paramElement.setTextContent(req[i]);
            root.appendChild(paramElement);
        }
        return new SOAPBodyElement(root);
    }

    /**
     * lstRequest[0] must be the card number.
     */
    public String getCardInfo(String[] lstRequest, String reqId) throws RemoteException, Exception {
        String[] lstPram = {REQUEST_PARAM_GET_CARD_NUMBER};
        return this.process(lstRequest, SOAP_ACTION_GET_CARD_NUMBER, OPERATION_GET_CARD_NUMBER, lstPram, RESPONSE_PARAM_GET_CARD_NUMBER, reqId);
    }

    /**
     * lstRequest must hold five values in this order: STAN, contract search method, contract
     * identifier, source contract number and balance types.
     */
    public String getAcqBalanceCardInfo(String[] lstRequest, String reqId) throws RemoteException, Exception {
        String[] lstPram = {REQUEST_PARAM_ACQ_BALANCE_STAN,REQUEST_PARAM_ACQ_BALANCE_CONTRACT_METHODD,REQUEST_PARAM_ACQ_BALANCE_CARD,REQUEST_PARAM_ACQ_BALANCE_CONTRACT_NUMBER,REQUEST_PARAM_BALANCE_TYPE};
        return this.process(lstRequest, SOAP_ACTION_GET_ACQ_BALANCE, OPERATION_GET_ACQ_BALANCE, lstPram, RESPONSE_PARAM_GET_ACQ_BALANCE, reqId);
    }

    /**
     * lstRequest must hold seven values in this order: STAN, contract search method, contract
     * identifier, source contract number, amount, currency and transaction attributes.
     */
    public String getAcqPurchase(String[] lstRequest, String reqId) throws RemoteException, Exception {
        String[] lstPram = {REQUEST_PARAM_ACQ_PUR_CHASE,REQUEST_PARAM_ACQ_PUR_CHASE_CONTRACT_METHODD,REQUEST_PARAM_ACQ_PUR_CHASE_CARD,REQUEST_PARAM_ACQ_PUR_CHASE_CONTRACT_NUMBER,REQUEST_PARAM_ACQ_PUR_CHASE_AMOUNT,REQUEST_PARAM_ACQ_PUR_CHASE_CCY,REQUEST_PARAM_ACQ_PUR_CHASE_TRANS_ATTRIBU};
        return this.process(lstRequest, SOAP_ACTION_GET_ACQ_PUR_CHASE, OPERATION_GET_ACQ_PUR_CHASE, lstPram, RESPONSE_PARAM_GET_ACQ_PUR_CHASE, reqId);
    }

    /**
     * Walks the subtree depth first, giving each element node the given namespace URI while
     * keeping its node name. Text and other nodes are visited only for their children. The node
     * must belong to a document, because renameNode is called on its owner.
     */
    public static void  renameNamespaceRecursive(Node node,String namespace){
        Document document = node.getOwnerDocument();

        if (node.getNodeType() == Node.ELEMENT_NODE){
            document.renameNode(node, namespace, node.getNodeName());
        }

        NodeList list = node.getChildNodes();
        for (int i = 0; i < list.getLength(); i++){
            renameNamespaceRecursive(list.item(i), namespace);
        }
    }
    public Way4SOAApiClient(String endpoint, int timeout,String userInfor) {
        this.endpoint = endpoint;
        // The argument is in seconds, so 30 becomes 30000 milliseconds for the Axis call.
        this.timeout = timeout*1000;
        this.userInfo=userInfor;
    }

    public String getEndpoint() {
        return this.endpoint;
    }

    public String getUserInfo() {
        return this.userInfo;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public void setEndpoint(final String endpoint) {
        this.endpoint = endpoint;
    }

    public void setUserInfo(final String userInfo) {
        this.userInfo = userInfo;
    }
    public void setTimeout(final int timeout) {
        this.timeout = timeout;
    }

    /**
     * Two clients are equal when endpoint, user info and timeout all match, and null endpoints or
     * user infos count as equal to each other. canEqual keeps the check symmetric if a subclass
     * narrows it.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof Way4SOAApiClient)) return false;
        final Way4SOAApiClient other = (Way4SOAApiClient) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$endpoint = this.getEndpoint();
        final Object other$endpoint = other.getEndpoint();
        if (this$endpoint == null ? other$endpoint != null : !this$endpoint.equals(other$endpoint)) return false;
        final Object this$userInfo = this.getUserInfo();
        final Object other$userInfo = other.getUserInfo();
        if (this$userInfo == null ? other$userInfo != null : !this$userInfo.equals(other$userInfo)) return false;
        if (this.getTimeout() != other.getTimeout()) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof Way4SOAApiClient;
    }

    /**
     * Folds the three fields with multiplier 59 and uses 43 for a null. With both strings null and
     * timeout 0, the result is ((1*59+43)*59+43)*59+0 = 357599.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $endpoint = this.getEndpoint();
        result = result * PRIME + ($endpoint == null ? 43 : $endpoint.hashCode());
        final Object $userInfo = this.getUserInfo();
        result = result * PRIME + ($userInfo == null ? 43 : $userInfo.hashCode());
        result = result * PRIME + this.getTimeout();
        return result;
    }

    /**
     * Shows the timeout as stored, which is milliseconds after construction.
     */
    public String toString() {
        return "Way4SOAApiClient(endpoint=" + this.getEndpoint() + ", userInfo=" + this.getUserInfo() + ", timeout=" + this.getTimeout() + ")";
    }
}
