/*
 * Shows the result of a round and waits for a tap. The constructor lays out boxes in twentieths of
 * the screen and, depending on winner, queues character sprites, result text, victory sounds and
 * the tap prompt in an ActionQueue. Each present call fires at most one due event, then draws the
 * background, decorations, title and the sprites handed to the SpriteRenderer. The first touch
 * release in update calls back, which returns to the parent's board and starts its next round.
 */
package org.syvolin;

import com.dordedor.games.framework.Game;
import com.dordedor.games.framework.TouchEvent;
import com.dordedor.games.framework.gl.Animation;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.gl.Camera2D;
import com.dordedor.games.framework.gl.SpriteBatcher;
import com.dordedor.games.framework.impl.GLScreen;
import com.dordedor.games.framework.math.Rectangle;
import com.dordedor.games.framework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public final class BoardScreen extends GLScreen {

    /**
     * Seconds accumulated from deltaTime that pick the keyframes of the two decorations; resume
     * sets both back to 0 so the loops restart.
     */
    float timeX = 0.0f;
    float timeY = 0.0f;

    boolean settingsUpdated = false;
    boolean enableHelp = false;

	/**
	 * Supplies board, the GameScreen2 that back returns to and whose win counts decide the
	 * interstitial; it is read in the constructor and in back.
	 */
	private MainGameScreen parent;
	public int winner;

	Camera2D camera;
	SpriteBatcher spriteBatch;
	public float unitWidth;
	public float unitHeight;

    GL10 gl;
    long createdAt;
    long lastUpdate;

    public ActorGroup sceneGraph;

	// Bounding Boxes

	Rectangle titleBounds;
	Rectangle xDecorationBounds;
	Rectangle oDecorationBounds;

	private Rectangle tapBounds;
	private Rectangle cardBounds;
	private Rectangle statusBounds;

	private Animation winnerAnim;
	private TextureRegion resultText;

	// State
	Vector2 touchPoint;

    // --- Constructor ---
    public BoardScreen(Game game, MainGameScreen parent, int winner) {
        super(game);

    	// Any exception in the constructor is swallowed, so fields after the failing step can stay
    	// null; update, present, resume and back each catch their own exceptions too.
    	try
		{
	    	this.parent = parent;
	    	this.winner = winner;

	        // Batcher should be first cause used in constructors
	        camera = new Camera2D(glGraphics, this.glGame.screenWidth, this.glGame.screenHeight);
	        spriteBatch = new SpriteBatcher(glGraphics, 1000);
	        // One twentieth of each screen side. On an 800 by 480 screen unitWidth is 40 and
	        // unitHeight 24, so cardBounds below spans x 200 to 600 and y 216 to 336.
	        unitWidth = (float) glGame.screenWidth/20;
	        unitHeight = (float) glGame.screenHeight/20;

	        gl = glGraphics.getGL();

	        timeX = 0;
	        timeY = 0;

	        createdAt = System.currentTimeMillis();
	        lastUpdate = System.currentTimeMillis();
	        
	        sceneGraph = new ActorGroup(spriteBatch);
	        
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


			tapBounds = new Rectangle(
					unitWidth * 3f,
					unitHeight * 2,
					unitWidth * 14,
					unitHeight * 0.9f);

			cardBounds =
					new Rectangle(
						unitWidth * 5f,
						unitHeight * 9,
						unitWidth * 10,
						unitHeight * 5);


			statusBounds =
				new Rectangle(
						unitWidth * 1.5f,
						unitHeight * 6,
						unitWidth * 17,
						unitHeight * 1.5f);


	        // For a draw winnerAnim stays null; the -1 branch below never reads it, but another
	        // unlisted mode would fail there.
	        if( this.winner ==  10){
	        	this.winnerAnim = GameAssets.grandeXAnim;
	        	this.resultText = GameAssets.xWinsRegion;
	        }
	        else	if( this.winner ==  20){
	        	this.winnerAnim = GameAssets.grandeOAnim;
	        	this.resultText = GameAssets.oWinsRegion;
	        }
	        else{
	        	this.resultText = GameAssets.drawText;
	        }


	        touchPoint = new Vector2();

			startTime = System.currentTimeMillis();
			
	        animator = new SpriteRenderer(this.gl, this.spriteBatch);
			// present drains this queue in order, and the SpriteRenderer it holds is the one
			// present renders last.
			animationQueue = new ActionQueue(
					this.animator,
		        	this.parent.board);

	        // Draw: the x character is placed at the card's left edge and the o character at its
	        // right edge, both at half its height. The banner then goes at the top edge of the
	        // status box.
	        if( this.winner ==  -1){ // Draw: show both characters
	        	// The two integers after rotation become inDuration and outDuration, going by the
	        	// fields present passes on. Character and tap sprites use 550 then 250, text
	        	// sprites the reverse.
	        	AnimatedSprite xAnim = new AnimatedSprite(
	        			GameAssets.charactersTexture,
	        			GameAssets.grandeXAnim.getFrame(),
	        			cardBounds.lowerLeft.x,
	        			cardBounds.lowerLeft.y + cardBounds.height / 2,
	    	        	cardBounds.width * 0.85f,
	    	        	cardBounds.height * 0.85f,
	    	        	0f,
	    	        	550,
	    	        	250,
	    	        	false,
	    	        	0,
	    	        	true,
	    	        	cardBounds,
	    	        	0f);
	            // Each delay counts from when the previous event fired, so the x, o and banner
	            // appear at least 150 ms apart.
	            animationQueue.enqueue(150, xAnim);

	
	            AnimatedSprite oAnim = new AnimatedSprite(
	            		GameAssets.charactersTexture,
	            		GameAssets.grandeOAnim.getFrame(),
	            		cardBounds.lowerLeft.x + cardBounds.width,
	            		cardBounds.lowerLeft.y + cardBounds.height / 2,
	    	        	cardBounds.width * 0.85f,
	    	        	cardBounds.height * 0.79f,
	    	        	0f,
	    	        	550,
	    	        	250,
	    	        	false,
	    	        	0,
	    	        	true,
	    	        	cardBounds,
	    	        	0f);
	            animationQueue.enqueue(150, oAnim);
	            
	            // At the end lets draw the banner with the Draw Text
	            AnimatedSprite drawAnim = new AnimatedSprite(
	            		GameAssets.textsTexture,
	            		GameAssets.drawText,
	            		statusBounds.lowerLeft.x + statusBounds.width/2,
	            		statusBounds.lowerLeft.y + statusBounds.height, 
	            		statusBounds.width * 0.8f,
	            		statusBounds.height * 1.1f,
	                	0f,
	                	250,
	                	550,
	                	false,
	                	0,
	    	        	true,
	    	        	statusBounds,
	                	0f);
                
	            animationQueue.enqueue(150, drawAnim);
	        }
	        else{
		        // A win places one character centred on the card at 105 percent of its size, then
		        // the result text centred in the status box.
		        AnimatedSprite winnerSprite = new AnimatedSprite(
		        		GameAssets.charactersTexture,
		        		this.winnerAnim.getFrame(),
		        		cardBounds.lowerLeft.x + cardBounds.width / 2,
		        		cardBounds.lowerLeft.y + cardBounds.height / 2,
		            	cardBounds.width * 1.05f,
		            	cardBounds.height * 1.05f,
		                0f,
		                550,
		                250,
		                false,
		                0,
		    	        true,
		    	        cardBounds,
		                0f);
	            
		        animationQueue.enqueue(150, winnerSprite);
		        

	            AnimatedSprite resultSprite = new AnimatedSprite(
		        		GameAssets.textsTexture,
		        		this.resultText,
		        		statusBounds.lowerLeft.x + statusBounds.width / 2,
		        		statusBounds.lowerLeft.y + statusBounds.height / 2,
		            	statusBounds.width * 1.05f, 
	                	statusBounds.height * 1.05f, 
	                	0f,
	                	250,
	                	550,
	                	false,
	                	0,
	    	        	true,
	    	        	statusBounds,
	                	0f);
            
	            animationQueue.enqueue(150, resultSprite);
	
	        }
	
	        // A win of 10 flushes the queue; one of 20 adds a 10 ms gap; a draw flushes and adds a
	        // 150 ms gap before the "tap to continue" text.
	        if( this.winner ==  10){
	    	    // Slot 1 with delay 0 fires on the frame after the result text and calls
	    	    // RandomSoundPlayer.playGatoVictory.
	    	    animationQueue.flush();
	        }
	        else if( this.winner ==  20){
	    		// enqueueDelay queues a slot 2 event, so about 10 ms after the result text present
	    		// calls RandomSoundPlayer.playCaoVictory instead of only waiting.
	    		this.animationQueue.enqueueDelay(10);

	    	}
	    	else{				
	        	
	    	    // A draw therefore makes both victory calls: playGatoVictory after the banner,
	    	    // then playCaoVictory at least 150 ms later.
	    	    animationQueue.flush();
	    		this.animationQueue.enqueueDelay(150);
	    	}
	    	

	
	        // "Tap to continue" text
	        AnimatedSprite tapAnim = new AnimatedSprite(
	        		GameAssets.textsTexture,
	        		GameAssets.tapContinueRegion,
	        		tapBounds.lowerLeft.x + tapBounds.width / 2,
	        		tapBounds.lowerLeft.y + tapBounds.height / 2,
	            	tapBounds.width * 1.05f, 
	            	tapBounds.height * 1.05f, 
	                0f,
	                550,
	                250,
	                false,
	                0,
	    	        true,
	    	        tapBounds,
	                0f);
            
            // For a 10 win the prompt appears after roughly 150 + 150 + 0 + 450 ms from
            // construction, plus frame gaps, because each step waits for the one before.
            animationQueue.enqueue(450, tapAnim);

	        // Only a 20 outcome reaches the ad check, using the counts as they stand now: 3 and 1
	        // wins sum to 4 and show it, while 3 and 2 sum to 5 and skip it.
	        if( this.winner ==  20){
				// Show a full-screen ad when the total number of wins is even
				if((this.parent.board.player10Wins + this.parent.board.player20Wins)%2==0){
						glGame.showInterstitial();
				}
		        
			}
	
		}
		catch(Exception ex){
		}    	
    	

    }

	/**
	 * Draws region about rect's centre, 8 units larger on each side. A 760 by 36 box at (20, 384)
	 * is drawn centred at (400, 402) as 768 by 44. The caller must have begun a batch on the
	 * texture that holds region.
	 */
	private void drawSprite(Rectangle rect, TextureRegion region, float rotation){
        spriteBatch.drawSprite(
        		rect.lowerLeft.x + rect.width / 2, 
        		rect.lowerLeft.y + rect.height / 2,
        		rect.width + 8, 
        		rect.height + 8, 
        		rotation,
        		region);
    }
    




    @Override
    public final void update() {


		try{
			List<TouchEvent> touchEvents = game
					.getInput().getTouchEvents();

			game.getInput().getKeyEvents();
			int len = touchEvents.size();
			TouchEvent event;
			// Type 0 is handled as a press and type 1 as a release; both are mapped from screen to
			// world coordinates before reaching the scene graph.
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
				
				// Any touch up leaves this screen
	    		if(event.type == 1){
	    			// The release has already reached the scene graph. Emptying the list and
	    			// breaking means no later event of this batch is handled once back has
	    			// switched screens.
	    			touchEvents.clear();
	    			back();
	    			break;
	    		}
			}

		    this.glGame.toggleAds();
		}
		catch(Exception ex)
		{
		}


    }

    long startTime;

	private SpriteRenderer animator;
	ActionQueue animationQueue;

    @Override
    public final void present(float deltaTime) {

    	try
		{
			ActionQueue queue = this.animationQueue;
	
	        // At most one event is consumed per frame. The head fires only when strictly more than
	        // its delay has passed, so a 150 ms event queued at time 0 fires on the first frame
	        // after 150 ms.
	        if(queue.queue.size()>0){
	        	if(queue.queue.get(0).delay < System.currentTimeMillis() - queue.lastTime){
	        		try{
	        			// Slot 0 shows a sprite, 1 and 2 play a victory sound

	        			if(queue.queue.get(0).slot == 0){
	        				if(queue.queue.get(0).sprite != null){
	    	        			queue.animator.addSprite(
	    	        					queue.queue.get(0).sprite.texture,
	    	        					queue.queue.get(0).sprite.region,
	    	        					queue.queue.get(0).sprite.x,
	    	        					queue.queue.get(0).sprite.y,
	    	        					queue.queue.get(0).sprite.width,
	    	        					queue.queue.get(0).sprite.height,
	    	        					queue.queue.get(0).sprite.rotation,
	    	        					queue.queue.get(0).sprite.inDuration,
	    	        					queue.queue.get(0).sprite.outDuration,
	    	        					queue.queue.get(0).sprite.looping,
	    	        					queue.queue.get(0).sprite.startDelay,
	    	        					queue.queue.get(0).sprite.fade,
	    	        					queue.queue.get(0).sprite.bounds,
	    	        					queue.queue.get(0).sprite.targetRotation);
	        				}
	        			}
	        			else if(queue.queue.get(0).slot == 1){
	        				
	        			    RandomSoundPlayer.playGatoVictory();
	        			}
	        			else if(queue.queue.get(0).slot == 2){
	        				
	        				RandomSoundPlayer.playCaoVictory();		
	        			}
	        			else if(queue.queue.get(0).slot == 3){
	        			}
	        			else{
	        				queue.queue.get(0);
	        			}
		        		// The next delay counts from here. If the action throws, lastTime keeps
		        		// its old value and the next event can fire on the following frame.
		        		queue.lastTime = System.currentTimeMillis();
	        		}
		        	finally{
		        		// Removal sits in finally so a failing event cannot block the queue; the
		        		// exception then reaches the outer catch and this frame draws nothing.
		        		queue.queue.remove(0);
		        	}
		        	
		        	
	        	}
	
	        }        
			
			// Render View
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
			// Blending is switched on only after the opaque background, so drawEffects,
			// decorations, title and queued sprites all blend by source alpha.
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		    camera.setViewportAndMatrices();
		    
		    sceneGraph.drawEffects(deltaTime);
		    
			timeX += deltaTime;
			timeY += deltaTime;
			spriteBatch.beginBatch(GameAssets.variusTexture);
	        // Each decoration takes its keyframe from its own accumulated time and is drawn at a
	        // fixed tilt of 20 or -19.
	        drawSprite(xDecorationBounds, GameAssets.variusX1X2Anim.getKeyFrame(timeX), 20f);
	        drawSprite(oDecorationBounds, GameAssets.variusO1O2Anim.getKeyFrame(timeY), -19);
	        
			spriteBatch.endBatch();
			spriteBatch.beginBatch(GameAssets.textsTexture);
	        drawSprite(titleBounds, GameAssets.titleRegion, 0f);
			spriteBatch.endBatch();

			// Draw the queued sprites
			this.animator.render();
	        

			gl.glDisable(GL10.GL_BLEND);
			
		}
		catch(Exception ex)
		{
		}
        
    }

    @Override
    public final void pause() {
    	// Options are saved before sounds are released, and neither call is guarded here.
    	GameOptions.save(this.game.getFileIO());
        RandomSoundPlayer.release();
    }

    @Override
    public final void resume() {
    	try
		{
			timeX = 0;
			timeY = 0;
	        RandomSoundPlayer.pause();
	
			this.glGame.ready = true;
			this.glGame.showBanner();
		}
		catch(Exception ex)
		{
		}    	
    	
    }

    @Override
    public final void back() {
		try
		{
			GameAssets.playIfEnabled(GameAssets.clickSound, RandomSoundPlayer.pitch);
			
			// The board becomes current before startNextRound runs; if setScreen throws, the next
			// round is never started.
			this.glGame.setScreen(this.parent.board);
			this.parent.board.startNextRound();

		}
		catch(Exception ex)
		{
		}
    }

    @Override
    public final void onConfirm(int confirmCode, int result) {
    }

}
