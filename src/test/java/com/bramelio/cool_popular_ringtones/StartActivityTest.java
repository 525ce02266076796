/*
 * Checks that the manifest's launch intent targets StartActivity and that its button opens the
 * ringtone list and finishes the launcher.
 */
package com.bramelio.cool_popular_ringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import ch.appsstudioamazing.CoolPopular.Ringtoneslatest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Test
    public void launcherButtonOpensTheRingtoneList() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the launcher activity from the manifest instead of naming it directly.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());

        // setup runs create, start and resume, so the button is laid out and clickable.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        activity.findViewById(R.id.ringtones).performClick();
        assertEquals(RingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
