package com.zaldanor.android.picturexx.business;

/** The data-binding field ids; no layout binds a variable, so only the id for "all". */
public class BR {
    public static final int _all = 0;
}
