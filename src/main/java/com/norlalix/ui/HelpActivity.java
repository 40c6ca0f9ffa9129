/*
 * Shows the static help page, setting its fixed title before loading the layout.
 */
package com.norlalix.ui;

import android.os.Bundle;

import com.norlalix.R;

public class HelpActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("星秀帮助");
		setContentView(R.layout.activity_help);
	}
}
