/*
 * A pixel rectangle on the map, its index in Map.grid and whether it blocks movement.
 */
package com.rallero.game.stgertrud;

public class Tile {
	
	int x, y, width, height, index;
	boolean wall;
	
	public Tile(int x, int y, int width, int height, int index, boolean wall) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.index = index;
		this.wall = wall;
	}
}
