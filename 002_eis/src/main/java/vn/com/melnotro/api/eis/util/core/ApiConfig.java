package vn.com.melnotro.api.eis.util.core;

import java.util.Date;

/**
 * Key/value configuration entry tied to an api, with a description and last update time. Nothing
 * is validated or defaulted; every field stays null until set, and the Date is stored and returned
 * as the same object.
 */
public class ApiConfig {

	private String key;
	private String value;
	private Date updateTime;
	private String description;
	private String api;
	/**
	 * @param key
	 *            the key to set
	 */
	public void setKey(final String key) {
		this.key = key;
	}
	/**
	 * @param value
	 *            the value to set
	 */
	public void setValue(final String value) {
		this.value = value;
	}
	/**
	 * @param updateTime the updateTime to set
	 */
	public void setUpdateTime(final Date updateTime) {
		this.updateTime = updateTime;
	}
	/**
	 * @param description the description to set
	 */
	public void setDescription(final String description) {
		this.description = description;
	}
	/**
	 * @param api the api to set
	 */
	public void setApi(final String api) {
		this.api = api;
	}
	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}
	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}
	/**
	 * @return the updateTime
	 */
	public Date getUpdateTime() {
		return updateTime;
	}
	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @return the api
	 */
	public String getApi() {
		return api;
	}
	
}
