/*
 * Tests ghost movement and images on a real GameView: over many frames no zombie overlaps a wall,
 * a zombie facing a wall turns in place, a random turn never reverses where another way is open,
 * map 0 always uses the drz frames while map 1 picks among four image pairs, and a sheet frame
 * loads at the expected size and colour at two densities.
 */
package com.rallero.game.stgertrud;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GhostTest {
	
	GameView game;
	
	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		game = new GameView(RuntimeEnvironment.getApplication());
	}
	
	boolean wallAt(int x, int y) {
		// Finds the tile containing a pixel with the grid's column-major index.
		return game.map.getTile(x/game.map.size*game.map.rows + y/game.map.size).wall;
	}
	
	@Test
	public void zombiesNeverStandOnWalls() {
		// Checking the top-left and bottom-right pixel of a tile-sized box catches overlap with a
		// wall in any direction.
		int last = game.map.size-1;
		for(int f = 0; f < 2000; f++) {
			for(Ghost g : game.ghosts) {
				g.move();
				assertFalse(wallAt(g.x, g.y) || wallAt(g.x+last, g.y+last));
			}
		}
	}
	
	@Test
	public void zombieFacingWallTurnsWithoutMoving() {
		// Tile (1, 1) has walls to its left and above.
		Ghost g = new Ghost(game, game.map.getTile(game.map.rows+1), "z");
		g.dir = Sprite.moves.LEFT;
		g.move();
		assertNotEquals(Sprite.moves.LEFT, g.dir);
		assertNotEquals(Sprite.moves.UP, g.dir);
		// The zombie stays on the origin of tile (1, 1).
		assertEquals(game.map.size, g.x);
		assertEquals(game.map.size, g.y);
	}
	
	@Test
	public void randomTurnNeverGoesBackWhereAnotherWayIsOpen() {
		// Tile (2, 1) lies in a corridor open only left and right; (1, 1) is a corner.
		Ghost g = new Ghost(game, game.map.getTile(2*game.map.rows+1), "z");
		g.dir = Sprite.moves.RIGHT;
		for(int i = 0; i < 50; i++)
			assertEquals(Sprite.moves.RIGHT, g.getRandDir(2*game.map.rows+1, true));
		// At a dead end turning back is the only way.
		game.map.getTile(3*game.map.rows+1).wall = true;
		assertEquals(Sprite.moves.LEFT, g.getRandDir(2*game.map.rows+1, true));
	}
	
	@Test
	public void mapZeroUsesDrzAndMapOneOneOfFourSets() {
		for(Ghost g : game.ghosts) {
			assertSame(game.map.drz1, g.images.get(0));
			assertSame(game.map.drz2, g.images.get(1));
		}
		// Layout 1 replaces the map so new ghosts take their images from it; 60 draws make all
		// four pairs very likely to appear.
		game.map = new Map(game, 1);
		Map m = game.map;
		Set<Bitmap> seen = new HashSet<Bitmap>();
		for(int i = 0; i < 60; i++) {
			Ghost g = new Ghost(game, m.starts.get(0), "z");
			seen.add(g.images.get(0));
			Bitmap left = g.images.get(1);
			Bitmap right = g.images.get(0);
			// Image 0 is the right-facing frame and image 1 the left-facing one.
			assertTrue(right == m.z1_rightImage && left == m.z1_leftImage || right == m.z2_rightImage && left == m.z2_leftImage
					|| right == m.z3_rightImage && left == m.z3_leftImage || right == m.drz1 && left == m.drz2);
		}
		assertEquals(4, seen.size());
	}
	
	void assertFrameLoads(int scale) {
		// Row 3 of the z1 sheet is its brightest shade.
		Bitmap frame = new Util().loadImage(game, R.drawable.z1, 3, 3);
		// A frame is 32 by 48 at scale 1 and twice that at xhdpi, so loading follows screen
		// density.
		assertEquals(32*scale, frame.getWidth());
		assertEquals(48*scale, frame.getHeight());
		assertEquals(Color.rgb(54, 229, 81), frame.getPixel(frame.getWidth()-1, frame.getHeight()-1));
	}
	
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void sheetFrameLoads() {
		assertFrameLoads(1);
	}
	
	@Test
	@Config(qualifiers = "xhdpi")
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void sheetFrameLoadsAtXhdpi() {
		assertFrameLoads(2);
	}
}
