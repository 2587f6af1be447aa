/*
 * Closes whichever dialog delivered a button click and logs the dismissal to both the Android log
 * and java.util.logging.
 */
package com.cynovia.smalihelper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DialogDismisser implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dismissDialog(dialog);
		Log.i("Dialog", "Dismissed");
		Logger.getGlobal().log(Level.INFO, "Dialog Cancelled");
	}

	/**
	 * The most specific type is checked first; the final branch casts to DialogInterface, which
	 * every dialog passed from onClick already is.
	 */
	protected void dismissDialog(Object dialog) {
		if (dialog instanceof AlertDialog) ((AlertDialog) dialog).dismiss();
		else if (dialog instanceof Dialog) ((Dialog) dialog).dismiss();
		else ((DialogInterface) dialog).dismiss();
	}
}
