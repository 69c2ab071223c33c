/*
 * Draws a body-chart style diagram on a canvas: gate shapes, nine centre shapes and gate number
 * labels, all placed from coordinate tables copied from AppConstant and scaled to the view size.
 * Each onDraw reads two stored number lists, the conscious and unconscious gates, and colours
 * every gate by which list contains it. It then marks a channel active when both of its gates
 * appear in either list, repaints that channel's two centres, and records the channel's gate pair.
 * From the active channels and the centre flags it derives a type string and an authority string
 * and stores them with TinyDB. The touch handler depends on the centre bounding rectangles and
 * channel lists that onDraw leaves behind.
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
import com.sytenia.design.forusall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom view whose state is rebuilt in onDraw; the public centre flags and channel lists are read
 * later by the type and authority checks and by the touch handler.
 */
public class DrawUpdateChart extends View {
    /**
     * One flag per centre, set to true in colorActiveCentres when a channel touching that centre
     * is active; this class only ever sets them to true, never back to false.
     */
    public boolean isCrownActive, isHeadActive, isThroatActive, isSelfActive, isHeartActive, isEmotionActive
            , isSacralActive, isSpleenActive, isRootActive;

    /**
     * Text size for gate labels, read from the layout attribute in the constructor and used unless
     * AppConstant.changeSize selects the dimension resource instead.
     */
    int labelTextSize;

    /**
     * Bounding boxes of the nine centre paths, filled by the add methods and used for hit tests in
     * onTouchEvent; they stay null until onDraw has run once.
     */
    RectF crownRect, headRect, throatRect, selfRect, heartRect, emotionRect, sacralRect, spleenRect, rootRect;

    /**
     * Size of the reference coordinate space that all table coordinates are written in; getMyNewX
     * and getMyNewY scale from it to the canvas size.
     */
    float originalWidth = 738, originalHeight = 1423;

    /**
     * Gate shape rows, indexed by gate number: columns 1 to 8 hold four x,y points and columns 9
     * and 10 an optional fifth point.
     */
    List<String[]> list;
    /**
     * Centre rows: column 0 is the centre id string, then x,y pairs from column 1 onward for three
     * or four corners.
     */
    List<String[]> list1;
    /**
     * Gate label rows, indexed by gate number, with the label x and y in columns 1 and 2.
     */
    List<String[]> list2;
    /**
     * Channel rows: columns 0 and 1 are the two gate numbers, columns 2 and 3 the ids of the two
     * centres the channel joins.
     */
    List<String[]> list3;

    // The list < String[] > in particular holds the CSV file values
    // All list Values are by default String but conversion is done in the ondraw() function

    int channelIndex, tempIndex, loopIndex;

    /**
     * Parallel lists: entry k of each forms one active channel's gate pair, joined as
     * "first-second" by getActiveChannels; they grow on every onDraw and are deduplicated by
     * removeDuplicateChannels.
     */
    ArrayList<String> firstChannelGates = new ArrayList<>();
    ArrayList<String> secondChannelGates = new ArrayList<>();

    String active_c1, active_c2;
    int activeCentre1, activeCentre2;

    String[] centre1;
    String[] centre2;

    // csvList = Complete csv list
    // csvList is the ArrayList of String[], contains [gate1],[gate2],[centre1],[centre2]
    ArrayList<String[]> csvlist;

    Paint paint1 = new Paint();
    Paint paint3 = new Paint();
    boolean isReflector = false;

    /**
     * Centre ids of active channels, combined into sendActiveCentres, which showCentreDetails
     * passes to the details screen.
     */
    ArrayList<String> firstCentres = new ArrayList<>();
    ArrayList<String> secondCentres = new ArrayList<>();
    ArrayList<String> sendActiveCentres = new ArrayList<>();

    Region region;

    /**
     * Gate numbers parsed from the stored conscious and unconscious lists on each onDraw.
     */
    int[] concious;
    int[] unconcious;

    /**
     * Field initializers run after the super constructor call, so getContext() already returns the
     * constructor's context here.
     */
    TinyDB tinydb = new TinyDB(getContext()); // get Conscious values
    TinyDB tinydb_two = new TinyDB(getContext()); // get UnConscious values
    TinyDB typeData = new TinyDB(getContext()); //Set Type
    TinyDB authorityData = new TinyDB(getContext()); //Set Authority

    DisplayMetrics displayMetrics = this.getContext().getResources().getDisplayMetrics();

    float height;
    float width;

    Paint crownPaint, headPaint, throatPaint, selfPaint, heartPaint, emotionPaint, sacralPaint, spleenPaint, rootPaint;
    Path crownPath, headPath, throatPath, selfPath, heartPath, emotionPath, sacralPath, spleenPath, rootPath;

    /**
     * Corner radius for the CornerPathEffect that rounds the filled centre shapes.
     */
    float radius = 7;
    String crown, head, throat, self, heart, emotion, sacral, spleen, root;
    BitmapShader shader;
    BitmapShader shader_vertical;
    int imageWidth = 640;
    int imageHeight = 866;
    /**
     * Results of the authority and type checks, recomputed at the end of each onDraw.
     */
    boolean containsOuter,containsEmotion,containsSacral,containsSplenic,containsSelf,containsHeart;
    boolean isManifestor,isManifestingGenerator,isGenerator,isProjector;

    public DrawUpdateChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Reads attribute index 0 of the MyCustomElement styleable as a pixel dimension,
        // defaulting to 100; the finally block recycles the TypedArray even if reading throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyCustomElement, 0, 0);

        try {
            labelTextSize = (int) ta.getDimension(0, 100);
        } finally {
            ta.recycle();
        }

        // Horizontal stripe pattern for gates found in both lists: the bitmap repeats along x and
        // its edge pixels stretch along y.
        Bitmap bitmapChecker = BitmapFactory.decodeResource(getResources(), R.drawable.str);
        shader = new BitmapShader(bitmapChecker, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);

        // Second pattern, repeated in both directions, used for those double gates that also
        // appear in the fixed gates array in onDraw.
        Bitmap bitmapChecker1 = BitmapFactory.decodeResource(getResources(), R.drawable.strip);
        shader_vertical = new BitmapShader(bitmapChecker1, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        //  Instance of Gates
         list = new ArrayList<>();

        //  Instance of Centres
         list1 = new ArrayList<>();


        //  Instance of gates Number
         list2 = new ArrayList<>();

        //  Instance of Channels List
         list3 = new ArrayList<>();

        // The AppConstant tables must already be filled when the view is inflated, because onDraw
        // indexes these copies directly by gate, centre and channel number.
        list.addAll(AppConstant.list);
        list1.addAll(AppConstant.list1);
        list2.addAll(AppConstant.list2);
        list3.addAll(AppConstant.list3);

    }

    /**
     * Recomputes everything on each pass in this order: parse gates, paint gates, paint default
     * centres, find active channels and repaint their centres, draw labels, then derive and store
     * authority and type. The type and authority checks depend on the flags and channel lists that
     * the earlier steps fill.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // The canvas size drives the scale factors used by every coordinate conversion below.
        width = canvas.getWidth();
        height = canvas.getHeight();

        // The stored list must have at least one entry, because its last entry is removed before
        // parsing.
        ArrayList<String> cons_Values = tinydb.getListString("cons_update");

        // Only the entries before the last one are treated as gate numbers.
        cons_Values.remove(cons_Values.size() - 1);

        Log.e(String.valueOf(cons_Values), "cons_values");

        int size = cons_Values.size();

        // Values are parsed as doubles and truncated, so a stored "12.0" or "12.7" both become
        // gate 12.
        concious = new int[size];
        for (int i = 0; i < size; i++) {
            concious[i] = (int) Double.parseDouble(cons_Values.get(i));
        }

        // Same treatment for the unconscious list, last entry dropped and the rest truncated to
        // ints.
        ArrayList<String> uncons_Values = tinydb_two.getListString("uncons_update");
        uncons_Values.remove(uncons_Values.size() - 1);
        size = uncons_Values.size();

        unconcious = new int[size];
        for (int i = 0; i < size; i++) {
            unconcious[i] = (int) Double.parseDouble(uncons_Values.get(i));
            // Both arrays are read with the same index here and in the loops below, so the two
            // stored lists are expected to have equal length.
            Log.e(String.valueOf(concious[i]), "Done");
        }


        // Print Gates
        for (int i = 1; i <= 65; i++) {
            paint1.setAntiAlias(true);
            paint1.setStrokeWidth(1);
            // Gate numbers run from 1 to 65, and each one indexes its own row in the gate table.
            Path path = new Path();

            // A LinearGradient whose start and end colours match paints one solid colour; setting
            // a shader overrides the paint colour, so each later setShader replaces the previous
            // choice.
            paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), defaultColor(), defaultColor(),
                    Shader.TileMode.MIRROR));   // For without color
            loopIndex = 0;


            // Walks both arrays in step; later assignments win, so a gate present in both arrays
            // at the same index ends up red before the pattern checks run.
            while (loopIndex < concious.length) {
                // This will check whether the item is matching with the concious or not.
                if (i == concious[loopIndex]) {
                    // Gate found in the conscious array: solid black.
                    paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.BLACK, Color.BLACK,
                            Shader.TileMode.MIRROR));
                    Log.e(String.valueOf(concious[loopIndex]), "Color Loop of con");
                }

                // This will check whether the item is matching with the un-concious or not.
                if (i == unconcious[loopIndex]) {
                    // Gate found in the unconscious array: solid red, replacing black if both
                    // matched on this pass.
                    paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.RED, Color.RED,
                            Shader.TileMode.MIRROR));
                    Log.e(String.valueOf(unconcious[loopIndex]), "Color Loop of uncon");
                }

                // Gates that are both concious and un-concious get the striped shader
                for (int x = 0; x < concious.length; x++) {
                    for (int y = 0; y < unconcious.length; y++) {
                        // Check if the Concious  item does not equal un-concious , then Continue to next Item
                        if (concious[x] != unconcious[y]) {
                            continue;
                        }

                        // When gate i appears in both arrays, at any positions, it takes the
                        // horizontal stripe pattern. Example: conscious [5, 12], unconscious [12,
                        // 30]: gate 12 turns red at index 0, black at index 1, and each pass
                        // resets it to stripes, which is the final shader; gate 5 stays black and
                        // gate 30 stays red.
                        if (i == concious[x] && i == unconcious[y]) {
                            paint1.setShader(shader);
                        }
                        break;
                    }
                }


                // These gates get the vertical stripes instead
                int gates[]={64,61,63,47,24,4,17,43,11,62,23,56,31,8,33,7,1,13,15,2,46,5,14,29,42,3,9,52,53,60};

                // Repeats the double-gate test, but only gates also listed in the gates array
                // switch to the vertical pattern; this runs after the previous check, so it
                // overrides the horizontal stripes.
                for (int x = 0; x < concious.length; x++) {
                    for (int y = 0; y < unconcious.length; y++) {
                        if (concious[x] != unconcious[y]) {
                            continue;
                        }
                        for(int z=0;z<gates.length;z++){
                            if (i == concious[x] && i == unconcious[y] && i== gates[z]) {
                                paint1.setShader(shader_vertical);
                            }
                        }
                        break;
                    }


                }


                // Every pass sees the same shader candidates, so the shader left after the last
                // index is the one used to draw.
                loopIndex++;
            }


            // Draw All Gates


            String x1 = list.get(i)[9];
            String y1 = list.get(i)[10];

            // Columns 9 and 10 must be either both empty or both numeric; when both are empty the
            // gate is a four-point shape, otherwise a five-point one.
            if (x1.isEmpty() && y1.isEmpty()) {
                // The first lineTo returns to the start point, so the path begins with a
                // zero-length segment before tracing the corners.
                path.moveTo(getMyNewX(Float.parseFloat(list.get(i)[1])), getMyNewY(Float.parseFloat(list.get(i)[2]))); //moveTo sets down cursor on overall chart
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[1])), getMyNewY(Float.parseFloat(list.get(i)[2]))); //line to draws from cursor to the point x,y
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[3])), getMyNewY(Float.parseFloat(list.get(i)[4])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[5])), getMyNewY(Float.parseFloat(list.get(i)[6])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[7])), getMyNewY(Float.parseFloat(list.get(i)[8])));
                path.close();

                canvas.drawPath(path, paint1);
            } else {
                // Same outline as above with one more corner from columns 9 and 10 before close()
                // joins back to the start.
                path.moveTo(getMyNewX(Float.parseFloat(list.get(i)[1])), getMyNewY(Float.parseFloat(list.get(i)[2]))); //moveTo sets down cursor on overall chart
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[1])), getMyNewY(Float.parseFloat(list.get(i)[2]))); //line to draws from cursor to the point x,y
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[3])), getMyNewY(Float.parseFloat(list.get(i)[4])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[5])), getMyNewY(Float.parseFloat(list.get(i)[6])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[7])), getMyNewY(Float.parseFloat(list.get(i)[8])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[9])), getMyNewY(Float.parseFloat(list.get(i)[10])));
                path.close();

                canvas.drawPath(path, paint1);
            }

        }




        // Print All Centres Just Intro

        addCrown(canvas, 1, defaultColor());
        // Every centre is first painted in the default colour from table rows 1 to 9; this also
        // sets each bounding rectangle, and colorActiveCentres later paints active centres over
        // these.
        addHead(canvas, 2, defaultColor());
        addThroat(canvas, 3, defaultColor());
        addSelf(canvas, 4, defaultColor());
        addHeart(canvas, 5, defaultColor());
        addEmotion(canvas, 6, defaultColor());
        addSacral(canvas, 7, defaultColor());
        addSpleen(canvas, 8, defaultColor());
        addRoot(canvas, 9, defaultColor());


        // All Centres Index on the centre list
        crown = list1.get(1)[0];
        // These id strings from column 0 of centre rows 1 to 9 are what colorActiveCentres matches
        // channel centres against and what the type and authority checks pass to checkForCentres.
        head = list1.get(2)[0];
        throat = list1.get(3)[0];
        self = list1.get(4)[0];
        heart = list1.get(5)[0];
        emotion = list1.get(6)[0];
        sacral = list1.get(7)[0];
        spleen = list1.get(8)[0];
        root = list1.get(9)[0];

        // Pass through full csv List


        for (channelIndex = 1; channelIndex <= 36; channelIndex++) {
            // A fresh copy of the full channel table is taken on each pass; checkForCentres reads
            // whichever copy was made last, so it needs this loop to have run at least once.
            csvlist = new ArrayList<>();
            csvlist.addAll(AppConstant.csvList); // saving the complete csvList to a new list


            paint3.setColor(-256);


            // Gate numbers of channel row channelIndex, compared as strings against the parsed
            // gate numbers.
            String first_gate = list3.get(channelIndex)[0];
            String second_gate = list3.get(channelIndex)[1];


            String current_concious; // current concious Value
            String current_unconcious; // current un-concious Value

            // check if matched or not
            boolean match_con = false;
            // Each flag records whether that gate of the channel was found in either array at any
            // index scanned so far.
            boolean match_unCon = false;


            loopIndex = 0;
            // Once both flags are true they stay true for the rest of this loop, so the block
            // below repeats for each remaining index and appends the same gate pair again;
            // removeDuplicateChannels collapses those repeats later.
            while (loopIndex < concious.length) {
                current_concious = String.valueOf(concious[loopIndex]);
                current_unconcious = String.valueOf(unconcious[loopIndex]);

                // Example: channel gates "5" and "12" with conscious [5, 12] and unconscious [12,
                // 30]: at index 0 the first gate matches conscious 5 and the second matches
                // unconscious 12, so the channel becomes active right away.
                if (first_gate.equals(current_concious) || first_gate.equals(current_unconcious)) {
                    match_con = true;

                }

                if (second_gate.equals(current_concious) || second_gate.equals(current_unconcious)) {
                    match_unCon = true;

                }


                // The channel counts as active only when both of its gates are present, in either
                // array.
                if(match_con && match_unCon) {
                    // Set on the first active channel; at the end of onDraw a false value selects
                    // the "Reflector" type.
                    isReflector = true;

                    // Centre ids of this channel, taken from columns 2 and 3 of the channel row.
                    active_c1 = list3.get(channelIndex)[2];
                    active_c2 = list3.get(channelIndex)[3];

                    // list that can also be sent to next screen

                    firstChannelGates.add(list3.get(channelIndex)[0]);
                    secondChannelGates.add(list3.get(channelIndex)[1]);

                    firstCentres.add(active_c1);
                    secondCentres.add(active_c2);

                    AppConstant.removeDuplicates(firstCentres);
                    AppConstant.removeDuplicates(secondCentres);

                    Log.e("active centre one", firstCentres.toString());
                    Log.e("active centre two", secondCentres.toString());
                    // Rebuilt from both centre lists after each match, so it holds the first
                    // list's ids followed by the second's.
                    sendActiveCentres.clear();
                    sendActiveCentres.addAll(firstCentres);
                    sendActiveCentres.addAll(secondCentres);


                    // The centre ids must be integer strings; they go to colorActiveCentres, which
                    // also uses them as centre table row numbers.
                    activeCentre1 = Integer.parseInt(list3.get(channelIndex)[2]);
                    activeCentre2 = Integer.parseInt(list3.get(channelIndex)[3]);
                    // Repaints both centres of the channel in their active colours and sets their
                    // flags, which the type and authority checks read.
                    colorActiveCentres(canvas, activeCentre1);  // colors for both the active centres
                    colorActiveCentres(canvas, activeCentre2);
                }

                loopIndex++;
            }
        }


        // Print All Gates Numbering
        for (int i = 1; i <= 64; i++) {

            // A new Paint per label keeps the bold typeface set in boldTexts from carrying over to
            // the next label.
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            // AppConstant.changeSize switches from the attribute size to the _4ssp dimension
            // resource.
            if (AppConstant.changeSize) {
                paint.setTextSize(this.getContext().getResources().getDimension(R.dimen._4ssp));
            } else {
                paint.setTextSize(labelTextSize);
            }

            paint.setFakeBoldText(true);
            paint.setTextAlign(Paint.Align.CENTER);
            // The label is centred horizontally on its scaled x, and the scaled y is used as the
            // text baseline.
            canvas.drawText(String.valueOf(i), getMyNewX(Float.parseFloat(list2.get(i)[1])), getMyNewY(Float.parseFloat(list2.get(i)[2])), paint);

            // Runs once per label, so the gate numbers of active channels are drawn again in bold
            // on top of the plain labels each time.
            boldTexts(canvas, paint);

        }


         // The authority checks only read the centre flags set during the channel loop above, so
         // they must run after it.
         containsEmotion = isEmotional();
         containsSacral = isSacral();
         containsSplenic = isSplenic();
         containsSelf = isSelf();

        // The first match in this chain wins: emotion, then sacral, then spleen, then self, then
        // heart; "Outer" when none apply. isHeart runs only when the earlier checks all failed.
        String authority = containsEmotion ? "Emotional" :
                (containsSacral ? "Sacral" :
                        (containsSplenic ? "Splenic" :
                                (containsSelf ? "Self" :
                                        (isHeart() ? "Heart" : "Outer")))) ;

        // Stored under key "authority" with TinyDB, replacing the previous value on each draw.
        authorityData.putString("authority", authority);

         // These checks call checkForCentres, which needs the csvlist copy and the centre id
         // strings set earlier in this method.
         isManifestor = isTypeManifestor();
         isManifestingGenerator = isTypeManifestingGenerator();
         isGenerator =isGeneratortype();


         // With no active channel the type is "Reflector"; otherwise the manifestor checks come
         // first, then manifesting generator, then generator, and "Projector" when none matched.
         String type = !isReflector ? "Reflector" :
                (isManifestor ? "Manifestor" :
                        (isManifestingGenerator ? "Manifestor Generator" :
                                (isGenerator ? "Generator" : "Projector")))
                ;
        // Stored under key "type" with TinyDB alongside the authority.
        typeData.putString("type", type);

        // The result is dropped, but the call still runs removeDuplicateChannels on the shared
        // gate lists.
        getActiveChannels();

        }


     /**
      * Draws the gate numbers of every active channel in bold with the caller's paint, at the same
      * label positions the plain labels use.
      */
     public void boldTexts(Canvas canvas, Paint paint) {

        // getActiveChannels is rebuilt on each call here, which also deduplicates the gate lists
        // each time.
        for (int i = 0; i < getActiveChannels().size(); i++) {
            // Each entry has the form "first-second", for example "5-12", so parts[0] is the first
            // gate and parts[1] the second.
            String[] parts = getActiveChannels().get(i).split("-");
            String part1 = parts[0]; // "Conscious"
            String part2 = parts[1]; // "unConscious"


            // Scans gates 1 to 64 for the two parts; a gate outside that range is never drawn
            // bold.
            for (int x = 1; x <= 64; x++) {
                if (part1.equals(String.valueOf(x)) || part2.equals(String.valueOf(x))) {
                    paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                    canvas.drawText(String.valueOf(x), getMyNewX(Float.parseFloat(list2.get(x)[1])), getMyNewY(Float.parseFloat(list2.get(x)[2])), paint);
                }
            }
        }

    }

     /**
      * Applies only while the sacral flag is false; returns true as soon as one of the listed
      * centre chains from the throat matches, and the number in each log tag shows which one.
      */
     boolean isTypeManifestor()
    {

        if(!isSacralActive)
        {
            // Direct links: a channel joins throat with emotion, or throat with heart.
            if(checkForCentres(throat, emotion) || checkForCentres(throat,heart))
            {
                Log.e("Manifesor", "1");
                return true;
            }

            // Two-step chains through the spleen: throat to spleen and spleen on to root or to
            // heart.
            if(checkForCentres(throat,spleen) && checkForCentres(spleen,root))
            {
                Log.e("Manifesor", "2");
                return true;
            }

            if(checkForCentres(throat,spleen) && checkForCentres(spleen,heart))
            {
                Log.e("Manifesor", "3");
                return true;
            }

            // True when throat reaches heart or emotion and emotion also links to heart.
            if((checkForCentres(throat,heart) || checkForCentres(throat, emotion)) && checkForCentres(emotion,heart))
            {
                Log.e("Manifesor", "4");
                return true;
            }

            if(checkForCentres(throat,self) && checkForCentres(self, heart))
            {
                Log.e("Manifesor", "5");
                return true;
            }

            // Three-step chain: throat to self, self to spleen, and spleen on to root or heart.
            if(checkForCentres(throat,self)
                    && checkForCentres(self, spleen)
                    &&  (  checkForCentres(spleen, root) || checkForCentres(spleen, heart)  ))
            {
                Log.e("Manifesor", "6");
                return true;
            }
        }




        // Reached when the sacral flag is set or no chain matched.
        return false;
    }

    /**
     * Needs both the sacral and throat flags; inside, returns true at the first matching chain,
     * and the log tag number shows which.
     */
    boolean isTypeManifestingGenerator()
    {
        if(isSacralActive && isThroatActive) // both sacral and throat centres are defined
        {
            Log.e("Manifesting Generator", "1");

            // Chains from the throat through spleen or self that end at the sacral centre.
            if(checkForCentres(throat,spleen)
                    && checkForCentres(spleen,sacral))
            {
                Log.e("Manifesting Generator", "2");
                return true;
            }

            if(checkForCentres(throat,self)
                    && checkForCentres(self,sacral))
            {
                Log.e("Manifesting Generator", "3");
                return true;
            }

            // A direct sacral to throat channel; checkForCentres ignores argument order, so this
            // is the same test as throat to sacral.
            if(checkForCentres(sacral,throat))
            {
                Log.e("Manifesting Generator", "4");
                return true;
            }

            if(checkForCentres(sacral,throat)
                    && checkForCentres(sacral,emotion)
                    && checkForCentres(emotion,root)
                    )
            {
                Log.e("Manifesting Generator", "5");
                return true;
            }

            // The remaining checks repeat the manifestor chains, now with the sacral flag set.
            if(checkForCentres(throat, emotion) ||
                    checkForCentres(throat,heart))
            {
                Log.e("Manifesting Generator", "6");
                return true;
            }

            if(checkForCentres(throat,spleen)
                    && checkForCentres(spleen,root))
            {
                Log.e("Manifesting Generator", "7");
                return true;
            }

            if(checkForCentres(throat,spleen)
                    && checkForCentres(spleen,heart))
            {
                Log.e("Manifesting Generator", "8");
                return true;
            }

            if((checkForCentres(throat,heart) ||
                    checkForCentres(throat,emotion))
                            && checkForCentres(emotion,heart))
            {
                Log.e("Manifesting Generator", "9");
                return true;
            }

            if(checkForCentres(throat,self)
                    && checkForCentres(self,heart)
                    )
            {
                Log.e("Manifesting Generator", "10");
                return true;
            }

            if(checkForCentres(throat,self)
                    && checkForCentres(self, spleen)
                    &&  (  checkForCentres(spleen, root) || checkForCentres(spleen, heart)  ))
            {
                Log.e("Manifesting Generator", "11");
                return true;
            }


        }

        return false;
    }

    /**
     * True whenever the sacral flag is set; in the type chain it is only reached after both
     * manifestor checks failed.
     */
    boolean isGeneratortype() {

        if(isSacralActive)
        {
            return true;
        }

        return false;
    }

    /**
     * Emotional authority is chosen whenever the emotion flag is set, before any other centre.
     */
    boolean isEmotional() {

        if(isEmotionActive)
        {
            return true;
        }

        return false;
    }

    /**
     * Each following authority check requires every earlier centre in the chain to be inactive, so
     * at most one of them is true.
     */
    boolean isSacral() {
        if(!isEmotionActive && isSacralActive)
        {
            return true;
        }
        return false;
    }

    boolean isSplenic() {
        if(!isEmotionActive
                && !isSacralActive
                && isSpleenActive)
        {
            return true;
        }

        return false;
    }

    /**
     * Also requires the heart flag to be false, which the heart check below does not test.
     */
    boolean isSelf() {

        if(!isEmotionActive
                && !isSacralActive
                && !isSpleenActive
                && !isHeartActive
                && isSelfActive)
        {
            return true;
        }

        return false;
    }

    /**
     * True when no emotion, sacral or spleen flag is set and a channel joins throat and heart, or
     * throat to self plus self to heart; && binds tighter than ||, so the self pair is grouped
     * together.
     */
    boolean isHeart() {

        if(!isEmotionActive
                && !isSacralActive
                && !isSpleenActive
                && (checkForCentres(throat,heart) || checkForCentres(throat,self) && checkForCentres(self,heart)))
        {
            return true;
        }
        return false;

    }




    /**
     * Scales a reference x to the canvas. Example: a canvas 369 wide gives 369 / 738 = 0.5, so
     * reference x 200 draws at 100.
     */
    float getMyNewX(float oldValue) {
        return (width / originalWidth) * oldValue;
    }

    /**
     * Same scaling on y; a canvas 2846 high gives 2846 / 1423 = 2, so reference y 100 draws at
     * 200.
     */
    float getMyNewY(float oldValue) {
        return (height / originalHeight) * oldValue;
    }

    /**
     * Opens the centre details screen for a touched centre; the rectangles tested here are set
     * only by onDraw, so a touch before the first draw would hit null rectangles.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        super.onTouchEvent(event);

        // Touches are ignored while either gate list is being shown.
        if (!AppConstant.showingConcoiusList && !AppConstant.showingUnConciousList) {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                // Only ACTION_DOWN is handled; the outer ACTION_UP test never excludes it.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The rectangles are path bounding boxes and can overlap, so the order of the
                    // tests decides which centre wins: crown first, root last.
                    Point point = new Point();
                    point.x = (int) event.getX();
                    point.y = (int) event.getY();

                    // Check the touch against the bounds of every centre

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

                        // A touch outside every centre deduplicates the channel gate lists and
                        // logs them.
                        removeDuplicateChannels();
                        Log.e("active con", firstChannelGates.toString());
                        Log.e("active uncon", secondChannelGates.toString());
                    }

                }

            }
        }

        // Returning true claims the whole gesture, so this view keeps receiving its events.
        return true;
    }

    // Centres Draw
    public void addCrown(Canvas canvas, int index, int color) {
            // Builds the crown triangle from centre row index, fills it, outlines it with a
            // thicker stroke in the same colour, and keeps its bounds for hit tests. Called with
            // row 1 in the default pass and again from colorActiveCentres.
            crownPaint = new Paint();
            crownPaint.setColor(color);
            crownPaint.setAntiAlias(true);
            crownPaint.setStrokeWidth(10);
            Paint strokePaint = new Paint();
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStrokeWidth(16);
            strokePaint.setColor(color);


            crownPath = new Path();
            // The corner effect rounds the filled corners; the separate stroke paint gives the
            // outline round joins and caps.
            CornerPathEffect rUnder = new CornerPathEffect(radius);    // set the path effect when they join.


            crownPaint.setPathEffect(rUnder);

            //moveTo sets down cursor on overall chart
            crownPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));

            //line to draws from cursor to the point x,y
            crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));
            // Corners come from columns 3 to 6, so the crown row needs three x,y pairs.
            crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[3])), getMyNewY(Float.parseFloat(list1.get(index)[4])));
            crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[5])), getMyNewY(Float.parseFloat(list1.get(index)[6])));
            crownPath.close();


            // The fill goes first and the 16px stroke on top, so the visible edge extends about
            // 8px past the path.
            canvas.drawPath(crownPath, crownPaint);
            canvas.drawPath(crownPath, strokePaint);
            crownRect = new RectF();
            // Bounds are recomputed on each call, so the rectangle follows the current canvas
            // scale.
            crownPath.computeBounds(crownRect, true); // calculating our rectangle
    }

    /**
     * Same fill, stroke and bounds steps as addCrown, using a three-corner shape from the head
     * row.
     */
    public void addHead(Canvas canvas, int index, int color) {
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


            CornerPathEffect rUnder = new CornerPathEffect(radius);    // set the path effect when they join.

            headPaint.setPathEffect(rUnder);


            headPath = new Path();

            //moveTo sets down cursor on overall chart
            headPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));

            //line to draws from cursor to the point x,y
            headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));
            headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[3])), getMyNewY(Float.parseFloat(list1.get(index)[4])));
            headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[5])), getMyNewY(Float.parseFloat(list1.get(index)[6])));
            headPath.close();


            canvas.drawPath(headPath, headPaint);
            canvas.drawPath(headPath, strokePaint);
            headRect = new RectF();
            headPath.computeBounds(headRect, true); // calculating our rectangle

    }

    /**
     * Same steps as addCrown but with four corners, so the throat row needs columns 1 to 8.
     */
    public void addThroat(Canvas canvas, int index, int color) {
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


            CornerPathEffect rUnder = new CornerPathEffect(radius);    // set the path effect when they join.

            throatPaint.setPathEffect(rUnder);


            throatPath = new Path();

            //moveTo sets down cursor on overall chart
            throatPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));

            //line to draws from cursor to the point x,y
            throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));
            throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[3])), getMyNewY(Float.parseFloat(list1.get(index)[4])));
            throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[5])), getMyNewY(Float.parseFloat(list1.get(index)[6])));
            throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[7])), getMyNewY(Float.parseFloat(list1.get(index)[8])));
            throatPath.close();


            canvas.drawPath(throatPath, throatPaint);
            canvas.drawPath(throatPath, strokePaint);
            throatRect = new RectF();
            throatPath.computeBounds(throatRect, true); // calculating our rectangle

    }

    /**
     * Four-corner shape built and outlined the same way, from the self row.
     */
    public void addSelf(Canvas canvas, int index, int color) {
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


            CornerPathEffect rUnder = new CornerPathEffect(radius);    // set the path effect when they join.

            selfPaint.setPathEffect(rUnder);


            selfPath = new Path();

            //moveTo sets down cursor on overall chart
            selfPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));

            //line to draws from cursor to the point x,y
            selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));
            selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[3])), getMyNewY(Float.parseFloat(list1.get(index)[4])));
            selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[5])), getMyNewY(Float.parseFloat(list1.get(index)[6])));
            selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[7])), getMyNewY(Float.parseFloat(list1.get(index)[8])));
            selfPath.close();


            canvas.drawPath(selfPath, selfPaint);
            canvas.drawPath(selfPath, strokePaint);
            selfRect = new RectF();
            selfPath.computeBounds(selfRect, true); // calculating our rectangle

    }

    /**
     * Three-corner shape from the heart row, with the same fill, stroke and bounds steps.
     */
    public void addHeart(Canvas canvas, int index, int color) {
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


            CornerPathEffect rUnder = new CornerPathEffect(radius);    // set the path effect when they join.

            heartPaint.setPathEffect(rUnder);


            heartPath = new Path();

            //moveTo sets down cursor on overall chart
            heartPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));

            //line to draws from cursor to the point x,y
            heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));
            heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[3])), getMyNewY(Float.parseFloat(list1.get(index)[4])));
            heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[5])), getMyNewY(Float.parseFloat(list1.get(index)[6])));
            heartPath.close();


            canvas.drawPath(heartPath, heartPaint);
            canvas.drawPath(heartPath, strokePaint);
            heartRect = new RectF();
            heartPath.computeBounds(heartRect, true); // calculating our rectangle

    }

    /**
     * Three-corner shape from the emotion row, drawn and bounded like the others.
     */
    public void addEmotion(Canvas canvas, int index, int color) {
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


            CornerPathEffect rUnder = new CornerPathEffect(radius);    // set the path effect when they join.

            emotionPaint.setPathEffect(rUnder);


            emotionPath = new Path();

            //moveTo sets down cursor on overall chart
            emotionPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));

            //line to draws from cursor to the point x,y
            emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));
            emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[3])), getMyNewY(Float.parseFloat(list1.get(index)[4])));
            emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[5])), getMyNewY(Float.parseFloat(list1.get(index)[6])));
            emotionPath.close();


            canvas.drawPath(emotionPath, emotionPaint);
            canvas.drawPath(emotionPath, strokePaint);
            emotionRect = new RectF();
            emotionPath.computeBounds(emotionRect, true); // calculating our rectangle

    }

    /**
     * Four-corner shape from the sacral row, columns 1 to 8.
     */
    public void addSacral(Canvas canvas, int index, int color) {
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


            CornerPathEffect rUnder = new CornerPathEffect(radius);    // set the path effect when they join.

            sacralPaint.setPathEffect(rUnder);


            sacralPath = new Path();

            //moveTo sets down cursor on overall chart
            sacralPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));

            //line to draws from cursor to the point x,y
            sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));
            sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[3])), getMyNewY(Float.parseFloat(list1.get(index)[4])));
            sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[5])), getMyNewY(Float.parseFloat(list1.get(index)[6])));
            sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[7])), getMyNewY(Float.parseFloat(list1.get(index)[8])));
            sacralPath.close();


            canvas.drawPath(sacralPath, sacralPaint);
            canvas.drawPath(sacralPath, strokePaint);
            sacralRect = new RectF();
            sacralPath.computeBounds(sacralRect, true); // calculating our rectangle

    }

    /**
     * Three-corner shape from the spleen row, columns 1 to 6.
     */
    public void addSpleen(Canvas canvas, int index, int color) {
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


            CornerPathEffect rUnder = new CornerPathEffect(radius);    // set the path effect when they join.

            spleenPaint.setPathEffect(rUnder);


            spleenPath = new Path();

            //moveTo sets down cursor on overall chart
            spleenPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));

            //line to draws from cursor to the point x,y
            spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));
            spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[3])), getMyNewY(Float.parseFloat(list1.get(index)[4])));
            spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[5])), getMyNewY(Float.parseFloat(list1.get(index)[6])));
            spleenPath.close();


            canvas.drawPath(spleenPath, spleenPaint);
            canvas.drawPath(spleenPath, strokePaint);
            spleenRect = new RectF();
            spleenPath.computeBounds(spleenRect, true); // calculating our rectangle

    }

    /**
     * Four-corner shape from the root row, columns 1 to 8.
     */
    public void addRoot(Canvas canvas, int index, int color) {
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


            CornerPathEffect rUnder = new CornerPathEffect(radius);    // set the path effect when they join.

            rootPaint.setPathEffect(rUnder);


            rootPath = new Path();

            //moveTo sets down cursor on overall chart
            rootPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));

            //line to draws from cursor to the point x,y
            rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));
            rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[3])), getMyNewY(Float.parseFloat(list1.get(index)[4])));
            rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[5])), getMyNewY(Float.parseFloat(list1.get(index)[6])));
            rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[7])), getMyNewY(Float.parseFloat(list1.get(index)[8])));
            rootPath.close();


            canvas.drawPath(rootPath, rootPaint);
            canvas.drawPath(rootPath, strokePaint);
            rootRect = new RectF();
            rootPath.computeBounds(rootRect, true); // calculating our rectangle

    }

    /**
     * Starts HDCentreDetails with the touched centre's name and the current active centre ids as
     * extras.
     */
    public void showCentreDetails(String index) {

        Bundle bundle = new Bundle();
        Intent details = new Intent().setClass(getContext(), HDCentreDetails.class);
        bundle.putString("centre_name", index);
        bundle.putStringArrayList("active_centres", sendActiveCentres);

        // The view's context is cast to Activity to start the screen, so the view must be inflated
        // with an Activity context.
        details.putExtras(bundle);
        ((Activity) (getContext())).startActivity(details);

    }

    /**
     * Repaints one centre in its active colour and sets its flag. The id is used both to pick the
     * centre and as its table row, so each centre's id in column 0 must equal its row number.
     */
    public void colorActiveCentres(Canvas canvas,int index) {
        // init color code

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Read from default SharedPreferences on every call; false, or no saved value, selects the
        // second palette.
        boolean isColored = settings.getBoolean("isColored", false);

        // The id is compared as a string with the column 0 value of each centre row; an id
        // matching none of them draws nothing and sets no flag.
        if (crown.equals(String.valueOf(index))) {

            isCrownActive = true;

            addCrown(canvas, index, isColored ? yellowColor() : navyBlue());

        } else if (head.equals(String.valueOf(index))) {
            isHeadActive = true;


            addHead(canvas, index, isColored ? greenColor() : purple());

        } else if (throat.equals(String.valueOf(index))) {

            isThroatActive = true;


            addThroat(canvas, index, isColored ? orangeColor() : blue());

        } else if (self.equals(String.valueOf(index))) {

            isSelfActive = true;


            // Self, sacral and spleen use one colour whatever the palette setting.
            addSelf(canvas, index, yellowColor());

        } else if (heart.equals(String.valueOf(index))) {

            isHeartActive = true;


            addHeart(canvas, index, isColored ? redColor() : greenColor());

        } else if (emotion.equals(String.valueOf(index))) {

            isEmotionActive = true;


            addEmotion(canvas, index, isColored ? orangeColor() : lightBrown());

        } else if (sacral.equals(String.valueOf(index))) {

            isSacralActive = true;


            addSacral(canvas, index, redColor());

        } else if (spleen.equals(String.valueOf(index))) {

            isSpleenActive = true;


            addSpleen(canvas, index, orangeColor());

        } else if (root.equals(String.valueOf(index))) {

            isRootActive = true;

            addRoot(canvas, index, isColored ? orangeColor() : maroon());

        }
    }

     /**
      * Returns the active channels as "first-second" strings after deduplicating the shared gate
      * lists; each call builds a new list.
      */
     public ArrayList<String> getActiveChannels() {

        ArrayList<String> activeChannels = new ArrayList<>();

        // Must run first so the two lists share the same length and order before they are paired
        // by index.
        removeDuplicateChannels();   // remove duplicates of active centres

        for(int i=0;i<firstChannelGates.size();i++) // adding active channels con - unCon here
        {
            // Example: first gates [5, 20] and second gates [12, 34] give ["5-12", "20-34"].
            activeChannels.add(firstChannelGates.get(i) + "-" + secondChannelGates.get(i));
        }

        return activeChannels;
    }

    /**
     * Walks pairs from the last down to index 1 and removes pair i when an earlier pair j has the
     * same two gates. Example: [5, 20, 5] with [12, 34, 12]: pair 2 matches pair 0 and is removed,
     * leaving [5, 20] with [12, 34]. Walking backward keeps the lower indexes valid after each
     * removal.
     */
    private void removeDuplicateChannels() {
        for (int i = firstChannelGates.size() - 1; i > 0; i--) {
            for (int j = 0; j < i; j++) {
                if (firstChannelGates.get(i).equals(firstChannelGates.get(j))
                        && secondChannelGates.get(i).equals(secondChannelGates.get(j))) {
                    firstChannelGates.remove(i);
                    secondChannelGates.remove(i);
                    break;
                }
            }
        }
    }

     /**
      * True when some active channel, found by its gate pair in the channel table copy, joins both
      * given centre ids. Argument order does not matter, and passing the same id twice only needs
      * one end to match.
      */
     public boolean checkForCentres(String centre_new1, String centre_new2)
    {
        for (int i = 0; i < getActiveChannels().size(); i++)
        {
            String channel = getActiveChannels().get(i);

            // The channel table copy is set only in onDraw's channel loop, so this method needs
            // onDraw to have reached that loop first.
            for (int x = 0; x < csvlist.size(); x++)
            {
                String[] parts = channel.split("-");
                String part1 = parts[0]; // "Conscious"
                String part2 = parts[1]; // "unConscious"

                // The channel's gates must match the row's first two columns in the same order;
                // the reversed pair does not match.
                if (csvlist.get(x)[0].equals(part1) && csvlist.get(x)[1].equals(part2))
                {

                    String old_centre1 = csvlist.get(x)[2];
                    String old_centre2 = csvlist.get(x)[3];

                    // Example: row {"5", "12", "3", "7"} and channel "5-12": checking ids "7" and
                    // "3" passes both tests and returns true.
                    if (old_centre1.equals(centre_new1) || old_centre2.equals(centre_new1)) {

                        if (old_centre1.equals(centre_new2) || old_centre2.equals(centre_new2)) {

                            return true;

                        }
                    }

                }

            }
        }
        return false;
    }

    /**
     * Fixed palette colours, each opaque and built from RGB components; colorActiveCentres picks
     * from these by the isColored setting.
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
    public int navyBlue() {return Color.rgb(2, 29, 79);}
    public int purple() {return Color.rgb(70, 43, 137);}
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
    public int lightBrown() {return Color.rgb(197, 138, 111);}
    public int maroon() {return Color.rgb(147, 62, 144);}
    public int lightGreen() {
        return Color.rgb(107, 214, 35);
    }
    /**
     * Colour for inactive gates and for the default pass over all centres.
     */
    public int defaultColor() {
        return Color.rgb(188, 171, 194);
    }
}
