/*
 * Draws a chart of nine centre shapes and gate patches 1 to 65 on a canvas scaled from a 738 by
 * 1423 reference layout, and works out which channels and centres are active. Each onDraw reads
 * the two gate-number lists from TinyDB and shades each patch by which list holds its gate. It
 * then paints all centres in the default colour and walks the channel rows of list3, repainting
 * both centres of every channel whose two gates are present. The active-centre flags set there
 * drive the authority and type strings written back to TinyDB. Touches hit-test the centre bounds
 * recorded during the last draw and open a detail screen with the active centres.
 */
package com.sytenia.design.forusall.CustomViews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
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
import com.sytenia.design.forusall.Models.ActiveChannelModel;
import com.sytenia.design.forusall.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Most state lives in fields that onDraw rebuilds on each pass. The centre bounding boxes and the
 * merged active-centre list survive between draws, and they are what onTouchEvent and
 * showCentreDetails read.
 */
public class DrawNewChartCanvas extends View {


    /**
     * Bounding boxes of the centre paths, replaced by each add method whenever it draws. They stay
     * null until the first draw has run, and onTouchEvent hit-tests against them.
     */
    RectF headRect, crownRect, throatRect, selfRect, heartRect, spleenRect ,rootRect, sacralRect,emotionRect;
    Path headPath, crownPath, throatPath, selfPath, heartPath, spleenPath ,rootPath, sacralPath,emotionPath;


    Paint  crownPaint, headPaint, emotionPaint, throatPaint, selfPaint, heartPaint, spleenPaint, rootPaint, sacralPaint;

    /**
     * Canvas size captured at the start of each draw. getMyNewX and getMyNewY scale against it, so
     * both return zero before the first draw.
     */
    float width, height;
    /**
     * index is a field, so the gate loops in onDraw share one counter; each loop sets it back to
     * zero at its start.
     */
    int index;
    /**
     * Gate numbers parsed from the two stored lists on each draw. Several loops index both arrays
     * with the same position, so unconcious must be at least as long as concious.
     */
    int[] concious, unconcious;
    /**
     * Parallel lists: position i of each holds one of the two gates of the same recorded channel,
     * and getActiveChannels joins them pairwise.
     */
    ArrayList<String> firstChannelGates = new ArrayList<>();
    ArrayList<String> secondChannelGates = new ArrayList<>();


    /**
     * paint1 is reused for every gate patch, and its shader is replaced for each patch before
     * filling.
     */
    Paint paint1 = new Paint();
    Paint paint3 = new Paint();
    /**
     * Shaders for gates found in both lists. shader repeats its bitmap across and stretches the
     * edge row downward, while shader_vertical repeats its bitmap in both directions.
     */
    BitmapShader shader,shader_vertical;

    /**
     * These are set to true by colorActiveCentres and cleared at the start of each draw.
     */
    public boolean isCrownActive, isHeadActive, isThroatActive, isSelfActive,
            isHeartActive, isSacralActive, isSpleenActive, isRootActive,isEmotionActive;

    /**
     * Results of the authority helpers for the current draw, taken after the channel loop has set
     * the centre flags.
     */
    boolean containsEmotion, containsHeart, containsSplenic, containsSacral, containsSelf, containsOuter;
    boolean isManifestor, isGenerator, isManifestingGenerator, isProjector, isReflector = false;

    /**
     * Centre id strings read from column 0 of list1 rows 1 to 9 on each draw; colorActiveCentres
     * compares channel centre ids against them.
     */
    String crown, head, throat, self, heart, spleen, sacral, root,emotion;
    String active_c1, active_c2;

    String[] name_array, img_array, line1_array, line2_array, desc_array, center1_array, center2_array;

    ArrayList<String[]> csvlist;
    /**
     * Centre ids of the channel being recorded, as ints; colorActiveCentres also uses them as row
     * indexes into list1.
     */
    int activeCentre1, activeCentre2,channelIndex;


    /**
     * Centre ids taken from columns 2 and 3 of each recorded channel row.
     */
    ArrayList<String> firstCentres= new ArrayList<>();
    ArrayList<String> secondCentres= new ArrayList<>();
    ArrayList<String> sendActiveCentres= new ArrayList<>();
    /**
     * Field initialisers run after the superclass constructor, so getContext() already returns the
     * constructor's context here. The four instances are used for different keys: cons, uncons,
     * type and authority.
     */
    TinyDB tinydb = new TinyDB(getContext());
    TinyDB tinydb_two = new TinyDB(getContext());
    TinyDB typeData = new TinyDB(getContext());
    TinyDB authorityData = new TinyDB(getContext());





    /**
     * Corner rounding radius in pixels for the centre fill paths; it is not scaled with the
     * canvas.
     */
    float radius = 7;
    Region region;




    int imageWidth = 640, imageHeight = 866;
    /**
     * Reference size that the coordinates in list, list1 and list2 are laid out against; getMyNewX
     * and getMyNewY map from it to the canvas.
     */
    float originalWidth = 738, originalHeight = 1423;
    /**
     * Label size from the view's first styled attribute, used unless AppConstant.changeSize is
     * set.
     */
    int labelTextSize;


    DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
    ArrayList<ActiveChannelModel> final_active_channel = new ArrayList();

    /**
     * Per-view copies of the AppConstant tables. list holds gate patch corners, list1 centre ids
     * and corners, list2 label positions and list3 channel rows. The drawing loops start at row 1.
     */
    List<String[]> list;
    List<String[]> list1;
    List<String[]> list2 ;
    List<String[]> list3 ;


    /**
     * This list is static, so every instance shares it; it is cleared and refilled on every draw.
     * getArraylist returns a deduplicated copy rather than shrinking it.
     */
    public static ArrayList<ActiveChannelModel> ActiveChannelArraylist=  new ArrayList();


    /**
     * Reads the label size, decodes the two strip bitmaps into shaders and copies the data tables
     * once, so lists added to or cleared in AppConstant later do not reach this view.
     */
    public DrawNewChartCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);



        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.MyCustomElement,
                0,
                0);

        try {

            // Index 0 is the first attribute of the MyCustomElement styleable; when it is absent
            // the size falls back to 100 pixels.
            labelTextSize = (int) a.getDimension(0, 100f);

        } finally {
            // Recycling sits in finally so the TypedArray is released even when reading the
            // dimension throws.
            a.recycle();
        }



        shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.str),
                Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);

        shader_vertical = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.strip),
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);



         list = new ArrayList<>();
         list1 = new ArrayList<>();
         list2 = new ArrayList<>();
         list3 = new ArrayList<>();

         // New lists are filled here, but the String array rows themselves are shared with
         // AppConstant.
         list.addAll(AppConstant.list);
         list1.addAll(AppConstant.list1);
         list2.addAll(AppConstant.list2);
         list3.addAll(AppConstant.list3);

        Log.e("lisasrs",list.toString());



    }

    //  on below line we are creating a on draw method.
@Override
    public void onDraw(Canvas canvas) {

        // Canvas size is read before anything is drawn, because every coordinate below goes
        // through getMyNewX and getMyNewY.
        width = (float) canvas.getWidth();
        height = (float) canvas.getHeight();

        // Flags and lists are reset first. colorActiveCentres and the channel loop only set or
        // add, so without this reset a centre or channel from an earlier draw would stay active.
        isCrownActive = isHeadActive = isThroatActive = isSelfActive = false;
        isHeartActive = isSacralActive = isSpleenActive = isRootActive = isEmotionActive = false;
        isReflector = false;
        firstChannelGates.clear();
        secondChannelGates.clear();
        firstCentres.clear();
        secondCentres.clear();
        sendActiveCentres.clear();
        ActiveChannelArraylist.clear();

/////////////////////////////////////////////////////Conious Start/////////////////////////////////////////
        ArrayList<String> array = tinydb.getListString("cons");
        // The stored list must hold at least one entry: its last element is dropped and the rest
        // are parsed. Values go through Double first, so 12.0 becomes gate 12; a non-numeric entry
        // throws.
        array.remove(array.size() - 1);

        int[] ints = new int[array.size()];

        for (int i = 0; i < ints.length; i++) {
            ints[i] = (int) Double.parseDouble(array.get(i));
        }
        concious = ints;


 /////////////////////////////////////////////////////Conious End/////////////////////////////////////////


/////////////////////////////////////////////////////UnConious Start/////////////////////////////////////////

        ArrayList<String> array_two = tinydb_two.getListString("uncons");
        // Same handling as the cons list: the last entry is dropped and the others are truncated
        // to ints.
        array_two.remove(array_two.size() - 1);

        int[] ints_two = new int[array_two.size()];

        for (int i = 0; i < ints_two.length; i++) {
            ints_two[i] = (int) Double.parseDouble(array_two.get(i));
        }
        unconcious = ints_two;

////////////////////////////////////////////////////UnCOnious End /////////////////////////////////////////




        for (int j = 1; j <= 65; j++) {

            // Each pass j shades and fills the patch for gate j. The shader starts as the flat
            // default colour and is overwritten below, so the last matching rule wins.
            paint1.setAntiAlias(true);
            paint1.setStrokeWidth(1);
            Path path = new Path();
            paint1.setShader(new LinearGradient(
                    0, 0,
                    0, this.getHeight(),
                    defaultColor(),
                    defaultColor(),
                    Shader.TileMode.MIRROR));

            // Traced precedence: a gate j found only in concious ends black, and one found only in
            // unconcious ends red. If j is in both, the pair loops run after the colour checks on
            // every pass and leave shader, or shader_vertical when j is also in arr. Example: j =
            // 7 at concious[0] and unconcious[3] gets shader, then shader_vertical, since 7 is in
            // arr.
            for (index = 0; index < concious.length; index++) {
                if (j == concious[index]) {
                    paint1.setShader(new LinearGradient(0, 0, 0, this.getHeight(), Color.BLACK, Color.BLACK, Shader.TileMode.MIRROR));
                    Log.e(String.valueOf(concious[index]), "Color Loop of con");
                }

                if (j == unconcious[index]) {
                    paint1.setShader(new LinearGradient(0, 0, 0, this.getHeight(), Color.RED, Color.RED, Shader.TileMode.MIRROR));
                    Log.e(String.valueOf(unconcious[index]), "Color Loop of uncon");
                }


                for (int w = 0; w < concious.length; w++) {
                    for (int d = 0; d < unconcious.length; d++) {
                        if (concious[w] == unconcious[d]) {
                            if (j == concious[w] && j == unconcious[d]) {
                                paint1.setShader(shader);
                            }
                        }
                    }
                }



                // The 30 gates listed here get the vertical strip instead of the horizontal one
                // when they are present in both lists; the u loop below covers all 30 entries.
                int arr[]={
                64, 61 , 63, 47,

                        24,4, 17, 43,
                        11,62, 23, 56,
                        31, 8, 33,


                        7, 1,
                        13,15,
                        2,46,
                        5,14,
                        29, 42,
                        3, 9,
                        52,53,
                        60
                };



                for (int L = 0; L < concious.length; L++) {
                    for (int H = 0; H < unconcious.length; H++) {

                        if (concious[L] == unconcious[H]) {
                            for (int u = 0; u < 30; u++) {
                                if (j == concious[L] && j == unconcious[H] && j == arr[u]) {
                                    paint1.setShader(shader_vertical);
                                }
                            }
                        }
                        }
                }


            }




            /////////////////////////////////////// Drawing patches polygon ////////////////////////////////////////
            String blank_1 = list.get(j)[9];
            String blank_2 = list.get(j)[10];
            // Columns 9 and 10 hold an optional fifth corner. When both are empty the patch is the
            // quadrilateral from columns 1 to 8. Otherwise five corners are used, so both columns
            // must then be filled or parseFloat throws on the empty one.
            if (blank_1.isEmpty() && blank_2.isEmpty()) {



                // The first corner is both moved to and lined to, and close() joins the last
                // corner back to it before the fill with paint1's current shader.
                path.moveTo(getMyNewX(Float.parseFloat(list.get(j)[1])), getMyNewY(Float.parseFloat(list.get(j)[2])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(j)[1])), getMyNewY(Float.parseFloat(list.get(j)[2])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(j)[3])), getMyNewY(Float.parseFloat(list.get(j)[4])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(j)[5])), getMyNewY(Float.parseFloat(list.get(j)[6])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(j)[7])), getMyNewY(Float.parseFloat(list.get(j)[8])));
                path.close();

                canvas.drawPath(path, paint1);

            } else {


                path.moveTo(getMyNewX(Float.parseFloat(list.get(j)[1])), getMyNewY(Float.parseFloat(list.get(j)[2])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(j)[1])), getMyNewY(Float.parseFloat(list.get(j)[2])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(j)[3])), getMyNewY(Float.parseFloat(list.get(j)[4])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(j)[5])), getMyNewY(Float.parseFloat(list.get(j)[6])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(j)[7])), getMyNewY(Float.parseFloat(list.get(j)[8])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(j)[9])), getMyNewY(Float.parseFloat(list.get(j)[10])));
                path.close();

                canvas.drawPath(path, paint1);
            }

        }


        // All nine centres are drawn first in the default colour from list1 rows 1 to 9, and
        // active ones are drawn again over them in the channel loop. Drawing them after the
        // patches puts the centres on top.
        addCrown(canvas, 1, defaultColor());

        addHead(canvas, 2, defaultColor());

        addThroat(canvas, 3, defaultColor());

        addSelf(canvas, 4, defaultColor());

        addHeart(canvas, 5, defaultColor());

        addEmotion(canvas, 6, defaultColor());

        addSacral(canvas, 7, defaultColor());

        addSpleen(canvas, 8, defaultColor());

        addRoot(canvas, 9, defaultColor());



            // The ids must be read before the channel loop, because colorActiveCentres compares
            // against them and would throw on null during the first draw.
            crown = list1.get(1)[0];
            head = list1.get(2)[0];
            throat = list1.get(3)[0];
            self = list1.get(4)[0];
            heart = list1.get(5)[0];
            emotion = list1.get(6)[0];
            sacral = list1.get(7)[0];
            spleen = list1.get(8)[0];
            root = list1.get(9)[0];



        Log.e("crating","channelarray");
        Log.e("value ",String.valueOf(channelIndex));

//        1 to 36


        for (channelIndex = 1; channelIndex <= 36; channelIndex++) {

            paint3.setColor(Color.YELLOW);

            // Each list3 row from 1 to 36 gives two gate strings, two centre ids, an image and two
            // text lines in columns 0 to 6, so list3 needs at least 37 rows.
            String first_gate = list3.get(channelIndex)[0];
            String second_gate = list3.get(channelIndex)[1];

            // A channel is active once both of its gates have been found among the activations
            boolean isC1_concious = false;
            boolean isC2_concious = false;

            // Gates are compared as strings, so list3 must hold plain integers such as 8 rather
            // than 8.0. The flags build up across positions. With gates 1 and 8, concious[2] = 1
            // and unconcious[5] = 8 set both by index 5, and the channel is recorded then.
            for (index = 0; index < concious.length; index++) {
                String string_c = String.valueOf(concious[index]);
                String string_u = String.valueOf(unconcious[index]);

                if (first_gate.equals(string_c) || first_gate.equals(string_u)) {
                    isC1_concious = true;
                }
                if (second_gate.equals(string_c) || second_gate.equals(string_u)) {
                    isC2_concious = true;
                }


                if(isC1_concious && isC2_concious) {
                    // isReflector becomes true as soon as any channel has both gates present. The
                    // type choice further down names the chart "Reflector" only while it is still
                    // false. It is set back to false at the start of each draw.
                    isReflector = true;
                    active_c1 = list3.get(channelIndex)[2];
                    active_c2 = list3.get(channelIndex)[3];
                    firstChannelGates.add(list3.get(channelIndex)[0]);
                    secondChannelGates.add(list3.get(channelIndex)[1]);

                    Log.e("active con channles",firstChannelGates.toString());
                    Log.e("active uncon channles",secondChannelGates.toString());



                    String c1= list3.get(channelIndex)[0];
                    String c2=list3.get(channelIndex)[1];
                    String c_a1=list3.get(channelIndex)[2];
                    String c_a2=list3.get(channelIndex)[3];
                    String mainimg=list3.get(channelIndex)[4];
                    String line1=list3.get(channelIndex)[5];
                    String line2=list3.get(channelIndex)[6];


                    // One model per recorded channel goes into the static list, which is cleared
                    // at the top of the next draw.
                    ActiveChannelModel activeChannelCSV= new ActiveChannelModel(c1,c2,c_a1,c_a2,mainimg,line1,line2);
                    ActiveChannelArraylist.add(activeChannelCSV);

                    firstCentres.add(active_c1);
                    secondCentres.add(active_c2);
                    // firstCentres and secondCentres are deduplicated after each add. sendActiveCentres is then
                    // rebuilt from both lists without repeats, and it is what showCentreDetails
                    // passes on.
                    AppConstant.removeDuplicates(firstCentres);
                    AppConstant.removeDuplicates(secondCentres);

                    sendActiveCentres.clear();
                    sendActiveCentres.addAll(firstCentres);
                    sendActiveCentres.addAll(secondCentres);
                    AppConstant.removeDuplicates(sendActiveCentres);


                    // Centre ids are parsed as ints, so list3 columns 2 and 3 must be numeric.
                    // colorActiveCentres then matches each id against the nine centres and redraws
                    // the matching centre in its active colour.
                    activeCentre1 = Integer.parseInt(list3.get(channelIndex)[2]);
                    activeCentre2 = Integer.parseInt(list3.get(channelIndex)[3]);
                    colorActiveCentres(canvas, activeCentre1);
                    colorActiveCentres(canvas, activeCentre2);

                    // Scanning stops once this channel is found, so it is recorded once per draw.
                    // The lists filled above are fields and are cleared at the start of each draw.
                    break;
                }

            }


        }




        ArrayList<String> elements = new ArrayList<String>();
        for(int k=0;k<concious.length;k++){
            elements.add(String.valueOf(concious[k]));
        }
        for(int q=0;q<unconcious.length;q++){
            elements.add(String.valueOf(unconcious[q]));
        }

                // Labels 1 to 64 are drawn at list2 positions in plain black, and boldTexts then
                // overdraws those belonging to recorded channels in bold at the same spot. A fresh
                // Paint for each label keeps the bold typeface set inside boldTexts from reaching
                // the next plain label.
                for (int n = 1; n <= 64; n++) {
                    Paint numbersPaint = new Paint();
                    numbersPaint.setColor(Color.BLACK);
                    // When AppConstant.changeSize is set, the label size comes from the _4ssp
                    // dimension resource instead of the styled attribute.
                    if (AppConstant.changeSize){
                        numbersPaint.setTextSize(getContext().getResources().getDimension(R.dimen._4ssp));

                    }else
                        numbersPaint.setTextSize(labelTextSize);

                    numbersPaint.setFakeBoldText(false);

                    numbersPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(String.valueOf(n), getMyNewX(Float.parseFloat(list2.get(n)[1])), getMyNewY(Float.parseFloat(list2.get(n)[2])), numbersPaint);
                    boldTexts(canvas, numbersPaint);
                }




        // These helpers read the active-centre flags, so they must run after the channel loop.
        containsEmotion = isEmotional();
        containsSacral = isSacral();
        containsSplenic = isSplenic();
        containsSelf = isSelf();
        String authority="";


        // The first match wins, in the order emotion, sacral, spleen, self, heart, and Outer when
        // none match. Example: active spleen and self centres with no emotion or sacral gives
        // Splenic.
        if (containsEmotion) {
            authority="Emotional";
        }  else   if (containsSacral) {
            authority="Sacral";
        }  else    if (containsSplenic) {
            authority="Splenic";
        }  else    if (containsSelf) {
            authority="Self";
        }  else    if (isHeart()) {
            authority="Heart";
        } else{
            authority="Outer";

        }
        // Written to TinyDB on every draw, replacing the previous value.
        authorityData.putString("authority",authority);

//////////////////////////////////////// Type ////////////////////////////////////////
        /////////////////////////////////////// Manifestor ///////////////////////////////////////////
        isManifestor = isTypeManifestor();
        // The type checks call checkForCentres, which reads the channel gate lists built above, so
        // they must also follow the channel loop.
        isManifestingGenerator = isTypeManifestingGenerator();
        isGenerator = isGeneratortype();


        /////////////////////////////////////// Manifestor ///////////////////////////////////////////
        /////////////////////////////////////// ManifestingGenerator ///////////////////////////////////////////

        String type ="";

        // isTypeManifestor needs an inactive sacral and isTypeManifestingGenerator an active one,
        // so at most one of them is true. Generator is left for charts with an active sacral that
        // matched no throat chain, and Projector for the rest.
        if(!isReflector){
            type="Reflector";
        }else    if (isManifestor){
            type="Manifestor";
        }else    if (isManifestingGenerator){
            type="Manifestor Generator";
        }else    if (isGenerator){
            type="Generator";
        }else    {
            type="Projector";
        }
        typeData.putString("type",type);





    /////////////////////////////////////// Printing Array list for verification ///////////////////////////////////
        getActiveChannels();


        // This local list shadows the field of the same name. HashSet iteration order is
        // unspecified, so the logged order can differ from the order in which channels were found.
        ArrayList<ActiveChannelModel> final_active_channel= getArraylist(ActiveChannelArraylist);

        for(int r=0;r<final_active_channel.size();r++){
            Log.e("final active channels  : ",final_active_channel.get(r).getLine1()+"  "+final_active_channel.get(r).getLine2()+
                    "   "+final_active_channel.get(r).getCenter1()+"   "+
                    final_active_channel.get(r).getCenter2()+   "   "+
                    final_active_channel.get(r).getName()+"   "+final_active_channel.get(r).getImg()+"   "+"Total sixe : "+ final_active_channel.size());
        }

    }


    /////////////////////////////////////// Active Channels  ///////////////////////////////////////////
    public void boldTexts(Canvas canvas, Paint numbersPaint) {
        // getActiveChannels builds a new list on each call. Each entry is split on the dash into
        // its two gates, and every label from 1 to 64 equal to either gate is redrawn bold.
        // Example: 1-8 bolds labels 1 and 8.
        for (int p = 0; p < getActiveChannels().size(); p++) {
            String number = getActiveChannels().get(p);
            String[] number_2 = number.split("-");
            String firstActive_string = number_2[0];
            String secondActive_string = number_2[1];


            for (int n = 1; n <= 64; n++) {


                if (firstActive_string.equals(String.valueOf(n)) || secondActive_string.equals(String.valueOf(n))) {

                    numbersPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

                    canvas.drawText(String.valueOf(n), getMyNewX(Float.parseFloat(list2.get(n)[1])), getMyNewY(Float.parseFloat(list2.get(n)[2])), numbersPaint);

                }


            }
        }
    }

    /////////////////////////////////////// Type Manifestor ///////////////////////////////////////////
    boolean isTypeManifestor() {
        // Only charts with an inactive sacral qualify. The method returns true at the first chain
        // that links the throat to emotion or heart directly, to root or heart through the spleen,
        // to heart through self, or to root or heart through self and spleen. Each link is a
        // checkForCentres call on two centre ids.
        if (!isSacralActive) {
            if (checkForCentres(throat, emotion) || checkForCentres(throat, heart)) {
                Log.e("Manifesor", "1");
                return true;
            }
            if (checkForCentres(throat, spleen)) {
                if (checkForCentres(spleen, root)) {
                    Log.e("Manifesor", "2");
                    return true;
                }
            }
            if (checkForCentres(throat, spleen)) {
                if (checkForCentres(spleen, heart)) {
                    Log.e("Manifesor", "3");
                    return true;
                }
            }
            if (checkForCentres(throat, heart) || checkForCentres(throat, emotion)) {
                if (checkForCentres(emotion, heart)) {
                    Log.e("Manifesor", "4");
                    return true;
                }
            }
            if (checkForCentres(throat, self)) {
                if (checkForCentres(self, heart)) {
                    Log.e("Manifesor", "5");
                    return true;
                }
            }
            if (checkForCentres(throat, self)) {
                if (checkForCentres(self, spleen)) {
                    if (checkForCentres(spleen, root)) {
                        Log.e("Manifesor", "6");
                        return true;
                    }
                     else if (checkForCentres(spleen, heart)) {
                        Log.e("Manifesor", "6");
                        return true;
                    }
                }
            }
        }
        return false;
    }



    /////////////////////////////////////// TypeManifestingGenerator ///////////////////////////////////////////

    boolean isTypeManifestingGenerator() {
        // Both sacral and throat must be active. The chains are those of isTypeManifestor plus
        // ones reaching the sacral: throat through spleen or self to sacral, or a direct
        // sacral-throat channel. The first chain found returns true.
        if (isSacralActive && isThroatActive) {
            Log.e("Manifesting Generator", "1");
            if (checkForCentres(throat, spleen)) {
                if (checkForCentres(spleen, sacral)) {
                    Log.e("Manifesting Generator", "2");
                    return true;
                }
            }
            if (checkForCentres(throat, self)) {
                if (checkForCentres(self, sacral)) {
                    Log.e("Manifesting Generator", "3");
                    return true;
                }
            }
            if (checkForCentres(sacral, throat)) {
                Log.e("Manifesting Generator", "4");
                return true;
            }
            if (checkForCentres(sacral, throat)) {
                if (checkForCentres(sacral, emotion)) {
                    if (checkForCentres(emotion, root)) {
                        Log.e("Manifesting Generator", "5");
                        return true;
                    }
                }
            }
            if (checkForCentres(throat, emotion) || checkForCentres(throat, heart)) {
                Log.e("Manifesting Generator", "6");
                return true;
            }
            if (checkForCentres(throat, spleen)) {
                if (checkForCentres(spleen, root)) {
                    Log.e("Manifesting Generator", "7");
                    return true;
                }
            }
            if (checkForCentres(throat, spleen)) {
                if (checkForCentres(spleen, heart)) {
                    Log.e("Manifesting Generator", "8");
                    return true;
                }
            }
            if (checkForCentres(throat, heart) || checkForCentres(throat, emotion)) {
                if (checkForCentres(emotion, heart)) {
                    Log.e("Manifesting Generator", "9");
                    return true;
                }
            }
            if (checkForCentres(throat, self)) {
                if (checkForCentres(self, heart)) {
                    Log.e("Manifesting Generator", "10");
                    return true;
                }
            }
            if (checkForCentres(throat, self)) {
                if (checkForCentres(self, spleen)) {
                    if (checkForCentres(spleen, root)) {
                        Log.e("Manifesting Generator", "11");
                        return true;
                    }
                    else if (checkForCentres(spleen, heart)) {
                        Log.e("Manifesting Generator", "11");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /////////////////////////////////////// TypeGenerator ///////////////////////////////////////////

    boolean isGeneratortype() {
        // Only the sacral flag is checked. onDraw asks this after both manifesting checks, so a
        // true result names the chart Generator only when those failed.
        return isSacralActive;
    }

    /**
     * Builds a new list on every call, so callers get a copy they can change without touching the
     * two gate lists.
     */
    public ArrayList<String> getActiveChannels(){
        ArrayList<String> final_channels= new ArrayList();


        for(int i= 0;i<firstChannelGates.size();i++){
            // Entries are paired by position, and repeated pairs are then dropped; "1" and "8" at
            // index 0 give "1-8". checkForCentres and boldTexts split on "-" and expect
            // exactly this form.
            String combined_channel=firstChannelGates.get(i)+"-"+secondChannelGates.get(i);
            final_channels.add(combined_channel);

        }
        AppConstant.removeDuplicates(final_channels);
        return final_channels;
    }


    /**
     * Copies data into a new list and passes it through a HashSet. Which models count as
     * duplicates depends on ActiveChannelModel's equals and hashCode, and the result order is not
     * the input order. The argument list is left unchanged.
     */
    public  ArrayList<ActiveChannelModel>  getArraylist(ArrayList<ActiveChannelModel> data){


        ArrayList<ActiveChannelModel> finallist= new ArrayList<>();
        finallist.addAll(data);

        Set<ActiveChannelModel> set = new HashSet<>();
        set.addAll(finallist);
        finallist.clear();
        finallist.addAll(set);
         return finallist;

    }


    /**
     * The authority helpers each rule out the centres ranked above them, matching the order of the
     * authority chain in onDraw.
     */
    boolean isEmotional() {

        return isEmotionActive;
    }


    boolean isSacral() {
        return !isEmotionActive && isSacralActive;
    }

    boolean isSplenic() {
        return !isEmotionActive && !isSacralActive && isSpleenActive;
    }

    /**
     * Self also needs an inactive heart centre, which the chain in onDraw does not check before
     * it.
     */
    boolean isSelf() {
        return !isEmotionActive && !isSacralActive && !isSpleenActive && !isHeartActive && isSelfActive;
    }

    /**
     * Heart authority does not read the heart flag. It needs a throat-heart channel, or both
     * throat-self and self-heart channels, as found by checkForCentres.
     */
    boolean isHeart() {

        return !isEmotionActive && !isSacralActive && !isSpleenActive &&(checkForCentres(throat, heart)|| (checkForCentres(throat, self) && checkForCentres(self, heart)));


    }


    // To calculate new x coordinates according to different devices.
    float getMyNewX(float oldValue) {
        // Scales a reference x from the 738-wide layout to the canvas: 369 on a 1080-wide canvas
        // gives 540.
        float newValue;
        newValue = (oldValue / originalWidth) * width;
        return newValue;
    }

    // To calculate new y coordinates according to different devices.
    float getMyNewY(float oldValue) {
        // Scales a reference y from the 1423-high layout: 711.5 on a 2000-high canvas gives 1000.
        float newValue;
        newValue = (oldValue / originalHeight) * height;
        return newValue;
    }

    /**
     * Returns true for every event so the view keeps getting the rest of each gesture. Taps are
     * ignored while either gate list is being shown.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);
        final int action = ev.getAction();

        if (!AppConstant.showingConcoiusList && !AppConstant.showingUnConciousList) {

            switch (action) {
                // When action is pressed
                case MotionEvent.ACTION_DOWN: {
                    Point touchedPoint = new Point();
                    touchedPoint.x = (int) ev.getX();
                    touchedPoint.y = (int) ev.getY();

                    // Hit tests use the bounding boxes of the centre paths, not their outlines,
                    // and run in a fixed order, so where boxes overlap the earlier centre wins.
                    // The boxes exist only after a first draw.
                    if ((crownRect.contains((int) ev.getX(), (int) ev.getY()))) {
                        showCentreDetails("Crown");

                    } else if ((headRect.contains((int) ev.getX(), (int) ev.getY()))) {
                        showCentreDetails("Head");

                    } else if ((throatRect.contains((int) ev.getX(), (int) ev.getY()))) {
                        showCentreDetails("Throat");

                    } else if ((selfRect.contains((int) ev.getX(), (int) ev.getY()))) {
                        showCentreDetails("Self");

                    } else if ((heartRect.contains((int) ev.getX(), (int) ev.getY()))) {
                        showCentreDetails("Heart");

                    } else if ((emotionRect.contains((int) ev.getX(), (int) ev.getY()))) {
                        showCentreDetails("Emotion");

                    }else if ((sacralRect.contains((int) ev.getX(), (int) ev.getY()))) {
                        showCentreDetails("Sacral");

                    } else if ((spleenRect.contains((int) ev.getX(), (int) ev.getY()))) {
                        showCentreDetails("Spleen");

                    } else if ((rootRect.contains((int) ev.getX(), (int) ev.getY()))) {
                        showCentreDetails("Root");

                    } else {
                        Log.d("check clicked", "Touched OUT ");
                        AppConstant.removeDuplicates(firstChannelGates);
                        AppConstant.removeDuplicates(secondChannelGates);
                        Log.e("active con",firstChannelGates.toString());
                        Log.e("active uncon",secondChannelGates.toString());


                     }

                    break;
                }
                // When action is pressed and moved
                case MotionEvent.ACTION_MOVE:
                    break;
                // When action is released
                case MotionEvent.ACTION_UP: {

                }

            }
        }

        return true;
    }

    ////////////////////////////////////////////////// ADD Crown ///////////////////////////////////////////////////


    public void addCrown(Canvas canvas, int pos, int color) {
        // Draws a centre in two passes: a filled shape with rounded corners, then a 16-pixel
        // round-joined outline in the same colour, which enlarges the shape and softens its edge.
        // The triangle comes from list1 row pos, columns 1 to 6. onDraw calls this with the
        // default colour, and colorActiveCentres calls it again with an active colour.
        crownPaint = new Paint();
        crownPaint.setColor(color);
        crownPaint.setAntiAlias(true);
        crownPaint.setStrokeWidth(10);

//        edges paints for nodes
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(16);
        paint.setColor(color);

        crownPath = new Path();
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        crownPaint.setPathEffect(cornerPathEffect);
        crownPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        crownPath.close();
        canvas.drawPath(crownPath, crownPaint);
        canvas.drawPath(crownPath,paint);
        crownRect = new RectF();
        // The bounds are taken from the path in canvas pixels, so they match touch coordinates; a
        // redraw with an active colour replaces them with an identical box.
        crownPath.computeBounds(crownRect, true);

    }



    ////////////////////////////////////////////////// ADD HEAD ///////////////////////////////////////////////////
    public void addHead(Canvas canvas, int pos, int color) {
        // Same two-pass drawing as addCrown: a triangle from list1 row pos, columns 1 to 6.
        headPaint = new Paint();
        headPaint.setColor(color);
        headPaint.setAntiAlias(true);
        headPaint.setStrokeWidth(10);

//        edges paints for nodes
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(16);
        paint.setColor(color);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        headPaint.setPathEffect(cornerPathEffect);
        headPath = new Path();
        headPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        headPath.close();
        canvas.drawPath(headPath, headPaint);
        canvas.drawPath(headPath,paint);
        headRect = new RectF();
        headPath.computeBounds(headRect, true);
    }

    ////////////////////////////////////////////////// ADD THROAT ///////////////////////////////////////////////////
    public void addThroat(Canvas canvas, int pos, int color) {
        // Four corners from columns 1 to 8 of list1 row pos, so that row must carry all eight
        // values.
        throatPaint = new Paint();
        throatPaint.setColor(color);
        throatPaint.setAntiAlias(true);
        throatPaint.setStrokeWidth(10);

//        edges paints for nodes
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(16);
        paint.setColor(color);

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
        canvas.drawPath(throatPath,paint);
        throatRect = new RectF();
        throatPath.computeBounds(throatRect, true);


    }

    ////////////////////////////////////////////////// ADD SELF ///////////////////////////////////////////////////
    public void addSelf(Canvas canvas, int pos, int color) {
        // A quadrilateral like the throat, built from columns 1 to 8.
        selfPaint = new Paint();
        selfPaint.setColor(color);
        selfPaint.setAntiAlias(true);
        selfPaint.setStrokeWidth(10);

//        edges paints for nodes
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(16);
        paint.setColor(color);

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
        canvas.drawPath(selfPath,paint);
        selfRect = new RectF();
        selfPath.computeBounds(selfRect, true);


    }

    ////////////////////////////////////////////////// ADD HEART ///////////////////////////////////////////////////
    public void addHeart(Canvas canvas, int pos, int color) {
        // A triangle from columns 1 to 6; only the colour differs between the default call and the
        // active call.
        heartPaint = new Paint();
        heartPaint.setColor(color);
        heartPaint.setAntiAlias(true);
        heartPaint.setStrokeWidth(10);

//        edges paints for nodes
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(16);
        paint.setColor(color);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        heartPaint.setPathEffect(cornerPathEffect);
        heartPath = new Path();
        heartPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        heartPath.close();
        canvas.drawPath(heartPath, heartPaint);
        canvas.drawPath(heartPath,paint);
        heartRect = new RectF();
        heartPath.computeBounds(heartRect, true);


    }


    ////////////////////////////////////////////////// ADD Emotion ///////////////////////////////////////////////////
    public void addEmotion(Canvas canvas, int pos, int color) {
        // A triangle from columns 1 to 6; the emotion box checked in onTouchEvent is the one from
        // the latest call.
        emotionPaint = new Paint();
        emotionPaint.setColor(color);
        emotionPaint.setAntiAlias(true);
        emotionPaint.setStrokeWidth(10);

//        edges paints for nodes
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(16);
        paint.setColor(color);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        emotionPaint.setPathEffect(cornerPathEffect);
        emotionPath = new Path();
        emotionPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        emotionPath.close();
        canvas.drawPath(emotionPath, emotionPaint);
        canvas.drawPath(emotionPath,paint);
        emotionRect = new RectF();
        emotionPath.computeBounds(emotionRect, true);


    }



    ////////////////////////////////////////////////// ADD SACRAL ///////////////////////////////////////////////////
    public void addSacral(Canvas canvas, int pos, int color) {
        // A quadrilateral from columns 1 to 8, drawn in red whenever it is active.
        sacralPaint = new Paint();
        sacralPaint.setColor(color);
        sacralPaint.setAntiAlias(true);
        sacralPaint.setStrokeWidth(10);

//        edges paints for nodes
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(16);
        paint.setColor(color);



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
        canvas.drawPath(sacralPath,paint);
        sacralRect = new RectF();
        sacralPath.computeBounds(sacralRect, true);


    }



    ////////////////////////////////////////////////// ADD SPLEEN ///////////////////////////////////////////////////
    public void addSpleen(Canvas canvas, int pos, int color) {
        // A triangle from columns 1 to 6, drawn in orange whenever it is active.
        spleenPaint = new Paint();
        spleenPaint.setColor(color);
        spleenPaint.setAntiAlias(true);
        spleenPaint.setStrokeWidth(10);

//        edges paints for nodes
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(16);
        paint.setColor(color);


        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        spleenPaint.setPathEffect(cornerPathEffect);
        spleenPath = new Path();
        spleenPath.moveTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        spleenPath.close();
        canvas.drawPath(spleenPath, spleenPaint);
        canvas.drawPath(spleenPath,paint);
        spleenRect = new RectF();
        spleenPath.computeBounds(spleenRect, true);


    }

    ////////////////////////////////////////////////// ADD ROOT ///////////////////////////////////////////////////
    public void addRoot(Canvas canvas, int pos, int color) {
        // A quadrilateral from columns 1 to 8, drawn last among the default-coloured centres.
        rootPaint = new Paint();
        rootPaint.setColor(color);
        rootPaint.setAntiAlias(true);
        rootPaint.setStrokeWidth(10);

//        edges paints for nodes
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(16);
        paint.setColor(color);


        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);
        rootPaint.setPathEffect(cornerPathEffect);
        rootPath = new Path();
        rootPath.moveTo(getMyNewX(Float.parseFloat( list1.get(pos)[1])), getMyNewY( Float.parseFloat(list1.get(pos)[2])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[1])), getMyNewY(Float.parseFloat(list1.get(pos)[2])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[3])), getMyNewY(Float.parseFloat(list1.get(pos)[4])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[5])), getMyNewY(Float.parseFloat(list1.get(pos)[6])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(pos)[7])), getMyNewY(Float.parseFloat(list1.get(pos)[8])));
        rootPath.close();
        canvas.drawPath(rootPath, rootPaint);
        canvas.drawPath(rootPath, paint);
        rootRect = new RectF();
        rootPath.computeBounds(rootRect, true);
    }


    ////////  Show detail screen of clicked centre /////
    public void showCentreDetails(String centre) {
        // The context must be an Activity, because it is cast to start the detail screen. The
        // active centres passed are the id strings gathered in the last draw.
        Bundle bundle = new Bundle();
        Intent intent = new Intent().setClass(getContext(), HDCentreDetails.class);
        bundle.putString("centre_name", centre);
        bundle.putStringArrayList("active_centres", sendActiveCentres);
        intent.putExtras(bundle);
        ((Activity) getContext()).startActivity(intent);

    }


    ////////  when centres are active, color the centre with that id  /////
    public void colorActiveCentres(Canvas canvas, int c) {
        // isColored is read from the default shared preferences on every call and chooses between
        // two palettes for crown, head, throat, heart, emotion and root; self, sacral and spleen
        // use one colour either way.
        boolean isColored;
        isColored= PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("isColored", false);



        // c is compared with the ids read from list1 and then used as the list1 row for the
        // redraw, so row n's id must be n. An id that matches no centre leaves everything
        // unchanged.
        if (crown.equals(String.valueOf(c))) {
            isCrownActive = true;
            Log.e("Active", "crown");
            addCrown(canvas, c, isColored?yellowColor():navyBlue());
        } else if (head.equals(String.valueOf(c))) {
            isHeadActive = true;
            Log.e("Active", "head");
            addHead(canvas, c, isColored?greenColor():purple());//green color for true
        } else if (throat.equals(String.valueOf(c))) {
            isThroatActive = true;
            Log.e("Active", "throat");
            addThroat(canvas, c, isColored?orangeColor():blue());
        } else if (self.equals(String.valueOf(c))) {
            isSelfActive = true;
            Log.e("Active", "self");
            addSelf(canvas, c, yellowColor());
        } else if (heart.equals(String.valueOf(c))) {
            isHeartActive = true;
            Log.e("Active", "heart");
            addHeart(canvas, c,isColored?redColor():greenColor() );
        }

        else if (emotion.equals(String.valueOf(c))) {
            isEmotionActive = true;
            Log.e("Active", "emotion");
            addEmotion(canvas, c,isColored?orangeColor():lightBrown() );
        }  else if (sacral.equals(String.valueOf(c))) {
            isSacralActive = true;
            Log.e("Active", "sacral");
            addSacral(canvas, c, redColor());
        } else if (spleen.equals(String.valueOf(c))) {
            isSpleenActive = true;
            Log.e("Active", "spleen");
            addSpleen(canvas, c, orangeColor());
        } else if (root.equals(String.valueOf(c))) {
            isRootActive = true;
            Log.e("Active", "root");
            addRoot(canvas, c, isColored?orangeColor():maroon());
        }





    }

    /**
     * True when any active channel's list3 row names both centres among its two centre columns;
     * argument order does not matter. Active channels are matched on their "first-second" gate
     * string, so gate order must be the same as in list3. Each call also rebuilds the active
     * channel list.
     */
    public boolean checkForCentres(String single_centre_one, String single_centre_two) {
        for (int i = 0; i < getActiveChannels().size(); i++) {
            String number = getActiveChannels().get(i);
            for (int c = 0; c < list3.size(); c++) {
                // Each active entry is split and compared against every list3 row, including row
                // 0. The first row holding both centre ids in columns 2 and 3 returns true.
                // Example: an active entry 1-8 whose row has centres 3 and 4 gives true for the
                // pair 3 and 4, and a pair naming one centre twice, such as 3 and 3, is true
                // whenever 3 is in that row.
                String[] number_2 = number.split("-");
                String firstActive = number_2[0];
                String secondActive = number_2[1];

                String first_gate = list3.get(c)[0];
                String second_gate = list3.get(c)[1];
                if (first_gate.equals(firstActive) && second_gate.equals(secondActive)) {
                    String a_c1 = list3.get(c)[2];
                    String a_c2 = list3.get(c)[3];
                    boolean centre1 = a_c1.equals(single_centre_one) || a_c2.equals(single_centre_one);
                    boolean centre2 = a_c1.equals(single_centre_two) || a_c2.equals(single_centre_two);
                    if (centre1 && centre2) {
                        return true;
                    }
                }

            }
        }
        return false;
    }

    /**
     * Fill colour for inactive centres and for gate patches that neither list contains.
     */
    public int defaultColor() {
        return Color.rgb(188, 171, 194);
    }

    /**
     * Self's fixed colour, and crown's colour when isColored is set.
     */
    public int yellowColor() {
        return Color.rgb(233, 235, 47);
    }


    public int darkYellowColor() {
        return Color.rgb(240, 194, 48);
    }

    public int navyBlue() {
        return Color.rgb(2, 29, 79);
    }

    public int blue() {
        return Color.rgb(11, 96, 178);
    }

    public int purple() {
        return Color.rgb(70, 43, 137);
    }

    /**
     * Sacral uses this in both palettes; heart uses it only when isColored is set.
     */
    public int redColor() {
        return Color.rgb(229, 46, 71);
    }

    /**
     * Head's colour when isColored is set, and heart's colour when it is not.
     */
    public int greenColor() {
        return Color.rgb(22, 154, 98);
    }

    public int darkColor() {
        return Color.rgb(68, 67, 67);
    }

    /**
     * Spleen's fixed colour, and the isColored choice for throat, emotion and root.
     */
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

}
