/*
 * Looks up resource ids by name at run time within the app's own package; getIdentifier returns 0
 * when no resource of that name and type exists.
 */
package com.belsanor.cyxtzdaka.util;

import android.content.Context;

public class ResourceUtils {
    public static int getDrawableId(Context context, String name) {
        return getResourceId(context, name, "drawable");
    }


    public static int getResourceId(Context context, String resName, String type) {
        return context.getResources().getIdentifier(resName, type, context.getPackageName());
    }

}
