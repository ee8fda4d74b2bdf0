/*
 * Plays the game's sound effects and music through one MediaPlayer per sound, all created from raw
 * resources when the object is built. Each play method is a guarded start, so a sound that is
 * already playing is not restarted or overlapped. Each stop method pauses or stops a player and
 * rewinds it, so the next play begins from the start. The theme also waits on a readiness flag
 * that is set by its prepared callback.
 */
package com.rallero.game.stgertrud;

import android.media.MediaPlayer;

public class Audio {
	
	private MediaPlayer themePlayer;
	private MediaPlayer shotPlayer;
	private MediaPlayer reloadPlayer;
	private MediaPlayer bgPlayer;
	private MediaPlayer axePlayer;
	private MediaPlayer saxPlayer;
	private MediaPlayer clickPlayer;
	private MediaPlayer openGatePlayer;
	private MediaPlayer gongPlayer;
	private MediaPlayer splatPlayer;
	private MediaPlayer zombieDiesPlayer;
	private MediaPlayer zombieScreamPlayer;
	private MediaPlayer gameOverPlayer;
	private MediaPlayer lansPlayer;
	
	/**
	 * Written from the MediaPlayer prepared callback and read by playTheme; the theme cannot start
	 * while it is false.
	 */
	boolean themeReady = false;
	
	private GameView game;
	
	public Audio(GameView gameView) {
		game = gameView;
		// The prepared listener is attached after create, so it reports later asynchronous
		// prepares, such as the one stopTheme starts.
		themePlayer = MediaPlayer.create(game.ctx, R.raw.bgmusic);
		themePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				themeReady = true;
			}
		});
		
		shotPlayer = MediaPlayer.create(game.ctx, R.raw.shotgun2);
		reloadPlayer = MediaPlayer.create(game.ctx, R.raw.reload2);
		bgPlayer = MediaPlayer.create(game.ctx, R.raw.bgsound);
		axePlayer = MediaPlayer.create(game.ctx, R.raw.choptree);
		saxPlayer = MediaPlayer.create(game.ctx, R.raw.sax);
		clickPlayer = MediaPlayer.create(game.ctx, R.raw.click);
		openGatePlayer = MediaPlayer.create(game.ctx, R.raw.opengate);
		gongPlayer = MediaPlayer.create(game.ctx, R.raw.gong);
		splatPlayer = MediaPlayer.create(game.ctx, R.raw.goresplat);
		zombieDiesPlayer = MediaPlayer.create(game.ctx, R.raw.zombie_dies);
		
		zombieScreamPlayer = MediaPlayer.create(game.ctx, R.raw.zombie_scream1);
		gameOverPlayer = MediaPlayer.create(game.ctx, R.raw.game_over_sound);
		
		lansPlayer = MediaPlayer.create(game.ctx, R.raw.lans_zombie);
		
		
		// Leaves the game-over sound at full volume; every other player keeps its default.
		gameOverPlayer.setVolume(1, 1);
	}
	
	/**
	 * True only when neither the shot nor the reload sound is playing, so callers can keep the two
	 * from overlapping.
	 */
	public boolean canPlayShotSound() {
		if(!shotPlayer.isPlaying() && !reloadPlayer.isPlaying())
			return true;
		else
			return false;
	}
	
	public void playLansZombie() {
		// Every play method starts a sound only when game.ctrl.soundOn is true; the stop methods
		// ignore it.
		if(!lansPlayer.isPlaying() && game.ctrl.soundOn) {
			lansPlayer.start();
			// Looping is set after start, so the sound repeats until stopLansPlayer rewinds it.
			lansPlayer.setLooping(true);
		}
		
	}
	
	public boolean isLansPlaying() {
		return lansPlayer.isPlaying();
	}
	
	public void stopLansPlayer() {
		// Also checks isLooping, so a looped player is rewound even when isPlaying reports false.
		if(lansPlayer.isLooping() || lansPlayer.isPlaying()) {
			lansPlayer.pause();
			lansPlayer.seekTo(0);
		}
	}
	
	public void playGameOver() {
		if(!gameOverPlayer.isPlaying() && game.ctrl.soundOn) {
			gameOverPlayer.start();
		}
	}
	
	public void playZombieScream() {
		if(!zombieScreamPlayer.isPlaying() && game.ctrl.soundOn)
			zombieScreamPlayer.start();
	}
	
	public void playZombieDies() {
		if(!zombieDiesPlayer.isPlaying() && game.ctrl.soundOn)
			zombieDiesPlayer.start();
	}
	
	public void playSplat() {
		if(!splatPlayer.isPlaying() && game.ctrl.soundOn) {
			splatPlayer.start();
		}
	}
	
	public void playGong() {
		if(!gongPlayer.isPlaying() && game.ctrl.soundOn) {
			gongPlayer.start();
		}
	}
	
	public void playClick() {
		if(!clickPlayer.isPlaying() && game.ctrl.soundOn) {
			clickPlayer.start();
		}
	}
	
	public void playOpenGate() {
		if(!openGatePlayer.isPlaying() && game.ctrl.soundOn) {
			openGatePlayer.start();
		}
	}
	
	public boolean saxPlaying() {
		return saxPlayer.isPlaying();
	}
	
	public void playSax() {
		if(!saxPlayer.isPlaying() && game.ctrl.soundOn) {
			saxPlayer.start();
		}
	}
	
	public void stopSax() {
		if(saxPlayer.isPlaying()) {
			saxPlayer.pause();
			saxPlayer.seekTo(0);
		}
	}
	
	public void playReloadSound() {
		// Reload is held back while a shot is still sounding, which keeps the two sounds in
		// sequence.
		if(!shotPlayer.isPlaying() && !reloadPlayer.isPlaying() && game.ctrl.soundOn) {
			reloadPlayer.start();
		}
	}
	
	public void playBgSound() {
		if(!bgPlayer.isPlaying() && game.ctrl.soundOn) {
			bgPlayer.start();
			bgPlayer.setLooping(true);
		}
	}
	
	public void stopBg() {
		if(bgPlayer.isPlaying()) {
			// Looping is cleared before the pause, so a later playBgSound sets it again after its
			// start.
			bgPlayer.setLooping(false);
			bgPlayer.pause();
			bgPlayer.seekTo(0);
		
		}
	}
	
	public void playAxe() {
		if(!axePlayer.isPlaying() && game.ctrl.soundOn) {
			axePlayer.start();
		}
	}
	
	public void playShot() {
			if(game.ctrl.soundOn) {
				if(!shotPlayer.isPlaying()) {
					shotPlayer.start();
				}
			}
	}
	
	/**
	 * The theme runs at 60% volume, quieter than the full-volume game-over sound.
	 */
	public void playTheme() { 
		
		if(!themePlayer.isPlaying() && themeReady && game.ctrl.soundOn) {
			themePlayer.start();
			themePlayer.setLooping(true);
			themePlayer.setVolume(0.6f, 0.6f);
		}
		
	}
	
	/**
	 * Only acts when val is true; false does nothing. With no rewind, a later playTheme resumes
	 * from the paused position.
	 */
	public void pauseTheme(boolean val) {
		if(val) {
			if(themePlayer.isPlaying())
				themePlayer.pause();
		}
	}
	
	public void stopTheme() {
		if(themePlayer.isPlaying() || themePlayer.isLooping()) {
			// After stop() the player must be prepared again before it can start; prepareAsync
			// does this in the background.
			themePlayer.stop();
			themePlayer.prepareAsync();
		}
	}
}
