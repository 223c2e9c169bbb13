// Stand-in for the Play services Tasks API (com.google.android.gms.tasks), which the Firebase
// instance-id stand-in answers through: a listener for a task's completion.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
