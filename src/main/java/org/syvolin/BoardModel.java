package org.syvolin;

import com.dordedor.games.framework.gl.Animation;
import com.dordedor.games.framework.math.Rectangle;

import java.util.Arrays;
import java.util.Random;

/**
 * One round on the board: the cells (0 empty, 10 the cat's X, 20 the dog's O), whose turn it is,
 * the winner (10, 20, or -1 for a draw) and the computer player. A cell's first index runs along
 * x from the left, its second down from the top.
 */
public final class BoardModel {
	/**
	 * How long the computer waits before it moves, in ms.
	 */
	static final long COMPUTER_DELAY = 500;
	/**
	 * The directions are along x, down, down-right and up-right. With every cell tried as a start,
	 * these four reach every line from one end.
	 */
	static final int[][] DIRECTIONS = { { 1, 0 }, { 0, 1 }, { 1, 1 }, { 1, -1 } };

	final int rows, cols, winLength;
	final int[][] cells;
	final Rectangle[][] cellBounds;
	final Animation[][] cellAnimations;
	final float[][] cellAnimTimes;
	final float[][] cellAngles;
	int currentPlayer;
	final int[] playerOrder;
	/**
	 * Beside playerOrder: 0 a person, 1 the computer.
	 */
	final int[] playerTypes;
	int winner;
	final int[] winRows, winCols;
	int winCount;
	final float gridLeft, gridBottom, gridWidth, gridHeight;
	boolean timerActive;
	long timerStart;
	/**
	 * The computer's difficulty, 1 to 3: the chance in three that it plays its best move.
	 */
	final int difficulty;
	final Random random = new Random();

	/**
	 * The grid is boardWidth by boardHeight, one unitWidth from the left and gridBottom from the
	 * bottom. The last argument is not read.
	 */
	BoardModel(int rows, int cols, int firstPlayer, int winLength, int[] playerOrder,
			int[] playerTypes, float boardHeight, float boardWidth, float unitWidth,
			float gridBottom, int difficulty, boolean flag) {
		this.rows = rows;
		this.cols = cols;
		this.winLength = winLength;
		this.playerOrder = playerOrder;
		this.playerTypes = playerTypes;
		this.difficulty = difficulty;
		this.gridLeft = unitWidth;
		this.gridBottom = gridBottom;
		this.gridWidth = boardWidth;
		this.gridHeight = boardHeight;
		cells = new int[rows][cols];
		cellBounds = new Rectangle[rows][cols];
		cellAnimations = new Animation[rows][cols];
		cellAnimTimes = new float[rows][cols];
		cellAngles = new float[rows][cols];
		winRows = new int[winLength];
		winCols = new int[winLength];
		// Rows divide the width because the first index runs along x, and j is flipped because it
		// counts from the top. For example, with a 3 by 3 grid of height 3 and gridBottom 1, cell
		// [0][0] sits at y 3.
		float cellWidth = gridWidth / rows, cellHeight = gridHeight / cols;
		for (int i = 0; i < rows; i++)
			for (int j = 0; j < cols; j++)
				cellBounds[i][j] = new Rectangle(gridLeft + i * cellWidth,
						gridBottom + (cols - 1 - j) * cellHeight, cellWidth, cellHeight);
		startTurn(firstPlayer);
	}

	/**
	 * Restarts the cells' animation clocks and the computer's wait.
	 */
	void prepare() {
		for (float[] times : cellAnimTimes)
			Arrays.fill(times, 0);
		// From now, the computer waits a full COMPUTER_DELAY again.
		timerStart = System.currentTimeMillis();
	}

	/**
	 * Marks a free cell for player, ends the round on a line or a full board, and passes the
	 * turn on. A taken cell, or a finished round, changes nothing.
	 */
	void placeMark(int row, int col, int player) {
		// Checked first, so no mark lands after the round ends.
		if (winner != 0 || cells[row][col] != 0)
			return;
		cells[row][col] = player;
		if (hasLine(player)) {
			winner = player;
			winCount = winLength;
		} else if (freeCells() == 0) {
			winner = -1;
		}
		// This runs after winner is set, so the computer's timer stays off once the round is over.
		startTurn(next(player));
	}

	/**
	 * Makes the computer's move once it has waited long enough.
	 */
	void updateTimer() {
		if (!timerActive || System.currentTimeMillis() - timerStart < COMPUTER_DELAY)
			return;
		timerActive = false;
		int[] cell = null;
		// nextInt(3) gives 0 to 2, so difficulty 1 tries the best move a third of the time and
		// difficulty 3 always does. It wins if it can, and otherwise blocks the next player.
		if (random.nextInt(3) < difficulty) {
			cell = lineCell(currentPlayer);
			if (cell == null)
				cell = lineCell(next(currentPlayer));
		}
		if (cell == null) {
			// Never zero here: the timer runs only while winner is 0, and a full board sets winner
			// to -1. This takes the pick-th free cell in i-then-j order.
			int pick = random.nextInt(freeCells());
			for (int i = 0; i < rows && cell == null; i++)
				for (int j = 0; j < cols && cell == null; j++)
					if (cells[i][j] == 0 && pick-- == 0)
						cell = new int[] { i, j };
		}
		placeMark(cell[0], cell[1], currentPlayer);
	}

	private void startTurn(int player) {
		currentPlayer = player;
		// player must be in playerOrder, or indexOf's -1 throws here.
		timerActive = winner == 0 && playerTypes[indexOf(player)] == 1;
		timerStart = System.currentTimeMillis();
	}

	private int indexOf(int player) {
		for (int i = 0; i < playerOrder.length; i++)
			if (playerOrder[i] == player)
				return i;
		return -1;
	}

	private int next(int player) {
		// Wraps to the first player after the last.
		return playerOrder[(indexOf(player) + 1) % playerOrder.length];
	}

	private int freeCells() {
		int free = 0;
		for (int[] column : cells)
			for (int cell : column)
				if (cell == 0)
					free++;
		return free;
	}

	/**
	 * A free cell that would give player a line, or null.
	 */
	private int[] lineCell(int player) {
		for (int i = 0; i < rows; i++)
			for (int j = 0; j < cols; j++)
				if (cells[i][j] == 0) {
					// A trial mark, removed before either outcome returns. hasLine fills winRows
					// and winCols even here, so read them only once winCount is set.
					cells[i][j] = player;
					boolean line = hasLine(player);
					cells[i][j] = 0;
					if (line)
						return new int[] { i, j };
				}
		return null;
	}

	/**
	 * Whether player holds winLength cells in a row, a column or a diagonal; if so, winRows and
	 * winCols hold them from one end to the other.
	 */
	private boolean hasLine(int player) {
		for (int i = 0; i < rows; i++)
			for (int j = 0; j < cols; j++)
				for (int[] d : DIRECTIONS) {
					int n = 0;
					// The i index never goes below 0 because d[0] is never negative; j can, in the
					// up-right direction.
					while (n < winLength && i + n * d[0] < rows && j + n * d[1] >= 0
							&& j + n * d[1] < cols && cells[i + n * d[0]][j + n * d[1]] == player)
						n++;
					if (n == winLength) {
						for (int k = 0; k < n; k++) {
							winRows[k] = i + k * d[0];
							winCols[k] = j + k * d[1];
						}
						return true;
					}
				}
		return false;
	}
}
