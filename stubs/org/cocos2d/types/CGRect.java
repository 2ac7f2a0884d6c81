/* Stand-in for cocos2d-android: outside code that no registry serves. Only what this app calls. */
package org.cocos2d.types;

/** A rectangle from its lower-left origin and its size. */
public class CGRect {
	public final CGPoint origin;
	public final CGSize size;

	public CGRect(CGPoint origin, CGSize size) {
		this.origin = CGPoint.make(origin.x, origin.y);
		this.size = CGSize.make(size.width, size.height);
	}

	public static boolean containsPoint(CGRect rect, CGPoint point) {
		return point.x >= rect.origin.x && point.x <= rect.origin.x + rect.size.width
				&& point.y >= rect.origin.y && point.y <= rect.origin.y + rect.size.height;
	}

	public static float midX(CGRect rect) {
		return rect.origin.x + rect.size.width / 2;
	}

	public static float midY(CGRect rect) {
		return rect.origin.y + rect.size.height / 2;
	}
}
