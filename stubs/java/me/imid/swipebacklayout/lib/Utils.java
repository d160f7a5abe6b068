// Stand-in for ikew0ng's SwipeBackLayout library, me.imid.swipebacklayout.lib.Utils, written from the app's calls:
// convertActivityToTranslucent asks the framework, through its hidden Activity.convertToTranslucent, to let the
// activity below show through while a page is swiped away; as in the library, where that is refused or missing,
// nothing changes.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.app.ActivityOptions;

import java.lang.reflect.Method;

public class Utils {
    public static void convertActivityToTranslucent(Activity activity) {
        try {
            Class<?> listenerClass = null;
            for (Class<?> inner : Activity.class.getDeclaredClasses()) {
                if (inner.getSimpleName().contains("TranslucentConversionListener")) {
                    listenerClass = inner;
                }
            }
            Method convert = Activity.class.getDeclaredMethod("convertToTranslucent", listenerClass, ActivityOptions.class);
            convert.setAccessible(true);
            convert.invoke(activity, null, null);
        } catch (Throwable t) {
            // the framework offers no translucent conversion here: the page just stays opaque
        }
    }
}
