/*
 * Carries a login reply with a token, an account, a nickname, an image URL and an address list,
 * using plain accessors.
 */
package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

import java.util.List;

/**
 * 登录结果
 */
public class LoginResult extends BaseEntity {

    /**
     * token is stored as given; the class neither checks it nor expires it.
     */
    private String token;
    private String account;
    private String nickname;
    private String imageUrl;
    /**
     * addrList has no initial value, so it reads as null until set, unlike the list in
     * AreaWithStore; the setter keeps the caller's list reference.
     */
    private List<Address> addrList;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<Address> getAddrList() {
        return addrList;
    }

    public void setAddrList(List<Address> addrList) {
        this.addrList = addrList;
    }
}
