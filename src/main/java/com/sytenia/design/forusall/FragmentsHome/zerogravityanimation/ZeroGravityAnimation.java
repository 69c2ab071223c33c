package com.sytenia.design.forusall.FragmentsHome.zerogravityanimation;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.sytenia.design.forusall.FragmentsHome.zerogravityanimation.direction.Direction;

import java.util.Random;

/**
 * Floats images across a container: each of count images starts just outside one edge of the
 * container (the origination direction), drifts in a straight line to just outside another edge
 * (the destination direction) and is removed again. RANDOM picks an edge at random; a random
 * destination is never the origination edge. The image is drawn at its natural size times the
 * scaling factor.
 *
 * <p>Configure with the setters, then call {@link #play(Activity, ViewGroup)} once. The listener
 * hears onAnimationStart when the images set off and onAnimationEnd once the last one has
 * arrived and been removed, so it may start the next round from there.
 */
public class ZeroGravityAnimation {

    /** Bounds of the travel time picked when no duration is set, in milliseconds. */
    private static final int MIN_RANDOM_DURATION = 8000;
    private static final int MAX_RANDOM_DURATION = 16000;
    /** Size used for an image without a natural size (e.g. a colour), in dp. */
    private static final int FALLBACK_SIZE_DP = 48;

    private static final Random RANDOM = new Random();

    private int count = 1;
    private float scalingFactor = 1f;
    private Direction originationDirection = Direction.RANDOM;
    private Direction destinationDirection = Direction.RANDOM;
    private int imageResId;
    private int duration;
    private Animation.AnimationListener animationListener;

    public void setCount(int count) {
        this.count = count;
    }

    public void setScalingFactor(float scalingFactor) {
        this.scalingFactor = scalingFactor;
    }

    public void setOriginationDirection(Direction direction) {
        this.originationDirection = direction;
    }

    public void setDestinationDirection(Direction direction) {
        this.destinationDirection = direction;
    }

    /** The drawable resource to float. */
    public void setImage(int resId) {
        this.imageResId = resId;
    }

    /** Travel time of each image in milliseconds; when not set, each image gets a random one. */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * Adds the images to parent and starts them. If parent has no size yet (not laid out), the
     * start waits for its first layout. Does nothing without an activity, a container or images.
     */
    public void play(final Activity activity, final ViewGroup parent) {
        if (activity == null || parent == null || count <= 0) {
            return;
        }
        if (parent.getWidth() > 0 && parent.getHeight() > 0) {
            start(activity, parent);
            return;
        }
        parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (parent.getWidth() <= 0 || parent.getHeight() <= 0) {
                    return;
                }
                parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!activity.isFinishing()) {
                    start(activity, parent);
                }
            }
        });
    }

    private void start(Activity activity, final ViewGroup parent) {
        final int[] remaining = {count};
        final boolean[] started = {false};
        int width = parent.getWidth();
        int height = parent.getHeight();

        for (int i = 0; i < count; i++) {
            final ImageView image = new ImageView(activity);
            image.setImageResource(imageResId);
            image.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);

            int[] size = imageSize(activity);
            int w = size[0];
            int h = size[1];

            Direction from = resolve(originationDirection, null);
            Direction to = resolve(destinationDirection, destinationDirection == Direction.RANDOM ? from : null);
            float[] startPoint = pointOn(from, width, height, w, h);
            float[] endPoint = pointOn(to, width, height, w, h);

            // The image sits at the container's top-left corner; the animation moves it.
            parent.addView(image, new ViewGroup.LayoutParams(w, h));

            TranslateAnimation animation = new TranslateAnimation(
                    Animation.ABSOLUTE, startPoint[0], Animation.ABSOLUTE, endPoint[0],
                    Animation.ABSOLUTE, startPoint[1], Animation.ABSOLUTE, endPoint[1]);
            animation.setDuration(duration > 0 ? duration
                    : RandomUtil.generateRandomBetween(MIN_RANDOM_DURATION, MAX_RANDOM_DURATION));
            animation.setInterpolator(new LinearInterpolator());
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                    if (!started[0]) {
                        started[0] = true;
                        if (animationListener != null) {
                            animationListener.onAnimationStart(a);
                        }
                    }
                }

                @Override
                public void onAnimationEnd(final Animation a) {
                    // Views must not be removed while the container is drawing, so the removal
                    // and the listener run on the next message.
                    parent.post(new Runnable() {
                        @Override
                        public void run() {
                            image.clearAnimation();
                            parent.removeView(image);
                            remaining[0]--;
                            if (remaining[0] == 0 && animationListener != null) {
                                animationListener.onAnimationEnd(a);
                            }
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                    if (animationListener != null) {
                        animationListener.onAnimationRepeat(a);
                    }
                }
            });
            image.startAnimation(animation);
        }
    }

    private int[] imageSize(Activity activity) {
        Drawable drawable = imageResId != 0 ? ContextCompat.getDrawable(activity, imageResId) : null;
        int w = drawable != null ? drawable.getIntrinsicWidth() : -1;
        int h = drawable != null ? drawable.getIntrinsicHeight() : -1;
        if (w <= 0 || h <= 0) {
            int fallback = Math.round(FALLBACK_SIZE_DP * activity.getResources().getDisplayMetrics().density);
            w = fallback;
            h = fallback;
        }
        float factor = scalingFactor > 0f ? scalingFactor : 1f;
        return new int[]{Math.max(1, Math.round(w * factor)), Math.max(1, Math.round(h * factor))};
    }

    /** Turns RANDOM into one of the four edges, other than avoid when avoid is given. */
    private static Direction resolve(Direction direction, Direction avoid) {
        if (direction != null && direction != Direction.RANDOM) {
            return direction;
        }
        Direction[] edges = {Direction.TOP, Direction.LEFT, Direction.RIGHT, Direction.BOTTOM};
        Direction picked;
        do {
            picked = edges[RANDOM.nextInt(edges.length)];
        } while (picked == avoid);
        return picked;
    }

    /**
     * A random point just outside the given edge of a width x height container, for an image of
     * w x h: the image's top-left corner, so that the image is entirely off screen.
     */
    private static float[] pointOn(Direction edge, int width, int height, int w, int h) {
        switch (edge) {
            case TOP:
                return new float[]{RANDOM.nextInt(Math.max(1, width)) - w / 2f, -h};
            case BOTTOM:
                return new float[]{RANDOM.nextInt(Math.max(1, width)) - w / 2f, height};
            case LEFT:
                return new float[]{-w, RANDOM.nextInt(Math.max(1, height)) - h / 2f};
            case RIGHT:
            default:
                return new float[]{width, RANDOM.nextInt(Math.max(1, height)) - h / 2f};
        }
    }
}
