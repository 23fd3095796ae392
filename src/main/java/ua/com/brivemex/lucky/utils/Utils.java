/*
 * Holds helpers that view the URL in a string resource and copy a named asset into the public
 * Downloads folder, reporting the outcome through DownloadListener.
 */
package ua.com.brivemex.lucky.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

    public interface DownloadListener {
        void isComplete();

        void isFailed();

        void notWritable();
    }

    /** Opens the URL held in the string resource. */
    public static void gotoUrl(int urlRes, Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(urlRes))));
    }

    /**
     * The files ship with the app as assets: the named one is copied into the public Downloads
     * folder.
     */
    public static void downloadFile(String filename, Context context, DownloadListener listener) {
        // Returns before touching the file system when external storage isn't mounted, so the
        // listener hears only notWritable.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            listener.notWritable();
            return;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        try (InputStream in = context.getAssets().open(filename);
             OutputStream out = new FileOutputStream(new File(dir, filename))) {
            // Copies in 8 KB chunks until read returns -1. An IOException from opening or copying
            // reports isFailed and returns before isComplete, so each call reports one outcome.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            listener.isFailed();
            return;
        }
        listener.isComplete();
    }
}
