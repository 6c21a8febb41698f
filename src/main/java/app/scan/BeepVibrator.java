/*
 * Plays a short beep from a SoundPool and vibrates for 200 ms, each gated by its own flag; release
 * frees the pool when done.
 */
package app.scan;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.nn.velrilia.R;

import java.util.HashMap;

public class BeepVibrator {
    public static final String TAG = "a";

    public SoundPool soundPool;

    public HashMap<Integer, Integer> soundMap;

    public boolean soundEnabled  = true;
    public boolean vibrateEnabled  = true;

    public Context context;

    public BeepVibrator(Activity activity){
        this.context = activity;
        initSounds();
    }

    private void initSounds(){
        soundMap = new HashMap<Integer, Integer>();
        // Up to 10 streams on the system stream; the beep is loaded once and kept under key 1.
        soundPool = new SoundPool( 10 , AudioManager.STREAM_SYSTEM ,  5 );
        soundMap.put( 1 , soundPool.load( context , R.raw.ocr_beep , 1 ) );
    }

    public void playBeep() {
        // Plays at full volume on both channels, with priority 0, no loop and normal rate.
        soundPool.play( soundMap.get( 1 ), 1 , 1 , 0 , 0 , 1 );
    }

    /**
     * Synchronized, so calls from several threads do not overlap.
     */
    public  synchronized void beepAndVibrate() {
        if(soundEnabled) playBeep();
        if (vibrateEnabled)  ((Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
    }

    public void release( ){
        try {
            if(soundPool != null) soundPool.release();
        } catch (Exception e) {
        }
    }
}
