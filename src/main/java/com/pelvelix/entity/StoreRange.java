/*
 * Plain holder for a store's name, address and id with matching accessors. Unlike most entities
 * here, it does not extend BaseEntity.
 */
package com.pelvelix.entity;

public class StoreRange {

    private String name;

    /**
     * Reads address and storeId, which are declared further down. Inside method bodies, Java
     * allows a field to be used before its declaration.
     */
    @Override
    public String toString() {
        return "StoreRange{" +
                "name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", storeId='" + storeId + '\'' +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    private String address;
    private String storeId;

}
