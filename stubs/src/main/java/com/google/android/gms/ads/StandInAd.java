// Part of the stand-in for the ads SDK (the SDK is not served here): an ad that is loaded on the
// main looper's next turn and, when shown, plays nothing and reports itself watched on the turn
// after; it is then unloaded until loaded again.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class StandInAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    protected void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                watched();
            }
        });
    }

    protected abstract void watched();
}
