/*
 * Single shared publisher that uploads drafts from one list, one draft at a time. setSourceData
 * supplies the list, and init supplies the context, app and adapter. startPublishThread runs
 * runPublishQueue on a new thread when state is 2, and that hands the first draft with level 4 to
 * a PublishManager built on first use. The listener and callback, which are defaults unless an
 * outside listener is registered, write results back into the list and move publishIndex and
 * state. In publish-all mode they restart the queue until no draft with level 4 remains.
 */
package com.selrovik.pai.draft;

import android.content.Context;
import android.os.Bundle;

import com.selrovik.common.log.Logger;
import com.selrovik.pai.PaiApp;
import com.selrovik.pai.adapter.DraftBoxAdapter;
import com.selrovik.pai.data.DraftBoxData;
import com.selrovik.pai.publish.PublishManager;
import com.selrovik.pai.publish.PublishStateListener;

import java.util.ArrayList;

public class DraftPublisher
{
    private static final DraftPublisher instance;
    
    static {
        instance = new DraftPublisher();
    }
    
    Context context;
    private PaiApp app;
    private DraftBoxAdapter adapter;
    private PublishCallback callback;
    /**
     * Counts registerListener calls not yet matched by removeListener; when it reaches zero, the
     * default listeners are restored.
     */
    private int listenerCount;
    /**
     * The default listener and callback read and update entries of this list through publishIndex;
     * setSourceData replaces the list as a whole.
     */
    ArrayList mList;
    private PublishManager publisher;
    private PublishStateListener publishListener;
    /**
     * Once enablePublishAll sets this, nothing here clears it, so every later finished publish
     * chains into the next queued draft.
     */
    boolean publishAll;
    /**
     * Position in mList of the draft being published, or -1 when there is none; publish sets it,
     * setSourceData remaps it and the listeners clear it.
     */
    int publishIndex;
    /**
     * Starts at 2. Only state 2 lets startPublishThread start a thread, and only state 0 lets
     * setSourceData carry publish data over.
     */
    int state;
    
    private DraftPublisher() {
        super();
        this.publishListener = null;
        this.listenerCount = 0;
        this.mList = null;
        this.publisher = null;
        this.publishAll = false;
        this.publishIndex = -1;
        this.state = 2;
        this.callback = null;
        this.resetDefaultListeners();
    }
    
    /**
     * Maps draft fields onto the publish request keys. Several keys differ from the getter names:
     * title is sent as photo, cover as name and width as tasteType. Identity fields come from
     * PaiApp.userConfig, and degree is always 0.
     */
    private Bundle createPublishBundle(final DraftBoxData draftBoxData) {
        Logger.debug("xiajia", "createPublishBundle");
        final Bundle bundle = new Bundle();
        bundle.putInt("_id", draftBoxData.getSortOrder());
        bundle.putString("photo", draftBoxData.getTitle());
        bundle.putString("uid", PaiApp.userConfig.getUid());
        bundle.putString("ssid", PaiApp.userConfig.getSsid());
        bundle.putInt("id", draftBoxData.getType());
        bundle.putString("name", draftBoxData.getCover());
        bundle.putString("shopAddress", draftBoxData.getNote());
        bundle.putString("foodname", draftBoxData.getSummary());
        bundle.putString("siteid", draftBoxData.getCityId());
        bundle.putString("comment", draftBoxData.getAddress());
        bundle.putString("cid", PaiApp.userConfig.getCid());
        bundle.putString("cname", PaiApp.userConfig.getCname());
        bundle.putInt("tasteType", draftBoxData.getWidth());
        bundle.putString("v2", "2013");
        bundle.putString("price", draftBoxData.getKey());
        bundle.putInt("degree", 0);
        return bundle;
    }
    
    public static DraftPublisher getInstance() {
        return DraftPublisher.instance;
    }
    
    private void publish(final DraftBoxData draftBoxData, final int publishIndex) {
        // Set first, so the listeners that write back into mList find this draft's entry.
        this.publishIndex = publishIndex;
        final Bundle publishBundle = this.createPublishBundle(draftBoxData);
        Logger.debug("xiajia", "publish path" + publishBundle.getString("photo"));
        if (this.adapter != null) {
            this.adapter.setCurrentPublishing(publishIndex, 0);
        }
        // Built once and reused; resetDefaultListeners and registerListener rebind listeners on it
        // only after it exists.
        if (this.publisher == null) {
            this.publisher = new PublishManager(this.app);
        }
        this.publisher.setDraftArguments(publishBundle);
        Logger.debug("xia", "registerListener  from publish");
        this.publisher.setPublishStateListener(this.publishListener);
        this.publisher.setProgressListener(this.callback);
        this.publisher.startPublish();
    }
    
    /**
     * Replaces the listener and callback with new defaults and pushes them to an existing
     * PublishManager. Called from the constructor and when the last registered listener is
     * removed.
     */
    private void resetDefaultListeners() {
        Logger.debug("xiajia", "resetDefaultListener");
        this.publishListener = new DefaultPublishListener(this);
        this.callback = new DefaultPublishCallback(this);
        if (this.publisher != null) {
            Logger.debug("xia", "registerListener  from resete");
            this.publisher.setPublishStateListener(this.publishListener);
            this.publisher.setProgressListener(this.callback);
        }
    }
    
    /**
     * Runs on the thread started by startPublishThread. A null or empty list does nothing at all,
     * so the state listener is not told that the queue is empty.
     */
    final void runPublishQueue() {
        if (this.mList != null) {
            final int size = this.mList.size();
            Logger.debug("xiajia", "run size" + size);
            if (size > 0) {
                boolean found = false;
                // publish the first draft whose flag is 4
                for (int i = 0; i < size; ++i) {
                    final DraftBoxData draftBoxData = (DraftBoxData) this.mList.get(i);
                    final int level = draftBoxData.getLevel();
                    Logger.debug("xiajia", i + "---flag=" + level);
                    if (level == 4) {
                        this.publish(draftBoxData, i);
                        found = true;
                        break;
                    }
                }
                // No draft has level 4, so the adapter highlight is cleared and -1 goes to the
                // state listener. Example: with levels [5, 5], both entries fail the test and this
                // branch runs, and the default listener then resets the index and sets state to 2.
                if (!found) {
                    if (this.adapter != null) {
                        this.adapter.setCurrentPublishing(-1, 0);
                    }
                    if (this.publishListener != null) {
                        this.publishListener.onStateChanged(-1);
                    }
                }
            }
        }
    }
    
    /**
     * app is later passed to the PublishManager built on the first publish; adapter may stay null,
     * because each use of it checks for null.
     */
    public void init(final Context context, final PaiApp app, final DraftBoxAdapter adapter) {
        this.app = app;
        this.adapter = adapter;
        this.context = context;
    }
    
    /**
     * Only the state listener is replaced, and the progress callback stays as it is. Pair each
     * call with removeListener, because the count decides when the defaults come back.
     */
    public void registerListener(final PublishStateListener publishListener) {
        ++this.listenerCount;
        this.publishListener = publishListener;
        Logger.debug("xiajia", "Thread registerListener");
        if (this.publisher != null) {
            Logger.debug("xia", "registerListener  from register");
            this.publisher.setPublishStateListener(this.publishListener);
        }
    }
    
    // While publishing, carries the publish flags and progress of the old list over to the new one.
    public void setSourceData(final ArrayList list) {
        // Merging happens only while a draft is publishing (valid publishIndex, state 0);
        // otherwise the new list simply replaces mList below.
        if (this.publishIndex != -1 && list != null && this.mList != null && this.publishIndex < this.mList.size() && this.state == 0) {
            if (!this.publishAll) {
                Logger.debug("xiajia", "setSourceData  one  set");
                // Single mode finds the published draft in the new list by sort order. Example: if
                // sort order 9 is published at index 1 of [7, 9], the new list [9, 12] moves
                // publishIndex to 0.
                final DraftBoxData draftBoxData = (DraftBoxData) this.mList.get(this.publishIndex);
                for (int i = 0; i < list.size(); ++i) {
                    final DraftBoxData draftBoxData2 = (DraftBoxData) list.get(i);
                    if (draftBoxData2.getSortOrder() == draftBoxData.getSortOrder()) {
                        draftBoxData2.setLevel(draftBoxData.getLevel());
                        draftBoxData2.setState(draftBoxData.getState());
                        this.publishIndex = i;
                        if (this.adapter != null) {
                            this.adapter.setCurrentPublishing(this.publishIndex, draftBoxData.getState());
                            break;
                        }
                        break;
                    }
                }
            }
            else {
                Logger.debug("xiajia", "setSourceData  all  set");
                final int oldIndex = this.publishIndex;
                for (int j = 0; j < this.mList.size(); ++j) {
                    final DraftBoxData draftBoxData3 = (DraftBoxData) this.mList.get(j);
                    for (int k = 0; k < list.size(); ++k) {
                        final DraftBoxData draftBoxData4 = (DraftBoxData) list.get(k);
                        if (draftBoxData4.getSortOrder() == draftBoxData3.getSortOrder()) {
                            // An old draft with level 5 is dropped from the new list, and k--
                            // offsets the shift so the next element is not skipped.
                            if (draftBoxData3.getLevel() == 5) {
                                Logger.debug("xiajia", "setSourceData remove");
                                list.remove(k--);
                            }
                            else {
                                draftBoxData4.setLevel(draftBoxData3.getLevel());
                                draftBoxData4.setState(draftBoxData3.getState());
                                // Only the draft that was being published moves publishIndex, and
                                // the adapter is told only when its progress is above 0.
                                if (oldIndex == j) {
                                    this.publishIndex = k;
                                    if (draftBoxData3.getState() > 0) {
                                        if (this.adapter != null) {
                                            this.adapter.setCurrentPublishing(this.publishIndex, draftBoxData3.getState());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Logger.debug("xiajia", "setSourceData set mList = ");
        // The list is replaced in every case, including with null; after that, isReady returns
        // false and the listeners skip their updates.
        this.mList = list;
    }
    
    public int getState() {
        return this.state;
    }
    
    public void enablePublishAll() {
        this.publishAll = true;
    }
    
    public boolean isReady() {
        return this.mList != null && this.publishListener != null;
    }
    
    /**
     * A thread is started only in state 2; in any other state the call does nothing, and that
     * includes chained calls from the default listener.
     */
    public void startPublishThread() {
        Logger.debug("xiajia", "Thread start status = " + this.state);
        if (this.state == 2) {
            new Thread(new PublishRunnable(this)).start();
        }
    }
    
    /**
     * The defaults return only when the count reaches exactly zero.
     */
    public void removeListener() {
        Logger.debug("xiajia", "Thread removeListener");
        --this.listenerCount;
        if (this.listenerCount == 0) {
            this.resetDefaultListeners();
        }
    }
}
