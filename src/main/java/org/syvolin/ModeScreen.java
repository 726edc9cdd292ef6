/*
 * Mode screen with two buttons that start a GameScreen2 directly, each with a fixed side order,
 * plus a PrimaryButton built with backRegion in the bottom strip. It uses the same 20 by 20 cell
 * grid, title, decoration and face bounds as GameScreen. update passes touches through the
 * ActorGroup, and present redraws every frame, advancing the animation clocks by deltaTime.
 */
package org.syvolin;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import com.dordedor.games.framework.TouchEvent;
import com.dordedor.games.framework.Game;
import com.dordedor.games.framework.gl.Camera2D;
import com.dordedor.games.framework.gl.SpriteBatcher;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.impl.GLScreen;
import com.dordedor.games.framework.math.Rectangle;
import com.dordedor.games.framework.math.Vector2;

/**
 * Screen that starts a two-player game on one of two sides, always with difficulty 3 and player
 * type 0 (a person) for both sides.
 */
public final class ModeScreen extends GLScreen {
	/**
	 * Advanced by deltaTime in present. The face clocks are set to 0 only in the constructor.
	 */
	float xDecorationTime = 0f;
	float oDecorationTime = 0f;

	private float oFaceTime = 0f;
	private float xFaceTime = 0f;
	long delay = 500L;
	int frameCount = 0;
	int fontSize = 28;
	public MainGameScreen mainScreen;
	Camera2D camera;
	SpriteBatcher spriteBatch;
	public float cellWidth;
	public float cellHeight;
	GL10 gl;
	long startTime;
	long lastTime;
	Rectangle titleBounds;
	Rectangle xDecorationBounds;
	Rectangle oDecorationBounds;
	private Rectangle oFaceBounds;
	private Rectangle xFaceBounds;
	public ActorGroup buttonGroup;
	private ButtonBase leftButton;
	private ButtonBase rightButton;
	Vector2 touchPoint;

	public ModeScreen(Game game, MainGameScreen next) {
		super(game);
		try {
			mainScreen = next;
			camera = new Camera2D(glGraphics, glGame.screenWidth, glGame.screenHeight);
			spriteBatch = new SpriteBatcher(glGraphics, 1000);
			// Cells are twentieths of the screen. A 1280 by 720 screen gives cells of 64 by 36, so
			// titleBounds starts at (32, 576) and spans 1216 by 54.
			cellWidth = glGame.screenWidth / 20F;
			cellHeight = glGame.screenHeight / 20F;
			gl = glGraphics.getGL();
			xDecorationTime = 0f;
			oDecorationTime = 0f;
			oFaceTime = 0f;
			xFaceTime = 0f;
			startTime = System.currentTimeMillis();
			lastTime = System.currentTimeMillis();

			titleBounds = new Rectangle(cellWidth * 0.5F, cellHeight * 16,
					cellWidth * 19, cellHeight * 1.5F);
			xDecorationBounds = new Rectangle(cellWidth * 12.8F, cellHeight * 15.65F,
					cellWidth * 2.3F, cellHeight * 1.3F);
			oDecorationBounds = new Rectangle(cellWidth * 17.37F, cellHeight * 16.4F,
					cellWidth * 2.29F, cellHeight * 1.11F);
			oFaceBounds = new Rectangle(cellWidth * 7.7F, cellHeight * 14,
					cellWidth * 2, cellHeight * 1.3F);
			xFaceBounds = new Rectangle(cellWidth * 10.3F, cellHeight * 14, cellWidth * 2,
					cellHeight * 1.3F);

			buttonGroup = new ActorGroup(spriteBatch);
			// The side buttons here use scale cellHeight, twice the cellHeight / 2 that GameScreen
			// passes to its side buttons. The left button shows oPlainAnim and the right
			// xPlainAnim, matching the fixed side orders the two buttons start.
			leftButton = new FirstModeButton(this, new Rectangle(cellWidth * 2,
					cellHeight * 8.4F, cellWidth * 6, cellWidth * 5),
					GameAssets.buttonsTexture, GameAssets.squareRegion,
					cellHeight, this.mainScreen,
					GameAssets.charactersTexture, GameAssets.oPlainAnim,
					new Rectangle(cellWidth * 2.5F, cellHeight * 8.6F,
							cellWidth * 5, cellHeight * 2.5F));
			buttonGroup.addEntry(leftButton);

			rightButton = new SecondModeButton(this, new Rectangle(cellWidth * 12,
					cellHeight * 8.4F, cellWidth * 6, cellWidth * 5),
					GameAssets.buttonsTexture, GameAssets.squareRegion,
					cellHeight, this.mainScreen,
					GameAssets.charactersTexture, GameAssets.xPlainAnim,
					new Rectangle(cellWidth * 12.5F, cellHeight * 8.6F,
							cellWidth * 5, cellHeight * 2.5F));
			buttonGroup.addEntry(rightButton);

			// Same bounds, texture and backRegion as GameScreen's BackButton: the bottom strip
			// from 4 to 16 cells across.
			PrimaryButton mainButton = new PrimaryButton(
					this,
					new Rectangle(cellWidth * 4,
							cellHeight * 0.2F, cellWidth * 12,
							cellHeight * 1.5F), GameAssets.buttonsTexture,
					GameAssets.backRegion, cellHeight / 2, this.mainScreen);
			buttonGroup.addEntry(mainButton);
			touchPoint = new Vector2();
		} catch (Exception e) {

		}
	}

	// draws the region centered on the rectangle, enlarged by 8 units
	private void drawLabel(Rectangle rect, TextureRegion region, float degrees) {
		// A rect at (0, 0) sized 100 by 50 gives a sprite centered at (50, 25), drawn 108 by 58.
		this.spriteBatch.drawSprite(rect.lowerLeft.x + rect.width / 2f, rect.lowerLeft.y + rect.height / 2f,
				rect.width + 8f, rect.height + 8f, degrees, region);
	}

	@Override
	public final void update() {
		try {
			// Handles each press, and at most one release per frame: after it, the whole touch list
			// is cleared and the loop stops, so any later events in that frame are dropped.
			List<TouchEvent> events = game.getInput().getTouchEvents();
			game.getInput().getKeyEvents();
			int eventCount = events.size();
			for (int i = 0; i < eventCount; i++) {
				TouchEvent event = events.get(i);
				if (event.type == 0) {

					this.touchPoint.set(event.x, event.y);

					this.camera.touchToWorld(this.touchPoint);
					this.buttonGroup.scaleOnTouch(this.touchPoint);
					continue;
				}
				if (event.type != 1) {
					continue;
				}
				// Bounds are refreshed before the release point is converted and delivered,
				// matching the order in GameScreen.update.
				this.buttonGroup.syncBounds();
				this.touchPoint.set(event.x, event.y);
				this.camera.touchToWorld(this.touchPoint);
				this.buttonGroup.notifyTouch(this.touchPoint);
				game.getInput().getTouchEvents().clear();
				break;
			}
			glGame.toggleAds();
		} catch (Exception e) {

		}

	}

	@Override
	public final void present(float deltaTime) {
		try {
			// The background is drawn opaque; blending is then enabled for the layers above it and
			// switched off again at the end of the frame.
			this.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

			this.gl.glEnable(GL10.GL_TEXTURE_2D);
			this.camera.setViewportAndMatrices();
			this.spriteBatch.beginBatch(GameAssets.backgroundTexture);
			this.spriteBatch.drawSprite(glGame.screenWidth / 2, glGame.screenHeight / 2,
					glGame.screenWidth, glGame.screenHeight, GameAssets.backgroundRegion);

			this.spriteBatch.endBatch();
			this.gl.glEnable(GL10.GL_BLEND);
			this.gl.glBlendFunc(GL10.GL_SRC_ALPHA,
					GL10.GL_ONE_MINUS_SRC_ALPHA);

			this.camera.setViewportAndMatrices();

			// The decoration clocks advance before their key frames are looked up, so a frame
			// shows the time after this delta.
			this.xDecorationTime += deltaTime;
			this.oDecorationTime += deltaTime;

			this.spriteBatch.beginBatch(GameAssets.variusTexture);

			drawLabel(this.xDecorationBounds, GameAssets.variusX1X2Anim
					.getKeyFrame(this.xDecorationTime), 20f);
			drawLabel(this.oDecorationBounds, GameAssets.variusO1O2Anim
					.getKeyFrame(this.oDecorationTime), -19f);

			this.spriteBatch.endBatch();

			// Only the title is drawn from textsTexture; this screen has no number or mode labels.
			this.spriteBatch.beginBatch(GameAssets.textsTexture);

			drawLabel(this.titleBounds, GameAssets.titleRegion, 0f);

			this.spriteBatch.endBatch();
			// Button effects are drawn between the title and the faces, so the faces are drawn
			// after the buttons.
			this.buttonGroup.drawEffects(deltaTime);

			this.spriteBatch.beginBatch(GameAssets.charactersTexture);

			this.oFaceTime += deltaTime;
			this.xFaceTime += deltaTime;

			// The left face uses normalSlowAnim and the right normalOpenBlinkAnim, each on its own
			// clock.
			drawLabel(this.oFaceBounds, GameAssets.normalSlowAnim
					.getKeyFrame(this.oFaceTime), 0f);
			drawLabel(this.xFaceBounds, GameAssets.normalOpenBlinkAnim
					.getKeyFrame(this.xFaceTime), 0f);

			this.spriteBatch.endBatch();

			this.gl.glDisable(GL10.GL_BLEND);
		} catch (Exception e) {

		}

	}

	@Override
	public final void resize(int width, int height) {
	}

	@Override
	public final void pause() {
		// Saving and releasing run inside a try here, unlike in GameScreen.pause.
		try {
			GameOptions.save(game.getFileIO());
			RandomSoundPlayer.release();
		} catch (Exception e) {
		}
	}

	@Override
	public final void resume() {
		try {
			// Only the decoration timers are reset here; the face timers keep running across
			// pauses.
			this.xDecorationTime = 0f;
			this.oDecorationTime = 0f;

			GameAssets.resetAnimations();
			RandomSoundPlayer.pause();
			glGame.ready = true;
			glGame.showBanner();
		} catch (Exception e) {
		}
	}

	@Override
	public final void back() {
		try {
			// Plays the click at the current pitch and returns to the main screen given to the
			// constructor.
			GameAssets.playIfEnabled(GameAssets.clickSound,
					RandomSoundPlayer.pitch);
			glGame.setScreen(this.mainScreen);
		} catch (Exception e) {
		}
	}
}
