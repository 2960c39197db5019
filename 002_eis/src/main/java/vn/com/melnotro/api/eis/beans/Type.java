/*
 * Holds a type record of an id, a description, a status and an update time as a mutable bean with
 * value-based equality. All four fields are Strings that start as null and are stored by the
 * setters unchecked. equals and hashCode cover the same four fields in the same order.
 */
package vn.com.melnotro.api.eis.beans;

public class Type{
	private String typeID;
	private String typeDesc;
	private String status;
	private String timeUpdate;

	public String getTypeID(){
		return this.typeID;
	}
	
	public String getTypeDesc(){
		return this.typeDesc;
	}
	
	public String getStatus(){
		return this.status;
	}
	
	public String getTimeUpdate(){
		return this.timeUpdate;
	}

	public void setTypeID(final String typeID){
		this.typeID = typeID;
	}
	
	public void setTypeDesc(final String typeDesc){
		this.typeDesc = typeDesc;
	}
	
	public void setStatus(final String status){
		this.status = status;
	}
	
	public void setTimeUpdate(final String timeUpdate){
		this.timeUpdate = timeUpdate;
	}

	/**
	 * Compares identity, type, the canEqual handshake, then the four fields, with null matching
	 * only null.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof Type)) return false;
		final Type other = (Type) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$typeID = this.getTypeID();
		final Object other$typeID = other.getTypeID();
		if (this$typeID == null ? other$typeID != null : !this$typeID.equals(other$typeID)) return false;
		final Object this$typeDesc = this.getTypeDesc();
		final Object other$typeDesc = other.getTypeDesc();
		if (this$typeDesc == null ? other$typeDesc != null : !this$typeDesc.equals(other$typeDesc)) return false;
		final Object this$status = this.getStatus();
		final Object other$status = other.getStatus();
		if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
		final Object this$timeUpdate = this.getTimeUpdate();
		final Object other$timeUpdate = other.getTimeUpdate();
		if (this$timeUpdate == null ? other$timeUpdate != null : !this$timeUpdate.equals(other$timeUpdate)) return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof Type;
	}

	/**
	 * Folds each field as result * 59 + hash, using 43 for null. With all four fields null this
	 * gives 1*59+43 = 102, then 6061, then 357642, and finally 21100921.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $typeID = this.getTypeID();
		result = result * PRIME + ($typeID == null ? 43 : $typeID.hashCode());
		final Object $typeDesc = this.getTypeDesc();
		result = result * PRIME + ($typeDesc == null ? 43 : $typeDesc.hashCode());
		final Object $status = this.getStatus();
		result = result * PRIME + ($status == null ? 43 : $status.hashCode());
		final Object $timeUpdate = this.getTimeUpdate();
		result = result * PRIME + ($timeUpdate == null ? 43 : $timeUpdate.hashCode());
		return result;
	}

	/**
	 * Prints the four fields in declared order; unset fields appear as null.
	 */
	@Override
	public String toString() {
		return "Type(typeID=" + this.getTypeID() + ", typeDesc=" + this.getTypeDesc() + ", status=" + this.getStatus() + ", timeUpdate=" + this.getTimeUpdate() + ")";
	}

}
