/*
 * Screen where the user types a confirmation code into a pin field. Completing the field or
 * tapping validate runs the same check through ConfirmationCode.validate. The success callback
 * clears the error text and the failure callback shows the invalid-code message. The resend button
 * asks ConfirmationCode to send the mail again.
 */
package com.pelvitor.adgselfservice.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.utils.ConfirmationCode;
import com.google.android.material.button.MaterialButton;
import com.poovam.pinedittextfield.LinePinField;

public class ConfirmationCodeActivity extends AppCompatActivity{
    private TextView errorText;
    private String enteredCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation_code);
        Repository.setActivity(this);

        MaterialButton validateButton = findViewById(R.id.validateBtn);
        MaterialButton resendButton = findViewById(R.id.resendBtn);
        LinePinField lineField = findViewById(R.id.lineField);
        errorText = findViewById(R.id.errorText);
        errorText.setText("");
        validateButton.setOnClickListener(view -> { validate(); });
        resendButton.setOnClickListener(view -> { resendCode(); });
        // The code is stored before validation, so a later tap on validate checks the last
        // completed entry again.
        lineField.setOnTextCompleteListener( text -> {
            enteredCode = text;
            validate();
            return true;
        });
    }

    private void validate(){
        // Until the pin field has been completed once, enteredCode is null, so the required-code
        // message is shown and ConfirmationCode is never called.
        if(enteredCode == null || enteredCode.isEmpty()){
            errorText.setText(getString(R.string.required_code_label));
            return;
        }
        ConfirmationCode.validate(enteredCode, () -> {
            errorText.setText("");
        }, () -> {
            // The string is looked up through Repository.getActivity(), which is this screen as
            // long as no other activity has registered since onCreate.
            errorText.setText(Repository.getActivity().getString(R.string.invalid_code_label));
        } );
    }

    private void resendCode(){
        ConfirmationCode.sendConfirmationMail(null);
    }
}
