package vn.com.melnotro.api.eis.beans;

import lombok.Data;

@Data
public class SupplierService {

    private String serviceID;
    private String providerID;
    private String name_gb;
    private String name_vi;
    private String status;
    private String address;
    private String timeUpdate;
    private String providerName;
    private String email;
    private String telephone;
    private String account;
    private String providerAddress;
}
