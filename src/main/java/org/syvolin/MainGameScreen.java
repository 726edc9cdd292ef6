/*
 * Main menu. The constructor loads saved options, counts the launch, lays out title and
 * decorations in twentieths of the screen and registers the mode, help, optional publisher and
 * sound buttons in the scene graph. update forwards presses and releases to those buttons, whose
 * clicks switch screens or change options. present draws the menu and, once glGame.launchMode
 * holds 10 or 20, builds a new GameScreen2 for that first player and switches to it. back and
 * onConfirm run the rate prompts and finish the activity.
 */
package org.syvolin;

import android.content.Intent;
import android.net.Uri;

import com.dordedor.games.framework.Game;
import com.dordedor.games.framework.TouchEvent;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.gl.Camera2D;
import com.dordedor.games.framework.gl.SpriteBatcher;
import com.dordedor.games.framework.impl.GLScreen;
import com.dordedor.games.framework.math.Rectangle;
import com.dordedor.games.framework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public final class MainGameScreen extends GLScreen {
	
	/**
	 * The current match, replaced each time present starts one; BoardScreen reads it to return
	 * after a round.
	 */
	public GameScreen2 board;
	public BoardScreen boardScreen;
	public GameScreen onePlayerScreen;
	public ModeScreen twoPlayerScreen;
	public MainMenuScreen menuScreen;
	
    float timeX = 0.0f;
    float timeY = 0.0f;
 
    boolean settingsUpdated = false;
    boolean enableHelp = false;
    long delay = 500;
    int frameCount = 0;
    
    int fontSize = 28;
    
	Camera2D camera;
	SpriteBatcher spriteBatch;
	public float unitWidth;
	public float unitHeight;
    
    GL10 gl;
    long createdAt;
    long lastUpdate;

	// Title and the two animated decorations
	Rectangle titleBounds;
	Rectangle xDecorationBounds;
	Rectangle oDecorationBounds;

	private ButtonBase publisherButton;
	private ButtonBase soundButton;

    // --- Constructor ---  
    public MainGameScreen(Game game) {
        super(game);
        
		// Everything below runs in one try with an empty catch, so a failure leaves later fields
		// such as sceneGraph or touchPoint null, and the other methods then swallow the resulting
		// exceptions.
		try {
			// Pending touches are dropped before any button exists.
			game.getInput().getTouchEvents().clear();
    		
			GameOptions.load(this.glGame.getFileIO());
			
			// Capped at 999 so the count stops there. Later checks use it: more than 2 adds the
			// publisher button, and exactly 4 triggers the fixed rate prompt in back.
			if(GameOptions.launchCount < 999){
				GameOptions.launchCount++;
			}
			
	        // Batcher should be first cause used in constructors
	        camera = new Camera2D(glGraphics, this.glGame.screenWidth, this.glGame.screenHeight);
	        // The camera and batch must exist before any button is built because the buttons
	        // draw through them.
	        spriteBatch = new SpriteBatcher(glGraphics, 1000);
	        // On an 800 by 480 screen the unit is 40 by 24, so the one-player button spans x 80 to
	        // 720 and y 276 to 333.6.
	        unitWidth = (float) glGame.screenWidth/20;
	        unitHeight = (float) glGame.screenHeight/20;
			
			gl = glGraphics.getGL();	    
	
			timeX = 0;
			timeY = 0;
			
			createdAt = System.currentTimeMillis();
			lastUpdate = System.currentTimeMillis();
			
	        // Coordinates of Title
			titleBounds = new Rectangle(
					unitWidth * 0.5f, 
	        		unitHeight * 16.0f, 
	        		unitWidth * 19.0f, 
	        		unitHeight * 1.5f);
			xDecorationBounds = new Rectangle(
					unitWidth * 12.8f, 
	        		unitHeight * 15.65f, 
	        		unitWidth * 2.3f, 
	        		unitHeight * 1.3f);
	        oDecorationBounds = new Rectangle(
	        		unitWidth * 17.37f, 
	        		unitHeight * 16.4f, 
	        		unitWidth * 2.29f, 
	        		unitHeight * 1.11f);
        
	        // -------------------------------------
	        // -------- One Player Button ----------
	        // -------------------------------------

				sceneGraph = new ActorGroup(spriteBatch);

		        // Besides its own box it gets two character animations and two small boxes inside
		        // its right end, 13.6 to 15.4 and 15.5 to 17.3 units across.
		        ButtonBase onePlayerButton = new PlayerModeButton(
		        		this, 
		        		new Rectangle(
		       	        		unitWidth * 2.0f, 
		       	        		unitHeight * 11.5f, 
		       	        		unitWidth * 16.0f, 
		       	        		unitHeight * 2.4f),
		        		GameAssets.buttonsTexture, 
		        		GameAssets.onePlayerRegion, 
		        		unitHeight,
		        		this, 
		        		GameAssets.charactersTexture, 
		        		GameAssets.charactersTexture, 
		        		GameAssets.normalSlowAnim,
		        		GameAssets.cpuAnim,		
		        		new Rectangle(
		       	        		unitWidth * 13.6f, 
		       	        		unitHeight * 11.8f, 
		       	        		unitWidth * 1.8f, 
		       	        		unitHeight * 1.3f),
		        		new Rectangle(
			       	        		unitWidth * 15.5f, 
			       	        		unitHeight * 11.8f, 
			       	        		unitWidth * 1.8f, 
			       	        		unitHeight * 1.3f));
		        
		        sceneGraph.addEntry(onePlayerButton);	// Register One Player button
	        
	        // -------------------------------------
	        // -------- Two Player Button ----------
	        // -------------------------------------
		        
		        ButtonBase twoPlayerButton = new TwoPlayerModeButton(
		        		this, 
		        		new Rectangle(
		        				unitWidth * 2.0f, 
		        				unitHeight * 8.35f, 
		        				unitWidth * 16.0f, 
		        				unitHeight * 2.4f),
		        		GameAssets.buttonsTexture, 
		        		GameAssets.twoPlayerRegion,
		        		unitHeight,
		        		this, 
		        		GameAssets.charactersTexture, 
		        		GameAssets.charactersTexture, 
		        		GameAssets.normalFastAnim,
		        		GameAssets.normalOpenBlinkAnim, 
		        		new Rectangle(
		        				unitWidth * 13.6f, 
		        				unitHeight * 8.55f, 
			       	        	unitWidth * 1.8f, 
			       	        	unitHeight * 1.3f),		
		        	    new Rectangle(
		        	    		unitWidth * 15.5f, 
			       	        	unitHeight * 8.55f, 
			       	        	unitWidth * 1.8f, 
			       	        	unitHeight * 1.3f));
		        
		        sceneGraph.addEntry(twoPlayerButton);	// Register Two Player button
		        
		        
		        
		        // -------------------------------------
		        // --------- Help Button ---------------
		        // -------------------------------------
		        
		        ButtonBase howToPlay = new HelpButton(
		        		this,
		        		new Rectangle(
		        	        		unitWidth * 5.8f, 
		        	        		unitHeight * 5.8f, 
		        	        		unitWidth * 7.8f, 
		        	        		unitHeight * 1.9f),
		        		GameAssets.buttonsTexture, 
		        		GameAssets.moreRegion, 
		        		unitHeight,
		        		this);
		        
		        sceneGraph.addEntry(howToPlay);	// Register Help button
		        
		        // -------------------------------------
		        // -------- Publisher Link  ------------
		        // -------------------------------------
		        if(GameOptions.launchCount > 2){
			        // Added only from the third launch on; its box starts at a negative y of -0.73
			        // units and is 5 units tall.
			        publisherButton = new PublisherLinkButton(
			        		this,
			        		new Rectangle(
			        	        		unitWidth * 11.7f, 
			        	        		unitHeight * -0.73f, 		        	        		
			        	        		unitWidth * 8.5f, 
			        	        		unitHeight * 5.0f),		        		
			        		GameAssets.buttonsTexture, 
			        		GameAssets.tvRegion, 		        		
			        		unitHeight,		        		
			        		this);
			        
			        sceneGraph.addEntry(publisherButton);	// Register Publisher button
		        }

 		        // -------------------------------------
		        // -------- Sound Button  --------------
		        // -------------------------------------
		        
			        soundButton = new SoundToggleButton(
			        		this,
			        		new Rectangle(
			        				unitWidth * 1.0f, 
			        				unitHeight * 0.5f, 
			        				unitWidth * 4.0f, 
			        				unitHeight * 2.3f),		        		
			        		GameAssets.buttonsTexture, 
			        		GameAssets.soundRegion,
			        		unitHeight,		        		
			        		this);
			        
			        sceneGraph.addEntry(soundButton);	// Register Sound button
			        
			        // Setup Initial Render State
			        if(GameOptions.soundEnabled){
			        	// The icon comes from the saved option so it is right before any click;
			        	// SoundToggleButton keeps it in step afterwards.
			        	soundButton.region = GameAssets.soundRegion;
			        }
			        else{
			        	soundButton.region = GameAssets.soundOffRegion;
			        }


			RandomSoundPlayer.pause();

			touchPoint = new Vector2();
			
			startTime = System.currentTimeMillis();
	        
		}
		catch(Exception ex){
		}


        
    }

	/**
	 * Same centring as in BoardScreen, with the region 8 units wider and taller than rect; here a
	 * failure skips only this sprite.
	 */
	private void drawSprite(Rectangle rect, TextureRegion region, float rotation){
    	try{
	        spriteBatch.drawSprite(
	        		rect.lowerLeft.x + rect.width / 2, 
	        		rect.lowerLeft.y + rect.height / 2,
	        		rect.width + 8, 
	        		rect.height + 8, 
	        		rotation, 
	        		region);
    	}
    	catch(Exception ex){
    	}
    	
    	
    }

    long startTime;
	Vector2 touchPoint;
    public ActorGroup sceneGraph;
    
    @Override
    public final void update() {
    	
		try{
			List<TouchEvent> touchEvents = game
					.getInput().getTouchEvents();
	        
			game.getInput().getKeyEvents();
			int len = touchEvents.size();
			TouchEvent event;
			// Every event in the batch is handled, with no early exit. A button's onClick can
			// switch screens while later events of the batch are still processed here.
			for (int i = 0; i < len; i++) {
				event = touchEvents
						.get(i);
				
			    // Touch down: scale the touched buttons
				if((event.type == 0)) {
					this.touchPoint.set(event.x, event.y);	// UI -> Game Coords
					camera.touchToWorld(touchPoint);
					sceneGraph.scaleOnTouch(touchPoint);
					
				}
				
				// Touch up: notify the touched buttons
				if(event.type == 1) {
						sceneGraph.syncBounds();
						this.touchPoint.set(event.x, event.y);
						camera.touchToWorld(touchPoint);
	
						sceneGraph.notifyTouch(touchPoint);
				}
				
			}
		        
		    // The per-frame check that turns the ad banner on and off.
		    this.glGame.toggleAds();
		}
		catch(Exception ex){
		}
        
    }
    
    @Override
    public final void present(float deltaTime) {
	
    	// Render View
		try{
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		    gl.glEnable(GL10.GL_TEXTURE_2D);
			// Draw Background
		    this.camera.setViewportAndMatrices();
			spriteBatch.beginBatch(
					GameAssets.backgroundTexture);
			spriteBatch.drawSprite(
	        		glGame.screenWidth/2,
	        		glGame.screenHeight/2,
	        		glGame.screenWidth,
	        		glGame.screenHeight,
	        		GameAssets.backgroundRegion);
			spriteBatch.endBatch();
			
			// Render Scene Graph
			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		    camera.setViewportAndMatrices();
			
			timeX += deltaTime;
			timeY += deltaTime;
			spriteBatch.beginBatch(GameAssets.variusTexture);
	        drawSprite(xDecorationBounds, GameAssets.variusX1X2Anim.getKeyFrame(timeX), 20f);
	        drawSprite(oDecorationBounds, GameAssets.variusO1O2Anim.getKeyFrame(timeY), -19);	        
			spriteBatch.endBatch();
			
	        // Title and decorations are drawn before the scene graph, so the buttons sit over
	        // them; BoardScreen draws its scene graph first instead.
	        spriteBatch.beginBatch(
	        		GameAssets.textsTexture);
	        drawSprite(titleBounds, GameAssets.titleRegion, 0f);	        
	        spriteBatch.endBatch();
	        
		    sceneGraph.drawEffects(deltaTime);
	        
			gl.glDisable(GL10.GL_BLEND);
			
			
				// Start a match once a player has been chosen
				if(		this.glGame.launchMode != 0
					&&	this.glGame.launchMode != 0 
					&&	(this.glGame.launchMode == 20 
						||this.glGame.launchMode == 10)){
					
					// Only 10 or 20 gets here, and the chosen player goes first: 20 gives order
					// {20, 10} with player 20, and 10 gives {10, 20} with player 10.
					int playerOrder[] = new int[2];
					int player;
					
					if( this.glGame.launchMode == 20){
						playerOrder[0] = 20;
						playerOrder[1] = 10;
						player = 20;

					}
					else{
						player = 10;
						playerOrder[0] = 10;
						playerOrder[1] = 20;
					}

					// The selection sound of the chosen player.
					if( this.glGame.launchMode == 20){
						RandomSoundPlayer.playCaoSubtle();
					}
					else{
						RandomSoundPlayer.playGatoSubtle();
					}

					
					
					// Reset back to none
					this.glGame.launchMode = 0;
					// launchMode was cleared above before the board is built, so a GameScreen2
					// constructor that throws is not retried every frame.
					int playerTypes[] = {0,1};
					
					
					// Fresh Config
					board = new GameScreen2(
							this.glGame,
							this,
							playerOrder,
							playerTypes,
							player,
							GameOptions.playerMode);
	
					// The switch happens inside present, after this frame's menu has been drawn.
					this.glGame.setScreen(board);
					
				}
			
		}
		catch(Exception ex){
		}
		
		

    }

    @Override
    public final void onConfirm(int confirmCode, int result) {

    	
    	// Code 330 comes from the fixed prompt in back and 380 from the configured one; other
    	// codes are ignored. For both, result 1 opens a store page, and the activity finishes
    	// whatever the answer.
    	if(confirmCode == 330){


    		if(result == 1){
			    
				GameAssets.playIfEnabled(GameAssets.clickSound, RandomSoundPlayer.pitch);
				
    			Intent intent = new Intent(Intent.ACTION_VIEW);
    			// The fixed prompt opens a fixed store page; the activity still finishes right
    			// after startActivity returns.
    			intent.setData(Uri.parse("market://details?id=com.example.catdogtoe"));
    			this.glGame.startActivity(intent);
    			
			}

    		this.glGame.finish();
    	}

    	
    	
    	if(confirmCode == 380){


    		if(result == 1){
			    
				GameAssets.playIfEnabled(GameAssets.clickSound, RandomSoundPlayer.pitch);
				
    			Intent intent = new Intent(Intent.ACTION_VIEW);
    			// The configured prompt uses GameOptions.storeUrl, which back has already checked
    			// is not empty.
    			intent.setData(Uri.parse(GameOptions.storeUrl));
    			this.glGame.startActivity(intent);
    			
			}

    		this.glGame.finish();
    	}
    	
    	
    	
    }

    @Override
    public final void pause() {

    	// Sounds are released before options are saved, and errors in either are swallowed.
    	try{
	        RandomSoundPlayer.release();
			GameOptions.save(this.game.getFileIO());
    	}
    	catch(Exception ex){
    	}    	
    	
		
    }

    @Override
    public final void resume() {
    	try{
			GameAssets.resetAnimations();
			
	        RandomSoundPlayer.pause();
	        this.glGame.ready = true;
	        this.glGame.showBanner();
    	}
    	catch(Exception ex){
    	}    	
				
    	
    }

    @Override
    public final void back() {
		try
		{
			GameAssets.playIfEnabled(GameAssets.clickSound, RandomSoundPlayer.pitch);
			
			// Fixed rate prompt on the fourth launch, afterwards based on the stored options
			if(GameOptions.launchCount == 4){
				// At launch 4 this prompt takes precedence even if the configured one would also
				// apply. The activity finishes later in onConfirm, not here.
				this.glGame.addDialog(
						330, 
    					"Hi there!", 
    					"Would you like to Rate our game?", 
    					"Not now", 
    					"Yes", 
    					"", 
    					this, "");
				
			}
			else if((GameOptions.rateStatus.equals("true") || GameOptions.rateStatus.equals("false"))
					&& !GameOptions.rateMessage.equals("")
					&& !GameOptions.storeUrl.equals("")
					&& GameOptions.launchCount >= GameOptions.minLaunches
					&& (GameOptions.launchCount <= GameOptions.maxLaunches || GameOptions.maxLaunches == 0)){
				
				
				// A "true" status is cleared and saved before the prompt shows, so it appears
				// once; "false" stays, so the prompt repeats on every back while the count is in
				// range. With min 5, max 0 and launch 6 the check passes, since max 0 means no
				// upper limit.
				if(GameOptions.rateStatus.equals("true")){
					GameOptions.rateStatus = "";
					GameOptions.save(this.glGame.getFileIO());

				}
				
						this.glGame.addDialog(
								380, 
		    					"Hi there!", 
		    					GameOptions.rateMessage, 
		    					"Not now", 
		    					"Yes", 
		    					"", 
		    					this, "");
			}
			else{
				// With no prompt due, back closes the activity at once.
				this.glGame.finish();
			}
			
				
											
		}
		catch(Exception ex)
		{
			
		}
    }
    



    
}
