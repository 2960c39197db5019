/*
 * Defines the persistence operations of the API layer: storing and updating requests and
 * responses, reading and changing configuration, loading timeout rules and error definitions, and
 * querying batch jobs. Every method declares SeaBException. ApiErrorMap.init reads its error table
 * through getApiErrorByApi.
 */
package vn.com.melnotro.api.eis.util.core;

import java.util.List;

import melnotro.ms.client.common.APIError;
import melnotro.ms.client.common.SeaBException;

public interface IAPIDaoManager {
   
    /**
     * Inserts a new request together with its response.
     */
    public void insertNewApiRequest(final ApiRequestBean _request, final ApiResponseBean _response) throws SeaBException;
    
    /**
     * Inserts a request that failed.
     */
    public void insertNewErrorRequest(final ApiRequestBean _request) throws SeaBException;

    /**
     * @param limit
     *            the maximum number of requests to fetch
     */
    public List<ApiRequestBean> fetchAPIReqs(final int limit) throws SeaBException;

    /**
     * Takes only the response bean, so that bean must carry whatever identifies the stored record.
     */
    public void updateResAfterProcessed(final ApiResponseBean res) throws SeaBException;
   
    public void updateRequestOutNode(String reqId, String outNode) throws SeaBException;

    /**
     * Both this and getRes look up a response by request id.
     */
    public ApiResponseBean checkResponse(final String reqId) throws SeaBException;

    public ApiResponseBean getRes(final String reqId) throws SeaBException;

    public List<ApiConfig> getApiConfigs() throws SeaBException;

    public void updateApiConfig(final String key, final String value) throws SeaBException;

    public void updateApiConfigActivity(final String api, final String param, final String node) throws SeaBException;

    public List<ApiConfigActivity> getListApiConfig(final String api) throws SeaBException;
    
    public List<ApiConfig> getApiConfigsByApi() throws SeaBException;

    public List<ApiTimeoutBean> getApiTimeoutsByApi() throws SeaBException;
    
    public List<APIError> getApiErrorByApi() throws SeaBException;
    	
    /**
     * Filters responses by a status string and caps the list with limit, as fetchAPIReqs does.
     */
    public List<ApiResponseBean> getApiResponseByStatus(final String status, final int limit) throws SeaBException;

    public void runJob(String jobName, final int limit) throws SeaBException;

    /**
     * Returns an int array for the job; countFinishInChild and getChildDetail each take the same
     * job name plus one int index.
     */
    public int[] getTotalBatchChilds(final String jobName) throws SeaBException;
    
    public int countFinishInChild(final String jobName, final int batchChild) throws SeaBException;
    
    public List<ApiResponseBean> getChildDetail(final String jobName, final int index) throws SeaBException;
}
