/*
 * Same shape as OnepayInquiryRes; it adds no fields or behavior of its own.
 */
package vn.com.melnotro.api.eis.onepay.beans;

public class OnepayTransactionRes extends OnepayInquiryRes {
}
