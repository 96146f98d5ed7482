package com.selrovik.pai;

/**
 * A BaseActivity under the name SocialTogetherEatContentActivity extends.
 */
public class BaseCommentActivity extends BaseActivity {
}
