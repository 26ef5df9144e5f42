/*
 * Keeps the suspended state of the owner's load call, namely its bitmap, last result and step
 * label, and resumes that call by re-entering load with itself.
 */
package app.bitmaploader;

import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BitmapContinuation extends ContinuationImpl {
    public Bitmap bitmap;
    public Object result;
    public int label;
    public final BitmapLoader owner;

    public BitmapContinuation(BitmapLoader loader, Continuation completion) {
        super(completion);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering load, flagging a resumption while leaving
        // the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
