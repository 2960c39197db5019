/*
 * Runs UtilityClient's reference listings through the gateway, always with "E2" as the error code.
 * It covers cities, districts, partners, providers, services, banks and branches, and the
 * 4Nextgen/4NextGen variants read the same records. A host refusal keeps "E2" as the code, puts
 * the host code and message in the description, and leaves the list null. Missing records give the
 * 99 "No record of api" description.
 */
package vn.com.melnotro.api.eis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static vn.com.melnotro.api.eis.GatewayResults.assertError;
import static vn.com.melnotro.api.eis.GatewayResults.assertUnreachable;
import static vn.com.melnotro.api.eis.GatewayResults.p;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import melnotro.ms.app.AppTest;
import melnotro.ms.client.common.Header;
import vn.com.melnotro.api.eis.apiClient.UtilityClient;
import vn.com.melnotro.api.eis.beans.Partner;
import vn.com.melnotro.api.eis.utility.beans.UtilityGetCityResult;

/**
 * Reads rows by index, so each recorded answer keeps its rows in order and has at least two where
 * index 1 is read.
 */
class UtilityClientTest extends AppTest {
	@Autowired
	private UtilityClient client;

	@Test
	void listsPlacesPartnersServicesBanksAndBranches() {
		// Error code "E2" is returned on failure and response code "00" on success.
		UtilityGetCityResult cities = client.getCities(new Header(), p("VN"), "E2");
		assertEquals("00", cities.getResponseCode());
		assertEquals("Ho Chi Minh", cities.getLstCity().get(1).getName_gb());
		assertEquals("CHN", cities.getLstCity().get(0).getCityCitadCode());
		assertEquals("BD", client.getDistrict(new Header(), p("HN"), "E2").getLstDistricts().get(1).getDistrictID());
		assertEquals("Ba Dinh", client.getDistrict4Nextgen(new Header(), p("HN"), "E2").getLstDistricts().get(1).getName_gb());

		Partner partner = client.getPartners(new Header(), p("BILL"), "E2").getLstPartner().get(1);
		assertEquals("P002", partner.getPartnerID());
		assertEquals("2000002", partner.getCurrentAccount());
		assertEquals("3002", client.getPartners4NextGen(new Header(), p("BILL"), "E2").getLstPartner().get(1).getCustomerID());
		assertEquals("EVNHCM", client.getProviders(new Header(), p("ELEC"), "E2").getLstSupplier().get(1).getProviderID());
		assertEquals("VNPT HA NOI",
				client.getProviderService(new Header(), p("VNPT"), "E2").getLstSupplierService().get(1).getProviderName());
		assertEquals("WATER", client.getServices(new Header(), p("BILL"), "E2").getLstService().get(1).getServiceID());
		// The children of ELEC each name ELEC as their parent service.
		assertEquals("ELEC", client.getServiceChildren(new Header(), p("ELEC"), "E2").getLstService().get(0).getParentService());

		assertEquals("VIETINBANK HN", client.getBanks(new Header(), p("VN"), "E2").getLstBanks().get(1).getBankName());
		// getBranchesCity takes a bank code and a city; getBranches takes only the bank code.
		assertEquals("HN02", client.getBranchesCity(new Header(), p("01202001", "HN"), "E2").getLstBranches().get(1).getBranchID());
		assertEquals("HCM", client.getBranches(new Header(), p("01202001"), "E2").getLstBranches().get(1).getCityID());
	}

	@Test
	void reportsTheHostsRefusalsAndAnUnreachableGateway() {
		UtilityGetCityResult cities = client.getCities(new Header(), p("LA"), "E2");
		assertError(cities, "E2", "01#No city of this country#UTILITY_API");
		// A failed listing leaves the list null rather than empty.
		assertEquals(null, cities.getLstCity());
		assertError(client.getBranches(new Header(), p("99999999"), "E2"), "E2",
				"99#No record of api UTILITY_API for this request#UTILITY_API");
		assertUnreachable(client, "E2", () -> client.getBanks(new Header(), p("VN"), "E2"));
	}
}
