/*
 * Holds one selectable list item: its name, a selected flag, an all-selected flag and a stored
 * count.
 */
package com.prisazo.stxaviers.model;

public class MessageComposeCategoriesItem {

    private String itemName;
    /**
     * Both flags default to false until a setter is called.
     */
    private boolean isSelected, isAllSelected;
    private int selectedItem;

    public MessageComposeCategoriesItem()
    {

    }

    public String getItem() {
        return itemName;
    }


    public void setItem(String itemName)
    {
        this.itemName = itemName;

    }

    public boolean getSelected()
    {
        return isSelected;
    }

    public void setSelected(boolean isSelected)
    {
        this.isSelected = isSelected;
    }

    public void setAllSelected(boolean isAllSelected) {
        this.isAllSelected=isAllSelected;
    }

    /**
     * Returns the primitive flag autoboxed to Boolean, so the result is never null.
     */
    public  Boolean getAllSelected() {
        return this.isAllSelected;
    }

    /**
     * Stores into selectedItem, which is read back through getSelectedItem().
     */
    public void setSelectedItemCount(int selectedItem) {
        this.selectedItem=selectedItem;
    }

    public int getSelectedItem() {
        return this.selectedItem;
    }

}
