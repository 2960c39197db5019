/*
 * Extends APIClientResult with status, FT id, error fields and a flag that defaults to false.
 */
package vn.com.melnotro.api.eis.t24.beans;

import lombok.Data;
import vn.com.melnotro.api.eis.beans.APIClientResult;

@Data
public class SeabApiCheckFTInliveResult extends APIClientResult{
	private String status;
	private String ftID;
	private String errorId;
	private String errorDetail;
	/**
	 * Lombok names this flag's accessors isInLive() and setInLive().
	 */
	private boolean isInLive = false;
}
