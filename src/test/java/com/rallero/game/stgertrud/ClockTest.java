/*
 * Advances the system clock by 75 seconds and draws the clock onto a real bitmap, then checks that
 * its four digits read 0, 1, 1, 5 and samples pixels of the last digit for lit and dark segments.
 */
package com.rallero.game.stgertrud;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockTest {
	
	@Test
	public void clockShowsPlayTimeAsMinutesAndSeconds() {
		// GameView creates its Audio, so clip lengths must be known first.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		GameView game = new GameView(RuntimeEnvironment.getApplication());
		// 75 seconds is 1 minute 15 seconds, hence the digits 0 1 1 5.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(75));
		Bitmap bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		game.clock.draw(new Canvas(bitmap), new Paint());
		Clock c = game.clock;
		assertArrayEquals(new int[] {0, 1, 1, 5}, new int[] {c.d1.value, c.d2.value, c.d3.value, c.d4.value});
		// 5 lights the top segment and leaves the upper right one dark.
		assertEquals(Color.RED, bitmap.getPixel(c.d4.x+10, c.d4.y+2));
		assertNotEquals(Color.RED, bitmap.getPixel(c.d4.x+18, c.d4.y+10));
	}
}
