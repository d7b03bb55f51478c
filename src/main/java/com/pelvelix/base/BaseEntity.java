package com.pelvelix.base;

import java.io.Serializable;

/**
 * 实体基类：所有实体都可以序列化，以便放进 Intent / Bundle 传递。
 */
public class BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

}
