/*
 * Game activity whose start screen is the splash screen. On each GL surface creation after the
 * first, it loads every shared texture that was never created and reloads each one that exists. A
 * recreated surface can come with a new GL context that has lost its textures. Size class 1 also
 * covers the extra 512 texture.
 */
package org.syvolin;

import android.util.Log;

import com.dordedor.games.framework.Screen;
import com.dordedor.games.framework.impl.GLGame;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ActivityCatDogToe extends GLGame{
	
	/**
	 * Cleared on the first surface creation, so only later creations load or reload textures.
	 */
	boolean firstLaunch = true;

	@Override
	public final Screen getStartScreen(){
		return new SplashScreen(this);
	}
	
	@Override
	public void onPause(){
	    super.onPause();
	}
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config){
		
		try{
		super.onSurfaceCreated(gl, config);
		
		// First time game is loaded we shouldn't reload textures we want the snapshot to be shown immediately
		if(firstLaunch){
			firstLaunch = false;
		}
		else{
			if(GameAssets.backgroundTexture == null){
				//FirstTime
				GameAssets.loadBackground(GameAssets.game);
			}
			else{
				GameAssets.backgroundTexture.reload();
			}
			if(GameAssets.charactersTexture == null){
				//FirstTime
				GameAssets.loadCharacters(GameAssets.game);
			}
			else{
				GameAssets.charactersTexture.reload();
			}
			if(GameAssets.buttonsTexture == null){
				//FirstTime
				GameAssets.loadButtons(GameAssets.game);
			}
			else{
				GameAssets.buttonsTexture.reload();
			}
			if(GameAssets.textsTexture == null){
				//FirstTime
				GameAssets.loadTexts(GameAssets.game);
			}
			else{
				GameAssets.textsTexture.reload();
			}
			if(GameAssets.variusTexture == null){
				//FirstTime
				GameAssets.loadVarius(GameAssets.game);
			}
			else{
				GameAssets.variusTexture.reload();
			}
			if(SplashAssets.splashTexture == null){
				//FirstTime
				SplashAssets.loadSplash(GameAssets.game);
			}
			else{
				SplashAssets.splashTexture.reload();
			}
			
			// Size class 1 uses an extra texture
			if(GameAssets.game.screenSizeClass == 1){

				// A null 512 texture is handled by calling loadVarius again, the same loader used
				// for variusTexture.
				if(GameAssets.variusTexture512 == null){
					//FirstTime
					GameAssets.loadVarius(GameAssets.game);
				}
				else{
					GameAssets.variusTexture512.reload();
				}
			}
			
		}
		
		}
		catch(Exception ex){
			// A failure stops the sequence there, so textures after the failing one are neither
			// loaded nor reloaded; the error is only logged.
			Log.e("ActivityCatDogToe", "Textures failed", ex);
		}
		
		
	}
	
	
}
