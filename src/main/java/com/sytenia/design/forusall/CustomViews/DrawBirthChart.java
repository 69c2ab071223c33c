/*
 * Draws a chart of 64 numbered gates, the channels between them and nine centres, scaled from a
 * 738 by 1423 reference layout, and derives a type and an authority string that it stores. onDraw
 * reads the conscious and unconscious gate numbers from TinyDB and fills each gate polygon from
 * AppConstant.list according to which of the two sets hold its number. It then draws every centre
 * from AppConstant.list1 and recolours the centres joined by each channel in AppConstant.list3
 * whose two gates are both present. The authority and type checks read the centre ids gathered by
 * that channel loop, and onTouchEvent hit-tests the centre bounds saved during drawing to open
 * HDCentreDetails.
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
 * The only constructor takes an AttributeSet, so this view is inflated from a layout. A touch on a
 * centre casts the context to Activity, so the view must be hosted directly by an Activity.
 */
public class DrawBirthChart extends View {

    /**
     * onDraw adds the two gate numbers of every matching channel here and never clears these
     * lists. Entries from earlier draws therefore remain, and duplicates are removed only when a
     * touch lands outside every centre.
     */
    ArrayList<String> firstChannelGates =new ArrayList<>();
    ArrayList<String> secondChannelGates = new ArrayList<>();
    Paint paint1 = new Paint();
    Paint paint3 = new Paint();
    float width;
    float height;
    /**
     * A field rather than a local, so the gate-colouring loop and the channel loop in onDraw share
     * and reset the same counter.
     */
    int conciousIndex;
    /**
     * Gate numbers parsed from the stored strings through Double and then cast to int, which
     * truncates toward zero: "12.0" becomes 12 and "12.9" also becomes 12.
     */
    int[] concious;
    int[] unconcious;
    int centreOne;
    int centreTwo;
    int channelIndex;
    /**
     * Set to true as soon as any channel is found in a draw. The type step reports "Reflector"
     * only while it is still false, that is, when no channel was found.
     */
    boolean isReflector = false;
    boolean containsEmotion;
    boolean containsSacral;
    boolean containsSplenic;
    boolean containsSelf;
    boolean containsOuter;
    String active_c1;  //Stores 3rd column values from array
    String active_c2;
    int pendingIndex;
    /**
     * Centre ids taken from column 2 of each active channel row of list3. secondCentres takes
     * column 3, and the type and authority checks test membership in both lists.
     */
    ArrayList<String> firstCentres = new ArrayList<>();
    ArrayList<String> secondCentres = new ArrayList<>();
    /**
     * First-centre ids followed by second-centre ids, so an id found in both lists appears twice.
     * The list is passed to the details screen when a centre is tapped.
     */
    ArrayList<String> sendActiveCentres = new ArrayList<>();
    boolean isManifestor;
    boolean isManifestingGenerator;
    boolean isGenerator;
    boolean isProjector;
    /**
     * Field initialisers run after the View super constructor returns, so getContext() already
     * holds the inflating context here. The four instances differ only by the keys read or written
     * through them.
     */
    TinyDB tinydb = new TinyDB(getContext());
    TinyDB tinydb_two = new TinyDB(getContext());
    TinyDB typeData = new TinyDB(getContext());
    TinyDB authorityData = new TinyDB(getContext());
    /**
     * Array snapshots of firstCentres and secondCentres, filled by isTypeManifestor and then read
     * by isTypeManifestingGenerator.
     */
    String[] centre1;
    String[] centre2;

    /**
     * Centre ids read from column 0 of list1 rows 1 to 9 on each draw. They are matched against
     * pos in colorActiveCentres and against the centre1 and centre2 entries in the type checks.
     */
    String crown;
    String head;
    String throat;
    String self;
    String heart;
    String emotion;
    String sacral;
    String spleen;
    String root;

    /**
     * Corner radius in pixels used by the CornerPathEffect that rounds the filled centre shapes.
     */
    float radius = 7;
    int labelTextSize;
    int imageWidth = 640;
    int imageHeight = 866;
    /**
     * Size of the reference space in which all list coordinates are given. getMyNewX and getMyNewY
     * divide by these values to map the coordinates onto the canvas.
     */
    float originalWidth = 738;
    float originalHeight = 1423;
    DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
    /**
     * shader fills gates present in both sets. shader_vertical replaces it for gates that are also
     * in the 30-number strip list in onDraw.
     */
    BitmapShader shader;
    BitmapShader shader_vertical;

    Path crownPath;
    Paint crownPaint;
    /**
     * Each centre's RectF holds the bounds of its path from the latest draw. These rectangles stay
     * null until onDraw has run once, and onTouchEvent reads them.
     */
    RectF crownRect;

    Path headPath;
    Paint headPaint;
    RectF headRect;

    Path throatPath;
    Paint throatPaint;
    RectF throatRect;

    Path selfPath;
    Paint selfPaint;
    RectF selfRect;

    Path heartPath;
    Paint heartPaint;
    RectF heartRect;

    Path emotionPath;
    Paint emotionPaint;
    RectF emotionRect;

    Path sacralPath;
    Paint sacralPaint;
    RectF sacralRect;

    Path spleenPath;
    Paint spleenPaint;
    RectF spleenRect;

    Path rootPath;
    Paint rootPaint;
    RectF rootRect;

     /**
      * Point to the shared AppConstant tables. Row 0 is never read here: gates, centres, labels
      * and channels are all indexed from 1.
      */
     List<String[]> list;
     List<String[]>  list1;
     List<String[]>  list2;
     List<String[]>  list3;

    Region region;



    public DrawBirthChart(Context context, AttributeSet attrs) {

        super(context, attrs);

        // Reads index 0 of the MyCustomElement styleable as a pixel dimension, defaulting to 100
        // when the attribute is absent. The finally block recycles the TypedArray even if the read
        // throws.
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.MyCustomElement,0,0);
        try {
            labelTextSize   =(int) typedArray.getDimension(0,100);

        } finally {
            typedArray.recycle();
        }

        // The str bitmap repeats along x and is clamped along y, so its edge row stretches down
        // the gate. The strip bitmap in the next step repeats in both directions.
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.str);
        shader = new BitmapShader(bm, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);

        Bitmap bm1 = BitmapFactory.decodeResource(getResources(), R.drawable.strip);
        shader_vertical = new BitmapShader(bm1, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        list = new ArrayList<String[]>();
        // Plain reference assignment replaces the fresh list, so this view reads the same list
        // object as AppConstant, and any later change there shows on the next draw. The same holds
        // for list1 to list3.
        list =  AppConstant.list;

        list1 = new ArrayList<String[]>();
        list1 = AppConstant.list1;

        list2 = new ArrayList<String[]>();
        list2 = AppConstant.list2;

        list3 = new ArrayList<String[]>();
        list3 = AppConstant.list3;

    }
    @Override
    public void onDraw(Canvas canvas) {

        // Refreshed on every draw. Every scaling call reads these values, so they must be set
        // before any path is built.
        width = canvas.getWidth(); //device width
        height = canvas.getHeight(); //device height

        // The stored list's last entry is dropped before parsing, so the list must hold at least
        // one entry, or remove(-1) throws IndexOutOfBoundsException.
        ArrayList<String> cons_values = tinydb.getListString("birth_cons");

        cons_values.remove(cons_values.size()-1);

        Log.e(String.valueOf(cons_values),"cons_values");

        concious = new int[cons_values.size()];
        for(int i=0; i < concious.length; i++)
        {
            concious[i] = (int) Double.parseDouble(cons_values.get(i));

        }
        Log.e(Arrays.toString(concious), "Done");
        Log.e("device width", width + "");
        Log.e("device height", height + "");

        ArrayList<String> uncons_values = tinydb_two.getListString("birth_uncon");
        uncons_values.remove(uncons_values.size()-1);
        Log.e(String.valueOf(uncons_values),"uncons_value");

         // The counter here also indexes concious at 202, and conciousIndex reads both arrays at
         // 218 and 322. The two lists must therefore have equal lengths after the last entry is
         // dropped.
         unconcious = new int[uncons_values.size()];
        for(int i=0; i < unconcious.length; i++)
        {
            unconcious[i] = (int) Double.parseDouble(uncons_values.get(i));

            Log.e(String.valueOf(concious[i]), "Done");
        }
        Log.e(Arrays.toString(unconcious),"Done_two");

        // Paints gate polygons 1 to 65, so list must have rows up to index 65. Only numbers 1 to
        // 64 get text labels further down.
        for (int i = 1; i <= 65; i++) {

            paint1.setAntiAlias(true);
            paint1.setStrokeWidth(1);
            Path path = new Path();
            // A LinearGradient whose two colours are equal fills solidly. Setting the default
            // first means a gate in neither set keeps the default colour.
            paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), defaultColor(), defaultColor(), Shader.TileMode.MIRROR));
            // Within one pass, black is set when the conscious value matches and then red when the
            // unconscious value at the same index matches, so the last matching index wins. The
            // both-sets scans below run on every pass after these checks and override them. Gate
            // 10 only in concious ends black, in both ends with shader, and 64 in both ends with
            // shader_vertical.
            for(conciousIndex = 0; conciousIndex<concious.length;conciousIndex++) {

                if(i==concious[conciousIndex]){
                    paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.BLACK, Color.BLACK, Shader.TileMode.MIRROR));
                    Log.e(String.valueOf(concious[conciousIndex]), "Color Loop of con");
                }
                if(i==unconcious[conciousIndex]){
                    paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.RED, Color.RED, Shader.TileMode.MIRROR));
                    Log.e(String.valueOf(unconcious[conciousIndex]), "Color Loop of uncon");
                }

                // For each conscious value, the scan stops at the first equal unconscious value.
                // That is enough, because an equal pair that matches i means i is in both sets.
                for(int conindex = 0; conindex < concious.length; conindex++){
                    for(int unconindex = 0; unconindex < unconcious.length; unconindex++){
                        if(concious[conindex] == unconcious[unconindex]) {
                            if (i == concious[conindex] && i == unconcious[unconindex]) {
                                paint1.setShader(shader);
                            }
                            break;
                        }
                    }
                }
               // 30 channel numbers array for strips pattern
                int [] numbersforStripsLoop = {64,61,63,47,24,4,17,43,11,62,23,56,31,8,33,7,1,13,15,2,46,5,14,29,42,3,9,52,53,60};

                // Repeats the pairing scan and switches to the vertical strip shader when the
                // shared gate is one of the 30 listed numbers.
                for(int conindex = 0; conindex < concious.length; conindex++){
                    for(int unconindex = 0; unconindex < unconcious.length; unconindex++){
                        if(concious[conindex] == unconcious[unconindex]) {
                            for (int totalChannels = 0; totalChannels < numbersforStripsLoop.length; totalChannels++){
                                if(i == concious[conindex] && i == unconcious[unconindex] && i == numbersforStripsLoop[totalChannels]){
                                    paint1.setShader(shader_vertical);
                                }
                            }
                            break;
                        }
                    }
                }
            }

            // Columns 9 and 10 hold an optional fifth vertex. Both empty gives a four-point
            // polygon. Otherwise both must parse as floats, or Float.parseFloat throws
            // NumberFormatException.
            String value1 = list.get(i)[9];
            String value2 = list.get(i)[10];

            if (value1.isEmpty() && value2.isEmpty()) {

                // Vertices come from column pairs (1,2), (3,4), (5,6) and (7,8) of the gate's row,
                // each scaled to the canvas.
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
                // The fifth vertex from columns 9 and 10 is added before close() joins it back to
                // the first point.
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[9])), getMyNewY(Float.parseFloat(list.get(i)[10])));
                path.close();
                canvas.drawPath(path, paint1);

            }
        }

        //Crown
        addCrown(canvas,1,defaultColor());
        // Head
        addHead(canvas, 2, defaultColor());
         //Throat
        addThroat(canvas,3,defaultColor());
        //Self
        addSelf(canvas,4,defaultColor());
        //Heart
        addHeart(canvas,5,defaultColor());
         //Emotion
        addEmotion(canvas,6,defaultColor());
        //sacral
        addSacral(canvas,7,defaultColor());
        //Splenic
        addSpleen(canvas,8,defaultColor());
        //Root
        addRoot(canvas,9,defaultColor());

        // Read after the default-coloured pass, because colorActiveCentres compares against these
        // ids. list1 must have rows 1 to 9.
        crown = list1.get(1)[0];
        head = list1.get(2)[0];
        throat = list1.get(3)[0];
        self = list1.get(4)[0];
        heart = list1.get(5)[0];
        emotion = list1.get(6)[0];
        sacral = list1.get(7)[0];
        spleen = list1.get(8)[0];
        root = list1.get(9)[0];
        // Reset each draw so that flags and centre lists from the previous frame do not leak into
        // this frame's type and authority.
        isReflector = false;
        centreOne = centreTwo = 0;
        firstCentres.clear();
        secondCentres.clear();
        sendActiveCentres.clear();

        // Checks channel rows 1 to 36 of list3. Column 0 and column 1 are the gate numbers, and
        // columns 2 and 3 are the centre ids.
        for(channelIndex = 1; channelIndex<=36; channelIndex++) {  //channel loop
            paint3.setColor(Color.YELLOW);

            // Once set, the flags stay true for the rest of this channel's scan. Every later index
            // after the match reruns the block below, which is why the centre lists are
            // deduplicated on each add.
            boolean on_detection_one = false;
            boolean on_detection_two = false;

            // Compared as text with String.valueOf of the int gate, so list3 must hold plain
            // integers: "34" matches 34, but "34.0" never would.
            String first = list3.get(channelIndex)[0];
            String second = list3.get(channelIndex)[1];

            for (conciousIndex = 0; conciousIndex < concious.length; conciousIndex++) {
                String result_one = String.valueOf(concious[conciousIndex]);
                String result_two = String.valueOf(unconcious[conciousIndex]);

                // Each gate may be found in either set at any index. For a channel "20","34" with
                // concious[0] = 20 and unconcious[2] = 34, the first flag sets at index 0 and the
                // second at index 2, and the channel becomes active.
                if (first.equals(result_one) || first.equals(result_two)) {
                    on_detection_one = true;
                }

                if (second.equals(result_one) || second.equals(result_two)) {
                    on_detection_two = true;
                }

                if (on_detection_one && on_detection_two) {

                    isReflector = true;
                    active_c1 = list3.get(channelIndex)[2];
                    active_c2 = list3.get(channelIndex)[3];

                    firstChannelGates.add(list3.get(channelIndex)[0]);
                    secondChannelGates.add(list3.get(channelIndex)[1]);

                    firstCentres.add(active_c1);
                    secondCentres.add(active_c2);

                    // firstCentres and secondCentres are de-duplicated after each add, so each centre id appears
                    // in them once.
                    AppConstant.removeDuplicates(firstCentres);
                    AppConstant.removeDuplicates(secondCentres);

                    Log.e("active centre one", firstCentres.toString());
                    Log.e("active centre two", secondCentres.toString());

                    // Rebuilt from both lists each time a channel matches, so after the loop it
                    // holds every deduplicated first id followed by every second id.
                    sendActiveCentres.clear();
                    sendActiveCentres.addAll(firstCentres);
                    sendActiveCentres.addAll(secondCentres);

                    // centreOne and centreTwo keep only the centres of the last channel found. The
                    // authority and type checks after the loop read firstCentres and secondCentres instead.
                    centreOne = Integer.parseInt(list3.get(channelIndex)[2]);
                    centreTwo = Integer.parseInt(list3.get(channelIndex)[3]);

                    // Redraws each centre over its default shape in its active colour. This also
                    // replaces that centre's Path and RectF fields, so touch bounds follow the
                    // last drawing.
                    colorActiveCentres(canvas,centreOne);
                    colorActiveCentres(canvas, centreTwo);

                }

            }

        }

        // Labels gates 1 to 64 at the points in list2 columns 1 and 2. With CENTER alignment the
        // point is the horizontal centre and the text baseline.
        for (int i = 1; i <= 64; i++) {
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            // The dimension resource is used when AppConstant.changeSize is set. Otherwise the
            // size read from the layout attribute in the constructor applies.
            if (AppConstant.changeSize) {
                paint.setTextSize(getContext().getResources().getDimension(R.dimen._4ssp));
            } else {
                paint.setTextSize(labelTextSize);
            }
            paint.setFakeBoldText(true);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(String.valueOf(i), getMyNewX(Float.parseFloat(list2.get(i)[1])), getMyNewY(Float.parseFloat(list2.get(i)[2])),paint);
        }

        // Evaluated after the channel loop because each check reads the centre ids that loop
        // gathered.
        containsEmotion = isEmotional();
        containsSacral = isSacral();
        containsSplenic = isSplenic();
        containsSelf = isSelf();
        containsOuter = isOuter();

        // Picks the first true case in order Emotional, Sacral, Splenic, Self, Outer, and stays
        // null if none holds. When no channel was found, isOuter returns true, so the result is
        // "Outer".
        String authority = null;
        if(containsEmotion){

            authority = "Emotional";
        }else if(containsSacral){

            authority = "Sacral";
        }else if(containsSplenic){

            authority = "Splenic";
        }else if(containsSelf){

            authority = "Self";
        }else if(containsOuter){

            authority = "Outer";
        }

        if(centreOne == 6 || centreTwo == 6){ //if Emotional Centre  Active Extra check


        }
        // Written on every draw, so the stored value reflects the most recent frame.
        authorityData.putString("persononeauthority",authority);

        // The order is required. isTypeManifestor fills centre1 and centre2, which
        // isTypeManifestingGenerator reads. isGeneratortype reads the two fields set before it,
        // and isProjectorType reads all of them.
        isManifestor =  isTypeManifestor();
        isManifestingGenerator = isTypeManifestingGenerator();
        isGenerator = isGeneratortype();
        isProjector = isProjectorType();

        // Never left null. With no channel the result is Reflector. Otherwise isReflector is true,
        // so isProjectorType returns true whenever the three earlier checks fail.
        String type = null;
        if(!isReflector){    //Refelctor
                type  = "Reflector";
            Log.e("Reflector","type");
        }
        else if(isManifestor) {
            type = "Manifestor";
            Log.e("Manifestor","type");

        }
        else if (isManifestingGenerator) {

            type = "Manifestor Generator";
            Log.e("Manifestor Generator","type");

        }
        else if (isGenerator) {

            type = "Generator";
            Log.e("Generator","type");

        }
        else if (isProjector) {

            type = "Projector";
            Log.e("Projector","type");

        }

        // Stored under its key on each draw for other screens to read.
        typeData.putString("persononetype",type);


    }

    // Conditions for Manifestor

      boolean isTypeManifestor(){

        // Each list is copied into an array of matching size. The arrays persist in the fields for
        // the manifesting-generator check that follows.
        centre1 = new String[firstCentres.size()];
        centre1 = firstCentres.toArray(centre1);
        centre2 = new String[secondCentres.size()];
        centre2 = secondCentres.toArray(centre2);

        // Centre 7 counts as active here if any channel found uses it.
        if(!ActiveCentres.contains(firstCentres, secondCentres, 7)) {  //Only when the Sacral Centre is not active

            // && binds tighter than ||, so this reads (throat in centre1 and emotion in centre2)
            // or (throat in centre1 and heart in centre2). Membership is tested per list, not per
            // channel: throat first in one channel and emotion second in another also satisfies
            // it.
            if (Arrays.asList(centre1).contains(throat)  && Arrays.asList(centre2).contains(emotion) || Arrays.asList(centre1).contains(throat)  && Arrays.asList(centre2).contains(heart)) {
                Log.e("cond1","first");
                return true;
            }
             else if (Arrays.asList(centre1).contains(throat)  && Arrays.asList(centre2).contains(spleen) && Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(root)) {
                Log.e("cond2","secnd");
                return true;
            }

            else if (Arrays.asList(centre1).contains(throat)  && Arrays.asList(centre2).contains(spleen) && Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(heart)) {
                Log.e("cond3","thhrd");
                return true;
            }
            else if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(heart) || Arrays.asList(centre1).contains(throat)  && Arrays.asList(centre2).contains(emotion) && Arrays.asList(centre1).contains(emotion) && Arrays.asList(centre2).contains(heart)) {
                Log.e("cond4","4");
                return true;
            }
            else if(Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self) && Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(heart)){
                Log.e("cond5","five");
                return true;
            }
            else if(Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self) && Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(spleen)  && (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(root)|| Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(heart))){

                Log.e("cond6","6");
                return true;
            }
        }

        // Reached when sacral id 7 is active or when no listed combination holds.
        Log.e("cond7","7");

        return false;

    }

    // Conditions for Manifesting Generator

    boolean isTypeManifestingGenerator(){

        // Together with the next check, this holds only when some channel found uses centre 7 and
        // some channel found uses centre 3.
        if(ActiveCentres.contains(firstCentres, secondCentres, 7)) {  //If Sacral Centre  Active Extra check
            // Runs only when centre ids 7 and 3 both occur among the found channels. It reads
            // centre1 and centre2, which isTypeManifestor fills earlier in onDraw, so this method
            // must not run before that one.
            if(ActiveCentres.contains(firstCentres, secondCentres, 3)) {
                if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(spleen) && Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(sacral)) {
                    Log.e("cond1","first");
                    return true;
                }

                else if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self) && Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(sacral)) {
                    Log.e("cond2","secnd");
                    return true;
                }

                else if (Arrays.asList(centre1).contains(sacral) && Arrays.asList(centre2).contains(throat)) {
                    Log.e("cond3","thhrd");
                    return true;
                }
                else if (Arrays.asList(centre1).contains(sacral) && Arrays.asList(centre2).contains(throat) && Arrays.asList(centre1).contains(sacral) && Arrays.asList(centre2).contains(emotion) && Arrays.asList(centre1).contains(emotion) && Arrays.asList(centre2).contains(root)) {
                    Log.e("cond4","4");
                    return true;
                }

                else if (Arrays.asList(centre1).contains(throat)  && Arrays.asList(centre2).contains(emotion) || Arrays.asList(centre1).contains(throat)  && Arrays.asList(centre2).contains(heart)) {
                    Log.e("cond5","5");
                    return true;
                }
                else if (Arrays.asList(centre1).contains(throat)  && Arrays.asList(centre2).contains(spleen) && Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(root)) {

                    Log.e("cond6","6");
                    return true;
                }
                else if (Arrays.asList(centre1).contains(throat)  && Arrays.asList(centre2).contains(spleen) && Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(heart)) {
                    Log.e("cond7","7");
                    return true;
                }
                else if (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(heart) || Arrays.asList(centre1).contains(throat)  && Arrays.asList(centre2).contains(emotion) && Arrays.asList(centre1).contains(emotion) && Arrays.asList(centre2).contains(heart)) {
                    Log.e("cond8","8");
                    return true;
                }
                else if(Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self) && Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(heart)){
                    Log.e("cond9","9");
                    return true;
                }
                else if(Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self) && Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(spleen)  && (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(root)|| Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(heart))){

                    Log.e("cond10","10");
                    return true;
                }
            }

        }

        // Returns false when either required centre is missing or no listed combination holds.
        Log.e("cond11","11");
        return false;
    }

    // Conditions for Generator
    boolean isGeneratortype(){
        // A generator needs centre id 7 and neither of the two manifesting flags. Those flags are
        // the fields onDraw assigned just before this call.
        if (ActiveCentres.contains(firstCentres, secondCentres, 7)) {  //If Sacral Centre  Active Extra check
            if (!isManifestor && !isManifestingGenerator) {
                return true;
            }
        }
        return false;
    }


    boolean isProjectorType(){

        // True whenever any flag is true. onDraw reaches this result only when isReflector is
        // true, so there it is always true.
        return  isReflector || isManifestor || isManifestingGenerator || isGenerator;
    }
    boolean isEmotional(){
        // Emotional authority depends only on centre id 6 occurring among the found channels.
        return  ActiveCentres.contains(firstCentres, secondCentres, 6);
    }

    boolean isSacral(){
        // Requires id 7 without id 6, so it cannot overlap isEmotional.
        return !ActiveCentres.contains(firstCentres, secondCentres, 6) && ActiveCentres.contains(firstCentres, secondCentres, 7);
    }

    boolean isSplenic(){
        // Requires id 8 with neither 6 nor 7.
        return    !ActiveCentres.contains(firstCentres, secondCentres, 6) && !ActiveCentres.contains(firstCentres, secondCentres, 7) && ActiveCentres.contains(firstCentres, secondCentres, 8);
    }

    boolean isSelf(){
        // Requires id 4 with none of 6, 7, 8 or 5. An active 5 blocks this case even though it has
        // no authority of its own above.
        return !ActiveCentres.contains(firstCentres, secondCentres, 6) && !ActiveCentres.contains(firstCentres, secondCentres, 7) && !ActiveCentres.contains(firstCentres, secondCentres, 8) && !ActiveCentres.contains(firstCentres, secondCentres, 5) && ActiveCentres.contains(firstCentres, secondCentres, 4);
    }

    boolean isOuter(){
        // True when no channel was found, or when ids 1 and 2 are both active.
        return  !isReflector || (ActiveCentres.contains(firstCentres, secondCentres, 1) && ActiveCentres.contains(firstCentres, secondCentres, 2));
    }

    float getMyNewX(float x) {
        // Scales a reference x by canvas width over 738. On a 1080-pixel-wide canvas, x = 369 maps
        // to 369 × 1080 / 738 = 540.
        return (float) (x * (width / originalWidth));
    }

    float getMyNewY(float y) {
        // Scales y independently by canvas height over 1423, so the chart stretches to the view's
        // aspect ratio rather than keeping the reference proportions.
        return (float) (y * (height / originalHeight));

    }

    /**
     * Handles taps only while neither AppConstant list flag is set, and returns true on every
     * path, so this view consumes all touch events.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (!AppConstant.showingConcoiusList && !AppConstant.showingUnConciousList) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                Point p = new Point();
                p.x = (int) event.getX();
                p.y = (int) event.getY();

                // Tests each centre's bounding rectangle in the order drawn. A tap inside a
                // triangle's box but outside the triangle still counts, and where boxes overlap
                // the earlier centre wins. The rectangles exist only after a draw.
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
                    // A tap outside every centre only deduplicates the accumulated channel gate
                    // lists and logs them.
                    Log.d("check clicked", "Touched OUT ");

                    AppConstant.removeDuplicates(firstChannelGates);
                    AppConstant.removeDuplicates(secondChannelGates);
                    Log.e("active con",firstChannelGates.toString());
                    Log.e("active uncon",secondChannelGates.toString());
                }

                return true;

            }
            return true;

        }
        return true;
    }

    /**
     * Fills the closed triangle from list1 row pos, columns 1 to 6, with rounded corners. It then
     * strokes the same path 16 pixels wide in the same colour, widening the shape by about 8
     * pixels on each side.
     */
    public void addCrown(Canvas canvas,int pos,int color) {

        crownPaint = new Paint();
        crownPaint.setColor(color);
        crownPaint.setAntiAlias(true);
        crownPaint.setStrokeWidth(10f);

        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(16f);
        strokePaint.setColor(color);

        crownPath = new Path();

        CornerPathEffect corEffect = new CornerPathEffect((float) radius);
        crownPaint.setPathEffect(corEffect);

        crownPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        crownPath.close();
        canvas.drawPath(crownPath, crownPaint); //Actually Draw the triangle
        canvas.drawPath(crownPath, strokePaint);

        crownRect = new RectF();
        // computeBounds measures the path geometry without the stroke width, so the tap area is
        // slightly smaller than the drawn shape.
        crownPath.computeBounds(crownRect, true);
    }

    /**
     * Same fill-then-stroke pattern as addCrown, drawing a triangle from columns 1 to 6 of row
     * pos.
     */
    public void addHead(Canvas canvas, int pos,int color) {

        headPaint = new Paint();
        headPaint.setColor(color);
        headPaint.setAntiAlias(true);
        headPaint.setStrokeWidth(10f);

        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(16f);
        strokePaint.setColor(color);

        CornerPathEffect corEffect = new CornerPathEffect((float) radius);
        headPaint.setPathEffect(corEffect);
        headPath = new Path();

        headPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        headPath.close();
        canvas.drawPath(headPath, headPaint); //Actually Draw the triangle
        canvas.drawPath(headPath, strokePaint);

        headRect = new RectF();
        headPath.computeBounds(headRect, true);

    }

    /**
     * Draws a four-point shape from columns 1 to 8 of row pos, filled and stroked in the given
     * colour, and saves its bounds for tapping.
     */
    public void addThroat(Canvas canvas, int pos,int color){

        throatPaint = new Paint();
        throatPaint.setColor(color);
        throatPaint.setAntiAlias(true);
        throatPaint.setStrokeWidth(10f);

        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(16f);
        strokePaint.setColor(color);


        CornerPathEffect corEffect = new CornerPathEffect((float) radius);
        throatPaint.setPathEffect(corEffect);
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
        throatPath.computeBounds(throatRect, true);

    }

    /**
     * Four-point shape from columns 1 to 8, drawn the same way as the throat.
     */
    public void addSelf(Canvas canvas, int pos, int color){
        selfPaint = new Paint();
        selfPaint.setColor(color);
        selfPaint.setAntiAlias(true);
        selfPaint.setStrokeWidth(10f);

        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(16f);
        strokePaint.setColor(color);

        CornerPathEffect corEffect = new CornerPathEffect((float) radius);
        selfPaint.setPathEffect(corEffect);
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
        selfPath.computeBounds(selfRect, true);

    }

    /**
     * Triangle from columns 1 to 6 of row pos, filled with rounded corners and stroked in the same
     * colour.
     */
    public  void addHeart(Canvas canvas,int pos,int color){

        heartPaint = new Paint();
        heartPaint.setColor(color);
        heartPaint.setAntiAlias(true);
        heartPaint.setStrokeWidth(10f);

        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(16f);
        strokePaint.setColor(color);

        CornerPathEffect corEffect = new CornerPathEffect((float) radius);

        heartPaint.setPathEffect(corEffect);
        heartPath = new Path();

        heartPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        heartPath.close();
        canvas.drawPath(heartPath, heartPaint); //Actually Draw the triangle
        canvas.drawPath(heartPath, strokePaint);

        heartRect = new RectF();
        heartPath.computeBounds(heartRect, true);

    }

    /**
     * Triangle from columns 1 to 6, with bounds saved in emotionRect for onTouchEvent.
     */
    public  void addEmotion(Canvas canvas,int pos,int color){

        emotionPaint = new Paint();
        emotionPaint.setColor(color);
        emotionPaint.setAntiAlias(true);
        emotionPaint.setStrokeWidth(10f);

        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(16f);
        strokePaint.setColor(color);

        CornerPathEffect corEffect = new CornerPathEffect((float) radius);

        emotionPaint.setPathEffect(corEffect);
        emotionPath = new Path();

        emotionPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        emotionPath.close();
        canvas.drawPath(emotionPath, emotionPaint); //Actually Draw the triangle
        canvas.drawPath(emotionPath, strokePaint);

        emotionRect = new RectF();
        emotionPath.computeBounds(emotionRect, true);

    }

    /**
     * Four-point shape from columns 1 to 8 of row pos.
     */
    public  void addSacral(Canvas canvas,int pos,int color){

        sacralPaint = new Paint();
        sacralPaint.setColor(color);
        sacralPaint.setAntiAlias(true);
        sacralPaint.setStrokeWidth(10f);

        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(16f);
        strokePaint.setColor(color);

        CornerPathEffect corEffect = new CornerPathEffect((float) radius);

        sacralPaint.setPathEffect(corEffect);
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
        sacralPath.computeBounds(sacralRect, true);

    }

    /**
     * Triangle from columns 1 to 6 of row pos.
     */
    public  void addSpleen(Canvas canvas,int pos,int color){

        spleenPaint = new Paint();
        spleenPaint.setColor(color);
        spleenPaint.setAntiAlias(true);
        spleenPaint.setStrokeWidth(10f);

        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(16f);
        strokePaint.setColor(color);

        CornerPathEffect corEffect = new CornerPathEffect((float) radius);

        spleenPaint.setPathEffect(corEffect);
        spleenPath = new Path();

        spleenPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        spleenPath.close();
        canvas.drawPath(spleenPath, spleenPaint); //Actually Draw the triangle
        canvas.drawPath(spleenPath, strokePaint);

        spleenRect = new RectF();
        spleenPath.computeBounds(spleenRect, true);

    }

    /**
     * Four-point shape from columns 1 to 8, the last centre in the default pass of onDraw.
     */
    public  void addRoot(Canvas canvas,int pos,int color){

        rootPaint = new Paint();
        rootPaint.setColor(color);
        rootPaint.setAntiAlias(true);
        rootPaint.setStrokeWidth(10f);

        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(16f);
        strokePaint.setColor(color);

        CornerPathEffect corEffect = new CornerPathEffect((float) radius);

        rootPaint.setPathEffect(corEffect);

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
        rootPath.computeBounds(rootRect, true);
    }


    /**
     * Opens the details screen with the tapped centre's name and the centre ids gathered in the
     * last draw. The context cast requires an Activity host.
     */
    public void showCentreDetails(String clicked){
        Bundle bn = new Bundle();
        Intent intent = new Intent().setClass(getContext(), HDCentreDetails.class);
        bn.putString("centre_name", clicked);
        bn.putStringArrayList("active_centres",sendActiveCentres);
        intent.putExtras(bn);
        ((Activity) getContext()).startActivity(intent);
    }


    /**
     * pos serves both as the id compared with each centre's column 0 and as the row index passed
     * to the drawing method, so row k of list1 must carry id k. An id matching no centre draws
     * nothing. The isColored preference, default false, selects between two palettes.
     */
    public void colorActiveCentres(Canvas canvas,int pos){
        boolean isColored = PreferenceManager.getDefaultSharedPreferences(getContext())
                .getBoolean("isColored", false);
            if (crown.equals(String.valueOf(pos))) {
                    addCrown(canvas,pos,isColored? yellowColor() : navyBlue());
            } else if (head.equals(String.valueOf(pos))) {
                    addHead(canvas,pos,isColored? greenColor() : purple());
                }
             else if (throat.equals(String.valueOf(pos))) {
                    addThroat(canvas,pos,isColored?orangeColor() :blue() );
                }
             else if (self.equals(String.valueOf(pos))) {
                    // Self, sacral and spleen use the same colour in both palettes, so the
                    // preference does not affect them.
                    addSelf(canvas,pos,yellowColor());
                }
            else if (heart.equals(String.valueOf(pos))) {
                    addHeart(canvas,pos,isColored?redColor():greenColor());
                }
             else if (emotion.equals(String.valueOf(pos))) {
                    addEmotion(canvas,pos,isColored?orangeColor():lightBrown());
                }
             else if (sacral.equals(String.valueOf(pos))) {
                    addSacral(canvas,pos,redColor());
                }
             else if (spleen.equals(String.valueOf(pos))) {
                    addSpleen(canvas,pos,orangeColor());
                }
             else if (root.equals(String.valueOf(pos))) {
                    addRoot(canvas,pos,isColored?orangeColor():maroon());
                }
    }


    /**
     * Each helper returns a fully opaque colour int built by Color.rgb from red, green and blue
     * values in the range 0 to 255.
     */
    public int redColor() {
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
        return  Color.rgb(197, 138, 111);
    }

    public int maroon() {
        return Color.rgb(147, 62, 144);
    }

    public int lightGreen(){
        return Color.rgb(107, 214, 35);
    }

    /**
     * Fill and outline colour for every gate in neither set and for every centre before the active
     * ones are redrawn.
     */
    public int defaultColor() {
        return Color.rgb(188, 171, 194);
    }

}
