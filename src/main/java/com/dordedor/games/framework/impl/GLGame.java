/*
 * Runs a game inside an Activity that is also the GLSurfaceView renderer. It shares a GameState
 * with the GL thread under stateLock. onSurfaceCreated makes the start screen only on the first
 * creation and sets Running. onDrawFrame updates the current screen each frame, and onPause, on
 * the UI thread, asks the GL thread to pause the screen and then waits until the state reaches
 * Idle. Ads, dialogs, scores and ratings are requested by sending message codes to handler, and
 * dialog requests wait in a queue until processDialogs shows them.
 */
package com.dordedor.games.framework.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dordedor.games.framework.AudioLoader;
import com.dordedor.games.framework.FileIO;
import com.dordedor.games.framework.Game;
import com.dordedor.games.framework.Graphics;
import com.dordedor.games.framework.Input;
import com.dordedor.games.framework.Screen;
import com.invasionsoftware.catdogtoe.R;

import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.syvolin.GameAds;
import org.syvolin.Messages;
import org.syvolin.RandomSoundPlayer;

// Game framework activity rendering through a GLSurfaceView.

@SuppressWarnings("deprecation")
public abstract class GLGame extends Activity implements GLSurfaceView.Renderer, Game {

	/**
	 * Read and written only while holding stateLock. It moves from Initialized to Running in
	 * onSurfaceCreated, from Running to Paused or Finished in onPause, and to Idle on the GL
	 * thread.
	 */
	GameState state = GameState.Initialized;
	Object stateLock = new Object();
	/**
	 * Marks the start of the previous frame for delta timing. onSurfaceCreated resets it, so time
	 * spent paused is not counted in the first frame after a resume.
	 */
	long lastFrameTime = System.nanoTime();
	GLGraphics glGraphics;
	public GLSurfaceView glView;

	Graphics graphics;
	Input input;
	FileIO fileIO;
	Screen screen;
	public RelativeLayout layout;
	public com.google.android.gms.ads.AdView adView;

	public GameAds gameAds;
	private com.google.android.gms.ads.InterstitialAd interstitial;
	public boolean ready;
	private int frameCounter = 0;
	public int defaultWidth = 320;
	public int defaultHeight = 480;

	WakeLock wakeLock;
	AudioLoader audioLoader;
	/**
	 * Created on the first addDialog call; processDialogs takes requests from the front.
	 */
	ArrayList<DialogRequest> dialogRequests;
	ArrayList pendingRequests;
	ProgressDialog progressDialog;
	String toastMessage;

	public int screenWidth;
	public int screenHeight;
	public float screenDensity;
	/**
	 * Set in onCreate from the pixel width: 1 for widths up to 256, 2 up to 512, and 3 above that.
	 */
	public int screenSizeClass = 3;

	protected Handler handler = new GameHandler(this);

	boolean dialogShowing = false;

	/**
	 * Codes sent to handler as empty messages; showAds picks messageShow or messageHide.
	 */
	static final int messageShow = 1;
	static final int messageHide = 0;
	private final int messageCode2 = 2;
	static final int messageBanner = 3;
	private final int messageCode1 = 1;
	private final int messageCode4 = 4;
	private final int messageCode5 = 5;
	private final int messageCode6 = 6;
	private final int messageCode7 = 7;
	static final int messageDialog = 8;
	private final int messageCode9 = 9;
	private final int messageCode10 = 10;
	private final int messageCode11 = 11;
	private final int messageCode12 = 12;
	private final int messageCode13 = 13;
	private final int messageCode14 = 14;
	static final int messageScore = 25;
	private final int messageCode26 = 26;
	static final int messageRate = 27;

	private long startTime = System.currentTimeMillis();
	/**
	 * toggleAds compares the current time against this to decide when ads may switch.
	 */
	private long lastAdToggleTime = System.currentTimeMillis();
	private boolean adsOn = true;

	/**
	 * onStart sets this to 10 or 20 from the launching intent's action; otherwise it stays 0.
	 */
	public int launchMode = 0;
	public boolean adsSuppressed = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// App version
		try {
			@SuppressWarnings("unused")
			String version = getPackageManager().getPackageInfo(
					getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		layout = new RelativeLayout(this);
		// Hide the window title for full screen.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Hide the status bar for full screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		screenDensity = displayMetrics.densityDpi;
		// For example, a 480-pixel-wide display gets class 2 and a 720-pixel one gets class 3.
		if (screenWidth <= 256) {
			screenSizeClass = 1;
		} else if (screenWidth <= 512) {
			screenSizeClass = 2;
		} else {
			screenSizeClass = 3;
		}

		glView = new GLSurfaceView(this);
		adView = new com.google.android.gms.ads.AdView(this);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);

		// The GL view is added first, so the banner, added later, draws above it, centred along
		// the bottom.
		layout.addView(glView);
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		p.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(adView, p);

		setContentView(layout);

		// From here on, the GL thread calls onSurfaceCreated and onDrawFrame on this activity.
		glView.setRenderer(this);
		ready = false;

		// Replaces RandomSoundPlayer's static array with five zeroed slots on every create.
		RandomSoundPlayer.history = new int[5];

		glGraphics = new GLGraphics(glView);
		fileIO = new AndroidFileIO(getAssets());
		audioLoader = new AndroidAudioLoader(this);
		// A scale of 1 passes touch coordinates through in raw view pixels.
		input = new AndroidInput(this, glView, 1, 1);

		PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Acquired in onResume and released in onPause, so the screen stays awake only while the
		// game is in front.
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK,
				"GLGame");

		com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
				.build();

		adView.loadAd(adRequest);
		adView.setVisibility(View.GONE);
		adView.setVisibility(View.VISIBLE);
		adView.loadAd(adRequest);

		// The interstitial is loaded once here; loadAds requests a fresh one after it has been
		// used.
		interstitial = new com.google.android.gms.ads.InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		com.google.android.gms.ads.AdRequest interstitialAdRequest = new com.google.android.gms.ads.AdRequest.Builder()
				.build();

		interstitial.loadAd(interstitialAdRequest);
	}

	@Override
	public void onDestroy() {

		try {
			if (adView != null) {
				adView.destroy();
			}

			super.onDestroy();
		} catch (Exception ex) {
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		dialogShowing = true;
		return new AlertDialog.Builder(this)
				.setTitle(Messages.get(11010))
				.setCancelable(false)
				.setMessage(Messages.get(1011001))
				.setPositiveButton(Messages.get(1000111),
						new DialogPositiveListener(this)).setNegativeButton(Messages.get(1111), new DialogNegativeListener(this))
				.create();
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		try {

			// The state is copied under the lock so the screen update runs without holding
			// stateLock, leaving onPause free to take it.
			GameState state = null;

			synchronized (stateLock) {
				state = this.state;
			}

			if (state == GameState.Running) {

				// Nanoseconds are turned into seconds. For example, a 16,666,667 ns gap gives
				// about 0.0167.
				float deltaTime = (System.nanoTime() - lastFrameTime) / 1000000000.0f;
				lastFrameTime = System.nanoTime();

				// screen is initialized in onSurfaceCreated call.
				screen.activate();

				screen.update(deltaTime);
			}

			// Paused and Finished are handled the same way. The screen is paused, the state
			// becomes Idle, and notifyAll wakes onPause, which is waiting on stateLock. Disposal
			// does not happen here.
			if (state == GameState.Paused) {
				screen.pause();
				synchronized (stateLock) {
					this.state = GameState.Idle;
					stateLock.notifyAll();
				}
			}
			if (state == GameState.Finished) {
				screen.pause();
				synchronized (stateLock) {
					this.state = GameState.Idle;
					stateLock.notifyAll();
				}
			}

		} catch (Exception ex) {
			Log.e("GLGame", "Frame failed", ex);
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// NOP
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		try {
			// Stored before any screen is resumed, so screens reach the current GL context through
			// glGraphics.
			glGraphics.gl = gl;
			synchronized (stateLock) {
				// Only the first surface gets a new start screen. When the surface is made again
				// after a pause, the state is Idle and the existing screen is resumed instead.
				if (state == GameState.Initialized)
					screen = getStartScreen();
				state = GameState.Running;
				screen.resume();
				lastFrameTime = System.nanoTime();
			}
		} catch (Exception ex) {
			Log.e("GLGame", "Surface failed", ex);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back disposes the current screen and consumes the key. If dispose throws, the key goes
		// on to the default handling below.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				screen.dispose();
				return true;
			} catch (Exception ex) {
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		try {
			// A running game is paused by the GL thread on its next frame, which then moves it to
			// Idle; the finishing one is paused the same way.
			synchronized (stateLock) {
				// Nothing happens unless the game is Running. wait releases stateLock so the GL
				// thread can finish its frame and set Idle; the loop repeats until Idle is
				// actually seen.
				if (state == GameState.Running) {
					state = isFinishing() ? GameState.Finished : GameState.Paused;
					while (state != GameState.Idle)
						stateLock.wait();
				}
			}
			if (wakeLock != null)
				wakeLock.release();
			// The GL view is paused only after the GL thread has paused the screen.
			if (glView != null)
				glView.onPause();

			super.onPause();
		} catch (Exception ex) {
		}
	}

	@Override
	public void onResume() {
		try {
			super.onResume();
			// The GL view is resumed, which leads to a new onSurfaceCreated and the Running state,
			// and the wake lock is acquired after it.
			glView.onResume();
			wakeLock.acquire();
		} catch (Exception ex) {
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		Intent intent = this.getIntent();
		if (intent != null && intent.getAction() != null) {
			// matches does a whole-string regex match; these patterns have no special characters,
			// so it acts as an exact comparison.
			if (intent.getAction().matches("RAPIDO_X")) {
				launchMode = 10;
			} else if (intent.getAction().matches("RAPIDO_O")) {
				launchMode = 20;
			}
		}

	}

	@Override
	public final Input getInput() {
		return input;
	}

	@Override
	public final Graphics getGraphics() {
		return graphics;
	}

	@Override
	public final FileIO getFileIO() {
		return fileIO;
	}

	public final GLGraphics getGLGraphics() {
		return glGraphics;
	}

	public final AudioLoader getAudioLoader() {
		return audioLoader;
	}

	/**
	 * Queues one dialog description and posts messageDialog to handler; processDialogs builds the
	 * queued dialogs.
	 */
	public final void addDialog(int id, String title, String message,
			String positive, String negative, String neutral, Screen s,
			String preSetText) {
		if (dialogRequests == null) {
			dialogRequests = new ArrayList<DialogRequest>();
		}

		dialogRequests.add(new DialogRequest(id, title, message, positive,
				negative, neutral, s, preSetText));

		handler.sendEmptyMessage(messageDialog);
	}

	public final void processDialogs() {
		// Dialog display.
		if (dialogRequests != null) {
			if (dialogRequests.size() > 0) {
				// Drains the queue from the front, showing one dialog per request and removing it
				// once shown.
				while (dialogRequests.size() > 0) {
					int i = dialogRequests.get(0).id;
					String dTitle = dialogRequests.get(0).title;
					String dMessage = dialogRequests.get(0).message;
					String dPositive = dialogRequests.get(0).positive;
					String dNegative = dialogRequests.get(0).negative;
					String dNeutral = dialogRequests.get(0).neutral;
					Screen dialogScreen = dialogRequests
							.get(0).screen;
					String dPreSetText = dialogRequests.get(0).preSetText;

					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					Random r = new Random();
					// The icon is picked at random, with even odds between the two drawables.
					int q = r.nextInt(2);
					if (q == 0) {
						builder.setIcon(R.drawable.cat);
					} else if (q == 1) {
						builder.setIcon(R.drawable.dog);
					}

					if (dTitle != "")
						builder.setTitle(dTitle);

					builder.setMessage(dMessage);
					// A text field is always made and passed to the button listeners. It is added
					// to the dialog only when preset text is given, and then holds at most 30
					// characters.
					final EditText edittext = new EditText(this);
					if (dPreSetText != null && !dPreSetText.equals("")) {
						edittext.setText(dPreSetText);
						edittext.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
								30) });
						builder.setView(edittext);
					}

					builder.setCancelable(false);

					if (dPositive != "") {
						builder.setPositiveButton(dPositive, new RequestPositiveListener(this,
								dialogScreen, i, edittext));
					}

					if (dNegative != "") {
						builder.setNegativeButton(dNegative, new RequestNegativeListener(this,
								dialogScreen, i, edittext));
					}

					if (dNeutral != "") {
						builder.setNeutralButton(dNeutral, new RequestNeutralListener(this,
								dialogScreen, i, edittext));
					}

					builder.show();

					dialogRequests.get(0).shown = true;
					dialogRequests.get(0).counter = 0;
					dialogRequests.remove(0);
				}
			}
		}
	}

	public final void showBanner() {
		handler.sendEmptyMessage(messageBanner);
	}

	public final void showScore() {
		handler.sendEmptyMessage(messageScore);
	}

	public final void showRate() {
		handler.sendEmptyMessage(messageRate);
	}

	/**
	 * An interstitial is shown on one call in three on average (nextInt(3) returns 1), and only if
	 * one has finished loading.
	 */
	public final void showInterstitial() {
		Random random = new Random();
		int num = random.nextInt(3);
		if (num == 1) {
			if (interstitial.isLoaded()) {
				interstitial.show();
			}
		}
	}

	public final void showAds(boolean show) {
		handler.sendEmptyMessage(show ? messageShow : messageHide);
	}

	public final void loadAds() {
		com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
				.build();
		interstitial.loadAd(adRequest);
	}

	/**
	 * The null check runs before the old screen is touched. The old screen is paused, then the new
	 * one is resumed and activated before it becomes current.
	 */
	public final void setScreen(Screen screen) {
		if (screen == null)
			throw new IllegalArgumentException("Screen must not be null");

		this.screen.pause();
		screen.resume();
		screen.activate();
		this.screen = screen;
	}

	/**
	 * Must be called repeatedly. Ads stay shown for more than 30 seconds, then hidden for more
	 * than 5. For example, if they are hidden at t=0, a call at 4,000 ms does nothing and one at
	 * 5,001 ms shows them again.
	 */
	public final void toggleAds() {
		if (adsOn) {
			if (lastAdToggleTime + 30000 < System.currentTimeMillis()) {
				lastAdToggleTime = System.currentTimeMillis();
				adsOn = false;
				showAds(false);
			}
		} else {
			if (lastAdToggleTime + 5000 < System.currentTimeMillis()) {
				lastAdToggleTime = System.currentTimeMillis();
				adsOn = true;
				showAds(true);
			}
		}
	}

	/**
	 * Shows game.toastMessage, which must be set before this runs; Toast needs a thread with a
	 * Looper, such as the UI thread.
	 */
	static void showToast(GLGame game) {
		Toast.makeText(game, game.toastMessage, Toast.LENGTH_SHORT).show();
	}
}
