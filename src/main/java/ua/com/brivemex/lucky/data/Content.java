package ua.com.brivemex.lucky.data;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import ua.com.brivemex.lucky.R;

/**
 * Pictures of the home pager and the lucky screen, and the names of the files that go with them.
 */
public class Content {

    public static List<Integer> getMainImages() {
        return Arrays.asList(R.drawable.main_image1, R.drawable.main_image2, R.drawable.main_image3);
    }

    /** The ten lucky pictures, in the order of R.array.picture_files. */
    public static List<Integer> getImages() {
        return Arrays.asList(R.drawable.picture0, R.drawable.picture1, R.drawable.picture2,
                R.drawable.picture3, R.drawable.picture4, R.drawable.picture5, R.drawable.picture6,
                R.drawable.picture7, R.drawable.picture8, R.drawable.picture9);
    }

    public static String getMainFileName(Context context) {
        return context.getString(R.string.main_file);
    }

    public static String getDownloadFileName(int picture, Context context) {
        return context.getResources().getStringArray(R.array.picture_files)[picture];
    }
}
