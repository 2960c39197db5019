/*
 * Adds nothing to ReceiptResult; it only gives that shape its own type name.
 */
package vn.com.melnotro.api.eis.pru.beans;

public class BillingPruReceiptRes extends ReceiptResult {
}
