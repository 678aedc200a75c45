/*
 * Area with a level and a parentId; currentLevelList nests further Area objects.
 */
package com.callerix.gbzz.bean;

import java.util.List;

/**
 * 地区实体
 */
public class Area {
    public long id;
    public int level;
    public String name;
    public long parentId;
    public List<Area> currentLevelList;
}
