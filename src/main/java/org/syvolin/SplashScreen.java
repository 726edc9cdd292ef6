/*
 * Shows a splash logo and credits line while the game's assets load in steps, then hands over to
 * MainGameScreen. The constructor loads the splash textures and lays out two rectangles on a 20 by
 * 20 grid of the screen. update advances stage once per elapsed interval and runs one loading step
 * per stage, while present fades the logo in and draws it each frame. lastTime links the two:
 * update resets it at each stage, and present measures the fade from it while started is false.
 */
package org.syvolin;

import com.dordedor.games.framework.Game;
import com.dordedor.games.framework.impl.GLScreen;

import javax.microedition.khronos.opengles.GL10;

public final class SplashScreen extends GLScreen 
{

	GL10 gl;
	
	/**
	 * Step counter, advanced before each step runs: 1 to 8 load or set data, and 9 switches
	 * screens.
	 */
	int stage;
	int elapsed;
	
	private com.dordedor.games.framework.math.Rectangle creditsBounds;
	
	float unitWidth;
	float unitHeight;	

	 com.dordedor.games.framework.gl.SpriteBatcher spriteBatch;	
	 com.dordedor.games.framework.gl.Camera2D camera;
	 com.dordedor.games.framework.math.Vector2 touchPoint;	
	 com.dordedor.games.framework.math.Rectangle logoBounds;
	 
	 /**
	  * Time of construction or of the last stage advance, from System.currentTimeMillis.
	  */
	 long lastTime;
	 
	 /**
	  * False until the first stage runs; it selects the 500 ms first delay in update and enables
	  * the fade in present.
	  */
	 boolean started;

	public SplashScreen(Game g) 
	{
		super(g);
		
		
		// Any exception here is discarded, leaving later fields at their defaults;
		// SplashAssets.loadSplash comes first because present draws from its texture and regions.
		try
		{
			SplashAssets.loadSplash ( glGame );
		
		
			started = false;
			
			gl = glGraphics.getGL();
			
			elapsed  = 0;
			
			unitWidth = 0;
			unitHeight = 0;
			
			camera = new com.dordedor.games.framework.gl.Camera2D(this.glGraphics, glGame.screenWidth, glGame.screenHeight);
	
			spriteBatch = new com.dordedor.games.framework.gl.SpriteBatcher(this.glGraphics, 100);
			
			touchPoint = new com.dordedor.games.framework.math.Vector2();
			
			// One grid unit is a twentieth of the screen: on 800 by 480 it is 40 by 24. The logo
			// then sits at (40, 240), sized 720 by 189.6, and the credits sit at (200, 36), sized
			// 400 by 64.8.
			unitWidth = glGame.screenWidth / 20.0f;
			unitHeight = glGame.screenHeight / 20.0f;		
			
			logoBounds = new com.dordedor.games.framework.math.Rectangle ( 1 * unitWidth , 10* unitHeight, 18 * unitWidth , 7.9f * unitHeight);
			creditsBounds = new com.dordedor.games.framework.math.Rectangle ( 5 * unitWidth , 1.5f* unitHeight, 10 * unitWidth , 2.7f * unitHeight);
			
			// Starts the clock for both the first-stage delay and the fade-in.
			lastTime =   System.currentTimeMillis();
			
			stage = 0;

			
		} 
		catch ( Exception e ) 
		{
			
	  
			
		}


		
		
	}

	/**
	 * Converts a lower-left rectangle into the center point drawSprite expects and skips a null
	 * region; it must run between beginBatch and endBatch.
	 */
	private void drawBounds ( com.dordedor.games.framework.math.Rectangle bounds, com.dordedor.games.framework.gl.TextureRegion region )
	{
		
		if ( region != null )
		{
		
			spriteBatch.drawSprite ( bounds.lowerLeft.x + ( bounds.width / 2.f )  , bounds.lowerLeft.y + ( bounds.height / 2.f )  , bounds.width, bounds.height, 0, region);		
			
		}
		
	}	
	
	@Override
	public void update() 
	{
		
		// the first step waits longer, then one loading step runs per tick
		if ( ( System.currentTimeMillis () - lastTime ) > 500 && started == false || ( ( System.currentTimeMillis () - lastTime ) > 25 && started == true )  )
		{
			
		
			// The test above groups as (over 500 ms and not started) or (over 25 ms and started),
			// since && binds tighter than ||.
			if ( started == false )
				started = true;
			
			stage++;
			
			// lastTime is reset before this step's loading runs, so a load taking longer than 25
			// ms lets the next stage fire on the very next update.
			lastTime = System.currentTimeMillis ();
			
			if ( stage == 1 )
			{
				
				GameOptions.load ( glGame.getFileIO() );
				
			}
			else if ( stage == 2 )
			{
					GameAssets.loadBackground ( glGame );			
			}
			else if ( stage == 3 )
			{
				GameAssets.loadCharacters ( glGame );			
			}		
			else if ( stage == 4 )
			{
				GameAssets.loadButtons ( glGame );			
			}	
			else if ( stage == 5 )
			{
				GameAssets.loadTexts ( glGame);			
			}				
			else if ( stage == 6 )
			{
					GameAssets.loadVarius ( glGame );			
			}
			
			else if ( stage == 7 )
			{
				// A failed loadSound call stops the remaining assignments in this block, leaving
				// those sounds null; RandomSoundPlayer catches the resulting exceptions.
				try
				{
					// Set before the loads, so GameAssets has the game even if a load below
					// throws.
					GameAssets.game = glGame;
					GameAssets.caoSubtle01 = glGame.getAudioLoader().loadSound("cao_subtil_01.mp3");
					GameAssets.caoSubtle02 = glGame.getAudioLoader().loadSound("cao_subtil_02.mp3");
					GameAssets.caoSubtle03 = glGame.getAudioLoader().loadSound("cao_subtil_03.mp3");
					GameAssets.caoSubtle04 = glGame.getAudioLoader().loadSound("cao_subtil_04.mp3");
					GameAssets.caoSubtle05 = glGame.getAudioLoader().loadSound("cao_subtil_05.mp3");
					GameAssets.caoSubtle06 = glGame.getAudioLoader().loadSound("cao_subtil_06.mp3");
					GameAssets.caoSubtle07 = glGame.getAudioLoader().loadSound("cao_subtil_07.mp3");
					GameAssets.caoSubtle08 = glGame.getAudioLoader().loadSound("cao_subtil_08.mp3");
					GameAssets.caoSubtle09 = glGame.getAudioLoader().loadSound("cao_subtil_09.mp3");
					GameAssets.caoSubtle10 = glGame.getAudioLoader().loadSound("cao_subtil_10.mp3");
					GameAssets.caoSubtle11 = glGame.getAudioLoader().loadSound("cao_subtil_11.mp3");
					GameAssets.caoSubtle12 = glGame.getAudioLoader().loadSound("cao_subtil_12.mp3");
					GameAssets.caoSubtle13 = glGame.getAudioLoader().loadSound("cao_subtil_13.mp3");
					GameAssets.caoVictory01 = glGame.getAudioLoader().loadSound("cao_victoria_01.mp3");
					GameAssets.caoVictory02 = glGame.getAudioLoader().loadSound("cao_victoria_02.mp3");
					GameAssets.caoVictory03 = glGame.getAudioLoader().loadSound("cao_victoria_03.mp3");
					GameAssets.caoVictory04 = glGame.getAudioLoader().loadSound("cao_victoria_04.mp3");
					GameAssets.caoVictory05 = glGame.getAudioLoader().loadSound("cao_victoria_05.mp3");
					GameAssets.caoVictory06 = glGame.getAudioLoader().loadSound("cao_victoria_06.mp3");
					GameAssets.caoVictory07 = glGame.getAudioLoader().loadSound("cao_victoria_07.mp3");
					GameAssets.gatoSubtle01 = glGame.getAudioLoader().loadSound("gato_subtil_01.mp3");
					GameAssets.gatoSubtle02 = glGame.getAudioLoader().loadSound("gato_subtil_02.mp3");
					GameAssets.gatoSubtle03 = glGame.getAudioLoader().loadSound("gato_subtil_03.mp3");
					GameAssets.gatoSubtle04 = glGame.getAudioLoader().loadSound("gato_subtil_04.mp3");
					GameAssets.gatoSubtle05 = glGame.getAudioLoader().loadSound("gato_subtil_05.mp3");
					GameAssets.gatoSubtle06 = glGame.getAudioLoader().loadSound("gato_subtil_06.mp3");
					GameAssets.gatoSubtle07 = glGame.getAudioLoader().loadSound("gato_subtil_07.mp3");
					GameAssets.gatoSubtle08 = glGame.getAudioLoader().loadSound("gato_subtil_08.mp3");
					GameAssets.gatoSubtle09 = glGame.getAudioLoader().loadSound("gato_subtil_09.mp3");
					GameAssets.gatoSubtle10 = glGame.getAudioLoader().loadSound("gato_subtil_10.mp3");
					GameAssets.gatoSubtle11 = glGame.getAudioLoader().loadSound("gato_subtil_11.mp3");
					GameAssets.gatoVictory01 = glGame.getAudioLoader().loadSound("gato_victoria_01.mp3");
					GameAssets.gatoVictory02 = glGame.getAudioLoader().loadSound("gato_victoria_02.mp3");
					GameAssets.gatoVictory03 = glGame.getAudioLoader().loadSound("gato_victoria_03.mp3");
					GameAssets.gatoVictory04 = glGame.getAudioLoader().loadSound("gato_victoria_04.mp3");
					GameAssets.gatoVictory05 = glGame.getAudioLoader().loadSound("gato_victoria_05.mp3");
					GameAssets.gatoVictory06 = glGame.getAudioLoader().loadSound("gato_victoria_06.mp3");
					GameAssets.gatoVictory07 = glGame.getAudioLoader().loadSound("gato_victoria_07.mp3");
					// clickSound and buttonSound are both loaded from the same file.
					GameAssets.clickSound = glGame.getAudioLoader().loadSound("s_system_botao.mp3");
					GameAssets.buttonSound = glGame.getAudioLoader().loadSound("s_system_botao.mp3");
				}
				catch ( Exception e )
				{
				}
			}		
			else if ( stage == 8 )
			{
				try
				{
					GameAssets.game = glGame;
				}
				catch ( Exception e )
				{
				}
			}					
			else if ( stage == 9  )
			{
	
				
				// Stage 9 replaces this screen; stages above 9 match no branch.
				glGame.setScreen ( new MainGameScreen ( glGame ) );		
		
				
			}
			
		}
		
			
	}

	@Override
	public void present(float deltaTime) 
	{
		

		try
		{
			
			
			gl.glClearColor(0.6862745f, 0.7960785f, 0.3647059f, 0.f );
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT);		
			camera.setViewportAndMatrices();	
			
			
			gl.glEnable(GL10.GL_TEXTURE_2D); 
			gl.glEnable(GL10.GL_BLEND);
			
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			
			try
			{
				
				// fade the splash in before the first loading step
				if ( started == false )
				{
					// The checks below run in sequence and the last one that holds sets the alpha:
					// 300 ms after lastTime gives 0.6, and past 550 ms it reaches 1.
					gl.glColor4f(1, 1, 1, 0.3f);
				}

				if ( (( System.currentTimeMillis () - lastTime ) > 100) && started == false )
				{
					
					gl.glColor4f(1, 1, 1, 0.4f);
					
				}
				
				if ( ( (System.currentTimeMillis () - lastTime ) > 150) && started == false )
				{
					
					gl.glColor4f(1, 1, 1, 0.5f);
					
				}
				
				if ( ( ( System.currentTimeMillis () - lastTime ) > 250) && started == false )
				{
					
					gl.glColor4f(1, 1, 1, 0.6f);
					
				}		
				
				if ( ( ( System.currentTimeMillis () - lastTime ) > 350) && started == false )
				{
					
					gl.glColor4f(1, 1, 1, 0.7f);
					
				}							
				
				if ( ( ( System.currentTimeMillis () - lastTime ) > 450) && started == false )
				{
					
					gl.glColor4f(1, 1, 1, 0.8f);
					
				}								
				
				
				if ( ( ( System.currentTimeMillis () - lastTime ) > 500) && started == false )
				{
					
					gl.glColor4f(1, 1, 1, 0.9f);
					
				}						
				
				
				if ( ( ( System.currentTimeMillis () - lastTime ) > 550) && started == false )
				{
					
					gl.glColor4f(1, 1, 1, 1);
					
				}					
				
				// Logo and credits share one batch, so both regions must come from splashTexture.
				spriteBatch.beginBatch ( SplashAssets.splashTexture );
				drawBounds ( logoBounds, SplashAssets.splashTitleRegion );
				drawBounds ( creditsBounds, SplashAssets.byInvasionRegion );
				spriteBatch.endBatch();
				
			}
			finally
			{
				
				// Resets the tint each frame, so once started is true and no fade branch runs, the
				// splash draws fully opaque.
				gl.glColor4f(1, 1, 1, 1);
				
				gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				// Blending is switched off on the way out, while GL_TEXTURE_2D stays enabled.
				gl.glDisable(GL10.GL_BLEND);
				
				
				
			}
			
	
			
		}
		catch ( Exception e ) 
		{

			


		}		
				
		
		
		
	}

	@Override
	public void pause() 
	{



		
	}

	@Override
	public void resume() 
	{
		
		
	
		
	}

	@Override
	public void dispose() 
	{
	
		
		
		
		
	}

	@Override
	public void resize(int w, int h)
	{

	  
	}

}
