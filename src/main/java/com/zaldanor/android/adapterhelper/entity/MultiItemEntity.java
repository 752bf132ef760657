package com.zaldanor.android.adapterhelper.entity;

/** An item that says which row type shows it. */
public interface MultiItemEntity {
    int getItemType();
}
