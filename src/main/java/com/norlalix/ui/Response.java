/*
 * Feedback form with a content input and a contact input. The send icon goes to
 * FeedbackClickListener, built with this activity.
 */
package com.norlalix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.norlalix.R;

public class Response extends BaseTitleActivity implements View.OnClickListener {
	EditText contentInput;
	EditText contactInput;
	String content;
	String contact;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("问题反馈");
		// The title is set before the layout is inflated.
		setContentView(R.layout.activity_write_feedback);
		contentInput = (EditText) findViewById(R.id.content);
		contactInput = (EditText) findViewById(R.id.contact);
		setRightIcon(R.drawable.title_send_btn).setOnClickListener(new FeedbackClickListener(this));
	}

	@Override
	public void onClick(View v) {
	}
}
