/*
 * Result bean whose BenInfo list starts empty rather than null, so callers can iterate it or add
 * to it at once.
 */
package vn.com.melnotro.api.eis.beans;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * get list result
 */
@Data
public class GetBenListResult extends APIClientResult {
	private List<BenInfo> listBenInfo = new ArrayList<BenInfo>();
}
