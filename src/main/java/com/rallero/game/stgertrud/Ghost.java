/*
 * A zombie sprite that walks the tile grid, taking its images from the map. On a tile grid, index
 * ± rows is the left or right neighbour and index ± 1 is the one above or below. At each turning
 * point it picks a new open direction if its way is walled. It also picks a random one on every
 * fourth turning point, avoiding a straight reversal.
 */
package com.rallero.game.stgertrud;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Ghost extends Sprite {
	
	int turnCount = 0;
	int z = 0;
	int animFrame = 0;
	
	Random rand;
	
	public Ghost() {
	}
	
	public Ghost(GameView gameView, Tile tile, String name) {
		this(tile.x, tile.y, tile.width, tile.height, gameView, name);
	}
	
	public Ghost(int x, int y, int size, int height, GameView gameView, String name) {
		
		this.x = x;
		this.y = y;
		this.width = size;
		this.height = height;
		this.rect = new Rect(x, y, x+size, y+height);
		this.game = gameView;
		
		rand = new Random();
		
		// Pick one of four zombie image sets at random
		int z = (int)Math.floor(Math.random()*4);
		
		if(gameView.map.mapIndex == 0)
			z = 3;
		
		if(z == 0) {
			// Image 0 is drawn for RIGHT and UP, and image 1 for LEFT and DOWN.
			this.images.add(gameView.map.z1_rightImage);
			this.images.add(gameView.map.z1_leftImage);
		}
		
		else if(z == 1) {
			this.images.add(gameView.map.z2_rightImage);
			this.images.add(gameView.map.z2_leftImage);
		}
		
		else if(z == 2) {
			this.images.add(gameView.map.z3_rightImage);
			this.images.add(gameView.map.z3_leftImage);
		}
		
		else {
			this.images.add(gameView.map.drz1);
			this.images.add(gameView.map.drz2);
		}
	}
	
	public moves getRandDir(int index) {
		return getRandDir(index, false);
	}
	
	public moves getRandDir(int index, boolean rand) {
		List<moves> al = getAllowedMoves(index);
		
		// Avoid turning straight back when another way is open
		if(rand && al.size() > 1)
			al.remove(this.getInvertedDir());
		
		int val = 0;
		
		// If no move is allowed, the current direction is kept.
		moves d = dir;
		
		if(al.size() > 0) {
			val = al.size()-1;
			// Uniform pick; for example, with [LEFT, UP] the index is floor(random*2), so 0 or 1.
			val = (int)Math.floor(Math.random()*(val+1));
			d = al.get(val);
		}
				
		return d;
		
	}
	
	public List<moves> getAllowedMoves(int index) {
		
		Tile t = game.map.getTile(index);
		List<moves> m = new ArrayList<Sprite.moves>();
		
		// If a neighbour lookup throws, for example at the edge of the map, the checks after it
		// are skipped. The moves found before it are still returned.
		try {
		
			if(!(game.map.getTile(t.index-game.map.getRows()).wall))
				m.add(moves.LEFT);
		
			if(!(game.map.getTile(t.index+game.map.getRows()).wall))
				m.add(moves.RIGHT);
		
			if(!(game.map.getTile(t.index-1).wall))
				m.add(moves.UP);
		
			if(!(game.map.getTile(t.index+1).wall))
				m.add(moves.DOWN);
		
		}
		
		catch(Exception ex) {}
		
		return m;
	}
	
	@Override
	public void move() {
		
		int ct = canTurn();
		
		if(ct > -1) {
			try {
				if(dir == moves.LEFT && game.map.getGrid().get(ct-game.map.getRows()).wall) {
					// Only the direction changes here; the ghost does not move on this tick.
					dir = getRandDir(ct);
					return;
				}
				if(dir == moves.RIGHT && game.map.getGrid().get(ct+game.map.getRows()).wall) {
					dir = getRandDir(ct);
					return;
				}
				
				if(dir == moves.UP && game.map.getGrid().get(ct-1).wall) {
					dir = getRandDir(ct);
					return;
				}
				if(dir == moves.DOWN && game.map.getGrid().get(ct+1).wall) {
					dir = getRandDir(ct);
					return;
				}
			}
			
			catch(Exception ex) {
				// A failed neighbour lookup also skips movement for this tick.
				return;
			}
		}
		
		
		
		
		// Change direction randomly on every fourth turning point
		if(ct > -1) {
			if(getAllowedMoves(ct).size() > 0) {
				// The counter is taken before it is incremented, so the turning points counted 0,
				// 4, 8 and so on trigger a random turn.
				if(turnCount++ % 4 == 0) {
					dir = getRandDir(ct, true);
				}
			}
		}
		
		
		switch(dir) {
			case LEFT: {
				x = x - speed;
				break;
			}
			case RIGHT: {
				x = x + speed;
				break;
			}
			case UP: {
				y = y - speed;
				break;
			}
			case DOWN: {
				y = y + speed;
				break;
			}
		}
		
		
		
	}
	
	@Override
	public void draw(Canvas canvas, Paint paint) {
		if(!visible)
			return;
		
		// Jitter by one pixel each frame
		int sx = x;
		
		// animFrame flips parity every draw, so the offset alternates between +1 and -1 pixels.
		if(animFrame % 2 == 0)
			sx += 1;
		else
			sx -= 1;
		
		int sy = y;
		
		if(animFrame % 2 == 0)
			sy += 1;
		else
			sy -= 1;
		
		animFrame++;
		
		switch(dir) {
			case LEFT: {
				// For horizontal moves only y is jittered, and for vertical moves only x. The
				// wobble is always at right angles to the direction of travel. Drawing uses the
				// map tile size, not the sprite's own width and height.
				Util.drawImage(canvas, images.get(1), x, sy, game.map.size, game.map.size, paint);
				break;
			}
			case RIGHT: {
				Util.drawImage(canvas, images.get(0), x, sy, game.map.size, game.map.size, paint);
				break;
			}
			case UP: {
				Util.drawImage(canvas, images.get(0), sx, y, game.map.size, game.map.size, paint);
				break;
			}
			case DOWN: {
				Util.drawImage(canvas, images.get(1), sx, y, game.map.size, game.map.size, paint);
				break;
			}
		}
		
	}
}
