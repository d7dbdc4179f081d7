/*
 * Stand-in for boommenu's Animation.OrderEnum (com.nightonke:boommenu, not served here): the order
 * in which buttons appear. The stand-in shows them in the order they were added.
 */
package com.nightonke.boommenu.Animation;

public enum OrderEnum {
    DEFAULT
}
