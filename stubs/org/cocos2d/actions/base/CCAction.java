/* Stand-in for cocos2d-android: outside code that no registry serves. Only what this app calls. */
package org.cocos2d.actions.base;

/** An action run on a node. Nothing is drawn here, so actions hold no behaviour. */
public class CCAction {
}
