/* Stand-in for cocos2d-android: outside code that no registry serves. Only what this app calls. */
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * Runs one scene at a time on the attached view's activity. Every animation interval a
 * main-looper Handler runs the running scene's scheduled callbacks with the elapsed seconds.
 * Nothing is drawn: the renderer is not rebuilt.
 */
public class CCDirector {
	private static final CCDirector shared = new CCDirector();
	private Activity activity;
	private Handler handler;
	private CCNode runningScene;
	private long intervalMillis = 16;
	private long lastFrame;

	private final Runnable mainLoop = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float delta = (now - lastFrame) / 1000f;
			lastFrame = now;
			handler.postDelayed(this, intervalMillis);
			runningScene.visitCallbacks(delta);
		}
	};

	public static CCDirector sharedDirector() {
		return shared;
	}

	public void attachInView(View view) {
		activity = (Activity) view.getContext();
		handler = new Handler(Looper.getMainLooper());
	}

	public Activity getActivity() {
		return activity;
	}

	/** The game runs in landscape only; winSize gives the display that way round. */
	public void setDeviceOrientation(int orientation) {
	}

	/**
	 * Ignored here; cocos2d draws an FPS counter when set.
	 */
	public void setDisplayFPS(boolean show) {
	}

	public void setAnimationInterval(double seconds) {
		intervalMillis = Math.max(1, Math.round(seconds * 1000));
	}

	public CGSize winSize() {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		return CGSize.make(Math.max(metrics.widthPixels, metrics.heightPixels),
				Math.min(metrics.widthPixels, metrics.heightPixels));
	}

	/** From view coordinates (y down) to GL coordinates (y up). */
	public void convertToGL(float x, float y, CGPoint out) {
		out.set(x, winSize().height - y);
	}

	public void runWithScene(CCScene scene) {
		runningScene = scene;
		scene.onEnter();
		startAnimation();
	}

	/**
	 * Switches at once here; cocos2d swaps scenes at the start of the next frame.
	 */
	public void replaceScene(CCScene scene) {
		runningScene.onExit();
		runningScene = scene;
		scene.onEnter();
	}

	public void onPause() {
		handler.removeCallbacks(mainLoop);
	}

	public void onResume() {
		if (runningScene != null) {
			startAnimation();
		}
	}

	public void end() {
		handler.removeCallbacks(mainLoop);
		if (runningScene != null) {
			runningScene.onExit();
			runningScene = null;
		}
	}

	/** A touch-down on the surface, handed to the touch-enabled layers of the running scene. */
	public void touchesBegan(MotionEvent event) {
		if (runningScene != null) {
			runningScene.touchesBegan(event);
		}
	}

	private void startAnimation() {
		handler.removeCallbacks(mainLoop);
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(mainLoop, intervalMillis);
	}
}
