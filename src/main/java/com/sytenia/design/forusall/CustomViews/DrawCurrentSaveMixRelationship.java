/*
 * Draws a two-person relationship chart as a custom Android View and works out a type label for
 * each person. On every draw it reads four stored gate lists, the conscious and unconscious gates
 * of a current person and of a saved person, and sorts gates that appear in more than one list
 * into eleven overlap kinds. It then paints gate polygons from AppConstant.list in solid or
 * striped fills and outlines the nine centres from AppConstant.list1. Centres joined by a complete
 * channel in AppConstant.list3 are recoloured, and gate numbers are written at AppConstant.list2
 * positions, with every coordinate scaled from a 738 by 1423 reference frame. Each person's label
 * is then derived from that person's complete channels and written to TinyDB and to static fields.
 * Taps fall on centre bounding boxes recorded during the draw and open HDCentreDetails.
 */
package com.sytenia.design.forusall.CustomViews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
 * All working state lives in fields that onDraw rewrites on each pass. onTouchEvent and
 * showCentreDetails read the rectangles and sendActiveCentres left by the most recent draw, so
 * what a tap reports always reflects the last frame painted.
 */
public class DrawCurrentSaveMixRelationship extends View {
    /**
     * Canvas size, captured at the start of onDraw. getMyNewX and getMyNewY divide these values by
     * the reference size, so they must be set before any coordinate is scaled; before the first
     * draw both are 0 and every scaled point collapses to the origin.
     */
    float width, height;
    /**
     * Centre ids read as strings from column 0 of list1 rows 1 to 9 on each draw.
     * colorActiveCentres and the type checks compare centre numbers from list3 against these, so
     * they must be assigned before the channel loop runs or equals would be called on null.
     */
    String crown, head, throat, self, heart, emotion, sacral, spleen, root;
    /**
     * Static, so the labels last computed by any instance are what every reader of the class sees.
     * Both are overwritten at the end of each onDraw.
     */
    public static String type_p1, type_p2;
    /**
     * Centre numbers, as strings, of the most recent complete channel seen by each channel loop.
     * The p1 and p2 variants are appended to the per-person centre lists that the type checks
     * read.
     */
    String active_c1, active_c2, active_c1_p1, active_c2_p1, active_c1_p2, active_c2_p2;
    /**
     * Whole gate numbers parsed in onDraw, where _1 is the current person and _2 the saved person.
     * The colour and channel loops take their bound from one array and read the others at the same
     * index, so the other arrays must be at least as long as the one that sets the bound.
     */
    int[] concious_1, unconcious_1, concious_2, unconcious_2;
    /**
     * Gate numbers from columns 0 and 1 of each complete channel row. An entry is appended for
     * every remaining array index once both gates are found, and onTouchEvent de-duplicates and
     * logs these lists when a tap misses every centre.
     */
    ArrayList<String> firstChannelGates = new ArrayList<>();
    ArrayList<String> secondChannelGates = new ArrayList<>();
    int[] concious, unconcious;
    /**
     * Per-centre paint, path and bounds. Each addX call replaces all three, and the RectF from the
     * last call for a centre is the box onTouchEvent hit-tests.
     */
    Paint rootPaint, crownPaint, headPaint, throatPaint, selfPaint, heartPaint, sacralPaint, spleenPaint, emotionPaint;
    Path crownPath, headPath, throatPath, selfPath, heartPath, emotionPath, sacralPath, spleenPath, rootPath;
    RectF crownRect, headRect, throatRect, selfRect, heartRect, sacralRect, rootRect, spleenRect, emotionRect;
    DisplayMetrics displayMetrics;
    /**
     * Gate label size in pixels, read from the styled attribute at index 0 and truncated to int,
     * with 100 used when the attribute is absent. It applies unless AppConstant.changeSize selects
     * the fixed dimension.
     */
    int labelTextSize;
    /**
     * Per-person type flags. The type calculation sets them in a fixed order because the generator
     * check reads both manifestor flags and the projector check reads all of them.
     */
    boolean isManifestor_p1, isManifestingGenerator_p1, isGenerator_p1, isProjector_p1, isManifestor_p2, isManifestingGenerator_p2, isGenerator_p2, isProjector_p2;
    /**
     * The p1 and p2 arrays are copied from the per-person centre lists by the manifestor checks
     * and then read again by the manifesting-generator checks.
     */
    String[] centre1, centre2, centre1_p1, centre2_p1, centre1_p2, centre2_p2;
    /**
     * firstCentre_p1/secondCentre_p1 and firstCentre_p2/secondCentre_p2 hold the two centre numbers of the last complete channel found for
     * each person in onDraw. The type checks read firstCentres_p1/secondCentres_p1 and firstCentres_p2/secondCentres_p2 instead.
     */
    int firstCentre_p1, secondCentre_p1, firstCentre_p2, secondCentre_p2, listIndex, conciousIndex, unusedCounter, centreOneNumber, centreTwoNumber;
    /**
     * paint1 fills every gate polygon. Because one instance is shared, onDraw resets its shader at
     * the top of each gate before choosing a colour.
     */
    Paint paint1, paint3 = new Paint();
    Region region;
    /**
     * Row tables shared from AppConstant. list holds gate polygons, list1 centre polygons with the
     * id in column 0, list2 label anchors, and list3 channels as gate, gate, centre, centre. Every
     * loop starts at row 1, so row 0 is never read.
     */
    List<String[]> list, list1, list2, list3;
    /**
     * Centre numbers at each end of the complete channels, counting both people together.
     * sendActiveCentres is their concatenation handed to HDCentreDetails, and it can name a centre
     * twice when that centre appears in both lists.
     */
    ArrayList<String> firstCentres = new ArrayList<>();
    ArrayList<String> secondCentres = new ArrayList<>();
    ArrayList<String> sendActiveCentres = new ArrayList<>();
    /**
     * tinydb supplies the four stored gate lists and typeData receives the computed labels. All
     * four instances are built on the same context.
     */
    TinyDB tinydb, tinydb_two, typeData, authorityData;
    /**
     * One horizontally striped shader for each overlap kind, Type1 to Type11. onDraw picks one by
     * the type string recorded for a mixed gate.
     */
    BitmapShader Stripped_blueGreenNavyblueYellow_horizontal, Stripped_blueGreenYellow_horizontal, Stripped_blueGreenNavyblue_horizontal, Stripped_blueNavyblueYellow_horizontal, Stripped_navyBlueBlue_horizontal, Stripped_blueYellow_horizontal, Stripped_blueGreen_horizontal, Stripped_greenNavyblueYellow_horizontal, Stripped_navyBlueGreen_horizontal, Stripped_navyBlueYellow_horizontal, Stripped_GreenYellow_horizontal;
    /**
     * The same eleven overlap fills with vertical stripes. They are used for mixed gates whose
     * number is in the channel array inside onDraw.
     */
    BitmapShader Stripped_blueGreenNavyblueYellow_vertical, Stripped_blueGreenYellow_vertical, Stripped_blueGreenNavyblue_vertical, Stripped_blueNavyblueYellow_vertical, Stripped_navyBlueBlue_vertical, Stripped_blueYellow_vertical, Stripped_blueGreen_vertical, Stripped_greenNavyblueYellow_vertical, Stripped_navyBlueGreen_vertical, Stripped_navyBlueYellow_vertical, Stripped_GreenYellow_vertical;
    /**
     * Corner radius for the CornerPathEffect set on each centre's fill paint.
     */
    float radius = 7f;
    BitmapShader shader, shader_vertical;
    int imageWidth = 640, imageHeight = 866;
    /**
     * True once any complete channel is found for that person. The type calculation labels a
     * person Reflector only while the flag stays false.
     */
    boolean isReflector_p1 = false, isReflector_p2 = false;
    /**
     * Channel gates and centres for one person, cleared and refilled on every draw. Unlike
     * firstCentres they are never de-duplicated, so a channel adds one entry for every array index
     * from the point where both of its gates are found.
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
     * Reference frame for all coordinates in list, list1 and list2. getMyNewX and getMyNewY scale
     * from this frame to the canvas.
     */
    float originalWidth = 738, originalHeight = 1423;

    /**
     * Decodes every stripe bitmap into a shader once, at construction, so onDraw only swaps
     * shaders on the shared paint and never decodes during drawing.
     */
    public DrawCurrentSaveMixRelationship(Context context, AttributeSet attrs) {
        super(context, attrs);
        tinydb = new TinyDB(getContext());
        tinydb_two = new TinyDB(getContext());
        typeData = new TinyDB(getContext());
        authorityData = new TinyDB(getContext());
        paint1 = new Paint();
        displayMetrics = getContext().getResources().getDisplayMetrics();

        // The label size comes from the MyCustomElement styleable. Recycling in finally releases
        // the TypedArray even if reading it throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyCustomElement, 0, 0);
        try {
            labelTextSize = (int) ta.getDimension(0, 100);
        } finally {
            ta.recycle();
        }

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.str);
        shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);

        Bitmap bitmap_v = BitmapFactory.decodeResource(getResources(), R.drawable.strip);
        shader_vertical = new BitmapShader(bitmap_v, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        list = new ArrayList<String[]>();
        // The new list is replaced straight away by the static AppConstant table, so the view
        // reads those shared tables directly.
        list = AppConstant.list;

        list1 = new ArrayList<String[]>();
        list1 = AppConstant.list1;

        list2 = new ArrayList<String[]>();
        list2 = AppConstant.list2;

        list3 = new ArrayList<String[]>();
        list3 = AppConstant.list3;

        Bitmap Stripped_blueGreenNavyblueYellow_horizontal_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_4x6_stripped_blue_green_navyblue_yellow_horizontal);
        // REPEAT in both directions tiles the stripe bitmap over a gate of any size. No local
        // matrix is set, so the pattern is anchored to the canvas origin and the stripes of
        // neighbouring gates line up.
        Stripped_blueGreenNavyblueYellow_horizontal = new BitmapShader(Stripped_blueGreenNavyblueYellow_horizontal_bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_blueGreenYellow_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_4x6_stripped_blue_green_yellow_horizontal);
        Stripped_blueGreenYellow_horizontal = new BitmapShader(Stripped_blueGreenYellow_bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_blueGreenNavyblue_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_4x6_stripped_blue_green_navyblue_horizontal);
        Stripped_blueGreenNavyblue_horizontal = new BitmapShader(Stripped_blueGreenNavyblue_bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_blueNavyblueYellow_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_4x6_stripped_blue_navyblue_yellow_horizontal);
        Stripped_blueNavyblueYellow_horizontal = new BitmapShader(Stripped_blueNavyblueYellow_bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_navyBlueBlue_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_4x6_stripped_navyblue_blue_horizontal);
        Stripped_navyBlueBlue_horizontal = new BitmapShader(Stripped_navyBlueBlue_bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_blueYellow_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_4x6_stripped_blue_yellow_horizontal);
        Stripped_blueYellow_horizontal = new BitmapShader(Stripped_blueYellow_bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_blueGreen_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_4x6_stripped_blue_green_horizontal);
        Stripped_blueGreen_horizontal = new BitmapShader(Stripped_blueGreen_bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_greenNavyblueYellow_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_4x6_stripped_green_navyblue_yellow_horizontal);
        Stripped_greenNavyblueYellow_horizontal = new BitmapShader(Stripped_greenNavyblueYellow_bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_navyBlueGreen_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_4x6_stripped_navyblue_green_horizontal);
        Stripped_navyBlueGreen_horizontal = new BitmapShader(Stripped_navyBlueGreen_bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_navyBlueYellow_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_4x6_stripped_navyblue_yellow_horizontal);
        Stripped_navyBlueYellow_horizontal = new BitmapShader(Stripped_navyBlueYellow_bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_GreenYellow_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_4x6_stripped_green_yellow_horizontal);
        Stripped_GreenYellow_horizontal = new BitmapShader(Stripped_GreenYellow_bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        // The vertical variants are built the same way from their own drawables, one for each
        // overlap kind.
        Bitmap Stripped_blueGreenNavyblueYellow_vertical_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_4x6_stripped_blue_green_navyblue_yellow_vertical);
        Stripped_blueGreenNavyblueYellow_vertical = new BitmapShader(Stripped_blueGreenNavyblueYellow_vertical_bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_blueGreenYellow_vertical_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_4x6_stripped_blue_green_yellow_vertical);
        Stripped_blueGreenYellow_vertical = new BitmapShader(Stripped_blueGreenYellow_vertical_bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_blueGreenNavyblue_vertical_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_4x6_stripped_blue_green_navyblue_vertical);
        Stripped_blueGreenNavyblue_vertical = new BitmapShader(Stripped_blueGreenNavyblue_vertical_bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_blueNavyblueYellow_vertical_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_4x6_stripped_blue_navyblue_yellow_vertical);
        Stripped_blueNavyblueYellow_vertical = new BitmapShader(Stripped_blueNavyblueYellow_vertical_bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_navyBlueBlue_vertical_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_4x6_stripped_navyblue_blue_vertical);
        Stripped_navyBlueBlue_vertical = new BitmapShader(Stripped_navyBlueBlue_vertical_bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap Stripped_blueYellow_vertical_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_4x6_stripped_blue_yellow_vertical);
        Stripped_blueYellow_vertical = new BitmapShader(Stripped_blueYellow_vertical_bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_blueGreen_vertical_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_4x6_stripped_blue_green_vertical);
        Stripped_blueGreen_vertical = new BitmapShader(Stripped_blueGreen_vertical_bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_greenNavyblueYellow_vertical_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_4x6_stripped_green_navyblue_yellow_vertical);
        Stripped_greenNavyblueYellow_vertical = new BitmapShader(Stripped_greenNavyblueYellow_vertical_bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_navyBlueGreen_vertical_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_4x6_stripped_navyblue_green_vertical);
        Stripped_navyBlueGreen_vertical = new BitmapShader(Stripped_navyBlueGreen_vertical_bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_navyBlueYellow_vertical_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_4x6_stripped_navyblue_yellow_vertical);
        Stripped_navyBlueYellow_vertical = new BitmapShader(Stripped_navyBlueYellow_vertical_bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap Stripped_GreenYellow_vertical_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.new_4x6_stripped_green_yellow_vertical);
        Stripped_GreenYellow_vertical = new BitmapShader(Stripped_GreenYellow_vertical_bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

    }

    /**
     * Rebuilds the whole chart on each call: it reads the stored gates, classifies overlaps,
     * paints gates, centres and labels, then computes both types. The order is required, because
     * gate colours need the parsed arrays, centre ids must be set before centres are recoloured,
     * and the type calculation reads per-person lists filled earlier in this same call.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Canvas size sets the scale for every coordinate drawn below.
        width = canvas.getWidth();
        height = canvas.getHeight();

        // Keys starting with current_ hold the current person and keys starting with save_ the
        // saved one. Within each person the conscious and unconscious lists are paired by index.
        ArrayList<String> first_cons_values = tinydb.getListString("current_kaa_relation_concious");
        Log.e(first_cons_values + "", "first_cons_values");
        ArrayList<String> first_uncons_values = tinydb.getListString("current_kaa_relation_unconcious");
        Log.e(first_uncons_values + "", "first_uncons_values");
        ArrayList<String> second_cons_values = tinydb.getListString("save_kaa_relation_concious");
        Log.e(second_cons_values + "", "second_cons_values");
        ArrayList<String> second_uncons_values = tinydb.getListString("save_kaa_relation_unconcious");
        Log.e(second_uncons_values + "", "second_uncons_values");

        // The last stored entry of each list is dropped before use. An empty list makes this
        // remove(-1), which throws IndexOutOfBoundsException and ends the draw.
        first_cons_values.remove(first_cons_values.size() - 1);
        first_uncons_values.remove(first_uncons_values.size() - 1);
        second_cons_values.remove(second_cons_values.size() - 1);
        second_uncons_values.remove(second_uncons_values.size() - 1);

        ArrayList<String> old_first_cons_values = new ArrayList<>();
        ArrayList<String> old_first_uncons_values = new ArrayList<>();
        ArrayList<String> old_second_cons_values = new ArrayList<>();
        ArrayList<String> old_second_uncons_values = new ArrayList<>();
        ArrayList<String> mixed_array = new ArrayList<>();
        ArrayList<String> type = new ArrayList<>();
        // Keeps only the text before the first dot, so "12.3" becomes "12" and "12" stays "12".
        // The loop takes its bound from the first conscious list and reads the other three at the
        // same index, so they must be at least as long.
        for (int i = 0; i < first_cons_values.size(); i++) {
            String first_cons = first_cons_values.get(i).split("\\.", 2)[0];
            String first_uncons = first_uncons_values.get(i).split("\\.", 2)[0];
            String second_cons = second_cons_values.get(i).split("\\.", 2)[0];
            String second_uncons = second_uncons_values.get(i).split("\\.", 2)[0];
            old_first_cons_values.add(first_cons);
            old_first_uncons_values.add(first_uncons);
            old_second_cons_values.add(second_cons);
            old_second_uncons_values.add(second_uncons);
        }

        // The three mode flags are tested separately. If more than one is true, each block runs in
        // turn on lists already reduced by the earlier ones and appends to the same mixed_array
        // and type.
        if (AppConstant.both) {

            //first person's conscious gates against the other three lists
            for (int i = 0; i < old_first_cons_values.size(); i++) {
                String cons_value = old_first_cons_values.get(i);
                // mixed_array and type are parallel: each add to one is paired with an add to the
                // other, and the fill step finds a gate's type by the index of its first
                // occurrence in mixed_array. The branches go from the widest match to the
                // narrowest, and each removes one occurrence from every list it matched, so a
                // later pass cannot count the same entry again.
                if (old_first_uncons_values.contains(cons_value) && old_second_cons_values.contains(cons_value) && old_second_uncons_values.contains(cons_value)) {
                    mixed_array.add(cons_value);
                    type.add("Type1");
                    old_first_uncons_values.remove(cons_value);
                    old_second_uncons_values.remove(cons_value);
                    old_second_cons_values.remove(cons_value);
                } else if (old_first_uncons_values.contains(cons_value) && old_second_uncons_values.contains(cons_value)) {
                    mixed_array.add(cons_value);
                    type.add("Type2");
                    old_first_uncons_values.remove(cons_value);
                    old_second_uncons_values.remove(cons_value);
                } else if (old_first_uncons_values.contains(cons_value) && old_second_cons_values.contains(cons_value)) {
                    // Example: gate 10 is in the first conscious list, the first unconscious list
                    // and the second conscious list, but not in the second unconscious list. Type1
                    // and Type2 both fail, so Type3 is recorded and one 10 is removed from each of
                    // the two lists it matched.
                    mixed_array.add(cons_value);
                    type.add("Type3");
                    old_first_uncons_values.remove(cons_value);
                    old_second_cons_values.remove(cons_value);
                } else if (old_second_uncons_values.contains(cons_value) && old_second_cons_values.contains(cons_value)) {
                    mixed_array.add(cons_value);
                    type.add("Type4");
                    old_second_uncons_values.remove(cons_value);
                    old_second_cons_values.remove(cons_value);
                } else if (old_second_cons_values.contains(cons_value)) {
                    mixed_array.add(cons_value);
                    type.add("Type5");
                    old_second_cons_values.remove(cons_value);
                } else if (old_second_uncons_values.contains(cons_value)) {
                    mixed_array.add(cons_value);
                    type.add("Type6");
                    old_second_uncons_values.remove(cons_value);
                } else if (old_first_uncons_values.contains(cons_value)) {
                    mixed_array.add(cons_value);
                    type.add("Type7");
                    old_first_uncons_values.remove(cons_value);
                }
            }
            //mixing finished
            Log.e("new size ", mixed_array.size() + "");
            // Removal from the first conscious list waits until the scan ends, since removing
            // while indexing would skip the next element. Each mixed gate removes one occurrence,
            // which leaves only the first person's conscious gates that matched nothing.
            for (int i = 0; i < mixed_array.size(); i++) {
                String cons_to_remove = mixed_array.get(i);
                if (old_first_cons_values.contains(cons_to_remove)) {
                    old_first_cons_values.remove(cons_to_remove);
                }
            }
            Log.e("new mixed array", mixed_array.toString());
            Log.e("new first con", old_first_cons_values + "");
            Log.e("new second con", old_first_uncons_values + "");
            Log.e("new first uncon", old_second_cons_values + "");
            Log.e("new second uncon", old_second_uncons_values + "");


            //second person's conscious gates against both unconscious lists
            for (int i = 0; i < old_second_cons_values.size(); i++) {
                // Second pass: only the second person's conscious gates still present after the
                // first pass are compared, so a gate already classified there is not classified
                // twice.
                String cons_value = old_second_cons_values.get(i);
                if (old_first_uncons_values.contains(cons_value) && old_second_uncons_values.contains(cons_value)) {
                    mixed_array.add(cons_value);
                    type.add("Type8");
                    old_first_uncons_values.remove(cons_value);
                    old_second_uncons_values.remove(cons_value);
                } else if (old_first_uncons_values.contains(cons_value)) {
                    mixed_array.add(cons_value);
                    type.add("Type9");
                    old_first_uncons_values.remove(cons_value);
                } else if (old_second_uncons_values.contains(cons_value)) {
                    mixed_array.add(cons_value);
                    type.add("Type10");
                    old_second_uncons_values.remove(cons_value);
                }
            }
            //mixing finished
            Log.e("new size second ", mixed_array.size() + "");
            // mixed_array now holds gates from both passes, so any of them still in the second
            // conscious list loses one occurrence here.
            for (int i = 0; i < mixed_array.size(); i++) {
                String cons_to_remove = mixed_array.get(i);
                if (old_second_cons_values.contains(cons_to_remove)) {
                    old_second_cons_values.remove(cons_to_remove);
                }
            }
            Log.e("new mixed array second", mixed_array.toString());
            Log.e("new first con second", old_first_cons_values + "");
            Log.e("new second con second", old_first_uncons_values + "");
            Log.e("new first uncon secodn", old_second_cons_values + "");
            Log.e("new second uncon secodn", old_second_uncons_values + "");

            //first person's unconscious gates against second person's unconscious gates
            for (int i = 0; i < old_first_uncons_values.size(); i++) {
                // Third pass: what remains of the two unconscious lists is paired. The first
                // person's list is only read inside the loop and is pruned afterwards.
                String cons_value = old_first_uncons_values.get(i);
                if (old_second_uncons_values.contains(cons_value)) {
                    mixed_array.add(cons_value);
                    type.add("Type11");
                    old_second_uncons_values.remove(cons_value);
                }
            }
            //mixing finished
            Log.e("new size third ", mixed_array.size() + "");
            for (int i = 0; i < mixed_array.size(); i++) {
                String cons_to_remove = mixed_array.get(i);
                if (old_first_uncons_values.contains(cons_to_remove)) {
                    old_first_uncons_values.remove(cons_to_remove);
                }
            }
            Log.e("new mixed array third", mixed_array.toString());
            Log.e("new first con third", old_first_cons_values + "");
            Log.e("new second con sthird", old_first_uncons_values + "");
            Log.e("new first uncon third", old_second_cons_values + "");
            Log.e("new second uncon third", old_second_uncons_values + "");
        }
        if (AppConstant.unconcious) {

            //second person's conscious gates against both unconscious lists
            for (int i = 0; i < old_second_cons_values.size(); i++) {
                // Unconscious mode runs only the second and third passes. The first person's
                // conscious gates are never classified here, and the fill step does not colour
                // them in this mode either.
                String cons_value = old_second_cons_values.get(i);
                if (old_first_uncons_values.contains(cons_value) && old_second_uncons_values.contains(cons_value)) {
                    mixed_array.add(cons_value);
                    type.add("Type8");
                    old_first_uncons_values.remove(cons_value);
                    old_second_uncons_values.remove(cons_value);
                } else if (old_first_uncons_values.contains(cons_value)) {
                    mixed_array.add(cons_value);
                    type.add("Type9");
                    old_first_uncons_values.remove(cons_value);
                } else if (old_second_uncons_values.contains(cons_value)) {
                    mixed_array.add(cons_value);
                    type.add("Type10");
                    old_second_uncons_values.remove(cons_value);
                }
            }
            //mixing finished
            Log.e("new size second ", mixed_array.size() + "");
            for (int i = 0; i < mixed_array.size(); i++) {
                String cons_to_remove = mixed_array.get(i);
                if (old_second_cons_values.contains(cons_to_remove)) {
                    old_second_cons_values.remove(cons_to_remove);
                }
            }
            Log.e("new mixed array second", mixed_array.toString());
            Log.e("new first con second", old_first_cons_values + "");
            Log.e("new second con second", old_first_uncons_values + "");
            Log.e("new first uncon secodn", old_second_cons_values + "");
            Log.e("new second uncon secodn", old_second_uncons_values + "");

            //first person's unconscious gates against second person's unconscious gates
            for (int i = 0; i < old_first_uncons_values.size(); i++) {
                String cons_value = old_first_uncons_values.get(i);
                if (old_second_uncons_values.contains(cons_value)) {
                    mixed_array.add(cons_value);
                    type.add("Type11");
                    old_second_uncons_values.remove(cons_value);
                }
            }
            //mixing finished
            Log.e("new size third ", mixed_array.size() + "");
            for (int i = 0; i < mixed_array.size(); i++) {
                String cons_to_remove = mixed_array.get(i);
                if (old_first_uncons_values.contains(cons_to_remove)) {
                    old_first_uncons_values.remove(cons_to_remove);
                }
            }
            Log.e("new mixed array third", mixed_array.toString());
            Log.e("new first con third", old_first_cons_values + "");
            Log.e("new second con sthird", old_first_uncons_values + "");
            Log.e("new first uncon third", old_second_cons_values + "");
            Log.e("new second uncon third", old_second_uncons_values + "");

        }
        if (AppConstant.concious) {

            //first person's conscious gates against second person's gates
            for (int i = 0; i < old_first_cons_values.size(); i++) {
                // Conscious mode compares the first person's conscious gates with both of the
                // second person's lists, then the second person's conscious gates with their own
                // unconscious gates. The first person's unconscious gates take no part.
                String cons_value = old_first_cons_values.get(i);
                if (old_second_uncons_values.contains(cons_value) && old_second_cons_values.contains(cons_value)) {
                    mixed_array.add(cons_value);
                    type.add("Type4");
                    old_second_uncons_values.remove(cons_value);
                    old_second_cons_values.remove(cons_value);
                } else if (old_second_cons_values.contains(cons_value)) {
                    mixed_array.add(cons_value);
                    type.add("Type5");
                    old_second_cons_values.remove(cons_value);
                } else if (old_second_uncons_values.contains(cons_value)) {
                    mixed_array.add(cons_value);
                    type.add("Type6");
                    old_second_uncons_values.remove(cons_value);
                }
            }
            //mixing finished
            Log.e("new size ", mixed_array.size() + "");
            for (int i = 0; i < mixed_array.size(); i++) {
                String cons_to_remove = mixed_array.get(i);
                if (old_first_cons_values.contains(cons_to_remove)) {
                    old_first_cons_values.remove(cons_to_remove);
                }
            }
            Log.e("new mixed array", mixed_array.toString());
            Log.e("new first con", old_first_cons_values + "");
            Log.e("new second con", old_first_uncons_values + "");
            Log.e("new first uncon", old_second_cons_values + "");
            Log.e("new second uncon", old_second_uncons_values + "");


            //second person's conscious gates against second person's unconscious gates
            for (int i = 0; i < old_second_cons_values.size(); i++) {
                // In this mode Type10 marks a gate found in both of the second person's own lists.
                String cons_value = old_second_cons_values.get(i);
                if (old_second_uncons_values.contains(cons_value)) {
                    mixed_array.add(cons_value);
                    type.add("Type10");
                    old_second_uncons_values.remove(cons_value);
                }
            }
            //mixing finished
            Log.e("new size second ", mixed_array.size() + "");
            for (int i = 0; i < mixed_array.size(); i++) {
                String cons_to_remove = mixed_array.get(i);
                if (old_second_cons_values.contains(cons_to_remove)) {
                    old_second_cons_values.remove(cons_to_remove);
                }
            }
            Log.e("new mixed array second", mixed_array.toString());
            Log.e("new first con second", old_first_cons_values + "");
            Log.e("new second con second", old_first_uncons_values + "");
            Log.e("new first uncon secodn", old_second_cons_values + "");
            Log.e("new second uncon secodn", old_second_uncons_values + "");

        }

        // Fresh copies are read and trimmed the same way, then parsed as whole numbers for the
        // fill and channel steps. The string lists above feed only the overlap classification.
        ArrayList<String> first_cons_values_data = tinydb.getListString("current_kaa_relation_concious");
        ArrayList<String> first_uncons_values_data = tinydb.getListString("current_kaa_relation_unconcious");
        ArrayList<String> second_cons_values_data = tinydb.getListString("save_kaa_relation_concious");
        ArrayList<String> second_uncons_values_data = tinydb.getListString("save_kaa_relation_unconcious");

        first_cons_values_data.remove(first_cons_values_data.size() - 1);
        first_uncons_values_data.remove(first_uncons_values_data.size() - 1);
        second_cons_values_data.remove(second_cons_values_data.size() - 1);
        second_uncons_values_data.remove(second_uncons_values_data.size() - 1);

        int[] cons1 = new int[first_cons_values_data.size()];
        for (int i = 0; i < cons1.length; i++) {
            // Parsing as double and then casting truncates toward zero, so "12.7" becomes 12. A
            // non-numeric entry throws NumberFormatException.
            cons1[i] = (int) Double.parseDouble(first_cons_values_data.get(i));
        }
        concious_1 = cons1;
        Log.e(Arrays.toString(cons1), "Done");

        Log.e("device width", width + "");
        Log.e("device height", height + "");
        int[] uncons1 = new int[first_uncons_values_data.size()];
        for (int i = 0; i < uncons1.length; i++) {
            uncons1[i] = (int) Double.parseDouble(first_uncons_values_data.get(i));
            // This log reads cons1 at the unconscious index, so it also needs the conscious list
            // to be at least as long as the unconscious one.
            Log.e(String.valueOf(cons1[i]), "Done");
        }
        unconcious_1 = uncons1;
        Log.e(Arrays.toString(uncons1), "Done_two");

        int[] cons2 = new int[second_cons_values_data.size()];
        for (int i = 0; i < cons2.length; i++) {
            cons2[i] = (int) Double.parseDouble(second_cons_values_data.get(i));
        }
        concious_2 = cons2;
        Log.e(Arrays.toString(cons2), "Done_2");

        Log.e("device width", width + "");
        Log.e("device height", height + "");
        int[] uncons2 = new int[second_uncons_values_data.size()];
        for (int i = 0; i < uncons2.length; i++) {
            uncons2[i] = (int) Double.parseDouble(second_uncons_values_data.get(i));
            Log.e(String.valueOf(cons2[i]), "Done_2");
        }
        unconcious_2 = uncons2;
        Log.e(Arrays.toString(uncons2), "Done_two_2");


        // Gate polygons come from list rows 1 through 65, so list needs at least 66 rows. Each
        // fill is chosen in layers: the default colour, then a solid person colour, then
        // horizontal stripes for a mixed gate, then vertical stripes if the gate is also in the
        // channel array. The last layer that applies wins.
        for (int i = 1; i <= 65; i++) {

            paint1.setAntiAlias(true);
            paint1.setStrokeWidth(1);
            Path path = new Path();
            // A LinearGradient with the same colour at both ends paints a solid fill. It is reset
            // for every gate; otherwise a gate with no match would keep the previous gate's fill.
            paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), defaultColor(), defaultColor(), Shader.TileMode.MIRROR));

            if (AppConstant.both) {
                // Each match overwrites the shader, so when a gate number occurs in several arrays
                // the last test wins. Within one index the second person's unconscious array is
                // tested last, and a match at a later index overrides an earlier one. For example,
                // if gate 5 is concious_1[0] and also unconcious_2[0], it ends in the second
                // person's unconscious colour.
                for (conciousIndex = 0; conciousIndex < concious_1.length; conciousIndex++) {
                    if (i == concious_1[conciousIndex]) {
                        paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), getResources().getColor(R.color.person_one_cons), getResources().getColor(R.color.person_one_cons), Shader.TileMode.MIRROR));
                        Log.e(String.valueOf(concious_1[conciousIndex]), "Color Loop of con");

                    }

                    if (i == unconcious_1[conciousIndex]) {
                        paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), getResources().getColor(R.color.person_one_uncons), getResources().getColor(R.color.person_one_uncons), Shader.TileMode.MIRROR));
                        Log.e(String.valueOf(unconcious_1[conciousIndex]), "Color Loop of uncon");

                    }

                    if (i == concious_2[conciousIndex]) {
                        paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), getResources().getColor(R.color.person_two_cons), getResources().getColor(R.color.person_two_cons), Shader.TileMode.MIRROR));
                        Log.e(String.valueOf(concious_2[conciousIndex]), "Color Loop of con");

                    }

                    if (i == unconcious_2[conciousIndex]) {
                        paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), getResources().getColor(R.color.person_two_uncons), getResources().getColor(R.color.person_two_uncons), Shader.TileMode.MIRROR));
                        Log.e(String.valueOf(unconcious_2[conciousIndex]), "Color Loop of uncon");

                    }

                }

            }
            // Conscious mode leaves the first person's unconscious gates in the default colour but
            // still colours the second person's unconscious gates. Its bound comes from
            // concious_1.
            if (AppConstant.concious) {
                for (conciousIndex = 0; conciousIndex < concious_1.length; conciousIndex++) {
                    if (i == concious_1[conciousIndex]) {
                        paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), getResources().getColor(R.color.person_one_cons), getResources().getColor(R.color.person_one_cons), Shader.TileMode.MIRROR));
                        Log.e(String.valueOf(concious_1[conciousIndex]), "Color Loop of con");

                    }
                    if (i == concious_2[conciousIndex]) {
                        paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), getResources().getColor(R.color.person_two_cons), getResources().getColor(R.color.person_two_cons), Shader.TileMode.MIRROR));
                        Log.e(String.valueOf(concious_2[conciousIndex]), "Color Loop of con");

                    }

                    if (i == unconcious_2[conciousIndex]) {
                        paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), getResources().getColor(R.color.person_two_uncons), getResources().getColor(R.color.person_two_uncons), Shader.TileMode.MIRROR));
                        Log.e(String.valueOf(unconcious_2[conciousIndex]), "Color Loop of uncon");

                    }

                }
            }
            // Unconscious mode takes its bound from unconcious_1 and leaves the first person's
            // conscious gates uncoloured, while still colouring the second person's conscious
            // gates.
            if (AppConstant.unconcious) {
                for (conciousIndex = 0; conciousIndex < unconcious_1.length; conciousIndex++) {
                    if (i == unconcious_1[conciousIndex]) {
                        paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), getResources().getColor(R.color.person_one_uncons), getResources().getColor(R.color.person_one_uncons), Shader.TileMode.MIRROR));
                        Log.e(String.valueOf(unconcious_1[conciousIndex]), "Color Loop of uncon");

                    }

                    if (i == concious_2[conciousIndex]) {
                        paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), getResources().getColor(R.color.person_two_cons), getResources().getColor(R.color.person_two_cons), Shader.TileMode.MIRROR));
                        Log.e(String.valueOf(concious_2[conciousIndex]), "Color Loop of con");

                    }

                    if (i == unconcious_2[conciousIndex]) {
                        paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), getResources().getColor(R.color.person_two_uncons), getResources().getColor(R.color.person_two_uncons), Shader.TileMode.MIRROR));
                        Log.e(String.valueOf(unconcious_2[conciousIndex]), "Color Loop of uncon");

                    }

                }
            }


            /*Horizontal stripes for mixed gates*/
            for (int mixIndex = 0; mixIndex < mixed_array.size(); mixIndex++) {
                // Any gate present in mixed_array replaces the solid colour with a striped shader.
                // Integer.parseInt needs each stored value, cut at its dot, to be a plain integer,
                // or it throws NumberFormatException.
                String current = mixed_array.get(mixIndex);
                if (i == Integer.parseInt(current)) {
                    // The type comes from the first occurrence of the gate in mixed_array. If a
                    // gate was recorded twice, the earlier classification decides the stripes.
                    String current_type = type.get(mixed_array.indexOf(current));
                    Log.e("new type", current_type);
                    switch (current_type) {
                        case "Type1":
                            Log.e("TypeH1", i + "");
                            paint1.setShader(Stripped_blueGreenNavyblueYellow_horizontal);
                            break;
                        case "Type2":
                            Log.e("TypeH2", i + "");
                            paint1.setShader(Stripped_blueGreenYellow_horizontal);
                            break;
                        case "Type3":
                            Log.e("TypeH3", i + "");
                            paint1.setShader(Stripped_blueGreenNavyblue_horizontal);
                            break;
                        case "Type4":
                            Log.e("TypeH4", i + "");
                            paint1.setShader(Stripped_blueNavyblueYellow_horizontal);
                            break;
                        case "Type5":
                            Log.e("TypeH5", i + "");
                            paint1.setShader(Stripped_navyBlueBlue_horizontal);
                            break;
                        case "Type6":
                            Log.e("TypeH6", i + "");
                            paint1.setShader(Stripped_blueYellow_horizontal);
                            break;
                        case "Type7":
                            Log.e("TypeH7", i + "");
                            paint1.setShader(Stripped_blueGreen_horizontal);
                            break;
                        case "Type8":
                            Log.e("TypeH8", i + "");
                            paint1.setShader(Stripped_greenNavyblueYellow_horizontal);
                            break;
                        case "Type9":
                            Log.e("TypeH9", i + "");
                            paint1.setShader(Stripped_navyBlueGreen_horizontal);
                            break;
                        case "Type10":
                            Log.e("TypeH10", i + "");
                            paint1.setShader(Stripped_navyBlueYellow_horizontal);
                            break;
                        case "Type11":
                            Log.e("TypeH11", i + "");
                            paint1.setShader(Stripped_GreenYellow_horizontal);
                            break;
                    }
                }
            }
            /*@End*/

            /*Vertical stripes for mixed gates drawn upright*/
            List<String > values = new ArrayList<String>();
            // Gates in this array get vertical stripes instead of horizontal ones. The list is
            // rebuilt for each gate and compared as strings, so gate 61 matches through the text
            // "61".
            int[] channel = {64, 61, 63, 47, 24, 4, 17, 43, 11, 62, 23, 56, 31, 8, 33, 7, 1, 13, 15, 2, 46, 5, 14, 29, 42, 3, 9, 52, 53, 60};
            for(int sepIndex =0;sepIndex<channel.length;sepIndex++){
                String current = String.valueOf(channel[sepIndex]);
                values.add(current);
            }

            // Only a mixed gate that is also in the channel array switches to the vertical shader.
            // Its type is again looked up at the gate's first occurrence in mixed_array.
            if (values.contains(String.valueOf(i)) && mixed_array.contains(String.valueOf(i))) {
                String current_type = type.get(mixed_array.indexOf(String.valueOf(i)));
                switch (current_type) {
                    case "Type1":
                        Log.e("TypeV1", i + "");
                        paint1.setShader(Stripped_blueGreenNavyblueYellow_vertical);
                        break;
                    case "Type2":
                        Log.e("TypeV2", i + "");
                        paint1.setShader(Stripped_blueGreenYellow_vertical);
                        break;
                    case "Type3":
                        Log.e("TypeV3", i + "");
                        paint1.setShader(Stripped_blueGreenNavyblue_vertical);
                        break;
                    case "Type4":
                        Log.e("TypeV4", i + "");
                        paint1.setShader(Stripped_blueNavyblueYellow_vertical);
                        break;
                    case "Type5":
                        Log.e("TypeV5", i + "");
                        paint1.setShader(Stripped_navyBlueBlue_vertical);
                        break;
                    case "Type6":
                        Log.e("TypeV6", i + "");
                        paint1.setShader(Stripped_blueYellow_vertical);
                        break;
                    case "Type7":
                        Log.e("TypeV7", i + "");
                        paint1.setShader(Stripped_blueGreen_vertical);
                        break;
                    case "Type8":
                        Log.e("TypeV8", i + "");
                        paint1.setShader(Stripped_greenNavyblueYellow_vertical);
                        break;
                    case "Type9":
                        Log.e("TypeV9", i + "");
                        paint1.setShader(Stripped_navyBlueGreen_vertical);
                        break;
                    case "Type10":
                        Log.e("TypeV10", i + "");
                        paint1.setShader(Stripped_navyBlueYellow_vertical);
                        break;
                    case "Type11":
                        Log.e("TypeV11", i + "");
                        paint1.setShader(Stripped_GreenYellow_vertical);
                        break;
                }


            }

            // Columns 1 to 8 hold four points, each scaled on its own axis. When columns 9 and 10
            // are both empty the gate is a quadrilateral; otherwise a fifth point makes it a
            // pentagon. The first lineTo repeats the start point and adds a zero-length segment.
            // For example, (369, 711.5) on a 369 by 711.5 canvas lands at (184.5, 355.75).
            if (list.get(i)[9].isEmpty() && (list.get(i)[10]).isEmpty()) {
                path.moveTo(getMyNewX(Float.parseFloat(list.get(i)[1])), getMyNewY(Float.parseFloat(list.get(i)[2])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[1])), getMyNewY(Float.parseFloat(list.get(i)[2])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[3])), getMyNewY(Float.parseFloat(list.get(i)[4])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[5])), getMyNewY(Float.parseFloat(list.get(i)[6])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[7])), getMyNewY(Float.parseFloat(list.get(i)[8])));
                path.close();
                canvas.drawPath(path, paint1);
            } else {
                path.moveTo(getMyNewX(Float.parseFloat(list.get(i)[1])), getMyNewY(Float.parseFloat(list.get(i)[2])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[1])), getMyNewY(Float.parseFloat(list.get(i)[2])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[3])), getMyNewY(Float.parseFloat(list.get(i)[4])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[5])), getMyNewY(Float.parseFloat(list.get(i)[6])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[7])), getMyNewY(Float.parseFloat(list.get(i)[8])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[9])), getMyNewY(Float.parseFloat(list.get(i)[10])));
                path.close();
                canvas.drawPath(path, paint1);
            }

        }

        // Every centre is first drawn in the default colour from list1 rows 1 to 9. These calls
        // also create the bounding rectangles used for hit-testing, so a touch before the first
        // draw would find them null.
        addCrown(canvas, 1, defaultColor());
        addHead(canvas, 2, defaultColor());
        addThroat(canvas, 3, defaultColor());
        addSelf(canvas, 4, defaultColor());
        addHeart(canvas, 5, defaultColor());
        addEmotion(canvas, 6, defaultColor());
        addSacral(canvas, 7, defaultColor());
        addSpleen(canvas, 8, defaultColor());
        addRoot(canvas, 9, defaultColor());


        // Centre ids come from column 0 of the same rows, as strings. colorActiveCentres matches
        // channel centre numbers against them, so they must be set before the channel loop.
        crown = list1.get(1)[0];//Crown
        head = list1.get(2)[0];//Head
        throat = list1.get(3)[0];//throat
        self = list1.get(4)[0];//self
        heart = list1.get(5)[0];//heart
        emotion = list1.get(6)[0];//emotion
        sacral = list1.get(7)[0];//Sacral
        spleen = list1.get(8)[0];//spleen
        root = list1.get(9)[0];//root

        /*Colour the centres joined by a channel whose both gates are active*/
        firstCentres.clear();
        // Clearing on every draw stops the active lists from growing across redraws.
        secondCentres.clear();
        firstChannelGates.clear();
        secondChannelGates.clear();
        sendActiveCentres.clear();
        listIndex = 1;
        // Channel rows 1 to 36 of list3 give two gate numbers in columns 0 and 1 and the two
        // centre numbers they join in columns 2 and 3. A channel counts as complete when each of
        // its gates appears in any of the four arrays, whichever person or side supplies it.
        for (int i = 1; i <= 36; i++) {
            listIndex = i;
            paint3.setColor(Color.YELLOW);
            String first_gate = list3.get(listIndex)[0];
            String second_gate = list3.get(listIndex)[1];

            boolean containsCheck = false;
            boolean containsCheck2 = false;
            // The two flags are not reset per index, so the two gates may be found at different
            // indices. Once both are set, the body runs again for every later index. That is why
            // firstCentres and secondCentres are de-duplicated after each add.
            for (conciousIndex = 0; conciousIndex < concious_1.length; conciousIndex++) {
                // Example: suppose a row reads 10, 20, 2, 3, gate 10 is concious_1[0] and gate 20
                // is unconcious_2[4]. The first flag is set at index 0 and the second at index 4,
                // and from index 4 onward the body records the channel and recolours centres 2 and
                // 3.
                String current_concious = String.valueOf(concious_1[conciousIndex]);
                String current_unConcious = String.valueOf(unconcious_1[conciousIndex]);
                String current_concious2 = String.valueOf(concious_2[conciousIndex]);
                String current_unConcious2 = String.valueOf(unconcious_2[conciousIndex]);
                // The gate strings from list3 are compared with the decimal text of the parsed
                // ints, so they must be written without padding or decimals to match.
                if (first_gate.equals(current_concious) || first_gate.equals(current_unConcious) || first_gate.equals(current_concious2) || first_gate.equals(current_unConcious2)) {
                    containsCheck = true;
                }
                if (second_gate.equals(current_concious) || second_gate.equals(current_unConcious) || second_gate.equals(current_concious2) || second_gate.equals(current_unConcious2)) {
                    containsCheck2 = true;
                }
                if (containsCheck && containsCheck2) {

                    active_c1 = list3.get(listIndex)[2];
                    active_c2 = list3.get(listIndex)[3];
                    firstChannelGates.add(list3.get(listIndex)[0]);
                    secondChannelGates.add(list3.get(listIndex)[1]);
                    firstCentres.add(active_c1);
                    secondCentres.add(active_c2);
                    AppConstant.removeDuplicates(firstCentres);
                    AppConstant.removeDuplicates(secondCentres);
                    Log.e("active centre one", firstCentres.toString());
                    Log.e("active centre two", secondCentres.toString());
                    // sendActiveCentres is rebuilt from both de-duplicated lists on each match, so
                    // after the loop it holds every active centre found in this draw.
                    sendActiveCentres.clear();
                    sendActiveCentres.addAll(firstCentres);
                    sendActiveCentres.addAll(secondCentres);
                    centreOneNumber = Integer.parseInt(list3.get(listIndex)[2]);
                    centreTwoNumber = Integer.parseInt(list3.get(listIndex)[3]);
                    // The centre number is used both to match a centre id and as the list1 row of
                    // the centre to redraw. list3 centre numbers must therefore equal list1 row
                    // numbers for the coloured outline to land on the right centre.
                    colorActiveCentres(canvas, centreOneNumber);
                    colorActiveCentres(canvas, centreTwoNumber);

                }
            }
        }
        /*@End*/

        /*Type of Person 1*/
        isReflector_p1 = false;
        firstCentre_p1 = 0;
        secondCentre_p1 = 0;
        conciousActive_p1.clear();
        unConciousActive_p1.clear();
        firstCentres_p1.clear();
        secondCentres_p1.clear();
        listIndex = 1;
        // This is the same channel test limited to the first person's two arrays, used only for
        // the type. isReflector_p1 becomes true once any channel is complete for this person. firstCentre_p1
        // and secondCentre_p1 keep the centres of the last complete channel found.
        for (int i = 1; i <= 36; i++) {
            listIndex = i;
            String first_gate = list3.get(listIndex)[0];
            String second_gate = list3.get(listIndex)[1];

            boolean containsCheck = false;
            boolean containsCheck2 = false;
            // The bound comes from concious_1 and unconcious_1 is read at the same index, so the
            // first person's unconscious array must be at least as long.
            for (conciousIndex = 0; conciousIndex < concious_1.length; conciousIndex++) {
                String current_concious = String.valueOf(concious_1[conciousIndex]);
                String current_unConcious = String.valueOf(unconcious_1[conciousIndex]);
                if (first_gate.equals(current_concious) || first_gate.equals(current_unConcious)) {
                    containsCheck = true;
                }
                if (second_gate.equals(current_concious) || second_gate.equals(current_unConcious)) {
                    containsCheck2 = true;
                }
                if (containsCheck && containsCheck2) {
                    isReflector_p1 = true;
                    active_c1_p1 = list3.get(listIndex)[2];
                    active_c2_p1 = list3.get(listIndex)[3];
                    // These lists take the channel's first and second gate columns. They do not
                    // record whether a gate came from the conscious or the unconscious side.
                    conciousActive_p1.add(list3.get(listIndex)[0]);
                    unConciousActive_p1.add(list3.get(listIndex)[1]);
                    firstCentres_p1.add(active_c1_p1);
                    secondCentres_p1.add(active_c2_p1);
                    firstCentre_p1 = Integer.parseInt(list3.get(listIndex)[2]);
                    secondCentre_p1 = Integer.parseInt(list3.get(listIndex)[3]);
                }
            }
        }
        /*@End*/

        /*Type of Person 2*/
        isReflector_p2 = false;
        firstCentre_p2 = 0;
        secondCentre_p2 = 0;
        conciousActive_p2.clear();
        unConciousActive_p2.clear();
        firstCentres_p2.clear();
        secondCentres_p2.clear();
        listIndex = 1;
        for (int i = 1; i <= 36; i++) {
            // Same test for the saved person using only concious_2 and unconcious_2.
            // isReflector_p2 turns true once any of their channels is complete, and firstCentre_p2
            // and secondCentre_p2 end holding the centres of the last complete channel found.
            listIndex = i;
            String first_gate = list3.get(listIndex)[0];
            String second_gate = list3.get(listIndex)[1];

            boolean containsCheck = false;
            boolean containsCheck2 = false;
            for (conciousIndex = 0; conciousIndex < concious_2.length; conciousIndex++) {
                String current_concious = String.valueOf(concious_2[conciousIndex]);
                String current_unConcious = String.valueOf(unconcious_2[conciousIndex]);
                if (first_gate.equals(current_concious) || first_gate.equals(current_unConcious)) {
                    containsCheck = true;
                }
                if (second_gate.equals(current_concious) || second_gate.equals(current_unConcious)) {
                    containsCheck2 = true;
                }
                if (containsCheck && containsCheck2) {
                    isReflector_p2 = true;
                    active_c1_p2 = list3.get(listIndex)[2];
                    active_c2_p2 = list3.get(listIndex)[3];
                    conciousActive_p2.add(list3.get(listIndex)[0]);
                    unConciousActive_p2.add(list3.get(listIndex)[1]);
                    firstCentres_p2.add(active_c1_p2);
                    secondCentres_p2.add(active_c2_p2);
                    firstCentre_p2 = Integer.parseInt(list3.get(listIndex)[2]);
                    secondCentre_p2 = Integer.parseInt(list3.get(listIndex)[3]);
                }
            }
        }
        /*@End*/


        /*Number for each gate*/
        for (int k = 1; k <= 64; k++) {
            // Labels are drawn last so gate numbers sit above gates and centres. A new Paint is
            // made for each number; its size comes from the fixed _4ssp dimension when
            // AppConstant.changeSize is set, otherwise from labelTextSize.
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            if (AppConstant.changeSize) {
                paint.setTextSize(getContext().getResources().getDimension(R.dimen._4ssp));
            } else {
                paint.setTextSize(labelTextSize);
            }
            paint.setFakeBoldText(true);
            paint.setTextAlign(Paint.Align.CENTER);
            // Rows 1 to 64 of list2 give an anchor in columns 1 and 2. With centre alignment the
            // number is centred horizontally on that point and drawn on it as its baseline.
            canvas.drawText(String.valueOf(k), getMyNewX(Float.parseFloat(list2.get(k)[1])), getMyNewY(Float.parseFloat(list2.get(k)[2])), paint);

        }
        /*@end*/
        person_one_type_calcutaion();
        person_two_type_calculation();
    }

    /**
     * Scales a reference x by width over 738. On a 369-pixel-wide canvas the factor is 0.5, so an
     * x of 100 becomes 50. Each axis has its own factor, so the chart stretches to the canvas
     * aspect ratio.
     */
    float getMyNewX(float ax) {
        float nx = 0;

        nx = width / originalWidth;
        nx = nx * ax;


        return nx;
    }

    /**
     * Scales a reference y by height over 1423. On a 2846-pixel-tall canvas the factor is 2, so a
     * y of 100 becomes 200. The factor is independent of the x factor.
     */
    float getMyNewY(float ay) {
        float ny = 0;
        ny = height / originalHeight;
        ny = ny * ay;

        return ny;
    }

    /**
     * Only ACTION_DOWN does anything. While either AppConstant list flag is set, all touches are
     * swallowed without effect, and every path returns true, so the view always consumes the
     * gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (!AppConstant.showingConcoiusList && !AppConstant.showingUnConciousList) {
            if (event.getAction() == MotionEvent.ACTION_UP) {

            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {

                Point point = new Point();
                point.x = (int) event.getX();
                point.y = (int) event.getY();

                // The centre boxes are tested in a fixed order from crown to root, and the first
                // box containing the point wins, so where boxes overlap the earlier centre is
                // chosen. A box encloses the whole polygon, so a tap just outside a triangle but
                // inside its box still counts. The boxes are made during onDraw, so this needs at
                // least one completed draw.
                if (crownRect.contains((int) event.getX(), (int) event.getY())) {
                    showCentreDetails("Crown");
                } else if (headRect.contains((int) event.getX(), (int) event.getY())) {
                    showCentreDetails("Head");
                } else if (throatRect.contains((int) event.getX(), (int) event.getY())) {
                    showCentreDetails("Throat");
                } else if (selfRect.contains((int) event.getX(), (int) event.getY())) {
                    showCentreDetails("Self");
                } else if (heartRect.contains((int) event.getX(), (int) event.getY())) {
                    showCentreDetails("Heart");
                } else if (emotionRect.contains((int) event.getX(), (int) event.getY())) {
                    showCentreDetails("Emotion");
                } else if (sacralRect.contains((int) event.getX(), (int) event.getY())) {
                    showCentreDetails("Sacral");
                } else if (spleenRect.contains((int) event.getX(), (int) event.getY())) {
                    showCentreDetails("Spleen");
                } else if (rootRect.contains((int) event.getX(), (int) event.getY())) {
                    showCentreDetails("Root");
                } else {
                    // A tap outside every centre only de-duplicates and logs the channel gate
                    // lists from the last draw.
                    Log.d("check clicked", "Touched OUT ");
                    AppConstant.removeDuplicates(firstChannelGates);
                    AppConstant.removeDuplicates(secondChannelGates);
                    Log.e("active con", firstChannelGates.toString());
                    Log.e("active uncon", secondChannelGates.toString());
                }
                return true;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // User moved the touch point over your view.
            }
            return true;
        } else {
            return true;
        }

    }

    /**
     * Function for Crown
     *
     * @param canvas,
     * @param pos,
     * @param color
     */
    public void addCrown(Canvas canvas, int pos, int color) {
        // Fills the three-point polygon from list1 row pos with the given colour, with corners
        // rounded by radius. It then strokes the same path 16 pixels wide in that colour with
        // round joins, which thickens the outline. The exact bounds of the path replace crownRect,
        // the box tapped for this centre.
        crownPaint = new Paint();
        crownPaint.setColor(color);
        crownPaint.setAntiAlias(true);
        crownPaint.setStrokeWidth(10f);
        Paint subPaint = new Paint();
        subPaint.setStyle(Paint.Style.STROKE);
        subPaint.setStrokeJoin(Paint.Join.ROUND);
        subPaint.setStrokeCap(Paint.Cap.ROUND);
        subPaint.setStrokeWidth(16f);
        subPaint.setColor(color);
        crownPath = new Path();
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        crownPaint.setPathEffect(cornerPathEffect);
        crownPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        crownPath.close();
        canvas.drawPath(crownPath, crownPaint);
        canvas.drawPath(crownPath, subPaint);
        crownRect = new RectF();
        crownPath.computeBounds(crownRect, true);
    }

    /**
     * Function for Head
     *
     * @param canvas,
     * @param pos,
     * @param color
     */
    public void addHead(Canvas canvas, int pos, int color) {
        // Built the same way as the crown from three points. It is called once with row 2 in the
        // default colour and again by colorActiveCentres when the head is active; each call
        // rebuilds paint, path and headRect, so the box follows the last outline drawn.
        headPaint = new Paint();
        headPaint.setColor(color);
        headPaint.setAntiAlias(true);
        headPaint.setStrokeWidth(10f);
        Paint subPaint = new Paint();
        subPaint.setStyle(Paint.Style.STROKE);
        subPaint.setStrokeJoin(Paint.Join.ROUND);
        subPaint.setStrokeCap(Paint.Cap.ROUND);
        subPaint.setStrokeWidth(16f);
        subPaint.setColor(color);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        headPaint.setPathEffect(cornerPathEffect);
        headPath = new Path();
        headPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        headPath.close();
        canvas.drawPath(headPath, headPaint);
        canvas.drawPath(headPath, subPaint);
        headRect = new RectF();
        headPath.computeBounds(headRect, true);
    }

    /**
     * Function for Throat
     *
     * @param canvas,
     * @param pos,
     * @param color
     */
    public void addThroat(Canvas canvas, int pos, int color) {
        // Uses four points, columns 1 to 8 of the row, so a list1 row shorter than nine entries
        // would throw ArrayIndexOutOfBoundsException. When active it is coloured orange or blue
        // depending on the isColored preference.
        throatPaint = new Paint();
        throatPaint.setColor(color);
        throatPaint.setAntiAlias(true);
        throatPaint.setStrokeWidth(10f);
        Paint subPaint = new Paint();
        subPaint.setStyle(Paint.Style.STROKE);
        subPaint.setStrokeJoin(Paint.Join.ROUND);
        subPaint.setStrokeCap(Paint.Cap.ROUND);
        subPaint.setStrokeWidth(16f);
        subPaint.setColor(color);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        throatPaint.setPathEffect(cornerPathEffect);
        throatPath = new Path();
        throatPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[7])), getMyNewY(Float.parseFloat(list1.get(pos)[8])));
        throatPath.close();
        canvas.drawPath(throatPath, throatPaint);
        canvas.drawPath(throatPath, subPaint);
        throatRect = new RectF();
        throatPath.computeBounds(throatRect, true);
    }

    /**
     * Function for Self
     *
     * @param canvas, @param pos,
     * @param color
     */
    public void addSelf(Canvas canvas, int pos, int color) {
        // Four-point polygon. colorActiveCentres draws it in yellowColor whatever the isColored
        // preference is.
        selfPaint = new Paint();
        selfPaint.setColor(color);
        selfPaint.setAntiAlias(true);
        selfPaint.setStrokeWidth(10f);
        Paint subPaint = new Paint();
        subPaint.setStyle(Paint.Style.STROKE);
        subPaint.setStrokeJoin(Paint.Join.ROUND);
        subPaint.setStrokeCap(Paint.Cap.ROUND);
        subPaint.setStrokeWidth(16f);
        subPaint.setColor(color);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        selfPaint.setPathEffect(cornerPathEffect);
        selfPath = new Path();
        selfPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[7])), getMyNewY(Float.parseFloat(list1.get(pos)[8])));
        selfPath.close();
        canvas.drawPath(selfPath, selfPaint);
        canvas.drawPath(selfPath, subPaint);
        selfRect = new RectF();
        selfPath.computeBounds(selfRect, true);
    }

    /**
     * Function for Heart
     *
     * @param canvas, @param pos,
     * @param color
     */
    public void addHeart(Canvas canvas, int pos, int color) {
        // Three-point polygon. When active it is coloured redColor or greenColor depending on the
        // isColored preference.
        heartPaint = new Paint();
        heartPaint.setColor(color);
        heartPaint.setAntiAlias(true);
        heartPaint.setStrokeWidth(10f);
        Paint subPaint = new Paint();
        subPaint.setStyle(Paint.Style.STROKE);
        subPaint.setStrokeJoin(Paint.Join.ROUND);
        subPaint.setStrokeCap(Paint.Cap.ROUND);
        subPaint.setStrokeWidth(16f);
        subPaint.setColor(color);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        heartPaint.setPathEffect(cornerPathEffect);
        heartPath = new Path();
        heartPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        heartPath.close();
        canvas.drawPath(heartPath, heartPaint);
        canvas.drawPath(heartPath, subPaint);
        heartRect = new RectF();
        heartPath.computeBounds(heartRect, true);
    }

    /**
     * Function for Emotion
     *
     * @param canvas, @param pos,
     * @param color
     */
    public void addEmotion(Canvas canvas, int pos, int color) {
        // Three-point polygon. When active it is coloured orangeColor or lightBrown depending on
        // the isColored preference.
        emotionPaint = new Paint();
        emotionPaint.setColor(color);
        emotionPaint.setAntiAlias(true);
        emotionPaint.setStrokeWidth(10f);
        Paint subPaint = new Paint();
        subPaint.setStyle(Paint.Style.STROKE);
        subPaint.setStrokeJoin(Paint.Join.ROUND);
        subPaint.setStrokeCap(Paint.Cap.ROUND);
        subPaint.setStrokeWidth(16f);
        subPaint.setColor(color);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        emotionPaint.setPathEffect(cornerPathEffect);
        emotionPath = new Path();
        emotionPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        emotionPath.close();
        canvas.drawPath(emotionPath, emotionPaint);
        canvas.drawPath(emotionPath, subPaint);
        emotionRect = new RectF();
        emotionPath.computeBounds(emotionRect, true);
    }

    /**
     * Function for Sacral
     *
     * @param canvas, @param pos,
     * @param color
     */
    public void addSacral(Canvas canvas, int pos, int color) {
        // Four-point polygon. When active it is always drawn in redColor, and whether it is active
        // also drives the generator and manifestor checks through the sacral id.
        sacralPaint = new Paint();
        sacralPaint.setColor(color);
        sacralPaint.setAntiAlias(true);
        sacralPaint.setStrokeWidth(10f);
        Paint subPaint = new Paint();
        subPaint.setStyle(Paint.Style.STROKE);
        subPaint.setStrokeJoin(Paint.Join.ROUND);
        subPaint.setStrokeCap(Paint.Cap.ROUND);
        subPaint.setStrokeWidth(16f);
        subPaint.setColor(color);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        sacralPaint.setPathEffect(cornerPathEffect);
        sacralPath = new Path();
        sacralPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[7])), getMyNewY(Float.parseFloat(list1.get(pos)[8])));
        sacralPath.close();
        canvas.drawPath(sacralPath, sacralPaint);
        canvas.drawPath(sacralPath, subPaint);
        sacralRect = new RectF();
        sacralPath.computeBounds(sacralRect, true);
    }

    /**
     * Function for Spleen
     *
     * @param canvas, @param pos,
     * @param color
     */
    public void addSpleen(Canvas canvas, int pos, int color) {
        // Three-point polygon. When active it is always drawn in orangeColor.
        spleenPaint = new Paint();
        spleenPaint.setColor(color);
        spleenPaint.setAntiAlias(true);
        spleenPaint.setStrokeWidth(10f);
        Paint subPaint = new Paint();
        subPaint.setStyle(Paint.Style.STROKE);
        subPaint.setStrokeJoin(Paint.Join.ROUND);
        subPaint.setStrokeCap(Paint.Cap.ROUND);
        subPaint.setStrokeWidth(16f);
        subPaint.setColor(color);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        spleenPaint.setPathEffect(cornerPathEffect);
        spleenPath = new Path();
        spleenPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        spleenPath.close();
        canvas.drawPath(spleenPath, spleenPaint);
        canvas.drawPath(spleenPath, subPaint);
        spleenRect = new RectF();
        spleenPath.computeBounds(spleenRect, true);
    }

    /**
     * Function for Root
     *
     * @param canvas, @param pos,
     * @param color
     */
    public void addRoot(Canvas canvas, int pos, int color) {
        // Four-point polygon. When active it is coloured orangeColor or maroon depending on the
        // isColored preference.
        rootPaint = new Paint();
        rootPaint.setColor(color);
        rootPaint.setAntiAlias(true);
        rootPaint.setStrokeWidth(10f);
        Paint subPaint = new Paint();
        subPaint.setStyle(Paint.Style.STROKE);
        subPaint.setStrokeJoin(Paint.Join.ROUND);
        subPaint.setStrokeCap(Paint.Cap.ROUND);
        subPaint.setStrokeWidth(16f);
        subPaint.setColor(color);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        rootPaint.setPathEffect(cornerPathEffect);
        rootPath = new Path();
        rootPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[7])), getMyNewY(Float.parseFloat(list1.get(pos)[8])));
        rootPath.close();
        canvas.drawPath(rootPath, rootPaint);
        canvas.drawPath(rootPath, subPaint);
        rootRect = new RectF();
        rootPath.computeBounds(rootRect, true);
    }

    /**
     * Function to open the detail screen on tapping the centre from chart
     *
     * @param clicked
     */
    public void showCentreDetails(String clicked) {
        // Starts HDCentreDetails with the tapped centre's name and the active centre list from the
        // last draw. The context is cast to Activity, so the view must be inflated with an
        // Activity context; any other context throws ClassCastException.
        Bundle bundle = new Bundle();
        Intent intent = new Intent().setClass(getContext(), HDCentreDetails.class);
        bundle.putString("centre_name", clicked);
        bundle.putStringArrayList("active_centres", sendActiveCentres);
        intent.putExtras(bundle);
        ((Activity) getContext()).startActivity(intent);
    }

    /**
     * Function to color the active centres
     *
     * @param canvas
     */
    public void colorActiveCentres(Canvas canvas, int pos) {
        // Redraws the centre whose id in list1 equals pos, with the palette chosen by the
        // isColored flag in the default SharedPreferences, which is false when unset. Ids are
        // tested from crown to root and the first match draws; a pos matching no id draws nothing.
        // For example, with isColored false and pos equal to the throat id, the throat is redrawn
        // in blue().
        SharedPreferences userInfo = PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean isColored = userInfo.getBoolean("isColored", false);
        //For centre crown
        if (crown.equals(String.valueOf(pos)))
            addCrown(canvas, pos, isColored ? yellowColor() : navyBlue());
        //Head
        else if (head.equals(String.valueOf(pos)))
            addHead(canvas, pos, isColored ? greenColor() : purple());
        //Throat
        else if (throat.equals(String.valueOf(pos)))
            addThroat(canvas, pos, isColored ? orangeColor() : blue());
        //Self
        else if (self.equals(String.valueOf(pos)))
            addSelf(canvas, pos, yellowColor());
        //Heart
        else if (heart.equals(String.valueOf(pos)))
            addHeart(canvas, pos, isColored ? redColor() : greenColor());
        //emotion
        else if (emotion.equals(String.valueOf(pos)))
            addEmotion(canvas, pos, isColored ? orangeColor() : lightBrown());
        //for sakral
        else if (sacral.equals(String.valueOf(pos)))
            addSacral(canvas, pos, redColor());
        //for spleen
        else if (spleen.equals(String.valueOf(pos)))
            addSpleen(canvas, pos, orangeColor());
        //for root
        else if (root.equals(String.valueOf(pos)))
            addRoot(canvas, pos, isColored ? orangeColor() : maroon());
    }

    //colors
    public int redColor() {
        // Fixed RGB colours built with Color.rgb, so every one is fully opaque.
        int red = 229;
        int green = 46;
        int blue = 71;
        return Color.rgb(red, green, blue);
    }

    public int yellowColor() {
        int red = 233;
        int green = 235;
        int blue = 47;
        return Color.rgb(red, green, blue);
    }

    public int darkYellowColor() {
        int red = 240;
        int green = 194;
        int blue = 48;
        return Color.rgb(red, green, blue);
    }

    public int navyBlue() {
        int red = 2;
        int green = 29;
        int blue = 79;
        return Color.rgb(red, green, blue);
    }

    public int purple() {
        int red = 70;
        int green = 43;
        int blue = 137;
        return Color.rgb(red, green, blue);
    }

    public int blue() {
        int red = 11;
        int green = 96;
        int blue = 178;
        return Color.rgb(red, green, blue);
    }

    public int greenColor() {
        int red = 22;
        int green = 154;
        int blue = 98;
        return Color.rgb(red, green, blue);
    }

    public int darkColor() {
        int red = 68;
        int green = 67;
        int blue = 67;
        return Color.rgb(red, green, blue);
    }

    public int orangeColor() {
        int red = 156;
        int green = 93;
        int blue = 13;
        return Color.rgb(red, green, blue);
    }

    public int lightColor() {
        int red = 180;
        int green = 161;
        int blue = 186;
        return Color.rgb(red, green, blue);
    }

    public int lightBrown() {
        int red = 197;
        int green = 138;
        int blue = 111;
        return Color.rgb(red, green, blue);
    }

    public int maroon() {
        int red = 147;
        int green = 62;
        int blue = 144;
        return Color.rgb(red, green, blue);
    }

    public int lightGreen() {
        int red = 107;
        int green = 214;
        int blue = 35;
        return Color.rgb(red, green, blue);
    }

    /**
     * Fill for every gate and centre before anything is activated. Each draw starts all of them in
     * this colour.
     */
    public int defaultColor() {
        int red = 188;
        int green = 171;
        int blue = 194;
        return Color.rgb(red, green, blue);
    }
    /*@End*/

    public static Object getKeyFromValue(Map hm, Object value) {
        // Scans the keys in the map's iteration order and returns the first whose value equals the
        // given one, or null when none does. With duplicate values the key returned depends on
        // that order, and a null value in the map throws NullPointerException on equals.
        for (Object o : hm.keySet()) {
            if (hm.get(o).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /**
     * Person one type calculation
     */

    void person_one_type_calcutaion() {
        // Sets the four flags in this order because each later check reads the earlier ones, then
        // picks the first label that applies: Reflector, Manifestor, Manifestor Generator,
        // Generator, Projector. The projector check is true whenever a complete channel exists, so
        // some label is always assigned and type is never null when stored.
        String type = null;

        isManifestor_p1 = isTypeManifestor_p1();
        isManifestingGenerator_p1 = isTypeManifestingGenerator_p1();
        isGenerator_p1 = isGeneratortype_p1();
        isProjector_p1 = isProjectorType_p1();
        // The flag is false only when no channel was complete for this person, and in that case
        // the person is labelled Reflector before any other check counts.
        if (!isReflector_p1) {
            type = "Reflector";
            Log.e("Reflector", "type");
        } else if (isManifestor_p1) {
            type = "Manifestor";
            Log.e("Manifestor", "type");
        } else if (isManifestingGenerator_p1) {
            type = "Manifestor Generator";
            Log.e("Manifestor Generator", "type");
        } else if (isGenerator_p1) {
            type = "Generator";
            Log.e("Generator", "type");
        } else if (isProjector_p1) {
            type = "Projector";
            Log.e("Projector", "type");
        }
        // The label is saved in TinyDB under mix_p1 and in the static type_p1; both are
        // overwritten on every draw.
        typeData.putString("mix_p1",type);
        this.type_p1 =type;
        Log.e("mix mate person one ro type  :  ",type);
    }

    /**
     * Person two type calculation
     */

    void person_two_type_calculation() {
        // Same decision for the saved person, stored under mix_p2 and in type_p2. Example: if the
        // only complete channel joins the sacral and spleen ids, every manifestor branch fails on
        // the sacral exclusion. The manifesting-generator check fails for lack of the throat id,
        // and the generator check succeeds, so the label is Generator.
        String type = null;
        isManifestor_p2 = isTypeManifestor_p2();
        isManifestingGenerator_p2 = isTypeManifestingGenerator_p2();
        isGenerator_p2 = isGeneratortype_p2();
        isProjector_p2 = isProjectorType_p2();
        if (!isReflector_p2) {
            Log.e("Reflector", "type");
            type = "Reflector";
        } else if (isManifestor_p2) {
            Log.e("Manifestor", "type");
            type = "Manifestor";
        } else if (isManifestingGenerator_p2) {
            Log.e("Manifestor Generator", "type");
            type = "Manifestor Generator";
        } else if (isGenerator_p2) {
            Log.e("Generator", "type");
            type = "Generator";
        } else if (isProjector_p2) {
            type = "Projector";
            Log.e("Projector", "type");
        }
        typeData.putString("mix_p2",type);
        this.type_p2 = type;
        Log.e("mix mate person two ro type  :  ",type);
    }

    boolean isTypeManifestor_p1() {
        // Copies the first-centre and second-centre lists into arrays that the
        // manifesting-generator check reuses. Each condition tests the two arrays independently,
        // not row by row, so the two centres named in a condition may come from different
        // channels. Every branch first requires that no complete channel touches centre number 7.
        // The first matching branch returns true.
        centre1_p1 = new String[firstCentres_p1.size()];
        centre1_p1 = firstCentres_p1.toArray(centre1_p1);
        centre2_p1 = new String[secondCentres_p1.size()];
        centre2_p1 = secondCentres_p1.toArray(centre2_p1);
        // Example: firstCentres_p1 holds the throat id, secondCentres_p1 holds the heart id, and
        // neither holds the sacral id, so this first branch returns true. If the throat id were
        // only in secondCentres_p1, no branch could match, because each one needs throat in the
        // first column.
        if (!(firstCentres_p1.contains(sacral) || secondCentres_p1.contains(sacral)) && ((Arrays.asList(centre1_p1).contains(throat) && Arrays.asList(centre2_p1).contains(emotion))
                || (Arrays.asList(centre1_p1).contains(throat) && Arrays.asList(centre2_p1).contains(heart)))
                ) {
            Log.e("cond1", "first");
            return true;
        } else if (!(firstCentres_p1.contains(sacral) || secondCentres_p1.contains(sacral)) && ((Arrays.asList(centre1_p1).contains(throat) && Arrays.asList(centre2_p1).contains(spleen) && Arrays.asList(centre1_p1).contains(spleen) && Arrays.asList(centre2_p1).contains(root)))
                ) {
            Log.e("cond2", "secnd");
            return true;
        } else if (!(firstCentres_p1.contains(sacral) || secondCentres_p1.contains(sacral)) && ((Arrays.asList(centre1_p1).contains(throat) && Arrays.asList(centre2_p1).contains(spleen) && Arrays.asList(centre1_p1).contains(spleen) && Arrays.asList(centre2_p1).contains(heart)))) {
            Log.e("cond3", "thhrd");
            return true;
        } else if (!(firstCentres_p1.contains(sacral) || secondCentres_p1.contains(sacral)) && ((Arrays.asList(centre1_p1).contains(throat) && Arrays.asList(centre2_p1).contains(heart))
                || (Arrays.asList(centre1_p1).contains(throat) && Arrays.asList(centre2_p1).contains(emotion) && Arrays.asList(centre1_p1).contains(emotion) && Arrays.asList(centre2_p1).contains(heart))
                )) {
            Log.e("cond4", "4");
            return true;
        } else if (!(firstCentres_p1.contains(sacral) || secondCentres_p1.contains(sacral)) && ((Arrays.asList(centre1_p1).contains(throat) && Arrays.asList(centre2_p1).contains(self) && Arrays.asList(centre1_p1).contains(self) && Arrays.asList(centre2_p1).contains(heart)))) {
            Log.e("cond5", "five");
            return true;
        } else if (!(firstCentres_p1.contains(sacral) || secondCentres_p1.contains(sacral)) && ((Arrays.asList(centre1_p1).contains(throat) && Arrays.asList(centre2_p1).contains(self) && Arrays.asList(centre1_p1).contains(self) && Arrays.asList(centre2_p1).contains(spleen) && (Arrays.asList(centre1_p1).contains(spleen) && Arrays.asList(centre2_p1).contains(root)
                || (Arrays.asList(centre1_p1).contains(spleen) && Arrays.asList(centre2_p1).contains(heart))
                )))
                ) {
            Log.e("cond6", "6");
            return true;
        }
        Log.e("cond7", "7");
        return false;
    }

    /**
     * Twin of the first person's check, reading firstCentres_p2 and secondCentres_p2. It leaves
     * centre1_p2 and centre2_p2 for isTypeManifestingGenerator_p2, which must run after it.
     */
    boolean isTypeManifestor_p2() {
        centre1_p2 = new String[firstCentres_p2.size()];
        centre1_p2 = firstCentres_p2.toArray(centre1_p2);
        centre2_p2 = new String[secondCentres_p2.size()];
        centre2_p2 = secondCentres_p2.toArray(centre2_p2);
        if (!(firstCentres_p2.contains(sacral) || secondCentres_p2.contains(sacral)) && ((Arrays.asList(centre1_p2).contains(throat) && Arrays.asList(centre2_p2).contains(emotion))
                || (Arrays.asList(centre1_p2).contains(throat) && Arrays.asList(centre2_p2).contains(heart)))
                ) {
            Log.e("cond1", "first");
            return true;
        } else if (!(firstCentres_p2.contains(sacral) || secondCentres_p2.contains(sacral)) && ((Arrays.asList(centre1_p2).contains(throat) && Arrays.asList(centre2_p2).contains(spleen) && Arrays.asList(centre1_p2).contains(spleen) && Arrays.asList(centre2_p2).contains(root)))
                ) {
            Log.e("cond2", "secnd");
            return true;
        } else if (!(firstCentres_p2.contains(sacral) || secondCentres_p2.contains(sacral)) && ((Arrays.asList(centre1_p2).contains(throat) && Arrays.asList(centre2_p2).contains(spleen) && Arrays.asList(centre1_p2).contains(spleen) && Arrays.asList(centre2_p2).contains(heart)))) {
            Log.e("cond3", "thhrd");
            return true;
        } else if (!(firstCentres_p2.contains(sacral) || secondCentres_p2.contains(sacral)) && ((Arrays.asList(centre1_p2).contains(throat) && Arrays.asList(centre2_p2).contains(heart))
                || (Arrays.asList(centre1_p2).contains(throat) && Arrays.asList(centre2_p2).contains(emotion) && Arrays.asList(centre1_p2).contains(emotion) && Arrays.asList(centre2_p2).contains(heart)))) {
            Log.e("cond4", "4");
            return true;
        } else if (!(firstCentres_p2.contains(sacral) || secondCentres_p2.contains(sacral)) && ((Arrays.asList(centre1_p2).contains(throat) && Arrays.asList(centre2_p2).contains(self) && Arrays.asList(centre1_p2).contains(self) && Arrays.asList(centre2_p2).contains(heart)))) {
            Log.e("cond5", "five");
            return true;
        } else if (!(firstCentres_p2.contains(sacral) || secondCentres_p2.contains(sacral)) && ((Arrays.asList(centre1_p2).contains(throat) && Arrays.asList(centre2_p2).contains(self) && Arrays.asList(centre1_p2).contains(self) && Arrays.asList(centre2_p2).contains(spleen) && (Arrays.asList(centre1_p2).contains(spleen) && Arrays.asList(centre2_p2).contains(root)
                || (Arrays.asList(centre1_p2).contains(spleen) && Arrays.asList(centre2_p2).contains(heart))
                )))
                ) {
            Log.e("cond6", "6");
            return true;
        }
        Log.e("cond7", "7");
        return false;
    }

    boolean isTypeManifestingGenerator_p1() {
        // Requires the complete channels to include centre number 7 and centre number 3, in
        // either column. It reads the arrays filled by isTypeManifestor_p1. Called before that,
        // they are null and Arrays.asList throws NullPointerException.
        if ((firstCentres_p1.contains(sacral) || secondCentres_p1.contains(sacral)) && (firstCentres_p1.contains(throat) || secondCentres_p1.contains(throat))) {
            // Branches are tried in order and the first true one returns. The first four need the
            // sacral id in a particular column. The last six repeat the manifestor check's tests,
            // which that check cannot pass while the sacral id is present.
            if (Arrays.asList(centre1_p1).contains(throat) && Arrays.asList(centre2_p1).contains(spleen) && Arrays.asList(centre1_p1).contains(spleen) && Arrays.asList(centre2_p1).contains(sacral)) {
                Log.e("cond1", "first");
                return true;
            }
            if (Arrays.asList(centre1_p1).contains(throat) && Arrays.asList(centre2_p1).contains(self) && Arrays.asList(centre1_p1).contains(self) && Arrays.asList(centre2_p1).contains(sacral)) {
                Log.e("cond2", "secnd");
                return true;
            }
            // Example: a complete channel whose columns 2 and 3 hold the sacral and throat ids
            // puts sacral in the first array and throat in the second, so this branch returns
            // true.
            if (Arrays.asList(centre1_p1).contains(sacral) && Arrays.asList(centre2_p1).contains(throat)) {
                Log.e("cond3", "thhrd");
                return true;
            }
            if (Arrays.asList(centre1_p1).contains(sacral) && Arrays.asList(centre2_p1).contains(throat) && Arrays.asList(centre1_p1).contains(sacral) && Arrays.asList(centre2_p1).contains(emotion) && Arrays.asList(centre1_p1).contains(emotion) && Arrays.asList(centre2_p1).contains(root)) {
                Log.e("cond4", "4");
                return true;
            }
            if ((Arrays.asList(centre1_p1).contains(throat) && Arrays.asList(centre2_p1).contains(emotion))
                    || (Arrays.asList(centre1_p1).contains(throat) && Arrays.asList(centre2_p1).contains(heart))) {
                Log.e("cond5", "5");
                return true;
            }
            if (Arrays.asList(centre1_p1).contains(throat) && Arrays.asList(centre2_p1).contains(spleen) && Arrays.asList(centre1_p1).contains(spleen) && Arrays.asList(centre2_p1).contains(root)) {
                Log.e("cond6", "6");
                return true;
            }
            if (Arrays.asList(centre1_p1).contains(throat) && Arrays.asList(centre2_p1).contains(spleen) && Arrays.asList(centre1_p1).contains(spleen) && Arrays.asList(centre2_p1).contains(heart)) {
                Log.e("cond7", "7");
                return true;
            }
            if ((Arrays.asList(centre1_p1).contains(throat) && Arrays.asList(centre2_p1).contains(heart))
                    || (Arrays.asList(centre1_p1).contains(throat) && Arrays.asList(centre2_p1).contains(emotion) && Arrays.asList(centre1_p1).contains(emotion) && Arrays.asList(centre2_p1).contains(heart))) {
                Log.e("cond8", "8");
                return true;
            }
            if (Arrays.asList(centre1_p1).contains(throat) && Arrays.asList(centre2_p1).contains(self) && Arrays.asList(centre1_p1).contains(self) && Arrays.asList(centre2_p1).contains(heart)) {
                Log.e("cond9", "9");
                return true;
            }
            if (Arrays.asList(centre1_p1).contains(throat) && Arrays.asList(centre2_p1).contains(self) && Arrays.asList(centre1_p1).contains(self) && Arrays.asList(centre2_p1).contains(spleen) && (Arrays.asList(centre1_p1).contains(spleen) && Arrays.asList(centre2_p1).contains(root)
                    || (Arrays.asList(centre1_p1).contains(spleen) && Arrays.asList(centre2_p1).contains(heart)))) {
                Log.e("cond10", "10");
                return true;
            }
        }
        Log.e("cond11", "11");
        return false;
    }

    /**
     * Twin for the saved person. It reads centre1_p2 and centre2_p2, so isTypeManifestor_p2 must
     * run first in the same calculation, or those arrays are null or still hold an earlier draw's
     * values.
     */
    boolean isTypeManifestingGenerator_p2() {
        if ((firstCentres_p2.contains(sacral) || secondCentres_p2.contains(sacral)) && (firstCentres_p2.contains(throat) || secondCentres_p2.contains(throat))) {
            if (Arrays.asList(centre1_p2).contains(throat) && Arrays.asList(centre2_p2).contains(spleen) && Arrays.asList(centre1_p2).contains(spleen) && Arrays.asList(centre2_p2).contains(sacral)) {
                Log.e("cond1", "first");
                return true;
            }
            if (Arrays.asList(centre1_p2).contains(throat) && Arrays.asList(centre2_p2).contains(self) && Arrays.asList(centre1_p2).contains(self) && Arrays.asList(centre2_p2).contains(sacral)) {
                Log.e("cond2", "secnd");
                return true;
            }
            if (Arrays.asList(centre1_p2).contains(sacral) && Arrays.asList(centre2_p2).contains(throat)) {
                Log.e("cond3", "thhrd");
                return true;
            }
            if (Arrays.asList(centre1_p2).contains(sacral) && Arrays.asList(centre2_p2).contains(throat) && Arrays.asList(centre1_p2).contains(sacral) && Arrays.asList(centre2_p2).contains(emotion) && Arrays.asList(centre1_p2).contains(emotion) && Arrays.asList(centre2_p2).contains(root)) {
                Log.e("cond4", "4");
                return true;
            }
            if ((Arrays.asList(centre1_p2).contains(throat) && Arrays.asList(centre2_p2).contains(emotion))
                    || (Arrays.asList(centre1_p2).contains(throat) && Arrays.asList(centre2_p2).contains(heart))) {
                Log.e("cond5", "5");
                return true;
            }
            if (Arrays.asList(centre1_p2).contains(throat) && Arrays.asList(centre2_p2).contains(spleen) && Arrays.asList(centre1_p2).contains(spleen) && Arrays.asList(centre2_p2).contains(root)) {
                Log.e("cond6", "6");
                return true;
            }
            if (Arrays.asList(centre1_p2).contains(throat) && Arrays.asList(centre2_p2).contains(spleen) && Arrays.asList(centre1_p2).contains(spleen) && Arrays.asList(centre2_p2).contains(heart)) {
                Log.e("cond7", "7");
                return true;
            }
            if ((Arrays.asList(centre1_p2).contains(throat) && Arrays.asList(centre2_p2).contains(heart))
                    || (Arrays.asList(centre1_p2).contains(throat) && Arrays.asList(centre2_p2).contains(emotion) && Arrays.asList(centre1_p2).contains(emotion) && Arrays.asList(centre2_p2).contains(heart))) {
                Log.e("cond8", "8");
                return true;
            }
            if (Arrays.asList(centre1_p2).contains(throat) && Arrays.asList(centre2_p2).contains(self) && Arrays.asList(centre1_p2).contains(self) && Arrays.asList(centre2_p2).contains(heart)) {
                Log.e("cond9", "9");
                return true;
            }
            if (Arrays.asList(centre1_p2).contains(throat) && Arrays.asList(centre2_p2).contains(self) && Arrays.asList(centre1_p2).contains(self) && Arrays.asList(centre2_p2).contains(spleen) && (Arrays.asList(centre1_p2).contains(spleen) && Arrays.asList(centre2_p2).contains(root)
                    || (Arrays.asList(centre1_p2).contains(spleen) && Arrays.asList(centre2_p2).contains(heart)))) {
                Log.e("cond10", "10");
                return true;
            }
        }
        Log.e("cond11", "11");
        return false;
    }

    boolean isGeneratortype_p1() {

        // True when a complete channel touches centre number 7 and neither manifestor check
        // matched. It reads those flags, so it must run after both.
        if ((firstCentres_p1.contains(sacral) || secondCentres_p1.contains(sacral)) && isManifestor_p1 != true && isManifestingGenerator_p1 != true) {
            return true;
        }
        return false;
    }

    /**
     * Twin for the saved person. It reads isManifestor_p2 and isManifestingGenerator_p2, so it
     * runs after both checks in person_two_type_calculation.
     */
    boolean isGeneratortype_p2() {
        if ((firstCentres_p2.contains(sacral) || secondCentres_p2.contains(sacral)) && isManifestor_p2 != true && isManifestingGenerator_p2 != true) {
            return true;
        }
        return false;
    }

    /**
     * True when any of the four flags is set. isReflector_p1 alone makes it true for anyone with a
     * complete channel, so the label chain reaches Projector for every such person not matched
     * earlier. A person with no channel is labelled Reflector before this result is read.
     */
    boolean isProjectorType_p1() {

        if (((isReflector_p1 == true || isManifestor_p1 == true) || (isManifestingGenerator_p1 == true || isGenerator_p1 == true))) {
            return true;
        }

        return false;
    }

    /**
     * Twin for the saved person, true for anyone with at least one complete channel.
     */
    boolean isProjectorType_p2() {

        if (((isReflector_p2 == true || isManifestor_p2 == true) || (isManifestingGenerator_p2 == true || isGenerator_p2 == true))) {
            return true;
        }
        return false;
    }
}
