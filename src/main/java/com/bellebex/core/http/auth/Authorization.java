package com.bellebex.core.http.auth;

import com.bellebex.core.ServiceProvider;

/**
 * Says which provider a service's requests go to.
 */
public class Authorization {
	private ServiceProvider serviceProvider;

	public Authorization(ServiceProvider serviceProvider) {
		this.serviceProvider = serviceProvider;
	}
}
