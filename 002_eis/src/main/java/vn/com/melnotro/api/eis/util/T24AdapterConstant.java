/*
 * Defines zero-based slot numbers that name the values in a series of fixed layouts, one nested
 * class per layout, plus a few dotted String labels and one shared String literal. Within each int
 * group the numbers start at 0 and run upward without gaps, so the largest value plus one is the
 * length a layout needs before its last name can be read. In every group except FT_INIT_BATCH,
 * each number is used by exactly one name. There are no methods and no mutable state. Every member
 * is a static final compile-time constant, so Java copies the values into the classes that use
 * them, and renumbering a slot takes effect only after those classes are recompiled.
 */
package vn.com.melnotro.api.eis.util;

/**
 * Holds nothing but public static nested classes, so it serves only as a namespace. Values are
 * reached as T24AdapterConstant.GROUP.NAME, and nothing here needs an instance.
 */
public abstract class T24AdapterConstant {

	/**
	 * Has twelve slots, 0 to 11, with the error id and its description in the last two. A layout
	 * read with this class needs twelve values for ERR_DESC to exist.
	 */
	public static class PARTNER_INFO {
		public static final int PARTNER_ID = 0;
		public static final int PARTNER_NAME = 1;
		public static final int REG_DT = 2;
		public static final int STATUS = 3;
		public static final int CUST_ID = 4;
		public static final int EPAY_TP = 5;
		public static final int EPAY_STATUS = 6;
		public static final int TRANS_LIMIT = 7;
		public static final int PARTNER_ACC = 8;
		public static final int CCY = 9;
		public static final int ERR_ID = 10;
		public static final int ERR_DESC = 11;
	}
	
	/**
	 * Has twenty-two slots, 0 to 21. The debit account and currency sit at 2 and 3, and the credit
	 * account and currency at 4 and 5. The four amounts are grouped later, at 12 to 15, and the
	 * error pair closes the layout at 20 and 21.
	 */
	public static class TRACE_INFO {
		public static final int FT_ID = 0;
		public static final int TRANS_TYPE = 1;
		public static final int DEBIT_ACC = 2;
		public static final int DEBIT_CCY = 3;
		public static final int CREDIT_ACC = 4;
		public static final int CREDIT_CCY = 5;
		public static final int PROCESS_DT = 6;
		public static final int TRANS_DESC = 7;
		public static final int ATM_TERM = 8;
		public static final int TRACE_ID = 9;
		public static final int CHANNEL = 10;
		public static final int SUB_CHANNEL = 11;
		public static final int LOC_AMT_DEBIT = 12;
		public static final int LOC_AMT_CREDIT = 13;
		public static final int CHARGE_AMT = 14;
		public static final int TRANS_AMT = 15;
		public static final int COMPANY_CODE = 16;
		public static final int DEBIT_CUST_ID = 17;
		public static final int CREDIT_CUST_ID = 18;
		public static final int SEAB_PAY_DETAILS = 19;
		public static final int ERR_ID = 20;
		public static final int ERR_DESC = 21;
	}
	
	/**
	 * Has twenty-six slots, 0 to 25. The error pair is not last here: ERR_ID is 23 and ERR_DESC is
	 * 24, and SUBSIDIARY_ACCOUNT follows at 25. ACC_LIST_1 further down shares most of these names
	 * at different numbers. For example, 23 is ERR_ID here but CONTRIBUTION_TYPE there, so the
	 * class has to match the layout actually being read.
	 */
	public static class ACC_LIST_NEW {
		public static final int CUSTOMER_ID = 0;
		public static final int ACC_ID = 1;
		public static final int ALT_ID = 2;
		public static final int SHORT_NM = 3;
		public static final int SHORT_TITLE = 4;
		public static final int PRODUCT_NM = 5;
		public static final int CCY = 6;
		public static final int CLEAR_BAL = 7;
		public static final int AVAIL_BAL = 8;
		public static final int CATEGORY = 9;
		public static final int CST_TYPE = 10;
		public static final int COMPANY = 11;
		public static final int TOTAL_INTEREST = 12;
		public static final int MATURITY_DT = 13;
		public static final int CHANNEL = 14;
		public static final int SUB_CHANNEL = 15;
		public static final int PRODUCT_CODE = 16;
		public static final int COMP_NAME_VI = 17;
		public static final int COMP_NAME_GB = 18;
		public static final int ACCOUNT_TYPE = 19;
		public static final int FACE_VALUE = 20;
		public static final int OPENING_DATE = 21;
		public static final int CONTRIBUTION_TYPE = 22;
		public static final int ERR_ID = 23;
		public static final int ERR_DESC = 24;
		/**
		 * This slot comes after the error pair. Another slot appended to this layout would take
		 * 26, and ERR_ID and ERR_DESC would keep 23 and 24.
		 */
		public static final int SUBSIDIARY_ACCOUNT = 25;
    };
    
    /**
     * Has twenty-six slots, 0 to 25. Slots 0 to 8 match ACC_LIST_NEW name for name, except that
     * slot 3 is called SHORT_NAME here and SHORT_NM there. The two layouts part at 9, which is
     * AVAIL_AMT here and CATEGORY there. The error pair sits at 20 and 21, and four limit and
     * status slots follow it at 22 to 25.
     */
    public static class ACC_CURRENT {
    	public static final int CUSTOMER_ID = 0;
    	public static final int ACC_ID = 1;
    	public static final int ALT_ID = 2;
    	public static final int SHORT_NAME = 3;
		public static final int SHORT_TITLE = 4;
		public static final int PRODUCT_NM = 5;
		public static final int CCY = 6;
		public static final int CLEAR_BAL = 7;
		public static final int AVAIL_BAL = 8;
		public static final int AVAIL_AMT = 9;
		public static final int MIN_BAL = 10;
		public static final int LOCK_AMT = 11;
		public static final int INTEREST = 12;
		public static final int TOTAL_INTEREST = 13;
		public static final int CATEGORY = 14;
		public static final int PRODUCT_CODE = 15;
		public static final int COMPANY = 16;
		public static final int COMP_NAME_VI = 17;
		public static final int COMP_NAME_GB = 18;
		public static final int ACCOUNT_TYPE = 19;
		public static final int ERR_ID = 20;
		public static final int ERR_DESC = 21;
		public static final int OVER_DUEDATE = 22;
		public static final int BLOCK = 23;
		public static final int APPROVED_LIMIT = 24;
		public static final int REMAINING_LIMIT = 25;
    }
    
    /**
     * Has twenty-seven slots, 0 to 26, with no CUSTOMER_ID, so ACC_ID starts at 0. As a result,
     * every name from ACC_ID through CLEAR_BAL is one lower than in ACC_CURRENT: ACC_ID is 0
     * against 1, and CCY is 5 against 6. The error pair is last, at 25 and 26.
     */
    public static class ACC_DEPOSIT {
    	public static final int ACC_ID = 0;
    	public static final int ALT_ID = 1;
    	public static final int SHORT_NAME = 2;
    	public static final int SHORT_TITLE = 3;
		public static final int PRODUCT_NM = 4;
		public static final int CCY = 5;
		public static final int CLEAR_BAL = 6;
		public static final int CATEGORY = 7;
		public static final int INTEREST = 8;
		public static final int TOTAL_INTEREST = 9;
		public static final int VAL_DATE = 10;
		public static final int LOC_TERM = 11;
		public static final int TOTAL_REPAY_AMT = 12;
		public static final int MATURI_DATE = 13;
		public static final int INTEREST_FREQ = 14;
		public static final int CHANNEL = 15;
		public static final int SUB_CHANNEL = 16;
		public static final int PRODUCT_CODE = 17;
		public static final int COMPANY = 18;
		public static final int COMP_NAME_VI = 19;
		public static final int COMP_NAME_GB = 20;
		public static final int ACCOUNT_TYPE = 21;
		public static final int CONTRIBUTION_TYPE = 22;
		public static final int INTEREST_LIQACCT =23;
		public static final int MATURITY_INSTR =24;
		public static final int ERR_ID =25;
		public static final int ERR_DESC=26;
    };
    
    /**
     * Has twelve slots, 0 to 11, with the error pair last. AVAIL_BAL is 5 here, while it is 8 in
     * ACC_LIST_NEW and ACC_CURRENT, so balance lookups depend on which class is used.
     */
    public static class T24_ACCOUNT {
    	public static final int CUST_ID = 0;
		public static final int ACC_ID = 1;
		public static final int ACC_TITLE = 2;
		public static final int CATEGORY = 3;
		public static final int CCY = 4;
		public static final int AVAIL_BAL = 5;
		public static final int ALT_ACC = 6;
		public static final int COMPANY_CODE = 7;
		public static final int OPEN_DAY = 8;
		public static final int ACC_STATUS = 9;
		public static final int ERR_ID = 10;
		public static final int ERR_DESC = 11;
    };
    /**
     * Has nine slots, 0 to 8. The customer id and payment date are at 0 and 1, the amounts at 2 to
     * 6, and the error pair at 7 and 8.
     */
    public static class CONTRACT_BALANCE {
    	public static final int CUST_ID = 0;
		public static final int PAYT_DATE = 1;
		public static final int TOTAL_PAYMENT = 2;
		public static final int PRINCIPAL = 3;
		public static final int INTEREST = 4;
		public static final int CHAGRES = 5;
		public static final int OS_BALANCE = 6;
		public static final int ERR_ID = 7;
		public static final int ERR_DESC = 8;
    }
	
    /**
     * Has twenty-seven slots, 0 to 26. The debit side has account, amount and currency at 2 to 4,
     * while the credit side has only account and currency, at 5 and 6. The error pair is last,
     * named ERROR_ID and ERROR_DETAIL rather than the ERR_ID and ERR_DESC used by the groups
     * above.
     */
    public static class FT_DETAIL {
    	public static final int FT_ID = 0;
    	public static final int TRANSACTION_TYPE = 1;
    	public static final int DEBIT_ACCT_NO = 2;
    	public static final int DEBIT_AMOUNT =3;
    	public static final int DEBIT_CURRENCY = 4;
    	public static final int CREDIT_ACCT_NO= 5;
    	public static final int CREDIT_CURRENCY = 6;
    	public static final int COMMISSION_CODE = 7;
    	public static final int COMMISSION_TYPE = 8;
    	public static final int COMMISSION_AMT = 9;
    	public static final int ORDERING_CUST = 10;
    	public static final int BEN_ACCT_NO = 11;
    	public static final int FT_BEN_ACCT_NO = 12;
    	public static final int SEAB_BEN_CUS = 13;
    	public static final int BC_BANK_SORT_CODE = 14;
    	public static final int BANKS_CODE_ID = 15;
    	public static final int RECEIVED_ADDR = 16;
    	public static final int RECEIVING_ADDR = 17;
    	public static final int PROVINCE = 18;
    	public static final int BRANCH_ID = 19;
    	public static final int USERNAME_SEANET = 20;
    	public static final int CREDIT_COMP_CODE = 21;
    	public static final int DEBIT_COMP_CODE = 22;
    	public static final int SEAB_PAY_DETAIL = 23;
    	public static final int SEAB_TOKEN_KEY = 24;
    	public static final int ERROR_ID = 25;
    	public static final int ERROR_DETAIL = 26;
    }
    
    /**
     * Has eight slots, 0 to 7. Charge type, amount, code and method come first, at 0 to 3, and the
     * error pair is last, at 6 and 7.
     */
    public static class CHARGE_INFO {
    	public static final int CHARGE_TYPE = 0;
    	public static final int CHARGE_AMT = 1;
    	public static final int CHARGE_CODE = 2;
    	public static final int CHARGE_METHOD = 3;
    	public static final int SB_COM1 = 4;
    	public static final int SB_COM2 = 5;
    	public static final int ERROR_ID = 6;
    	public static final int ERROR_DETAIL = 7;
    }
    
    /**
     * Has seven slots, 0 to 6, and, unlike the groups above, no error slots at all. BEN_BANK_ID is
     * the last slot here, at 6.
     */
    public static class BANK_INFO {
    	public static final int BEN_ACCT_TYPE = 0;
    	public static final int BEN_BANKS_CODE = 1;
    	public static final int BEN_BANK_ROUTING_ID = 2;
    	public static final int BEN_BANK_NAME = 3;
    	public static final int BEN_BANK_CITY = 4;
    	public static final int BANK_MNEMONIC = 5;
    	public static final int BEN_BANK_ID = 6;
    }
    
    /**
     * Has six slots, 0 to 5, with STATUS first and no error pair. BEN_BANK_ID is 3 here but 6 in
     * BANK_INFO, so the two classes are not interchangeable.
     */
    public static class CARD_INFO {
    	public static final int STATUS = 0;
    	public static final int CARD_NO = 1;
    	public static final int BIN_NO = 2;
    	public static final int BEN_BANK_ID = 3;
    	public static final int BANK_CODE = 4;
    	public static final int BANK_NAME = 5;
    }
   
    /**
     * Has twelve slots, 0 to 11. Customer fields take 0 to 2, account fields 3 to 9, and the error
     * pair 10 and 11.
     */
    public static class CUST_ACCOUNT_INFO {
    	public static final int CUSTOMER_ID = 0;
    	public static final int CUSTOMER_TYPE = 1;
    	public static final int SHORT_NAME = 2;
    	public static final int ACCOUNT_ID = 3;
    	public static final int ALT_ACC_ID = 4;
    	public static final int ACCOUNT_TYPE = 5;
    	public static final int SHORT_TITLE = 6;
    	public static final int CURRENCY = 7;
    	public static final int COMPANY = 8;
    	public static final int CATEGORY = 9;
    	public static final int ERROR_ID = 10;
    	public static final int ERROR_DETAIL = 11;
	}
    
    /**
     * Has seven slots, 0 to 6. CUSTOMER_ID, CUSTOMER_TYPE and SHORT_NAME hold the same numbers, 0
     * to 2, as in CUST_ACCOUNT_INFO. Slot 3 holds CURRENT_ACCOUNT, and the error pair sits at 5
     * and 6.
     */
    public static class CUSTOMER_INFO {
    	public static final int CUSTOMER_ID = 0;
    	public static final int CUSTOMER_TYPE = 1;
    	public static final int SHORT_NAME = 2;
    	public static final int CURRENT_ACCOUNT = 3;
    	public static final int COMPANY = 4;
    	public static final int ERROR_ID = 5;
    	public static final int ERROR_DETAIL = 6;
	}
    
    /**
     * Has fifty-nine slots, 0 to 58. The first three match CUSTOMER_INFO. The error pair sits in
     * the middle, at 25 and 26, and thirty-two more slots follow it, from PROVINCE at 27 to
     * ADDITION_VALUE at 58.
     */
    public static class CUSTOMER_IDV_INFO {
    	public static final int CUSTOMER_ID = 0;
		public static final int CUSTOMER_TYPE = 1;
		public static final int SHORT_NAME = 2;
		public static final int DATE_OF_BIRTH = 3;
		public static final int NATIONALITY = 4;
		public static final int GENDER = 5;
		public static final int LEGAL_DOC_NAME = 6;
		public static final int LEGAL_ID = 7;
		public static final int LEGAL_ISS_DATE = 8;
		public static final int LEGAL_ISS_AUTH = 9;
		public static final int PERMANENT_ADDRESS = 10;
		public static final int CURRENT_ADDRESS = 11;
		public static final int PHONE = 12;
		public static final int SMS = 13;
		public static final int EMAIL = 14;
		public static final int TAX_ID = 15;
		public static final int EMPLOYMENT_STATUS = 16;
		public static final int SUB_INDUSTRY = 17;
		public static final int OCCUPATION = 18;
		public static final int SALARY = 19;
		public static final int MARITAL_STATUS = 20;
		public static final int RESIDENCE = 21;
		public static final int SECTOR = 22;
		public static final int CUST_CLASS = 23;
		public static final int CUSTOMER_STATUS = 24;
		public static final int ERROR_ID = 25;
		public static final int ERROR_DETAIL = 26;
		/**
		 * From here to 58, every slot follows the error pair. A new slot belongs at 59: inserting
		 * one before 25 would shift ERROR_ID, ERROR_DETAIL and everything after them up by one.
		 */
		public static final int PROVINCE = 27;
		public static final int SEAB_DISTRICT1 = 28;
		public static final int SMS2 = 29;
		public static final int ACC_OFFICER = 30;
		public static final int TITLE = 31;
		public static final int SEAB_POB = 32;
		public static final int SEAB_PURPOSE = 33;
		public static final int SEAB_REG_STATUS = 34;
		public static final int PASS_PLACE_ISS = 35;
		public static final int PASS_EXP_DATE = 36;
		public static final int PASS_ISS_DATE = 37;
		public static final int EMPLOYERS_NAME = 38;
		public static final int EMPLOYERS_ADD = 39;
		public static final int INDUSTRY_GROUP = 40;
		public static final int INDUSTRY = 41;
		public static final int INDUSTRY_CLASS = 42;
		public static final int SEAB_OWNER_BEN = 43;
		public static final int SEAB_OWN_CUST = 44;
		public static final int NO_OF_DEPENDENTS = 45;
		public static final int QUESTION = 46;
		public static final int ANSWER = 47;
		public static final int COUNTRY = 48;
		public static final int LEGAL_HOLDER_NAME = 49;
		public static final int LEGAL_EXP_DATE = 50;
		public static final int ADDRESS = 51;
		public static final int ADDR_LOCATION = 52;
		public static final int FAX_1 = 53;
		public static final int LOYALTY = 54;
		public static final int RELATION_CODE = 55;
		public static final int REL_CUSTOMER = 56;
		public static final int ADDITION_CODE = 57;
		public static final int ADDITION_VALUE = 58;
	}

    /**
     * Has fifty-two slots, 0 to 51. CUSTOMER_ID and CUSTOMER_TYPE hold 0 and 1 as in
     * CUSTOMER_IDV_INFO, but NAME_2 and NAME_1 take 2 and 3. That pushes SHORT_NAME to 4, against
     * 2 in the individual layout. The error pair is at 22 and 23, and twenty-eight slots follow
     * it, up to LEGAL_EXP_DATE at 51.
     */
    public static class CUSTOMER_CORP_INFO {
    	public static final int CUSTOMER_ID = 0;
		public static final int CUSTOMER_TYPE = 1;
		public static final int NAME_2 = 2;
		public static final int NAME_1 = 3;
		public static final int SHORT_NAME = 4;
		public static final int ADDRESS = 5;
		public static final int LEGAL_ID = 6;
		public static final int LEGAL_ISS_DATE = 7;
		public static final int LEGAL_ISS_AUTH = 8;
		public static final int PHONE = 9;
		public static final int FAX = 10;
		public static final int EMAIL = 11;
		public static final int TAX_ID = 12;
		public static final int SUB_INDUSTRY = 13;
		public static final int SEAB_CU_SEGMENT = 14;
		public static final int TOTAL_ASSET = 15;
		public static final int NO_OF_EMPLOYEES = 16;
		public static final int TURNOVER = 17;
		public static final int EQUITY = 18;
		public static final int SECTOR = 19;
		public static final int CUST_CLASS = 20;
		public static final int CUSTOMER_STATUS = 21;
		public static final int ERROR_ID = 22;
		public static final int ERROR_DETAIL = 23;
		public static final int BIRTH_INCORP_DATE = 24;
		public static final int SEAB_REG_STATUS = 25;
		public static final int ESTABLISH_LOCATION = 26;
		public static final int OPERATION_COUNTRY = 27;
		public static final int AFFILIATED_BUSINESS = 28;
		public static final int QUESTION = 29;
		public static final int ANSWER = 30;
		public static final int PRIORITY = 31;
		public static final int SMS_1 = 32;
		public static final int STREET = 33;
		public static final int SEAB_DISTRICT1 = 34;
		public static final int PROVINCE = 35;
		public static final int RESIDENCE = 36;
		public static final int INDUSTRY = 37;
		public static final int GEN_DIRECTOR = 38;
		public static final int GEN_DIRECTOR_ID = 39;
		public static final int GEN_DIRECTOR_ID_DATE = 40;
		public static final int GEN_DIRECTOR_ID_PLACE = 41;
		public static final int CHF_ACCTN_NAME = 42;
		public static final int CHF_ACCTN_ID = 43;
		public static final int CHF_ACCTN_ID_DATE = 44;
		public static final int CHF_ACCTN_ID_PLACE = 45;
		public static final int AUTHORIZED_REP = 46;
		public static final int AUTH_REP_ID = 47;
		public static final int AUTH_REP_ID_DATE = 48;
		public static final int AUTH_REP_ID_PLACE = 49;
		public static final int LEGAL_DOC_NAME = 50;
		public static final int LEGAL_EXP_DATE = 51;
	}
    
    /**
     * Has thirty-seven slots, 0 to 36. The error pair is at 20 and 21, and fifteen slots follow
     * it, 22 to 36.
     */
    public static class CONTRACT_INFO {
    	public static final int CUSTOMER_ID = 0;
    	public static final int SHORT_NAME = 1;
    	public static final int CONTRACT_ID = 2;
    	public static final int PRODUCT_ID = 3;
    	public static final int PRODUCT_NAME = 4;
    	public static final int PRODUCT_NAME_EN = 5;
    	public static final int CREDIT_TYPE = 6;
    	public static final int VALUE_DATE = 7;
    	public static final int MATURITY_DATE = 8;
    	public static final int CCY = 9;
    	public static final int PRINCIPAL_AMT = 10;
    	public static final int PRINCIPAL_BAL = 11;
    	public static final int TERM = 12;
    	public static final int CREDIT_STATUS = 13;
    	public static final int PARTNER = 14;
    	public static final int COMPANY = 15;
    	public static final int INTEREST = 16;
    	public static final int CONTRACT_REF = 17;
    	public static final int CAMPAIGN_ID = 18;
    	public static final int CLASSIFICATION = 19;
    	public static final int ERROR_ID = 20;
    	public static final int ERROR_DETAIL = 21;
    	public static final int COL = 22;
    	/**
    	 * This MD is an int slot number, 23, inside CONTRACT_INFO. It is unrelated to the nested
    	 * class MD further down, and qualified references keep the two apart.
    	 */
    	public static final int MD = 23;
    	public static final int MD_VALUE = 24;
    	public static final int APP_ID = 25;
    	public static final int PHONGTOA = 26;
    	public static final int INTEREST_AMT = 27;
    	public static final int TK_ONLINE = 28;
    	public static final int LIMIT_REF = 29;
    	public static final int CHANNEL = 30;
    	public static final int COMPANY_CODE = 31;
    	public static final int PRIN_LIQ_ACCT = 32;
    	public static final int LAIQUAHAN = 33;
    	public static final int GOCQUAHAN = 34;
    	public static final int LAIPHATQUAHAN = 35;
    	public static final int TONGTIENQUAHAN = 36;
	}
    
    /**
     * Has five slots, 0 to 4: an id, two product names, then the error pair.
     */
    public static class LOAN_PRODUCT_INFO {
    	public static final int ID = 0;
    	public static final int PRODUCT_NAME_VI = 1;
    	public static final int PRODUCT_NAME_EN = 2;
    	public static final int ERROR_ID = 3;
    	public static final int ERROR_DETAIL = 4;
	}
    
    /**
     * Has twenty-three slots, 0 to 22. Identity and contact fields come first, then service,
     * account and status fields, with the error pair last at 21 and 22.
     */
    public static class CUST_USER_INFO {    	
    	public static final int CUSTOMER_ID = 0;
    	public static final int NAME = 1;
    	public static final int EMAIL = 2;
    	public static final int PHONE = 3;
    	public static final int CUSTOMER_TYPE = 4;
    	public static final int CUST_FUNC = 5;
    	public static final int COMPANY = 6;
    	public static final int TRUST_TYPE = 7;
    	public static final int LANGUAGE = 8;
    	public static final int PACKAGE= 9;
    	public static final int START_DATE = 10;
    	public static final int END_DATE = 11;
    	public static final int TOKEN_ID = 12;
    	public static final int USER_LOCK = 13;
    	public static final int MAIN_ACCOUNT = 14;
    	public static final int PASSWORD_DATE = 15;
    	public static final int MAIL_BOX_ID = 16;
    	public static final int MAIL_BOX_PASSWORD = 17;
    	public static final int USER_STATUS = 18;
    	public static final int NATIONAL = 19;
    	public static final int REG_STATUS = 20;
    	public static final int ERROR_ID = 21;
    	public static final int ERROR_DETAIL = 22;
	}
    
    /**
     * Has fourteen slots, 0 to 13, with no error pair. Each name here also appears in CUSTCHECKAML
     * below, so a slot number and its dotted label can be paired by name. Both classes must change
     * together when a field is added.
     */
    public static class CUST_CHECK_AML {
    	public static final int WC_UID = 0;
    	public static final int LAST_NAME = 1;
    	public static final int FIRST_NAME = 2;
    	public static final int E_I = 3;
    	public static final int CATEGORY = 4;
    	public static final int SUB_CATEGORY = 5;
    	public static final int DOB = 6;
    	public static final int PASSPORTS = 7;
    	public static final int ID_NO = 8;
    	public static final int COUNTRIES = 9;
    	public static final int KEYWORD = 10;
    	public static final int EXTERNAL_SOURCE = 11;
    	public static final int INPUTTER = 12;
    	public static final int DATE_TIME = 13;
    }
    
    /**
     * Holds String labels rather than numbers, with the same fourteen names as CUST_CHECK_AML.
     * Each label is the constant's name with underscores turned into dots: E_I is "E.I" and
     * DATE_TIME is "DATE.TIME".
     */
    public static class CUSTCHECKAML {
    	public static final String WC_UID = "WC.UID";
    	public static final String LAST_NAME = "LAST.NAME";
    	public static final String FIRST_NAME = "FIRST.NAME";
    	public static final String E_I = "E.I";
    	public static final String CATEGORY = "CATEGORY";
    	public static final String SUB_CATEGORY = "SUB.CATEGORY";
    	public static final String DOB = "DOB";
    	public static final String PASSPORTS = "PASSPORTS";
    	public static final String ID_NO = "ID.NO";
    	public static final String COUNTRIES = "COUNTRIES";
    	public static final String KEYWORD = "KEYWORD";
    	public static final String EXTERNAL_SOURCE = "EXTERNAL.SOURCE";
    	public static final String INPUTTER = "INPUTTER";
    	public static final String DATE_TIME = "DATE.TIME";
    }
    
    /**
     * Holds ten String labels built the same way as in CUSTCHECKAML, such as CUSTOMER_ID to
     * "CUSTOMER.ID". Unlike CUSTCHECKAML, these labels have no int counterpart among the nested
     * classes.
     */
    public static class CUSTSEARCH {
    	public static final String CUSTOMER_ID = "CUSTOMER.ID";
    	public static final String ID_TYPE = "ID.TYPE";
    	public static final String ID_NO = "ID.NO";
    	public static final String CUST_NAME = "CUST.NAME";
    	public static final String DOB = "DOB";
    	public static final String RESIDENT_ADD = "RESIDENT.ADD";
    	public static final String CONTACT_ADD = "CONTACT.ADD";
    	public static final String CUST_CLASS = "CUST.CLASS";
    	public static final String SEGMENT = "SEGMENT";
    	public static final String CONTACT_DATE = "CONTACT.DATE";
    }
    
    /**
     * Has a single slot, 0, holding the customer id.
     */
    public static class CUSTOMER {
    	public static final int CUSTOMER_ID = 0;
    }
    
    /**
     * Has twenty slots, 0 to 19, with the error pair last, named ERR_CODE and ERR_DETAIL. MD, LC
     * and SC all begin with CUSTOMER_ID at 0 and CUSTOMER_NAME at 1. In each, CO_CODE and
     * COMPANY_NAME sit just before the error pair, at 16 and 17 here.
     */
    public static class MD {
    	public static final int CUSTOMER_ID = 0;
    	public static final int CUSTOMER_NAME = 1;
    	public static final int MD_LEGACY_ID = 2;
    	public static final int MD_DEAL_ID = 3;
    	public static final int ALTERNATE_ID = 4;
    	public static final int SEAB_PRODUCT_DE = 5;
    	public static final int PRODUCT_NAME = 6;
    	public static final int TOTAL_BALANCE = 7;
    	public static final int PRINCIPAL_AMOUNT = 8;
    	public static final int CURRENCY = 9;
    	public static final int VALUE_DATE = 10;
    	public static final int MATURITY_DATE = 11;
    	public static final int TERM = 12;
    	public static final int OUTS_PROV_AMT = 13;
    	public static final int CLASSIFICATION = 14;
    	public static final int BEN_ADDRESS = 15;
    	public static final int CO_CODE = 16;
    	public static final int COMPANY_NAME = 17;
    	public static final int ERR_CODE = 18;
    	public static final int ERR_DETAIL = 19;
    }
    
    /**
     * Has twenty-two slots, 0 to 21. CO_CODE and COMPANY_NAME are at 18 and 19, just ahead of the
     * error pair at 20 and 21.
     */
    public static class LC {
    	public static final int CUSTOMER_ID = 0;
    	public static final int CUSTOMER_NAME = 1;
    	public static final int CONTRACT_REF = 2;
    	public static final int LC_ID = 3;
    	public static final int LC_TYPE = 4;
    	public static final int LC_NAME = 5;
    	public static final int LC_AMOUNT = 6;
    	public static final int CURRENT_AMT = 7;
    	public static final int LC_CURRENCY = 8;
    	public static final int ISSUE_DATE = 9;
    	public static final int EXPIRY_DATE = 10;
    	public static final int TERM = 11;
    	public static final int PRO_OUT_AMOUNT = 12;
    	public static final int CLASSIFICATION = 13;
    	public static final int APPLICANNT_NAME = 14;
    	public static final int BENEFICIARY_NAME = 15;
    	public static final int DOCUMENT_AMOUNT = 16;
    	public static final int AMOUNT_LOCAL = 17;
    	public static final int CO_CODE = 18;
    	public static final int COMPANY_NAME = 19;
    	public static final int ERR_CODE = 20;
    	public static final int ERR_DETAIL = 21;
    }
    
    /**
     * Has seventeen slots, 0 to 16. CO_CODE and COMPANY_NAME are at 13 and 14, and the error pair
     * at 15 and 16.
     */
    public static class SC {
    	public static final int CUSTOMER_ID = 0;
    	public static final int CUSTOMER_NAME = 1;
    	public static final int SECURITY_ID = 2;
    	public static final int SEAB_PRODUCT_DE = 3;
    	public static final int PRODUCT_NAME = 4;
    	public static final int VALUE_DATE = 5;
    	public static final int CU_GROSS_AM_TRD = 6;
    	public static final int CLOSING_BAL_NO_NOM = 7;
    	public static final int CURRENCY = 8;
    	public static final int ISSUE_DATE = 9;
    	public static final int MATURITY_DATE = 10;
    	public static final int TERM = 11;
    	public static final int CLASSIFICATION = 12;
    	public static final int CO_CODE = 13;
    	public static final int COMPANY_NAME = 14;
    	public static final int ERR_CODE = 15;
    	public static final int ERR_DETAIL = 16;
    }
    
    /**
     * Has seventeen slots, 0 to 16, beginning with the same customer id and name as MD, LC and SC.
     * Unlike those three, it has no CO_CODE or COMPANY_NAME, and the error pair at 15 and 16
     * follows CREDIT_STATUS directly.
     */
    public static class CONTRACT_CREDIT {
    	public static final int CUSTOMER_ID = 0;
    	public static final int CUSTOMER_NAME = 1;
    	public static final int CUSTOMER_CLASS = 2;
    	public static final int CLASS_NAME = 3;
    	public static final int CONTRACT_REF = 4;
    	public static final int REF_DEFINE = 5;
    	public static final int PRODUCT_NAME = 6;
    	public static final int VALUE_DATE = 7;
    	public static final int MATURITY_DATE = 8;
    	public static final int TERM = 9;
    	public static final int APPROVED_AMT = 10;
    	public static final int CCY = 11;
    	public static final int REVAL_AMT = 12;
    	public static final int PRINCIPAL_BAL = 13;
    	public static final int CREDIT_STATUS = 14;
    	public static final int ERR_CODE = 15;
    	public static final int ERR_DETAIL = 16;
    }
    
    /**
     * Has five slots, 0 to 4. Type, amount and code at 0 to 2 follow the same order as
     * CHARGE_INFO's first three slots. Here, though, the error pair comes straight after, at 3 and
     * 4, instead of at 6 and 7.
     */
    public static class CHARGE_WAY4 {
    	public static final int COMMISSION_TYPE = 0;
    	public static final int COMMISSION_AMT = 1;
    	public static final int COMMISSION_CODE = 2;
    	
    	public static final int ERROR_ID = 3;
    	public static final int ERROR_DETAIL = 4;
    }
    
    /**
     * Has five slots, 0 to 4: two bank identifiers, the bank name, then the error pair named
     * ERROR_ID and ERROR_DETAILS.
     */
    public static class SEAB_BANKS_CODE {
    	public static final int CITAD_ID = 0;
    	public static final int NAPAS_ID = 1;
    	public static final int BANK_NAME = 2;
    	public static final int ERROR_ID = 3;
    	public static final int ERROR_DETAILS = 4;
    }
    
    /**
     * Has five slots, 0 to 4. In this group the error pair leads, at 0 and 1, and the customer and
     * user data starts at 2.
     */
    public static class SEAB_BANKS_CHK_USER_EBANK {
    	public static final int ERROR_ID = 0;
    	public static final int ERROR_DETAILS = 1;
    	public static final int CUSTOMER_ID = 2;
    	public static final int CUST_TYPE = 3;
    	public static final int USER_EBANK = 4;
    	
    	/**
    	 * A String literal, not a slot number. The status and lock/unlock classes below declare
    	 * the same literal, so all three are equal.
    	 */
    	public static final String ERR2 = "ERR2";
    }
    
    /**
     * Has four slots, 0 to 3, with the error pair first. USER_STATUS is 3 here, while it is 18 in
     * CUST_USER_INFO and 34 in SEAB_BANKS_GET_USER_EBANK_INFOR.
     */
    public static class SEAB_BANKS_STATUS_USER_EBANK {
    	public static final int ERROR_ID = 0;
    	public static final int ERROR_DETAILS = 1;
    	public static final int EBANK_ID = 2;
    	public static final int USER_STATUS = 3;
    	
    	public static final String ERR2 = "ERR2";
    }
    
    /**
     * Has only two slots: the result code at 0 and its description at 1. It also carries its own
     * copy of the ERR2 literal.
     */
    public static class SEAB_BANKS_LOCK_OR_UNLOCK_USER_EBANK {
    	public static final int RES_CODE = 0;
    	public static final int RES_DESC = 1;
    	
    	public static final String ERR2 = "ERR2";
    }
    
    /**
     * Uses the same two slot numbers as the lock/unlock class, but declares no ERR2 literal.
     */
    public static class SEAB_BANKS_CHANGE_PASS_USER_EBANK {
    	public static final int RES_CODE = 0;
    	public static final int RES_DESC = 1;
    }
    
    /**
     * Has thirty-five slots, 0 to 34. The error pair leads at 0 and 1, as in
     * SEAB_BANKS_CHK_USER_EBANK, and CUSTOMER_ID is 2 in both. Everything after that is specific
     * to this layout, ending with USER_STATUS at 34.
     */
    public static class SEAB_BANKS_GET_USER_EBANK_INFOR {
    	public static final int ERR_ID = 0;
    	public static final int ERR_DETAIL = 1;
    	public static final int CUSTOMER_ID = 2;
    	public static final int NATIONAL_ID = 3;
    	public static final int NATIONAL_ISSUE_DATE = 4;
    	public static final int NATIONAL_ISSUE_PLACE = 5;
    	public static final int HANDY_NUMBER = 6;
    	public static final int EMAIL_ADDRESS = 7;
    	public static final int SERVICE_ID = 8;
    	public static final int AUTHENTICATION_TYPE = 9;
    	public static final int SERVICE_STATUS  = 10;
    	public static final int START_DATE  = 11;
    	public static final int END_DATE  = 12;
    	public static final int SECTOR  = 13;
    	public static final int STREET  = 14;
    	public static final int SERVICE_PACKAGE  = 15;
    	public static final int TRANS_LIMIT  = 16;
    	public static final int MAIN_CURR_ACC  = 17;
    	public static final int USER_FUNCTION  = 18;
    	public static final int PROMOTION_ID  = 19;
    	public static final int CAMPAIGN_ID  = 20;
    	public static final int CHANNEL  = 21;
    	public static final int SEAB_SALES_TYPE  = 22;
    	public static final int SEAB_SALE_ID  = 23;
    	public static final int SEAB_BROKER_TYPE  = 24;
    	public static final int SEAB_BROKER_ID  = 25;
    	public static final int TRANS_SEANET_PRO  = 26;
    	public static final int TRANS_SEANET_BASE  = 27;
    	public static final int SIGN_ON_NAME  = 28;
    	public static final int STATUS  = 29;
    	public static final int CO_CODE  = 30;
    	public static final int INPUTTER  = 31;
    	public static final int AUTHORISER  = 32;
    	public static final int CUSTOMER_TYPE = 33;
    	public static final int USER_STATUS = 34;
    }
    
    /**
     * Has eight slots, 0 to 7. Provider, wallet, service, customer, account and token take 0 to 5,
     * and the error pair 6 and 7.
     */
    public static class WALLET {
    	public static final int PROVIDER_ID = 0;
    	public static final int WALLET_ID = 1;
    	public static final int SERVICE_ID = 2;
    	public static final int CUSTOMER = 3;
    	public static final int ACCOUNT_ID = 4;
    	public static final int TOKENID = 5;
    	public static final int ERR_CODE = 6;
    	public static final int ERR_DETAIL = 7;
    }
    
    /**
     * Has six slots, 0 to 5. The account and date range are at 0 to 2, the average amount at 3,
     * and the error pair at 4 and 5.
     */
    public static class CALC_AVG_BAL {
    	public static final int ACCOUNT_ID = 0;
    	public static final int START_DATE = 1;
    	public static final int END_DATE = 2;
    	public static final int AVG_AMOUNT = 3;
    	public static final int ERR_CODE = 4;
    	public static final int ERR_DETAIL = 5;
    }
    
    /**
     * Has twenty-six slots, 0 to 25. The names at 0 to 11 match ACC_LIST_NEW. The extra INTEREST
     * slot at 12 pushes TOTAL_INTEREST through CONTRIBUTION_TYPE one higher, so ERR_ID becomes 24
     * rather than 23. The error pair is last here, and there is no SUBSIDIARY_ACCOUNT slot.
     */
    public static class ACC_LIST_1 {
    	public static final int CUSTOMER_ID = 0;
		public static final int ACC_ID = 1;
		public static final int ALT_ID = 2;
		public static final int SHORT_NM = 3;
		public static final int SHORT_TITLE = 4;
		public static final int PRODUCT_NM = 5;
		public static final int CCY = 6;
		public static final int CLEAR_BAL = 7;
		public static final int AVAIL_BAL = 8;
		public static final int CATEGORY = 9;
		public static final int CST_TYPE = 10;
		public static final int COMPANY = 11;
		public static final int INTEREST = 12;
		public static final int TOTAL_INTEREST = 13;
		public static final int MATURITY_DT = 14;
		public static final int CHANNEL = 15;
		public static final int SUB_CHANNEL = 16;
		public static final int PRODUCT_CODE = 17;
		public static final int COMP_NAME_VI = 18;
		public static final int COMP_NAME_GB = 19;
		public static final int ACCOUNT_TYPE = 20;
		public static final int FACE_VALUE = 21;
		public static final int OPENING_DATE = 22;
		public static final int CONTRIBUTION_TYPE = 23;
		public static final int ERR_ID = 24;
		public static final int ERR_DESC = 25;
    };
    
    /**
     * Has thirteen slots, 0 to 12. CO_CODE and COMPANY_NAME are at 8 and 9, CARD_TYPE sits between
     * them and the error pair at 10, and the error pair is last.
     */
    public static class LIMIT {
    	public static final int CUSTOMER_ID = 0;
    	public static final int CUSTOMER_NAME = 1;
    	public static final int CARD_NUMBER = 2;
    	public static final int LIMIT_ID = 3;
    	public static final int APPROVAL_DATE = 4;
    	public static final int EXPIRY_DATE = 5;
    	public static final int INTERNAL_AMOUNT = 6;
    	public static final int CURRENCY = 7;
    	public static final int CO_CODE = 8;
    	public static final int COMPANY_NAME = 9;
    	public static final int CARD_TYPE = 10;
    	public static final int ERROR_ID = 11;
    	public static final int ERROR_DETAIL = 12;
    }
    
    /**
     * Has two slots, 0 and 1, with no error pair.
     */
    public static class FIND_CUST_LOST {
		public static final int CUSTOMER_NM = 0;
		public static final int SEGMENT = 1;
    }
    
    /**
     * Declares several overlapping sets of names over the numbers 0 to 5, so a number alone does
     * not identify a field. The value 2, for example, is FEE_TYPE, CHARGE_TYPE_OUT and FEE_TYPE_IN
     * at once. Callers must use the name set that matches the layout being read.
     */
    public static class FT_INIT_BATCH {
    	/**
    	 * In this first set the error pair leads at 0 and 1, and a single fee type and amount
    	 * follow at 2 and 3.
    	 */
    	public static final int ERR_ID = 0;
    	public static final int ERR_DETAIL = 1;
    	
    	public static final int FEE_TYPE = 2;
    	public static final int FEE_AMT = 3;
    	
    	/**
    	 * This second set puts the incoming charge at 0 and 1, the outgoing charge at 2 and 3, and
    	 * the error pair at 4 and 5. These are the same numbers the first set uses for its error
    	 * and fee slots.
    	 */
    	public static final int CHARGE_TYPE_IN = 0;
    	public static final int CHARGE_AMT_IN = 1;
    	
    	public static final int CHARGE_TYPE_OUT = 2;
    	public static final int CHARGE_AMT_OUT = 3;
    	
    	public static final int ERROR_ID = 4;
    	public static final int ERROR_DETAIL = 5;
    	
    	/**
    	 * FEE_TYPE_IN and FEE_AMT_IN equal FEE_TYPE and FEE_AMT. FEE_TYPE_OUT and FEE_AMT_OUT take
    	 * 4 and 5, the same values as ERROR_ID and ERROR_DETAIL.
    	 */
    	public static final int FEE_TYPE_IN = 2;
    	public static final int FEE_AMT_IN = 3;
    	
    	public static final int FEE_TYPE_OUT = 4;
    	public static final int FEE_AMT_OUT = 5;
    	
    }
    
    /**
     * Has a single slot, 0, for the id.
     */
    public static class ACCOUNT_SEAPAY {
    	
    	public static final int ID = 0;
    }
    
    
    /**
     * Has ten slots, 0 to 9. Slots 0 to 5 hold the same numbers as FT_INIT_BATCH's charge set,
     * except that the last error name is ERROR_DESC rather than ERROR_DETAIL. The incoming and
     * outgoing tax code and rate pairs follow the error pair at 6 to 9.
     */
    public static class API_SERIES_GETFEE_V2 {
    	public static final int CHARGE_TYPE_IN = 0;
    	public static final int CHARGE_AMT_IN = 1;
    	public static final int CHARGE_TYPE_OUT = 2;
    	public static final int CHARGE_AMT_OUT = 3;
    	public static final int ERROR_ID = 4;
    	public static final int ERROR_DESC = 5;
    	
    	/**
    	 * The tax slots come after the error pair. Reading the incoming tax code therefore needs
    	 * at least seven values, and reading the outgoing rate needs ten.
    	 */
    	public static final int TAX_CODE_IN = 6;
    	public static final int RATE_IN = 7;
    	
    	public static final int TAX_CODE_OUT = 8;
    	public static final int RATE_OUT = 9;
    }
    
}
