// Working replacement of BaseRecyclerViewAdapterHelper's MultiItemEntity, as this app calls it.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
