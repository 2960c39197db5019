/*
 * Card product code and description read from JSON; unknown JSON properties are skipped instead of
 * failing.
 */
package vn.com.melnotro.api.eis.card.opcde.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class AllCardType {
    private String cardProduct;
    private String cardProductDesc;
}
