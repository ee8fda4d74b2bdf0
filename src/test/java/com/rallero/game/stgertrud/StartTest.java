/*
 * Builds MainActivity, finds its GameView as the first child of the content frame, checks it shows
 * map 0 with three zombies, a clock and controls, then draws 30 frames onto a bitmap and checks
 * every zombie has left its start tile.
 */
package com.rallero.game.stgertrud;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game as the Android host does and runs its frames; also the command that starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	
	@Test
	public void startShowsMapZeroAndZombiesWalk() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// setContentView makes the GameView the only child of the content frame.
		GameView game = (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(0, game.map.mapIndex);
		assertEquals(3, game.ghosts.size());
		assertNotNull(game.clock);
		assertNotNull(game.ctrl);
		
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
		for(int f = 0; f < 30; f++)
			game.draw(canvas);
		for(int i = 0; i < 3; i++) {
			// Ghosts were added in the order of map.starts, so index i pairs each zombie with its
			// own start.
			Tile start = game.map.starts.get(i);
			Ghost g = game.ghosts.get(i);
			assertTrue(g.x != start.x || g.y != start.y);
		}
	}
}
