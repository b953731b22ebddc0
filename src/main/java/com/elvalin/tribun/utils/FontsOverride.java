/*
 * Loads a typeface from the given asset and writes it, through reflection, into the named static
 * Typeface field, for example "MONOSPACE". Later reads of that field then get the asset font.
 */
package com.elvalin.tribun.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Replaces one of Typeface's static typefaces with a font from the app's assets.
 */
public class FontsOverride {

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A wrong field name is only logged, and the old typeface stays in place.
            Log.e("FontsOverride", "setDefaultFont", e);
        }
    }
}
