package com.welvanor.luv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.welvanor.luv.luv_activity.MoreToolsActivity;
import com.welvanor.luv.luv_activity.VVV_DashboardSDActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rolex.video.status.maker.R;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {

    @Test
    public void explore() throws Exception {
        MoreToolsActivity hub = Robolectric.buildActivity(MoreToolsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreToolsActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        hub.findViewById(R.id.tvseell).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        System.out.println("NEXT " + next);
        VVV_DashboardSDActivity sd = Robolectric.buildActivity(VVV_DashboardSDActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("SD ok " + sd.adapterDashFragments.getExistingFragment(0) + " " + sd.adapterDashFragments.getExistingFragment(1));
    }
}
