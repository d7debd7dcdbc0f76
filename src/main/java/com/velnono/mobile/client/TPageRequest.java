/*
 * GET request that pages through results. refresh restarts at page 1 and more advances one page. A
 * running flag drops overlapping calls. A null result marks the end and reports it through onEnd.
 */
package com.velnono.mobile.client;

import wrishband.rio.core.U;

public abstract class TPageRequest<T> extends TRequest<T> {
    private int mCurrentPage = 1;
    private boolean isEnd;
    private boolean isRunning;

    public abstract void onEnd(int page);

    public abstract void onSuccess(T data, int page);

    /**
     * 加载更多
     */
    public void more() {
        if (!isRunning) {
            if (!isEnd) {
                // The page is increased before the request is sent. For example, after refresh and
                // two more calls the current page is 3.
                mCurrentPage++;
                isRunning = true;
                async();
            } else {
                // Once the end is reached, more sends no request and just reports the end again
                // with the current page.
                onEnd(mCurrentPage);
            }
        }
    }

    /**
     * 刷新
     */
    public void refresh() {
        if (!isRunning) {
            mCurrentPage = 1;
            isEnd = false;
            isRunning = true;
            onRefresh();
            async();
        }
    }

    /**
     * 每次刷新/下拉时
     */
    protected void onRefresh() {

    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public boolean isEnd() {
        return isEnd;
    }

    @Override
    public void onSuccess(T data) {
        isRunning = false;
        if (U.notNull(data)) {
            onSuccess(data, mCurrentPage);
        } else {
            // For example, if page 3 comes back null, onEnd(3) is called and isEnd becomes true
            // until the next refresh.
            postEnd();
        }
    }

    protected void postEnd() {
        onEnd(mCurrentPage);
        isEnd = true;
    }

    @Override
    public void onFail(Exception exception) {
        // A failed more() load steps back one page, so the next more() asks for it again.
        if (isRunning && mCurrentPage > 1) {
            mCurrentPage--;
        }
        isRunning = false;
        super.onFail(exception);
    }
}
