// Stand-in for the Facebook dialog (a sign-in service): an error from the service.
package com.valviren.facebook;

public class FacebookError extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public FacebookError(String message) {
		super(message);
	}
}
