/*
 * Shows the time since the clock was created as four digits, centred under the map. Each draw
 * takes the elapsed seconds from a monotonic clock and splits them into tens of minutes, minutes,
 * tens of seconds and seconds. For example, 754 s gives 1, 2, 3 and 4, read as 12:34; the minutes
 * wrap after 99.
 */
package com.rallero.game.stgertrud;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;

public class Clock {
	
	GameView game;
	
	DigitalDigit d1, d2, d3, d4;
	
	long start = SystemClock.elapsedRealtime();
	
	/**
	 * Shows the play time as mm:ss.
	 */
	public void draw(Canvas canvas, Paint paint) {
		long s = (SystemClock.elapsedRealtime()-start)/1000;
		d1.value = (int)(s/600%10);
		d2.value = (int)(s/60%10);
		d3.value = (int)(s%60/10);
		d4.value = (int)(s%10);
		d1.draw(canvas, paint);
		d2.draw(canvas, paint);
		d3.draw(canvas, paint);
		d4.draw(canvas, paint);
	}
	
	public Clock(GameView gameView) {
		this.game = gameView;
		// The digits sit 30 px apart, starting 100 px left of screen centre and 60 px below the
		// bottom of the map (rows times tile size).
		d1 = new DigitalDigit(game.displayMetrics.widthPixels/2-100, game.map.rows*game.map.size+60, 0, 40);
		d2 = new DigitalDigit(game.displayMetrics.widthPixels/2-70, game.map.rows*game.map.size+60, 0, 40);
		d3 = new DigitalDigit(game.displayMetrics.widthPixels/2-40, game.map.rows*game.map.size+60, 0, 40);
		d4 = new DigitalDigit(game.displayMetrics.widthPixels/2-10, game.map.rows*game.map.size+60, 0, 40);
	}
}
