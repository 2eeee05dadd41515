package com.syrator.chenbo.media;

import android.content.Context;
import android.media.MediaPlayer;

public class Mp3Play {
	
	private MediaPlayer startmp3;
	private int resorce;
	private Context context;
	
	public Mp3Play(Context context,int resorce){
		this.context = context;
		this.resorce = resorce;
		// create returns an already prepared player, or null if creation fails.
		startmp3 = MediaPlayer.create(this.context, this.resorce);
	    startmp3.setLooping(true);//循环播放;false则是播放一遍.
	}
	
	/**
	 * method1: play the media
	 */
	public void Play(){
		try {
            if (startmp3 != null) {
            	startmp3.stop();
            }
            // A stopped player must be prepared again before start can run.
            startmp3.prepare();
            startmp3.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	/**
	 * method2: stop the media for play
	 */
	public void Stop(){
		try {
            if (startmp3 != null) {
            	startmp3.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	/**
	 * method3: free the media's resorce
	 */
	public void Free(){
		try{
			// After release this instance cannot be played again.
			startmp3.release();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
