/* Stand-in for cocos2d-android: outside code that no registry serves. Only what this app calls. */
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.nodes.CCDirector;

/** The game's surface. Nothing is drawn on it; it hands touch-downs to the director. */
public class CCGLSurfaceView extends View {

	public CCGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Cocos2d also dispatches moves, ends and cancels.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			CCDirector.sharedDirector().touchesBegan(event);
		}
		return true;
	}
}
