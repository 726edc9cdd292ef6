/*
 * Plays a randomly chosen voice clip from GameAssets when GameOptions.soundEnabled is set. Each
 * play method draws an index from one shared Random, stores it in lastIndex and maps it through an
 * if-else chain to a single clip. Changing a clip set therefore means changing both the nextInt
 * bound and the chain. Four of the five play at volume 1; playRandomSubtle also chooses between
 * the cao and gato sets and picks a random volume. Every play method runs in a try block whose
 * catch discards any exception, so a clip that failed to load stays silent instead of stopping the
 * caller.
 */
package org.syvolin;

import android.util.Log;

import java.util.Random;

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
    /**
     * Holds the last index drawn by whichever play method ran last; playRandomSubtle overwrites
     * its first draw (the set choice) with the clip choice.
     */
    private static int lastIndex;
    private static int lastSet;
    /**
     * Volume picked by playRandomSubtle, from 0.0 to 0.9 in steps of 0.1 before softening.
     */
    private static float lastVolume;
	/**
	 * One Random shared by all play methods, so their draws come from a single sequence.
	 */
	static Random random;
    /**
     * Runs once when the class is first used, so random exists before any play method is called.
     */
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
     * here; gatoSubtle01, 05 and 09 are never picked.
     */
    public static void playGatoSubtle()
    {
    	try 
    	{
    		if ( GameOptions.soundEnabled == true )
    		{


    			lastIndex = random.nextInt(8);
    			if ( lastIndex == 0 )
    			{
    				// Fixed volume 1f, unlike playRandomSubtle, which passes lastVolume.
    				GameAssets.gatoSubtle02.play ( 1f );
    			}
    			else if ( lastIndex == 1 )
    			{
    				GameAssets.gatoSubtle03.play ( 1f );
    			}
    			else if ( lastIndex == 2 )
    			{
    				GameAssets.gatoSubtle04.play (1f );
    			}
    			else if ( lastIndex == 3 )
    			{
    				GameAssets.gatoSubtle06.play ( 1f );
    			}
    			else if ( lastIndex == 4 )
    			{
    				GameAssets.gatoSubtle07.play ( 1f );
    			}
    			else if ( lastIndex == 5 )
    			{
    				GameAssets.gatoSubtle08.play ( 1f );
    			}
    			else if ( lastIndex == 6 )
    			{
    				GameAssets.gatoSubtle10.play ( 1f );
    			}
    			else if ( lastIndex == 7 )
    			{
    				GameAssets.gatoSubtle11.play ( 1f );
    			}

    		}

    	}
      catch ( Exception e )
      {

      }


    };

    /**
     * Draws 0..12, one branch per cao_subtil clip.
     */
    public static void playCaoSubtle()
    {

    	try {



    		// The option is read on every call, so turning sound off takes effect on the next
    		// play.
    		if ( GameOptions.soundEnabled == true )
    		{



    			lastIndex = random.nextInt(13);
    			if ( lastIndex == 0 )
    			{
    				GameAssets.caoSubtle01.play ( 1f );
    			}
    			else if ( lastIndex == 1 )
    			{
    				GameAssets.caoSubtle02.play ( 1f );
    			}
    			else if ( lastIndex == 2 )
    			{
    				GameAssets.caoSubtle03.play (1f );
    			}
    			else if ( lastIndex == 3 )
    			{
    				GameAssets.caoSubtle04.play ( 1f );
    			}
    			else if ( lastIndex == 4 )
    			{
    				GameAssets.caoSubtle05.play ( 1f );
    			}
    			else if ( lastIndex == 5 )
    			{
    				GameAssets.caoSubtle06.play ( 1f );
    			}
    			else if ( lastIndex == 6 )
    			{
    				GameAssets.caoSubtle07.play ( 1f );
    			}
    			else if ( lastIndex == 7 )
    			{
    				GameAssets.caoSubtle08.play ( 1f );
    			}
    			else if ( lastIndex == 8 )
    			{
    				GameAssets.caoSubtle09.play ( 1f );
    			}
    			else if ( lastIndex == 9 )
    			{
    				GameAssets.caoSubtle10.play ( 1f );
    			}
    			else if ( lastIndex == 10 )
    			{
    				GameAssets.caoSubtle11.play ( 1f );
    			}
    			else if ( lastIndex == 11 )
    			{
    				GameAssets.caoSubtle12.play ( 1f );
    			}
    			else if ( lastIndex == 12 )
    			{
    				GameAssets.caoSubtle13.play ( 1f );
    			}


    		}


    	}
      catch ( Exception e )
      {


      }


    };



    /**
     * Draws 0 to 5 of nextInt(10) pick a cao clip and 6 to 9 a gato clip, so cao is chosen six
     * times in ten; both branches then pick a clip and a random volume.
     */
    public static void playRandomSubtle()
    {

    	try {

    		// When sound is off neither Random draw happens.
    		if ( GameOptions.soundEnabled == true )
    		{

    		lastIndex = random.nextInt(10);
    		if ( lastIndex <= 5 )
    		{
    			if ( GameOptions.soundEnabled == true )
    			{



    				lastIndex = random.nextInt(15);
    				// nextInt(10) / 10.0f gives 0.0 to 0.9, and a draw of 0 plays at volume 0.
    				lastVolume = random.nextInt(10) / 10.0f;
    				// Only 0.8 and 0.9 pass this test, becoming 0.65 and 0.75, so the loudest
    				// possible pick is 0.75.
    				if ( lastVolume >= 0.8f )
    				{
    					// soften the loudest picks
    					lastVolume = lastVolume - ( 0.15f );

    				}


    				if ( lastIndex == 0 )
    				{
    					GameAssets.caoSubtle01.play ( lastVolume );
    				}
    				else if ( lastIndex == 1 )
    				{
    					GameAssets.caoSubtle02.play ( lastVolume );
    				}
    				else if ( lastIndex == 2 )
    				{
    					GameAssets.caoSubtle03.play (lastVolume );
    				}
    				else if ( lastIndex == 3 )
    				{
    					GameAssets.caoSubtle04.play ( lastVolume );
    				}
    				else if ( lastIndex == 4 )
    				{
    					GameAssets.caoSubtle05.play ( lastVolume );
    				}
    				else if ( lastIndex == 5 )
    				{
    					GameAssets.caoSubtle06.play ( lastVolume );
    				}
    				else if ( lastIndex == 6 )
    				{
    					GameAssets.caoSubtle07.play ( lastVolume );
    				}
    				else if ( lastIndex == 7 )
    				{
    					GameAssets.caoSubtle08.play ( lastVolume );
    				}
    				else if ( lastIndex == 8 )
    				{
    					GameAssets.caoSubtle09.play ( lastVolume );
    				}
    				else if ( lastIndex == 9 )
    				{
    					GameAssets.caoSubtle10.play ( lastVolume );
    				}
    				else if ( lastIndex == 10 )
    				{
    					GameAssets.caoSubtle11.play ( lastVolume );
    				}
    				else if ( lastIndex == 11 )
    				{
    					GameAssets.caoSubtle12.play ( lastVolume );
    				}
    				else if ( lastIndex == 12 )
    				{
    					GameAssets.caoSubtle13.play ( lastVolume );
    				}


    			}
    		}
    		else if ( lastIndex <= 10 )
    		{


    			// Reached for set draws 6 to 9, since nextInt(10) stays below 10.
    			if ( GameOptions.soundEnabled == true )
    			{


    				// Draws 0..10, one branch per gato_subtil clip from gatoSubtle01 to
    				// gatoSubtle11, so all eleven are reachable here.
    				lastIndex = random.nextInt(11);
    				lastVolume = random.nextInt(10) / 10.0f;
    				if ( lastVolume >= 0.8f )
    				{
    					// soften the loudest picks
    					lastVolume = lastVolume - ( 0.15f );

    				}

    				if ( lastIndex == 0 )
    				{
    					GameAssets.gatoSubtle01.play ( lastVolume );
    				}
    				else if ( lastIndex == 1 )
    				{
    					GameAssets.gatoSubtle02.play ( lastVolume );
    				}
    				else if ( lastIndex == 2 )
    				{
    					GameAssets.gatoSubtle03.play (lastVolume );
    				}
    				else if ( lastIndex == 3 )
    				{
    					GameAssets.gatoSubtle04.play ( lastVolume );
    				}
    				else if ( lastIndex == 4 )
    				{
    					GameAssets.gatoSubtle05.play ( lastVolume );
    				}
    				else if ( lastIndex == 5 )
    				{
    					GameAssets.gatoSubtle06.play ( lastVolume );
    				}
    				else if ( lastIndex == 6 )
    				{
    					GameAssets.gatoSubtle07.play ( lastVolume );
    				}
    				else if ( lastIndex == 7 )
    				{
    					GameAssets.gatoSubtle08.play ( lastVolume );
    				}
    				else if ( lastIndex == 8 )
    				{
    					GameAssets.gatoSubtle09.play ( lastVolume );
    				}
    				else if ( lastIndex == 9 )
    				{
    					GameAssets.gatoSubtle10.play ( lastVolume );
    				}
    				else if ( lastIndex == 10 )
    				{
    					GameAssets.gatoSubtle11.play ( lastVolume );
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
    				GameAssets.gatoVictory01.play ( 1f );
    			}
    			else if ( lastIndex == 1 )
    			{
    				GameAssets.gatoVictory02.play ( 1f );
    			}
    			else if ( lastIndex == 2 )
    			{
    				GameAssets.gatoVictory03.play (1f );
    			}
    			else if ( lastIndex == 3 )
    			{
    				GameAssets.gatoVictory04.play ( 1f );
    			}
    			else if ( lastIndex == 4 )
    			{
    				GameAssets.gatoVictory05.play ( 1f );
    			}
    			else if ( lastIndex == 5 )
    			{
    				GameAssets.gatoVictory06.play ( 1f );
    			}
    			else if ( lastIndex == 6 )
    			{
    				GameAssets.gatoVictory07.play ( 1f );
    			}

    			// Logs the chosen index at error level under the tag ERROR after each play that
    			// does not throw; when play throws, the catch skips the log.
    			Log.e("ERROR", "gato Victoria " + Integer.toString ( lastIndex ) );

    		}

    	}
    	catch ( Exception e )
    	{


    	}
    };



    /**
     * Same selection as playGatoVictory over the seven caoVictory clips, also logging the index
     * after playing.
     */
    public static void playCaoVictory()
    {


    	try {


    		if ( GameOptions.soundEnabled == true )
    		{


    			lastIndex = random.nextInt(7);
    			if ( lastIndex == 0 )
    			{
    				GameAssets.caoVictory01.play  (  1f );
    			}
    			else if ( lastIndex == 1 )
    			{
    				GameAssets.caoVictory02.play (  1f );
    			}
    			else if ( lastIndex == 2 )
    			{
    				GameAssets.caoVictory03.play (1f );
    			}
    			else if ( lastIndex == 3 )
    			{
    				GameAssets.caoVictory04.play (  1f );
    			}
    			else if ( lastIndex == 4 )
    			{
    				GameAssets.caoVictory05.play (  1f );
    			}
    			else if ( lastIndex == 5 )
    			{
    				GameAssets.caoVictory06.play (  1f );
    			}
    			else if ( lastIndex == 6 )
    			{
    				GameAssets.caoVictory07.play (  1f );
    			}


    			Log.e("ERROR", "cao Victoria " + Integer.toString ( lastIndex ) );

    		}

    	}
      catch ( Exception e )
      {


      }



    };


}
