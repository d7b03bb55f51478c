/*
 * Search-result contract that, unlike the others here, does not extend IBasePresenter; getData
 * takes an int page.
 */
package com.tornerio.pelvelix.ipresenter.activity;

public interface ISearachServiceResultActivityPresenter {

	public void getData(int currentpage, String serviceName, String cityName);

}
