package com.rallero.game.stgertrud;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A seven-segment digit with its top-left at (x, y), height px high and half as wide.
 */
public class DigitalDigit {
	
	// The lit segments of each value, bit 0 to 6 for a (top), b, c, d (bottom), e, f and g (middle).
	static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
	
	int x, y, value, height;
	
	public DigitalDigit(int x, int y, int value, int height) {
		this.x = x;
		this.y = y;
		this.value = value;
		this.height = height;
	}
	
	public void draw(Canvas canvas, Paint paint) {
		int w = height/2, t = height/10, h = height/2;
		// Left, top, right and bottom of each segment, from (x, y).
		int[][] s = {
			{0, 0, w, t}, {w-t, 0, w, h}, {w-t, h, w, height}, {0, height-t, w, height},
			{0, h, t, height}, {0, 0, t, h}, {0, h-t/2, w, h+t/2}
		};
		paint.setColor(Color.RED);
		for(int i = 0; i < 7; i++) {
			if((SEGMENTS[value] >> i & 1) == 1)
				Util.drawPolygon(x, y, canvas, new int[] {s[i][0], s[i][2], s[i][2], s[i][0]},
						new int[] {s[i][1], s[i][1], s[i][3], s[i][3]}, 4, paint);
		}
	}
}
