package melnotro.ms.utility.model;

import java.util.HashMap;

/**
 * Body of a request or response: "enquiry" holds the fields, "status" the outcome.
 */
public class ApiBody extends HashMap<String, Object> {
	private static final long serialVersionUID = 1L;
}
