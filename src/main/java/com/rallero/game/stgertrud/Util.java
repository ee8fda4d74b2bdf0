package com.rallero.game.stgertrud;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public class Util {

    public static Rect getRect(int x, int y, int width, int height) {
        return new Rect(x, y, x + width, y + height);
    }

    public static RectF getRectF(int x, int y, int width, int height) {
        return new RectF(x, y, x + width, y + height);
    }

    public static void drawBitmap(Canvas canvas, Bitmap image, int x, int y, Paint paint) {
        canvas.drawBitmap(image, null,
                Util.getRect(x, y, image.getWidth(), image.getHeight()),
                paint);
    }

    public static void drawImage(Canvas canvas, Bitmap bitmap, RectF rectf, Paint paint) {
        canvas.drawBitmap(bitmap, null, rectf, paint);
    }

    public static void drawImage(Canvas canvas, Bitmap image, int x, int y, Paint paint) {
        drawBitmap(canvas, image, x, y, paint);
    }

    public static void drawImage(Canvas canvas, Bitmap image, int x, int y, int width, int height, Paint paint) {
        // Only this overload skips a null image.
        if(image == null) return;
        canvas.drawBitmap(image, null,
                Util.getRect(x, y, width, height),
                paint);
    }

    public static void drawRect(Canvas canvas, RectF rect, Paint paint) {
        // Truncates the coordinates to whole pixels.
        canvas.drawRect((int)rect.left,(int) rect.top,(int) rect.right, (int)rect.bottom, paint);
    }

    public static float pxFromDp(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    // load and handle the tileset: crops a 32dp wide, 48dp tall frame when row and col are given
    Bitmap loadImage(GameView v, int id, int row, int col) {
        Bitmap bmp = BitmapFactory.decodeResource(v.getResources(), id);
        // A negative row or col returns the whole decoded image.
        if(row > -1 && col > -1) {
            float w = bmp.getWidth();
            float h = bmp.getHeight();
            // Treats the sheet as a 4x4 grid. For example, col 2 on a 128px-wide sheet gives 64;
            // w and h are already px of the decoded bitmap, so only the frame size takes density.
            bmp = Bitmap.createBitmap(bmp, (int)((col*w)/4), (int)((row*h)/4), (int)Util.pxFromDp(v.ctx, 32), (int)Util.pxFromDp(v.ctx, 48));
        }
        return bmp;
    }

    // Draw a filled polygon with its points shifted by (offx, offy)
    public static void drawPolygon(int offx, int offy, Canvas canvas, int[] x, int[] y, int nrOfPoints, Paint paint) {
        Path path = new Path();
        // Needs at least one point, and x and y must each hold nrOfPoints entries.
        path.moveTo(x[0]+offx, y[0]+offy);
        // Changes the caller's Paint, so stroke width and FILL style stay set after return.
        paint.setStrokeWidth(6f);
        for(int i = 1; i < nrOfPoints; i++) {
            path.lineTo(x[i]+offx, y[i]+offy);
        }
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
    }
}
