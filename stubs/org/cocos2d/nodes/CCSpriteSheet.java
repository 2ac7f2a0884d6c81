/* Stand-in for cocos2d-android: outside code that no registry serves. Only what this app calls. */
package org.cocos2d.nodes;

import java.io.IOException;

/** The node that batches the sprites of one texture. */
public class CCSpriteSheet extends CCNode {

	public static CCSpriteSheet spriteSheet(String imageFile) {
		// The texture is read as the engine would; nothing is drawn with it.
		try {
			CCDirector.sharedDirector().getActivity().getAssets().open(imageFile).close();
		} catch (IOException e) {
			throw new IllegalArgumentException("No texture " + imageFile, e);
		}
		return new CCSpriteSheet();
	}
}
