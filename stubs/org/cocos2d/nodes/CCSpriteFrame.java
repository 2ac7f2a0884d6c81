/* Stand-in for cocos2d-android: outside code that no registry serves. Only what this app calls. */
package org.cocos2d.nodes;

import org.cocos2d.types.CGRect;

/** One frame of a sprite sheet: its rectangle in the texture. */
public class CCSpriteFrame {
	final CGRect rect;

	CCSpriteFrame(CGRect rect) {
		this.rect = rect;
	}
}
