// Stand-in for react-native-splash-screen's SplashScreen, whose Android part needs React Native to build.
package com.cboy.rn.splashscreen;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;

public class SplashScreen {

    public static void show(Activity activity) {
        // Library shows its launch_screen layout instead.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xFF2196F3));
        dialog.setCancelable(false);
        dialog.show();
    }
}
