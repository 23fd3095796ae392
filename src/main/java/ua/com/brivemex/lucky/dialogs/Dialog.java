package ua.com.brivemex.lucky.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Confirmations and notices. Title and message are string resource ids.
 */
public class Dialog {

    public interface DialogListener {
        void onPositiveClick();
    }

    /** A confirmation: the positive button calls the listener, the negative one only closes it. */
    public static void alert(int title, int message, Context context, DialogListener listener) {
        builder(title, message, context, listener)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** A notice with one button; the listener may be null. */
    public static void warning(int title, int message, Context context, DialogListener listener) {
        builder(title, message, context, listener).show();
    }

    private static AlertDialog.Builder builder(int title, int message, Context context, final DialogListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) listener.onPositiveClick();
                    }
                });
    }
}
