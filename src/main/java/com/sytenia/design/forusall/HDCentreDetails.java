/*
 * Shows a full-screen detail page for the one centre named by the centre_name extra. onCreate
 * first fills allCentres with the strings 1 to 9. setCentreImages then picks the header image and
 * heading colours, and getCentreDetails loads the title and detail lines from the raw
 * centre_details JSON into the recycler list. A centre's position in allCentres gives the string
 * looked up in the active_centres extra, which decides between its own colours and black. The
 * close button finishes the activity.
 */
package com.sytenia.design.forusall;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sytenia.design.forusall.CustomViews.ScrollDisabledRecyclerView;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class HDCentreDetails extends Activity {

    ArrayList<String> detailsArrayList = new ArrayList<>();
    HDCentreDetailsRecylcerAdapter hdCentreDetailsRecylcerAdapter;
    ScrollDisabledRecyclerView scrollDisabledRecyclerView;
    ArrayList<String> allCentres = new ArrayList<>();
    ArrayList<String> activeCentres = new ArrayList<>();
    ImageView imageView;
    String centre_type,colorForCentre;
    Button close;
    TextView heading_centers;
    JSONArray detail;
    boolean isColoured;



    @Override
    protected void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_centres_info);

        Bundle bundle = getIntent().getExtras();
        // Without extras, centre_type stays null and activeCentres keeps its empty initial list.
        // The centre_type.equals calls later on depend on the name being present.
        if (bundle != null) {
            centre_type = bundle.getString("centre_name");
            activeCentres = bundle.getStringArrayList("active_centres");
        }



        imageView = findViewById(R.id.image_view_header_centers);
        scrollDisabledRecyclerView = findViewById(R.id.centers_listview);
        heading_centers = findViewById(R.id.heading_centers);
        close = findViewById(R.id.close);

        scrollDisabledRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Order matters here. setCentresArray fills the list that setCentreImages indexes by
        // position, and both setCentreImages and getCentreDetails write to heading_centers, which
        // is found above.
        setCentresArray();
        setCentreImages();
        getCentreDetails();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorForCentre = null;
                finish();
            }
        });



    }



    /**
     * Reads the raw resource line by line and joins the lines without separators, which JSON
     * tolerates because line breaks carry no meaning in it. A read failure is logged and leaves
     * json empty. The parse below then throws JSONException, which is caught and printed, and no
     * adapter is set.
     */
    public void getCentreDetails(){

        String json="";
        String title;
        String detail_data;
        int i1;

        /* load json from resource */
        try {

            BufferedInputStream is = new BufferedInputStream(getResources().openRawResource(com.sytenia.design.forusall.R.raw.centre_details));
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                json += line;
            }

            reader.close();
            is.close();

        } catch (Exception e) {
            Log.e("myApp", e.getMessage());
        }

        try {
            JSONArray centres = new JSONArray(json);
            String centerName="";
            // Every entry is scanned rather than stopping at the first match, so if several
            // entries share a centerName, the title and detail of the last one win. getString and
            // getJSONArray throw if an entry lacks centerName, title or detail, which ends the
            // whole load in the catch.
            for(i1 = 0; i1< centres.length(); i1++)
            {
                centerName = centres.getJSONObject(i1).getString("centerName");
                if(centre_type.equals(centerName)){
                    title = centres.getJSONObject(i1).getString("title");
                    detail= centres.getJSONObject(i1).getJSONArray("detail");
                    heading_centers.setText(title);
                }

            }
            for(int i = 0; i < detail.length(); i++) {
                // Each detail element becomes one row. toString turns numbers or nested objects
                // into their JSON text.
                detail_data = detail.get(i).toString();
                detailsArrayList.add(detail_data);
            }

            // The adapter keeps a reference to detailsArrayList, so the rows it shows are the ones
            // gathered above.
            hdCentreDetailsRecylcerAdapter = new HDCentreDetailsRecylcerAdapter(getApplicationContext(),detailsArrayList);
            scrollDisabledRecyclerView.setAdapter(hdCentreDetailsRecylcerAdapter);

            Log.e("str", detailsArrayList.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }



    /**
     * Each branch takes a fixed index into allCentres, from 0 for Crown up to 8 for Root. Centres
     * listed in activeCentres get their own colour pair, and the others get black for both
     * colours. A name that matches no branch leaves the image and the heading background
     * unchanged. For example, Head reads allCentres.get(1), which is 2; if active_centres contains
     * 2, setTextBackground receives green and purple.
     */
    public void setCentreImages(){

        // This is read before any branch, because setTextBackground uses it to choose between the
        // two colours of each pair.
        isColoured = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("isColored", false);

        if(centre_type.equals("Crown")){
            imageView.setBackgroundResource(R.mipmap.crown);
            colorForCentre = allCentres.get(0);
            if(activeCentres.contains(colorForCentre)){
                setTextBackground(yellowColor(),navyBlue());
            }else{
                setTextBackground(blackColor(),blackColor());
            }
        }else if(centre_type.equals("Head")){
            imageView.setBackgroundResource(R.mipmap.mind);
            colorForCentre = allCentres.get(1);
            if(activeCentres.contains(colorForCentre)){
                setTextBackground(greenColor(),purple());
            }else{
                setTextBackground(blackColor(),blackColor());
            }
        }else if(centre_type.equals("Throat")){
            imageView.setBackgroundResource(R.mipmap.throat);
            colorForCentre = allCentres.get(2);
            if(activeCentres.contains(colorForCentre)){
                setTextBackground(orangeColor(),blue());
            }else{
                setTextBackground(blackColor(),blackColor());
            }
        }else if(centre_type.equals("Self")){
            imageView.setBackgroundResource(R.mipmap.self);
            colorForCentre = allCentres.get(3);
            if(activeCentres.contains(colorForCentre)){
                setTextBackground(yellowColor(),yellowColor());
            }else{
                setTextBackground(blackColor(),blackColor());
            }
        }else if(centre_type.equals("Heart")){
            imageView.setBackgroundResource(R.mipmap.heart);
            colorForCentre = allCentres.get(4);
            if(activeCentres.contains(colorForCentre)){
                setTextBackground(redColor(),greenColor());
            }else{
                setTextBackground(blackColor(),blackColor());
            }
        }else if(centre_type.equals("Emotion")){
            imageView.setBackgroundResource(R.mipmap.emotion);
            colorForCentre = allCentres.get(5);
            if(activeCentres.contains(colorForCentre)){
                setTextBackground(orangeColor(),lightBrown());
            }else{
                setTextBackground(blackColor(),blackColor());
            }
        }else if(centre_type.equals("Sacral")){
            imageView.setBackgroundResource(R.mipmap.sacral);
            colorForCentre = allCentres.get(6);
            if(activeCentres.contains(colorForCentre)){
                setTextBackground(redColor(),redColor());
            }else{
                setTextBackground(blackColor(),blackColor());
            }
        }else if(centre_type.equals("Spleen")){
            imageView.setBackgroundResource(R.mipmap.spleen);
            colorForCentre = allCentres.get(7);
            if(activeCentres.contains(colorForCentre)){
                setTextBackground(orangeColor(),orangeColor());
            }else{
                setTextBackground(blackColor(),blackColor());
            }
        }else if(centre_type.equals("Root")){
            imageView.setBackgroundResource(R.mipmap.root);
            colorForCentre = allCentres.get(8);
            if(activeCentres.contains(colorForCentre)){
                setTextBackground(orangeColor(),maroon());
            }else{
                setTextBackground(blackColor(),blackColor());
            }
        }
    }

    /**
     * Color.rgb sets full alpha, so each colour helper returns an opaque ARGB int.
     */
    public int redColor(){
        return Color.rgb(229,46,71);
    }
    public int yellowColor(){
        return Color.rgb(233,235,47);
    }
    public int darkYellowColor(){
        return Color.rgb(240,194,48);
    }
    public int navyBlue(){
        return Color.rgb(2,29,79);
    }
    public int purple(){
        return Color.rgb(70,43,137);
    }
    public int blue(){
        return Color.rgb(11,96,178);
    }
    public int greenColor(){
        return Color.rgb(22,154,98);
    }
    public int darkColor(){
        return Color.rgb(68,67,67);
    }
    public int orangeColor(){
        return Color.rgb(156,93,13);
    }
    public int lightColor(){
        return Color.rgb(180,161,186);
    }
    public int lightBrown(){
        return Color.rgb(197,138,111);
    }
    public int maroon(){ return Color.rgb(147,62,144); }
    public int lightGreen(){ return Color.rgb(107,214,35); }
    public int defaultColor(){
        return Color.rgb(188,171,194);
    }
    public int blackColor(){
        return Color.rgb(0,0,0);
    }

    /**
     * The heading background must be a LayerDrawable holding a GradientDrawable with id
     * gradientDrawble, or the casts fail. The fill and the 15-pixel stroke both take ColorA when
     * isColoured is true and ColorB when it is false, so fill and stroke always match. For
     * example, an active Crown with isColoured false is filled and outlined in navy blue.
     */
    public void setTextBackground(int ColorA, int ColorB){
        LayerDrawable shape = (LayerDrawable) heading_centers.getBackground();
        GradientDrawable gradientDrawable = (GradientDrawable) shape.findDrawableByLayerId(R.id.gradientDrawble);
        gradientDrawable.setColor(isColoured?ColorA:ColorB);
        gradientDrawable.setStroke(15,!isColoured?ColorB:ColorA);

    }

    /**
     * The strings 1 to 9 identify the nine centres by position, Crown first and Root last. They
     * are the values compared against the entries of active_centres.
     */
    public void setCentresArray(){
        allCentres.add("1");
        allCentres.add("2");
        allCentres.add("3");
        allCentres.add("4");
        allCentres.add("5");
        allCentres.add("6");
        allCentres.add("7");
        allCentres.add("8");
        allCentres.add("9");
    }


}
