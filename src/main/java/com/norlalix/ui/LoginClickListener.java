/*
 * Opens the main screen when loginState is 1, then closes the login activity on every click.
 */
package com.norlalix.ui;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.loginState == 1) {
			ActivityRouter.openMain(activity);
		}
		activity.finishActivity();
	}

}
