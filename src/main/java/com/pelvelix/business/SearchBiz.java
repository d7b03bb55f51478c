package com.pelvelix.business;

/**
 * 搜索请求；only built (SearchBiz_Factory), no request of it is called.
 */
public class SearchBiz {

    public SearchBiz() {
    }
}
