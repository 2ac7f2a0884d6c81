/* Stand-in for cocos2d-android: outside code that no registry serves. Only what this app calls. */
package org.cocos2d.nodes;

/** The node's camera. The renderer is not rebuilt, so it holds no behaviour. */
public class CCCamera {

	/**
	 * Ignored here; cocos2d moves the camera eye.
	 */
	public void setEye(float x, float y, float z) {
	}
}
