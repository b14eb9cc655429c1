/*
 * Finds an activity that is not paused by reading private framework state through reflection: the
 * process-wide ActivityThread, its mActivities map, and each record's paused and activity fields.
 * getCurrentActivity turns any exception from that lookup into null.
 */
package unnamed;

import android.app.Activity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class ActivityUtils {
    public static Activity getCurrentActivity() {
        try {
            return findCurrentActivity();
        } catch (Exception e) {
            return null;
        }
    }

    // Looks up the first non-paused activity record of the ActivityThread via reflection.
    private static Activity findCurrentActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
        // currentActivityThread is static, so it is invoked with a null receiver.
        Object activityThread = activityThreadClass.getMethod("currentActivityThread", new Class[0]).invoke((Object)null, new Object[0]);
        Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
        activitiesField.setAccessible(true);
        Map activities = (Map)activitiesField.get(activityThread);
        if(activities == null) {
            return null;
        }

        for (Object record : activities.values()) {
            Class recordClass = record.getClass();
            // Fields are looked up on each record's own class. If one is missing, the
            // NoSuchFieldException reaches getCurrentActivity, which returns null.
            Field pausedField = recordClass.getDeclaredField("paused");
            pausedField.setAccessible(true);
            if (!pausedField.getBoolean(record)) {
                Field activityField = recordClass.getDeclaredField("activity");
                activityField.setAccessible(true);
                return (Activity)activityField.get(record);
            }
        }
        // Reached when the map is empty or every record is paused.
        return null;
    }
}
