/*
 * Plays rounds by tapping through the game's own screens with Driver, then checks the BoardModel,
 * options and screens that the taps lead to. The helpers reach a round and place marks: twoPlayers
 * goes from the title to a round, and tapCell taps a cell. firstFree and marks read the board.
 * Driver.until waits for the computer's moves and for animations. The tests share GameOptions, a
 * static, so a test can depend on which mode is saved.
 */
package org.syvolin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One player, two players and a round, by taps from the title screen. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	/**
	 * Taps the centre of the cell's bounds; for a lowerLeft of (40, 200) with width and height 80,
	 * the tap lands at (80, 240).
	 */
	static void tapCell(Driver d, GameScreen2 s, int row, int col) {
		com.dordedor.games.framework.math.Rectangle c = s.board.cellBounds[row][col];
		d.tap(c.lowerLeft.x + c.width / 2, c.lowerLeft.y + c.height / 2);
	}

	/**
	 * Needs the driver on the title screen, or the first cast throws ClassCastException; goes from
	 * the two-player button to the first mode button.
	 */
	static GameScreen2 twoPlayers(Driver d) {
		MainGameScreen title = (MainGameScreen) d.screen();
		d.tap(Driver.button(title.sceneGraph, TwoPlayerModeButton.class));
		ModeScreen mode = (ModeScreen) d.screen();
		d.tap(Driver.button(mode.buttonGroup, FirstModeButton.class));
		return (GameScreen2) d.screen();
	}

	@Test
	public void onePlayerPicksDifficultySwapsSidesAndPlaysTheComputer() {
		Driver d = Driver.toTitle(Intent.ACTION_MAIN);
		MainGameScreen title = (MainGameScreen) d.screen();
		d.tap(Driver.button(title.sceneGraph, PlayerModeButton.class));
		GameScreen setup = (GameScreen) d.screen();
		// Before any tap, the second mode is the highlighted one.
		assertSame(GameAssets.squareRegion, setup.mode2Button.highlightRegion);

		d.tap(setup.mode3Button);
		assertEquals(3, GameOptions.playerMode);
		assertNull(setup.mode2Button.highlightRegion);
		assertSame(GameAssets.squareRegion, setup.mode3Button.highlightRegion);
		// Setting playerMode back to 1 and reloading gives 3 again, which shows the tap saved the
		// mode to file and did not only change the static.
		GameOptions.playerMode = 1;
		GameOptions.load(d.game.getFileIO());
		assertEquals(3, GameOptions.playerMode);

		assertSame(GameAssets.oPlainAnim, setup.leftButton.animX);
		d.tap(Driver.button(setup.buttonGroup, SwapSidesButton.class));
		assertSame(GameAssets.xPlainAnim, setup.leftButton.animX);
		assertSame(GameAssets.oPlainAnim, setup.rightButton.animX);

		// The right button now shows the dog: a person plays the dog against the computer's cat,
		// which starts.
		d.tap(setup.rightButton);
		GameScreen2 round = (GameScreen2) d.screen();
		// Player 10 comes first and has type 1 in playerTypes, which matches the comment above:
		// the computer's side starts.
		assertArrayEquals(new int[] { 10, 20 }, round.board.playerOrder);
		assertArrayEquals(new int[] { 1, 0 }, round.board.playerTypes);
		assertEquals(3, round.board.difficulty);
		// Waits for the computer's opening move to hand the turn to 20, the person.
		d.until(() -> round.board.currentPlayer == 20);
		// The board does not change between the two firstFree calls, so both pick the same cell.
		tapCell(d, round, firstFree(round.board)[0], firstFree(round.board)[1]);
		// Three marks are the computer's first move, the person's mark and the computer's reply.
		d.until(() -> marks(round.board) == 3);
	}

	/**
	 * Scans rows in order and takes the first 0 cell; on a full board it returns null, and tapCell
	 * would then throw.
	 */
	static int[] firstFree(BoardModel b) {
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 3; j++)
				if (b.cells[i][j] == 0)
					return new int[] { i, j };
		return null;
	}

	/**
	 * Counts the non-zero cells, whichever way the outer array is indexed.
	 */
	static int marks(BoardModel b) {
		int n = 0;
		for (int[] column : b.cells)
			for (int c : column)
				if (c != 0)
					n++;
		return n;
	}

	@Test
	public void twoPlayersShareTheBoard() {
		Driver d = Driver.toTitle(Intent.ACTION_MAIN);
		GameScreen2 round = twoPlayers(d);
		assertArrayEquals(new int[] { 0, 0 }, round.board.playerTypes);
		// In the first mode, 20 moves first.
		assertEquals(20, round.board.currentPlayer);
		tapCell(d, round, 1, 1);
		assertEquals(20, round.board.cells[1][1]);
		assertEquals(10, round.board.currentPlayer);
		// Tapping a taken cell changes neither the cell nor the turn, so the next tap is still
		// 10's.
		tapCell(d, round, 1, 1);
		assertEquals(20, round.board.cells[1][1]);
		tapCell(d, round, 0, 0);
		assertEquals(10, round.board.cells[0][0]);

		// The secondary button leads back to the title, which the cast on the next line needs.
		d.tap(Driver.button(round.buttonManager, SecondaryButton.class));
		d.tap(Driver.button(((MainGameScreen) d.screen()).sceneGraph, TwoPlayerModeButton.class));
		// The second mode puts 10 first.
		d.tap(Driver.button(((ModeScreen) d.screen()).buttonGroup, SecondModeButton.class));
		BoardModel catFirst = ((GameScreen2) d.screen()).board;
		assertArrayEquals(new int[] { 10, 20 }, catFirst.playerOrder);
		assertArrayEquals(new int[] { 0, 0 }, catFirst.playerTypes);
		assertEquals(10, catFirst.currentPlayer);
	}

	@Test
	public void aWinShowsItsLineThenTheResultAndTheNextRoundStartsWithTheOtherPlayer() {
		Driver d = Driver.toTitle(Intent.ACTION_MAIN);
		GameScreen2 round = twoPlayers(d);
		// Taps alternate with 20 first, so 20 fills row 0 at its third mark, the fifth tap.
		int[][] moves = { { 0, 0 }, { 1, 0 }, { 0, 1 }, { 1, 1 }, { 0, 2 } };
		for (int[] m : moves)
			tapCell(d, round, m[0], m[1]);
		assertEquals(20, round.board.winner);
		assertEquals(1, round.player20Wins);
		// The only animation left is the bar over the winning line, turned to 90 degrees for this
		// row.
		d.until(() -> round.animationQueue.animator.animations.size() == 1);
		assertSame(GameAssets.finalBarRegion, round.animationQueue.animator.animations.get(0).region);
		assertEquals(90f, round.animationQueue.animator.animations.get(0).targetRotation, 0);

		d.until(() -> d.screen() instanceof BoardScreen);
		BoardScreen result = (BoardScreen) d.screen();
		assertEquals(20, result.winner);
		// Once the result screen's queue is empty, three of its animations are still running.
		d.until(() -> result.animationQueue.queue.isEmpty());
		assertEquals(3, result.animationQueue.animator.animations.size());

		// A tap anywhere goes back to the same round object with an empty board, and 10 starts
		// because 20 started the last round.
		d.tap(10, 10);
		assertSame(round, d.screen());
		assertEquals(0, marks(round.board));
		assertEquals(10, round.board.currentPlayer);
		assertEquals(1, round.markerBounds.length);
		assertNotNull(round.markerBounds[0]);
	}

	@Test
	public void aFullBoardIsADraw() {
		Driver d = Driver.toTitle(Intent.ACTION_MAIN);
		GameScreen2 round = twoPlayers(d);
		// 20 holds (0,0), (2,2), (2,1), (0,2) and (1,0), and 10 holds (1,1), (0,1), (2,0) and
		// (1,2); neither has a full line, so the ninth tap ends the round with winner -1.
		int[][] moves = { { 0, 0 }, { 1, 1 }, { 2, 2 }, { 0, 1 }, { 2, 1 }, { 2, 0 }, { 0, 2 }, { 1, 2 },
				{ 1, 0 } };
		for (int[] m : moves)
			tapCell(d, round, m[0], m[1]);
		assertEquals(-1, round.board.winner);
		d.until(() -> d.screen() instanceof BoardScreen);
		assertEquals(-1, ((BoardScreen) d.screen()).winner);
	}
}
