package vn.com.melnotro.api.eis.util.core;

import java.util.Date;

/**
 * Plain bean for one config activity entry; no field is validated or defaulted.
 */
public class ApiConfigActivity {

	private String id;
	private String api;
	private String paramValue;
	private String param;
	private String node;
	private String state;
	private String note;
	private String error;
	private Date createTime;
	private String paramType;
	
	
	/**
	 * Joins param, paramValue, node, paramType and createTime with '#', in that order; id, api,
	 * state, note and error are left out. A null field prints as "null", and createTime uses
	 * Date.toString, e.g. "p#v#node1#t#" followed by the date text.
	 */
	@Override
	public String toString(){
		final StringBuilder sb = new StringBuilder();
		sb.append(param).append("#").append(paramValue).append("#").append(node).append("#").append(paramType).append("#").append(createTime);
		return sb.toString();
	}
	
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return the api
	 */
	public String getApi() {
		return api;
	}
	/**
	 * @return the paramValue
	 */
	public String getParamValue() {
		return paramValue;
	}
	/**
	 * @return the param
	 */
	public String getParam() {
		return param;
	}
	/**
	 * @return the node
	 */
	public String getNode() {
		return node;
	}
	/**
	 * @return the state
	 */
	public String getState() {
		return state;
	}
	/**
	 * @return the note
	 */
	public String getNote() {
		return note;
	}
	/**
	 * @return the error
	 */
	public String getError() {
		return error;
	}
	/**
	 * @return the createTime
	 */
	public Date getCreateTime() {
		return createTime;
	}
	/**
	 * @return the paramType
	 */
	public String getParamType() {
		return paramType;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(final String id) {
		this.id = id;
	}
	/**
	 * @param api the api to set
	 */
	public void setApi(final String api) {
		this.api = api;
	}
	/**
	 * @param paramValue the paramValue to set
	 */
	public void setParamValue(final String paramValue) {
		this.paramValue = paramValue;
	}
	/**
	 * @param param the param to set
	 */
	public void setParam(final String param) {
		this.param = param;
	}
	/**
	 * @param node the node to set
	 */
	public void setNode(final String node) {
		this.node = node;
	}
	/**
	 * @param state the state to set
	 */
	public void setState(final String state) {
		this.state = state;
	}
	/**
	 * @param note the note to set
	 */
	public void setNote(final String note) {
		this.note = note;
	}
	/**
	 * @param error the error to set
	 */
	public void setError(final String error) {
		this.error = error;
	}
	/**
	 * @param createTime the createTime to set
	 */
	public void setCreateTime(final Date createTime) {
		this.createTime = createTime;
	}
	/**
	 * @param paramType the paramType to set
	 */
	public void setParamType(final String paramType) {
		this.paramType = paramType;
	}
	
	
	
	
}
