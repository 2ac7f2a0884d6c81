/* Stand-in for cocos2d-android: outside code that no registry serves. Only what this app calls. */
package org.cocos2d.nodes;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The sprite frames read from plist assets in the frames layout:
 * plist / dict / key "frames" / dict of frame name to dict with key "frame" = "{{x,y},{w,h}}".
 */
public class CCSpriteFrameCache {
	private static final CCSpriteFrameCache shared = new CCSpriteFrameCache();
	private final Map<String, CCSpriteFrame> frames = new HashMap<String, CCSpriteFrame>();

	public static CCSpriteFrameCache sharedSpriteFrameCache() {
		return shared;
	}

	public void addSpriteFrames(String plist) {
		try {
			InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(plist);
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getDocumentElement();
			in.close();
			List<Element> entries = elements(value(elements(root).get(0), "frames"));
			for (int i = 0; i + 1 < entries.size(); i += 2) {
				// Only the frame rectangle is read; cocos2d also applies offset, rotation and the
				// other plist formats.
				String[] n = value(entries.get(i + 1), "frame").getTextContent()
						.replaceAll("[{}\\s]", "").split(",");
				frames.put(entries.get(i).getTextContent(), new CCSpriteFrame(new CGRect(
						CGPoint.make(Float.parseFloat(n[0]), Float.parseFloat(n[1])),
						CGSize.make(Float.parseFloat(n[2]), Float.parseFloat(n[3])))));
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("Cannot read sprite frames " + plist, e);
		}
	}

	/** Null for a name that no plist gave. */
	public CCSpriteFrame spriteFrameByName(String name) {
		return frames.get(name);
	}

	/** The value element that follows the given key in a dict. */
	private static Element value(Element dict, String key) {
		List<Element> entries = elements(dict);
		for (int i = 0; i + 1 < entries.size(); i += 2) {
			if (entries.get(i).getTextContent().equals(key)) {
				return entries.get(i + 1);
			}
		}
		throw new IllegalArgumentException("No key " + key);
	}

	private static List<Element> elements(Element parent) {
		List<Element> list = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				list.add((Element) n);
			}
		}
		return list;
	}
}
