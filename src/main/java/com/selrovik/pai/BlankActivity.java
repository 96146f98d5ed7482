/*
 * Acts as an invisible dispatcher that turns an incoming intent into the launch of another screen.
 * An intent with a data URI is routed by its path alone; otherwise its extras decide the target.
 * When the extras hold a message, a push-view statistic carrying that message is uploaded first.
 * If the application reports no current activity, the extras go to IndexTabActivity. Otherwise the
 * integer type extra either picks a detail screen, copying the id under the key that screen reads,
 * or just finishes.
 */
package com.selrovik.pai;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.selrovik.common.log.Logger;
import com.selrovik.common.util.DataUtil;
import com.selrovik.common.util.IntentUtil;

import java.net.URLEncoder;

public class BlankActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		Uri uri = intent.getData();
		if (uri != null) {
			handleUri(uri);
		}else{
			Bundle bundle = intent.getExtras();
			Logger.log("bundle = "+bundle);

			PaiApp app = (PaiApp)getApplication();
			// With no current activity reported, the bundle, possibly null, is forwarded to
			// IndexTabActivity rather than decoded here.
			Activity a = app.getCurrentActivity();
			
			String message = bundle != null ? bundle.getString("message") : null;
			if (message != null) {
				DataUtil.uploadData(PaiApp.buildStatUrl("pushview", "BlankActivity")+"&message="+URLEncoder.encode(message), null);
			}
			if(a==null){
				IntentUtil.redirect(BlankActivity.this, IndexTabActivity.class, true, bundle);
			}else{
				// Without extras there is no type to route on, so the activity just closes.
				if (bundle == null) { finish(); return; }
				int type = bundle.getInt("type");
				Logger.log("BlankActivity type = "+type);
				switch(type){
				case 2:
				case 3:
				case 5:					
				case 101:
					// Detail screens read their own key names, so the incoming id is copied under
					// that key; for example shareid 42 becomes paiId 42 in the same bundle. A
					// missing key copies 0.
					bundle.putInt("paiId", bundle.getInt("shareid"));
					IntentUtil.redirect(BlankActivity.this, PaiDetailPageActivityV3.class, true, bundle);
					break;
				case 4:
					IntentUtil.redirect(BlankActivity.this, HomeNotMyV3Activity.class, true, bundle);
					break;
				case 6:
				case 102:
					bundle.putInt("shopId", bundle.getInt("shopid"));
					IntentUtil.redirect(BlankActivity.this, ShopInfosActivity.class, true, bundle);
					break;
				case 104:
					bundle.putString("url", bundle.getString("url"));
					IntentUtil.redirect(BlankActivity.this, WebViewActivity.class, true, bundle);
					break;
				case 1:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 100:
					// These types open nothing; the activity only closes.
					finish();
					break;
				case 103:
					Logger.log("notify bundle = "+bundle.toString());
					bundle.putInt("specialId", bundle.getInt("albumid"));
					bundle.putString("specialName", bundle.getString("title"));
					// uid is fixed to the string "0" for this route.
					bundle.putString("uid", "0");
					IntentUtil.redirect(BlankActivity.this, CollectDetailActivity.class, true, bundle);
					break;	
				}
			}
		}
	}
	private void handleUri(Uri uri){
		Logger.logWithTag("dev", "uri  from BlankActivity= " + uri);
		if (uri == null) return;
		String path = uri.getPath();
		Logger.log("path = "+path);
		Intent intent = new Intent();
		// The URI rides along on the new intent so the target screen can read its parameters.
		intent.setData(uri);
		
		// Paths must match exactly, trailing slash included: "/shopinfo/" opens ShopInfosActivity,
		// but "/shopinfo" matches no branch.
		if (path.equals("/userinfo/")) {
			intent.setClass(BlankActivity.this, HomeNotMyV3Activity.class);
		}else if (path.equals("/shopinfo/")) {
			intent.setClass(BlankActivity.this, ShopInfosActivity.class);
		}else if (path.equals("/shareinfo/")) {
			intent.setClass(BlankActivity.this, PaiDetailPageActivityV3.class);
		}else if (path.equals("/main/")) {
			intent.setClass(BlankActivity.this, IndexTabActivity.class);
		} else if (path.equals("/act-taste/")) {
			intent.setClass(BlankActivity.this, PartyDetailActivity.class);
		} else if (path.equals("/topic/")) {
			intent.setClass(BlankActivity.this, WebViewActivity.class);
		} else if (path.equals("/act-feature/")) {
			intent.setClass(BlankActivity.this, PickContentActivity.class);
		} 

		startActivity(intent);
		// Finishing right after the launch keeps this pass-through screen off the back stack.
		finish();
	}
}
