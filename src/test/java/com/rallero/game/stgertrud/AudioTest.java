/*
 * Tests the game's Audio under Robolectric, mostly through a real MainActivity: the theme starts
 * only once its player is ready and then loops, pausing the activity pauses it, the sound button
 * silences theme and lans while still allowing the shot, a reload never starts during a shot, lans
 * loops until stopped, and stopped sounds can be played again. Private players are read by field
 * name through reflection.
 */
package com.rallero.game.stgertrud;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {
	
	ActivityController<MainActivity> controller;
	GameView game;
	
	@Before
	public void setUp() {
		// The host's part: Robolectric's MediaPlayer needs to be told each clip's length.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// setup() runs the activity through create, start and resume, so the GameView and its
		// Audio exist afterwards.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		game = controller.get().gameView;
	}
	
	MediaPlayer player(Audio audio, String name) throws Exception {
		// Reads a private MediaPlayer field by name, so renaming a player in Audio makes these
		// tests throw NoSuchFieldException.
		Field f = Audio.class.getDeclaredField(name);
		f.setAccessible(true);
		return (MediaPlayer) f.get(audio);
	}
	
	@Test
	public void themeStartsOnceReadyAndLoops() throws Exception {
		// A fresh Audio: the first playTheme finds the theme not yet playing, and only after the
		// main looper runs its pending work does a second call start it looping.
		Audio audio = new Audio(game);
		audio.playTheme();
		assertFalse(player(audio, "themePlayer").isPlaying());
		ShadowLooper.idleMainLooper();
		audio.playTheme();
		assertTrue(player(audio, "themePlayer").isPlaying());
		assertTrue(player(audio, "themePlayer").isLooping());
	}
	
	@Test
	public void pausingTheGamePausesTheTheme() throws Exception {
		game.audio.playTheme();
		assertTrue(player(game.audio, "themePlayer").isPlaying());
		// Pausing drives MainActivity.onPause; resuming alone does not restart the theme, the next
		// playTheme does.
		controller.pause();
		assertFalse(player(game.audio, "themePlayer").isPlaying());
		controller.resume();
		game.audio.playTheme();
		assertTrue(player(game.audio, "themePlayer").isPlaying());
	}
	
	@Test
	public void soundButtonSwitchesSoundOff() throws Exception {
		game.audio.playTheme();
		game.audio.playSax();
		assertTrue(game.audio.saxPlaying());
		
		float x = game.ctrl.soundRect.centerX(), y = game.ctrl.soundRect.centerY();
		long now = SystemClock.uptimeMillis();
		// The press lands on the button's centre; the following ACTION_UP is ignored by Control,
		// so sound is switched exactly once.
		game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		assertFalse(game.ctrl.soundOn);
		assertFalse(player(game.audio, "themePlayer").isPlaying());
		// With sound off these calls leave theme and lans silent, and the shot is still reported
		// as playable.
		game.audio.playTheme();
		game.audio.playLansZombie();
		game.audio.playShot();
		assertFalse(player(game.audio, "themePlayer").isPlaying());
		assertFalse(game.audio.isLansPlaying());
		assertTrue(game.audio.canPlayShotSound());
	}
	
	@Test
	public void reloadNeverStartsOverShot() throws Exception {
		game.audio.playShot();
		assertFalse(game.audio.canPlayShotSound());
		// While the shot plays, canPlayShotSound is false and a reload request leaves the reload
		// player silent.
		game.audio.playReloadSound();
		assertFalse(player(game.audio, "reloadPlayer").isPlaying());
	}
	
	@Test
	public void lansLoopsUntilStopped() {
		game.audio.playLansZombie();
		// Three seconds is past the 1000 ms clip length, so still playing shows it loops.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertTrue(game.audio.isLansPlaying());
		game.audio.stopLansPlayer();
		assertFalse(game.audio.isLansPlaying());
	}
	
	@Test
	public void stoppedSoundsPlayAgain() throws Exception {
		// As on a device, starting a player that is not prepared puts it in its error state.
		for(String name : new String[] {"lansPlayer", "saxPlayer", "bgPlayer"})
			shadowOf(player(game.audio, name)).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
		game.audio.playLansZombie();
		game.audio.stopLansPlayer();
		// Under EMULATE a stopped player is unprepared, so this passes only if Audio gets the
		// player ready again before starting it.
		game.audio.playLansZombie();
		assertTrue(game.audio.isLansPlaying());
		game.audio.playSax();
		// Halfway into the 1000 ms clip the position is non-zero, so reading 0 after stop shows
		// stopSax rewinds it.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		game.audio.stopSax();
		ShadowLooper.idleMainLooper();
		assertEquals(0, player(game.audio, "saxPlayer").getCurrentPosition());
		game.audio.playSax();
		assertTrue(game.audio.saxPlaying());
		game.audio.playBgSound();
		game.audio.stopBg();
		game.audio.playBgSound();
		assertTrue(player(game.audio, "bgPlayer").isPlaying());
	}
}
