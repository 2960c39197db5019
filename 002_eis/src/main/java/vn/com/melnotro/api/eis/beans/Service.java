/*
 * Holds one service record of nine string attributes as a mutable bean, with getters, setters and
 * value-based equality. Fields start as null, and setters store any value, null included, without
 * validation. equals and hashCode both read the same nine fields in the same order, so instances
 * that are equal always share a hash code.
 */
package vn.com.melnotro.api.eis.beans;

public class Service{
	
	/**
	 * The identifier, names and parentService link are plain Strings; nothing here checks that
	 * parentService refers to another existing Service.
	 */
	private String serviceID;
	private String nameVI;
	private String nameGB;
	private String epayType;
	private String status;
	private String parentService;
	private String serviceName;
	private String addNameVI;
	/**
	 * Kept as raw text with no date parsing, so equality on this field is exact string comparison,
	 * and two spellings of the same instant differ.
	 */
	private String timeUpdate;

	public String getServiceID(){
		return this.serviceID;
	}
	
	public String getNameVI(){
		return this.nameVI;
	}
	
	public String getNameGB(){
		return this.nameGB;
	}
	
	public String getEpayType(){
		return this.epayType;
	}
	
	public String getStatus(){
		return this.status;
	}
	
	public String getParentService(){
		return this.parentService;
	}
	
	public String getServiceName(){
		return this.serviceName;
	}
	
	public String getAddNameVI(){
		return this.addNameVI;
	}
	
	public String getTimeUpdate(){
		return this.timeUpdate;
	}
	
	// set
	
	public void setServiceID(final String serviceID){
		this.serviceID = serviceID;
	}
	
	public void setNameVI(final String nameVI){
		this.nameVI = nameVI;
	}
	
	public void setNameGB(final String nameGB){
		this.nameGB = nameGB;
	}
	
	public void setEpayType(final String epayType){
		this.epayType = epayType;
	}
	
	public void setStatus(final String status){
		this.status = status;
	}
	
	public void setParentService(final String parentService){
		this.parentService = parentService;
	}
	
	public void setServiceName(final String serviceName){
		this.serviceName = serviceName;
	}
	
	public void setAddNameVI(final String addNameVI){
		this.addNameVI = addNameVI;
	}
	
	public void setTimeUpdate(final String timeUpdate){
		this.timeUpdate = timeUpdate;
	}

	/**
	 * Checks identity first, then type, then the canEqual handshake, then the nine fields in
	 * declared order, returning false at the first field that differs.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof Service)) return false;
		final Service other = (Service) o;
		// Lets a subclass veto equality with a plain Service, which keeps a.equals(b) and
		// b.equals(a) in agreement.
		if (!other.canEqual((Object) this)) return false;
		final Object this$serviceID = this.getServiceID();
		final Object other$serviceID = other.getServiceID();

		// A null serviceID equals only a null serviceID; otherwise String.equals decides,
		// case-sensitively.
		if (this$serviceID == null ? other$serviceID != null : !this$serviceID.equals(other$serviceID))
			return false;
		final Object this$nameVI = this.getNameVI();
		final Object other$nameVI = other.getNameVI();

		if (this$nameVI == null ? other$nameVI != null : !this$nameVI.equals(other$nameVI)) return false;
		final Object this$nameGB = this.getNameGB();
		final Object other$nameGB = other.getNameGB();

		if (this$nameGB == null ? other$nameGB != null : !this$nameGB.equals(other$nameGB)) return false;
		final Object this$epayType = this.getEpayType();
		final Object other$epayType = other.getEpayType();

		if (this$epayType == null ? other$epayType != null : !this$epayType.equals(other$epayType)) return false;
		final Object this$status = this.getStatus();
		final Object other$status = other.getStatus();

		if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
		final Object this$parentService = this.getParentService();
		final Object other$parentService = other.getParentService();

		if (this$parentService == null ? other$parentService != null : !this$parentService.equals(other$parentService))
			return false;
		final Object this$serviceName = this.getServiceName();
		final Object other$serviceName = other.getServiceName();

		if (this$serviceName == null ? other$serviceName != null : !this$serviceName.equals(other$serviceName))
			return false;
		final Object this$addNameVI = this.getAddNameVI();
		final Object other$addNameVI = other.getAddNameVI();

		if (this$addNameVI == null ? other$addNameVI != null : !this$addNameVI.equals(other$addNameVI)) return false;
		final Object this$timeUpdate = this.getTimeUpdate();
		final Object other$timeUpdate = other.getTimeUpdate();

		if (this$timeUpdate == null ? other$timeUpdate != null : !this$timeUpdate.equals(other$timeUpdate))
			return false;
		return true;
	}

	/**
	 * Accepts any Service, subclasses included, unless a subclass narrows this test.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof Service;
	}

	/**
	 * Multiplies the running result by 59 and adds each field's hash, or 43 when the field is
	 * null, starting from 1 and wrapping on int overflow. Since every mutable field takes part,
	 * changing a field after storing the object in a hash-based collection changes the bucket it
	 * belongs in.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $serviceID = this.getServiceID();
		result = result * PRIME + ($serviceID == null ? 43 : $serviceID.hashCode());
		final Object $nameVI = this.getNameVI();
		result = result * PRIME + ($nameVI == null ? 43 : $nameVI.hashCode());
		final Object $nameGB = this.getNameGB();
		result = result * PRIME + ($nameGB == null ? 43 : $nameGB.hashCode());
		final Object $epayType = this.getEpayType();
		result = result * PRIME + ($epayType == null ? 43 : $epayType.hashCode());
		final Object $status = this.getStatus();
		result = result * PRIME + ($status == null ? 43 : $status.hashCode());
		final Object $parentService = this.getParentService();
		result = result * PRIME + ($parentService == null ? 43 : $parentService.hashCode());
		final Object $serviceName = this.getServiceName();
		result = result * PRIME + ($serviceName == null ? 43 : $serviceName.hashCode());
		final Object $addNameVI = this.getAddNameVI();
		result = result * PRIME + ($addNameVI == null ? 43 : $addNameVI.hashCode());
		final Object $timeUpdate = this.getTimeUpdate();
		result = result * PRIME + ($timeUpdate == null ? 43 : $timeUpdate.hashCode());
		return result;
	}

	/**
	 * Lists all nine fields in declared order, showing the text null for unset values.
	 */
	@Override
	public String toString() {
		return "Service(serviceID=" + this.getServiceID() + ", nameVI=" + this.getNameVI() + ", nameGB=" + this.getNameGB() + ", epayType=" + this.getEpayType() + ", status=" + this.getStatus() + ", parentService=" + this.getParentService() + ", serviceName=" + this.getServiceName() + ", addNameVI=" + this.getAddNameVI() + ", timeUpdate=" + this.getTimeUpdate() + ")";
	}
}
