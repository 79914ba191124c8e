/*
 * Shows the activity_location_test2 layout as this activity's whole content when it is created,
 * with no other logic.
 */
package com.brareren.audit2.ui.test;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brareren.audit2.R;

public class LocationTest2 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_test2);
    }
}
