/* Stand-in for cocos2d-android: outside code that no registry serves. Only what this app calls. */
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/** Makes the view follow a node; with no renderer it holds no behaviour. */
public class CCFollow extends CCAction {

	/**
	 * Ignores the node; cocos2d's CCFollow tracks it.
	 */
	public static CCFollow action(CCNode followedNode) {
		return new CCFollow();
	}
}
