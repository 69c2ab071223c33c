/*
 * Lets the user choose English or Chinese, saves that choice through UserSessionManager as soon as
 * a radio button changes, and applies it as the resource locale only when Save is pressed.
 * onCreate reads the stored language to preselect a button, the radio listener writes "english" or
 * "chinese" back, and the Save handler reads that stored value again to pick "zh" or "en" for
 * setLocale. Cancel and Save both finish this screen before starting the next one, and Cancel
 * never calls setLocale even though the choice is already stored. The "changeClass" extra decides
 * whether Save returns to HDSettingsActivity or to the home or login screen.
 */
package com.sytenia.design.forusall.Activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sytenia.design.forusall.HDSettingsActivity;
import com.sytenia.design.forusall.LoginRegister.Login;
import com.sytenia.design.forusall.R;
import com.sytenia.design.forusall.UserSessionManager;

import java.util.Locale;

public class SelectLanguage extends AppCompatActivity {
    RadioGroup radioGroup;
    RadioButton english, chinese;
    ImageView cancel;
    Button save;
    UserSessionManager userSessionManager;
    boolean classIntent=false;
    Locale myLocale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_language);
        radioGroup = findViewById(R.id.radioGroup);
        english = findViewById(R.id.english);
        chinese=findViewById(R.id.chinese);

        cancel = findViewById(R.id.cancel);
        save = findViewById(R.id.save);


        userSessionManager = new UserSessionManager(SelectLanguage.this);
        // Boolean.parseBoolean returns true only for "true" in any letter case, so a missing extra
        // (null) or any other text leaves classIntent false.
        classIntent= Boolean.parseBoolean(getIntent().getStringExtra("changeClass"));

        // With no stored language neither button starts checked; any stored value other than
        // "chinese" (case-insensitive) checks English.
        if(userSessionManager.getLanguage()==null){
            chinese.setChecked(false);
            english.setChecked(false);
        }
        else
        if(userSessionManager.getLanguage().equalsIgnoreCase("chinese")){
            chinese.setChecked(true);
            english.setChecked(false);
        }else{
            english.setChecked(true);
            chinese.setChecked(false);
        }

        // The listener is attached after the preselection above, so those setChecked calls do not
        // trigger it and only user taps save a language.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //Gets the ID of the selected radio button
                int check = radioGroup.getCheckedRadioButtonId();
                if (check == R.id.english) {
                    Toast.makeText(SelectLanguage.this, "english", Toast.LENGTH_SHORT).show();
                    userSessionManager.setLanguage("english");
                } else {
                    Toast.makeText(SelectLanguage.this, "chinese", Toast.LENGTH_SHORT).show();
                    userSessionManager.setLanguage("chinese");

                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any one of the three session flags is enough to go to the home screen, otherwise
                // to Login; finish() does not stop this method, so startActivity still runs after
                // it.
                if (userSessionManager.isUserFacebook() || userSessionManager.isUserRegistered() || userSessionManager.isUserLoggedIn()) {
                    Intent goToMainActivity = new Intent(getApplicationContext(), HD_HomeScreenActivity.class);
                    finish();
                    startActivity(goToMainActivity);
                } else {
                    Intent loginIntent = new Intent(getApplicationContext(), Login.class);
                    finish();
                    startActivity(loginIntent);

                }

            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The locale follows the stored session value, not the radio state, so it matches
                // whatever the listener last saved; no stored value maps to "en".
                if(userSessionManager.getLanguage()!=null){
                    if(userSessionManager.getLanguage().equalsIgnoreCase("chinese")){
                        setLocale("zh");

                    }else{
                        setLocale("en");
                    }
                }else{

                    setLocale("en");
                }
                // When the screen was opened with changeClass "true", Save always returns to
                // settings and the session flags are not checked.
                if(!classIntent){
                    if (userSessionManager.isUserFacebook() || userSessionManager.isUserRegistered() || userSessionManager.isUserLoggedIn()) {
                        Intent goToMainActivity = new Intent(getApplicationContext(), HD_HomeScreenActivity.class);
                        finish();
                        startActivity(goToMainActivity);
                    } else {
                        Intent loginIntent = new Intent(getApplicationContext(), Login.class);
                        finish();
                        startActivity(loginIntent);

                    }
                }else{
                    Intent intent = new Intent(getApplicationContext(), HDSettingsActivity.class);
                    finish();
                    startActivity(intent);
                }


            }
        });

    }

    /**
     * Changes the locale on the app Resources' configuration and pushes it with
     * updateConfiguration; text already set on views keeps its old language, so the activity
     * started after this is the first to load strings in the new locale.
     */
    public void setLocale(String lang) {

        myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

}
