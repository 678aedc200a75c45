/*
 * Pairs a tag index with text; the constructor stores its tag argument as text.
 */
package com.callerix.gbzz.bean;

/**
 * 标签实体
 */
public class TagBean {
    public Integer tagIdx;
    public String text;

    public TagBean(Integer tagIdx, String tag) {
        this.tagIdx = tagIdx;
        this.text = tag;
    }
}
