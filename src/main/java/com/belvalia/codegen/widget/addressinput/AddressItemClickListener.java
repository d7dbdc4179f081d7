package com.belvalia.codegen.widget.addressinput;

/**
 * Callback receiving the picked item together with the field it belongs to.
 */
public interface AddressItemClickListener<T> {
        void onItemClick(AddressField addressField, T item);
}
