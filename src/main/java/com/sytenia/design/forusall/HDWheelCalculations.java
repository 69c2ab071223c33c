/*
 * Shows the sun gate and line, life theme and page number passed in through intent extras, then
 * spins a compass image to the position for that gate and line. onCreate picks the compass
 * drawable from the AppConstant theme flags and finds the gate's index in AppConstant.arrFrames.
 * onStart turns that index and the line into an angle with CalculateAngle and runs a 3.5-second
 * decelerating rotation; 5 seconds after it ends, the book cover image appears.
 */
package com.sytenia.design.forusall;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytenia.design.forusall.Helper.AppConstant;

public class HDWheelCalculations extends Activity

{
    String sunGate,sunLine,theme,page;
    TextView lifeTheme,conciousSunValue,pageNumber;
    ImageView compass,book_of_destiny_cover;

    /**
     * Degrees per line step; a gate covers six steps, so 5.64 degrees.
     */
    double kAngleGap=0.94;
    int lineFrameNo, gateFrameNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //hide the title bar and go fullscreen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_wheel);

        overridePendingTransition(R.anim.left_in, R.anim.left_out);

        compass = findViewById(R.id.compass);
        lifeTheme= findViewById(R.id.life_theme);
        conciousSunValue= findViewById(R.id.sun_value);
        pageNumber= findViewById(R.id.page);
        book_of_destiny_cover= findViewById(R.id.book_of_destiny_cover);

        setArrowByTheme();





        Bundle b = getIntent().getExtras();
        if(b!=null) {
            sunGate = b.getString("sun gate");
            sunLine = b.getString("sun line");
            theme = b.getString("theme");
            page = b.getString("page");

            Log.e("life theme val ",sunGate+"    "+sunLine+"    "+theme+"    "+page);
        }

        conciousSunValue.setText("Sun : "+sunGate+"."+sunLine);
        lifeTheme.setText(theme);
        pageNumber.setText("Page Number "+page+" in the Book of Destinies");




        // The "sun line" extra must hold a decimal integer string, since Integer.parseInt turns it
        // into the line step count.
        lineFrameNo = Integer.parseInt(sunLine);
        // index of the sun gate in the wheel's frame order
        for (int i = 0; i <AppConstant.arrFrames.length; i++) {
            String gateStr = AppConstant.arrFrames[i];
            // equals matches the text exactly. If no entry matches, gateFrameNo keeps its default
            // 0; with repeated entries the last index wins.
            if(gateStr.equals(sunGate)){
                gateFrameNo = i;
            }
        }


    }

    // each gate spans six line steps of kAngleGap degrees, plus a full turn
    public float CalculateAngle(){
        // For example, gateFrameNo 2 and lineFrameNo 3 give 5.64 × 2 + 2.82 + 360 = 374.1 degrees.
        // The added 360 makes the compass spin a full extra turn before settling.
        return (float) ((kAngleGap * 6)*gateFrameNo+(kAngleGap*lineFrameNo)+360);
    }




    /**
     * Chooses the compass image from the first true flag, in the order personal, interpersonal,
     * fixed. With none set, the compass keeps its layout background.
     */
    public void setArrowByTheme()
    {
        if (AppConstant.personalLifeTheme) {
            compass.setBackgroundResource(R.drawable.p_compass);
        }
        else if (AppConstant.interPersonalLifeTheme) {
            compass.setBackgroundResource(R.drawable.i_compass);
        }
        else if (AppConstant.fixedLifeTheme) {
            compass.setBackgroundResource(R.drawable.f_compass);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Built in onStart, so the rotation replays each time the activity becomes visible again,
        // e.g. after returning from another app.
        AnimationSet animSet = new AnimationSet(true);
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.setFillAfter(true);
        animSet.setFillEnabled(true);



        // COMPASS ROTATION
        final RotateAnimation animRotate = new RotateAnimation(0.5f,-CalculateAngle(),
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // The rotation runs from 0.5 to minus the angle around the view's centre, so the
            // compass turns counter-clockwise. Fill-after on both the set and the rotation keeps
            // it at the final angle.
            animRotate.setDuration(3500);
            animRotate.setFillAfter(true);
            animSet.addAnimation(animRotate);
            compass.startAnimation(animSet);
            animSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Handler handler = new Handler();
                    // The Handler binds to the main thread's looper because the listener runs
                    // there, so the cover is shown on the UI thread.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Actions to do after 5 seconds
                            book_of_destiny_cover.setVisibility(View.VISIBLE);
                        }
                    }, 5000);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }





            });

        }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reverses the entry transition set in onCreate.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }
}
