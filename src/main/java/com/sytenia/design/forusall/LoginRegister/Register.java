/*
 * Collects name, e-mail and password, checks that each is filled in, and hands them to
 * Login.SignInTask with the register endpoint and the "registered" kind, so the request, answer
 * handling and opening of the home screen work as for e-mail sign-in.
 */
package com.sytenia.design.forusall.LoginRegister;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.sytenia.design.forusall.Helper.AppConstant;
import com.sytenia.design.forusall.R;

/**
 * Registration form (name, e-mail, password), opened from Login. A successful Registration stores
 * the returned user record as a registered session and opens the home screen.
 */
public class Register extends AppCompatActivity {
    EditText name, email, password;
    Button register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        name = findViewById(R.id.register_name);
        email = findViewById(R.id.register_email);
        password = findViewById(R.id.register_password);
        register = findViewById(R.id.register_button);

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first empty field is reported; name and e-mail are trimmed, the
                // password is checked and sent as typed.
                if (name.getText().toString().trim().equals("")) {
                    AppConstant.fieldCheckAlert(getResources().getString(R.string.login_enter_name), Register.this);
                } else if (email.getText().toString().trim().equals("")) {
                    AppConstant.fieldCheckAlert(getResources().getString(R.string.login_enter_email), Register.this);
                } else if (password.getText().toString().equals("")) {
                    AppConstant.fieldCheckAlert(getResources().getString(R.string.login_enter_password), Register.this);
                } else {
                    // Parts follow SignInTask's name, value order; the device id is read here on
                    // each click since this screen keeps no field for it.
                    new Login.SignInTask(Register.this, AppConstant.forregister, "registered",
                            "name", name.getText().toString().trim(),
                            "email", email.getText().toString().trim(),
                            "password", password.getText().toString(),
                            "deviceToken", "", "deviceId", Login.getDeviceId(Register.this), "deviceType", "android").execute();
                }
            }
        });
    }
}
