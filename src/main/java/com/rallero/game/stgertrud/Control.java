package com.rallero.game.stgertrud;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * The controls under the map: the sound button beside the clock.
 */
public class Control {
	
	GameView game;
	
	boolean soundOn = true;
	
	RectF soundRect;
	
	public Control(GameView gameView) {
		game = gameView;
		soundRect = Util.getRectF(game.displayMetrics.widthPixels/2+50, game.map.rows*game.map.size+60, 80, 40);
	}
	
	public void draw(Canvas canvas, Paint paint) {
		// Green while on, grey while off; white text reads on both.
		paint.setColor(soundOn ? Color.rgb(46, 125, 50) : Color.rgb(90, 90, 90));
		Util.drawRect(canvas, soundRect, paint);
		paint.setColor(Color.WHITE);
		paint.setTextSize(20);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText("Sound", soundRect.centerX(), soundRect.centerY()+7, paint);
	}
	
	/**
	 * A press on the sound button switches the sound; switching it off pauses the theme, and the
	 * frame loop's playTheme resumes it once it is on again.
	 */
	public void onTouch(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN && soundRect.contains(event.getX(), event.getY())) {
			soundOn = !soundOn;
			if(!soundOn)
				game.audio.pauseTheme(true);
		}
	}
}
