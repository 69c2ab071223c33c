/*
 * Draws a two-person chart on a custom View: each gate polygon from the AppConstant tables gets a
 * plain colour or a striped bitmap chosen by which of the two people's conscious and unconscious
 * gate lists hold it, then the nine centres go on top, centres of channels defined by the combined
 * gates are repainted in colour, and gate numbers 1 to 64 come last. Gate lists come from TinyDB,
 * or from AppConstant when all four stored lists are empty. onDraw then types each person from
 * that person's own channels, saving the result to TinyDB and static fields. onTouchEvent uses
 * centre bounds left by onDraw to open HDCentreDetails.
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
 * onDraw fills the centre rectangles, centre id strings, channel lists and per-person flags kept
 * in the fields below, and onTouchEvent and the type methods read them afterwards, so what they
 * see always reflects the latest draw.
 */
public class DrawMixRelationChart extends View {
    /**
     * Static, so every instance of the view shares them; each draw overwrites them with the type
     * names last computed for person one and person two.
     */
    public static String type_p1, type_p2;
    /**
     * Gate strings from columns 0 and 1 of each list3 channel row found by the combined loop in
     * onDraw; they can hold repeats until a touch lands outside every centre and removeDuplicates
     * runs on them.
     */
    ArrayList<String> firstChannelGates = new ArrayList<>();
    ArrayList<String> secondChannelGates = new ArrayList<>();
    Paint crownPaint, headPaint, throatPaint, selfPaint, heartPaint, emotionPaint, sacralPaint, spleenPaint, rootPaint;
    /**
     * paint1 is reused for every gate polygon, and each pass of the gate loop gives it a fresh
     * shader before drawing, so no colour carries over from one gate to the next.
     */
    Paint paint1 = new Paint(), paint3 = new Paint();
    int concious[], unconcious[];
    /**
     * concious_1 and unconcious_1 hold person one's gate numbers parsed in onDraw; concious_2 and
     * unconcious_2 hold person two's. The gate and channel loops index all four by the same
     * position, up to concious_1.length.
     */
    int[] concious_1;
    int[] unconcious_1;
    String active_c1, active_c2;
    /**
     * Centre numbers from columns 2 and 3 of the list3 channel row being handled in the combined
     * loop; each is passed to colorActiveCentres.
     */
    int firstCentre, secondCentre;
    /**
     * listIndex walks positions in the parsed gate arrays and currentGate walks list3 channel rows
     * 1 to 36; as fields they keep their last values after onDraw returns.
     */
    int listIndex, currentGate;
    int j;
    Region region;
    String[] centre1, centre2;
    /**
     * Centre numbers of channels defined by both people's gates together; sendActiveCentres is
     * firstCentres followed by secondCentres and is the list showCentreDetails hands to the next
     * screen.
     */
    ArrayList<String> firstCentres = new ArrayList<>();
    ArrayList<String> secondCentres = new ArrayList<>();
    ArrayList<String> sendActiveCentres = new ArrayList<>();
    /**
     * Field initializers run after the View constructor has stored the context, so getContext()
     * already returns it here. tinydb supplies the stored gate lists and typeData receives the
     * computed types.
     */
    TinyDB tinydb = new TinyDB(getContext()), tinydb_two = new TinyDB(getContext()),
            typeData = new TinyDB(getContext()), authorityData = new TinyDB(getContext());
    /**
     * Centre id strings read from column 0 of list1 rows 1 to 9 during onDraw; colorActiveCentres
     * and the type checks compare centre numbers against them, so they must be read before either
     * runs.
     */
    String crown, emotion, spleen, heart, sacral, self, root, head, throat;
    float width, height;
    /**
     * Corner radius in pixels for the CornerPathEffect applied to each centre's fill paint.
     */
    float radius = 7;
    /**
     * Bounds of each centre's polygon, replaced every time its add method runs; onTouchEvent
     * hit-tests these rectangles, so a touch inside a rectangle but outside the drawn shape still
     * counts as that centre.
     */
    RectF crownRect, headRect, throatRect, selfRect, heartRect, emotionRect, sacralRect, spleenRect, rootRect;
    int[] concious_2, unconcious_2;
    /**
     * Centres of one channel defined by each person alone; after the person loops in onDraw they
     * hold the last channel row found, or 0 when that person defines none.
     */
    int firstCentre_p1, secondCentre_p1, firstCentre_p2, secondCentre_p2;
    /**
     * isReflector_p1 becomes true once person one defines at least one channel; the other flags
     * are filled by person_one_type_calcutaion, and the _p2 flags mirror these for person two.
     */
    boolean isReflector_p1 = false, isManifestor_p1, isManifestingGenerator_p1, isGenerator_p1, isProjector_p1;
    boolean isReflector_p2 = false, isManifestor_p2, isManifestingGenerator_p2, isGenerator_p2, isProjector_p2;
    /**
     * Label text size in pixels from attribute index 0 of MyCustomElement, 100 when the attribute
     * is absent; used for gate numbers unless AppConstant.changeSize is true.
     */
    int labelTextSize;
    /**
     * Per-person results of the person loops in onDraw: the gate pair of each defined channel and
     * the two centres it joins. A channel appears once for every array position left after both
     * its gates are found, so these lists can hold repeats.
     */
    ArrayList<String> conciousActive_p1 = new ArrayList<>();
    ArrayList<String> unConciousActive_p1 = new ArrayList<>();
    ArrayList<String> conciousActive_p2 = new ArrayList<>();
    ArrayList<String> unConciousActive_p2 = new ArrayList<>();
    ArrayList<String> firstCentres_p1 = new ArrayList<>();
    ArrayList<String> secondCentres_p1 = new ArrayList<>();
    ArrayList<String> firstCentres_p2 = new ArrayList<>();
    ArrayList<String> secondCentres_p2 = new ArrayList<>();
    /**
     * Array copies of the per-person centre lists, built by isTypeManifestor_p1 and
     * isTypeManifestor_p2; the manifesting generator checks read them, so the manifestor check
     * must run first for each person.
     */
    String[] centre1_p1, centre2_p1, centre1_p2, centre2_p2;
    /**
     * Outlines of the nine centres, rebuilt by each add method on every call; only their bounds
     * are kept for touch handling.
     */
    Path crownPath, headPath, throatPath, selfPath, heartPath, rootPath, spleenPath, sacralPath, emotionPath;
    String active_c1_p1, active_c2_p1, active_c1_p2, active_c2_p2;
    /**
     * Reference size of the coordinate tables; getMyNewX and getMyNewY scale every table value by
     * the canvas size divided by these numbers.
     */
    float originalWidth = 738, originalHeight = 1423;
    DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
    int imageWidth = 640, imageHeight = 866;
    /**
     * Striped bitmap shaders, a horizontal and a vertical one for each mixed gate type from Type1
     * to Type11; onDraw only swaps these onto paint1, so nothing is decoded while drawing.
     */
    BitmapShader shader, shader_vertical, Stripped_blueGreenNavyblueYellow_horizontal, Stripped_blueGreenYellow_horizontal
            , Stripped_blueGreenNavyblue_horizontal, Stripped_blueNavyblueYellow_horizontal, Stripped_navyBlueBlue_horizontal,
            Stripped_blueYellow_horizontal, Stripped_blueGreen_horizontal, Stripped_greenNavyblueYellow_horizontal, Stripped_navyBlueGreen_horizontal,
            Stripped_navyBlueYellow_horizontal, Stripped_GreenYellow_horizontal,
            Stripped_blueGreenNavyblueYellow_vertical, Stripped_blueGreenYellow_vertical
            , Stripped_blueGreenNavyblue_vertical, Stripped_blueNavyblueYellow_vertical, Stripped_navyBlueBlue_vertical,
            Stripped_blueYellow_vertical, Stripped_blueGreen_vertical, Stripped_greenNavyblueYellow_vertical,
            Stripped_navyBlueGreen_vertical, Stripped_navyBlueYellow_vertical, Stripped_GreenYellow_vertical;
    /**
     * References to the AppConstant coordinate tables, read from row 1 onward: list holds gate
     * polygons, list1 centre shapes with the centre id in column 0, list2 label positions, and
     * list3 channels as gate, gate, centre, centre.
     */
    List<String[]> list;
    List<String[]> list1;
    List<String[]> list2;
    List<String[]> list3;


    /**
     * Reads the label size, then decodes each striped drawable once into a BitmapShader. This is
     * the only constructor, so the view can only be built with an attribute set, as when inflated
     * from XML.
     */
    public DrawMixRelationChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // recycle sits in finally so the TypedArray is handed back even if reading the dimension
        // throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyCustomElement, 0, 0);
        try {
            // getDimension returns pixels, already scaled for the display; the cast drops the
            // fraction, so 42.7 becomes 42.
            labelTextSize = (int) a.getDimension(0, 100);
        } finally {
            a.recycle();
        }
        // str repeats across and clamps down, strip repeats both ways; both are built here
        // alongside the striped set.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.str);
        shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        Bitmap bitmap_vertical = BitmapFactory.decodeResource(this.getResources(), R.drawable.strip);
        shader_vertical = new BitmapShader(bitmap_vertical, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // Each field ends up pointing at the AppConstant list itself, not a copy, so the shared
        // tables must be filled before the first draw and any later change to them shows up on the
        // next draw.
        list = new ArrayList<>();
        list = AppConstant.list;

        list1 = new ArrayList<>();
        list1 = AppConstant.list1;

        list2 = new ArrayList<>();
        list2 = AppConstant.list2;

        list3 = new ArrayList<>();
        list3 = AppConstant.list3;

        //Horizontal shaders
        Bitmap Stripped_blueGreenNavyblueYellow_horizontal_bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.new_4x6_stripped_blue_green_navyblue_yellow_horizontal);
        // Horizontal stripes, one per mixed type, used for mixed gates that are not in the
        // vertical set in onDraw; REPEAT on both axes lets the stripe tile cover a polygon
        // anywhere on the canvas.
        Stripped_blueGreenNavyblueYellow_horizontal = new BitmapShader(Stripped_blueGreenNavyblueYellow_horizontal_bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_blueGreenYellow_horizontal_bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.new_4x6_stripped_blue_green_yellow_horizontal);
        Stripped_blueGreenYellow_horizontal = new BitmapShader(Stripped_blueGreenYellow_horizontal_bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_blueGreenNavyblue_horizontal_bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.new_4x6_stripped_blue_green_navyblue_horizontal);
        Stripped_blueGreenNavyblue_horizontal = new BitmapShader(Stripped_blueGreenNavyblue_horizontal_bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_blueNavyblueYellow_horizontal_bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.new_4x6_stripped_blue_navyblue_yellow_horizontal);
        Stripped_blueNavyblueYellow_horizontal = new BitmapShader(Stripped_blueNavyblueYellow_horizontal_bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_navyBlueBlue_horizontal_bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.new_4x6_stripped_navyblue_blue_horizontal);
        Stripped_navyBlueBlue_horizontal = new BitmapShader(Stripped_navyBlueBlue_horizontal_bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_blueYellow_horizontal_bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.new_4x6_stripped_blue_yellow_horizontal);
        Stripped_blueYellow_horizontal = new BitmapShader(Stripped_blueYellow_horizontal_bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_blueGreen_horizontal_bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.new_4x6_stripped_blue_green_horizontal);
        Stripped_blueGreen_horizontal = new BitmapShader(Stripped_blueGreen_horizontal_bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_greenNavyblueYellow_horizontal_bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.new_4x6_stripped_green_navyblue_yellow_horizontal);
        Stripped_greenNavyblueYellow_horizontal = new BitmapShader(Stripped_greenNavyblueYellow_horizontal_bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_navyBlueGreen_horizontal_bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.new_4x6_stripped_navyblue_green_horizontal);
        Stripped_navyBlueGreen_horizontal = new BitmapShader(Stripped_navyBlueGreen_horizontal_bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_navyBlueYellow_horizontal_bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.new_4x6_stripped_navyblue_yellow_horizontal);
        Stripped_navyBlueYellow_horizontal = new BitmapShader(Stripped_navyBlueYellow_horizontal_bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_GreenYellow_horizontal_bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.new_4x6_stripped_green_yellow_horizontal);
        Stripped_GreenYellow_horizontal = new BitmapShader(Stripped_GreenYellow_horizontal_bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        //Vertical shaders
        Bitmap Stripped_blueGreenNavyblueYellow_vertical_bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.new_4x6_stripped_blue_green_navyblue_yellow_vertical);
        // Vertical counterparts, used for mixed gates listed in arr_vertical2 in onDraw, where
        // they replace the horizontal stripe of the same type.
        Stripped_blueGreenNavyblueYellow_vertical = new BitmapShader(Stripped_blueGreenNavyblueYellow_vertical_bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_blueGreenYellow_vertical_bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.new_4x6_stripped_blue_green_yellow_vertical);
        Stripped_blueGreenYellow_vertical = new BitmapShader(Stripped_blueGreenYellow_vertical_bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_blueGreenNavyblue_vertical_bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.new_4x6_stripped_blue_green_navyblue_vertical);
        Stripped_blueGreenNavyblue_vertical = new BitmapShader(Stripped_blueGreenNavyblue_vertical_bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_blueNavyblueYellow_vertical_bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.new_4x6_stripped_blue_navyblue_yellow_vertical);
        Stripped_blueNavyblueYellow_vertical = new BitmapShader(Stripped_blueNavyblueYellow_vertical_bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_navyBlueBlue_vertical_bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.new_4x6_stripped_navyblue_blue_vertical);
        Stripped_navyBlueBlue_vertical = new BitmapShader(Stripped_navyBlueBlue_vertical_bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_blueYellow_vertical_bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.new_4x6_stripped_blue_yellow_vertical);
        Stripped_blueYellow_vertical = new BitmapShader(Stripped_blueYellow_vertical_bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_blueGreen_vertical_bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.new_4x6_stripped_blue_green_vertical);
        Stripped_blueGreen_vertical = new BitmapShader(Stripped_blueGreen_vertical_bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_greenNavyblueYellow_vertical_bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.new_4x6_stripped_green_navyblue_yellow_vertical);
        Stripped_greenNavyblueYellow_vertical = new BitmapShader(Stripped_greenNavyblueYellow_vertical_bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_navyBlueGreen_vertical_bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.new_4x6_stripped_navyblue_green_vertical);
        Stripped_navyBlueGreen_vertical = new BitmapShader(Stripped_navyBlueGreen_vertical_bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_navyBlueYellow_vertical_bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.new_4x6_stripped_navyblue_yellow_vertical);
        Stripped_navyBlueYellow_vertical = new BitmapShader(Stripped_navyBlueYellow_vertical_bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_GreenYellow_vertical_bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.new_4x6_stripped_green_yellow_vertical);
        Stripped_GreenYellow_vertical = new BitmapShader(Stripped_GreenYellow_vertical_bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


    }

    @Override
    public void onDraw(Canvas canvas) {
        // The canvas size sets the scale used by getMyNewX and getMyNewY for every shape and label
        // drawn below.
        width = canvas.getWidth();
        height = canvas.getHeight();

        // Each stored list holds one person's gate values as strings that may carry a part after a
        // dot; the classification below keeps only the text before the first dot.
        ArrayList<String> first_cons_values = tinydb.getListString("first_person_kaa_concious");
        Log.e(String.valueOf(first_cons_values), "first_cons_values");
        ArrayList<String> first_uncons_values = tinydb.getListString("first_person_kaa_unconcious");
        Log.e(String.valueOf(first_uncons_values), "first_uncons_values");
        ArrayList<String> second_cons_values = tinydb.getListString("second_person_kaa_concious");
        Log.e(String.valueOf(second_cons_values), "second_cons_values");
        ArrayList<String> second_uncosns_values = tinydb.getListString("second_person_kaa_unconcious");
        Log.e(String.valueOf(second_uncosns_values), "second_uncons_values");

        // Falls back only when all four lists are empty, so otherwise each list must have at least
        // one entry for the removal below.
        if (first_cons_values.size() == 0 && first_uncons_values.size() == 0 && second_cons_values.size() == 0 && second_uncosns_values.size() == 0) {
            // copies, so that dropping the last entry below leaves the shared lists intact
            first_cons_values = new ArrayList<>(AppConstant.first_person_kaa_cons_list);
            first_uncons_values = new ArrayList<>(AppConstant.first_person_kaa_uncons_list);
            second_cons_values = new ArrayList<>(AppConstant.second_person_kaa_cons_list);
            second_uncosns_values = new ArrayList<>(AppConstant.second_person_kaa_uncons_list);
        }

        // The last entry of each list is dropped before anything is compared, so [10.2, 34.5, 7.1]
        // becomes [10.2, 34.5].
        first_cons_values.remove(first_cons_values.size() - 1);
        first_uncons_values.remove(first_uncons_values.size() - 1);
        second_cons_values.remove(second_cons_values.size() - 1);
        second_uncosns_values.remove(second_uncosns_values.size() - 1);

        List<String> person_one_first_cons_values = new ArrayList();
        List<String> person_one_first_uncons_values = new ArrayList();
        List<String> person_two_second_cons_values = new ArrayList();
        List<String> person_two_second_uncons_values = new ArrayList();
        List<String> mixed_active_arrays = new ArrayList();
        List<String> getMixed_active_gates_type = new ArrayList();

        // Walks by the length of person one's conscious list and reads the same position from the
        // other three, so each of them must be at least that long. split with limit 2 keeps the
        // text before the first dot, turning 10.2 into 10.
        for (int i = 0; i < first_cons_values.size(); i++) {
            String person_one_cons_gate = first_cons_values.get(i).split("\\.", 2)[0];
            String person_one_uncons_gate = first_uncons_values.get(i).split("\\.", 2)[0];

            String person_two_cons_gate = second_cons_values.get(i).split("\\.", 2)[0];
            String person_two_uncons_gate = second_uncosns_values.get(i).split("\\.", 2)[0];


            person_one_first_cons_values.add(person_one_cons_gate);
            person_one_first_uncons_values.add(person_one_uncons_gate);
            person_two_second_cons_values.add(person_two_cons_gate);
            person_two_second_uncons_values.add(person_two_uncons_gate);
        }

        // First pass: each of person one's conscious gates gets one type by where else it appears,
        // testing the widest match first. Type1 is all three other lists, Type2 both unconscious
        // lists only, Type3 person one unconscious with person two conscious, Type4 both of person
        // two's lists only, Type5 person two conscious only, Type6 person two unconscious only,
        // Type7 person one unconscious only. A gate found in no other list gets no entry and keeps
        // its plain colour.
        for (int g = 0; g < person_one_first_cons_values.size(); g++) {
            String value_one_active_gate = person_one_first_cons_values.get(g);


            if (person_one_first_uncons_values.contains(value_one_active_gate) && person_two_second_cons_values.contains(value_one_active_gate) && person_two_second_uncons_values.contains(value_one_active_gate)) {
                // mixed_active_arrays and getMixed_active_gates_type grow together, so the type of
                // mixed_active_arrays[k] is always getMixed_active_gates_type[k].
                mixed_active_arrays.add(value_one_active_gate);

                getMixed_active_gates_type.add("Type1");
                // List.remove(Object) takes out one occurrence, so a gate each list holds once is
                // paired only once and the later passes cannot classify it again.
                person_one_first_uncons_values.remove(value_one_active_gate);
                person_two_second_uncons_values.remove(value_one_active_gate);
                person_two_second_cons_values.remove(value_one_active_gate);

            } else if (person_one_first_uncons_values.contains(value_one_active_gate) && person_two_second_uncons_values.contains(value_one_active_gate)) {

                mixed_active_arrays.add(value_one_active_gate);

                getMixed_active_gates_type.add("Type2");
                // Only the two lists that matched lose the gate; person two's conscious list is
                // left alone because it did not hold it.
                person_one_first_uncons_values.remove(value_one_active_gate);
                person_two_second_uncons_values.remove(value_one_active_gate);


            } else if (person_one_first_uncons_values.contains(value_one_active_gate) && person_two_second_cons_values.contains(value_one_active_gate)) {

                mixed_active_arrays.add(value_one_active_gate);

                getMixed_active_gates_type.add("Type3");
                // Person two's unconscious list is untouched here, as reaching this branch means
                // it did not hold the gate.
                person_one_first_uncons_values.remove(value_one_active_gate);
                person_two_second_cons_values.remove(value_one_active_gate);


            } else if (person_two_second_uncons_values.contains(value_one_active_gate) && person_two_second_cons_values.contains(value_one_active_gate)) {

                mixed_active_arrays.add(value_one_active_gate);

                getMixed_active_gates_type.add("Type4");

                // Person one's unconscious list did not hold the gate in this branch, so only
                // person two's lists are trimmed.
                person_two_second_uncons_values.remove(value_one_active_gate);
                person_two_second_cons_values.remove(value_one_active_gate);

            } else if (person_two_second_cons_values.contains(value_one_active_gate)) {

                mixed_active_arrays.add(value_one_active_gate);

                getMixed_active_gates_type.add("Type5");
                person_two_second_cons_values.remove(value_one_active_gate);


            } else if (person_two_second_uncons_values.contains(value_one_active_gate)) {

                mixed_active_arrays.add(value_one_active_gate);

                getMixed_active_gates_type.add("Type6");
                person_two_second_uncons_values.remove(value_one_active_gate);


            } else if (person_one_first_uncons_values.contains(value_one_active_gate)) {
                mixed_active_arrays.add(value_one_active_gate);

                getMixed_active_gates_type.add("Type7");
                person_one_first_uncons_values.remove(value_one_active_gate);

            }
        }

        Log.e("new size ", String.valueOf(mixed_active_arrays.size()));


        // Takes each classified gate out of person one's conscious list, one occurrence per mixed
        // entry.
        for (int g = 0; g < mixed_active_arrays.size(); g++) {

            String value_one_active_gate = mixed_active_arrays.get(g);
            if (person_one_first_cons_values.contains(value_one_active_gate)) {

                person_one_first_cons_values.remove(value_one_active_gate);
            }

        }

        Log.e("new mixed array", mixed_active_arrays.toString());
        Log.e("new first con", String.valueOf(person_one_first_cons_values));
        Log.e("new second con", String.valueOf(person_one_first_uncons_values));
        Log.e("new first uncon", String.valueOf(person_two_second_cons_values));
        Log.e("new second uncon", String.valueOf(person_two_second_uncons_values));


        // Second pass: person two's conscious gates left after the first pass are matched against
        // the remaining unconscious lists. Type8 is both unconscious lists, Type9 person one's
        // only, Type10 person two's only.
        for (int t = 0; t < person_two_second_cons_values.size(); t++) {
            String value = person_two_second_cons_values.get(t);
            if (person_one_first_uncons_values.contains(value) && person_two_second_uncons_values.contains(value)) {

                mixed_active_arrays.add(value);

                getMixed_active_gates_type.add("Type8");

                person_one_first_uncons_values.remove(value);
                person_two_second_uncons_values.remove(value);
            } else if (person_one_first_uncons_values.contains(value)) {

                mixed_active_arrays.add(value);

                getMixed_active_gates_type.add("Type9");
                person_one_first_uncons_values.remove(value);

            } else if (person_two_second_uncons_values.contains(value)) {

                mixed_active_arrays.add(value);

                getMixed_active_gates_type.add("Type10");
                person_two_second_uncons_values.remove(value);
            }
        }

        Log.e("new size second ", String.valueOf(mixed_active_arrays.size()));

        // Clears the gates just matched from person two's conscious list; after this the trimmed
        // lists are only logged, and drawing uses the full arrays parsed below.
        for (int i = 0; i < mixed_active_arrays.size(); i++) {
            String value = mixed_active_arrays.get(i);
            if (person_two_second_cons_values.contains(value)) {
                person_two_second_cons_values.remove(value);

            }
        }
        Log.e("new mixed array second", mixed_active_arrays.toString());
        Log.e("new first con second", String.valueOf(person_one_first_cons_values));
        Log.e("new second con second", String.valueOf(person_one_first_uncons_values));
        Log.e("new first uncon secodn", String.valueOf(person_two_second_cons_values));
        Log.e("new second uncon secodn", String.valueOf(person_two_second_uncons_values));


        // Third pass: person one's remaining unconscious gates that person two also holds
        // unconsciously become Type11. Worked through, person one conscious [10, 20] and
        // unconscious [10, 34] with person two conscious [20, 57] and unconscious [10, 34] give 10
        // as Type2 and 20 as Type5 in the first pass, nothing in the second, and 34 as Type11
        // here, so mixed_active_arrays ends as [10, 20, 34] while 57 stays a single-person gate.
        for (int t = 0; t < person_one_first_uncons_values.size(); t++) {
            String value = person_one_first_uncons_values.get(t);
            if (person_two_second_uncons_values.contains(value)) {

                mixed_active_arrays.add(value);

                getMixed_active_gates_type.add("Type11");

                person_two_second_uncons_values.remove(value);

            }
        }

        Log.e("new size third ", String.valueOf(mixed_active_arrays.size()));

        // Removes the Type11 gates and any other mixed gate still present from person one's
        // unconscious list, one occurrence per mixed entry.
        for (int i = 0; i < mixed_active_arrays.size(); i++) {
            String value = mixed_active_arrays.get(i);
            if (person_one_first_uncons_values.contains(value)) {
                person_one_first_uncons_values.remove(value);

            }
        }
        Log.e("new mixed array third", mixed_active_arrays.toString());
        Log.e("new first con third", String.valueOf(person_one_first_cons_values));
        Log.e("new second con sthird", String.valueOf(person_one_first_uncons_values));
        Log.e("new first uncon third", String.valueOf(person_two_second_cons_values));
        Log.e("new second uncon third", String.valueOf(person_two_second_uncons_values));

        //gate numbers of both persons for the chart
        List<String> first_cons_list;
        List<String> first_uncons_list;
        List<String> second_cons_list;
        List<String> second_uncons_list;

        // Reads the four stored lists again for drawing; the same all-empty fallback and
        // last-entry drop apply, but values are parsed as numbers instead of split on the dot.
        ArrayList<String> a = tinydb.getListString("first_person_kaa_concious");
        ArrayList<String> b = tinydb.getListString("first_person_kaa_unconcious");
        ArrayList<String> c = tinydb.getListString("second_person_kaa_concious");
        ArrayList<String> d = tinydb.getListString("second_person_kaa_unconcious");
        if (a.size() == 0 && b.size() == 0 && c.size() == 0 && d.size() == 0) {
            a = new ArrayList<>(AppConstant.first_person_kaa_cons_list);
            b = new ArrayList<>(AppConstant.first_person_kaa_uncons_list);
            c = new ArrayList<>(AppConstant.second_person_kaa_cons_list);
            d = new ArrayList<>(AppConstant.second_person_kaa_uncons_list);
            Log.e("newarrr", String.valueOf(d));

        }
        first_cons_list = a;
        first_uncons_list = b;
        second_cons_list = c;
        second_uncons_list = d;


        // Same rule as above: each list's last entry is not drawn, so each list needs at least one
        // entry here too.
        first_cons_list.remove(first_cons_list.size() - 1);
        first_uncons_list.remove(first_uncons_list.size() - 1);
        second_cons_list.remove(second_cons_list.size() - 1);
        second_uncons_list.remove(second_uncons_list.size() - 1);


        // Double.parseDouble accepts the dotted values and the cast truncates toward zero, so 10.2
        // becomes gate 10, the same number the split gave during classification.
        concious_1 = new int[first_cons_list.size()];
        for (int i = 0; i < concious_1.length; i++) {
            concious_1[i] = (int) Double.parseDouble(first_cons_list.get(i));
        }
        Log.e(Arrays.toString(concious_1), "Done");
        Log.e("device width", width + "");
        Log.e("device height", height + "");

        unconcious_1 = new int[first_uncons_list.size()];
        for (int i = 0; i < unconcious_1.length; i++) {
            unconcious_1[i] = (int) Double.parseDouble(first_uncons_list.get(i));
            // This log reads concious_1 at the unconscious loop's index, so it also needs person
            // one's conscious array to be at least as long as the unconscious one.
            Log.e(String.valueOf(concious_1[i]), "Done");
        }
        Log.e(Arrays.toString(unconcious_1), "Done_two");

        concious_2 = new int[second_cons_list.size()];
        for (int i = 0; i < concious_2.length; i++) {
            concious_2[i] = (int) Double.parseDouble(second_cons_list.get(i));
        }

        Log.e(Arrays.toString(concious_2), "Done_2");
        Log.e("device width", width + "");
        Log.e("device height", height + "");

        unconcious_2 = new int[second_uncons_list.size()];
        for (int i = 0; i < unconcious_2.length; i++) {
            unconcious_2[i] = (int) Double.parseDouble(second_uncons_list.get(i));
            Log.e(String.valueOf(concious_2[i]), "Done_2");
        }
        Log.e(Arrays.toString(unconcious_2), "Done_two_2");


        // Draws gate polygons for list rows 1 to 65 in three steps, each able to replace paint1's
        // shader: the plain single-person colour, a horizontal stripe for a mixed gate, then a
        // vertical stripe if the gate is in arr_vertical2. The last step that applies decides the
        // fill.
        for (int gateNo = 1; gateNo <= 65; gateNo++) {

            paint1.setAntiAlias(true);
            paint1.setStrokeWidth(1);
            Path path = new Path();
            // Same colour at both ends, so the gradient paints the flat default colour; it also
            // clears whatever shader the previous gate left on paint1.
            paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), defaultColor(),
                    defaultColor(), Shader.TileMode.MIRROR));


            // For a gate held by one person, the later test wins: person one conscious, then
            // unconscious, then person two conscious, then unconscious, and a later array position
            // beats an earlier one. Gate 57 held only in person two's conscious array ends in
            // person_two_cons. All four arrays are indexed up to concious_1.length, so the other
            // three must be at least that long.
            for (listIndex = 0; listIndex < concious_1.length; listIndex++) {

                if (gateNo == concious_1[listIndex]) {
                    paint1.setShader(new LinearGradient(0, 0, 0, this.getHeight(),
                            getResources().getColor(R.color.person_one_cons),
                            getResources().getColor(R.color.person_one_cons), Shader.TileMode.MIRROR));

                    Log.e(String.valueOf(concious_1[listIndex]), "Color Loop of con");

                }

                if (gateNo == unconcious_1[listIndex]) {

                    paint1.setShader(new LinearGradient(0, 0, 0, this.getHeight(),
                            getResources().getColor(R.color.person_one_uncons),
                            getResources().getColor(R.color.person_one_uncons), Shader.TileMode.MIRROR));

                    Log.e(String.valueOf(unconcious_1[listIndex]), "Color Loop of uncon");


                }


                if (gateNo == concious_2[listIndex]) {

                    paint1.setShader(new LinearGradient(0, 0, 0, this.getHeight(),
                            getResources().getColor(R.color.person_two_cons),
                            getResources().getColor(R.color.person_two_cons), Shader.TileMode.MIRROR));

                    Log.e(String.valueOf(concious_2[listIndex]), "Color Loop of con");


                }

                if (gateNo == unconcious_2[listIndex]) {

                    paint1.setShader(new LinearGradient(0, 0, 0, this.getHeight(),
                            getResources().getColor(R.color.person_two_uncons),
                            getResources().getColor(R.color.person_two_uncons), Shader.TileMode.MIRROR));

                    Log.e(String.valueOf(unconcious_2[listIndex]), "Color Loop of uncon");

                }
            }


            // Mixed gates replace the plain colour with the horizontal stripe for their type. The
            // type is looked up through indexOf, which finds the first occurrence, so a gate
            // listed twice always uses its first type. Integer.parseInt needs the split gate
            // strings to be plain integers.
            for (int w = 0; w < mixed_active_arrays.size(); w++) {

                String gate = mixed_active_arrays.get(w);

                if (gateNo == Integer.parseInt(gate)) {

                    String value = getMixed_active_gates_type.get(mixed_active_arrays.indexOf(gate));
                    Log.e("new type", value);

                    switch (value) {
                        // Type1: the gate is in all four lists.
                        case "Type1": {
                            //coloring Horizontally
                            Log.e("TypeH1", gateNo + "");
                            paint1.setShader(Stripped_blueGreenNavyblueYellow_horizontal);
                            break;
                        }
                        // Type2: person one conscious and both unconscious lists.
                        case "Type2": {
                            //coloring Horizontally
                            Log.e("TypeH2", gateNo + "");
                            paint1.setShader(Stripped_blueGreenYellow_horizontal);
                            break;
                        }

                        // Type3: person one conscious and unconscious with person two conscious.
                        case "Type3": {
                            //coloring Horizontally
                            Log.e("TypeH3", gateNo + "");
                            paint1.setShader(Stripped_blueGreenNavyblue_horizontal);
                            break;
                        }

                        // Type4: person one conscious with both of person two's lists.
                        case "Type4": {
                            //coloring Horizontally
                            Log.e("TypeH4", gateNo + "");
                            paint1.setShader(Stripped_blueNavyblueYellow_horizontal);
                            break;
                        }

                        // Type5: person one conscious with person two conscious only.
                        case "Type5": {
                            //coloring Horizontally
                            Log.e("TypeH5", gateNo + "");
                            paint1.setShader(Stripped_navyBlueBlue_horizontal);
                            break;
                        }

                        // Type6: person one conscious with person two unconscious only.
                        case "Type6": {
                            //coloring Horizontally
                            Log.e("TypeH6", gateNo + "");
                            paint1.setShader(Stripped_blueYellow_horizontal);
                            break;
                        }
                        // Type7: person one conscious and unconscious, with neither of person
                        // two's lists.
                        case "Type7": {
                            //coloring Horizontally
                            Log.e("TypeH7", gateNo + "");
                            paint1.setShader(Stripped_blueGreen_horizontal);
                            break;
                        }

                        // Type8: person two conscious and both unconscious lists, found in the
                        // second pass.
                        case "Type8": {
                            //coloring Horizontally
                            Log.e("TypeH8", gateNo + "");
                            paint1.setShader(Stripped_greenNavyblueYellow_horizontal);
                            break;
                        }

                        // Type9: person two conscious with person one unconscious.
                        case "Type9": {
                            //coloring Horizontally
                            Log.e("TypeH9", gateNo + "");
                            paint1.setShader(Stripped_navyBlueGreen_horizontal);
                            break;
                        }
                        // Type10: person two conscious and unconscious.
                        case "Type10": {
                            //coloring Horizontally
                            Log.e("TypeH10", gateNo + "");
                            paint1.setShader(Stripped_navyBlueYellow_horizontal);
                            break;
                        }
                        // Type11: both unconscious lists, found in the third pass.
                        case "Type11": {
                            //coloring Horizontally
                            Log.e("TypeH11", gateNo + "");
                            paint1.setShader(Stripped_GreenYellow_horizontal);
                            break;
                        }

                    }
                }

            }

            //vertically colored gates
            List<String> verticallyStripped = new ArrayList<String>();
            // Gates drawn with vertical instead of horizontal stripes. The copy loop below has a
            // fixed bound of 30 matching these 30 entries, so adding a gate here also needs that
            // bound raised.
            int[] arr_vertical2 = new int[]{64, 61, 63, 47, 24, 4, 17, 43, 11, 62,
                    23, 56, 31, 8, 33, 7, 1, 13, 15, 2, 46, 5, 14, 29, 42, 3, 9, 52, 53, 60};

            for (int i = 0; i < 30; i++) {
                verticallyStripped.add(String.valueOf(arr_vertical2[i]));
            }

            // Both lists hold gate numbers as decimal strings, so the gate is compared as
            // String.valueOf(gateNo); a gate that is in this set but not mixed keeps whatever
            // shader it already has.
            if (verticallyStripped.contains(String.valueOf(gateNo)) && mixed_active_arrays.contains(String.valueOf(gateNo))) {

                // Same first-occurrence lookup as the horizontal step, so a vertical gate gets the
                // vertical shader of the same type it had horizontally.
                String value = getMixed_active_gates_type.get(mixed_active_arrays.indexOf(String.valueOf(gateNo)));

                switch (value) {
                    case "Type1": {
                        //coloring vertically
                        Log.e("TypeV1", gateNo + "");
                        paint1.setShader(Stripped_blueGreenNavyblueYellow_vertical);
                        break;
                    }
                    case "Type2": {
                        //coloring vertically
                        Log.e("TypeV2", gateNo + "");
                        paint1.setShader(Stripped_blueGreenYellow_vertical);
                        break;
                    }

                    case "Type3": {
                        //coloring vertically
                        Log.e("TypeV3", gateNo + "");
                        paint1.setShader(Stripped_blueGreenNavyblue_vertical);
                        break;
                    }

                    case "Type4": {
                        //coloring vertically
                        Log.e("TypeV4", gateNo + "");
                        paint1.setShader(Stripped_blueNavyblueYellow_vertical);
                        break;
                    }

                    case "Type5": {
                        //coloring vertically
                        Log.e("TypeV5", gateNo + "");
                        paint1.setShader(Stripped_navyBlueBlue_vertical);
                        break;
                    }

                    case "Type6": {
                        //coloring vertically
                        Log.e("TypeV6", gateNo + "");
                        paint1.setShader(Stripped_blueYellow_vertical);
                        break;
                    }
                    case "Type7": {
                        //coloring vertically
                        Log.e("TypeV7", gateNo + "");
                        paint1.setShader(Stripped_blueGreen_vertical);
                        break;
                    }

                    case "Type8": {
                        //coloring vertically
                        Log.e("TypeV8", gateNo + "");
                        paint1.setShader(Stripped_greenNavyblueYellow_vertical);
                        break;
                    }

                    case "Type9": {
                        //coloring vertically
                        Log.e("TypeV9", gateNo + "");
                        paint1.setShader(Stripped_navyBlueGreen_vertical);
                        break;
                    }
                    case "Type10": {
                        //coloring vertically
                        Log.e("TypeV10", gateNo + "");
                        paint1.setShader(Stripped_navyBlueYellow_vertical);
                        break;
                    }
                    case "Type11": {
                        //coloring vertically
                        Log.e("TypeV11", gateNo + "");
                        paint1.setShader(Stripped_GreenYellow_vertical);
                        break;
                    }

                }


            }

            // Columns 1 to 8 of the gate's row are four x, y points in the 738 by 1423 reference
            // space; columns 9 and 10 add a fifth point. Both must be empty for a four-sided gate
            // or both numbers for a five-sided one, since parseFloat is applied to them otherwise.
            // list needs a row for every gateNo up to 65.
            String zero = list.get(gateNo)[9];
            String one = list.get(gateNo)[10];
            if (zero.isEmpty() && one.isEmpty() ) {
                path.moveTo(getMyNewX(Float.parseFloat(list.get(gateNo)[1])), getMyNewY(Float.parseFloat(list.get(gateNo)[2])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(gateNo)[1])), getMyNewY(Float.parseFloat(list.get(gateNo)[2])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(gateNo)[3])), getMyNewY(Float.parseFloat(list.get(gateNo)[4])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(gateNo)[5])), getMyNewY(Float.parseFloat(list.get(gateNo)[6])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(gateNo)[7])), getMyNewY(Float.parseFloat(list.get(gateNo)[8])));
                path.close();
                canvas.drawPath(path, paint1);

            } else {

                // Five-point gate: the same four points as above plus the point from columns 9 and
                // 10 before the path is closed.
                path.moveTo(getMyNewX(Float.parseFloat(list.get(gateNo)[1])), getMyNewY(Float.parseFloat(list.get(gateNo)[2])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(gateNo)[1])), getMyNewY(Float.parseFloat(list.get(gateNo)[2])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(gateNo)[3])), getMyNewY(Float.parseFloat(list.get(gateNo)[4])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(gateNo)[5])), getMyNewY(Float.parseFloat(list.get(gateNo)[6])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(gateNo)[7])), getMyNewY(Float.parseFloat(list.get(gateNo)[8])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(gateNo)[9])), getMyNewY(Float.parseFloat(list.get(gateNo)[10])));
                path.close();
                canvas.drawPath(path, paint1);
            }
        }

        // Centres are drawn after the gates so they sit on top. Each starts in the default colour,
        // colorActiveCentres later paints defined ones over it, and the add calls also reset the
        // bounds that onTouchEvent hit-tests.
        addCrown(canvas, 1, defaultColor());

        addHead(canvas, 2, defaultColor());

        addThroat(canvas,3, defaultColor());

        addSelf(canvas,4, defaultColor());

        addHeart(canvas,5, defaultColor());

        addEmotion(canvas,6, defaultColor());

        addSacral(canvas,7, defaultColor());

        addSpleen(canvas,8, defaultColor());

        addRoot(canvas,9, defaultColor());
        // Column 0 of each centre row is its id string; on the first draw they are read here,
        // before colorActiveCentres and the type checks compare against them.
        crown = list1.get(1)[0];
        head = list1.get(2)[0];
        throat = list1.get(3)[0];
        self = list1.get(4)[0];
        heart = list1.get(5)[0];
        emotion = list1.get(6)[0];
        sacral = list1.get(7)[0];
        spleen = list1.get(8)[0];
        root = list1.get(9)[0];

        //channels defined by the gates of both persons
        firstChannelGates.clear();
        secondChannelGates.clear();
        firstCentres.clear();
        secondCentres.clear();
        sendActiveCentres.clear();
        // Combined channels: a list3 row counts when each of its gates appears in any of the four
        // arrays, so one gate can come from person one and the other from person two. isFirst and
        // isSecond stay set once found and the test sits inside the position loop, so after both
        // gates turn up the channel is added and repainted again for each remaining position.
        for (currentGate = 1; currentGate <= 36; currentGate++) {
            paint3.setColor(Color.YELLOW);


            // Columns 0 and 1 are the channel's gates as strings, compared with String.valueOf of
            // the parsed gate numbers.
            String first_gate = list3.get(currentGate)[0];
            String second_gate = list3.get(currentGate)[1];
            boolean isFirst = false, isSecond = false;

            for (listIndex = 0; listIndex < concious_1.length; listIndex++) {
                String cons_value = String.valueOf(concious_1[listIndex]);
                String uncons_value = String.valueOf(unconcious_1[listIndex]);

                String cons_value_person_two = String.valueOf(concious_2[listIndex]);
                String uncons_value_person_two = String.valueOf(unconcious_2[listIndex]);

                if (first_gate.equals(cons_value) || first_gate.equals(uncons_value) || first_gate.equals(cons_value_person_two) || first_gate.equals(uncons_value_person_two)) {

                    isFirst = true;

                }
                if (second_gate.equals(cons_value) || second_gate.equals(uncons_value) || second_gate.equals(cons_value_person_two) || second_gate.equals(uncons_value_person_two)) {

                    isSecond = true;

                }

                // firstChannelGates, secondChannelGates, firstCentres, secondCentres and sendActiveCentres are fields
                // cleared before this loop. firstCentres and secondCentres go through AppConstant.removeDuplicates
                // each time, and sendActiveCentres is refilled with both of them on every pass.
                if (isFirst == true && isSecond == true) {
                    active_c1 = list3.get(currentGate)[2];
                    active_c2 = list3.get(currentGate)[3];
                    firstChannelGates.add((list3.get(currentGate)[0]));
                    secondChannelGates.add((list3.get(currentGate)[1]));

                    firstCentres.add(active_c1);
                    secondCentres.add(active_c2);

                    AppConstant.removeDuplicates(firstCentres);
                    AppConstant.removeDuplicates(secondCentres);

                    Log.e("active centre one", firstCentres.toString());
                    Log.e("active centre two", secondCentres.toString());

                    sendActiveCentres.clear();
                    sendActiveCentres.addAll(firstCentres);
                    sendActiveCentres.addAll(secondCentres);


                    // Integer.parseInt needs list3's centre columns to be plain integers; these
                    // same numbers are matched against the centre ids read from list1.
                    firstCentre = Integer.parseInt(list3.get(currentGate)[2]);
                    secondCentre = Integer.parseInt(list3.get(currentGate)[3]);


                    // Each centre is painted over its default shape; a centre joined by several
                    // channels is repainted each time in the same colour, and its bounds are
                    // rebuilt from the same row.
                    colorActiveCentres(canvas, firstCentre);
                    colorActiveCentres(canvas, secondCentre);
                }

            }
        }

        //channels defined for person one
        isReflector_p1 = false;
        conciousActive_p1.clear();
        unConciousActive_p1.clear();
        firstCentres_p1.clear();
        secondCentres_p1.clear();
        firstCentre_p1 = 0;
        secondCentre_p1 = 0;
        // Same channel test as the combined loop but over person one's own two arrays; nothing is
        // drawn here, and the results feed person_one_type_calcutaion. Repeats added after a
        // channel is found leave the contains checks in the type methods unchanged.
        for (currentGate = 1; currentGate <= 36; currentGate++) {
            String first_gate = list3.get(currentGate)[0];
            String second_gate = list3.get(currentGate)[1];
            boolean isFirst = false, isSecond = false;

            for (listIndex = 0; listIndex < concious_1.length; listIndex++) {
                String first_value = String.valueOf(concious_1[listIndex]);
                String second_value = String.valueOf(unconcious_1[listIndex]);

                if (first_gate.equals(first_value) || first_gate.equals(second_value)) {

                    isFirst = true;

                }
                if (second_gate.equals(first_value) || second_gate.equals(second_value)) {

                    isSecond = true;

                }

                if (isFirst == true && isSecond == true) {
                    // Set as soon as person one defines any channel. It is set back to false
                    // before this loop on every draw. The type calculation treats false as
                    // Reflector.
                    isReflector_p1 = true;

                    active_c1_p1 = list3.get(currentGate)[2];
                    active_c2_p1 = list3.get(currentGate)[3];
                    conciousActive_p1.add((list3.get(currentGate)[0]));
                    unConciousActive_p1.add((list3.get(currentGate)[1]));

                    firstCentres_p1.add(active_c1_p1);
                    secondCentres_p1.add(active_c2_p1);

                    // firstCentre_p1 and secondCentre_p1 end up holding the centres of the highest-numbered channel
                    // that person one defines. They are reset to 0 before this loop. The type
                    // checks read firstCentres_p1 and secondCentres_p1, which hold every defined channel's centres.
                    firstCentre_p1 = Integer.parseInt(list3.get(currentGate)[2]);
                    secondCentre_p1 = Integer.parseInt(list3.get(currentGate)[3]);
                }
            }
        }

        //channels defined for person two
        isReflector_p2 = false;
        conciousActive_p2.clear();
        unConciousActive_p2.clear();
        firstCentres_p2.clear();
        secondCentres_p2.clear();
        firstCentre_p2 = 0;
        secondCentre_p2 = 0;
        // Mirror of person one's loop, reading concious_2 and unconcious_2 and feeding
        // person_two_type_calculation.
        for (currentGate = 1; currentGate <= 36; currentGate++) {
            String first_gate = list3.get(currentGate)[0];
            String second_gate = list3.get(currentGate)[1];
            boolean isFirst = false, isSecond = false;

            for (listIndex = 0; listIndex < concious_2.length; listIndex++) {
                String first_value = String.valueOf(concious_2[listIndex]);
                String second_value = String.valueOf(unconcious_2[listIndex]);

                if (first_gate.equals(first_value) || first_gate.equals(second_value)) {

                    isFirst = true;

                }
                if (second_gate.equals(first_value) || second_gate.equals(second_value)) {

                    isSecond = true;

                }

                if (isFirst == true && isSecond == true) {
                    // As for person one, this is true once person two defines any channel and is
                    // reset before this loop on every draw.
                    isReflector_p2 = true;

                    active_c1_p2 = list3.get(currentGate)[2];
                    active_c2_p2 = list3.get(currentGate)[3];
                    conciousActive_p2.add((list3.get(currentGate)[0]));
                    unConciousActive_p2.add((list3.get(currentGate)[1]));

                    firstCentres_p2.add(active_c1_p2);
                    secondCentres_p2.add(active_c2_p2);

                    firstCentre_p2 = Integer.parseInt(list3.get(currentGate)[2]);
                    secondCentre_p2 = Integer.parseInt(list3.get(currentGate)[3]);
                }
            }
        }


        // Draws numbers 1 to 64 at list2 positions after every shape so they stay visible; list2
        // needs a row for each number, with x in column 1 and y in column 2.
        for (int i = 1; i <= 64; i++) {

            Paint paintText = new Paint();
            paintText.setColor(Color.BLACK);

            // AppConstant.changeSize switches to the _4ssp dimension resource; otherwise the size
            // read from the XML attribute in the constructor is used.
            if (AppConstant.changeSize) {
                float dimenYourDimen = getContext().getResources().getDimension(R.dimen._4ssp);
                paintText.setTextSize(dimenYourDimen);
            } else {
                paintText.setTextSize(labelTextSize);
            }
            paintText.setFakeBoldText(true);
            paintText.setTextAlign(Paint.Align.CENTER);
            // With Align.CENTER the x coordinate is the horizontal centre of the text and y is its
            // baseline.
            canvas.drawText(String.valueOf(i), getMyNewX(Float.parseFloat(list2.get(i)[1])), getMyNewY(Float.parseFloat(list2.get(i)[2])), paintText);

        }
        // Runs last, after the person loops above have filled the channel lists and flags these
        // methods read.
        person_one_type_calcutaion();
        person_two_type_calculation();

    }

    /**
     * Scales a reference x by canvas width over 738: on a 369 pixel wide canvas, 100 becomes 369 /
     * 738 * 100 = 50.
     */
    float getMyNewX(float value) {
        return (width / originalWidth) * value;
    }

    /**
     * Scales a reference y by canvas height over 1423: on a 2846 pixel tall canvas, 100 becomes
     * 200. x and y scale separately, so the chart stretches to the canvas shape.
     */
    float getMyNewY(float value) {
        return (height / originalHeight) * value;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Opens centre details only on ACTION_DOWN and only while neither AppConstant list flag is
        // set. Returns true in every case, so the view keeps receiving the rest of each gesture.
        super.onTouchEvent(event);

        if (!AppConstant.showingConcoiusList) {
            if (!AppConstant.showingUnConciousList) {

                if (event.getAction() == MotionEvent.ACTION_UP) {

                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    Point p = new Point();
                    p.x = (int) event.getX();
                    p.y = (int) event.getY();

                    // Rectangles are tested in a fixed order, so where bounds overlap the centre
                    // listed first wins. They are set by the add methods during onDraw and are
                    // null until the first draw has run.
                    if (crownRect.contains((int) event.getX(), (int) event.getY()))
                        showCentreDetails("Crown");
                    else if (headRect.contains((int) event.getX(), (int) event.getY()))
                        showCentreDetails("Head");
                    else if (throatRect.contains((int) event.getX(), (int) event.getY()))
                        showCentreDetails("Throat");
                    else if (selfRect.contains((int) event.getX(), (int) event.getY()))
                        showCentreDetails("Self");
                    else if (heartRect.contains((int) event.getX(), (int) event.getY()))
                        showCentreDetails("Heart");
                    else if (emotionRect.contains((int) event.getX(), (int) event.getY()))
                        showCentreDetails("Emotion");
                    else if (sacralRect.contains((int) event.getX(), (int) event.getY()))
                        showCentreDetails("Sacral");
                    else if (spleenRect.contains((int) event.getX(), (int) event.getY()))
                        showCentreDetails("Spleen");
                    else if (rootRect.contains((int) event.getX(), (int) event.getY()))
                        showCentreDetails("Root");

                    else {
                        // A touch outside every centre collapses repeats in the combined channel
                        // gate lists and logs them.
                        Log.d("check clicked", "Touched OUT ");
                        AppConstant.removeDuplicates(firstChannelGates);
                        AppConstant.removeDuplicates(secondChannelGates);
                        Log.e("active con", firstChannelGates.toString());
                        Log.e("active uncon", secondChannelGates.toString());
                    }


                    return true;

                }
            }
        }
        return true;
    }

    /**
     * Draws a centre as a three-point shape from list1 row gate_no, which is a centre number: a
     * filled pass with rounded corners, then a 16 pixel stroke in the same colour with round joins
     * that widens the shape by about 8 pixels on each side.
     */
    public void addCrown(Canvas canvas, int gate_no, int color) {

        //crown
        crownPaint = new Paint();
        crownPaint.setColor(color);
        crownPaint.setAntiAlias(true);
        crownPaint.setStrokeWidth(10);
        Paint polygonPaint_crown = new Paint();
        // STROKE traces only the outline; round join and cap give it rounded corners without a
        // path effect.
        polygonPaint_crown.setStyle(Paint.Style.STROKE);
        polygonPaint_crown.setStrokeJoin(Paint.Join.ROUND);
        polygonPaint_crown.setStrokeCap(Paint.Cap.ROUND);
        polygonPaint_crown.setStrokeWidth(16);
        polygonPaint_crown.setColor(color);

        crownPath = new Path();

        // Rounds each corner of the filled shape with the 7 pixel radius; only the fill paint gets
        // this effect.
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);

        crownPaint.setPathEffect(cornerPathEffect);

        crownPath.moveTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[1])), getMyNewY(Float.parseFloat(list1.get(gate_no)[2])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[1])), getMyNewY(Float.parseFloat(list1.get(gate_no)[2])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[3])), getMyNewY(Float.parseFloat(list1.get(gate_no)[4])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[5])), getMyNewY(Float.parseFloat(list1.get(gate_no)[6])));

        crownPath.close();

        // Fill first, then the outline over it in the same colour, so the visible shape is the
        // filled area plus the thick rounded edge.
        canvas.drawPath(crownPath, crownPaint);
        canvas.drawPath(crownPath, polygonPaint_crown);

        crownRect = new RectF();
        // Stores the path's bounds for onTouchEvent; they enclose the point list, not the wider
        // stroke.
        crownPath.computeBounds(crownRect, true); // bounds is your RectF

    }

    /**
     * Draws the head centre like addCrown: a three-point shape from list1 row gate_no, filled with
     * rounded corners and then outlined with a 16 pixel round-jointed stroke in the same colour.
     */
    public void addHead(Canvas canvas, int gate_no, int color) {
        //head
        headPaint = new Paint();
        headPaint.setColor(color);
        headPaint.setAntiAlias(true);
        headPaint.setStrokeWidth(10);
        Paint polygonPaint_head = new Paint();
        polygonPaint_head.setStyle(Paint.Style.STROKE);
        polygonPaint_head.setStrokeJoin(Paint.Join.ROUND);
        polygonPaint_head.setStrokeCap(Paint.Cap.ROUND);
        polygonPaint_head.setStrokeWidth(16);
        polygonPaint_head.setColor(color);


        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);

        headPaint.setPathEffect(cornerPathEffect);

        headPath = new Path();
        headPath.moveTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[1])), getMyNewY(Float.parseFloat(list1.get(gate_no)[2])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[1])), getMyNewY(Float.parseFloat(list1.get(gate_no)[2])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[3])), getMyNewY(Float.parseFloat(list1.get(gate_no)[4])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[5])), getMyNewY(Float.parseFloat(list1.get(gate_no)[6])));

        headPath.close();

        canvas.drawPath(headPath, headPaint);
        canvas.drawPath(headPath, polygonPaint_head);

        headRect = new RectF();
        // Stores the bounds for onTouchEvent's head test.
        headPath.computeBounds(headRect, true); // bounds is your RectF

    }

    /**
     * Draws the throat as a four-point shape from list1 row gate_no, columns 1 to 8, with the same
     * fill-then-stroke steps as addCrown.
     */
    public void addThroat(Canvas canvas,int gate_no, int color) {
        //throat
        throatPaint = new Paint();
        throatPaint.setColor(color);
        throatPaint.setAntiAlias(true);
        throatPaint.setStrokeWidth(10);
        Paint polygonPaint_throat = new Paint();
        polygonPaint_throat.setStyle(Paint.Style.STROKE);
        polygonPaint_throat.setStrokeJoin(Paint.Join.ROUND);
        polygonPaint_throat.setStrokeCap(Paint.Cap.ROUND);
        polygonPaint_throat.setStrokeWidth(16);
        polygonPaint_throat.setColor(color);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);

        throatPaint.setPathEffect(cornerPathEffect);

        throatPath = new Path();

        throatPath.moveTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[1])), getMyNewY(Float.parseFloat(list1.get(gate_no)[2])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[1])), getMyNewY(Float.parseFloat(list1.get(gate_no)[2])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[3])), getMyNewY(Float.parseFloat(list1.get(gate_no)[4])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[5])), getMyNewY(Float.parseFloat(list1.get(gate_no)[6])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[7])), getMyNewY(Float.parseFloat(list1.get(gate_no)[8])));
        throatPath.close();

        canvas.drawPath(throatPath, throatPaint);
        canvas.drawPath(throatPath, polygonPaint_throat);

        throatRect = new RectF();
        // Stores the bounds for onTouchEvent's throat test.
        throatPath.computeBounds(throatRect, true); // bounds is your RectF



    }

    /**
     * Draws the self centre as a four-point shape from columns 1 to 8 of list1 row gate_no, filled
     * then stroked in selfColor.
     */
    public void addSelf(Canvas canvas,int gate_no, int selfColor) {
        //self
        selfPaint = new Paint();
        selfPaint.setColor(selfColor);
        selfPaint.setAntiAlias(true);
        selfPaint.setStrokeWidth(10);
        Paint polygonPaint_self = new Paint();
        polygonPaint_self.setStyle(Paint.Style.STROKE);
        polygonPaint_self.setStrokeJoin(Paint.Join.ROUND);
        polygonPaint_self.setStrokeCap(Paint.Cap.ROUND);
        polygonPaint_self.setStrokeWidth(16);
        polygonPaint_self.setColor(selfColor);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);

        selfPaint.setPathEffect(cornerPathEffect);

        selfPath = new Path();
        selfPath.moveTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[1])), getMyNewY(Float.parseFloat(list1.get(gate_no)[2])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[1])), getMyNewY(Float.parseFloat(list1.get(gate_no)[2])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[3])), getMyNewY(Float.parseFloat(list1.get(gate_no)[4])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[5])), getMyNewY(Float.parseFloat(list1.get(gate_no)[6])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[7])), getMyNewY(Float.parseFloat(list1.get(gate_no)[8])));
        selfPath.close();

        canvas.drawPath(selfPath, selfPaint);
        canvas.drawPath(selfPath, polygonPaint_self);

        selfRect = new RectF();
        // Stores the bounds for onTouchEvent's self test.
        selfPath.computeBounds(selfRect, true); // bounds is your RectF

    }

    /**
     * Draws the heart as a three-point shape from list1 row gate_no, filled with rounded corners
     * then outlined in heartColor.
     */
    public void addHeart(Canvas canvas, int gate_no, int heartColor) {
        //heart
        heartPaint = new Paint();
        heartPaint.setColor(heartColor);
        heartPaint.setAntiAlias(true);
        heartPaint.setStrokeWidth(10);
        Paint polygonPaint_heart = new Paint();
        polygonPaint_heart.setStyle(Paint.Style.STROKE);
        polygonPaint_heart.setStrokeJoin(Paint.Join.ROUND);
        polygonPaint_heart.setStrokeCap(Paint.Cap.ROUND);
        polygonPaint_heart.setStrokeWidth(16);
        polygonPaint_heart.setColor(heartColor);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);

        heartPaint.setPathEffect(cornerPathEffect);

        heartPath = new Path();

        heartPath.moveTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[1])), getMyNewY(Float.parseFloat(list1.get(gate_no)[2])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[1])), getMyNewY(Float.parseFloat(list1.get(gate_no)[2])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[3])), getMyNewY(Float.parseFloat(list1.get(gate_no)[4])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[5])), getMyNewY(Float.parseFloat(list1.get(gate_no)[6])));
        heartPath.close();

        canvas.drawPath(heartPath, heartPaint);
        canvas.drawPath(heartPath, polygonPaint_heart);

        heartRect = new RectF();
        // Stores the bounds for onTouchEvent's heart test.
        heartPath.computeBounds(heartRect, true); // bounds is your RectF
    }

    /**
     * Draws the emotion centre as a three-point shape from list1 row gate_no, filled then stroked
     * in emotionColor.
     */
    public void addEmotion(Canvas canvas, int gate_no, int emotionColor) {
        //emotion
        emotionPaint = new Paint();
        emotionPaint.setColor(emotionColor);
        emotionPaint.setAntiAlias(true);
        emotionPaint.setStrokeWidth(10);
        Paint polygonPaint_emotion = new Paint();
        polygonPaint_emotion.setStyle(Paint.Style.STROKE);
        polygonPaint_emotion.setStrokeJoin(Paint.Join.ROUND);
        polygonPaint_emotion.setStrokeCap(Paint.Cap.ROUND);
        polygonPaint_emotion.setStrokeWidth(16);
        polygonPaint_emotion.setColor(emotionColor);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);

        emotionPaint.setPathEffect(cornerPathEffect);

        emotionPath = new Path();

        emotionPath.moveTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[1])), getMyNewY(Float.parseFloat(list1.get(gate_no)[2])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[1])), getMyNewY(Float.parseFloat(list1.get(gate_no)[2])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[3])), getMyNewY(Float.parseFloat(list1.get(gate_no)[4])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[5])), getMyNewY(Float.parseFloat(list1.get(gate_no)[6])));
        emotionPath.close();

        canvas.drawPath(emotionPath, emotionPaint);
        canvas.drawPath(emotionPath, polygonPaint_emotion);

        emotionRect = new RectF();
        // Stores the bounds for onTouchEvent's emotion test.
        emotionPath.computeBounds(emotionRect, true); // bounds is your RectF
    }

    /**
     * Draws the sacral centre as a four-point shape from columns 1 to 8 of list1 row gate_no,
     * filled then stroked in sacralColor.
     */
    public void addSacral(Canvas canvas, int gate_no, int sacralColor) {
        //sacral
        sacralPaint = new Paint();
        sacralPaint.setColor(sacralColor);
        sacralPaint.setAntiAlias(true);
        sacralPaint.setStrokeWidth(10);
        Paint polygonPaint_sacral = new Paint();
        polygonPaint_sacral.setStyle(Paint.Style.STROKE);
        polygonPaint_sacral.setStrokeJoin(Paint.Join.ROUND);
        polygonPaint_sacral.setStrokeCap(Paint.Cap.ROUND);
        polygonPaint_sacral.setStrokeWidth(16);
        polygonPaint_sacral.setColor(sacralColor);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);

        sacralPaint.setPathEffect(cornerPathEffect);

        sacralPath = new Path();

        sacralPath.moveTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[1])), getMyNewY(Float.parseFloat(list1.get(gate_no)[2])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[1])), getMyNewY(Float.parseFloat(list1.get(gate_no)[2])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[3])), getMyNewY(Float.parseFloat(list1.get(gate_no)[4])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[5])), getMyNewY(Float.parseFloat(list1.get(gate_no)[6])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[7])), getMyNewY(Float.parseFloat(list1.get(gate_no)[8])));
        sacralPath.close();

        canvas.drawPath(sacralPath, sacralPaint);
        canvas.drawPath(sacralPath, polygonPaint_sacral);

        sacralRect = new RectF();
        // Stores the bounds for onTouchEvent's sacral test.
        sacralPath.computeBounds(sacralRect, true); // bounds is your RectF
    }

    /**
     * Draws the spleen as a three-point shape from list1 row gate_no, filled then stroked in
     * spleenColor.
     */
    public void addSpleen(Canvas canvas, int gate_no, int spleenColor) {
        //spleen
        spleenPaint = new Paint();
        spleenPaint.setColor(spleenColor);
        spleenPaint.setAntiAlias(true);
        spleenPaint.setStrokeWidth(10);
        Paint polygonPaint_spleen = new Paint();
        polygonPaint_spleen.setStyle(Paint.Style.STROKE);
        polygonPaint_spleen.setStrokeJoin(Paint.Join.ROUND);
        polygonPaint_spleen.setStrokeCap(Paint.Cap.ROUND);
        polygonPaint_spleen.setStrokeWidth(16);
        polygonPaint_spleen.setColor(spleenColor);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);

        spleenPaint.setPathEffect(cornerPathEffect);

        spleenPath = new Path();

        spleenPath.moveTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[1])), getMyNewY(Float.parseFloat(list1.get(gate_no)[2])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[1])), getMyNewY(Float.parseFloat(list1.get(gate_no)[2])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[3])), getMyNewY(Float.parseFloat(list1.get(gate_no)[4])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[5])), getMyNewY(Float.parseFloat(list1.get(gate_no)[6])));
        spleenPath.close();

        canvas.drawPath(spleenPath, spleenPaint);
        canvas.drawPath(spleenPath, polygonPaint_spleen);

        spleenRect = new RectF();
        // Stores the bounds for onTouchEvent's spleen test.
        spleenPath.computeBounds(spleenRect, true); // bounds is your RectF

    }

    /**
     * Draws the root as a four-point shape from columns 1 to 8 of list1 row gate_no, filled then
     * stroked in rootColor.
     */
    public void addRoot(Canvas canvas, int gate_no, int rootColor) {
        //root
        rootPaint = new Paint();
        rootPaint.setColor(rootColor);
        rootPaint.setAntiAlias(true);
        rootPaint.setStrokeWidth(10);
        Paint polygonPaint_root = new Paint();
        polygonPaint_root.setStyle(Paint.Style.STROKE);
        polygonPaint_root.setStrokeJoin(Paint.Join.ROUND);
        polygonPaint_root.setStrokeCap(Paint.Cap.ROUND);
        polygonPaint_root.setStrokeWidth(16);
        polygonPaint_root.setColor(rootColor);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);

        rootPaint.setPathEffect(cornerPathEffect);

        rootPath = new Path();

        rootPath.moveTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[1])), getMyNewY(Float.parseFloat(list1.get(gate_no)[2])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[1])), getMyNewY(Float.parseFloat(list1.get(gate_no)[2])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[3])), getMyNewY(Float.parseFloat(list1.get(gate_no)[4])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[5])), getMyNewY(Float.parseFloat(list1.get(gate_no)[6])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(gate_no)[7])), getMyNewY(Float.parseFloat(list1.get(gate_no)[8])));
        rootPath.close();

        canvas.drawPath(rootPath, rootPaint);
        canvas.drawPath(rootPath, polygonPaint_root);

        rootRect = new RectF();
        // Stores the bounds for onTouchEvent's root test, the last one checked.
        rootPath.computeBounds(rootRect, true); // bounds is your RectF
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException. active_centres
     * carries sendActiveCentres as built by the latest draw.
     */
    public void showCentreDetails(String center_name) {
        Bundle bundle = new Bundle();

        // Starts HDCentreDetails with the touched centre's name under centre_name.
        Intent intent = new Intent().setClass(getContext(), HDCentreDetails.class);
        bundle.putString("centre_name", center_name);
        bundle.putStringArrayList("active_centres", sendActiveCentres);
        intent.putExtras(bundle);
        ((Activity) getContext()).startActivity(intent);
    }

    /**
     * Repaints the centre whose id string equals centerNumber. Crown, head, throat, heart, emotion
     * and root pick their colour from the isColored preference, false when unset; self, sacral and
     * spleen always use one colour. The redraw reads list1 row centerNumber, so it covers the
     * shape from onDraw only when each centre's id equals its row number. A number matching no
     * centre draws nothing.
     */
    public void colorActiveCentres(Canvas canvas, int centerNumber) {
        // Read on every call, so a change to the preference shows on the next draw.
        boolean isColored = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("isColored", false);
        if (crown.equals(String.valueOf(centerNumber)))
        {
            addCrown(canvas, centerNumber, isColored?yellowColor():navyBlue());
        } else if (head.equals(String.valueOf(centerNumber)))
        {
            addHead(canvas, centerNumber, isColored?greenColor():purple());
        } else if (throat.equals(String.valueOf(centerNumber))) {
            addThroat(canvas, centerNumber,isColored?orangeColor():blue());
        } else if (self.equals(String.valueOf(centerNumber))) {
            addSelf(canvas, centerNumber,yellowColor());
        } else if (heart.equals(String.valueOf(centerNumber))) {
            addHeart(canvas,centerNumber, isColored?redColor():greenColor());
        } else if (emotion.equals(String.valueOf(centerNumber))) {
            addEmotion(canvas, centerNumber,isColored?orangeColor():lightBrown());
        } else if (sacral.equals(String.valueOf(centerNumber))) {
            addSacral(canvas, centerNumber,redColor());
        } else if (spleen.equals(String.valueOf(centerNumber))) {
            addSpleen(canvas, centerNumber,orangeColor());
        } else if (root.equals(String.valueOf(centerNumber))) {
            addRoot(canvas, centerNumber,isColored?orangeColor():maroon());
        }

    }


    /**
     * Each colour helper returns an opaque ARGB int built by Color.rgb.
     */
    public int redColor() {
        return Color.rgb(229, 46, 71);

    }

    public int yellowColor() {
        return Color.rgb(233, 235, 47);

    }

    public int darkYellowColor() {
        return Color.rgb(240, 194, 48);

    }

    public int navyBlue() {
        return Color.rgb(2, 29, 79);

    }

    public int purple() {
        return Color.rgb(70, 43, 137);

    }

    public int blue() {
        return Color.rgb(11, 96, 178);

    }

    public int greenColor() {
        return Color.rgb(22, 154, 98);
    }

    public int darkColor() {
        return Color.rgb(68, 67, 67);
    }

    public int orangeColor() {
        return Color.rgb(156, 93, 13);
    }

    public int lightColor() {
        return Color.rgb(180, 161, 186);
    }

    public int lightBrown() {
        return Color.rgb(197, 138, 111);
    }

    public int maroon() {
        return Color.rgb(147, 62, 144);
    }

    public int lightGreen() {
        return Color.rgb(107, 214, 35);
    }

    /**
     * Fill for gates no one holds and for every centre before colorActiveCentres paints over it.
     */
    public int defaultColor() {
        return Color.rgb(188, 171, 194);
    }

    /**
     * Scans keys in the map's iteration order and returns the first whose value equals value, or
     * null if none does. Every value must be non-null since each one's equals is called; with
     * duplicate values, which key comes back depends on that iteration order.
     */
    public static Object getKeyFromValue(Map hm, Object value) {
        for (Object o : hm.keySet()) {
            if (hm.get(o).equals(value)) {
                return o;
            }
        }
        return null;
    }

    //person one calculations
    void person_one_type_calcutaion() {
        // The four checks must run in this order: the manifesting generator check reads the arrays
        // the manifestor check builds, the generator check reads both of their flags, and the
        // projector check reads all of them.
        String typeName = null;

        isManifestor_p1 = isTypeManifestor_p1();
        isManifestingGenerator_p1 = isTypeManifestingGenerator_p1();
        isGenerator_p1 = isGeneratortype_p1();
        isProjector_p1 = isProjectorType_p1();

        // No defined channel gives Reflector; otherwise the first true flag names the type.
        // isProjectorType_p1 returns true whenever a channel is defined, so the chain always ends
        // with a name and typeName is never left null.
        if (!isReflector_p1) {
            typeName = "Reflector";
            Log.e("Reflector", "type");
        } else if (isManifestor_p1) {
            typeName = "Manifestor";
            Log.e("Manifestor", "type");
        } else if (isManifestingGenerator_p1) {
            typeName = "Manifestor Generator";
            Log.e("Manifestor Generator", "type");
        } else if (isGenerator_p1) {
            typeName = "Generator";
            Log.e("Generator", "type");

        } else if (isProjector_p1) {
            typeName = "Projector";
            Log.e("Projector", "type");

        }
        // Saved under mix_p1 in TinyDB and in the static type_p1, both overwritten on every draw.
        typeData.putString("mix_p1",typeName);
        type_p1 = typeName;
        Log.e("mix mate person one ro type  :  ", typeName);
    }


    //person two calculations
    void person_two_type_calculation() {
        String typeName = null;

        // Same required order as for person one, over the _p2 lists and flags.
        isManifestor_p2 = isTypeManifestor_p2();
        isManifestingGenerator_p2 = isTypeManifestingGenerator_p2();
        isGenerator_p2 = isGeneratortype_p2();
        isProjector_p2 = isProjectorType_p2();

        // As for person one, no channel gives Reflector and the projector branch catches every
        // other case, so typeName always ends set.
        if (!isReflector_p2) {
            typeName = "Reflector";
            Log.e("Reflector", "type");
        } else if (isManifestor_p2) {
            typeName = "Manifestor";
            Log.e("Manifestor", "type");
        } else if (isManifestingGenerator_p2) {
            typeName = "Manifestor Generator";
            Log.e("Manifestor Generator", "type");
        } else if (isGenerator_p2) {
            typeName = "Generator";
            Log.e("Generator", "type");

        } else if (isProjector_p2) {
            typeName = "Projector";
            Log.e("Projector", "type");

        }
        // Saved under mix_p2 in TinyDB and in the static type_p2.
        typeData.putString("mix_p2",typeName);
        type_p2 = typeName;
        Log.e("mix mate person two ro type  :  ", typeName);
    }

    /**
     * Returns false when the sacral id appears among person one's defined centres; otherwise it
     * tests pairings with throat in the first-centre array. Each test checks the two arrays on
     * their own, so the centres need not share a channel: channels throat to spleen and root to
     * emotion give first centres throat and root and second centres spleen and emotion, and the
     * first test returns true. Also fills centre1_p1 and centre2_p1 for the later checks.
     */
    boolean isTypeManifestor_p1() {
        boolean isManifestor = false;
        // toArray into a presized array fills and returns that array, so it matches the list,
        // repeats included.
        centre1_p1 = new String[firstCentres_p1.size()];
        centre1_p1 = firstCentres_p1.toArray(centre1_p1);

        centre2_p1 = new String[secondCentres_p1.size()];
        centre2_p1 = secondCentres_p1.toArray(centre2_p1);

        //centre 7 in any defined channel rules out a manifestor
        if (firstCentres_p1.contains(sacral) || secondCentres_p1.contains(sacral)) {
            Log.e("cond7", "7");
            return false;
        }
        //throat to emotion
        if ((Arrays.asList(centre1_p1).contains(throat)) && (Arrays.asList(centre2_p1).contains(emotion))) {

            Log.e("cond1", "first");
            return true;
        }
        //dir throat to heart
        else if (Arrays.asList(centre1_p1).contains(throat) && (Arrays.asList(centre2_p1).contains(heart))) {

            Log.e("cond1", "first");
            return true;
        }
        //throat to spleen and spleen to root
        else if ((Arrays.asList(centre1_p1).contains(throat) && (Arrays.asList(centre2_p1).contains(spleen)) &&
                Arrays.asList(centre1_p1).contains(spleen)) && (Arrays.asList(centre2_p1).contains(root))) {

            Log.e("cond2", "secnd");
            return true;
        }
        //throat to spleen and spleen to heart
        else if (Arrays.asList(centre1_p1).contains(throat) && (Arrays.asList(centre2_p1).contains(spleen)) &&
                Arrays.asList(centre1_p1).contains(spleen) && (Arrays.asList(centre2_p1).contains(heart))) {

            Log.e("cond3", "thhrd");
            return true;
        }
        //throat to heart direct or via emotion
        else if (Arrays.asList(centre1_p1).contains(throat) && (Arrays.asList(centre2_p1).contains(heart)) ||
                (Arrays.asList(centre1_p1).contains(throat)) && (Arrays.asList(centre2_p1).contains(emotion)) &&
                        Arrays.asList(centre1_p1).contains(emotion) && (Arrays.asList(centre2_p1).contains(heart))) {

            Log.e("cond4", "4");
            return true;
        }
        //throat to self and self to heart
        else if (Arrays.asList(centre1_p1).contains(throat) && (Arrays.asList(centre2_p1).contains(self)) &&
                Arrays.asList(centre1_p1).contains(self) && (Arrays.asList(centre2_p1).contains(heart))) {

            Log.e("cond5", "five");
            return true;
        } else if ((Arrays.asList(centre1_p1).contains(throat) && (Arrays.asList(centre2_p1).contains(self)) &&
                Arrays.asList(centre1_p1).contains(self) && (Arrays.asList(centre2_p1).contains(spleen)) &&
                (Arrays.asList(centre1_p1).contains(spleen) && (Arrays.asList(centre2_p1).contains(root)) ||
                Arrays.asList(centre1_p1).contains(spleen) && (Arrays.asList(centre2_p1).contains(heart))))) {
            // Spleen with heart is an alternative to spleen with root at the end of the throat,
            // self and spleen chain.
            Log.e("cond6", "6");
            return true;
        }
        // Reached when no pairing matches; isManifestor is still false.
        Log.e("cond7", "7");
        return isManifestor;
    }


    /**
     * Same tests as isTypeManifestor_p1 over person two's centres, filling centre1_p2 and
     * centre2_p2 for the manifesting generator check.
     */
    boolean isTypeManifestor_p2() {
        boolean isManifestor = false;
        centre1_p2 = new String[firstCentres_p2.size()];
        centre1_p2 = firstCentres_p2.toArray(centre1_p2);

        centre2_p2 = new String[secondCentres_p2.size()];
        centre2_p2 = secondCentres_p2.toArray(centre2_p2);

        //centre 7 in any defined channel rules out a manifestor
        if (firstCentres_p2.contains(sacral) || secondCentres_p2.contains(sacral)) {
            Log.e("cond7", "7");
            return false;
        }
        //throat to emotion
        if ((Arrays.asList(centre1_p2).contains(throat)) && (Arrays.asList(centre2_p2).contains(emotion))) {

            Log.e("cond1", "first");
            return true;
        }
        //dir throat to heart
        else if (Arrays.asList(centre1_p2).contains(throat) && (Arrays.asList(centre2_p2).contains(heart))) {

            Log.e("cond1", "first");
            return true;
        }
        //throat to spleen and spleen to root
        else if ((Arrays.asList(centre1_p2).contains(throat) && (Arrays.asList(centre2_p2).contains(spleen)) &&
                Arrays.asList(centre1_p2).contains(spleen)) && (Arrays.asList(centre2_p2).contains(root))) {

            Log.e("cond2", "secnd");
            return true;
        }
        //throat to spleen and spleen to heart
        else if (Arrays.asList(centre1_p2).contains(throat) && (Arrays.asList(centre2_p2).contains(spleen)) &&
                Arrays.asList(centre1_p2).contains(spleen) && (Arrays.asList(centre2_p2).contains(heart))) {

            Log.e("cond3", "thhrd");
            return true;
        }
        //throat to heart direct or via emotion
        else if (Arrays.asList(centre1_p2).contains(throat) && (Arrays.asList(centre2_p2).contains(heart)) ||
                (Arrays.asList(centre1_p2).contains(throat)) && (Arrays.asList(centre2_p2).contains(emotion)) &&
                        Arrays.asList(centre1_p2).contains(emotion) && (Arrays.asList(centre2_p2).contains(heart))) {

            Log.e("cond4", "4");
            return true;
        }
        //throat to self and self to heart
        else if (Arrays.asList(centre1_p2).contains(throat) && (Arrays.asList(centre2_p2).contains(self)) &&
                Arrays.asList(centre1_p2).contains(self) && (Arrays.asList(centre2_p2).contains(heart))) {

            Log.e("cond5", "five");
            return true;
        } else if ((Arrays.asList(centre1_p2).contains(throat) && (Arrays.asList(centre2_p2).contains(self)) &&
                Arrays.asList(centre1_p2).contains(self) && (Arrays.asList(centre2_p2).contains(spleen)) &&
                (Arrays.asList(centre1_p2).contains(spleen) && (Arrays.asList(centre2_p2).contains(root)) ||
                Arrays.asList(centre1_p2).contains(spleen) && (Arrays.asList(centre2_p2).contains(heart))))) {
            Log.e("cond6", "6");
            return true;
        }
        Log.e("cond7", "7");
        return isManifestor;
    }

    /**
     * Only considered when person one's defined channels touch both centre 7 and centre 3;
     * any of the listed centre pairings then returns true. It reads centre1_p1 and
     * centre2_p1, so isTypeManifestor_p1 must have run first.
     */
    boolean isTypeManifestingGenerator_p1() {
        boolean isManifestingGenerator = false;

        //defined channels must touch both centre 7 and centre 3
        if ((firstCentres_p1.contains(sacral) || secondCentres_p1.contains(sacral)) && (firstCentres_p1.contains(throat) || secondCentres_p1.contains(throat))) {
            // The tests run in order and the first match returns true; like the manifestor tests,
            // each checks the two arrays separately, so sacral among first centres and throat
            // among second centres is already enough.
            if (Arrays.asList(centre1_p1).contains(throat) && (Arrays.asList(centre2_p1).contains(spleen)) &&
                    Arrays.asList(centre1_p1).contains(spleen) && (Arrays.asList(centre2_p1).contains(sacral))) {
                Log.e("cond1", "first");
                return true;
            } else if (Arrays.asList(centre1_p1).contains(throat) && (Arrays.asList(centre2_p1).contains(self)) &&
                    Arrays.asList(centre1_p1).contains(self) && (Arrays.asList(centre2_p1).contains(sacral))) {
                Log.e("cond2", "secnd");
                return true;
            } else if (Arrays.asList(centre1_p1).contains(sacral) && (Arrays.asList(centre2_p1).contains(throat))) {
                Log.e("cond3", "thhrd");
                return true;
            } else if ((Arrays.asList(centre1_p1).contains(sacral)) && (Arrays.asList(centre2_p1).contains(throat)) && (Arrays.asList(centre1_p1).contains(sacral)) &&
                    (Arrays.asList(centre2_p1).contains(emotion)) && Arrays.asList(centre1_p1).contains(emotion) && (Arrays.asList(centre2_p1).contains(root))) {
                Log.e("cond4", "4");
                return true;
            } else if ((Arrays.asList(centre1_p1).contains(throat)) && (Arrays.asList(centre2_p1).contains(emotion)) ||
                    (Arrays.asList(centre1_p1).contains(throat)) && (Arrays.asList(centre2_p1).contains(heart))) {
                Log.e("cond5", "5");
                return true;
            } else if (Arrays.asList(centre1_p1).contains(throat) && (Arrays.asList(centre2_p1).contains(spleen)) &&
                    Arrays.asList(centre1_p1).contains(spleen) && (Arrays.asList(centre2_p1).contains(root))) {
                Log.e("cond6", "6");
                return true;
            } else if (Arrays.asList(centre1_p1).contains(throat) && (Arrays.asList(centre2_p1).contains(spleen)) &&
                    Arrays.asList(centre1_p1).contains(spleen) && (Arrays.asList(centre2_p1).contains(heart))) {
                Log.e("cond7", "7");
                return true;
            } else if (Arrays.asList(centre1_p1).contains(throat) && (Arrays.asList(centre2_p1).contains(heart)) ||
                    (Arrays.asList(centre1_p1).contains(throat)) && (Arrays.asList(centre2_p1).contains(emotion)) &&
                            Arrays.asList(centre1_p1).contains(emotion) && (Arrays.asList(centre2_p1).contains(heart))) {
                Log.e("cond8", "8");
                return true;
            } else if (Arrays.asList(centre1_p1).contains(throat) && (Arrays.asList(centre2_p1).contains(self)) &&
                    Arrays.asList(centre1_p1).contains(self) && (Arrays.asList(centre2_p1).contains(heart))) {
                Log.e("cond9", "9");
                return true;
            } else if (Arrays.asList(centre1_p1).contains(throat) && (Arrays.asList(centre2_p1).contains(self)) &&
                    Arrays.asList(centre1_p1).contains(self) && (Arrays.asList(centre2_p1).contains(spleen)) &&
                    (Arrays.asList(centre1_p1).contains(spleen) && (Arrays.asList(centre2_p1).contains(root)) ||
                    Arrays.asList(centre1_p1).contains(spleen) && (Arrays.asList(centre2_p1).contains(heart)))) {
                // Spleen with heart is an alternative to spleen with root at the end of the
                // chain.
                Log.e("cond10", "10");
                return true;
            }

        }


        // Reached when the sacral and throat guard fails or no pairing matches; the result is then
        // false.
        Log.e("cond11", "11");

        return isManifestingGenerator;


    }

    /**
     * Person two's copy of the manifesting generator check; reads centre1_p2 and centre2_p2, so
     * isTypeManifestor_p2 must run first.
     */
    boolean isTypeManifestingGenerator_p2() {
        boolean isManifestingGenerator = false;
        //defined channels must touch both centre 7 and centre 3
        if ((firstCentres_p2.contains(sacral) || secondCentres_p2.contains(sacral)) && (firstCentres_p2.contains(throat) || secondCentres_p2.contains(throat))) {
            if (Arrays.asList(centre1_p2).contains(throat) && (Arrays.asList(centre2_p2).contains(spleen)) &&
                    Arrays.asList(centre1_p2).contains(spleen) && (Arrays.asList(centre2_p2).contains(sacral))) {
                Log.e("cond1", "first");
                return true;
            } else if (Arrays.asList(centre1_p2).contains(throat) && (Arrays.asList(centre2_p2).contains(self)) &&
                    Arrays.asList(centre1_p2).contains(self) && (Arrays.asList(centre2_p2).contains(sacral))) {
                Log.e("cond2", "secnd");
                return true;
            } else if (Arrays.asList(centre1_p2).contains(sacral) && (Arrays.asList(centre2_p2).contains(throat))) {
                Log.e("cond3", "thhrd");
                return true;
            } else if ((Arrays.asList(centre1_p2).contains(sacral)) && (Arrays.asList(centre2_p2).contains(throat)) && (Arrays.asList(centre1_p2).contains(sacral)) &&
                    (Arrays.asList(centre2_p2).contains(emotion)) && Arrays.asList(centre1_p2).contains(emotion) && (Arrays.asList(centre2_p2).contains(root))) {
                Log.e("cond4", "4");
                return true;
            } else if ((Arrays.asList(centre1_p2).contains(throat)) && (Arrays.asList(centre2_p2).contains(emotion)) ||
                    (Arrays.asList(centre1_p2).contains(throat)) && (Arrays.asList(centre2_p2).contains(heart))) {
                Log.e("cond5", "5");
                return true;
            } else if (Arrays.asList(centre1_p2).contains(throat) && (Arrays.asList(centre2_p2).contains(spleen)) &&
                    Arrays.asList(centre1_p2).contains(spleen) && (Arrays.asList(centre2_p2).contains(root))) {
                Log.e("cond6", "6");
                return true;
            } else if (Arrays.asList(centre1_p2).contains(throat) && (Arrays.asList(centre2_p2).contains(spleen)) &&
                    Arrays.asList(centre1_p2).contains(spleen) && (Arrays.asList(centre2_p2).contains(heart))) {
                Log.e("cond7", "7");
                return true;
            } else if (Arrays.asList(centre1_p2).contains(throat) && (Arrays.asList(centre2_p2).contains(heart)) ||
                    (Arrays.asList(centre1_p2).contains(throat)) && (Arrays.asList(centre2_p2).contains(emotion)) &&
                            Arrays.asList(centre1_p2).contains(emotion) && (Arrays.asList(centre2_p2).contains(heart))) {
                Log.e("cond8", "8");
                return true;
            } else if (Arrays.asList(centre1_p2).contains(throat) && (Arrays.asList(centre2_p2).contains(self)) &&
                    Arrays.asList(centre1_p2).contains(self) && (Arrays.asList(centre2_p2).contains(heart))) {
                Log.e("cond9", "9");
                return true;
            } else if (Arrays.asList(centre1_p2).contains(throat) && (Arrays.asList(centre2_p2).contains(self)) &&
                    Arrays.asList(centre1_p2).contains(self) && (Arrays.asList(centre2_p2).contains(spleen)) &&
                    (Arrays.asList(centre1_p2).contains(spleen) && (Arrays.asList(centre2_p2).contains(root)) ||
                    Arrays.asList(centre1_p2).contains(spleen) && (Arrays.asList(centre2_p2).contains(heart)))) {
                Log.e("cond10", "10");
                return true;
            }

        }


        Log.e("cond11", "11");

        return isManifestingGenerator;


    }

    /**
     * True only when a defined channel touches centre 7 and neither the manifestor flag nor the
     * manifesting generator flag is set, so both of those must be computed first.
     */
    boolean isGeneratortype_p1() {
        // isTypeManifestor_p1 returns false whenever the sacral id is among the defined centres,
        // so inside this branch the result comes down to the manifesting generator flag alone.
        boolean isGenerator = false;

        if (firstCentres_p1.contains(sacral) || secondCentres_p1.contains(sacral)) {
            return (isManifestor_p1 == false && isManifestingGenerator_p1 == false);
        }

        return isGenerator;
    }

    boolean isGeneratortype_p2() {
        // Person two's version; it reads isManifestor_p2 and isManifestingGenerator_p2, which
        // person_two_type_calculation sets just before.
        boolean isGenerator = false;

        if (firstCentres_p2.contains(sacral) || secondCentres_p2.contains(sacral)) {
            return (isManifestor_p2 == false && isManifestingGenerator_p2 == false);
        }

        return isGenerator;
    }

    boolean isProjectorType_p1() {
        // True when any other flag is set. The type chain only consults it after the others are
        // false, where isReflector_p1 being true makes it true.
        boolean isProjector = false;

        if (isReflector_p1 == true || isManifestor_p1 == true
                || isManifestingGenerator_p1 == true || isGenerator_p1 == true) {
            return true;
        } else {
            return isProjector;
        }
    }

    boolean isProjectorType_p2() {
        // Person two's version, consulted the same way by person_two_type_calculation.
        boolean isProjector = false;
        if (isReflector_p2 == true || isManifestor_p2 == true
                || isManifestingGenerator_p2 == true || isGenerator_p2 == true) {
            return true;
        } else {
            return isProjector;
        }
    }


}
