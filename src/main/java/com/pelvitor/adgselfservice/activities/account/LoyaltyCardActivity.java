/*
 * Identifies a customer by a loyalty card number, which can be typed or scanned with
 * BarcodeScanner. validateLoyaltyCard sends the number to CustomerApi.validateLoyaltyCard. On
 * success, loadCustomer reads the stored Customer on a worker thread. Back on the main thread, it
 * starts ConfirmationCode.sendConfirmationMail for that customer's e-mail, with navigations to
 * ConfirmationCodeActivity and RegisterActivity. The login button returns to LoginActivity.
 */
package com.pelvitor.adgselfservice.activities.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.ConfirmationCodeActivity;
import com.pelvitor.adgselfservice.api.CustomerApi;
import com.pelvitor.adgselfservice.models.Customer;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.utils.BarcodeScanner;
import com.pelvitor.adgselfservice.utils.ConfirmationCode;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LoyaltyCardActivity extends AppCompatActivity {
    private final String TAG = "LOYALTY";

    private TextInputEditText loyalty_card_text;

    private TextInputLayout loyalty_card_layout;

    /**
     * Created in onCreate and consulted in ScanCode for the last scanned barcode.
     */
    private BarcodeScanner barcodeScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty);

        Repository.setActivity(this);
        barcodeScanner = new BarcodeScanner(this);

        MaterialButton validateBtn = findViewById(R.id.validateBtn);
        MaterialButton btnQrCode = findViewById(R.id.btnQrCode);
        MaterialButton loginBtn = findViewById(R.id.loginBtn);
        loyalty_card_layout = findViewById(R.id.loyalty_card_layout);

        loyalty_card_text = findViewById(R.id.loyalty_card_text);

        validateBtn.setOnClickListener(x-> validateLoyaltyCard());
        // ScanCode is the callback handed to scan; it fills the field and validates at once.
        btnQrCode.setOnClickListener(x-> barcodeScanner.scan(this::ScanCode));
        loginBtn.setOnClickListener(x -> Repository.openActivity(LoginActivity.class, true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Repository.CancelQueue(TAG);
    }

    private void validateLoyaltyCard(){
        String loyalty_card = loyalty_card_text.getText() != null ? loyalty_card_text.getText().toString().trim() : "";

        loyalty_card_text.selectAll();

        // Only emptiness is checked locally; no format check on the card number is made here.
        if(loyalty_card.isEmpty()){
            loyalty_card_layout.setError("Tarjeta preferencial requerida");
            return;
        } else loyalty_card_layout.setError(null);

        Repository.doNetworkWork(() -> CustomerApi.validateLoyaltyCard(loyalty_card, this::loadCustomer, TAG), () -> setResult(RESULT_OK));
    }

    private void loadCustomer(){
        // read the stored customer off the main thread, then continue on it
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            final Customer customer = Customer.read();
            handler.post(() -> {
                // If no customer is stored, nothing happens and the screen stays as it is.
                if (customer != null){
                    ConfirmationCode.sendConfirmationMail(customer.customer_email, () -> Repository.openActivity(ConfirmationCodeActivity.class, true), () -> Repository.openActivity(RegisterActivity.class, true));
                }
            });
        });
        executor.shutdown();
    }

    /**
     * Returns early if the scanner was never created. Otherwise the scanned code replaces the
     * field text and goes through the same validation as a typed one, including the empty check.
     */
    private void ScanCode(){
        if(barcodeScanner == null)
            return;

        loyalty_card_text.setText(barcodeScanner.GetBarcode());

        validateLoyaltyCard();
    }
}
