package com.selrovik.pai;

/**
 * A BaseActivity under the name HomeSocialActivity extends.
 */
public class BaseTitleActivity extends BaseActivity {
}
