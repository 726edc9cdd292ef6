/*
 * Plays scripted moves on a 3 by 3 BoardModel to check wins, draws, refused moves, the cell
 * geometry and the computer's timed moves at each difficulty.
 */
package org.syvolin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules: three in a line win, a full board draws, and the computer at its hardest. */
public class BoardModelTest {
	/** Types say which of the cat (10) and the dog (20) is the computer (1). */
	static BoardModel board(int difficulty, int first, int catType, int dogType) {
		return new BoardModel(3, 3, first, 3, new int[] { 10, 20 }, new int[] { catType, dogType }, 300,
				360, 20, 94, difficulty, false);
	}

	/**
	 * Each move goes to whoever's turn it is, so moves alternate from the first player.
	 */
	static void play(BoardModel b, int[][] moves) {
		for (int[] m : moves)
			b.placeMark(m[0], m[1], b.currentPlayer);
	}

	@Test
	public void aRowAColumnAndBothDiagonalsWinFromOneEndToTheOther() {
		// the cat's line, then the dog's two other marks
		int[][][] games = { { { 0, 0 }, { 1, 0 }, { 2, 0 }, { 0, 1 }, { 1, 1 } },
				{ { 1, 0 }, { 1, 1 }, { 1, 2 }, { 0, 0 }, { 0, 1 } },
				{ { 0, 0 }, { 1, 1 }, { 2, 2 }, { 0, 1 }, { 0, 2 } },
				{ { 0, 2 }, { 1, 1 }, { 2, 0 }, { 0, 0 }, { 0, 1 } } };
		// The moves are reordered so the cat's three line marks interleave with the dog's two; the
		// cat completes its line on the fifth move, and winRows and winCols list the line from one
		// end.
		for (int[][] g : games) {
			BoardModel b = board(3, 10, 0, 0);
			play(b, new int[][] { g[0], g[3], g[1], g[4], g[2] });
			assertEquals(10, b.winner);
			assertEquals(3, b.winCount);
			assertArrayEquals(new int[] { g[0][0], g[1][0], g[2][0] }, b.winRows);
			assertArrayEquals(new int[] { g[0][1], g[1][1], g[2][1] }, b.winCols);
		}
	}

	@Test
	public void aFullBoardWithoutALineIsADraw() {
		BoardModel b = board(3, 10, 0, 0);
		// Eight marks leave only (1, 0) open with no line, so winner stays 0; the ninth mark fills
		// the board and winner becomes -1.
		play(b, new int[][] { { 0, 0 }, { 1, 1 }, { 2, 2 }, { 0, 1 }, { 2, 1 }, { 2, 0 }, { 0, 2 }, { 1, 2 } });
		assertEquals(0, b.winner);
		play(b, new int[][] { { 1, 0 } });
		assertEquals(-1, b.winner);
	}

	@Test
	public void aTakenCellOrAFinishedRoundChangesNothing() {
		BoardModel b = board(3, 10, 0, 0);
		// The turn has already passed to 20, so 20's mark on the taken cell is ignored and the
		// turn stays with 20.
		b.placeMark(1, 1, 10);
		b.placeMark(1, 1, 20);
		assertEquals(10, b.cells[1][1]);
		assertEquals(20, b.currentPlayer);
		// The dog plays (0, 0) and (1, 0); the cat plays (0, 1) and (2, 1), which with (1, 1)
		// completes its line, and after the win a mark on (2, 2) is refused.
		play(b, new int[][] { { 0, 0 }, { 0, 1 }, { 1, 0 }, { 2, 1 } });
		assertEquals(10, b.winner);
		b.placeMark(2, 2, b.currentPlayer);
		assertEquals(0, b.cells[2][2]);
	}

	@Test
	public void theCellsFillTheGridWithTheFirstIndexAlongX() {
		BoardModel b = board(3, 10, 0, 0);
		// Cells are 120 wide and 100 tall from (20, 94): cell [1][0] starts at 20 + 120 = 140, and
		// second index 0 is the top row, at 94 + 2 × 100.
		assertEquals(20, b.cellBounds[0][0].lowerLeft.x, 0);
		assertEquals(140, b.cellBounds[1][0].lowerLeft.x, 0);
		assertEquals(94 + 200, b.cellBounds[0][0].lowerLeft.y, 0);
		assertEquals(94, b.cellBounds[0][2].lowerLeft.y, 0);
		assertEquals(100, b.cellBounds[2][2].height, 0);
	}

	/**
	 * Zeroing timerStart makes the computer's delay look long past, so the next updateTimer makes
	 * its move.
	 */
	static void computerMoves(BoardModel b) {
		assertTrue(b.timerActive);
		b.timerStart = 0;
		b.updateTimer();
	}

	@Test
	public void theComputerStartingMovesByItselfAfterItsDelay() {
		BoardModel b = board(3, 10, 1, 0);
		// Before the delay passes, updateTimer places nothing.
		b.updateTimer();
		assertEquals(0, PlayTest.marks(b));
		computerMoves(b);
		assertEquals(1, PlayTest.marks(b));
		assertFalse(b.timerActive);
		assertEquals(20, b.currentPlayer);
	}

	@Test
	public void theHardComputerTakesAWinBeforeItBlocks() {
		BoardModel b = board(3, 10, 0, 1);
		// The cat threatens (2, 1) through (0, 1) and (1, 1), but (2, 0) completes the dog's
		// column, so the computer must take the win instead of blocking.
		play(b, new int[][] { { 0, 1 }, { 0, 0 }, { 1, 1 }, { 1, 0 }, { 2, 2 } });
		computerMoves(b);
		assertEquals(20, b.cells[2][0]);
		assertEquals(20, b.winner);
	}

	@Test
	public void theHardComputerBlocksTheOthersLine() {
		BoardModel b = board(3, 10, 0, 1);
		// The cat holds (0, 1) and (1, 1), so (2, 1) is the only block.
		play(b, new int[][] { { 0, 1 }, { 0, 0 }, { 1, 1 } });
		computerMoves(b);
		assertEquals(20, b.cells[2][1]);
	}

	@Test
	public void easierComputersBlockLessOften() {
		// Runs 300 tries per difficulty; blocks is indexed by difficulty, so slot 0 stays unused,
		// and only difficulty 3 must block every time.
		int[] blocks = new int[4];
		for (int difficulty = 1; difficulty <= 3; difficulty++)
			for (int i = 0; i < 300; i++) {
				BoardModel b = board(difficulty, 10, 0, 1);
				play(b, new int[][] { { 0, 1 }, { 0, 0 }, { 1, 1 } });
				computerMoves(b);
				if (b.cells[2][1] == 20)
					blocks[difficulty]++;
			}
		assertTrue(blocks[1] < blocks[2]);
		assertTrue(blocks[2] < blocks[3]);
		assertEquals(300, blocks[3]);
	}
}
