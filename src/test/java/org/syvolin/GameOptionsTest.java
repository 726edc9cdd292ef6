/*
 * Saves and loads GameOptions' static fields through an AndroidFileIO over the Robolectric
 * application's assets.
 */
package org.syvolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dordedor.games.framework.FileIO;
import com.dordedor.games.framework.impl.AndroidFileIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameOptionsTest {
	final FileIO files = new AndroidFileIO(RuntimeEnvironment.getApplication().getAssets());

	@Test
	public void everyOptionSurvivesSaveAndLoad() {
		GameOptions.soundEnabled = false;
		GameOptions.playerMode = 3;
		GameOptions.launchCount = 7;
		GameOptions.rateStatus = "false";
		GameOptions.rateMessage = "Rate us?";
		GameOptions.storeUrl = "market://details?id=x";
		GameOptions.minLaunches = 2;
		GameOptions.maxLaunches = 9;
		GameOptions.save(files);
		// Resetting to the defaults between save and load means each assertion proves its value
		// came from the file.
		Driver.defaultOptions();
		GameOptions.load(files);
		assertFalse(GameOptions.soundEnabled);
		assertEquals(3, GameOptions.playerMode);
		assertEquals(7, GameOptions.launchCount);
		assertEquals("false", GameOptions.rateStatus);
		assertEquals("Rate us?", GameOptions.rateMessage);
		assertEquals("market://details?id=x", GameOptions.storeUrl);
		assertEquals(2, GameOptions.minLaunches);
		assertEquals(9, GameOptions.maxLaunches);
	}

	@Test
	public void withoutAFileLoadKeepsTheOptions() {
		Driver.defaultOptions();
		GameOptions.launchCount = 5;
		// Nothing was saved in this test, so load finds no file and must leave the fields as they
		// were set.
		GameOptions.load(files);
		assertEquals(5, GameOptions.launchCount);
	}
}
