/*
 * Plain username and password pair with hand-written getters and setters, not tied to the
 * error-carrying base.
 */
package vn.com.melnotro.api.eis.beans;

public class AuthUserOfs {
    public void setOfsUsername(String ofsUsername) {
        this.ofsUsername = ofsUsername;
    }

    public void setOfsPassword(String ofsPassword) {
        this.ofsPassword = ofsPassword;
    }

    public String getOfsUsername() {
        return ofsUsername;
    }

    public String getOfsPassword() {
        return ofsPassword;
    }

    /**
     * Both fields stay null until their setters are called.
     */
    private String ofsUsername;
    private String ofsPassword;
}
