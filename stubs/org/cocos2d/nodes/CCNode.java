/* Stand-in for cocos2d-android: outside code that no registry serves. Only what this app calls. */
package org.cocos2d.nodes;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.UpdateCallback;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;

/**
 * A node of the scene tree. Its scheduled callbacks run while it is entered (between onEnter and
 * onExit) and its scene is the director's running scene.
 */
public class CCNode {
	private final List<CCNode> children = new ArrayList<CCNode>();
	private final List<UpdateCallback> callbacks = new ArrayList<UpdateCallback>();
	private final CCCamera camera = new CCCamera();
	private boolean isRunning;
	private CGPoint position = CGPoint.make(0, 0);
	private float scaleX = 1, scaleY = 1, rotation;
	private int tag;

	public void addChild(CCNode child) {
		children.add(child);
		if (isRunning) {
			child.onEnter();
		}
	}

	/**
	 * cleanup is ignored here; cocos2d then stops the child's actions and callbacks.
	 */
	public void removeChild(CCNode child, boolean cleanup) {
		if (children.remove(child) && child.isRunning) {
			child.onExit();
		}
	}

	public void removeAllChildren(boolean cleanup) {
		for (CCNode child : new ArrayList<CCNode>(children)) {
			removeChild(child, cleanup);
		}
	}

	public void onEnter() {
		isRunning = true;
		for (CCNode child : new ArrayList<CCNode>(children)) {
			child.onEnter();
		}
	}

	public void onExit() {
		for (CCNode child : new ArrayList<CCNode>(children)) {
			child.onExit();
		}
		isRunning = false;
	}

	public void schedule(UpdateCallback callback) {
		if (!callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}

	public void unschedule(UpdateCallback callback) {
		callbacks.remove(callback);
	}

	/** One frame: a copy is walked, so a callback may schedule or unschedule. */
	void visitCallbacks(float delta) {
		if (!isRunning) {
			return;
		}
		for (UpdateCallback callback : new ArrayList<UpdateCallback>(callbacks)) {
			callback.update(delta);
		}
		for (CCNode child : new ArrayList<CCNode>(children)) {
			child.visitCallbacks(delta);
		}
	}

	void touchesBegan(MotionEvent event) {
		if (!isRunning) {
			return;
		}
		handleTouchBegan(event);
		for (CCNode child : new ArrayList<CCNode>(children)) {
			child.touchesBegan(event);
		}
	}

	/** A touch-down reaching this entered node; layers hand it on. */
	protected void handleTouchBegan(MotionEvent event) {
	}

	public CCCamera getCamera() {
		return camera;
	}

	/**
	 * Does nothing here; cocos2d hands the action to its action manager to run.
	 */
	public void runAction(CCAction action) {
	}

	public void setPosition(float x, float y) {
		position = CGPoint.make(x, y);
	}

	public void setPosition(CGPoint point) {
		setPosition(point.x, point.y);
	}

	public void setScale(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	public void setScaleX(float scale) {
		scaleX = scale;
	}

	public void setScaleY(float scale) {
		scaleY = scale;
	}

	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}
}
