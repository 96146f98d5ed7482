/*
 * HTTP callback for the pull request. success hands the raw response to handlePullResult, while
 * start and failed do nothing, so a failed pull waits for the next timer tick.
 */
package com.selrovik.pai.services;

import com.selrovik.common.http.HttpRequestTask;

class PullTaskCallback extends HttpRequestTask
{
    final PullMessageService service;
    
    PullTaskCallback(final PullMessageService service) {
        super();
        this.service = service;
    }
    
    @Override
    public void failed() {
    }
    
    @Override
    public void start() {
    }
    
    @Override
    public void success(final Object o) {
        this.service.handlePullResult(o);
    }
}
