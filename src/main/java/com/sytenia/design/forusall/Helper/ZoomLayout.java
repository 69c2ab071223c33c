package com.sytenia.design.forusall.Helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A container that lets the user pinch to zoom its content (the first child) between 1x and 4x
 * and drag the zoomed content around. The content is kept covering the container: it cannot be
 * zoomed out below its laid-out size nor dragged past its edges.
 *
 * <p>Two-finger gestures, and drags while zoomed in, are taken from the children; single taps
 * still reach them.
 */
public class ZoomLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {

    private static final float MIN_ZOOM = 1.0f;
    private static final float MAX_ZOOM = 4.0f;

    private ScaleGestureDetector scaleDetector;
    private int touchSlop;

    private float scale = MIN_ZOOM;
    private float translateX = 0f;
    private float translateY = 0f;

    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private boolean dragging;

    public ZoomLayout(Context context) {
        super(context);
        init(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Sets up the gesture handling. Safe to call any number of times (the transit screen calls it
     * on every touch); only the first call does anything.
     */
    public void init(Context context) {
        if (scaleDetector == null) {
            scaleDetector = new ScaleGestureDetector(context, this);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev, 0);
                scaleDetector.onTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger: this is a pinch, take it over.
                scaleDetector.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                scaleDetector.onTouchEvent(ev);
                if (scale > MIN_ZOOM) {
                    int index = ev.findPointerIndex(activePointerId);
                    if (index >= 0 && (Math.abs(ev.getX(index) - downX) > touchSlop
                            || Math.abs(ev.getY(index) - downY) > touchSlop)) {
                        dragging = true;
                        lastX = ev.getX(index);
                        lastY = ev.getY(index);
                        return true;
                    }
                }
                return false;
            default:
                scaleDetector.onTouchEvent(ev);
                return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        init(getContext());
        scaleDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev, 0);
                return true;
            case MotionEvent.ACTION_POINTER_UP: {
                // When the tracked finger lifts, continue with another one.
                int upIndex = ev.getActionIndex();
                if (ev.getPointerId(upIndex) == activePointerId) {
                    startDrag(ev, upIndex == 0 ? 1 : 0);
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    startDrag(ev, 0);
                    return true;
                }
                float x = ev.getX(index);
                float y = ev.getY(index);
                if (!scaleDetector.isInProgress() && scale > MIN_ZOOM) {
                    if (!dragging && (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop)) {
                        dragging = true;
                    }
                    if (dragging) {
                        translateX += x - lastX;
                        translateY += y - lastY;
                        applyTransform();
                    }
                }
                lastX = x;
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void startDrag(MotionEvent ev, int pointerIndex) {
        if (pointerIndex >= ev.getPointerCount()) {
            pointerIndex = 0;
        }
        activePointerId = ev.getPointerId(pointerIndex);
        lastX = downX = ev.getX(pointerIndex);
        lastY = downY = ev.getY(pointerIndex);
        dragging = false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        if (Float.isNaN(factor) || Float.isInfinite(factor) || factor <= 0f) {
            return false;
        }
        if (getChildCount() == 0) {
            return false;
        }
        View content = getChildAt(0);
        float newScale = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, scale * factor));
        float applied = newScale / scale;
        // Keep the point under the fingers in place. The content is scaled about its centre, so
        // a point at distance d from the centre (after the current translation) moves to
        // d * applied.
        float centreX = content.getLeft() + content.getWidth() / 2f;
        float centreY = content.getTop() + content.getHeight() / 2f;
        float fx = detector.getFocusX() - centreX;
        float fy = detector.getFocusY() - centreY;
        translateX = fx - (fx - translateX) * applied;
        translateY = fy - (fy - translateY) * applied;
        scale = newScale;
        applyTransform();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // After a pinch, the remaining finger drags from where it is now.
        lastX = detector.getFocusX();
        lastY = detector.getFocusY();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyTransform();
    }

    /** Clamps the translation to the content's edges and applies scale and translation to it. */
    private void applyTransform() {
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        float maxX = content.getWidth() * (scale - 1f) / 2f;
        float maxY = content.getHeight() * (scale - 1f) / 2f;
        translateX = Math.max(-maxX, Math.min(maxX, translateX));
        translateY = Math.max(-maxY, Math.min(maxY, translateY));
        content.setPivotX(content.getWidth() / 2f);
        content.setPivotY(content.getHeight() / 2f);
        content.setScaleX(scale);
        content.setScaleY(scale);
        content.setTranslationX(translateX);
        content.setTranslationY(translateY);
    }
}
