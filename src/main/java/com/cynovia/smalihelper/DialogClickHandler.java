/*
 * A dialog button listener whose onClick body is native; the static block registers it under index
 * 2 at class load, before any click can arrive.
 */
package com.cynovia.smalihelper;

import android.content.DialogInterface;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

public class DialogClickHandler implements DialogInterface.OnClickListener {
    @Override
    public native void onClick(DialogInterface dialog, int which);

    // Binds this class's native method implementations.
    static {
        DtcLoader.registerNativesForClass(2, DialogClickHandler.class);
        Hidden0.special_clinit_2_20(DialogClickHandler.class);
    }
}
