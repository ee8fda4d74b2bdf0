/*
 * Builds map 0, the controls, the audio, the clock and one ghost per start tile, then runs a frame
 * loop in which each onDraw paints the map, moves and draws every ghost, draws the clock and the
 * controls, lets the audio keep its theme going, and schedules the next frame 33 ms later. Touches
 * go only to the controls.
 */
package com.rallero.game.stgertrud;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The game: map 0 with its zombies, the clock and the controls, redrawn about 30 times a second.
 */
public class GameView extends View {
	
	Context ctx;
	DisplayMetrics displayMetrics;
	Map map;
	Control ctrl;
	Audio audio;
	Clock clock;
	List<Ghost> ghosts = new ArrayList<Ghost>();
	Paint paint = new Paint();
	
	public GameView(Context context) {
		super(context);
		ctx = context;
		displayMetrics = context.getResources().getDisplayMetrics();
		// The map must exist before Control, whose constructor reads map.rows and map.size to
		// place the sound button below the grid.
		map = new Map(this, 0);
		ctrl = new Control(this);
		audio = new Audio(this);
		clock = new Clock(this);
		// One ghost per 'z' in the layout, in the order of map.starts; layout 0 has three.
		for(Tile t : map.starts)
			ghosts.add(new Ghost(this, t, "zombie"));
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		map.draw(canvas, paint);
		for(Ghost g : ghosts) {
			// Ghosts move inside onDraw, so their pace is tied to the frame rate.
			g.move();
			g.draw(canvas, paint);
		}
		clock.draw(canvas, paint);
		ctrl.draw(canvas, paint);
		audio.playTheme();
		// 33 ms gives about 30 frames a second; each frame requests the next.
		postInvalidateDelayed(33);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		ctrl.onTouch(event);
		// Returning true keeps the later events of the gesture coming to this view.
		return true;
	}
}
