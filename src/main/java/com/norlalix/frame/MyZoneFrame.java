/*
 * A pull-to-refresh list for the user's zone that shows one of two adapters: system notifications,
 * which are shown first, or private-letter conversations. Both lists are read from the local
 * database at construction. accept reloads both lists on a MESSAGE event, and the frame is
 * registered as a data observer only while attached. onListLoaded reloads them through
 * MyZoneHandler. onItemClick swaps the adapter and sets isMsgListMode for MYZONE_NOTIFY or
 * MYZONE_MSG, and MyZoneListListener reads that flag to pick which list its pull gestures act on.
 */
package com.norlalix.frame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.norlalix.adapter.ContactChatAdapter;
import com.norlalix.adapter.NotifyAdapter;
import com.norlalix.database.DatabaseManager;
import com.norlalix.database.PrivateLetterDao;
import com.norlalix.database.SysMsgDao;
import com.norlalix.enums.ActionType;
import com.norlalix.enums.ZoneAction;
import com.norlalix.letter.PrivateLetterApi;
import com.norlalix.listener.ItemClickListener;
import com.norlalix.listener.ItemPredicate;
import com.norlalix.listener.ListMsgListener;
import com.norlalix.model.ListMsgContent;
import com.norlalix.model.SysMsgItem;
import com.norlalix.model.bean.Contact;
import com.norlalix.sysmsg.SysMsgApi;
import com.norlalix.ui.ActivityRouter;
import com.norlalix.ui.BaseActivity;
import com.norlalix.ui.MainActivity;
import com.norlalix.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的空间
 */
public class MyZoneFrame extends XListView implements ItemPredicate, ListMsgListener, ItemClickListener {

    /**
     * Both adapters are built in init, and only one is set on the list at a time.
     */
    ContactChatAdapter msgAdapter;
    NotifyAdapter sysAdapter;
    MainActivity activity;
    SimpleDateFormat timeFormat;
    /**
     * Final, so the adapter, the handler and the refresh callback all work on this same list
     * object, which is cleared and refilled rather than replaced.
     */
    final List<ListMsgContent> msgList = new ArrayList<>();
    /**
     * Unlike msgList, this reference is replaced on each reload and handed to sysAdapter through
     * setItems.
     */
    List<SysMsgItem> sysMsgs = new ArrayList<>();
    /**
     * False means the notification adapter is showing, which matches the adapter set in init.
     */
    boolean isMsgListMode = false;
    PrivateLetterApi msgLoader = new PrivateLetterApi();
    SysMsgApi sysLoader = new SysMsgApi();
    private LayoutInflater inflater;

    public MyZoneFrame(Context context) {
        super(context);
        init(context);
    }

    public MyZoneFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Requires a MainActivity; any other context throws before anything is set up. It also
     * registers this frame as the activity's checked listener.
     */
    private void init(Context context) {
        //保存上下文
        if (context instanceof MainActivity) {
            activity = (MainActivity) context;
            activity.setCheckedListener(this);
        } else {
            System.out.println("error");
            throw new RuntimeException("context instanceof MainActivity error");
        }


        setTranscriptMode(TRANSCRIPT_MODE_NORMAL);
        inflater = LayoutInflater.from(context);

        // The DAOs are fetched from DatabaseManager here, and each later reload fetches them
        // again.
        SysMsgDao sysDao = DatabaseManager.getDao(SysMsgDao.class, SysMsgDao.TYPE);
        PrivateLetterDao msgDao = DatabaseManager.getDao(PrivateLetterDao.class, PrivateLetterDao.TYPE);
        this.msgList.addAll(msgDao.getLetters());

        msgAdapter = new ContactChatAdapter(activity, msgList, this);
        //初始化可以下拉加载
        this.setPullLoadEnable(true);
        //设置刷新之间事件
        Date date = new Date();
        timeFormat = new SimpleDateFormat("HH:mm");
        this.setRefreshTime(timeFormat.format(date));

        //设置消息适配器
        this.sysMsgs = sysDao.getSysMsgs();
        sysAdapter = new NotifyAdapter(context, sysMsgs);
        // The list starts on the notification adapter, which agrees with isMsgListMode starting
        // false.
        this.setAdapter(sysAdapter);

        //初始化刷新框架
        this.setPullRefreshEnable(true);
        // Pull gestures are handled by MyZoneListListener, which uses isMsgListMode and the
        // adapters set above.
        this.setXListViewListener(new MyZoneListListener(this));
    }


    @Override
    public void onItemClick(View view, ZoneAction action, Object param) {

        // Switching adapters only redisplays the lists already held, and nothing is reloaded here.
        // CHECK_ZONE and REPLY expect param to be a Contact.
        switch (action) {
            case MYZONE_NOTIFY: {
                isMsgListMode = false;
                this.setAdapter(sysAdapter);
                sysAdapter.notifyDataSetChanged();
                break;
            }
            case MYZONE_MSG: {
                isMsgListMode = true;
                this.setAdapter(msgAdapter);
                msgAdapter.notifyDataSetChanged();
                break;
            }
            case CHECK_ZONE: {
                Contact chatFriend = (Contact) param;
                ActivityRouter.openUserZone(activity, chatFriend.getUserId(), 2);
                break;
            }
            case REPLY: {
                Contact contact = (Contact) param;
                ActivityRouter.openPrivateLetter(activity, contact.getUserId(), contact.getName());
                break;
            }
            default:
                break;
        }

    }


    @Override
    public void onListLoaded(boolean isSuccess, List<ListMsgContent> data) {
        // Both lists are reloaded from the database on the handler's thread: message 1 reloads the
        // letters and message 2 the system messages. This happens whatever isSuccess and data
        // hold.
        handler.sendEmptyMessage(1);
        handler.sendEmptyMessage(2);
    }

    /**
     * Field initializers run before the constructor body, so this handler exists before init runs.
     * Since it is created with no Looper, it runs on the looper of the constructing thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new MyZoneHandler(this);

    @Override
    public boolean accept(ActionType event, Object ev) {
        SysMsgDao sysDao;

        switch (event) {
            case MESSAGE:
                PrivateLetterDao pdao = DatabaseManager.getDao(PrivateLetterDao.class, PrivateLetterDao.TYPE);
                this.msgList.clear();
                this.msgList.addAll(pdao.getLetters());
                msgAdapter.setMessages(this.msgList);
                msgAdapter.notifyDataSetChanged();

                sysDao = DatabaseManager.getDao(SysMsgDao.class, SysMsgDao.TYPE);
                sysMsgs = sysDao.getSysMsgs();
                sysAdapter.setItems(sysMsgs);
                sysAdapter.notifyDataSetChanged();


                break;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so data events do not reach a detached frame.
        BaseActivity.addDataObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BaseActivity.removeDataObserver(this);
    }


}
