/*
 * Loads the game's sprite atlases and exposes their regions and animations as static fields that
 * the rest of the game reads directly. Each load method stores the game it is given in the shared
 * game field, picks an XML atlas and the PNG texture of the same size from screenSizeClass, and
 * then looks up named regions in that texture. loadCharacters and loadVarius also build animations
 * from the regions they have just read. The load methods do not depend on each other, but
 * resetAnimations needs both loadCharacters and loadVarius to have run. playIfEnabled plays a
 * sound only when the global sound option allows it.
 */
package org.syvolin;

import com.dordedor.games.framework.Sound;
import com.dordedor.games.framework.gl.Animation;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.impl.GLGame;
import com.invasionsoftware.catdogtoe.R;

/**
 * Static holder for textures, regions and animations. Each load method reads game.screenSizeClass
 * to pick an atlas: 3 loads the 1024 set, 2 the 512 set, and any other value takes the last
 * branch. Call a load method before reading any of its fields, because they stay null until then.
 */
public final class GameAssets{
	/**
	 * Every load method overwrites this field with the game it was given and reads screenSizeClass
	 * through it, so the game from the most recent load call is the one kept.
	 */
	public static GLGame game;

	//backgrounds
	public static Texture backgroundTexture;
	public static TextureRegion backgroundRegion;
	
	//characters
	public static Texture charactersTexture;
	public static TextureRegion easyClosedRegion;
	public static TextureRegion easyOpenRegion;
	public static TextureRegion normalClosedRegion;
	public static TextureRegion normalOpenRegion;
	public static TextureRegion hardClosedRegion;
	public static TextureRegion hardOpenRegion;
	public static TextureRegion cpu1Region;
	public static TextureRegion cpu2Region;
	public static TextureRegion x1Region;
	public static TextureRegion x2Region;
	public static TextureRegion x3Region;
	public static TextureRegion x4Region;
	public static TextureRegion o1Region;
	public static TextureRegion o2Region;
	public static TextureRegion o3Region;
	public static TextureRegion o4Region;
	public static TextureRegion grandeXRegion1;
	public static TextureRegion grandeXRegion2;
	public static TextureRegion grandeORegion1;
	public static TextureRegion grandeORegion2;
	public static Animation normalOpenBlinkAnim;
	public static Animation normalSlowAnim;
	public static Animation normalFastAnim;
	public static Animation xPulseAnim;
	public static Animation xPlainAnim;
	public static Animation x3Anim;
	public static Animation x4Anim;
	public static Animation oPulseAnim;
	public static Animation oPlainAnim;
	public static Animation o3Anim;
	public static Animation o4Anim;
	public static Animation easyBlinkAnim;
	public static Animation normalBlinkAnim;
	public static Animation hardBlinkAnim;
	public static Animation cpuAnim;	
	public static Animation grandeXAnim;
	public static Animation grandeOAnim;
	
	//texts
	public static Texture textsTexture;
	public static TextureRegion oWinsRegion;
	public static TextureRegion xWinsRegion;
	public static TextureRegion drawText;
	public static TextureRegion tapContinueRegion;
	public static TextureRegion easyText;
	public static TextureRegion normalText;
	public static TextureRegion hardText;
	public static TextureRegion titleRegion;
	
	
    //buttons
	public static Texture buttonsTexture;
    public static TextureRegion onePlayerRegion;
    public static TextureRegion twoPlayerRegion;
    public static TextureRegion squareRegion;
    public static TextureRegion moreRegion;
    public static TextureRegion backRegion;
    public static TextureRegion soundRegion;
    public static TextureRegion soundOffRegion;
    public static TextureRegion moreGamesRegion;
    public static TextureRegion rateRegion;
    public static TextureRegion shareRegion;
    public static TextureRegion aboutRegion; 
    public static TextureRegion tvRegion;
	
	
	//varius
    public static Texture variusTexture;
    public static TextureRegion nr1Region;
    public static TextureRegion nr2Region;
    public static TextureRegion inversRegion;
    public static TextureRegion barBaseRegion;
    public static TextureRegion finalBarRegion;
    public static TextureRegion scoreBarRegion;
    public static TextureRegion variusX1Region;
    public static TextureRegion variusX2Region;   
    public static TextureRegion variusX3Region;
    public static TextureRegion variusX4Region;
    public static TextureRegion variusO1Region;
    public static TextureRegion variusO2Region;
    public static TextureRegion variusO3Region;
    public static TextureRegion variusO4Region;
    public static Animation variusX1X2Anim;
    public static Animation variusX1X2FastAnim;
    public static Animation variusX1X3Anim;
    public static Animation variusX1X4Anim;
    public static Animation variusO1O2Anim;
    public static Animation variusO1O2SlowAnim;
    public static Animation variusO1O3Anim;
    public static Animation variusO1O4Anim;
    public static TextureRegion transparentBgRegion;
    
  //varius+512
    public static Texture variusTexture512;
	
	
	/**
	 * Class 3 takes the 1024 background. Class 2 and every other value take the 512 atlas and
	 * texture, so unlike the characters there is no 256 background. Only the one region fundo is
	 * read from it.
	 */
	public static void loadBackground(GLGame glGame){
		game = glGame;
		AtlasLoader backgroundAtlas;
		if (game.screenSizeClass == 3){
			backgroundAtlas = new AtlasLoader(glGame, R.xml.ttt_fundo_1024);
			backgroundTexture = new Texture(glGame, "ttt_fundo_1024.png");
		}else if (game.screenSizeClass == 2){
			backgroundAtlas = new AtlasLoader(glGame, R.xml.ttt_fundo_512);
			backgroundTexture = new Texture(glGame, "ttt_fundo_512.png");
		}else{
			backgroundAtlas = new AtlasLoader(glGame, R.xml.ttt_fundo_512);
			backgroundTexture = new Texture(glGame, "ttt_fundo_512.png");
		}
		backgroundRegion = backgroundAtlas.getRegion(backgroundTexture, "fundo");


	}
	/**
	 * Three-way choice: for example, screenSizeClass 2 loads ttt_persos_512, while class 1 or 0
	 * falls through to the 256 atlas. All regions are read first and the animations are built
	 * after them, because each Animation receives the region values the fields hold at
	 * construction time. An animation moved above its regions would be built from null.
	 */
	public static void loadCharacters(GLGame glGame){
		game = glGame;
		AtlasLoader charactersAtlas;
		if (game.screenSizeClass == 3){
			charactersAtlas = new AtlasLoader(glGame, R.xml.ttt_persos_1024);
			charactersTexture = new Texture(glGame, "ttt_persos_1024.png");
		}else if (game.screenSizeClass == 2){
			charactersAtlas = new AtlasLoader(glGame, R.xml.ttt_persos_512);
			charactersTexture = new Texture(glGame, "ttt_persos_512.png");
		}else{
			charactersAtlas = new AtlasLoader(glGame, R.xml.ttt_persos_256);
			charactersTexture = new Texture(glGame, "ttt_persos_256.png");
		}
		x1Region = charactersAtlas.getRegion(charactersTexture, "x1");
		x2Region = charactersAtlas.getRegion(charactersTexture, "x2");
		x3Region = charactersAtlas.getRegion(charactersTexture, "x3");
		x4Region = charactersAtlas.getRegion(charactersTexture, "x4");			
		o1Region = charactersAtlas.getRegion(charactersTexture, "o1");
		o2Region = charactersAtlas.getRegion(charactersTexture, "o2");
		o3Region = charactersAtlas.getRegion(charactersTexture, "o3");
		o4Region = charactersAtlas.getRegion(charactersTexture, "o4");
		grandeORegion1 = charactersAtlas.getRegion(charactersTexture, "grande_o1");
	    grandeORegion2 = charactersAtlas.getRegion(charactersTexture, "grande_o2");
	    grandeXRegion1 = charactersAtlas.getRegion(charactersTexture, "grande_x1");
	    grandeXRegion2 = charactersAtlas.getRegion(charactersTexture, "grande_x2");			
		easyOpenRegion = charactersAtlas.getRegion(charactersTexture, "easyaberto");
		easyClosedRegion = charactersAtlas.getRegion(charactersTexture, "easyfechado");
		normalOpenRegion = charactersAtlas.getRegion(charactersTexture, "normalaberto");
		normalClosedRegion = charactersAtlas.getRegion(charactersTexture, "normalfechado");
		hardOpenRegion = charactersAtlas.getRegion(charactersTexture, "hardaberto");
		hardClosedRegion = charactersAtlas.getRegion(charactersTexture, "hardfechado");
		cpu1Region = charactersAtlas.getRegion(charactersTexture, "cpu1");
		cpu2Region = charactersAtlas.getRegion(charactersTexture, "cpu2");
		// Each animation gets two numbers and five frames that alternate between two regions,
		// starting and ending on the first. A full pass therefore shows the first region three
		// times and the second twice.
		normalOpenBlinkAnim = new Animation(0.15f, 6.5f, normalOpenRegion, normalClosedRegion, normalOpenRegion, normalClosedRegion, normalOpenRegion);
		normalSlowAnim = new Animation(0.35f, 7.5f, normalOpenRegion, normalClosedRegion, normalOpenRegion, normalClosedRegion, normalOpenRegion);
		normalFastAnim = new Animation(0.1f, 8.5f, normalOpenRegion, normalClosedRegion, normalOpenRegion, normalClosedRegion, normalOpenRegion);
		grandeXAnim = new Animation(0.35f, 3f, grandeXRegion1, grandeXRegion2, grandeXRegion1, grandeXRegion2, grandeXRegion1);
		grandeOAnim = new Animation(0.15f, 2f, grandeORegion1, grandeORegion2, grandeORegion1, grandeORegion2, grandeORegion1);
		xPulseAnim = new Animation(0.35f, 3f, x1Region, x2Region, x1Region, x2Region, x1Region);
		xPlainAnim = new Animation(0.445f, 2f, x1Region, x2Region, x1Region, x2Region, x1Region);
		x3Anim = new Animation(0.535f, 3f, x1Region, x3Region, x1Region, x3Region, x1Region);
		x4Anim = new Animation(0.535f, 3f, x1Region, x4Region, x1Region, x4Region, x1Region);
		oPulseAnim = new Animation(0.55f, 2f, o1Region, o2Region, o1Region, o2Region, o1Region);
		oPlainAnim = new Animation(0.429f, 3f, o1Region, o2Region, o1Region, o2Region, o1Region);
		o3Anim = new Animation(0.56f, 3f, o1Region, o3Region, o1Region, o3Region, o1Region);
		o4Anim = new Animation(0.54f, 4f, o1Region, o4Region, o1Region, o4Region, o1Region);
		easyBlinkAnim = new Animation(0.45f, 3f, easyOpenRegion, easyClosedRegion, easyOpenRegion, easyClosedRegion, easyOpenRegion);
		normalBlinkAnim = new Animation(0.25f, 2.5f, normalOpenRegion, normalClosedRegion, normalOpenRegion, normalClosedRegion, normalOpenRegion);
		hardBlinkAnim = new Animation(0.15f, 5f, hardOpenRegion, hardClosedRegion, hardOpenRegion, hardClosedRegion, hardOpenRegion);
		// Unlike the others, here cpu2 fills the three middle frames, so cpu1 appears only at the
		// two ends.
		cpuAnim = new Animation(1f, 4f, cpu1Region, cpu2Region, cpu2Region, cpu2Region, cpu1Region);
	}
	/**
	 * Uses the same size choice as the background: 1024 for class 3 and 512 for any other value.
	 * The same region names are looked up whichever atlas is chosen.
	 */
	public static void loadButtons(GLGame glGame){
		game = glGame;
		AtlasLoader buttonsAtlas;
		if (game.screenSizeClass == 3){
			buttonsAtlas = new AtlasLoader(glGame, R.xml.ttt_botoes_1024);
			buttonsTexture = new Texture(glGame, "ttt_botoes_1024.png");
		}else if (game.screenSizeClass == 2){
			buttonsAtlas = new AtlasLoader(glGame, R.xml.ttt_botoes_512);
			buttonsTexture = new Texture(glGame, "ttt_botoes_512.png");
		}else{
			buttonsAtlas = new AtlasLoader(glGame, R.xml.ttt_botoes_512);
			buttonsTexture = new Texture(glGame, "ttt_botoes_512.png");
		}
		onePlayerRegion = buttonsAtlas.getRegion(buttonsTexture, "bt_1player");
		twoPlayerRegion = buttonsAtlas.getRegion(buttonsTexture, "bt_2player");
		squareRegion = buttonsAtlas.getRegion(buttonsTexture, "bt_Square");
		moreRegion = buttonsAtlas.getRegion(buttonsTexture, "bt_more");
		backRegion = buttonsAtlas.getRegion(buttonsTexture, "bt_voltar");
		soundRegion = buttonsAtlas.getRegion(buttonsTexture, "sound");
		soundOffRegion = buttonsAtlas.getRegion(buttonsTexture, "sound_off");
		moreGamesRegion = buttonsAtlas.getRegion(buttonsTexture, "bt_moregames");
		rateRegion = buttonsAtlas.getRegion(buttonsTexture, "bt_rate");
		shareRegion = buttonsAtlas.getRegion(buttonsTexture, "bt_share");	
		aboutRegion = buttonsAtlas.getRegion(buttonsTexture, "bt_about");
		tvRegion = buttonsAtlas.getRegion(buttonsTexture, "tv");
	    
	}
	/**
	 * Picks the 1024, 512 or 256 varius atlas the same way loadCharacters does. It then reads the
	 * bar, number and marker regions, builds the marker animations, and fills transparentBgRegion
	 * by a path that depends on the class.
	 */
	public static void loadVarius(GLGame glGame){
		game = glGame;
		AtlasLoader variusAtlas;
		if (game.screenSizeClass == 3){
			variusAtlas = new AtlasLoader(glGame, R.xml.ttt_varius_1024);
			variusTexture = new Texture(glGame, "ttt_varius_1024.png");
		}else if (game.screenSizeClass == 2){
			variusAtlas = new AtlasLoader(glGame, R.xml.ttt_varius_512);
			variusTexture = new Texture(glGame, "ttt_varius_512.png");
		}else{
			variusAtlas = new AtlasLoader(glGame, R.xml.ttt_varius_256);
			variusTexture = new Texture(glGame, "ttt_varius_256.png");
		}
		barBaseRegion = variusAtlas.getRegion(variusTexture, "barra_base");
		finalBarRegion = variusAtlas.getRegion(variusTexture, "barra_final");
		inversRegion = variusAtlas.getRegion(variusTexture, "invers");
		nr1Region = variusAtlas.getRegion(variusTexture, "nr1");
		nr2Region = variusAtlas.getRegion(variusTexture, "nr2");
		scoreBarRegion = variusAtlas.getRegion(variusTexture, "barra_pontuacao");
		// Classes 2 and 3 take the transparent background from the atlas just loaded. For a value
		// outside 1 to 3, neither this block nor the class 1 block below runs, so
		// transparentBgRegion keeps its earlier value, which is null on a first call.
		if (game.screenSizeClass == 2 || game.screenSizeClass == 3 ){
			transparentBgRegion = variusAtlas.getRegion(variusTexture,"fundotransparente");
		}

		variusX1Region = variusAtlas.getRegion(variusTexture,"x1");
		variusX2Region = variusAtlas.getRegion(variusTexture,"x2");
		variusX3Region = variusAtlas.getRegion(variusTexture,"x3");
		variusX4Region = variusAtlas.getRegion(variusTexture,"x4");
		variusO1Region = variusAtlas.getRegion(variusTexture,"o1");
		variusO2Region = variusAtlas.getRegion(variusTexture,"o2");	
		variusO3Region = variusAtlas.getRegion(variusTexture,"o3");
		variusO4Region = variusAtlas.getRegion(variusTexture,"o4");	
		// These follow the same five-frame pattern as the character animations. Each alternates x1
		// or o1 with its second, third or fourth variant.
		variusX1X2Anim = new Animation(0.35f, 5f, variusX1Region, variusX2Region, variusX1Region, variusX2Region, variusX1Region);
		variusX1X2FastAnim = new Animation(0.45f, 4f, variusX1Region, variusX2Region, variusX1Region, variusX2Region, variusX1Region);
		variusX1X3Anim = new Animation(0.35f, 5f, variusX1Region, variusX3Region, variusX1Region, variusX3Region, variusX1Region);
		variusX1X4Anim = new Animation(0.35f, 5f, variusX1Region, variusX4Region, variusX1Region, variusX4Region, variusX1Region);
		variusO1O2Anim = new Animation(0.15f, 6f, variusO1Region, variusO2Region, variusO1Region, variusO2Region, variusO1Region);
		variusO1O2SlowAnim = new Animation(0.2f, 7f, variusO1Region, variusO2Region, variusO1Region, variusO2Region, variusO1Region);
		variusO1O3Anim = new Animation(0.2f, 7f, variusO1Region, variusO3Region, variusO1Region, variusO3Region, variusO1Region);
		variusO1O4Anim = new Animation(0.2f, 7f, variusO1Region, variusO4Region, variusO1Region, variusO4Region, variusO1Region);
		// the lowest resolution atlas has no transparent background, so it comes from the 512 atlas
		if (game.screenSizeClass == 1 ){
			AtlasLoader variusAtlas512;
			// A second texture is created next to variusTexture and kept in its own field, so
			// class 1 holds both the 256 and the 512 varius textures at once.
			variusAtlas512 = new AtlasLoader(glGame, R.xml.ttt_varius_512);
			variusTexture512 = new Texture(glGame, "ttt_varius_512.png");
			transparentBgRegion = variusAtlas512.getRegion(variusTexture512,"fundotransparente");
		}
		
	}
	/**
	 * Text labels use the three-way choice of loadCharacters: 1024 for class 3, 512 for class 2,
	 * and the 256 atlas for any other value.
	 */
	public static void loadTexts(GLGame glGame){
		game = glGame;
		AtlasLoader vtextAtlas;
		if (game.screenSizeClass == 3){
			vtextAtlas = new AtlasLoader(glGame, R.xml.ttt_vtexts_1024);
			textsTexture = new Texture(glGame, "ttt_vtexts_1024.png");
		}else if (game.screenSizeClass == 2){
			vtextAtlas = new AtlasLoader(glGame, R.xml.ttt_vtexts_512);
			textsTexture = new Texture(glGame, "ttt_vtexts_512.png");
		}else{
			vtextAtlas = new AtlasLoader(glGame, R.xml.ttt_vtexts_256);
			textsTexture = new Texture(glGame, "ttt_vtexts_256.png");
		}
		xWinsRegion = vtextAtlas.getRegion(textsTexture, "x_Wins");
		oWinsRegion = vtextAtlas.getRegion(textsTexture, "o_Wins");
		tapContinueRegion = vtextAtlas.getRegion(textsTexture, "tap_t_continue");
		drawText = vtextAtlas.getRegion(textsTexture, "draw");
		easyText = vtextAtlas.getRegion(textsTexture, "easy");
		normalText = vtextAtlas.getRegion(textsTexture, "normal");
		hardText = vtextAtlas.getRegion(textsTexture, "hard");
		titleRegion = vtextAtlas.getRegion(textsTexture, "titulo");
	}
	/**
	 * Plays only when GameOptions.soundEnabled is true. Any exception from play is caught and
	 * dropped, so the caller gets no sign that nothing played. This includes the
	 * NullPointerException raised for a sound field that was never loaded.
	 */
	public static void playIfEnabled(Sound sound, final float volume){
		try{
		if (GameOptions.soundEnabled)sound.play(volume);
		}catch (Exception e){
		
		}
	}
	/**
	 * Calls reset on each animation listed, in order. Character animations come first, so a
	 * missing loadCharacters throws NullPointerException at xPulseAnim on the first call. If only
	 * loadVarius has not run, the character animations are reset and the exception comes at
	 * variusX1X2Anim.
	 */
	public static void resetAnimations(){
		xPulseAnim.reset();
		oPulseAnim.reset();
		normalOpenBlinkAnim.reset();
		cpuAnim.reset();
		normalSlowAnim.reset();
		normalFastAnim.reset();
		xPlainAnim.reset();
		oPlainAnim.reset();
		easyBlinkAnim.reset();
		normalBlinkAnim.reset();
		hardBlinkAnim.reset();
		xPulseAnim.reset();
		xPlainAnim.reset();
		x3Anim.reset();
		x4Anim.reset();
		oPulseAnim.reset();
		oPlainAnim.reset();
		o3Anim.reset();
		o4Anim.reset();
		variusX1X2Anim.reset();
		variusX1X2FastAnim.reset();
		variusX1X3Anim.reset();
		variusX1X4Anim.reset();
		variusO1O2Anim.reset();
		variusO1O2SlowAnim.reset();
		variusO1O3Anim.reset();
		variusO1O4Anim.reset();
	}
	/**
	 * The button click and the cao and gato clips, each named after its file; SplashScreen loads
	 * them, since no method in this class does.
	 */
	public static Sound clickSound;
	public static Sound buttonSound;
	public static Sound caoSubtle01;
	public static Sound caoSubtle02;
	public static Sound caoSubtle04;
	public static Sound caoSubtle09;
	public static Sound caoSubtle03;
	public static Sound caoSubtle05;
	public static Sound caoSubtle06;
	public static Sound caoSubtle08;
	public static Sound caoSubtle07;
	public static Sound caoSubtle13;
	public static Sound caoSubtle12;
	public static Sound caoSubtle11;
	public static Sound caoSubtle10;
	public static Sound caoVictory01;
	public static Sound caoVictory02;
	public static Sound caoVictory03;
	public static Sound caoVictory04;
	public static Sound caoVictory05;
	public static Sound caoVictory06;
	public static Sound caoVictory07;
	public static Sound gatoSubtle01;
	public static Sound gatoSubtle02;
	public static Sound gatoSubtle03;
	public static Sound gatoSubtle04;
	public static Sound gatoSubtle05;
	public static Sound gatoSubtle06;
	public static Sound gatoSubtle07;
	public static Sound gatoSubtle08;
	public static Sound gatoSubtle09;
	public static Sound gatoSubtle10;
	public static Sound gatoSubtle11;
	public static Sound gatoVictory01;
	public static Sound gatoVictory02;
	public static Sound gatoVictory03;
	public static Sound gatoVictory04;
	public static Sound gatoVictory05;
	public static Sound gatoVictory06;
	public static Sound gatoVictory07;
	
}
