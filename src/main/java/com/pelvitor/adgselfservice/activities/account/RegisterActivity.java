/*
 * Completes registration for a customer identified on earlier screens. On each resume, the stored
 * Customer is read on a worker thread and used to pre-fill a welcome message and the e-mail.
 * register builds a User from that customer's code and name plus the form values and calls
 * UserApi.Register. On success it chains UserApi.Login, then UserRepository.loginUser, whose
 * callback opens DashActivity. The customer field is shared between the loading thread and the
 * button handler, and register does nothing until it is set.
 */
package com.pelvitor.adgselfservice.activities.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;
import com.pelvitor.adgselfservice.api.UserApi;
import com.pelvitor.adgselfservice.models.Customer;
import com.pelvitor.adgselfservice.models.User;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.repositories.UserRepository;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RegisterActivity extends AppCompatActivity {
    private final String TAG = "REGISTER";

    private TextInputEditText email_text;
    private TextInputEditText password_text;
    private TextInputEditText password_confirmation_text;

    private TextView messageTxt;

    private TextInputLayout email_layout;
    private TextInputLayout password_layout;
    private TextInputLayout password_confirmation_layout;

    /**
     * Set by loadCustomer on the worker thread; stays null until the read finishes, or when no
     * customer is stored.
     */
    private Customer customer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        Repository.setActivity(this);

        MaterialButton registerBtn = findViewById(R.id.registerBtn);
        registerBtn.setOnClickListener(x -> register());

        email_layout = findViewById(R.id.email_layout);
        password_layout = findViewById(R.id.password_layout);
        password_confirmation_layout = findViewById(R.id.password_confirmation_layout);

        email_text = findViewById(R.id.email_text);
        password_text = findViewById(R.id.password_text);
        password_confirmation_text = findViewById(R.id.password_confirmation_text);

        messageTxt = findViewById(R.id.messageTxt);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back to this screen rewrites the e-mail field with
        // the stored address and replaces anything typed there.
        loadCustomer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Repository.CancelQueue(TAG);
    }

    private void loadCustomer(){
        // read the stored customer off the main thread, then fill the form on it
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            // Assigned on the worker thread so register can use it later; the view updates are
            // posted to the main looper because views may only be touched on that thread.
            customer = Customer.read();
            handler.post(() -> {
                if (customer != null) {
                    // The customer_name goes between 'Bienvenido ' and the comma of the fixed
                    // sentence.
                    String welcome = "Bienvenido " + customer.customer_name + ", regístrate para continuar.";
                    messageTxt.setText(welcome);
                    email_text.setText(customer.customer_email);
                }
            });
        });
        executor.shutdown();
    }

    private void register(){
        // A tap before the customer has loaded, or when no customer is stored, is silently
        // ignored.
        if(customer == null)
            return;

        if(!validate())
            return;

        User user = new User();
        // Code and name come from the stored customer, not from the form; only the e-mail and
        // passwords are typed.
        user.customer_code = customer.customer_code;
        user.name = customer.customer_name;
        user.email = email_text.getText() != null ? email_text.getText().toString().trim() : "";
        user.password = password_text.getText() != null ? password_text.getText().toString().trim() : "";
        user.password_confirmation = password_confirmation_text.getText() != null ? password_confirmation_text.getText().toString().trim() : "";

        // Login is chained as the success callback with the same User, so the password just
        // registered is the one used to sign in.
        Repository.doNetworkWork(() -> UserApi.Register(user, () -> login(user), TAG), () -> setResult(RESULT_OK));
    }

    /**
     * Runs every check and collects the result instead of returning early. A mismatch is reported
     * only when both passwords are non-empty, and it appears as a toast rather than a field error.
     * For example, 'abc' against 'abd' shows 'Las contraseñas no coinciden' while both layouts
     * stay clear. No minimum length is required here.
     */
    private boolean validate(){
        boolean valid = true;

        String email = email_text.getText() != null ? email_text.getText().toString().trim() : "";
        String password = password_text.getText() != null ? password_text.getText().toString().trim() : "";
        String password_confirmation = password_confirmation_text.getText() != null ? password_confirmation_text.getText().toString().trim() : "";

        if(email.isEmpty()){
            email_layout.setError("Email requerido");
            valid = false;
        }else if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
            email_layout.setError("Email inválido");
            valid = false;
        }else email_layout.setError(null);

        if(password.isEmpty()){
            password_layout.setError("Contraseña requerida");
            valid = false;
        }else password_layout.setError(null);

        if(password_confirmation.isEmpty()){
            password_confirmation_layout.setError("Confirmación requerida");
            valid = false;
        }else password_confirmation_layout.setError(null);

        if(!password.isEmpty() && !password_confirmation.isEmpty() && !password.equals(password_confirmation)){
            FancyToast.makeText(getApplicationContext(), "Las contraseñas no coinciden",FancyToast.LENGTH_SHORT,FancyToast.WARNING,false).show();
            valid = false;
        }

        return valid;
    }

    private void login(User user){
        Repository.doNetworkWork(() -> UserApi.Login(user, this::loginUser, TAG), () -> setResult(RESULT_OK));
    }

    private void loginUser(){
        // Ends the same way as the login screen: the user is read back from storage and the
        // dashboard opens in the callback.
        UserRepository.loginUser(User.read(), () -> Repository.openActivity(DashActivity.class, true));
    }
}
