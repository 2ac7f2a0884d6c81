/* Stand-in for cocos2d-android: outside code that no registry serves. Only what this app calls. */
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;

/** A node showing one sprite frame; it takes its size from the frame. */
public class CCSprite extends CCNode {
	private final CGSize contentSize;
	private boolean flipX, flipY;
	private int opacity = 255;

	protected CCSprite(CCSpriteFrame frame) {
		contentSize = frame.rect.size;
	}

	public static CCSprite sprite(CCSpriteFrame frame) {
		return new CCSprite(frame);
	}

	public void setFlipX(boolean flip) {
		flipX = flip;
	}

	public void setFlipY(boolean flip) {
		flipY = flip;
	}

	public void setOpacity(int opacity) {
		this.opacity = opacity;
	}
}
