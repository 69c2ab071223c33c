/*
 * Small stand-in for the unserved iOS-style dialog library (com.gmail.samehadar.iosdialog),
 * written for this app's calls only (PlanetsReturn: findViewById, setVisibility, start, stop):
 * a small spinning progress View. It draws twelve spokes of fading grey; start() turns them,
 * stop() halts them. With wrap_content it is 40dp square. It reads no XML attributes of its own.
 */
package com.gmail.samehadar.iosdialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class CamomileSpinner extends View {

    private static final int SPOKES = 12;
    private static final long FRAME_MS = 80;
    private static final int DEFAULT_SIZE_DP = 40;
    private static final int COLOR = Color.rgb(0x99, 0x99, 0x99);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            step = (step + 1) % SPOKES;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public CamomileSpinner(Context context) {
        super(context);
        init();
    }

    public CamomileSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CamomileSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(COLOR);
    }

    /** Starts turning (again); calling it while running changes nothing. */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        removeCallbacks(tick);
        postDelayed(tick, FRAME_MS);
    }

    /** Stops turning; the spokes stay where they are. */
    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(tick);
            postDelayed(tick, FRAME_MS);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_SIZE_DP, getResources().getDisplayMetrics()));
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w, h) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        paint.setStrokeWidth(radius / 5f);
        float inner = radius * 0.45f;
        float outer = radius * 0.85f;
        for (int i = 0; i < SPOKES; i++) {
            // the spoke at 'step' is the brightest; the ones behind it fade out
            int age = (step - i + SPOKES) % SPOKES;
            paint.setAlpha(255 - age * (200 / SPOKES));
            canvas.save();
            canvas.rotate(i * 360f / SPOKES, cx, cy);
            canvas.drawLine(cx, cy - inner, cx, cy - outer, paint);
            canvas.restore();
        }
    }
}
