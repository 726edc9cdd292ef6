/*
 * Builds and runs a menu screen laid out on a 20 by 20 grid of the display. The constructor places
 * a title, two animated decorations and five buttons. update passes touches to the button group,
 * and present draws the background, decorations, title and button effects each frame. back returns
 * to the host screen. The decoration timers are shared: present advances them and resume rewinds
 * them.
 */
package org.syvolin;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import com.dordedor.games.framework.Game;
import com.dordedor.games.framework.TouchEvent;
import com.dordedor.games.framework.gl.Camera2D;
import com.dordedor.games.framework.gl.SpriteBatcher;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.impl.GLScreen;

public final class MainMenuScreen extends GLScreen
{
	/**
	 * Width of one grid unit, the screen width divided into 20, so an 800 pixel screen gives 40.
	 */
	public float unitW;
	public float unitH;
	com.dordedor.games.framework.math.Vector2 touchPoint;
	public ActorGroup menu;
	/**
	 * Seconds of animation elapsed, used to pick the key frame. present adds each frame's delta
	 * and resume sets it back to 0.
	 */
	float xDecorationTime = 0f;
	float oDecorationTime = 0f;
	Camera2D camera;
	SpriteBatcher spriteBatch;
	com.dordedor.games.framework.math.Rectangle xDecorationBounds;
	com.dordedor.games.framework.math.Rectangle oDecorationBounds;
	long startedAt;
	public MainGameScreen host;
	long animDurationMs = 500;

	com.dordedor.games.framework.math.Rectangle titleBounds;
	int frameCount = 0;
	int fontSize = 28;
	long createdAt;
	boolean isReady = false;

	boolean isLoaded = false;

	long lastUpdate;
	GL10 gl;
	
	public MainMenuScreen(Game game, MainGameScreen state) {
		super(game);
		try {
		host = state;
		// The camera spans the screen in pixels, so points from touchToWorld share the units of
		// the unitW/unitH layout.
		camera = new Camera2D(glGraphics, glGame.screenWidth, glGame.screenHeight);
		spriteBatch = new SpriteBatcher(glGraphics, 1000);
		unitW = glGame.screenWidth / 20.0F;
		unitH = glGame.screenHeight / 20.0F;
		gl = glGraphics.getGL();
		xDecorationTime = 0;
		oDecorationTime = 0;
		createdAt = System.currentTimeMillis();
		lastUpdate = System.currentTimeMillis();
		// With an 800x480 screen, unitW is 40 and unitH is 24, so the title starts at (20, 379.2)
		// and is 760 wide and 39.6 tall.
		titleBounds = new com.dordedor.games.framework.math.Rectangle(unitW  * .5f, unitH * 15.8f, unitW * 19, unitH * 1.65f);
		xDecorationBounds = new com.dordedor.games.framework.math.Rectangle(unitW * 5.1f, unitH * 16.35f, unitW * 2.3f, unitH * 1.4f);
		oDecorationBounds = new com.dordedor.games.framework.math.Rectangle(unitW * .9f, unitH * 16.3f, unitW * 2.29f, unitH * 1.05f);
		menu = new ActorGroup(spriteBatch);
		// The four large buttons sit 3 units apart, from y=12 down to y=3, and each is 2.5 units
		// tall, which leaves a 0.5 unit gap; all take unitH as their scale.
		ButtonBase button = new PublisherButton(this, new com.dordedor.games.framework.math.Rectangle(( unitW * 2),  unitH * 12,  unitW * 16,  unitH * 2.5f),
					GameAssets.buttonsTexture, GameAssets.moreGamesRegion,  unitH, state);
				menu.addEntry(button);
		button = new RateAppButton(this, new com.dordedor.games.framework.math.Rectangle( unitW * 2,  unitH * 9,  unitW * 16,  unitH * 2.5f),
					GameAssets.buttonsTexture, GameAssets.rateRegion,  unitH, state);
				menu.addEntry(button);
		button = new ShareButton(this, new com.dordedor.games.framework.math.Rectangle( unitW * 2,  unitH * 6,  unitW * 16,  unitH * 2.5f),
					GameAssets.buttonsTexture, GameAssets.shareRegion,  unitH, state);
				menu.addEntry(button);
		button = new CreditsButton(this, new com.dordedor.games.framework.math.Rectangle( unitW * 2,  unitH * 3,  unitW * 16,  unitH * 2.5f),
					GameAssets.buttonsTexture, GameAssets.aboutRegion,  unitH, state);
				menu.addEntry(button);
		// The bottom button is narrower and shorter than the others and gets half their scale.
		button = new ResumeButton(this, new com.dordedor.games.framework.math.Rectangle( unitW * 4,  unitH * .2f,  unitW * 12,  unitH * 1.5f),
				GameAssets.buttonsTexture, GameAssets.backRegion,  unitH/2, state);
		menu.addEntry(button);
		
		
		
		touchPoint = new com.dordedor.games.framework.math.Vector2();
		startedAt = System.currentTimeMillis();
		}
		catch (Exception e){
			
		}
	}

	@Override
	public final void update() {
		
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		TouchEvent event;
		int length = touchEvents.size();
	
		// A type 0 event only asks the group to scale for the point, while a type 1 event
		// refreshes the group's bounds first and then notifies it of the touch.
		for(int i = 0; i < length; i++){
			event = touchEvents.get(i);
			if (event.type == 0) {
				touchPoint.set(event.x, event.y);
				// Converts the point in place inside touchPoint, so hit tests use world
				// coordinates.
				camera.touchToWorld(touchPoint);
				menu.scaleOnTouch(touchPoint);
			}
			if (event.type == 1) {
				menu.syncBounds();
				touchPoint.set(event.x, event.y);
				camera.touchToWorld(touchPoint);
				menu.notifyTouch(touchPoint);
			}
			

		}

		// The per-frame check that turns the ad banner on and off.
		glGame.toggleAds();
		
	}
	// Draws the region centred on the bounds, enlarged by 8 units each way.
	private void drawSprite(com.dordedor.games.framework.math.Rectangle bounds, TextureRegion region, float angle) {
		// A 92 wide region with lowerLeft.x at 20 is centred at x 66 and drawn 100 wide; height is
		// handled the same way.
		spriteBatch.drawSprite(bounds.lowerLeft.x + (bounds.width/2), bounds.lowerLeft.y +(bounds.height/2),
				bounds.width+8, bounds.height+8, 
				angle, region);
	}

	@Override
	public final void present(float deltaTime) {

		try {

		gl.glClear( GL10.GL_COLOR_BUFFER_BIT );
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		camera.setViewportAndMatrices();
		// The background covers the whole screen and is drawn while blending is still off.
		spriteBatch.beginBatch(GameAssets.backgroundTexture);
		
		spriteBatch.drawSprite((glGame.screenWidth / 2),
				(glGame.screenHeight / 2),
				 glGame.screenWidth,
				 glGame.screenHeight, 
				GameAssets.backgroundRegion);
	
		spriteBatch.endBatch();
		//first draw all non alpha components (ie: background)
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
				
		//then some items with alpha
		camera.setViewportAndMatrices();
		
		final float xDecorationAngle = 20;
		final float oDecorationAngle = -19;
		
		
		// Both timers grow by the frame time, so the frame shown depends on seconds since the last
		// resume.
		xDecorationTime = xDecorationTime + deltaTime;
		oDecorationTime = oDecorationTime + deltaTime;
		
		spriteBatch.beginBatch(GameAssets.variusTexture);
		drawSprite(xDecorationBounds,
				 	GameAssets.variusX1X2Anim.getKeyFrame(xDecorationTime),
					xDecorationAngle);
		
		
		drawSprite(oDecorationBounds,
			 	GameAssets.variusO1O2Anim.getKeyFrame(oDecorationTime),
				oDecorationAngle);

		spriteBatch.endBatch();

	
		spriteBatch.beginBatch(GameAssets.textsTexture);	
		
		
		
		drawSprite(titleBounds, GameAssets.titleRegion, 0);
		
		spriteBatch.endBatch();
	

		// The button group draws last, over the title and decorations, and receives the frame
		// time; blending is switched off afterwards so the next background pass runs without it.
		menu.drawEffects(deltaTime);
		
		gl.glDisable(GL10.GL_BLEND);
		
		}catch (Exception e){
		}
	}
	@Override
	public final void resize(int w, int h) {}

	@Override
	public final void pause() {
		
		// Writes the options to storage and releases the sound player whenever the screen pauses.
		GameOptions.save(game.getFileIO());
		RandomSoundPlayer.release();
		
	}

	@Override
	public final void resume() {
		
		// Rewinding both timers restarts the decoration animations from their first frame.
		xDecorationTime = 0;
		oDecorationTime = 0;
		RandomSoundPlayer.pause();
		
		// Marks the game ready and shows the banner again after resuming.
		glGame.ready = true;
		glGame.showBanner();
		
	}

	@Override
	public final void back() {
		
		// Plays the click, then hands control back to the screen given to the constructor.
		GameAssets.playIfEnabled(GameAssets.clickSound,RandomSoundPlayer.pitch);
		
		glGame.setScreen(host);
	}

}
