/*
 * Holds fixed string codes used across the EIS module, grouped into static nested classes so
 * callers write SeabEisConstant.Group.NAME. Every value is a plain String compared as text, so
 * spelling, case and leading zeros must match the other side exactly.
 */
package vn.com.melnotro.api.eis.util;

/**
 * Declared abstract and given no members of its own, so it is never instantiated and only serves
 * as a namespace for the nested groups.
 */
public abstract class SeabEisConstant {

	public static class ErrorConstantsNapas{
		/**
		 * Card result codes are two-character strings, so "05" and "5" are different values under
		 * equals.
		 */
		public static final String CARD_NUMBER_NOT_EXIST = "14";
		public static final String CARD_NUMBER_DONT_HONOR = "05"; // the card number is fail
		public static final String CARD_NUMBER_EXPIRE = "54";
		public static final String CARD_NUMBER_OK = "00"; // the card number is OK
		public static final String CARD_NUMBER_ERROR = "06"; // the card number is fail
		public static final String INVALID_DATE = "80";
		public static final String CARD_NUMBER_LOSS = "41";
		public static final String CARD_NUMBER_INVALID = "01";
		/**
		 * TIME_OUT carries the same value "68" as STATUS.TIMEOUT, so a check against either
		 * constant matches the same incoming code.
		 */
		public static final String TIME_OUT = "68";
		
		public static final String TRIPLE_DES = "CARD_QUERY_API";
		
		public static final String CARD_PRODUCT_S24_SEM = "SEM";
		public static final String CARD_PRODUCT_S24_SES = "SES";
		public static final String CARD_PRODUCT_S24_SSEBM = "SSEBM";
		public static final String CARD_PRODUCT_S24_SSEBS = "SSEBS";
	}
	
	public static class CUSTOMER_INFO {
		public static final String CST_TP_IDV_BASIC = "BASIC";
		public static final String CST_TP_IDV_SUPPER = "SUPPER";
		/**
		 * CST_TP_COM_BASIC is "BASIC+", which differs from CST_TP_IDV_BASIC "BASIC" only by the
		 * plus sign; an exact compare keeps them apart, but a startsWith or contains check would
		 * not.
		 */
		public static final String CST_TP_COM_BASIC = "BASIC+";
		public static final String CST_TP_COM_PROFESSIONAL = "PROFESSIONAL";
	}
	
	public static class CUSTOMER_TYPE {
		public static final String CST_TP_CORP = "CORPORATE";
		public static final String CST_TP_IDV = "INDIVIDUAL";
		
	}
	
	public static class TRANS_INFO {
		public static final String STATUS_FT = "YES";
	}
	
	public static class T24_CONFIG {
		public static final String OFS_ONLINE = "OFS_ONLINE";
		public static final String LOCK = "LOCK";
		public static final String UNLOCK = "UNLOCK";
	}
	
	public static class STATUS {
		public static final String STATUS_OPEN = "OPEN";
		public static final String ACC_CLOSED = "CLOSED";
		public static final String TIMEOUT = "68";
	}
	
	public static class GET_ACC_TYPE {
		public static final String ACC_IDS = "ACC_IDS";
		public static final String ACC_BY_CUST_ID_AND_ACC_ID = "CUST_ID_AND_ACC_ID";
		public static final String ACC_BY_CST_ID = "CUST_ID";
	}

	public static class CHARGE_AMT {
		/**
		 * The square brackets are part of the value itself, so a compare must include them.
		 */
		public static final String Error_NoCharge = "[FEE009]";
		public static final String NO_FEE_CARDTRANS ="FEECARD001";
	}
	
	public static class ASSET_SHARE {
		public static final String PARTNER_NOT_REG = "114";
	}
	
	public static class WALLET_ERR {
		public static final String WALLET_NOT_REG = "ERR-WL001";
	}
	
	public static class APPROVE_METHOD {
		public static final String SOFTOTP = "SOFTOTP";
	}
}
