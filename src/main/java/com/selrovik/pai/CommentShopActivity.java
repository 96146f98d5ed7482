/*
 * Lists and posts comments for one item, using the itemId, type and title read from the launching
 * intent. onCreate builds the shared list params (limit 20, credentials, type, itemid), creates
 * the adapter over the comments list, sets labels by type and requests a page from
 * Comment.getList. submitComment posts to Comment.addComment with its own map. addLocalComment
 * puts a new comment at the top of the same list the adapter shows. The input panel opens only for
 * logged-in users, and the back key closes it before leaving the screen.
 */
package com.selrovik.pai;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrovik.common.listener.BackClickListener;
import com.selrovik.common.util.IntentUtil;
import com.selrovik.common.util.SoftInputUtil;
import com.selrovik.common.util.TaskUtil;
import com.selrovik.common.widget.pulltorefresh.PullToRefreshListView;
import com.selrovik.pai.adapter.CommentAdapter;
import com.selrovik.pai.data.CommentBean;
import com.selrovik.pai.util.ImageScrollListener;
import com.selrovik.pai.util.LoadingHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentShopActivity extends BaseActivity
{
    /**
     * Type code sent with every request. The values 8, 9, 3 and 6 also pick the labels in
     * initViews; other values keep the layout's defaults.
     */
    private String type;
    private String itemId;
    ArrayList comments;
    CommentAdapter adapter;
    PullToRefreshListView commentList;
    private ImageView backButton;
    /**
     * offset is sent with each page request. pageSize becomes the limit key, so each page asks for
     * up to 20 comments.
     */
    int offset = 0;
    private int pageSize = 20;
    int total = 0;
    private TextView emptyTextView;
    LoadingHelper loadingHelper;
    String lastId = "0";
    /**
     * The comment being replied to. When it is null, addLocalComment stores the text as written;
     * when set, the text is prefixed with that user's name.
     */
    CommentBean replyTarget;
    String hintText;
    private ListView listView;

    LinearLayout inputLayout;
    LinearLayout faceLayout;
    LinearLayout submitLayout;
    EditText inputEdit;
    ImageView sendIcon;
    TextView sendText;
    TextView titleView;
    private String title;
    private Button rightButton;
    private String ssid;
    private String uid;
    private HashMap params;
    LinearLayout loadingLayout;
    private StringBuilder builder;
    private String listUrl;
    /**
     * Set from the showInputUi extra, which only startWithInput supplies; it defaults to false.
     */
    boolean showInputUi = false;
    ProgressDialog progressDialog;
    View sendArea;

    boolean isSubmitting = false;

    private void initViews()
    {
        this.loadingLayout = ((LinearLayout)findViewById(R.id.comment_loading_view));
        this.loadingHelper = new LoadingHelper(this, this.loadingLayout, new Handler());

        this.backButton = ((ImageView)findViewById(R.id.back));
        this.rightButton = ((Button)findViewById(R.id.right));

        this.titleView = (TextView)findViewById(R.id.title);
        this.titleView.setText(this.title);
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.rightButton.setVisibility(Button.GONE);

        this.emptyTextView = ((TextView)findViewById(R.id.empty_view));
        this.commentList = ((PullToRefreshListView)findViewById(R.id.comment_list));

        this.listView = ((ListView)this.commentList.getRefreshableView());
        this.listView.setOnScrollListener(new ImageScrollListener());

        this.commentList.setOnRefreshListener(new CommentShopRefreshListener(this));
        this.emptyTextView.setOnClickListener(new CommentShopResetReplyListener(this));

        this.inputLayout = ((LinearLayout)findViewById(R.id.input_layout));
        this.sendArea = findViewById(R.id.send_area);
        this.faceLayout = ((LinearLayout)findViewById(R.id.face_layout));
        this.submitLayout = ((LinearLayout)findViewById(R.id.send_layout));
        this.sendText = ((TextView)findViewById(R.id.send_text));
        this.inputEdit = ((EditText)findViewById(R.id.edittext));
        this.sendIcon = ((ImageView)findViewById(R.id.send));

        // Types 8 and 9 share the general comment labels and show the adapter buttons. Type 3
        // switches the hint and send label to the shop-closed report and hides the buttons. Type 6
        // uses the general labels with a matching hint.
        if ((this.type.equals("8")) || (this.type.equals("9")))
        {
            this.hintText = "发表你的鼓励与建议吧!";
            this.emptyTextView.setText("期待你的精彩点评");
            this.sendText.setText("发表评论");
            this.adapter.setHideButton(false);
        }
        else if (this.type.equals("3"))
        {
            this.hintText = getString(R.string.correct_shop_closed);
            this.sendText.setText(getString(R.string.report_shop_closed));
            this.adapter.setHideButton(true);
        }
        else if (this.type.equals("6"))
        {
            this.emptyTextView.setText("期待你的精彩点评");
            this.sendText.setText("发表评论");
            this.hintText = "期待你的精彩点评";
            this.adapter.setHideButton(false);
        }

        this.inputEdit.addTextChangedListener(new CommentInputWatcher(this));
        this.sendArea.setOnClickListener(new CommentPanelCloseListener(this));
        this.faceLayout.setOnClickListener(new CommentPanelHideListener(this));
        this.submitLayout.setOnClickListener(new CommentSendClickListener(this));
        this.loadingLayout.setOnClickListener(new CommentShopRetryListener(this));
    }

    public static void startWithTitle(Context context, String id, String type, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("itemId", id);
        bundle.putString("type", type);
        bundle.putString("title", title);
        IntentUtil.redirect(context, CommentShopActivity.class, false, bundle);
    }

    /**
     * Same as startWithTitle, but also passes the showInputUi flag.
     */
    public static void startWithInput(Context context, String id, String type, String str, boolean inputEnable) {
        Bundle bundle = new Bundle();
        bundle.putString("itemId", id);
        bundle.putString("type", type);
        bundle.putString("title", str);
        bundle.putBoolean("showInputUi", inputEnable);
        IntentUtil.redirect(context, CommentShopActivity.class, false, bundle);
    }

    final void showInput(String hint)
    {
        // TextUtils.isEmpty treats a null or empty ssid as logged out and opens login. Otherwise
        // the panel is shown and focused before the soft keyboard opens, so typing goes into this
        // field.
        if (TextUtils.isEmpty(PaiApp.userConfig.getSsid()))
            IntentUtil.redirect(this, LoginActivity.class, false, null);
        else {
            this.inputLayout.setVisibility(View.VISIBLE);
            this.inputEdit.requestFocus();
            this.inputEdit.setHint(hint);

            SoftInputUtil.openSoftInput(this);
        }
    }

    void submitComment(String content, String replyId)
    {
        // A map separate from the list params, so the posted content and cid never enter page
        // requests. cid carries replyId.
        HashMap params = new HashMap();
        params.put("uid", PaiApp.userConfig.getUid());
        params.put("ssid", PaiApp.userConfig.getSsid());
        params.put("itemid", this.itemId);
        params.put("type", this.type);
        params.put("content", content);
        params.put("cid", replyId);

        // The dialog is shown and the send control disabled before the request starts, so a second
        // tap cannot send the same text again while it runs.
        this.progressDialog.show();
        this.submitLayout.setEnabled(false);

        String url = PaiApp.buildApiUrl("Comment.addComment");
        TaskUtil.startTask(new CommentSubmitCallback(this, content), url, params);
    }

    void loadComments(boolean showLoading, boolean reset)
    {
        this.loadingHelper.showLoading();
        // offset is read when the call is made, so callers set it first. reset is handed to the
        // callback with the request.
        this.params.put("offset", Integer.toString(this.offset));

        TaskUtil.startTask(new CommentListCallback(this, reset), this.listUrl, this.params);
    }

    private void readArguments()
    {
        Bundle localBundle = getIntent().getExtras();
        itemId = localBundle.getString("itemId");
        type = localBundle.getString("type");
        title = localBundle.getString("title");
        showInputUi = localBundle.getBoolean("showInputUi", false);

        builder = new StringBuilder();
        // builder starts with the reply prefix string from resources.
        builder.append(getString(R.string.reply_user_prefix));

        // Credentials are read once here, so list requests keep the uid and ssid present when the
        // screen was created.
        uid = PaiApp.userConfig.getUid();
        ssid = PaiApp.userConfig.getSsid();
        params = new HashMap();
        comments = new ArrayList();
        params.put("limit", Integer.toString(pageSize));
        params.put("uid", uid);
        params.put("ssid", ssid);
        params.put("type", this.type);
        params.put("itemid", this.itemId);
    }

    final void addLocalComment(String id, String content) {
        // For example, with a replyTarget named A and content ok, the stored text is 回复 A 说: ok.
        if (this.replyTarget != null)
            content = "回复 " + this.replyTarget.getUserName() + " 说: " + content;
        CommentBean comment =
        new CommentBean(id, PaiApp.userConfig.getUid(),
                PaiApp.userConfig.getNickname(), PaiApp.userConfig.getAvatarUrl(), 
                content, getString(R.string.just_commented));

        // When the list was empty, the helper switches to the content view first, so the new
        // comment shows instead of the empty state.
        if (comments.size() == 0)
            loadingHelper.showContent();
        // Index 0 puts the newest comment at the top. The adapter holds this same list object, so
        // notifying it redraws the rows.
        comments.add(0, comment);
        adapter.notifyDataSetChanged();
    }


    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.shop_comment);

        this.listUrl = PaiApp.buildApiUrl("Comment.getList");
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(getString(R.string.posting_comment));

        readArguments();
        // The adapter is built after readArguments, so comments exists, and before initViews,
        // which calls setHideButton on it. It wraps the same list that addLocalComment changes
        // later.
        this.adapter = new CommentAdapter(this, this.comments, R.layout.image_comment_item, new CommentReplyClickListener(this), this.comments.size());

        initViews();
        this.listView.setAdapter(this.adapter);
        // Requests a page at offset 0 with reset false.
        loadComments(false, false);
    }

    protected void onDestroy()
    {
        super.onDestroy();
    }

    protected void onPause()
    {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Key code 4 is the back key. While the input panel is visible, back hides the keyboard
        // and panel and is consumed, so only a second press leaves the screen.
        if ((keyCode == 4) && (this.inputLayout.getVisibility() == View.VISIBLE)) {
            SoftInputUtil.closeSoftInput(this);
            this.inputLayout.setVisibility(View.GONE);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
