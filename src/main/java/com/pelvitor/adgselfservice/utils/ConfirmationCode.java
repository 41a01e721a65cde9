package com.pelvitor.adgselfservice.utils;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.repositories.Repository;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Mails a confirmation code to the customer's address and checks the code typed back on the
 * confirmation-code screen. The code is as long as that screen's pin field (6 digits).
 */
public class ConfirmationCode extends Repository {
    private static final int CODE_LENGTH = 6;

    private static String code;
    private static String lastEmail;
    /// What follows a valid code (register or reset screen).
    private static Runnable onValidated;

    /**
     * Sends a new code; onSent runs once it is mailed, onValidated once the code typed back is
     * valid. Ends the progress dialog the customer/token lookups leave open.
     */
    public static void sendConfirmationMail(String email, Runnable onSent, Runnable onValidated) {
        ConfirmationCode.onValidated = onValidated;
        send(email, onSent);
    }

    /**
     * Sends a new code again (null: to the last address); what follows a valid code stays.
     */
    public static void sendConfirmationMail(String email) {
        send(email != null ? email : lastEmail, null);
    }

    /**
     * onValid and then the stored onValidated run when the code is the last one sent; otherwise
     * onInvalid runs.
     */
    public static void validate(String code, Runnable onValid, Runnable onInvalid) {
        if (code.equals(ConfirmationCode.code)) {
            if (onValid != null) onValid.run();
            if (onValidated != null) onValidated.run();
        } else {
            if (onInvalid != null) onInvalid.run();
        }
    }

    /**
     * The mail goes over SMTP on a worker thread; the outcome is handled on the main thread.
     */
    private static void send(String email, Runnable onSent) {
        lastEmail = email;
        code = String.format(Locale.US, "%0" + CODE_LENGTH + "d", new SecureRandom().nextInt((int) Math.pow(10, CODE_LENGTH)));
        String host = getActivity().getString(R.string.smtp_host);
        String port = getActivity().getString(R.string.smtp_port);
        String mailCode = code;
        Exception[] failure = new Exception[1];

        showProgressDialog("Enviando código", getActivity().getString(R.string.please_wait));

        doBackgroundWork(() -> {
            try {
                mail(host, port, email, mailCode);
            } catch (Exception ex) {
                failure[0] = ex;
            }
        }, () -> {
            hideProgressDialog();

            if (failure[0] != null) {
                failure[0].printStackTrace();
                ShowDialog.Error("Error al enviar el código", "No se pudo enviar el código de confirmación a " + email + ". Intente de nuevo.");
            } else if (onSent != null) {
                onSent.run();
            }
        });
    }

    private static void mail(String host, String port, String email, String mailCode) throws Exception {
        Properties properties = new Properties();
        properties.put("mail.smtp.host", host);
        properties.put("mail.smtp.port", port);
        properties.put("mail.smtp.auth", "true");

        Session session = Session.getInstance(properties, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(Repository.email, Repository.password);
            }
        });

        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(Repository.email));
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(email));
        message.setSubject("Código de confirmación", "UTF-8");
        // The code stands alone on its line.
        message.setText("Su código de confirmación es:\n\n" + mailCode + "\n\n"
                + "Escríbalo en la aplicación para continuar. Si no lo ha pedido, ignore este correo.", "UTF-8");
        Transport.send(message);
    }
}
