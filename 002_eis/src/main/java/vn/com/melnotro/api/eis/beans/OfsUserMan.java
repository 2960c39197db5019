package vn.com.melnotro.api.eis.beans;

import java.util.ArrayList;

import org.springframework.stereotype.Component;

/**
 * Hands out the configured OFS users in turn.
 */
@Component
public class OfsUserMan {

	/**
	 * Static lock: index updates are serialized across all instances, not per instance.
	 */
	public static Object LOCK = new Object();

	private int curIndex = -1;

	private ArrayList<UserMan> ofsUserManArray;

	public void setOfsUserArray(ArrayList<UserMan> ofsUserArray) {
		this.ofsUserManArray = ofsUserArray;
	}

	/**
	 * Advances the round-robin index, wrapping to 0 at the end of the list.
	 *
	 * @return int
	 */
	private int getIndex() {
		synchronized (LOCK) {
			curIndex++;
			// With three users the index runs 0, 1, 2, 0; an empty list yields 0 and get throws.
			if (curIndex >= ofsUserManArray.size()) {
				curIndex = 0;
			}
			return curIndex;
		}

	}

	/**
	 * @return UserMan
	 */
	public UserMan getOfsUser() {
		int index = getIndex();
		UserMan result = ofsUserManArray.get(index);
		return result;
	}

}
