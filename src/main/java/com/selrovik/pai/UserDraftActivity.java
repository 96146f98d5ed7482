/*
 * Shows the user's saved drafts in a pull-to-refresh list, lets them select and delete drafts in
 * an edit mode, and passes the list to a shared DraftPublisher that publishes drafts on a
 * background thread. Package-visible fields such as drafts, selectedDrafts, offset, operating and
 * refreshEnabled are shared with the listener and loader classes built with this activity.
 * onCreate builds the views, list and adapter, initialises the publisher with that adapter and
 * registers the status listener before the first page of 10 is requested. A result from an editing
 * screen updates the matching draft in place and may start publishing, onResume restarts a publish
 * run unless it directly follows such a result, and onDestroy detaches from the publisher.
 */
package com.selrovik.pai;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrovik.common.log.Logger;
import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshBase;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.DraftBoxAdapter;
import com.selrovik.pai.data.DraftBoxData;
import com.selrovik.pai.database.DraftBoxDao;
import com.selrovik.pai.draft.DraftPublisher;
import com.selrovik.pai.publish.PublishStateListener;
import com.selrovik.pai.util.LoadingHelper;
import com.selrovik.pai.util.ImageScrollListener;

import java.util.ArrayList;

public class UserDraftActivity extends BaseActivity {

    private TextView titleView;
    ImageView backButton;
    Button actionButton;
    LoadingHelper loadingHelper;
    LinearLayout bottomBar;
    private Button selectAllButton;
    Button deleteButton;
    /**
     * Rows shown by the adapter and also handed to the publisher as its source data. It is created
     * in onCreate, so every method that touches it needs onCreate to have run first.
     */
    ArrayList drafts;
    /**
     * Drafts picked in edit mode. Its size is shown in the delete button label, and each draft's
     * published flag is kept in step with it by setAllChecked.
     */
    ArrayList selectedDrafts = new ArrayList();
    DraftBoxAdapter adapter;
    /**
     * Start position passed to DraftLoadHandler with each page request.
     */
    int offset = 0;
    boolean operating = false;
    private boolean loading = false;
    private AlertDialog dialog = null;
    DraftPublisher uploader = null;
    /**
     * Set in onDestroy and cleared in onResume and on an edit result; an edit result only starts
     * publishing while this is false.
     */
    boolean stopped = false;
    /**
     * Cleared when a publish run disables pull-to-refresh; onResume reads false as a run having
     * been started here and resumes it.
     */
    boolean refreshEnabled = true;
    PullToRefreshListView refreshList;
    private ListView listView;
    private PaiApp app;
    /**
     * Set by onActivityResult so that the onResume which follows skips its own publish restart
     * once and only clears this flag.
     */
    boolean resultPending = false;
    /**
     * Built during field initialisation with this activity, so the listener holds the activity
     * from construction on.
     */
    private PublishStateListener statusListener = new UserDraftPublishListener(this);
    private LinearLayout loadingContainer;

    private PullToRefreshBase.OnRefreshListener2 refreshListener = new DraftRefreshListener(this);
    private View.OnClickListener buttonClickListener = new DraftToolbarClickListener(this);

    private void initViews() {
        backButton = (ImageView)findViewById(R.id.topbar_left_btn);
        actionButton = (Button)findViewById(R.id.topbar_right_btn);
        backButton.setOnClickListener(new BackClickListener(this));
        titleView = (TextView)findViewById(R.id.topbar_title_view);
        bottomBar = (LinearLayout)findViewById(0x7f050066);
        deleteButton = (Button)findViewById(R.id.draft_delete);
        selectAllButton = (Button)findViewById(R.id.draft_selectall);
        refreshList = (PullToRefreshListView)findViewById(R.id.refresh_list_view);
        loadingContainer = (LinearLayout)findViewById(R.id.loading);
        loadingHelper = new LoadingHelper(this, loadingContainer, new Handler());
        titleView.setText(getString(R.string.title_draft));
        listView = (ListView)refreshList.getRefreshableView();
        listView.setOnScrollListener(new ImageScrollListener());
        actionButton.setText(getString(R.string.operation_edit));
        actionButton.setOnClickListener(buttonClickListener);
        actionButton.setClickable(true);
        selectAllButton.setOnClickListener(buttonClickListener);
        deleteButton.setOnClickListener(buttonClickListener);
        refreshList.setOnRefreshListener(refreshListener);
        refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    /**
     * Uses each draft's published flag as its selection mark. The adapter is not notified here, so
     * callers do that themselves.
     */
    private void setAllChecked(boolean flag) {
        for (int i = 0; i < drafts.size(); i++) {
            ((DraftBoxData) drafts.get(i)).setPublished(flag);
        }
    }

    /**
     * Shows the loading view, then starts an asynchronous DraftLoadHandler with this activity, the
     * current offset and the page size; isFront is given to the handler's constructor.
     */
    final void loadDrafts(boolean isFront, boolean callFromUploader, int pageSize)
    {
        loadingHelper.showLoading();
        new DraftLoadHandler(this, isFront).execute(new Object[]{this, Integer.valueOf(offset), Integer.valueOf(pageSize)});
    }

    private void setItemListeners() {
        listView.setOnItemClickListener(new DraftItemClickListener(this));
    }

    /**
     * The select-all button's own label holds the state. When it shows the first label, every
     * loaded draft is selected and the label switches to the second one; otherwise the selection
     * is emptied and the first label comes back.
     */
    final void toggleSelectAll() {
        if (selectAllButton.getText().toString().equals("\u5168\u9009")) {
            selectAllButton.setText("\u53d6\u6d88\u5168\u9009");
            selectedDrafts.clear();
            selectedDrafts.addAll(drafts);
            // Example: with 3 drafts loaded, the delete button reads the delete string followed by
            // "(3)".
            deleteButton.setText((new StringBuilder()).append(getString(R.string.operation_delete)).append("(").append(selectedDrafts.size()).append(")").toString());
            setAllChecked(true);
            adapter.notifyDataSetChanged();
        } else {
            selectAllButton.setText("\u5168\u9009");
            selectedDrafts.clear();
            deleteButton.setText(getString(R.string.operation_delete));
            setAllChecked(false);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Leaving edit mode drops the selection and its marks.
     */
    final void clearSelection() {
        selectedDrafts.clear();
        deleteButton.setText(getString(R.string.operation_delete));
        // Unlike toggleSelectAll, the adapter is not notified here, so the list redraws only when
        // something else notifies it.
        setAllChecked(false);
    }

    /**
     * Acts only when a publisher exists and reports state 2, the same value onResume and
     * onActivityResult check before they start a run. The source data is set before the thread
     * starts. Pull-to-refresh is then disabled and refreshEnabled cleared, which onResume later
     * reads.
     */
    final void startUpload()
    {
        if((uploader == null) || (uploader.getState() != 2))
        {
            return;
        } else
        {
            Logger.log("xiajia", "thread start in draft");
            uploader.setSourceData(drafts);
            uploader.startPublishThread();
            refreshList.setMode(PullToRefreshBase.Mode.DISABLED);
            refreshEnabled = false;
            return;
        }
    }

    /**
     * Each selected draft is first deleted from the database by its sort order and collected, then
     * removed from the in-memory list. The selection is cleared only after both loops finish.
     * Example: deleting 2 of 5 drafts leaves 3 rows and keeps the edit button visible.
     */
    final void deleteSelected()
    {
        int j = selectedDrafts.size();
        DraftBoxDao draftBoxDao = new DraftBoxDao(this);
        ArrayList all = new ArrayList();
        for(int i = 0; i < j; i++)
        {
            DraftBoxData data = (DraftBoxData)selectedDrafts.get(i);
            all.add(data);
            draftBoxDao.deleteDraftBox(data.getSortOrder());
        }

        for(int i = 0; i< all.size(); i++)
        {
            DraftBoxData data =(DraftBoxData)selectedDrafts.get(i);
            drafts.remove(data);
        }

        all.clear();
        selectedDrafts.clear();
        deleteButton.setText(getString(R.string.operation_delete));
        // The DAO is closed only after every delete has gone through it.
        draftBoxDao.close();
        adapter.notifyDataSetChanged();
        // With nothing left, the edit mode is left: the bar is hidden, the edit
        // button is hidden and disabled, and the empty picture is shown.
        if(drafts.size() == 0)
        {
            bottomBar.setVisibility(View.GONE);
            actionButton.setText(getString(R.string.operation_edit));
            refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            actionButton.setVisibility(View.GONE);
            actionButton.setClickable(false);
            loadingHelper.showNoResult("", R.drawable.draft_box_empty);
        } else
        {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setClickable(true);
        }
    }

    /**
     * Always ends in the empty state with the bottom bar hidden. Because the list was just
     * cleared, the size check always takes its first branch and hides the edit button.
     */
    final void clearDrafts()
    {
        drafts.clear();
        adapter.notifyDataSetChanged();
        actionButton.setText(getString(R.string.operation_edit));
        refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        if(drafts.size() == 0)
        {
            actionButton.setVisibility(View.GONE);
            actionButton.setClickable(false);
        } else
        {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setClickable(true);
        }
        loadingHelper.showNoResult("", R.drawable.draft_box_empty);
        bottomBar.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply with both request code and result code 150 is handled. Its extras carry a
        // list under "source", a position and a "from" code; the position is only logged.
        if(requestCode != 150 || resultCode != 150)
        {
            return;
        }
        Bundle bundle = data.getExtras();
        ArrayList s = bundle.getParcelableArrayList("source");
        int l = bundle.getInt("position");
        int n = bundle.getInt("from");
        Logger.log((new StringBuilder()).append("onActivityResult position=").append(l).toString());
        Logger.log((new StringBuilder()).append("onActivityResult size=").append(s.size()).toString());
        stopped = false;
        resultPending = true;
        // Only a single returned draft is applied. With any other count, nothing changes beyond
        // the two flags set above.
        if(s.size() == 1)
        {
            DraftBoxData editedData = (DraftBoxData)s.get(0);
            for(int j1 = 0; j1 < drafts.size(); j1++)
            {
                DraftBoxData data1 = (DraftBoxData)drafts.get(j1);
                // Drafts are matched by equal time, and the break statements below stop at the
                // first match.
                if(data1.getTime() != editedData.getTime())
                {
                    continue;
                }
                data1.setSummary(editedData.getSummary());
                data1.setTitle(editedData.getTitle());
                data1.setType(editedData.getType());
                data1.setCover(editedData.getCover());
                data1.setNote(editedData.getNote());
                data1.setWidth(editedData.getWidth());
                data1.setAddress(editedData.getAddress());
                data1.setKey(editedData.getKey());
                // When the from code is 3, the draft gets level 4 and its list index as extra.
                // Publishing starts only if the activity is not stopped, no operation is running
                // and the publisher is in state 2. Example: a match at index 4 gets extra 4.
                if(n == 3)
                {
                    data1.setLevel(4);
                    adapter.notifyDataSetChanged();
                    data1.setExtra(j1);
                    Logger.log((new StringBuilder()).append("onActivityResult isStop=").append(stopped).toString());
                    Logger.log((new StringBuilder()).append("onActivityResult isOperate=").append(operating).toString());
                    Logger.log((new StringBuilder()).append("onActivityResult isEnd=").append(uploader.getState()).toString());
                    if(!stopped && ((!operating) && (uploader.getState() == 2)))
                    {
                        uploader.startPublishThread();
                        refreshList.setMode(PullToRefreshBase.Mode.DISABLED);
                    }
                    break;
                }
                // When the from code is 2, the draft gets level 2 and is written to the database.
                // With any other code, the copied fields change only in memory.
                if(n != 2)
                {
                    break;
                }
                data1.setLevel(2);
                DraftBoxDao draftBoxDao = new DraftBoxDao(this);
                draftBoxDao.updateDraftBox(data1);
                draftBoxDao.close();
                adapter.notifyDataSetChanged();
                break;
            }

        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_draft);
        app = (PaiApp)getApplication();
        // initViews must run first because listView is needed to attach the adapter. The list and
        // adapter must exist before the publisher is initialised with the adapter and before the
        // first load.
        initViews();
        drafts = new ArrayList();
        adapter = new DraftBoxAdapter(this, drafts);
        listView.setAdapter(adapter);
        setItemListeners();
        ((PaiApp)getApplication()).setHandler(new Handler());
        // getInstance returns a shared publisher that outlives this activity, which is why
        // onDestroy removes the listener again.
        uploader = DraftPublisher.getInstance();
        uploader.init(this, app, adapter);
        uploader.registerListener(statusListener);
        loadDrafts(false, false, 10);
    }

    @Override
    protected void onDestroy()
    {
        Logger.log("xiajia", "userDraftActivity onDestory");
        uploader.removeListener();
        uploader.enablePublishAll();
        stopped = true;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        stopped = false;
        Logger.log("xiajia", (new StringBuilder()).append("isFromActivityForResult = ").append(resultPending).toString());
        if (!resultPending) {
            if (uploader == null) {
                return;
            }
            if (uploader.getState() == 2 && !refreshEnabled) {
                if (!uploader.isReady()) {
                    uploader.setSourceData(drafts);
                    Logger.log("xia", "registerListener  from onResume");
                    uploader.registerListener(statusListener);
                }
                uploader.startPublishThread();
            }
        } else {
            resultPending = false;
        }
    }

}
