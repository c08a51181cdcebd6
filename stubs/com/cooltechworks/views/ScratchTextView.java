// Stand-in for the ScratchView library (com.cooltechworks), which no registry here serves:
// a TextView under an opaque layer that touch wipes away. The wiped share is counted on a grid
// of GRID x GRID cells; once REVEAL_SHARE of them are wiped the whole text shows.
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class ScratchTextView extends TextView {

    public interface IRevealListener {
        void onRevealed(ScratchTextView tv);

        void onRevealPercentChangedListener(ScratchTextView view, float percent);
    }

    private static final int GRID = 10;
    private static final float REVEAL_SHARE = 0.5f;

    private final boolean[] wiped = new boolean[GRID * GRID];
    private int wipedCells;
    private boolean revealed;
    private float lastX, lastY;
    private final Path path = new Path();
    private final Paint eraser = new Paint();
    private Bitmap layer;
    private Canvas layerCanvas;
    private IRevealListener revealListener;

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        eraser.setAntiAlias(true);
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeJoin(Paint.Join.ROUND);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        eraser.setStrokeWidth(Math.max(w, h) / (float) GRID);
        layer = w > 0 && h > 0 ? Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888) : null;
        layerCanvas = layer != null ? new Canvas(layer) : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!revealed && layer != null) {
            layerCanvas.drawColor(Color.GRAY);
            layerCanvas.drawPath(path, eraser);
            canvas.drawBitmap(layer, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            path.moveTo(x, y);
            lastX = x;
            lastY = y;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            path.lineTo(x, y);
        } else {
            return true;
        }
        int before = wipedCells;
        wipe(lastX, lastY, x, y);
        lastX = x;
        lastY = y;
        invalidate();
        if (wipedCells > before) {
            float percent = wipedCells / (float) wiped.length;
            if (revealListener != null) {
                revealListener.onRevealPercentChangedListener(this, percent);
            }
            if (percent >= REVEAL_SHARE) {
                revealed = true;
                if (revealListener != null) {
                    revealListener.onRevealed(this);
                }
            }
        }
        return true;
    }

    // marks the cells under the segment, in steps of half a cell
    private void wipe(float x0, float y0, float x1, float y1) {
        float cellWidth = getWidth() / (float) GRID;
        float cellHeight = getHeight() / (float) GRID;
        float length = Math.max(Math.abs(x1 - x0) / cellWidth, Math.abs(y1 - y0) / cellHeight);
        int steps = (int) Math.ceil(length * 2);
        for (int i = 0; i <= steps; i++) {
            float t = steps == 0 ? 0 : i / (float) steps;
            int column = (int) Math.min(GRID - 1, Math.max(0, (x0 + (x1 - x0) * t) / cellWidth));
            int row = (int) Math.min(GRID - 1, Math.max(0, (y0 + (y1 - y0) * t) / cellHeight));
            if (!wiped[row * GRID + column]) {
                wiped[row * GRID + column] = true;
                wipedCells++;
            }
        }
    }
}
