// Stand-in for React Native's ReactActivity, which needs a JavaScript engine and bridge that cannot run here.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public abstract class ReactActivity extends Activity {

    protected abstract String getMainComponentName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Real ReactActivity sets no title.
        setTitle(getMainComponentName());
    }
}
