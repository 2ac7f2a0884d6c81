/* Stand-in for cocos2d-android: outside code that no registry serves. Only what this app calls. */
package org.cocos2d.actions;

/** A scheduled callback; CCDirector calls it every animation interval with the elapsed seconds. */
public interface UpdateCallback {
	void update(float d);
}
