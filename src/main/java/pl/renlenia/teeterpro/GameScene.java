/*
 * Runs one level of a tilt-the-table ball game as a cocos2d layer over a Box2D world. The
 * constructor derives screen scale factors, then builds the background sprites, four edge bodies
 * around the play area, and the level items read from an XML asset, and only then schedules the
 * tick. Each tick steps physics and pulls the ball toward any hole it enters. Once it falls into a
 * good or bad hole, the ball shrinks and fades, then the level is either won or restarted, and
 * every body carrying a sprite has that sprite moved to match it. Accelerometer readings set the
 * world's gravity, a touch releases the waiting ball, and onExit removes all sprites and bodies
 * and disposes the world.
 */
package pl.renlenia.teeterpro;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.utils.Array;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.cocos2d.actions.UpdateCallback;
import org.cocos2d.actions.base.CCFollow;
import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class GameScene extends CCLayer {

	/**
	 * Pixels per Box2D metre: design positions are divided by it on the way into the world, and
	 * body positions are multiplied by it when sprites are placed in tick.
	 */
	protected static final float PTM_RATIO = 32.0f;
	/**
	 * Also used as the lock around the physics step in tick.
	 */
	protected final World _world;
	private CCSprite _ball;
	/**
	 * Holds only the most recently built rotor sprite; each rotor body keeps its own sprite as
	 * user data.
	 */
	private CCSprite _mrot;
	private CCSpriteFrameCache itemsList;
	private CCSpriteSheet _itemsSheet;
	/**
	 * Parallel lists of item name, x, y and rotation strings sharing one index; restart reads the
	 * rotations again from here.
	 */
	private ParserData data;
	/**
	 * Kept in the same order as the "rot" items in data, which restart relies on to pair each body
	 * with its level rotation.
	 */
	private List<Body> rotBodies; 
	/**
	 * Hole rectangles are in world metres, because tick tests them against the ball body's
	 * position.
	 */
	private List<CGRect> badRects;
	private List<CGRect> blindRects;
	private CGRect goodRect;
	/**
	 * Last gravity handed to the world; the blind-hole test in tick reads it back.
	 */
	private Vector2 gravity;
	private Vector2 ballCenter;
	private Vector2 ballStartPos;
	private Vector2 wallDimension;
	private Body ballBody;
	/**
	 * 1350 minus the screen width, so it is negative only on screens wider than 1350 pixels.
	 */
	private float dimension;
	private float scaleX = 1.0f;
	private float scaleY = 1.0f;
	private float rectX = 0.0f;
	private float rectY = 0.0f;
	private float xOffset =0.0f;
	private float yOffset = 0.0f;
	private boolean isInHole = false;
	private boolean isGood = false;
	private boolean isWin = false;
	private boolean isTablet = false;
	/**
	 * Fade and shrink counters for the falling-ball animation, restored by restart.
	 */
	private int ballOpacity = 255;
	private float ballScale = 1.0f;
	/**
	 * Sets the ball's collision radius and sprite size, and is the scale restart returns the ball
	 * to.
	 */
	private float ballBodyScale = 1.0f;
	private float wallScale = 1.0f;
	/**
	 * Side of the square hole rectangle in design pixels.
	 */
	protected static final float RECT_SIZE = 47;
	
	

	
	/**
	 * The scale factors must be final before the sprite, edge and level builders run, because all
	 * of them read the factors.
	 */
	protected GameScene(int level, boolean tablet) {
		isTablet = tablet;
		
		
		setIsTouchEnabled(true);
		setIsAccelerometerEnabled(true);
		
		// The world starts with no gravity until the accelerometer reports.
		gravity = new Vector2(0, 0);
		boolean doSleep = true;
		_world = new World(gravity, doSleep);
		CGSize winSize = CCDirector.sharedDirector().winSize();
	
		// Scale factors relative to a 1280x768 design; for example, a 1920x1080 screen gives
		// scaleX 1.5 and scaleY 1.40625.
		scaleX = winSize.width / 1280f;
		scaleY = winSize.height / 768f;
		
	
		
		dimension = 1350 - winSize.width;
		// On wide screens, walls and the ball take the smaller factor so they keep their
		// proportions (1.40625 in the example above); otherwise the scales reset to 1 and the
		// camera eye moves to z = dimension/2, which is 35 for a 1280-wide screen.
		if(dimension < 0) {
			if(scaleX > scaleY) {
				wallScale = scaleY;
				ballBodyScale = scaleY;
				ballScale = scaleY;
			} else { 
				wallScale = scaleX;
				ballBodyScale = scaleX;
				ballScale = scaleX;
			}
		} else {
			scaleX = 1;
			scaleY = 1;
			getCamera().setEye(0, 0, dimension / 2);
		}
		
		prepareSprites();
		setScreenEdges();
		buildLevel(level);
		// Scheduled last so no tick runs before the ball body and hole rectangles exist.
		schedule(tickCallback);
	}
	
	/**
	 * Returns a new CCScene node; this method adds no children to it.
	 */
	public static CCScene scene() {		
		return CCScene.node();
	}
	/**
	 * Items are dispatched by substring in the order ball, bad, blind, good, wall, rot, so the
	 * first match wins and a name matching none is ignored. Coordinates go through Float.valueOf,
	 * which throws NumberFormatException on malformed text. Tick needs both a ball item and a good
	 * item.
	 */
	private void buildLevel(int lvl) {
			this.data = parseXml(lvl);	
			this.rotBodies = new ArrayList<Body>();
			this.badRects = new ArrayList<CGRect>();
			this.blindRects = new  ArrayList<CGRect>();
			for(int i = 0; i < data.getItem().size() ;i++) {
				if(data.getItem().get(i).contains("ball")) {
					addBall(Float.valueOf(data.getxPoint().get(i)), Float.valueOf(data.getyPoint().get(i)));
				}
				else if(data.getItem().get(i).contains("bad")) {
					addBadHole(Float.valueOf(data.getxPoint().get(i)), Float.valueOf(data.getyPoint().get(i)));
				} 
				else if(data.getItem().get(i).contains("blind")) {
					addBlindHole(Float.valueOf(data.getxPoint().get(i)), Float.valueOf(data.getyPoint().get(i)));
				}
				else if(data.getItem().get(i).contains("good")) {
					addGoodHole(Float.valueOf(data.getxPoint().get(i)), Float.valueOf(data.getyPoint().get(i)));
				}
				else if(data.getItem().get(i).contains("wall")) {
					addWall(Float.valueOf(data.getxPoint().get(i)), Float.valueOf(data.getyPoint().get(i)), Float.valueOf(data.getRotation().get(i)), 
							data.getItem().get(i));
				}
				else if(data.getItem().get(i).contains("rot")) {
					addRot(Float.valueOf(data.getxPoint().get(i)), Float.valueOf(data.getyPoint().get(i)), Float.valueOf(data.getRotation().get(i)),
							data.getItem().get(i));
				}
			}
	}
		

	/**
	 * The camera sprite sits at the origin and the layer follows it, so design coordinate (0,0)
	 * ends up at the screen centre. The four wood quarters are one frame mirrored into the
	 * quadrants at ±355, ±210.
	 */
	private void prepareSprites() {		
		itemsList = CCSpriteFrameCache.sharedSpriteFrameCache();
		itemsList.addSpriteFrames("items.plist");
		_itemsSheet = CCSpriteSheet.spriteSheet("items.png");
		addChild(_itemsSheet);	

		CCSprite _camera = CCSprite.sprite(itemsList
				.spriteFrameByName("camera.png"));
		_camera.setPosition(0, 0);
		_itemsSheet.addChild(_camera);

		runAction(CCFollow.action(_camera));

		CCSprite[] _woodTable = new CCSprite[4];
		for (int i = 0; i < 4; i++) {
			_woodTable[i] = CCSprite.sprite(itemsList
					.spriteFrameByName("woodpart.jpg"));
			_itemsSheet.addChild(_woodTable[i]);
			_woodTable[i].setScaleX(scaleX);
			_woodTable[i].setScaleY(scaleY);
		}

		_woodTable[0].setPosition(-355 * scaleX, 210 * scaleY);
		_woodTable[1].setPosition(355 * scaleX, 210 * scaleY);
		_woodTable[1].setFlipX(true);
		_woodTable[2].setPosition(-355 * scaleX, -210 * scaleY);
		_woodTable[2].setFlipY(true);
		_woodTable[3].setPosition(355 * scaleX, -210 * scaleY);
		_woodTable[3].setFlipX(true);
		_woodTable[3].setFlipY(true);
	}
	
	/**
	 * Builds a rotating bar: a 2x2-pixel static anchor at the item position, plus a bar body
	 * joined to it by a motorised revolute joint. setAsBox takes half extents, so the bar is
	 * 21x192 design pixels times wallScale; "mrot" items add a crossing bar for a plus shape.
	 */
	private void addRot(float xPos, float yPos, float rotation, String rot) {
		
		BodyDef staticBodyDef = new BodyDef();
		staticBodyDef.position.set((scaleX * xPos) / PTM_RATIO, (scaleY * yPos) / PTM_RATIO); 
		staticBodyDef.type = BodyDef.BodyType.StaticBody;
		PolygonShape staticShape = new PolygonShape();
		staticShape.setAsBox((1*scaleX) / PTM_RATIO, (1*scaleY) / PTM_RATIO);
		FixtureDef staticFixture = new FixtureDef();
		staticFixture.shape = staticShape;
		Body staticBody = _world.createBody(staticBodyDef);
		staticBody.createFixture(staticFixture);
		
		
		BodyDef rotStaticBodyDef = new BodyDef();
		rotStaticBodyDef.position.set(0, 0); 
		rotStaticBodyDef.type = BodyDef.BodyType.StaticBody;
		PolygonShape wallShapeOne = new PolygonShape();
		wallShapeOne.setAsBox((10.5f * wallScale) / PTM_RATIO, (96 * wallScale) / PTM_RATIO);
		FixtureDef wallOneFixture = new FixtureDef();
		wallOneFixture.shape = wallShapeOne;
		wallOneFixture.restitution = 0.3f;
		wallOneFixture.friction = 0.5f;
		wallOneFixture.density = 0.5f;
		Body rotBody = _world.createBody(rotStaticBodyDef);
		rotBody.createFixture(wallOneFixture);
		
		if(rot.contains("mrot")) {
			PolygonShape wallShapeTwo = new PolygonShape();
			wallShapeTwo.setAsBox((96 * wallScale) / PTM_RATIO, (10.5f * wallScale) / PTM_RATIO);
			FixtureDef wallTwoFixture = new FixtureDef();
			wallTwoFixture.shape = wallShapeTwo;
			wallTwoFixture.restitution = 0.3f;
			wallTwoFixture.friction = 0.5f;
			wallTwoFixture.density = 0.5f;
			rotBody.createFixture(wallTwoFixture);
			_mrot = CCSprite.sprite(itemsList.spriteFrameByName("mrot.png"));
			_mrot.setPosition(CGPoint.make(0, 0));
			addChild(_mrot);
			_mrot.setScaleX(wallScale);
			_mrot.setScaleY(wallScale);
		} else {
			_mrot = CCSprite.sprite(itemsList.spriteFrameByName("srot.png"));
			_mrot.setPosition(CGPoint.make(0, 0));
			addChild(_mrot);
			_mrot.setScaleX(wallScale);
			_mrot.setScaleY(wallScale);
		}
	
		
		rotBody.setSleepingAllowed(false);
		rotBody.setFixedRotation(false);
		rotBody.setUserData(_mrot);
		// The level angle is offset by roughly pi, matching addWall and restart.
		rotBody.setTransform((scaleX * xPos) / PTM_RATIO, (scaleY * yPos) / PTM_RATIO, rotation - 3.14f);
		this.rotBodies.add(rotBody);
		
		RevoluteJointDef rotJoint = new RevoluteJointDef();		
		// The joint is anchored at the bar's centre, which after setTransform is the item
		// position. collideConnected is false so the bar does not collide with its own anchor.
		rotJoint.initialize(staticBody, rotBody, rotBody.getWorldCenter());
		rotJoint.enableMotor = true;			
		rotJoint.maxMotorTorque = 50 * scaleX;		
		rotJoint.collideConnected = false;
		
		
		// Checked on the whole item name, with "n" tested before "p". Otherwise the motor holds
		// speed 0 with torque 1, so the bar turns when pushed but resists slightly.
		if(rot.contains("n")) {
			rotJoint.motorSpeed = 4.0f;
		}
		else if (rot.contains("p")) {
			rotJoint.motorSpeed = -4.0f;
		}
		else {
			rotJoint.maxMotorTorque = 1.0f;
			rotJoint.motorSpeed = 0.0f;
		}
		
		// The bar is made dynamic only after its transform and joint definition are set.
		rotBody.setType(BodyDef.BodyType.DynamicBody);
		_world.createJoint(rotJoint);		
	}

	
	/**
	 * The ball starts as a static body at its level position, so it stays put until a touch makes
	 * it dynamic. Its radius is 25 design pixels times ballBodyScale.
	 */
	private void addBall(float xPos, float yPos) {
		ballStartPos = new Vector2((scaleX * xPos) / PTM_RATIO, (scaleY * yPos)  / PTM_RATIO);
		BodyDef staticBodyDef = new BodyDef();
		staticBodyDef.position.set(ballStartPos);
		staticBodyDef.type = BodyDef.BodyType.StaticBody;
		_ball = CCSprite.sprite(itemsList.spriteFrameByName("ball.png"));
		_ball.setPosition(0, 0);
		_itemsSheet.addChild(_ball);
		_ball.setScale(ballBodyScale);
		_ball.setTag(1);
		CircleShape ballShape = new CircleShape();
		ballShape.setRadius((25 * ballBodyScale) / PTM_RATIO);		
		FixtureDef ballFixture = new FixtureDef();
		ballFixture.shape = ballShape;
		ballFixture.restitution = 0.3f;
		ballFixture.friction = 0.5f;
		ballFixture.density = 0.5f;
		ballBody = _world.createBody(staticBodyDef);
		ballBody.createFixture(ballFixture);
		ballBody.setUserData(_ball);
		ballBody.setFixedRotation(true);
		ballBody.setSleepingAllowed(false);
	}

	/**
	 * "xswall" is tested before "swall" because it contains "swall". The name is cut down to the
	 * matching frame name, and the values are half extents; for example, mwall becomes a 60x120
	 * design-pixel box.
	 */
	private void addWall(float xPos, float yPos, float rotation, String wall) {
		BodyDef staticBodyDef = new BodyDef();
		staticBodyDef.position.set(0, 0);
		staticBodyDef.type = BodyDef.BodyType.StaticBody;
		if(wall.contains("xswall")) {
			wallDimension = new Vector2((scaleX * 10) / PTM_RATIO, (scaleY * 10) / PTM_RATIO);
			wall = "xswall";
		}
		else if(wall.contains("swall")) {
			wallDimension = new Vector2((scaleX * 10) / PTM_RATIO, (53 * scaleY) / PTM_RATIO);
			wall = "swall";
		}
		else if(wall.contains("mwall")) {
			wallDimension = new Vector2((30 * scaleX) / PTM_RATIO, (60 * scaleY) / PTM_RATIO);
			wall = "mwall";
		}
		else if(wall.contains("bwall")) {
			wallDimension = new Vector2((70 * scaleX) / PTM_RATIO, (130 * scaleY) / PTM_RATIO);
			wall = "bwall";
		}
		PolygonShape wallShape = new PolygonShape();
		wallShape.setAsBox(wallDimension.x, wallDimension.y);
		FixtureDef wallFixture = new FixtureDef();
		wallFixture.shape = wallShape;
		CCSprite _wall = CCSprite.sprite(itemsList.spriteFrameByName(wall + ".png"));
		_wall.setPosition(0, 0);
		_itemsSheet.addChild(_wall);
		_wall.setScaleX(scaleX);
		_wall.setScaleY(scaleY);
		Body wallBody = _world.createBody(staticBodyDef);	
		wallBody.createFixture(wallFixture);
		wallBody.setUserData(_wall);
		// Created at the origin and then moved, with the level angle offset by roughly pi as in
		// addRot.
		wallBody.setTransform((scaleX * xPos) / PTM_RATIO, (scaleY * yPos) / PTM_RATIO,
		rotation - 3.14f);
		
	}
	
	/**
	 * The sprite is placed in pixels but the rectangle in metres. Both rectangle sides use scaleX,
	 * and a later good item replaces goodRect. At scale 1, a hole at (100, 0) gives origin (2.39,
	 * −0.73) and side 1.47.
	 */
	private void addGoodHole(float xPos, float yPos) {
		CCSprite _good = CCSprite.sprite(itemsList.spriteFrameByName("good.png"));		
		_good.setPosition(scaleX * xPos, scaleY * yPos);
		_itemsSheet.addChild(_good);
		_good.setScale(scaleX);
		goodRect = new CGRect(CGPoint.make(((xPos - RECT_SIZE/2) * scaleX) / PTM_RATIO, ((yPos - RECT_SIZE/2) * scaleY) / PTM_RATIO), 
				CGSize.make((scaleX * RECT_SIZE) / PTM_RATIO,(scaleX * RECT_SIZE) / PTM_RATIO));	
	}

	private void addBadHole(float xPos, float yPos) {
		CCSprite _bad = CCSprite.sprite(itemsList.spriteFrameByName("bad.png"));
		_bad.setPosition(scaleX * xPos, scaleY * yPos);
		_itemsSheet.addChild(_bad);
		_bad.setScale(scaleX);
		
		
	
		this.badRects.add(new CGRect(CGPoint.make(((xPos - RECT_SIZE/2) * scaleX)/PTM_RATIO, ((yPos - RECT_SIZE/2) * scaleY) / PTM_RATIO), 
				CGSize.make((scaleX * RECT_SIZE) / PTM_RATIO,(scaleX * RECT_SIZE) / PTM_RATIO)	));
	}
	
	private void addBlindHole(float xPos, float yPos) {
		CCSprite _blind = CCSprite.sprite(itemsList.spriteFrameByName("blind.png"));
		_blind.setPosition(scaleX * xPos, scaleY * yPos);
		_itemsSheet.addChild(_blind);
		_blind.setScale(scaleX);
			this.blindRects.add(new CGRect(CGPoint.make(((xPos - RECT_SIZE/2) * scaleX) / PTM_RATIO, ((yPos - RECT_SIZE/2) * scaleY) / PTM_RATIO), 
					CGSize.make((scaleX * RECT_SIZE) / PTM_RATIO,(scaleX * RECT_SIZE) / PTM_RATIO)
	
			));	
	}

	private void setScreenEdges() {
  
		BodyDef staticBodyDef = new BodyDef();
		staticBodyDef.position.set(0,0);
		staticBodyDef.type = BodyDef.BodyType.StaticBody;
		Body[] edgesBody = new Body[4];

		// The four screen edges enclose the 1024x720 design area centred on the origin, each given
		// as a two-point edge.
		Vector2[] edgeVecOne = new Vector2[] {
			new Vector2((-512 * scaleX) / PTM_RATIO ,(-360 * scaleY) / PTM_RATIO),
			new Vector2((-512 * scaleX) / PTM_RATIO , (360 * scaleY) / PTM_RATIO) };

		Vector2[] edgeVecTwo = new Vector2[] {
			new Vector2((512 * scaleX) / PTM_RATIO, (-360 * scaleY) / PTM_RATIO),
			new Vector2((512 * scaleX) / PTM_RATIO, (360 * scaleY) / PTM_RATIO) };

		Vector2[] edgeVecThree = new Vector2[] {
			new Vector2((-512 * scaleX) / PTM_RATIO, (-360 * scaleY) / PTM_RATIO),
			new Vector2((512 * scaleX) / PTM_RATIO, (-360*scaleY) / PTM_RATIO) };

		Vector2[] edgeVecFour = new Vector2[] {
			new Vector2((-512 * scaleX) / PTM_RATIO, (360*scaleY) / PTM_RATIO),
			new Vector2((512* scaleX) / PTM_RATIO, (360 * scaleY) / PTM_RATIO) };

		// One shape and fixture definition are reused for all four edges; Box2D copies the shape
		// into each fixture when it is created, so re-setting the edge does not change earlier
		// fixtures. Restitution 0 stops the ball bouncing off the sides.
		EdgeShape edge = new EdgeShape();			
		edge.set(edgeVecOne[0], edgeVecOne[1]);
		FixtureDef edgeFixture = new FixtureDef();
		edgeFixture.shape = edge;
		edgeFixture.restitution = 0.0f;
		edgesBody[0] = _world.createBody(staticBodyDef);
		edgesBody[0].createFixture(edgeFixture);		
		edge.set(edgeVecTwo[0], edgeVecTwo[1]);
		edgeFixture.shape = edge;
		edgesBody[1] = _world.createBody(staticBodyDef);
		edgesBody[1].createFixture(edgeFixture);
		edge.set(edgeVecThree[0], edgeVecThree[1]);
		edgeFixture.shape = edge;
		edgesBody[2] = _world.createBody(staticBodyDef);
		edgesBody[2].createFixture(edgeFixture);
		edge.set(edgeVecFour[0], edgeVecFour[1]);
		edgeFixture.shape = edge;
		edgesBody[3] = _world.createBody(staticBodyDef);
		edgesBody[3].createFixture(edgeFixture);		
	}
	
	/**
	 * A single callback instance so that schedule and unschedule refer to the same object.
	 */
	private UpdateCallback tickCallback = new UpdateCallback() {
		
		@Override
		public void update(float d) {
			tick(d);
		}
	};

	public synchronized void tick(float delta) {
		synchronized (_world) {
			// 8 velocity iterations and 1 position iteration per step.
			_world.step(delta, 8, 1);
		}

		
		
		ballCenter = ballBody.getPosition();
		if(CGRect.containsPoint(goodRect, CGPoint.make(ballCenter.x,ballCenter.y))) {
			this.rectX = CGRect.midX(goodRect);
			this.rectY = CGRect.midY(goodRect);
			this.xOffset = rectX - ballCenter.x;
			this.yOffset = rectY - ballCenter.y;
			// Velocity is ten times the offset to the hole centre (0.5 m away gives 5 m/s), so the
			// pull slows as the ball nears the centre.
			ballBody.setLinearVelocity(10 * xOffset, 10 * yOffset);
			isGood = true;
			isInHole = true;
		}
		
		// Runs after the good test, so a bad hole overrides a good one if both contain the ball.
		for(CGRect rect : badRects) {
			if(CGRect.containsPoint(rect, CGPoint.make(ballCenter.x,ballCenter.y))) {
				this.rectX = CGRect.midX(rect);
				this.rectY = CGRect.midY(rect);
				this.xOffset = rectX - ballCenter.x;
				this.yOffset = rectY - ballCenter.y;
				ballBody.setLinearVelocity(10 * xOffset, 10 * yOffset);
				isInHole = true;	
				isGood = false;			
			}
		}
		
		for(CGRect rect : blindRects) {
			if(CGRect.containsPoint(rect, CGPoint.make(ballCenter.x,ballCenter.y))) {
				// Gravity is the reading times 7, so this passes only while each raw tilt
				// component is between −6 and 6. A steeper tilt gets no pull at all, and blind
				// holes never set isInHole, so the ball can always roll out of them.
				if((gravity.y / 7.0f < 6.0f && gravity.y / 7.0f > -6.0f
					&& gravity.x / 7.0f < 6.0f && gravity.x / 7.0f > -6.0f)) {
					
					this.rectX = CGRect.midX(rect);
					this.rectY = CGRect.midY(rect);
					this.xOffset = rectX - ballCenter.x;
					this.yOffset = rectY - ballCenter.y;
					ballBody.setLinearVelocity(10*xOffset + (gravity.x) / 15,
							10 * yOffset + (gravity.y / 15));
			
				}
			}
		}
		
		// Each tick applies then decrements the counters; from scale 1 the opacity runs out first,
		// reaching 255 − 260 = −5 on the 26th tick. A good hole sets the win flag and stops
		// ticking, and any other hole restarts the level.
		if(isInHole) {
			_ball.setScale(ballScale);
			_ball.setOpacity(ballOpacity);
			ballOpacity -= 10;
			ballScale -= .01;
			if(ballOpacity <= 0 || ballScale <= 0) {
				if(isGood){
						this.setWin(true);
						unschedule(tickCallback);
				}
				else {
					restart();
				}
			}
		}
	
		for (Iterator<Body> it = bodies(); it.hasNext();) {
			Body b = it.next();
			final Object userData = b.getUserData();
			if (userData != null) {
				if (userData instanceof CCSprite) {
					CCSprite sprite = (CCSprite) userData;
					// Box2D angles are counter-clockwise radians and cocos2d rotation is clockwise
					// degrees, hence the negated conversion.
					sprite.setPosition(b.getPosition().x * PTM_RATIO,
							b.getPosition().y * PTM_RATIO);
					sprite.setRotation(-1.0f * ccMacros.CC_RADIANS_TO_DEGREES(b
							.getAngle()));
				}
			}
		}
	}
	
	/** The world's bodies, read through one Array. */
	private Iterator<Body> bodies() {
		Array<Body> bodies = new Array<Body>();
		_world.getBodies(bodies);
		return bodies.iterator();
	}

	public void restart() {
		// Ticking stops while bodies are reset and resumes at the end.
		unschedule(tickCallback);
		if(!rotBodies.isEmpty()) {
			// j counts only the "rot" items, pairing each data index with the rotBodies entry
			// built in the same order.
			for(int i=0, j = 0 ; i < data.getItem().size(); i++) {
				if(data.getItem().get(i).contains("rot")) {
					// Setting a body static makes Box2D zero its velocity, so the rotor returns to
					// its level angle at rest before it becomes dynamic again.
					rotBodies.get(j).setType(BodyDef.BodyType.StaticBody);
					rotBodies.get(j).setTransform(rotBodies.get(j).getPosition().x,
							rotBodies.get(j).getPosition().y, Float.valueOf(data.getRotation().get(i))  - 3.14f);
					rotBodies.get(j).setType(BodyDef.BodyType.DynamicBody);
					j++;
				}
			}
		}
		
		
		isInHole = false;
		// Back to static at its start position, so the ball waits for the next touch.
		ballBody.setType(BodyDef.BodyType.StaticBody);
		ballBody.setTransform(ballStartPos, ballBody.getAngle());
		ballOpacity = 255;
		ballScale = ballBodyScale;
		_ball.setScale(ballScale);
		_ball.setOpacity(ballOpacity);
		schedule(tickCallback);
	}
	

	public boolean getWin() {
		return isWin;
	}

	/**
	 * Set true by tick when the ball finishes falling into the good hole.
	 */
	public void setWin(boolean state) {
		isWin = state;
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {

		CGPoint p = new CGPoint();
		CCDirector.sharedDirector().convertToGL(event.getX(), event.getY(), p);			
		// Any touch releases a waiting ball so gravity can move it; touches while it is already
		// dynamic change nothing.
		if(ballBody.getType() == BodyDef.BodyType.StaticBody){
			ballBody.setType(BodyDef.BodyType.DynamicBody);
		} 
		
		return true;
	}


	@Override
	public void ccAccelerometerChanged(float accelX, float accelY, float accelZ) {
		// Tablets use both readings negated, while other devices swap the axes. For example,
		// accelY 9.8 on a phone gives gravity.x 68.6.
		if(isTablet) {
			gravity = new Vector2(-accelX * 7, -accelY * 7);
		} else {
			gravity = new Vector2(accelY * 7, -accelX * 7);
		}
		_world.setGravity(gravity);
	}
	
	@Override
	public void onExit() {
		super.onExit();
			// Every body with user data was given a sprite here (ball, walls, rotors), while edges
			// and anchors have none, so the cast holds for bodies this class creates.
			for (Iterator<Body> it = bodies(); it.hasNext();) {
				Body b = it.next();
				Object o = null;
				try { o = b.getUserData(); } catch(NullPointerException e){ }
				if(o != null) {
					CCSprite sprite = (CCSprite) o;
					removeChild(sprite, true);
				}
				
					
				try {
					_world.destroyBody(b);
				}
						
				catch(NullPointerException e){
					Log.d("ERROR", "OMG");
				}
			}
				
		if(!rotBodies.isEmpty())
				rotBodies.clear();

		if(!badRects.isEmpty())
				badRects.clear();
			
		// The world is disposed last, after all its bodies and the sprites they referenced are
		// gone.
		data.clear();
		removeAllChildren(true);	
		_world.dispose();
		System.gc();
	}
	
	/**
	 * Parses "levels/lvl<N>.xml" from the app assets with a SAX DataHandler, so level 3 reads
	 * levels/lvl3.xml. The stream is closed by try-with-resources, and on a parser, SAX or IO
	 * error the method logs and returns null.
	 */
	private ParserData parseXml(int lvl) {
		ParserData data = null;
		 try {  
			 	SAXParserFactory spf = SAXParserFactory.newInstance();  
			 	SAXParser sp = spf.newSAXParser();  
		        XMLReader xr = sp.getXMLReader();         
		        DataHandler dataHandler = new DataHandler();
		        xr.setContentHandler(dataHandler);
		        Context context = CCDirector.sharedDirector().getActivity();
		        try (InputStream raw = context.getAssets().open("levels/lvl" + lvl + ".xml")) {
		        	xr.parse(new InputSource(raw));
		        }
		        data = dataHandler.getData();
		        
		 		} catch (ParserConfigurationException pce) {  
		 			Log.e("SAX XML", "sax parse error", pce);  
		 		} catch (SAXException se) {  
		 			Log.e("SAX XML", "sax error", se);  
		 		} catch (IOException ioe) {  
		 			Log.e("SAX XML", "sax parse io error", ioe);  
		 		}
		 return data;

		}

}
