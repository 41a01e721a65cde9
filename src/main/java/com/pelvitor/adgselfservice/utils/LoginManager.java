package com.pelvitor.adgselfservice.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.pelvitor.adgselfservice.activities.account.LoginActivity;
import com.pelvitor.adgselfservice.models.User;
import com.pelvitor.adgselfservice.repositories.Repository;

public class LoginManager extends Repository {
    // Shared Preferences reference
    private static SharedPreferences sharedPreferences;
    // Editor reference for Shared preferences
    private final SharedPreferences.Editor editor;
    // Sharedpref file name
    private static final String PREFER_NAME = "LoginFile";
    // All Shared Preferences Keys
    private static final String IS_USER_LOGIN = "IsUserLoggedIn";

    // Constructor
    public LoginManager() {
        @SuppressLint("CommitPrefEdits") Context _context = getActivity().getApplicationContext();
        // Shared pref mode
        int PRIVATE_MODE = 0;
        LoginManager.sharedPreferences = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.apply();
    }


    /**
     * Crear sesión de inicio de sesión
     **/
    public void createUserLoginSession(User user) {
        // Almacenar estado de inicio de sesión como verdadero
        editor.putBoolean(IS_USER_LOGIN, true);
        editor.putInt("user_id",user.user_id);
        editor.putString("name",user.name);
        editor.putString("username",user.username);
        editor.putString("email",user.email);
        editor.putString("password",user.password);
        editor.putString("password_confirmation",user.password_confirmation);
        editor.putString("customer_code",user.customer_code);
        editor.putString("api_token",user.api_token);
        editor.putString("token",user.token);
        // Confirmar cambios
        editor.commit();
    }

    /**
     * Verificar estado de inicio de sesión
     **/
    public void checkLogin(Runnable onLoggedUser) {
        // Verificar estado de inicio de sesión
        if (!this.isUserLoggedIn()) {
            // --- Redirigir a la página de inicio de sesión si el usuario no ha iniciado sesión.
            openActivity(LoginActivity.class, true);
        }else{
            if(onLoggedUser != null) onLoggedUser.run();
        }
    }

    /**
     * Obtener datos de usuario almacenados
     **/
    public User getLoggedUser() {
        // Leer datos de usuario almacenados
        User user = new User();
        user.user_id =sharedPreferences.getInt("user_id",0);
        user.name =sharedPreferences.getString("name","");
        user.username =sharedPreferences.getString("username","");
        user.email =sharedPreferences.getString("email","");
        user.password =sharedPreferences.getString("password","");
        user.password_confirmation =sharedPreferences.getString("password_confirmation","");
        user.customer_code =sharedPreferences.getString("customer_code","");
        user.api_token =sharedPreferences.getString("api_token","");
        user.token =sharedPreferences.getString("token","");

        // devolver los datos del usuario
        return user;
    }

    /**
     * Limpiar datos de SharedPreferences y ejecutar la actividad de inicio de sesión
     **/
    public void logoutUser() {
        // Limpiar datos de Sharedpreferences
        editor.clear();
        editor.commit();

        // Después de la desconexión, redirigir al usuario a la página de inicio de sesión
        Intent i = new Intent(getActivity(), LoginActivity.class);
        // Iniciando actividad de inicio de sesión
        getActivity().startActivity(i);
        getActivity().finish();
    }

    /**
     * Función rápida para comprobar el estado de inicio de sesión
     **/
    public boolean isUserLoggedIn() {
        return sharedPreferences.getBoolean(IS_USER_LOGIN, false);
    }
}
