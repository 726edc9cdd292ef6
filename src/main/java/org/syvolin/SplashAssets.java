/*
 * Loads the splash screen texture and its title, credit and heyzap regions into static fields. It
 * uses the 1024 atlas for screenSizeClass 3 and the 512 atlas for any other value.
 */
package org.syvolin;

import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.impl.GLGame;
import com.invasionsoftware.catdogtoe.R;

public final class SplashAssets {
	//splash
		public static Texture splashTexture;
		public static TextureRegion splashTitleRegion;
		public static TextureRegion byInvasionRegion;
		public static TextureRegion heyzapRegion;
		
		/**
		 * Any exception is swallowed. Fields set before the failure keep their new values, and the
		 * rest keep their earlier ones.
		 */
		public static void loadSplash(GLGame game){
			try{
			AtlasLoader splashAtlas;
		
			if (game.screenSizeClass == 3){
				splashAtlas = new AtlasLoader(game, R.xml.ttt_spl_1024);
				splashTexture = new Texture(game, "ttt_spl_1024.png");
			}else if(game.screenSizeClass == 2){
				splashAtlas = new AtlasLoader(game, R.xml.ttt_spl_512);
				splashTexture = new Texture(game, "ttt_spl_512.png");
			}else{
				splashAtlas = new AtlasLoader(game, R.xml.ttt_spl_512);
				splashTexture = new Texture(game, "ttt_spl_512.png");
			}
			
			// Class 1 still reads the 512 atlas but takes heyzap_min. Any value outside 1 to 3
			// leaves heyzapRegion unassigned.
			if (game.screenSizeClass == 3){
				heyzapRegion = splashAtlas.getRegion(splashTexture, "heyzap");
			}else if (game.screenSizeClass == 2){
				heyzapRegion = splashAtlas.getRegion(splashTexture, "heyzap_med");
			}else if (game.screenSizeClass == 1){
				heyzapRegion = splashAtlas.getRegion(splashTexture, "heyzap_min");
			}
			splashTitleRegion = splashAtlas.getRegion(splashTexture, "titulo");
			byInvasionRegion = splashAtlas.getRegion(splashTexture, "byInvasionSoftware");

			}catch (Exception e) {}
		}
		
}
