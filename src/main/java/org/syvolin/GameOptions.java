package org.syvolin;

import com.dordedor.games.framework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * The settings and counters that outlive a run, kept in one file, one value a line.
 */
public final class GameOptions {
	/**
	 * Relative to the external storage root, as AndroidFileIO resolves it.
	 */
	static final String FILE = ".catdogtoe";

	public static boolean soundEnabled = true;
	/**
	 * The computer's difficulty: 1 easy, 2 normal, 3 hard.
	 */
	public static int playerMode = 2;
	public static int launchCount = 0;
	/**
	 * The stored rate prompt: "true" or "false" when it may show, its text and the store page it
	 * opens, between minLaunches and maxLaunches (0 for no end).
	 */
	public static String rateStatus = "";
	public static String rateMessage = "";
	public static String storeUrl = "";
	public static int minLaunches = 0;
	public static int maxLaunches = 0;

	/**
	 * A missing or unreadable file keeps the values as they are.
	 */
	public static void load(FileIO files) {
		// The lines must follow save's order. Everything is parsed into locals first, so a file
		// that is cut short or wrong in any line changes nothing; a missing number line throws and
		// is caught.
		try (BufferedReader in = new BufferedReader(new InputStreamReader(files.readFile(FILE), "UTF-8"))) {
			boolean sound = Boolean.parseBoolean(in.readLine());
			int mode = Integer.parseInt(in.readLine());
			int launches = Integer.parseInt(in.readLine());
			String status = in.readLine();
			String message = in.readLine();
			String url = in.readLine();
			int min = Integer.parseInt(in.readLine());
			int max = Integer.parseInt(in.readLine());
			soundEnabled = sound;
			playerMode = mode;
			launchCount = launches;
			rateStatus = status;
			rateMessage = message;
			storeUrl = url;
			minLaunches = min;
			maxLaunches = max;
		} catch (IOException | RuntimeException e) {
		}
	}

	public static void save(FileIO files) {
		try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(files.writeFile(FILE), "UTF-8"))) {
			// The values must hold no line breaks, or the next load reads the lines out of step.
			out.write(soundEnabled + "\n" + playerMode + "\n" + launchCount + "\n" + rateStatus
					+ "\n" + rateMessage + "\n" + storeUrl + "\n" + minLaunches + "\n" + maxLaunches
					+ "\n");
		} catch (IOException e) {
		}
	}
}
