/*
 * Base for paged presenters: getDataWithPage takes a page number and a HashMap of named query
 * parameters.
 */
package com.tornerio.pelvelix.ipresenter.base;

import java.util.HashMap;

public interface IBasePagedPresenter extends IBasePresenter {

    void getDataWithPage(int page, HashMap<String, Object> parameters);

}
