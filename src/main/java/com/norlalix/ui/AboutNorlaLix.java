/*
 * Service menu screen: four rows from the service layout send their clicks to this activity, and
 * onClick picks an ActivityRouter destination by view id.
 */
package com.norlalix.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.norlalix.R;

public class AboutNorlaLix extends BaseTitleActivity implements View.OnClickListener {
    private LinearLayout helpLayout;
    private LinearLayout marketLayout;
    private LinearLayout aboutLayout;
    private LinearLayout responseLayout;// 反馈

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.service);
        setTitle("为您服务");
        helpLayout = (LinearLayout) this.findViewById(R.id.help);
        // All four rows share this activity as their listener, so a new row needs both a listener
        // here and a case in onClick.
        helpLayout.setOnClickListener(this);
        marketLayout = (LinearLayout) this.findViewById(R.id.mark);
        aboutLayout = (LinearLayout) this.findViewById(R.id.about);
        responseLayout = (LinearLayout) this.findViewById(R.id.response);

        marketLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        responseLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids without a case are ignored, so clicks on other views do nothing.
        switch (v.getId()) {
        case R.id.help:
            ActivityRouter.openHelp(this);
            break;

 
        case R.id.mark:
            ActivityRouter.openMarket(this);
            break;
        case R.id.about:
            ActivityRouter.openAbout(this);
            break;
        case R.id.response:
            ActivityRouter.openResponse(this);
            break;
        }
    }

}
