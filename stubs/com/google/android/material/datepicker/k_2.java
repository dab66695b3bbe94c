package com.google.android.material.datepicker;

/** Stands for a Material date picker part (ClickDispatcher 2 names it only). */
public abstract class k_2 {
    public abstract void L();
}
