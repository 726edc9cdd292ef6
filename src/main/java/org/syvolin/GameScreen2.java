/*
 * Runs one screen of a three-by-three mark-placing game. The constructor lays out every rectangle
 * in units of a twentieth of the screen and builds a BoardModel. update turns touch-ups into
 * placeMark calls or advances the board's timer, and resolveMove turns a finished board into a
 * score change plus entries in animationQueue. present runs the head of that queue once its delay
 * has passed, then draws the background, grid, score markers, marks and overlay in that order. The
 * board, the queue and its lastTime clock are the state these methods share; resume rebuilds the
 * score markers and startNextRound replaces the board for the next round.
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
import com.dordedor.games.framework.math.OverlapTester;
import com.dordedor.games.framework.math.Rectangle;
import com.dordedor.games.framework.math.Vector2;

/**
 * Cell and player code 10 is drawn with the X animations and 20 with the O ones, while a
 * board.winner of 0 means play goes on.
 */
public final class GameScreen2 extends GLScreen {
	public MainGameScreen game;
	Camera2D camera;
	SpriteBatcher spriteBatch;
	public float unitWidth, unitHeight;
	GL10 gl;
	/**
	 * Wall-clock millisecond timestamps and waits for the idle sound and the random animation
	 * swaps; each wait is drawn again whenever it fires.
	 */
	private long lastIdleTime, idleInterval, lastSpawnTime, spawnInterval;
	/**
	 * Score marker rectangles are rebuilt only in resume from the two win counters, so they stay
	 * null until the first resume.
	 */
	Rectangle[]  markerBounds;
	/**
	 * Seconds of animation time summed in present; they drive the turn indicator, the score
	 * sprites and every cell's frame.
	 */
	float xAnimTime = 0, oAnimTime = 0;
	boolean animationsPaused = false;
	boolean boardReady = false;
	private boolean noWinner;
	private float boardWidth = 0f, boardHeight = 0f;
	public int player10Wins = 0, player20Wins = 0;
	int startPlayer;
	private int currentPlayer;
	private int lastPlayer;
	private int roll = 0;
	private float lineAngle;
	Rectangle boardBounds;
	Rectangle xLabelBounds;
	Rectangle oLabelBounds;
	Rectangle topBannerBounds;
	Rectangle midBannerBounds;
	Rectangle leftButtonBounds;
	Rectangle rightButtonBounds;
	/**
	 * Reused for every win: resolveMove overwrites its width and position and keeps only the
	 * height set in the constructor.
	 */
	Rectangle winLineBounds;
	Rectangle turnIndicatorBounds;
	Rectangle bottomBannerBounds;
	Rectangle xScoreBounds;
	Rectangle oScoreBounds;

	public ActorGroup buttonManager;

	private int playerOrder[], playerTypes[];

	int rows, cols, winLength;
	public BoardModel board;
	Separator[] separators;

	private SpriteRenderer overlay;
	ActionQueue animationQueue;

	public GameScreen2(Game game,
			MainGameScreen mainScreen, int[] playerOrder,
			int[] playerTypes, int firstPlayer, int difficulty) {

		super(game);

		try {
			this.game = mainScreen;

			camera = new Camera2D(glGraphics, glGame.screenWidth, glGame.screenHeight);
			spriteBatch = new SpriteBatcher(glGraphics, 1000);
			// The layout works on a 20 × 20 grid of screen units. An 800 × 480 screen gives units
			// of 40 × 24, so the board model gets a 720 × 240 area.
			unitWidth = glGame.screenWidth / 20f;
			unitHeight = glGame.screenHeight / 20f;

			gl = glGraphics.getGL();

			xAnimTime = 0;
			oAnimTime = 0;

			lastIdleTime =  System.currentTimeMillis();
			// Both timers start at construction, so the first idle sound can come after 1.5 s and
			// the first animation swap after 3.5 s.
			idleInterval = 1500;
			lastSpawnTime =  System.currentTimeMillis();
			spawnInterval = 3500;
			boardWidth = unitWidth * 18;
			boardHeight = unitHeight * 10;
			currentPlayer = firstPlayer;
			startPlayer = firstPlayer;

			boardBounds = new Rectangle(
					unitWidth / 2, unitHeight * 4.3f, unitWidth * 19, unitHeight * 10.8f);
			xLabelBounds =  new Rectangle(
					unitWidth * 8, unitHeight * 16, unitWidth * 2.2f, unitHeight * 1.3f);
			oLabelBounds =  new Rectangle(
					unitWidth * 4, unitHeight * 16, unitWidth * 2.2f, unitHeight * 1.3f);
			turnIndicatorBounds = new Rectangle(unitWidth * 7.9f,  unitHeight * 15.4f, unitWidth * 3.9f, unitWidth * 3.3f);

			topBannerBounds =  new Rectangle(
					unitWidth * 2, unitHeight * 10, unitWidth * 16, unitHeight * 0.5f);

			midBannerBounds = new Rectangle(
					unitWidth * 2, unitHeight * 7, unitWidth * 16, unitHeight * 0.5f);


			leftButtonBounds = new Rectangle(
					unitWidth * 1, unitHeight * 8.5f, unitWidth * 12.5f, unitHeight * 0.5f);
			rightButtonBounds = new Rectangle(
					unitWidth * 6.5f, unitHeight * 8.5f, unitWidth * 12.5f, unitHeight * 0.5f);

			bottomBannerBounds = new Rectangle(
					unitWidth * 4, unitHeight * 1, unitWidth * 12, unitHeight * 1);

			xScoreBounds = new Rectangle(
					unitWidth * 0.5f, unitHeight * 2.5f, unitWidth * 2.5f, unitHeight * 1.5f);
			oScoreBounds = new Rectangle(
					unitWidth * 9.5f, unitHeight * 2.5f, unitWidth * 2.5f, unitHeight * 1.5f);

			winLineBounds = new Rectangle(
					unitWidth, unitHeight, unitWidth * 10, unitHeight * 0.75f);

			// initialise buttons
			buttonManager = new ActorGroup(spriteBatch);
			float spriteSize = unitHeight / 2f;

			SecondaryButton backButton = new SecondaryButton(this, new Rectangle(
					unitWidth * 4, unitHeight * 0.2f, unitWidth * 12, unitHeight * 1.5f), GameAssets.buttonsTexture,
					GameAssets.backRegion, spriteSize, mainScreen);


			buttonManager.addEntry(backButton);

			// The copies keep later changes to the caller's arrays away from this board and from
			// the boards that startNextRound builds.
			this.playerOrder = playerOrder.clone();
			this.playerTypes = playerTypes.clone();


			rows = 3;
			cols = 3;
			winLength = 3;

			board = new BoardModel(rows, cols, firstPlayer, winLength, this.playerOrder,
					this.playerTypes, boardHeight, boardWidth, unitWidth,
					unitHeight*4.7f, difficulty, false);

			// The board may settle who moves first, so its value replaces firstPlayer.
			currentPlayer = board.currentPlayer;
			board.prepare();

			// initialise grid separators
			separators = new Separator[(rows - 1) + (cols - 1)];
			int setIndex = 0;
			// Each rectangle is laid out flat with length gridHeight and centred on the right edge
			// of cellBounds[i][0]. The 90° angle turns it into a vertical bar when drawSprite
			// rotates it about its centre.
			for (int i = 0; i < board.rows - 1; i++) {
				separators[setIndex] = new Separator();
				separators[setIndex].angle = 90f;
				separators[setIndex].bounds = new Rectangle(board.cellBounds[i][0].lowerLeft.x + board.cellBounds[i][0].width - board.gridHeight/2,
						board.gridBottom + board.gridHeight/2, board.gridHeight, unitHeight * 0.25f
						);

				setIndex++;
			}
			// These bars stay unrotated: each spans gridWidth from gridLeft and sits on the bottom
			// edge of cellBounds[0][i].
			for (int i = 0; i < board.cols - 1; i++) {
				separators[setIndex] = new Separator();
				separators[setIndex].angle = 0f;
				separators[setIndex].bounds = new Rectangle(board.gridLeft, board.cellBounds[0][i].lowerLeft.y,
						board.gridWidth, unitHeight * 0.25f);
				setIndex++;
			}

			touchPoint = new Vector2();
			overlay = new SpriteRenderer(gl, spriteBatch);
			// The queue draws its win sprites through overlay, and present renders overlay last,
			// so they appear over the marks.
			animationQueue = new ActionQueue(overlay, this);
		} catch(Exception e) {
			// Any failure during setup is rethrown unchecked with its cause attached.
			throw new RuntimeException("Couldn't build the game screen", e);
		}
	}

	/**
	 * Draws sprite centred on bounds, 8 pixels wider and taller than the rectangle, rotated by
	 * angle degrees about that centre.
	 */
	private void drawSprite(Rectangle bounds, TextureRegion sprite, float angle) {
		spriteBatch.drawSprite(bounds.lowerLeft.x + bounds.width / 2,
				bounds.lowerLeft.y + bounds.height / 2,
				bounds.width + 8,
				bounds.height + 8,
				angle, sprite);
	}

	/**
	 * Works like drawSprite, but the shrink amounts are taken off the 8-pixel margin. For example,
	 * a 100 × 100 cell with shrinks 30 and 50 draws at 78 × 58 around the same centre.
	 */
	private void drawScaledSprite(Rectangle bounds, TextureRegion sprite, float angle, float shrinkWidth, float shrinkHeight) {
		spriteBatch.drawSprite(bounds.lowerLeft.x + bounds.width / 2,
				bounds.lowerLeft.y + bounds.height / 2,
				bounds.width + 8 - shrinkWidth,
				bounds.height + 8 - shrinkHeight,
				angle, sprite);
	}

	/**
	 * Reads board.winner after a move or a timer step. A value of 0 changes nothing; 10 or 20 adds
	 * a win for that player and queues the win-line animation; any other non-zero value counts as
	 * a draw that only queues a 500 ms pause.
	 */
	private void resolveMove() {
		// declare winner if there is one
		if (board.winner != 0) {

			noWinner = false;
			if (board.winner == 20) {
				player20Wins++;
			} else if (board.winner == 10) {
				player10Wins++;
			} else {
				noWinner = true;
			}

			// if there is no winner (draw), this pauses the game
			if (noWinner) {
				animationQueue.enqueueDelay(500);
			}

			if (!noWinner) {
				// draw line to connect winning cells
				Vector2 centreFirstCell = new Vector2();
				centreFirstCell.set(
						board.cellBounds[board.winRows[0]][board.winCols[0]].lowerLeft.x
						+ board.cellBounds[board.winRows[0]][board.winCols[0]].width
						 / 2,
						board.cellBounds[board.winRows[0]][board.winCols[0]].lowerLeft.y
						+ board.cellBounds[board.winRows[0]][board.winCols[0]].height
						 / 2);

				// find the centre of the last cell
				Vector2 centreLastCell = new Vector2();
				centreLastCell.set(
						board.cellBounds[board.winRows[board.winCount - 1]][board.winCols[board.winCount - 1]].lowerLeft.x
						+ board.cellBounds[board.winRows[board.winCount - 1]][board.winCols[board.winCount - 1]].width
						 / 2,
						board.cellBounds[board.winRows[board.winCount - 1]][board.winCols[board.winCount - 1]].lowerLeft.y
						+ board.cellBounds[board.winRows[board.winCount - 1]][board.winCols[board.winCount - 1]].height
						 / 2);

				// The line is centred on the midpoint between the first and last cell centres.
				// With cells 100 wide and centres at x 50 and 250, the midpoint is 150, and with
				// winCount 3 the 300-wide line runs from 0 to 300.
				Vector2 centreWinLine = new Vector2(
						(centreFirstCell.x + centreLastCell.x) / 2,
						(centreFirstCell.y + centreLastCell.y) / 2);


				winLineBounds.width = board.cellBounds[0][0].width * board.winCount;

				winLineBounds.lowerLeft.x = centreWinLine.x
						- winLineBounds.width / 2;
				winLineBounds.lowerLeft.y = centreWinLine.y
						- winLineBounds.height/ 2;


				// Only these four orderings of the first and last winning cells are matched; any
				// other ordering keeps lineAngle from the previous win.
				if (board.winRows[0] < board.winRows[board.winCount - 1]
						&& board.winCols[0] == board.winCols[board.winCount - 1]) {
					lineAngle = 0f;
				} else if (board.winRows[0] < board.winRows[board.winCount - 1]
						&& board.winCols[0] > board.winCols[board.winCount - 1]) {
					lineAngle = 45f;
				} else if (board.winRows[0] < board.winRows[board.winCount - 1]
						&& board.winCols[0] < board.winCols[board.winCount - 1]) {
					lineAngle = 135f;
				} else if (board.winRows[0] == board.winRows[board.winCount - 1]
						&& board.winCols[0] < board.winCols[board.winCount - 1]) {
					lineAngle = 90f;
				}

				// The fields map onto present's addSprite call: 550 and 250 become inDuration and
				// outDuration, with no looping, no start delay, fade on, and lineAngle as the
				// target rotation.
				AnimatedSprite winAnim = new AnimatedSprite(GameAssets.variusTexture,
						GameAssets.finalBarRegion, winLineBounds.lowerLeft.x + winLineBounds.width / 2,
						winLineBounds.lowerLeft.y + winLineBounds.height / 2,
						winLineBounds.width, winLineBounds.height, 0f,
						550, 250, false, 0, true, winLineBounds, lineAngle);

				// restart the queue clock when it was empty
				ActionQueue queue = animationQueue;
				// present measures each entry's delay from lastTime. Resetting it on an empty
				// queue makes the 50 ms count from now rather than from the last action that ran.
				if (queue.queue.size() == 0) {
					queue.lastTime = System.currentTimeMillis();
				}
				// Slot 0 makes present hand the sprite to the overlay once the 50 ms have passed.
				queue.queue.add(new SoundEvent(0, winAnim, 50L));
				animationQueue.enqueueDelay(2000);
			}
		}
	}

	/**
	 * Gives each occupied cell that has no animation yet a pulse animation, restarted at time 0;
	 * cells that already have one are left alone. The animation objects are shared GameAssets
	 * fields, so reset() restarts every cell that holds the same one.
	 */
	private void fillCellSprites() {
		// update animations
		for (int i = 0; i < board.rows; i++) {
			for (int j = 0; j < board.cols; j++) {
				if (board.cells[i][j] == 10) {
				if (board.cellAnimations[i][j] == null) {
					board.cellAnimations[i][j] = GameAssets.xPulseAnim;
					board.cellAnimTimes[i][j] = 0;
					board.cellAnimations[i][j].reset();
				}
				}
				else if (board.cells[i][j] == 20) {
					if (board.cellAnimations[i][j] == null) {
						board.cellAnimations[i][j] = GameAssets.oPulseAnim;
						board.cellAnimTimes[i][j] = 0;
						board.cellAnimations[i][j].reset();
					}
				}
			}
		}
	}

	@Override
	public final void update() {
		try {
		List<TouchEvent> touchEvents = glGame.getInput().getTouchEvents();
		glGame.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);

			// touch down
			if (event.type == 0) {

				// Screen coordinates are mapped into the camera's world space before any hit test.
				touchPoint.set(event.x, event.y);
				camera.touchToWorld(touchPoint);
				// Touch down only scales the buttons; moves happen on touch up.
				buttonManager.scaleOnTouch(touchPoint);
			}
			// touch up
			if (event.type == 1) {


				buttonManager.syncBounds();

				touchPoint.set(event.x, event.y);
				camera.touchToWorld(touchPoint);
				// Buttons get the release before the board does, so the back button works even
				// while moves are blocked.
				buttonManager.notifyTouch(touchPoint);

				// Moves are accepted only while no result is set and the board's timer is idle.
				if (board.winner == 0 && !board.timerActive) {

					// for keeping track of when fill sprites have changed
					lastPlayer = board.currentPlayer;

					// place a mark in the first touched cell
					boolean placed = false;
					// The placed flag stops both loops at the first cell that contains the point,
					// so one touch places at most one mark.
					for (int row = 0; row < board.rows && !placed; row++) {
						for (int col = 0; col < board.cols && !placed; col++) {
							if (OverlapTester.pointInRectangle(board.cellBounds[row][col], touchPoint)) {
								board.placeMark(row, col, board.currentPlayer);
								placed = true;
							}
						}
					}

					// Occupied cells, the new mark included, get an animation before present needs
					// one to draw them.
					fillCellSprites();

					//play respective yum sound once a mark passed the turn on
					if (board.currentPlayer != lastPlayer && lastPlayer == 10) {
						RandomSoundPlayer.playGatoSubtle();
					} else if (board.currentPlayer != lastPlayer && lastPlayer == 20) {
						RandomSoundPlayer.playCaoSubtle();
					}

					resolveMove();
					currentPlayer = board.currentPlayer;
				}
			}
		}

		// While the board's timer runs, each frame steps it and repeats the snapshot-and-compare
		// used for touches. A turn change during updateTimer therefore gets the same animation,
		// sound and result check as a touched move.
		if (board.timerActive) {

			lastPlayer = board.currentPlayer;
			board.updateTimer();

			fillCellSprites();

			// update animations
			if (board.currentPlayer != lastPlayer) {
				fillCellSprites();
				//play respective yum sound
				if (lastPlayer == 10) {
					RandomSoundPlayer.playGatoSubtle();
				} else if (lastPlayer == 20) {
					RandomSoundPlayer.playCaoSubtle();
				}
			}
			resolveMove();

			currentPlayer = board.currentPlayer;


		}

		try {


			// The idle sound plays only while board.winner is 0. Each time it fires, the next wait
			// is drawn from 1000 to 4999 ms.
			if (!(board.winner != 0) && (lastIdleTime
					+ idleInterval < System.currentTimeMillis())) {
				lastIdleTime = System.currentTimeMillis() ;

				idleInterval = RandomSoundPlayer.random.nextInt(4000) + 1000;

				RandomSoundPlayer.playRandomSubtle();

			}

		} catch (Exception e) {

		}

		// Spawn critters on field periodically, at most one per row
		try {
			if (lastSpawnTime + spawnInterval < System.currentTimeMillis()) {

				lastSpawnTime = System.currentTimeMillis();
				// The next swap waits between 1550 and 3549 ms.
				spawnInterval = RandomSoundPlayer.random.nextInt(2000) + 1550;

				for (int i = 0; i < board.rows; i++) {
					for (int j = 0; j < board.cols; j++) {
						// roll mastersheet
						roll = RandomSoundPlayer.random.nextInt(100);


						// chance of spawn
						if (roll < 60) {
							// A roll below 60 is a 60% chance per cell. The first cell in a row
							// that passes it ends that row's scan, even when the cell is empty and
							// nothing changes.
							if (board.cells[i][j] == 10) {
								// A second roll from 0 to 3 picks one of four X animations, which
								// is restarted, and the cell's time is set back to 0.
								roll = RandomSoundPlayer.random.nextInt(4);
								if (roll == 0) {
									board.cellAnimations[i][j] = GameAssets.xPulseAnim;
									GameAssets.xPulseAnim.reset();

								} else if (roll == 1) {
									board.cellAnimations[i][j] = GameAssets.xPlainAnim;
									GameAssets.xPlainAnim.reset();
								} else if (roll == 2) {
									board.cellAnimations[i][j] = GameAssets.x3Anim;
									GameAssets.x3Anim.reset();
								} else if (roll == 3) {
									board.cellAnimations[i][j] = GameAssets.x4Anim;
									GameAssets.x4Anim.reset();
								}
								board.cellAnimTimes[i][j] = 0;
							} else if (board.cells[i][j] == 20) {
								roll = RandomSoundPlayer.random.nextInt(4);
								if (roll == 0) {
									board.cellAnimations[i][j] = GameAssets.oPulseAnim;
									GameAssets.oPulseAnim.reset();
								} else if (roll == 1) {
									board.cellAnimations[i][j] = GameAssets.oPlainAnim;
									GameAssets.oPlainAnim.reset();
								}  else if (roll == 2) {
									board.cellAnimations[i][j] = GameAssets.o3Anim;
									GameAssets.o3Anim.reset();
								}
								else if (roll == 3) {
									board.cellAnimations[i][j] = GameAssets.o4Anim;
									GameAssets.o4Anim.reset();
								}
								board.cellAnimTimes[i][j] = 0;
							}
							break;

						}
					}
				}

			}
		} catch (Exception e) {

		}

		glGame.toggleAds();
	} catch(Exception e) {

	}
	}

	/**
	 * A single world-space point reused for every touch event; the constructor allocates it.
	 */
	Vector2 touchPoint;
@Override

	public final void present(float delta) {
	    try {
			// run the next queued action once its delay has passed
			ActionQueue queue = animationQueue;
			// Only the head entry may run, and only once more than its delay has passed since
			// lastTime. lastTime is then reset, so delays add up one after another: entries of 50
			// and 2000 ms run about 50 ms and 2050 ms after the first becomes the head.
			if (queue.queue.size() > 0
					&& queue.queue.get(0).delay < System.currentTimeMillis() - queue.lastTime) {
				try {
					SoundEvent action = queue.queue.get(0);
					// Slot 0 shows the entry's sprite in the overlay. Slot 2 ends the round by
					// opening a BoardScreen for the board's winner, through the screen stored in
					// the queue.
					if (action.slot == 0) {
						if (action.sprite != null) {
							queue.animator.addSprite(action.sprite.texture, action.sprite.region,
									action.sprite.x, action.sprite.y,
									action.sprite.width, action.sprite.height,
									action.sprite.rotation, action.sprite.inDuration,
									action.sprite.outDuration, action.sprite.looping,
									action.sprite.startDelay, action.sprite.fade,
									action.sprite.bounds, action.sprite.targetRotation);
						}
					} else if (action.slot == 2) {
						GameScreen2 screen = queue.screen;
						screen.game.boardScreen = new BoardScreen(screen.glGame, screen.game, screen.board.winner);
						screen.glGame.setScreen(screen.game.boardScreen);
					}
					queue.lastTime = System.currentTimeMillis();
				} finally {
					// Removal sits in finally, so an entry that throws is still dropped and cannot
					// stall the queue.
					queue.queue.remove(0);
				}
			}

			// Drawing order matters: the background goes first with blending off, then the board
			// backdrop with additive blending, then everything else with normal alpha blending.
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
			gl.glEnable(GL10.GL_TEXTURE_2D);
			camera.setViewportAndMatrices();
			spriteBatch.beginBatch(GameAssets.backgroundTexture);
			spriteBatch.drawSprite(glGame.screenWidth / 2, glGame.screenHeight / 2, glGame.screenWidth, glGame.screenHeight, GameAssets.backgroundRegion);
			spriteBatch.endBatch();
			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			camera.setViewportAndMatrices();
			// Size class 1 uses the 512 variant of the shared texture, but only for the backdrop.
			if (glGame.screenSizeClass == 1) {
				spriteBatch.beginBatch(GameAssets.variusTexture512);
			} else {
				spriteBatch.beginBatch(GameAssets.variusTexture);
			}
			drawSprite(boardBounds, GameAssets.transparentBgRegion, 0);
			spriteBatch.endBatch();
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

			camera.setViewportAndMatrices();
			// Each batch is bound to one texture, so sprites are grouped by texture and a new
			// batch starts whenever the texture changes.
			spriteBatch.beginBatch(GameAssets.variusTexture);

			for (Separator s : separators) {
				if (s != null && s.bounds != null) {
					drawSprite(s.bounds, GameAssets.barBaseRegion, s.angle);
				}
			}

			if (markerBounds != null) {
				for (Rectangle mark : markerBounds) {
					if (mark != null) {
						drawSprite(mark, GameAssets.scoreBarRegion, 90f);
					}
				}
			}
			spriteBatch.endBatch();

			buttonManager.drawEffects(delta);

			xAnimTime += delta;
			oAnimTime += delta;
			////// draw sprites on board////////////////////////////////////////////////////////////////
			spriteBatch.beginBatch(GameAssets.charactersTexture);

					// The turn indicator shows the pulse animation of whoever moves next, each on
					// its own clock.
					if (board.currentPlayer == 10) {
						drawScaledSprite(turnIndicatorBounds, GameAssets.xPulseAnim.getKeyFrame(xAnimTime), 0,0, 0.5f * unitWidth);
					} else if (board.currentPlayer == 20) {
						drawScaledSprite(turnIndicatorBounds, GameAssets.oPulseAnim.getKeyFrame(oAnimTime), 0,0, 0.9f * unitWidth);
					}


			for (int i = 0; i < board.rows; i++) {
				for (int j = 0; j < board.cols; j++) {
					if (board.cells[i][j] == 10 || board.cells[i][j] == 20) {
						// Every occupied cell must already hold an animation. Frames come from
						// xAnimTime, so all marks animate in step however long ago they were
						// placed. O marks lose 0.3 unitWidth more height than X marks.
						board.cellAnimTimes[i][j] += delta;


						drawScaledSprite(board.cellBounds[i][j], board.cellAnimations[i][j].getKeyFrame(xAnimTime), board.cellAngles[i][j], 0.3f * unitWidth, board.cells[i][j] == 10 ? unitWidth : 1.3f * unitWidth);

					}
				}
			}
			spriteBatch.endBatch();
			spriteBatch.beginBatch(GameAssets.variusTexture);
			drawScaledSprite(
					xScoreBounds,
					GameAssets.variusX1X2FastAnim.getKeyFrame(xAnimTime), 0, 0, 0.4f * unitWidth);
			drawScaledSprite(
					oScoreBounds,
					GameAssets.variusO1O2SlowAnim.getKeyFrame(oAnimTime), 0, 0, 0.7f * unitWidth);

			spriteBatch.endBatch();
			overlay.render();

	        // Blending is turned off again so that the next frame's background is drawn opaque.
	        gl.glDisable(GL10.GL_BLEND);
	    } catch(Exception e) {

	    }
	}

	@Override
	public final void onTimer(int afterMinutes, int afterSeconds) {

	}

	@Override
	public final void pause() {

		// Options are saved and the sound player is released whenever the screen pauses.
		GameOptions.save(glGame.getFileIO());
		RandomSoundPlayer.release();

	}

	@Override
	public final void resume() {

		// score markers
		float firstXMarkPositionx = unitWidth * 3.2f;
		float firstXMarkPositiony  = unitHeight * 1.4f;
		float firstOMarkPositionx = unitWidth * 13;
		float firstOMarkPositiony = unitHeight * 1.4f;

		float gridSize = unitWidth * 6;
		float markSize = unitHeight * 2;

		// X marks fill indices 0 to player10Wins - 1, and O marks follow them. Each row holds up
		// to eight marks 0.75 units apart, and rowCount is the win count over 8 rounded up. For
		// example, 10 X wins give 2 rows: eight marks at y 3.4 unitHeight and two at 2.4, each a
		// third of unitHeight wide. Zero wins give an empty array.
		markerBounds = new Rectangle[player10Wins + player20Wins];
		int rowCount = (player10Wins / 8) + ((player10Wins % 8 != 0) ? 1 : 0);
		int lastMarkIndex = 0;
		for (int r = 0; r < rowCount; r++) {

			if (lastMarkIndex > markerBounds.length - 1) break;

			// player X wins
			for (int i = 0; i < 8 && lastMarkIndex < player10Wins; i++, lastMarkIndex++) {

				markerBounds[lastMarkIndex] = new Rectangle(i * (gridSize / 8)
						+ firstXMarkPositionx,
						firstXMarkPositiony + markSize - (markSize / rowCount) * r,
						markSize / rowCount / 3,
						unitWidth / 7);

			}
		}

		rowCount = (player20Wins / 8) + ((player20Wins % 8 != 0) ? 1 : 0);

		for (int r = 0; r < rowCount; r++) {

			if (lastMarkIndex > markerBounds.length - 1) break;

			// player O wins
			for (int i = 0; i < 8  && lastMarkIndex < markerBounds.length; i++, lastMarkIndex++) {

				markerBounds[lastMarkIndex] = new Rectangle(i * (gridSize / 8)
						+ firstOMarkPositionx,
						firstOMarkPositiony
						+ markSize
						- (markSize / rowCount) * r,
						markSize / rowCount / 3,
						unitWidth / 7);

			}
		}

		// The animation clocks and shared animations restart on every resume, and the board is
		// prepared again.
		xAnimTime = 0;
		oAnimTime = 0;

		GameAssets.resetAnimations();
		if (board != null) {
			board.prepare();
		}

		RandomSoundPlayer.pause();

		glGame.ready = true;
		glGame.showBanner();

	}

	@Override
	public final void back() {

		// Plays the click sound, then returns to the MainGameScreen that built this screen.
		GameAssets.playIfEnabled(GameAssets.clickSound,RandomSoundPlayer.volume);
		glGame.setScreen(game);


	}

	/**
	 * Moves the starting player to the next one in playerOrder, wrapping at the end, and builds a
	 * new board keeping the difficulty.
	 */
	public void startNextRound() {


		// the next player in turn order starts the new round
		int next = startPlayer;
		// For example, with order {10, 20}, a start of 10 becomes 20, and a start of 20 is last so
		// it wraps to 10. A start player that is not in the order stays the same.
		for (int i = 0; i < board.playerOrder.length; i++) {
			if (board.playerOrder[i] == next) {
				if (i == board.playerOrder.length - 1) {
					startPlayer = board.playerOrder[0];
				} else {
					startPlayer = board.playerOrder[i + 1];
				}
				break;
			}
		}

		// Queued actions and running overlay sprites from the old round are dropped, so none of
		// them, such as a pending switch to BoardScreen, fires on the new board.
		animationQueue.queue.clear();
		animationQueue.animator.animations.clear();
		overlay.animations.clear();

		// The new board keeps the current difficulty and gets the same layout values as the
		// constructor passes.
		int difficulty = board.difficulty;
		board = new BoardModel(rows,
				cols, startPlayer, winLength,
				playerOrder, playerTypes,
				boardHeight, boardWidth, unitWidth, unitHeight * 4.7f, difficulty, false);
		glGame.loadAds();
	}

}
