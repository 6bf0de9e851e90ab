/*
 * Displays the test_material layout in a plain Activity with no further behavior.
 */
package com.beldebex.remote.ui;

import android.app.Activity;
import android.os.Bundle;

import com.beldebex.remote.R;

public class TestMaterialActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_material);

    }
}
