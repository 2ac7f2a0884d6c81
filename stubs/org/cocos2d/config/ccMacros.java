/* Stand-in for cocos2d-android: outside code that no registry serves. Only what this app calls. */
package org.cocos2d.config;

public class ccMacros {

	public static float CC_RADIANS_TO_DEGREES(float angle) {
		return (float) Math.toDegrees(angle);
	}
}
