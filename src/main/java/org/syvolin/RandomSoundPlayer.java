package org.syvolin;

import android.util.Log;

import java.util.Random;

/**
 * Static helper that picks and plays one random clip from a fixed family of sounds; every method
 * does nothing when GameOptions.soundEnabled is false.
 */
public final class RandomSoundPlayer 
{

	public static float volume;
	public static int count;
	public static float pitch;

    public static int[] history;

    public static void release()
    {
    }

    public static void pause()
    {
    }

    public static float speed;
    private static int lastIndex;
    private static int lastSet;
    private static float lastVolume;
	/**
	 * Shared by every method, so draws from different families interleave on one sequence.
	 */
	static Random random;
    static
    {
    	volume = 1.0f;
    	count = 0;
        pitch = 1.0f;
        speed = 1.0f;
        lastSet = -1;
        random = new Random();
    }


    /**
     * Draws 0..7, so only eight of the eleven gato_subtil clips loaded in SplashScreen can play
     * here; reserveImage23, 27 and 31 are never picked.
     */
    public static void playGatoSubtle()
    {
    	// Any exception, such as a clip that failed to load and is still null, is swallowed, so a
    	// missing sound is silent rather than fatal.
    	try 
    	{
    		if ( GameOptions.soundEnabled == true )
    		{


    			lastIndex = random.nextInt(8);
    			if ( lastIndex == 0 )
    			{
    				GameAssets.reserveImage24.play ( 1f );
    			}
    			else if ( lastIndex == 1 )
    			{
    				GameAssets.reserveImage25.play ( 1f );
    			}
    			else if ( lastIndex == 2 )
    			{
    				GameAssets.reserveImage26.play (1f );
    			}
    			else if ( lastIndex == 3 )
    			{
    				GameAssets.reserveImage28.play ( 1f );
    			}
    			else if ( lastIndex == 4 )
    			{
    				GameAssets.reserveImage29.play ( 1f );
    			}
    			else if ( lastIndex == 5 )
    			{
    				GameAssets.reserveImage30.play ( 1f );
    			}
    			else if ( lastIndex == 6 )
    			{
    				GameAssets.reserveImage32.play ( 1f );
    			}
    			else if ( lastIndex == 7 )
    			{
    				GameAssets.reserveImage33.play ( 1f );
    			}

    		}

    	}
      catch ( Exception e )
      {

      }


    };

    /**
     * Draws 0..12, one branch per cao_subtil clip; the field names do not follow file order
     * (reserveImage7 holds cao_subtil_03), so map by the loader, not by the number.
     */
    public static void playCaoSubtle()
    {

    	try {



    		if ( GameOptions.soundEnabled == true )
    		{



    			lastIndex = random.nextInt(13);
    			if ( lastIndex == 0 )
    			{
    				GameAssets.reserveImage3.play ( 1f );
    			}
    			else if ( lastIndex == 1 )
    			{
    				GameAssets.reserveImage4.play ( 1f );
    			}
    			else if ( lastIndex == 2 )
    			{
    				GameAssets.reserveImage7.play (1f );
    			}
    			else if ( lastIndex == 3 )
    			{
    				GameAssets.reserveImage5.play ( 1f );
    			}
    			else if ( lastIndex == 4 )
    			{
    				GameAssets.reserveImage8.play ( 1f );
    			}
    			else if ( lastIndex == 5 )
    			{
    				GameAssets.reserveImage9.play ( 1f );
    			}
    			else if ( lastIndex == 6 )
    			{
    				GameAssets.reserveImage11.play ( 1f );
    			}
    			else if ( lastIndex == 7 )
    			{
    				GameAssets.reserveImage10.play ( 1f );
    			}
    			else if ( lastIndex == 8 )
    			{
    				GameAssets.reserveImage6.play ( 1f );
    			}
    			else if ( lastIndex == 9 )
    			{
    				GameAssets.reserveImage15.play ( 1f );
    			}
    			else if ( lastIndex == 10 )
    			{
    				GameAssets.reserveImage14.play ( 1f );
    			}
    			else if ( lastIndex == 11 )
    			{
    				GameAssets.reserveImage13.play ( 1f );
    			}
    			else if ( lastIndex == 12 )
    			{
    				GameAssets.reserveImage12.play ( 1f );
    			}


    		}


    	}
      catch ( Exception e )
      {


      }


    };



    /**
     * Picks a family first: nextInt(10) gives 0..9, so 0..5 (6 in 10) plays a cao clip and 6..9 (4
     * in 10) a gato clip; the final "<= 10" test always holds.
     */
    public static void playRandomSubtle()
    {

    	try {

    		if ( GameOptions.soundEnabled == true )
    		{

    		lastIndex = random.nextInt(10);
    		if ( lastIndex <= 5 )
    		{
    			if ( GameOptions.soundEnabled == true )
    			{



    				// Draws 0..14 but only 0..12 have branches, so 2 draws in 15 play nothing.
    				lastIndex = random.nextInt(15);
    				// Volume steps are 0.0 to 0.9; a draw of 0 plays the clip silently.
    				lastVolume = ((float)random.nextInt(10)) / 10.0f;
    				// 0.8 becomes 0.65 and 0.9 becomes 0.75, so the loudest result is 0.75 and 0.7
    				// is louder than a softened 0.8.
    				if ( lastVolume >= 0.8f )
    				{
    					// soften the loudest picks
    					lastVolume = lastVolume - ( 0.15f );

    				}


    				if ( lastIndex == 0 )
    				{
    					GameAssets.reserveImage3.play ( lastVolume );
    				}
    				else if ( lastIndex == 1 )
    				{
    					GameAssets.reserveImage4.play ( lastVolume );
    				}
    				else if ( lastIndex == 2 )
    				{
    					GameAssets.reserveImage7.play (lastVolume );
    				}
    				else if ( lastIndex == 3 )
    				{
    					GameAssets.reserveImage5.play ( lastVolume );
    				}
    				else if ( lastIndex == 4 )
    				{
    					GameAssets.reserveImage8.play ( lastVolume );
    				}
    				else if ( lastIndex == 5 )
    				{
    					GameAssets.reserveImage9.play ( lastVolume );
    				}
    				else if ( lastIndex == 6 )
    				{
    					GameAssets.reserveImage11.play ( lastVolume );
    				}
    				else if ( lastIndex == 7 )
    				{
    					GameAssets.reserveImage10.play ( lastVolume );
    				}
    				else if ( lastIndex == 8 )
    				{
    					GameAssets.reserveImage6.play ( lastVolume );
    				}
    				else if ( lastIndex == 9 )
    				{
    					GameAssets.reserveImage15.play ( lastVolume );
    				}
    				else if ( lastIndex == 10 )
    				{
    					GameAssets.reserveImage14.play ( lastVolume );
    				}
    				else if ( lastIndex == 11 )
    				{
    					GameAssets.reserveImage13.play ( lastVolume );
    				}
    				else if ( lastIndex == 12 )
    				{
    					GameAssets.reserveImage12.play ( lastVolume );
    				}


    			}
    		}
    		else if ( lastIndex <= 10 )
    		{


    			if ( GameOptions.soundEnabled == true )
    			{


    				// Draws 0..10, one branch per gato_subtil clip from reserveImage23 to
    				// reserveImage33, so all eleven are reachable here.
    				lastIndex = random.nextInt(11);
    				lastVolume = ((float)random.nextInt(10)) / 10.0f;
    				if ( lastVolume >= 0.8f )
    				{
    					// soften the loudest picks
    					lastVolume = lastVolume - ( 0.15f );

    				}

    				if ( lastIndex == 0 )
    				{
    					GameAssets.reserveImage23.play ( lastVolume );
    				}
    				else if ( lastIndex == 1 )
    				{
    					GameAssets.reserveImage24.play ( lastVolume );
    				}
    				else if ( lastIndex == 2 )
    				{
    					GameAssets.reserveImage25.play (lastVolume );
    				}
    				else if ( lastIndex == 3 )
    				{
    					GameAssets.reserveImage26.play ( lastVolume );
    				}
    				else if ( lastIndex == 4 )
    				{
    					GameAssets.reserveImage27.play ( lastVolume );
    				}
    				else if ( lastIndex == 5 )
    				{
    					GameAssets.reserveImage28.play ( lastVolume );
    				}
    				else if ( lastIndex == 6 )
    				{
    					GameAssets.reserveImage29.play ( lastVolume );
    				}
    				else if ( lastIndex == 7 )
    				{
    					GameAssets.reserveImage30.play ( lastVolume );
    				}
    				else if ( lastIndex == 8 )
    				{
    					GameAssets.reserveImage31.play ( lastVolume );
    				}
    				else if ( lastIndex == 9 )
    				{
    					GameAssets.reserveImage32.play ( lastVolume );
    				}
    				else if ( lastIndex == 10 )
    				{
    					GameAssets.reserveImage33.play ( lastVolume );
    				}

    			}


    		}

    		}

    	}
      catch ( Exception e )
      {


      }


    };


    /**
     * Draws 0..6, matching the seven gato_victoria clips.
     */
    public static void playGatoVictory()
    {



    	try {
    		if ( GameOptions.soundEnabled == true )
    		{

    			lastIndex = random.nextInt(7);
    			if ( lastIndex == 0 )
    			{
    				GameAssets.reserveImage34.play ( 1f );
    			}
    			else if ( lastIndex == 1 )
    			{
    				GameAssets.reserveImage35.play ( 1f );
    			}
    			else if ( lastIndex == 2 )
    			{
    				GameAssets.reserveImage36.play (1f );
    			}
    			else if ( lastIndex == 3 )
    			{
    				GameAssets.reserveImage37.play ( 1f );
    			}
    			else if ( lastIndex == 4 )
    			{
    				GameAssets.reserveImage38.play ( 1f );
    			}
    			else if ( lastIndex == 5 )
    			{
    				GameAssets.reserveImage39.play ( 1f );
    			}
    			else if ( lastIndex == 6 )
    			{
    				GameAssets.reserveImage40.play ( 1f );
    			}

    			// Logs the chosen index at error level on every victory sound.
    			Log.e("ERROR", "gato Victoria " + Integer.toString ( lastIndex ) );

    		}

    	}
    	catch ( Exception e )
    	{


    	}
    };



    /**
     * Draws 0..6, matching the seven cao_victoria clips.
     */
    public static void playCaoVictory()
    {


    	try {


    		if ( GameOptions.soundEnabled == true )
    		{


    			lastIndex = random.nextInt(7);
    			if ( lastIndex == 0 )
    			{
    				GameAssets.reserveImage16.play  (  1f );
    			}
    			else if ( lastIndex == 1 )
    			{
    				GameAssets.reserveImage17.play (  1f );
    			}
    			else if ( lastIndex == 2 )
    			{
    				GameAssets.reserveImage18.play (1f );
    			}
    			else if ( lastIndex == 3 )
    			{
    				GameAssets.reserveImage19.play (  1f );
    			}
    			else if ( lastIndex == 4 )
    			{
    				GameAssets.reserveImage20.play (  1f );
    			}
    			else if ( lastIndex == 5 )
    			{
    				GameAssets.reserveImage21.play (  1f );
    			}
    			else if ( lastIndex == 6 )
    			{
    				GameAssets.reserveImage22.play (  1f );
    			}


    			Log.e("ERROR", "cao Victoria " + Integer.toString ( lastIndex ) );

    		}

    	}
      catch ( Exception e )
      {


      }



    };


}
