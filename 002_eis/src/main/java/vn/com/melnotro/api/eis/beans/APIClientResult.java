/*
 * Holds the error status shared by client result beans; each new result starts with the OK code.
 */
package vn.com.melnotro.api.eis.beans;

import melnotro.ms.client.common.APIError;

public class APIClientResult {
    private APIError error;
    public APIClientResult(){
        error = new APIError();
        error.setCode(APIError.OK_CODE);
    }
    /**
     * Replaces the default OK status set in the constructor.
     */
    public void setError(APIError error) {
        this.error = error;
    }

    public APIError getError() {
        return error;
    }
}
