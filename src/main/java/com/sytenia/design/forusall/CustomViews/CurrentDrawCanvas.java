/*
 * Draws a chart of gate shapes, nine centre polygons and gate numbers, and works out a type label
 * from the channels it finds. All coordinates come from tables copied from AppConstant. They are
 * written in a 738 by 1423 reference space, and getMyNewX/getMyNewY scale them to the canvas on
 * every draw. onDraw runs the whole pipeline each time. It clears its state, reads the stored
 * conscious and unconscious gate numbers from TinyDB and fills each gate by list membership. It
 * then draws every centre in the default colour and scans the channel table. Each matched channel
 * records its gates and centres, and colorActiveCentres redraws those centres and raises their
 * is*Active flags. Last come the labels, the centre and type predicates (which depend on each
 * other's results, so order matters) and saving the type string. A touch tests the centre bounds
 * recorded by the last draw and opens HDCentreDetails.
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
import android.graphics.Shader;
import android.graphics.Typeface;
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
 * Only the two-argument constructor exists, so the view is built with an AttributeSet, as happens
 * when it is inflated from a layout. Every other field below is rebuilt from scratch on each draw.
 */
public class CurrentDrawCanvas extends View {
    /**
     * Set only by colorActiveCentres in this class and cleared at the start of each draw.
     */
    public boolean isSpleenActive,isSelfActive,isThroatActive,isRootActive,isSacralActive,isHeadActive,isCrownActive,isHeartActive,isEmotionActive;
    /**
     * Gate table copied from AppConstant.list. Row i (1 to 65) holds up to five vertex pairs in
     * entries 1 to 10. Entries 9 and 10 are empty for four-vertex gates.
     */
    List<String[]> list;
    /**
     * Centre table rows 1 to 9. Entry 0 is the centre id string and entries 1 to 8 are up to four
     * vertex pairs in reference coordinates.
     */
    List<String[]> list1;
    /**
     * Label table rows 1 to 64. Entries 1 and 2 give the x and y of each gate number in reference
     * coordinates.
     */
    List<String[]> list2;
    /**
     * Channel table rows 1 to 36. Entries 0 and 1 are the two gate numbers as strings, and 2 and 3
     * are the ids of the centres they join. Entries 2 to 6 are handed to ActiveChannelModel along
     * with 0 and 1.
     */
    List<String[]> list3;
    /**
     * A single paint is reused for every gate. Its shader is replaced before each gate's fill, so
     * the last assignment in the mode checks decides the gate's look.
     */
    Paint gatePaint = new Paint();
    Paint secondPaint = new Paint();
    Paint activePaint = new Paint();
    Path secondPath = new Path();
    Path thirdPath = new Path();
    Paint fourthPaint = new Paint();
    Path fourthPath = new Path();
    /**
     * Corner rounding, in pixels, applied through a CornerPathEffect to the fill paint of every
     * centre.
     */
    float radius = 7.0f;

    /**
     * The nine centre ids are read from list1 rows 1 to 9 during each draw, and colorActiveCentres
     * compares channel centre numbers against them. active_c1 and active_c2 hold the centre ids of
     * the most recently matched channel row.
     */
    String crown,head,throat,self,heart,emotion,sacral,spleen,root,active_c1,active_c2;

    Path crownPath, headPath, throatPath, selfPath, heartPath, emotionPath, sacralPath, spleenPath, rootPath;
    RectF crownRect, headRect, throatRect, selfRect, heartRect, emotionRect, sacralRect, spleenRect, rootRect;
    /**
     * shader holds the striped bitmap used for gates found in both stored lists. shader_vertical
     * holds the second bitmap, used for a fixed subset of those gates.
     */
    BitmapShader shader,shader_vertical;
    /**
     * Gate label size in pixels, read from the styled attribute. It is used whenever
     * AppConstant.changeSize is false.
     */
    int labelTextSize;
    /**
     * The two gates of each channel matched during the current draw, kept in matching order. They
     * are only written to the log.
     */
    ArrayList<String> pairA = new ArrayList<>();
    ArrayList<String> pairB = new ArrayList<>();
    Paint crownPaint, headPaint, throatPaint, selfPaint, heartPaint, emotionPaint, sacralPaint, spleenPaint, rootPaint;
    /**
     * Set true as soon as any channel row matches. Left false, it makes the type string "Your type
     * is Reflector", and when true it makes isProjectorType and isOuter succeed.
     */
    boolean isReflector = false;
    /**
     * width and height are taken from the canvas at the start of each draw. The original values
     * are the fixed reference size that every table coordinate is written in.
     */
    float width, height, originalWidth, originalHeight;
    /**
     * Centre ids on the first and second side of each matched channel. isTypeManifestor turns them
     * into centre1 and centre2, and sendActiveCentres is built from them.
     */
    ArrayList<String> firstCentres = new ArrayList<String>();
    ArrayList<String> secondCentres = new ArrayList<String>();
    /**
     * Gate strings of the matched channels, paired by index. getActiveChannels joins entry i of
     * each list as "first-second".
     */
    ArrayList<String> firstChannelGates = new ArrayList<String>();
    ArrayList<String> secondChannelGates = new ArrayList<String>();
    /**
     * Centre ids collected during the last draw. showCentreDetails sends them to the details
     * screen when a centre is tapped.
     */
    ArrayList<String> sendActiveCentres = new ArrayList<String>();
    /**
     * Gate numbers parsed from TinyDB keys "cons" and "uncons". Each stays null until a draw runs
     * in a mode that reads it, and the gate and channel loops for that mode index into it.
     */
    int[] concious;
    int[] unconcious;
    // shared loop index over the gate arrays
    int n;
    /**
     * Thin wrappers over the view's context. tinydb reads "cons", tinydb_two reads "uncons", and
     * typeData receives the "type" string.
     */
    TinyDB tinydb  = new TinyDB(getContext());
    TinyDB tinydb_two  = new TinyDB(getContext());
    TinyDB typeData  = new TinyDB(getContext());
    TinyDB authorityData  = new TinyDB(getContext());


    /**
     * Array snapshots of firstCentres and secondCentres, built by isTypeManifestor.
     * isTypeManifestingGenerator reads them without rebuilding, so it must run after
     * isTypeManifestor in the same draw.
     */
    String[] centre1,centre2;
    /**
     * Results of isEmotional, isSacral, isSplenic, isSelf and isOuter, stored once per draw after
     * the channel scan has set the is*Active flags.
     */
    boolean containsEmotion,containsSacral,containsSplenic,containsSelf,containsOuter;
    /**
     * Cached type predicate results. isGeneratortype reads isManifestor and
     * isManifestingGenerator, and isProjectorType reads all three of the others, so they are
     * assigned in a fixed order.
     */
    boolean isManifestor,isManifestingGenerator,isGenerator,isProjector ;
    /**
     * Centre ids of the last matched channel, parsed from list3 entries 2 and 3. They stay 0 when
     * no channel matches.
     */
    int activeCentre1,activeCentre2;

    DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
    /**
     * One model per channel matched in the both-lists mode, filled only inside that branch and
     * logged at the end of onDraw.
     */
    ArrayList<ActiveChannelModel> ActiveChannelArraylist = new ArrayList<>();


    /**
     * Reads the label size attribute, builds the two bitmap shaders once, and copies the four
     * AppConstant tables into lists owned by this view.
     */
    public CurrentDrawCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a=context.obtainStyledAttributes(attrs,
                R.styleable.MyCustomElement,0,0
        );
        try {
            // Index 0 of MyCustomElement is read as a dimension converted to pixels, with a
            // default of 100. The cast to int drops any fraction, so 23.8 px becomes 23.
            labelTextSize =(int)a.getDimension(0, 100);
        } finally {
            // Recycling inside finally releases the TypedArray even when reading the attribute
            // throws.
            a.recycle();
        }

        // Reference canvas size that every table coordinate is written in. getMyNewX divides the
        // live width by 738 and getMyNewY divides the live height by 1423.
        originalWidth = 738;
        originalHeight = 1423;

        Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.str);
        // REPEAT tiles the bitmap along x, and CLAMP stretches its edge pixels along y beyond the
        // bitmap's height.
        shader = new BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);

        Bitmap bmp_vertical = BitmapFactory.decodeResource(this.getResources(), R.drawable.strip);
        // Tiled in both directions, so the pattern fills gates of any size.
        shader_vertical = new BitmapShader(bmp_vertical, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);



        list = new ArrayList<String[]>();
        // addAll puts the table rows into a new list. Adding or removing rows in AppConstant.list
        // later does not change this list, but the String arrays themselves are shared.
        list.addAll(AppConstant.list);

        list1 = new ArrayList<String[]>();
        list1.addAll(AppConstant.list1);

        list2 = new ArrayList<String[]>();
        list2.addAll(AppConstant.list2);

        list3 = new ArrayList<String[]>();
        list3.addAll(AppConstant.list3);

    }

    @Override
    public void onDraw(Canvas canvas) {
        // Scale factors come from the canvas size at each draw. For example, a 1476 by 2846 canvas
        // gives factors of 2, so table point (100, 50) is drawn at (200, 100).
        width = canvas.getWidth();
        height = canvas.getHeight();
        // Results from the previous draw are cleared so each draw rebuilds them.
        isReflector = false;
        isSpleenActive = isSelfActive = isThroatActive = isRootActive = isSacralActive = false;
        isHeadActive = isCrownActive = isHeartActive = isEmotionActive = false;
        activeCentre1 = activeCentre2 = 0;
        pairA.clear(); pairB.clear(); firstCentres.clear(); secondCentres.clear();
        firstChannelGates.clear(); secondChannelGates.clear();
        sendActiveCentres.clear(); ActiveChannelArraylist.clear();
        // In conscious or both mode, the stored "cons" list is parsed into concious. If no mode
        // flag is set, concious keeps its earlier value or stays null.
        if (AppConstant.concious || AppConstant.both ) {
            ArrayList<String> cons_values = tinydb.getListString("cons");
            Log.e(String.valueOf(cons_values), "cons_values");
            // The last stored entry is dropped before parsing, so the stored list must hold at
            // least one element. On an empty list, remove(-1) throws IndexOutOfBoundsException.
            cons_values.remove(cons_values.size() - 1);
            int sizecons = cons_values.size();

            int[] values = new int[sizecons];
            for (int i = 0; i < sizecons; i++) {
                // Each entry is parsed as a double and then truncated, so "12.0" becomes 12 and
                // "12.9" becomes 12. A non-numeric entry throws NumberFormatException.
                values[i] = (int) Double.parseDouble(cons_values.get(i));
            }
            concious = values;
            Log.e(Arrays.toString(values), "Done");
        }

        if (AppConstant.unconcious || AppConstant.both ){
                ArrayList<String> uncons_values = tinydb_two.getListString("uncons");
                // Same parsing as the conscious list: the last stored entry is removed first, so
                // at least one entry is required.
                uncons_values.remove(uncons_values.size()-1);
                Log.e(String.valueOf(uncons_values), "uncons_value");

                int sizeuncons=uncons_values.size();
                int[] values1 = new int[sizeuncons];
                for(int i=0; i<sizeuncons; i++)
                {
                    values1[i] = (int)Double.parseDouble(uncons_values.get(i));
                }
                unconcious =values1;
                Log.e(Arrays.toString(values1),"Done_two");


        }
        // Gate rows 1 to 65 of list are visited, so the table needs rows up to index 65.
        for (int i = 1; i <= 65; i++) {

            gatePaint.setAntiAlias(true);
            gatePaint.setStrokeWidth(1);
            Path gatePath = new Path();
            // gateColor equals defaultColor, so the gradient has the same colour at both ends and
            // gives a flat default fill. The mode checks below may then replace the shader.
            int gateColor = defaultColor();
            gatePaint.setShader(new LinearGradient(0, 0, 0, getHeight(), defaultColor(), gateColor, Shader.TileMode.MIRROR));
            
           // In both mode the order of assignment decides the look. Conscious matches turn black,
           // an unconscious match at the same index turns red, and any gate present in both arrays
           // is then given a bitmap shader, which wins.
           if (AppConstant.both) {


                // One index n is used for both arrays, so this loop compares the gate against
                // concious[n] and unconcious[n] in the same pass.
                for (n = 0; n<concious.length; n++)
                {
                    if (i == concious[n] ) {
                        gatePaint.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.BLACK, Color.BLACK, Shader.TileMode.MIRROR));
                        Log.e(String.valueOf(concious[n]),"Color Loop of con");
                    }
                    if (i == unconcious[n]){
                        gatePaint.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.RED, Color.RED, Shader.TileMode.MIRROR));
                        Log.e(String.valueOf(unconcious[n]),"Color Loop of uncon");
                    }

                }
                // Every pair of entries is compared. When the same gate number appears in both
                // arrays and equals the current gate, the striped shader replaces the colour
                // chosen above.
                for (int j = 0; j<concious.length;j++){
                    for ( int k = 0; k < unconcious.length; k++){

                        if (concious[j] == unconcious[k]){
                            if (i == concious[j] && i == unconcious[k] ){
                                gatePaint.setShader(shader);
                            }
                            // Gates listed in this fixed set of 30 get shader_vertical instead of
                            // shader when they appear in both arrays, because this check runs
                            // after the assignment above.
                            int[] array = {64,61,63,47,24,4,17,43,11,62,23,56,31,8,33,7,1,13,15,2,46,5,14,29,42,3,9,52,53,60};
                            for (int l=0;l<30;l++){
                                if (i == concious[j] && i == unconcious[k] && i == array[l]){
                                    gatePaint.setShader(shader_vertical);
                                }
                            }


                        }

                    }
                }

            }

             // These mode checks are separate ifs rather than else-ifs. If several AppConstant
             // flags are true at once, a later block overwrites the shader chosen by an earlier
             // one.
             if (AppConstant.concious) {
                for (n = 0;n < concious.length;n++){
                    if (i == concious[n]){
                        gatePaint.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.BLACK, Color.BLACK, Shader.TileMode.MIRROR));
                    Log.e(String.valueOf(concious[n]),"Color Loop of con");}

                }

            }
            if (AppConstant.unconcious) {

                for (n = 0; n < unconcious.length; n++) {
                if (i == unconcious[n]) {
                        gatePaint.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.RED, Color.RED, Shader.TileMode.MIRROR));
                        Log.e(String.valueOf(unconcious[n]), "Color Loop of uncon");
                    }
                }
            }

                String point, point2;
                // Entries 9 and 10 decide the shape. When both are empty the gate has four
                // vertices. Otherwise both must parse as floats and a fifth vertex is added.
                point = list.get(i)[9];
                point2 = list.get(i)[10];
            if (point.isEmpty() && point2.isEmpty()) {

                gatePath.moveTo(getMyNewX(Float.parseFloat(list.get(i)[1])), getMyNewY(Float.parseFloat(list.get(i)[2])));
                gatePath.lineTo(getMyNewX(Float.parseFloat(list.get(i)[1])), getMyNewY(Float.parseFloat(list.get(i)[2])));
                gatePath.lineTo(getMyNewX(Float.parseFloat(list.get(i)[3])), getMyNewY(Float.parseFloat(list.get(i)[4])));
                gatePath.lineTo(getMyNewX(Float.parseFloat(list.get(i)[5])), getMyNewY(Float.parseFloat(list.get(i)[6])));

                gatePath.lineTo(getMyNewX(Float.parseFloat(list.get(i)[7])), getMyNewY(Float.parseFloat(list.get(i)[8])));
                // close() adds the edge from the last vertex back to the first, so the fill covers
                // the whole polygon.
                gatePath.close();

                canvas.drawPath(gatePath, gatePaint);

            } else {
                // Five-vertex gate, built the same way as the four-vertex branch with one more
                // point from entries 9 and 10.
                gatePath.moveTo(getMyNewX(Float.parseFloat(list.get(i)[1])), getMyNewY(Float.parseFloat(list.get(i)[2])));
                gatePath.lineTo(getMyNewX(Float.parseFloat(list.get(i)[1])), getMyNewY(Float.parseFloat(list.get(i)[2])));
                gatePath.lineTo(getMyNewX(Float.parseFloat(list.get(i)[3])), getMyNewY(Float.parseFloat(list.get(i)[4])));
                gatePath.lineTo(getMyNewX(Float.parseFloat(list.get(i)[5])), getMyNewY(Float.parseFloat(list.get(i)[6])));

                gatePath.lineTo(getMyNewX(Float.parseFloat(list.get(i)[7])), getMyNewY(Float.parseFloat(list.get(i)[8])));
                gatePath.lineTo(getMyNewX(Float.parseFloat(list.get(i)[9])), getMyNewY(Float.parseFloat(list.get(i)[10])));
                gatePath.close();
                canvas.drawPath(gatePath, gatePaint);
            }

            }
        // add centres


        addCrown(canvas, 1, defaultColor());
        // Together with the crown call before it, every centre is first drawn in the default
        // colour from list1 rows 1 to 9. These calls also record the bounds used for touches, so
        // active centres are later painted over these fills.
        addHead(canvas, 2, defaultColor());
        addThroat(canvas, 3, defaultColor());
        addSelf(canvas, 4, defaultColor());
        addHeart(canvas, 5, defaultColor());
        addEmotion(canvas, 6, defaultColor());
        addSacral(canvas, 7, defaultColor());
        addSpleen(canvas, 8, defaultColor());
        addRoot(canvas, 9, defaultColor());
            // The ids are read before the channel scan because colorActiveCentres compares against
            // them. On the very first draw they would otherwise still be null.
            crown  = list1.get(1)[0];
            head = list1.get(2)[0];
            throat = list1.get(3)[0];
            self = list1.get(4)[0];
            heart = list1.get(5)[0];
            emotion = list1.get(6)[0];
            sacral = list1.get(7)[0];
            spleen = list1.get(8)[0];
            root = list1.get(9)[0];

            // if active channel
        for (int i = 1; i <= 36; i++) {
            // Each of the 36 channel rows is tested against the gate arrays for the active mode. A
            // match records the channel and recolours its two centres.
            activePaint.setColor(Color.YELLOW);
            String point;
            String point2;
            // The two flags build up across the scan of one row, so the two gates may match at
            // different indices. For gates "20" and "34" with concious {34, 5, 20}, index 0 sets
            // found2, index 2 sets found, and the channel is recorded.
            boolean found = false;
            boolean found2 = false;
            point = list3.get(i)[0];
            point2 = list3.get(i)[1];
                // In both mode either array may supply either gate. As in the gate loop, the same
                // index n is used for concious and unconcious.
                if (AppConstant.both) {
                    for (n = 0; n < concious.length; n++) {
                        String cons1 = String.valueOf(concious[n]);
                        String uncons1 = String.valueOf(unconcious[n]);

                        if ((point.equals(cons1)) || (point.equals(uncons1))) {
                                found = true;
                                }
                        if ((point2.equals(cons1)) || (point2.equals(uncons1))) {
                                found2 = true;
                        }

                        // Once both gates are found, the row is recorded and break ends this scan.
                        // This keeps one mode block from recording the same row twice.
                        if (found == true && (found2 == true)) {
                                    isReflector = true;
                                    // pairA, pairB, firstCentres, secondCentres, the two active lists,
                                    // ActiveChannelArraylist and sendActiveCentres are fields that
                                    // onDraw clears at its start, so each draw rebuilds them.
                                    // The is*Active flags are reset there as well.
                                    pairA.add(list3.get(i)[0]);
                                    pairB.add(list3.get(i)[1]);
                                    Log.e("concous active channel current", pairA.toString());
                                    Log.e("concous active channel current", pairB.toString());
                                    active_c1 = list3.get(i)[2];
                                    active_c2 = list3.get(i)[3];

                            // The model takes entries 0 to 6 of the channel row: the two gates,
                            // the two centre ids and three further fields.
                            ActiveChannelModel channel = new ActiveChannelModel(list3.get(i)[0],list3.get(i)[1],
                                    list3.get(i)[2],list3.get(i)[3],list3.get(i)[4],list3.get(i)[5],list3.get(i)[6]);
                            ActiveChannelArraylist.add(channel);
                                    firstCentres.add(active_c1);
                                    secondCentres.add(active_c2);
                                    firstChannelGates.add(list3.get(i)[0]);
                                    secondChannelGates.add(list3.get(i)[1]);

                            // AppConstant.removeDuplicates is applied to each centre list after
                            // every match. The current contents of both lists are then appended to
                            // sendActiveCentres.
                            AppConstant.removeDuplicates(firstCentres);
                            AppConstant.removeDuplicates(secondCentres);
                            sendActiveCentres.addAll(firstCentres);
                            sendActiveCentres.addAll(secondCentres);

                                    // The centre ids are parsed as ints, so entries 2 and 3 must
                                    // be numeric. colorActiveCentres then repaints those two
                                    // centres over their default fills and raises their flags.
                                    activeCentre1 = Integer.parseInt(list3.get(i)[2]);
                                    activeCentre2 = Integer.parseInt(list3.get(i)[3]);
                                    colorActiveCentres(canvas,activeCentre1);
                                    colorActiveCentres(canvas,activeCentre2);
                                    break;

                        }


                    }
                }
                // Conscious-only mode matches each gate of the row against concious alone, with
                // the same recording steps as above.
                if (AppConstant.concious) {
                    for (n = 0; n < concious.length; n++) {
                        String cons1 = String.valueOf(concious[n]);


                        if (point.equals(cons1)) {
                            found = true;
                        }
                        if (point2.equals(cons1)) {
                            found2 = true;
                        }


                        if (found == true && (found2 == true)) {
                            isReflector = true;
                            pairA.add(list3.get(i)[0]);
                            pairB.add(list3.get(i)[1]);
                            active_c1 = list3.get(i)[2];
                            active_c2 = list3.get(i)[3];
                            firstCentres.add(active_c1);
                            secondCentres.add(active_c2);
                            firstChannelGates.add(list3.get(i)[0]);
                            secondChannelGates.add(list3.get(i)[1]);
                            AppConstant.removeDuplicates(firstCentres);
                            AppConstant.removeDuplicates(secondCentres);
                            sendActiveCentres.addAll(firstCentres);
                            sendActiveCentres.addAll(secondCentres);
                            activeCentre1 = Integer.parseInt(list3.get(i)[2]);
                            activeCentre2 = Integer.parseInt(list3.get(i)[3]);
                            colorActiveCentres(canvas, activeCentre1);
                            colorActiveCentres(canvas, activeCentre2);
                            break;

                        }

                    }
                }
                // Unconscious-only mode matches against unconcious alone, with the same recording
                // steps.
                if (AppConstant.unconcious) {
                    for (n = 0; n < unconcious.length; n++) {
                        String uncons1 = String.valueOf(unconcious[n]);

                        if (point.equals(uncons1)) {
                            found = true;
                        }
                        if (point2.equals(uncons1)) {
                            found2 = true;
                        }

                        if (found == true && (found2 == true)) {
                            isReflector = true;
                            pairA.add(list3.get(i)[0]);
                            pairB.add(list3.get(i)[1]);
                            active_c1 = list3.get(i)[2];
                            active_c2 = list3.get(i)[3];
                            firstCentres.add(active_c1);
                            secondCentres.add(active_c2);
                            firstChannelGates.add(list3.get(i)[0]);
                            secondChannelGates.add(list3.get(i)[1]);
                            AppConstant.removeDuplicates(firstCentres);
                            AppConstant.removeDuplicates(secondCentres);
                            sendActiveCentres.addAll(firstCentres);
                            sendActiveCentres.addAll(secondCentres);
                            activeCentre1 = Integer.parseInt(list3.get(i)[2]);
                            activeCentre2 = Integer.parseInt(list3.get(i)[3]);
                            colorActiveCentres(canvas, activeCentre1);
                            colorActiveCentres(canvas, activeCentre2);
                            break;

                        }


                    }
                }



        }

        // The numbers 1 to 64 are drawn at the list2 positions. A new paint is made for each
        // number, so the bold typeface set by boldTexts stays on that number's paint only.
        for (int i = 1; i <= 64; i++) {
            String tempString = list2.get(i)[1];
            String tempString2 = list2.get(i)[2];
            Paint textpaint = new Paint();
            textpaint.setColor(Color.BLACK);
            // When changeSize is set, the _4ssp dimension resource replaces the attribute size.
            if(AppConstant.changeSize){
                float textSize = getContext().getResources().getDimension(R.dimen._4ssp);
                textpaint.setTextSize(textSize);
            }else {
                textpaint.setTextSize(labelTextSize);
            }

            textpaint.setFakeBoldText(true);
            textpaint.setTextAlign(Paint.Align.CENTER);
            // With CENTER alignment, the table x is the middle of the text and the table y is its
            // baseline.
            canvas.drawText(String.valueOf(i), getMyNewX(Float.parseFloat(tempString)), getMyNewY(Float.parseFloat(tempString2)), textpaint);

            // boldTexts runs inside this loop, so the numbers of every active-channel gate are
            // redrawn in bold on each of the 64 passes.
            boldTexts(canvas, textpaint);

        }


        // These predicates form a precedence: emotion first, then sacral, spleen, and self (which
        // also gives way to heart). Each one is false whenever an earlier centre is active. They
        // must run after the channel scan, which sets the is*Active flags.
        containsEmotion = isEmotional();
        containsSacral = isSacral();
        containsSplenic = isSplenic();
        containsSelf =  isSelf();
        containsOuter = isOuter();

        if (containsEmotion) {

        }else if (containsSacral) {

        }else if (containsSplenic) {

        }else if (containsSelf){

        } else {

        }

        if (activeCentre1 == 6 || activeCentre2 == 6) {

        }else {

        }

        // type determination

        isManifestor =isTypeManifestor();
        // isTypeManifestor, assigned just before, builds centre1 and centre2, which this call
        // reads. isGeneratortype and isProjectorType read the cached flags, so these assignments
        // must stay in this order.
        isManifestingGenerator = isTypeManifestingGenerator();
        isGenerator = isGeneratortype();
        isProjector = isProjectorType();
        // The first matching branch wins. When isReflector is true the chain always reaches
        // isProjectorType, which then returns true, so typeString ends up non-null and Projector
        // is the fallback. For example, with sacral in firstCentres and throat in secondCentres,
        // and both centres active, the result is "Your type is Manifestor Generator".
        String typeString = null;
        if (!isReflector) {
            typeString = "Your type is Reflector";
            Log.e(typeString,"type");
        } else if (isTypeManifestingGenerator()) {
            typeString = "Your type is Manifestor Generator";
            Log.e(typeString,"type");
        }else if (isTypeManifestor()) {
            typeString = "Your type is Manifestor";
        }else if (isGeneratortype()) {
            typeString = "Your type is Generator";
            Log.e(typeString,"type");
        } else if (isProjectorType()) {
            typeString = "Your type is Projector";
            Log.e(typeString,"type");
        }
        // The chosen string is saved under "type" through TinyDB, so other screens can read the
        // result of the latest draw.
        typeData.putString("type",typeString);



        // Logs the gates, centres, name and image field of each model collected in both mode,
        // along with the list size.
        for (int i=0;i<ActiveChannelArraylist.size();i++){

            Log.e("my active channels  : ", ActiveChannelArraylist.get(i).getLine1()+"  "
            + ActiveChannelArraylist.get(i).getLine2()+ "   "
                    + ActiveChannelArraylist.get(i).getCenter1()+ "   "
                    + ActiveChannelArraylist.get(i).getCenter2()+ "   "
                    + ActiveChannelArraylist.get(i).getName()+ "   "
            + ActiveChannelArraylist.get(i).getImg()  + "   Total sixe : " +ActiveChannelArraylist.size() );
        }
    }

    /**
     * For each channel string such as "20-34", only numbers 20 and 34 of 1 to 64 match, and they
     * are redrawn at their list2 positions with a bold typeface on the given paint.
     * getActiveChannels rebuilds its list on every call, including each loop test.
     */
    public void boldTexts(Canvas canvas, Paint textpaint) {

        for (int i = 0; i < getActiveChannels().size(); i++) {
            String[] ar = (getActiveChannels().get(i)).split("-");
            String line1 = ar[0];
            String line2 = ar[1];
            for (int j = 1; j <= 64; j++) {
                if (line1.equals(String.valueOf(j)) || line2.equals(String.valueOf(j))) {
                    Typeface boldTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
                    textpaint.setTypeface(boldTypeface);
                    String tempString = list2.get(j)[1];
                    String tempString2 = list2.get(j)[2];
                    canvas.drawText(String.valueOf(j), getMyNewX(Float.parseFloat(tempString)), getMyNewY(Float.parseFloat(tempString2)), textpaint);
                }
            }
        }
    }

    /**
     * Pairs both field lists by index, so both must keep the same length, then deduplicates the
     * resulting channels. Gates 20 and 34 give "20-34".
     */
    public ArrayList<String> getActiveChannels() {
        ArrayList<String> activeChannels = new ArrayList<>();
        for (int i = 0; i < firstChannelGates.size(); i++) {
            String temp = firstChannelGates.get(i) + "-" + secondChannelGates.get(i);
            activeChannels.add(temp);
        }
        AppConstant.removeDuplicates(activeChannels);
        return activeChannels;
    }


    /**
     * Membership is tested on each list on its own. A throat id in centre1 and a heart id in
     * centre2 satisfy the first test even when they come from different channel rows. Whenever the
     * sacral centre is active, the result is false.
     */
    boolean isTypeManifestor() {
        centre1 = new String[firstCentres.size()];
        centre1  = firstCentres.toArray(centre1);
        centre2 = new String[secondCentres.size()];
        centre2  = secondCentres.toArray(centre2);

        if(!isSacralActive){
            // && binds tighter than ||, so this reads as (throat with emotion) or (throat with
            // heart).
            if(Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(emotion) ||
                (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(heart))){
                Log.e("cond1","first");
                return true;
            }
            else if((Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(spleen) &&
                    (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(root)))){
                Log.e("cond2","secnd");
                return true;
            }
            else if((Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(spleen) &&
                    (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(heart)))){
                Log.e("cond3","thhrd");
                return true;
            }

            else if((Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(heart) || (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(emotion) &&
                    (Arrays.asList(centre1).contains(emotion) && Arrays.asList(centre2).contains(heart))))){
                Log.e("cond4","4");
                return true;
            }

            else if((Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self) &&
                    (Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(heart)))){
                Log.e("cond5","five");
                return true;
            }

            else if((Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self) &&
                    Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(spleen) &&
                            (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(root) || (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(heart))))){
                // The spleen pairing with root or heart is part of the long conjunction.
                Log.e("cond6","6");
                return true;
            }


        }
        Log.e("cond7","7");
        return false;
    }

    /**
     * The body runs only when both the sacral and throat centres are active. It reads the centre1
     * and centre2 arrays that isTypeManifestor built earlier in the same draw.
     */
    boolean isTypeManifestingGenerator() {

        if (isSacralActive && isThroatActive){
            if((Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(spleen) &&
                    (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(sacral)))){
                Log.e("cond1","first");
                return true;
            }
            else if((Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self) &&
                    (Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(sacral)))){
                Log.e("cond2","secnd");
                return true;
            }
            else if((Arrays.asList(centre1).contains(sacral) && Arrays.asList(centre2).contains(throat))){
                Log.e("cond3","thhrd");
                return true;
            }

            else if((Arrays.asList(centre1).contains(sacral) && Arrays.asList(centre2).contains(throat) &&
                    (Arrays.asList(centre1).contains(sacral) && Arrays.asList(centre2).contains(emotion) &&
                            (Arrays.asList(centre1).contains(emotion) && Arrays.asList(centre2).contains(root))))){
                Log.e("cond4","4");
                return true;
            }

            else if(( Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(emotion) || (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(heart))) ){
                Log.e("cond5","5");
                return true;
            }

            else if((Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(spleen) &&
                    (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(root)))){
                Log.e("cond6","6");
                return true;
            }

            else if((Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(spleen) &&
                    (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(heart)))){
                Log.e("cond7","7");
                return true;
            }

            else if(( Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(heart) || (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(emotion) &&
                    (Arrays.asList(centre1).contains(emotion) && Arrays.asList(centre2).contains(heart)))) ){
                Log.e("cond8","8");
                return true;
            }

            else if(( Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self) &&
                    (Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(heart))) ){
                Log.e("cond9","9");
                return true;
            }

            else if(( Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self) &&
                    Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(spleen) &&
                            Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(root)) || (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(heart)) ){
                Log.e("cond10","10");
                return true;
            }
        }
        Log.e("cond11","11");
        return false;
    }

    /**
     * True only when the sacral centre is active and neither manifesting flag is set. Both flags
     * must be assigned before this runs.
     */
    boolean isGeneratortype() {
        if(isSacralActive){
            if (!isManifestor && !isManifestingGenerator) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when any of the four flags is set. When isReflector is true, the other checks
     * are never reached.
     */
    boolean isProjectorType() {
        if(isReflector){
            return true;
        }else if (isManifestor) {
            return true;
        }
        else if (isManifestingGenerator) {
            return true;
        }
        else if (isGenerator) {

            return true;
        }
        return false;

    }


    /**
     * Returns the emotion flag unchanged. It heads the precedence chain used by the other centre
     * predicates.
     */
    boolean isEmotional() {
        if (isEmotionActive){
            return true;
        }
        return false;


    }
    /**
     * True only when the sacral centre is active and the emotion centre is not.
     */
    boolean isSacral(){
        if (isEmotionActive){
            return false;
        }else if(isSacralActive){
            return true;
        }
        return false;


    }
    /**
     * True only when the spleen centre is active and neither the emotion nor the sacral centre is.
     */
    boolean isSplenic(){
        if(isEmotionActive){
            return false;
        }else if(isSacralActive){
            return false;
        }else if(isSpleenActive){
            return true;
        }
    return false;

    }
    /**
     * True only when the self centre is active and none of emotion, sacral, spleen or heart is.
     */
    boolean isSelf(){

        if(isEmotionActive){
            return false;
        }else if(isSacralActive){
            return false;
        }else if(isSpleenActive){
            return false;
        }else  if(isHeartActive){
            return false;
        }else  if(isSelfActive){
             return true;
        }
        return false;
    }
    /**
     * With no channel matched (isReflector false), the result is true. Otherwise it needs both the
     * crown and head centres to be active.
     */
    boolean isOuter(){
        if(isReflector){
            if(isCrownActive && isHeadActive){
                return true;
            }
        }else{
            return true;
        }
        return false;
    }

    /**
     * Scales a reference x to the canvas. With a width of 369, x = 200 gives 369 / 738 × 200 =
     * 100.
     */
    float getMyNewX(float x) {
        return (width / originalWidth) * x;
    }

    /**
     * Scales a reference y the same way. With a height of 2846, y = 50 gives 100.
     */
    float getMyNewY(float y) {
        return (height / originalHeight) * y;
    }

    /**
     * Only ACTION_DOWN is handled. Returning true for every action keeps the later events of the
     * gesture coming to this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_UP) {


        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {


            final Point p = new Point();
            p.x = (int) event.getX();
            p.y = (int) event.getY();

            // The bounds are tested from crown to root, and the first one containing the point
            // wins where boxes overlap. The rects come from the last draw, so a touch before the
            // first draw would find them null.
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
            }
            return true;
        }
        else
        {
            event.getAction();

        }

        return true;
    }

    /**
     * pos selects the list1 row. colorActiveCentres passes the centre id as pos, so a row's index
     * must equal its id for the active redraw to use the same shape. The crown is a triangle from
     * three vertex pairs.
     */
    public void addCrown(Canvas canvas, int pos, int color) {


        crownPaint= new Paint();
        crownPaint.setColor(color);
        crownPaint.setAntiAlias(true);
        // A round-joined stroke 16 px wide in the same colour is drawn over the fill. It extends
        // the visible shape by about 8 px on each side, beyond the bounds measured from the path.
        crownPaint.setStrokeWidth(10);

        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(16);
        strokePaint.setColor(color);

        crownPath = new Path();


        // set the path effect when they join.
        CornerPathEffect effect = new CornerPathEffect(radius);

        crownPaint.setPathEffect(effect);


        crownPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));

        crownPath.close();

        canvas.drawPath(crownPath, crownPaint);

        // draw the border
        canvas.drawPath(crownPath, strokePaint);
        // The bounds are stored in a field that onTouchEvent reads to decide whether a tap hit
        // this centre.
        crownRect = new RectF();
        // compute the RectF considering the path is closed
        crownPath.computeBounds(crownRect, true);
    }

    /**
     * Triangle from three vertex pairs in list1 row pos, filled and outlined like the crown. Its
     * bounds are stored in headRect.
     */
    public void addHead(Canvas canvas, int pos, int color) {

        headPaint = new Paint();
        headPaint.setColor(color);
        headPaint.setAntiAlias(true);
        headPaint.setStrokeWidth(10);

        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(16);
        strokePaint.setColor(color);


        // set the path effect when they join.
        CornerPathEffect effect = new CornerPathEffect(radius);
        headPaint.setPathEffect(effect);
        headPath = new Path();

        headPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));

        headPath.close();

        canvas.drawPath(headPath, headPaint);

        headRect = new RectF();

        // compute the RectF considering the path is closed
        canvas.drawPath(headPath, strokePaint);
        headPath.computeBounds(headRect, true);

    }

    /**
     * Quadrilateral from four vertex pairs of list1 row pos. Its bounds are stored in throatRect.
     */
    public void addThroat(Canvas canvas, int pos, int color) {
        throatPaint = new Paint();
        throatPaint.setColor(color);
        throatPaint.setAntiAlias(true);
        throatPaint.setStrokeWidth(10);

        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(16);
        strokePaint.setColor(color);


        // set the path effect when they join.
        CornerPathEffect effect = new CornerPathEffect(radius);
        throatPaint.setPathEffect(effect);
        throatPath = new Path();

        throatPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[7])), getMyNewY(Float.parseFloat(list1.get(pos)[8])));

        throatPath.close();

        canvas.drawPath(throatPath, throatPaint);
        canvas.drawPath(throatPath, strokePaint);

        throatRect = new RectF();
        // compute the RectF considering the path is closed

        throatPath.computeBounds(throatRect, true);
    }

    /**
     * Quadrilateral from four vertex pairs of list1 row pos. Its bounds are stored in selfRect.
     */
    public void addSelf(Canvas canvas, int pos, int color) {
        selfPaint = new Paint();
        selfPaint.setColor(color);
        selfPaint.setAntiAlias(true);
        selfPaint.setStrokeWidth(10);

        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(16);
        strokePaint.setColor(color);


        // set the path effect when they join.
        CornerPathEffect effect = new CornerPathEffect(radius);
        selfPaint.setPathEffect(effect);
        selfPath = new Path();

        selfPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[7])), getMyNewY(Float.parseFloat(list1.get(pos)[8])));

        selfPath.close();

        canvas.drawPath(selfPath, selfPaint);
        canvas.drawPath(selfPath, strokePaint);
        selfRect = new RectF();
        // compute the RectF considering the path is closed

        selfPath.computeBounds(selfRect, true);
    }

    /**
     * Triangle from three vertex pairs of list1 row pos. Its bounds are stored in heartRect.
     */
    public void addHeart(Canvas canvas, int pos, int color) {
        heartPaint = new Paint();
        heartPaint.setColor(color);
        heartPaint.setAntiAlias(true);
        heartPaint.setStrokeWidth(10);

        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(16);
        strokePaint.setColor(color);


        // set the path effect when they join.
        CornerPathEffect effect = new CornerPathEffect(radius);
        heartPaint.setPathEffect(effect);
        heartPath = new Path();

        heartPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));

        heartPath.close();

        canvas.drawPath(heartPath, heartPaint);
        canvas.drawPath(heartPath, strokePaint);
        heartRect = new RectF();
        // compute the RectF considering the path is closed

        heartPath.computeBounds(heartRect, true);
    }

    /**
     * Triangle from three vertex pairs of list1 row pos. Its bounds are stored in emotionRect.
     */
    public void addEmotion(Canvas canvas, int pos, int color) {
        emotionPaint = new Paint();
        emotionPaint.setColor(color);
        emotionPaint.setAntiAlias(true);
        emotionPaint.setStrokeWidth(10);


        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(16);
        strokePaint.setColor(color);


        // set the path effect when they join.
        CornerPathEffect effect = new CornerPathEffect(radius);
        emotionPaint.setPathEffect(effect);
        emotionPath = new Path();

        emotionPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));

        emotionPath.close();

        canvas.drawPath(emotionPath, emotionPaint);
        canvas.drawPath(emotionPath, strokePaint);
        emotionRect = new RectF();
        // compute the RectF considering the path is closed

        emotionPath.computeBounds(emotionRect, true);
    }

    /**
     * Quadrilateral from four vertex pairs of list1 row pos. Its bounds are stored in sacralRect.
     */
    public void addSacral(Canvas canvas, int pos, int color) {
        sacralPaint = new Paint();
        sacralPaint.setColor(color);
        sacralPaint.setAntiAlias(true);
        sacralPaint.setStrokeWidth(10);

        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(16);
        strokePaint.setColor(color);


        // set the path effect when they join.
        CornerPathEffect effect = new CornerPathEffect(radius);
        sacralPaint.setPathEffect(effect);
        sacralPath = new Path();

        sacralPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[7])), getMyNewY(Float.parseFloat(list1.get(pos)[8])));
        sacralPath.close();

        canvas.drawPath(sacralPath, sacralPaint);

        canvas.drawPath(sacralPath, strokePaint);
        sacralRect = new RectF();
        // compute the RectF considering the path is closed

        sacralPath.computeBounds(sacralRect, true);
    }

    /**
     * Triangle from three vertex pairs of list1 row pos. Its bounds are stored in spleenRect.
     */
    public void addSpleen(Canvas canvas, int pos, int color) {
        spleenPaint = new Paint();
        spleenPaint.setColor(color);
        spleenPaint.setAntiAlias(true);
        spleenPaint.setStrokeWidth(10);

        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(16);
        strokePaint.setColor(color);


        // set the path effect when they join.
        CornerPathEffect effect = new CornerPathEffect(radius);
        spleenPaint.setPathEffect(effect);
        spleenPath = new Path();

        spleenPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        spleenPath.close();

        canvas.drawPath(spleenPath, spleenPaint);
        canvas.drawPath(spleenPath, strokePaint);
        spleenRect = new RectF();
        // compute the RectF considering the path is closed

        spleenPath.computeBounds(spleenRect, true);

    }

    /**
     * Quadrilateral from four vertex pairs of list1 row pos. Its bounds are stored in rootRect.
     */
    public void addRoot(Canvas canvas, int pos, int color) {
        rootPaint = new Paint();
        rootPaint.setColor(color);
        rootPaint.setAntiAlias(true);
        rootPaint.setStrokeWidth(10);

        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(16);
        strokePaint.setColor(color);


        // set the path effect when they join.
        CornerPathEffect effect = new CornerPathEffect(radius);
        rootPaint.setPathEffect(effect);
        rootPath = new Path();

        rootPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[7])), getMyNewY(Float.parseFloat(list1.get(pos)[8])));

        rootPath.close();

        canvas.drawPath(rootPath, rootPaint);
        canvas.drawPath(rootPath, strokePaint);
        rootRect = new RectF();
        // compute the RectF considering the path is closed

        rootPath.computeBounds(rootRect, true);
    }

    /**
     * The tapped centre's name and the active centre ids from the last draw are passed as extras.
     * The view's context must be an Activity, or the cast throws ClassCastException.
     */
    public void showCentreDetails(String name)
    {
        Intent intent;
        Bundle bundle = new Bundle();
        intent = new Intent().setClass(getContext(), HDCentreDetails.class);

        bundle.putString("centre_name",name);
        bundle.putStringArrayList("active_centres",sendActiveCentres);
        intent.putExtras(bundle);
        ((Activity)getContext()).startActivity(intent);
    }

    /**
     * The id is compared with the nine centre ids in order, and only the first match is handled.
     * That centre's flag is raised and it is redrawn in its palette colour. The isColored
     * preference, false by default, picks between two palettes. An id matching no centre changes
     * nothing.
     */
    public void colorActiveCentres(Canvas canvas,int activeCentre) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean isColored = preferences.getBoolean("isColored", false);

        if (crown.equals(String.valueOf(activeCentre))) {
            isCrownActive = true;
            int color = isColored ? yellowColor() : navyBlue();
            addCrown(canvas, activeCentre, color);
        } else if (head.equals(String.valueOf(activeCentre))) {
            isHeadActive = true;
            int color = isColored ? greenColor() : purple();
            addHead(canvas, activeCentre, color);

        } else if (throat.equals(String.valueOf(activeCentre))) {
            isThroatActive = true;
            int color = isColored ? orangeColor() : blue();
            addThroat(canvas, activeCentre, color);
        } else if (self.equals(String.valueOf(activeCentre))) {
            isSelfActive = true;
            // Self gets yellow in both palettes. Sacral and spleen likewise keep one colour each
            // whatever isColored holds.
            int color = isColored ? yellowColor() : yellowColor();
            addSelf(canvas, activeCentre, color);
        } else if (heart.equals(String.valueOf(activeCentre))) {
            isHeartActive = true;
                    // Heart is red with isColored set and green otherwise.
                    int color = isColored ? redColor() : greenColor();
            addHeart(canvas, activeCentre, color);
        } else if (emotion.equals(String.valueOf(activeCentre))) {
            isEmotionActive = true;
            int color = isColored ? orangeColor() : lightBrown();
            addEmotion(canvas, activeCentre, color);

        } else if (sacral.equals(String.valueOf(activeCentre))) {
            isSacralActive = true;
            int color = isColored ? redColor() : redColor();
            addSacral(canvas, activeCentre, color);
        } else if (spleen.equals(String.valueOf(activeCentre))) {
            isSpleenActive = true;
            int color = isColored ? orangeColor() : orangeColor();
            addSpleen(canvas, activeCentre, color);
        } else if (root.equals(String.valueOf(activeCentre))) {
            isRootActive = true;
            int color = isColored ? orangeColor() : maroon();
            addRoot(canvas, activeCentre, color);
        }
    }

    /**
     * Each palette method returns an opaque packed colour int built from fixed red, green and blue
     * values.
     */
    public int redColor(){
        return Color.rgb(229, 46, 71);
    }

    public int yellowColor(){
        return Color.rgb(233, 235, 47);
    }
    public int darkYellowColor(){
        return Color.rgb(240, 194, 48);
    }
    public int navyBlue(){
        return Color.rgb(2, 29, 79);
    }
    public int purple(){
        return Color.rgb(70, 43, 137);
    }
    public int blue(){
        return Color.rgb(11, 96, 178);
    }
    public int greenColor(){
        return Color.rgb(22, 154, 98);
    }
    public int darkColor(){
        return Color.rgb(68, 67, 67);
    }
    public int orangeColor(){
        return Color.rgb(156, 93, 13);
    }
    public int lightColor(){
        return Color.rgb(180, 161, 186);
    }
    public int lightBrown(){
        return Color.rgb(197, 138, 111);
    }
    public int maroon(){
        return Color.rgb(147, 62, 144);
    }
    public int lightGreen(){
        return Color.rgb(107, 214, 35);
    }
    /**
     * Fill colour for every gate outside the stored lists and for every centre before
     * colorActiveCentres repaints it.
     */
    public int defaultColor(){
        return Color.rgb(188, 171, 194);
    }


}
