package com.selrovik.pai;

/**
 * Told by a list's adapter, each time its rows change, how far the list has got: currentPage is
 * the number of rows shown (the offset of the next page), totalPage the number of rows there may
 * be.
 */
public interface IOnPageListener {
	void onPageFinished(int currentPage, int totalPage);
}
