/*
 * Creates frame-by-frame animations on an ImageView, with one shared instance that holds the frame
 * list and FPS. createMenuAnim wraps both in a FramesSequenceAnimation, which shows the first
 * frame at once. Its start() posts a Runnable to a Handler; the Runnable reschedules itself every
 * 1000/fps ms and steps a wrapping index through the frame resources. On API 11 and later, each
 * frame is decoded into one reusable bitmap, and after a failed decode it switches to
 * setImageResource for good. The loop stops at its next tick once stop() has cleared the run flag
 * or the ImageView has been garbage collected.
 */
package com.sytenia.design.forusall.AnimationContainers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public class HomeRotateOuterAnimationsContainer {
    /**
     * Created lazily by getInstance and returned to every later caller.
     */
    private static HomeRotateOuterAnimationsContainer mInstance;
    int[] IMAGE_RESOURCES = new int[] {};


    public static HomeRotateOuterAnimationsContainer getInstance() {
        if (mInstance == null)
            mInstance = new HomeRotateOuterAnimationsContainer();
        return mInstance;
    }

    public int FPS = 10;  // animation FPS
    boolean endAnim=false;


    /**
     * Each call builds a new animation bound to the given view and reads FPS now, so later changes
     * to FPS do not reach animations already made.
     */
    public FramesSequenceAnimation createMenuAnim(ImageView imageView) {
        return new FramesSequenceAnimation(imageView, IMAGE_RESOURCES, FPS);
    }

    public class FramesSequenceAnimation {
        private int[] mFrames;  // animation frames
        private int mIndex;  // current frame
        private boolean mShouldRun;  // true if the animation should continue running. Used to stop the animation
        private boolean mIsRunning;  // true if the animation currently running. prevents starting the animation twice

        private SoftReference<ImageView> mSoftReferenceImageView;  // Used to prevent holding ImageView when it should be dead.
        private Handler mHandler;
        private int mDelayMillis;
        Context mcontext;
        private Bitmap mBitmap = null;
        private BitmapFactory.Options mBitmapOptions;

        public FramesSequenceAnimation(ImageView imageView, int[] frames, int fps) {
            mHandler = new Handler();
            mFrames = frames;
            // Starting at -1 makes the first getNext return index 0, so the first tick shows frame
            // 0 again.
            mIndex = -1;
            // Only a soft reference is held, so the Runnable ends its loop once the view is
            // collected.
            mSoftReferenceImageView = new SoftReference<ImageView>(imageView);
            mShouldRun = false;
            mIsRunning = false;
            // This is integer division: FPS 10 gives 100 ms between posts. fps 0 throws, and fps
            // above 1000 gives 0.
            mDelayMillis = 1000 / fps;


            // This must run before the bitmap setup below, which reads the size and config from
            // the drawable set here and casts it to BitmapDrawable.
            imageView.setImageResource(mFrames[0]);

            // Prepare a reusable bitmap so the next frames can be decoded into it
            if (Build.VERSION.SDK_INT >= 11) {
                Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                // An empty bitmap of the first frame's size and config; the options below make
                // later decodes reuse its memory instead of allocating per frame.
                mBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                mBitmapOptions = new BitmapFactory.Options();
                mBitmapOptions.inBitmap = mBitmap;
                mBitmapOptions.inMutable = true;
                // A sample size of 1 decodes at full resolution.
                mBitmapOptions.inSampleSize = 1;
            }
        }


        /**
         * The index wraps around: with 3 frames, calls return indices 0, 1, 2, 0, 1 and so on.
         */
        private int getNext() {
            mIndex++;
            if (mIndex >= mFrames.length) {
                mIndex = 0;
            }
            return mFrames[mIndex];
        }


        /**
         * mShouldRun is set before the check, so calling start() after stop() but before the
         * pending tick keeps the running loop going instead of posting a second one.
         */
        public synchronized void start() {
            mShouldRun = true;
            if (mIsRunning)
                return;

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    ImageView imageView = mSoftReferenceImageView.get();
                    // Ending here clears mIsRunning, so a later start() can post a new loop.
                    if (!mShouldRun || imageView == null) {
                        mIsRunning = false;
                        return;
                    }
                    mIsRunning = true;

                    // The next tick is scheduled before the frame is drawn, and it is scheduled
                    // even while the view is hidden, so the loop keeps polling.
                    mHandler.postDelayed(this, mDelayMillis);

                    // While the view is not shown, the index does not advance, and the animation
                    // resumes where it left off.
                    if (imageView.isShown()) {
                        int imageRes = getNext();

                        // Use the BitmapFactory to decode the next frame with the options
                        if (mBitmap != null) { // So Build.VERSION.SDK_INT >= 11
                            Bitmap bitmap = null;
                            try {
                                bitmap = BitmapFactory.decodeResource(imageView.getResources(), imageRes, mBitmapOptions);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (bitmap != null) {
                                imageView.setImageBitmap(bitmap);
                            } else {
                                imageView.setImageResource(imageRes);
                                // Once mBitmap is null, every later tick takes the plain
                                // setImageResource branch.
                                mBitmap.recycle();
                                mBitmap = null;
                            }
                        } else {
                            imageView.setImageResource(imageRes);
                        }
                    }
                }
            };

            // Set before posting, so a second start() before the first tick returns early.
            mIsRunning = true;
            mHandler.post(runnable);
        }


        /**
         * No callbacks are removed; the pending Runnable sees the flag on its next tick and ends
         * the loop.
         */
        public synchronized void stop() {
            mShouldRun = false;
        }
    }

}
