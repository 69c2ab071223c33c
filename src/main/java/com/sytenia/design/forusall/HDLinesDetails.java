/*
 * Fills three panels of a detail screen (planet, gate and line) from three JSON arrays and a
 * clicked value. onCreate binds the views, parses each JSON string into an array, then runs one
 * pass per array in that order: planet rows match by name, gate rows by the gate part of the
 * clicked value, and line rows by both the gate and the line part. Each pass scans all rows and
 * writes panel text only on a match, so with no match a panel keeps the layout's text. The
 * conscious flag picks the header colours and whether markers are stripped from the front or the
 * back of the value.
 */
package com.sytenia.design.forusall;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.sytenia.design.forusall.Helper.AppConstant;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Full-screen detail view for one clicked planet, gate and line. Every input comes from static
 * fields in AppConstant, so those must be set before this activity starts.
 */
public class HDLinesDetails extends Activity {
    /**
     * Planet, gate and line panel views, each looked up once in onCreate after setContentView; the
     * passes then overwrite their text on matching rows.
     */
    TextView plane_name_header_tv,planet_name_tv,planet_description,gate_number_header,
            gate_title_tv,gate_subtitle_tv,gate_description_tv,
            line_number_header,line_title_tv,line_description_tv;

    /**
     * Only closes the screen; nothing is passed back to the caller.
     */
    Button close;

    /**
     * After onCreate each array is non-null: a null source string or a parse failure leaves an
     * empty array, so the passes can call length() without checks.
     */
    JSONArray main_json_array_line_detail,main_json_array_gate_detail;
    JSONArray main_json_array_planet_detail;

    /**
     * All loading happens once here, with no refresh on resume, so the screen shows the
     * AppConstant values present at creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar for this window; flag and mask are the same bit, so no other window
        // flag changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The view lookups below need this layout in place; before it, findViewById finds nothing
        // and returns null.
        setContentView(R.layout.planet_gate_line_details);

        close =findViewById(R.id.close);

        plane_name_header_tv = findViewById(R.id.planet_name_header);
        planet_name_tv =findViewById(R.id.palnet_kaa_naam);
        planet_description =findViewById(R.id.planet_description);

        gate_number_header =findViewById(R.id.gate_number_header);
        gate_title_tv =findViewById(R.id.gate_title);
        gate_subtitle_tv =findViewById(R.id.gate_subtitle);
        gate_description_tv =findViewById(R.id.gate_desc);

        line_number_header =findViewById(R.id.line_number_header);
        line_title_tv =findViewById(R.id.line_title);
        line_description_tv =findViewById(R.id.line_desc);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends this activity without a result, so the previous screen comes back.
                finish();
            }
        });

        // The clicked value has the form gate.line, e.g. "12.3", optionally with the markers *, •
        // or ◦. Only the exact flag "Concious" selects the conscious variants; any other value
        // selects the unconscious ones.
        String click_vale_planet_kaa_naam = AppConstant.click_vale_planet_kaa_naam;
        // The name, value and flag are dereferenced in the passes without null checks; a null
        // there throws NullPointerException, which the JSONException handlers below do not catch.
        String click_vali_value = AppConstant.click_vali_value;
        String is_it_a_conc_or_unconc = AppConstant.is_it_a_conc_or_unconc;
        // Each source should be a JSON array of objects; a null one is parsed as "[]", so that
        // pass has no rows and its panel keeps the layout's text.
        String json = AppConstant.json;
        String gate_detail_json = AppConstant.gate_detail_json;
        String planet_details_json = AppConstant.planet_details_json;

        // Logs the clicked inputs at error level; string concatenation prints a null input as
        // "null" rather than throwing.
        Log.e("line_gate_planet_details",click_vale_planet_kaa_naam+"-----"+click_vali_value+"------"+is_it_a_conc_or_unconc);

        // Each parse failure is only printed, leaving the matching array field empty.
        try {
            // A JSON object or plain text here throws JSONException, which the catch turns into an
            // empty array.
            main_json_array_line_detail = new JSONArray(json == null ? "[]" : json);
            Log.e("new main arrayjso line_detail", String.valueOf(main_json_array_line_detail));
        } catch (JSONException e) {
            e.printStackTrace();
            main_json_array_line_detail = new JSONArray();
        }

        try {
            main_json_array_gate_detail = new JSONArray(gate_detail_json == null ? "[]" : gate_detail_json);
            Log.e("new main arrayjso gate_detail", String.valueOf(main_json_array_gate_detail));
        } catch (JSONException e) {
            e.printStackTrace();
            main_json_array_gate_detail = new JSONArray();
        }

        try {
            main_json_array_planet_detail = new JSONArray(planet_details_json == null ? "[]" : planet_details_json);
            Log.e("new main arrayjso planet_detail", String.valueOf(planet_details_json));
        } catch (JSONException e) {
            e.printStackTrace();
            main_json_array_planet_detail = new JSONArray();
        }


        // Every row is scanned with no break, so if several rows share the planet name the last
        // one decides the header and the text. The comparison is exact and case-sensitive.
        for(int i=0;i < main_json_array_planet_detail.length();i++ ){
            // The try sits inside the loop, so a row lacking one of the three keys (getString
            // throws JSONException for an absent key) is skipped and the scan goes on.
            try {
                // Each getJSONObject(i) call looks up the same row again; a row that is not an
                // object throws and is skipped.
                String planetName = main_json_array_planet_detail.getJSONObject(i).getString("planetName");
                // Both descriptions are fetched before the name is compared, so a matching row
                // missing either description key is skipped too.
                String planetUnconciousDescription = main_json_array_planet_detail.getJSONObject(i).getString("planetUnconciousDescription");
                String planetConciousDescription = main_json_array_planet_detail.getJSONObject(i).getString("planetConciousDescription");

                if(click_vale_planet_kaa_naam.equals(planetName)){
                    plane_name_header_tv.setText(planetName);
                    planet_name_tv.setText(planetName);

                    if(is_it_a_conc_or_unconc.equals("Concious")){
                        // The header background marks the variant, cornr for conscious and
                        // corner_uncon otherwise; it is set only on a match, so with no match the
                        // header keeps the layout's background.
                        plane_name_header_tv.setBackground(getResources().getDrawable(R.drawable.cornr));
                       planet_description.setText(planetConciousDescription);
                    }else{
                        plane_name_header_tv.setBackground(getResources().getDrawable(R.drawable.corner_uncon));
                       planet_description.setText(planetUnconciousDescription);
                     }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // The gate number is the text before the first '.', e.g. "12.3" gives "12". The header
        // colour is set on every row, whether or not it matches.
        for(int i=0;i < main_json_array_gate_detail.length();i++ ){

            // As in the planet pass, a row missing any of the four keys is skipped, and rows are
            // not de-duplicated, so the last matching row's text stays.
            try {
                String description = main_json_array_gate_detail.getJSONObject(i).getString("description");
                String gateNo = main_json_array_gate_detail.getJSONObject(i).getString("gateNo");
                String subTitle = main_json_array_gate_detail.getJSONObject(i).getString("subTitle");
                String title = main_json_array_gate_detail.getJSONObject(i).getString("title");

                if(is_it_a_conc_or_unconc.equals("Concious")){
                    gate_number_header.setBackgroundColor(getResources().getColor(R.color.concious));

                    // A value with none of the three markers is split as it stands.
                    if(!click_vali_value.contains("*") &&
                            (!click_vali_value.contains("•") &&
                                    !click_vali_value.contains("◦"))
                            ){

                        // split takes a regular expression, hence the escaped dot: "12.3" gives
                        // "12", and a value with no dot gives the whole value, so "12" stays "12".
                        String clickedGate = click_vali_value.split("\\.")[0];
                        Log.e("test cons  3 else",clickedGate);
                        if(clickedGate.equals(gateNo)){
                            gate_number_header.setText("Gate No: "+gateNo);
                            gate_title_tv.setText(title);
                            gate_description_tv.setText(description);
                            gate_subtitle_tv.setText(subTitle);
                            Log.e("test cons  4","yes");
                        }
                    }else{
                        click_vali_value.replaceAll("\\*","");
                        click_vali_value.replaceAll("•","");
                        click_vali_value.replaceAll("◦","");


                        String clickedGateConc;

                        // In the conscious branch the markers come first. "*•" or "*◦" means two
                        // leading characters are dropped, anything else one. E.g. "*•12.3" becomes
                        // "12.3" and gate "12"; "*12.3" also becomes gate "12".
                        if(click_vali_value.contains("*•") || click_vali_value.contains("*◦")) {
                            // contains looks anywhere in the value, so a marker pair in the middle
                            // also selects the two-character strip; the pair ensures at least two
                            // characters, so substring(2) cannot throw.
                            clickedGateConc = click_vali_value.substring(2).split("\\.")[0];
                        }else{
                            // "•12.3" or "◦12.3" loses one character here and gives gate "12"; a
                            // one-character value gives the empty gate "", which matches only an
                            // empty gateNo.
                            clickedGateConc = removeFirstChar(click_vali_value).split("\\.")[0];
                        }

                        Log.e("test conc",clickedGateConc);

                        // On a match the four gate views are overwritten; a later matching row
                        // overwrites them again.
                        if(clickedGateConc.equals(gateNo)){
                            gate_number_header.setText("Gate No: "+gateNo);
                            gate_title_tv.setText(title);
                            gate_description_tv.setText(description);
                            gate_subtitle_tv.setText(subTitle);
                            Log.e("test cons  2","yes");
                        }
                    }

                }else{
                    gate_number_header.setBackgroundColor(getResources().getColor(R.color.unconcious));

                    if(!click_vali_value.contains("*") &&
                            (!click_vali_value.contains("•") &&
                                    !click_vali_value.contains("◦"))
                            ){

                        // Same unmarked parse as the conscious branch: the text before the first
                        // dot.
                        String clickedGate = click_vali_value.split("\\.")[0];
                        Log.e("test Uncons  3",clickedGate);
                        if(clickedGate.equals(gateNo)){
                            gate_number_header.setText("Gate No: "+gateNo);
                            gate_title_tv.setText(title);
                            gate_description_tv.setText(description);
                            gate_subtitle_tv.setText(subTitle);
                            Log.e("test Uncons  4","yes");
                        }

                    }else{

                        click_vali_value.replaceAll("\\*","");
                        click_vali_value.replaceAll("•","");
                        click_vali_value.replaceAll("◦","");

                        String clickedGateUnconc;
                        // In the unconscious branch the markers come last. "•*" or "◦*" means two
                        // trailing characters are dropped, anything else one. E.g. "12.3•*"
                        // becomes "12.3" and gate "12".
                        if(click_vali_value.contains("•*") || click_vali_value.contains("◦*")){
                            // The pair ensures a length of at least two, so length() - 2 is never
                            // negative here.
                            clickedGateUnconc = click_vali_value.substring(0,
                                    click_vali_value.length() - 2)
                                    .split("\\.")[0];
                        }else{
                            // "12.3•" or "12.3*" loses its last character and gives gate "12".
                            clickedGateUnconc = removeLastChar(click_vali_value).split("\\.")[0];
                        }

                        Log.e("test uncons  1",clickedGateUnconc);

                        if(clickedGateUnconc.equals(gateNo)){
                            gate_number_header.setText("Gate No: "+gateNo);
                            gate_title_tv.setText(title);
                            gate_description_tv.setText(description);
                            gate_subtitle_tv.setText(subTitle);
                            Log.e("test uncons  2","yes");
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }



        // A row matches only when both gate and line number are equal; the line number is the text
        // after the first '.'. The clicked value must contain a '.', because index 1 of the split
        // is read, and the JSONException handler does not catch the ArrayIndexOutOfBoundsException
        // thrown otherwise.
        for(int i = 0; i<main_json_array_line_detail.length();i++) {
            try {

                // All eleven keys read below must be present, or getString throws and the whole
                // row is skipped even when its gate and line match.
                String gateNo = main_json_array_line_detail.getJSONObject(i).getString("gateNo");
                String genDesc = main_json_array_line_detail.getJSONObject(i).getString("genDesc");
                // isBlue is read for every row but consulted only in the conscious, marked branch
                // below.
                String isBlue =main_json_array_line_detail.getJSONObject(i).getString("isBlue");
                // Numbers are compared as strings, so "3" and "03" do not match.
                String lineNo = main_json_array_line_detail.getJSONObject(i).getString("lineNo");

                String planet1Desc = main_json_array_line_detail.getJSONObject(i).getString("planet1Desc");
                String planet1Name = main_json_array_line_detail.getJSONObject(i).getString("planet1Name");
                String planet2Desc = main_json_array_line_detail.getJSONObject(i).getString("planet2Desc");
                String planet2Name = main_json_array_line_detail.getJSONObject(i).getString("planet2Name");
                String planet3Desc = main_json_array_line_detail.getJSONObject(i).getString("planet3Desc");
                String planet3Name = main_json_array_line_detail.getJSONObject(i).getString("planet3Name");
                String title = main_json_array_line_detail.getJSONObject(i).getString("title");


                // Header colour, the way markers are stripped and the text colour rule all depend
                // on this flag. The conscious branch strips leading markers and the other branch
                // strips trailing ones, the same as in the gate pass.
                if(!is_it_a_conc_or_unconc.equals("Concious")) {

                    // Set for each row whose keys all read, match or not, as in the gate pass.
                    line_number_header.setBackgroundColor(getResources().getColor(R.color.unconcious));



                    // Unmarked value: gate and line come straight from the split.
                    if (!click_vali_value.contains("*") &&
                            (!click_vali_value.contains("•") &&
                                    !click_vali_value.contains("◦"))
                             ) {


                        // E.g. "12.3" gives gate "12" and line "3"; "12.3.1" also gives line "3",
                        // since only index 1 is read.
                        String clickedGate = click_vali_value.split("\\.")[0];
                        String click_line_no = click_vali_value.split("\\.")[1];


                        if (clickedGate.equals(gateNo) &&
                                click_line_no.equals(lineNo)) {

                            line_description_tv.setTextColor(getResources().getColor(R.color.blue));
                            // The header shows the clicked line part, which equals lineNo on this
                            // path.
                            line_number_header.setText("Line No : " + click_line_no);
                            line_title_tv.setText(title);

                            // This branch is reached only when the value has none of the markers,
                            // so both marker tests are false and genDesc is shown.
                            if (click_vali_value.contains("•")) {
                                line_description_tv.setText(planet1Desc);

                            } else if (click_vali_value.contains("◦")) {
                                line_description_tv.setText(planet2Desc);

                            } else {

                                line_description_tv.setText(genDesc);
                            }
                        }
                    } else {

                        click_vali_value.replaceAll("\\*","");
                        click_vali_value.replaceAll("•","");
                        click_vali_value.replaceAll("◦","");

                        String clickedGate;
                        String click_line_no;
                        String remove_last_char;

                        // Two trailing characters are stripped for "•*" or "◦*", otherwise one.
                        // E.g. "12.3◦*" becomes "12.3", giving gate "12" and line "3".
                        if(click_vali_value.contains("•*") || click_vali_value.contains("◦*")){
                            // E.g. "12.3•*" becomes "12.3"; the pair ensures at least two
                            // characters to drop.
                            remove_last_char = click_vali_value.substring(0, click_vali_value.length() - 2);

                            clickedGate = remove_last_char.split("\\.")[0];
                            click_line_no = remove_last_char.split("\\.")[1];
                        }else{
                            // "12.3*" or "12.3◦" becomes "12.3", giving gate "12" and line "3".
                            remove_last_char = removeLastChar(click_vali_value);

                            clickedGate = remove_last_char.split("\\.")[0];
                            click_line_no = remove_last_char.split("\\.")[1];
                        }

                        if (clickedGate.equals(gateNo) &&
                                click_line_no.equals(lineNo)) {

                            // The text colour is set only on a match and never reset, so it stays
                            // blue once set.
                            line_description_tv.setTextColor(getResources().getColor(R.color.blue));
                            line_number_header.setText("Line No : " + click_line_no);
                            line_title_tv.setText(title);

                            // The description is chosen by marker: • picks planet1Desc, ◦ picks
                            // planet2Desc, and anything else picks genDesc.
                            if (click_vali_value.contains("•")) {
                                // The markers are tested on the unstripped value: "12.3•*" lands
                                // here, while "12.3*" falls through to genDesc.
                                line_description_tv.setText(planet1Desc);

                            } else if (click_vali_value.contains("◦")) {
                                line_description_tv.setText(planet2Desc);

                            } else {

                                line_description_tv.setText(genDesc);
                            }
                        }
                    }
                }else{
                    // Conscious header colour, again set for each row whose keys all read.
                    line_number_header.setBackgroundColor(getResources().getColor(R.color.concious));

                    if (!click_vali_value.contains("*") &&
                            (!click_vali_value.contains("•") &&
                                    !click_vali_value.contains("◦"))
                            ) {

                        // Same unmarked parse as in the unconscious branch: "12.3" gives gate "12"
                        // and line "3".
                        String clickedGate = click_vali_value.split("\\.")[0];
                        String click_line_no = click_vali_value.split("\\.")[1];


                        Log.e("test gate line :",clickedGate+"---"+click_line_no);
                        if (clickedGate.equals(gateNo) &&
                                click_line_no.equals(lineNo)) {
                            line_description_tv.setTextColor(getResources().getColor(R.color.blue));
                            line_number_header.setText("Line No : " + click_line_no);
                            line_title_tv.setText(title);
                            Log.e("test 2","test");
                            // The value is unmarked on this path too, so genDesc is the one shown.
                            if (click_vali_value.contains("•")) {
                                line_description_tv.setText(planet1Desc);
                                Log.e("test 3","test");

                            } else if (click_vali_value.contains("◦")) {
                                line_description_tv.setText(planet2Desc);
                                Log.e("test 4","test");

                            } else {

                                line_description_tv.setText(genDesc);
                                Log.e("test 5","test");
                            }
                        }
                    } else {
                        click_vali_value.replaceAll("\\*","");
                        click_vali_value.replaceAll("•","");
                        click_vali_value.replaceAll("◦","");

                        String clickedGate;
                        String click_line_no;

                        // Two leading characters are stripped for "*•" or "*◦", otherwise one.
                        // E.g. "*◦12.3" becomes "12.3", giving gate "12" and line "3".
                        if(click_vali_value.contains("*•") || click_vali_value.contains("*◦")){

                            // substring(2) is taken twice from the same value, once per part, so
                            // both parts come from the same stripped text.
                            clickedGate = click_vali_value.substring(2).split("\\.")[0];
                            click_line_no= click_vali_value.substring(2).split("\\.")[1];
                        }else{
                            // "•12.3" or "*12.3" loses its first character, giving gate "12" and
                            // line "3".
                            clickedGate = removeFirstChar(click_vali_value).split("\\.")[0];
                            click_line_no = removeFirstChar(click_vali_value).split("\\.")[1];
                        }

                        Log.e("test gate line :",clickedGate+"---"+click_line_no);

                        if (clickedGate.equals(gateNo) &&
                                click_line_no.equals(lineNo)) {

                            // Only here does isBlue, compared against the string "1", decide the
                            // blue text colour; the other matching branches always set blue.
                            if(isBlue.equals("1")) {
                                // With isBlue other than "1" the colour is left as it was: the
                                // layout's colour, unless an earlier matching row already set
                                // blue.
                                line_description_tv.setTextColor(getResources().getColor(R.color.blue));
                            }
                            line_number_header.setText("Line No : " + click_line_no);
                            line_title_tv.setText(title);
                            Log.e("test 2","test");
                            // E.g. "*•12.3" shows planet1Desc, "*◦12.3" planet2Desc and "*12.3"
                            // genDesc.
                            if (click_vali_value.contains("•")) {
                                line_description_tv.setText(planet1Desc);
                                Log.e("test 3","test");

                            } else if (click_vali_value.contains("◦")) {
                                line_description_tv.setText(planet2Desc);
                                Log.e("test 4","test");

                            } else {

                                line_description_tv.setText(genDesc);
                                Log.e("test 5","test");
                            }
                        }

                    }

                }

            } catch (JSONException e) {
                // A row with a missing key is printed and skipped; the scan continues with the
                // next index.
                e.printStackTrace();
            }

        }

    }


    /**
     * Both helpers need a non-empty string, since substring throws StringIndexOutOfBoundsException
     * on an empty one. E.g. "12.3*" becomes "12.3".
     */
    private static String removeLastChar(String s) {
        // E.g. "12.3◦" gives "12.3", and a one-character string gives "".
        return s.substring(0, s.length() - 1);
    }
    /**
     * Keeps everything from index 1 on: "*12.3" gives "12.3", and "•" gives "".
     */
    public String removeFirstChar(String s) {
        return s.substring(1);
    }
}
