/*
 * Shows a single GameView as the whole screen and pauses its theme whenever the activity is
 * paused.
 */
package com.rallero.game.stgertrud;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
	
	GameView gameView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameView = new GameView(this);
		setContentView(gameView);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		gameView.audio.pauseTheme(true);
	}
}
