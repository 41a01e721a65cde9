/*
 * Holds the signed-in user's customer, company and settings in static fields and wraps login,
 * session checks and logout around LoginManager and UserApi. checkSession first lets LoginManager
 * check the local login and then confirms the session with the server. A rejection from the server
 * clears the local login. logout asks for confirmation before calling the API.
 */
package com.pelvitor.adgselfservice.repositories;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.api.UserApi;
import com.pelvitor.adgselfservice.models.Company;
import com.pelvitor.adgselfservice.models.Customer;
import com.pelvitor.adgselfservice.models.Setting;
import com.pelvitor.adgselfservice.models.User;
import com.pelvitor.adgselfservice.utils.Connectivity;
import com.pelvitor.adgselfservice.utils.LoginManager;
import com.pelvitor.adgselfservice.utils.ShowDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UserRepository extends Repository {

    /**
     * Published with postValue, so setCustomer can be called from any thread.
     */
    private static final MutableLiveData<Customer> customer = new MutableLiveData<>();

    private static Company company;

    public static Company getCompany() {
        return company;
    }

    public static void setCompany(Company company1) {
        company = company1;
    }

    private static Setting setting;

    public static Setting getSetting() {
        return setting;
    }

    public static void setSetting(Setting setting1) {
        setting = setting1;
    }

    public static LiveData<Customer> getCustomer() {
        return customer;
    }

    public static void setCustomer(Customer customer1) {
        customer.postValue(customer1);
    }

    public static void loginUser(User user, Runnable runnable) {
        // A null user is ignored and runnable is not run.
        if (user == null) return;

        LoginManager loginManager = new LoginManager();
        loginManager.createUserLoginSession(user);

        // runnable runs only if the login session was actually created.
        if (loginManager.isUserLoggedIn() && runnable != null) runnable.run();
    }

    public static User getUser() {
        LoginManager loginManager = new LoginManager();
        return loginManager.getLoggedUser();
    }

    public static void checkSession(Runnable runnable, Runnable runnable1, String requestTag) {
        LoginManager loginManager = new LoginManager();
        // checkApiSession is handed to LoginManager as a callback; whether it runs is decided by
        // checkLogin.
        loginManager.checkLogin(() -> checkApiSession(runnable, runnable1, requestTag));
    }

    public static void checkApiSession(Runnable runnable, Runnable runnable1, String requestTag) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            // runnable goes to CheckSession for a valid session; the second lambda clears the
            // local login when CheckSession invokes it; runnable1 is passed to CheckSession and
            // also runs when offline.
            Connectivity.isNetworkAvailable(true, () -> UserApi.CheckSession(runnable, () -> {
                LoginManager loginManager = new LoginManager();
                loginManager.logoutUser();
            }, runnable1, requestTag), runnable1);
            handler.post(() -> {
            });
        });
        executor.shutdown();
    }

    public static void logout(String requestTag) {
        // The lambda passed to YesNo is what starts the logout, so the dialog stands between the
        // call and the request.
        ShowDialog.YesNo(Repository.getActivity().getString(R.string.logout),
                Repository.getActivity().getString(R.string.logout_question), () -> {
                    logoutUser(requestTag);
                });
    }

    private static void logoutUser(String requestTag) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            // The local login is cleared from the Logout callback, not here; with a null offline
            // callback, an offline device only shows the snackbar.
            Connectivity.isNetworkAvailable(true, () -> UserApi.Logout(() -> {
                LoginManager loginManager = new LoginManager();
                loginManager.logoutUser();
            }, requestTag), null);
            handler.post(() -> {
            });
        });
        executor.shutdown();
    }
}
