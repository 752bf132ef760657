package com.zaldanor.android.adapterhelper.entity;

/** An item of any class, with the row type that shows it. */
public class BaseMultiEntity implements MultiItemEntity {
    private final int itemType;
    private final Object item;

    public BaseMultiEntity(int itemType, Object item) {
        this.itemType = itemType;
        this.item = item;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getItem() {
        return item;
    }
}
