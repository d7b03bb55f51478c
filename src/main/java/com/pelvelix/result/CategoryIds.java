/*
 * Stores three independent String values, each with a plain getter and setter that neither checks
 * nor transforms it.
 */
package com.pelvelix.result;

import com.pelvelix.base.BaseEntity;

public class CategoryIds extends BaseEntity {
    private String c;
    private String category;

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    /**
     * Declared after its accessors, which has no effect on getCat and setCat above.
     */
    private String cat;

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
