/*
 * Lists the address fields, each tagged with a one-letter code. A lookup map built once from
 * values() turns a code back into its field. getParentId and getChildId link the chain ADMIN_AREA,
 * LOCALITY, DEPENDENT_LOCALITY in each direction.
 */
package com.belvalia.codegen.widget.addressinput;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of address data fields.
 */
public enum AddressField {
    COUNTRY('R'),
    STREET_ADDRESS('A'),
    ADMIN_AREA('S'),
    LOCALITY('C'),
    DEPENDENT_LOCALITY('D'),
    POSTAL_CODE('Z'),
    SORTING_CODE('X'),
    RECIPIENT('N'),
    ORGANIZATION('O');

    private static final Map<Character, AddressField> FIELD_MAPPING;
    static {
        Map<Character, AddressField> mapping = new HashMap<>();
        for (AddressField v : AddressField.values()) {
            mapping.put(v.getChar(), v);
        }
        // The map is read-only so the shared static lookup cannot be changed after class
        // initialization.
        FIELD_MAPPING = Collections.unmodifiableMap(mapping);
    }

    private final char idChar;

    AddressField(char idChar) {
        this.idChar = idChar;
    }

    /**
     * of('C') returns LOCALITY, while a letter that matches no field throws
     * IllegalArgumentException instead of returning null.
     */
    static AddressField of(char idChar) {
        AddressField field = FIELD_MAPPING.get(idChar);
        if (field == null) {
            throw new IllegalArgumentException("invalid field character: " + idChar);
        }
        return field;
    }

    char getChar() {
        return idChar;
    }

    /**
     * Only LOCALITY and DEPENDENT_LOCALITY have a parent, so ADMIN_AREA and fields outside the
     * chain give null.
     */
    static AddressField getParentId(AddressField field) {
        if (field == LOCALITY) {
            return ADMIN_AREA;
        } else if (field == DEPENDENT_LOCALITY) {
            return LOCALITY;
        }
        return null;
    }

    /**
     * DEPENDENT_LOCALITY is the end of the chain, so it and every field outside the chain give
     * null.
     */
    static AddressField getChildId(AddressField field) {
        if (field == ADMIN_AREA) {
            return LOCALITY;
        } else if (field == LOCALITY) {
            return DEPENDENT_LOCALITY;
        }
        return null;
    }

}
