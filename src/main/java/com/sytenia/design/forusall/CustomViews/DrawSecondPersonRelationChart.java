/*
 * Draws a two-list chart onto a View, scaling coordinate tables held in AppConstant to the canvas
 * and reading two number lists saved in TinyDB under "persontwocons" and "persontwouncons". onDraw
 * parses both lists and fills 65 gate polygons, coloured by which list holds each number. It then
 * draws nine centre shapes in the default colour and scans 36 channel rows for rows whose two
 * gates are both present, repainting those rows' centres and collecting them. After drawing the
 * labels 1 to 64, it runs the is* classifiers over the collected centres and stores an authority
 * string and a type string back to TinyDB. The centre rectangles and centre lists filled during
 * onDraw are what onTouchEvent hit-tests and hands to HDCentreDetails, so touch handling depends
 * on a prior draw.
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

public class DrawSecondPersonRelationChart extends View {
    int imageWidth = 640, imageHeight = 866, consIndex, rowIndex, spareIndex;
    Paint headPaint;
    int labelTextSize;

    Path headPath;
    /**
     * originalWidth and originalHeight are the size of the space the table coordinates are written
     * in; getMyNewX and getMyNewY scale from it to the canvas. radius is the corner rounding
     * applied to every centre fill.
     */
    float originalWidth = 738, originalHeight = 1423, width, height, radius = 7;
    /**
     * shader fills gates found in both lists; shader_vertical replaces it for those shared gates
     * that are also in array_one.
     */
    BitmapShader shader;
    BitmapShader shader_vertical;
    RectF headRect;
    Region region;
    /**
     * Hold only the centres of the last channel row matched in onDraw, parsed from list3 columns 2
     * and 3.
     */
    int activeCentre1, activeCentre2;
    boolean containsEmotion, containsSacral, containsSplenic, containsSelf, containsOuter;
    /**
     * Recomputed at the end of every onDraw; isReflector is set true by the channel scan as soon
     * as one row has both gates present.
     */
    boolean isGenerator, isManifestor, isManifestingGenerator, isProjector, isReflector = false;

    /**
     * Gate numbers parsed from the two TinyDB lists, rebuilt on each onDraw; onDraw reads
     * unconcious at the same indices as concious, so it needs at least as many entries.
     */
    int[] concious;
    int[] unconcious;
    /**
     * crown through root receive the id strings in column 0 of list1 rows 1 to 9;
     * colorActiveCentres and the is* checks compare centre numbers against them as strings.
     */
    String active_c1, active_c2, crown, head, throat, self, heart, emotion, sacral, spleen, root;
    /**
     * list holds gate polygons at rows 1 to 65 (columns 1 to 10 are x,y pairs), list1 holds
     * centres at rows 1 to 9, list2 holds label positions at rows 1 to 64, and list3 holds
     * channels at rows 1 to 36 (two gates, then two centres).
     */
    List<String[]> list;
    List<String[]> list1;
    List<String[]> list2;
    List<String[]> list3;

    Paint paint1, paint3;
    /**
     * Channel gates and centre ids collected by the channel scan; onDraw clears all five lists
     * before each scan so a redraw does not pile up earlier results.
     */
    ArrayList<String> firstChannelGates = new ArrayList<>();
    ArrayList<String> secondChannelGates = new ArrayList<>();
    /**
     * Array copies of firstCentres and secondCentres made by isTypeManifestor and reused by
     * isTypeManifestingGenerator.
     */
    String[] centre1, centre2;
    ArrayList<String> firstCentres = new ArrayList<>();
    ArrayList<String> secondCentres = new ArrayList<>();
    ArrayList<String> sendActiveCentres = new ArrayList<>();

    Path crownPath, rootPath, throatPath, heartPath, spleenPath, emotionPath, sacralPath, selfPath;
    Paint crownPaint, rootPaint, throatPaint, heartPaint, spleenPaint, emotionPaint, sacralPaint, selfPaint;
    RectF crownRect, rootRect, throatRect, heartRect, spleenRect, emotionRect, sacralRect, selfRect;

    /**
     * Each TinyDB is built on the view's context; two are read in onDraw and the other two receive
     * the type and authority results.
     */
    TinyDB tinydb = new TinyDB(this.getContext());
    TinyDB tinydb_two = new TinyDB(this.getContext());
    TinyDB typeData = new TinyDB(this.getContext());
    TinyDB authorityData = new TinyDB(this.getContext());
    DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();

    /**
     * Reads the label text size, decodes the two bitmaps into shaders, and points the four lists
     * at AppConstant's shared lists, so later changes to those lists show up here on the next
     * draw.
     */
    public DrawSecondPersonRelationChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint1 = new Paint();
        paint3 = new Paint();

        // Obtain a typed array of attributes
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyCustomElement, 0, 0);

        // getDimension returns pixels, falling back to 100 when attribute index 0 is not set in
        // the layout.
        try {
            // Extract custom attributes into member variables
            labelTextSize = (int) typedArray.getDimension(0, 100.0f);
        } finally {
            // Release the TypedArray so that it can be reused.
            typedArray.recycle();
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.str);
        // The "str" bitmap repeats across and clamps its edge pixels downward.
        shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);

        Bitmap bitmap_one = BitmapFactory.decodeResource(getResources(), R.drawable.strip);
        // The "strip" bitmap repeats in both directions, used for shared gates in array_one.
        shader_vertical = new BitmapShader(bitmap_one, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        list = new ArrayList<>();
        list = AppConstant.list;
        list1 = new ArrayList<>(); ///// passes coordinates for center
        list1 = AppConstant.list1;
        list2 = new ArrayList<>();
        list2 = AppConstant.list2;
        list3 = new ArrayList<>();
        list3 = AppConstant.list3;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Every draw refreshes width and height, which all coordinate scaling reads.
        width = canvas.getWidth();
        height = canvas.getHeight();
        String string_one;
        // The last stored entry is dropped before parsing; an empty stored list makes remove(size
        // - 1) throw IndexOutOfBoundsException.
        ArrayList<String> cons_values = tinydb.getListString("persontwocons");
        cons_values.remove(cons_values.size() - 1);
        Log.e(String.valueOf(cons_values), "cons_values");
        concious = new int[cons_values.size()];
        for (int i = 0; i < concious.length; i++) {
            string_one = cons_values.get(i);
            // Each entry is parsed as a double and truncated, so "12.0" and "12.7" both give 12;
            // any non-numeric entry throws NumberFormatException.
            concious[i] = (int) Double.parseDouble(string_one);


        }
        Log.e(Arrays.toString(concious), "Done");
        Log.e("device width", width + "");
        Log.e("device height", height + "");
        String string_two;
        ArrayList<String> uncons_values = tinydb_two.getListString("persontwouncons");
        // The unconscious list is treated the same way, with its last entry dropped before
        // parsing.
        uncons_values.remove(uncons_values.size() - 1);
        Log.e(String.valueOf(uncons_values), "uncons_value");
        unconcious = new int[uncons_values.size()];
        for (int i = 0; i < unconcious.length; i++) {
            string_two = uncons_values.get(i);
            unconcious[i] = (int) Double.parseDouble(string_two);
            Log.e(String.valueOf(concious[i]), "Done");
        }

        Log.e(Arrays.toString(unconcious), "Done_two");
        // For each gate m the shader ends up as follows. A gate in neither list keeps
        // defaultColor. A gate only in concious is black, and a gate only in unconcious is red. A
        // gate in both gets the "str" bitmap shader, or the vertical strip shader when m is in
        // array_one. For example, with concious {5, 20} and unconcious {5, 34}, gate 20 is black,
        // 34 is red and 5, being in array_one, gets the strip.
        for (int m = 1; m <= 65; m++) {   /////from 1 to 65
            paint1.setAntiAlias(true);
            paint1.setStrokeWidth(1);
            Path pObjPath = new Path();

            // A LinearGradient whose start and end colours are equal paints as a solid fill; every
            // gate starts each pass from the default colour.
            paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), defaultColor(), defaultColor(), Shader.TileMode.MIRROR));

            for (consIndex = 0; consIndex <= concious.length - 1; consIndex++) {

                if (m == concious[consIndex]) {
                    paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.BLACK, Color.BLACK, Shader.TileMode.MIRROR));
                    Log.e(String.valueOf(concious[consIndex]), "Color Loop of con");
                }
                // The red check follows the black one, and the both-lists checks run after both of
                // them, so within one pass a later test wins over an earlier one.
                if (m == unconcious[consIndex]) {
                    paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.RED, Color.RED, Shader.TileMode.MIRROR));
                    Log.e(String.valueOf(unconcious[consIndex]), "Color Loop of uncon");
                }
                for (int k = 0; k <= concious.length - 1; k++) {
                    for (int b = 0; b <= unconcious.length - 1; b++) {
                        if (concious[k] == unconcious[b]) {
                            if (m == concious[k] && m == unconcious[b]) {
                                paint1.setShader(shader);
                            }

                        }
                    }
                }

                // A fixed set of 30 gate numbers; the inner loop bound of 30 matches its length.
                int[] array_one = new int[]{64, 61, 63, 47, 24, 4, 17, 43, 11, 62, 23, 56, 31, 8, 33, 7, 1, 13, 15, 2, 46, 5, 14, 29, 42, 3, 9, 52, 53, 60};

                ////// two streak values are same
                for (int k = 0; k <= concious.length - 1; k++) {
                    for (int b = 0; b <= unconcious.length - 1; b++) {
                        if (concious[k] == unconcious[b]) {
                            for (int a = 0; a < 30; a++) {
                                if (m == concious[k] && m == unconcious[b] && m == array_one[a]) {
                                    paint1.setShader(shader_vertical);
                                }

                            }
                        }
                    }
                }

            }

            // A row whose columns 9 and 10 are both empty draws as four points; otherwise five
            // points are used, so a row with only one of the two filled would hit
            // Float.parseFloat("") and throw.
            String point3 = list.get(m)[9];
            String point4 = list.get(m)[10];
            if (point3.isEmpty() && point4.isEmpty()) {
                pObjPath.moveTo(getMyNewX(Float.parseFloat(list.get(m)[1])), getMyNewY(Float.parseFloat(list.get(m)[2])));
                pObjPath.lineTo(getMyNewX(Float.parseFloat(list.get(m)[1])), getMyNewY(Float.parseFloat(list.get(m)[2])));
                pObjPath.lineTo(getMyNewX(Float.parseFloat(list.get(m)[3])), getMyNewY(Float.parseFloat(list.get(m)[4])));
                pObjPath.lineTo(getMyNewX(Float.parseFloat(list.get(m)[5])), getMyNewY(Float.parseFloat(list.get(m)[6])));
                pObjPath.lineTo(getMyNewX(Float.parseFloat(list.get(m)[7])), getMyNewY(Float.parseFloat(list.get(m)[8])));
                pObjPath.close();
                canvas.drawPath(pObjPath, paint1);

            } else {
                pObjPath.moveTo(getMyNewX(Float.parseFloat(list.get(m)[1])), getMyNewY(Float.parseFloat(list.get(m)[2])));
                pObjPath.lineTo(getMyNewX(Float.parseFloat(list.get(m)[1])), getMyNewY(Float.parseFloat(list.get(m)[2])));
                pObjPath.lineTo(getMyNewX(Float.parseFloat(list.get(m)[3])), getMyNewY(Float.parseFloat(list.get(m)[4])));
                pObjPath.lineTo(getMyNewX(Float.parseFloat(list.get(m)[5])), getMyNewY(Float.parseFloat(list.get(m)[6])));
                pObjPath.lineTo(getMyNewX(Float.parseFloat(list.get(m)[7])), getMyNewY(Float.parseFloat(list.get(m)[8])));
                pObjPath.lineTo(getMyNewX(Float.parseFloat(list.get(m)[9])), getMyNewY(Float.parseFloat(list.get(m)[10])));
                pObjPath.close();
                canvas.drawPath(pObjPath, paint1);

            }


        }
        // The nine centres are drawn in the default colour first, which also sets every hit
        // rectangle; colorActiveCentres later paints active ones over these.
        addCrown(canvas, 1, defaultColor());
        addHead(canvas, 2, defaultColor());
        addThroat(canvas, 3, defaultColor());
        addSelf(canvas, 4, defaultColor());
        addHeart(canvas, 5, defaultColor());
        addEmotion(canvas, 6, defaultColor());
        addSacral(canvas, 7, defaultColor());
        addSpleen(canvas, 8, defaultColor());
        addRoot(canvas, 9, defaultColor());


        // Column 0 of list1 rows 1 to 9 gives the id each centre is matched by.
        crown = list1.get(1)[0];
        head = list1.get(2)[0];
        throat = list1.get(3)[0];
        self = list1.get(4)[0];
        heart = list1.get(5)[0];
        emotion = list1.get(6)[0];
        sacral = list1.get(7)[0];
        spleen = list1.get(8)[0];
        root = list1.get(9)[0];

        isReflector = false;
        activeCentre1 = 0;
        activeCentre2 = 0;
        firstChannelGates.clear();
        secondChannelGates.clear();
        firstCentres.clear();
        secondCentres.clear();
        sendActiveCentres.clear();
        // left_centre and right_centre are reset for each channel row but stay set across the
        // index loop, so a gate found at one index and its partner at another still complete the
        // row. For example, gate "20" in concious at index 0 and "34" in unconcious at index 2
        // match at index 2.
        for (rowIndex = 1; rowIndex <= 36; rowIndex++) {

            boolean left_centre = false;

            boolean right_centre = false;

            paint3.setColor(Color.YELLOW);
            String first_gate = list3.get(rowIndex)[0];
            String second_gate = list3.get(rowIndex)[1];
            for (consIndex = 0; consIndex <= concious.length - 1; consIndex++) {

                // The comparison is between strings, so a table gate must be written as a plain
                // integer such as "20"; "20.0" would never match.
                String con_one = String.valueOf(concious[consIndex]);
                String uncon_tw = String.valueOf(unconcious[consIndex]);
                if (first_gate.equals(con_one) || first_gate.equals(uncon_tw)) {
                    left_centre = true;
                }
                if (second_gate.equals(con_one) || second_gate.equals(uncon_tw)) {

                    right_centre = true;
                }

                // Once both flags are set, this block runs again for every remaining index of the
                // same row. The gate lists can therefore hold repeats, which is why onTouchEvent
                // deduplicates them; the centre lists are deduplicated right here.
                if (left_centre && right_centre) {
                    isReflector = true;
                    active_c1 = list3.get(rowIndex)[2];
                    active_c2 = list3.get(rowIndex)[3];

                    firstChannelGates.add(list3.get(rowIndex)[0]);
                    secondChannelGates.add(list3.get(rowIndex)[1]);


                    firstCentres.add(active_c1);
                    secondCentres.add(active_c2);

                    AppConstant.removeDuplicates(firstCentres);
                    AppConstant.removeDuplicates(secondCentres);

                    Log.e("active centre one", firstCentres.toString());
                    Log.e("active centre two", secondCentres.toString());

                    // sendActiveCentres is rebuilt from firstCentres and secondCentres on every matching row, so
                    // it holds each active centre once. It is the list handed to the details
                    // screen.
                    sendActiveCentres.clear();
                    sendActiveCentres.addAll(firstCentres);
                    sendActiveCentres.addAll(secondCentres);
                    AppConstant.removeDuplicates(sendActiveCentres);


                    // activeCentre1 and activeCentre2 keep only the last matching row's centres.
                    // The is* classifiers below read firstCentres and secondCentres, which hold every row's.
                    activeCentre1 = Integer.parseInt(list3.get(rowIndex)[2]);
                    activeCentre2 = Integer.parseInt(list3.get(rowIndex)[3]);

                    // Both ends of the matched channel are repainted in their active colour on top
                    // of the default shape drawn earlier.
                    colorActiveCentres(canvas, activeCentre1);
                    colorActiveCentres(canvas, activeCentre2);
                }

            }

        }


        // Labels are drawn after all the shapes so the numbers sit on top; positions come from
        // columns 1 and 2 of list2 rows 1 to 64.
        for (int k = 1; k <= 64; k++) {
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);

            // AppConstant.changeSize switches from the size read in the constructor to the _4ssp
            // dimension resource.
            if (AppConstant.changeSize) {
                paint.setTextSize(getContext().getResources().getDimension(R.dimen._4ssp));
            } else {
                paint.setTextSize(labelTextSize);
            }

            paint.setFakeBoldText(true);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(String.valueOf(k), getMyNewX(Float.parseFloat(list2.get(k)[1])), getMyNewY(Float.parseFloat(list2.get(k)[2])), paint);
        }

        // The authority string is picked by precedence: Emotional, then Sacral, Splenic, Self,
        // Outer, else null. isOuter is true whenever isReflector is false, so the chain reaches
        // "Outer" in the no-channel case unless an earlier check matched.
        containsEmotion = isEmotional();
        containsSacral = isSacral();
        containsSplenic = isSplenic();
        containsSelf = isSelf();
        containsOuter = isOuter();

        String type_chart = null;
        String authority_chart2_two = containsEmotion ? "Emotional" : containsSacral ? "Sacral" : containsSplenic ? "Splenic" : containsSelf ? "Self" : containsOuter ? "Outer" : null;

        authorityData.putString("persontwoauthority", authority_chart2_two);

        // Call order matters: isGeneratortype reads the two flags set just before it, and
        // isProjectorType reads all of the flags.
        isManifestor = isTypeManifestor();
        isManifestingGenerator = isTypeManifestingGenerator();
        isGenerator = isGeneratortype();
        isProjector = isProjectorType();


        // A false isReflector means no channel row matched, which is stored as "Reflector".
        // type_chart is never left null: reaching the last branch requires isReflector to be true,
        // and that alone makes isProjector true.
        if (!isReflector) {
            type_chart = "Reflector";

            Log.e("Reflector", "type");
        } else if (isManifestor) {
            type_chart = "Manifestor";

            Log.e("Manifestor", "type");
        } else if (isManifestingGenerator) {
            type_chart = "Manifestor Generator";
            Log.e("Manifestor Generator", "type");
        } else if (isGenerator) {
            type_chart = "Generator";
            Log.e("Generator", "type");
        } else if (isProjector) {
            type_chart = "Projector";
            Log.e("Projector", "type");
        }


        // Stored as the person-two type; a later draw overwrites it.
        typeData.putString("persontwotype", type_chart);


    }


    /**
     * Copies firstCentres and secondCentres into centre1 and centre2 for the checks below. Any active centre
     * equal to 7 returns false before any combination is looked at.
     */
    boolean isTypeManifestor() {
        // The copies are made here and kept in fields, so isTypeManifestingGenerator must run
        // after this method.
        centre1 = new String[firstCentres.size()];
        centre1 = firstCentres.toArray(centre1);
        centre2 = new String[secondCentres.size()];
        centre2 = secondCentres.toArray(centre2);
        if (ActiveCentres.contains(firstCentres, secondCentres, 7)) {
            Log.e("cond7", "7");
            return false;
        } else if ((Arrays.asList(centre1).contains(throat) && (Arrays.asList(centre2).contains(emotion)))
                || (Arrays.asList(centre1).contains(throat) && (Arrays.asList(centre2).contains(heart)))) {
            Log.e("cond1", "first");
            return true;
        } else if (Arrays.asList(centre1).contains(throat) && (Arrays.asList(centre2).contains(spleen))
                && (Arrays.asList(centre1).contains(spleen))
                && (Arrays.asList(centre2).contains(root))
        ) {
            Log.e("cond2", "secnd");
            return true;
        } else if (Arrays.asList(centre1).contains(throat) && (Arrays.asList(centre2).contains(spleen))
                && (Arrays.asList(centre1).contains(spleen))
                && (Arrays.asList(centre2).contains(heart))
        ) {
            Log.e("cond3", "thhrd");
            return true;
        } else if ((Arrays.asList(centre1).contains(throat) && (Arrays.asList(centre2).contains(heart)))
                || (Arrays.asList(centre1).contains(throat) && (Arrays.asList(centre2).contains(emotion))
                && (Arrays.asList(centre1).contains(emotion)
                && (Arrays.asList(centre2).contains(heart)))
        )) {
            Log.e("cond4", "4");
            return true;
        } else if (Arrays.asList(centre1).contains(throat)
                && (Arrays.asList(centre2).contains(self))
                && (Arrays.asList(centre1).contains(self))
                && (Arrays.asList(centre2).contains(heart))) {
            Log.e("cond5", "five");
            return true;

        } else if (Arrays.asList(centre1).contains(throat)
                && (Arrays.asList(centre2).contains(self))
                && (Arrays.asList(centre1).contains(self))
                && (Arrays.asList(centre2).contains(spleen))
                && ((Arrays.asList(centre1).contains(spleen)
                && (Arrays.asList(centre2).contains(root))
        ) ||
                (Arrays.asList(centre1).contains(spleen) &&
                        (Arrays.asList(centre2).contains(heart))
                ))) {
            Log.e("cond6", "6");
            return true;


        }

        // Reached when no combination matches, including when the lists are empty.
        Log.e("cond7", "7");
        return false;
    }

    /**
     * Looks at combinations only when the active centres include both 7 and 3. It reads the
     * centre1 and centre2 set by isTypeManifestor, so it must be called after it.
     */
    boolean isTypeManifestingGenerator() {
        // Without both 7 and 3 active the method skips every branch and returns false.
        if (ActiveCentres.contains(firstCentres, secondCentres, 7) && ActiveCentres.contains(firstCentres, secondCentres, 3)) {
            if (Arrays.asList(centre1).contains(throat) && (Arrays.asList(centre2).contains(spleen))
                    && (Arrays.asList(centre1).contains(spleen))
                    && (Arrays.asList(centre2).contains(sacral))
            ) {
                Log.e("cond1", "first");
                return true;
            } else if (Arrays.asList(centre1).contains(throat)
                    && (Arrays.asList(centre2).contains(self))
                    && (Arrays.asList(centre1).contains(self))
                    && (Arrays.asList(centre2).contains(sacral))) {
                Log.e("cond2", "secnd");
                return true;
            } else if (Arrays.asList(centre1).contains(sacral) && (Arrays.asList(centre2).contains(throat)
            )) {
                Log.e("cond3", "thhrd");
                return true;
            } else if (Arrays.asList(centre1).contains(sacral)
                    && (Arrays.asList(centre2).contains(throat))
                    && (Arrays.asList(centre1).contains(sacral))
                    && (Arrays.asList(centre2).contains(emotion))
                    && (Arrays.asList(centre1).contains(emotion))
                    && (Arrays.asList(centre2).contains(root))
            ) {
                Log.e("cond4", "4");
                return true;
            } else if (Arrays.asList(centre1).contains(throat) && (Arrays.asList(centre2).contains(emotion))
                    || ((Arrays.asList(centre1).contains(throat) && (Arrays.asList(centre2).contains(heart))))
            ) {
                Log.e("cond5", "5");
                return true;
            } else if (Arrays.asList(centre1).contains(throat)
                    && (Arrays.asList(centre2).contains(spleen))
                    && (Arrays.asList(centre1).contains(spleen))
                    && (Arrays.asList(centre2).contains(root))) {
                Log.e("cond6", "6");
                return true;
            } else if (Arrays.asList(centre1).contains(throat)
                    && (Arrays.asList(centre2).contains(spleen))
                    && (Arrays.asList(centre1).contains(spleen))
                    && (Arrays.asList(centre2).contains(heart))) {
                Log.e("cond7", "7");
                return true;
            } else if ((Arrays.asList(centre1).contains(throat)
                    && (Arrays.asList(centre2).contains(heart)))
                    || (Arrays.asList(centre1).contains(throat)
                    && (Arrays.asList(centre2).contains(emotion))
                    && (Arrays.asList(centre1).contains(emotion))
                    && (Arrays.asList(centre2).contains(heart))
            )) {
                Log.e("cond8", "8");
                return true;
            } else if (Arrays.asList(centre1).contains(throat)
                    && (Arrays.asList(centre2).contains(self))
                    && (Arrays.asList(centre1).contains(self))
                    && (Arrays.asList(centre2).contains(heart))) {
                Log.e("cond9", "9");
                return true;
            } else if (Arrays.asList(centre1).contains(throat)
                    && (Arrays.asList(centre2).contains(self))
                    && (Arrays.asList(centre1).contains(self))
                    && (Arrays.asList(centre2).contains(spleen))
                    && ((Arrays.asList(centre1).contains(spleen)
                    && (Arrays.asList(centre2).contains(root)))
                    || (Arrays.asList(centre1).contains(spleen)
                    &&
                    (Arrays.asList(centre2).contains(heart))))) {
                Log.e("cond10", "10");
                return true;
            }
        }
        Log.e("cond11", "11");
        return false;
    }

    /**
     * For example, an active centre 7 with both earlier flags false gives true.
     */
    boolean isGeneratortype() {
        // The two flags are read from fields rather than recomputed, so this gives the right
        // answer only after onDraw has just set them for this draw.
        return ActiveCentres.contains(firstCentres, secondCentres, 7) && !isManifestor && !isManifestingGenerator;
    }

    /**
     * isReflector alone makes this true, so after any channel match the result is true whatever
     * the other three flags are.
     */
    boolean isProjectorType() {
        return isReflector || isManifestor || isManifestingGenerator || isGenerator;
    }

    /**
     * For example, an active centre 6 gives true whatever the others are.
     */
    boolean isEmotional() {
        return ActiveCentres.contains(firstCentres, secondCentres, 6);
    }

    /**
     * An active 6 excludes this, so Emotional takes precedence over Sacral.
     */
    boolean isSacral() {
        return !ActiveCentres.contains(firstCentres, secondCentres, 6) && ActiveCentres.contains(firstCentres, secondCentres, 7);
    }

    /**
     * True only when neither 6 nor 7 is active and 8 is.
     */
    boolean isSplenic() {
        return !ActiveCentres.contains(firstCentres, secondCentres, 6) && !ActiveCentres.contains(firstCentres, secondCentres, 7) && ActiveCentres.contains(firstCentres, secondCentres, 8);
    }

    /**
     * An active 8 or 5 blocks this. For example, 5 and 4 fails.
     */
    boolean isSelf() {
        return !ActiveCentres.contains(firstCentres, secondCentres, 6) && !ActiveCentres.contains(firstCentres, secondCentres, 7) && !ActiveCentres.contains(firstCentres, secondCentres, 8) && !ActiveCentres.contains(firstCentres, secondCentres, 5) && ActiveCentres.contains(firstCentres, secondCentres, 4);
    }

    /**
     * True whenever no channel matched; otherwise it needs both 1 and 2 active. For example, one
     * channel joining 1 and 2 gives true.
     */
    boolean isOuter() {
        return !isReflector || (ActiveCentres.contains(firstCentres, secondCentres, 1) && ActiveCentres.contains(firstCentres, secondCentres, 2));

    }

    /**
     * Scales a table x to the canvas. For example, a canvas 369 wide gives 369 / 738 = 0.5, so x
     * 100 maps to 50.
     */
    float getMyNewX(float value) {
        return width / originalWidth * value;
    }

    /**
     * Scales a table y the same way. For example, a canvas 711.5 high maps y 200 to 100.
     */
    float getMyNewY(float value) {
        return height / originalHeight * value;
    }

    /**
     * Touches are ignored while either AppConstant list flag is set, and only ACTION_DOWN acts.
     * Returning true for every event makes the view consume the whole gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (!AppConstant.showingConcoiusList && !AppConstant.showingUnConciousList) {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Point point = new Point();
                    point.x = (int) event.getX();
                    point.y = (int) event.getY();
                    // The rectangles are path bounding boxes, so they can cover more than the
                    // drawn shape. Where boxes overlap, the first one tested in this chain, crown
                    // through root, wins.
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
                        Log.d("check clicked", "Touched OUT ");
                        AppConstant.removeDuplicates(firstChannelGates);
                        AppConstant.removeDuplicates(secondChannelGates);
                        Log.e("active con", firstChannelGates.toString());
                        Log.e("active uncon", secondChannelGates.toString());
                    }

                } else event.getAction();
            }
        }

        return true;
    }


    // Paths for the centres
    public void addCrown(Canvas canvas, int x, int eyeColor) {
        crownPaint = new Paint();
        crownPaint.setColor(eyeColor);
        crownPaint.setAntiAlias(true);
        crownPaint.setStrokeWidth(10);
        Paint paint33_stroke = new Paint();
        paint33_stroke.setStyle(Paint.Style.STROKE);
        paint33_stroke.setStrokeJoin(Paint.Join.ROUND);
        paint33_stroke.setStrokeCap(Paint.Cap.ROUND);
        paint33_stroke.setStrokeWidth(16);
        paint33_stroke.setColor(eyeColor);
        crownPath = new Path();


        final CornerPathEffect cornerEffect = new CornerPathEffect(radius);
        crownPaint.setPathEffect(cornerEffect);

        crownPath.moveTo(getMyNewX(Float.parseFloat(list1.get(x)[1])), getMyNewY(Float.parseFloat(list1.get(x)[2])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[1])), getMyNewY(Float.parseFloat(list1.get(x)[2])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[3])), getMyNewY(Float.parseFloat(list1.get(x)[4])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[5])), getMyNewY(Float.parseFloat(list1.get(x)[6])));
        crownPath.close();

        canvas.drawPath(crownPath, crownPaint);
        canvas.drawPath(crownPath, paint33_stroke);

        crownRect = new RectF();
        // With exact set to true, computeBounds measures the path itself rather than its control
        // points; onTouchEvent tests this rectangle.
        crownPath.computeBounds(crownRect, true);
    }

    /**
     * The head shape is drawn the same way as the crown, three points from row x, and replaces
     * headRect on each call.
     */
    public void addHead(Canvas canvas, int x, int eyeColor) {
        headPaint = new Paint();
        headPaint.setColor(eyeColor);
        headPaint.setAntiAlias(true);
        headPaint.setStrokeWidth(10);
        Paint paint33_stroke = new Paint();
        paint33_stroke.setStyle(Paint.Style.STROKE);
        paint33_stroke.setStrokeJoin(Paint.Join.ROUND);
        paint33_stroke.setStrokeCap(Paint.Cap.ROUND);
        paint33_stroke.setStrokeWidth(16);
        paint33_stroke.setColor(eyeColor);


        final CornerPathEffect cornerEffect = new CornerPathEffect(radius);
        headPaint.setPathEffect(cornerEffect);

        headPath = new Path();
        headPath.moveTo(getMyNewX(Float.parseFloat(list1.get(x)[1])), getMyNewY(Float.parseFloat(list1.get(x)[2])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[1])), getMyNewY(Float.parseFloat(list1.get(x)[2])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[3])), getMyNewY(Float.parseFloat(list1.get(x)[4])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[5])), getMyNewY(Float.parseFloat(list1.get(x)[6])));
        headPath.close();

        canvas.drawPath(headPath, headPaint);
        canvas.drawPath(headPath, paint33_stroke);

        headRect = new RectF();
        headPath.computeBounds(headRect, true);
    }

    /**
     * The throat uses four points, columns 1 to 8 of row x, so list1 rows drawn here need all
     * eight values.
     */
    public void addThroat(Canvas canvas, int x, int eyeColor) {
        throatPaint = new Paint();
        throatPaint.setColor(eyeColor);
        throatPaint.setAntiAlias(true);
        throatPaint.setStrokeWidth(10);

        Paint paint33_stroke = new Paint();
        paint33_stroke.setStyle(Paint.Style.STROKE);
        paint33_stroke.setStrokeJoin(Paint.Join.ROUND);
        paint33_stroke.setStrokeCap(Paint.Cap.ROUND);
        paint33_stroke.setStrokeWidth(16);
        paint33_stroke.setColor(eyeColor);

        final CornerPathEffect cornerEffect = new CornerPathEffect(radius);
        throatPaint.setPathEffect(cornerEffect);

        throatPath = new Path();
        throatPath.moveTo(getMyNewX(Float.parseFloat(list1.get(x)[1])), getMyNewY(Float.parseFloat(list1.get(x)[2])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[1])), getMyNewY(Float.parseFloat(list1.get(x)[2])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[3])), getMyNewY(Float.parseFloat(list1.get(x)[4])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[5])), getMyNewY(Float.parseFloat(list1.get(x)[6])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[7])), getMyNewY(Float.parseFloat(list1.get(x)[8])));
        throatPath.close();

        canvas.drawPath(throatPath, throatPaint);
        canvas.drawPath(throatPath, paint33_stroke);

        throatRect = new RectF();
        throatPath.computeBounds(throatRect, true);
    }

    /**
     * The self shape is a four-point shape; selfRect is refreshed for hit tests on each call.
     */
    public void addSelf(Canvas canvas, int x, int eyeColor) {
        selfPaint = new Paint();
        selfPaint.setColor(eyeColor);
        selfPaint.setAntiAlias(true);
        selfPaint.setStrokeWidth(10);

        Paint paint33_stroke = new Paint();
        paint33_stroke.setStyle(Paint.Style.STROKE);
        paint33_stroke.setStrokeJoin(Paint.Join.ROUND);
        paint33_stroke.setStrokeCap(Paint.Cap.ROUND);
        paint33_stroke.setStrokeWidth(16);
        paint33_stroke.setColor(eyeColor);

        final CornerPathEffect cornerEffect = new CornerPathEffect(radius);
        selfPaint.setPathEffect(cornerEffect);
        selfPath = new Path();

        selfPath.moveTo(getMyNewX(Float.parseFloat(list1.get(x)[1])), getMyNewY(Float.parseFloat(list1.get(x)[2])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[1])), getMyNewY(Float.parseFloat(list1.get(x)[2])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[3])), getMyNewY(Float.parseFloat(list1.get(x)[4])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[5])), getMyNewY(Float.parseFloat(list1.get(x)[6])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[7])), getMyNewY(Float.parseFloat(list1.get(x)[8])));
        selfPath.close();

        canvas.drawPath(selfPath, selfPaint);
        canvas.drawPath(selfPath, paint33_stroke);

        selfRect = new RectF();
        selfPath.computeBounds(selfRect, true);
    }

    /**
     * The heart shape is a three-point shape; only columns 1 to 6 of row x are read.
     */
    public void addHeart(Canvas canvas, int x, int eyeColor) {
        heartPaint = new Paint();
        heartPaint.setColor(eyeColor);
        heartPaint.setAntiAlias(true);
        heartPaint.setStrokeWidth(10);

        Paint paint33_stroke = new Paint();
        paint33_stroke.setStyle(Paint.Style.STROKE);
        paint33_stroke.setStrokeJoin(Paint.Join.ROUND);
        paint33_stroke.setStrokeCap(Paint.Cap.ROUND);
        paint33_stroke.setStrokeWidth(16);
        paint33_stroke.setColor(eyeColor);

        final CornerPathEffect cornerEffect = new CornerPathEffect(radius);
        heartPaint.setPathEffect(cornerEffect);
        heartPath = new Path();


        heartPath.moveTo(getMyNewX(Float.parseFloat(list1.get(x)[1])), getMyNewY(Float.parseFloat(list1.get(x)[2])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[1])), getMyNewY(Float.parseFloat(list1.get(x)[2])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[3])), getMyNewY(Float.parseFloat(list1.get(x)[4])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[5])), getMyNewY(Float.parseFloat(list1.get(x)[6])));
        heartPath.close();

        canvas.drawPath(heartPath, heartPaint);
        canvas.drawPath(heartPath, paint33_stroke);

        heartRect = new RectF();
        heartPath.computeBounds(heartRect, true);
    }

    /**
     * The emotion shape is a three-point shape; each call replaces emotionRect with the new path's
     * bounds.
     */
    public void addEmotion(Canvas canvas, int x, int eyeColor) {
        emotionPaint = new Paint();
        emotionPaint.setColor(eyeColor);
        emotionPaint.setAntiAlias(true);
        emotionPaint.setStrokeWidth(10);

        Paint paint33_stroke = new Paint();
        paint33_stroke.setStyle(Paint.Style.STROKE);
        paint33_stroke.setStrokeJoin(Paint.Join.ROUND);
        paint33_stroke.setStrokeCap(Paint.Cap.ROUND);
        paint33_stroke.setStrokeWidth(16);
        paint33_stroke.setColor(eyeColor);

        final CornerPathEffect cornerEffect = new CornerPathEffect(radius);
        emotionPaint.setPathEffect(cornerEffect);

        emotionPath = new Path();
        emotionPath.moveTo(getMyNewX(Float.parseFloat(list1.get(x)[1])), getMyNewY(Float.parseFloat(list1.get(x)[2])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[1])), getMyNewY(Float.parseFloat(list1.get(x)[2])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[3])), getMyNewY(Float.parseFloat(list1.get(x)[4])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[5])), getMyNewY(Float.parseFloat(list1.get(x)[6])));
        emotionPath.close();

        canvas.drawPath(emotionPath, emotionPaint);
        canvas.drawPath(emotionPath, paint33_stroke);

        emotionRect = new RectF();
        emotionPath.computeBounds(emotionRect, true);
    }

    /**
     * The sacral shape is a four-point shape from columns 1 to 8; sacralRect is the box
     * onTouchEvent checks for "Sacral".
     */
    public void addSacral(Canvas canvas, int x, int eyeColor) {
        sacralPaint = new Paint();
        sacralPaint.setColor(eyeColor);
        sacralPaint.setAntiAlias(true);
        sacralPaint.setStrokeWidth(10);

        Paint paint33_stroke = new Paint();
        paint33_stroke.setStyle(Paint.Style.STROKE);
        paint33_stroke.setStrokeJoin(Paint.Join.ROUND);
        paint33_stroke.setStrokeCap(Paint.Cap.ROUND);
        paint33_stroke.setStrokeWidth(16);
        paint33_stroke.setColor(eyeColor);

        final CornerPathEffect cornerEffect = new CornerPathEffect(radius);
        sacralPaint.setPathEffect(cornerEffect);

        sacralPath = new Path();
        sacralPath.moveTo(getMyNewX(Float.parseFloat(list1.get(x)[1])), getMyNewY(Float.parseFloat(list1.get(x)[2])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[1])), getMyNewY(Float.parseFloat(list1.get(x)[2])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[3])), getMyNewY(Float.parseFloat(list1.get(x)[4])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[5])), getMyNewY(Float.parseFloat(list1.get(x)[6])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[7])), getMyNewY(Float.parseFloat(list1.get(x)[8])));
        sacralPath.close();

        canvas.drawPath(sacralPath, sacralPaint);
        canvas.drawPath(sacralPath, paint33_stroke);

        sacralRect = new RectF();
        sacralPath.computeBounds(sacralRect, true);
    }

    /**
     * The spleen shape is a three-point shape; spleenRect is recomputed from the new path on each
     * call.
     */
    public void addSpleen(Canvas canvas, int x, int eyeColor) {
        spleenPaint = new Paint();
        spleenPaint.setColor(eyeColor);
        spleenPaint.setAntiAlias(true);
        spleenPaint.setStrokeWidth(10);

        Paint paint33_stroke = new Paint();
        paint33_stroke.setStyle(Paint.Style.STROKE);
        paint33_stroke.setStrokeJoin(Paint.Join.ROUND);
        paint33_stroke.setStrokeCap(Paint.Cap.ROUND);
        paint33_stroke.setStrokeWidth(16);
        paint33_stroke.setColor(eyeColor);

        final CornerPathEffect cornerEffect = new CornerPathEffect(radius);
        spleenPaint.setPathEffect(cornerEffect);

        spleenPath = new Path();
        spleenPath.moveTo(getMyNewX(Float.parseFloat(list1.get(x)[1])), getMyNewY(Float.parseFloat(list1.get(x)[2])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[1])), getMyNewY(Float.parseFloat(list1.get(x)[2])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[3])), getMyNewY(Float.parseFloat(list1.get(x)[4])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[5])), getMyNewY(Float.parseFloat(list1.get(x)[6])));
        spleenPath.close();

        canvas.drawPath(spleenPath, spleenPaint);
        canvas.drawPath(spleenPath, paint33_stroke);

        spleenRect = new RectF();
        spleenPath.computeBounds(spleenRect, true);
    }

    /**
     * The root shape is a four-point shape, tested last in onTouchEvent.
     */
    public void addRoot(Canvas canvas, int x, int eyeColor) {
        rootPaint = new Paint();
        rootPaint.setColor(eyeColor);
        rootPaint.setAntiAlias(true);
        rootPaint.setStrokeWidth(10);

        Paint paint33_stroke = new Paint();
        paint33_stroke.setStyle(Paint.Style.STROKE);
        paint33_stroke.setStrokeJoin(Paint.Join.ROUND);
        paint33_stroke.setStrokeCap(Paint.Cap.ROUND);
        paint33_stroke.setStrokeWidth(16);
        paint33_stroke.setColor(eyeColor);

        final CornerPathEffect cornerEffect = new CornerPathEffect(radius);
        rootPaint.setPathEffect(cornerEffect);

        rootPath = new Path();
        rootPath.moveTo(getMyNewX(Float.parseFloat(list1.get(x)[1])), getMyNewY(Float.parseFloat(list1.get(x)[2])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[1])), getMyNewY(Float.parseFloat(list1.get(x)[2])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[3])), getMyNewY(Float.parseFloat(list1.get(x)[4])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[5])), getMyNewY(Float.parseFloat(list1.get(x)[6])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(x)[7])), getMyNewY(Float.parseFloat(list1.get(x)[8])));
        rootPath.close();

        canvas.drawPath(rootPath, rootPaint);
        canvas.drawPath(rootPath, paint33_stroke);

        rootRect = new RectF();
        rootPath.computeBounds(rootRect, true);
    }


    /**
     * Passes the touched centre name and the current sendActiveCentres to HDCentreDetails. The
     * cast requires the view's context to be an Activity; any other context throws
     * ClassCastException.
     */
    public void showCentreDetails(String cent) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent().setClass(this.getContext(), HDCentreDetails.class);
        bundle.putString("centre_name", cent);
        bundle.putStringArrayList("active_centres", sendActiveCentres);
        intent.putExtras(bundle);
        ((Activity) this.getContext()).startActivity(intent);
    }


    /**
     * The "isColored" preference, false when absent, picks between two palettes for most centres;
     * self, sacral and spleen use one fixed colour each. The centre number is also used as the
     * list1 row to draw, and a number matching no id draws nothing.
     */
    public void colorActiveCentres(Canvas canvas, int activeCentre) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean isColored = sharedPreferences.getBoolean("isColored", false);
        if (crown.equals(String.valueOf(activeCentre))) {
            addCrown(canvas, activeCentre, isColored ? yellowColor() : navyBlue());
        } else if (head.equals(String.valueOf(activeCentre))) {
            addHead(canvas, activeCentre, isColored ? greenColor() : purple());
        } else if (throat.equals(String.valueOf(activeCentre))) {
            addThroat(canvas, activeCentre, isColored ? orangeColor() : blue());
        } else if (self.equals(String.valueOf(activeCentre))) {
            addSelf(canvas, activeCentre, yellowColor());
        } else if (heart.equals(String.valueOf(activeCentre))) {
            addHeart(canvas, activeCentre, isColored ? redColor() : greenColor());
        } else if (emotion.equals(String.valueOf(activeCentre))) {
            addEmotion(canvas, activeCentre, isColored ? orangeColor() : lightBrown());
        } else if (sacral.equals(String.valueOf(activeCentre))) {
            addSacral(canvas, activeCentre, redColor());
        } else if (spleen.equals(String.valueOf(activeCentre))) {
            addSpleen(canvas, activeCentre, orangeColor());
        } else if (root.equals(String.valueOf(activeCentre))) {
            addRoot(canvas, activeCentre, isColored ? orangeColor() : maroon());
        }
    }


    /**
     * Each helper returns an opaque colour int built with Color.rgb; colorActiveCentres chooses
     * among them per centre and palette.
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
     * Fill used for gates in neither list and for every centre before the channel scan repaints
     * active ones.
     */
    public int defaultColor() {
        return Color.rgb(188, 171, 194);
    }
}
