/*
 * A custom view that reads the integer degree strings saved under "transition_cons" and, for each
 * entry, draws one letter in the bundled astr.ttf font around the canvas centre. Every onDraw call
 * rebuilds its letter list and paint and rereads the stored list. Entry i uses letter i on a
 * circle of radius 50 + 20i pixels, and its degree value sets the angle on that circle.
 */
package com.sytenia.design.forusall.CustomViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.sytenia.design.forusall.Helper.TinyDB;

import java.util.ArrayList;

public class DrawPlanetaryTransition extends View {

    /**
     * width and height are set in onDraw to half the canvas size, which is the centre; integer
     * division drops the half pixel on odd sizes.
     */
    float width,height,originalWidth=738f,originalHeight=1423f;

    DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();

    ArrayList<String> planet_arraylist = new ArrayList<>();
    /**
     * Field initialisers can call getContext() because they run after the super constructor has
     * stored the context.
     */
    TinyDB tinyDB_cons = new TinyDB(getContext());
    TinyDB tinyDB_uncons = new TinyDB(getContext());

    public DrawPlanetaryTransition(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {

        width = canvas.getWidth()/2;
        height = canvas.getHeight()/2;


        ArrayList<String> consciousList = tinyDB_cons.getListString("transition_cons");
        tinyDB_cons.getListString("transition_uncons");


        //Planet full names
        planet_arraylist.clear();
        planet_arraylist.add("Sun");
        planet_arraylist.add("Earth");
        planet_arraylist.add("The North Node");
        planet_arraylist.add("The South Node");
        planet_arraylist.add("Moon");
        planet_arraylist.add("Mercury");
        planet_arraylist.add("Venus");
        planet_arraylist.add("Mars");
        planet_arraylist.add("Jupiter");
        planet_arraylist.add("Saturn");
        planet_arraylist.add("Uranus");
        planet_arraylist.add("Neptune");
        planet_arraylist.add("Pluto");
        planet_arraylist.add("Chiron");

        //Planet letters
        ArrayList<String> planet_letter = new ArrayList<>();
        planet_letter.add("A");
        planet_letter.add("O");
        planet_letter.add("L");
        planet_letter.add("M");
        planet_letter.add("B");
        planet_letter.add("C");
        planet_letter.add("D");
        planet_letter.add("E");
        planet_letter.add("F");
        planet_letter.add("G");
        planet_letter.add("H");
        planet_letter.add("I");
        planet_letter.add("J");
        planet_letter.add("U");



        Paint paint = new Paint();
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPaint(paint);
        paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(),"fonts/astr.ttf"));

        //start to draw the canvas
        int originalXPosition = 50;
        int originalYPosition = 50;
        int gap = 20;

        // At most 14 entries can be drawn, because planet_letter has 14 items and a longer list
        // throws IndexOutOfBoundsException; each value must parse as an int or parseInt throws
        // NumberFormatException.
        for (int baseCount = 0; baseCount < consciousList.size(); baseCount++) {

            int secondCount = Integer.parseInt(consciousList.get(baseCount));

            int actualCount = 270-secondCount;
            // each letter sits on its own circle around the centre, the radius growing with the index
            float xValueChangedPosition = originalXPosition+baseCount*gap;
            float yValueChangedPosition = originalYPosition+baseCount*gap;

            // The x and -x terms cancel, leaving width + r*sin(270 - value). With r = 50, value 0
            // gives sin 270 = -1, so the letter sits 50 px left of centre; value 90 gives angle
            // 180 and cos -1, so it sits 50 px above centre. Rising values therefore move
            // clockwise.
            float changedXPosition = (float) (xValueChangedPosition + (xValueChangedPosition*Math.sin(Math.toRadians(actualCount))) + (width - xValueChangedPosition));
            float changedYPosition = (float) (yValueChangedPosition + (yValueChangedPosition*Math.cos(Math.toRadians(actualCount))) + (height - yValueChangedPosition));

            Log.e("sin value ", String.valueOf(Math.sin(Math.toRadians(actualCount))));
            Log.e("cos value ", String.valueOf(Math.cos(Math.toRadians(actualCount))));
            Log.e("Changed values of XY  ", (changedXPosition + " " +"   " +changedYPosition));

            paint.setColor(Color.BLACK);
            paint.setTextSize(35);
            // drawText treats the point as the left end of the text baseline, so the glyph extends
            // right of and above the computed position.
            canvas.drawText(planet_letter.get(baseCount),changedXPosition,changedYPosition,paint);

        }

    }
}
