/*
 * Supplies the error catalogue to the library's error map with one query over the api_error table.
 * The rest of IAPIDaoManager is met with methods that throw at once. Only the catalogue read
 * touches the database, through the injected Postgres named-parameter template.
 */
package melnotro.ms.utility;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

import melnotro.ms.client.common.APIError;
import vn.com.melnotro.api.eis.util.core.ApiConfig;
import vn.com.melnotro.api.eis.util.core.ApiConfigActivity;
import vn.com.melnotro.api.eis.util.core.ApiRequestBean;
import vn.com.melnotro.api.eis.util.core.ApiResponseBean;
import vn.com.melnotro.api.eis.util.core.ApiTimeoutBean;
import vn.com.melnotro.api.eis.util.core.IAPIDaoManager;

/**
 * Reads the error catalogue from the api_error table. This API keeps no request store, configs,
 * timeouts or jobs there: those members are not supported.
 */
@Repository
public class ApiErrorDaoManager implements IAPIDaoManager {

	/**
	 * The Postgres template; only the catalogue read uses it.
	 */
	@Autowired
	private NamedParameterJdbcTemplate namedParameterJdbcTemplatePostgres;

	@Override
	public List<APIError> getApiErrorByApi() {
		// There is no filter, so every row comes back. The row mapper makes one APIError per row,
		// and an empty table gives an empty list.
		return namedParameterJdbcTemplatePostgres.query("SELECT code, description FROM api_error", (rs, i) -> {
			APIError error = new APIError();
			// Columns are read by name, so the query's select list must keep code and description.
			error.setCode(rs.getString("code"));
			error.setDesc(rs.getString("description"));
			return error;
		});
	}

	/**
	 * Each member from here on throws UnsupportedOperationException at once. The interface makes
	 * them compile, so a caller that reaches one fails only at run time.
	 */
	@Override
	public void insertNewApiRequest(ApiRequestBean _request, ApiResponseBean _response) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void insertNewErrorRequest(ApiRequestBean _request) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<ApiRequestBean> fetchAPIReqs(int limit) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void updateResAfterProcessed(ApiResponseBean res) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void updateRequestOutNode(String reqId, String outNode) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Response lookups by request id throw too, since no request is stored here.
	 */
	@Override
	public ApiResponseBean checkResponse(String reqId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public ApiResponseBean getRes(String reqId) {
		throw new UnsupportedOperationException();
	}

	/**
	 * There is no config store, so the config readers and writers below throw as well.
	 */
	@Override
	public List<ApiConfig> getApiConfigs() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void updateApiConfig(String key, String value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void updateApiConfigActivity(String api, String param, String node) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<ApiConfigActivity> getListApiConfig(String api) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<ApiConfig> getApiConfigsByApi() {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<ApiTimeoutBean> getApiTimeoutsByApi() {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<ApiResponseBean> getApiResponseByStatus(String status, int limit) {
		throw new UnsupportedOperationException();
	}

	/**
	 * The batch job members throw too, so no job can run through this manager.
	 */
	@Override
	public void runJob(String jobName, int limit) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int[] getTotalBatchChilds(String jobName) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int countFinishInChild(String jobName, int batchChild) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<ApiResponseBean> getChildDetail(String jobName, int index) {
		throw new UnsupportedOperationException();
	}
}
