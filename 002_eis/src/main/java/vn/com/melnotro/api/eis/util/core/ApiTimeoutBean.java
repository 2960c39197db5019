/*
 * Holds one timeout rule: a command, channel and api with a timeout and a priority.
 * IAPIDaoManager.getApiTimeoutsByApi returns lists of these.
 */
package vn.com.melnotro.api.eis.util.core;

public class ApiTimeoutBean {

	private String command;
	private String channel;
	private String api;
	/**
	 * Both int fields stay 0 until they are set.
	 */
	private int timeout;
	private int priority;
	public void setCommand(String command) {
		this.command = command;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public void setApi(String api) {
		this.api = api;
	}
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public String getCommand() {
		return command;
	}
	public String getChannel() {
		return channel;
	}
	public String getApi() {
		return api;
	}
	public int getTimeout() {
		return timeout;
	}
	public int getPriority() {
		return priority;
	}
	
}
