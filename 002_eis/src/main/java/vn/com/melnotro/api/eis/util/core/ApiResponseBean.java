package vn.com.melnotro.api.eis.util.core;

/**
 * The response of a stored request, as IAPIDaoManager's request store names it.
 */
public class ApiResponseBean {
}
