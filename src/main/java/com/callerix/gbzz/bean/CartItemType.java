/*
 * Pairs a CartListItem with an ItemType. The CartListItem constructor always sets ItemTypeCart,
 * while the ItemType-only constructor leaves cart null, so getCart returns null until setCart is
 * called.
 */
package com.callerix.gbzz.bean;

public class CartItemType {
    private CartListItem cart;
    private ItemType itemType;

    public CartItemType(CartListItem cart) {
        this.cart = cart;
        itemType = ItemType.ItemTypeCart;
    }

    public CartItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    public CartListItem getCart() {
        return cart;
    }

    public void setCart(CartListItem cart) {
        this.cart = cart;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    /**
     * 条目类型
     */
    public enum ItemType {
        ItemTypeEmpty(1),       //  空视图
        ItemTypeCart(2);        //  购物车

        /**
         * Returns the number fixed for each constant: 1 for ItemTypeEmpty, 2 for ItemTypeCart.
         */
        public int getValue() {
            return this.value;
        }

        int value;

        ItemType(int value) {
            this.value = value;
        }
    }
}
