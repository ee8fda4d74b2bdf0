/*
 * Builds the tile grid for one layout, stored column by column so that a tile's list index equals
 * column * rows + row, the same formula Sprite.canTurn and the tests use. Tiles marked 'z' are
 * kept as start tiles for the ghosts, and the constructor also loads the zombie frames the ghosts
 * draw with. Drawing fills each tile with a wall or floor colour.
 */
package com.rallero.game.stgertrud;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * The tile grid, built from a layout of rows: '#' wall, '.' floor, 'z' a zombie start on floor.
 * The grid is column-major: index = column * rows + row.
 */
public class Map {
	
	static final String[][] LAYOUTS = {
		{
			"##########",
			"#z.......#",
			"#.##.###.#",
			"#....#..z#",
			"#.##...#.#",
			"#z...#...#",
			"##########",
		},
		{
			"##########",
			"#...z....#",
			"#.#.##.#.#",
			"#z.....#z#",
			"#.#.##.#.#",
			"#....z...#",
			"##########",
		},
	};
	
	int mapIndex, rows, size;
	List<Tile> grid = new ArrayList<Tile>();
	List<Tile> starts = new ArrayList<Tile>();
	
	Bitmap z1_rightImage, z1_leftImage, z2_rightImage, z2_leftImage, z3_rightImage, z3_leftImage, drz1, drz2;
	
	public Map(GameView game, int mapIndex) {
		this.mapIndex = mapIndex;
		String[] layout = LAYOUTS[mapIndex];
		rows = layout.length;
		// The column count comes from the first row; any shorter row makes charAt throw.
		int cols = layout[0].length();
		// Tile size is the screen width per column, rounded down to a multiple of Sprite.speed:
		// width 330 with 10 columns gives 33, then 33/4*4 = 32.
		size = game.displayMetrics.widthPixels/cols/Sprite.speed*Sprite.speed;
		// Columns outer, rows inner, so each tile's grid.size() at insertion equals column * rows
		// + row.
		for(int c = 0; c < cols; c++) {
			for(int r = 0; r < rows; r++) {
				char ch = layout[r].charAt(c);
				Tile t = new Tile(c*size, r*size, size, size, grid.size(), ch == '#');
				grid.add(t);
				// Only '#' makes a wall, so every start tile is floor.
				if(ch == 'z')
					starts.add(t);
			}
		}
		
		// Sheets hold 4 x 4 frames: row 2 faces right, row 1 left.
		Util util = new Util();
		z1_rightImage = util.loadImage(game, R.drawable.z1, 2, 0);
		z1_leftImage = util.loadImage(game, R.drawable.z1, 1, 0);
		z2_rightImage = util.loadImage(game, R.drawable.z2, 2, 0);
		z2_leftImage = util.loadImage(game, R.drawable.z2, 1, 0);
		z3_rightImage = util.loadImage(game, R.drawable.z3, 2, 0);
		z3_leftImage = util.loadImage(game, R.drawable.z3, 1, 0);
		drz1 = util.loadImage(game, R.drawable.drz1, -1, -1);
		drz2 = util.loadImage(game, R.drawable.drz2, -1, -1);
	}
	
	public Tile getTile(int index) {
		// Indices outside the grid give null instead of throwing.
		if(index < 0 || index >= grid.size())
			return null;
		return grid.get(index);
	}
	
	public int getRows() {
		return rows;
	}
	
	public List<Tile> getGrid() {
		return grid;
	}
	
	public void draw(Canvas canvas, Paint paint) {
		for(Tile t : grid) {
			paint.setColor(t.wall ? Color.rgb(90, 70, 50) : Color.rgb(30, 30, 30));
			Util.drawRect(canvas, Util.getRectF(t.x, t.y, t.width, t.height), paint);
		}
	}
}
