package com.rallero.game.stgertrud;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Something that moves on the tile grid in px steps of speed and draws itself.
 */
public abstract class Sprite {
	
	public enum moves { LEFT, RIGHT, UP, DOWN }
	
	// Map rounds its tile size to a whole multiple of this, so that every tile is met exactly.
	static final int speed = 4;
	
	int x, y, width, height;
	Rect rect;
	GameView game;
	List<Bitmap> images = new ArrayList<Bitmap>();
	moves dir = moves.LEFT;
	boolean visible = true;
	
	public moves getInvertedDir() {
		switch(dir) {
			case LEFT: return moves.RIGHT;
			case RIGHT: return moves.LEFT;
			case UP: return moves.DOWN;
			default: return moves.UP;
		}
	}
	
	/**
	 * The index of the tile the sprite stands exactly on, or -1 while it is between tiles.
	 */
	public int canTurn() {
		if(x % game.map.size != 0 || y % game.map.size != 0)
			return -1;
		return x/game.map.size*game.map.rows + y/game.map.size;
	}
	
	public abstract void move();
	
	public abstract void draw(Canvas canvas, Paint paint);
}
