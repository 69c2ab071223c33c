/*
 * Draws a chart from coordinate tables in AppConstant and two gate-number lists read from TinyDB,
 * then works out and stores an authority string and a type string. Each onDraw call turns the
 * stored lists into int arrays and fills gate polygons 1 to 65 with a paint chosen by which arrays
 * hold the gate. It then draws the nine centres in the default colour and repaints the centres of
 * every list3 row whose two gates are both present. Last it draws labels 1 to 64 and runs the is*
 * predicates over the collected centre ids. All table coordinates are scaled from a 738 by 1423
 * reference space to the canvas size. A touch is tested against the centre bounds left by the last
 * draw and opens HDCentreDetails with the touched centre's name and the active centre ids.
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

/**
 * DrawReturnChart is a custom view that draws a return body graph.
 *
 * <p>It renders the gate shapes, the nine centres (Crown, Head, Throat, Self, Heart,
 * Emotion, Sacral, Spleen, Root), the 64 gate labels and the centres activated by
 * defined channels, and stores the derived type and authority.</p>
 */
public class DrawReturnChart extends View {

    /**
     * Reads the label size from the view's XML attributes, builds the two striped shaders used for
     * gates found in both stored lists, and points the four table fields at AppConstant's shared
     * lists, so changes made to those lists are seen here.
     */
    public DrawReturnChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.MyCustomElement,
                0, 0);
        try {
            // getDimension returns pixels for styleable index 0, or 100 when the attribute is
            // unset; the int cast drops any fraction, so 12.7 px becomes 12.
            labelTextSize = (int) a.getDimension(0, 100);
        } finally {
            // Recycling in finally returns the TypedArray even if reading the dimension throws.
            a.recycle();
        }
        Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.str);
        // This shader repeats horizontally and clamps vertically; onDraw gives it to gates whose
        // number is in both stored arrays.
        shader = new BitmapShader(image, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        Bitmap imageVertical = BitmapFactory.decodeResource(getResources(), R.drawable.strip);
        // Repeats in both directions; onDraw uses it in place of the first shader when such a gate
        // is also in the fixed 30-gate list.
        shader_vertical = new BitmapShader(imageVertical, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        list = new ArrayList<>();
        list = AppConstant.list;
        list1 = new ArrayList<>();
        list1 = AppConstant.list1;
        list2 = new ArrayList<>();
        list2 = AppConstant.list2;
        list3 = new ArrayList<>();
        list3 = AppConstant.list3;
    }

    /**
     * firstChannelGates and secondChannelGates are only ever appended to in this class, so entries from
     * earlier draws stay in them. firstCentres, secondCentres and sendActiveCentres are cleared on every draw.
     */
    ArrayList<String> firstChannelGates = new ArrayList<>();
    ArrayList<String> secondChannelGates = new ArrayList<>();
    Paint paint1 = new Paint();
    /**
     * Field rather than local, so the gate-colour loop and the channel loop both reuse it; each
     * loop resets it to 0 first.
     */
    int index;
    Paint paint3 = new Paint();
    int reflectorIndex;
    boolean isReflector = false;
    ArrayList<String> firstCentres = new ArrayList<>();
    ArrayList<String> secondCentres = new ArrayList<>();
    /**
     * Set from list3 columns 2 and 3 while onDraw scans the channels and reset to 0 at the start
     * of each draw.
     */
    int firstCentre, secondCentre, counter;
    Region region;
    /**
     * crown through self hold the id strings from column 0 of list1 rows 1 to 9. onDraw sets them
     * before any colorActiveCentres call, which compares against them.
     */
    String active_c1, active_c2, emotion, sacral, spleen, root, crown, head, throat, heart, self;
    /**
     * Snapshots of firstCentres and secondCentres taken by isTypeManifestor; the type rules test
     * membership in these.
     */
    String centre1[], centre2[];
    /**
     * Gate numbers parsed from the two stored lists on each draw; the colour loop reads both
     * arrays at the same index.
     */
    int concious[];
    int[] unconcious;
    /**
     * Canvas size captured at the start of onDraw. getMyNewX and getMyNewY divide these by the
     * reference size, so every coordinate computed before they are set maps to 0.
     */
    float width, height;
    ArrayList<String> sendActiveCentres= new ArrayList<>();
    /**
     * Field initialisers run after super(context, attrs), so getContext() already returns the
     * constructor's context here.
     */
    TinyDB tinydb = new TinyDB(getContext());
    Path crownPath;
    TinyDB tinydb_two = new TinyDB(getContext());
    /**
     * Bounds of the drawn shapes in canvas pixels, replaced on every add* call. onTouchEvent reads
     * all nine, so it depends on at least one draw having run.
     */
    RectF crownRect;
    Paint crownPaint;
    Paint headPaint;
    Path headPath;
    RectF headRect;
    Paint throatPaint;
    Path throatPath;
    RectF throatRect;
    Paint selfPaint;
    Path selfPath;
    RectF selfRect;
    Paint heartPaint;
    Path heartPath;
    /**
     * Stores the computed type and authority under the keys persontwotype and persontwoauthority.
     */
    TinyDB typeData = new TinyDB(getContext());
    TinyDB authorityData = new TinyDB(getContext());
    RectF heartRect;
    Paint emotionPaint;
    Path emotionPath;
    RectF emotionRect;
    Paint sacralPaint;
    Path sacralPath;
    RectF sacralRect;
    Paint spleenPaint;
    Path spleenPath;
    RectF spleenRect;
    Paint rootPaint;
    Path rootPath;
    RectF rootRect;
    /**
     * Corner radius for the CornerPathEffect on each centre's fill paint; only the fill paint gets
     * it.
     */
    float radius = 7;
    int imageWidth = 640;
    int imageHeight = 866;
    /**
     * Reference size of the table coordinates. With a canvas 1476 wide, x scales by 1476 / 738 =
     * 2, so a table x of 100 is drawn at 200.
     */
    float originalWidth = 738;
    float originalHeight = 1423;
    DisplayMetrics displayMetrics = this.getContext().getResources().getDisplayMetrics();
    /**
     * Label text size in pixels, used unless AppConstant.changeSize selects the dimension resource
     * instead.
     */
    int labelTextSize;

    BitmapShader shader;
    BitmapShader shader_vertical;
    /**
     * Table rows as read here: list rows hold gate polygon points in columns 1 to 10, list1 rows
     * hold a centre id in column 0 and points in columns 1 to 8, list2 rows hold label positions
     * in columns 1 and 2, and list3 rows hold two gate numbers in columns 0 and 1 and two centre
     * ids in columns 2 and 3.
     */
    List<String[]> list;
    List<String[]> list1;
    List<String[]> list2;
    List<String[]> list3;

    /**
     * Draws the return chart including gates, centres,
     * channels, labels, and centre definition shaders.
     *
     * @param canvas the canvas object on which the chart is drawn
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Set first because every getMyNewX and getMyNewY call below scales by these values.
        width = canvas.getWidth();
        height = canvas.getHeight();
        // The last stored entry is dropped before parsing. The stored list must hold at least one
        // entry, since remove(size() - 1) on an empty list throws IndexOutOfBoundsException.
        ArrayList<String> cons_values = tinydb.getListString("return_cons");
        cons_values.remove(cons_values.size() - 1);
        Log.e(String.valueOf(cons_values), "cons_values");

        int con[] = new int[cons_values.size()];
        // Entries are parsed as doubles and then truncated, so "12.0" and "12.9" both become gate
        // 12; text that is not a number throws NumberFormatException.
        for (int i = 0; i < cons_values.size(); i++) con[i] = (int) Double.parseDouble(cons_values.get(i));
        concious = con;
        Log.e(Arrays.toString(con), "Done");

        Log.e("device width", width + "");
        Log.e("device height", height + "");

        // The second list gets the same treatment: its last entry is dropped and the rest are
        // parsed and truncated.
        ArrayList<String> uncons_value = tinydb_two.getListString("return_uncon");
        uncons_value.remove(uncons_value.size() - 1);
        Log.e(String.valueOf(uncons_value), "uncons_value");
        int un_con[] = new int[uncons_value.size()];
        for (int i = 0; i <uncons_value.size(); i++) {
            un_con[i] = (int) Double.parseDouble(uncons_value.get(i));
            Log.e(String.valueOf(con[i]), "Done");
        }

        unconcious = un_con;
        Log.e(Arrays.toString(un_con), "Done_two");

        // Runs from 1 to 65 inclusive, so list must have at least 66 rows; row 0 is never read.
        for (int i = 1; i <= 65; i++) {
            paint1.setAntiAlias(true);
            paint1.setStrokeWidth(1);
            // create a path you want to fill
            Path path = new Path();
            // A gradient whose two stops are the same colour fills solidly. Each match below
            // replaces the shader on the same paint, so the last rule that matches decides the
            // gate's fill.
            paint1.setShader(new LinearGradient(0, 0, 0, this.getHeight(),
                    defaultColor(), defaultColor(),
                    Shader.TileMode.MIRROR));
            // Walks the length of concious and reads unconcious at the same index, so unconcious
            // must be at least as long as concious.
            for (index = 0; index < concious.length; index++) {
                // Black marks a gate found in concious; when the same gate is also found in
                // unconcious, the red check after this, and then the striped rules, override it.
                if (i == concious[index]) {
                    paint1.setShader(new LinearGradient(0, 0, 0, this.getHeight(),
                            Color.BLACK, Color.BLACK,
                            Shader.TileMode.MIRROR));
                    Log.e(String.valueOf(concious[index]), "Color Loop of con");
                }
                if (i == unconcious[index]) {
                    paint1.setShader(new LinearGradient(0, 0, 0, this.getHeight(),
                            Color.RED, Color.RED,
                            Shader.TileMode.MIRROR));
                    Log.e(String.valueOf(unconcious[index]), "Color Loop of uncon");
                }

                // For each value shared by both arrays, the current gate gets the horizontal
                // striped shader if it equals that value. The break ends the inner scan at the
                // first equal pair for each j.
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

                // These loops do not depend on index, so every pass of the outer loop sets the
                // same shader. Example: gate 64 in both arrays ends with shader_vertical, while
                // gate 10 in both ends with shader, since 10 is not in this list.
                int vertical_shade[] = new int[]{64, 61, 63, 47, 24, 4, 17, 43, 11, 62, 23, 56, 31, 8, 33, 7, 1, 13, 15, 2, 46, 5, 14, 29, 42, 3, 9, 52, 53, 60};
                for (int j = 0; j < concious.length; j++) {
                    for (int k = 0; k < unconcious.length; k++) {
                        if (concious[j] == unconcious[k]) {
                            for (int l = 0; l < 30; l++) {
                                if (i == concious[j] && i == unconcious[k] && i == vertical_shade[l]) {
                                    paint1.setShader(shader_vertical);
                                }
                            }
                            break;
                        }
                    }
                }
            }
            // Empty columns 9 and 10 mean the gate has four points; otherwise a fifth point is
            // added. The first lineTo repeats the moveTo point, which adds a zero-length segment.
            if (list.get(i)[9].isEmpty() && list.get(i)[10].isEmpty()) {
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
        // All nine centres are first drawn in the default colour, which also sets every hit
        // rectangle. Active centres are then drawn over them by colorActiveCentres; the second
        // argument is the list1 row.
        addCrown(canvas, 1, defaultColor());
        addHead(canvas, 2, defaultColor());
        addThroat(canvas, 3, defaultColor());
        addSelf(canvas, 4, defaultColor());
        addHeart(canvas, 5, defaultColor());
        addEmotion(canvas, 6, defaultColor());
        addSacral(canvas, 7, defaultColor());
        addSpleen(canvas, 8, defaultColor());
        addRoot(canvas, 9, defaultColor());
        // Must run before the channel loop, because colorActiveCentres compares the ids against
        // these strings.
        crown = list1.get(1)[0];
        head = list1.get(2)[0];
        throat = list1.get(3)[0];
        self = list1.get(4)[0];
        heart = list1.get(5)[0];
        emotion = list1.get(6)[0];
        sacral = list1.get(7)[0];
        spleen = list1.get(8)[0];
        root = list1.get(9)[0];
        // Resets the per-draw results so a new draw does not reuse centres or type flags from the
        // last one.
        isReflector = false;
        firstCentre = secondCentre = 0;
        firstCentres.clear();
        secondCentres.clear();
        sendActiveCentres.clear();
        // Scans list3 rows 1 to 36; each row pairs two gate numbers with the two centres they
        // connect.
        for (reflectorIndex = 1; reflectorIndex <= 36; reflectorIndex++) {
            paint3.setColor(Color.YELLOW);
            String first_gate = list3.get(reflectorIndex)[0];
            String second_gate = list3.get(reflectorIndex)[1];
            boolean c_key = false;
            boolean u_key = false;
            // c_key and u_key are not reset inside this loop. Once both gates of the channel are
            // found, the block below runs again for every remaining index. firstCentres and secondCentres are
            // deduplicated after each add, and sendActiveCentres is rebuilt from firstCentres and secondCentres
            // on every pass.
            for (index = 0; index < concious.length; index++) {
                String key_first = String.valueOf(concious[index]);
                String key_second = String.valueOf(unconcious[index]);
                // A gate counts as present when it equals the concious or the unconcious value at
                // the current index, compared as decimal strings.
                if (first_gate.equals(key_first) || (first_gate.equals(key_second))) {
                    c_key = true;
                }
                if (second_gate.equals(key_first) || (second_gate.equals(key_second))) {
                    u_key = true;
                }
                if (c_key && u_key) {
                    // Becomes true once any channel is defined; it is set back to false at the
                    // start of each draw.
                    isReflector = true;

                    // The same column values are kept as strings for the lists here and parsed as
                    // ints below for colouring.
                    active_c1 = list3.get(reflectorIndex)[2];
                    active_c2 = list3.get(reflectorIndex)[3];
                    firstChannelGates.add(list3.get(reflectorIndex)[0]);
                    secondChannelGates.add(list3.get(reflectorIndex)[1]);
                    firstCentres.add(active_c1);
                    secondCentres.add(active_c2);
                    AppConstant.removeDuplicates(firstCentres);
                    AppConstant.removeDuplicates(secondCentres);
                    Log.e("active centre one", firstCentres.toString());
                    Log.e("active centre two", secondCentres.toString());
                    sendActiveCentres.clear();
                    sendActiveCentres.addAll(firstCentres);
                    sendActiveCentres.addAll(secondCentres);

                    // Every matching row overwrites these. After the loop they hold only the two
                    // centres of the last matched channel; the authority and type checks below
                    // read firstCentres and secondCentres instead.
                    firstCentre = Integer.parseInt(list3.get(reflectorIndex)[2]);
                    secondCentre = Integer.parseInt(list3.get(reflectorIndex)[3]);
                    // Draws both centres over their default-coloured shapes and replaces their
                    // paint, path and hit rectangle fields.
                    colorActiveCentres(canvas, firstCentre);
                    colorActiveCentres(canvas, secondCentre);
                }
            }
        }
        // Labels are drawn after the centres so no later fill covers them; list2 needs at least 65
        // rows.
        for (int i = 1; i <= 64; i++) {
            Paint paint_three = new Paint();
            paint_three.setColor(Color.BLACK);
            if (AppConstant.changeSize) {
                paint_three.setTextSize(getContext().getResources().getDimension(R.dimen._4ssp));
            } else {
                paint_three.setTextSize(labelTextSize);
            }
            paint_three.setFakeBoldText(true);
            paint_three.setTextAlign(Paint.Align.CENTER);
            // With CENTER alignment the x coordinate is the middle of the number and y is its text
            // baseline.
            canvas.drawText(String.valueOf(i), getMyNewX(Float.parseFloat(list2.get(i)[1])), getMyNewY(Float.parseFloat(list2.get(i)[2])), paint_three);
        }

        // The four centre predicates exclude one another, so at most one of them is true. isOuter
        // is last because it can hold alongside them. When none is true, authority stays null.
        containsEmotion = isEmotional();
        containsSacral = isSacral();
        containsSplenic = isSplenic();
        containsSelf = isSelf();
        containsOuter = isOuter();
        String authority = null;
        if (containsEmotion)
            authority = "Emotional";
        else if (containsSacral)
            authority = "Sacral";
        else if (containsSplenic)
            authority = "Splenic";
        else if (containsSelf)
            authority = "Self";
        else if (containsOuter)
            authority = "Outer";

        if (firstCentre == 6 || secondCentre == 6) {

        } else {
        }

        // The value may be null and is written as is under this key.
        authorityData.putString("persontwoauthority", authority);
        // The order matters. isTypeManifestor fills centre1 and centre2 for
        // isTypeManifestingGenerator, isGeneratortype reads the two flags assigned just before it,
        // and isProjectorType reads all of them.
        isManifestor = isTypeManifestor();
        isManifestingGenerator = isTypeManifestingGenerator();
        isGenerator = isGeneratortype();
        isProjector = isProjectorType();
        String type = null;
        // No matched channel leaves isReflector false and gives "Reflector". Otherwise isReflector
        // is true, so isProjectorType is also true and "Projector" is the fallback; type is never
        // null here.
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
        typeData.putString("persontwotype", type);

    }

    boolean containsEmotion, containsSacral, containsSplenic, containsSelf,
            containsOuter, isManifestor, isManifestingGenerator, isGenerator, isProjector;

    /**
     * Also fills centre1 and centre2 from firstCentres and secondCentres. isTypeManifestingGenerator reads those
     * arrays, so this must run first; until it does they are null. Centre ids are compared as
     * strings against the values taken from list1 column 0. Nothing is tested when any
     * matched channel touches centre 7.
     */
    boolean isTypeManifestor() {
        // toArray fills the presized array and returns it, so each field holds a snapshot of its
        // list at this moment.
        centre1 = new String[firstCentres.size()];
        centre1 = firstCentres.toArray(centre1);
        centre2 = new String[secondCentres.size()];
        centre2 = secondCentres.toArray(centre2);
        if (!ActiveCentres.contains(firstCentres, secondCentres, 7)) {
            // Membership is tested over all matched channels together, not within one channel: a
            // channel ending at throat plus a different one ending at emotion also makes this
            // true.
            if ((Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(emotion)) ||
                    (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(heart))) {
                Log.e("cond1", "first");
                return true;
            }
            // Needs throat and spleen on the first side and spleen and root on the second, taken
            // over all matched channels together.
            if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(spleen)
                    && Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(root)) {
                Log.e("cond2", "secnd");
                return true;
            }
            if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(spleen)
                    && Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(heart)) {
                Log.e("cond3", "thhrd");
                return true;
            }
            // && binds tighter than ||, so this reads as throat with heart, or the four-way
            // throat, emotion and heart test.
            if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(heart) ||
                    Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(emotion)
                            && Arrays.asList(centre1).contains(emotion) && Arrays.asList(centre2).contains(heart)) {
                Log.e("cond4", "4");
                return true;
            }
            if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self)
                    && Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(heart)) {
                Log.e("cond5", "five");
                return true;
            }
            // The inner parentheses group the last two alternatives, so spleen on the first side
            // is needed with either root or heart on the second.
            if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self)
                    && Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(spleen)
                    && (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(root) ||
                    Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(heart))) {
                Log.e("cond6", "6");
                return true;
            }
        }
        // Reached when the centre-7 test holds or when none of the rules above matched.
        Log.e("cond7", "7");
        return false;
    }

    /**
     * Tested only when the matched channels touch centres 7 and 3. Reads centre1 and centre2 as
     * isTypeManifestor left them.
     */
    boolean isTypeManifestingGenerator() {
        if (ActiveCentres.contains(firstCentres, secondCentres, 7) && ActiveCentres.contains(firstCentres, secondCentres, 3)) {
            // Same whole-set membership tests as isTypeManifestor, read from the arrays it last
            // filled.
            if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(spleen)
                    && Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(sacral)) {
                Log.e("cond1", "first");
                return true;
            }
            if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self)
                    && Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(sacral)) {
                Log.e("cond2", "secnd");
                return true;
            }
            // Sacral anywhere on the first side and throat anywhere on the second is enough on its
            // own to return true.
            if (Arrays.asList(centre1).contains(sacral) && Arrays.asList(centre2).contains(throat)) {
                Log.e("cond3", "thhrd");
                return true;
            }
            if (Arrays.asList(centre1).contains(sacral) && Arrays.asList(centre2).contains(throat)
                    && Arrays.asList(centre1).contains(sacral) && Arrays.asList(centre2).contains(emotion)
                    && Arrays.asList(centre1).contains(emotion) && Arrays.asList(centre2).contains(root)) {
                Log.e("cond4", "4");
                return true;
            }
            // Parsed as (throat with emotion) or (throat with heart) because of operator
            // precedence.
            if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(emotion) ||
                    Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(heart)) {
                Log.e("cond5", "5");
                return true;
            }
            if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(spleen)
                    && Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(root)) {
                Log.e("cond6", "6");
                return true;
            }
            if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(spleen)
                    && Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(heart)) {
                Log.e("cond7", "7");
                return true;
            }
            // Again && binds first: throat with heart alone, or throat, emotion and heart
            // together.
            if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(heart) ||
                    Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(emotion)
                            && Arrays.asList(centre1).contains(emotion) && Arrays.asList(centre2).contains(heart)) {
                Log.e("cond8", "8");
                return true;
            }
            if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self)
                    && Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(heart)) {
                Log.e("cond9", "9");
                return true;
            }
            // As in isTypeManifestor, the parentheses give spleen paired with either root or
            // heart.
            if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self)
                    && Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(spleen)
                    && (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(root) ||
                    Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(heart))) {
                Log.e("cond10", "10");
                return true;
            }
        }
        Log.e("cond11", "11");
        return false;
    }

    /**
     * True when the centre-7 test passes and neither earlier type flag is set; it reads the
     * fields, so those flags must be assigned first.
     */
    boolean isGeneratortype() {
        if (ActiveCentres.contains(firstCentres, secondCentres, 7)) {
            if (!isManifestor && !isManifestingGenerator)
                return true;
        }
        return false;
    }

    /**
     * True whenever isReflector is true. In onDraw it is only reached after that flag is already
     * true, so it always ends the type chain.
     */
    boolean isProjectorType() {
        return isReflector || isManifestor || isManifestingGenerator || isGenerator;
    }

    /**
     * Each centre predicate passes both centre lists and one centre number to
     * ActiveCentres.contains; this one uses 6 alone.
     */
    boolean isEmotional() {
        return ActiveCentres.contains(firstCentres, secondCentres, 6);
    }

    boolean isSacral() {
        // The 6 test must fail first, which keeps this result from being true at the same time as
        // isEmotional.
        if (!ActiveCentres.contains(firstCentres, secondCentres, 6)) {
            return ActiveCentres.contains(firstCentres, secondCentres, 7);
        }
        return false;
    }

    boolean isSplenic() {
        // Fails when the 6 or 7 test holds; only then does the 8 test decide.
        if (!ActiveCentres.contains(firstCentres, secondCentres, 6)) {
            if (!ActiveCentres.contains(firstCentres, secondCentres, 7)) {
                return ActiveCentres.contains(firstCentres, secondCentres, 8);
            }
        }

        return false;
    }

    boolean isSelf() {
        if (!ActiveCentres.contains(firstCentres, secondCentres, 6)) {
            if (!ActiveCentres.contains(firstCentres, secondCentres, 7)) {
                // Besides excluding 6, 7 and 8, this also needs the 5 test to fail before 4
                // decides.
                if (!ActiveCentres.contains(firstCentres, secondCentres, 8) && !ActiveCentres.contains(firstCentres, secondCentres, 5)) {
                    return ActiveCentres.contains(firstCentres, secondCentres, 4);
                }
            }
        }

        return false;
    }

    boolean isOuter() {
        // With no matched channel this returns true; otherwise both the 1 and the 2 tests must
        // hold.
        if (isReflector) {
            return ActiveCentres.contains(firstCentres, secondCentres, 1) && ActiveCentres.contains(firstCentres, secondCentres, 2);
        }
        return true;
    }

    float getMyNewX(float originalX) {
        // Example: width 1080 gives a factor of 1080 / 738, so a table x of 369 maps to 540.
        float xPrime = width / originalWidth;
        float _xPos = xPrime * originalX;

        return _xPos;
    }


    float getMyNewY(float originalY) {
        // Example: height 2846 gives a factor of 2846 / 1423 = 2, so a table y of 700 maps to
        // 1400.
        float yPrime = height / originalHeight;
        float _yPos = yPrime * originalY;

        return _yPos;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The return value of super is ignored; this method always returns true and so keeps
        // receiving the gesture.
        super.onTouchEvent(event);

        // Touches do nothing while either AppConstant list flag is set.
        if (!AppConstant.showingConcoiusList && !AppConstant.showingUnConciousList) {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                // Only ACTION_DOWN is handled; the outer ACTION_UP check adds nothing to this
                // test.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Point point = new Point();
                    point.x = (int) event.getX();
                    point.y = (int) event.getY();
                    // Hit tests use each shape's bounding box, so a touch just outside a triangle
                    // but inside its box still counts. Where boxes overlap, the earlier centre in
                    // this chain wins.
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
                        // This is the only place the two channel gate lists are deduplicated; the
                        // result is only logged.
                        AppConstant.removeDuplicates(firstChannelGates);
                        AppConstant.removeDuplicates(secondChannelGates);
                        Log.e("active con", firstChannelGates.toString());
                        Log.e("active uncon", secondChannelGates.toString());
                    }
                }
            }
        }

        return true;
    }

    /**
     * Creates a Crown Shape
     */
    public void addCrown(Canvas canvas, int value, int color) {
        // The fill paint keeps the default FILL style, and the second paint strokes the same path
        // 16 px wide. The outline therefore extends about 8 px past the fill in the same colour.
        crownPaint = new Paint();
        crownPaint.setColor(color);
        crownPaint.setAntiAlias(true);
        crownPaint.setStrokeWidth(10);

        Paint crownpaint1 = new Paint();
        crownpaint1.setStyle(Paint.Style.STROKE);
        crownpaint1.setStrokeJoin(Paint.Join.ROUND);
        crownpaint1.setStrokeCap(Paint.Cap.ROUND);
        crownpaint1.setStrokeWidth(16);
        crownpaint1.setColor(color);
        crownPath = new Path();
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        // Only the fill paint gets the rounded corners; the stroke relies on its round joins.
        crownPaint.setPathEffect(cornerPathEffect);
        // value is the list1 row, and columns 1 to 6 give three points, so the crown is a
        // triangle.
        crownPath.moveTo(getMyNewX(Float.parseFloat(list1.get(value)[1])), getMyNewY(Float.parseFloat(list1.get(value)[2])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[1])), getMyNewY(Float.parseFloat(list1.get(value)[2])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[3])), getMyNewY(Float.parseFloat(list1.get(value)[4])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[5])), getMyNewY(Float.parseFloat(list1.get(value)[6])));
        crownPath.close();
        canvas.drawPath(crownPath, crownPaint);
        canvas.drawPath(crownPath, crownpaint1);
        crownRect = new RectF();
        // exact is true, so the bounds follow the path's curves; the rectangle is in canvas
        // pixels, after scaling.
        crownPath.computeBounds(crownRect, true);
    }

    /**
     * Creates a Head Triangle
     */
    public void addHead(Canvas canvas, int value, int color) {
        // Same setup as addCrown; every call replaces the head paint, path and rectangle fields.
        headPaint = new Paint();
        headPaint.setColor(color);
        headPaint.setAntiAlias(true);
        headPaint.setStrokeWidth(10);

        Paint headpaint1 = new Paint();
        headpaint1.setStyle(Paint.Style.STROKE);
        headpaint1.setStrokeJoin(Paint.Join.ROUND);
        headpaint1.setStrokeCap(Paint.Cap.ROUND);
        headpaint1.setStrokeWidth(16);
        headpaint1.setColor(color);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        headPaint.setPathEffect(cornerPathEffect);
        headPath = new Path();
        // Three points from columns 1 to 6 make a triangle.
        headPath.moveTo(getMyNewX(Float.parseFloat(list1.get(value)[1])), getMyNewY(Float.parseFloat(list1.get(value)[2])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[1])), getMyNewY(Float.parseFloat(list1.get(value)[2])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[3])), getMyNewY(Float.parseFloat(list1.get(value)[4])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[5])), getMyNewY(Float.parseFloat(list1.get(value)[6])));
        headPath.close();
        canvas.drawPath(headPath, headPaint);
        canvas.drawPath(headPath, headpaint1);
        headRect = new RectF();
        headPath.computeBounds(headRect, true);
    }

    /**
     * Creates a Square Shape
     */
    public void addThroat(Canvas canvas, int value, int color) {
        // Same fill and outline pair as the other centres.
        throatPaint = new Paint();
        throatPaint.setColor(color);
        throatPaint.setAntiAlias(true);
        throatPaint.setStrokeWidth(10);

        Paint throatpaint1 = new Paint();
        throatpaint1.setStyle(Paint.Style.STROKE);
        throatpaint1.setStrokeJoin(Paint.Join.ROUND);
        throatpaint1.setStrokeCap(Paint.Cap.ROUND);
        throatpaint1.setStrokeWidth(16);
        throatpaint1.setColor(color);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        throatPaint.setPathEffect(cornerPathEffect);
        throatPath = new Path();
        // Four points from columns 1 to 8 make a quadrilateral, so the row needs all eight
        // coordinates.
        throatPath.moveTo(getMyNewX(Float.parseFloat(list1.get(value)[1])), getMyNewY(Float.parseFloat(list1.get(value)[2])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[1])), getMyNewY(Float.parseFloat(list1.get(value)[2])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[3])), getMyNewY(Float.parseFloat(list1.get(value)[4])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[5])), getMyNewY(Float.parseFloat(list1.get(value)[6])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[7])), getMyNewY(Float.parseFloat(list1.get(value)[8])));
        throatPath.close();
        canvas.drawPath(throatPath, throatPaint);
        canvas.drawPath(throatPath, throatpaint1);
        throatRect = new RectF();
        throatPath.computeBounds(throatRect, true);
    }

    /**
     * Creates a four-sided Self Shape
     */
    public void addSelf(Canvas canvas, int value, int color) {
        // Same pattern; a repaint by colorActiveCentres replaces selfRect with bounds of the same
        // points.
        selfPaint = new Paint();
        selfPaint.setColor(color);
        selfPaint.setAntiAlias(true);
        selfPaint.setStrokeWidth(10);

        Paint selfpaint1 = new Paint();
        selfpaint1.setStyle(Paint.Style.STROKE);
        selfpaint1.setStrokeJoin(Paint.Join.ROUND);
        selfpaint1.setStrokeCap(Paint.Cap.ROUND);
        selfpaint1.setStrokeWidth(16);
        selfpaint1.setColor(color);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        selfPaint.setPathEffect(cornerPathEffect);
        selfPath = new Path();
        // Four points from columns 1 to 8.
        selfPath.moveTo(getMyNewX(Float.parseFloat(list1.get(value)[1])), getMyNewY(Float.parseFloat(list1.get(value)[2])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[1])), getMyNewY(Float.parseFloat(list1.get(value)[2])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[3])), getMyNewY(Float.parseFloat(list1.get(value)[4])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[5])), getMyNewY(Float.parseFloat(list1.get(value)[6])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[7])), getMyNewY(Float.parseFloat(list1.get(value)[8])));
        selfPath.close();
        canvas.drawPath(selfPath, selfPaint);
        canvas.drawPath(selfPath, selfpaint1);
        selfRect = new RectF();
        selfPath.computeBounds(selfRect, true);
    }

    /**
     * Creates a Triangle Shape
     */
    public void addHeart(Canvas canvas, int value, int color) {
        // Same fill and outline setup as the other centres.
        heartPaint = new Paint();
        heartPaint.setColor(color);
        heartPaint.setAntiAlias(true);
        heartPaint.setStrokeWidth(10);

        Paint heartpaint1 = new Paint();
        heartpaint1.setStyle(Paint.Style.STROKE);
        heartpaint1.setStrokeJoin(Paint.Join.ROUND);
        heartpaint1.setStrokeCap(Paint.Cap.ROUND);
        heartpaint1.setStrokeWidth(16);
        heartpaint1.setColor(color);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        heartPaint.setPathEffect(cornerPathEffect);
        heartPath = new Path();
        // Three points from columns 1 to 6.
        heartPath.moveTo(getMyNewX(Float.parseFloat(list1.get(value)[1])), getMyNewY(Float.parseFloat(list1.get(value)[2])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[1])), getMyNewY(Float.parseFloat(list1.get(value)[2])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[3])), getMyNewY(Float.parseFloat(list1.get(value)[4])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[5])), getMyNewY(Float.parseFloat(list1.get(value)[6])));
        heartPath.close();
        canvas.drawPath(heartPath, heartPaint);
        canvas.drawPath(heartPath, heartpaint1);
        heartRect = new RectF();
        heartPath.computeBounds(heartRect, true);
    }

    /**
     * Creates a Triangle Shape
     */
    public void addEmotion(Canvas canvas, int value, int color) {
        // Same fill and outline setup as the other centres.
        emotionPaint = new Paint();
        emotionPaint.setColor(color);
        emotionPaint.setAntiAlias(true);
        emotionPaint.setStrokeWidth(10);

        Paint emotionpaint1 = new Paint();
        emotionpaint1.setStyle(Paint.Style.STROKE);
        emotionpaint1.setStrokeJoin(Paint.Join.ROUND);
        emotionpaint1.setStrokeCap(Paint.Cap.ROUND);
        emotionpaint1.setStrokeWidth(16);
        emotionpaint1.setColor(color);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        emotionPaint.setPathEffect(cornerPathEffect);
        emotionPath = new Path();
        // Three points from columns 1 to 6.
        emotionPath.moveTo(getMyNewX(Float.parseFloat(list1.get(value)[1])), getMyNewY(Float.parseFloat(list1.get(value)[2])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[1])), getMyNewY(Float.parseFloat(list1.get(value)[2])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[3])), getMyNewY(Float.parseFloat(list1.get(value)[4])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[5])), getMyNewY(Float.parseFloat(list1.get(value)[6])));
        emotionPath.close();
        canvas.drawPath(emotionPath, emotionPaint);
        canvas.drawPath(emotionPath, emotionpaint1);
        emotionRect = new RectF();
        emotionPath.computeBounds(emotionRect, true);
    }

    /**
     * Creates a Square Shape
     */
    public void addSacral(Canvas canvas, int value, int color) {
        // Same fill and outline setup as the other centres.
        sacralPaint = new Paint();
        sacralPaint.setColor(color);
        sacralPaint.setAntiAlias(true);
        sacralPaint.setStrokeWidth(10);

        Paint sacralpaint1 = new Paint();
        sacralpaint1.setStyle(Paint.Style.STROKE);
        sacralpaint1.setStrokeJoin(Paint.Join.ROUND);
        sacralpaint1.setStrokeCap(Paint.Cap.ROUND);
        sacralpaint1.setStrokeWidth(16);
        sacralpaint1.setColor(color);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        sacralPaint.setPathEffect(cornerPathEffect);
        sacralPath = new Path();
        // Four points from columns 1 to 8.
        sacralPath.moveTo(getMyNewX(Float.parseFloat(list1.get(value)[1])), getMyNewY(Float.parseFloat(list1.get(value)[2])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[1])), getMyNewY(Float.parseFloat(list1.get(value)[2])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[3])), getMyNewY(Float.parseFloat(list1.get(value)[4])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[5])), getMyNewY(Float.parseFloat(list1.get(value)[6])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[7])), getMyNewY(Float.parseFloat(list1.get(value)[8])));
        sacralPath.close();
        canvas.drawPath(sacralPath, sacralPaint);
        canvas.drawPath(sacralPath, sacralpaint1);
        sacralRect = new RectF();
        sacralPath.computeBounds(sacralRect, true);
    }

    /**
     * Creates a Triangle Shape
     */
    public void addSpleen(Canvas canvas, int value, int color) {
        // Same fill and outline setup as the other centres.
        spleenPaint = new Paint();
        spleenPaint.setColor(color);
        spleenPaint.setAntiAlias(true);
        spleenPaint.setStrokeWidth(10);

        Paint spleenpaint1 = new Paint();
        spleenpaint1.setStyle(Paint.Style.STROKE);
        spleenpaint1.setStrokeJoin(Paint.Join.ROUND);
        spleenpaint1.setStrokeCap(Paint.Cap.ROUND);
        spleenpaint1.setStrokeWidth(16);
        spleenpaint1.setColor(color);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        spleenPaint.setPathEffect(cornerPathEffect);
        spleenPath = new Path();
        // Three points from columns 1 to 6.
        spleenPath.moveTo(getMyNewX(Float.parseFloat(list1.get(value)[1])), getMyNewY(Float.parseFloat(list1.get(value)[2])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[1])), getMyNewY(Float.parseFloat(list1.get(value)[2])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[3])), getMyNewY(Float.parseFloat(list1.get(value)[4])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[5])), getMyNewY(Float.parseFloat(list1.get(value)[6])));
        spleenPath.close();
        canvas.drawPath(spleenPath, spleenPaint);
        canvas.drawPath(spleenPath, spleenpaint1);
        spleenRect = new RectF();
        spleenPath.computeBounds(spleenRect, true);
    }

    /**
     * Creates a Square Shape
     */
    public void addRoot(Canvas canvas, int value, int color) {
        // Same fill and outline setup as the other centres.
        rootPaint = new Paint();
        rootPaint.setColor(color);
        rootPaint.setAntiAlias(true);
        rootPaint.setStrokeWidth(10);

        Paint rootpaint1 = new Paint();
        rootpaint1.setStyle(Paint.Style.STROKE);
        rootpaint1.setStrokeJoin(Paint.Join.ROUND);
        rootpaint1.setStrokeCap(Paint.Cap.ROUND);
        rootpaint1.setStrokeWidth(16);
        rootpaint1.setColor(color);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        rootPaint.setPathEffect(cornerPathEffect);
        rootPath = new Path();
        // Four points from columns 1 to 8.
        rootPath.moveTo(getMyNewX(Float.parseFloat(list1.get(value)[1])), getMyNewY(Float.parseFloat(list1.get(value)[2])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[1])), getMyNewY(Float.parseFloat(list1.get(value)[2])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[3])), getMyNewY(Float.parseFloat(list1.get(value)[4])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[5])), getMyNewY(Float.parseFloat(list1.get(value)[6])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(value)[7])), getMyNewY(Float.parseFloat(list1.get(value)[8])));
        rootPath.close();
        canvas.drawPath(rootPath, rootPaint);
        canvas.drawPath(rootPath, rootpaint1);
        rootRect = new RectF();
        rootPath.computeBounds(rootRect, true);

    }

    /**
     * Opens the centre details screen for the clicked centre
     *
     * @param clicked name of the clicked centre
     */
    public void showCentreDetails(String clicked) {

        Bundle bundle = new Bundle();
        // The view's context is cast to Activity to start the screen, so this view must be hosted
        // with an Activity context; any other context throws ClassCastException.
        Intent intent = new Intent().setClass(this.getContext(), HDCentreDetails.class);
        bundle.putString("centre_name", clicked);
        // Sends the ids collected in the last draw, combining firstCentres and secondCentres,
        // which may share entries.
        bundle.putStringArrayList("active_centres",sendActiveCentres);
        intent.putExtras(bundle);
        ((Activity) this.getContext()).startActivity(intent);
    }

    /**
     * Color the active centres when a result returns a defined centre
     *
     * @param canvas canvas to draw on
     * @param value  number of the centre to color
     */
    public void colorActiveCentres(Canvas canvas, int value) {
        // Read on every call and false when unset. It switches crown, head, throat, heart, emotion
        // and root between two palettes, while self, sacral and spleen keep one colour.
        boolean isColored = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("isColored", false);
        // value is compared as a string with the list1 column 0 ids and is also passed on as the
        // list1 row, so a centre matches only when its id equals its row number. Example: value 7
        // matches only if row 7's id is "7", and then row 7 is redrawn.
        if (crown.equals(String.valueOf(value))) {
            addCrown(canvas, value, isColored ? yellowColor() : navyBlue());
        } else if (head.equals(String.valueOf(value))) {
             addHead(canvas, value, isColored ? greenColor() : purple());
        } else if (throat.equals(String.valueOf(value))) {
            addThroat(canvas, value, isColored ?  orangeColor(): blue());
        } else if (self.equals(String.valueOf(value))) {
             addSelf(canvas, value, yellowColor());
        } else if (heart.equals(String.valueOf(value))) {
            addHeart(canvas, value, isColored ? redColor() : greenColor());
        } else if (emotion.equals(String.valueOf(value))) {
            addEmotion(canvas, value, isColored ? orangeColor(): lightBrown());
        } else if (sacral.equals(String.valueOf(value))) {
             addSacral(canvas, value, redColor());
        } else if (spleen.equals(String.valueOf(value))) {
             addSpleen(canvas, value, orangeColor());
        } else if (root.equals(String.valueOf(value))) {
            addRoot(canvas, value, isColored ?  orangeColor(): maroon());
        }
    }

    public int redColor() {
        // Colour helpers return packed ARGB ints with full alpha from Color.rgb.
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
     * Fill for every gate not matched by either stored array and for every centre before
     * colouring.
     */
    public int defaultColor() {
        return Color.rgb(188, 171, 194);
    }
}
