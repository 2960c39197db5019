/*
 * Adds a response code and a list of UserMan entries to APIClientResult.
 */
package vn.com.melnotro.api.eis.beans;

import java.util.List;

import lombok.Data;

@Data
public class UserManUM4Result extends APIClientResult {
	private String responseCode;
	private List<UserMan> user;
}
