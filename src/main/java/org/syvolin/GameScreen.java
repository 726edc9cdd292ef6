/*
 * Setup screen for a new game. Two side buttons each start a GameScreen2, a swap button exchanges
 * their character animations, and three mode buttons choose playerMode, which the side buttons
 * pass as the last GameScreen2 argument. All layout uses cells of one twentieth of the screen.
 * update converts touches to world coordinates for the ActorGroup, and present redraws the
 * background, labels, button effects and animated faces each frame. resume reloads playerMode from
 * GameOptions, re-highlights the matching button and restarts every animation clock.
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

public final class GameScreen extends GLScreen {
	/**
	 * Animation clocks in seconds. present advances them by deltaTime, and resume sets them back
	 * to 0 so the decorations start over.
	 */
	float xDecorationTime = 0f;
	float oDecorationTime = 0f;

	/**
	 * Face clocks, kept separate from the decoration clocks but advanced and reset in the same
	 * places.
	 */
	private float xFaceTime = 0f;
	private float oFaceTime = 0f;
	/**
	 * Selected mode, 2 until resume copies GameOptions.playerMode. The mode buttons set it to 1, 2
	 * or 3, and the side buttons read it when they start a game.
	 */
	public int playerMode = 2;

	public MainGameScreen mainScreen;
	Camera2D camera;
	SpriteBatcher spriteBatch;
	public float cellWidth;
	public float cellHeight;
	GL10 gl;
	public ActorGroup buttonGroup;

	Rectangle nr1Bounds;
	Rectangle nr2Bounds;
	/**
	 * Package-private because the side buttons read leftButton.animX and SwapSidesButton rewrites
	 * animX and timeX on both buttons.
	 */
	ButtonBase leftButton;
	ButtonBase rightButton;
	/**
	 * The three mode buttons' highlight fields are cleared and set by the Player*Button click
	 * handlers and by resume, each clearing all three first, so at most one mode button is
	 * highlighted.
	 */
	ButtonBase mode1Button;
	private Rectangle labelLeftBounds;
	ButtonBase mode3Button;
	private Rectangle labelRightBounds;
	ButtonBase mode2Button;
	private Rectangle labelCenterBounds;
	Rectangle titleBounds;
	Rectangle xDecorationBounds;
	Rectangle oDecorationBounds;
	private Rectangle oFaceBounds;
	private Rectangle xFaceBounds;
	Vector2 touchPoint;

	public GameScreen(Game game, MainGameScreen next) {
		super(game);

		try {
			mainScreen = next;
			camera = new Camera2D(glGraphics, glGame.screenWidth, glGame.screenHeight);
			spriteBatch = new SpriteBatcher(glGraphics, 1000);
			// Cells of a 20 by 20 grid. On an 800 by 480 screen cellWidth is 40 and cellHeight 24,
			// so nr1Bounds starts at (172, 292.8) and measures 48 by 31.2.
			cellWidth = glGame.screenWidth / 20F;
			cellHeight = glGame.screenHeight / 20F;
			gl = glGraphics.getGL();
			xDecorationTime = 0f;
			oDecorationTime = 0f;
			xFaceTime = 0f;
			oFaceTime = 0f;

			buttonGroup = new ActorGroup(spriteBatch);

			nr1Bounds = new Rectangle(cellWidth * 4.3F,
					cellHeight * 12.2F, cellWidth * 1.2F, cellHeight * 1.3F);
			nr2Bounds = new Rectangle(cellWidth * 14, cellHeight * 12.2F,
					cellWidth * 1.9F, cellHeight * 1.3F);
			oFaceBounds = new Rectangle(cellWidth * 7.7F, cellHeight * 14,
					cellWidth * 2, cellHeight * 1.3F);
			xFaceBounds = new Rectangle(cellWidth * 10.3F, cellHeight * 14, cellWidth * 2,
					cellHeight * 1.3F);

			// The left button starts with oPlainAnim and the right with xPlainAnim. The side
			// buttons compare leftButton.animX with oPlainAnim to choose the side order.
			leftButton = new FirstSideButton(this, new Rectangle(cellWidth * 2,
					cellHeight * 8.4F, cellWidth * 6, cellWidth * 5),
					GameAssets.buttonsTexture, GameAssets.squareRegion,
					cellHeight / 2, this.mainScreen,
					GameAssets.charactersTexture, GameAssets.oPlainAnim,
					new Rectangle(cellWidth * 2.5F, cellHeight * 8.6F, cellWidth * 5,
							cellHeight * 2.5F));
			buttonGroup.addEntry(leftButton);
			rightButton = new SecondSideButton(this, new Rectangle(cellWidth * 12,
					cellHeight * 8.4F, cellWidth * 6, cellWidth * 5),
					GameAssets.buttonsTexture, GameAssets.squareRegion,
					cellHeight / 2, this.mainScreen,
					GameAssets.charactersTexture, GameAssets.xPlainAnim,
					new Rectangle(cellWidth * 12.5F, cellHeight * 8.6F,
							cellWidth * 5, cellHeight * 2.5F));
			buttonGroup.addEntry(rightButton);

			// The swap button gets variusTexture and inversRegion as its highlight texture and
			// region.
			SwapSidesButton swapSidesButton = new SwapSidesButton(
					this,
					new Rectangle(cellWidth * 7.25F,
							cellHeight * 5.9F, cellWidth * 5, cellWidth * 3),
					GameAssets.buttonsTexture, GameAssets.squareRegion,
					cellHeight / 2, this.mainScreen,
					GameAssets.variusTexture, GameAssets.inversRegion);
			buttonGroup.addEntry(swapSidesButton);

			BackButton backButton = new BackButton(
					this,
					new Rectangle(cellWidth * 4,
							cellHeight * 0.2F, cellWidth * 12,
							cellHeight * 1.5F), GameAssets.buttonsTexture,
					GameAssets.backRegion, cellHeight / 2, this.mainScreen);
			buttonGroup.addEntry(backButton);

			labelLeftBounds = new Rectangle(cellWidth * 2.5F, cellHeight * 4.3F,
					cellWidth * 4, cellHeight * 0.75F);
			// mode1Button and mode3Button get no base texture or region, while mode2Button gets
			// buttonsTexture and squareRegion. All three use scale cellHeight, twice the
			// cellHeight / 2 given to the other buttons.
			mode1Button = new PlayerOneButton(
					this,
					new Rectangle(cellWidth * 2, cellHeight * 2.3F,
							cellWidth * 4.4F, cellHeight * 1.5F), cellHeight,
					this.mainScreen, GameAssets.charactersTexture,
					GameAssets.charactersTexture,
					GameAssets.easyBlinkAnim, GameAssets.cpuAnim,
					new Rectangle(cellWidth * 2.5F, cellHeight * 2.3F,
							cellWidth * 1.8F, cellHeight * 1.3F), new Rectangle(
							cellWidth * 4.5F, cellHeight * 2.3F, cellWidth * 1.8F,
							cellHeight * 1.3F));
			buttonGroup.addEntry(mode1Button);

			labelCenterBounds = new Rectangle(cellWidth * 8.5F, cellHeight * 4.3F,
					cellWidth * 4, cellHeight * 0.75F);
			mode2Button = new PlayerTwoButton(
					this,
					new Rectangle(cellWidth * 8, cellHeight * 2.3F,
							cellWidth * 4.4F, cellHeight * 1.5F),
					GameAssets.buttonsTexture, GameAssets.squareRegion,
					cellHeight, this.mainScreen,
					GameAssets.charactersTexture, GameAssets.charactersTexture,
					GameAssets.normalBlinkAnim, GameAssets.cpuAnim, new Rectangle(
							cellWidth * 8.5F, cellHeight * 2.3F,
							cellWidth * 1.8F, cellHeight * 1.3F), new Rectangle(
							cellWidth * 10.5F, cellHeight * 2.3F, cellWidth * 1.8F,
							cellHeight * 1.3F));
			buttonGroup.addEntry(mode2Button);

			labelRightBounds = new Rectangle(cellWidth * 14.5F, cellHeight * 4.3F,
					cellWidth * 4, cellHeight * 0.75F);
			mode3Button = new PlayerThreeButton(
					this,
					new Rectangle(cellWidth * 14, cellHeight * 2.3F,
							cellWidth * 4.4F, cellHeight * 1.5F), cellHeight,
					this.mainScreen, GameAssets.charactersTexture,
					GameAssets.charactersTexture,
					GameAssets.hardBlinkAnim, GameAssets.cpuAnim,
					new Rectangle(cellWidth * 14.5F, cellHeight * 2.3F,
							cellWidth * 1.8F, cellHeight * 1.3F), new Rectangle(
							cellWidth * 16.5F, cellHeight * 2.3F, cellWidth * 1.8F,
							cellHeight * 1.3F));
			buttonGroup.addEntry(mode3Button);

			titleBounds = new Rectangle(cellWidth * 0.5F, cellHeight * 16,
					cellWidth * 19, cellHeight * 1.5F);
			xDecorationBounds = new Rectangle(cellWidth * 12.8F, cellHeight * 15.65F,
					cellWidth * 2.3F, cellHeight * 1.3F);
			oDecorationBounds = new Rectangle(cellWidth * 17.37F, cellHeight * 16.4F,
					cellWidth * 2.29F, cellHeight * 1.11F);

			// A single Vector2 shared by every touch event; update overwrites it before each
			// conversion.
			touchPoint = new Vector2();
		} catch (Exception e) {

		}

	}

	// draws the region centered on the bounds, enlarged by 8 units
	private void drawLabel(Rectangle bounds, TextureRegion region, float degrees) {
		// For bounds at (100, 200) sized 40 by 20, the sprite is centered at (120, 210), drawn 48
		// by 28 and rotated by degrees.
		this.spriteBatch.drawSprite(bounds.lowerLeft.x + bounds.width / 2f, bounds.lowerLeft.y
				+ bounds.height / 2f, bounds.width + 8f, bounds.height + 8f, degrees, region);
	}

	@Override
	public final void update() {
		try {
			// Key events are fetched and the returned list is not used.
			List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
			game.getInput().getKeyEvents();
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents
						.get(i);
				// A type 0 event only rescales the buttons under the point, while a type 1 event
				// refreshes the group's bounds and then delivers the point through notifyTouch.
				// Every event in the list is handled, whereas ModeScreen stops after the first
				// type 1.
				if (event.type == 0) {

					touchPoint.set(event.x, event.y);

					// Touch coordinates arrive in screen space; touchToWorld maps them into the
					// camera's space, where the button bounds are laid out.
					this.camera.touchToWorld(touchPoint);
					this.buttonGroup.scaleOnTouch(touchPoint);
				}
				if (event.type == 1) {

					this.buttonGroup.syncBounds();
					touchPoint.set(event.x, event.y);
					this.camera.touchToWorld(touchPoint);
					this.buttonGroup.notifyTouch(touchPoint);
				}
			}
			glGame.toggleAds();
		} catch (Exception e) {

		}

	}

	@Override
	public final void present(float deltaTime) {
		try {
			// The background is drawn with blending off. Source-alpha blending is enabled only for
			// the layers above it and disabled again at the end, so the next frame's background
			// draws without blending.
			this.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

			this.gl.glEnable(GL10.GL_TEXTURE_2D);
			this.camera.setViewportAndMatrices();
			// Each beginBatch/endBatch pair works with one texture, so sprites are grouped by the
			// texture that holds their region, and variusTexture is opened twice in a row.
			this.spriteBatch.beginBatch(GameAssets.backgroundTexture);
			this.spriteBatch.drawSprite(glGame.screenWidth / 2, glGame.screenHeight / 2,
					glGame.screenWidth, glGame.screenHeight, GameAssets.backgroundRegion);

			this.spriteBatch.endBatch();
			this.gl.glEnable(GL10.GL_BLEND);
			this.gl.glBlendFunc(GL10.GL_SRC_ALPHA,
					GL10.GL_ONE_MINUS_SRC_ALPHA);

			this.camera.setViewportAndMatrices();

			this.spriteBatch.beginBatch(GameAssets.variusTexture);

			drawLabel(this.nr1Bounds, GameAssets.nr1Region, 0f);
			drawLabel(this.nr2Bounds, GameAssets.nr2Region, 0f);

			this.spriteBatch.endBatch();

			// The clocks advance before drawing, so getKeyFrame picks frames by the time elapsed
			// since the last resume.
			this.xDecorationTime += deltaTime;
			this.oDecorationTime += deltaTime;

			this.spriteBatch.beginBatch(GameAssets.variusTexture);

			// The decorations are tilted by 20 and -19 degrees, and the easy, normal and hard
			// labels below by 5.
			drawLabel(this.xDecorationBounds, GameAssets.variusX1X2Anim
					.getKeyFrame(this.xDecorationTime), 20f);
			drawLabel(this.oDecorationBounds, GameAssets.variusO1O2Anim
					.getKeyFrame(this.oDecorationTime), -19f);

			this.spriteBatch.endBatch();

			this.spriteBatch.beginBatch(GameAssets.textsTexture);

			drawLabel(this.titleBounds, GameAssets.titleRegion, 0f);
			drawLabel(this.labelLeftBounds, GameAssets.easyText, 5f);
			drawLabel(this.labelCenterBounds, GameAssets.normalText, 5f);
			drawLabel(this.labelRightBounds, GameAssets.hardText, 5f);

			this.spriteBatch.endBatch();
			// Button effects are drawn after the text and before the faces, so the faces are drawn
			// after the buttons.
			this.buttonGroup.drawEffects(deltaTime);

			this.spriteBatch.beginBatch(GameAssets.charactersTexture);

			this.xFaceTime += deltaTime;
			this.oFaceTime += deltaTime;

			// cpuAnim is drawn at the right face position (10.3 cells across) and normalBlinkAnim
			// at the left (7.7 cells).
			drawLabel(this.xFaceBounds, GameAssets.cpuAnim
					.getKeyFrame(this.xFaceTime), 0f);
			drawLabel(this.oFaceBounds, GameAssets.normalBlinkAnim
					.getKeyFrame(this.oFaceTime), 0f);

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
		// Options are saved and the sound player released on every pause.
		GameOptions.save(game.getFileIO());
		RandomSoundPlayer.release();
	}

	@Override
	public final void resume() {
		try {
			// All highlights are cleared before the matching one is set; a stored value other than
			// 1, 2 or 3 leaves every mode button without a highlight.
			this.playerMode = GameOptions.playerMode;

			this.mode1Button.highlightTexture = null;
			this.mode1Button.highlightRegion = null;
			this.mode2Button.highlightTexture = null;
			this.mode2Button.highlightRegion = null;
			this.mode3Button.highlightTexture = null;
			this.mode3Button.highlightRegion = null;
			if (this.playerMode == 1) {
				this.mode1Button.highlightTexture = GameAssets.buttonsTexture;
				this.mode1Button.highlightRegion = GameAssets.squareRegion;
			} else if (this.playerMode == 2) {
				this.mode2Button.highlightTexture = GameAssets.buttonsTexture;
				this.mode2Button.highlightRegion = GameAssets.squareRegion;
			} else if (this.playerMode == 3) {
				this.mode3Button.highlightTexture = GameAssets.buttonsTexture;
				this.mode3Button.highlightRegion = GameAssets.squareRegion;
			}

			// With the clocks back at 0, the animations run again from time 0 when the screen
			// returns.
			GameAssets.resetAnimations();

			this.xFaceTime = 0f;
			this.oFaceTime = 0f;
			this.xDecorationTime = 0f;
			this.oDecorationTime = 0f;
			RandomSoundPlayer.pause();
			glGame.ready = true;
			glGame.showBanner();
		} catch (Exception e) {

		}

	}

	@Override
	public final void back() {
		try {
			// Plays the click at the current pitch and then returns to the main screen passed to
			// the constructor.
			GameAssets.playIfEnabled(GameAssets.clickSound,
					RandomSoundPlayer.pitch);
			glGame.setScreen(this.mainScreen);
		} catch (Exception e) {

		}

	}
}
