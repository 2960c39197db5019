/*
 * Holds account results on top of APIClientResult: an error id and detail plus two account lists,
 * one of CustAccountInfo and one of T24AccountInfoBean. equals, hashCode and toString cover these
 * four declared fields only.
 */
package vn.com.melnotro.api.eis.t24enq.beans;

import java.util.List;

import vn.com.melnotro.api.eis.beans.APIClientResult;
import vn.com.melnotro.api.eis.beans.CustAccountInfo;
import vn.com.melnotro.api.eis.custinfo.beans.T24AccountInfoBean;

public class SeabApiGetCustAccInfoResult extends APIClientResult {

	/**
	 * Both error fields count toward equality alongside the lists.
	 */
	private String errorId;
	private String errorDetail;

	/**
	 * The setters store the caller's list reference itself. Later changes to that list show
	 * through this object and shift its hash.
	 */
	private List<CustAccountInfo> lstAccountInfo;
	private List<T24AccountInfoBean> lstT24AccountInfoBean;

	public String getErrorId() {
		return errorId;
	}

	public String getErrorDetail() {
		return errorDetail;
	}

	public List<CustAccountInfo> getLstAccountInfo() {
		return lstAccountInfo;
	}

	public List<T24AccountInfoBean> getLstT24AccountInfoBean() {
		return lstT24AccountInfoBean;
	}

	public void setErrorId(final String errorId) {
		this.errorId = errorId;
	}

	public void setErrorDetail(final String errorDetail) {
		this.errorDetail = errorDetail;
	}

	public void setLstAccountInfo(final List<CustAccountInfo> lstAccountInfo) {
		this.lstAccountInfo = lstAccountInfo;
	}

	public void setLstT24AccountInfoBean(final List<T24AccountInfoBean> lstT24AccountInfoBean) {
		this.lstT24AccountInfoBean = lstT24AccountInfoBean;
	}

	/**
	 * The lists compare by List.equals, element by element in order, so the same accounts in
	 * another order make the results unequal. Two null lists match, but a null list and an empty
	 * one do not.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this)
			return true;
		if (!(o instanceof SeabApiGetCustAccInfoResult))
			return false;
		final SeabApiGetCustAccInfoResult other = (SeabApiGetCustAccInfoResult)o;
		// The canEqual check keeps equals symmetric when a subclass narrows canEqual.
		if (!other.canEqual((Object)this))
			return false;
		final Object this$errorId = this.getErrorId();
		final Object other$errorId = other.getErrorId();
		if (this$errorId == null ? other$errorId != null : !this$errorId.equals(other$errorId))
			return false;
		final Object this$errorDetail = this.getErrorDetail();
		final Object other$errorDetail = other.getErrorDetail();
		if (this$errorDetail == null ? other$errorDetail != null : !this$errorDetail.equals(other$errorDetail))
			return false;
		final Object this$lstAccountInfo = this.getLstAccountInfo();
		final Object other$lstAccountInfo = other.getLstAccountInfo();
		if (this$lstAccountInfo == null ? other$lstAccountInfo != null
				: !this$lstAccountInfo.equals(other$lstAccountInfo))
			return false;
		final Object this$lstT24AccountInfoBean = this.getLstT24AccountInfoBean();
		final Object other$lstT24AccountInfoBean = other.getLstT24AccountInfoBean();
		if (this$lstT24AccountInfoBean == null ? other$lstT24AccountInfoBean != null
				: !this$lstT24AccountInfoBean.equals(other$lstT24AccountInfoBean))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof SeabApiGetCustAccInfoResult;
	}

	/**
	 * Uses the same fold as GetAmtV2Result: result * 59 plus each field's hash, or 43 for null. An
	 * empty list hashes to 1, unlike null's 43.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $errorId = this.getErrorId();
		result = result * 59 + (($errorId == null) ? 43 : $errorId.hashCode());
		final Object $errorDetail = this.getErrorDetail();
		result = result * 59 + (($errorDetail == null) ? 43 : $errorDetail.hashCode());
		final Object $lstAccountInfo = this.getLstAccountInfo();
		result = result * 59 + (($lstAccountInfo == null) ? 43 : $lstAccountInfo.hashCode());
		final Object $lstT24AccountInfoBean = this.getLstT24AccountInfoBean();
		result = result * 59 + (($lstT24AccountInfoBean == null) ? 43 : $lstT24AccountInfoBean.hashCode());
		return result;
	}

	/**
	 * List contents print through each element's toString, so long account lists give long output.
	 */
	@Override
	public String toString() {
		return "SeabApiGetCustAccInfoResult(errorId=" + this.getErrorId() + ", errorDetail=" + this.getErrorDetail() + ", lstAccountInfo=" + this.getLstAccountInfo() + ", lstT24AccountInfoBean=" + this.getLstT24AccountInfoBean() + ")";
	}
}
