/*
 * Spring-managed pool that hands out OfsUser entries in turn. setOfsUserArray must run before
 * getOfsUser, which takes the next index under a static lock and then stamps that user's last-use
 * time.
 */
package vn.com.melnotro.api.eis.ofsUserPool;

import java.util.ArrayList;

import org.springframework.stereotype.Component;

@Component
public class OfsUserPool {

    public static Object LOCK = new Object();
    private ArrayList<OfsUser> ofsUserArray;
    private int curIndex = -1;

    public OfsUserPool() {
    }

    public void setOfsUserArray(ArrayList<OfsUser> ofsUserArray) {
        this.ofsUserArray = ofsUserArray;
    }

    // Round-robin over the pool, wrapping back to the first user
    private int getIndex() {
        synchronized (LOCK) {
            curIndex++;
            // With three users the index runs 0, 1, 2, 0, and so on; the first call moves it from
            // -1 to 0.
            if (curIndex >= ofsUserArray.size()) {
                curIndex = 0;
            }
            return curIndex;
        }
    }

    public OfsUser getOfsUser() {
        int index = getIndex();
        OfsUser result = ofsUserArray.get(index);
        result.setLastUseTime(System.currentTimeMillis());
        return result;
    }


}
