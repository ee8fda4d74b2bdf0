package com.rallero.game.stgertrud;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Clock {
	
	GameView game;
	
	DigitalDigit d1, d2, d3, d4;
	
	public void draw(Canvas canvas, Paint paint) {
	}
	
	/**
	 * Four digits sit 30 px apart from left of centre, 60 px below the map; width 1080 gives x
	 * 440, 470, 500, 530.
	 */
	public Clock(GameView gameView) {
		this.game = gameView;
		d1 = new DigitalDigit(game.displayMetrics.widthPixels/2-100, game.map.rows*game.map.size+60, 0, 40);
		d2 = new DigitalDigit(game.displayMetrics.widthPixels/2-70, game.map.rows*game.map.size+60, 0, 40);
		d3 = new DigitalDigit(game.displayMetrics.widthPixels/2-40, game.map.rows*game.map.size+60, 0, 40);
		d4 = new DigitalDigit(game.displayMetrics.widthPixels/2-10, game.map.rows*game.map.size+60, 0, 40);
	}
}
