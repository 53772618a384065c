// Stand-in for the Facebook dialog (a sign-in service): the error the dialog reports.
package com.valviren.facebook;

public class DialogError extends Throwable {
	private static final long serialVersionUID = 1L;

	public DialogError(String message) {
		super(message);
	}
}
