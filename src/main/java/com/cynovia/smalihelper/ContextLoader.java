/*
 * Exposes one static native entry point that takes a Context and returns an untyped Object, which
 * callers must cast themselves.
 */
package com.cynovia.smalihelper;

import android.content.Context;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

public class ContextLoader {
    public static native Object showDialog(Context context);

    // Binds this class's native method implementations.
    static {
        DtcLoader.registerNativesForClass(1, ContextLoader.class);
        Hidden0.special_clinit_1_00(ContextLoader.class);
    }
}
