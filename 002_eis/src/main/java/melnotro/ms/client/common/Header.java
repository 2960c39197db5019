package melnotro.ms.client.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;

/**
 * Header of a gateway request, sent as the <header> of a seabReq (or the "header" of a JSON call).
 */
@Data
@XmlRootElement(name = "header")
@XmlAccessorType(XmlAccessType.FIELD)
public class Header {
	private String reqType;
	private String api;
	private String apiKey;
	private int priority;
	private String channel;
	private String subChannel;
	private String location;
	private String context;
	private String trusted;
	private String userID;
	private String requestAPI;
	private String requestNode;
}
