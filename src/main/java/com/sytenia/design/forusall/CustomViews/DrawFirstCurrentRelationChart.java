/*
 * Draws a chart on the Canvas from coordinate tables shared through AppConstant and colours it
 * from stored lists of active numbers. onDraw reads the conscious and/or unconscious numbers
 * through TinyDB, as chosen by the AppConstant mode flags. It fills up to 65 polygons from list,
 * the nine centre shapes from list1, number labels from list2, and every list3 channel whose two
 * gate numbers are both active. Matches fill shared lists (firstCentres, secondCentres,
 * sendActiveCentres) and repaint the touched centres. Authority and type checks then read those
 * lists in a fixed order and store the chosen strings through TinyDB. A touch on a centre's
 * bounds, recorded while drawing, opens HDCentreDetails.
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
import com.sytenia.design.forusall.Models.ActiveChannelModel;
import com.sytenia.design.forusall.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Built from XML, since the only constructor takes an AttributeSet. All work happens in onDraw,
 * which rebuilds every list and flag from scratch on each pass; onTouchEvent only reads what the
 * last draw left behind.
 */
public class DrawFirstCurrentRelationChart extends View {
    /**
     * Bounds of the nine centre shapes, replaced by the add methods on every draw. They stay null
     * until onDraw has run once, and onTouchEvent reads them.
     */
    RectF crownRect, headRect, throatRect, selfRect, heartRect, emotionRect, sacralRect, spleenRect, rootRect;
    Region region;
    /**
     * The list3 row index of the channel loop. It is a field, so its value after onDraw is 37.
     */
    int currentChannelIndex;
    /**
     * Gate numbers parsed from the stored strings. In both mode the channel and colour loops read
     * unconcious with the same index as concious, so unconcious must be at least as long as
     * concious.
     */
    int concious[], unconcious[];
    /**
     * These lists are cleared at the start of every draw.
     */
    ArrayList<String> firstChannelGates = new ArrayList<>();
    /**
     * Column 1 of each matched list3 row, in match order and with repeats. Only a touch outside
     * every centre deduplicates it.
     */
    ArrayList<String> secondChannelGates = new ArrayList<>();


    /**
     * One Paint shared by all polygons. Each pass of the polygon loop sets its shader again first,
     * so one polygon's colour never carries over to the next.
     */
    Paint paint1 = new Paint();
    Paint paint3 = new Paint();
    /**
     * Set true by onDraw as soon as any channel has both gates active. While it stays false, the
     * type stored is "Reflector", and isOuter and isProjectorType branch on it.
     */
    boolean isReflector = false,isManifestor;
    /**
     * Column 2 of each matched list3 row, deduplicated after every add so each centre id appears
     * once. Together with secondCentres it is the input to all authority and type checks.
     */
    ArrayList<String> firstCentres = new ArrayList<>();
    /**
     * Column 3 of each matched list3 row, deduplicated the same way as firstCentres.
     */
    ArrayList<String> secondCentres = new ArrayList<>();
    /**
     * Gains all of firstCentres and secondCentres on every channel match, so it holds repeats. It is passed on as
     * is to HDCentreDetails.
     */
    ArrayList<String> sendActiveCentres = new ArrayList<>();
    /**
     * Array copies of firstCentres and secondCentres. isTypeManifestor rebuilds them and
     * isTypeManifestingGenerator only reads them, so the latter must run second.
     */
    String[] centre1, centre2;
    /**
     * Field initialisers run after the View constructor has stored the context, so getContext()
     * already returns it here. This instance reads "current_relation_cons".
     */
    TinyDB tinydb = new TinyDB(getContext());
    /**
     * Reads "current_relation_uncons" in onDraw.
     */
    TinyDB tinydb_two = new TinyDB(getContext());
    /**
     * Writes the type string under "persononetype" at the end of onDraw.
     */
    TinyDB typeData = new TinyDB(getContext());
    /**
     * Canvas size from the current draw. getMyNewX and getMyNewY scale by it, so it must be set
     * before any path is built.
     */
    float width,height;
    /**
     * Shared loop index for all gate-list loops in onDraw. Nested loops use their own locals
     * instead.
     */
    int listIndex;
    int j;

    /**
     * Replaced on every add call, so each holds the most recently drawn shape for its centre.
     */
    Path crownPath, headPath, throatPath, selfPath, heartPath, emotionPath, sacralPath, spleenPath, rootPath;
    Paint crownPaint, headPaint, throatPaint, selfPaint, heartPaint, emotionPaint, sacralPaint, spleenPaint, rootPaint;


    /**
     * Centre ids taken from column 0 of list1 rows 1 to 9. colorActiveCentres compares against
     * them, so onDraw sets them before the channel loop runs.
     */
    String root, sacral, spleen, emotion, heart, self, throat, head, crown;
    String active_c1, active_c2;
    /**
     * Corner radius applied to the fill of every centre shape.
     */
    float radius = 7f;


    /**
     * The centre ids of the last matched channel only, parsed from list3 columns 2 and 3. They
     * stay 0 until some channel matches.
     */
    int firstActiveCentre,secondActiveCentre;
    int imageWidth = 640;
    int imageHeight = 866;
    boolean isProjector,isManifestingGenerator,isGenerator;
    /**
     * Column 0 of each matched channel, added on every match and so repeated in the concious and
     * unconcious modes.
     */
    ArrayList<String> pairA = new ArrayList<>();
    ArrayList<String> pairB = new ArrayList<>();
    /**
     * Filled only in both mode, with one model per matched channel. The break in that loop records
     * each channel once.
     */
    ArrayList<ActiveChannelModel> ActiveChannelArraylist = new ArrayList<>();



    float originalWidth   = 738.0f;  // reference width of the chart coordinates
    float originalHeight = 1423.0f;  // reference height of the chart coordinates
    DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
    /**
     * Built from R.drawable.str: it repeats across and clamps its edge pixels down. It marks a
     * polygon whose number is in both lists.
     */
    BitmapShader shader;
    /**
     * Built from R.drawable.strip, repeating both ways. It replaces shader for numbers that are in
     * both lists and also in chartArray.
     */
    BitmapShader shader_vertical;

    /**
     * Label size in pixels from styleable index 0, 100 when the attribute is absent. It is used
     * unless AppConstant.changeSize is set.
     */
    int labelTextSize;
    List<String[]> list; // shapes coloured by activated gate number
    List<String[]> list1;//this is the current relation centre list
    List<String[]> list2; // this is the current relation gate list
    List<String[]> list3; // this is the current relation channel list


    /**
     * Authority flags filled at the end of onDraw. Only the first true one in the chain names the
     * authority.
     */
    boolean containsEmotion;
    boolean containsSacral;
    boolean containsSplenic;
    boolean containsSelf;
    boolean containsOuter;
    /**
     * Writes the authority string under "persononeauthority".
     */
    TinyDB authorityData = new TinyDB(getContext());
    /**
     * Reads the label size and recycles the TypedArray in finally, so it is released even if
     * reading fails. It then decodes two drawables into shaders and points the four lists at
     * AppConstant's shared lists. Because those lists are shared, any change made to them
     * elsewhere shows on the next draw.
     */
    public DrawFirstCurrentRelationChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyCustomElement, 0, 0);
        try {
            labelTextSize = (int) a.getDimension(0, 100f);
        } finally {
            a.recycle();
        }

        Bitmap resourcePng = BitmapFactory.decodeResource(getResources(), R.drawable.str);
        shader = new BitmapShader(resourcePng, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);

        Bitmap resourcePngTowo = BitmapFactory.decodeResource(getResources(), R.drawable.strip);
        shader_vertical = new BitmapShader(resourcePngTowo, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        list = new ArrayList<>();
        // Plain reference assignment, so the empty list made on the line above is replaced at
        // once; the same holds for list1 to list3.
        list = AppConstant.list;
        list1 = new ArrayList<>();
        list1 = AppConstant.list1;
        list2 = new ArrayList<>();
        list2 = AppConstant.list2;
        list3 = new ArrayList<>();
        list3 = AppConstant.list3;
    }

    /**
     * Runs on every invalidate. It resets state, parses the active numbers, then draws polygons,
     * centres, matched-centre repaints and labels in that order, so later layers cover earlier
     * ones. Last it derives the authority and type. The order of the checks matters:
     * isGeneratortype reads isManifestor and isManifestingGenerator, and isProjectorType reads all
     * three.
     */
    @Override
    public void onDraw(Canvas canvas) {


        // Canvas size, not view size, feeds the scaling; the gradients below use getHeight()
        // instead.
        width = canvas.getWidth();
        height = canvas.getHeight();
        // onDraw can run many times, so each list is emptied first. Otherwise matches would pile
        // up across redraws and HDCentreDetails would get stale centres.
        firstCentres.clear();
        secondCentres.clear();
        pairA.clear();
        pairB.clear();
        firstChannelGates.clear();
        secondChannelGates.clear();
        sendActiveCentres.clear();
        ActiveChannelArraylist.clear();
        // Reset so a draw with no match yields "Reflector" even after an earlier draw found
        // channels.
        isReflector = false;


        if (AppConstant.concious || AppConstant.both) {
            ArrayList<String> cons_values = tinydb.getListString("current_relation_cons");
            // The final stored entry is dropped before parsing. With an empty stored list the
            // index is -1 and ArrayList.remove throws IndexOutOfBoundsException.
            cons_values.remove(cons_values.size() - 1);
            Log.e(String.valueOf(cons_values), "cons_values");
            concious = new int[cons_values.size()];
            for (int i = 0; i < cons_values.size(); i++) {
                // Each value is parsed as a double and truncated, so "12.0" and "12.9" both become
                // 12.
                concious[i] = (int) Double.parseDouble(cons_values.get(i));
            }
            Log.e(Arrays.toString(concious), "Done");
            Log.e("device width", width + "");
            Log.e("device height", height + "");
        }

        if (AppConstant.unconcious || AppConstant.both) {
            ArrayList<String> uncons_value = tinydb_two.getListString("current_relation_uncons");
            // The final entry is dropped as for the conscious list, with the same failure on an
            // empty list.
            uncons_value.remove(uncons_value.size() - 1);
            Log.e(String.valueOf(uncons_value), "uncons_value");
            unconcious = new int[uncons_value.size()];
            for (int i = 0; i < uncons_value.size(); i++) {
                unconcious[i] = (int) Double.parseDouble(uncons_value.get(i));
                Log.e(String.valueOf(unconcious[i]), "Done");
            }
            Log.e(Arrays.toString(unconcious), "Done_two");
        }

        // One polygon per list row 1 to 65; row 0 is never read. The label loop further down stops
        // at 64.
        for (int i = 1; i <= 65; i++) {
            paint1.setAntiAlias(true);
            paint1.setStrokeWidth(1f);
            Path path = new Path();
            // A gradient whose two stops are the same colour paints a flat fill, the default for a
            // polygon matched by no list.
            paint1.setShader(new LinearGradient(0f, 0f, 0f, getHeight(), defaultColor(), defaultColor(), Shader.TileMode.MIRROR));
            // Each pass sets black, then red, then checks the shaders, so the last setter wins.
            // Example: i = 5 with concious[0] = 5 and unconcious[3] = 5. Index 0 sets black and
            // index 3 sets red. Every pass also finds 5 in both arrays and sets shader, or
            // shader_vertical if 5 is in chartArray. So shared numbers always end striped.
            if (AppConstant.both) {
                for (listIndex = 0; listIndex < concious.length; listIndex++) {
                    if (i == concious[listIndex]) {
                        paint1.setShader(new LinearGradient(0f, 0f, 0f, getHeight(), Color.BLACK, Color.BLACK, Shader.TileMode.MIRROR));
                        Log.e(String.valueOf(concious[listIndex]), "Color Loop of con");
                    }
                    if (i == unconcious[listIndex]) {
                        paint1.setShader(new LinearGradient(0f, 0f, 0f, getHeight(), Color.RED, Color.RED, Shader.TileMode.MIRROR));
                        Log.e(String.valueOf(unconcious[listIndex]), "Color Loop of uncon");
                    }
                    // For each conscious value it stops at the first equal unconscious value. A
                    // later equal k would hold the same value, so the break changes nothing.
                    for (int j = 0; j < concious.length; j++) {
                        for (int k = 0; k < unconcious.length; k++) {
                            if (concious[j] == unconcious[k]) {
                                if (i == concious[j] && i == unconcious[k]) {
                                    paint1.setShader(shader);
                                }
                                break;
                            }
                        }
                    }
                    // Thirty numbers that pick the vertical stripe; the inner loop bound of 30
                    // matches this length.
                    int[] chartArray = new int[]{64, 61, 63, 47, 24, 4, 17, 43, 11, 62, 23, 56, 31, 8, 33, 7, 1, 13, 15, 2, 46, 5, 14, 29, 42, 3, 9, 52, 53, 60};
                    for (int j = 0; j < concious.length; j++) {
                        for (int k = 0; k < unconcious.length; k++) {
                            if (concious[j] == unconcious[k]) {

                                for (int l = 0; l < 30; l++) {
                                    if (i == concious[j] && i == unconcious[k] && i == chartArray[l]) {
                                        paint1.setShader(shader_vertical);
                                    }
                                }
                                break;
                            }
                        }
                    }


                }
            }


            // Runs after the both block. If both flags are set, a black or red fill chosen here
            // replaces the stripe chosen there.
            if (AppConstant.concious) {
                for (listIndex = 0; listIndex < concious.length; listIndex++) {
                    if (i == concious[listIndex]) {
                        paint1.setShader(new LinearGradient(0f, 0f, 0f, getHeight(), Color.BLACK, Color.BLACK, Shader.TileMode.MIRROR));
                        Log.e(String.valueOf(concious[listIndex]), "Color Loop of con");
                    }
                }
            }
            if (AppConstant.unconcious) {
                for (listIndex = 0; listIndex < unconcious.length; listIndex++) {

                    if (i == unconcious[listIndex]) {
                        paint1.setShader(new LinearGradient(0f, 0f, 0f, getHeight(), Color.RED, Color.RED, Shader.TileMode.MIRROR));
                        Log.e(String.valueOf(unconcious[listIndex]), "Color Loop of uncon");
                    }
                }
            }
            // Columns 9 and 10 hold an optional fifth vertex. When both are empty the shape has
            // four corners from columns 1 to 8; otherwise a fifth is added.
            String curx = list.get(i)[9];
            String cury = list.get(i)[10];
            if (curx.isEmpty() && cury.isEmpty()) {
                // Every coordinate is mapped from the 738 by 1423 reference space to the canvas
                // through getMyNewX and getMyNewY.
                path.moveTo(getMyNewX((Float.parseFloat(list.get(i)[1]))), getMyNewY((Float.parseFloat(list.get(i)[2]))));
                path.lineTo(getMyNewX((Float.parseFloat(list.get(i)[1]))), getMyNewY((Float.parseFloat(list.get(i)[2]))));
                path.lineTo(getMyNewX((Float.parseFloat(list.get(i)[3]))), getMyNewY((Float.parseFloat(list.get(i)[4]))));
                path.lineTo(getMyNewX((Float.parseFloat(list.get(i)[5]))), getMyNewY((Float.parseFloat(list.get(i)[6]))));
                path.lineTo(getMyNewX((Float.parseFloat(list.get(i)[7]))), getMyNewY((Float.parseFloat(list.get(i)[8]))));
                path.close();
                canvas.drawPath(path, paint1);
            } else {
                path.moveTo(getMyNewX((Float.parseFloat(list.get(i)[1]))), getMyNewY((Float.parseFloat(list.get(i)[2]))));
                path.lineTo(getMyNewX((Float.parseFloat(list.get(i)[1]))), getMyNewY((Float.parseFloat(list.get(i)[2]))));
                path.lineTo(getMyNewX((Float.parseFloat(list.get(i)[3]))), getMyNewY((Float.parseFloat(list.get(i)[4]))));
                path.lineTo(getMyNewX((Float.parseFloat(list.get(i)[5]))), getMyNewY((Float.parseFloat(list.get(i)[6]))));
                path.lineTo(getMyNewX((Float.parseFloat(list.get(i)[7]))), getMyNewY((Float.parseFloat(list.get(i)[8]))));
                path.lineTo(getMyNewX((Float.parseFloat(list.get(i)[9]))), getMyNewY((Float.parseFloat(list.get(i)[10]))));
                path.close();
                canvas.drawPath(path, paint1);
            }

        }
        //centres
        addCrown(canvas, 1, defaultColor());
        addHead(canvas, 2, defaultColor());
        addThroat(canvas, 3, defaultColor());
        addSelf(canvas, 4, defaultColor());
        addHeart(canvas, 5, defaultColor());
        addEmotion(canvas, 6, defaultColor());
        addSacral(canvas, 7, defaultColor());
        addSpleen(canvas, 8, defaultColor());
        addRoot(canvas, 9, defaultColor());

        // Set after the first centre pass but before the channel loop, because colorActiveCentres
        // compares against these strings.
        crown = list1.get(1)[0];
        head = list1.get(2)[0];
        throat = list1.get(3)[0];
        self = list1.get(4)[0];
        heart = list1.get(5)[0];
        emotion = list1.get(6)[0];
        sacral = list1.get(7)[0];
        spleen = list1.get(8)[0];
        root = list1.get(9)[0];


        // Checks list3 rows 1 to 36. Gate numbers are compared as strings against String.valueOf
        // of ints, so table entries must be plain integers: "05" or "5.0" never match 5.
        for (currentChannelIndex = 1; currentChannelIndex <= 36; currentChannelIndex++) {
            paint3.setColor(Color.YELLOW);
            String channelGatePairA = list3.get(currentChannelIndex)[0];
            String channelGatePairB = list3.get(currentChannelIndex)[1];
            boolean isMatchedOnA = false;
            boolean isMatchedOnB = false;

            // The two flags build up across indexes, so gate A may match at index 2 and gate B at
            // index 7. Once both have matched, the channel is recorded once and the break moves on
            // to the next row.
            if (AppConstant.both) {
                for (listIndex = 0; listIndex < concious.length; listIndex++) {
                    String concious_Value = String.valueOf(concious[listIndex]);
                    String unConcious_Value = String.valueOf(unconcious[listIndex]);
                    if (channelGatePairA.equals(concious_Value) || channelGatePairA.equals(unConcious_Value)) {
                        isMatchedOnA = true;
                    }
                    if (channelGatePairB.equals(concious_Value) || channelGatePairB.equals(unConcious_Value)) {
                        isMatchedOnB = true;
                    }

                    if (isMatchedOnA && isMatchedOnB) {
                        isReflector = true;
                        pairA.add(list3.get(currentChannelIndex)[0]);
                        pairB.add(list3.get(currentChannelIndex)[1]);
                        Log.e("concous active channel current", pairA.toString());
                        Log.e("concous active channel current", pairB.toString());
                        active_c1 = list3.get(currentChannelIndex)[2];
                        active_c2 = list3.get(currentChannelIndex)[3];
                        String channelGate1 = list3.get(currentChannelIndex)[0];
                        String channelGate2 = list3.get(currentChannelIndex)[1];
                        String channelCentre1 = list3.get(currentChannelIndex)[2];
                        String channelCentre2 = list3.get(currentChannelIndex)[3];
                        String channelName = list3.get(currentChannelIndex)[4];
                        String channelImage = list3.get(currentChannelIndex)[5];
                        String channelImageFile = list3.get(currentChannelIndex)[6];

                        // The model takes columns 0 to 6 of the row in table order: two gates, two
                        // centres, name, image and image file.
                        ActiveChannelModel activeChannelModel = new ActiveChannelModel(channelGate1, channelGate2, channelCentre1, channelCentre2, channelName, channelImage, channelImageFile);
                        ActiveChannelArraylist.add(activeChannelModel);

                        firstCentres.add(active_c1);
                        secondCentres.add(active_c2);
                        firstChannelGates.add(list3.get(currentChannelIndex)[0]);
                        secondChannelGates.add(list3.get(currentChannelIndex)[1]);

                        // Deduplicating after each add keeps firstCentres and secondCentres
                        // unique. sendActiveCentres then gets both whole lists each time. Example:
                        // a match with centres "3","6" gives send [3,6]; a second with "3","7"
                        // gives first [3], second [6,7] and send [3,6,3,6,7].
                        AppConstant.removeDuplicates(firstCentres);
                        AppConstant.removeDuplicates(secondCentres);

                        sendActiveCentres.addAll(firstCentres);
                        sendActiveCentres.addAll(secondCentres);

                        // Only the last matched channel's two centre ids survive in these fields;
                        // the authority and type checks after the loops read firstCentres and secondCentres.
                        firstActiveCentre = Integer.parseInt(list3.get(currentChannelIndex)[2]);
                        secondActiveCentre = Integer.parseInt(list3.get(currentChannelIndex)[3]);


                        // Each of the channel's two centre ids repaints its centre over the
                        // default shape and records new bounds.
                        colorActiveCentres(canvas, firstActiveCentre);
                        colorActiveCentres(canvas, secondActiveCentre);

                        break;
                    }

                }


            }

            // isMatchedOnA and isMatchedOnB are declared once per channel row, so matches found in
            // the both block carry into this loop.
            if (AppConstant.concious) {

                // With no break here, every remaining index after both gates match repeats the
                // additions below. Only firstCentres and secondCentres are deduplicated.
                for (listIndex = 0; listIndex < concious.length; listIndex++) {
                    String concious_Value = String.valueOf(concious[listIndex]);
                    if (channelGatePairA.equals(concious_Value)) {
                        isMatchedOnA = true;
                    }
                    if (channelGatePairB.equals(concious_Value)) {
                        isMatchedOnB = true;
                    }

                    if (isMatchedOnA && isMatchedOnB) {
                        isReflector = true;
                        pairA.add(list3.get(currentChannelIndex)[0]);
                        pairB.add(list3.get(currentChannelIndex)[1]);
                        active_c1 = list3.get(currentChannelIndex)[2];
                        active_c2 = list3.get(currentChannelIndex)[3];
                        firstCentres.add(active_c1);
                        secondCentres.add(active_c2);
                        firstChannelGates.add(list3.get(currentChannelIndex)[0]);
                        secondChannelGates.add(list3.get(currentChannelIndex)[1]);

                        AppConstant.removeDuplicates(firstCentres);
                        AppConstant.removeDuplicates(secondCentres);

                        sendActiveCentres.addAll(firstCentres);
                        sendActiveCentres.addAll(secondCentres);
                        firstActiveCentre = Integer.parseInt(list3.get(currentChannelIndex)[2]);
                        secondActiveCentre = Integer.parseInt(list3.get(currentChannelIndex)[3]);

                        colorActiveCentres(canvas, firstActiveCentre);
                        colorActiveCentres(canvas, secondActiveCentre);

                    }

                }

            }
            // The same per-row flags carry in from the blocks above. A gate found in the conscious
            // loop can pair with one found here.
            if (AppConstant.unconcious) {

                for (listIndex = 0; listIndex < unconcious.length; listIndex++) {
                    String unConcious_Value = String.valueOf(unconcious[listIndex]);
                    if (channelGatePairA.equals(unConcious_Value)) {
                        isMatchedOnA = true;
                    }
                    if (channelGatePairB.equals(unConcious_Value)) {
                        isMatchedOnB = true;
                    }

                    if (isMatchedOnA && isMatchedOnB) {
                        isReflector = true;
                        pairA.add(list3.get(currentChannelIndex)[0]);
                        pairB.add(list3.get(currentChannelIndex)[1]);
                        active_c1 = list3.get(currentChannelIndex)[2];
                        active_c2 = list3.get(currentChannelIndex)[3];

                        firstCentres.add(active_c1);
                        secondCentres.add(active_c2);
                        firstChannelGates.add(list3.get(currentChannelIndex)[0]);
                        secondChannelGates.add(list3.get(currentChannelIndex)[1]);

                        AppConstant.removeDuplicates(firstCentres);
                        AppConstant.removeDuplicates(secondCentres);

                        sendActiveCentres.addAll(firstCentres);
                        sendActiveCentres.addAll(secondCentres);

                        firstActiveCentre = Integer.parseInt(list3.get(currentChannelIndex)[2]);
                        secondActiveCentre = Integer.parseInt(list3.get(currentChannelIndex)[3]);
                        colorActiveCentres(canvas, firstActiveCentre);
                        colorActiveCentres(canvas, secondActiveCentre);

                    }

                }


            }


        }

        // Labels are drawn last, so they sit on top of polygons and centres. List2 row i gives the
        // position of number i, and a new bold, centred paint is made for each label.
        for (int i = 1; i <= 64; i++) {
            Paint paint2 = new Paint();
            paint2.setColor(Color.BLACK);
            if (AppConstant.changeSize) {
                paint2.setTextSize(getContext().getResources().getDimension(R.dimen._4ssp));
            } else {
                paint2.setTextSize(labelTextSize);
            }
            paint2.setFakeBoldText(true);
            paint2.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(String.valueOf(i), getMyNewX((Float.parseFloat(list2.get(i)[1]))), getMyNewY((Float.parseFloat(list2.get(i)[2]))), paint2);
        }


        //defined authority
         containsEmotion = isEmotional();
         containsSacral = isSacral();
         containsSplenic = isSplenic();
         containsSelf = isSelf();
         containsOuter = isOuter();

        String authority = null;
        if (containsEmotion) {
            authority = "Emotional";
        }
        else if (containsSacral){
            authority =  "Sacral";
        }
        else if (containsSplenic){
            authority = "Splenic";
        }
        else if (containsSelf){
            authority =  "Self";
        }
        else if(containsOuter){
            authority = "Outer";
        }

        if (firstActiveCentre != 6 && secondActiveCentre != 6) {
        }
        // Stores null when no flag is true, for example when isOuter returns false and no earlier
        // check matched.
        authorityData.putString("persononeauthority",authority);


        // Must run in this order. isGeneratortype reads the two flags set just before it, and
        // isProjectorType reads all of them.
        isManifestor = isTypeManifestor();
        isManifestingGenerator = isTypeManifestingGenerator();
        isGenerator = isGeneratortype();
        isProjector = isProjectorType();

        //defined type
        String type = null;
        // The type is never null here. When isReflector is false the type is "Reflector"; when it
        // is true, isProjectorType returns true, so the last branch is reached if nothing earlier
        // matched.
        if (!isReflector) {
            type = "Reflector";
            Log.e("Reflector", "type");
        } else if (isManifestor) {
            type = "Manifestor";
            Log.e("Manifestor", "type");
        } else if (isManifestingGenerator) {
            type = "Manifestor Generator";
            Log.e("Manifestor Generator", "type");
        } else if (isGenerator) {
            type = "Generator";
            Log.e("Generator", "type");
        } else if (isProjector) {
            type = "Projector";
            Log.e("Projector", "type");
        }
        typeData.putString("persononetype",type);


    }

    /**
     * Copies the centre lists into centre1 and centre2, which isTypeManifestingGenerator then
     * reuses. Each rule asks whether one id is among the first centres and another among the
     * second. The two ids may come from different channels. The first rule that holds returns
     * true.
     */
    boolean isTypeManifestor() {
        centre1 = new String[firstCentres.size()];
        centre1 = firstCentres.toArray(centre1);
        centre2 = new String[secondCentres.size()];
        centre2 = secondCentres.toArray(centre2);

       // Every rule below is skipped when any matched channel touches centre row 7, the row
       // drawn by addSacral.
       if(!ActiveCentres.contains(firstCentres, secondCentres, 7)) {

            if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(emotion)) {
                Log.e("cond1", "first");
                return true;

            } else if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(heart)) {
                Log.e("cond1", "first");
                return true;
            } else if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(spleen) && (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(root))) {
                Log.e("cond2", "secnd");
                return true;

            } else if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(spleen) && (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(heart))) {
                Log.e("cond3", "thhrd");

                return true;

            } else if ((Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(heart)) || ((Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(emotion)) && (Arrays.asList(centre1).contains(emotion) && Arrays.asList(centre2).contains(heart)))) {
                Log.e("cond4", "4");
                return true;

            } else if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self) && (Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(heart))) {
                Log.e("cond5", "five");
                return true;

            } else if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self) && (Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(spleen)) && ((Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(root)) || (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(heart)))) {
                Log.e("cond6", "6");
                return true;

            }
        }
            Log.e("cond7", "7");

            return false;
        }//isTypeManifestor

    /**
     * Reads centre1 and centre2 as left by isTypeManifestor without rebuilding them, so it must be
     * called after that method in the same draw.
     */
    boolean isTypeManifestingGenerator() {

        // The rules run only when the matched channels touch rows 7 and 3, the rows drawn by
        // addSacral and addThroat. Otherwise it returns false.
        if (ActiveCentres.contains(firstCentres, secondCentres, 7) && ActiveCentres.contains(firstCentres, secondCentres, 3)) {
            // The third rule needs only the sacral id among the first centres and the throat id
            // among the second, so it returns true before any longer rule that also requires that
            // pair is reached.
            if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(spleen) && (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(sacral))) {
                Log.e("cond1", "first");
                return true;
            } else if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self) && (Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(sacral))) {
                Log.e("cond2", "secnd");
                return true;
            } else if ((Arrays.asList(centre1).contains(sacral) && Arrays.asList(centre2).contains(throat))) {
                Log.e("cond3", "thhrd");
                return true;
            } else if (Arrays.asList(centre1).contains(sacral) && Arrays.asList(centre2).contains(throat) && (Arrays.asList(centre1).contains(sacral) && Arrays.asList(centre2).contains(emotion)) && (Arrays.asList(centre1).contains(emotion) && Arrays.asList(centre2).contains(root))) {
                Log.e("cond4", "4");
                return true;
            } else if ((Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(emotion)) || (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(heart))) {
                Log.e("cond5", "5");
                return true;
            } else if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(spleen) && (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(root))) {
                Log.e("cond6", "6");
                return true;
            } else if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(spleen) && (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(heart))) {
                Log.e("cond7", "7");
                return true;
            } else if ((Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(heart)) || (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(emotion)) && (Arrays.asList(centre1).contains(emotion) && Arrays.asList(centre2).contains(heart))) {
                Log.e("cond8", "8");
                return true;
            } else if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self) && (Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(heart))) {
                Log.e("cond9", "9");
                return true;
            } else if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self) && (Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(spleen)) && ((Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(root)) || (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(heart)))) {
                Log.e("cond10", "10");
                return true;

            }
        }

        Log.e("cond11", "11");

        return false;
    }//isTypeManifesting_Generator

    boolean isGeneratortype(){

        // True only when a matched channel touches row 7 and neither manifest flag is set. It reads
        // those fields, so it must run after both checks.
        if(ActiveCentres.contains(firstCentres, secondCentres, 7)){
            if(!isManifestor){
                if (!isManifestingGenerator){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reached in onDraw only when isReflector is true, so there it always returns true.
     */
    boolean isProjectorType() {
        if (isReflector || isManifestor || isManifestingGenerator || isGenerator)
            return true;
        return false;
    }//isTypeProjector

    /**
     * Row 6 is the one drawn by addEmotion. The centre ids of every matched channel are
     * compared.
     */
    boolean isEmotional() {
        return ActiveCentres.contains(firstCentres, secondCentres, 6);
    }//isEmotional


    /**
     * True when row 7 is touched but row 6 is not, so a chart touching both reports Emotional
     * instead.
     */
    boolean isSacral(){
        if (  !ActiveCentres.contains(firstCentres, secondCentres, 6)  && ActiveCentres.contains(firstCentres, secondCentres, 7)){
            return  true;
        }
        return false;
    }//isSacral

    /**
     * True only when row 8 is touched and neither row 6 nor row 7 is.
     */
    boolean isSplenic(){
        if(  !ActiveCentres.contains(firstCentres, secondCentres, 6) && !ActiveCentres.contains(firstCentres, secondCentres, 7) && ActiveCentres.contains(firstCentres, secondCentres, 8)){
            return  true;
        }
        return false;
    }//isSplenic



    /**
     * Needs row 4 and none of rows 6, 7, 8 or 5.
     */
    boolean isSelf(){

        if(  !ActiveCentres.contains(firstCentres, secondCentres, 6) && !ActiveCentres.contains(firstCentres, secondCentres, 7) && !ActiveCentres.contains(firstCentres, secondCentres, 8) && !ActiveCentres.contains(firstCentres, secondCentres, 5) && ActiveCentres.contains(firstCentres, secondCentres, 4)){
            return  true;
        }
        return false;
    }//isSelf

    /**
     * Returns false only when some channel matched and rows 1 and 2 are not both touched. In
     * that case, with no earlier authority check true, null is stored as the authority.
     */
    boolean isOuter(){
        if(isReflector){
            if(!(ActiveCentres.contains(firstCentres, secondCentres, 1) && ActiveCentres.contains(firstCentres, secondCentres, 2))){
                return  false;
            }
        }
        return true;
    }


    /**
     * Scales a reference x by canvas width over 738. On a 1476-pixel-wide canvas the factor is 2,
     * so x = 100 maps to 200.
     */
    float getMyNewX(float oldX) {
        return (width / originalWidth) * oldX;
    }

    /**
     * Scales a reference y by canvas height over 1423. On a 711.5-pixel-tall canvas the factor is
     * 0.5, so y = 400 maps to 200.
     */
    float getMyNewY(float oldY) {
        return (height / originalHeight) * oldY;
    }

    /**
     * Acts only on ACTION_DOWN, and only while neither gate list is showing. The centre bounds are
     * tested in a fixed order and the first that holds the point wins. The bounds come from the
     * last onDraw, so a touch must follow a draw. It always returns true, so the view keeps
     * getting the gesture's later events.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        super.onTouchEvent(event);
        if (!AppConstant.showingConcoiusList && !AppConstant.showingUnConciousList && event.getAction() != MotionEvent.ACTION_UP) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                Point center = new Point();
                center.x = (int) event.getX();
                center.y = (int) event.getY();

                // The touch point is truncated to ints before the test; the bounds are full
                // axis-aligned boxes, so corners outside a shape still count.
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
                    //no centre is clicked
                    Log.d("check clicked", "Touched OUT ");


                    // A touch outside every centre deduplicates the matched gate lists in place;
                    // the next onDraw clears them again.
                    AppConstant.removeDuplicates(firstChannelGates);
                    AppConstant.removeDuplicates(secondChannelGates);
                    Log.e("active con", firstChannelGates.toString());
                    Log.e("active uncon", secondChannelGates.toString());


                }

                return true;

            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
            }

        }

        return true;
    }

    /**
     * Draws list1 row index as a three-point shape, twice. First comes a fill with rounded
     * corners, then a 16-pixel round-joined stroke in the same colour that widens the outline. The
     * bounds for touch are recomputed each call.
     */
    public void addCrown(Canvas canvas, int index, int clr) {
        crownPaint = new Paint();
        crownPaint.setColor(clr);
        crownPaint.setAntiAlias(true);
        crownPaint.setStrokeWidth(10f);
        //this paint adds a rounded stroke outline to the form
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(16f);
        paint.setColor(clr);



        crownPath = new Path();
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        crownPaint.setPathEffect(cornerPathEffect);

        // The first point is moved to and then lined to, so the path starts with a zero-length
        // segment before the real edges.
        crownPath.moveTo(getMyNewX((Float.parseFloat(list1.get(index)[1]))), getMyNewY((Float.parseFloat(list1.get(index)[2]))));
        crownPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[1]))), getMyNewY((Float.parseFloat(list1.get(index)[2]))));
        crownPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[3]))), getMyNewY((Float.parseFloat(list1.get(index)[4]))));
        crownPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[5]))), getMyNewY((Float.parseFloat(list1.get(index)[6]))));
        crownPath.close();
        canvas.drawPath(crownPath, crownPaint);
        canvas.drawPath(crownPath, paint);
        crownRect = new RectF();
        crownPath.computeBounds(crownRect, true);


    }


    /**
     * Draws list1 row index as a three-point shape with the same fill-then-outline pair as
     * addCrown and stores its bounds in headRect.
     */
    public void addHead(Canvas canvas, int index, int clr) {
        headPaint = new Paint();
        headPaint.setColor(clr);
        headPaint.setAntiAlias(true);
        headPaint.setStrokeWidth(10f);
        //this paint adds a rounded stroke outline to the form
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(16f);
        paint.setColor(clr);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        headPaint.setPathEffect(cornerPathEffect);

        headPath = new Path();
        headPath.moveTo(getMyNewX((Float.parseFloat(list1.get(index)[1]))), getMyNewY((Float.parseFloat(list1.get(index)[2]))));
        headPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[1]))), getMyNewY((Float.parseFloat(list1.get(index)[2]))));
        headPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[3]))), getMyNewY((Float.parseFloat(list1.get(index)[4]))));
        headPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[5]))), getMyNewY((Float.parseFloat(list1.get(index)[6]))));
        headPath.close();
        canvas.drawPath(headPath, headPaint);
        canvas.drawPath(headPath, paint);
        headRect = new RectF();
        headPath.computeBounds(headRect, true);


    }

    /**
     * Draws list1 row index as a four-point shape, using columns 1 to 8, and stores its bounds in
     * throatRect.
     */
    public void addThroat(Canvas canvas, int index, int clr) {

        throatPaint = new Paint();
        throatPaint.setColor(clr);
        throatPaint.setAntiAlias(true);
        throatPaint.setStrokeWidth(10f);
        //this paint adds a rounded stroke outline to the form
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(16f);
        paint.setColor(clr);


        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        throatPaint.setPathEffect(cornerPathEffect);


        throatPath = new Path();
        throatPath.moveTo(getMyNewX((Float.parseFloat(list1.get(index)[1]))), getMyNewY((Float.parseFloat(list1.get(index)[2]))));
        throatPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[1]))), getMyNewY((Float.parseFloat(list1.get(index)[2]))));
        throatPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[3]))), getMyNewY((Float.parseFloat(list1.get(index)[4]))));
        throatPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[5]))), getMyNewY((Float.parseFloat(list1.get(index)[6]))));
        throatPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[7]))), getMyNewY((Float.parseFloat(list1.get(index)[8]))));
        throatPath.close();
        canvas.drawPath(throatPath, throatPaint);
        canvas.drawPath(throatPath, paint);
        throatRect = new RectF();
        throatPath.computeBounds(throatRect, true);


    }//addThroat


    /**
     * Draws list1 row index as a four-point shape from columns 1 to 8 and stores its bounds in
     * selfRect.
     */
    public void addSelf(Canvas canvas, int index, int clr) {
        selfPaint = new Paint();
        selfPaint.setColor(clr);
        selfPaint.setAntiAlias(true);
        selfPaint.setStrokeWidth(10f);
        //this paint adds a rounded stroke outline to the form
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(16f);
        paint.setColor(clr);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        selfPaint.setPathEffect(cornerPathEffect);

        selfPath = new Path();
        selfPath.moveTo(getMyNewX((Float.parseFloat(list1.get(index)[1]))), getMyNewY((Float.parseFloat(list1.get(index)[2]))));
        selfPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[1]))), getMyNewY((Float.parseFloat(list1.get(index)[2]))));
        selfPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[3]))), getMyNewY((Float.parseFloat(list1.get(index)[4]))));
        selfPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[5]))), getMyNewY((Float.parseFloat(list1.get(index)[6]))));
        selfPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[7]))), getMyNewY((Float.parseFloat(list1.get(index)[8]))));
        selfPath.close();
        canvas.drawPath(selfPath, selfPaint);
        canvas.drawPath(selfPath, paint);
        selfRect = new RectF();
        selfPath.computeBounds(selfRect, true);


    }//addSelf


    /**
     * Draws list1 row index as a three-point shape from columns 1 to 6 and stores its bounds in
     * heartRect.
     */
    public void addHeart(Canvas canvas, int index, int clr) {
        heartPaint = new Paint();
        heartPaint.setColor(clr);
        heartPaint.setAntiAlias(true);
        heartPaint.setStrokeWidth(10f);
        //this paint adds a rounded stroke outline to the form
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(16f);
        paint.setColor(clr);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        heartPaint.setPathEffect(cornerPathEffect);

        heartPath = new Path();
        heartPath.moveTo(getMyNewX((Float.parseFloat(list1.get(index)[1]))), getMyNewY((Float.parseFloat(list1.get(index)[2]))));
        heartPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[1]))), getMyNewY((Float.parseFloat(list1.get(index)[2]))));
        heartPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[3]))), getMyNewY((Float.parseFloat(list1.get(index)[4]))));
        heartPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[5]))), getMyNewY((Float.parseFloat(list1.get(index)[6]))));
        heartPath.close();
        canvas.drawPath(heartPath, heartPaint);
        canvas.drawPath(heartPath, paint);
        heartRect = new RectF();
        heartPath.computeBounds(heartRect, true);


    }//addHeart


    /**
     * Draws list1 row index as a three-point shape from columns 1 to 6 and stores its bounds in
     * emotionRect.
     */
    public void addEmotion(Canvas canvas, int index, int clr) {


        emotionPaint = new Paint();
        emotionPaint.setColor(clr);
        emotionPaint.setAntiAlias(true);
        emotionPaint.setStrokeWidth(10f);
        //this paint adds a rounded stroke outline to the form
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(16f);
        paint.setColor(clr);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        emotionPaint.setPathEffect(cornerPathEffect);

        emotionPath = new Path();
        emotionPath.moveTo(getMyNewX((Float.parseFloat(list1.get(index)[1]))), getMyNewY((Float.parseFloat(list1.get(index)[2]))));
        emotionPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[1]))), getMyNewY((Float.parseFloat(list1.get(index)[2]))));
        emotionPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[3]))), getMyNewY((Float.parseFloat(list1.get(index)[4]))));
        emotionPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[5]))), getMyNewY((Float.parseFloat(list1.get(index)[6]))));
        emotionPath.close();
        canvas.drawPath(emotionPath, emotionPaint);
        canvas.drawPath(emotionPath, paint);
        emotionRect = new RectF();
        emotionPath.computeBounds(emotionRect, true);

    }//addEmotion


    /**
     * Draws list1 row index as a four-point shape from columns 1 to 8 and stores its bounds in
     * sacralRect.
     */
    public void addSacral(Canvas canvas, int index, int clr) {


        sacralPaint = new Paint();
        sacralPaint.setColor(clr);
        sacralPaint.setAntiAlias(true);
        sacralPaint.setStrokeWidth(10f);
        //this paint adds a rounded stroke outline to the form
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(16f);
        paint.setColor(clr);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        sacralPaint.setPathEffect(cornerPathEffect);

        sacralPath = new Path();
        sacralPath.moveTo(getMyNewX((Float.parseFloat(list1.get(index)[1]))), getMyNewY((Float.parseFloat(list1.get(index)[2]))));
        sacralPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[1]))), getMyNewY((Float.parseFloat(list1.get(index)[2]))));
        sacralPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[3]))), getMyNewY((Float.parseFloat(list1.get(index)[4]))));
        sacralPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[5]))), getMyNewY((Float.parseFloat(list1.get(index)[6]))));
        sacralPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[7]))), getMyNewY((Float.parseFloat(list1.get(index)[8]))));
        sacralPath.close();
        canvas.drawPath(sacralPath, sacralPaint);
        canvas.drawPath(sacralPath, paint);
        sacralRect = new RectF();
        sacralPath.computeBounds(sacralRect, true);
    }//addSacral


    /**
     * Draws list1 row index as a three-point shape from columns 1 to 6 and stores its bounds in
     * spleenRect.
     */
    public void addSpleen(Canvas canvas, int index, int clr) {

        spleenPaint = new Paint();
        spleenPaint.setColor(clr);
        spleenPaint.setAntiAlias(true);
        spleenPaint.setStrokeWidth(10f);
        //this paint adds a rounded stroke outline to the form
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(16f);
        paint.setColor(clr);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        spleenPaint.setPathEffect(cornerPathEffect);

        spleenPath = new Path();
        spleenPath.moveTo(getMyNewX((Float.parseFloat(list1.get(index)[1]))), getMyNewY((Float.parseFloat(list1.get(index)[2]))));
        spleenPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[1]))), getMyNewY((Float.parseFloat(list1.get(index)[2]))));
        spleenPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[3]))), getMyNewY((Float.parseFloat(list1.get(index)[4]))));
        spleenPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[5]))), getMyNewY((Float.parseFloat(list1.get(index)[6]))));
        spleenPath.close();
        canvas.drawPath(spleenPath, spleenPaint);
        canvas.drawPath(spleenPath, paint);
        spleenRect = new RectF();
        spleenPath.computeBounds(spleenRect, true);

    }//addSpleen


    /**
     * Draws list1 row index as a four-point shape from columns 1 to 8 and stores its bounds in
     * rootRect.
     */
    public void addRoot(Canvas canvas, int index, int clr) {

        rootPaint = new Paint();
        rootPaint.setColor(clr);
        rootPaint.setAntiAlias(true);
        rootPaint.setStrokeWidth(10f);
        //this paint adds a rounded stroke outline to the form
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(16f);
        paint.setColor(clr);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        rootPaint.setPathEffect(cornerPathEffect);

        rootPath = new Path();
        rootPath.moveTo(getMyNewX((Float.parseFloat(list1.get(index)[1]))), getMyNewY((Float.parseFloat(list1.get(index)[2]))));
        rootPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[1]))), getMyNewY((Float.parseFloat(list1.get(index)[2]))));
        rootPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[3]))), getMyNewY((Float.parseFloat(list1.get(index)[4]))));
        rootPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[5]))), getMyNewY((Float.parseFloat(list1.get(index)[6]))));
        rootPath.lineTo(getMyNewX((Float.parseFloat(list1.get(index)[7]))), getMyNewY((Float.parseFloat(list1.get(index)[8]))));
        rootPath.close();
        canvas.drawPath(rootPath, rootPaint);
        canvas.drawPath(rootPath, paint);
        rootRect = new RectF();
        rootPath.computeBounds(rootRect, true);

    }//addRoot


    /**
     * Starts HDCentreDetails with the tapped centre's name and the active centre list from the
     * last draw, repeats included. The cast requires this view's context to be an Activity; any
     * other context throws ClassCastException.
     */
    public void showCentreDetails(String clicked) {


        Bundle bundle = new Bundle();

        Intent j1 = new Intent().setClass(getContext(), HDCentreDetails.class);

        bundle.putString("centre_name", clicked);
        bundle.putStringArrayList("active_centres", sendActiveCentres);


        j1.putExtras(bundle);
        ((Activity) getContext()).startActivity(j1);


    }



    /**
     * The gate argument receives a centre id from list3 columns 2 or 3. It is compared with the
     * nine list1 ids in a fixed order, and the first equal one redraws that centre. The id is also
     * passed as the list1 row, so each id must equal its row number. Example: throat "3" and gate
     * 3 give addThroat(canvas, 3, blue), or orange when "isColored" is set.
     */
    public void colorActiveCentres(Canvas canvas, int gate) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Read on every call, so a change to the "isColored" preference shows on the next draw.
        // Self, sacral and spleen use one colour either way.
        boolean isColored = sharedPreferences.getBoolean("isColored", false);
        if (crown.equals(String.valueOf(gate))) {
            addCrown(canvas, gate, isColored ? yellowColor() : navyBlue());
        } else if (head.equals(String.valueOf(gate))) {
            addHead(canvas, gate, isColored ? greenColor() : purple());
        } else if (throat.equals(String.valueOf(gate))) {
            addThroat(canvas, gate, isColored ? orangeColor() : blue());
        } else if (self.equals(String.valueOf(gate))) {
            addSelf(canvas, gate, yellowColor());
        } else if (heart.equals(String.valueOf(gate))) {
            addHeart(canvas, gate, isColored ? redColor() : greenColor());
        } else if (emotion.equals(String.valueOf(gate))) {
            addEmotion(canvas, gate, isColored ? orangeColor() : lightBrown());
        } else if (sacral.equals(String.valueOf(gate))) {
            addSacral(canvas, gate, redColor());
        } else if (spleen.equals(String.valueOf(gate))) {
            addSpleen(canvas, gate, orangeColor());
        } else if (root.equals(String.valueOf(gate))) {
            addRoot(canvas, gate, isColored ? orangeColor() : maroon());
        }


    }

    /**
     * Fully opaque, like every colour helper here; it paints sacral always and heart when
     * "isColored" is set.
     */
    public int redColor() {

        return Color.rgb(229, 46, 71);


    }

    /**
     * Paints self always and crown when "isColored" is set.
     */
    public int yellowColor() {

        return Color.rgb(233, 235, 47);

    }

    public int darkYellowColor() {

        return Color.rgb(240, 194, 48);

    }

    /**
     * Crown colour when "isColored" is off.
     */
    public int navyBlue() {


        return Color.rgb(2, 29, 79);

    }

    /**
     * Head colour when "isColored" is off.
     */
    public int purple() {

        return Color.rgb(70, 43, 137);

    }

    /**
     * Throat colour when "isColored" is off.
     */
    public int blue() {

        return Color.rgb(11, 96, 178);

    }

    /**
     * Head when "isColored" is set and heart when it is off.
     */
    public int greenColor() {

        return Color.rgb(22, 154, 98);

    }

    public int darkColor() {
        return Color.rgb(68, 67, 67);
    }

    /**
     * Spleen always, and throat, emotion and root when "isColored" is set.
     */
    public int orangeColor() {

        return Color.rgb(156, 93, 13);

    }

    public int lightColor() {

        return Color.rgb(180, 161, 186);

    }

    /**
     * Emotion colour when "isColored" is off.
     */
    public int lightBrown() {

        return Color.rgb(197, 138, 111);

    }

    /**
     * Root colour when "isColored" is off.
     */
    public int maroon() {

        return Color.rgb(147, 62, 144);

    }

    public int lightGreen() {

        return Color.rgb(107, 214, 35);

    }

    /**
     * The fill of every unmatched polygon and of each centre before it is repainted, so changing
     * it recolours both.
     */
    public int defaultColor() {

        return Color.rgb(188, 171, 194);

    }//defaultColor


}
