/*
 * Stand-in for the codbking date picker's DateType (not served): which fields the picker offers.
 */
package com.codbking.widget.bean;

public enum DateType {
    TYPE_ALL, TYPE_YMDHM, TYPE_YMD
}
