/*
 * Robolectric tests that drive MainActivity through creation and its storage-permission callback,
 * checking the splash dialog, the title and the permission request at startup, and what a refusal
 * leads to.
 */
package com.lanroto.mafalda;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsSplashAndRequestsStorage() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lanroto.mafalda");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The stub ReactActivity sets the title from getMainComponentName during onCreate.
        assertEquals("Mafalda", activity.getTitle());
        assertEquals(1234, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void refusalWarnsAndOpensSettings() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // A one-element array holds 0, which equals PERMISSION_GRANTED, so this is a grant.
        activity.onRequestPermissionsResult(1234, activity.perms, new int[1]);
        // The only dialog is still the splash from setup; a grant adds none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // An empty results array counts as a refusal here.
        activity.onRequestPermissionsResult(1234, activity.perms, new int[0]);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Advertencia", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper's pending tasks so the started settings intent is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, started.getAction());
    }
}
