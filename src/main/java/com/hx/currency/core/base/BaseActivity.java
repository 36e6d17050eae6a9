package com.hx.currency.core.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the currency SDK's screens (store, exchange, records), which set their own layout,
 * title bar and fragments.
 */
public class BaseActivity extends AppCompatActivity {
}
