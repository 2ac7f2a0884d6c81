/* Stand-in for Google Analytics v3 (no registry serves it): builds each hit and logs it, sends nothing. */
package com.google.analytics.tracking.android;

public class Fields {
	public static final String SCREEN_NAME = "&cd";
}
