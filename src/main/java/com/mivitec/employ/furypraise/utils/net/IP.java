/*
 * Chooses the API base URL. A furypraise.base_url system property wins outright; otherwise
 * ENVIRONMENT selects one of four fixed hosts, each ending in /v2.1.
 */
package com.mivitec.employ.furypraise.utils.net;

public class IP {
	public static  final String NORMAL = "normal";
	public static  final String TEST = "test";
	public static  final String DEVELOP = "develop";
	public static final String LOCALHOST = "localHost";
	public static final String ENVIRONMENT=NORMAL;
	
	public static String getBaseUrl() {
		String baseUrl="";
		// The setting furypraise.base_url points every request at a backend on this machine.
		if (System.getProperty("furypraise.base_url") != null) {
			return System.getProperty("furypraise.base_url");
		}
		// ENVIRONMENT is fixed to NORMAL, so without the property the first branch is taken; a
		// value matching none of the branches would return "".
		if (ENVIRONMENT.equals(NORMAL)) {
			baseUrl = "https://app.service-one.example:3000"
					+ "/v2.1";
		} else if (ENVIRONMENT.equals(TEST)) {
			baseUrl = "http://app.service-two.example:3000"
					+ "/v2.1";
		} else if (ENVIRONMENT.equals(DEVELOP)) {
			baseUrl = "http://10.0.1.2:3000"
					+ "/v2.1";
		} else if (ENVIRONMENT.equals(LOCALHOST)) {
			baseUrl = "http://10.0.0.41:3000"
					+ "/v2.1";
		}
		return baseUrl;
	}

}
