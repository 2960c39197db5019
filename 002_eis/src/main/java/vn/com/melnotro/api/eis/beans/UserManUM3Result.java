/*
 * Carries the seven string fields of one user-management result on top of whatever APIClientResult
 * already holds. The fields start as null and are set and read through plain accessors without
 * validation. equals, hashCode and toString use only the fields declared here, always in the same
 * order.
 */
package vn.com.melnotro.api.eis.beans;

/**
 * equals and hashCode below never call the superclass versions, so state inherited from
 * APIClientResult has no effect on equality or hashing of these results.
 */
public class UserManUM3Result extends APIClientResult{

	
	private String username;
	private String responseCode;
	private String userAD;
	private String systemID;
	/**
	 * Held as an ordinary String, so it stays readable through getPassword and toString for as
	 * long as the object lives.
	 */
	private String password;
	/**
	 * Both expiry values are raw text with no date parsing, so they are compared and hashed as
	 * exact strings.
	 */
	private String passwordExpireTime;
	private String userExpireTime;

	public String getUsername(){
		return this.username;
	}
	
	public String getResponseCode(){
		return this.responseCode;
	}
	
	public String getUserAD(){
		return this.userAD;
	}
	
	public String getSystemID(){
		return this.systemID;
	}
	
	public String getPassword(){
		return this.password;
	}
	
	public String getPasswordExpireTime(){
		return this.passwordExpireTime;
	}
	
	public String getUserExpireTime(){
		return this.userExpireTime;
	}
	
	public void setUsername(final String username){
		this.username = username;
	}
	
	public void setResponseCode(final String responseCode){
		this.responseCode = responseCode;
	}
	
	public void setUserAD(final String userAD){
		this.userAD = userAD;
	}
	
	public void setSystemID(final String systemID){
		this.systemID = systemID;
	}
	
	public void setPassword(final String password){
		this.password = password;
	}
	
	public void setPasswordExpireTime(final String passwordExpireTime){
		this.passwordExpireTime = passwordExpireTime;
	}
	
	public void setUserExpireTime(final String userExpireTime){
		this.userExpireTime = userExpireTime;
	}

	/**
	 * Returns false for any object that is not a UserManUM3Result. After the canEqual handshake,
	 * it compares the seven local fields in order and stops at the first mismatch, where a null
	 * field equals only null.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof UserManUM3Result)) return false;
		final UserManUM3Result other = (UserManUM3Result) o;
		// Asks the other object to accept this one, so a subclass can refuse equality with its
		// parent type and keep the relation symmetric.
		if (!other.canEqual((Object) this)) return false;
		final Object this$username = this.getUsername();
		final Object other$username = other.getUsername();
		if (this$username == null ? other$username != null : !this$username.equals(other$username)) return false;
		final Object this$responseCode = this.getResponseCode();
		final Object other$responseCode = other.getResponseCode();
		if (this$responseCode == null ? other$responseCode != null : !this$responseCode.equals(other$responseCode)) return false;
		final Object this$userAD = this.getUserAD();
		final Object other$userAD = other.getUserAD();
		if (this$userAD == null ? other$userAD != null : !this$userAD.equals(other$userAD)) return false;
		final Object this$systemID = this.getSystemID();
		final Object other$systemID = other.getSystemID();
		if (this$systemID == null ? other$systemID != null : !this$systemID.equals(other$systemID)) return false;
		final Object this$password = this.getPassword();
		final Object other$password = other.getPassword();
		if (this$password == null ? other$password != null : !this$password.equals(other$password)) return false;
		final Object this$passwordExpireTime = this.getPasswordExpireTime();
		final Object other$passwordExpireTime = other.getPasswordExpireTime();
		if (this$passwordExpireTime == null ? other$passwordExpireTime != null : !this$passwordExpireTime.equals(other$passwordExpireTime)) return false;
		final Object this$userExpireTime = this.getUserExpireTime();
		final Object other$userExpireTime = other.getUserExpireTime();
		if (this$userExpireTime == null ? other$userExpireTime != null : !this$userExpireTime.equals(other$userExpireTime)) return false;
		return true;
	}

	/**
	 * Accepts any UserManUM3Result, subclasses included, unless a subclass narrows this test.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof UserManUM3Result;
	}

	/**
	 * Starts from 1 and, for each of the seven fields, multiplies by 59 and adds the field's hash,
	 * or 43 for null, wrapping on overflow. With only username set to hash h, the first step
	 * yields 59 + h. Because every field is settable, changing one while the object sits in a
	 * HashSet or serves as a HashMap key changes the bucket it belongs in.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $username = this.getUsername();
		result = result * PRIME + ($username == null ? 43 : $username.hashCode());
		final Object $responseCode = this.getResponseCode();
		result = result * PRIME + ($responseCode == null ? 43 : $responseCode.hashCode());
		final Object $userAD = this.getUserAD();
		result = result * PRIME + ($userAD == null ? 43 : $userAD.hashCode());
		final Object $systemID = this.getSystemID();
		result = result * PRIME + ($systemID == null ? 43 : $systemID.hashCode());
		final Object $password = this.getPassword();
		result = result * PRIME + ($password == null ? 43 : $password.hashCode());
		final Object $passwordExpireTime = this.getPasswordExpireTime();
		result = result * PRIME + ($passwordExpireTime == null ? 43 : $passwordExpireTime.hashCode());
		final Object $userExpireTime = this.getUserExpireTime();
		result = result * PRIME + ($userExpireTime == null ? 43 : $userExpireTime.hashCode());
		return result;
	}

	/**
	 * Prints the seven local fields, including password, as stored; nothing inherited from
	 * APIClientResult is printed.
	 */
	@Override
	public String toString() {
		return "UserManUM3Result(username=" + this.getUsername() + ", responseCode=" + this.getResponseCode() + ", userAD=" + this.getUserAD() + ", systemID=" + this.getSystemID() + ", password=" + this.getPassword() + ", passwordExpireTime=" + this.getPasswordExpireTime() + ", userExpireTime=" + this.getUserExpireTime() + ")";
	}

}
