package melnotro.ms.app.model;

import vn.com.melnotro.api.eis.beans.APIClientResult;

/**
 * Result of a T24 call that says only whether it failed and whether to alert by mail.
 */
public class CommonResult extends APIClientResult {
	private boolean isSendEmail;

	public void setSendEmail(final boolean isSendEmail) {
		this.isSendEmail = isSendEmail;
	}

	public boolean isSendEmail() {
		return isSendEmail;
	}
}
