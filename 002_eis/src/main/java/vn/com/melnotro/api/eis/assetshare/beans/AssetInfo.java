/*
 * Pairs an asset value with its type as plain strings; Lombok @Data generates accessors, equality
 * and toString.
 */
package vn.com.melnotro.api.eis.assetshare.beans;

import lombok.Data;

@Data
public class AssetInfo {
    private String asset;
    private String assetType;
}
