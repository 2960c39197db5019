package vn.com.melnotro.api.eis.util.core;

import java.util.Date;

import org.springframework.util.StringUtils;

import melnotro.ms.client.common.APIMsgUtils;
import melnotro.ms.client.common.Header;

/**
 * Holds one API request with its routing, timing and header data. command may carry an
 * authentication type after '#', which getCommand and getAuthenType split out. priority and
 * timeout default to 0.
 */
public class ApiRequestBean {

	private String api;
	private String reqId;
	private int priority;
	private Date receiveTime;
	private String requestMsg;
	private String requestNode;
	private String requestAPI;
	private String status;
	private String authenType;
	private String clientIp;
	private String command;
	private int timeout;

	private Date _start_process_time;
	private Header _header;
	private String _header_str;
	private String _reason;

	private String bodyReq;

	/**
	 * Parses _header_str on the first call and caches the result. A later change to _header_str is
	 * not seen unless _header is first reset with set_header(null).
	 */
	public Header get_header() {
		if (_header == null) {
			final APIMsgUtils msgUtils = new APIMsgUtils();
			_header = (Header) msgUtils.fromXml(_header_str);
		}
		return _header;
	}

	/**
	 * @return the command without the part after '#'
	 */
	public String getCommand() {
		// Splits at the first '#': "TRANSFER#SOFTOTP" gives "TRANSFER", and "A#B#C" gives "A".
		// Without a '#', or when null, the raw value is returned.
		if ((command != null) && command.contains("#")) {
			return command.substring(0, command.indexOf("#"));
		}
		return command;
	}

	/**
	 * @return the authenType, or else the part of the command after '#'
	 */
	public String getAuthenType() {
		// A non-empty authenType set directly takes precedence over the command suffix;
		// StringUtils.isEmpty treats null and "" alike.
		if (!StringUtils.isEmpty(authenType)) {
			return authenType;
		}
		// Returns everything after the first '#': "TRANSFER#SOFTOTP" gives "SOFTOTP", "A#B#C"
		// gives "B#C", and "A#" gives "". This method never returns null.
		if ((command != null) && command.contains("#")) {
			return command.substring(command.indexOf("#") + 1);
		}
		return "";
	}

	/**
	 * @param api
	 *            the api to set
	 */
	public void setApi(final String api) {
		this.api = api;
	}

	/**
	 * @param reqId
	 *            the reqId to set
	 */
	public void setReqId(final String reqId) {
		this.reqId = reqId;
	}

	/**
	 * @param priority
	 *            the priority to set
	 */
	public void setPriority(final int priority) {
		this.priority = priority;
	}

	/**
	 * @param receiveTime
	 *            the receiveTime to set
	 */
	public void setReceiveTime(final Date receiveTime) {
		this.receiveTime = receiveTime;
	}

	/**
	 * @param requestMsg
	 *            the requestMsg to set
	 */
	public void setRequestMsg(final String requestMsg) {
		this.requestMsg = requestMsg;
	}

	/**
	 * @param requestNode
	 *            the requestNode to set
	 */
	public void setRequestNode(final String requestNode) {
		this.requestNode = requestNode;
	}

	/**
	 * @param requestAPI
	 *            the requestAPI to set
	 */
	public void setRequestAPI(final String requestAPI) {
		this.requestAPI = requestAPI;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(final String status) {
		this.status = status;
	}

	/**
	 * @param authenType
	 *            the authenType to set
	 */
	public void setAuthenType(final String authenType) {
		this.authenType = authenType;
	}

	/**
	 * @param clientIp
	 *            the clientIp to set
	 */
	public void setClientIp(final String clientIp) {
		this.clientIp = clientIp;
	}

	/**
	 * @param command
	 *            the command to set
	 */
	public void setCommand(final String command) {
		// The raw value is kept as given; the split happens only on read.
		this.command = command;
	}

	/**
	 * @param timeout
	 *            the timeout to set
	 */
	public void setTimeout(final int timeout) {
		this.timeout = timeout;
	}

	/**
	 * @param _start_process_time
	 *            the _start_process_time to set
	 */
	public void set_start_process_time(final Date _start_process_time) {
		this._start_process_time = _start_process_time;
	}

	/**
	 * @param _header
	 *            the _header to set
	 */
	public void set_header(final Header _header) {
		this._header = _header;
	}

	/**
	 * @param _header_str
	 *            the _header_str to set
	 */
	public void set_header_str(final String _header_str) {
		this._header_str = _header_str;
	}

	/**
	 * @param _reason
	 *            the _reason to set
	 */
	public void set_reason(final String _reason) {
		this._reason = _reason;
	}

	/**
	 * @param string
	 *            the bodyReq to set
	 */
	public void setBodyReq(final String string) {
		bodyReq = string;
	}

	/**
	 * @return the api
	 */
	public String getApi() {
		return api;
	}

	/**
	 * @return the reqId
	 */
	public String getReqId() {
		return reqId;
	}

	/**
	 * @return the priority
	 */
	public int getPriority() {
		return priority;
	}

	/**
	 * @return the receiveTime
	 */
	public Date getReceiveTime() {
		return receiveTime;
	}

	/**
	 * @return the requestMsg
	 */
	public String getRequestMsg() {
		return requestMsg;
	}

	/**
	 * @return the requestNode
	 */
	public String getRequestNode() {
		return requestNode;
	}

	/**
	 * @return the requestAPI
	 */
	public String getRequestAPI() {
		return requestAPI;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @return the clientIp
	 */
	public String getClientIp() {
		return clientIp;
	}

	/**
	 * @return the timeout
	 */
	public int getTimeout() {
		return timeout;
	}

	/**
	 * @return the _start_process_time
	 */
	public Date get_start_process_time() {
		return _start_process_time;
	}

	/**
	 * @return the _header_str
	 */
	public String get_header_str() {
		return _header_str;
	}

	/**
	 * @return the _reason
	 */
	public String get_reason() {
		return _reason;
	}

	/**
	 * @return the bodyReq
	 */
	public String getBodyReq() {
		return bodyReq;
	}

}
