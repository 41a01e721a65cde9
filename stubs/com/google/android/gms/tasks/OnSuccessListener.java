/*
 * Stand-in for Google Play services' OnSuccessListener (the served library only talks to the
 * Play services app, which these machines lack).
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
