/*
 * Stand-in for rxlifecycle-components' RxAppCompatActivity (the served 1.0 extends the support
 * library's AppCompatActivity): the app's activity base on androidx's AppCompatActivity.
 */
package com.trello.rxlifecycle.components.support;

import androidx.appcompat.app.AppCompatActivity;

public abstract class RxAppCompatActivity extends AppCompatActivity {
}
