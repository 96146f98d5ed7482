// Stand-in for the Baidu map SDK's PopupClickListener. The stand-in popup is the caller's own view,
// which handles its own clicks, so PopupOverlay calls nothing here.
package com.baidu.mapapi.map;

public interface PopupClickListener {
}
