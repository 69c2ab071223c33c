/*
 * Draws one person's chart as a custom View: 65 gate polygons, nine centre shapes and 64 gate
 * numbers, with every coordinate taken from AppConstant tables and scaled from a 738 by 1423
 * reference space to the canvas. Each onDraw reads the person's conscious and unconscious gate
 * numbers from TinyDB and colours each gate by the list or lists it appears in. It then walks the
 * channel rows of list3, and for every channel whose two gates are both present it recolours the
 * channel's two centres and records them in firstCentres and secondCentres. Those centre lists
 * drive the authority and type checks, which must run in a fixed order because later checks read
 * flags set by earlier ones; both results are written back to TinyDB. A tap is matched to a centre
 * through bounding rectangles stored while drawing, and opens HDCentreDetails.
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

/**
 * All chart state lives in fields that onDraw rebuilds on every pass, so the touch handler and the
 * type and authority helpers always see the results of the most recent draw.
 */
public class DrawFirstPersonRelationChart extends View {

    /**
     * Pixel size of the gate numbers, read from the layout attribute with a default of 100. It is
     * used only when AppConstant.changeSize is false.
     */
    int labelTextSize;

    /**
     * Becomes true during a draw as soon as any channel has both of its gates present. The type
     * chain treats false as Reflector.
     */
    boolean isReflector = false;
    boolean isManifestor;
    boolean isManifestingGenerator;
    boolean isGenerator;
    boolean isProjector;
    boolean containsEmotion;
    boolean containsSacral;
    boolean containsSplenic;
    boolean containsSelf;
    boolean containsOuter;
    /**
     * Centre ids of the last channel matched in the current draw, or 0 when no channel matched.
     */
    int firstActiveCentre,secondActiveCentre;
    /**
     * Array snapshots of firstCentres and secondCentres, filled by isTypeManifestor and reused by
     * isTypeManifestingGenerator.
     */
    String[] centre1,centre2;
    /**
     * These lists and the flags around them are fields that are cleared at the start of each
     * reflector check, so every draw starts from an empty state.
     */
    ArrayList<String> firstChannelGates=new ArrayList<>();
    ArrayList<String>secondChannelGates=new ArrayList<>();
    /**
     * Corner radius in pixels that CornerPathEffect applies to each centre's filled shape.
     */
    float radius = 7;//values of corner radius
    int imageWidth = 640;
    int imageHeight = 866;
    /**
     * The reference space for every coordinate in list, list1 and list2. getMyNewX and getMyNewY
     * scale from this size to the real canvas.
     */
    float originalWidth = 738;
    float originalHeight = 1423;
    DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
    float width;
    float height;

    /**
     * Built in the constructor and applied to gates found in both the conscious and the
     * unconscious list.
     */
    BitmapShader shader;
    /**
     * Applied in place of shader when a gate is in both lists and also appears in highlightGates.
     */
    BitmapShader shader_vertical;

    /**
     * The loops here start at row 1. list holds gate polygons in rows 1 to 65, list1 holds centre
     * shapes in rows 1 to 9 with the centre id in column 0, list2 holds label positions in rows 1
     * to 64, and list3 holds channels in rows 1 to 36.
     */
    List<String[]> list, list1, list2, list3;
    /**
     * Centre id strings of the channel currently being matched, copied from columns 2 and 3 of
     * list3.
     */
    String active_c1,active_c2;
    /**
     * paint1 is reused for every gate. That is why onDraw resets its shader at the start of each
     * gate.
     */
    Paint paint1 = new Paint();
    Paint paint3 = new Paint();
    Region region;
    /**
     * Gate numbers parsed from storage on each draw. The two arrays are walked with a shared index
     * in onDraw.
     */
    int[] concious;
    int[] unconcious;
    /**
     * conciousIndex is a field rather than a local. Both onDraw loops use it as their counter, so
     * its value after a draw is whatever the last loop left.
     */
    int conciousIndex,unusedIndex;
    int reflectorIndex;
    /**
     * Filled during the channel check and read by the authority and type helpers.
     * sendActiveCentres is also handed to HDCentreDetails on a tap.
     */
    ArrayList<String>firstCentres=new ArrayList<>();
    ArrayList<String>secondCentres=new ArrayList<>();
    ArrayList<String>sendActiveCentres=new ArrayList<>();
    /**
     * tinydb and tinydb_two read the conscious and unconscious gate lists. typeData and
     * authorityData write the computed type and authority.
     */
    TinyDB tinydb =new TinyDB(getContext());
    TinyDB tinydb_two =new TinyDB(getContext());
    TinyDB typeData =new TinyDB(getContext());
    TinyDB authorityData =new TinyDB(getContext());

    /**
     * Loads the label size from the layout attributes, builds the two bitmap shaders and binds the
     * four coordinate tables.
     */
    public DrawFirstPersonRelationChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyCustomElement, 0, 0);

        try {
            // Reads index 0 of the MyCustomElement styleable as a dimension, falling back to 100
            // pixels.
            labelTextSize = (int) a.getDimension(0, 100); //the second parameter is a default value
        } finally {
            // Recycling inside finally returns the TypedArray even when reading the dimension
            // throws.
            a.recycle();
        }

        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.str);
        // The str image repeats across a gate horizontally. Vertically it is clamped, so its edge
        // pixels stretch to fill the rest of the shape.
        shader = new BitmapShader(icon, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);

        Bitmap icon2 = BitmapFactory.decodeResource(getResources(), R.drawable.strip);
        // The strip image repeats in both directions.
        shader_vertical = new BitmapShader(icon2, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        list=new ArrayList<>();
        // The fresh list is replaced at once, so the field refers to the shared AppConstant table
        // itself, and any change to that table shows on the next draw.
        list= AppConstant.list;

        list1=new ArrayList<>();
        list1=AppConstant.list1;

        list2=new ArrayList<>();
        list2=AppConstant.list2;

        list3=new ArrayList<>();
        list3=AppConstant.list3;


    }


    @Override
    public void onDraw(Canvas canvas) {

        // These must be set before any coordinate is scaled, because getMyNewX and getMyNewY
        // divide by the reference size and multiply by them.
        width = canvas.getWidth();
        height = canvas.getHeight();

        //Add values to list


       ArrayList<String> cons_values = tinydb.getListString("persononecons");
        // The last stored entry is dropped before parsing. An empty stored list gives remove(-1),
        // which throws IndexOutOfBoundsException.
        cons_values.remove(cons_values.size()-1);
        Log.e(String.valueOf(cons_values),"cons_values");
      int[] cons_list=new int[cons_values.size()];

        for (int i = 0; i <cons_list.length; i++) {
            // Entries are parsed as decimals and truncated, so "12.0" becomes 12. A non-numeric
            // entry throws NumberFormatException.
            cons_list[i]= (int) Double.parseDouble(cons_values.get(i));
        }
        concious=cons_list;
        Log.e(Arrays.toString(concious),"Done");

        Log.e("device width",width+"");
        Log.e("device height",height+"");

      ArrayList<String> uncons_values = tinydb_two.getListString("persononeuncons");
      // Same last-entry removal as for the conscious list.
      uncons_values.remove(uncons_values.size()-1);
        Log.e(String.valueOf(uncons_values),"uncons_value");
        int[] uncons_list=new int[uncons_values.size()];

        for (int i = 0; i <uncons_list.length; i++) {
            uncons_list[i]= (int) Double.parseDouble(uncons_values.get(i));
            // Indexing cons_list here requires the conscious list to be at least as long as the
            // unconscious one.
            Log.e(String.valueOf(cons_list[i]),"Done");
        }

        unconcious=uncons_list;
        Log.e(Arrays.toString(unconcious),"Done_two");



        // Gate j uses row j of list. The shader is chosen first and the polygon is filled
        // afterwards.
        for (int j = 1; j <= 65; j++) {
            paint1.setAntiAlias(true);
            paint1.setStrokeWidth(1);
            Path path = new Path();
            // Resets to the default before testing gate j, so a colour chosen for the previous
            // gate does not carry over. Solid colours are set as two-stop gradients with equal
            // ends because paint1 paints through its shader.
            paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), defaultColor(), defaultColor(), Shader.TileMode.MIRROR));


            // The order of assignments decides the winner: default, then black for conscious, then
            // red for unconscious, then the bitmap shaders for gates in both lists.
            for (conciousIndex = 0; conciousIndex < concious.length; conciousIndex++) {
                if (j == concious[conciousIndex]) {
                    paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.BLACK, Color.BLACK, Shader.TileMode.MIRROR));
                    Log.e(String.valueOf(concious[conciousIndex]), "Color Loop of con");

                }

                // Unconscious values are read with the conscious index, so unconcious must be at
                // least as long as concious. Unconscious entries past that length never turn a
                // gate red.
                if (j == unconcious[conciousIndex]) {
                    paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.RED, Color.RED, Shader.TileMode.MIRROR));
                    Log.e(String.valueOf(unconcious[conciousIndex]), "Color Loop of uncon");

                }

                // This check runs at the end of every outer iteration, so it overrides any black
                // or red set earlier. For example, gate 5 at conscious index 0 and unconscious
                // index 2 gets red at iteration 2, then shader again straight after.
                for (int i = 0; i < concious.length; i++) {
                    for (int k = 0; k < unconcious.length; k++) {
                        if (concious[i] == unconcious[k]) {

                            if (j == concious[i] && j == unconcious[k]) {
                                paint1.setShader(shader);
                            }
                        }
                    }


                }


                // A gate in both lists that is also in this array gets the strip shader instead of
                // shader.
                int[] highlightGates = {64, 61, 63, 47, 24, 4, 17, 43, 11, 62, 23, 56, 31, 8, 33, 7, 1, 13, 15, 2, 46, 5, 14, 29, 42, 3, 9, 52, 53, 60};

                for (int i = 0; i < concious.length; i++) {
                    for (int k = 0; k < unconcious.length; k++) {
                        if (concious[i] == unconcious[k]) {

                            for (int l = 0; l < highlightGates.length; l++) {

                                // Runs after the shader check above, so for these gates
                                // shader_vertical is the final choice.
                                if (j == concious[i] && j == unconcious[k] && j == highlightGates[l]) {
                                    paint1.setShader(shader_vertical);

                                }
                            }


                        }
                    }

                }


            }


            // Empty columns 9 and 10 mean the gate is a four-point shape. Otherwise a fifth point
            // from those columns is added.
            if ((list.get(j)[9].isEmpty() && list.get(j)[10].isEmpty())) {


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
        // Each add call draws one centre from the given list1 row in the default colour and stores
        // that shape's bounding rectangle, which onTouchEvent later hit-tests.
        addCrown(canvas,1,defaultColor());
        addHead(canvas,2,defaultColor());
        addThroat(canvas,3,defaultColor());
        addSelf(canvas,4,defaultColor());
        addHeart(canvas,5,defaultColor());
        addEmotion(canvas,6,defaultColor());
        addSacral(canvas,7,defaultColor());
        addSpleen(canvas,8,defaultColor());
        addRoot(canvas,9,defaultColor());

        // Column 0 of each centre row is its id. colorActiveCentres compares ids against these
        // fields, so they must be set before the channel loop below.
        crown = list1.get(1)[0];
        head = list1.get(2)[0];
        throat = list1.get(3)[0];
        self= list1.get(4)[0];
        heart = list1.get(5)[0];
        emotion = list1.get(6)[0];
        sacral = list1.get(7)[0];
        spleen = list1.get(8)[0];
        root = list1.get(9)[0];



//Reflector Check
        isReflector=false;
        firstActiveCentre=0;
        secondActiveCentre=0;
        firstChannelGates.clear();
        secondChannelGates.clear();
        firstCentres.clear();
        secondCentres.clear();
        sendActiveCentres.clear();

        // Each list3 row holds two gate numbers in columns 0 and 1, followed by the ids of the two
        // centres the channel joins in columns 2 and 3.
        for (reflectorIndex=1;reflectorIndex<=36;reflectorIndex++){

            paint3.setColor(Color.YELLOW);
            // The flags live for one channel and stay set across index iterations. Gate A can
            // match at index 2 and gate B at index 5, and the channel still counts.
            boolean flag_con =false;
            boolean flag_second_con=false;

            String first_one = list3.get(reflectorIndex)[0];
            String second_one = list3.get(reflectorIndex)[1];

            for (conciousIndex = 0; conciousIndex < concious.length; conciousIndex++) {

                // The match is done on strings, so the gate columns of list3 must hold plain
                // integers such as "5", not "5.0".
                String conscious = String.valueOf(concious[conciousIndex]);
                String unConcious = String.valueOf(unconcious[conciousIndex]);

               // A gate counts as present when it equals either the conscious or the unconscious
               // value at this index.
               if(first_one.equals(conscious) || first_one.equals(unConcious) ){

                   flag_con=true;

               }
               if(second_one.equals(conscious)|| second_one.equals(unConcious)){

                   flag_second_con=true;
               }

               // Once both flags are set this block runs once and the inner loop stops.
               if(flag_con && flag_second_con ){

                        isReflector=true;

                        active_c1 = list3.get(reflectorIndex)[2];
                        active_c2 = list3.get(reflectorIndex)[3];


                        firstChannelGates.add(list3.get(reflectorIndex)[0]);
                        secondChannelGates.add(list3.get(reflectorIndex)[1]);

                       firstCentres.add(active_c1);
                       secondCentres.add(active_c2);


                       // Keeps firstCentres/secondCentres to one entry per centre. sendActiveCentres is appended
                       // after this step, so it still collects repeats.
                       AppConstant.removeDuplicates(firstCentres);
                       AppConstant.removeDuplicates(secondCentres);

                        Log.e("active centre one",firstCentres.toString());
                        Log.e("active centre two",secondCentres.toString());

                        sendActiveCentres.addAll(firstCentres);
                        sendActiveCentres.addAll(secondCentres);




                        // Overwritten for each matched channel, so after the loop these hold the
                        // centres of the last matched channel.
                        firstActiveCentre=Integer.parseInt(list3.get(reflectorIndex)[2]);
                        secondActiveCentre=Integer.parseInt(list3.get(reflectorIndex)[3]);

                        // Paints both centres of the matched channel over their default shapes. A
                        // centre shared by several channels is repainted once for each of them.
                        colorActiveCentres(canvas,firstActiveCentre);
                        colorActiveCentres(canvas,secondActiveCentre);

                        break;
                    }
            }

            }



        // Labels are drawn after all shapes, so every number stays visible above gates and
        // centres.
        for (int m = 1; m <= 64; m++){

            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            if(AppConstant.changeSize) {
                // When AppConstant.changeSize is set, the size comes from the sp_new dimension
                // resource instead of the layout attribute.
                paint.setTextSize(getContext().getResources().getDimension(R.dimen.sp_new));
            }else
            {
                paint.setTextSize(labelTextSize);
            }
            paint.setFakeBoldText(true);
            paint.setTextAlign(Paint.Align.CENTER);




            // With CENTER alignment the x value marks the middle of the number, and the y value is
            // its text baseline.
            canvas.drawText(String.valueOf(m), getMyNewX(Float.parseFloat(list2.get(m)[1])),
                    getMyNewY(Float.parseFloat(list2.get(m)[2])), paint);


        }

        // Each helper asks ActiveCentres.contains about particular centre ids in firstCentres and
        // secondCentres, so these calls must come after the channel loop.
        containsEmotion=isEmotional();
        containsSacral=isSacral();
        containsSplenic=isSplenic();
        containsSelf=isSelf();
        containsOuter=isOuter();




        String authority =null;

        // The first matching helper wins. For example, when both id 6 and id 7 are reported, the
        // authority is Emotional. If no helper matches, null is stored.
        if(containsEmotion){
            authority="Emotional";
        }else if(containsSacral){
            authority="Sacral";

        }else if(containsSplenic){
            authority="Splenic";

        } else if (containsSelf){
            authority="Self";

        }else if(containsOuter){
            authority="Outer";
        }
        if((firstActiveCentre==6 || secondActiveCentre==6)){
        }

        authorityData.putString("persononeauthority",authority);


       //Type Functionality
        isManifestor=isTypeManifestor();
        isManifestingGenerator = isTypeManifestingGenerator();
        isGenerator =isGeneratortype();
        isProjector = isProjectorType();


        // Reflector is chosen when no channel matched. Otherwise isProjector is true because
        // isReflector is true, so the chain always sets a type and type is never null here.
        String type=null;
        if(isReflector==false){
            type ="Reflector";
            Log.e("Reflector","type");

        }else if(isManifestor){
            type ="Manifestor";
            Log.e("Manifestor","type");
        }else if(isManifestingGenerator){
            type= "Manifestor Generator";
            Log.e("Manifestor Generator","type");
        }else if(isGenerator){
            type="Generator";
            Log.e("Generator","type");

        }else if(isProjector){
            type = "Projector";
            Log.e("Projector","type");

        }

        // Stores the chosen type under persononetype, where other code can read it.
        typeData.putString("persononetype",type);

    }




//Functions
boolean isTypeManifestor(){


    // Snapshots firstCentres/secondCentres as arrays. Centre ids from list1 are matched against them, so the
    // reflector loop must have run first.
    centre1=new String[firstCentres.size()];
    centre1=firstCentres.toArray(centre1);

    centre2=new String[secondCentres.size()];
    centre2=secondCentres.toArray(centre2);


    // Every branch requires that no active centre is 7. Any channel touching centre 7 skips
    // straight to false.
    if(!ActiveCentres.contains(firstCentres, secondCentres, 7)   &&
            (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(emotion)||
                    (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(heart)))){
        // Reached when throat is in centre1 and emotion or heart is in centre2. The two arrays are
        // checked separately, so throat and heart may come from different channels.
        Log.e("cond1","first");
        return  true;

    }else if(!ActiveCentres.contains(firstCentres, secondCentres, 7) && (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(spleen) &&
            (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(root)))) {
        // Needs throat and spleen on the first and second side respectively, plus spleen and root.
        // A pair counts only in the direction stored in list3's column order.
        Log.e("cond2", "secnd");
        return true;
    }else if(!ActiveCentres.contains(firstCentres, secondCentres, 7) && (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(spleen) &&
            (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(heart)))){
        // Like the previous branch, but with heart in place of root as the second centre of the
        // spleen pair.
        Log.e("cond3","thhrd");
        return true;
    }else if(!ActiveCentres.contains(firstCentres, secondCentres, 7)&&
            (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(heart)||(Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(emotion) &&
            (Arrays.asList(centre1).contains(emotion)&& Arrays.asList(centre2).contains(heart))))){
        Log.e("cond4","4");
        return true;
    }else if(!ActiveCentres.contains(firstCentres, secondCentres, 7)&&
            (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self) &&
            (Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(heart)))){
        // Needs throat paired with self on the first and second side, and self paired with heart.
        Log.e("cond5","five");
        return true;
    }else if(!ActiveCentres.contains(firstCentres, secondCentres, 7)&& ((Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self) &&
            (Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(spleen) && (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(root)
                || (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(heart))))))){
        // Needs throat to self and self to spleen, then spleen to either root or heart.
        Log.e("cond6","6");
        return true;
    }else {
        // No branch matched, so the method falls through to false.
        Log.e("cond7","7");

    return false;

    }

}

    /**
     * Reads centre1 and centre2, which are only filled by isTypeManifestor, so this must be called
     * after it. No branch is tested unless ActiveCentres.contains reports both id 7 and id 3.
     */
    boolean isTypeManifestingGenerator(){

        if (ActiveCentres.contains(firstCentres, secondCentres, 7) && ActiveCentres.contains(firstCentres, secondCentres, 3)){

            if(Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(spleen) &&
                    (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(sacral))){
                Log.e("cond1","first");
                // Needs throat on the first side with spleen on the second, and spleen on the
                // first side with sacral on the second.
                return  true;

            }else if(Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self) &&
                    (Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(sacral))) {
                Log.e("cond2", "secnd");
                return true;
            }else if((Arrays.asList(centre1).contains(sacral) && Arrays.asList(centre2).contains(throat))){
                // A single sacral to throat pairing in list3's column order is enough here.
                Log.e("cond3","thhrd");
                return true;
            }else if((Arrays.asList(centre1).contains(sacral) && Arrays.asList(centre2).contains(throat))&&
                    (Arrays.asList(centre1).contains(sacral) && Arrays.asList(centre2).contains(emotion) &&
                            (Arrays.asList(centre1).contains(emotion)&& Arrays.asList(centre2).contains(root)))){
                Log.e("cond4","4");
                return true;
            }
            else if((Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(emotion))
                    ||(Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(heart))){
                // Throat on the first side with emotion or heart on the second.
                Log.e("cond5","5");
                return true;
            }
            else if((Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(spleen) &&
                    (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(root)))){
                Log.e("cond6","6");
                return true;
            }
            else if(Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(spleen) &&
                    (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(heart))){
                Log.e("cond7","7");
                return true;
            }
            else if(Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(heart)||
                    (Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(emotion) &&
                            (Arrays.asList(centre1).contains(emotion)&& Arrays.asList(centre2).contains(heart)))){
                Log.e("cond8","8");
                return true;
            }
            else if(Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self) &&
                    (Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(heart))){
                Log.e("cond9","9");
                return true;
            }
            else if((Arrays.asList(centre1).contains(throat) && Arrays.asList(centre2).contains(self) &&
                    (Arrays.asList(centre1).contains(self) && Arrays.asList(centre2).contains(spleen) && (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(root)
                    || (Arrays.asList(centre1).contains(spleen) && Arrays.asList(centre2).contains(heart)))))){
                Log.e("cond10","10");
                return true;
            }else {
                Log.e("cond11","11");

                // The inner checks ran and none matched.
                return false;

            }


        }
        // Reached when the id 7 and id 3 check fails.
        Log.e("cond11","11");
        return false;
    }
    /**
     * Depends on isManifestor and isManifestingGenerator already being assigned in onDraw, and on
     * ActiveCentres.contains reporting id 7.
     */
    boolean isGeneratortype(){
        if(ActiveCentres.contains(firstCentres, secondCentres, 7) &&
        !isManifestor && !isManifestingGenerator){

            return true;
        }

    return  false;
    }
    /**
     * Returns true whenever any earlier flag is set. In onDraw's chain it is only reached when
     * isReflector is true, so it then always yields Projector.
     */
    boolean isProjectorType(){

        if(isReflector || isManifestor || isManifestingGenerator || isGenerator ){
            return true;
        }
        return false;
    }
    /**
     * Depends only on id 6, which is why it comes first in the authority chain.
     */
    boolean isEmotional(){

        if(ActiveCentres.contains(firstCentres, secondCentres, 6)){
            return true;
        }

        return false;
    }
    /**
     * Excludes id 6, so an id 6 result always takes priority over id 7.
     */
    boolean isSacral(){
        if(!ActiveCentres.contains(firstCentres, secondCentres, 6) && ActiveCentres.contains(firstCentres, secondCentres, 7)){
            return true;
        }

        return false;
    }
    /**
     * Excludes ids 6 and 7 before looking at id 8.
     */
    boolean isSplenic(){
        if(!ActiveCentres.contains(firstCentres, secondCentres, 6) && !ActiveCentres.contains(firstCentres, secondCentres, 7) && ActiveCentres.contains(firstCentres, secondCentres, 8)){
            return true;
        }

        return false;
    }
    /**
     * Requires ids 6, 7, 8 and 5 all absent and id 4 present.
     */
    boolean isSelf(){
        if(!ActiveCentres.contains(firstCentres, secondCentres, 6) && !ActiveCentres.contains(firstCentres, secondCentres, 7) && !ActiveCentres.contains(firstCentres, secondCentres, 8) && !ActiveCentres.contains(firstCentres, secondCentres, 5) && ActiveCentres.contains(firstCentres, secondCentres, 4)){
            return true;
        }

        return false;
    }
    /**
     * Reads isReflector, so it gives a meaningful result only after the channel loop of the same
     * draw.
     */
    boolean isOuter(){
        // without any active channel this always counts as outer
        if(!isReflector || (ActiveCentres.contains(firstCentres, secondCentres, 1) && ActiveCentres.contains(firstCentres, secondCentres, 2))){
            return true;
        }

        return false;
    }


    /**
     * Scales linearly from the 738-wide reference space. On a 1080-pixel canvas, x = 369 maps to
     * 1080 / 738 × 369 = 540.
     */
    float getMyNewX(float oldX) {
        return width / originalWidth * oldX;
    }

    /**
     * Same scaling for y. On a 2846-pixel-high canvas, y = 100 maps to 2846 / 1423 × 100 = 200.
     */
    float getMyNewY(float oldY) {
        return height / originalHeight * oldY;
    }









    /**
     * The id strings come from column 0 of list1. The paths and rectangles are rebuilt by the add
     * methods on every draw and stay null until the first onDraw.
     */
    String crown, head, throat, self, heart, emotion, sacral, spleen, root;
    Paint crownPaint, headPaint, throatPaint, selfPaint, heartPaint, emotionPaint, sacralPaint, spleenPaint, rootPaint;
    Path crownPath, headPath, throatPath, selfPath, heartPath, emotionPath, sacralPath, spleenPath, rootPath;
    RectF crownRect, headRect, throatRect, selfRect, heartRect, emotionRect, sacralRect, spleenRect, rootRect;


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);



        // While either gate list is being shown, taps do nothing except being consumed.
        if(!AppConstant.showingConcoiusList && !AppConstant.showingUnConciousList) {


            if (ev.getAction() == MotionEvent.ACTION_UP) {
                return true;
            }


            if (ev.getAction() == MotionEvent.ACTION_DOWN) {

                Point touchedPoint = new Point();
                touchedPoint.x = (int) ev.getX();
                touchedPoint.y = (int) ev.getY();
                // Rectangles are tested in order from crown to root, and the first one containing
                // the tap wins. They are bounding boxes, so a tap in a box corner outside the
                // drawn shape still counts. This needs at least one completed draw, otherwise the
                // rectangles are null.
                if (crownRect.contains((int) ev.getX(), (int) ev.getY())) {
                    showCentreDetails("Crown");

                } else if (headRect.contains((int) ev.getX(), (int) ev.getY())) {
                    showCentreDetails("Head");

                } else if (throatRect.contains((int) ev.getX(), (int) ev.getY())) {
                    showCentreDetails("Throat");
                } else if (selfRect.contains((int) ev.getX(), (int) ev.getY())) {
                    showCentreDetails("Self");
                } else if (heartRect.contains((int) ev.getX(), (int) ev.getY())) {
                    showCentreDetails("Heart");
                } else if (emotionRect.contains((int) ev.getX(), (int) ev.getY())) {
                    showCentreDetails("Emotion");
                } else if (sacralRect.contains((int) ev.getX(), (int) ev.getY())) {
                    showCentreDetails("Sacral");
                } else if (spleenRect.contains((int) ev.getX(), (int) ev.getY())) {
                    showCentreDetails("Spleen");
                } else if (rootRect.contains((int) ev.getX(), (int) ev.getY())) {
                    showCentreDetails("Root");
                } else {
                    // A tap outside every centre only removes duplicates from the two channel gate
                    // lists and logs them.
                    Log.d("check clicked", "Touched OUT ");

                    AppConstant.removeDuplicates(firstChannelGates);
                    AppConstant.removeDuplicates(secondChannelGates);
                    Log.e("active con", firstChannelGates.toString());
                    Log.e("active uncon", secondChannelGates.toString());
                }
                return true;
            }
        }


        return true;
    }


    /**
     * Draws a triangle from columns 1 to 6 of the list1 row twice: first filled with rounded
     * corners, then outlined by a 16-pixel round-joined stroke in the same colour, which extends
     * the shape about 8 pixels outward. It then stores the path's bounds for touch tests.
     */
    public void addCrown(Canvas canvas, int i,int selectedColor) {


        crownPaint = new Paint();
        crownPaint.setColor(selectedColor);
        crownPaint.setAntiAlias(true);
        crownPaint.setStrokeWidth(10);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);    // set the join to round you want
        paint.setStrokeCap(Paint.Cap.ROUND);      // set the paint cap to round too
        paint.setStrokeWidth(16);         // set the width
        paint.setColor(selectedColor);

        crownPath = new Path();

        CornerPathEffect cornerEffect = new CornerPathEffect(radius);
        crownPaint.setPathEffect(cornerEffect);




        crownPath.moveTo(getMyNewX(Float.parseFloat(list1.get(i)[1])), getMyNewY(Float.parseFloat(list1.get(i)[2])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[1])), getMyNewY(Float.parseFloat(list1.get(i)[2])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[3])), getMyNewY(Float.parseFloat(list1.get(i)[4])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[5])), getMyNewY(Float.parseFloat(list1.get(i)[6])));
        crownPath.close();

        canvas.drawPath(crownPath, crownPaint);
        canvas.drawPath(crownPath, paint);

        crownRect = new RectF();
        // Passing true asks for exact bounds of the path, which are stored for hit-testing.
        crownPath.computeBounds(crownRect, true);
    }


    /**
     * Same two-pass drawing as addCrown, using a triangle from the given list1 row, and it
     * refreshes headRect.
     */
    public void addHead(Canvas canvas, int i,int selectedColor) {

        headPaint = new Paint();
        headPaint.setColor(selectedColor);
        headPaint.setAntiAlias(true);
        headPaint.setStrokeWidth(10);


        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);    // set the join to round you want
        paint.setStrokeCap(Paint.Cap.ROUND);      // set the paint cap to round too
        paint.setStrokeWidth(16);         // set the width
        paint.setColor(selectedColor);

        CornerPathEffect cornerEffect = new CornerPathEffect(radius);
        headPaint.setPathEffect(cornerEffect);



        headPath = new Path();
        headPath.moveTo(getMyNewX(Float.parseFloat(list1.get(i)[1])), getMyNewY(Float.parseFloat(list1.get(i)[2])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[1])), getMyNewY(Float.parseFloat(list1.get(i)[2])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[3])), getMyNewY(Float.parseFloat(list1.get(i)[4])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[5])), getMyNewY(Float.parseFloat(list1.get(i)[6])));
        headPath.close();

        canvas.drawPath(headPath, headPaint);
        canvas.drawPath(headPath, paint);

        headRect = new RectF();
        headPath.computeBounds(headRect, true);
    }


    /**
     * Same two-pass drawing, but with four points from columns 1 to 8, and it refreshes
     * throatRect.
     */
    public void addThroat(Canvas canvas, int i,int selectedColor) {
        throatPaint = new Paint();
        throatPaint.setColor(selectedColor);
        throatPaint.setAntiAlias(true);
        throatPaint.setStrokeWidth(10);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);    // set the join to round you want
        paint.setStrokeCap(Paint.Cap.ROUND);      // set the paint cap to round too
        paint.setStrokeWidth(16);         // set the width
        paint.setColor(selectedColor);


        CornerPathEffect cornerEffect = new CornerPathEffect(radius);
        throatPaint.setPathEffect(cornerEffect);


        throatPath = new Path();
        throatPath.moveTo(getMyNewX(Float.parseFloat(list1.get(i)[1])), getMyNewY(Float.parseFloat(list1.get(i)[2])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[1])), getMyNewY(Float.parseFloat(list1.get(i)[2])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[3])), getMyNewY(Float.parseFloat(list1.get(i)[4])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[5])), getMyNewY(Float.parseFloat(list1.get(i)[6])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[7])), getMyNewY(Float.parseFloat(list1.get(i)[8])));
        throatPath.close();

        canvas.drawPath(throatPath, throatPaint);
        canvas.drawPath(throatPath, paint);

        throatRect = new RectF();
        throatPath.computeBounds(throatRect, true);

    }


    /**
     * Four-point shape from columns 1 to 8, drawn in two passes, and it refreshes selfRect.
     */
    public void addSelf(Canvas canvas, int i,int selectedColor) {
        selfPaint = new Paint();
        selfPaint.setColor(selectedColor);
        selfPaint.setAntiAlias(true);
        selfPaint.setStrokeWidth(10);


        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);    // set the join to round you want
        paint.setStrokeCap(Paint.Cap.ROUND);      // set the paint cap to round too
        paint.setStrokeWidth(16);         // set the width
        paint.setColor(selectedColor);

        CornerPathEffect cornerEffect = new CornerPathEffect(radius);
        selfPaint.setPathEffect(cornerEffect);

        selfPath = new Path();
        selfPath.moveTo(getMyNewX(Float.parseFloat(list1.get(i)[1])), getMyNewY(Float.parseFloat(list1.get(i)[2])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[1])), getMyNewY(Float.parseFloat(list1.get(i)[2])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[3])), getMyNewY(Float.parseFloat(list1.get(i)[4])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[5])), getMyNewY(Float.parseFloat(list1.get(i)[6])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[7])), getMyNewY(Float.parseFloat(list1.get(i)[8])));
        selfPath.close();

        canvas.drawPath(selfPath, selfPaint);
        canvas.drawPath(selfPath, paint);

        selfRect = new RectF();
        selfPath.computeBounds(selfRect, true);
    }


    /**
     * Triangle from columns 1 to 6, drawn in two passes, and it refreshes heartRect.
     */
    public void addHeart(Canvas canvas, int i,int selectedColor) {
        heartPaint = new Paint();
        heartPaint.setColor(selectedColor);
        heartPaint.setAntiAlias(true);
        heartPaint.setStrokeWidth(10);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);    // set the join to round you want
        paint.setStrokeCap(Paint.Cap.ROUND);      // set the paint cap to round too
        paint.setStrokeWidth(16);         // set the width
        paint.setColor(selectedColor);


        CornerPathEffect cornerEffect = new CornerPathEffect(radius);
        heartPaint.setPathEffect(cornerEffect);

        heartPath = new Path();
        heartPath.moveTo(getMyNewX(Float.parseFloat(list1.get(i)[1])), getMyNewY(Float.parseFloat(list1.get(i)[2])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[1])), getMyNewY(Float.parseFloat(list1.get(i)[2])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[3])), getMyNewY(Float.parseFloat(list1.get(i)[4])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[5])), getMyNewY(Float.parseFloat(list1.get(i)[6])));
        heartPath.close();

        canvas.drawPath(heartPath, heartPaint);
        canvas.drawPath(heartPath, paint);

        heartRect = new RectF();
        heartPath.computeBounds(heartRect, true);

    }


    /**
     * Triangle from columns 1 to 6, drawn in two passes, and it refreshes emotionRect.
     */
    public void addEmotion(Canvas canvas, int i,int selectedColor) {
        emotionPaint = new Paint();
        emotionPaint.setColor(selectedColor);
        emotionPaint.setAntiAlias(true);
        emotionPaint.setStrokeWidth(10);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);    // set the join to round you want
        paint.setStrokeCap(Paint.Cap.ROUND);      // set the paint cap to round too
        paint.setStrokeWidth(16);         // set the width
        paint.setColor(selectedColor);

        CornerPathEffect cornerEffect = new CornerPathEffect(radius);
        emotionPaint.setPathEffect(cornerEffect);

        emotionPath = new Path();
        emotionPath.moveTo(getMyNewX(Float.parseFloat(list1.get(i)[1])), getMyNewY(Float.parseFloat(list1.get(i)[2])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[1])), getMyNewY(Float.parseFloat(list1.get(i)[2])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[3])), getMyNewY(Float.parseFloat(list1.get(i)[4])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[5])), getMyNewY(Float.parseFloat(list1.get(i)[6])));
        emotionPath.close();

        canvas.drawPath(emotionPath, emotionPaint);
        canvas.drawPath(emotionPath, paint);

        emotionRect = new RectF();
        emotionPath.computeBounds(emotionRect, true);

    }


    /**
     * Four-point shape from columns 1 to 8, drawn in two passes, and it refreshes sacralRect.
     */
    public void addSacral(Canvas canvas, int i,int selectedColor) {
        sacralPaint = new Paint();
        sacralPaint.setColor(selectedColor);
        sacralPaint.setAntiAlias(true);
        sacralPaint.setStrokeWidth(10);


        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);    // set the join to round you want
        paint.setStrokeCap(Paint.Cap.ROUND);      // set the paint cap to round too
        paint.setStrokeWidth(16);         // set the width
        paint.setColor(selectedColor);



        CornerPathEffect cornerEffect = new CornerPathEffect(radius);
        sacralPaint.setPathEffect(cornerEffect);

        sacralPath = new Path();
        sacralPath.moveTo(getMyNewX(Float.parseFloat(list1.get(i)[1])), getMyNewY(Float.parseFloat(list1.get(i)[2])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[1])), getMyNewY(Float.parseFloat(list1.get(i)[2])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[3])), getMyNewY(Float.parseFloat(list1.get(i)[4])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[5])), getMyNewY(Float.parseFloat(list1.get(i)[6])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[7])), getMyNewY(Float.parseFloat(list1.get(i)[8])));
        sacralPath.close();

        canvas.drawPath(sacralPath, sacralPaint);
        canvas.drawPath(sacralPath, paint);

        sacralRect = new RectF();
        sacralPath.computeBounds(sacralRect, true);

    }


    /**
     * Triangle from columns 1 to 6, drawn in two passes, and it refreshes spleenRect.
     */
    public void addSpleen(Canvas canvas, int i,int selectedColor) {
        spleenPaint = new Paint();
        spleenPaint.setColor(selectedColor);
        spleenPaint.setAntiAlias(true);
        spleenPaint.setStrokeWidth(10);


        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);    // set the join to round you want
        paint.setStrokeCap(Paint.Cap.ROUND);      // set the paint cap to round too
        paint.setStrokeWidth(16);         // set the width
        paint.setColor(selectedColor);

        CornerPathEffect cornerEffect = new CornerPathEffect(radius);
        spleenPaint.setPathEffect(cornerEffect);

        spleenPath = new Path();
        spleenPath.moveTo(getMyNewX(Float.parseFloat(list1.get(i)[1])), getMyNewY(Float.parseFloat(list1.get(i)[2])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[1])), getMyNewY(Float.parseFloat(list1.get(i)[2])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[3])), getMyNewY(Float.parseFloat(list1.get(i)[4])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[5])), getMyNewY(Float.parseFloat(list1.get(i)[6])));
        spleenPath.close();

        canvas.drawPath(spleenPath, spleenPaint);
        canvas.drawPath(spleenPath, paint);

        spleenRect = new RectF();
        spleenPath.computeBounds(spleenRect, true);

    }


    /**
     * Four-point shape from columns 1 to 8, drawn in two passes, and it refreshes rootRect.
     */
    public void addRoot(Canvas canvas, int i,int selectedColor) {
        rootPaint = new Paint();
        rootPaint.setColor(selectedColor);
        rootPaint.setAntiAlias(true);
        rootPaint.setStrokeWidth(10);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);    // set the join to round you want
        paint.setStrokeCap(Paint.Cap.ROUND);      // set the paint cap to round too
        paint.setStrokeWidth(16);         // set the width
        paint.setColor(selectedColor);

        CornerPathEffect cornerEffect = new CornerPathEffect(radius);
        rootPaint.setPathEffect(cornerEffect);

        rootPath = new Path();
        rootPath.moveTo(getMyNewX(Float.parseFloat(list1.get(i)[1])), getMyNewY(Float.parseFloat(list1.get(i)[2])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[1])), getMyNewY(Float.parseFloat(list1.get(i)[2])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[3])), getMyNewY(Float.parseFloat(list1.get(i)[4])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[5])), getMyNewY(Float.parseFloat(list1.get(i)[6])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(i)[7])), getMyNewY(Float.parseFloat(list1.get(i)[8])));
        rootPath.close();

        canvas.drawPath(rootPath, rootPaint);
        canvas.drawPath(rootPath, paint);

        rootRect = new RectF();
        rootPath.computeBounds(rootRect, true);

    }

    /**
     * Opens HDCentreDetails with the tapped centre's name and the active centres collected in the
     * last draw. The cast requires the view's context to be an Activity, otherwise it throws
     * ClassCastException.
     */
    public void showCentreDetails(String clicked){
        Intent intent;
        Bundle bundle=new Bundle();
        intent=new Intent().setClass(getContext(),HDCentreDetails.class);
        bundle.putString("centre_name",clicked);
        // Puts sendActiveCentres into the bundle as it stands after the most recent onDraw.
        bundle.putStringArrayList("active_centres",sendActiveCentres);
        intent.putExtras(bundle);
        ((Activity)getContext()).startActivity(intent);
    }

    /**
     * Finds which centre field holds this id and redraws that centre in its active colour. The
     * same number is also passed on as the list1 row, so each centre's id must equal its row
     * number. An id matching no centre draws nothing.
     */
    public void colorActiveCentres(Canvas canvas,int index){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());


        // The isColored preference picks between two palettes for crown, head, throat, heart,
        // emotion and root. Self, sacral and spleen use one fixed colour either way.
        boolean isColored= sharedPreferences.getBoolean("isColored",false);
        if(crown.equals(String.valueOf(index))) {
            addCrown(canvas, index,isColored?yellowColor():navyBlue());

        }else if(head.equals(String.valueOf(index))){
            addHead(canvas,index,isColored?greenColor():purple());
        }
        else if(throat.equals(String.valueOf(index))){
            addThroat(canvas,index,isColored?orangeColor():blue());
        }
        else if(self.equals(String.valueOf(index))){
            addSelf(canvas,index,yellowColor());
        }
        else if(heart.equals(String.valueOf(index))){
            addHeart(canvas,index,isColored?redColor():greenColor());
        }
        else if(emotion.equals(String.valueOf(index))){
            addEmotion(canvas,index,isColored?orangeColor():lightBrown());
        }
        else if(sacral.equals(String.valueOf(index))){
            addSacral(canvas,index,redColor());
        }
        else if(spleen.equals(String.valueOf(index))){
            addSpleen(canvas,index,orangeColor());
        }
        else if(root.equals(String.valueOf(index))){
            addRoot(canvas,index,isColored?orangeColor():maroon());
        }

    }
    public int redColor(){
        return Color.rgb(229, 46, 71);
    }
    public int yellowColor(){
        return Color.rgb(233,235,47);
    }
    public int darkYellowColor(){
        return Color.rgb(240, 194, 48);
    }
    public int navyBlue(){
        return Color.rgb(2,29,79);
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
    public int orangeColor() {
        return Color.rgb(156, 93, 13);
    }
    public int lightColor(){
        return Color.rgb(180, 161, 186);
    }
    public int lightBrown(){
        return Color.rgb(197, 138, 111);
    }
    public int maroon() {
        return Color.rgb(147, 62, 144);
    }

    public int lightGreen(){
        return Color.rgb(107, 214, 35);
    }
    /**
     * Colour used for gates in neither list and for every centre before active centres are painted
     * over it.
     */
    public int defaultColor(){
        return Color.rgb(188, 171, 194);
    }

}
