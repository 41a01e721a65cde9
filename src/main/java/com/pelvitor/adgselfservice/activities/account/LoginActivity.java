/*
 * Signs a user in with e-mail and password. login fills a User model from the fields, validate
 * checks it, and UserApi.Login runs through Repository.doNetworkWork. On success, loginUser passes
 * User.read() to UserRepository.loginUser, whose callback opens the dashboard. The screen also
 * links to registration and password recovery, and it calls Repository.setPermissions on creation.
 */
package com.pelvitor.adgselfservice.activities.account;

import android.os.Bundle;
import android.util.Patterns;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;
import com.pelvitor.adgselfservice.api.UserApi;
import com.pelvitor.adgselfservice.models.User;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.repositories.UserRepository;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity extends AppCompatActivity {
    private final String TAG = "LOGIN";

    private TextInputEditText email_text;
    private TextInputEditText password_text;
    private TextInputLayout email_layout;
    private TextInputLayout password_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Repository.setActivity(this);
        Repository.setPermissions();

        MaterialButton registerBtn = findViewById(R.id.registerBtn);
        MaterialButton loginBtn = findViewById(R.id.loginBtn);
        MaterialButton forgotPasswordBtn = findViewById(R.id.forgotPasswordBtn);
        email_layout = findViewById(R.id.email_layout);
        password_layout = findViewById(R.id.password_layout);

        email_text = findViewById(R.id.email_text);
        password_text = findViewById(R.id.password_text);

        loginBtn.setOnClickListener(x -> login());
        registerBtn.setOnClickListener(x -> Repository.openActivity(RegistrationMethodActivity.class, true));
        forgotPasswordBtn.setOnClickListener(x -> Repository.openActivity(ForgotPasswordActivity.class, true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Repository.CancelQueue(TAG);
    }

    /**
     * Runs every check instead of stopping at the first failure, so an empty e-mail and an empty
     * password both show errors on one tap; returns false if any check failed. Expects email and
     * password to be non-null, which login guarantees.
     */
    private boolean validate(User user){
        boolean valid = true;

        if(user.email.isEmpty()){
            email_layout.setError("Email requerido");
            valid = false;
        }else if(!Patterns.EMAIL_ADDRESS.matcher(user.email).matches()){
            email_layout.setError("Email inválido");
            valid = false;
        }
        else email_layout.setError(null);

        if(user.password.isEmpty()){
            password_layout.setError("Contraseña requerida");
            valid = false;
        }
        else password_layout.setError(null);

        return valid;
    }

    private void login(){
        User user = new User();

        user.email = email_text.getText() != null ? email_text.getText().toString().trim() : "";
        // The password is trimmed like the e-mail, so leading or trailing spaces are never sent.
        user.password = password_text.getText() != null ? password_text.getText().toString().trim() : "";

        if(validate(user))
            Repository.doNetworkWork(() -> UserApi.Login(user, this::loginUser, TAG), () -> setResult(RESULT_OK));
    }

    private void loginUser(){
        // Reads the user back with User.read() rather than reusing the local model, then opens
        // DashActivity in the callback passed to UserRepository.loginUser.
        UserRepository.loginUser(User.read(), () -> Repository.openActivity(DashActivity.class, true));
    }
}
