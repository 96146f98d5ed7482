package com.selrovik.pai;

/**
 * An action on one row's data, e.g. the follow button of a user row.
 */
public interface ActionCallback {
	void onClick(Object data);
}
