/*
 * Hosts the React Native app, whose JavaScript root component is named "Mafalda", and shows a
 * splash screen while it starts. On creation it checks storage write permission on Android 6.0 and
 * above and requests it if missing. When the request comes back denied, a warning dialog offers a
 * button that opens the system's application settings.
 */
package com.lanroto.mafalda;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import com.cboy.rn.splashscreen.SplashScreen;
import com.facebook.react.ReactActivity;

public class MainActivity extends ReactActivity {

    /**
     * Marks our permission request so that onRequestPermissionsResult acts only on its result.
     */
    public static final int PERMISSION_REQ_CODE = 1234;

    /**
     * Requested together as one batch, but the result handler reads only the first grant result,
     * so only this entry decides whether the warning appears.
     */
    String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Returns the name of the main component registered from JavaScript.
     * This is used to schedule rendering of the component.
     */
    @Override
    protected String getMainComponentName() {
        return "Mafalda";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate so the splash covers the React host's startup.
		SplashScreen.show(this);
        super.onCreate(savedInstanceState);
        checkPerms();
    }

    public void checkPerms() {
        // Runtime permissions exist only above API 22; older versions grant them at install, so
        // nothing is requested.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Request all permissions as soon as any one of them is denied
            for (String perm : perms) {
                if (ContextCompat.checkSelfPermission(this, perm) == PackageManager.PERMISSION_DENIED) {
                    requestPermissions(perms, PERMISSION_REQ_CODE);
                    return;
                }
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(
            int permsRequestCode,
            String[] permissions,
            int[] grantResults) {

        boolean writeAccepted;
        switch (permsRequestCode) {
            // Results for any other request code are ignored.
            case PERMISSION_REQ_CODE:
                // An empty result array, as when the request is interrupted, is treated as a
                // denial.
                writeAccepted = grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED;

                if (!writeAccepted)
                    showErrorPermission();
                break;
        }
    }

    private void showErrorPermission() {

        String message = "Para acceder a ciertas funcionalidades es necesario activar permisos de almacenamiento. Por favor configurarlo desde configuraciones.";
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Advertencia");
        dialog.setMessage(message);
        dialog.setNeutralButton("Ok", null);
        dialog.setPositiveButton("Ir a configuracion", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Opens the general application settings list; the result of request code 0 is not
                // handled anywhere here.
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS), 0);
            }
        });
        dialog.create().show();

    }
}
