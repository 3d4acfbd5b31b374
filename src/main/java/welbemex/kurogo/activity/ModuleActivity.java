package welbemex.kurogo.activity;

import base.BaseActivity;

/**
 * The launcher: the menu screen.
 */
public class ModuleActivity extends BaseActivity {
}
