/*
 * Wraps a list of hot-word entries, each holding a single searchName string. Nothing initializes
 * result, so it stays null until it is set.
 */
package com.pelvelix.entity;

import java.util.List;

public class SearchHotWordEntity {
    private List<ResultBean> result;


    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * The class is static, so entries can be created and bound without an enclosing
     * SearchHotWordEntity instance.
     */
    public static class ResultBean {

        private String searchName;

        public String getSearchName() {
            return searchName;
        }

        public void setSearchName(String searchName) {
            this.searchName = searchName;
        }

    }


}
