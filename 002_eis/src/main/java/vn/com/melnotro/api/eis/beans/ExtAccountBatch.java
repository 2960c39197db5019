/*
 * Result bean holding a list of Child entries, which starts null.
 */
package vn.com.melnotro.api.eis.beans;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ExtAccountBatch extends APIClientResult {
	private List<Child> child;

}
