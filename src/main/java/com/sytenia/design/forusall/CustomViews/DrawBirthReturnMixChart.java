/*
 * Draws a two-person chart from four stored lists of gate numbers, read under the birth and return
 * keys: 65 gate shapes, nine centre shapes and 64 gate labels. Each is placed from AppConstant
 * coordinate tables laid out in a 738 by 1423 space and scaled to the canvas. onDraw runs as one
 * pipeline: it reads and parses the lists, sorts gates shared between lists into eleven stripe
 * types, fills each gate, and redraws the centres at both ends of every channel whose two gates
 * appear anywhere in the data. It then finds each person's own complete channels and finally
 * derives a type string per person, stored in TinyDB and in static fields. Steps share state
 * through fields: centre bounds written while drawing are what onTouchEvent hit-tests before
 * opening HDCentreDetails, and the per-person centre lists feed the type methods, which depend on
 * being called in a fixed order.
 */
package com.sytenia.design.forusall.CustomViews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.sytenia.design.forusall.HDCentreDetails;
import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.Helper.TinyDB;
import com.sytenia.design.forusall.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Keeps nearly all intermediate results in instance fields rather than locals, so the canvas size,
 * parsed gate arrays, centre lists, hit rectangles and type flags written by one step of onDraw
 * are read by later steps, by onTouchEvent and by the type methods. The four List<String[]> fields
 * are row tables indexed from 1: list holds gate polygons, list1 centre polygons with the centre
 * id in column 0, list2 label positions and list3 channel definitions.
 */
public class DrawBirthReturnMixChart extends View
{
    /**
     * Reads the label text size from the layout attributes, turns each stripe drawable into a
     * BitmapShader, and points the four table fields at the AppConstant tables. Field initialisers
     * such as tinydb and displayMetrics run after super returns and before this body, so their
     * getContext() calls already see the view's context.
     */
    public DrawBirthReturnMixChart(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Attribute index 0 of the R.styleable.MyCustomElement array is the only attribute read
        // here.
        TypedArray ta = context.obtainStyledAttributes(
                attrs, R.styleable.MyCustomElement, 0, 0);
        try
        {
            // getDimension returns pixels as a float and the cast truncates, so 12.7 px becomes
            // 12; 100 is used when the attribute is absent from the layout.
            labelTextSize = (int) ta.getDimension(0, 100);
        } finally
        {
            // Recycling in finally returns the TypedArray to the framework even if reading the
            // dimension throws.
            ta.recycle();
        }

        Bitmap strip = BitmapFactory.decodeResource(
                getResources(), R.drawable.str);
        // REPEAT along x and CLAMP along y means the strip image tiles horizontally while its edge
        // row is stretched vertically.
        shader = new BitmapShader(strip, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);

        Bitmap strip_vertical = BitmapFactory.decodeResource(
                getResources(), R.drawable.strip);
        shader_vertical = new BitmapShader(strip_vertical, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        list = new ArrayList<>();
        // After this assignment the field refers to the AppConstant.list object itself, so any
        // later change to that shared table is seen by the next onDraw.
        list = AppConstant.list;

        list1 = new ArrayList<>();
        // list1 supplies the nine centre polygons (rows 1 to 9) and the centre ids compared in
        // colorActiveCentres.
        list1 = AppConstant.list1;

        list2 = new ArrayList<>();
        // list2 supplies the label anchor points for gates 1 to 64.
        list2 = AppConstant.list2;

        list3 = new ArrayList<>();
        // list3 supplies the 36 channel rows read by the channel loops in onDraw.
        list3 = AppConstant.list3;


        Bitmap Stripped_blueGreenNavyblueYellow = BitmapFactory.decodeResource(
                getResources(), R.drawable.new_4x6_stripped_blue_green_navyblue_yellow_horizontal);
        // These eleven horizontal stripe shaders map one-to-one to Type1 through Type11 in the
        // first switch of onDraw; REPEAT on both axes tiles the pattern over a gate polygon of any
        // size.
        Stripped_blueGreenNavyblueYellow_horizontal = new BitmapShader(Stripped_blueGreenNavyblueYellow, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_blueGreenYellow_strip = BitmapFactory.decodeResource(
                getResources(), R.drawable.new_4x6_stripped_blue_green_yellow_horizontal);
        Stripped_blueGreenYellow_horizontal = new BitmapShader(Stripped_blueGreenYellow_strip, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_blueGreenNavyblue = BitmapFactory.decodeResource(
                getResources(), R.drawable.new_4x6_stripped_blue_green_navyblue_horizontal);
        Stripped_blueGreenNavyblue_horizontal = new BitmapShader(Stripped_blueGreenNavyblue, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_blueNavyblueYellow = BitmapFactory.decodeResource(
                getResources(), R.drawable.new_4x6_stripped_blue_navyblue_yellow_horizontal);
        Stripped_blueNavyblueYellow_horizontal = new BitmapShader(Stripped_blueNavyblueYellow, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_navyBlueBlue = BitmapFactory.decodeResource(
                getResources(), R.drawable.new_4x6_stripped_navyblue_blue_horizontal);
        Stripped_navyBlueBlue_horizontal = new BitmapShader(Stripped_navyBlueBlue, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_blueYellow = BitmapFactory.decodeResource(
                getResources(), R.drawable.new_4x6_stripped_blue_yellow_horizontal);
        Stripped_blueYellow_horizontal = new BitmapShader(Stripped_blueYellow, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_blueGreen = BitmapFactory.decodeResource(
                getResources(), R.drawable.new_4x6_stripped_blue_green_horizontal);
        Stripped_blueGreen_horizontal = new BitmapShader(Stripped_blueGreen, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_greenNavyblueYellow = BitmapFactory.decodeResource(
                getResources(), R.drawable.new_4x6_stripped_green_navyblue_yellow_horizontal);
        Stripped_greenNavyblueYellow_horizontal = new BitmapShader(Stripped_greenNavyblueYellow, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_navyBlueGreen = BitmapFactory.decodeResource(
                getResources(), R.drawable.new_4x6_stripped_navyblue_green_horizontal);
        Stripped_navyBlueGreen_horizontal = new BitmapShader(Stripped_navyBlueGreen, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_navyBlueYellow = BitmapFactory.decodeResource(
                getResources(), R.drawable.new_4x6_stripped_navyblue_yellow_horizontal);
        Stripped_navyBlueYellow_horizontal = new BitmapShader(Stripped_navyBlueYellow, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_GreenYellow = BitmapFactory.decodeResource(
                getResources(), R.drawable.new_4x6_stripped_green_yellow_horizontal);
        Stripped_GreenYellow_horizontal = new BitmapShader(Stripped_GreenYellow, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        /////////////////////////////////////// vertical strip ///////////////
        Bitmap Stripped_blueGreenNavyblueYellow_v = BitmapFactory.decodeResource(
                getResources(), R.drawable.new_4x6_stripped_blue_green_navyblue_yellow_vertical);
        // This vertical set mirrors the horizontal one, one shader per type, and is used only for
        // gates in the fixed vertical-stripe list inside onDraw.
        Stripped_blueGreenNavyblueYellow_vertical = new BitmapShader(Stripped_blueGreenNavyblueYellow_v, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_blueGreenYellow_v = BitmapFactory.decodeResource(
                getResources(), R.drawable.new_4x6_stripped_blue_green_yellow_vertical);
        Stripped_blueGreenYellow_vertical = new BitmapShader(Stripped_blueGreenYellow_v, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_blueGreenNavyblue_v = BitmapFactory.decodeResource(
                getResources(), R.drawable.new_4x6_stripped_blue_green_navyblue_vertical);
        Stripped_blueGreenNavyblue_vertical = new BitmapShader(Stripped_blueGreenNavyblue_v, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_blueNavyblueYellow_v = BitmapFactory.decodeResource(
                getResources(), R.drawable.new_4x6_stripped_blue_navyblue_yellow_vertical);
        Stripped_blueNavyblueYellow_vertical = new BitmapShader(Stripped_blueNavyblueYellow_v, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_navyBlueBlue_v = BitmapFactory.decodeResource(
                getResources(), R.drawable.new_4x6_stripped_navyblue_blue_vertical);
        Stripped_navyBlueBlue_vertical = new BitmapShader(Stripped_navyBlueBlue_v, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_blueYellow_v = BitmapFactory.decodeResource(
                getResources(), R.drawable.new_4x6_stripped_blue_yellow_vertical);
        Stripped_blueYellow_vertical = new BitmapShader(Stripped_blueYellow_v, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_blueGreen_v = BitmapFactory.decodeResource(
                getResources(), R.drawable.new_4x6_stripped_blue_green_vertical);
        Stripped_blueGreen_vertical = new BitmapShader(Stripped_blueGreen_v, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_greenNavyblueYellow_v = BitmapFactory.decodeResource(
                getResources(), R.drawable.new_4x6_stripped_green_navyblue_yellow_vertical);
        Stripped_greenNavyblueYellow_vertical = new BitmapShader(Stripped_greenNavyblueYellow_v, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_navyBlueGreen_v = BitmapFactory.decodeResource(
                getResources(), R.drawable.new_4x6_stripped_navyblue_green_vertical);
        Stripped_navyBlueGreen_vertical = new BitmapShader(Stripped_navyBlueGreen_v, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_navyBlueYellow_v = BitmapFactory.decodeResource(
                getResources(), R.drawable.new_4x6_stripped_navyblue_yellow_vertical);
        Stripped_navyBlueYellow_vertical = new BitmapShader(Stripped_navyBlueYellow_v, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_GreenYellow_v = BitmapFactory.decodeResource(
                getResources(), R.drawable.new_4x6_stripped_green_yellow_vertical);
        Stripped_GreenYellow_vertical = new BitmapShader(Stripped_GreenYellow_v, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

    }


    /**
     * Runs on every redraw and rebuilds everything from storage: parses the four gate lists,
     * classifies shared gates, fills 65 gate polygons, draws and recolours centres, finds complete
     * channels for each person, draws labels and finally computes both types. Because later stages
     * read fields written by earlier ones in the same call, the stage order here is required.
     */
    @Override
    public void onDraw(Canvas canvas)
    {
        // The canvas size must be captured before any getMyNewX or getMyNewY call, since both
        // scale by these fields.
        width = canvas.getWidth();
        height = canvas.getHeight();

        ArrayList<String> first_person_kaa_cons_list;
        ArrayList<String> first_person_kaa_uncons_list;
        ArrayList<String> second_person_kaa_cons_list;
        ArrayList<String> second_person_kaa_uncons_list;
        // Each list holds one string per activation, such as "34.5"; only the part before the dot
        // is used below.
        first_person_kaa_cons_list = tinydb.getListString("birth_kaa_concious");
        Log.e(String.valueOf(first_person_kaa_cons_list),"birth_cons_values");
        first_person_kaa_uncons_list = tinydb.getListString("birth_kaa_unconcious");
        Log.e(String.valueOf(first_person_kaa_uncons_list),"birth_uncons_values");

        second_person_kaa_cons_list = tinydb.getListString("return_kaa_concious");
        Log.e(String.valueOf(second_person_kaa_cons_list),"return_cons_values");
        second_person_kaa_uncons_list = tinydb.getListString("return_kaa_unconcious");
        Log.e(String.valueOf(second_person_kaa_uncons_list),"return_uncons_values");

        // Defaults are used only when all four stored lists are empty; if some are empty and
        // others are not, the stored lists are used as they are.
        if(first_person_kaa_cons_list.size()==0 && first_person_kaa_uncons_list.size()==0 && second_person_kaa_cons_list.size() == 0 && second_person_kaa_uncons_list.size()==0)
        {
            // copies, so trimming below does not change the shared defaults
            first_person_kaa_cons_list = new ArrayList<>(AppConstant.first_person_kaa_cons_list);
            first_person_kaa_uncons_list = new ArrayList<>(AppConstant.first_person_kaa_uncons_list);
            second_person_kaa_cons_list = new ArrayList<>(AppConstant.second_person_kaa_cons_list);
            second_person_kaa_uncons_list = new ArrayList<>(AppConstant.second_person_kaa_uncons_list);
        }

        // Drops the final entry of every list, so each list must hold at least one entry at this
        // point; remove(size()-1) on an empty list throws IndexOutOfBoundsException.
        first_person_kaa_cons_list.remove(first_person_kaa_cons_list.size()-1);
        first_person_kaa_uncons_list.remove(first_person_kaa_uncons_list.size()-1);

        second_person_kaa_cons_list.remove(second_person_kaa_cons_list.size()-1);
        second_person_kaa_uncons_list.remove(second_person_kaa_uncons_list.size()-1);

        // Parallel lists of gate-number strings, one per source list, that the passes below
        // consume destructively.
        ArrayList firstConGates = new ArrayList();
        ArrayList firstUnconGates = new ArrayList();
        ArrayList secondConGates = new ArrayList();
        ArrayList secondUnconGates = new ArrayList();

        // These two lists stay parallel: the type string at index i belongs to the gate string at
        // index i, and the drawing loop looks the type up with indexOf on the gate list.
        ArrayList listOfUniqueGates = new ArrayList();
        ArrayList listOfUniqueGatesType = new ArrayList();

        // All four lists are read with the first list's index, so the other three must be at least
        // as long as the birth conscious list.
        for (int i = 0; i < first_person_kaa_cons_list.size(); i++) {
            // split with limit 2 cuts at the first dot only, so "34.5" yields "34" and a value
            // without a dot is kept whole.
            String[] con = first_person_kaa_cons_list.get(i).split("\\.", 2);
            String strCon = con[0];

            String[] unCon = first_person_kaa_uncons_list.get(i).split("\\.", 2);
            String strUnCon = unCon[0];

            String[] con2 = second_person_kaa_cons_list.get(i).split("\\.", 2);
            String strCon2 = con2[0];

            String[] unCon2 = second_person_kaa_uncons_list.get(i).split("\\.", 2);
            String strUnCon2 = unCon2[0];

            firstConGates.add(strCon);
            firstUnconGates.add(strUnCon);
            secondConGates.add(strCon2);
            secondUnconGates.add(strUnCon2);
        }


        // gates of person one conscious, classified by the other lists that share them
        for (int i =0;i<firstConGates.size();i++) {
            // Tests each birth-conscious gate against the other three lists in a fixed priority;
            // the first branch that matches records one type and removes one occurrence of the
            // gate from every list it matched, so later passes cannot classify the same occurrence
            // again. A gate found in no other list is not recorded and stays in firstConGates.
            String elem = (String)firstConGates.get(i);

            // Type1 needs the gate in all four lists. Type2 means both unconscious lists; Type3
            // birth unconscious plus return conscious; Type4 both return lists; Type5 return
            // conscious only; Type6 return unconscious only; Type7 birth unconscious only.
            // Example: "10" present in birth unconscious and return unconscious but not return
            // conscious falls through Type1 and lands in Type2.
            if (firstUnconGates.contains(elem) && secondConGates.contains(elem) && secondUnconGates.contains(elem)) {
                listOfUniqueGates.add(elem);
                listOfUniqueGatesType.add("Type1");
                // remove(Object) deletes only the first equal string, so a gate listed twice in
                // one list keeps its second copy for later passes.
                firstUnconGates.remove(elem);
                secondUnconGates.remove(elem);
                secondConGates.remove(elem);
            } else if (firstUnconGates.contains(elem) && secondUnconGates.contains(elem)) {
                listOfUniqueGates.add(elem);
                listOfUniqueGatesType.add("Type2");
                firstUnconGates.remove(elem);
                secondUnconGates.remove(elem);
            } else if (firstUnconGates.contains(elem) && secondConGates.contains(elem)) {
                listOfUniqueGates.add(elem);
                listOfUniqueGatesType.add("Type3");
                firstUnconGates.remove(elem);
                secondConGates.remove(elem);
            } else if (secondUnconGates.contains(elem) && secondConGates.contains(elem)) {
                listOfUniqueGates.add(elem);
                listOfUniqueGatesType.add("Type4");
                secondUnconGates.remove(elem);
                secondConGates.remove(elem);
            } else if (secondConGates.contains(elem)) {
                listOfUniqueGates.add(elem);
                listOfUniqueGatesType.add("Type5");
                secondConGates.remove(elem);
            } else if (secondUnconGates.contains(elem)) {
                listOfUniqueGates.add(elem);
                listOfUniqueGatesType.add("Type6");
                secondUnconGates.remove(elem);
            } else if (firstUnconGates.contains(elem)) {
                listOfUniqueGates.add(elem);
                listOfUniqueGatesType.add("Type7");
                firstUnconGates.remove(elem);
            }
        }

        Log.e("new size ",String.valueOf(listOfUniqueGates.size()));


        // Removes classified gates from the birth-conscious list, leaving only gates shared with
        // no other list; only one occurrence is removed per entry in listOfUniqueGates.
        for (int i =0;i<listOfUniqueGates.size();i++) {
            String elem = (String)listOfUniqueGates.get(i);
            if (firstConGates.contains(elem)) {
                firstConGates.remove(elem);
            }
        }


        Log.e("new mixed array",listOfUniqueGates.toString());

        Log.e("new first con",String.valueOf(firstConGates));
        Log.e("new second con",String.valueOf(firstUnconGates));

        Log.e("new first uncon",String.valueOf(secondConGates));
        Log.e("new second uncon",String.valueOf(secondUnconGates));

        // remaining gates of person two conscious
        for (int i =0;i<secondConGates.size();i++) {
            String elem = (String)secondConGates.get(i);

            if (firstUnconGates.contains(elem) && secondUnconGates.contains(elem)) {
                listOfUniqueGates.add(elem);
                listOfUniqueGatesType.add("Type8");
                firstUnconGates.remove(elem);
                secondUnconGates.remove(elem);
            } else if (firstUnconGates.contains(elem)) {
                listOfUniqueGates.add(elem);
                listOfUniqueGatesType.add("Type9");
                firstUnconGates.remove(elem);
            } else if (secondUnconGates.contains(elem)) {
                listOfUniqueGates.add(elem);
                listOfUniqueGatesType.add("Type10");
                secondUnconGates.remove(elem);
            }
        }

        Log.e("new size second ",String.valueOf(listOfUniqueGates.size()));


        // Prunes classified gates from the return-conscious list in the same way as the first
        // pass.
        for (int i =0;i<listOfUniqueGates.size();i++) {
            String elem = (String)listOfUniqueGates.get(i);
            if (secondConGates.contains(elem)) {
                secondConGates.remove(elem);
            }
        }


        Log.e("new mixed array second",listOfUniqueGates.toString());

        Log.e("new first con second",String.valueOf(firstConGates));
        Log.e("new second con second",String.valueOf(firstUnconGates));

        Log.e("new first uncon secodn",String.valueOf(secondConGates));
        Log.e("new second uncon secodn",String.valueOf(secondUnconGates));

        // remaining gates of person one unconscious shared with person two unconscious
        for (int i =0;i<firstUnconGates.size();i++) {
            String elem = (String)firstUnconGates.get(i);

            if (secondUnconGates.contains(elem)) {
                listOfUniqueGates.add(elem);
                listOfUniqueGatesType.add("Type11");
                secondUnconGates.remove(elem);
            }
        }

        Log.e("new size third ",String.valueOf(listOfUniqueGates.size()));


        // Prunes Type11 gates from the birth-unconscious list; the four gate lists are not read
        // again after this.
        for (int i =0;i<listOfUniqueGates.size();i++) {
            String elem = (String)listOfUniqueGates.get(i);
            if (firstUnconGates.contains(elem)) {
                firstUnconGates.remove(elem);
            }
        }


        Log.e("new mixed array third",listOfUniqueGates.toString());

        Log.e("new first con third",String.valueOf(firstConGates));
        Log.e("new second con sthird",String.valueOf(firstUnconGates));

        Log.e("new first uncon third",String.valueOf(secondConGates));
        Log.e("new second uncon third",String.valueOf(secondUnconGates));


        // The lists are fetched again, and the empty-list fallback and last-entry drop repeated,
        // so the integer arrays below start from the same entries the gate strings came from.
        first_person_kaa_cons_list = tinydb.getListString("birth_kaa_concious");
        first_person_kaa_uncons_list = tinydb.getListString("birth_kaa_unconcious");
        second_person_kaa_cons_list = tinydb.getListString("return_kaa_concious");
        second_person_kaa_uncons_list = tinydb.getListString("return_kaa_unconcious");

        if(first_person_kaa_cons_list.size()==0 && first_person_kaa_uncons_list.size()==0 && second_person_kaa_cons_list.size() == 0 && second_person_kaa_uncons_list.size()==0)
        {
            first_person_kaa_cons_list = new ArrayList<>(AppConstant.first_person_kaa_cons_list);
            first_person_kaa_uncons_list = new ArrayList<>(AppConstant.first_person_kaa_uncons_list);
            second_person_kaa_cons_list = new ArrayList<>(AppConstant.second_person_kaa_cons_list);
            second_person_kaa_uncons_list = new ArrayList<>(AppConstant.second_person_kaa_uncons_list);
            Log.e("newarrr", String.valueOf(second_person_kaa_uncons_list));
        }

        first_person_kaa_cons_list.remove(first_person_kaa_cons_list.size()-1);
        first_person_kaa_uncons_list.remove(first_person_kaa_uncons_list.size()-1);

        second_person_kaa_cons_list.remove(second_person_kaa_cons_list.size()-1);
        second_person_kaa_uncons_list.remove(second_person_kaa_uncons_list.size()-1);


        // Parsing as a double and casting truncates toward zero, so "34.5" becomes 34, matching
        // the text-before-the-dot used for the gate strings.
        int[] int_array_first_con = new int[first_person_kaa_cons_list.size()];
        for (int i = 0; i < int_array_first_con.length; i++){
            int_array_first_con[i] = (int) (Double.parseDouble(first_person_kaa_cons_list.get(i)));
        }
        // concious_1 and the three sibling arrays are the inputs of the channel loops further
        // down.
        concious_1 = int_array_first_con;
        Log.e(Arrays.toString(int_array_first_con),"Done");


        Log.e("device width",""+width);
        Log.e("device height",""+height);


        // The log line reads the birth-conscious array at the same index, so this array must not
        // be longer than that one.
        int[] int_array_first_uncon = new int[first_person_kaa_uncons_list.size()];
        for (int i = 0; i < int_array_first_uncon.length; i++){
            int_array_first_uncon[i] = (int) Double.parseDouble(first_person_kaa_uncons_list.get(i));
            Log.e(String.valueOf(int_array_first_con[i]),"Done");

        }
        unconcious_1 = int_array_first_uncon;

        Log.e(Arrays.toString(int_array_first_uncon),"Done_two");

//////////////////////////////////////////////////////
        int[] int_array_second_con = new int[second_person_kaa_cons_list.size()];
        for (int i = 0; i < int_array_second_con.length; i++){
            int_array_second_con[i] = (int) (Double.parseDouble(second_person_kaa_cons_list.get(i)));
        }
        concious_2 = int_array_second_con;
        Log.e(Arrays.toString(int_array_second_con),"Done_2");


        Log.e("device width",""+width);
        Log.e("device height",""+height);


        // As above, the log line indexes the return-conscious array, which must be at least as
        // long as this one.
        int[] int_array_second_uncon = new int[second_person_kaa_uncons_list.size()];
        for (int i = 0; i < int_array_second_uncon.length; i++){
            int_array_second_uncon[i] = (int) Double.parseDouble(second_person_kaa_uncons_list.get(i));
            Log.e(String.valueOf(int_array_second_con[i]),"Done_2");

        }
        unconcious_2 = int_array_second_uncon;

        Log.e(Arrays.toString(int_array_second_uncon),"Done_two_2");


        // Draws list rows 1 to 65 as filled polygons. The fill is decided in layers on the shared
        // paint1, and the last shader assigned wins: the neutral default, then a solid colour from
        // any list containing the gate, then a horizontal stripe if the gate was classified, then
        // a vertical stripe for gates in the fixed vertical set.
        for (int a = 1; a <= 65; a++) {
            paint1.setAntiAlias(true);
            paint1.setStrokeWidth(1);

            Path p = new Path();

            // Equal start and end colours make the gradient a solid fill; it is set as a shader
            // because the later layers also replace the shader on the same paint.
            paint1.setShader(new LinearGradient(0, 0, 0,getHeight(), defaultColor(), defaultColor(), Shader.TileMode.MIRROR));

            // Walks all four integer arrays with one index bounded by the birth-conscious length.
            // Checks run in order within an index and indices run upward, so the last match wins:
            // if gate 5 is birth conscious at index 0 and return unconscious at index 3, it ends
            // with the return-unconscious colour.
            for (loopIndex = 0 ; loopIndex<int_array_first_con.length;loopIndex++)
            {

                // color for person one conscious gate
                if(a==int_array_first_con[loopIndex])
                {
                    paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), getResources().getColor(R.color.person_one_cons), getResources().getColor(R.color.person_one_cons), Shader.TileMode.MIRROR));
                    Log.e(String.valueOf(int_array_first_con[loopIndex]),"Color Loop of con");

                }


                // color for person one unconscious gate
                if(a==int_array_first_uncon[loopIndex])
                {
                    paint1.setShader(new LinearGradient(0, 0, 0,getHeight(),  getResources().getColor(R.color.person_one_uncons), getResources().getColor(R.color.person_one_uncons), Shader.TileMode.MIRROR));
                    Log.e(String.valueOf(int_array_first_uncon[loopIndex]),"Color Loop of uncon");

                }

                // color for person two conscious gate
                if(a==int_array_second_con[loopIndex])
                {
                    paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), getResources().getColor(R.color.person_two_cons), getResources().getColor(R.color.person_two_cons), Shader.TileMode.MIRROR));

                    Log.e(String.valueOf(int_array_second_con[loopIndex]),"Color Loop of con");


                }


                // color for person two unconscious gate
                if(a  ==int_array_second_uncon[loopIndex])
                {
                    paint1.setShader(new LinearGradient(0, 0, 0,getHeight(),  getResources().getColor(R.color.person_two_uncons), getResources().getColor(R.color.person_two_uncons), Shader.TileMode.MIRROR));


                    Log.e(String.valueOf(int_array_second_uncon[loopIndex]),"Color Loop of uncon");

                }

            }


            // Stripe override: when the gate number appears in the classified list, its type picks
            // one of the eleven horizontal shaders.
            for (int i = 0; i <listOfUniqueGates.size(); i++) {
                String number_ = (String) listOfUniqueGates.get(i);
                // parseInt requires each classified gate string to be a plain integer, which holds
                // for text cut before a dot of a numeric value.
                if(a == Integer.parseInt(number_))
                {

                    // indexOf returns the first match, so if a gate was classified more than once
                    // the earliest pass's type decides the stripe.
                    String  mm =(String) listOfUniqueGatesType.get(listOfUniqueGates.indexOf(number_));
                    Log.e("new type",mm);
                    switch (mm) {
                        case "Type1":

                            Log.e("TypeH1", String.valueOf(a));
                            paint1.setShader(Stripped_blueGreenNavyblueYellow_horizontal);
                            break;
                        case "Type2":

                            Log.e("TypeH2", String.valueOf(a));

                            paint1.setShader(Stripped_blueGreenYellow_horizontal);
                            break;

                        case "Type3":

                            Log.e("TypeH3", String.valueOf(a));

                            paint1.setShader(Stripped_blueGreenNavyblue_horizontal);
                            break;

                        case "Type4":

                            Log.e("TypeH4", String.valueOf(a));

                            paint1.setShader(Stripped_blueNavyblueYellow_horizontal);

                            break;

                        case "Type5":


                            Log.e("TypeH5", String.valueOf(a));

                            paint1.setShader(Stripped_navyBlueBlue_horizontal);
                            break;
                        case "Type6":

                            Log.e("TypeH6", String.valueOf(a));
                            paint1.setShader(Stripped_blueYellow_horizontal);
                            break;

                        case "Type7":


                            Log.e("TypeH7", String.valueOf(a));

                            paint1.setShader(Stripped_blueGreen_horizontal);
                            break;
                        case "Type8":

                            Log.e("TypeH8", String.valueOf(a));
                            paint1.setShader(Stripped_greenNavyblueYellow_horizontal);
                            break;

                        case "Type9":

                            Log.e("TypeH9", String.valueOf(a));

                            paint1.setShader(Stripped_navyBlueGreen_horizontal);
                            break;
                        case "Type10":
                            Log.e("TypeH10", String.valueOf(a));
                            paint1.setShader(Stripped_navyBlueYellow_horizontal);
                            break;
                        case "Type11":
                            Log.e("TypeH11", String.valueOf(a));
                            paint1.setShader(Stripped_GreenYellow_horizontal);
                            break;

                        default:
                            break;
                    }

                }

            }

            // gates drawn with vertical stripes
            ArrayList array = new ArrayList();
            // Gates are stored as strings so that contains can compare them with
            // String.valueOf(a); the list is rebuilt on every gate iteration.
            int gates[] = new int[]{64, 61, 63, 47, 24, 4, 17, 43, 11, 62, 23, 56, 31, 8, 33, 7, 1, 13, 15, 2, 46, 5, 14, 29, 42, 3, 9, 52, 53, 60};
            for (int j = 0; j < 30; j++) {

                array.add(String.valueOf(gates[j]));

            }

            String checkWith = String.valueOf(a);
            // A gate in the vertical set switches to the vertical shader only when it was also
            // classified; otherwise its solid colour from the earlier layer stays.
            if (array.contains(checkWith)) {
                if (listOfUniqueGates.contains(checkWith)) {
                    String  mm =(String) listOfUniqueGatesType.get(listOfUniqueGates.indexOf(checkWith));

                    switch (mm) {
                        case "Type1":

                            Log.e("TypeV1", String.valueOf(a));
                            paint1.setShader(Stripped_blueGreenNavyblueYellow_vertical);
                            break;
                        case "Type2":

                            Log.e("TypeV2", String.valueOf(a));

                            paint1.setShader(Stripped_blueGreenYellow_vertical);
                            break;

                        case "Type3":

                            Log.e("TypeV3", String.valueOf(a));

                            paint1.setShader(Stripped_blueGreenNavyblue_vertical);
                            break;

                        case "Type4":

                            Log.e("TypeV4", String.valueOf(a));

                            paint1.setShader(Stripped_blueNavyblueYellow_vertical);

                            break;

                        case "Type5":


                            Log.e("TypeV5", String.valueOf(a));

                            paint1.setShader(Stripped_navyBlueBlue_vertical);
                            break;
                        case "Type6":

                            Log.e("TypeV6", String.valueOf(a));
                            paint1.setShader(Stripped_blueYellow_vertical);
                            break;

                        case "Type7":


                            Log.e("TypeV7", String.valueOf(a));

                            paint1.setShader(Stripped_blueGreen_vertical);
                            break;
                        case "Type8":

                            Log.e("TypeV8", String.valueOf(a));
                            paint1.setShader(Stripped_greenNavyblueYellow_vertical);
                            break;

                        case "Type9":

                            Log.e("TypeV9", String.valueOf(a));

                            paint1.setShader(Stripped_navyBlueGreen_vertical);
                            break;
                        case "Type10":
                            Log.e("TypeV10", String.valueOf(a));
                            paint1.setShader(Stripped_navyBlueYellow_vertical);
                            break;
                        case "Type11":
                            Log.e("TypeV11", String.valueOf(a));
                            paint1.setShader(Stripped_GreenYellow_vertical);
                            break;

                        default:
                            break;
                    }
                }
            }


            // Row layout of list: columns 1 to 8 are four x,y pairs, and columns 9 and 10 an
            // optional fifth pair. Both must be empty for the four-point shape, or both numeric;
            // an empty string reaching parseFloat throws NumberFormatException. list must hold at
            // least 66 rows because a reaches 65.
            String x1= list.get(a)[9];
            String y1 = list.get(a)[10];

            if (x1.isEmpty() && y1.isEmpty()) {

                // four-point gate shape
                p.moveTo(getMyNewX(Float.parseFloat(list.get(a)[1])), getMyNewY(Float.parseFloat(list.get(a)[2])));
                p.lineTo(getMyNewX(Float.parseFloat(list.get(a)[1])), getMyNewY(Float.parseFloat(list.get(a)[2])));
                p.lineTo(getMyNewX(Float.parseFloat(list.get(a)[3])), getMyNewY(Float.parseFloat(list.get(a)[4])));
                p.lineTo(getMyNewX(Float.parseFloat(list.get(a)[5])), getMyNewY(Float.parseFloat(list.get(a)[6])));
                p.lineTo(getMyNewX(Float.parseFloat(list.get(a)[7])), getMyNewY(Float.parseFloat(list.get(a)[8])));
                p.close();
                canvas.drawPath(p, paint1);

            } else {
                // Same construction with a fifth vertex taken from columns 9 and 10.
                p.moveTo(getMyNewX(Float.parseFloat(list.get(a)[1])), getMyNewY(Float.parseFloat(list.get(a)[2])));
                p.lineTo(getMyNewX(Float.parseFloat(list.get(a)[1])), getMyNewY(Float.parseFloat(list.get(a)[2])));
                p.lineTo(getMyNewX(Float.parseFloat(list.get(a)[3])), getMyNewY(Float.parseFloat(list.get(a)[4])));
                p.lineTo(getMyNewX(Float.parseFloat(list.get(a)[5])), getMyNewY(Float.parseFloat(list.get(a)[6])));
                p.lineTo(getMyNewX(Float.parseFloat(list.get(a)[7])), getMyNewY(Float.parseFloat(list.get(a)[8])));
                p.lineTo(getMyNewX(Float.parseFloat(list.get(a)[9])), getMyNewY(Float.parseFloat(list.get(a)[10])));
                p.close();
                canvas.drawPath(p, paint1);

            }

        }


        // Every centre is first drawn in the neutral colour; each add call also stores the shape's
        // bounds that onTouchEvent hit-tests. The second argument selects list1 rows 1 to 9.
        addCrown(canvas, 1, defaultColor());

        addHead(canvas, 2, defaultColor());

        addThroat(canvas, 3, defaultColor());

        addSelf(canvas, 4, defaultColor());

        addHeart(canvas, 5, defaultColor());

        addEmotion(canvas, 6, defaultColor());

        addSacral(canvas, 7, defaultColor());

        addSpleen(canvas, 8, defaultColor());

        addRoot(canvas, 9, defaultColor());


        // Column 0 of each list1 row is the centre id; colorActiveCentres and the type methods
        // compare these strings against centre ids taken from list3.
        crown = list1.get(1)[0];
        head = list1.get(2)[0];

        throat = list1.get(3)[0];
        self = list1.get(4)[0];

        heart = list1.get(5)[0];
        emotion = list1.get(6)[0];

        sacral = list1.get(7)[0];
        spleen = list1.get(8)[0];

        root = list1.get(9)[0];

        // Centre lists are rebuilt on each draw, while firstChannelGates and secondChannelGates
        // are only appended to here and keep growing across redraws.
        firstCentres.clear();
        secondCentres.clear();
        sendActiveCentres.clear();

        // channels defined by both persons together colour their centres
        for (gateIndex = 1; gateIndex <= 36; gateIndex++)
        {

            paint3.setColor(Color.YELLOW);

            // Row layout of list3: columns 0 and 1 hold the channel's two gate numbers and columns
            // 2 and 3 the ids of the centres at each end.
            String first_gate = list3.get(gateIndex)[0];
            String second_gate = list3.get(gateIndex)[1];

            boolean isCon = false;
            boolean isUncon = false;

            // The two flags stay set once true for the rest of this inner loop, so after both are
            // found at index k the block below runs again at every index from k to the end,
            // re-adding the same channel and recolouring its centres repeatedly.
            for(loopIndex=0;loopIndex<concious_1.length;loopIndex++)
            {

                // Values are compared as decimal strings, so list3 gate entries must be written
                // without leading zeros or decimals to match.
                String con_1 = String.valueOf(concious_1[loopIndex]);
                String uncon_1 = String.valueOf(unconcious_1[loopIndex]);

                String con_2 = String.valueOf(concious_2[loopIndex]);
                String uncon_2 = String.valueOf(unconcious_2[loopIndex]);

                //Check conscious gate and unconscious are available in array
                if (first_gate.equals(con_1) || first_gate.equals(uncon_1) || first_gate.equals(con_2) || first_gate.equals(uncon_2) )
                {

                    isCon= true;

                }
                if (second_gate.equals(con_1) || second_gate.equals(uncon_1) || second_gate.equals(con_2) || second_gate.equals(uncon_2))
                {

                    isUncon= true;

                }
                if(isCon==true&&isUncon==true)
                {
                    active_c1 = list3.get(gateIndex)[2];
                    active_c2 = list3.get(gateIndex)[3];

                    firstChannelGates.add(list3.get(gateIndex)[0]);
                    secondChannelGates.add(list3.get(gateIndex)[1]);

                    firstCentres.add(active_c1) ;
                    secondCentres.add(active_c2) ;

                    // removeDuplicates is applied after each add because the block can run several
                    // times for the same channel.
                    AppConstant.removeDuplicates(firstCentres);
                    AppConstant.removeDuplicates(secondCentres);

                    Log.e("active centre one",firstCentres.toString());
                    Log.e("active centre two",secondCentres.toString());

                    // sendActiveCentres is the list handed to HDCentreDetails on touch, holding
                    // the ids from both ends of every completed channel.
                    sendActiveCentres.addAll(firstCentres);
                    sendActiveCentres.addAll(secondCentres);
                    AppConstant.removeDuplicates(sendActiveCentres);


                    // Centre ids must be plain integers; colorActiveCentres then redraws the
                    // matching centre over the neutral one.
                    activeCentreNumber1 = Integer.parseInt(list3.get(gateIndex)[2]);
                    activeCentreNumber2 = Integer.parseInt(list3.get(gateIndex)[3]);


                    colorActiveCentres(canvas,activeCentreNumber1);
                    colorActiveCentres(canvas,activeCentreNumber2);
                }
            }
        }

        // Per-person results are reset before each search so they describe only the current data.
        isReflector_p1 = false;
        firstCentre_p1 = 0;
        secondCentre_p1 = 0;
        firstCentres_p1.clear();
        secondCentres_p1.clear();
        //Reflector Gate for First Person
        for (gateIndex = 1; gateIndex <= 36; gateIndex++)
        {

            // This is the same channel test, restricted to person one's arrays. isReflector_p1
            // becomes true once any channel is complete for that person and is cleared before
            // this loop. firstCentre_p1 and secondCentre_p1 keep the centres of the last complete channel found.
            String first_gate_p1 = list3.get(gateIndex)[0];
            String second_gate_p1 = list3.get(gateIndex)[1];

            boolean isCon_p1 = false;
            boolean isUncon_p1 = false;

            // As in the shared loop, once both flags are set the block repeats for every remaining
            // index.
            for(loopIndex=0;loopIndex<concious_1.length;loopIndex++)
            {

                String con_1_p1 = String.valueOf(concious_1[loopIndex]);
                String uncon_1_p1 = String.valueOf(unconcious_1[loopIndex]);

                //Check conscious gate and unconscious are available in array
                if (first_gate_p1.equals(con_1_p1) || first_gate_p1.equals(uncon_1_p1))
                {

                    isCon_p1= true;

                }
                if (second_gate_p1.equals(con_1_p1) || second_gate_p1.equals(uncon_1_p1))
                {

                    isUncon_p1= true;

                }
                if(isCon_p1==true&&isUncon_p1==true)
                {

                    isReflector_p1 = true;

                    active_c1_p1 = list3.get(gateIndex)[2];
                    active_c2_p1 = list3.get(gateIndex)[3];

                    // These two gate lists are appended to on every draw and are never cleared.
                    conciousActive_p1.add(list3.get(gateIndex)[0]);
                    unConciousActive_p1.add(list3.get(gateIndex)[1]);

                    firstCentres_p1.add(active_c1_p1) ;
                    secondCentres_p1.add(active_c2_p1) ;

                    firstCentre_p1 = Integer.parseInt(list3.get(gateIndex)[2]);
                    secondCentre_p1 = Integer.parseInt(list3.get(gateIndex)[3]);
                }
            }
        }


        isReflector_p2 = false;
        firstCentre_p2 = 0;
        secondCentre_p2 = 0;
        firstCentres_p2.clear();
        secondCentres_p2.clear();
        //Reflector Gate for Second Person
        for (gateIndex = 1; gateIndex <= 36; gateIndex++)
        {

            // This is the same test for person two's arrays, filling isReflector_p2, firstCentre_p2, secondCentre_p2
            // and the _p2 lists.
            String first_gate_p2 = list3.get(gateIndex)[0];
            String second_gate_p2 = list3.get(gateIndex)[1];

            boolean isCon_p2 = false;
            boolean isUncon_p2 = false;

            for(loopIndex=0;loopIndex<concious_2.length;loopIndex++)
            {

                String con_2_p2 = String.valueOf(concious_2[loopIndex]);
                String uncon_2_p2 = String.valueOf(unconcious_2[loopIndex]);

               //Check conscious gate and unconscious are available in array
                if (first_gate_p2.equals(con_2_p2) || first_gate_p2.equals(uncon_2_p2))
                {

                    isCon_p2= true;

                }
                if (second_gate_p2.equals(con_2_p2) || second_gate_p2.equals(uncon_2_p2))
                {

                    isUncon_p2= true;

                }
                if(isCon_p2==true&&isUncon_p2==true)
                {

                    isReflector_p2 = true;


                    active_c1_p2 = list3.get(gateIndex)[2];
                    active_c2_p2 = list3.get(gateIndex)[3];

                    conciousActive_p2.add(list3.get(gateIndex)[0]);
                    unConciousActive_p2.add(list3.get(gateIndex)[1]);

                    firstCentres_p2.add(active_c1_p2) ;
                    secondCentres_p2.add(active_c2_p2) ;

                    firstCentre_p2 = Integer.parseInt(list3.get(gateIndex)[2]);
                    secondCentre_p2 = Integer.parseInt(list3.get(gateIndex)[3]);
                }
            }
        }


        // gate number labels
        for (int a = 1; a <= 64; a++) {
            Paint paintin = new Paint();
            paintin.setColor(Color.BLACK);

            // AppConstant.changeSize switches from the layout-supplied size to the _4ssp dimension
            // resource.
            if (AppConstant.changeSize) {
                float fontSize = getContext().getResources().getDimension(R.dimen._4ssp);
                paintin.setTextSize(fontSize);
            } else {
                paintin.setTextSize(labelTextSize);
            }
            paintin.setFakeBoldText(true);
            paintin.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(String.valueOf(a), getMyNewX(Float.parseFloat(list2.get(a)[1])), getMyNewY(Float.parseFloat(list2.get(a)[2])), paintin);
        }

        //Find out type of each person

        person_one_type_calcutaion();
        person_two_type_calculation();

    }

    Region region;
    /**
     * Loop counters kept as fields; each loop in onDraw reassigns them at its start.
     */
    int loopIndex,gateIndex;
    int labelTextSize;
    int[] unconcious, concious;
    /**
     * Filled by onDraw from the four stored lists; the index i of each array is compared position
     * by position in the channel loops.
     */
    int[] unconcious_1, concious_1;
    int[] unconcious_2, concious_2;
    /**
     * Centre ids of the last complete channel found for each person, or 0 when none was found.
     */
    int firstCentre_p1,secondCentre_p1,firstCentre_p2,secondCentre_p2;
    /**
     * Canvas size captured at the start of onDraw and used by the scaling helpers.
     */
    float width, height;

    String active_c1,active_c2,active_c1_p1,active_c2_p1 ,active_c1_p2,active_c2_p2 ;

    int activeCentreNumber1, activeCentreNumber2;
    /**
     * Gate numbers at each end of completed channels; these accumulate across draws and are only
     * passed through AppConstant.removeDuplicates in the touch handler.
     */
    ArrayList<String> firstChannelGates =new ArrayList<>();

    ArrayList<String> secondChannelGates =new ArrayList<>();
    Paint paint1 = new Paint();
    Paint paint3 = new Paint();

    String[] centre1,centre2;
    /**
     * Centre ids at the first and second end of each completed channel, cleared at each draw.
     */
    ArrayList<String> firstCentres = new ArrayList<String>();
    ArrayList<String> secondCentres = new ArrayList<String>();

    ArrayList<String> sendActiveCentres = new ArrayList<>();


    /**
     * Reference space of all coordinate tables: a point at (100, 200) on a 1476 by 2846 canvas is
     * drawn at (200, 400).
     */
    float originalWidth = 738;
    float originalHeight = 1423;


    DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
    BitmapShader shader;
    BitmapShader shader_vertical;
    List<String[]> list;
    List<String[]> list1;
    List<String[]> list2;
    List<String[]> list3;

    BitmapShader Stripped_blueGreenNavyblueYellow_horizontal;
    BitmapShader Stripped_blueGreenYellow_horizontal;
    BitmapShader Stripped_blueGreenNavyblue_horizontal;
    BitmapShader Stripped_blueNavyblueYellow_horizontal;
    BitmapShader Stripped_navyBlueBlue_horizontal;
    BitmapShader Stripped_blueYellow_horizontal;
    BitmapShader Stripped_blueGreen_horizontal;
    BitmapShader Stripped_greenNavyblueYellow_horizontal;
    BitmapShader Stripped_navyBlueGreen_horizontal;
    BitmapShader Stripped_navyBlueYellow_horizontal;
    BitmapShader Stripped_GreenYellow_horizontal;
    BitmapShader Stripped_blueGreenNavyblueYellow_vertical;
    BitmapShader Stripped_blueGreenYellow_vertical;
    BitmapShader Stripped_blueGreenNavyblue_vertical;
    BitmapShader Stripped_blueNavyblueYellow_vertical;
    BitmapShader Stripped_navyBlueBlue_vertical;
    BitmapShader Stripped_blueYellow_vertical;
    BitmapShader Stripped_blueGreen_vertical;
    BitmapShader Stripped_greenNavyblueYellow_vertical;
    BitmapShader Stripped_navyBlueGreen_vertical;
    BitmapShader Stripped_navyBlueYellow_vertical;
    BitmapShader Stripped_GreenYellow_vertical;

    /**
     * Linear scaling of an x coordinate from the 738-wide reference space; with width 369, x = 738
     * maps to 369. Returns 0 for every input until onDraw has set width.
     */
    float getMyNewX(float x) {
        return (width / originalWidth) * x;
    }
    /**
     * Same scaling on the y axis against the 1423-high reference.
     */
    float getMyNewY(float y) {
        return (height / originalHeight) * y;
    }


    /**
     * Bounds of each centre path, rebuilt by the add methods on each draw; they stay null until
     * the first draw, so a touch must not reach the hit test before the view has drawn.
     */
    RectF crownRect;
    RectF headRect;
    RectF throatRect;
    RectF selfRect;
    RectF heartRect;
    RectF emotionRect;
    RectF sacralRect;
    RectF spleenRect;
    RectF rootRect;


    /**
     * Corner radius in pixels applied only to the fill paints; the border paints instead rely on
     * round joins.
     */
    float radius = 7;
    Path crownPath;
    Paint crownPaint;
    Path headPath;
    Paint headPaint;
    Path throatPath;
    Paint throatPaint;
    Path selfPath;
    Paint selfPaint;
    Path heartPath;
    Paint heartPaint;
    Path emotionPath;
    Paint emotionPaint;
    Path sacralPath;
    Paint sacralPaint;
    Path spleenPath;
    Paint spleenPaint;
    Path rootPath;
    Paint rootPaint;

    int imageWidth = 640;
    int imageHeight = 866;

    /**
     * Set true by onDraw once any complete channel is found for that person, and cleared before
     * each search.
     */
    boolean isReflector_p1= false;
    boolean isReflector_p2= false;



    /**
     * Consumes every event by returning true on every path. Touches are ignored while either
     * AppConstant list flag is set or on ACTION_UP; on ACTION_DOWN the point is tested against the
     * centres' bounding rectangles, not their exact shapes, in the fixed order crown to root, so
     * where rectangles overlap the earlier centre wins.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        super.onTouchEvent(event);
        // When either list is showing, taps on the chart do nothing.
        if(AppConstant.showingConcoiusList || AppConstant.showingUnConciousList || event.getAction() ==  MotionEvent.ACTION_UP)
        {
            return true;
        }
        else if (event.getAction() == MotionEvent.ACTION_DOWN) {

            Point point = new Point();
            point.x = (int) event.getX();
            point.y = (int) event.getY();

            //check for crown
            if (crownRect.contains((int) event.getX(), (int)
                    event.getY())) {

                // Starts the details screen for the centre; each branch passes a fixed display
                // name.
                showCentreDetails("Crown");

            }

            //check for head
            else if (headRect.contains((int) event.getX(), (int)
                    event.getY())) {

                showCentreDetails("Head");

            }

            //check for throat
            else if (throatRect.contains((int) event.getX(), (int)
                    event.getY())) {

                showCentreDetails("Throat");

            }

            //check for self
            else if (selfRect.contains((int) event.getX(), (int)
                    event.getY())) {

                showCentreDetails("Self");

            }

            //check for heart
            else if (heartRect.contains((int) event.getX(), (int)
                    event.getY())) {

                showCentreDetails("Heart");
            }

            //check for emotion
            else if (emotionRect.contains((int) event.getX(), (int)
                    event.getY())) {

                showCentreDetails("Emotion");

            }

            //check for sacral
            else if (sacralRect.contains((int) event.getX(), (int)
                    event.getY())) {
                showCentreDetails("Sacral");

            }

            //check for spleen
            else if (spleenRect.contains((int) event.getX(), (int)
                    event.getY())) {
                showCentreDetails("Spleen");


            }

            //check for root
            else if (rootRect.contains((int) event.getX(), (int)
                    event.getY())) {

              showCentreDetails("Root");

            }else{

                // outside of image is clicked
                Log.d("check clicked", "Touched OUT ");

               // A tap outside every centre only deduplicates and logs the accumulated channel
               // gate lists.
               AppConstant.removeDuplicates(firstChannelGates);
               AppConstant.removeDuplicates(secondChannelGates);
               Log.e("active con",firstChannelGates.toString());
               Log.e("active uncon",secondChannelGates.toString());

            }

            return true;


        } else if (event.getAction() == MotionEvent.ACTION_UP) {

        }

        return true;

    }

    /**
     * Builds a triangle from list1 row index_no, columns 1 to 6, fills it with rounded corners,
     * then strokes the same path 16 px wide in the same colour, so the visible shape extends about
     * 8 px beyond the polygon. The path bounds land in crownRect, overwritten whenever the centre
     * is redrawn as active.
     */
    public void addCrown(Canvas canvas, int index_no, int defaultColor) {

        crownPaint = new Paint();
        crownPaint.setColor(defaultColor);
        crownPaint.setAntiAlias(true);
        crownPaint.setStrokeWidth(10);

        Paint crownPaintBorder = new Paint();
        crownPaintBorder.setStyle(Paint.Style.STROKE);
        crownPaintBorder.setStrokeJoin(Paint.Join.ROUND);
        crownPaintBorder.setStrokeCap(Paint.Cap.ROUND);
        crownPaintBorder.setStrokeWidth(16);
        crownPaintBorder.setColor(defaultColor);

        crownPath = new Path();
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        crownPaint.setPathEffect(cornerPathEffect);

        // All list1 coordinates go through the same reference-to-canvas scaling as the gates.
        crownPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index_no)[1])), getMyNewY(Float.parseFloat(list1.get(index_no)[2])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[1])), getMyNewY(Float.parseFloat(list1.get(index_no)[2])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[3])), getMyNewY(Float.parseFloat(list1.get(index_no)[4])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[5])), getMyNewY(Float.parseFloat(list1.get(index_no)[6])));
        crownPath.close();



        canvas.drawPath(crownPath, crownPaint);
        canvas.drawPath(crownPath, crownPaintBorder);
        crownRect = new RectF();
        // computeBounds with exact set to true gives the tight box of the path's points; this box,
        // not the stroked outline, is what taps are tested against.
        crownPath.computeBounds(crownRect, true);
    }

    /**
     * Same construction as addCrown: a three-point path from list1 columns 1 to 6, a rounded fill,
     * a 16 px border, and bounds stored in headRect.
     */
    public void addHead(Canvas canvas, int index_no , int defaultColor) {
        headPaint = new Paint();
        headPaint.setColor(defaultColor);
        headPaint.setAntiAlias(true);
        headPaint.setStrokeWidth(10);

        Paint headPaintBorder = new Paint();
        headPaintBorder.setStyle(Paint.Style.STROKE);
        headPaintBorder.setStrokeJoin(Paint.Join.ROUND);
        headPaintBorder.setStrokeCap(Paint.Cap.ROUND);
        headPaintBorder.setStrokeWidth(16);
        headPaintBorder.setColor(defaultColor);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        headPaint.setPathEffect(cornerPathEffect);
        headPath = new Path();

        headPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index_no)[1])), getMyNewY(Float.parseFloat(list1.get(index_no)[2])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[1])), getMyNewY(Float.parseFloat(list1.get(index_no)[2])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[3])), getMyNewY(Float.parseFloat(list1.get(index_no)[4])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[5])), getMyNewY(Float.parseFloat(list1.get(index_no)[6])));
        headPath.close();



        canvas.drawPath(headPath, headPaint);
        canvas.drawPath(headPath, headPaintBorder);
        headRect = new RectF();
        headPath.computeBounds(headRect, true);

    }

    /**
     * Four-point variant reading list1 columns 1 to 8; bounds go to throatRect.
     */
    public void addThroat(Canvas canvas, int index_no, int defaultColor) {
        throatPaint = new Paint();
        throatPaint.setColor(defaultColor);
        throatPaint.setAntiAlias(true);
        throatPaint.setStrokeWidth(10);

        Paint throatPaintBorder = new Paint();
        throatPaintBorder.setStyle(Paint.Style.STROKE);
        throatPaintBorder.setStrokeJoin(Paint.Join.ROUND);
        throatPaintBorder.setStrokeCap(Paint.Cap.ROUND);
        throatPaintBorder.setStrokeWidth(16);
        throatPaintBorder.setColor(defaultColor);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        throatPaint.setPathEffect(cornerPathEffect);
        throatPath = new Path();
        throatPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index_no)[1])), getMyNewY(Float.parseFloat(list1.get(index_no)[2])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[1])), getMyNewY(Float.parseFloat(list1.get(index_no)[2])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[3])), getMyNewY(Float.parseFloat(list1.get(index_no)[4])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[5])), getMyNewY(Float.parseFloat(list1.get(index_no)[6])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[7])), getMyNewY(Float.parseFloat(list1.get(index_no)[8])));
        throatPath.close();




        canvas.drawPath(throatPath, throatPaint);
        canvas.drawPath(throatPath, throatPaintBorder);
        throatRect = new RectF();
        throatPath.computeBounds(throatRect, true);
    }

    /**
     * Four-point variant from columns 1 to 8; colorActiveCentres always passes the same yellow
     * here regardless of the isColored preference.
     */
    public void addSelf(Canvas canvas, int index_no, int fixed_color) {
        selfPaint = new Paint();
        selfPaint.setColor(fixed_color);
        selfPaint.setAntiAlias(true);
        selfPaint.setStrokeWidth(10);

        Paint selfPaintBorder = new Paint();
        selfPaintBorder.setStyle(Paint.Style.STROKE);
        selfPaintBorder.setStrokeJoin(Paint.Join.ROUND);
        selfPaintBorder.setStrokeCap(Paint.Cap.ROUND);
        selfPaintBorder.setStrokeWidth(16);
        selfPaintBorder.setColor(fixed_color);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        selfPaint.setPathEffect(cornerPathEffect);
        selfPath = new Path();
        selfPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index_no)[1])), getMyNewY(Float.parseFloat(list1.get(index_no)[2])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[1])), getMyNewY(Float.parseFloat(list1.get(index_no)[2])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[3])), getMyNewY(Float.parseFloat(list1.get(index_no)[4])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[5])), getMyNewY(Float.parseFloat(list1.get(index_no)[6])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[7])), getMyNewY(Float.parseFloat(list1.get(index_no)[8])));
        selfPath.close();


        canvas.drawPath(selfPath, selfPaint);
        canvas.drawPath(selfPath, selfPaintBorder);
        selfRect = new RectF();
        selfPath.computeBounds(selfRect, true);
    }

    /**
     * Three-point variant from columns 1 to 6; bounds go to heartRect.
     */
    public void addHeart(Canvas canvas, int index_no, int defaultColor) {
        heartPaint = new Paint();
        heartPaint.setColor(defaultColor);
        heartPaint.setAntiAlias(true);
        heartPaint.setStrokeWidth(10);



        Paint heartPaintBorder = new Paint();
        heartPaintBorder.setStyle(Paint.Style.STROKE);
        heartPaintBorder.setStrokeJoin(Paint.Join.ROUND);
        heartPaintBorder.setStrokeCap(Paint.Cap.ROUND);
        heartPaintBorder.setStrokeWidth(16);
        heartPaintBorder.setColor(defaultColor);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        heartPaint.setPathEffect(cornerPathEffect);
        heartPath = new Path();
        heartPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index_no)[1])), getMyNewY(Float.parseFloat(list1.get(index_no)[2])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[1])), getMyNewY(Float.parseFloat(list1.get(index_no)[2])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[3])), getMyNewY(Float.parseFloat(list1.get(index_no)[4])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[5])), getMyNewY(Float.parseFloat(list1.get(index_no)[6])));
        heartPath.close();



        canvas.drawPath(heartPath, heartPaint);
        canvas.drawPath(heartPath, heartPaintBorder);
        heartRect = new RectF();
        heartPath.computeBounds(heartRect, true);

    }

    /**
     * Three-point variant from columns 1 to 6; bounds go to emotionRect.
     */
    public void addEmotion(Canvas canvas, int index_no, int defaultColor) {

        emotionPaint = new Paint();
        emotionPaint.setColor(defaultColor);
        emotionPaint.setAntiAlias(true);
        emotionPaint.setStrokeWidth(10);



        Paint emotionPaintBorder = new Paint();
        emotionPaintBorder.setStyle(Paint.Style.STROKE);
        emotionPaintBorder.setStrokeJoin(Paint.Join.ROUND);
        emotionPaintBorder.setStrokeCap(Paint.Cap.ROUND);
        emotionPaintBorder.setStrokeWidth(16);
        emotionPaintBorder.setColor(defaultColor);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        emotionPaint.setPathEffect(cornerPathEffect);
        emotionPath = new Path();
        emotionPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index_no)[1])), getMyNewY(Float.parseFloat(list1.get(index_no)[2])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[1])), getMyNewY(Float.parseFloat(list1.get(index_no)[2])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[3])), getMyNewY(Float.parseFloat(list1.get(index_no)[4])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[5])), getMyNewY(Float.parseFloat(list1.get(index_no)[6])));
        emotionPath.close();


        canvas.drawPath(emotionPath, emotionPaint);
        canvas.drawPath(emotionPath, emotionPaintBorder);
        emotionRect = new RectF();
        emotionPath.computeBounds(emotionRect, true);

    }

    /**
     * Four-point variant from columns 1 to 8; when active it is always drawn in redColor.
     */
    public void addSacral(Canvas canvas, int index_no, int defaultColor) {

        sacralPaint = new Paint();
        sacralPaint.setColor(defaultColor);
        sacralPaint.setAntiAlias(true);
        sacralPaint.setStrokeWidth(10);



        Paint sacralPaintBorder = new Paint();
        sacralPaintBorder.setStyle(Paint.Style.STROKE);
        sacralPaintBorder.setStrokeJoin(Paint.Join.ROUND);
        sacralPaintBorder.setStrokeCap(Paint.Cap.ROUND);
        sacralPaintBorder.setStrokeWidth(16);
        sacralPaintBorder.setColor(defaultColor);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        sacralPaint.setPathEffect(cornerPathEffect);
        sacralPath = new Path();
        sacralPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index_no)[1])), getMyNewY(Float.parseFloat(list1.get(index_no)[2])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[1])), getMyNewY(Float.parseFloat(list1.get(index_no)[2])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[3])), getMyNewY(Float.parseFloat(list1.get(index_no)[4])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[5])), getMyNewY(Float.parseFloat(list1.get(index_no)[6])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[7])), getMyNewY(Float.parseFloat(list1.get(index_no)[8])));
        sacralPath.close();


        canvas.drawPath(sacralPath, sacralPaint);
        canvas.drawPath(sacralPath, sacralPaintBorder);
        sacralRect = new RectF();
        sacralPath.computeBounds(sacralRect, true);

    }

    /**
     * Three-point variant from columns 1 to 6; when active it is always drawn in orangeColor.
     */
    public void addSpleen(Canvas canvas, int index_no, int defaultColor) {

        spleenPaint = new Paint();
        spleenPaint.setColor(defaultColor);
        spleenPaint.setAntiAlias(true);
        spleenPaint.setStrokeWidth(10);



        Paint spleenPaintBorder = new Paint();
        spleenPaintBorder.setStyle(Paint.Style.STROKE);
        spleenPaintBorder.setStrokeJoin(Paint.Join.ROUND);
        spleenPaintBorder.setStrokeCap(Paint.Cap.ROUND);
        spleenPaintBorder.setStrokeWidth(16);
        spleenPaintBorder.setColor(defaultColor);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        spleenPaint.setPathEffect(cornerPathEffect);
        spleenPath = new Path();
        spleenPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index_no)[1])), getMyNewY(Float.parseFloat(list1.get(index_no)[2])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[1])), getMyNewY(Float.parseFloat(list1.get(index_no)[2])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[3])), getMyNewY(Float.parseFloat(list1.get(index_no)[4])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[5])), getMyNewY(Float.parseFloat(list1.get(index_no)[6])));
        spleenPath.close();



        canvas.drawPath(spleenPath, spleenPaint);
        canvas.drawPath(spleenPath, spleenPaintBorder);
        spleenRect = new RectF();
        spleenPath.computeBounds(spleenRect, true);
    }

    /**
     * Four-point variant from columns 1 to 8; bounds go to rootRect.
     */
    public void addRoot(Canvas canvas, int index_no, int defaultColor) {

        rootPaint = new Paint();
        rootPaint.setColor(defaultColor);
        rootPaint.setAntiAlias(true);
        rootPaint.setStrokeWidth(10);



        Paint rootPaintBorder = new Paint();
        rootPaintBorder.setStyle(Paint.Style.STROKE);
        rootPaintBorder.setStrokeJoin(Paint.Join.ROUND);
        rootPaintBorder.setStrokeCap(Paint.Cap.ROUND);
        rootPaintBorder.setStrokeWidth(16);
        rootPaintBorder.setColor(defaultColor);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        rootPaint.setPathEffect(cornerPathEffect);
        rootPath = new Path();
        rootPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index_no)[1])), getMyNewY(Float.parseFloat(list1.get(index_no)[2])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[1])), getMyNewY(Float.parseFloat(list1.get(index_no)[2])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[3])), getMyNewY(Float.parseFloat(list1.get(index_no)[4])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[5])), getMyNewY(Float.parseFloat(list1.get(index_no)[6])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index_no)[7])), getMyNewY(Float.parseFloat(list1.get(index_no)[8])));
        rootPath.close();




        canvas.drawPath(rootPath, rootPaint);
        canvas.drawPath(rootPath, rootPaintBorder);
        rootRect = new RectF();
        rootPath.computeBounds(rootRect, true);

    }

    /**
     * Opens HDCentreDetails with the tapped centre's name and the active centre ids from the most
     * recent draw.
     */
    public void showCentreDetails(String centre_name) {
        Bundle bundle = new Bundle();
        // The cast on the following start call requires the view's context to be an Activity; any
        // other context throws ClassCastException.
        Intent intent = new Intent().setClass(getContext(), HDCentreDetails.class);

        bundle.putString("centre_name", centre_name);
        bundle.putStringArrayList("active_centres",sendActiveCentres);
        intent.putExtras(bundle);
        ((Activity) getContext()).startActivity(intent);

    }


    /**
     * Centre ids read from column 0 of list1 rows 1 to 9 on every draw; they must be set before
     * colorActiveCentres or the type methods run.
     */
    String crown,head,throat,self,heart,emotion,sacral,spleen,root;
    /**
     * Redraws one centre over its neutral version in an active colour. The id is matched against
     * the nine ids in the fixed order crown to root; an unmatched id draws nothing. The redraw
     * reads list1 row number activeCentreNumber, so it overlays the right shape only when a row's
     * column-0 id equals its row index.
     */
    public void colorActiveCentres(Canvas canvas,int activeCentreNumber){

        // The "isColored" preference, false when absent, switches six centres between two
        // palettes; self, sacral and spleen use one colour either way.
        boolean isColored = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("isColored",false);
        if (crown.equals(String.valueOf(activeCentreNumber))) {

            addCrown(canvas, activeCentreNumber, isColored ? yellowColor(): navyBlue());

        }
        else if (head.equals(String.valueOf(activeCentreNumber))) {

            addHead(canvas, activeCentreNumber, isColored ? greenColor(): purple());

        }

        else if (throat.equals(String.valueOf(activeCentreNumber))) {

            addThroat(canvas, activeCentreNumber, isColored ? orangeColor(): blue());
        }
        else if (self.equals(String.valueOf(activeCentreNumber))) {

            addSelf(canvas, activeCentreNumber, yellowColor());
        }
        else if (heart.equals(String.valueOf(activeCentreNumber))) {

            addHeart(canvas, activeCentreNumber, isColored? redColor(): greenColor());
        }
        else if (emotion.equals(String.valueOf(activeCentreNumber))) {

            addEmotion(canvas, activeCentreNumber, isColored ? orangeColor(): lightBrown());
        }
        else if (sacral.equals(String.valueOf(activeCentreNumber))) {

            addSacral(canvas, activeCentreNumber, redColor());
        }
        else if (spleen.equals(String.valueOf(activeCentreNumber))) {

            addSpleen(canvas, activeCentreNumber, orangeColor());
        }
        else if (root.equals(String.valueOf(activeCentreNumber))) {

            addRoot(canvas, activeCentreNumber, isColored? orangeColor(): maroon());
        }
    }
    /**
     * Colour helpers return opaque packed ARGB ints from fixed RGB triples.
     */
    public int redColor()
    {
        return (Color.rgb(229, 46, 71));


    }
    public int yellowColor()
    {
        return (Color.rgb(233, 235, 47));


    }
    public int darkYellowColor()
    {
        return (Color.rgb(240, 194, 48));


    }
    public int navyBlue()
    {
        return (Color.rgb( 2,29,79  ));


    }
    public int purple()
    {
        return (Color.rgb(70,43,137));


    }
    public int blue()
    {
        return (Color.rgb(11,96,178));


    }
    public int greenColor()
    {
       return (Color.rgb(22, 154, 98));


    }
    public int darkColor()
    {
        return (Color.rgb(68, 67, 67));
    }
    public int orangeColor()
    {
        return (Color.rgb(156, 93, 13));


    }
    public int lightColor()
    {
        return (Color.rgb(180, 161, 186));


    }
    public int lightBrown()
    {
        return (Color.rgb(197, 138, 111));


    }
    public int maroon()
    {
        return (Color.rgb(147, 62, 144));


    }
    public int lightGreen()
    {
        return (Color.rgb(107, 214, 35));


    }
    /**
     * Neutral colour used for every gate before the solid and striped layers and for all nine
     * centres before active ones are redrawn.
     */
    public int defaultColor()
    {
        return (Color.rgb(188, 171, 194));


    }

    /**
     * tinydb supplies the four gate lists read in onDraw; typeData receives the computed type
     * strings. Constructed during field initialisation, after the superclass constructor has set
     * the context.
     */
    TinyDB tinydb = new TinyDB(getContext());

    TinyDB tinydb_two = new TinyDB(getContext());
    TinyDB typeData = new TinyDB(getContext());
    TinyDB authorityData = new TinyDB(getContext());


    /**
     * Returns the first key, in the map's keySet iteration order, whose value equals the argument,
     * or null when none matches; a key mapped to null makes hm.get(o).equals throw
     * NullPointerException.
     */
    public static Object getKeyFromValue(Map hm, Object value)
    {
        for (Object o : hm.keySet())
        {
            if (hm.get(o).equals(value))
            {
                return o;
            }
        }
        return null;
    }

    // Type of person one

    void person_one_type_calcutaion()
    {
        // The four checks must run in this order: the first fills centre1_p1 and centre2_p1, which
        // the second reads, and the last two read the flags set before them. When isReflector_p1
        // is true, isProjector_p1 is also true, so the chain below always assigns a non-null type.
        // Example: one channel with sacral at its first end and throat at its second gives
        // "Manifestor Generator".
        isManifestor_p1 = isTypeManifestor_p1();
        isManifestingGenerator_p1 = isTypeManifestingGenerator_p1();
        isGenerator_p1 = isGeneratortype_p1();
        isProjector_p1 = isProjectorType_p1();
        String type = null;
        // With no complete channel for person one, the type is "Reflector" and the other flags are
        // not consulted.
        if(isReflector_p1== false)
        {
            type="Reflector";
            Log.e("Reflector","type");

        }

        else if (isManifestor_p1 == true)
        {
            type = "Manifestor";
            Log.e("Manifestor","type");

        }
        else if (isManifestingGenerator_p1 == true)
        {
            type = "Manifestor Generator";
            Log.e("Manifestor Generator","type");

        }
        else if (isGenerator_p1 == true)
        {
            type = "Generator";
            Log.e("Generator","type");

        }
        else if (isProjector_p1 == true)
        {
            type = "Projector";
            Log.e("Projector","type");

        }

        // Saved under "mix_p1" so other screens can read the result; the static type_p1 carries
        // the same value.
        typeData.putString("mix_p1",type);

        type_p1 = type;


        Log.e("mix mate person one ro type  :  ",type);

    }


    void person_two_type_calculation()
    {

        // Same ordered evaluation as person one, using the _p2 lists and flags; "mix_p2" receives
        // the result.
        isManifestor_p2 = isTypeManifestor_p2();
        isManifestingGenerator_p2 = isTypeManifestingGenerator_p2();
        isGenerator_p2 = isGeneratortype_p2();
        isProjector_p2 = isProjectorType_p2();

        String type_p2 = null;
        if(isReflector_p2== false)
        {
            type_p2="Reflector";
            Log.e("Reflector","type");

        }

        else if (isManifestor_p2 == true)
        {
            type_p2 = "Manifestor";
            Log.e("Manifestor","type");

        }
        else if (isManifestingGenerator_p2 == true)
        {
            type_p2 = "Manifestor Generator";
            Log.e("Manifestor Generator","type");

        }
        else if (isGenerator_p2 == true)
        {
            type_p2 = "Generator";
            Log.e("Generator","type");

        }
        else if (isProjector_p2 == true)
        {
            type_p2 = "Projector";
            Log.e("Projector","type");

        }

      typeData.putString("mix_p2",type_p2);


        // The static field is shared by every instance, so the most recently drawn chart decides
        // its value.
        DrawBirthReturnMixChart.type_p2 = type_p2;


        Log.e("mix mate person two ro type  :  ",type_p2);

    }


    /**
     * Static results of the latest type calculation, shared by all instances of this view.
     */
    public static String type_p1;

    public static String type_p2;


    //Project one
    boolean isManifestor_p1=false,isManifestingGenerator_p1=false,isGenerator_p1=false,isProjector_p1=false;
    boolean isManifestor_p2=false,isManifestingGenerator_p2=false,isGenerator_p2=false,isProjector_p2=false;


    ///// Type  of person 1

    boolean isTypeManifestor_p1()
    {
        // Copies the centre lists into the centre1_p1 and centre2_p1 fields, which
        // isTypeManifestingGenerator_p1 also reads, so this method must run first. fromCentres
        // holds the ids at the first end of each complete channel and toCentres those at the
        // second; each condition checks membership in the two lists separately, so one pair can be
        // satisfied by two different channels.
        centre1_p1 = new String[firstCentres_p1.size()];
        centre1_p1 = firstCentres_p1.toArray(centre1_p1);
        centre2_p1 = new String[secondCentres_p1.size()];
        centre2_p1 = secondCentres_p1.toArray(centre2_p1);

        List<String> fromCentres = Arrays.asList(centre1_p1);
        List<String> toCentres = Arrays.asList(centre2_p1);

        // Nothing is tested when any complete channel found for person one touches the sacral
        // centre.
        if (!firstCentres_p1.contains(sacral) && !secondCentres_p1.contains(sacral))
        {
            // Because && binds tighter than ||, this passes when throat is a first-end centre and
            // either emotion or heart is a second-end centre.
            if (fromCentres.contains(throat) && toCentres.contains(emotion)
                    || fromCentres.contains(throat) && toCentres.contains(heart))
            {
                Log.e("cond1", "first");
                return true;
            }
            if (fromCentres.contains(throat) && toCentres.contains(spleen)
                    && fromCentres.contains(spleen) && toCentres.contains(root))
            {
                Log.e("cond2", "secnd");
                return true;
            }
            if (fromCentres.contains(throat) && toCentres.contains(spleen)
                    && fromCentres.contains(spleen) && toCentres.contains(heart))
            {
                Log.e("cond3", "thhrd");
                return true;
            }
            // Read as: throat to heart, or throat to emotion together with emotion to heart.
            if (fromCentres.contains(throat) && toCentres.contains(heart)
                    || fromCentres.contains(throat) && toCentres.contains(emotion)
                    && fromCentres.contains(emotion) && toCentres.contains(heart))
            {
                Log.e("cond4", "4");
                return true;
            }
            if (fromCentres.contains(throat) && toCentres.contains(self)
                    && fromCentres.contains(self) && toCentres.contains(heart))
            {
                Log.e("cond5", "five");
                return true;
            }
            // Read as: throat to self, self to spleen, then spleen to root or to heart.
            if (fromCentres.contains(throat) && toCentres.contains(self)
                    && fromCentres.contains(self) && toCentres.contains(spleen)
                    && (fromCentres.contains(spleen) && toCentres.contains(root)
                    || fromCentres.contains(spleen) && toCentres.contains(heart)))
            {
                Log.e("cond6", "6");
                return true;
            }
        }
        Log.e("cond7", "7");
        return false;
    }

    boolean isTypeManifestingGenerator_p1()
    {
        // Entered only when the complete channels touch both the sacral and the throat centre.
        // centre1_p1 and centre2_p1 must already have been filled by isTypeManifestor_p1.
        if ((firstCentres_p1.contains(sacral) || secondCentres_p1.contains(sacral)) && (firstCentres_p1.contains(throat) || secondCentres_p1.contains(throat)))
        {
            // Reads the arrays filled by isTypeManifestor_p1 during the same calculation.
            List<String> fromCentres = Arrays.asList(centre1_p1);
            List<String> toCentres = Arrays.asList(centre2_p1);

            if (fromCentres.contains(throat) && toCentres.contains(spleen)
                    && fromCentres.contains(spleen) && toCentres.contains(sacral))
            {
                Log.e("cond1", "first");
                return true;
            }
            if (fromCentres.contains(throat) && toCentres.contains(self)
                    && fromCentres.contains(self) && toCentres.contains(sacral))
            {
                Log.e("cond2", "secnd");
                return true;
            }
            // Any channel list with sacral at a first end and throat at a second end passes here,
            // including cases that would also satisfy the longer condition below.
            if (fromCentres.contains(sacral) && toCentres.contains(throat))
            {
                Log.e("cond3", "thhrd");
                return true;
            }
            if (fromCentres.contains(sacral) && toCentres.contains(throat)
                    && fromCentres.contains(sacral) && toCentres.contains(emotion)
                    && fromCentres.contains(emotion) && toCentres.contains(root))
            {
                Log.e("cond4", "4");
                return true;
            }
            // From here the conditions repeat those of isTypeManifestor_p1, now evaluated while
            // sacral is present.
            if (fromCentres.contains(throat) && toCentres.contains(emotion)
                    || fromCentres.contains(throat) && toCentres.contains(heart))
            {
                Log.e("cond5", "5");
                return true;
            }
            if (fromCentres.contains(throat) && toCentres.contains(spleen)
                    && fromCentres.contains(spleen) && toCentres.contains(root))
            {
                Log.e("cond6", "6");
                return true;
            }
            if (fromCentres.contains(throat) && toCentres.contains(spleen)
                    && fromCentres.contains(spleen) && toCentres.contains(heart))
            {
                Log.e("cond7", "7");
                return true;
            }
            if (fromCentres.contains(throat) && toCentres.contains(heart)
                    || fromCentres.contains(throat) && toCentres.contains(emotion)
                    && fromCentres.contains(emotion) && toCentres.contains(heart))
            {
                Log.e("cond8", "8");
                return true;
            }
            if (fromCentres.contains(throat) && toCentres.contains(self)
                    && fromCentres.contains(self) && toCentres.contains(heart))
            {
                Log.e("cond9", "9");
                return true;
            }
            if (fromCentres.contains(throat) && toCentres.contains(self)
                    && fromCentres.contains(self) && toCentres.contains(spleen)
                    && (fromCentres.contains(spleen) && toCentres.contains(root)
                    || fromCentres.contains(spleen) && toCentres.contains(heart)))
            {
                Log.e("cond10", "10");
                return true;
            }
        }
        Log.e("cond11", "11");
        return false;
    }

    boolean isGeneratortype_p1()
    {
        // True when sacral is an end of any complete channel and neither of the two earlier checks
        // passed; both flags must already be set by this call sequence.
        return (firstCentres_p1.contains(sacral) || secondCentres_p1.contains(sacral)) && !isManifestor_p1 && !isManifestingGenerator_p1;
    }

    boolean isProjectorType_p1()
    {
        // True whenever at least one complete channel exists or any earlier type flag is set,
        // which makes it the final catch in the type chain.
        return isReflector_p1 || isManifestor_p1 || isManifestingGenerator_p1 || isGenerator_p1;
    }

    /// Type of person 2
    boolean isTypeManifestor_p2()
    {
        // Same role as isTypeManifestor_p1 for person two: fills centre1_p2 and centre2_p2 for
        // isTypeManifestingGenerator_p2 and applies the same six conditions only when sacral is
        // absent.
        centre1_p2 = new String[firstCentres_p2.size()];
        centre1_p2 = firstCentres_p2.toArray(centre1_p2);
        centre2_p2 = new String[secondCentres_p2.size()];
        centre2_p2 = secondCentres_p2.toArray(centre2_p2);

        List<String> fromCentres = Arrays.asList(centre1_p2);
        List<String> toCentres = Arrays.asList(centre2_p2);

        if (!firstCentres_p2.contains(sacral) && !secondCentres_p2.contains(sacral))
        {
            if (fromCentres.contains(throat) && toCentres.contains(emotion)
                    || fromCentres.contains(throat) && toCentres.contains(heart))
            {
                Log.e("cond1", "first");
                return true;
            }
            if (fromCentres.contains(throat) && toCentres.contains(spleen)
                    && fromCentres.contains(spleen) && toCentres.contains(root))
            {
                Log.e("cond2", "secnd");
                return true;
            }
            if (fromCentres.contains(throat) && toCentres.contains(spleen)
                    && fromCentres.contains(spleen) && toCentres.contains(heart))
            {
                Log.e("cond3", "thhrd");
                return true;
            }
            if (fromCentres.contains(throat) && toCentres.contains(heart)
                    || fromCentres.contains(throat) && toCentres.contains(emotion)
                    && fromCentres.contains(emotion) && toCentres.contains(heart))
            {
                Log.e("cond4", "4");
                return true;
            }
            if (fromCentres.contains(throat) && toCentres.contains(self)
                    && fromCentres.contains(self) && toCentres.contains(heart))
            {
                Log.e("cond5", "five");
                return true;
            }
            if (fromCentres.contains(throat) && toCentres.contains(self)
                    && fromCentres.contains(self) && toCentres.contains(spleen)
                    && (fromCentres.contains(spleen) && toCentres.contains(root)
                    || fromCentres.contains(spleen) && toCentres.contains(heart)))
            {
                Log.e("cond6", "6");
                return true;
            }
        }
        Log.e("cond7", "7");
        return false;
    }

    boolean isTypeManifestingGenerator_p2()
    {
        // Mirrors the person-one version on the _p2 lists; it reads the arrays filled by
        // isTypeManifestor_p2.
        if ((firstCentres_p2.contains(sacral) || secondCentres_p2.contains(sacral)) && (firstCentres_p2.contains(throat) || secondCentres_p2.contains(throat)))
        {
            List<String> fromCentres = Arrays.asList(centre1_p2);
            List<String> toCentres = Arrays.asList(centre2_p2);

            if (fromCentres.contains(throat) && toCentres.contains(spleen)
                    && fromCentres.contains(spleen) && toCentres.contains(sacral))
            {
                Log.e("cond1", "first");
                return true;
            }
            if (fromCentres.contains(throat) && toCentres.contains(self)
                    && fromCentres.contains(self) && toCentres.contains(sacral))
            {
                Log.e("cond2", "secnd");
                return true;
            }
            if (fromCentres.contains(sacral) && toCentres.contains(throat))
            {
                Log.e("cond3", "thhrd");
                return true;
            }
            if (fromCentres.contains(sacral) && toCentres.contains(throat)
                    && fromCentres.contains(sacral) && toCentres.contains(emotion)
                    && fromCentres.contains(emotion) && toCentres.contains(root))
            {
                Log.e("cond4", "4");
                return true;
            }
            if (fromCentres.contains(throat) && toCentres.contains(emotion)
                    || fromCentres.contains(throat) && toCentres.contains(heart))
            {
                Log.e("cond5", "5");
                return true;
            }
            if (fromCentres.contains(throat) && toCentres.contains(spleen)
                    && fromCentres.contains(spleen) && toCentres.contains(root))
            {
                Log.e("cond6", "6");
                return true;
            }
            if (fromCentres.contains(throat) && toCentres.contains(spleen)
                    && fromCentres.contains(spleen) && toCentres.contains(heart))
            {
                Log.e("cond7", "7");
                return true;
            }
            if (fromCentres.contains(throat) && toCentres.contains(heart)
                    || fromCentres.contains(throat) && toCentres.contains(emotion)
                    && fromCentres.contains(emotion) && toCentres.contains(heart))
            {
                Log.e("cond8", "8");
                return true;
            }
            if (fromCentres.contains(throat) && toCentres.contains(self)
                    && fromCentres.contains(self) && toCentres.contains(heart))
            {
                Log.e("cond9", "9");
                return true;
            }
            if (fromCentres.contains(throat) && toCentres.contains(self)
                    && fromCentres.contains(self) && toCentres.contains(spleen)
                    && (fromCentres.contains(spleen) && toCentres.contains(root)
                    || fromCentres.contains(spleen) && toCentres.contains(heart)))
            {
                Log.e("cond10", "10");
                return true;
            }
        }
        Log.e("cond11", "11");
        return false;
    }

    boolean isGeneratortype_p2()
    {
        // Person-two counterpart of isGeneratortype_p1, relying on the _p2 flags set earlier in
        // the same call.
        return (firstCentres_p2.contains(sacral) || secondCentres_p2.contains(sacral)) && !isManifestor_p2 && !isManifestingGenerator_p2;
    }

    boolean isProjectorType_p2()
    {
        // Person-two counterpart of isProjectorType_p1.
        return isReflector_p2 || isManifestor_p2 || isManifestingGenerator_p2 || isGenerator_p2;
    }


    /**
     * Gate numbers of each person's complete channels, appended during every onDraw and never
     * cleared, so they grow on each redraw.
     */
    ArrayList<String> conciousActive_p1 =new ArrayList<>();
    ArrayList<String> unConciousActive_p1 =new ArrayList<>();

    ArrayList<String> conciousActive_p2 =new ArrayList<>();
    ArrayList<String> unConciousActive_p2 =new ArrayList<>();


    /**
     * Centre ids at each end of a person's complete channels, cleared before each per-person
     * search and read by the type methods.
     */
    ArrayList<String> firstCentres_p1 = new ArrayList<String>();
    ArrayList<String> secondCentres_p1 = new ArrayList<String>();

    ArrayList<String> firstCentres_p2 = new ArrayList<String>();
    ArrayList<String> secondCentres_p2 = new ArrayList<String>();


    /**
     * Array copies of the per-person centre lists, written by the manifestor checks and read by
     * the manifesting-generator checks.
     */
    String[] centre1_p1,centre2_p1, centre1_p2,centre2_p2;

}
