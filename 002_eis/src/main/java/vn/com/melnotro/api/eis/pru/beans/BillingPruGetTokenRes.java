/*
 * Holds the JSON body of a token response. Keys that are not declared are skipped, and keys that
 * cannot be Java names are mapped onto underscore fields.
 */
package vn.com.melnotro.api.eis.pru.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
@EqualsAndHashCode(callSuper = false)
@JsonIgnoreProperties(ignoreUnknown=true)
public class BillingPruGetTokenRes extends APIClientResult {
	
	private String access_token;
	private String expires_in;
	private String refresh_expires_in;
	private String refresh_token;
	private String token_type;
	private String id_token;
	/**
	 * Jackson reads the JSON key not-before-policy into this field, since a hyphen cannot appear
	 * in a Java field name.
	 */
	@JsonProperty("not-before-policy")
	private String not_before_policy;
	private String session_state;
	/**
	 * The JSON key error lands in error_msg rather than a field named error.
	 */
	@JsonProperty("error")
	private String error_msg;

	
	
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
	public void setExpires_in(String expires_in) {
		this.expires_in = expires_in;
	}
	public void setRefresh_expires_in(String refresh_expires_in) {
		this.refresh_expires_in = refresh_expires_in;
	}
	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}
	public void setToken_type(String token_type) {
		this.token_type = token_type;
	}
	public void setId_token(String id_token) {
		this.id_token = id_token;
	}
	/**
	 * Repeats the field's mapping on the setter, so deserialization through this setter uses the
	 * same key.
	 */
	@JsonProperty("not-before-policy")
	public void setNot_before_policy(String not_before_policy) {
		this.not_before_policy = not_before_policy;
	}
	public void setSession_state(String session_state) {
		this.session_state = session_state;
	}

	@JsonProperty("error")
	public void setError_msg(String error_msg) {
		this.error_msg = error_msg;
	}
	
	
	
	

}
