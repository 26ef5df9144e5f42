// Stand-in for Play services' tasks OnCompleteListener (not had here).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
