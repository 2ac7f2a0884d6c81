/* Stand-in for cocos2d-android: outside code that no registry serves. Only what this app calls. */
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

/** The root node that the director runs. */
public class CCScene extends CCNode {

	public static CCScene node() {
		return new CCScene();
	}
}
