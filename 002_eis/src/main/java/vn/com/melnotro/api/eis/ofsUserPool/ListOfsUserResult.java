/*
 * Result bean that adds a list of OfsUser entries to the fields inherited from APIClientResult;
 * the list stays null until set.
 */
package vn.com.melnotro.api.eis.ofsUserPool;

import java.util.List;

import vn.com.melnotro.api.eis.beans.APIClientResult;

public class ListOfsUserResult extends APIClientResult {

    private List<OfsUser> lstOfsUser;

    public List<OfsUser> getLstOfsUser() {
        return lstOfsUser;
    }

    public void setLstOfsUser(List<OfsUser> lstOfsUser) {
        this.lstOfsUser = lstOfsUser;
    }
}
