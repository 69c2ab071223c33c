/*
 * Draws a chart of gate and centre shapes from two saved lists of gate numbers, then works out an
 * authority string and a type string from what it drew and stores both. Each onDraw reads the two
 * lists through TinyDB and paints each gate shape from AppConstant.list. A gate's colour or bitmap
 * shader depends on which of the lists it appears in. The nine centre shapes from
 * AppConstant.list1 are painted next, and the channels of AppConstant.list3 are scanned for ones
 * whose two gates are both present. Matched channels fill firstCentres and secondCentres, which
 * drive the recolouring of active centres, the authority checks and the type checks. Coordinates
 * in list, list1 and list2 are in a 738 by 1423 space, scaled to the canvas by getMyNewX and
 * getMyNewY. A touch is tested against the centre bounds from the last draw and opens
 * HDCentreDetails with that centre's name and the active centre list.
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

public class DrawSaveRelationshipChart extends View
{

    /**
     * Field used only as the loop counter in onDraw, both for the gate colouring loop and for the
     * channel scan; no code reads its value between draws.
     */
    int listIndex;


    /**
     * Canvas size captured at the start of each onDraw. getMyNewX and getMyNewY multiply by these,
     * so every scaled coordinate is zero until the first draw has run.
     */
    float height,width;

    /**
     * Gate pairs of each matched channel, appended during the channel scan and cleared before it.
     * A channel can be appended several times in one draw, and only the touch handler
     * de-duplicates them.
     */
    ArrayList<String> firstChannelGates = new ArrayList<String>();
    ArrayList<String> secondChannelGates = new ArrayList<String>();

    Paint paint1 = new Paint();

    Paint paint3 = new Paint();
    /**
     * Set true in onDraw as soon as any channel has both of its gates present. The type chain
     * reports Reflector when it stays false, and isOuter and isProjectorType both read it.
     */
    boolean isReflector = false;
    /**
     * Centre numbers (list3 columns 2 and 3) of every matched channel, de-duplicated after each
     * append; isTypeManifestor copies them into centre1 and centre2.
     */
    ArrayList<String> firstCentres = new ArrayList<>();
    ArrayList<String> secondCentres = new ArrayList<>();

    /**
     * Flat list passed to HDCentreDetails. Both centre lists are appended to it on every match, so
     * it can hold repeats.
     */
    ArrayList<String> sendActiveCentres = new ArrayList<>();

    /**
     * Gate numbers parsed from the two saved lists, rebuilt on every draw. The colouring loop and
     * the channel scan index both arrays with the same counter, bounded by concious.length, so
     * unconcious must be at least as long as concious.
     */
    int[] concious,unconcious;
    int channelIndex;

    /**
     * Field initialisers run after the View super constructor, so getContext() already returns the
     * context passed in here. tinydb and tinydb_two supply the two gate lists; typeData and
     * authorityData receive the results.
     */
    TinyDB tinydb = new TinyDB(getContext());
    TinyDB tinydb_two = new TinyDB(getContext());
    TinyDB typeData = new TinyDB(getContext());
    TinyDB authorityData = new TinyDB(getContext());

    /**
     * Corner radius for the CornerPathEffect that rounds the fill of every centre shape.
     */
    float radius = 7f;
    Paint crownPaint, headPaint, throatPaint, selfPaint, heartPaint, emotionPaint, spleenPaint, sacralPaint, rootPaint;
    Path crownPath, headPath, throatPath, selfPath, heartPath, emotionPath, spleenPath, sacralPath, rootPath;

    Region region;
    RectF crownRect, headRect, throatRect, selfRect, heartRect, emotionRect, spleenRect, sacralRect, rootRect;

    /**
     * Centre ids read from column 0 of list1 rows 1 to 9 in each onDraw. colorActiveCentres
     * compares a centre number against these strings, and the type checks look for them in centre1
     * and centre2.
     */
    String self, heart, sacral, spleen, crown, emotion, head, throat, root;
    String active_c1, active_c2;

    int imageWidth = 640;
    int imageHeight = 866;

    /**
     * Gate numbers that get the vertical strip shader, instead of the plain strip shader, when a
     * gate appears in both saved lists.
     */
    int[] sequence = new int[]{64,61,63,47,24,4,17,43,11,62,23,56,31,8,33,7,1,13,15,2,46,
            5,14,29,42,3,9,52,53,60};

    /**
     * Centre numbers of the most recent matched channel, parsed from list3 columns 2 and 3; they
     * stay zero when no channel matches in a draw.
     */
    int activeCentreOne, activeCentreTwo;

    boolean isManifestor, isManifestingGenerator, isGenerator, isProjector;

    boolean containsEmotion, containsSacral, containsSplenic, containsSelf, containsOuter, containsHeart;

    DisplayMetrics displayMetrics;
    /**
     * Reference size of the coordinate space used by list, list1 and list2; the ratio of the
     * canvas size to these values is the scale factor.
     */
    float originalWidth = 738;
    float originalHeight = 1423;

    /**
     * Label text size in pixels, taken from the first styled attribute or 100 when absent; used
     * unless AppConstant.changeSize is set.
     */
    int labelTextSize;

    /**
     * Strip shaders built once in the constructor. shader repeats horizontally and clamps
     * vertically; shader_vertical repeats in both directions.
     */
    BitmapShader shader;
    BitmapShader shader_vertical;

    /**
     * Array copies of firstCentres and secondCentres, made by isTypeManifestor and read by
     * isTypeManifestingGenerator.
     */
    String[] centre1,centre2;

    int spareCounter;

    /**
     * Reads the label size and decodes the two strip bitmaps once, so onDraw never decodes them.
     * It then points list to list3 at the AppConstant tables, so these fields refer to the same
     * list objects the AppConstant fields held at construction time.
     */
    public DrawSaveRelationshipChart(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        displayMetrics = getContext().getResources().getDisplayMetrics();

        // Index 0 of the styled array is the first attribute of R.styleable.MyCustomElement;
        // getDimension returns it already converted to pixels.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyCustomElement, 0, 0);

        try
        {
            labelTextSize = (int) a.getDimension(0, 100);
        } finally
        {
            // release the TypedArray so that it can be reused.
            a.recycle();
        }

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.str);
        shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);

        Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.strip);
        shader_vertical = new BitmapShader(bitmap1, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        // The loops in onDraw read rows by index from 1 upward: list rows 1 to 65, list1 rows 1 to
        // 9, list2 rows 1 to 64, list3 rows 1 to 36. Row 0 of each is not read.
        list = new ArrayList<String[]>();
        list = AppConstant.list;

        list1 = new ArrayList<String[]>();
        list1 = AppConstant.list1;

        list2 = new ArrayList<String[]>();
        list2 = AppConstant.list2;

        list3 = new ArrayList<String[]>();
        list3 = AppConstant.list3;
    }

    /**
     * Runs the whole pipeline on every redraw. It parses the saved gates, paints gates and then
     * centres, scans channels and recolours active centres, paints labels, and finally computes
     * and stores authority and type. Later paints cover earlier ones, so labels sit above centres
     * and centres above gates.
     */
    @Override
    public void onDraw(Canvas canvas)
    {
        width = canvas.getWidth();
        height = canvas.getHeight();

        ArrayList<String> cons_value;
        // The last entry of each saved list is dropped before parsing, so the list must hold at
        // least one entry or remove(-1) throws.
        cons_value = tinydb.getListString("save_person_cons");
        cons_value.remove(cons_value.size()-1);
        Log.e(String.valueOf(cons_value),"cons_values");

        int conValue[] =new int[cons_value.size()];

        for (int i=0;i<conValue.length;i++)
        {
            // Each entry is parsed as a double and truncated toward zero: "24.0" and "24.9" both
            // become 24. A non-numeric entry throws NumberFormatException and the draw stops.
            conValue[i]= (int) Double.parseDouble(cons_value.get(i));
        }

        concious = conValue;

        Log.e(Arrays.toString(conValue),"Done");

        Log.e("device width",""+width);
        Log.e("device height",""+height);

        ArrayList<String> uncond_value;
        uncond_value = tinydb_two.getListString("save_person_uncons");
        uncond_value.remove(uncond_value.size()-1);
        Log.e(String.valueOf(uncond_value),"uncons_value");

        int un_conValue[] =new int[uncond_value.size()];

        // This loop also logs conValue[i], so conValue must be at least as long as un_conValue.
        // Combined with the colouring loop's reverse need, the two saved lists must be the same
        // length after the drop.
        for (int i=0;i<un_conValue.length;i++)
        {
            un_conValue[i]= (int) Double.parseDouble(uncond_value.get(i));
            Log.e(String.valueOf(conValue[i]),"Done");
        }
        unconcious = un_conValue;
        Log.e(Arrays.toString(un_conValue),"Done_two");

        // Gate shapes are drawn for i from 1 to 65, so list needs rows 1 to 65. Each row holds
        // four or five x,y point pairs in columns 1 to 10.
        for (int i = 1; i <=65; i++)
        {
            paint1.setAntiAlias(true);
            paint1.setStrokeWidth(1);

            Path path = new Path();

            // paint1 is shared across gates, so each gate first resets it to defaultColor. Without
            // this, a gate in neither list would keep the previous gate's shader. A LinearGradient
            // with the same colour at both ends paints a solid colour.
            paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), defaultColor(),defaultColor(), Shader.TileMode.MIRROR));

            // Assignments run in order and the later one wins. A gate found only in concious ends
            // black; one found only in unconcious ends red. The k and l loops do not depend on
            // listIndex and run after the single-list checks on every pass, so a gate in both
            // lists always ends with shader, or with shader_vertical if it is also in sequence.
            // Example: gate 24 in both lists gets shader_vertical, while gate 25 in both gets
            // shader. With concious empty the gate stays defaultColor.
            for (listIndex = 0; listIndex<concious.length; listIndex++)
            {
                if (i==concious[listIndex])
                {
                    paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.BLACK,Color.BLACK, Shader.TileMode.MIRROR));
                    Log.e(String.valueOf(concious[listIndex]),"Color Loop of con");
                }

                if (i==unconcious[listIndex])
                {
                    paint1.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.RED,Color.RED, Shader.TileMode.MIRROR));
                    Log.e(String.valueOf(unconcious[listIndex]),"Color Loop of uncon");
                }

                for (int k=0;k<concious.length;k++)
                {
                    for (int l=0;l<unconcious.length;l++)
                    {
                        if (concious[k]==unconcious[l])
                        {
                            if ((i==concious[k]) && (i==unconcious[l]))
                            {
                                paint1.setShader(shader);
                            }
                        }
                    }
                }

                for (int k=0;k<concious.length;k++)
                {
                    for (int l=0;l<unconcious.length;l++)
                    {
                        if (concious[k]==unconcious[l])
                        {
                            for (int m=0;m<sequence.length;m++)
                            {
                                if ((i==concious[k]) && (i==unconcious[l]) && (i==sequence[m]))
                                {
                                    paint1.setShader(shader_vertical);
                                }
                            }
                        }
                    }
                }
            }

            // Columns 9 and 10 hold an optional fifth point; when both are empty the shape has
            // four points.
            String mNodeA1 = list.get(i)[9];
            String mNodeA2 = list.get(i)[10];

            if (mNodeA1.isEmpty() && mNodeA2.isEmpty())
            {
                // The first point is given to both moveTo and lineTo. The path then visits each
                // point in column order, and close() joins the last point back to the first, so
                // paint1 draws a filled polygon.
                path.moveTo(getMyNewX(Float.parseFloat(list.get(i)[1])),getMyNewY(Float.parseFloat(list.get(i)[2])));

                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[1])),getMyNewY(Float.parseFloat(list.get(i)[2])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[3])),getMyNewY(Float.parseFloat(list.get(i)[4])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[5])),getMyNewY(Float.parseFloat(list.get(i)[6])));

                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[7])),getMyNewY(Float.parseFloat(list.get(i)[8])));
                path.close();

                canvas.drawPath(path, paint1);
            }
            else
            {
                path.moveTo(getMyNewX(Float.parseFloat(list.get(i)[1])),getMyNewY(Float.parseFloat(list.get(i)[2])));

                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[1])),getMyNewY(Float.parseFloat(list.get(i)[2])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[3])),getMyNewY(Float.parseFloat(list.get(i)[4])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[5])),getMyNewY(Float.parseFloat(list.get(i)[6])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[7])),getMyNewY(Float.parseFloat(list.get(i)[8])));
                path.lineTo(getMyNewX(Float.parseFloat(list.get(i)[9])),getMyNewY(Float.parseFloat(list.get(i)[10])));
                path.close();

                canvas.drawPath(path, paint1);
            }
        }

        // Every centre is first painted in defaultColor, which also sets the bounds used by the
        // touch handler. Active centres are painted again over this during the channel scan.
        addCrown(canvas,1,defaultColor());
        addHead(canvas,2,defaultColor());
        addThroat(canvas,3,defaultColor());
        addSelf(canvas,4,defaultColor());
        addHeart(canvas,5,defaultColor());
        addEmotion(canvas,6,defaultColor());
        addSacral(canvas,7,defaultColor());
        addSpleen(canvas,8,defaultColor());
        addRoot(canvas,9,defaultColor());

        // The centre ids must be read before the channel scan, because colorActiveCentres calls
        // equals on them and they are still null before the first draw.
        crown = list1.get(1)[0];
        head = list1.get(2)[0];
        throat = list1.get(3)[0];
        self = list1.get(4)[0];
        heart = list1.get(5)[0];
        emotion = list1.get(6)[0];
        sacral = list1.get(7)[0];
        spleen = list1.get(8)[0];
        root = list1.get(9)[0];

        // Resets all match state so a redraw does not carry over channels from the previous draw.
        isReflector = false;
        activeCentreOne = 0;
        activeCentreTwo = 0;
        firstChannelGates.clear();
        secondChannelGates.clear();
        firstCentres.clear();
        secondCentres.clear();
        sendActiveCentres.clear();

        // Scans channels 1 to 36 of list3. Columns 0 and 1 are gate numbers as strings, compared
        // with the decimal form of each saved gate; columns 2 and 3 are the centre numbers the
        // channel links. Example: a channel with gates "10" and "20" matches if 10 is at any
        // position of either saved array and 20 is at any position of either, up to the current
        // listIndex.
        for (channelIndex =1;channelIndex<=36;channelIndex++)
        {
            boolean control1 = false;
            boolean control2 = false;

            paint3.setColor(Color.YELLOW);

            String first_gate = list3.get(channelIndex)[0];
            String second_gate = list3.get(channelIndex)[1];

            for (listIndex = 0;listIndex<concious.length;listIndex++)
            {
                String con = String.valueOf(concious[listIndex]);

                String uncon = String.valueOf(unconcious[listIndex]);

                if (first_gate.equals(con) || first_gate.equals(uncon))
                {
                    control1 = true;
                }

                if (second_gate.equals(con) || second_gate.equals(uncon) )
                {
                    control2 = true;
                }

                // control1 and control2 reset per channel but not per listIndex, so the two gates
                // of a channel may be found at different positions. Once both are set they stay
                // set, so this block runs again for every later listIndex of the same channel.
                // firstCentres and secondCentres are de-duplicated each time; firstChannelGates, secondChannelGates
                // and sendActiveCentres are not.
                if (control1 && control2)
                {
                    // Any single matched channel is enough to set this.
                    isReflector = true;

                    active_c1 = list3.get(channelIndex)[2];
                    active_c2 = list3.get(channelIndex)[3];

                    firstChannelGates.add(list3.get(channelIndex)[0]);
                    secondChannelGates.add(list3.get(channelIndex)[1]);

                    firstCentres.add(active_c1);
                    secondCentres.add(active_c2);

                    AppConstant.removeDuplicates(firstCentres);
                    AppConstant.removeDuplicates(secondCentres);

                    Log.e("active centre one", firstCentres.toString());
                    Log.e("active centre two", secondCentres.toString());

                    // sendActiveCentres, firstCentres, secondCentres and the active lists are fields cleared before
                    // the channel loop, so each redraw starts from empty lists.
                    sendActiveCentres.addAll(firstCentres);

                    sendActiveCentres.addAll(secondCentres);

                    // activeCentreOne and activeCentreTwo keep only the last matched channel's
                    // centres. The authority and type checks below read firstCentres and secondCentres, which
                    // hold the centres of every matched channel.
                    activeCentreOne = Integer.parseInt(list3.get(channelIndex)[2]);
                    activeCentreTwo = Integer.parseInt(list3.get(channelIndex)[3]);

                    // The centre numbers go straight to colorActiveCentres, which repaints those
                    // centres over their default fill.
                    colorActiveCentres(canvas,activeCentreOne);
                    colorActiveCentres(canvas, activeCentreTwo);
                }
            }
        }

        // Gate labels 1 to 64 are drawn last so they sit on top. list2 row i gives the label
        // position in columns 1 and 2. With Align.CENTER the x value is the text's horizontal
        // centre, and the y value is its baseline.
        for (int i = 1; i <=64; i++)
        {
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);

            // When AppConstant.changeSize is set, the _4ssp dimension replaces the styled size.
            if (AppConstant.changeSize)
            {
                paint.setTextSize(getContext().getResources().getDimension(R.dimen._4ssp));
            }
            else
            {
                paint.setTextSize(labelTextSize);
            }

            paint.setFakeBoldText(true);
            paint.setTextAlign(Paint.Align.CENTER);

            canvas.drawText(String.valueOf(i), getMyNewX(Float.parseFloat(list2.get(i)[1])),getMyNewY(Float.parseFloat(list2.get(i)[2])), paint);
        }

        // Authority takes the first true check in the order Emotional, Sacral, Splenic, Self,
        // Outer. Down to Self the checks already exclude one another. isOuter is true whenever no
        // channel matched. If no check passes, authority stays null and null is passed to
        // putString.
        containsEmotion = isEmotional();
        containsSacral = isSacral();
        containsSplenic = isSplenic();
        containsSelf = isSelf();
        containsOuter = isOuter();

        String authority = null;

        if (containsEmotion)
        {
            authority = "Emotional";
        }
        else if (containsSacral)
        {
            authority = "Sacral";
        }
        else if (containsSplenic)
        {
            authority = "Splenic";
        }
        else if (containsSelf)
        {
            authority = "Self";
        }
        else if (containsOuter)
        {
            authority = "Outer";
        }

        if (activeCentreOne!=6 && activeCentreTwo !=6)
        {
        }

        // Written on every draw under persononeauthority.
        authorityData.putString("persononeauthority",authority);

        //************************************************ Type Logic *****************************************************/
        isManifestor = isTypeManifestor();
        isManifestingGenerator = isTypeManifestingGenerator();
        isGenerator = isGeneratortype();
        isProjector = isProjectorType();

        String type = null;

        // A false isReflector means no channel matched, and the type is Reflector. Otherwise
        // isProjector is true, because it includes isReflector, so the chain always assigns a type
        // and null is never stored.
        if (!isReflector)
        {
            type = "Reflector";

            Log.e("Reflector","type");
        }
        else if (isManifestor)
        {
            type = "Manifestor";

            Log.e("Manifestor","type");
        }
        else if (isManifestingGenerator)
        {
            type = "Manifestor Generator";

            Log.e("Manifestor Generator","type");
        }
        else if (isGenerator)
        {
            type = "Generator";

            Log.e("Generator","type");
        }
        else if (isProjector)
        {
            type = "Projector";

            Log.e("Projector","type");
        }

        typeData.putString("persononetype",type);
    }

    /**
     * Row tables shared with AppConstant. list holds gate shapes, list1 centre ids and shapes,
     * list2 label positions, and list3 channels.
     */
    List<String[]> list;

    List<String[]> list1;

    List<String[]> list2;

    List<String[]> list3;

    /**
     * Fills centre1 and centre2 from firstCentres and secondCentres. isTypeManifestingGenerator reads those
     * arrays without rebuilding them, so this method must run first, as onDraw does.
     */
    boolean isTypeManifestor()
    {
        centre1 = new String[firstCentres.size()];
        centre1 = firstCentres.toArray(centre1);

        centre2 = new String[secondCentres.size()];
        centre2 = secondCentres.toArray(centre2);

        // The whole manifestor test is skipped when any active centre is 7, and the method then
        // returns false.
        if (!ActiveCentres.contains(firstCentres, secondCentres, 7))
        {
            // Membership is tested per array, not per channel: throat in centre1 and emotion in
            // centre2 passes even when they come from two different channels. Since && binds
            // tighter than ||, this reads (throat with emotion) or (throat with heart).
            if ((Arrays.asList(centre1).contains(throat)) && (Arrays.asList(centre2).contains(emotion)) ||
                    ((Arrays.asList(centre1).contains(throat)) && (Arrays.asList(centre2).contains(heart))))
            {
                Log.e("cond1","first");
                return true;
            }
            else
            {
                // All four tests must hold: throat and spleen in centre1, and spleen and root in
                // centre2.
                if ((Arrays.asList(centre1).contains(throat)) && (Arrays.asList(centre2).contains(spleen)) &&
                        ((Arrays.asList(centre1).contains(spleen)) && (Arrays.asList(centre2).contains(root))))
                {
                    Log.e("cond2","secnd");
                    return true;
                }
                else
                {
                    if ((Arrays.asList(centre1).contains(throat)) && (Arrays.asList(centre2).contains(spleen)) &&
                            (Arrays.asList(centre1).contains(spleen)) && (Arrays.asList(centre2).contains(heart)))
                    {
                        Log.e("cond3","thhrd");
                        return true;
                    }
                    else
                    {
                        // By precedence this reads (throat with heart) or (throat with emotion,
                        // and emotion with heart).
                        if ((Arrays.asList(centre1).contains(throat)) && (Arrays.asList(centre2).contains(heart)) ||
                                ((Arrays.asList(centre1).contains(throat)) && (Arrays.asList(centre2).contains(emotion))) &&
                                        ((Arrays.asList(centre1).contains(emotion)) && (Arrays.asList(centre2).contains(heart))))
                        {
                            Log.e("cond4","4");
                            return true;
                        }
                        else
                        {
                            // Needs throat and self in centre1, and self and heart in centre2.
                            if ((Arrays.asList(centre1).contains(throat)) && (Arrays.asList(centre2).contains(self)) &&
                                    ((Arrays.asList(centre1).contains(self)) && (Arrays.asList(centre2).contains(heart))))
                            {
                                Log.e("cond5","five");
                                return true;
                            }
                            else
                            {
                                // The spleen/heart pair is an alternative to spleen/root within the
                                // throat, self and spleen chain.
                                if ((Arrays.asList(centre1).contains(throat)) && (Arrays.asList(centre2).contains(self)) &&
                                        ((Arrays.asList(centre1).contains(self)) && (Arrays.asList(centre2).contains(spleen))) &&
                                        (((Arrays.asList(centre1).contains(spleen)) && (Arrays.asList(centre2).contains(root))) ||
                                        ((Arrays.asList(centre1).contains(spleen)) && (Arrays.asList(centre2).contains(heart)))))
                                {
                                    Log.e("cond6","6");
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Every path that does not return true ends here.
        Log.e("cond7","7");
        return false;
    }

    /**
     * Reads centre1 and centre2 as isTypeManifestor left them in the same draw. If
     * isTypeManifestor has never run, the arrays are null and Arrays.asList throws.
     */
    boolean isTypeManifestingGenerator()
    {
        // Requires 7 among the active centres, and then 3 as well. Otherwise the method
        // returns false.
        if (ActiveCentres.contains(firstCentres, secondCentres, 7))
        {
            if (ActiveCentres.contains(firstCentres, secondCentres, 3))
            {
                if (Arrays.asList(centre1).contains(throat) && (Arrays.asList(centre2).contains(spleen)) &&
                        ((Arrays.asList(centre1).contains(spleen)) && (Arrays.asList(centre2).contains(sacral))))
                {
                    Log.e("cond1","first");
                    return true;
                }
                else
                {
                    if ((Arrays.asList(centre1).contains(throat)) && (Arrays.asList(centre2).contains(self)) &&
                            (Arrays.asList(centre1).contains(self)) && (Arrays.asList(centre2).contains(sacral)))
                    {
                        Log.e("cond2","secnd");
                        return true;
                    }
                    else
                    {
                        // Passes with sacral in centre1 and throat in centre2, whatever else is
                        // active.
                        if ((Arrays.asList(centre1).contains(sacral)) && (Arrays.asList(centre2).contains(throat)))
                        {
                            Log.e("cond3","thhrd");
                            return true;
                        }
                        else
                        {
                            if ((Arrays.asList(centre1).contains(sacral)) && (Arrays.asList(centre2).contains(throat)) &&
                                    (Arrays.asList(centre1).contains(sacral)) && (Arrays.asList(centre2).contains(emotion)) &&
                                    (Arrays.asList(centre1).contains(emotion)) && (Arrays.asList(centre2).contains(root)))
                            {
                                Log.e("cond4","4");
                                return true;
                            }
                            else
                            {
                                // As in isTypeManifestor, && binds first, so this reads (throat
                                // with emotion) or (throat with heart).
                                if ((Arrays.asList(centre1).contains(throat)) && (Arrays.asList(centre2).contains(emotion)) ||
                                        (Arrays.asList(centre1).contains(throat)) && (Arrays.asList(centre2).contains(heart)))
                                {
                                    Log.e("cond5","5");
                                    return true;
                                }
                                else
                                {
                                    if ((Arrays.asList(centre1).contains(throat)) && (Arrays.asList(centre2).contains(spleen)) &&
                                            (Arrays.asList(centre1).contains(spleen)) && (Arrays.asList(centre2).contains(root)))
                                    {
                                        Log.e("cond6","6");
                                        return true;
                                    }
                                    else
                                    {
                                        if ((Arrays.asList(centre1).contains(throat)) && (Arrays.asList(centre2).contains(spleen)) &&
                                                (Arrays.asList(centre1).contains(spleen)) && (Arrays.asList(centre2).contains(heart)))
                                        {
                                            Log.e("cond7","7");
                                            return true;
                                        }
                                        else
                                        {
                                            // Reads as (throat with heart) or (throat with
                                            // emotion, and emotion with heart).
                                            if ((Arrays.asList(centre1).contains(throat)) && (Arrays.asList(centre2).contains(heart)) ||
                                                    (Arrays.asList(centre1).contains(throat)) && (Arrays.asList(centre2).contains(emotion)) &&
                                                            (Arrays.asList(centre1).contains(emotion)) && (Arrays.asList(centre2).contains(heart)))
                                            {
                                                Log.e("cond8","8");
                                                return true;
                                            }
                                            else
                                            {
                                                if ((Arrays.asList(centre1).contains(throat)) && (Arrays.asList(centre2).contains(self)) &&
                                                        (Arrays.asList(centre1).contains(self)) && (Arrays.asList(centre2).contains(heart)))
                                                {
                                                    Log.e("cond9","9");
                                                    return true;
                                                }
                                                else
                                                {
                                                    // As with the last manifestor test, the spleen/heart
                                                    // pair is an alternative to spleen/root within the
                                                    // chain.
                                                    if ((Arrays.asList(centre1).contains(throat)) && (Arrays.asList(centre2).contains(self)) &&
                                                            (Arrays.asList(centre1).contains(self)) && (Arrays.asList(centre2).contains(spleen)) &&
                                                            ((Arrays.asList(centre1).contains(spleen)) && (Arrays.asList(centre2).contains(root)) || (Arrays.asList(centre1).contains(spleen))
                                                            && (Arrays.asList(centre2).contains(heart))))
                                                    {
                                                        Log.e("cond10","10");
                                                        return true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        Log.e("cond11","11");
        return false;
    }

    /**
     * True only when 7 is among the active centres and neither manifestor check passed.
     */
    boolean isGeneratortype()
    {
        if (ActiveCentres.contains(firstCentres, secondCentres, 7))
        {
            // isManifestor and isManifestingGenerator are fields, so this gives a correct result
            // only after both type checks have run in the current draw.
            if (!isManifestor && !isManifestingGenerator)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any of the four earlier results is true. onDraw reaches the Projector branch only
     * with isReflector true, so there this always passes.
     */
    boolean isProjectorType()
    {
        if (isReflector || isManifestor || isManifestingGenerator || isGenerator)
        {
            return true;
        }

        return false;
    }


    /**
     * All these checks compare raw centre numbers from list3 columns 2 and 3, for every matched
     * channel.
     */
    boolean isEmotional()
    {
        if (ActiveCentres.contains(firstCentres, secondCentres, 6))
        {
            return true;
        }

        return false;
    }

    /**
     * Centre 6 takes precedence: Sacral needs 7 active and 6 not active.
     */
    boolean isSacral()
    {
        if (!ActiveCentres.contains(firstCentres, secondCentres, 6) && ActiveCentres.contains(firstCentres, secondCentres, 7))
        {
            return true;
        }

        return false;
    }

    /**
     * Needs 8 active and neither 6 nor 7.
     */
    boolean isSplenic()
    {
        if (!ActiveCentres.contains(firstCentres, secondCentres, 6) && !ActiveCentres.contains(firstCentres, secondCentres, 7) && ActiveCentres.contains(firstCentres, secondCentres, 8))
        {
            return true;
        }

        return false;
    }

    boolean isSelf()
    {
        // An active 8 or 5 blocks the Self result.
        if (!ActiveCentres.contains(firstCentres, secondCentres, 6) && !ActiveCentres.contains(firstCentres, secondCentres, 7) && !ActiveCentres.contains(firstCentres, secondCentres, 8) && !ActiveCentres.contains(firstCentres, secondCentres, 5))
        {
            // With 6, 7, 8 and 5 all absent, Self also needs 4.
            if (ActiveCentres.contains(firstCentres, secondCentres, 4))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true whenever isReflector is false. Otherwise it needs 1 and 2 among the active
     * centres.
     */
    boolean isOuter()
    {
        if (isReflector)
        {
            // With at least one matched channel, Outer needs both 1 and 2 active.
            if (ActiveCentres.contains(firstCentres, secondCentres, 1) && ActiveCentres.contains(firstCentres, secondCentres, 2))
            {
                return true;
            }

            return false;
        }

        return true;
    }

    // ********************************************** Correct coordinates according to device  *****************************************************

    float getMyNewX(float x)
    {
        return (float) (((width) / originalWidth) * (x));
    }

    /**
     * Scales a reference y by height / 1423. Example: on a 2846-high canvas, y = 700 maps to 1400.
     * The x and y factors are independent, so shapes stretch when the canvas ratio differs from
     * 738 by 1423.
     */
    float getMyNewY(float y)
    {
        return (float) ( ((height) / originalHeight) * (y));
    }


    // ****************************************** on touch listener for check area into canvas is clicked  *****************************************
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        super.onTouchEvent(ev);

        if(!AppConstant.showingConcoiusList && !AppConstant.showingUnConciousList && ev.getAction() != MotionEvent.ACTION_UP)
        {
            if(ev.getAction() == MotionEvent.ACTION_DOWN)
            {
                Point point = new Point();
                point.x = (int) ev.getX();
                point.y = (int) ev.getY();

                // Rects are tested in a fixed order and the first one containing the touch wins,
                // so where bounding boxes overlap the earlier centre is chosen. The rects are path
                // bounds: corners of a box outside a triangle still count, and the outer half of
                // the 16-pixel border stroke does not.
                if(crownRect.contains((int) ev.getX(), (int) ev.getY()))
                {
                    showCentreDetails("Crown");
                } else if(headRect.contains((int) ev.getX(), (int) ev.getY()))
                {
                    showCentreDetails("Head");
                } else if(throatRect.contains((int) ev.getX(), (int) ev.getY()))
                {

                    showCentreDetails("Throat");

                } else if(selfRect.contains((int) ev.getX(), (int) ev.getY()))
                {
                    showCentreDetails("Self");
                } else if(heartRect.contains((int) ev.getX(), (int) ev.getY()))
                {
                    showCentreDetails("Heart");
                } else if(emotionRect.contains((int) ev.getX(), (int) ev.getY()))
                {
                    showCentreDetails("Emotion");
                } else if(sacralRect.contains((int) ev.getX(), (int) ev.getY()))
                {
                   showCentreDetails("Sacral");
                } else if(spleenRect.contains((int) ev.getX(), (int) ev.getY()))
                {
                    showCentreDetails("Spleen");
                } else if(rootRect.contains((int) ev.getX(), (int) ev.getY()))
                {
                    showCentreDetails("Root");
                }
                else
                {
                    // A touch outside every centre only de-duplicates the two gate lists in place
                    // and logs them.
                    Log.d("check clicked", "Touched OUT ");

                    AppConstant.removeDuplicates(firstChannelGates);
                    AppConstant.removeDuplicates(secondChannelGates);
                    Log.e("active con",firstChannelGates.toString());
                    Log.e("active uncon",secondChannelGates.toString());
                }
                return true;
            } else if(ev.getAction() == MotionEvent.ACTION_MOVE)
            {
            }

        }
        return true;
    }

    // ****************************************** Add All centres of canvas  *****************************************
    public void addCrown(Canvas canvas,int index,int color)
    {
        crownPaint = new Paint();
        crownPaint.setColor(color);
        crownPaint.setAntiAlias(true);
        crownPaint.setStrokeWidth(10);

        Paint border = new Paint();

        border.setStyle(Paint.Style.STROKE);
        border.setStrokeJoin(Paint.Join.ROUND);
        border.setStrokeCap(Paint.Cap.ROUND);
        border.setStrokeWidth(16);
        border.setColor(color);

        crownPath = new Path();

        // The fill rounds its corners by radius 7. The border, drawn after it in the same colour,
        // is 16 wide with round joins and caps, so half of its stroke lies outside the path.
        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);

        crownPaint.setPathEffect(cornerPathEffect);

        crownPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));

        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[3])), getMyNewY(Float.parseFloat(list1.get(index)[4])));
        crownPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[5])), getMyNewY(Float.parseFloat(list1.get(index)[6])));
        crownPath.close();

        canvas.drawPath(crownPath, crownPaint);
        canvas.drawPath(crownPath, border);

        crownRect = new RectF();
        // computeBounds gives the path's own box, without the border stroke; onTouchEvent tests
        // touches against this rect.
        crownPath.computeBounds(crownRect, true);
    }

    /**
     * Same steps as addCrown for list1 row index, with three points.
     */
    public void addHead(Canvas canvas,int index,int color)
    {
        headPaint = new Paint();

        headPaint.setColor(color);
        headPaint.setAntiAlias(true);
        headPaint.setStrokeWidth(10);

        Paint border = new Paint();

        border.setStyle(Paint.Style.STROKE);
        border.setStrokeJoin(Paint.Join.ROUND);
        border.setStrokeCap(Paint.Cap.ROUND);
        border.setStrokeWidth(16);
        border.setColor(color);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);

        headPaint.setPathEffect(cornerPathEffect);

        headPath = new Path();
        headPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));

        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[3])), getMyNewY(Float.parseFloat(list1.get(index)[4])));
        headPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[5])), getMyNewY(Float.parseFloat(list1.get(index)[6])));
        headPath.close();

        canvas.drawPath(headPath, headPaint);
        canvas.drawPath(headPath, border);
        headRect = new RectF();
        headPath.computeBounds(headRect, true);
    }

    /**
     * Same steps as addCrown, with four points from columns 1 to 8.
     */
    public void addThroat(Canvas canvas,int index,int color)
    {
        throatPaint = new Paint();

        throatPaint.setColor(color);
        throatPaint.setAntiAlias(true);
        throatPaint.setStrokeWidth(10);

        Paint border = new Paint();

        border.setStyle(Paint.Style.STROKE);
        border.setStrokeJoin(Paint.Join.ROUND);
        border.setStrokeCap(Paint.Cap.ROUND);
        border.setStrokeWidth(16);
        border.setColor(color);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);

        throatPaint.setPathEffect(cornerPathEffect);

        throatPath = new Path();
        throatPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));

        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[3])), getMyNewY(Float.parseFloat(list1.get(index)[4])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[5])), getMyNewY(Float.parseFloat(list1.get(index)[6])));
        throatPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[7])), getMyNewY(Float.parseFloat(list1.get(index)[8])));
        throatPath.close();

        canvas.drawPath(throatPath, throatPaint);
        canvas.drawPath(throatPath, border);
        throatRect = new RectF();
        throatPath.computeBounds(throatRect, true);
    }

    /**
     * Same steps as addCrown, with four points from columns 1 to 8.
     */
    public void addSelf(Canvas canvas,int index,int color)
    {
        selfPaint = new Paint();

        selfPaint.setColor(color);
        selfPaint.setAntiAlias(true);
        selfPaint.setStrokeWidth(10);

        Paint border = new Paint();

        border.setStyle(Paint.Style.STROKE);
        border.setStrokeJoin(Paint.Join.ROUND);
        border.setStrokeCap(Paint.Cap.ROUND);
        border.setStrokeWidth(16);
        border.setColor(color);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);

        selfPaint.setPathEffect(cornerPathEffect);

        selfPath = new Path();
        selfPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));

        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[3])), getMyNewY(Float.parseFloat(list1.get(index)[4])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[5])), getMyNewY(Float.parseFloat(list1.get(index)[6])));
        selfPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[7])), getMyNewY(Float.parseFloat(list1.get(index)[8])));
        selfPath.close();

        canvas.drawPath(selfPath, selfPaint);
        canvas.drawPath(selfPath, border);
        selfRect = new RectF();
        selfPath.computeBounds(selfRect, true);
    }

    /**
     * Same steps as addCrown, with three points from columns 1 to 6.
     */
    public void addHeart(Canvas canvas, int index, int color)
    {
        heartPaint = new Paint();

        heartPaint.setColor(color);
        heartPaint.setAntiAlias(true);
        heartPaint.setStrokeWidth(10);

        Paint border = new Paint();

        border.setStyle(Paint.Style.STROKE);
        border.setStrokeJoin(Paint.Join.ROUND);
        border.setStrokeCap(Paint.Cap.ROUND);
        border.setStrokeWidth(16);
        border.setColor(color);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);

        heartPaint.setPathEffect(cornerPathEffect);

        heartPath = new Path();
        heartPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));

        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[3])), getMyNewY(Float.parseFloat(list1.get(index)[4])));
        heartPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[5])), getMyNewY(Float.parseFloat(list1.get(index)[6])));
        heartPath.close();

        canvas.drawPath(heartPath, heartPaint);
        canvas.drawPath(heartPath, border);
        heartRect = new RectF();
        heartPath.computeBounds(heartRect, true);
    }

    /**
     * Same steps as addCrown, with three points from columns 1 to 6.
     */
    public void addEmotion(Canvas canvas,int index,int color)
    {
        emotionPaint = new Paint();
        emotionPaint.setColor(color);
        emotionPaint.setAntiAlias(true);
        emotionPaint.setStrokeWidth(10);

        Paint border = new Paint();

        border.setStyle(Paint.Style.STROKE);
        border.setStrokeJoin(Paint.Join.ROUND);
        border.setStrokeCap(Paint.Cap.ROUND);
        border.setStrokeWidth(16);
        border.setColor(color);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);

        emotionPaint.setPathEffect(cornerPathEffect);

        emotionPath = new Path();
        emotionPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));

        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[3])), getMyNewY(Float.parseFloat(list1.get(index)[4])));
        emotionPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[5])), getMyNewY(Float.parseFloat(list1.get(index)[6])));
        emotionPath.close();

        canvas.drawPath(emotionPath, emotionPaint);
        canvas.drawPath(emotionPath, border);
        emotionRect = new RectF();

        emotionPath.computeBounds(emotionRect, true);
    }

    /**
     * Same steps as addCrown, with four points from columns 1 to 8.
     */
    public void addSacral(Canvas canvas,int index,int color)
    {
        sacralPaint = new Paint();

        sacralPaint.setColor(color);
        sacralPaint.setAntiAlias(true);
        sacralPaint.setStrokeWidth(10);

        Paint border = new Paint();

        border.setStyle(Paint.Style.STROKE);
        border.setStrokeJoin(Paint.Join.ROUND);
        border.setStrokeCap(Paint.Cap.ROUND);
        border.setStrokeWidth(16);
        border.setColor(color);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);

        sacralPaint.setPathEffect(cornerPathEffect);

        sacralPath = new Path();

        sacralPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));

        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[3])), getMyNewY(Float.parseFloat(list1.get(index)[4])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[5])), getMyNewY(Float.parseFloat(list1.get(index)[6])));
        sacralPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[7])), getMyNewY(Float.parseFloat(list1.get(index)[8])));
        sacralPath.close();

        canvas.drawPath(sacralPath, sacralPaint);
        canvas.drawPath(sacralPath, border);

        sacralRect = new RectF();
        sacralPath.computeBounds(sacralRect, true);
    }

    /**
     * Same steps as addCrown, with three points from columns 1 to 6.
     */
    public void addSpleen(Canvas canvas, int index, int color)
    {
        spleenPaint = new Paint();

        spleenPaint.setColor(color);
        spleenPaint.setAntiAlias(true);
        spleenPaint.setStrokeWidth(10);

        Paint border = new Paint();

        border.setStyle(Paint.Style.STROKE);
        border.setStrokeJoin(Paint.Join.ROUND);
        border.setStrokeCap(Paint.Cap.ROUND);
        border.setStrokeWidth(16);
        border.setColor(color);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);

        spleenPaint.setPathEffect(cornerPathEffect);

        spleenPath = new Path();
        spleenPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));

        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[3])), getMyNewY(Float.parseFloat(list1.get(index)[4])));
        spleenPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[5])), getMyNewY(Float.parseFloat(list1.get(index)[6])));
        spleenPath.close();

        canvas.drawPath(spleenPath, spleenPaint);
        canvas.drawPath(spleenPath, border);
        spleenRect = new RectF();
        spleenPath.computeBounds(spleenRect, true);
    }

    /**
     * Same steps as addCrown, with four points from columns 1 to 8.
     */
    public void addRoot(Canvas canvas, int index, int color)
    {
        rootPaint = new Paint();

        rootPaint.setColor(color);
        rootPaint.setAntiAlias(true);
        rootPaint.setStrokeWidth(10);

        Paint border = new Paint();

        border.setStyle(Paint.Style.STROKE);
        border.setStrokeJoin(Paint.Join.ROUND);
        border.setStrokeCap(Paint.Cap.ROUND);
        border.setStrokeWidth(16);
        border.setColor(color);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(radius);

        rootPaint.setPathEffect(cornerPathEffect);

        rootPath = new Path();
        rootPath.moveTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));

        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[1])), getMyNewY(Float.parseFloat(list1.get(index)[2])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[3])), getMyNewY(Float.parseFloat(list1.get(index)[4])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[5])), getMyNewY(Float.parseFloat(list1.get(index)[6])));
        rootPath.lineTo(getMyNewX(Float.parseFloat(list1.get(index)[7])), getMyNewY(Float.parseFloat(list1.get(index)[8])));
        rootPath.close();

        canvas.drawPath(rootPath, rootPaint);
        canvas.drawPath(rootPath, border);

        rootRect = new RectF();
        rootPath.computeBounds(rootRect, true);
    }

    // ************************************* show centre details and send values to another activity  **************************************
    public void showCentreDetails(String name)
    {
        Bundle b = new Bundle();

        Intent in = new Intent().setClass(getContext(), HDCentreDetails.class);

        b.putString("centre_name", name);

        b.putStringArrayList("active_centres",sendActiveCentres);

        in.putExtras(b);

        ((Activity)getContext()).startActivity(in);
    }

    // **************************************** colorize Active centes of canvas ***************************************
    public void colorActiveCentres(Canvas canvas, int index)
    {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Read on every call, false when unset, so a changed preference shows on the next draw. It
        // picks between two palettes for most centres. Sacral and spleen ignore it, and self gets
        // yellowColor either way.
        boolean isColored = settings.getBoolean("isColored", false);

        if (crown.equals(String.valueOf(index)))
        {
            if (isColored)
            {
                addCrown(canvas, index, yellowColor());
            }
            else
            {
                addCrown(canvas, index, navyBlue());
            }

        }
        else if (head.equals(String.valueOf(index)))
        {
            if (isColored)
            {
                addHead(canvas, index, greenColor());
            }
            else
            {
                addHead(canvas, index, purple());
            }
        }
        else if (throat.equals(String.valueOf(index)))
        {
            if (isColored)
            {
                addThroat(canvas, index, orangeColor());
            }
            else
            {
                addThroat(canvas, index, blue());
            }
        }
        else if (self.equals(String.valueOf(index)))
        {
            if (isColored)
            {
                addSelf(canvas, index, yellowColor());
            }
            else
            {
                addSelf(canvas, index, yellowColor());
            }
        }
        else if (heart.equals(String.valueOf(index)))
        {
            if (isColored)
            {
                addHeart(canvas, index, redColor());
            }
            else
            {
                addHeart(canvas, index, greenColor());
            }
        } else if (emotion.equals(String.valueOf(index)))
        {
            if (isColored)
            {
                addEmotion(canvas, index, orangeColor());
            }
            else
            {
                addEmotion(canvas, index, lightBrown());
            }
        }
        else if (sacral.equals(String.valueOf(index)))
        {
            addSacral(canvas, index, redColor());
        }
        else if (spleen.equals(String.valueOf(index)))
        {
            addSpleen(canvas, index, orangeColor());
        }
        else if (root.equals(String.valueOf(index)))
        {
            if (isColored)
            {
                addRoot(canvas, index, orangeColor());
            }
            else
            {
                addRoot(canvas, index, maroon());
            }
        }
    }

    /**
     * Fixed palette built with Color.rgb. defaultColor is the inactive fill for both gates and
     * centres.
     */
    public int redColor()
    {
        return Color.rgb(229, 46, 71);
    }

    public  int yellowColor()
    {
        return Color.rgb(233, 235, 47);
    }

    public  int darkYellowColor()
    {
        return Color.rgb(240, 194, 48);
    }

    public int navyBlue()
    {
        return Color.rgb(2,29,79);
    }

    public int purple()
    {
        return Color.rgb(70,43,137);
    }

    public int blue()
    {
        return Color.rgb(11, 96, 178);
    }

    public int greenColor()
    {
        return Color.rgb(22, 154, 98);
    }

    public int darkColor()
    {
        return Color.rgb(68,67,67);
    }

    public int orangeColor()
    {
        return Color.rgb(156, 93, 13);
    }

    public int lightColor()
    {
        return Color.rgb(180, 161, 186);
    }

    public int lightBrown()
    {
        return Color.rgb(197, 138, 111);
    }

    public int maroon()
    {
        return Color.rgb(147,62,144);
    }

    public int lightGreen()
    {
        return Color.rgb(107,214,35);
    }

    public int defaultColor()
    {
        return Color.rgb(188,171,194);
    }
}
