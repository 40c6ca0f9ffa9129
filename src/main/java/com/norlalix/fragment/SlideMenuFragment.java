/*
 * Builds a slide menu with a header of avatar, name and signature, and seven tabs, each paired
 * with an indicator view that marks the selected one. Each tab carries its ZoneAction and its
 * indicator as view tags, which the click and touch handlers read back to move the highlight and
 * to tell the host activity which tab was chosen. While its view exists the fragment is registered
 * with BaseActivity as a data listener, and accept refreshes the header on user info or exit
 * events and resets the selection to home.
 */
package com.norlalix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavimex.util.ImageLoader;
import com.norlalix.R;
import com.norlalix.enums.ActionType;
import com.norlalix.enums.ZoneAction;
import com.norlalix.listener.ItemClickListener;
import com.norlalix.listener.ItemPredicate;
import com.norlalix.model.MyZoneInfo;
import com.norlalix.ui.BaseActivity;

public class SlideMenuFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, ItemPredicate {

    /**
     * Lives on the fragment instance, so it survives view recreation and initTabs restores the
     * highlight from it.
     */
    private ZoneAction selectedTab = ZoneAction.SLIDEMENU_HOME;
    /**
     * Set only when the host activity implements ItemClickListener; while null, tab clicks change
     * nothing.
     */
    private ItemClickListener menuListener;

    //home zone
    private View homeTab;
    private View topicTab;
    private View videoTab;
    private View newerTab;

    //date zone
    private View weekGirlTab;
    private View monthGirlTab;
    private View monthVideoTab;
    
    //indicator
    private View homeIndicator;
    private View topicIndicator;
    private View videoIndicator;
    private View newerIndicator;
    
    private View weekGirlIndicator;
    private View monthGirlIndicator;
    private View monthVideoIndicator;
    /**
     * Indicator currently shown for selectedTab; onClick and the SLIDEMENU event hide it before
     * showing the next one, so one stays visible. Null until initTabs runs.
     */
    private View selectedIndicator = null;
    
    ImageView avatarView;
    TextView nameView;
    TextView signatureView;

    /**
     * Assigned in onActivityCreated, which runs after onCreateView, so AvatarClickListener and
     * accept depend on that order to find it set.
     */
    Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater inf = LayoutInflater.from(getActivity());
        View view = inf.inflate(R.layout.slide_menu, null);
        
        initHeader(view);
        
        initTabs(view);
        
        // Paired with removeDataListener in onDestroyView, keeping accept's view updates within
        // the lifetime of these views.
        BaseActivity.addDataListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        if (activity instanceof ItemClickListener) {
            menuListener = (ItemClickListener)activity;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BaseActivity.removeDataListener(this);
    }

    @Override
    public boolean accept(ActionType actionType, Object object) {
        switch(actionType) {
            case MODIFY_USERINFO:
                MyZoneInfo info = (MyZoneInfo)object;
                // A null info falls back to the default avatar drawable and BaseActivity's stored
                // name and signature, with placeholder text when either is null.
                if (info == null) {
                    avatarView.setImageResource(R.drawable.head_portait);
                    
                    nameView.setText(BaseActivity.getMyName() == null ? "没有名字" : BaseActivity.getMyName());
                    signatureView.setText(BaseActivity.getMyAutograph() == null ? "没有写签名" : BaseActivity.getMyAutograph());
                } else {
                    // Non-null info is applied by ProfileUpdateTask through runOnUiThread, which
                    // runs it at once on the UI thread or queues it from another thread.
                    activity.runOnUiThread(new ProfileUpdateTask(this, info));
                }
                
                break;
            case EXIT:
                // On exit the header shows the default avatar, and the login placeholders wherever
                // BaseActivity's name or signature is null.
                avatarView.setImageResource(R.drawable.head_portait);
                nameView.setText(BaseActivity.getMyName() == null ? "未登录" : BaseActivity.getMyName());
                signatureView.setText(BaseActivity.getMyAutograph() == null ? "请先登录……" : BaseActivity.getMyAutograph());
                
                break;
            case SLIDEMENU:
                // Moves the highlight and the selection back to the home tab.
                selectedIndicator.setVisibility(View.INVISIBLE);
                homeIndicator.setVisibility(View.VISIBLE);
                selectedIndicator = homeIndicator;
                selectedTab = ZoneAction.SLIDEMENU_HOME;
                
                break;
        }
        
        return false;
    }

    @Override
    public void onClick(View v) {
        if (menuListener != null) {
            View tagView = (View)v.getTag(R.id.tagView);
            ZoneAction novidentaction = (ZoneAction)v.getTag(R.id.clickAction);
            // Views without a clickAction tag are ignored; a view that has one must also carry its
            // indicator under tagView, or this throws.
            if (novidentaction != null)
            {
                if (tagView == null)
                {
                    throw new RuntimeException("tagView == null");
                }
                // Example: with home selected, tapping the topic tab hides homeIndicator, shows
                // topicIndicator, sets selectedTab to SLIDEMENU_TOPIC and passes the tab view and
                // that action to the host.
                selectedIndicator.setVisibility(View.INVISIBLE);
                tagView.setVisibility(View.VISIBLE);
                selectedIndicator = tagView;
                selectedTab = novidentaction;
                menuListener.onItemClick(v, selectedTab, null);
            }
        }
        
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Forwards the event to the view's own handler so its normal press and click handling
        // still runs, even though this listener returns true and consumes the event.
        v.onTouchEvent(event);
        
        switch(event.getAction()) {
            // Press feedback: the tab's indicator shows while the finger is down.
            case MotionEvent.ACTION_DOWN:
                View tagView = (View)v.getTag(R.id.tagView);
                if (tagView != null) {
                    tagView.setVisibility(View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
                tagView = (View)v.getTag(R.id.tagView);

                ZoneAction tabindex = (ZoneAction)v.getTag(R.id.clickAction);
                // On release the indicator is hidden again unless its tab equals selectedTab at
                // this moment, so the selected tab keeps its highlight.
                if (tagView != null && selectedTab != tabindex) {
                    tagView.setVisibility(View.INVISIBLE);
                }
                break;
        }
        
        return true;
    }
    
    /**
     * Looks up the header views and wires the avatar to AvatarClickListener; text and image are
     * filled only when logged in, otherwise the layout's own content stays until accept updates
     * it.
     */
    private void initHeader(View view) {
        avatarView = (ImageView)view.findViewById(R.id.head_portrait);
        nameView = (TextView)view.findViewById(R.id.name);
        signatureView = (TextView)view.findViewById(R.id.signature);
        avatarView.setOnClickListener(new AvatarClickListener(this));
        
        if (BaseActivity.isLoggedIn()) {
            ImageLoader.setImage(avatarView, BaseActivity.getMyHeadportrait());
            nameView.setText(BaseActivity.getMyName() == null ? "没有名字" : BaseActivity.getMyName());
            signatureView.setText(BaseActivity.getMyAutograph() == null ? "没有写签名" : BaseActivity.getMyAutograph());
        }
    }
    
    /**
     * Looks up the seven indicators and tabs, tags each tab with its ZoneAction under clickAction
     * and its indicator under tagView for onClick and onTouch, then shows only the indicator
     * matching selectedTab.
     */
    private void initTabs(View view) {
        //tags
        homeIndicator = view.findViewById(R.id.new_tag_1);
        topicIndicator = view.findViewById(R.id.new_tag_2);
        videoIndicator = view.findViewById(R.id.new_tag_3);
        newerIndicator = view.findViewById(R.id.new_tag_4);
        
        weekGirlIndicator = view.findViewById(R.id.date_tag_1);
        monthGirlIndicator = view.findViewById(R.id.date_tag_2);
        monthVideoIndicator = view.findViewById(R.id.date_tag_3);
        
        //main tab begin
        homeTab = view.findViewById(R.id.new_tab_1);
        homeTab.setOnTouchListener(this);
        homeTab.setOnClickListener(this);
        // Any new tab needs both tags, because onClick throws when clickAction is set without
        // tagView.
        homeTab.setTag(R.id.clickAction, ZoneAction.SLIDEMENU_HOME);
        homeTab.setTag(R.id.tagView, homeIndicator);
        
        topicTab = view.findViewById(R.id.new_tab_2);
        topicTab.setOnTouchListener(this);
        topicTab.setOnClickListener(this);
        topicTab.setTag(R.id.clickAction, ZoneAction.SLIDEMENU_TOPIC);
        topicTab.setTag(R.id.tagView, topicIndicator);
        
        videoTab = view.findViewById(R.id.new_tab_3);
        videoTab.setOnTouchListener(this);
        videoTab.setOnClickListener(this);
        videoTab.setTag(R.id.clickAction, ZoneAction.SLIDEMENU_VIDEO);
        videoTab.setTag(R.id.tagView, videoIndicator);
        
        newerTab = view.findViewById(R.id.new_tab_4);
        newerTab.setOnTouchListener(this);
        newerTab.setOnClickListener(this);
        newerTab.setTag(R.id.clickAction, ZoneAction.SLIDEMENU_NEWER);
        newerTab.setTag(R.id.tagView, newerIndicator);
        //main tab end
        
        //date tab begin
        weekGirlTab = view.findViewById(R.id.date_tab_1);
        weekGirlTab.setOnTouchListener(this);
        weekGirlTab.setOnClickListener(this);
        weekGirlTab.setTag(R.id.clickAction, ZoneAction.SLIDEMENU_WEEKGIRL);
        weekGirlTab.setTag(R.id.tagView, weekGirlIndicator);
        
        monthGirlTab = view.findViewById(R.id.date_tab_2);
        monthGirlTab.setOnTouchListener(this);
        monthGirlTab.setOnClickListener(this);
        monthGirlTab.setTag(R.id.clickAction, ZoneAction.SLIDEMENU_MONTHGIRL);
        monthGirlTab.setTag(R.id.tagView, monthGirlIndicator);
        
        monthVideoTab = view.findViewById(R.id.date_tab_3);
        monthVideoTab.setOnTouchListener(this);
        monthVideoTab.setOnClickListener(this);
        monthVideoTab.setTag(R.id.clickAction, ZoneAction.SLIDEMENU_MONTHVIDEO);
        monthVideoTab.setTag(R.id.tagView, monthVideoIndicator);
        //date tab end
        
        homeIndicator.setVisibility(View.INVISIBLE);
        topicIndicator.setVisibility(View.INVISIBLE);
        videoIndicator.setVisibility(View.INVISIBLE);
        newerIndicator.setVisibility(View.INVISIBLE);
        weekGirlIndicator.setVisibility(View.INVISIBLE);
        monthGirlIndicator.setVisibility(View.INVISIBLE);
        monthVideoIndicator.setVisibility(View.INVISIBLE);
        // Example: after onDestroyView and a new onCreateView, selectedTab may still hold
        // SLIDEMENU_VIDEO, so videoIndicator becomes the one shown.
        switch (selectedTab) {
            case SLIDEMENU_HOME:
                homeIndicator.setVisibility(View.VISIBLE);
                selectedIndicator = homeIndicator;
                break;
            case SLIDEMENU_TOPIC:
                topicIndicator.setVisibility(View.VISIBLE);
                selectedIndicator = topicIndicator;
                break;
            case SLIDEMENU_VIDEO:
                videoIndicator.setVisibility(View.VISIBLE);
                selectedIndicator = videoIndicator;
                break;
            case SLIDEMENU_NEWER:
                newerIndicator.setVisibility(View.VISIBLE);
                selectedIndicator = newerIndicator;
                break;
            case SLIDEMENU_WEEKGIRL:
                weekGirlIndicator.setVisibility(View.VISIBLE);
                selectedIndicator = weekGirlIndicator;
                break;
            case SLIDEMENU_MONTHGIRL:
                monthGirlIndicator.setVisibility(View.VISIBLE);
                selectedIndicator = monthGirlIndicator;
                break;
            case SLIDEMENU_MONTHVIDEO:
                monthVideoIndicator.setVisibility(View.VISIBLE);
                selectedIndicator = monthVideoIndicator;
                break;
        }
    }
}
