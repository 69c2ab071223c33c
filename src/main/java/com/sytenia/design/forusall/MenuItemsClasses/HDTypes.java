/*
 * Shows the description, limitations and strengths for the type name stored in TinyDB under
 * "type". onCreate reads that name, binds the views and hides the strengths list. It then attaches
 * a fade-in layout animation to the limitations list, with a listener that reveals and animates
 * the strengths list when the animation ends. Last, settingUpHumanDesignType reads a raw JSON
 * resource chosen by language, looks up the stored name as a key, and fills the description text
 * and both lists. The lists only start animating once their adapters are set there.
 */
package com.sytenia.design.forusall.MenuItemsClasses;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sytenia.design.forusall.Adapters.LimitationsAdapter;
import com.sytenia.design.forusall.Adapters.StrengthAdapter;
import com.sytenia.design.forusall.Helper.NonScrollListView;
import com.sytenia.design.forusall.Helper.TinyDB;
import com.sytenia.design.forusall.Models.Limitations;
import com.sytenia.design.forusall.Models.Strength;
import com.sytenia.design.forusall.R;
import com.sytenia.design.forusall.UserSessionManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HDTypes extends Activity {
    TextView type_description_tv,type_description_header;
    String checkyouType;
    NonScrollListView limitation_lv,strength_lv;
    private LimitationsAdapter mAdapter;
    private StrengthAdapter sAdapter;
    /**
     * Both lists are created once per activity instance and settingUpHumanDesignType only appends
     * to them, so each call adds another full set of rows.
     */
    private List<Limitations> limitationsList= new ArrayList<>();
    private List<Strength> strengthList= new ArrayList<>();
    /**
     * Scratch arrays reused on each loop pass; after settingUpHumanDesignType they hold only the
     * last array element.
     */
    String[] limit,strength_limit;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which Android enforces by
        // throwing if the content is already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_hd_type);
        // Slides this screen in from the left; onBackPressed plays the right_in/right_out pair
        // when leaving.
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        TinyDB tiny= new TinyDB(getApplicationContext());
        // This raw stored value is later used as the JSON key, so it has to match the resource's
        // keys exactly, not the header text.
        checkyouType = tiny.getString("type");

        limitation_lv =findViewById(R.id.limitation_listview);
        strength_lv =findViewById(R.id.strenght_listview);
        type_description_tv =findViewById(R.id.type_description);
        type_description_header =findViewById(R.id.type_description_header);
        TextView type_data =findViewById(R.id.type_data);
        final ScrollView scrollView = findViewById(R.id.main_scroll_view);
        // FOCUS_BEFORE_DESCENDANTS lets the ScrollView take focus before its child views are
        // offered it.
        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        // The stored type name differs from the displayed one for this type
        if (checkyouType.equals("Manifestor Generator"))
        {
            type_description_header.setText("Manifesting Generator");
        }
        else
        {
            type_description_header.setText(checkyouType);
        }
        // Kept hidden until the limitations animation ends; the listener below makes it visible.
        strength_lv.setVisibility(View.GONE);

        AnimationSet set = new AnimationSet(true);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        // Overrides whatever duration the fade_in resource declares for the limitations rows.
        animation.setDuration(700);
        set.addAnimation(animation);


        // The delay is a fraction of the animation duration, so with 700 ms each limitations row
        // starts 350 ms after the one before.
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);

        limitation_lv.setLayoutAnimation(controller);

        // The listener sits on the same set the limitations controller uses, which is what ties
        // the strengths reveal to the limitations animation.
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                strength_lv.setVisibility(View.VISIBLE);

                // With delay 1f each strengths row waits one full fade_in duration after the
                // previous row, so rows appear strictly one after another.
                LayoutAnimationController controller = new LayoutAnimationController(
                        AnimationUtils.loadAnimation(getApplicationContext(),
                                R.anim.fade_in), 1f);
                strength_lv.setLayoutAnimation(controller);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        settingUpHumanDesignType();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }


    /**
     * Reads the whole JSON resource into a string, then builds the two lists from the entry for
     * checkyouType. If reading fails, the text gathered so far is still parsed. A JSON error is
     * caught below, and everything after the failing step is skipped.
     */
    public void settingUpHumanDesignType(){
        String chartsData = "";
        try {
            String lang = new UserSessionManager(HDTypes.this).getLanguage();
            InputStream inputStream = null;

            // A language of "chinese" in any letter case picks the _ch resource; any other value,
            // including null, uses the default file.
            if("chinese".equalsIgnoreCase(lang)){
                inputStream = new BufferedInputStream(getResources().openRawResource(R.raw.type_checker_ch));
            }
            else {
                inputStream = new BufferedInputStream(getResources().openRawResource(R.raw.type_checker));
            }
            BufferedReader r = new BufferedReader(new InputStreamReader(inputStream));
            String tmp;
            // readLine strips line endings, so the lines are joined with no separator; JSON still
            // parses because newlines between tokens are only whitespace.
            while ((tmp = r.readLine()) != null) {
                chartsData+=tmp;
            }
            r.close();
            inputStream.close();
        }catch (Exception e){
            Log.e("myApp", e.getMessage());
        }
        try
        {
            // An empty or partial string throws JSONException here, leaving the description and
            // both lists empty.
            JSONObject typesObj = new JSONObject(chartsData);
            // Throws if the stored name has no entry, e.g. a name spelled differently from the
            // resource key.
            JSONObject typeObj = typesObj.getJSONObject(checkyouType);
            String des = typeObj.getString("Description");
            type_description_tv.setText(des);
            JSONArray limitations = typeObj.getJSONArray("Limitations");
            JSONArray strengths = typeObj.getJSONArray("Strength");

            for (int i = 0; i < limitations.length(); i++) {

                // Each array element is wrapped in a one-element array, so the inner loop adds
                // exactly one row per element; String.valueOf also turns numbers or nested JSON
                // into text.
                limit = new String[]{String.valueOf(limitations.get(i))};

                for (int j = 0; j < limit.length; j++) {
                    Limitations limitation = new Limitations(limit[j]);
                    limitationsList.add(limitation);
                }
            }

            mAdapter = new LimitationsAdapter(getApplicationContext(), limitationsList);
            limitation_lv.setAdapter(mAdapter);

            // Starts the limitations animation only after the adapter is set, so there are rows to
            // animate; strengths follow through the listener.
            limitation_lv.startLayoutAnimation();


            for (int i = 0; i < strengths.length(); i++) {

                strength_limit = new String[]{String.valueOf(strengths.get(i))};

                for (int j = 0; j < strength_limit.length; j++) {
                    Strength strength = new Strength(strength_limit[j]);
                    strengthList.add(strength);
                }
            }

           sAdapter = new StrengthAdapter(getApplicationContext(), strengthList);
            strength_lv.setAdapter(sAdapter);
            strength_lv.startLayoutAnimation();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
